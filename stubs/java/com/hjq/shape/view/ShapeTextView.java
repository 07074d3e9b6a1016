// Stand-in for ShapeView's com.hjq.shape.view.ShapeTextView (library not served): an AppCompatTextView whose background is
// drawn from the shape_* attributes.
// XML attributes (app:): shape_type (rectangle|oval), shape_radius, shape_solidColor, shape_solidPressedColor,
// shape_solidFocusedColor, shape_solidSelectedColor, shape_strokeColor, shape_strokeFocusedColor,
// shape_strokeSelectedColor, shape_strokeWidth. Without any of them android:background stays as given.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.hjq.shape.drawable.ShapeDrawable;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = ShapeDrawable.create(context, attrs);
        if (background != null) setBackground(background);
    }
}
