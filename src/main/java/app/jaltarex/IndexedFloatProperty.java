/*
 * Exposes one entry of a CornerShapeDrawable's cornerRadii array as a float property through
 * FloatAccessor, with the entry chosen by an index fixed at construction. Reads return 0 when the
 * array is null. A write that changes the value stores it, derives an inset from the four radii
 * and pushes it to the attached ShapedView, then invalidates the drawable.
 */
package app.jaltarex;

import android.graphics.RectF;

import callback.ViewCallback;
import property.FloatAccessor;
import widget.ShapedView;

public final class IndexedFloatProperty extends FloatAccessor<CornerShapeDrawable> {
    public IndexedFloatProperty(final int index) {
        this.index = index;
    }

    /**
     * Position in cornerRadii; it must be below the array's length, or reads and writes throw.
     */
    public final int index;

    @Override
    public final void setValue(final CornerShapeDrawable rect, final float f) {
        set(rect, f);
    }

    @Override
    public final float getValue(final CornerShapeDrawable rect) {
        return get(rect);
    }

    private void set(final CornerShapeDrawable rect, final float f) {
        float[] radii = rect.cornerRadii;
        if (radii != null) {
            // An equal value returns early, so writing the same radius again causes no inset
            // update and no redraw.
            if (radii[this.index] != f) {
                radii[this.index] = f;
                ViewCallback callback = rect.viewCallback;
                if (callback != null) {
                    ShapePathProvider provider = rect.pathProvider;
                    float halfSpan;
                    if (radii != null) {
                        // Half of (radii[3] + radii[2]) minus (radii[1] + radii[0]); for example,
                        // radii {0, 0, 40, 40} give 40, and the 0.11 factor below turns that into
                        // an inset of 4.
                        halfSpan = ((radii[3] + radii[2]) - radii[1] - radii[0]) / 2.0f;
                    } else {
                        RectF bounds = rect.getBoundsAsRect();
                        ShapeModel model = rect.drawableState.shapeModel;
                        provider.getClass();
                        float firstSize = model.firstCornerSize.getSize(bounds);
                        halfSpan = (rect.drawableState.shapeModel.fourthCornerSize.getSize(bounds) + firstSize
                                - rect.drawableState.shapeModel.thirdCornerSize.getSize(bounds)
                                - rect.drawableState.shapeModel.secondCornerSize.getSize(bounds)) / 2.0f;
                    }
                    // The attached view gets a fraction of the corner span as its inset.
                    ShapedView view = (ShapedView) callback.view;
                    // The int cast truncates toward zero, so a span under about 9.1 gives an inset
                    // of 0 and a negative span gives a negative inset.
                    int inset = (int) (halfSpan * 0.11f);
                    if (view.cornerInset != inset) {
                        view.cornerInset = inset;
                        view.updateInsets();
                        view.invalidate();
                    }
                }
                // The drawable is redrawn for every changed value, whether or not a callback is
                // attached.
                rect.invalidateSelf();
            }
        }
    }

    private float get(final CornerShapeDrawable drawable) {
        final float[] radii = drawable.cornerRadii;
        if (radii != null) {
            return radii[index];
        }
        return 0.0f;
    }
}
