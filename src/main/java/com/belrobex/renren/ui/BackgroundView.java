/*
 * Draws a checkerboard over the whole view on each draw: first a white fill, then one grey path of
 * 8 dp squares in cells whose row and column parities differ, sized from the current width, height
 * and density.
 */
package com.belrobex.renren.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class BackgroundView extends View {
    private final Paint paint = new Paint();
    private final Path path = new Path();

    public BackgroundView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置背景为白色网格样式
        canvas.drawColor(Color.WHITE);
        // Converts 8 dp to pixels; at density 2.0 each square is 16 px, and the int cast truncates
        // any fraction.
        int gridSize = (int) (8 * getContext().getResources().getDisplayMetrics().density);

        // The path field is reused across draws, so reset drops the previous frame's squares
        // before they are rebuilt.
        path.reset();
        for (int y = 0; y < getHeight(); y += gridSize) {
            for (int x = 0; x < getWidth(); x += gridSize) {
                // Grey when row plus column is odd; with 16 px cells, x=16,y=0 is row 0 col 1 and
                // turns grey, while x=0,y=0 stays white.
                if (((y / gridSize) % 2 == 1 && (x / gridSize) % 2 == 0) ||
                    ((y / gridSize) % 2 == 0 && (x / gridSize) % 2 == 1)) {
                    path.addRect(x, y, x + gridSize, y + gridSize, Path.Direction.CCW);
                }
            }
        }

        paint.setColor(Color.argb(255, 204, 204, 204));
        canvas.drawPath(path, paint);
    }
}
