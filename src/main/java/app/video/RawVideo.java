package app.video;

/**
 * One video as fetched from the channel feed, before it becomes a Video: the title, the
 * video id and the ISO publish time, e.g. "2022-06-01T10:00:00Z".
 */
public class RawVideo {
    public String title;
    public String videoId;
    /**
     * Kept as the raw string; nothing here parses it.
     */
    public String publishedAt;

    public RawVideo() {
    }

    public RawVideo(String title, String videoId, String publishedAt) {
        this.title = title;
        this.videoId = videoId;
        this.publishedAt = publishedAt;
    }
}
