package data.model;

/**
 * One wall post as stored in wall_posts: textMsg holds the post type (Text, Image, Audio, Video),
 * picture the text itself or the media file name.
 */
public class AudioItem {
    private final String textMsg;
    private final String picture;
    private final int did;
    private final String time;
    private String flag;

    public AudioItem(String textMsg, String picture, int did, String time, String flag) {
        this.textMsg = textMsg;
        this.picture = picture;
        this.did = did;
        this.time = time;
        this.flag = flag;
    }

    public String getType() {
        return textMsg;
    }

    public String getContent() {
        return picture;
    }

    public int getPostId() {
        return did;
    }

    public String getTime() {
        return time;
    }

    /**
     * "1" once the media file is downloaded, else "0".
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
