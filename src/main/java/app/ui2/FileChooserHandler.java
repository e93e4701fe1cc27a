/*
 * Handles an incoming value in one of several ways chosen by kind, and each path updates the
 * shared MutableState and then calls onResult. Kind 0 handles a file chooser's activity result.
 * Kinds 1, 2, 8, 9 and 10 encode a list as a JSON string, and kinds 3 to 7 store a string
 * directly. Kind 11 and the default branch turn a TextFieldValue's text into an AnnotatedString
 * and fall back to plain text when parsing throws.
 */
package app.ui2;

import android.webkit.WebChromeClient;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.Result.Failure;
import kotlin.Unit;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.AnnotatedString;
import app.studio.ActionComposables;
import app.studio.AppScreens;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Stores the new value in the state holder and forwards it to the callback; kind selects how the value is read. */
public final class FileChooserHandler implements Function1 {
    public final int kind;
    public final Function1 onResult;
    public final MutableState state;

    public FileChooserHandler(Function1 onResult, MutableState state, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.state = state;
    }

    @Override public Object invoke(Object o1) {
        switch (kind) {
            case 0: {
                // A result code other than -1 (RESULT_OK) reports null. On -1, the parsed URIs are
                // reported only while state is non-null, so a cleared state sends nothing. Every
                // path then resets state to null.
                ActivityResult activityResult = (ActivityResult) o1;
                activityResult.getClass();
                int i = activityResult.getResultCode();
                if (i != -1) {
                    onResult.invoke(null);
                } else if (state.getValue() != null) {
                    onResult.invoke(WebChromeClient.FileChooserParams.parseResult(i, activityResult.getData()));
                }
                state.setValue(null);
                break;
            }
            case 1: {
                // The list is encoded with the shared json instance as an array of strings, so [a,
                // b] becomes ["a","b"], and the stored string is then read back for onResult.
                state.setValue(StringResources.json.encodeToString(new ArrayListSerializer(StringSerializer.INSTANCE), (List) o1));
                onResult.invoke((String) state.getValue());
                break;
            }
            case 2: {
                // Same as kind 1, except elements go through the Info serializer, so the list must
                // hold Info values.
                state.setValue(StringResources.json.encodeToString(new ArrayListSerializer(Info.Companion.serializer()), (List) o1));
                onResult.invoke((String) state.getValue());
                break;
            }
            case 3: {
                state.setValue((String) o1);
                onResult.invoke((String) state.getValue());
                break;
            }
            case 4: {
                // Kinds 4 and 6 forward the argument itself instead of reading it back from state.
                state.setValue((String) o1);
                onResult.invoke((String) o1);
                break;
            }
            case 5: {
                state.setValue((String) o1);
                onResult.invoke((String) state.getValue());
                break;
            }
            case 6: {
                state.setValue((String) o1);
                onResult.invoke((String) o1);
                break;
            }
            case 7: {
                state.setValue((String) o1);
                onResult.invoke((String) state.getValue());
                break;
            }
            case 8: {
                state.setValue(StringResources.json.encodeToString(new ArrayListSerializer(StringSerializer.INSTANCE), (List) o1));
                onResult.invoke((String) state.getValue());
                break;
            }
            case 9: {
                // Kinds 9 and 10 differ only in the element serializer, Command or WebRoute.
                state.setValue(StringResources.json.encodeToString(new ArrayListSerializer(Command.Companion.serializer()), (List) o1));
                onResult.invoke((String) state.getValue());
                break;
            }
            case 10: {
                state.setValue(StringResources.json.encodeToString(new ArrayListSerializer(WebRoute.Companion.serializer()), (List) o1));
                onResult.invoke((String) state.getValue());
                break;
            }
            case 11: {
                TextFieldValue a = (TextFieldValue) o1;
                String str = a.getAnnotatedString().getText();
                Object obj;
                // Any exception from decodeLink becomes a Failure, which is then replaced by the
                // raw text as an AnnotatedString with no spans. Unparsable input therefore still
                // updates the field.
                try {
                    obj = ActionComposables.decodeLink(str);
                } catch (Throwable t) {
                    obj = new Failure(t);
                }
                if (obj instanceof Failure) {
                    obj = new AnnotatedString(str, java.util.Collections.emptyList());
                }
                // state receives the value built by withText from the original field and the
                // decoded string, while onResult gets the raw text.
                Object b = helpers.TextFieldValues.withText(a, (AnnotatedString) obj);
                state.setValue(b);
                onResult.invoke(str);
                break;
            }
            default: {
                TextFieldValue a = (TextFieldValue) o1;
                String str = a.getAnnotatedString().getText();
                Object obj;
                try {
                    // Same flow as kind 11, with parseMarkdown producing the AnnotatedString.
                    obj = AppScreens.parseMarkdown(str);
                } catch (Throwable t) {
                    obj = new Failure(t);
                }
                if (obj instanceof Failure) {
                    obj = new AnnotatedString(str, java.util.Collections.emptyList());
                }
                Object b = helpers.TextFieldValues.withText(a, (AnnotatedString) obj);
                state.setValue(b);
                onResult.invoke(str);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
