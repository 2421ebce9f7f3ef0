/*
 * Writes the date picked in the membership form's date dialog into the birthday field as day /
 * month / year.
 */
package com.garvarex.forchange;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

class MemberShipDateSetListener implements DatePickerDialog.OnDateSetListener {

    final MemberShipForm form;

    MemberShipDateSetListener(MemberShipForm form) {
        this.form = form;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // DatePicker months start at zero, so one is added. For example, the 5th with monthOfYear
        // 2 in year 2000 gives "5 / 3 / 2000".
        form.birthdayView.setText(dayOfMonth + " / " + (monthOfYear + 1) + " / " + year);
        int daySum = dayOfMonth + monthOfYear + year;
        // Both sums use the same three values, and each is logged with the sum as the tag and a
        // fixed message.
        Log.d(String.valueOf(daySum), "Date");
        int yearSum = year + monthOfYear + dayOfMonth;
        Log.d(String.valueOf(yearSum), "Date12");
    }
}
