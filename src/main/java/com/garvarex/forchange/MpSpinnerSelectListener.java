/*
 * Reacts to the MP constituency spinner. A real selection starts a background category load for
 * that constituency, and an empty selection shows a short prompt.
 */
package com.garvarex.forchange;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class MpSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	final PartyConnectFragment fragment;
	MpSpinnerSelectListener(PartyConnectFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the placeholder entry
		if(position != 0){
			// The spinner position indexes straight into the fragment's list, so that list must
			// keep its placeholder at index 0 in step with the spinner entries.
			String constituency = (String) fragment.mpConstituencies.get(position);
			new CategoryLoadTask(fragment).execute(new String[]{constituency});
		}
		
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
		Toast.makeText(fragment.getActivity(), "Please select Mp Constituency", Toast.LENGTH_SHORT).show();
		
	}

}
