// Stand-in for the support library's ActionBar (obfuscated name a), handing on to android.app.ActionBar.
package android.support.v7.a;

import android.app.ActionBar;
import android.view.View;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** getCustomView */
    public View a() {
        return bar.getCustomView();
    }

    /** setDisplayShowCustomEnabled */
    public void a(boolean show) {
        bar.setDisplayShowCustomEnabled(show);
    }

    /** setCustomView from a layout id */
    public void a(int layout) {
        bar.setCustomView(layout);
    }

    /** setDisplayOptions */
    public void b(int options) {
        bar.setDisplayOptions(options);
    }

    /** hide */
    public void c() {
        bar.hide();
    }
}
