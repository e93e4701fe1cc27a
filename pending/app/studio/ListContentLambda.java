/*
 * Item-list builder that looks up the field list of the app type tied to key and emits one list
 * item per field. Each item's key comes from a KeyLambda over the same list. Each item is drawn by
 * a ListItemRenderer that holds the form's enabled flag, headers, count, callback and state.
 */
package app.studio;

import androidx.compose.runtime.MutableState;
import app.keys.KeyLambda;
import app.lambdas.TrackedLambda;
import app.settings.ItemListScope;
import app.ui2.AppState;
import app.ui2.AppType;
import app.ui2.ListItemRenderer;
import app.ui2.StringResources;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListContentLambda implements Function1 {
    public final String key;
    public final boolean enabled;
    public final Map headers;
    public final int count;
    public final Function1 callback;
    public final MutableState state;

    public ListContentLambda(String key, boolean enabled, Map headers, int count, Function1 callback, MutableState state) {
        this.key = key;
        this.enabled = enabled;
        this.headers = headers;
        this.count = count;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver1) {
        ItemListScope receiver = (ItemListScope) receiver1;

        // The app type is chosen by the index that StringResources.indexOfTab returns for key. It
        // is read from the current config each time this lambda runs.
        List fields = ((AppType) AppState.getConfig().appTypes.get(StringResources.indexOfTab(key))).fields;
        int size = fields.size();
        KeyLambda keys = new KeyLambda(fields, 27);

        ListItemRenderer renderer = new ListItemRenderer(fields, enabled, headers, count, callback, state);
        // The item count and the keys both come from fields, so they stay aligned with the
        // renderer's list.
        receiver.items(size, keys, new TrackedLambda(802_480_018, renderer, true));

        return Unit.INSTANCE;
    }
}
