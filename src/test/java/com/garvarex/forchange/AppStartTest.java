/*
 * Each test starts SplashActivity under Robolectric, lets its delayed hand-off run, builds the
 * activity from the intent it started and checks that activity's class. A saved "data" value in
 * the Login preferences decides between the register screen and the main menu.
 */
package com.garvarex.forchange;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** The app's start as its host runs it: MyApplication, then SplashActivity, then the screen it leads to. */
public class AppStartTest extends AppTestBase {

    private Class<?> startAndFollow() {
        SplashActivity splash = start(SplashActivity.class);
        // Advances the main looper clock by 3 seconds, so delayed posts due within that span run
        // before the started intent is read.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = nextStarted(splash);
        android.app.Activity screen = (android.app.Activity) Robolectric
                .buildActivity(classOf(next), next).setup().get();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " "
                + screenText(screen.getWindow().getDecorView()));
        return screen.getClass();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> classOf(Intent intent) {
        try {
            // Resolves the intent's explicit component name to a class; a missing class fails the
            // test as an assertion.
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstStartOpensRegister() {
        assertEquals(Register.class, startAndFollow());
    }

    @Test
    public void startAfterRegistrationOpensMainMenu() {
        // commit writes synchronously, so the value is stored before the splash screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE)
                .edit().putString("data", "ok").commit();
        assertEquals(MainActivity.class, startAndFollow());
    }
}
