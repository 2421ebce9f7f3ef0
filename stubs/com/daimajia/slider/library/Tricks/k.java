// Stand-in for the image slider's page-change listener (obfuscated name Tricks.k). The slides change
// without a drag, so SliderLayout reports only a(int), the page now shown.
package com.daimajia.slider.library.Tricks;

public interface k {
    void a(int position);

    void b(int state);

    void a(int position, float offset, int offsetPixels);
}
