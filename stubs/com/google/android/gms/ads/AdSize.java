// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: see README.md.
package com.google.android.gms.ads;

/** A banner size; -1 is the full width and -2 a height that fits the screen. */
public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
