/*
 * Runs one of many small actions when invoked, chosen by an integer mode. Some modes return a
 * newly built object; the rest update shared AppState or MediaState values and return Unit. Modes
 * without a case, such as 1 or 13, fall to the default, which sets AppState.section to "design".
 */
package app.ui2;

import app.chat.ChatScopes;
import app.chat.MediaState;
import app.flow.StartupTask;
import app.studio.ChatMessageSerializer;
import app.studio.ChoiceSerializer;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.material.Shapes;
import kotlinx.serialization.internal.ArrayListSerializer;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

public final class InitAction implements Function0 {
    public final /* synthetic */ int mode;

    public /* synthetic */ InitAction(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return new ArrayListSerializer(CommandSerializer.INSTANCE);
            case 2:
                // The observer is started before it is returned, so callers receive it already
                // listening for snapshot changes.
                SnapshotStateObserver flows = new SnapshotStateObserver(new ConverterFunction(9));
                flows.start();
                return flows;
            case 7: {
                // Toggles the connection flag: if isConnected reports true the state becomes
                // false, and the reverse. Case 12 does the same.
                boolean connected = !AppState.isConnected();
                AppState.connected.setValue(connected);
                return unit;
            }
            case 8:
                MediaState.pendingState.setValue("");
                // Clears the pending value, then launches StartupTask on AppScope. The launch
                // returns at once and the task runs asynchronously.
                BuildersKt.launch(ChatScopes.AppScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(2, 9, null));
                return unit;
            case 9:
                MediaState.pendingState.setValue("");
                return unit;
            case 10:
                MediaState.pendingState.setValue("");
                return unit;
            case 11:
                MediaState.pendingState.setValue("");
                return unit;
            case 12: {
                boolean connected = !AppState.isConnected();
                AppState.connected.setValue(connected);
                return unit;
            }
            case 20:
                return new Shapes();
            case 21:
                // Throwing null raises a NullPointerException.
                throw null;
            case 22:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 23:
                return unit;
            case 24:
                return new ArrayListSerializer(ChatMessageSerializer.INSTANCE);
            case 25:
                return new ArrayListSerializer(ChoiceSerializer.INSTANCE);
            case 26:
                AppState.fontFamily.setValue("en");
                // Saves the value read back from AppState rather than the literal, so the stored
                // locale matches what getFontFamily reports.
                AppComponents.savePreference("locale", AppState.getFontFamily());
                return unit;
            case 27:
                AppState.fontFamily.setValue("fa");
                AppComponents.savePreference("locale", AppState.getFontFamily());
                return unit;
            case 28:
                AppState.enabled.setValue(Boolean.TRUE);
                return unit;
            default:
                AppState.section.setValue("design");
                return unit;
        }
    }
}
