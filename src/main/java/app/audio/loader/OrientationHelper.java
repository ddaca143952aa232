/*
 * Base for helpers that measure and place child views along one axis of a layout. Subclasses
 * implement the abstract measuring, padding and child-handling methods, and read layoutManager and
 * mTmpRect, whose declared type is Object so each constructor can store a different kind. The
 * factory picks a subclass instance by orientation.
 */
package app.audio.loader;

import android.graphics.Rect;
import android.view.View;

import common.Preconditions;
import helper.ChildHelper;
import layout.Layout;
import layout.TempRect;
import recycler.LayoutManager;
import recycler.OrientationHelperImpl;

public abstract class OrientationHelper {
    /**
     * Starts at Integer.MIN_VALUE in the LayoutManager constructor, at 0 in the Layout constructor
     * and at the passed value in the string constructor.
     */
    public int anchorOffset;
    public final Object layoutManager;
    public final Object mTmpRect;

    public OrientationHelper(LayoutManager layoutManager) {
        this.anchorOffset = Integer.MIN_VALUE;
        this.mTmpRect = new Rect();
        this.layoutManager = layoutManager;
    }

    /**
     * Orientation 0 and 1 each map to an OrientationHelperImpl built with that same number; any
     * other value reaches Preconditions.fail and then returns null.
     */
    public static OrientationHelper createHelper(LayoutManager layoutManager, int orientation) {
        if (orientation != 0) {
            if (orientation == 1) {
                return new OrientationHelperImpl(layoutManager, 1);
            }
            Preconditions.fail("invalid orientation");
            return null;
        }
        return new OrientationHelperImpl(layoutManager, 0);
    }

    /**
     * Stores two strings in the Object fields, so a subclass built this way must not treat them as
     * a layout manager or a rect.
     */
    public OrientationHelper(int anchorItemIndex, String anchorItemPosition, String anchorItemRect) {
        this.anchorOffset = anchorItemIndex;
        this.layoutManager = anchorItemPosition;
        this.mTmpRect = anchorItemRect;
    }

    /**
     * Uses a TempRect here where the LayoutManager constructor uses an android Rect.
     */
    public OrientationHelper(Layout layoutManager) {
        this.anchorOffset = 0;
        this.mTmpRect = new TempRect();
        this.layoutManager = layoutManager;
    }

    public abstract void addChild(ChildHelper helper);

    public abstract ViewBounds createChildInfo(ChildHelper helper);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementEnd(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedMeasurementStart(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getLayoutEnd();

    public abstract int getModeSize();

    public abstract int getStartAfterPadding();

    public abstract int getStartPadding();

    public abstract int getTotalSpace();

    public abstract void layoutChildren(ChildHelper helper);

    public abstract void measureChild(ChildHelper helper);

    public abstract void offsetChildren(ChildHelper helper);

    public abstract void recycleChildren(ChildHelper helper);

    public abstract void removeChild(ChildHelper helper);

    public abstract void setAnchorOffset(int offset);
}
