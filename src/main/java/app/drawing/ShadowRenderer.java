/*
 * Holds gradient stops, colors and paints for drawing shadows; the shown code only sets them up.
 * The three shadow colors come from g0.a_2.d applied to one base value with 68, 20 and 0.
 */
package app.drawing;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {
    public static final float[] AMBIENT_POSITIONS;
    public static final int[] AMBIENT_COLORS = new int[3];
    /**
     * The spot gradient repeats 0.0, so the first two of its four stops coincide. Both color
     * arrays start zero-filled.
     */
    public static final float[] SPOT_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] SPOT_COLORS = new int[4];
    public final Paint ambientPaint;
    public final int ambientColor = g0.a_2.d(-16777216, 68);
    public final int penumbraColor = g0.a_2.d(-16777216, 20);
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint ambientShadowPaint;
    public final Paint spotShadowPaint;
    public final int umbraColor = g0.a_2.d(-16777216, 0);

    static {
        float[] positions = {0.0f, 0.5f, 1.0f};
        AMBIENT_POSITIONS = positions;
    }

    public ShadowRenderer() {
        this.ambientPaint = new Paint();
        this.ambientPaint.setColor(this.ambientColor);
        this.clearPaint.setColor(0);
        this.ambientShadowPaint = new Paint(4);
        this.ambientShadowPaint.setStyle(Paint.Style.FILL);
        // Copies ambientShadowPaint after its style is set, so it inherits FILL and flag 4
        // (Paint.DITHER_FLAG).
        this.spotShadowPaint = new Paint(this.ambientShadowPaint);
    }
}
