/*
 * Every subclass runs under Runner, starts portal.PortalServer with its four record collections
 * emptied before each test, and has two static singletons nulled afterwards. Static helpers start
 * activities through Robolectric's full lifecycle, cut the network, drain background work and
 * flatten the visible view tree into text for assertions and printing.
 */
package com.garvarex.forchange;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;

/** Shared setup: the portal stand-in running, the app's singletons reset between tests. */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {

    /**
     * Takes org.apache.http whole from the class path (httpclient first), not the few legacy classes
     * android-all holds, whose SSLSocketFactory httpclient can't use for https.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // doNotAcquirePackage stops Robolectric's instrumenting class loader from loading
            // org.apache.http itself, so those classes come from the parent class path.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("org.apache.http").build();
        }
    }

    @Before
    public void startPortal() {
        // Clearing after start leaves only this test's memberships, uploads, registrations and
        // analytics for its assertions.
        portal.PortalServer.start();
        portal.PortalServer.memberships.clear();
        portal.PortalServer.uploads.clear();
        portal.PortalServer.registrations.clear();
        portal.PortalServer.analytics.clear();
    }

    /** Robolectric keeps statics between tests, and each test's application initialises these again. */
    @After
    public void resetSingletons() throws Exception {
        // The names must match the declared fields exactly, or getDeclaredField throws
        // NoSuchFieldException and teardown fails.
        resetStatic(AnalyticsTrackers.class, "instance");
        resetStatic(com.google.android.gms.analytics.GoogleAnalytics.class, "instance");
    }

    static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // setAccessible allows writing a private field; the null target works because the field is
        // static.
        field.setAccessible(true);
        field.set(null, null);
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo returns null, which
        // ConnectionDetector.isConnected reports as not connected.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity has
        // its layout attached and shown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Idles the main looper until background tasks (AsyncTask, downloads) have reported. */
    static void settle() throws InterruptedException {
        // 50 rounds of idling plus a 40 ms sleep give real background threads about 2 seconds to
        // post results, and each idle runs what has been posted so far.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(40);
        }
        // A last idle runs anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        // Each call takes the oldest recorded start off the queue, so repeated calls return the
        // next intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** All texts on screen, for a printed view of what a user sees. */
    static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        // trim drops the space left after the last "] ".
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view skips its whole subtree, as a user would not see it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out: a visible "Vote" and an empty label give "[Vote]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
