/*
 * Fills a list view with rows showing an app's name, icon and package name, taken from three
 * parallel lists given at construction. getCount follows the names list. getView inflates a row
 * once, keeps its three views in an AppViewHolder stored as the row's tag, and refills them from
 * the same index of each list whenever the row is reused.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvarex.forchange.R;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter{
	ArrayList names = new ArrayList();
	ArrayList icons = new ArrayList();
	ArrayList packageNames = new ArrayList();

	Context context;
	LayoutInflater inflater;
	final WallAdapter owner;
	/**
	 * The lists are stored as passed, so later changes to them show up here; icons and package
	 * names must be at least as long as names, or drawing a row throws.
	 */
	public AppListAdapter(WallAdapter owner,Context c, ArrayList appNames, ArrayList appImages, ArrayList packageName) {
		super();
		this.owner = owner;
		this.names = appNames;
		this.icons = appImages;
		this.context = c;
		this.packageNames = packageName;
		inflater = LayoutInflater.from(context);
		
	}

	
	public int getCount() {
		return names.size();
	}
	

	public Object getItem(int position){
		return position;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AppViewHolder holder;       
		if(convertView==null){
			holder = new AppViewHolder();
			convertView = inflater.inflate(R.layout.app_layout, null);
			TextView appname = (TextView) convertView.findViewById(R.id.app_name);
			ImageView appicon = (ImageView) convertView.findViewById(R.id.ic_app);
			TextView packageName = (TextView) convertView.findViewById(R.id.package_name);
			holder.appName = appname;
			holder.appIcon = appicon;
			holder.packageName = packageName;
			convertView.setTag(holder);
		}
		else{
			holder = (AppViewHolder)convertView.getTag();
		}


		// The casts require names and package names to hold CharSequence values and icons to hold
		// Drawable values; anything else throws ClassCastException here.
		holder.appName.setText((CharSequence) names.get(position));
		holder.appIcon.setImageDrawable((Drawable) icons.get(position));
		holder.packageName.setText((CharSequence) packageNames.get(position));

		return convertView;
	}

}
