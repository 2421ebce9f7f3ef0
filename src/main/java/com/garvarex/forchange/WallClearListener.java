/*
 * When the dialog button is pressed, deletes every row of wall_posts, closes the wall's database
 * and returns to MainActivity with the activities above it cleared.
 */
package com.garvarex.forchange;

import android.content.DialogInterface;
import android.content.Intent;

class WallClearListener implements DialogInterface.OnClickListener {
    final NewWall wall;

    WallClearListener(NewWall wall) {
        this.wall = wall;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        wall.database.execSQL("DELETE from wall_posts");
        // After this the wall's database handle is closed, so the wall must not query it again.
        wall.database.close();
        Intent goBack = new Intent(wall, MainActivity.class);
        goBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        wall.startActivity(goBack);
    }
}
