package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Writes fetched wall posts into the PostDatabaseHelper tables. open() must come first.
 */
public class MediaCache {
    private final PostDatabaseHelper helper;
    private SQLiteDatabase database;

    public MediaCache(Context context) {
        helper = new PostDatabaseHelper(context);
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    /**
     * detail is the post's type (the portal's userdata), title its text or file name.
     */
    public void insertPost(String detail, String title, String did, String flag, String timestamp) {
        ContentValues values = new ContentValues();
        values.put("did", did);
        values.put("textMsg", detail);
        values.put("picture", title);
        values.put("flag", flag);
        values.put("time", timestamp);
        database.insert("wall_posts", null, values);
    }

    public void insertLastId(String did) {
        ContentValues values = new ContentValues();
        values.put("id", did);
        database.insert("lastid", null, values);
    }
}
