// Stand-in for the download library's request priority (obfuscated name e).
package com.c.a;

public enum e {
    HIGH
}
