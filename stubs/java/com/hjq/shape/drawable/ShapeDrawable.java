// Stand-in for ShapeView's com.hjq.shape.drawable.ShapeDrawable (library not served): a GradientDrawable
// for one state, and the state list that the shape views build from their shape_* attributes.
package com.hjq.shape.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import com.hjq.shape.R;

public class ShapeDrawable extends GradientDrawable {

    public ShapeDrawable(int shape, float radius, int solidColor, int strokeWidth, int strokeColor) {
        setShape(shape == 1 ? OVAL : RECTANGLE);
        setCornerRadius(radius);
        setColor(solidColor);
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor);
    }

    /** The background of a shape view from its shape_* attributes; null when none is given. */
    public static Drawable create(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        try {
            if (a.getIndexCount() == 0) return null;
            // Only the shape type, one corner radius, the stroke width and the solid and stroke
            // colours for the pressed, focused and selected states are read. ShapeView's other
            // attributes, such as gradients, shadows and disabled-state colours, draw nothing in
            // this stub.
            int shape = a.getInt(R.styleable.ShapeView_shape_type, 0);
            float radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0);
            int width = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
            int solid = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
            int stroke = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
            int focusedSolid = a.getColor(R.styleable.ShapeView_shape_solidFocusedColor, solid);
            int focusedStroke = a.getColor(R.styleable.ShapeView_shape_strokeFocusedColor, stroke);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, new ShapeDrawable(shape, radius,
                    a.getColor(R.styleable.ShapeView_shape_solidPressedColor, focusedSolid), width, focusedStroke));
            states.addState(new int[]{android.R.attr.state_focused},
                    new ShapeDrawable(shape, radius, focusedSolid, width, focusedStroke));
            states.addState(new int[]{android.R.attr.state_selected}, new ShapeDrawable(shape, radius,
                    a.getColor(R.styleable.ShapeView_shape_solidSelectedColor, solid), width,
                    a.getColor(R.styleable.ShapeView_shape_strokeSelectedColor, stroke)));
            states.addState(new int[0], new ShapeDrawable(shape, radius, solid, width, stroke));
            return states;
        } finally {
            a.recycle();
        }
    }
}
