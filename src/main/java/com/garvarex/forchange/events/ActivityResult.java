/*
 * An event value that bundles a request code, a result code and a result Intent, filled once by
 * the constructor.
 */
package com.garvarex.forchange.events;

import android.content.Intent;

public class ActivityResult {
    private int requestCode;
    private int resultCode;
    private Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
