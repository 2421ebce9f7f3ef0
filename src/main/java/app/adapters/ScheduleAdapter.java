/*
 * Lists schedule entries as rows holding a message and a time, taken from the same index of two
 * parallel lists. getView inflates a row once, keeps its two text views in a ScheduleHolder tag,
 * and rebinds them on reuse. The row count follows the messages list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvarex.forchange.R;

import java.util.ArrayList;

public class ScheduleAdapter extends BaseAdapter{
	ArrayList messages = new ArrayList();
	ArrayList times = new ArrayList();

	Context context;
	LayoutInflater inflater;
	/**
	 * The parameters are the message list and the time list, in that order; times must be at least
	 * as long as messages.
	 */
	public ScheduleAdapter(Context c, ArrayList appNames, ArrayList appImages) {
		super();
		this.messages = appNames;
		this.times = appImages;
		this.context = c;
		inflater = LayoutInflater.from(context);
	}

	
	public int getCount() {
		return messages.size();
	}
	

	public Object getItem(int position){
		return position;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ScheduleHolder holder;
		if(convertView==null){
			holder = new ScheduleHolder();
			convertView = inflater.inflate(R.layout.schdule_list, null);
			TextView msg = (TextView) convertView.findViewById(R.id.tvMsg);
			TextView time = (TextView) convertView.findViewById(R.id.tvTime);
			holder.messageView = msg;
			holder.timeView = time;
			convertView.setTag(holder);
		}
		else{
			holder = (ScheduleHolder)convertView.getTag();
		}

		holder.messageView.setText((CharSequence) messages.get(position));
		// The time is shown after nine leading spaces. String concatenation accepts any object
		// here, whereas messages must hold CharSequence values for the cast above.
		holder.timeView.setText("         "+times.get(position));
		return convertView;
	}

}
