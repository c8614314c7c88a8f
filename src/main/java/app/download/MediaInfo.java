/*
 * Immutable holder of a media item's title and URL.
 */
package app.download;

public class MediaInfo {
    public final String url;
    public final String title;

    public MediaInfo(String title, String url, int size, long type) {
        this.title = title;
        this.url = url;
    }
}
