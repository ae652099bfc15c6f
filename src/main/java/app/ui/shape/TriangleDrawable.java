/*
 * Draws a filled, anti-aliased triangle inside the drawable's bounds, pointing up, down, left or
 * right. Direction and fill color are fixed at construction. On each draw, buildPath recomputes
 * the three corners from the current bounds, so resizing the drawable reshapes the triangle.
 */
package app.ui.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TriangleDrawable extends Drawable {
    // 方位
    private int direction;
    // 填充色
    private int color = Color.WHITE;


    /**
     * Direction 12 points up, 13 down and 14 left, and any other value points right. The given
     * color replaces the white default.
     */
    public TriangleDrawable(int direction, int color) {
        super();

        this.direction = direction;
        this.color = color;
    }


    /**
     * 构建路径
     */
    private Path buildPath() {
        // Only right and bottom are read, with 0 used as the other edge, so the triangle lines up
        // with the bounds only when they start at (0, 0). Example: bounds (0, 0, 40, 20) with
        // direction 12 give apex (20, 0) and base corners (0, 20) and (40, 20).
        Rect bounds = getBounds();

        Path path = new Path();

        // The halving uses integer division before conversion to float, so a width of 41 puts the
        // apex at x = 20.
        if (direction == 12) {
            // 尖角朝上
            path.moveTo(bounds.right / 2, 0);
            path.lineTo(0, bounds.bottom);
            path.lineTo(bounds.right, bounds.bottom);
            path.close();
        } else if (direction == 13) {
            // 尖角朝下
            path.moveTo(bounds.right / 2, bounds.bottom);
            path.lineTo(0, 0);
            path.lineTo(bounds.right, 0);
            path.close();
        } else if (direction == 14) {
            // 尖角朝左
            path.moveTo(0, bounds.bottom / 2);
            path.lineTo(bounds.right, 0);
            path.lineTo(bounds.right, bounds.bottom);
            path.close();
        } else {
            // 尖角朝右
            path.moveTo(bounds.right, bounds.bottom / 2);
            path.lineTo(0, 0);
            path.lineTo(0, bounds.bottom);
            path.close();
        }

        return path;
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        // A new Paint is created on every draw. Its alpha comes only from the stored color,
        // because setAlpha and setColorFilter store nothing.
        final Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawPath(buildPath(), paint);
    }


    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    }


    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }


    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the triangle is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
