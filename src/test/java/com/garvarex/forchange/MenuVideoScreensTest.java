/*
 * Drives the video gallery and live telecast screens and the lightbox player under Robolectric,
 * with and without the YouTube app registered in the package manager. Each list test starts a
 * screen from LISTS and uses titles() to wait out its portal read and collect the row titles. The
 * test with the app present then taps the last row and checks the lightbox intent. ShadowDialog is
 * reset between screens because titles() reads the first shown dialog as that screen's progress
 * dialog. The lightbox test sends fullscreen events straight into the WebView's chrome client.
 */
package com.garvarex.forchange;

import static com.garvarex.forchange.MenuScreensTest.content;
import static com.garvarex.forchange.MenuScreensTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ListView;

import com.google.android.youtube.player.YouTubeThumbnailView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** "Video gallery" and "Live telecast": the portal's lists, and the lightbox player a tap opens. */
public class MenuVideoScreensTest extends AppTestBase {

    /**
     * Each row holds the screen class, its expected row titles in list order (each bracketed and
     * followed by one space), and the video id that a tap on the last row must open.
     */
    static final Object[][] LISTS = {{YoutubeMainActivity.class, "[Party Anthem] [Leader's Speech] ", "M7lc1UVf-VE"},
            {LiveTelecast.class, "[Live Rally] [Live Press Meet] ", "aqz-KE-bpKQ"}};

    /**
     * Registers a package under the YouTube app's name so the screens find it installed; tests
     * that skip this expect the SERVICE_MISSING toast and an error dialog instead of thumbnails.
     */
    static void installYouTube() {
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
    }

    /** Once the screen's task has read the portal (its progress dialog closed): the rows' titles. */
    static String titles(Activity screen, boolean thumbnails) throws Exception {
        settle();
        // Index 0 is this screen's progress dialog only if ShadowDialog was reset since the
        // previous screen started.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        ListView list = find(content(screen), ListView.class);
        Adapter adapter = list.getAdapter();
        String titles = "";
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            titles += screenText(row) + " ";
            // Every row must have a thumbnail drawable when thumbnails is true and none when it is
            // false, so one stray row fails the whole list.
            assertEquals(thumbnails, find(row, YouTubeThumbnailView.class).getDrawable() != null);
        }
        return titles;
    }

    @Test
    public void listsShowThePortalsVideosAndATapOpensThatVideo() throws Exception {
        installYouTube();
        for (Object[] s : LISTS) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) s[0]);
            assertEquals(s[1], titles(screen, true));
            ListView list = find(content(screen), ListView.class);
            int last = list.getAdapter().getCount() - 1;
            // Position and id are both the last index, so the intent must carry the last row's
            // video id, which is the third column of LISTS.
            list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
            Intent play = nextStarted(screen);
            assertEquals(CustomLightboxActivity.class.getName(), play.getComponent().getClassName());
            assertEquals(s[2], play.getStringExtra("KEY_VIDEO_ID"));
            // The progress dialog is the only one shown, so no error dialog appeared while the app
            // was present.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            ShadowDialog.reset();
        }
    }

    @Test
    public void withoutTheYouTubeAppTheServiceErrorShows() throws Exception {
        for (Object[] s : LISTS) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) s[0]);
            Dialog error = ShadowDialog.getLatestDialog();
            assertEquals(s[1], titles(screen, false));
            assertEquals("SERVICE_MISSING", ShadowToast.getTextOfLatestToast());
            // ProgressDialog is itself an AlertDialog, so the extra check makes sure the latest
            // dialog is the error alert and not the progress dialog.
            assertTrue(error.isShowing() && error instanceof AlertDialog && !(error instanceof ProgressDialog));
            ShadowDialog.reset();
        }
        start(CustomLightboxActivity.class, lightbox());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    static Intent lightbox() {
        return new Intent(RuntimeEnvironment.getApplication(), CustomLightboxActivity.class)
                .putExtra("KEY_VIDEO_ID", "M7lc1UVf-VE");
    }

    @Test
    public void lightboxPlaysTheVideoLeavesWithFullscreenAndGoesBackOnATap() {
        installYouTube();
        CustomLightboxActivity box = start(CustomLightboxActivity.class, lightbox());
        WebView player = find(content(box), WebView.class);
        assertTrue(shadowOf(player).getLastLoadedUrl().contains("/embed/M7lc1UVf-VE"));
        // With the app present the lightbox shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        WebChromeClient page = shadowOf(player).getWebChromeClient();
        // A plain View with a null callback is enough to enter fullscreen; hiding it then clears
        // the flag and also finishes the activity.
        page.onShowCustomView(new View(box), null);
        assertTrue(box.isFullscreen);
        assertFalse(box.isFinishing());
        page.onHideCustomView();
        assertFalse(box.isFullscreen);
        assertTrue(box.isFinishing());

        box = start(CustomLightboxActivity.class, lightbox());
        ((View) find(content(box), WebView.class).getParent()).performClick();
        assertTrue(box.isFinishing());
    }
}
