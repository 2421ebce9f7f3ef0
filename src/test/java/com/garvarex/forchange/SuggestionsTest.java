/*
 * Covers the two pager tabs of the suggestions screen. They load the MP, MLA and position lists
 * from the portal, let the user attach a media-store photo, and upload it with a name, contact and
 * message. choosePhoto runs the picker round trip through the media store and the activity result.
 * upload checks validation, the posted fields and the stored file; both tab tests share these two
 * helpers. The last test sets PortalServer.down and restores it in a finally.
 */
package com.garvarex.forchange;

import static com.garvarex.forchange.PortalJobsTest.items;
import static com.garvarex.forchange.PortalJobsTest.pick;
import static com.garvarex.forchange.PortalJobsTest.started;
import static com.garvarex.forchange.PortalJobsTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import portal.PortalServer;

/** Suggestions (TabActivity): the Party Connect and Public Connect tabs post to the portal. */
public class SuggestionsTest extends AppTestBase {

    /**
     * The image file the portal serves, reused as the photo so the uploaded bytes can be compared
     * exactly.
     */
    static byte[] png() throws Exception {
        return Files.readAllBytes(Path.of("stubs/portal/data/uploads/wall_image.png"));
    }

    /** Chooses a photo of the media store through the page's choose-media dialog; returns the path shown. */
    static File choosePhoto(Activity tabs, View page) throws Exception {
        // Item 0 of the choose-media dialog must start an ACTION_PICK for a result with request
        // code 110.
        page.findViewById(R.id.btn_choose_file).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(110, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "rally.png");
        // Inserting a row at the picker's URI gives the photo a media path, and the PNG is written
        // there so the page loads a real file.
        Uri photo = tabs.getContentResolver().insert(pick.intent.getData(), row);
        try (Cursor c = tabs.getContentResolver().query(photo, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            Path file = Path.of(c.getString(0));
            Files.createDirectories(file.getParent());
            Files.write(file, png());
        }
        // Delivering the result makes the page show the file's path and a preview decoded from it,
        // which must be 8 pixels wide.
        shadowOf(tabs).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        File shown = new File(((TextView) page.findViewById(R.id.txtFilename)).getText().toString());
        assertArrayEquals(png(), Files.readAllBytes(shown.toPath()));
        assertEquals(8, ((BitmapDrawable) ((ImageView) page.findViewById(R.id.showimage)).getDrawable()).getBitmap().getWidth());
        return shown;
    }

    static void fill(View page, String name, String number, String text) {
        ((TextView) page.findViewById(R.id.edtname)).setText(name);
        ((TextView) page.findViewById(R.id.edtmob)).setText(number);
        ((TextView) page.findViewById(R.id.editText)).setText(text);
    }

    /** Uploads, first with a too short message, then with a proper one; returns what the portal got. */
    static Map<String, String> upload(Activity tabs, View page, File photo) throws Exception {
        // The message Too short is refused with a toast and nothing is posted; the longer message
        // goes through.
        fill(page, "Asha Rao", "9876543210", "Too short");
        page.findViewById(R.id.btn_upload).performClick();
        assertEquals("Please check field", toast());
        fill(page, "Asha Rao", "9876543210", "More buses at night");
        page.findViewById(R.id.btn_upload).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), started(tabs));
        Map<String, String> got = PortalServer.uploads.get(0);
        assertEquals("Asha Rao|9876543210|More buses at night|" + photo.getName(),
                got.get("name") + "|" + got.get("contact") + "|" + got.get("text") + "|" + got.get("image"));
        // The portal stores the photo under its file name with the same bytes, and the post names
        // that file in image.
        assertArrayEquals(png(), PortalServer.files.get(photo.getName()));
        assertEquals("yes", got.get("https"));
        return got;
    }

    static View page(Activity tabs, int i) {
        // Tab pages are the pager's children in tab order.
        return ((ViewGroup) tabs.findViewById(R.id.pager)).getChildAt(i);
    }

    @Test
    public void partyConnectUploadsWithPhoto() throws Exception {
        TabActivity tabs = start(TabActivity.class);
        settle();
        View page = page(tabs, 0);
        Spinner mp = page.findViewById(R.id.spnMpConsi);
        assertEquals("[Please Select, North City, River Valley, Hill Country]", items(mp).toString());
        assertEquals("[Please Select, Booth Agent, Ward Secretary, District Secretary]",
                items((Spinner) page.findViewById(R.id.spinner2)).toString());
        // Picking North City at index 1 loads its two MLA seats; the upload then posts the three
        // picks as indexes 1, 2 and 3, with type party.
        pick(mp, 1);
        Spinner mla = page.findViewById(R.id.MLAspn);
        assertEquals("[Please Select, North City East, North City West]", items(mla).toString());
        pick(mla, 2);
        pick((Spinner) page.findViewById(R.id.spinner2), 3);
        Map<String, String> got = upload(tabs, page, choosePhoto(tabs, page));
        assertEquals("party|1|2|3", got.get("type") + "|" + got.get("mp") + "|" + got.get("mla") + "|" + got.get("position"));
        assertEquals("Thank you for sharing with us.", toast());
    }

    @Test
    public void publicConnectUploadsWithPhoto() throws Exception {
        TabActivity tabs = start(TabActivity.class);
        settle();
        ((ViewGroup) tabs.findViewById(R.id.tabs)).getChildAt(1).performClick();
        View page = page(tabs, 1);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("public", upload(tabs, page, choosePhoto(tabs, page)).get("type"));
        assertEquals("Thank you for sharing with us", toast());
    }

    @Test
    public void withThePortalDownListsAndSharingSaySo() throws Exception {
        PortalServer.down = true;
        try {
            TabActivity tabs = start(TabActivity.class);
            settle();
            assertEquals("There is no data on server please try again", toast());
            // The first tab's MP list stays empty while the portal is down.
            assertEquals("[]", items((Spinner) page(tabs, 0).findViewById(R.id.spnMpConsi)).toString());
            View page = page(tabs, 1);
            fill(page, "Asha Rao", "9876543210", "More buses at night");
            // Sharing from the public page without a photo fails after settle with the error toast
            // and records no upload.
            page.findViewById(R.id.btn_upload).performClick();
            settle();
            assertEquals("There was an error caught, Please try again later", toast());
            assertTrue(PortalServer.uploads.isEmpty());
        } finally {
            PortalServer.down = false;
        }
    }
}
