import activity.BackHandlerKt;
import androidx.compose.foundation.IndicationKt;
import coroutines.Dispatchers;
import graphics.Color;
import graphics.ColorKt;
import holders.StateHolder;
import id.Engine;
import id.EngineConfig;
import interaction.DefaultIndication;
import interaction.InteractionHolder;
import interaction.InteractionTracker;
import material.Colors;
import material.DefaultElevation;
import material.ElevationLocals;
import material.RippleLocals;
import platform.PlatformDefaults;
import platform.PlatformLocals;
import runtime.ProvidableCompositionLocal;
import runtime.StaticProvidableCompositionLocal;
import scheduling.DefaultIoScheduler;
import scheduling.DefaultScheduler;
import util.AttributeKeys;
            case 1:
                return new Engine(new EngineConfig());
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
