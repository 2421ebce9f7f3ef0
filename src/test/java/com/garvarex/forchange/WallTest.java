/*
 * Robolectric tests of the NewWall activity against the portal stubs. Each test opens the wall
 * through openWall(), then checks the screen text, the SQLite tables (read with raw SQL through
 * query()), the files written under PMK, and the intents, dialogs and toasts that follow taps.
 * Helpers from AppTestBase (start, settle, screenText, nextStarted, offline) drive the activity.
 * portal.PortalServer is shared static state: its down flag and analytics list carry over between
 * tests unless reset.
 */
package com.garvarex.forchange;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import database.MediaCache;
import database.PostDatabaseHelper;

/** The Wall: portal posts stored in SQLite and shown by type; media downloads, share, delete. */
public class WallTest extends AppTestBase {

    /**
     * Expected posts() after fetching the portal's four posts: each row is did, the textMsg
     * column, flag. The insertPost cases show that textMsg holds the post type here. Flag 0 means
     * not downloaded yet; download() expects it to become 1.
     */
    static final String POSTS = "1,Text,0;2,Image,0;3,Audio,0;4,Video,0;";

    /**
     * Flattens a result into one string: columns are joined by commas and each row ends with ';'.
     * Two one-column rows 3 and 4 give "3;4;", and no rows give "".
     */
    static String query(String sql) {
        Cursor c = new PostDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null);
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                out.append(i == 0 ? "" : ",").append(c.getString(i));
            }
            out.append(';');
        }
        // Each call opens a fresh helper and cursor, so closing here keeps repeated queries in one
        // test from piling up open cursors.
        c.close();
        return out.toString();
    }

    /**
     * Ordering by did keeps the string stable whatever order the rows were inserted in.
     */
    static String posts() {
        return query("SELECT did, textMsg, flag FROM wall_posts ORDER BY did");
    }

    /**
     * Each call starts a new NewWall. Tests that call it twice use this to check that reopening
     * repeats no fetch and stores nothing new.
     */
    static NewWall openWall() throws InterruptedException {
        NewWall wall = start(NewWall.class);
        settle();
        return wall;
    }

    static String screen(NewWall wall) {
        return screenText(wall.getWindow().getDecorView());
    }

    /**
     * open() must come before insertPost or insertLastId. Each call returns a new, separately
     * opened cache.
     */
    static MediaCache cache() {
        MediaCache cache = new MediaCache(RuntimeEnvironment.getApplication());
        cache.open();
        return cache;
    }

    @Test
    public void onlineStoresNewPostsOnceAndShowsThemByType() throws Exception {
        // The rows are shown newest first: the video row shows only its date, the audio row its
        // file name and date, the image row its date, and the text row its message and date. The
        // toolbar title "Wall" comes last.
        String shown = "[2026-01-05] [wall_audio.mp3] [2026-01-04] [2026-01-03] [Welcome to the party wall, no false promises] [2026-01-02] [Wall]";
        NewWall wall = openWall();
        assertEquals(shown, screen(wall));
        // The RecyclerView stub is a ScrollView whose only child is the vertical LinearLayout
        // holding the rows. Child 0 is therefore the row list, and the types array follows it top
        // to bottom.
        ViewGroup rows = (ViewGroup) ((ViewGroup) wall.findViewById(R.id.recyclerView)).getChildAt(0);
        int[] types = {R.id.ShareVideo, R.id.ShareAudio, R.id.ShareImage, R.id.ShareText};
        for (int i = 0; i < types.length; i++) {
            assertNotNull(rows.getChildAt(i).findViewById(types[i]));
        }
        assertEquals(POSTS, posts());
        // The highest fetched did is recorded once in lastid.
        assertEquals("4;", query("SELECT id FROM lastid"));

        // Reopening online must give the same screen with no duplicate rows and no second lastid
        // row, which proves that posts are stored only once.
        assertEquals(shown, screen(openWall()));
        assertEquals(POSTS, posts());
        assertEquals("4;", query("SELECT id FROM lastid"));
    }

    @Test
    public void onlineFetchesPostsAfterTheLastIdAndSkipsStoredOnes() throws Exception {
        // With last id 3 and post 4 already stored with flag 1, the stored row must survive
        // unchanged. If post 4 were inserted again, flag 0 would show. The new last id is added as
        // a second row, giving "3;4;".
        cache().insertLastId("3");
        cache().insertPost("Video", "wall_video.mp4", "4", "1", "2026-01-05");
        openWall();
        assertEquals("4,Video,1;", posts());
        assertEquals("3;4;", query("SELECT id FROM lastid ORDER BY id"));
    }

    @Test
    public void offlineShowsStoredPostsOrTheEmptyLayout() throws Exception {
        offline();
        // An empty database offline shows the empty layout, whose title is "ForChange" rather than
        // "Wall".
        assertEquals("[No posts yet] [ForChange]", screen(openWall()));
        cache().insertPost("Text", "Stored post", "7", "0", "2026-02-01");
        assertEquals("[Stored post] [2026-02-01] [Wall]", screen(openWall()));
    }

    @Test
    public void portalDownShowsStoredPosts() throws Exception {
        cache().insertPost("Text", "Stored post", "7", "0", "2026-02-01");
        // down is static, so the finally block restores it even when the assertion fails and keeps
        // later tests online.
        portal.PortalServer.down = true;
        try {
            assertEquals("[Stored post] [2026-02-01] [Wall]", screen(openWall()));
        } finally {
            portal.PortalServer.down = false;
        }
    }

    static File pmk(String name) {
        return new File(Environment.getExternalStorageDirectory() + "/PMK", name);
    }

    /** Taps a media row's button: the file comes into PMK with progress shown, the post is flagged. */
    static void download(NewWall wall, int button, int bar, String file, int did) throws Exception {
        // The bar is looked up before the tap so that its final value can be read after settle().
        ProgressBar progress = (ProgressBar) wall.findViewById(bar);
        wall.findViewById(button).performClick();
        settle();
        assertEquals(100, progress.getProgress());
        // The saved file must match the portal's upload byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/portal/data/uploads", file).toPath()),
                Files.readAllBytes(pmk(file).toPath()));
        assertEquals("1;", query("SELECT flag FROM wall_posts WHERE did=" + did));
    }

    /** A second tap opens the downloaded file. */
    static void opens(NewWall wall, int button, String file, String type) {
        wall.findViewById(button).performClick();
        // The started intent wraps the viewing intent in EXTRA_INTENT, so the type and path are
        // read from the inner one.
        Intent view = nextStarted(wall).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(type, view.getType());
        assertEquals(pmk(file).getPath(), view.getData().getPath());
    }

    @Test
    public void mediaRowsDownloadIntoPmkThenOpen() throws Exception {
        // The portal's video is a bare container without frames: a still for its thumbnail.
        String video = pmk("wall_video.mp4").getPath();
        // The keys are the exact PMK path the app later reads. Width, height and the frame at time
        // 0 all describe the same 8 by 8 still.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "8");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        NewWall wall = openWall();

        // The image row's ImageView both downloads and then opens. The audio row instead shows a
        // separate play button after its download, and the video row reuses its download button
        // for opening.
        download(wall, R.id.ImageView, R.id.ImageProgressBar, "wall_image.png", 2);
        opens(wall, R.id.ImageView, "wall_image.png", "image/*");
        download(wall, R.id.DownloadAudio, R.id.AudioProgressBar, "wall_audio.mp3", 3);
        assertEquals(View.VISIBLE, wall.findViewById(R.id.btnAudioPlay).getVisibility());
        opens(wall, R.id.btnAudioPlay, "wall_audio.mp3", "audio/*");
        download(wall, R.id.DownloadVideo, R.id.VideoProgressBar, "wall_video.mp4", 4);
        opens(wall, R.id.DownloadVideo, "wall_video.mp4", "video/*");
    }

    @Test
    public void downloadThePortalLacksSaysSo() throws Exception {
        offline();  // only the stored post shows; downloads go on regardless
        // Did 9 names a file the portal lacks, so the download fails: a toast appears, the button
        // stays visible and the flag stays 0.
        cache().insertPost("Audio", "missing.mp3", "9", "0", "2026-02-01");
        NewWall wall = openWall();
        wall.findViewById(R.id.DownloadAudio).performClick();
        settle();
        assertEquals("Sorry,Data not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, wall.findViewById(R.id.DownloadAudio).getVisibility());
        assertEquals("0;", query("SELECT flag FROM wall_posts"));
    }

    static AlertDialog share(NewWall wall, int button) {
        wall.findViewById(button).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** One app on the phone that takes shared items. */
    static void installShareApp() throws Exception {
        // One activity that accepts ACTION_SEND text/plain, so each share dialog is expected to
        // list exactly this one app.
        ComponentName app = new ComponentName("com.share.app", "com.share.app.Share");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(app);
        pm.addIntentFilterForActivity(app, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
    }

    @Test
    public void shareListsAppsThenSharesAndCounts() throws Exception {
        installShareApp();
        NewWall wall = openWall();
        // The text button comes last, so the dialog clicked at 206 is the text post's, and the
        // expected shared text and analytics id 1 follow from that.
        for (int button : new int[]{R.id.ShareVideo, R.id.ShareAudio, R.id.ShareImage, R.id.ShareText}) {
            ListView apps = share(wall, button).getListView();
            assertEquals(1, apps.getAdapter().getCount());
            assertEquals("[com.share.app.Share] [com.share.app]", screenText(apps.getAdapter().getView(0, null, apps)));
        }

        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent sent = nextStarted(wall).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.share.app", sent.getPackage());
        assertEquals("Welcome to the party wall, no false promises", sent.getStringExtra(Intent.EXTRA_TEXT));
        settle();
        // The portal logs the share with the post's did as id and the chosen activity's class name
        // as format.
        Map<String, String> record = portal.PortalServer.analytics.get(0);
        assertEquals("1 com.share.app.Share", record.get("id") + " " + record.get("format"));
        // The last analytics hit carries category, action and label under &ec, &ea and &el.
        List<Map<String, String>> hits = AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).hits;
        Map<String, String> hit = hits.get(hits.size() - 1);
        assertEquals("TextData com.share.app.Share Shared", hit.get("&ec") + " " + hit.get("&ea") + " " + hit.get("&el"));

        // The audio file is not downloaded yet, so choosing the app only shows a toast and starts
        // nothing.
        shadowOf(share(wall, R.id.ShareAudio)).clickOnItem(0);
        assertEquals("Please download it first", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(wall));
    }

    @Test
    public void downloadedImageAndAudioShare() throws Exception {
        installShareApp();
        NewWall wall = openWall();
        download(wall, R.id.ImageView, R.id.ImageProgressBar, "wall_image.png", 2);
        shadowOf(share(wall, R.id.ShareImage)).clickOnItem(0);
        Intent sent = nextStarted(wall).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.share.app", sent.getPackage());
        assertEquals("image/jpeg", sent.getType());
        Uri stored = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The first 16 characters of the stream URI show that the image is shared as a media-store
        // content URI rather than a file URI.
        assertEquals("content://media/", stored.toString().substring(0, 16));
        settle();
        Map<String, String> record = portal.PortalServer.analytics.get(0);
        assertEquals("2 com.share.app.Share", record.get("id") + " " + record.get("format"));
        // An image share also reports a mac value to the portal.
        assertNotNull(record.get("mac"));

        download(wall, R.id.DownloadAudio, R.id.AudioProgressBar, "wall_audio.mp3", 3);
        shadowOf(share(wall, R.id.ShareAudio)).clickOnItem(0);
        sent = nextStarted(wall).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri audio = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // Audio, unlike the image, is shared as a plain file URI pointing at the PMK copy.
        assertEquals("file", audio.getScheme());
        assertEquals(pmk("wall_audio.mp3").getPath(), audio.getPath());
    }

    @Test
    public void deleteAsksThenEmptiesTheWallOrKeepsIt() throws Exception {
        NewWall wall = openWall();
        // RoboMenu lets the options menu be created and its delete item selected without a real
        // action bar.
        Menu menu = new RoboMenu(wall);
        wall.onCreateOptionsMenu(menu);
        wall.onOptionsItemSelected(menu.findItem(R.id.delete_wall));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete all data?", shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Running the main looper lets the dialog's dismissal and any posted work finish before
        // the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isShowing());
        assertEquals(POSTS, posts());
        assertNull(nextStarted(wall));

        wall.onOptionsItemSelected(menu.findItem(R.id.delete_wall));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming empties wall_posts and then starts MainActivity.
        assertEquals("", posts());
        assertEquals(MainActivity.class.getName(), nextStarted(wall).getComponent().getClassName());
    }
}
