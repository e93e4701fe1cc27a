package app.ui2;

import activity.BackHandlerKt;
import androidx.compose.foundation.IndicationKt;
import app.chat.ChatScopes;
import app.chat.MediaState;
import app.flow.StartupTask;
import app.studio.ChatMessageSerializer;
import app.studio.ChoiceSerializer;
import coroutines.BuildersKt;
import coroutines.Dispatchers;
import functions.Function0;
import graphics.Color;
import graphics.ColorKt;
import holders.StateHolder;
import id.Engine;
import id.EngineConfig;
import interaction.DefaultIndication;
import interaction.InteractionHolder;
import interaction.InteractionTracker;
import kotlin.Unit;
import material.Colors;
import material.DefaultElevation;
import material.ElevationLocals;
import material.RippleLocals;
import material.Shapes;
import platform.PlatformDefaults;
import platform.PlatformLocals;
import runtime.ProvidableCompositionLocal;
import runtime.StaticProvidableCompositionLocal;
import scheduling.DefaultIoScheduler;
import scheduling.DefaultScheduler;
import serializers.CollectionSerializer;
import snapshots.SnapshotStateObserver;
import util.AttributeKeys;

/**
 * Function0 whose result depends on mode: some modes build and return a fresh object, others
 * update app state and return Unit.
 */
public final class InitAction implements Function0 {
    public final /* synthetic */ int mode;

    public /* synthetic */ InitAction(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        // Every mode from 29 upward falls through to the default branch.
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return new CollectionSerializer(CommandSerializer.INSTANCE, 0);
            case 1:
                return new Engine(new EngineConfig());
            case 2:
                SnapshotStateObserver flows = new SnapshotStateObserver(new ConverterFunction(9));
                // The observer is started before it is handed out, so callers receive one that is
                // already running.
                flows.start();
                return flows;
            case 3:
                // reading the field makes sure the dispatchers are initialised
                DefaultScheduler io = Dispatchers.Default;
                return DefaultIoScheduler.INSTANCE;
            case 4:
                ProvidableCompositionLocal platformLocal = PlatformLocals.nullableLocal;
                return null;
            case 5:
                return PlatformDefaults.defaultValue;
            case 6:
                return AttributeKeys.create("io.ktor.client.plugins.SaveBody");
            case 7: {
                // Reads the current flag and stores its negation, so each call flips the
                // connection state.
                boolean connected = !AppState.isConnected();
                AppState.connected.setValue(connected);
                return unit;
            }
            case 8:
                MediaState.pendingState.setValue("");
                // The pending media value is cleared before the startup task is launched on the
                // app scope.
                BuildersKt.launch(ChatScopes.AppScope, null, new StartupTask(2, 9, null), 3);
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
            case 13:
                ProvidableCompositionLocal indicationLocal = IndicationKt.LocalIndication;
                return DefaultIndication.INSTANCE;
            case 14:
                return new InteractionHolder();
            case 15:
                return new InteractionTracker(0);
            case 16:
                // Colors takes all its arguments by position. White fills the fifth, sixth, eighth
                // and last slots and black the ninth to eleventh, so reordering this call changes
                // which role gets which colour.
                long primary = ColorKt.Color(4284612846L);
                long primaryVariant = ColorKt.Color(4281794739L);
                long secondary = ColorKt.Color(4278442694L);
                long secondaryVariant = ColorKt.Color(4278290310L);
                long white = Color.White;
                long error = ColorKt.Color(4289724448L);
                long black = Color.Black;
                return new Colors(primary, primaryVariant, secondary, secondaryVariant, white, white, error, white, black, black, black, white);
            case 17:
                StaticProvidableCompositionLocal elevationLocal = ElevationLocals.local;
                return DefaultElevation.INSTANCE;
            case 18:
                return new StateHolder(0);
            case 19:
                StaticProvidableCompositionLocal rippleLocal = RippleLocals.local;
                return null;
            case 20:
                return new Shapes();
            case 21:
                throw null;
            case 22:
                // Thrown when no saved-state registry owner has been provided to the composition.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 23:
                return unit;
            case 24:
                return new CollectionSerializer(ChatMessageSerializer.INSTANCE, 0);
            case 25:
                return new CollectionSerializer(ChoiceSerializer.INSTANCE, 0);
            case 26:
                // The state is set before it is saved, so the preference stores the new value read
                // back from AppState.
                AppState.fontFamily.setValue("en");
                AppComponents.savePreference("locale", AppState.getFontFamily());
                return unit;
            case 27:
                // Same as mode 26 with "fa". Both modes save under the "locale" key.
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
