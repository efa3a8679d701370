// Stands in for the puzzle library's PuzzleLayout and its layouts for a number of pieces.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayout {
    private final String name;
    final List<RectF> rects = new ArrayList<>();

    private PuzzleLayout(String name, int columns, int rows, int count) {
        this.name = name;
        for (int i = 0; i < count; i++) {
            int row = i / columns, column = i % columns;
            // The last row may hold fewer pieces; they share its whole width.
            int inRow = Math.min(columns, count - row * columns);
            rects.add(new RectF((float) column / inRow, (float) row / rows,
                    (float) (column + 1) / inRow, (float) (row + 1) / rows));
        }
    }

    public String getName() {
        return name;
    }

    public static List<PuzzleLayout> getAllPuzzleLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        layouts.add(new PuzzleLayout("横排", Math.max(count, 1), 1, count));
        if (count > 1) {
            layouts.add(new PuzzleLayout("竖排", 1, count, count));
        }
        if (count > 2) {
            int columns = (int) Math.ceil(Math.sqrt(count));
            layouts.add(new PuzzleLayout("网格", columns, (count + columns - 1) / columns, count));
        }
        return layouts;
    }
}
