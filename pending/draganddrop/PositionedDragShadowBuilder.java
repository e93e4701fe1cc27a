/*
 * Builds a platform drag shadow by running a draw-scope lambda over the canvas that Android
 * supplies, at a fixed size. onDrawShadow saves the density, layout direction, canvas and size of
 * a fresh draw scope, swaps in its own, runs drawBlock between a canvas save and restore, and then
 * puts the saved values back. onProvideShadowMetrics unpacks packedSize to get the width from its
 * high 32 bits and the height from its low 32 bits, each as float bits, and places the touch point
 * at the centre.
 */
package draganddrop;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import drawscope.CanvasDrawScope;
import drawscope.DrawParams;

import functions.Function1;

import graphics.AndroidCanvas;
import graphics.Canvases;

import unit.Density;
import unit.LayoutDirection;
import unit.TextUnitDensity;

public final class PositionedDragShadowBuilder extends View.DragShadowBuilder {
    public final Density density;
    public final Function1 drawBlock;
    public final long packedSize;

    public PositionedDragShadowBuilder(Density density, long packedSize, Function1 drawBlock) {
        this.density = density;
        this.packedSize = packedSize;
        this.drawBlock = drawBlock;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        CanvasDrawScope drawScope = new CanvasDrawScope();
        Canvas emptyCanvas = Canvases.empty;
        AndroidCanvas androidCanvas = new AndroidCanvas();
        // Wrapping the platform canvas lets drawBlock's calls land on the shadow bitmap.
        androidCanvas.internalCanvas = canvas;
        DrawParams drawParams = drawScope.drawParams;
        TextUnitDensity textUnitDensity = drawParams.density;
        LayoutDirection layoutDirection = drawParams.layoutDirection;
        graphics.Canvas previousCanvas = drawParams.canvas;
        long previousSize = drawParams.size;
        drawParams.density = this.density;
        // Layout direction is forced to left-to-right whatever the scope had before.
        drawParams.layoutDirection = LayoutDirection.Ltr;
        drawParams.canvas = androidCanvas;
        drawParams.size = this.packedSize;
        // The save/restore pair keeps any transforms or clips made by drawBlock from staying on
        // the platform canvas.
        androidCanvas.save();
        this.drawBlock.invoke(drawScope);
        androidCanvas.restore();
        drawParams.density = textUnitDensity;
        drawParams.layoutDirection = layoutDirection;
        drawParams.canvas = previousCanvas;
        drawParams.size = previousSize;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point point, Point point2) {
        long size = this.packedSize;
        Density density = this.density;
        // The width float is divided by getDensity() and then passed to roundToPx to give whole
        // pixels; the height line does the same with the low 32 bits.
        int width = density.roundToPx(Float.intBitsToFloat((int) (size >> 32)) / density.getDensity());
        int height = density.roundToPx(Float.intBitsToFloat((int) (size & 4294967295L)) / density.getDensity());
        point.set(width, height);
        // Integer division centres the touch point, so a 301 by 200 shadow gives (150, 100).
        point2.set(point.x / 2, point.y / 2);
    }
}
