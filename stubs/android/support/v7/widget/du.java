// Stand-in for the support library's RecyclerView.Adapter (obfuscated name du).
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class du {
    RecyclerView view;

    /** getItemCount */
    public abstract int a();

    /** getItemViewType */
    public int a(int position) {
        return 0;
    }

    /** onCreateViewHolder */
    public abstract RecyclerView.ViewHolder a(ViewGroup parent, int viewType);

    /** onBindViewHolder */
    public abstract void a(RecyclerView.ViewHolder holder, int position);

    /** notifyDataSetChanged: the list it is set on re-binds its rows. */
    public final void c() {
        if (view != null) {
            view.bindRows();
        }
    }
}
