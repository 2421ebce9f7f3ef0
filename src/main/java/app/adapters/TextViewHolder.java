/*
 * Holds the views of one text row in the WallAdapter's recycler list: the message, the time and
 * the share button. They are found once by layout id when the holder is built, so binding can
 * reuse them.
 */
package app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvarex.forchange.R;

class TextViewHolder extends RecyclerView.ViewHolder {
    final TextView timeView;
    final TextView messageView;
    ImageView shareButton;
    final WallAdapter owner;
    public TextViewHolder(WallAdapter owner,View view) {
        super(view);
        this.owner = owner;
        messageView = (TextView)view.findViewById(R.id.textView);
        timeView = (TextView)view.findViewById(R.id.text_time);
        shareButton = (ImageView)view.findViewById(R.id.ShareText);
        
        
    }
}
