// Stand-in for QMUI Android (com.qmuiteam.qmui): QMUILinearLayout, a LinearLayout with rounded corners and a shadow.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class QMUILinearLayout extends LinearLayout {

    public QMUILinearLayout(Context context) {
        super(context);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        QMUIFrameLayout.setRadiusAndShadow(this, radius, shadowElevation, shadowAlpha);
    }
}
