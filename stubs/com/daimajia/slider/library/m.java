// Stand-in for the image slider's page transformers (obfuscated name m). Default: the next slide
// simply replaces the current one.
package com.daimajia.slider.library;

public enum m {
    Default
}
