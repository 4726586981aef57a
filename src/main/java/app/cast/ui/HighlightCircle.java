/*
 * Plain holder for a circle's center, radius and paint, which MiniControllerView fills in.
 */
package app.cast.ui;

import android.graphics.Paint;

public final class HighlightCircle {
    public int centerX;
    public int centerY;
    public Paint paint;
    public float radius;

    public HighlightCircle(Source source) {
    }
}
