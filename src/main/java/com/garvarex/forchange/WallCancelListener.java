/*
 * A dialog button listener that does nothing on a click, so pressing the button only closes the
 * dialog.
 */
package com.garvarex.forchange;

import android.content.DialogInterface;

class WallCancelListener implements DialogInterface.OnClickListener {
    final NewWall wall;

    WallCancelListener(NewWall wall) {
        this.wall = wall;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
