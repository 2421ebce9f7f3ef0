/*
 * Caches a schedule row's message and time views so recycled rows skip lookup.
 */
package app.adapters;

import android.widget.TextView;

public class ScheduleHolder {
	public TextView messageView;
	public TextView timeView;
	
	
}
