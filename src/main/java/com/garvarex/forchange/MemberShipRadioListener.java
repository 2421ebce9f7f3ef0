/*
 * Shows or hides the form's extra section depending on whether the old- or new-member radio button
 * is picked.
 */
package com.garvarex.forchange;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

class MemberShipRadioListener implements RadioGroup.OnCheckedChangeListener {

    final MemberShipForm form;
    final LinearLayout layout;

    MemberShipRadioListener(MemberShipForm form, LinearLayout layout) {
        this.form = form;
        this.layout = layout;

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        // checkId is the radiobutton selected
        if (checkId == R.id.old_mem) {
            // INVISIBLE still keeps the section's space in the layout, unlike GONE.
            layout.setVisibility(LinearLayout.VISIBLE);
        } else if (checkId == R.id.new_mem) {
            layout.setVisibility(LinearLayout.INVISIBLE);
        }
    }

}
