// Project code under a short name: wallpaper-list URLs on the content server.
package b.l.a.d.b.n;

public class n {

    public static String b(String id, int page) {
        return "http://content-api.example/json.php?do=Resource.Wallpaper.List&src=1&id=" + id + "&page=" + page;
    }

    public static String c(String id, int page) {
        return "http://content-api.example/json.php?do=Resource.Wallpaper.List&src=2&id=" + id + "&page=" + page;
    }
}
