/*
 * Makes a click on the bound view act like the lightbox activity's back press.
 */
package com.garvarex.forchange;

import android.view.View;

class CustomLightboxBackListener implements View.OnClickListener {

    final CustomLightboxActivity activity;

    CustomLightboxBackListener(CustomLightboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
