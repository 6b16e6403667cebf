/*
 * Draws a text view with a circular outline behind its text. The outline's stroke width and color
 * come from XML attributes at inflation and can be changed later through the setters. Each setter
 * calls invalidate, so onDraw repaints with the new values. A color can also be picked by cycling
 * through five color resources by position.
 */
package com.melrorio.nameq.objects;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.melrorio.nameq.R;

public class CircularOutLineTextView extends AppCompatTextView {

    /**
     * Stroke width in pixels; it is also subtracted from the radius, so the stroke stays inside
     * the view.
     */
    float width;
    float radius = 18f;

    int lineColor;

    /**
     * Palette for setLineColorByPosition, walked in order and wrapping after the fifth entry.
     */
    private final int[] colors = {
            R.color.varPos0,
            R.color.varPos1,
            R.color.varPos2,
            R.color.varPos3,
            R.color.varPos4
    };

    /**
     * Without attributes, width and lineColor stay 0 until a setter runs: a stroke width of 0
     * draws a hairline, and color 0 is fully transparent.
     */
    public CircularOutLineTextView(Context context) {
        super(context);
    }

    public CircularOutLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(attrs);
    }

    public CircularOutLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(attrs, defStyleAttr);
    }

    private void getAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircularOutLineTextView);
        setTypedArray(typedArray);
    }


    private void getAttrs(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircularOutLineTextView, defStyle, 0);
        setTypedArray(typedArray);
    }

    private void setTypedArray(TypedArray typedArray) {
        // Attribute index 1 is the stroke width (default 1) and index 0 is the line color (default
        // red), in the order of `R.styleable.CircularOutLineTextView`.
        width = typedArray.getFloat(1, 1f);
        lineColor = typedArray.getColor(0, Color.RED);
        // Recycle after the last read; the typed array must not be used after this.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setColor(lineColor);
            // The circle is drawn before super.onDraw, so the text paints over it. The radius uses
            // the width only: for a 100-pixel-wide view with stroke 4, the center x is 50 and the
            // radius 46, which puts the stroke's outer edge at 48.
            canvas.drawCircle(getWidth()/2, getHeight()/2, getWidth()/2 - width, paint);

        super.onDraw(canvas);
    }

    public void setLineColor(@ColorRes int resColor) {
        lineColor = getResources().getColor(resColor);
        invalidate();
    }

    /**
     * position picks a color modulo 5, so 7 gives varPos2. position must be zero or more, because
     * Java's remainder keeps the sign and would give a negative index.
     */
    public void setLineColorByPosition(int position) {
        int colorRes = colors[position % colors.length];
        lineColor = getResources().getColor(colorRes);
        invalidate();
    }

    public void setLineWidth(float width) {
        this.width = width;
        invalidate();
    }

}
