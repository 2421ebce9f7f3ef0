/*
 * Keeps a live-list row's thumbnail and title views so recycled rows skip lookup.
 */
package app.adapters;

import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailView;

class LiveItemHolder 
{
	YouTubeThumbnailView thumbnail;
	TextView titleView;
	
}
