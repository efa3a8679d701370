/*
 * Draws views into white-backed ARGB bitmaps and writes bitmaps to a file as JPEG. Plain views and
 * the puzzle view are drawn as they stand on screen. A RecyclerView is rebuilt item by item, so
 * the whole list is captured, stacked down or across. Each getter returns null when there is
 * nothing of size to draw, and callers then pass a non-null result to saveBitmapToSDCard.
 */
package com.lorbemex.stitching.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.stitching.ui.adapter.RecyclerViewAdapter;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageSaveUtils {

    public static Bitmap getBitmapFromView(View view) {
        return getBitmapFromView(view, Color.WHITE);
    }

    /**
     * The view is drawn over the given background colour. Returns null for a view not laid out.
     */
    public static Bitmap getBitmapFromView(View view, int color) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 view needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled first so transparent areas come out in the colour, since JPEG has no alpha.
        canvas.drawColor(color);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap getBitmapFromNineView(View view) {
        return getBitmapFromView(view);
    }

    public static Bitmap getPuzzleViewToBitmap(PuzzleView puzzleView) {
        return getBitmapFromView(puzzleView);
    }

    public static Bitmap getVerticalRecyclerView(RecyclerView recyclerView) {
        return getRecyclerViewBitmap(recyclerView, true);
    }

    public static Bitmap getHorizontalRecyclerView(RecyclerView recyclerView) {
        return getRecyclerViewBitmap(recyclerView, false);
    }

    /**
     * Every item is bound again (blocking, so not on the main thread) and laid out at the list's
     * width (vertical) or height (horizontal), so items off screen are drawn as well. Returns null
     * for an empty list.
     */
    private static Bitmap getRecyclerViewBitmap(RecyclerView recyclerView, boolean vertical) {
        // The adapter must be a RecyclerViewAdapter or this cast throws, because onBindViewSync
        // comes from that type.
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return null;
        }
        // The growing side is measured without a limit, so each item takes its natural size.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The fixed side comes from the list's laid-out size. The other side starts at 0 and grows
        // by each item's measured size.
        int width = vertical ? recyclerView.getWidth() : 0;
        int height = vertical ? 0 : recyclerView.getHeight();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // New holders are made instead of reusing the ones on screen, so the shown list is
            // left as it is.
            RecyclerViewAdapter.VH holder = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewSync(holder, i);
            View item = holder.itemView;
            if (vertical) {
                item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), unspecified);
                height += item.getMeasuredHeight();
            } else {
                item.measure(unspecified, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                width += item.getMeasuredWidth();
            }
            // Every item is laid out at the origin, and the canvas translation below does the
            // stacking.
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
            views.add(item);
        }
        // A list not yet laid out has width or height 0 and yields null here.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View item : views) {
            item.draw(canvas);
            // Items 300 and 500 high give an 800-high bitmap. After the first item is drawn the
            // canvas moves down 300, so the second starts there.
            canvas.translate(vertical ? 0 : item.getWidth(), vertical ? item.getHeight() : 0);
        }
        return bitmap;
    }

    public static void saveBitmapToSDCard(Bitmap bitmap, String path) {
        // The stream is closed even when compress fails. The format is always JPEG at quality 100,
        // whatever extension the path has.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // A failure is only printed, and the caller gets no sign of it.
            e.printStackTrace();
        }
    }
}
