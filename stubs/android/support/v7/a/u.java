// Stand-in for the support library's AlertDialog.Builder (obfuscated name u), handing on to android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

public class u {
    private final AlertDialog.Builder builder;

    public u(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** setTitle */
    public u a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** setMessage */
    public u b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** setIcon */
    public u a(int icon) {
        builder.setIcon(icon);
        return this;
    }

    /** setCancelable */
    public u a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /** setPositiveButton by string id */
    public u a(int text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton by string id */
    public u b(int text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** setPositiveButton */
    public u a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton */
    public u b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** setItems */
    public u a(CharSequence[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    /** setAdapter */
    public u a(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        builder.setAdapter(adapter, listener);
        return this;
    }

    /** create */
    public AlertDialog b() {
        return builder.create();
    }

    /** show */
    public AlertDialog c() {
        return builder.show();
    }
}
