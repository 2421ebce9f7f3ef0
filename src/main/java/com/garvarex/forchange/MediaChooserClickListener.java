/*
 * Click handler for the choose-file button. It opens the fragment's media chooser dialog through
 * showMediaChooser.
 */
package com.garvarex.forchange;

import android.view.View;

class MediaChooserClickListener implements View.OnClickListener {
   final PublicConnectFragment fragment;

    MediaChooserClickListener(PublicConnectFragment publicConnectFragment) {
        fragment = publicConnectFragment;
    }

    // Shows. ChooseMedia

    @Override
    public void onClick(View view) {

        fragment.showMediaChooser();
    }

}
