/*
 * On click, loads a bundled profile page into the web view held by the given AboutParty activity.
 */
package com.garvarex.forchange;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final AboutParty party;

    ProfileClickListener(AboutParty party) {
        this.party = party;
    }

    @Override
    public void onClick(View view) {
    	party.webView.loadUrl("file:///android_asset/profile.html");
    }
        
}
