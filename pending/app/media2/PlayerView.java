/*
 * A placement-aware modifier node that maps a supplied rectangle into its own coordinates and
 * starts media preparation from measure. onPlaced sets ready, and findSnapshot returns null until
 * then, or while this node or the target coordinates are detached.
 */
package app.media2;

import app.ui.WrappedLambda;

import bounds.BoundsProvider;

import measure.ContentMeasurer;

import core.Unit;

import geometry.RectBounds;

import layout.Snapshot;

import modifier.ModifierNode;

import node.NodeCoordinates;
import node.PlacementAware;
import node.Scheduler;

import responder.Responder;

import scope.Delay;

import suspendable.BaseContinuation;

import suspension.CoroutineSingletons;

public final class PlayerView extends ModifierNode implements ContentMeasurer, PlacementAware {

    public Responder controller;

    public boolean ready;

    public static final RectBounds findSnapshot(PlayerView self, NodeCoordinates target, BoundsProvider boundsProvider) {
        if (!self.isAttached() || !self.ready) {
            return null;
        }

        NodeCoordinates own = Scheduler.requireCoordinates(self);

        if (!target.isAttached())
            target = null;

        if (target != null) {
            // The provider is only called once both nodes are known to be attached; its rectangle
            // is then moved by the target's top-left offset within this node's coordinates.
            RectBounds bounds = (RectBounds) boundsProvider.invoke();

            if (bounds != null) {
                return bounds.translate(own.localBoundsOf(target, false).getTopLeft());
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public final boolean getShouldAutoInvalidate() {
        return Boolean.FALSE;
    }

    public final Object measure(NodeCoordinates coordinates, BoundsProvider boundsProvider, BaseContinuation continuation) {
        WrappedLambda stopAndLog = new WrappedLambda(this, coordinates, boundsProvider, 5);
        // withScope either runs the preparer to the end or returns the suspension marker, which
        // has to be passed straight up so the caller can be resumed later; any other outcome is
        // reported as Unit.
        final Object sus = Delay.withScope(new MediaPreparer(this, coordinates, boundsProvider, stopAndLog, null), continuation);

        if (sus == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sus;
        }

        return Unit.INSTANCE;
    }

    public final void onPlaced(Snapshot snapshot) {
        ready = true;
    }
}
