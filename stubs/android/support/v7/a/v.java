// Stand-in for the support library's AppCompatActivity (obfuscated name v), handing on to android.app.Activity.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class v extends Activity {

    /** The action bar (getSupportActionBar). */
    public a g() {
        return new a(getActionBar());
    }

    /** The fragment manager (getSupportFragmentManager). */
    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }

    /** Uses the toolbar as action bar (setSupportActionBar); the window must have no action bar of its own. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
