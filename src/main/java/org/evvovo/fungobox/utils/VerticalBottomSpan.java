/*
 * Replacement span that redraws its text range at a fixed pixel size, shifted from the baseline by
 * a set offset; a positive offset moves the text down, since canvas y grows downward. getSize and
 * draw both build the same resized paint through getCustomTextPaint, so the measured width and the
 * drawn text agree.
 */
package org.evvovo.fungobox.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import timber.log.Timber;

public class VerticalBottomSpan extends ReplacementSpan {

    private float mOffset;

    private int fontSizePx;

    public VerticalBottomSpan(
            int fontSizePx,
            float offset) {
        this.fontSizePx = fontSizePx;
        mOffset = offset;
    }


    @Override
    public int getSize(
            Paint paint,
            CharSequence charSequence,
            int start,
            int end,
            Paint.FontMetricsInt fontMetricsInt) {
        // The span's width is the measured width of only its own characters at fontSizePx, cut to
        // an int, so 42.8 px becomes 42.
        charSequence = charSequence.subSequence(start, end);
        TextPaint textPaint = getCustomTextPaint(paint);
        float textWidth = textPaint.measureText(charSequence.toString());
        return (int) textWidth;
    }

    @Override
    public void draw(
            @NonNull Canvas canvas,
            CharSequence charSequence,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            @NonNull Paint paint) {

        charSequence = charSequence.subSequence(start, end);
        TextPaint textPaint = getCustomTextPaint(paint);
        textPaint.getFontMetricsInt();
        //使用自定义画笔在baseline基础上加偏移绘制(canvas.drawText的y坐标指的是baseline的坐标)
        canvas.drawText(charSequence.toString(), x, y+mOffset, textPaint);
        // Logs the span bounds and baseline on every draw call, which runs each time the text is
        // redrawn.
        Timber.i("..start.." + start + "....end...." + end + "....x....." + x + "...y..." + y + "...bottom..." + bottom + "...top.." + top);
    }


    /**
     * 获取自定义画笔
     *
     * @param paint 之前使用的画笔
     * @return 自定义画笔
     */
    private TextPaint getCustomTextPaint(Paint paint) {
        // Copies the incoming paint so color, typeface and other settings carry over and only the
        // size changes; the caller's paint is left untouched.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(fontSizePx);
        return textPaint;
    }
}
