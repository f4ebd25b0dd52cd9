// Stand-in for QMUI Android (com.qmuiteam.qmui): QMUIFrameLayout, a FrameLayout with rounded corners and a shadow.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class QMUIFrameLayout extends FrameLayout {

    public QMUIFrameLayout(Context context) {
        super(context);
    }

    /**
     * Radius, border and shadow attributes in the layout XML are not read here, unlike QMUI, whose
     * layouts take them from the layout file.
     */
    public QMUIFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        setRadiusAndShadow(this, radius, shadowElevation, shadowAlpha);
    }

    static void setRadiusAndShadow(View layout, final int radius, int shadowElevation, final float shadowAlpha) {
        layout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                outline.setAlpha(shadowAlpha);
            }
        });
        layout.setClipToOutline(radius > 0);
        layout.setElevation(shadowElevation);
    }
}
