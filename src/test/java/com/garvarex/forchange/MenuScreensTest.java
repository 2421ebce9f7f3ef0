/*
 * Drives MainActivity's tile grid and the screens it leads to: which activity each tile starts,
 * which asset or web URLs load, and how screens respond to offline state, tab taps and reload
 * items. Screens are inspected by flattening visible text with screenText and by searching the
 * view tree with find. tap builds the tile's view from the grid adapter and clicks it, so the
 * grid's own item listener handles it as on a device.
 */
package com.garvarex.forchange;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import app.adapters.ImageListAdapter;
import data.model.ImageItem;

/** The main menu's tiles and the screens they open. */
public class MenuScreensTest extends AppTestBase {

    /**
     * The URL prefix a WebView uses for files in the app's assets folder; the language test builds
     * full expected URLs from it.
     */
    static final String ASSET = "file:///android_asset/";

    /** Clicks the tile's real row view, as the grid does on a tap. */
    static void tap(MainActivity main, String title) {
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        // The title's index in menuTitles serves as both position and id; a title missing from the
        // list gives -1.
        int pos = Arrays.asList(MainActivity.menuTitles).indexOf(title);
        // performItemClick hands view, position and id to the grid's OnItemClickListener.
        grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
    }

    /**
     * A depth-first search, root first, returns the first view of the type, or null when the
     * subtree has none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The ViewGroup check sits in the loop condition, so a plain view never enters the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View content(Activity activity) {
        // The content frame holds only the activity's own layout, so text read from it leaves out
        // the action bar.
        return activity.findViewById(android.R.id.content);
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        // Builds and sets up the activity named by the intent's explicit component, as if the
        // system started it.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()),
                intent).setup().get();
    }

    @Test
    public void everyTileOpensItsScreen() throws Exception {
        // Indexed like MainActivity.menuTitles; null marks a tile not checked here for a started
        // activity.
        Class<?>[] screens = {AboutParty.class, PartyHistory.class, PresidentMsg.class, NewWall.class,
                ScheduleAcitivity.class, GalleryActivity.class, YoutubeMainActivity.class, FacebookWebView.class,
                TwiterWebView.class, LiveTelecast.class, VoteActivity.class, MemberShipForm.class, null,
                PartyFunction.class, MyConsi.class, TabActivity.class, Web.class, null};
        MainActivity main = start(MainActivity.class);
        // Eighteen tiles, the same count as screens.
        assertEquals(18, ((GridView) main.findViewById(R.id.gridview)).getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                tap(main, MainActivity.menuTitles[i]);
                Intent next = nextStarted(main);
                assertNotNull(MainActivity.menuTitles[i], next);
                assertEquals(MainActivity.menuTitles[i], screens[i].getName(), next.getComponent().getClassName());
                // Only these three are also launched, and each must still be running after setup.
                if (Arrays.asList(NewWall.class, ScheduleAcitivity.class, MemberShipForm.class).contains(screens[i])) {
                    assertFalse(open(next).isFinishing());
                }
            }
        }
        // Manifesto starts no screen: it shows a downloading label on the main screen, and settle
        // lets its background work finish before the test ends.
        tap(main, "Manifesto");
        assertTrue(screenText(content(main)).contains("[Downloading Manifesto]"));
        assertNull(nextStarted(main));
        settle();
    }

    @Test
    public void enquiryMailGoesToTheMailAppOrShowsTheError() {
        MainActivity main = start(MainActivity.class);
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, as on a device without a mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(main, "Enquiry mail");
        // The toast text must begin with the exception class name, so the caught exception's text
        // is what the user sees.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
                .startsWith("android.content.ActivityNotFoundException"));

        // Registering an activity for ACTION_SEND with type message/rfc822 in that package lets
        // the same tap succeed.
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "Compose";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND)
                .setType("message/rfc822").setPackage("com.google.android.gm"), gmail);
        tap(main, "Enquiry mail");
        Intent mail = nextStarted(main);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        // The mail must be addressed to exactly this one recipient.
        assertArrayEquals(new String[]{"enquiry@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void languagePagesComeFromAssetsAndSwitch() throws Exception {
        // Each row holds an activity, its English asset, its Tamil asset, and a text expected on
        // screen.
        Object[][] screens = {{AboutParty.class, "profile.html", "profile_tamilnew.html", "Dr. John"},
                {PartyHistory.class, "party.html", "party_tamil.html", "Party details"},
                {PresidentMsg.class, "vision.html", "vision_tamil.html", "Vision"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity page = start((Class<Activity>) s[0]);
            ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview));
            assertTrue(screenText(page.getWindow().getDecorView()).contains("[" + s[3] + "]"));
            assertEquals(ASSET + s[1], web.getLastLoadedUrl());
            // The same two button ids switch language on all three screens, and each click reloads
            // the WebView.
            page.findViewById(R.id.tamil_partyhistory).performClick();
            assertEquals(ASSET + s[2], web.getLastLoadedUrl());
            page.findViewById(R.id.english_partyhistory).performClick();
            assertEquals(ASSET + s[1], web.getLastLoadedUrl());
            // Opening each file proves it exists in the assets; open throws IOException otherwise.
            page.getAssets().open((String) s[1]).close();
            page.getAssets().open((String) s[2]).close();
        }
    }

    @Test
    public void galleryCyclesNinePhotosUntilLeft() {
        // Keeping the controller lets the test pause and stop the activity later.
        ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class).setup();
        ViewGroup slider = (ViewGroup) gallery.get().findViewById(R.id.slider);
        String first = screenText(slider.getChildAt(0));
        Set<String> captions = new HashSet<String>();
        // Nine samples 4 seconds apart must show nine different captions, each with an image, and
        // after 36 seconds the first caption is back.
        for (int i = 0; i < 9; i++) {
            captions.add(screenText(slider.getChildAt(0)));
            assertNotNull(find(slider, ImageView.class).getDrawable());
            ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        }
        assertEquals(9, captions.size());
        assertTrue(captions.contains("[Dr. John Doe with Bill Clinton]"));
        assertTrue(captions.contains("[Jayamkondan public meeting]"));
        assertEquals(first, screenText(slider.getChildAt(0)));

        // After pause and stop, 12 more seconds, three steps, must leave the slider unchanged, so
        // cycling stops with the screen.
        gallery.pause().stop();
        String shown = screenText(slider);
        ShadowLooper.idleMainLooper(12000, TimeUnit.MILLISECONDS);
        assertEquals(shown, screenText(slider));
    }

    @Test
    public void webScreensLoadTheirPagesKeepLinksAndReload() {
        // The third column holds the reload menu id, 0 for a screen with no reload item whose
        // links still stay in the view, and -1 for a screen where only the first loaded URL is
        // checked.
        Object[][] screens = {{FacebookWebView.class, "https://mbasic.facebook.com/JohnDoe.in", R.id.reload},
                {TwiterWebView.class, "https://mobile.twitter.com/exampleleader", R.id.twi_refresh},
                {VoteActivity.class, "https://www.partyapp.example/Party_Gcm/survey.php", 0},
                {Web.class, "https://www.candidate-site.example/", 0},
                {PartyFunction.class, "http://www.partyportal.example/party/politician/uploads/party_function.html", -1},
                {MyConsi.class, "http://www.partyportal.example/party/politician/uploads/my_consi.html", -1}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) s[0]);
            WebView view = find(content(screen), WebView.class);
            ShadowWebView web = shadowOf(view);
            assertEquals(s[1], web.getLastLoadedUrl());
            int menu = (Integer) s[2];
            if (menu < 0) {
                continue;
            }
            WebViewClient client = web.getWebViewClient();
            // true means the client handled the link itself, and the last loaded URL shows it
            // loaded the link in the same view.
            assertTrue(client.shouldOverrideUrlLoading(view, "https://link.example/next"));
            assertEquals("https://link.example/next", web.getLastLoadedUrl());
            ProgressBar bar = find(content(screen), ProgressBar.class);
            // Not every screen has a progress bar; where one exists, it is hidden at rest and
            // visible only between page start and finish.
            if (bar != null) {
                assertEquals(View.GONE, bar.getVisibility());
                client.onPageStarted(view, "https://link.example/next", null);
                assertEquals(View.VISIBLE, bar.getVisibility());
                client.onPageFinished(view, "https://link.example/next");
                assertEquals(View.GONE, bar.getVisibility());
            }
            if (menu > 0) {
                // Reload must finish the screen and start it again with its own intent, seen as
                // the next started intent.
                assertTrue(shadowOf(screen).clickMenuItem(menu));
                assertTrue(screen.isFinishing());
                assertEquals(screen.getIntent(), nextStarted(screen));
            }
        }
    }

    @Test
    public void offlineScreensShowNoInternet() {
        // Cut before any screen starts, so each sees no network while building its layout.
        offline();
        Class<?>[] screens = {FacebookWebView.class, TwiterWebView.class, VoteActivity.class, Web.class,
                PartyFunction.class, MyConsi.class, YoutubeMainActivity.class, LiveTelecast.class};
        for (Class<?> type : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) type);
            // The content must hold only the No Internet text, with no WebView anywhere.
            assertEquals(type.getName(), "[No Internet]", screenText(content(screen)));
            assertNull(find(content(screen), WebView.class));
        }
    }

    @Test
    public void suggestionTabsShowTheirFragments() throws Exception {
        TabActivity tabs = start(TabActivity.class);
        ViewGroup strip = (ViewGroup) tabs.findViewById(R.id.tabs);
        ViewGroup pager = (ViewGroup) tabs.findViewById(R.id.pager);
        // Tab labels come from the pager adapter's page titles, in page order.
        assertEquals("[Party Connect] [Public Connect]", screenText(strip));
        assertShown(tabs, pager, 0, PartyConnectFragment.class);
        strip.getChildAt(1).performClick();
        assertShown(tabs, pager, 1, PublicConnectFragment.class);
        strip.getChildAt(0).performClick();
        assertShown(tabs, pager, 0, PartyConnectFragment.class);
        // Lets background work the fragments started report before the test ends.
        settle();
    }

    private static void assertShown(Activity tabs, ViewGroup pager, int page, Class<?> fragment) {
        // Both pages must stay attached as the pager's two children, with only the current one
        // visible.
        assertEquals(2, pager.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(i == page, pager.getChildAt(i).getVisibility() == View.VISIBLE);
        }
        ViewGroup shown = (ViewGroup) pager.getChildAt(page);
        // The visible child's id must host a fragment of the expected class, and that child holds
        // exactly one view.
        assertTrue(fragment.isInstance(tabs.getFragmentManager().findFragmentById(shown.getId())));
        assertEquals(1, shown.getChildCount());
    }

    @Test
    public void sendMailShowsItsPageUnderTheHeaderBar() {
        SendMail mail = start(SendMail.class);
        assertEquals("[Enquiry mail]", screenText(content(mail)));
        // The header bar is a custom action bar view, so it is checked apart from the content
        // frame.
        assertNotNull(mail.getActionBar().getCustomView());
    }

    @Test
    public void imageListShowsEachItemsPicture() {
        SendMail activity = start(SendMail.class);
        // android.resource Uris address the app's own drawables by id, so each row loads a real
        // image.
        String res = "android.resource://com.garvarex.forchange/";
        List<ImageItem> items = Arrays.asList(new ImageItem(Uri.parse(res + R.drawable.one)),
                new ImageItem(Uri.parse(res + R.drawable.two)));
        ImageListAdapter adapter = new ImageListAdapter(items, activity);
        ListView list = new ListView(activity);
        assertEquals(2, adapter.getCount());
        for (int i = 0; i < 2; i++) {
            ImageView row = (ImageView) adapter.getView(i, null, list);
            // mUri is ImageView's private record of the Uri given to setImageURI, so it shows each
            // row received its item's Uri.
            assertEquals(items.get(i).getImageUri(), ReflectionHelpers.getField(row, "mUri"));
            assertNotNull(row.getDrawable());
        }
    }
}
