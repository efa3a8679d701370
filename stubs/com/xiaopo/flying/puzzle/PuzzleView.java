// Stands in for the puzzle library's PuzzleView.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private final List<Piece> pieces = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private PuzzleLayout layout;
    private Piece handling;
    private float padding;
    private float radian;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xff1975fe);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            pieces.add(new Piece(bitmap));
        }
        invalidate();
    }

    public void replace(Bitmap bitmap) {
        if (handling != null) {
            handling.bitmap = bitmap;
            invalidate();
        }
    }

    public void rotate(float degrees) {
        if (handling != null) {
            handling.degrees += degrees;
            invalidate();
        }
    }

    public void flipHorizontally() {
        if (handling != null) {
            handling.scaleX = -handling.scaleX;
            invalidate();
        }
    }

    public void flipVertically() {
        if (handling != null) {
            handling.scaleY = -handling.scaleY;
            invalidate();
        }
    }

    public void setPiecePadding(float padding) {
        this.padding = padding;
        invalidate();
    }

    public void setPieceRadian(float radian) {
        this.radian = radian;
        invalidate();
    }

    /**
     * Drops the selection, so its highlight is not drawn into a saved picture.
     */
    public void clearHandling() {
        handling = null;
        invalidate();
    }

    private int count() {
        return layout == null ? 0 : Math.min(pieces.size(), layout.rects.size());
    }

    private RectF areaOf(int index) {
        RectF rect = layout.rects.get(index);
        float half = padding / 2, width = getWidth() - padding, height = getHeight() - padding;
        RectF area = new RectF(half + rect.left * width, half + rect.top * height,
                half + rect.right * width, half + rect.bottom * height);
        area.inset(half, half);
        return area;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap selects a piece here, where the library's PuzzleView also drags, zooms and
        // swaps pieces and moves the dividing lines.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handling = null;
            for (int i = 0; i < count(); i++) {
                if (areaOf(i).contains(event.getX(), event.getY())) {
                    handling = pieces.get(i);
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < count(); i++) {
            Piece piece = pieces.get(i);
            RectF area = areaOf(i);
            if (piece.bitmap != null) {
                canvas.save();
                Path path = new Path();
                path.addRoundRect(area, radian, radian, Path.Direction.CW);
                canvas.clipPath(path);
                canvas.translate(area.centerX(), area.centerY());
                canvas.rotate(piece.degrees);
                canvas.scale(piece.scaleX, piece.scaleY);
                // Centre-crop the bitmap over the area as seen from the rotated piece.
                double radians = Math.toRadians(piece.degrees);
                float cos = (float) Math.abs(Math.cos(radians)), sin = (float) Math.abs(Math.sin(radians));
                float scale = Math.max((area.width() * cos + area.height() * sin) / piece.bitmap.getWidth(),
                        (area.width() * sin + area.height() * cos) / piece.bitmap.getHeight());
                float halfWidth = piece.bitmap.getWidth() * scale / 2, halfHeight = piece.bitmap.getHeight() * scale / 2;
                canvas.drawBitmap(piece.bitmap, null, new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight), paint);
                canvas.restore();
            }
            if (piece == handling) {
                canvas.drawRect(area, paint);
            }
        }
    }

    private static class Piece {
        Bitmap bitmap;
        float degrees;
        float scaleX = 1;
        float scaleY = 1;

        Piece(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
