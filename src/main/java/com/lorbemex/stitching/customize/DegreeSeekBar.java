/*
 * Draws one tick per degree between the bounds, shifted so that the current value sits under a
 * fixed centre mark, and turns horizontal drags into whole-degree steps. Touch movement builds up
 * in offset and is cut into steps of gap pixels. The clamped result is redrawn, and it is reported
 * to the listener only when it actually changes.
 */
package com.lorbemex.stitching.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler of degrees. Dragging it moves the value under the centre mark, which is passed
 * to the scrolling listener.
 */
public class DegreeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distance between two one-degree ticks, in pixels.
     */
    private final float gap;
    private int minDegrees = -45;
    private int maxDegrees = 45;
    private int degrees;
    private float lastX;
    /**
     * Drag distance not yet turned into whole degrees.
     */
    private float offset;
    private ScrollingListener listener;

    public interface ScrollingListener {
        void onScroll(int degrees);
    }

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Sizes scale with screen density, so the ruler keeps the same physical spacing; at density 2
     * the gap is 12 px and the text 24 px.
     */
    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 6 * density;
        paint.setStrokeWidth(density);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Re-applies the clamp so that the current value is pulled inside the new range; no listener
     * call is made.
     */
    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        setCurrentDegrees(degrees);
    }

    public void setCurrentDegrees(int degrees) {
        this.degrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging to the left brings higher degrees under the centre mark.
            offset += lastX - event.getX();
            lastX = event.getX();
            // The cast truncates toward zero and the remainder stays in offset: with a gap of 12,
            // a 30 px drag to the left gives 2 steps and leaves 6, and 30 px to the right gives -2
            // and leaves -6.
            int steps = (int) (offset / gap);
            offset -= steps * gap;
            int old = degrees;
            setCurrentDegrees(degrees + steps);
            // At a range end the clamp keeps the value the same, so no call is made even though
            // the drag was consumed.
            if (degrees != old && listener != null) {
                listener.onScroll(degrees);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float height = getHeight();
        paint.setColor(Color.GRAY);
        canvas.drawText(degrees + "°", center, paint.getTextSize(), paint);
        for (int d = minDegrees; d <= maxDegrees; d++) {
            // Ticks are placed relative to the current value: at value 5, tick 5 lands on the
            // centre and tick 0 lands five gaps to its left.
            float x = center + (d - degrees) * gap;
            canvas.drawLine(x, height * (d % 10 == 0 ? 0.5f : 0.7f), x, height, paint);
        }
        paint.setColor(0xff1975fe);
        canvas.drawRect(center - gap / 4, height * 0.4f, center + gap / 4, height, paint);
    }
}
