/*
 * Validates the party connect form on a tap and either starts PartySubmitTask with its values or
 * shows a toast.
 */
package com.garvarex.forchange;

import android.view.View;
import android.widget.Toast;

class PartyUploadClickListener implements View.OnClickListener {
final PartyConnectFragment fragment;
	
	PartyUploadClickListener(PartyConnectFragment fragment){
		this.fragment = fragment;
		
	}
	@Override
	public void onClick(View view) {
		
		String name = fragment.nameInput.getText().toString();
		String mobile = fragment.mobileInput.getText().toString();
		String description = fragment.descriptionInput.getText().toString();
		
		int mpSelectedIndex = fragment.mpSpinner.getSelectedItemPosition();
		 int  mlaSelected = fragment.mlaSpinner.getSelectedItemPosition();
		 int positionSelected = fragment.positionSpinner.getSelectedItemPosition();
		
		// Rules: name not empty, mobile exactly 10 characters, description at least 11, and each
		// spinner past index 0, which counts as no choice.
		if(name.length() > 0 && mobile.length() == 10 && description.length() > 10 && mpSelectedIndex > 0 &&  mlaSelected > 0 && positionSelected > 0 ){
			 
			// The selected positions themselves are sent as ids, e.g. the third MP entry gives
			// "2".
			String mpConstituencyId = String.valueOf(mpSelectedIndex);
			 String bootId = String.valueOf(mlaSelected); 
			 String position =  String.valueOf(positionSelected);
			
			// The task receives values by position, in this order: name, mobile, description, MLA
			// index, MP index, position index.
			new PartySubmitTask(fragment).execute(new String[]{name,mobile,description,bootId,mpConstituencyId,position});
			
		}else{
			Toast.makeText(fragment.getActivity(), "Please check field", Toast.LENGTH_SHORT).show();
		}
		
		
	}

}
