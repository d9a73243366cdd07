// Wallpaper-list URLs on the content server, one per list source (src=1, src=2).
package app.net;

public class WallpaperListUrls {

    /**
     * Builds the src=1 list URL by appending id and page as given, so id "7" and page 2 end the
     * URL with "&id=7&page=2".
     */
    public static String source1(String id, int page) {
        return "http://content-api.example/json.php?do=Resource.Wallpaper.List&src=1&id=" + id + "&page=" + page;
    }

    /**
     * Same as source1 except for src=2.
     */
    public static String source2(String id, int page) {
        return "http://content-api.example/json.php?do=Resource.Wallpaper.List&src=2&id=" + id + "&page=" + page;
    }
}
