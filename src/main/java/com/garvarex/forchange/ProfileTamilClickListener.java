/*
 * Click handler that loads the bundled profile_tamilnew.html asset into the AboutParty screen's
 * WebView.
 */
package com.garvarex.forchange;

import android.view.View;

//changes the about content to tamil language

class ProfileTamilClickListener implements View.OnClickListener {
   final AboutParty host;

    ProfileTamilClickListener(AboutParty aboutParty) {
        host = aboutParty;
    }

    @Override
    public void onClick(View view) {
        host.webView.loadUrl("file:///android_asset/profile_tamilnew.html");
    }
}
