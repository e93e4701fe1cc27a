/*
 * One-argument callback that writes its argument into a single MutableState, with the variant
 * deciding how. Most variants store a string as given. Others append to the current string, store
 * a Boolean and pass it to StringResources, copy a list, fill a lazy list from the list held in
 * state, or turn a string map into JSON for AppState. Every variant returns Unit, and an argument
 * whose type does not match its variant's cast throws a ClassCastException.
 */
package app.ui2;

import kotlin.Unit;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import androidx.compose.foundation.lazy.LazyListScope;
import listkeys.ItemKeyFunction;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StateUpdater3 implements Function1 {
    public final int variant;
    public final MutableState state;

    /**
     * The parameter order is state, then variant; values outside 0 to 28 fall through to the
     * default string store.
     */
    public StateUpdater3(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    // Each variant writes the callback argument into the held state in its own way.
    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                String it = (String) obj;
                mutableState.setValue(it);
                return unit;
            case 1:
                Boolean he = (Boolean) obj;
                // Unboxing happens before any write, so a null argument throws and changes
                // nothing; otherwise the state is set first and StringResources.setTermsState then
                // receives the same value.
                boolean he2 = he.booleanValue();
                mutableState.setValue(he);
                StringResources.setTermsState(he2);
                return unit;
            case 2:
                Boolean state2 = (Boolean) obj;
                // The unboxed result is unused, but a null argument throws here before the state
                // is written.
                state2.booleanValue();
                mutableState.setValue(state2);
                return unit;
            case 3:
                Map map = (Map) obj;
                // Clears the held state to false and sets AppState.banner to "new" before the map
                // is encoded.
                mutableState.setValue(false);
                AppState appState = AppState.INSTANCE;
                AppState.banner.setValue("new");
                Json enumMetadata = StringResources.json;
                // Keys and values are both encoded as strings, so the map {"a":"1"} becomes the
                // JSON text {"a":"1"}; a key or value that is not a string fails encoding after
                // state and banner have already changed.
                LinkedHashMapSerializer stringMapSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
                String str = enumMetadata.encodeToString(stringMapSerializer, map);
                AppState.url.setValue(str);
                return unit;
            case 4:
                String value = (String) obj;
                mutableState.setValue(value);
                return unit;
            case 5:
                String value2 = (String) obj;
                mutableState.setValue(value2);
                return unit;
            case 6:
                String value3 = (String) obj;
                mutableState.setValue(value3);
                return unit;
            case 7:
                String value4 = (String) obj;
                mutableState.setValue(value4);
                return unit;
            case 8:
                String value5 = (String) obj;
                mutableState.setValue(value5);
                return unit;
            case 9:
                String value6 = (String) obj;
                mutableState.setValue(value6);
                return unit;
            case 10:
                String value7 = (String) obj;
                mutableState.setValue(value7);
                return unit;
            case 11:
                String text = (String) obj;
                // Appends to the current string, so "ab" plus "c" gives "abc"; if the state holds
                // null, Java concatenation yields "null" followed by the text.
                mutableState.setValue(((String) mutableState.getValue()) + text);
                return unit;
            case 12:
                String text2 = (String) obj;
                mutableState.setValue(((String) mutableState.getValue()) + text2);
                return unit;
            case 13:
                String value8 = (String) obj;
                mutableState.setValue(value8);
                return unit;
            case 14:
                String value9 = (String) obj;
                mutableState.setValue(value9);
                return unit;
            case 15:
                String value10 = (String) obj;
                mutableState.setValue(value10);
                return unit;
            case 16:
                String value11 = (String) obj;
                mutableState.setValue(value11);
                return unit;
            case 17:
                String value12 = (String) obj;
                mutableState.setValue(value12);
                return unit;
            case 18:
                String value13 = (String) obj;
                mutableState.setValue(value13);
                return unit;
            case 19:
                mutableState.setValue((String) obj);
                return unit;
            case 20:
                LazyListScope listScope = (LazyListScope) obj;
                // The list comes from this same state, and its size is read once when items is
                // called; the content-type callback always returns null.
                List list = (List) mutableState.getValue();
                int size = list.size();
                ItemKeyFunction keyFunction = new ItemKeyFunction(list, 26);
                InventoryProcessor6 itemContent = new InventoryProcessor6(2, mutableState, list);
                listScope.items(size, keyFunction, index -> null, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(2039820996, true, itemContent));
                return unit;
            case 21:
                LazyListScope listScope2 = (LazyListScope) obj;
                List list3 = (List) mutableState.getValue();
                int size2 = list3.size();
                ItemKeyFunction keyFunction2 = new ItemKeyFunction(list3, 25);
                // Same as variant 20, except that 25 goes to ItemKeyFunction and 1 to
                // InventoryProcessor6.
                InventoryProcessor6 itemContent2 = new InventoryProcessor6(1, mutableState, list3);
                listScope2.items(size2, keyFunction2, index -> null, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(2039820996, true, itemContent2));
                return unit;
            case 22:
                String theme = (String) obj;
                mutableState.setValue(theme);
                return unit;
            case 23:
                String value14 = (String) obj;
                mutableState.setValue(value14);
                return unit;
            case 24:
                String value15 = (String) obj;
                mutableState.setValue(value15);
                return unit;
            case 25:
                String value16 = (String) obj;
                mutableState.setValue(value16);
                return unit;
            case 26:
                List filteredList = (List) obj;
                // Stores a new ArrayList copy, so later changes to the caller's list do not reach
                // the state, and the state receives a new object each time.
                mutableState.setValue(new ArrayList(filteredList));
                return unit;
            case 27:
                String value17 = (String) obj;
                mutableState.setValue(value17);
                return unit;
            case 28:
                String value18 = (String) obj;
                mutableState.setValue(value18);
                return unit;
            // Takes every variant above 28 and every negative one, storing the string unchanged.
            default:
                String it2 = (String) obj;
                mutableState.setValue(it2);
                return unit;
        }
    }
}
