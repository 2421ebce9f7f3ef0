/*
 * Wraps a reference to the fragment; the fragment registers this object on the main-thread event
 * bus in place of itself.
 */
package com.garvarex.forchange;

class FragmentRef {
    final PartyConnectFragment fragment;
	
	FragmentRef(PartyConnectFragment fragment){
		this.fragment = fragment;
		
	}
}
