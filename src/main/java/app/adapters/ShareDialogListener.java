/*
 * Handles the pick in the dialog built by WallAdapter.showShareDialog. The index which selects a
 * package name from items and its label from titles. The type string decides the branch: Text,
 * Image, Audio or Video. Each branch builds an ACTION_SEND intent limited to that package, records
 * the share through AnalyticsTask and an application event, and then starts a chooser. For Text
 * the path argument is the text itself; for Image and Video it is a full file path; for Audio it
 * is a name under "/PMK/".
 */
package app.adapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.garvarex.forchange.MyApplication;

import java.io.File;
import java.util.ArrayList;

class ShareDialogListener implements DialogInterface.OnClickListener {
    private final WallAdapter adapter;
    private final String path;
    private final String type;
    /**
     * items and titles are filled in the same loop, so one index refers to one app in both lists.
     */
    private final ArrayList items;
    private final ArrayList titles;
    private final int postid;
    /**
     * Sent as the third value of each analytics record.
     */
    private final String macAdd;


    ShareDialogListener(WallAdapter adapter, String path, String type, ArrayList items, ArrayList titles, int postid, String macAdd) {
        this.adapter = adapter;
        this.path = path;
        this.type = type;
        this.items = items;
        this.titles = titles;
        this.postid = postid;
        this.macAdd = macAdd;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The analytics values always come in this order: app label, post id as a string, then
        // macAdd. For example, label "Notes" and post 42 give {"Notes", "42", macAdd}.
        final String[] value = new String[3];
        // A null path shows only a toast. No intent or analytics record is produced.
        if (this.path != null) {
            // The checks use contains and run in order, so a type containing both "Text" and
            // "Image" takes this branch.
            if (this.type.contains("Text")) {
                final String selectedItem = (String) this.items.get(which);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // setPackage limits the intent to the chosen app, so the chooser offers only that
                // app's matching activities.
                intent.setPackage(selectedItem);
                intent.putExtra(Intent.EXTRA_TEXT, this.path);
                final String prod = (String) this.titles.get(which);
                value[0] = prod;
                value[1] = String.valueOf(this.postid);
                value[2] = this.macAdd;
                new AnalyticsTask(this.adapter).execute(value);
                MyApplication.getInstance().sendEvent("TextData", prod, "Shared");
                this.adapter.context.startActivity(Intent.createChooser(intent, "Share with"));

            } else if (this.type.contains("Image")) {

                final String selectedItem = (String) this.items.get(which);
                // The image is decoded from its file, and saveBitmapToUri then inserts it into the
                // media store. The intent therefore carries the store's content URI, not the file
                // path.
                final Bitmap image = BitmapFactory.decodeFile(this.path);
                final Uri imageUri = this.adapter.saveBitmapToUri(this.adapter.context, image);
                final Intent share = new Intent(Intent.ACTION_SEND);

                share.setPackage(selectedItem);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                share.setType("image/jpeg");
                final String prod = (String) this.titles.get(which);
                value[0] = prod;
                value[1] = String.valueOf(this.postid);
                value[2] = this.macAdd;
                new AnalyticsTask(this.adapter).execute(value);
                MyApplication.getInstance().sendEvent("ImageData", prod, "Shared");
                this.adapter.context.startActivity(Intent.createChooser(share, "Share With"));
            } else if (this.type.contains("Audio")) {
                try {
                    final String selectedItem = (String) this.items.get(which);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("audio/*");
                    intent.setPackage(selectedItem);
                    // The audio path is relative, so it is joined to the PMK folder. If the file
                    // does not exist yet, the user gets a toast instead of a share.
                    final String filePath = Environment.getExternalStorageDirectory() + "/PMK/" + this.path;
                    final File fileCheck = new File(filePath);
                    if (fileCheck.exists()) {
                        final Uri uri = Uri.fromFile(fileCheck);
                        // Grants the receiving app read access to the attached URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        final String prod = (String) this.titles.get(which);
                        value[0] = prod;
                        value[1] = String.valueOf(this.postid);
                        value[2] = this.macAdd;
                        new AnalyticsTask(this.adapter).execute(value);
                        MyApplication.getInstance().sendEvent("Audio", prod, "Shared");
                        this.adapter.context.startActivity(Intent.createChooser(intent, "Share With"));
                    } else {
                        Toast.makeText(this.adapter.context, "Please download it first", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Any exception in the audio branch, including a bad index, is reported as a
                    // toast.
                    Toast.makeText(this.adapter.context, e.toString(), Toast.LENGTH_LONG).show();
                }
            } else if (this.type.contains("Video")) {
                final String selectedItem = (String) this.items.get(which);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.setPackage(selectedItem);
                final String prod = (String) this.titles.get(which);
                value[0] = prod;
                value[1] = String.valueOf(this.postid);
                value[2] = this.macAdd;
                new AnalyticsTask(this.adapter).execute(value);
                MyApplication.getInstance().sendEvent("VideoData", prod, "Shared");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + this.path));
                this.adapter.context.startActivity(Intent.createChooser(intent, "Share With"));

            }

        } else {

            Toast.makeText(this.adapter.context, "Please Try Again Later", Toast.LENGTH_LONG).show();
        }


    }
}
