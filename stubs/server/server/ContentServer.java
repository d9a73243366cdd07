// Stand-in for the content server: answers json.php (categories, effect lists, decorations, wallpaper lists; paged,
// wrapped as {code, message, data}) and /files/NAME from stubs/server/data, on a free loopback port.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ContentServer {
    public static final File DATA = new File("stubs/server/data");
    private static final int PAGE_SIZE = 4;
    /** When set, the next json.php reply whose query holds this text carries code 500 and no data (then it clears itself). */
    public static volatile String failNext;
    /** While set, json.php requests whose query holds this text wait for it to be cleared. */
    public static volatile String hold;

    private static HttpServer server;

    /** Starts the server (once), releases held requests and points the HTTP stand-in at it (system property content.server). */
    public static synchronized void start() throws IOException {
        hold = null;
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ContentServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        System.setProperty("content.server", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    }

    private static void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] body = null;
        if (path.startsWith("/files/")) {
            File f = new File(DATA, path.substring(1));
            if (f.isFile()) body = Files.readAllBytes(f.toPath());
        } else if (path.equals("/json.php")) {
            String raw = x.getRequestURI().getRawQuery();
            while (hold != null && raw != null && raw.contains(hold)) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    break;
                }
            }
            body = reply(query(raw), failNext != null && raw != null && raw.contains(failNext)).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            x.sendResponseHeaders(404, -1);
        } else {
            x.sendResponseHeaders(200, body.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(body);
            }
        }
        x.close();
    }

    private static String reply(Map<String, String> q, boolean fail) throws IOException {
        JsonObject r = new JsonObject();
        JsonElement data = fail ? null : data(q);
        boolean failed = fail || data == null;
        if (fail) failNext = null;
        r.addProperty("code", failed ? 500 : 200);
        r.addProperty("message", failed ? "error" : "ok");
        r.add("data", data);
        return new Gson().toJson(r);
    }

    private static JsonElement data(Map<String, String> q) throws IOException {
        String page = q.getOrDefault("page", "1");
        switch (q.getOrDefault("do", "")) {
            case "Resource.TouchEffects.Category":
                return read("categories.json");
            case "Resource.TouchEffects.GetList": {
                String key = q.getOrDefault("category", "default");
                JsonArray list = new JsonArray();
                if (key.equals("default")) {
                    for (JsonElement c : read("categories.json").getAsJsonObject().getAsJsonArray("list")) {
                        list.addAll(read("effects/" + c.getAsJsonObject().get("key").getAsString() + ".json").getAsJsonArray());
                    }
                } else if (new File(DATA, "effects/" + key + ".json").isFile()) {
                    list = read("effects/" + key + ".json").getAsJsonArray();
                }
                return page(list, page, "http://content-api.example/json.php?do=Resource.TouchEffects.GetList&category=" + key);
            }
            case "Resource.TouchEffects.DiyDeco":
                return page(read("decorations.json").getAsJsonArray(), page, "http://resources.example/json.php?do=Resource.TouchEffects.DiyDeco");
            case "Resource.Wallpaper.List": {
                // One list per topic id, as effects/KEY.json is per category; an unknown id has none.
                String id = q.getOrDefault("id", "");
                JsonArray list = new File(DATA, "wallpapers/" + id + ".json").isFile() ? read("wallpapers/" + id + ".json").getAsJsonArray() : new JsonArray();
                return page(list, page, "http://content-api.example/json.php?do=Resource.Wallpaper.List&src="
                        + q.getOrDefault("src", "1") + "&id=" + id);
            }
            default:
                return null;
        }
    }

    /** One page (1-based) of list; meta carries next (full URL of the next page, "" on the last), page, pages, size, total. */
    private static JsonObject page(JsonArray list, String pageParam, String base) {
        int page = Math.max(1, Integer.parseInt(pageParam));
        int pages = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray items = new JsonArray();
        for (int n = (page - 1) * PAGE_SIZE; n < Math.min(list.size(), page * PAGE_SIZE); n++) items.add(list.get(n));
        JsonObject meta = new JsonObject();
        meta.addProperty("next", page < pages ? base + "&page=" + (page + 1) : "");
        meta.addProperty("page", page);
        meta.addProperty("pages", pages);
        meta.addProperty("size", PAGE_SIZE);
        meta.addProperty("total", list.size());
        JsonObject r = new JsonObject();
        r.add("meta", meta);
        r.add("list", items);
        return r;
    }

    private static JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0) q.put(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
