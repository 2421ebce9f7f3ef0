/*
 * Exercises the screens that read from or post to the local portal server: registration, the
 * membership form, the event schedule and the manifesto download. PortalServer keeps static lists
 * of what it received, plus a down flag. Tests that set down restore it in a finally, so later
 * tests see a working portal. Each test starts the activity, fills its views and clicks, then
 * calls settle() so the background request completes. It then checks the portal's record, the
 * latest toast and which activity started next. SuggestionsTest reuses the helpers here.
 */
package com.garvarex.forchange;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

/** The jobs that talk to the party portal: register, membership, schedule, manifesto. */
public class PortalJobsTest extends AppTestBase {

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Throws if nothing was started, so it is used only where the screen must move on; tests that
     * expect no start compare nextStarted to null instead.
     */
    static String started(android.app.Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    /**
     * Reads the adapter's items as strings; a spinner without an adapter yields an empty list,
     * which is how a failed portal read shows up as "[]".
     */
    static List<String> items(Spinner s) {
        List<String> out = new ArrayList<>();
        for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++) out.add((String) s.getAdapter().getItem(i));
        return out;
    }

    /**
     * The settle() after the selection lets a list loaded in reaction, such as the MLA list after
     * an MP pick, arrive before the next check.
     */
    static void pick(Spinner s, int i) throws InterruptedException {
        s.setSelection(i);
        settle();
    }

    /**
     * Toggles the GPS and network providers together but always sets the same last GPS fix, 12.5 /
     * 77.25, so a registration with location on posts exactly those numbers.
     */
    private static void location(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Only fills and clicks; callers call settle() themselves when the click starts a portal
     * request, and the validation tests read the toast without it.
     */
    private static Register fillRegister(String name, String number) {
        Register r = start(Register.class);
        ((TextView) r.findViewById(R.id.txtName)).setText(name);
        ((TextView) r.findViewById(R.id.txtEmail)).setText(number);
        r.findViewById(R.id.btnRegister).performClick();
        return r;
    }

    @Test
    public void registerWithLocationPostsFixAndOpensMenu() throws Exception {
        location(true);
        Register r = fillRegister("Asha Rao", "9876543210");
        settle();
        Map<String, String> got = PortalServer.registrations.get(0);
        // The number is typed into the email field and reaches the portal as email; the portal
        // also records a non-empty mac and that the request came over https.
        assertEquals("Asha Rao|9876543210|12.5|77.25", got.get("name") + "|" + got.get("email") + "|" + got.get("lat") + "|" + got.get("lng"));
        assertTrue(got.get("mac").length() > 0);
        assertEquals("yes", got.get("https"));
        assertEquals(MainActivity.class.getName(), started(r));
        // A successful registration is stored as "ok" under data in the Login preferences; the
        // portal-down test checks that this stays unset.
        assertEquals("ok", r.getSharedPreferences("Login", 0).getString("data", null));
    }

    @Test
    public void registerWithThePortalDownStaysOnRegister() throws Exception {
        location(true);
        PortalServer.down = true;
        try {
            Register r = fillRegister("Asha Rao", "9876543210");
            settle();
            assertEquals("Network Error,Please try again", toast());
            assertEquals(null, nextStarted(r));
            assertEquals(null, r.getSharedPreferences("Login", 0).getString("data", null));
        } finally {
            PortalServer.down = false;
        }
    }

    @Test
    public void registerWithLocationOffAsksForGpsSettings() throws Exception {
        location(false);
        Register r = fillRegister("Asha Rao", "9876543210");
        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Open GPS setting", shadowOf(gps).getTitle());
        // Confirming the GPS dialog opens the location settings and posts nothing.
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(r).getAction());
        assertTrue(PortalServer.registrations.isEmpty());

        r.findViewById(R.id.btnRegister).performClick();
        // Declining the dialog on a second try still registers, but sends 100.1 for both latitude
        // and longitude instead of the fix.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("100.1|100.1", PortalServer.registrations.get(0).get("lat") + "|" + PortalServer.registrations.get(0).get("lng"));
        assertEquals(MainActivity.class.getName(), started(r));
    }

    @Test
    public void registerRejectsEmptyNameAndShortNumber() {
        location(true);
        // An empty name is refused first; a nine-digit number is refused, while the ten-digit
        // number used elsewhere passes.
        fillRegister("", "9876543210");
        assertEquals("Please fill name", toast());
        fillRegister("Asha", "987654321");
        assertEquals("Please fill number", toast());
        assertTrue(PortalServer.registrations.isEmpty());
    }

    @Test
    public void membershipFormLoadsListsAndPosts() throws Exception {
        MemberShipForm f = start(MemberShipForm.class);
        settle();
        assertEquals("[Please Select, North City, River Valley, Hill Country]", items(f.mpSpinner).toString());
        assertEquals("[Please Select, Booth Agent, Ward Secretary, District Secretary]", items(f.positionSpinner).toString());
        // Index 2 is River Valley, and its MLA list arrives only after this pick.
        pick(f.mpSpinner, 2);
        assertEquals("[Please Select, Upper Valley, Lower Valley]", items(f.mlaSpinner).toString());
        pick(f.mlaSpinner, 1);

        f.birthdayView.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog's months are zero-based, so month 2 appears as 3 in the day / month / year
        // text.
        date.updateDate(2000, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("5 / 3 / 2000", f.birthdayView.getText().toString());

        View positions = f.findViewById(R.id.position_layout);
        assertEquals(View.INVISIBLE, positions.getVisibility());
        // The position list stays invisible until the old-member radio button is checked.
        f.radioGroup.check(R.id.old_mem);
        assertEquals(View.VISIBLE, positions.getVisibility());
        pick(f.positionSpinner, 2);
        f.fullNameField.setText("Asha Rao");
        f.phoneField.setText("9876543210");
        // A submit while the portal is down must not leave the form and records nothing, so
        // memberships.get(0) below is the second submit.
        PortalServer.down = true;
        try {
            f.findViewById(R.id.btn_register).performClick();
            settle();
            assertEquals(null, nextStarted(f));
        } finally {
            PortalServer.down = false;
        }
        f.findViewById(R.id.btn_register).performClick();
        settle();

        Map<String, String> got = PortalServer.memberships.get(0);
        // The MP constituency and the position are posted as spinner indexes (2 and 2), the MLA
        // constituency as its name, and the birthday as the displayed text.
        assertEquals("Asha Rao|9876543210|5 / 3 / 2000|2|Upper Valley|2", got.get("fullname") + "|" + got.get("phoneno") + "|"
                + got.get("birthday") + "|" + got.get("mpconstituency") + "|" + got.get("mlaconstituency") + "|" + got.get("position"));
        assertEquals("yes", got.get("https"));
        assertEquals("Registered Successfully", toast());
        assertEquals(MainActivity.class.getName(), started(f));
    }

    @Test
    public void membershipFormWithThePortalDownSaysSo() throws Exception {
        PortalServer.down = true;
        try {
            MemberShipForm f = start(MemberShipForm.class);
            settle();
            // With the portal down the lists stay empty, and a submit is refused before any
            // request is made, so no settle() is needed.
            assertEquals("There is no data on server please try again", toast());
            assertEquals("[]", items(f.mpSpinner).toString());
            f.findViewById(R.id.btn_register).performClick();
            assertEquals("Please Check the detail & Try again", toast());
        } finally {
            PortalServer.down = false;
        }
    }

    @Test
    public void membershipSubmitWithNothingChosenAsksToCheck() throws Exception {
        MemberShipForm f = start(MemberShipForm.class);
        settle();
        // A submit with every spinner left on Please Select is refused locally and posts nothing.
        f.findViewById(R.id.btn_register).performClick();
        assertEquals("Please Check the detail & Try again", toast());
        assertTrue(PortalServer.memberships.isEmpty());
    }

    @Test
    public void scheduleListsEventsAndReloads() throws Exception {
        ScheduleAcitivity s = start(ScheduleAcitivity.class);
        settle();
        ListView list = s.findViewById(R.id.listSchedule);
        Adapter rows = list.getAdapter();
        assertEquals(2, rows.getCount());
        // Each row shows the event title, then its date and time joined by a slash, preceded by
        // the leading spaces the row text carries.
        assertEquals("[Public Meeting] [         2026-02-01/10:00]", screenText(rows.getView(0, null, list)));
        assertEquals("[Street Rally] [         2026-02-08/16:30]", screenText(rows.getView(1, null, list)));

        shadowOf(s).clickMenuItem(R.id.reload);
        // Reload finishes the screen and starts a new copy of it instead of refreshing in place.
        assertTrue(s.isFinishing());
        assertEquals(ScheduleAcitivity.class.getName(), started(s));
    }

    @Test
    public void manifestoDownloadsIntoAppFolder() throws Exception {
        MainActivity m = start(MainActivity.class);
        GridView grid = m.findViewById(R.id.gridview);
        // Manifesto is the last tile, so its index follows from the length of menuTitles.
        int tile = MainActivity.menuTitles.length - 1;
        View manifesto = grid.getAdapter().getView(tile, null, grid);
        assertEquals("[Manifesto]", screenText(manifesto));
        grid.performItemClick(manifesto, tile, tile);
        assertTrue(screenText(m.coordinatorLayout).contains("[Downloading Manifesto]"));
        settle();
        // The saved Manifesto.pdf must match the portal's uploaded file byte for byte.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/portal/data/uploads/manifesto.pdf")),
                Files.readAllBytes(Path.of(m.appDirectory + "/Manifesto.pdf")));
        assertTrue(screenText(m.coordinatorLayout).contains("[Download Completed]"));

        offline();
        // Offline, a tap ends with No Internet as the newest text on the coordinator layout.
        grid.performItemClick(manifesto, tile, tile);
        assertTrue(screenText(m.coordinatorLayout).endsWith("[No Internet]"));
    }
}
