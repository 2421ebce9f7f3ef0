/*
 * Builds the party connect form: name, mobile and description fields, three spinners, and a media
 * picker with an image preview. When the device is offline, the inflated form is swapped for an
 * offline view and no listeners are attached. Otherwise a background task loads the spinner data,
 * and the chooser button, MP spinner and upload button get listeners that call back into this
 * fragment. The picked media's path comes back through onActivityResult and is kept in fields. A
 * bus listener object is registered only while the fragment is resumed.
 */
package com.garvarex.forchange;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garvarex.forchange.events.MainThreadBus;

import java.util.ArrayList;

public class PartyConnectFragment extends Fragment {
	
	/**
	 * Filesystem path of the last picked photo; only the photo branch of onActivityResult sets it.
	 */
	private String selectedFilePath;
	private ImageView previewImage;
	
	 TextView fileNameText;
	 EditText nameInput,mobileInput,descriptionInput;
	 
	 Spinner mpSpinner,mlaSpinner,positionSpinner;
	 
	 /**
	  * Decoded photo shown in the preview; audio and video picks leave it unchanged.
	  */
	 private Bitmap selectedBitmap;
	 static String uploadUrl = "https://www.partyapp.example/party/politician/index.php/upload/create";
	 
	 static String mlaUrl = "http://www.partyapp.example/party/politician/index.php/mlaconstituency/findMla";
	 
	 static String mpConstituencyUrl = "http://www.partyapp.example/party/politician/index.php/mpconstituency/find";
	 
	 static String positionUrl = "http://www.partyapp.example/party/politician/index.php/position/find";
	 
	 /**
	  * Raw list read by spinner position in MpSpinnerSelectListener, which skips position 0 as the
	  * placeholder.
	  */
	 ArrayList mpConstituencies = new ArrayList();
	 ArrayList mlaConstituencies = new ArrayList();
	 
	
	/**
	 * Static, so these counters are shared by every instance of the fragment and outlive a
	 * recreated fragment within the same process.
	 */
	static int pendingCount = 0;
	static int pendingIndex = 0;
	
	
	 /**
	  * Shows a four-item dialog and hands the listener both this fragment and the same items array
	  * the dialog displays.
	  */
	 final void showMediaChooser(){
		 
		 final CharSequence[] items = {"Choose Photo","Choose Audio","Choose Video Clip","Cancel"};
         
		    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		    builder.setTitle("Choose Media!");
		    builder.setItems(items, new ChooseMediaDialogListener(this,items));
		   builder.show();
	 }
	
	/**
	 * Registered in onResume and unregistered in onPause, so the same instance must be used for
	 * both calls.
	 */
	private Object refListener = new FragmentRef(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching, because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.partyconnect, container,false);
		
		Button fileChooserButton = (Button)view.findViewById(R.id.btn_choose_file);
		
		
		fileNameText = (TextView)view.findViewById(R.id.txtFilename);
		
		nameInput = (EditText)view.findViewById(R.id.edtname);
		mpSpinner = (Spinner)view.findViewById(R.id.spnMpConsi);
		mlaSpinner = (Spinner)view.findViewById(R.id.MLAspn);
		positionSpinner = (Spinner)view.findViewById(R.id.spinner2);
		mobileInput = (EditText)view.findViewById(R.id.edtmob);
		descriptionInput = (EditText)view.findViewById(R.id.editText);
		
		
		previewImage =(ImageView)view.findViewById(R.id.showimage);
		
		
		
		// The fields are looked up before the connectivity check. When offline, the returned view
		// is replaced, so the fields still point at the inflated layout that is never shown.
		ConnectionDetector checker = new ConnectionDetector(getActivity());
		if(!checker.isConnected()){
			
			 view = new NoInternetView(getActivity());
		}else{
			// Starts the background data load with an empty argument array before any listener is
			// attached.
			new DataLoadTask(this).execute(new String[0]);
			fileChooserButton.setOnClickListener(new ChooseMediaClickListener(this));
			mpSpinner.setOnItemSelectedListener(new MpSpinnerSelectListener(this));
			Button uploadButton = (Button)view.findViewById(R.id.btn_upload);
			uploadButton.setOnClickListener(new PartyUploadClickListener(this));
			
		}
		return view;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only NullPointerException is caught. That covers a cancelled pick with null data, or a
		// query that returns no cursor; any other exception propagates.
		try {
			// Photo pick: resolves the content Uri to a file path through the media DATA column,
			// shows the path in a toast and the text view, then decodes the file into a bitmap for
			// the preview.
			if (requestCode == 110) {
				Uri selectedImageUri = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
				cursor.moveToFirst();
				String filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
				cursor.close();
				Toast.makeText(getActivity(), filePath, Toast.LENGTH_LONG).show();
				selectedFilePath = filePath;
				fileNameText.setText(filePath);
				selectedBitmap = BitmapFactory.decodeFile(filePath);
				previewImage.setImageBitmap(selectedBitmap);
			}else if(requestCode == 111){
				Uri selectedImageUri = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
				cursor.moveToFirst();
				String filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
				
				fileNameText.setText(filePath);
				
				
				cursor.close();
			}else if(requestCode == 112){
				Uri selectedImageUri = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
				cursor.moveToFirst();
				String filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
				
				fileNameText.setText(filePath);
				
				cursor.close();
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause, so bus events reach the listener only while the fragment is
		// resumed.
		MainThreadBus.getInstance().register(refListener);
	}

	@Override
	public void onPause() {
		super.onPause();
		MainThreadBus.getInstance().unregister(refListener);
	}
	
	
}
