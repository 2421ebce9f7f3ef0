package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

import data.model.AudioItem;

/**
 * Opens an already downloaded audio file in the PMK folder on external storage, using an app
 * chooser.
 */
class AudioOpenListener implements View.OnClickListener{
	AudioOpenListener(WallAdapter owner,final AudioItem audio){
		this.owner = owner;
		this.audio = audio;
	}
	final WallAdapter owner;
	final AudioItem audio;
	public void onClick(View view) {
		String filename = audio.getContent();
		// The file name is appended unchanged, so it must match the name the file was saved under.
		String path = Environment.getExternalStorageDirectory() + "/PMK/" + filename;
		Intent fileIntent = new Intent(Intent.ACTION_VIEW);
		fileIntent.setDataAndType(Uri.fromFile(new File(path)), "audio/*");
		owner.context.startActivity(Intent.createChooser(fileIntent,  null));
		
	}
}
