/*
 * Loads the cities for a district when one is picked in the membership form's spinner.
 */
package com.garvarex.forchange;

import android.view.View;
import android.widget.AdapterView;

class MemberShipSpinnerListener implements AdapterView.OnItemSelectedListener {

    final MemberShipForm form;

    MemberShipSpinnerListener(MemberShipForm form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position zero is skipped as the no-choice entry, so a district list must keep a
        // placeholder at index 0.
        if (position != 0) {

            String item = form.districts.get(position);
            CityLoadTask task = new CityLoadTask(form);
            // Passes the district name as a String array, which the task needs for its background
            // cast.
            task.execute(new String[]{item});

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
