/*
 * Shows a list of YouTube video entries, each row holding a title and a thumbnail. A new row
 * starts its thumbnail view's initialization and stores the video id in the view's tag. When
 * onInitializationSuccess fires, the loader is saved in playerMap under that view and told to load
 * the tagged id. A recycled row looks up its thumbnail in playerMap: if a loader is there it
 * switches video directly, and if not it overwrites the tag so the pending initialization picks up
 * the latest id.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.garvarex.forchange.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import data.video.VideoEntry;

public class LiveListAdapter extends BaseAdapter implements YouTubeThumbnailView.OnInitializedListener
{
	private List items = new ArrayList();
	/**
	 * Maps each thumbnail view to its loader once initialization succeeds; views still
	 * initializing or whose initialization failed have no entry.
	 */
	private Map playerMap ;
	private Context context;
	public LiveListAdapter(Context context, List items)
	{
		this.context = context;
		this.items = items;
		this.playerMap = new HashMap();
	}    
	

	public View getView(int position,View convertView, ViewGroup parent ) {
		
		VideoEntry entry = (VideoEntry) items.get(position);
		View view;
		
		if (convertView != null) {
			
			view = convertView;
			LiveItemHolder holder = (LiveItemHolder) view.getTag();
			YouTubeThumbnailLoader loader = (YouTubeThumbnailLoader) playerMap.get(holder.thumbnail);
			// A null entry leaves the recycled row showing its previous title and thumbnail.
			if (entry != null) {
				holder.titleView.setText(entry.title);
				if (loader == null) {
					// Loader is not initialized yet.
					holder.thumbnail.setTag(entry.videoId);
				} else {
					loader.setVideo(entry.videoId);
				}
			}
		} else { 
			
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(com.garvarex.forchange.R.layout.live_row_layout, parent, false);
			LiveItemHolder holder = new LiveItemHolder();
			holder.titleView =  (TextView) view.findViewById(R.id.textView_title);
			holder.titleView.setText(entry.title);

			holder.thumbnail = (YouTubeThumbnailView) view.findViewById(R.id.imageView_thumbnail);
			holder.thumbnail.setTag(entry.videoId);
			// Initialization runs asynchronously; the result comes back to this adapter through
			// the two callbacks below, using a key read from string resources.
			holder.thumbnail.initialize(context.getString(R.string.DEVELOPER_KEY), this);
			view.setTag(holder);

		}

		return view;

	}

	
	public int getCount() {
		  return items.size();
	}

	
	public Object getItem(int position) {
		return items.get(position);
	}

	
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public void onInitializationSuccess(YouTubeThumbnailView youtubeTN, YouTubeThumbnailLoader loader) {
		
		playerMap.put(youtubeTN, loader);
		// Reads the tag rather than an entry, because the row may have been rebound to another
		// video while initialization was pending.
		loader.setVideo((String) youtubeTN.getTag());
		
	}
	
	@Override
	public void onInitializationFailure(YouTubeThumbnailView youtubeTN, YouTubeInitializationResult error) {
		
		String errorMessage = error.toString();
		// Failure only shows a toast and stores no loader, so later rebinds of that row only
		// update its tag.
		Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
		
	}
	
	
	

}
