// Stand-in for AutoScrollViewPager (com.github.demono): a ViewPager that can turn its pages by itself; the app uses
// it only as a ViewPager and never starts the scrolling, so that is all it is here.
package com.github.demono;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {
    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
