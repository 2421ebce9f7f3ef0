/*
 * Supplies the tiles of a grid view from parallel arrays of labels and drawable ids, one tile per
 * label. getView builds each tile and fills its text and image. For position 3 it starts a
 * half-second ValueAnimator whose ColorFadeListener tints that tile's image as it runs. Every tile
 * gets match-parent layout parameters before it is returned.
 */
package app.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvarex.forchange.R;

public class ImageGridAdapter extends BaseAdapter{

	/**
	 * Being static, the inflater is shared by all instances and replaced by whichever adapter was
	 * constructed last.
	 */
	private static LayoutInflater inflater = null; 
	String[] labels;
	/**
	 * Must be at least as long as labels, since getCount follows labels and getView indexes both
	 * arrays with the same position.
	 */
	int[] resources;
	
	public ImageGridAdapter(Context context, String[] labels, int[] resources){
		this.labels = labels;
		this.resources = resources;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getCount() {
		return labels.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		
		// A new tile is built on every call even when convertView is given, so the fade at
		// position 3 starts over each time that tile is drawn.
		ImageGridHolder holder = new ImageGridHolder(this);
		View rowview = inflater.inflate(R.layout.grid_items, null);
		holder.textView = (TextView)rowview.findViewById(R.id.textView1);
		holder.imageView = (ImageView) rowview.findViewById(R.id.imageView1);
		
		holder.textView.setText(labels[position]);
		holder.imageView.setImageResource(resources[position]);
		
		// The fourth tile fades its tint from white to yellow
		if(position == 3){
			float[] startHSV = new float[3];
			float[] endHSV = new float[3];
			final float[] hsv = new float[3];
			Color.colorToHSV(Color.parseColor("#FFFFFFFF"), startHSV);
			Color.colorToHSV(Color.parseColor("#ffcc4e"), endHSV);
			ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
			animator.setDuration(500);
			animator.addUpdateListener(new ColorFadeListener(this, hsv, startHSV, endHSV, holder));
			animator.start();
		}
		
		// AbsListView.LayoutParams is the type a grid's children take; the LinearLayout parameters
		// only supply the match-parent width and height.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		rowview.setLayoutParams(new AbsListView.LayoutParams(params));
		return rowview;
	}
	

}
