// Stand-in for OkHttp: HttpUrl and its builder; redirect(url) sends requests to the content server stand-in.
package e;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class u {
    private static final Pattern URL = Pattern.compile("(?i)(https?://[^/?#]+)([^?#]*)(\\?[^#]*)?(#.*)?");

    public final String i;
    public final List<String> f_4;

    private u(String base, String path, String query) {
        if (path.isEmpty()) path = "/";
        // Drops any fragment and keeps scheme and host case as typed; OkHttp keeps the fragment
        // and lowercases the host.
        i = base + path + (query == null ? "" : query);
        // Segments stay percent-encoded, while OkHttp's path segments are decoded.
        f_4 = Arrays.asList(path.substring(1).split("/", -1));
    }

    public static u d(String url) {
        u r = e(url);
        if (r == null) throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was: " + url);
        return r;
    }

    public static u e(String url) {
        Matcher m = URL.matcher(url.trim());
        return m.matches() ? new u(m.group(1), m.group(2), m.group(3)) : null;
    }

    public static String redirect(String url) {
        String server = System.getProperty("content.server");
        Matcher m = URL.matcher(url);
        return server == null || !m.matches() ? url : server + url.substring(m.end(1));
    }

    public a_2 f() {
        return new a_2(i);
    }

    public String toString() {
        return i;
    }

    public static class a_2 {
        public String url;

        public a_2(String url) {
            this.url = url;
        }

        public a_2 c(String name, String value) {
            url += (url.indexOf('?') < 0 ? "?" : "&") + URLEncoder.encode(name, StandardCharsets.UTF_8) + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
            return this;
        }

        public u a() {
            return d(url);
        }
    }
}
