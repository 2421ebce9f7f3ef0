/*
 * A plain View that, on construction, sizes two rectangles from PartyConnectFragment.pendingCount
 * and pendingIndex and decodes the ic_no_internet drawable into a bitmap.
 */
package com.garvarex.forchange;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

//this view is to show when there is no internet

class NoInternetView extends View {

    /**
     * Static, like noInternetImage, so each new instance replaces the rectangle and bitmap shared
     * by all instances.
     */
    private static Rect screenRect = null;

    private Rect drawRect = null;

    private static Bitmap noInternetImage;

    private int startX = 0;
    private int startY = 0;
    private float offsetX = 0;
    private float offsetY = 0;
    private float scaleX = 0;
    private float scaleY = 0;

    public NoInternetView(Context context) {
        super(context);
        screenRect = new Rect(0, 0, PartyConnectFragment.pendingCount,
                PartyConnectFragment.pendingIndex);
        drawRect = new Rect(0, 0,
                PartyConnectFragment.pendingCount,
                PartyConnectFragment.pendingIndex);
        
        noInternetImage = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_no_internet);
    }
}
