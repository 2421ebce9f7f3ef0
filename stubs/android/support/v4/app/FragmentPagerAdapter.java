// Stand-in for the support library's FragmentPagerAdapter: pages are fragments added
// through the fragment manager.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    /** Adds the page's fragment into the container, which must be in the activity's views. */
    public void instantiateItem(ViewGroup container, int position) {
        fragmentManager.manager.beginTransaction().add(container.getId(), getItem(position)).commit();
    }
}
