/*
 * Builds a drag shadow whose picture comes from a draw callback and whose size is a packed pair of
 * floats. onDrawShadow points the holder's DrawState at the canvas Android passes in, the stored
 * density, left-to-right direction and the packed size, runs the callback, then puts the earlier
 * values back. onProvideShadowMetrics turns the same packed size into whole-pixel dimensions and
 * places the touch point at the centre of the shadow.
 */
package app.dragshadow;

import functions.Function1;

import units.Density;
import units.DensityImpl;
import units.LayoutDirection;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import drawing.DrawScopeHolder;
import drawing.DrawState;

import graphics.CanvasFactory;
import graphics.CanvasHolder;
import graphics.CanvasWrapper;

public final class ComposeDragShadowBuilder extends View.DragShadowBuilder {
    public final Function1 drawAction;
    public final DensityImpl shadowDensity;
    public final long packedSize;

    public ComposeDragShadowBuilder(DensityImpl densityImpl, long j, Function1 function1) {
        this.shadowDensity = densityImpl;
        this.packedSize = j;
        this.drawAction = function1;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        // A fresh holder is made on every call, and its drawParams are the state overwritten below
        // and restored after drawing.
        DrawScopeHolder drawScopeHolder = new DrawScopeHolder();
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        Canvas sharedCanvas = CanvasFactory.sharedCanvas;
        CanvasWrapper canvasWrapper2 = new CanvasWrapper();
        // The canvas Android supplies is wrapped so the callback's drawing lands directly on it.
        canvasWrapper2.canvas = canvas;
        DrawState drawState = drawScopeHolder.drawParams;
        // The previous density, direction, canvas and size are kept in locals so they can be
        // written back once the callback returns.
        Density density = drawState.density;
        LayoutDirection layoutDirection2 = drawState.layoutDirection;
        CanvasHolder canvasHolder = drawState.canvas;
        long j = drawState.size;
        drawState.density = this.shadowDensity;
        drawState.layoutDirection = layoutDirection;
        drawState.canvas = canvasWrapper2;
        drawState.size = this.packedSize;
        canvasWrapper2.save$ui_graphics_release();
        this.drawAction.invoke(drawScopeHolder);
        canvasWrapper2.restore$ui_graphics_release();
        drawState.density = density;
        drawState.layoutDirection = layoutDirection2;
        drawState.canvas = canvasHolder;
        drawState.size = j;
    }

    @Override
    public final void onProvideShadowMetrics(Point point, Point point2) {
        // The packed size holds the width in the high and the height in the low 32 bits.
        long packedSize = this.packedSize;
        // Each dimension is divided by the density (to dp) before roundToPx, so it stays its size
        // in pixels, rounded.
        float width = Float.intBitsToFloat((int) (packedSize >> 32));
        DensityImpl densityImpl = this.shadowDensity;
        point.set(densityImpl.roundToPx(width / densityImpl.getDensity()), densityImpl.roundToPx(Float.intBitsToFloat((int) (packedSize & 0xffffffffL)) / densityImpl.getDensity()));
        // The touch point is half of each dimension, using integer division; for example, a 101 by
        // 60 pixel shadow gets (50, 30).
        point2.set(point.x / 2, point.y / 2);
    }
}
