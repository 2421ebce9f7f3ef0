// Stand-in for the download library's retry policy (obfuscated name n).
package com.c.a;

public interface n {
    // Timeout of the first try, in milliseconds.
    int a();

    // How many times a failed connection is tried again.
    int b();

    // Each retry's timeout grows by this fraction of the previous one.
    float c();
}
