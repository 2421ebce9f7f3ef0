// Stand-in for the download library's default retry policy (obfuscated name a_2).
package com.c.a;

public class a_2 implements n {
    private final int timeoutMs;
    private final int retries;
    private final float backoff;

    public a_2(int timeoutMs, int retries, float backoff) {
        this.timeoutMs = timeoutMs;
        this.retries = retries;
        this.backoff = backoff;
    }

    public int a() {
        return timeoutMs;
    }

    public int b() {
        return retries;
    }

    public float c() {
        return backoff;
    }
}
