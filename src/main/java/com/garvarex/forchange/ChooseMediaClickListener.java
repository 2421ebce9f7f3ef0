/*
 * Forwards a click on the file chooser button to the owning fragment, which then opens its media
 * choice dialog.
 */
package com.garvarex.forchange;

import android.view.View;

class ChooseMediaClickListener implements View.OnClickListener {
    final PartyConnectFragment fragment;

    ChooseMediaClickListener(PartyConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    	
    	fragment.showMediaChooser();
        
    }
        
}
