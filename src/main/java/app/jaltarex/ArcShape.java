/*
 * Subclasses ArcShapeBase with an addArc that sets the path's start and then draws one straight
 * segment.
 */
package app.jaltarex;

import shape.ArcShapeBase;

public final class ArcShape extends ArcShapeBase {
    @Override
    public final void addArc(final ShapePath path, final float sweepAngle, final float radius) {
        // sin(90°) is 1 and sin(0°) is 0, so the segment ends at (radius * sweepAngle, 0).
        final float arcIntersectX = (float) (Math.sin(Math.toRadians(90)) * (radius * sweepAngle));
        final float arcIntersectY = (float) (Math.sin(Math.toRadians(0)) * (radius * sweepAngle));
        path.setStart(radius * sweepAngle, 180, 90);
        path.lineTo(arcIntersectX, arcIntersectY);
    }
}
