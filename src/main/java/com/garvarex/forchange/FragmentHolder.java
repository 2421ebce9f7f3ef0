package com.garvarex.forchange;

//object registered on the event bus for the fragment

class FragmentHolder {

    // Fields
   final PublicConnectFragment fragment;
    // Constructors
    FragmentHolder(PublicConnectFragment publicConnectFragment) {
        fragment = publicConnectFragment;
    }

    }
