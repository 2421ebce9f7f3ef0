/*
 * Handles the "Yes" answer of the location prompt by opening the system location settings screen,
 * started from the Register activity that the click listener holds.
 */
package com.garvarex.forchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class GpsSettingsListener implements DialogInterface.OnClickListener {

    final RegisterClickListener host;

    GpsSettingsListener(RegisterClickListener registerClickListener) {
        host=registerClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        host.register.startActivity(intent);
    }
}
