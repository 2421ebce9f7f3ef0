/*
 * Serves the fragments and titles of a tabbed view pager. Page 0 gets a PartyConnectFragment and
 * every other index a PublicConnectFragment, while titles come from the array passed in.
 */
package app.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garvarex.forchange.PartyConnectFragment;
import com.garvarex.forchange.PublicConnectFragment;

public class TabsPagerAdapter  extends FragmentPagerAdapter{
	CharSequence[] titles;
	int pageCount;
	/**
	 * pageCount alone sets how many pages exist, so titles needs at least that many entries or
	 * getPageTitle throws.
	 */
	public TabsPagerAdapter(FragmentManager fm, CharSequence[] charSequence,int pageCount) {
		super(fm);
		this.titles = charSequence;
		this.pageCount = pageCount;
	}
	@Override
	public int getCount() {
		return this.pageCount;
	}
    @Override
    	
    public Fragment getItem(int index) {
    	if(index==0) 
    		return new PartyConnectFragment();
		return new PublicConnectFragment();
	}
    
    @Override
    public CharSequence getPageTitle(int position) {
        // Title for the tab at this position
    	return titles[position];
    }
	
}
