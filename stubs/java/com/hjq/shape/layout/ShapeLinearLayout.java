// Stand-in for ShapeView's com.hjq.shape.layout.ShapeLinearLayout (library not served): a LinearLayout whose background is
// drawn from the shape_* attributes.
// XML attributes (app:): shape_type (rectangle|oval), shape_radius, shape_solidColor, shape_solidPressedColor,
// shape_solidFocusedColor, shape_solidSelectedColor, shape_strokeColor, shape_strokeFocusedColor,
// shape_strokeSelectedColor, shape_strokeWidth. Without any of them android:background stays as given.
package com.hjq.shape.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.hjq.shape.drawable.ShapeDrawable;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = ShapeDrawable.create(context, attrs);
        if (background != null) setBackground(background);
    }
}
