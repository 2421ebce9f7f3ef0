// Stand-in for the support library's RecyclerView: a scrolling vertical list holding one bound row per adapter item.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private du adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setHasFixedSize(boolean fixedSize) {
    }

    public void setAdapter(du adapter) {
        this.adapter = adapter;
        adapter.view = this;
        bindRows();
    }

    /** Creates and binds one holder per item, replacing the rows shown before. */
    void bindRows() {
        rows.removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            ViewHolder holder = adapter.a(rows, adapter.a(i));
            adapter.a(holder, i);
            rows.addView(holder.itemView);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
