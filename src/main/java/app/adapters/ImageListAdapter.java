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
		// A row is inflated once and recycled after; either way it shows this position's image.
		if(convertView == null){
			holder = new ThumbnailHolder();
			convertView = inflater.inflate(com.garvarex.forchange.R.layout.horizontal_item, parent, false);
			convertView.setTag(holder);


		}
		else{

			holder = (ThumbnailHolder) convertView.getTag();

		}
		ImageItem imageItem = (ImageItem) items.get(position);
		// A field rather than a local, so it always refers to the most recently shown row.
		thumbnail = (ImageView) convertView.findViewById(R.id.imageview);
		thumbnail.setImageURI(imageItem.getImageUri());
		return convertView;
	}

}
