// Stand-in for BGA progress bar's cn.bingoogolapple.progressbar.BGAProgressBar (library not served): a horizontal
// ProgressBar (max/progress as the platform's) drawn as a reached bar, the unreached rest and the percentage.
// XML attributes (app:): bga_pb_reachedColor, bga_pb_unReachedColor, bga_pb_reachedHeight, bga_pb_textColor,
// bga_pb_textSize, bga_pb_isHiddenText.
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

public class BGAProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int reachedColor, unReachedColor, textColor;
    private final float barHeight;
    private final boolean hiddenText;

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public BGAProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGAProgressBar);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        reachedColor = a.getColor(R.styleable.BGAProgressBar_bga_pb_reachedColor, Color.parseColor("#70A800"));
        unReachedColor = a.getColor(R.styleable.BGAProgressBar_bga_pb_unReachedColor, Color.parseColor("#CCCCCC"));
        barHeight = a.getDimension(R.styleable.BGAProgressBar_bga_pb_reachedHeight, 2 * dp);
        textColor = a.getColor(R.styleable.BGAProgressBar_bga_pb_textColor, reachedColor);
        paint.setTextSize(a.getDimension(R.styleable.BGAProgressBar_bga_pb_textSize, 10 * dp));
        hiddenText = a.getBoolean(R.styleable.BGAProgressBar_bga_pb_isHiddenText, false);
        a.recycle();
        setIndeterminate(false);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int content = (int) Math.ceil(Math.max(barHeight, hiddenText ? 0 : paint.descent() - paint.ascent()));
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(content + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Only the horizontal bar is drawn and no bga_pb_mode attribute is read, unlike the
        // library, whose mode attribute also selects circle, comet and wave drawing.
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        String text = (getMax() > 0 ? getProgress() * 100 / getMax() : 0) + "%";
        float textWidth = hiddenText ? 0 : paint.measureText(text);
        float gap = hiddenText ? 0 : barHeight * 2;
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * (getMax() > 0 ? (float) getProgress() / getMax() : 0);
        paint.setStrokeWidth(barHeight);
        paint.setColor(reachedColor);
        if (reachedEnd > left) canvas.drawLine(left, centerY, reachedEnd, centerY, paint);
        paint.setColor(unReachedColor);
        float unReachedStart = reachedEnd + textWidth + 2 * gap;
        if (unReachedStart < right) canvas.drawLine(unReachedStart, centerY, right, centerY, paint);
        if (!hiddenText) {
            paint.setColor(textColor);
            canvas.drawText(text, reachedEnd + gap, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
