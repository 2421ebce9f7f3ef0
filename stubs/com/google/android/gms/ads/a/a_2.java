// Stand-in for the ads library's advertising-id client (obfuscated name a_2), as the in-tree c_2
// thread uses it: the owner whose b() ends its connection when c_2's timeout passes.
package com.google.android.gms.ads.a;

public abstract class a_2 {
    protected abstract void b();
}
