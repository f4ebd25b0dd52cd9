// Stand-in for QMUI Android (com.qmuiteam.qmui): QMUIRelativeLayout, a RelativeLayout with rounded corners and a shadow.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QMUIRelativeLayout extends RelativeLayout {

    public QMUIRelativeLayout(Context context) {
        super(context);
    }

    public QMUIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        QMUIFrameLayout.setRadiusAndShadow(this, radius, shadowElevation, shadowAlpha);
    }
}
