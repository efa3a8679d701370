/*
 * Draws one bitmap through a private matrix and lets the user drag, scale and rotate it, reporting
 * delete, select and bring-to-front requests to an OperationListener. onSizeChanged sets the first
 * fit, and points maps the bitmap's corners and centre through the matrix for both onDraw and
 * onTouchEvent. A down touch picks the mode: delete, zoom, move or pass through. Move events then
 * change the matrix from the last touch position, and up or cancel ends the mode.
 */
package com.lorbemex.stitching.customize.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One picture over the free layout: fills its parent, moves, scales and turns with its own matrix.
 * In edit mode a frame, a delete handle (top left) and a scale/rotate handle (bottom right) are drawn.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    private static final int NONE = 0, MOVE = 1, ZOOM = 2;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius in pixels, 12 dp; a touch within twice this distance of a handle counts as
     * hitting it.
     */
    private final float radius;
    private Bitmap bitmap;
    private boolean inEdit;
    private OperationListener operationListener;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centred once the view first gets a size, shrunk to fit if larger.
        if (oldw == 0 && bitmap != null) {
            // The scale is capped at 1, so small pictures are never enlarged: a 2000x1000 bitmap
            // in a 1000x1000 view gets 0.5, becomes 1000x500 and is moved down 250 to sit centred.
            float s = Math.min(1f, Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()));
            matrix.setScale(s, s);
            matrix.postTranslate((w - bitmap.getWidth() * s) / 2, (h - bitmap.getHeight() * s) / 2);
        }
    }

    /** Corners in view coordinates: top left, top right, bottom right, bottom left, then the centre. */
    private float[] points() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = points();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 6);
            paint.setColor(Color.WHITE);
            // Steps over the four corner pairs; the modulo wraps the last side from the
            // bottom-left corner back to the top left.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setColor(Color.GREEN);
            canvas.drawCircle(p[4], p[5], radius, paint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= radius * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] p = points();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The listener is called without a null check, so it must be set before the
                // sticker can be touched. The delete handle is tested first, so it wins where the
                // two handles overlap.
                if (inEdit && near(x, y, p[0], p[1])) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(x, y, p[4], p[5])) {
                    mode = ZOOM;
                } else {
                    // Maps the touch back into bitmap coordinates, so the hit test stays a plain
                    // rectangle check even after rotation and scaling.
                    Matrix inverse = new Matrix();
                    matrix.invert(inverse);
                    float[] local = {x, y};
                    inverse.mapPoints(local);
                    if (local[0] < 0 || local[1] < 0 || local[0] > bitmap.getWidth() || local[1] > bitmap.getHeight()) {
                        // Outside the picture: let the stickers below have the touch.
                        return false;
                    }
                    // A touch on an unselected sticker selects it and brings it forward, then
                    // starts a drag in the same gesture.
                    if (!inEdit) {
                        operationListener.onEdit(this);
                        operationListener.onTop(this);
                    }
                    mode = MOVE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ZOOM) {
                    // The centre comes from points taken before this event's change, and both
                    // operations pivot on it, so the centre stays put while the corner handle
                    // follows the finger.
                    float cx = p[8], cy = p[9];
                    double before = Math.hypot(lastX - cx, lastY - cy);
                    // Skips the step when the last touch sat exactly on the centre, which would
                    // otherwise divide by zero.
                    if (before > 0) {
                        // Ratio of the distances from the centre: moving out from 100 px to 150 px
                        // gives 1.5. The change in angle, say from 0 to 90 degrees, becomes the
                        // rotation.
                        float s = (float) (Math.hypot(x - cx, y - cy) / before);
                        float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                        matrix.postScale(s, s, cx, cy);
                        matrix.postRotate(degrees, cx, cy);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
            default:
                break;
        }
        // Stored for every handled event, including down, so the first move measures from the
        // press point.
        lastX = x;
        lastY = y;
        return true;
    }
}
