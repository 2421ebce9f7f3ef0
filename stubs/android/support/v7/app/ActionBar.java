// Stand-in for the support library's ActionBar, handing on to android.app.ActionBar.
package android.support.v7.app;

import android.view.View;

public class ActionBar {
    public static final int DISPLAY_SHOW_CUSTOM = android.app.ActionBar.DISPLAY_SHOW_CUSTOM;

    private final android.app.ActionBar bar;

    /**
     * Wraps even a null bar, where the support library returns null instead.
     */
    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public View getCustomView() {
        return bar.getCustomView();
    }

    public void setDisplayShowCustomEnabled(boolean show) {
        bar.setDisplayShowCustomEnabled(show);
    }

    public void setCustomView(int layout) {
        bar.setCustomView(layout);
    }

    public void setDisplayOptions(int options) {
        bar.setDisplayOptions(options);
    }

    public void hide() {
        bar.hide();
    }
}
