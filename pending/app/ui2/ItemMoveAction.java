/*
 * Runs one of three actions when invoked, chosen by a mode fixed at construction. Modes 0 and 1
 * come from the first constructor: each clears a string state and then swaps one element of a page
 * in AppState's config with its previous or next neighbour. Mode 2 comes from the second
 * constructor: it discards bytes from a buffer, resets an HTTP/2 stream with CANCEL and drops that
 * stream's id from the connection's pending push requests. The fields onMove and index hold
 * different types in different modes and are cast back in invoke.
 */
package app.ui2;

import functions.Function0;
import http2.ErrorCode;
import http2.Http2Connection;
import java.io.IOException;
import json.JsonImpl;
import kotlin.Unit;
import layout.ColumnScope;
import okio.Buffer;
import runtime.MutableState;

public final class ItemMoveAction implements Function0 {
    public final /* synthetic */ int mode;
    /**
     * Holds the MutableState in modes 0 and 1 and the okio Buffer in mode 2.
     */
    public final /* synthetic */ Object index;
    public final /* synthetic */ Object onMove;
    /**
     * The page index in modes 0 and 1, and the stream id in mode 2.
     */
    public final /* synthetic */ int onRemove;
    /**
     * The element index in modes 0 and 1, and the number of bytes to skip in mode 2.
     */
    public final /* synthetic */ int value;

    public /* synthetic */ ItemMoveAction(ColumnScope columnScope, MutableState mutableState, int i, int i2, int i3) {
        this.mode = i3;
        this.onMove = columnScope;
        this.index = mutableState;
        this.onRemove = i;
        this.value = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = (MutableState) this.index;
                int i = this.onRemove;
                int i2 = this.value;
                mutableState.setValue("");
                try {
                    JsonImpl json = AppUtils.json;
                    AppState appState = AppState.INSTANCE;
                    // Both neighbours are copied before either slot is written, so the second set
                    // never reads a slot that was already overwritten. With i2 = 0, get(-1) throws
                    // here and the catch leaves the list as it was.
                    ElementItem elementCopy = ElementItem.copyOf((ElementItem) ((AppPage) AppState.getConfig().pages.get(i)).elements.get(i2 - 1));
                    ElementItem elementCopy2 = ElementItem.copyOf((ElementItem) ((AppPage) AppState.getConfig().pages.get(i)).elements.get(i2));
                    ((AppPage) AppState.getConfig().pages.get(i)).elements.set(i2 - 1, elementCopy2);
                    ((AppPage) AppState.getConfig().pages.get(i)).elements.set(i2, elementCopy);
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = (MutableState) this.index;
                int i3 = this.onRemove;
                int i4 = this.value;
                mutableState2.setValue("");
                try {
                    JsonImpl json2 = AppUtils.json;
                    AppState appState2 = AppState.INSTANCE;
                    ElementItem elementCopy3 = ElementItem.copyOf((ElementItem) ((AppPage) AppState.getConfig().pages.get(i3)).elements.get(i4));
                    // Mirrors mode 0 one slot later: with 3 elements and i4 = 2, get(3) throws and
                    // nothing moves.
                    ElementItem elementCopy4 = ElementItem.copyOf((ElementItem) ((AppPage) AppState.getConfig().pages.get(i3)).elements.get(i4 + 1));
                    ((AppPage) AppState.getConfig().pages.get(i3)).elements.set(i4, elementCopy4);
                    ((AppPage) AppState.getConfig().pages.get(i3)).elements.set(i4 + 1, elementCopy3);
                } catch (Throwable th2) {
                }
                return Unit.INSTANCE;
            default:
                Object obj = this.onMove;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Http2Connection) obj).pushObserver.getClass();
                    ((Buffer) this.index).skip(this.value);
                    ((Http2Connection) obj).writer.rstStream(this.onRemove, ErrorCode.CANCEL);
                    // The removal runs under the connection's monitor. If rstStream throws an
                    // IOException, this step is skipped and the id stays in currentPushRequests.
                    synchronized (((Http2Connection) obj)) {
                        ((Http2Connection) obj).currentPushRequests.remove(Integer.valueOf(this.onRemove));
                    }
                } catch (IOException unused) {
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets mode 2; the boolean argument is not stored.
     */
    public /* synthetic */ ItemMoveAction(Http2Connection http2Connection, int i, Buffer buffer, int i2, boolean z) {
        this.mode = 2;
        this.onMove = http2Connection;
        this.onRemove = i;
        this.index = buffer;
        this.value = i2;
    }
}
