package com.garvarex.forchange;

import android.view.View;

//this class is to switch the language to tamil

class PartyTamilClickListener implements View.OnClickListener {

   final PartyHistory host;

    PartyTamilClickListener(PartyHistory partyHistory) {
        host = partyHistory;
    }

    @Override
    public void onClick(View view) {
        host.webView.loadUrl("file:///android_asset/party_tamil.html");
    }
}
