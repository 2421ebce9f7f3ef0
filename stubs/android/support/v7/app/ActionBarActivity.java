// Stand-in for the support library's ActionBarActivity: the same members as AppCompatActivity.
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
