package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The wall's store: wall_posts holds the fetched posts (textMsg the type, picture the text or file
 * name, flag "1" once downloaded), lastid the newest post id fetched.
 */
public class PostDatabaseHelper extends SQLiteOpenHelper {

    public PostDatabaseHelper(Context context) {
        super(context, "wall.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE wall_posts (did INTEGER, textMsg TEXT, picture TEXT, flag TEXT, time TEXT)");
        db.execSQL("CREATE TABLE lastid (id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
