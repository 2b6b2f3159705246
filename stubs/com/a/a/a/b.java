// Stand-in for an obfuscated page transformer whose library can't be told: see README.md.
package com.a.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Fades a banner page out as it slides off and in as it slides on. */
public class b implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
