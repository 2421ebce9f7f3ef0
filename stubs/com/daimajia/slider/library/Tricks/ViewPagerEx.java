// Stand-in for the image slider's pager: only its page-change listener is used. The slides change
// without a drag, so SliderLayout reports only onPageSelected, the page now shown.
package com.daimajia.slider.library.Tricks;

public class ViewPagerEx {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
