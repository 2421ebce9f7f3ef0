/*
 * setViewPager rebuilds the strip from the pager's adapter, and onClick maps a tapped tab back to
 * its page by child index, so the tabs must remain the only children, in page order.
 */
package utilities;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

// Tab strip: one tab per page title of the pager's adapter; tapping a tab shows its page.
public class TabSlide extends LinearLayout implements View.OnClickListener {
    private boolean distributeEvenly;
    private ViewPager viewPager;

    public TabSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only tabs built afterwards are affected, so call this before setViewPager.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clearing first keeps old tabs from shifting the child indexes that onClick uses as page
        // numbers.
        removeAllViews();
        FragmentPagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            if (distributeEvenly) {
                // Width 0 with weight 1 splits the strip equally, e.g. three tabs on a 900-pixel
                // strip get 300 each.
                tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            tab.setOnClickListener(this);
            addView(tab);
        }
    }

    @Override
    public void onClick(View tab) {
        // Works because tab i was added as child i for page i.
        viewPager.setCurrentItem(indexOfChild(tab));
    }
}
