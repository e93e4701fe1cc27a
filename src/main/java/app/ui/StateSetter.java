/*
 * A Function1 whose kind decides how an incoming value updates the target MutableState. Most kinds
 * store the value as it is, while some transform it first into parsed text, line tops or JSON.
 * Kind 3 calls the function held in the state instead of writing to it, and kind 14 reads a list
 * from the state to build lazy list items. Every kind returns Unit.INSTANCE.
 */
package app.ui;

import app.studio.ActionComposables;
import app.ui2.AppUtils;
import app.ui2.Info;
import app.ui2.LazyItemContent;
import kotlin.Unit;
import app.studio.ListItemGetter;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.foundation.lazy.LazyListScope;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlinx.serialization.json.Json;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.MultiParagraph;

public final class StateSetter implements kotlin.jvm.functions.Function1 {
    /**
     * Set at construction and never changed. Negative values and values of 29 or more fall to the
     * default branch, which stores a String.
     */
    public final int kind;
    public final MutableState target;

    public StateSetter(MutableState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            // Kinds 0, 4, 5 and 6 behave the same way, storing the LayoutCoordinates object
            // itself.
            case 0: {
                androidx.compose.ui.layout.LayoutCoordinates snapshot = (androidx.compose.ui.layout.LayoutCoordinates) value;
                target.setValue(snapshot);
                break;
            }
            case 1: {
                TextFieldValue currentText = (TextFieldValue) value;
                // getClass throws NullPointerException for a null value, so null never reaches the
                // state; the other kinds use the same call for the same check.
                currentText.getClass();
                AnnotatedString content = currentText.getAnnotatedString();
                String text = content.getText();

                // Any Throwable from parse is wrapped as a Result.Failure instead of propagating.
                Object parsed;
                try {
                    parsed = ActionComposables.parse(text);
                } catch (Throwable ex) {
                    parsed = new kotlin.Result.Failure(ex);
                }

                // On failure, the raw text is kept with no annotations, so input that fails to
                // parse still updates the field.
                if (parsed instanceof kotlin.Result.Failure) {
                    parsed = new AnnotatedString(text, java.util.Collections.emptyList());
                }
                AnnotatedString safeContent = (AnnotatedString) parsed;

                // The new TextFieldValue is derived from the current one through
                // TextFieldValues.withAnnotatedString rather than built from scratch.
                TextFieldValue newState = TextFieldValues.withAnnotatedString(currentText, safeContent);
                target.setValue(newState);
                break;
            }
            case 2: {
                TextLayoutResult sampler = (TextLayoutResult) value;
                sampler.getClass();
                MultiParagraph series = sampler.getMultiParagraph();
                // Example: three laid-out lines give a three-element array holding each line's
                // top; zero lines store an empty array.
                int count = series.getLineCount();
                Float[] values = new Float[count];
                for (int index = 0; index < count; index++) {
                    // getLineTop returns a float, which is autoboxed into the Float array.
                    values[index] = series.getLineTop(index);
                }
                target.setValue(values);
                break;
            }
            case 3: {
                // Here the state holds a Function1. It is read at call time and given the Offset,
                // and the state itself is left unchanged.
                Offset pair = (Offset) value;
                ((kotlin.jvm.functions.Function1) target.getValue()).invoke(pair);
                break;
            }
            case 4: {
                androidx.compose.ui.layout.LayoutCoordinates snapshot = (androidx.compose.ui.layout.LayoutCoordinates) value;
                target.setValue(snapshot);
                break;
            }
            case 5: {
                androidx.compose.ui.layout.LayoutCoordinates snapshot = (androidx.compose.ui.layout.LayoutCoordinates) value;
                target.setValue(snapshot);
                break;
            }
            case 6: {
                androidx.compose.ui.layout.LayoutCoordinates snapshot = (androidx.compose.ui.layout.LayoutCoordinates) value;
                target.setValue(snapshot);
                break;
            }
            case 7: {
                // Kinds 7, 8, 9, 13, 15, 16 and 18 to 28 all store the text unchanged after the
                // null check.
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 8: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 9: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 10: {
                List notes = (List) value;
                notes.getClass();
                // Kinds 10 and 11 both store the list encoded as a JSON array of strings with the
                // shared AppUtils.json instance, so a list of a and b becomes the text ["a","b"].
                Json json = AppUtils.json;
                json.getClass();
                String encoded = json.encodeToString(
                        new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE),
                        notes
                );
                target.setValue(encoded);
                break;
            }
            case 11: {
                List block = (List) value;
                block.getClass();
                Json json = AppUtils.json;
                json.getClass();
                String encoded = json.encodeToString(
                        new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE),
                        block
                );
                target.setValue(encoded);
                break;
            }
            case 12: {
                List messages = (List) value;
                messages.getClass();
                Json json = AppUtils.json;
                json.getClass();
                // Same as kinds 10 and 11, except that the elements are encoded with the Info
                // serializer.
                String encoded = json.encodeToString(
                        new kotlinx.serialization.internal.ArrayListSerializer(Info.Companion.serializer()),
                        messages
                );
                target.setValue(encoded);
                break;
            }
            case 13: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 14: {
                LazyListScope builder = (LazyListScope) value;
                builder.getClass();
                // Reads the list from the state, not from the argument, so the item count follows
                // the state's current size.
                List groups = (List) target.getValue();
                int groupCount = groups.size();
                // ListItemGetter receives the same list with 4, and LazyItemContent receives 0
                // with it, so both read from the list the count came from.
                ListItemGetter keys = new ListItemGetter(groups, 4);
                LazyItemContent renderer = new LazyItemContent(0, groups);
                // Passes a null key, so items are keyed by position; the ListItemGetter goes in
                // the contentType slot, and the renderer, wrapped in a ComposableLambdaImpl,
                // serves as the item content.
                builder.items(
                        groupCount, null,
                        keys,
                        (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(802480018, true, renderer)
                );
                break;
            }
            case 15: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 16: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 17: {
                Boolean terms = (Boolean) value;
                // The state receives the Boolean before AppUtils.setTermsState receives the
                // unboxed value; a null value throws NullPointerException on unboxing before the
                // state is touched.
                boolean accepted = terms;
                target.setValue(terms);
                AppUtils.setTermsState(accepted);
                break;
            }
            case 18: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 19: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 20: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 21: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 22: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 23: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 24: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 25: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 26: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 27: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            case 28: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
            // Any kind without its own case stores a non-null String, like the string kinds above
            // it.
            default: {
                String text = (String) value;
                text.getClass();
                target.setValue(text);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
