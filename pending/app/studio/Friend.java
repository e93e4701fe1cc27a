/*
 * Maps one input value to an update of a shared MutableState, picking the conversion by the kind
 * fixed at construction. String and Boolean kinds store the value, kind 5 resets the state on an
 * exception, and kinds 8 and 10 box paragraph float values into a Float array. List kinds emit one
 * lazy item per element of the list held in the state, and kind 15 decrypts and decodes a release
 * record. Kinds outside 0–15 instead call the function held in the state and return its float
 * result rather than Unit.
 */
package app.studio;

import java.util.List;

import app.settings.SettingsScope;
import app.ui2.AppUtils;
import app.ui2.ItemRelease;
import app.ui2.LazyItemContent;
import base.Unit;
import lists.ItemLambda;
import runtime.MutableState;
import functions.Function1;
import composable.ComposableLambda;
import serialization.KSerializer;
import ui.paragraph.FloatArray;
import ui.paragraph.ParagraphData;
import coroutines.CoroutineScope;

public final class Friend implements Function1 {
    public final int kind;
    public final MutableState state;
    /**
     * This constructor always produces kind 15, the release-decoding branch.
     */
    public Friend(final CoroutineScope coroutineScope, final MutableState mutableState) {
        this.kind = 15;
        this.state = mutableState;
    }
    public Friend(final MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState settings = this.state;
        switch (this.kind) {
            case 0:
                ((String)obj).getClass();
                settings.setValue((String)obj);
                return unit;
            case 1:
                ((Boolean)obj).booleanValue();
                settings.setValue((Boolean)obj);
                return unit;
            case 2:
                ((String)obj).getClass();
                settings.setValue((String)obj);
                return unit;
            case 3:
                ((String)obj).getClass();
                settings.setValue((String)obj);
                return unit;
            case 4:
                ((String)obj).getClass();
                settings.setValue((String)obj);
                return unit;
            // Any exception value clears the state to an empty string; the exception itself is
            // only null-checked.
            case 5:
                ((Exception)obj).getClass();
                settings.setValue("");
                return unit;
            case 6:
                ((SettingsScope)obj).getClass();
                // The state must hold a List here, and its size becomes the item count, so an
                // empty list emits no items; kinds 11 and 12 below follow the same pattern with
                // different key and content lambdas.
                List lst = (List)settings.getValue();
                ((SettingsScope)obj).items(lst.size(), new ItemLambda(lst, 28), new ComposableLambda(2039820996, new LazyItemContent(2, lst), true));
                return unit;
            case 7:
                ((String)obj).getClass();
                settings.setValue((String)obj);
                return unit;
            // For example, values of size 3 give a Float[3] holding arr.get(0) to arr.get(2)
            // boxed, and the state is replaced by this fresh array on each call.
            case 8:
                ((ParagraphData)obj).getClass();
                FloatArray arr = ((ParagraphData)obj).values;
                Float[] arrayOfFloat = new Float[arr.size];
                for (int i = 0; i < arrayOfFloat.length; i++)
                    arrayOfFloat[i] = arr.get(i);
                settings.setValue(arrayOfFloat);
                return unit;
            case 9:
                ((String)obj).getClass();
                settings.setValue((String)obj);
                return unit;
            case 10:
                ((ParagraphData)obj).getClass();
                FloatArray fl = ((ParagraphData)obj).values;
                Float[] arrayOfFloat_ = new Float[fl.size];
                for (int i_ = 0; i_ < arrayOfFloat_.length; i_++)
                    arrayOfFloat_[i_] = fl.get(i_);
                settings.setValue(arrayOfFloat_);
                return unit;
            case 11:
                ((SettingsScope)obj).getClass();
                // ListItemGetter kinds 2 and 3 call items.get(index), so an index past the list
                // size throws IndexOutOfBoundsException.
                List list = (List)settings.getValue();
                ((SettingsScope)obj).items(list.size(), new ListItemGetter(list, 2), new ComposableLambda(2039820996, new LazyItemContent(4, list), true));
                return unit;
            case 12:
                ((SettingsScope)obj).getClass();
                List lsta = (List)settings.getValue();
                ((SettingsScope)obj).items(lsta.size(), new ListItemGetter(lsta, 3), new ComposableLambda(2039820996, new LazyItemContent(5, lsta), true));
                return unit;
            case 13:
                ((String)obj).getClass();
                settings.setValue((String)obj);
                return unit;
            case 14:
                ((String)obj).getClass();
                settings.setValue((String)obj);
                return unit;
            // Reached for any kind above 15 or below 0; the state must hold a Function1 that takes
            // a Float and returns a Number, and the float result is boxed as the return value.
            default:
                ((Float) obj).getClass();
                return ((Number) ((Function1)settings.getValue()).invoke((Float)obj)).floatValue();
            case 15:
                // Any Throwable from decryption, parsing or the cast is discarded, which leaves
                // the previous state value in place.
                try {
                    // The string is decrypted first and then parsed as JSON with the ItemRelease
                    // serializer; only a full success replaces the state.
                    settings.setValue((ItemRelease) AppUtils.json.decode(AppUtils.decryptAes((String)obj), (KSerializer)(ItemRelease.Companion.serializer())));
                } catch (final Throwable unused) {
                }
                return unit;
        }
    }
}
