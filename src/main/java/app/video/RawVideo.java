package app.video;

/**
 * One video as fetched from the channel feed, before it becomes a Video: a is the title, b the
 * video id and d the ISO publish time, e.g. "2022-06-01T10:00:00Z".
 */
public class RawVideo {
    public String a;
    public String b;
    public String d;

    public RawVideo() {
    }

    public RawVideo(String a, String b, String d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }
}
