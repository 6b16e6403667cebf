/*
 * Draws a text view over a filled circle whose color comes from an XML attribute (white if absent)
 * and can be changed at runtime from a color resource.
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

public class CircularTextView extends AppCompatTextView {

    /**
     * Fill color as a packed ARGB int; it is 0 (transparent) when the view is built by the
     * one-argument constructor, which reads no attributes.
     */
    int backgroundColor;

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(attrs, defStyleAttr);
    }

    private void getAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircularTextView);
        setTypedArray(typedArray);
    }


    private void getAttrs(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircularTextView, defStyle, 0);
        setTypedArray(typedArray);
    }

    private void setTypedArray(TypedArray typedArray) {
        backgroundColor = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(backgroundColor);
            // Drawn before super.onDraw so the text sits on top. The circle is centered and its
            // radius is half the width, so a 40-pixel-wide view gets radius 20, and a view wider
            // than tall has the circle cut off at top and bottom.
            canvas.drawCircle(getWidth()/2, getHeight()/2, getWidth()/2, paint);

        super.onDraw(canvas);
    }

    public void setCircleColor(@ColorRes int resColor) {
        // Resolves the resource to a color value and calls invalidate so that the next onDraw uses
        // it.
        backgroundColor= getResources().getColor(resColor);
        invalidate();
    }

}
