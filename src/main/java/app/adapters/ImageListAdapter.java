package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garvarex.forchange.R;

import java.util.List;

import data.model.ImageItem;

/**
 * Horizontal thumbnail list built from ImageItem entries.
 */
public class ImageListAdapter extends BaseAdapter {

	List items;
	Context context;
	private ImageView thumbnail;
	private LayoutInflater inflater;


	public ImageListAdapter(List items, Context context) {
		super();
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	
	public int getCount() {
		return items.size();
	}

	
	public Object getItem(int position) {
		return position;
	}

	
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		ThumbnailHolder holder;
		// The image URI is set only when a row is inflated, and recycled rows are returned
		// unchanged.
		if(convertView == null){
			holder = new ThumbnailHolder();
			ImageItem imageItem = (ImageItem) items.get(position);
			convertView = inflater.inflate(com.garvarex.forchange.R.layout.horizontal_item, parent, false);
			// A field rather than a local, so it always refers to the most recently inflated row.
			thumbnail = (ImageView) convertView.findViewById(R.id.imageview);
			thumbnail.setImageURI(imageItem.getImageUri());
			convertView.setTag(holder);


		}
		else{

			holder = (ThumbnailHolder) convertView.getTag();

		}
		return convertView;
	}

}
