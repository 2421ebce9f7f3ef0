/*
 * Checks and submits the membership form. After a connectivity check it reads the text fields, the
 * MP and MLA spinners and the checked membership radio button. It then works out the position
 * value, adds the device's Wi-Fi MAC address, and adds name-value pairs to form.items. Finally it
 * starts MembershipRegisterTask, which reads those pairs. A toast explains each case where nothing
 * is submitted.
 */
package com.garvarex.forchange;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import org.apache.http.message.BasicNameValuePair;

class MemberShipSubmitListener implements View.OnClickListener {

    /**
     * Kept between clicks and set only when a radio button is checked, so with nothing checked the
     * last value, or "", is used.
     */
    public String membership = "";
    public int positionIndex;
    public String position;
    final MemberShipForm form;

    MemberShipSubmitListener(MemberShipForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {


        ConnectionDetector testConn = new ConnectionDetector(form);
        if (testConn.isConnected()) {

            String fullName = form.fullNameField.getText().toString();
            String phone = form.phoneField.getText().toString();
            String profession = form.professionField.getText().toString();
            String pollingBooth = form.pollingBoothField.getText().toString();
            String birthday = form.birthdayView.getText().toString();

            int positionMp = form.mpSpinner.getSelectedItemPosition();
            // Index 0 is the placeholder, so no district is read for it.
            String mpDistrict = positionMp > 0 ? form.districts.get(positionMp) : null;

            int positionMla = form.mlaSpinner.getSelectedItemPosition();
            String mlaConstituency = (String) form.mlaSpinner.getSelectedItem();

            int selectedId = form.radioGroup.getCheckedRadioButtonId();
            // -1 means no radio button in the group is checked.
            if (selectedId != -1) {
                int radioButtonID = form.radioGroup.getCheckedRadioButtonId();
                View radioButton = form.radioGroup.findViewById(radioButtonID);
                // Finds the checked button's child index and reads the same view back by that
                // index to get its label.
                int idx = form.radioGroup.indexOfChild(radioButton);
                RadioButton r = (RadioButton) form.radioGroup.getChildAt(idx);
                membership = (String) r.getText();
            }

            // Old members must choose a position. For example, spinner index 3 gives position "3",
            // while new members always send "0". A missing choice returns before the spinner
            // checks.
            if (membership.contains("Old Member")) {
                positionIndex = form.positionSpinner.getSelectedItemPosition();
                position = String.valueOf(positionIndex);
                if (positionIndex == 0) {
                    Toast.makeText(form, "Please select your position", Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                position = "0";
            }

            // The MAC address of the current Wi-Fi connection is sent with the form as the "mac"
            // field.
            WifiManager wifiMan = (WifiManager) form.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInf = wifiMan.getConnectionInfo();
            String macAddress = wifiInf.getMacAddress();

            // Both constituency spinners must be past their placeholder at index 0, or the form
            // shows the "Please Check the detail" toast.
            if (positionMla > 0 && positionMp > 0) {
                // The conditions are joined with OR, so one non-blank field among name, phone,
                // booth, birthday and profession is enough to submit.
                if (fullName != null && fullName.trim().length() != 0 ||
                        phone != null && phone.trim().length() != 0 ||
                        pollingBooth != null && pollingBooth.trim().length() != 0 ||
                        birthday != null && birthday.trim().length() != 0 ||
                        profession != null && profession.trim().length() != 0) {
                    // Pairs are appended to form.items without clearing it first.
                    form.items.add(new BasicNameValuePair("fullname", fullName));
                    form.items.add(new BasicNameValuePair("phoneno", phone));
                    form.items.add(new BasicNameValuePair("pollingcenter", pollingBooth));
                    form.items.add(new BasicNameValuePair("birthday", birthday));
                    form.items.add(new BasicNameValuePair("mpconstituency", mpDistrict));
                    form.items.add(new BasicNameValuePair("mlaconstituency", mlaConstituency));
                    form.items.add(new BasicNameValuePair("position", position));
                    form.items.add(new BasicNameValuePair("mac", macAddress));
                    form.items.add(new BasicNameValuePair("pr", profession));
                    MembershipRegisterTask task = new MembershipRegisterTask(form);
                    // Passes an empty String array, which the task's background cast needs.
                    task.execute(new String[0]);
                } else {
                    Toast.makeText(form, "Please Fill Your Detail", Toast.LENGTH_LONG)
                            .show();
                }
            } else {
                Toast.makeText(form, "Please Check the detail & Try again", Toast.LENGTH_LONG).show();
            }

        } else
            Toast.makeText(form, "Please Check Connectivity", Toast.LENGTH_LONG).show();
    }

}
