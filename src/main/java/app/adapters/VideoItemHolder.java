/*
 * Keeps a video-list row's thumbnail and title views so recycled rows skip lookup.
 */
package app.adapters;

import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailView;

class VideoItemHolder {
	YouTubeThumbnailView thumbnail;
	TextView titleView;

}
