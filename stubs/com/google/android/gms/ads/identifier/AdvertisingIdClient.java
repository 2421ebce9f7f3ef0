// Stand-in for the ads library's advertising-id client, as the in-tree AutoDisconnectThread uses it:
// the owner whose finish() ends its connection when the thread's timeout passes.
package com.google.android.gms.ads.identifier;

public abstract class AdvertisingIdClient {
    protected abstract void finish();
}
