/*
 * Clicking the bound view makes the membership form show its managed dialog with id 111.
 */
package com.garvarex.forchange;

import android.view.View;

class MemberShipButtonListener implements View.OnClickListener {

    final MemberShipForm form;

    MemberShipButtonListener(MemberShipForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.showDialog(111);
    }
}
