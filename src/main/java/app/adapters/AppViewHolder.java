/*
 * Caches the three views of one app row so recycled rows skip findViewById.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class AppViewHolder {
	public TextView appName;
	public ImageView appIcon;
	public TextView packageName;
}
