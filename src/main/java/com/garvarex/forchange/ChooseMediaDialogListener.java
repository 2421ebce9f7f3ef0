/*
 * Turns the chosen dialog entry into a system pick request on the matching MediaStore collection,
 * started from the fragment.
 */
package com.garvarex.forchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

// Media choice dialog of both connect fragments: picks a photo (110), audio (111) or video (112).
class ChooseMediaDialogListener implements DialogInterface.OnClickListener {
    final Fragment fragment;
    final CharSequence[] items;

    ChooseMediaDialogListener(Fragment fragment, CharSequence[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Entries are matched by exact label text, so a label that matches none of these four does
        // nothing on tap.
        String item = items[which].toString();
        if (item.equals("Choose Photo")) {
            pick(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 110);
        } else if (item.equals("Choose Audio")) {
            pick(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 111);
        } else if (item.equals("Choose Video Clip")) {
            pick(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 112);
        } else if (item.equals("Cancel")) {
            dialog.dismiss();
        }
    }

    private void pick(Uri uri, int requestCode) {
        // The picked item's Uri comes back to the fragment's onActivityResult under this request
        // code.
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, uri), requestCode);
    }
}
