/*
 * On a tap, passes the audio post's file name, the label "Audio" and its post id to the owning
 * WallAdapter's share dialog.
 */
package app.adapters;

import android.view.View;

import data.model.AudioItem;

class AudioShareListener implements View.OnClickListener{
	final WallAdapter owner;
	final AudioItem audio; 

	AudioShareListener(WallAdapter owner,final AudioItem audio){
		this.owner = owner;
		this.audio = audio;
	}
	
	public void onClick(View view) {
		owner.showShareDialog(audio.getContent(), "Audio",audio.getPostId());
	}
}
