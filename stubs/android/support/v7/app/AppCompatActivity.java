// Stand-in for the support library's AppCompatActivity, handing on to android.app.Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** The window must have no action bar of its own. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
