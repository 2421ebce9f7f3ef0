/*
 * Checks the public connect form and sends name, phone and message, in that order, to
 * PublicSubmitTask; otherwise a toast asks the user to check the fields.
 */
package com.garvarex.forchange;

import android.view.View;
import android.widget.Toast;

//Button click listener for upload button

class PublicUploadClickListener implements View.OnClickListener {
   final PublicConnectFragment fragment;

    PublicUploadClickListener(PublicConnectFragment publicConnectFragment) {
        fragment = publicConnectFragment;
    }

    @Override
    public void onClick(View view) {
       String name=fragment.nameInput.getText().toString();
        String phone=fragment.mobileInput.getText().toString();
        String text=fragment.messageInput.getText().toString();

        // The message needs at least 11 characters, so a 10-character one is rejected.
        if (name.length()>0&&phone.length()==10&&text.length()>10)
        {

            new PublicSubmitTask(fragment).execute(new String[]{name,phone,text});

        }
        else
        {
            Toast.makeText(fragment.getActivity(),"Please check field",Toast.LENGTH_SHORT).show();
        }



    }
}
