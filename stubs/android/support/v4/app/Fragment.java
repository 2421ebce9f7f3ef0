// Stand-in for the support library's Fragment, handing on to android.app.Fragment; the obfuscated members
// a(inflater, container, state), a(req, res, data), h() and k() are called from the platform's callbacks.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** getActivity */
    public final Activity b() {
        return getActivity();
    }

    /** startActivity */
    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        h();
    }

    /** onResume */
    public void h() {
    }

    @Override
    public void onPause() {
        k();
        super.onPause();
    }

    /** onPause */
    public void k() {
    }
}
