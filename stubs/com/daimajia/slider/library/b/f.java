// Stand-in for the image slider's slide-tap listener (obfuscated name b.f).
package com.daimajia.slider.library.b;

public interface f {
    void a(a_2 slide);
}
