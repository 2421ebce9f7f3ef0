/*
 * Checks the push flow: the splash screen's registration, arriving GCM broadcasts and taps on the
 * notifications they produce. It also checks analytics hits from the main screen and delivery
 * through MainThreadBus. The splash helper swaps in listeners that record every intent reaching
 * them in got, so tests read registration results and message broadcasts from one list.
 * PushServer.tokens is static and is cleared before each test. The installed packages decide
 * whether registration fails early or starts GCMRegistrationService, which the tests then run by
 * hand. Most steps end by idling the main looper, because broadcasts and bus posts are delivered
 * there.
 */
package com.garvarex.forchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.garvarex.forchange.events.ActivityResult;
import com.garvarex.forchange.events.MainThreadBus;
import com.pushwoosh.GCMRegistrationService;
import com.pushwoosh.push.request.PushServer;
import com.pushwoosh.richpages.RichPageActivity;
import com.pushwoosh.push.utils.RegistrationPrefs;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Push registration, arriving pushes and their taps, analytics hits and the main-thread bus. */
public class PushAndAnalyticsTest extends AppTestBase {
    private Application app;
    /**
     * Filled in arrival order by the splash screen's replaced listeners, and shared by the
     * register path and the message path.
     */
    private final List<Intent> got = new ArrayList<Intent>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PushServer.tokens.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the splash with its two push listeners recording what reaches them. */
    private void splash() throws Exception {
        // The activity is built but not yet created, so both listeners are replaced before setup()
        // runs onCreate and any registration it triggers.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class);
        SplashActivity s = c.get();
        s.registerReceiver = new SplashPushReceiver(s) {
            @Override
            public void onRegisterActionReceive(Context context, Intent intent) {
                got.add(intent);
            }
        };
        // The message listener field is set through reflection and must be in place before setup()
        // runs.
        Field f = SplashActivity.class.getDeclaredField("pushReceiver");
        f.setAccessible(true);
        f.set(s, new SplashPushListener(s) {
            @Override
            protected void onMessageReceive(Intent intent) {
                got.add(intent);
            }
        });
        c.setup();
        idle();
    }

    private void runService(Intent intent) {
        // Creates the service, hands it the intent with start id 1, then idles so the service's
        // broadcasts reach the listeners.
        Robolectric.buildService(GCMRegistrationService.class, intent).create().startCommand(0, 1);
        idle();
    }

    @Test
    public void registrationWithoutPlayServicesReportsTheError() throws Exception {
        splash();
        // Without Play Services the splash sends exactly one register broadcast, carrying the
        // error text, and starts no service.
        assertEquals(1, got.size());
        assertEquals(app.getPackageName() + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION", got.get(0).getAction());
        assertEquals("Google Play Services framework is missing or out of date",
                got.get(0).getStringExtra("REGISTER_ERROR_EVENT"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void registrationWithPlayServicesReachesThePushServerAndUnregisters() throws Exception {
        // Registers enabled Play Store and Play Services packages, which moves registration onto
        // the service path.
        for (String name : new String[] {"com.android.vending", "com.google.android.gms"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = name;
            p.applicationInfo = new ApplicationInfo();
            p.applicationInfo.packageName = name;
            p.applicationInfo.enabled = true;
            shadowOf(app.getPackageManager()).installPackage(p);
        }
        splash();
        assertTrue(got.isEmpty());
        Intent register = shadowOf(app).getNextStartedService();
        assertEquals("com.pushwoosh.gcm.intent.REGISTER", register.getAction());
        runService(register);
        // The token from the register event must be the one held by both the push server and the
        // saved preferences.
        String token = got.get(0).getStringExtra("REGISTER_EVENT");
        assertEquals(Collections.singleton(token), PushServer.tokens);
        assertEquals(token, RegistrationPrefs.getPushToken(app));

        // Unregistering reports the same token and removes it from the server and from the
        // preferences.
        runService(new Intent("com.pushwoosh.gcm.intent.UNREGISTER"));
        assertEquals(token, got.get(1).getStringExtra("UNREGISTER_EVENT"));
        assertTrue(PushServer.tokens.isEmpty());
        assertNull(RegistrationPrefs.getPushToken(app));
    }

    /** A push arrives as GCM delivers it; returns the notifications shown. */
    private List<Notification> push(String... extras) {
        Intent in = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        // Extras come in key, value pairs; an odd count fails on the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            in.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(in);
        idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void arrivingPushIsAnnouncedAndItsTapOpensTheWall() throws Exception {
        splash();
        got.clear();
        // The header becomes the notification title and title becomes its text; u carries user
        // data as JSON and h a rich page code.
        Notification n = push("title", "Rally at noon", "header", "ForChange", "u", "{\"a\":1}", "h", "pg1").get(0);
        assertEquals("ForChange|Rally at noon", n.extras.getCharSequence(Notification.EXTRA_TITLE) + "|"
                + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(1, got.size());
        assertEquals(app.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE", got.get(0).getAction());
        assertEquals("Rally at noon", got.get(0).getStringExtra("title"));

        // One tap starts two activities, the rich page built from h and the wall carrying the push
        // as JSON, and also writes the note preference.
        n.contentIntent.send();
        idle();
        Intent page = shadowOf(app).getNextStartedActivity(); // the latest first
        assertEquals(RichPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://cp.pushwoosh.com/content/pg1", page.getStringExtra("url"));
        Intent wall = shadowOf(app).getNextStartedActivity();
        assertEquals(NewWall.class.getName(), wall.getComponent().getClassName());
        String json = wall.getStringExtra("PUSH_RECEIVE_EVENT");
        assertTrue(json, json.contains("\"title\":\"Rally at noon\"") && json.contains("\"userdata\":{\"a\":1}"));
        assertEquals("New msg received", app.getSharedPreferences("note", Context.MODE_PRIVATE).getString("data", null));
    }

    @Test
    public void pushWithoutTitleIsAnnouncedButNotShown() {
        // Without a title no notification is shown, but the message broadcast still goes out.
        assertTrue(push("u", "{}").isEmpty());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(app.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void tapOnPushWithLinkOpensTheLinkInsteadOfTheWall() throws Exception {
        // With an l link the tap only opens that link for viewing; no wall starts and the note
        // preference stays unset.
        push("title", "Read more", "l", "https://example.org/news").get(0).contentIntent.send();
        idle();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.org/news", view.getAction() + " " + view.getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(app.getSharedPreferences("note", Context.MODE_PRIVATE).getString("data", null));
    }

    @Test
    public void mainScreenAndScheduleTileSendTheirHits() {
        // Hits are recorded even offline, and the tile still opens the schedule.
        offline();
        MainActivity main = start(MainActivity.class);
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        int schedule = Arrays.asList(MainActivity.menuTitles).indexOf("Schedule");
        View tile = grid.getAdapter().getView(schedule, null, grid);
        grid.performItemClick(tile, schedule, schedule);

        List<Map<String, String>> hits = AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).hits;
        // Exactly two hits: the screen view sent when the main screen opens, then the schedule
        // tile event.
        assertEquals(2, hits.size());
        assertEquals("screenview Main Screen", hits.get(0).get("&t") + " " + hits.get(0).get("&cd"));
        Map<String, String> event = hits.get(1);
        assertEquals("event schedule Clicked Opended", event.get("&t") + " " + event.get("&ec") + " "
                + event.get("&ea") + " " + event.get("&el"));
        assertEquals(ScheduleAcitivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void activityResultsReachTheBusOnTheMainThreadFromAnyThread() throws Exception {
        final List<Thread> calls = new ArrayList<Thread>();
        Object listener = new Object() {
            @Subscribe
            public void onResult(ActivityResult result) {
                calls.add(Thread.currentThread());
            }
        };
        MainThreadBus.getInstance().register(listener);
        try {
            Thread poster = new Thread() {
                @Override
                public void run() {
                    MainThreadBus.getInstance().post(new ActivityResult(1, Activity.RESULT_OK, null));
                }
            };
            poster.start();
            poster.join();
            // A post from another thread is held until the main looper runs, so nothing has
            // arrived by the time the poster thread ends.
            assertTrue(calls.isEmpty());

            TabActivity tab = start(TabActivity.class);
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            tab.startActivityForResult(pick, 5);
            shadowOf(tab).receiveResult(pick, Activity.RESULT_OK, new Intent());
            idle();
            Thread main = Looper.getMainLooper().getThread();
            // After idling, the held post and the result TabActivity receives both reach the
            // listener on the main thread.
            assertEquals(Arrays.asList(main, main), calls);
        } finally {
            // The bus is one shared instance, so the listener is removed even when an assertion
            // fails.
            MainThreadBus.getInstance().unregister(listener);
        }
    }
}
