/*
 * Screen where a public user enters a name, a mobile number and a message, and attaches a picked
 * photo, audio or video file. onCreateView finds the inputs and wires the choose-file button to
 * showMediaChooser and the upload button to PublicUploadClickListener. onActivityResult turns the
 * picked content URI into a file path and writes it into fileNameView, which PublicSubmitTask
 * later reads as the file to upload. A FragmentHolder is registered on MainThreadBus while the
 * fragment is resumed and unregistered on pause.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvarex.forchange.events.MainThreadBus;

public class PublicConnectFragment extends Fragment {

    /**
     * Static and package-visible; PublicSubmitTask posts to it.
     */
    static String uploadUrl = "https://www.partyportal.example/portal/index.php/upload/create";
    EditText nameInput;
    EditText mobileInput;
    EditText messageInput;
    TextView fileNameView;
    private ImageView imageView;
    /**
     * The same holder object is passed to both register and unregister, so the two calls always
     * match.
     */
    private Object eventListener = new FragmentHolder(this);
    private String filePath;
    private Bitmap selectedBitmap;


    //shows the alert dialog for choosing media

    final void showMediaChooser() {
        // The items array is passed to ChooseMediaDialogListener together with this fragment.
        final CharSequence[] items = {"Choose Photo","Choose Audio","Choose Video Clip","Cancel"};

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Media!");
        builder.setItems(items, new ChooseMediaDialogListener(this,items));
        builder.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate the layout
        View rootView = inflater.inflate(R.layout.publicconnect, container, false);


        //get the vies from the view

        Button btn_choose_file = (Button) rootView.findViewById(R.id.btn_choose_file);
        fileNameView = (TextView) rootView.findViewById(R.id.txtFilename);
        nameInput = (EditText) rootView.findViewById(R.id.edtname);
        mobileInput = (EditText) rootView.findViewById(R.id.edtmob);
        messageInput = (EditText) rootView.findViewById(R.id.editText);

        imageView = (ImageView) rootView.findViewById(R.id.showimage);

        btn_choose_file.setOnClickListener(new MediaChooserClickListener(this));
        Button btn_upload = (Button) rootView.findViewById(R.id.btn_upload);

        btn_upload.setOnClickListener(new PublicUploadClickListener(this));

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        try {


            // Request codes 110, 111 and 112 read the image, audio and video DATA columns of
            // MediaStore. Each branch runs whatever the resultCode is.
            if (requestCode == 110) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Get the cursor
                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();


                // The toast shows the resolved path itself.
                Toast.makeText(getActivity(), imgDecodableString, Toast.LENGTH_LONG).show();


                // Only the image branch keeps the path in filePath and shows a decoded preview.
                // The audio and video branches only update the file name text.
                filePath = imgDecodableString;
                fileNameView.setText(filePath);

                // Set the Image in ImageView after decoding the String
                selectedBitmap = BitmapFactory
                        .decodeFile(imgDecodableString);

                imageView.setImageBitmap(selectedBitmap);

            } else if (requestCode == 111) {

                Uri audio = data.getData();
                String[] audioColumn = {MediaStore.Audio.Media.DATA};

                Cursor cursor = getActivity().getContentResolver().query(audio,
                        audioColumn, null, null, null);

                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(audioColumn[0]);
                String audioDecodableString = cursor.getString(columnIndex);

                fileNameView.setText(audioDecodableString);

                cursor.close();

            } else if (requestCode == 112) {

                Uri video = data.getData();
                String[] videoColumn = {MediaStore.Video.Media.DATA};

                Cursor cursor = getActivity().getContentResolver().query(video,
                        videoColumn, null, null, null);

                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(videoColumn[0]);
                String videoDecodableString = cursor.getString(columnIndex);

                fileNameView.setText(videoDecodableString);

                cursor.close();

            }

        } catch (NullPointerException e) {
            // Only NullPointerException is caught, for example from a null data intent or a null
            // cursor, which leaves the previous file name in place. Other exceptions propagate.
            e.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so the holder is on the bus only while
        // the fragment is in the foreground.
        MainThreadBus.getInstance().register(eventListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        MainThreadBus.getInstance().unregister(eventListener);
    }

}
