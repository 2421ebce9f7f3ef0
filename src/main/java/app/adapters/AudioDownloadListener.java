package app.adapters;

import android.view.View;

import data.model.AudioItem;

class AudioDownloadListener implements View.OnClickListener{
	final MediaActivity owner;
	final AudioItem audio; 

	AudioDownloadListener(MediaActivity owner,final AudioItem audio){
		this.owner = owner;
		this.audio = audio;
	}
	
	/**
	 * No separator is added between baseUrl and the file name, so baseUrl must supply it.
	 */
	public void onClick(View view) {
		owner.AudioDownloadTask(owner.baseUrl + audio.getFileName(), "Audio",audio.getId());
	}
}
