package data.video;

/**
 * One YouTube video of a list: its id and the title shown in the row.
 */
public class VideoEntry {
    public final String videoId;
    public final String title;

    public VideoEntry(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }
}
