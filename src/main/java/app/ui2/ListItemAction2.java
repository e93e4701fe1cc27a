/*
 * A no-argument callback used in two ways. With the MutableState constructor, kind 0 clears the
 * state and appends a copy of floating button count from config page index, and kind 1 clears the
 * state and removes that button. The Http2Connection constructor sets kind 2, so invoke sends an
 * HTTP/2 ping that carries index and count as its payloads and closes the connection with
 * PROTOCOL_ERROR if writing fails.
 */
package app.ui2;

import java.io.IOException;
import java.util.List;

import kotlinx.serialization.json.Json;

public final class ListItemAction2 implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object state;
    public final /* synthetic */ int index;
    public final /* synthetic */ int count;

    /**
     * Fixing kind at 2 sends this instance to the ping branch.
     */
    public /* synthetic */ ListItemAction2(okhttp3.internal.http2.Http2Connection connection, int index, int count) {
        this.kind = 2;
        this.state = connection;
        this.index = index;
        this.count = count;
    }

    /**
     * kind should be 0 or 1 here; any other value reaches the default branch, whose cast of a
     * MutableState to Http2Connection throws ClassCastException.
     */
    public /* synthetic */ ListItemAction2(int index, int count, int kind, androidx.compose.runtime.MutableState mutableState) {
        this.kind = kind;
        this.index = index;
        this.count = count;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int count = this.count;
        int index = this.index;
        Object target = this.state;
        switch (currentKind) {
            case 0:
                ((androidx.compose.runtime.MutableState) target).setValue("");
                Json jsonCodecAlt = StringResources.json;
                AppState appState = AppState.INSTANCE;
                FloatButton floatButton = (FloatButton) ((AppPage)
                    AppState.getConfig().pages.get(index)).floatButtons.get(count);
                int radius = floatButton.radius;
                int elevation = floatButton.elevation;
                String color = floatButton.color;
                String logo = floatButton.logo;
                List onClick = floatButton.onClick;
                List onLongClick = floatButton.onLongClick;
                int size = floatButton.size;
                int logoSize = floatButton.logoSize;
                // These getClass calls throw NullPointerException if color, logo, onClick or
                // onLongClick is null, before any copy is built.
                color.getClass();
                logo.getClass();
                onClick.getClass();
                onLongClick.getClass();
                FloatButton copiedButton = new FloatButton(radius, elevation, color, logo, onClick, onLongClick, size, logoSize);
                ((AppPage) AppState.getConfig().pages.get(index)).floatButtons.add(copiedButton);
                return unit;
            case 1:
                ((androidx.compose.runtime.MutableState) target).setValue("");
                Json jsonCodecAlt2 = StringResources.json;
                AppState appState2 = AppState.INSTANCE;
                ((AppPage) AppState.getConfig().pages.get(index)).floatButtons.remove(count);
                return unit;
            default:
                okhttp3.internal.http2.Http2Connection http2Connection = (okhttp3.internal.http2.Http2Connection) target;
                try {
                    // Sends a ping with the ack flag set and index and count as its two payload
                    // values.
                    http2Connection.getWriter().ping(true, index, count);
                } catch (IOException e) {
                    okhttp3.internal.http2.ErrorCode errorCode = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR;
                    // PROTOCOL_ERROR is used as both the connection code and the stream code, and
                    // the IOException is passed along as the cause.
                    http2Connection.close$okhttp(errorCode, errorCode, e);
                }
                return unit;
        }
    }
}
