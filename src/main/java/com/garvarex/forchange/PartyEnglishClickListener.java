package com.garvarex.forchange;

import android.view.View;

//this class is to switch the language to english

class PartyEnglishClickListener implements View.OnClickListener {
    final PartyHistory host;

    PartyEnglishClickListener(PartyHistory host) {
        this.host = host;
    }

    // use. WebView to load the respective file

    @Override
    public void onClick(View view) {
        host.webView.loadUrl("file:///android_asset/party.html");
    }
}
