/*
 * Builds the editor rows for one floating button, addressed by page index itemIndex and button
 * index rowIndex in AppState.getConfig().pages. Each row reads the current value, remembers a
 * FieldUpdater keyed on both indexes and passes both to ActionComposables.fieldEditor. Colour and
 * logo rows always appear; size, radius, elevation, logo size and the two click command lists
 * appear only when isCompact is false. Replace groups with fixed keys wrap both branches so that
 * toggling isCompact keeps the remembered slots aligned.
 */
package app.editor;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.serialization.json.Json;

import app.studio.ActionComposables;
import app.studio.FieldType;

import app.ui2.AppPage;
import app.ui2.AppState;
import app.ui2.Command;
import app.ui2.FieldUpdater;
import app.ui2.FloatButton;
import app.ui2.StringResources;

import java.util.List;

public final class ItemStyleContent implements Function3 {
  public final int itemIndex;
  public final int rowIndex;
  public final boolean isCompact;

  public ItemStyleContent(int n, int n2, boolean bl) {
    this.itemIndex = n;
    this.rowIndex = n2;
    this.isCompact = bl;
  }

  @Override
  public final Object invoke(Object object, Object object2, Object object3) {
    Composer composer = (Composer)object2;
    int flags = (Integer)object3;
    // Example: flags 16 sets bit 0x10 only, so 16 & 0x11 equals 16 and shouldCompose is false,
    // while 0 or 17 gives true. Together with the force bit, this lets shouldExecute decide
    // whether the body runs.
    boolean shouldCompose = (flags & 0x11) != 16;
    int forceFlag = flags & 1;
    ComposerImpl impl = (ComposerImpl)composer;
    // Skips the whole group when nothing changed.
    if (impl.shouldExecute(shouldCompose, forceFlag)) {
        Json json = StringResources.json;
        AppState state = AppState.INSTANCE;
        List pages = AppState.getConfig().pages;
        int n = itemIndex;
        // List.get throws IndexOutOfBoundsException when either index is outside its list, so the
        // page and the button must exist when this runs.
        List floatButtons = ((AppPage) pages.get(n)).floatButtons;
        int n2 = rowIndex;
        String color = ((FloatButton) floatButtons.get(n2)).color;
        // The non-short-circuit | runs both changed calls every time, so each one records its key
        // in the slot table and the slot layout stays the same.
        boolean colorChanged = impl.changed(n) | impl.changed(n2);
        Object colorUpdater = impl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The updater is rebuilt on first composition, when rememberedValue returns the empty
        // marker, or when either index changed; otherwise the one built earlier is reused.
        if (colorChanged || colorUpdater == empty) {
            // The last argument differs per row: 3 here, then 4 to 10 in the order the rows
            // follow.
            colorUpdater = new FieldUpdater(n, n2, 3);
            impl.updateRememberedValue(colorUpdater);
        }
        Function1 onColorChange = (Function1)colorUpdater;
        ActionComposables.fieldEditor("@color", color, FieldType.Color, onColorChange, impl, 390);
        FieldType fieldType = FieldType.Int;
        boolean bl = isCompact;
        if (!bl) {
            // Distinct keys for the full and the empty group let the runtime replace the group
            // when isCompact flips, instead of matching old remembered updaters to new rows.
            impl.startReplaceGroup(-2014068090);
            // Each row reads the button again through AppState.getConfig() rather than reusing an
            // earlier reference. Numeric fields are shown as text via String.valueOf.
            String size = String.valueOf(((FloatButton) ((AppPage) AppState.getConfig().pages.get(n)).floatButtons.get(n2)).size);
            boolean sizeChanged = impl.changed(n) | impl.changed(n2);
            Object sizeUpdater = impl.rememberedValue();
            if (sizeChanged || sizeUpdater == empty) {
                sizeUpdater = new FieldUpdater(n, n2, 4);
                impl.updateRememberedValue(sizeUpdater);
            }
            ActionComposables.fieldEditor("@size", size, fieldType, (Function1)sizeUpdater, impl, 390);
            String radius = String.valueOf(((FloatButton) ((AppPage) AppState.getConfig().pages.get(n)).floatButtons.get(n2)).radius);
            boolean radiusChanged = impl.changed(n) | impl.changed(n2);
            Object radiusUpdater = impl.rememberedValue();
            if (radiusChanged || radiusUpdater == empty) {
                radiusUpdater = new FieldUpdater(n, n2, 5);
                impl.updateRememberedValue(radiusUpdater);
            }
            ActionComposables.fieldEditor("@radius", radius, fieldType, (Function1)radiusUpdater, impl, 390);
            String elevation = String.valueOf(((FloatButton) ((AppPage) AppState.getConfig().pages.get(n)).floatButtons.get(n2)).elevation);
            boolean elevationChanged = impl.changed(n) | impl.changed(n2);
            Object elevationUpdater = impl.rememberedValue();
            if (elevationChanged || elevationUpdater == empty) {
                elevationUpdater = new FieldUpdater(n, n2, 6);
                impl.updateRememberedValue(elevationUpdater);
            }
            ActionComposables.fieldEditor("@elevation", elevation, fieldType, (Function1)elevationUpdater, impl, 390);
            impl.endReplaceGroup();
        } else {
            // The empty group keeps the group count equal on both branches.
            impl.startReplaceGroup(-2013276226);
            impl.endReplaceGroup();
        }
        String logo = ((FloatButton) ((AppPage) AppState.getConfig().pages.get(n)).floatButtons.get(n2)).logo;
        boolean logoChanged = impl.changed(n) | impl.changed(n2);
        Object logoUpdater = impl.rememberedValue();
        if (logoChanged || logoUpdater == empty) {
            logoUpdater = new FieldUpdater(n, n2, 7);
            impl.updateRememberedValue(logoUpdater);
        }
        Function1 onLogoChange = (Function1)logoUpdater;
        ActionComposables.fieldEditor("@logo", logo, FieldType.Logo, onLogoChange, impl, 390);
        if (!bl) {
            impl.startReplaceGroup(-2012992297);
            String logoSize = String.valueOf(((FloatButton) ((AppPage) AppState.getConfig().pages.get(n)).floatButtons.get(n2)).logoSize);
            boolean logoSizeChanged = impl.changed(n) | impl.changed(n2);
            Object logoSizeUpdater = impl.rememberedValue();
            if (logoSizeChanged || logoSizeUpdater == empty) {
                logoSizeUpdater = new FieldUpdater(n, n2, 8);
                impl.updateRememberedValue(logoSizeUpdater);
            }
            ActionComposables.fieldEditor("@logo_size", logoSize, fieldType, (Function1)logoSizeUpdater, impl, 390);
            Json codec = StringResources.json;
            List onClick = ((FloatButton) ((AppPage) AppState.getConfig().pages.get(n)).floatButtons.get(n2)).onClick;
            Command.Companion commandCompanion;
            // The onClick command list is shown as JSON text, encoded as a list of Command with
            // the shared codec. The serializer companion is reused for onLongClick.
            String onClickJson = codec.encodeToString(new kotlinx.serialization.internal.ArrayListSerializer((commandCompanion = Command.Companion).serializer()), onClick);
            boolean onClickChanged = impl.changed(n) | impl.changed(n2);
            Object onClickUpdater = impl.rememberedValue();
            if (onClickChanged || onClickUpdater == empty) {
                onClickUpdater = new FieldUpdater(n, n2, 9);
                impl.updateRememberedValue(onClickUpdater);
            }
            Function1 onOnClickChange = (Function1)onClickUpdater;
            FieldType routeType = FieldType.Route;
            ActionComposables.fieldEditor("@onclick", onClickJson, routeType, onOnClickChange, impl, 390);
            List onLongClick = ((FloatButton) ((AppPage) AppState.getConfig().pages.get(n)).floatButtons.get(n2)).onLongClick;
            String onLongClickJson = codec.encodeToString(new kotlinx.serialization.internal.ArrayListSerializer(commandCompanion.serializer()), onLongClick);
            boolean onLongClickChanged = impl.changed(n) | impl.changed(n2);
            Object onLongClickUpdater = impl.rememberedValue();
            if (onLongClickChanged || onLongClickUpdater == empty) {
                onLongClickUpdater = new FieldUpdater(n, n2, 10);
                impl.updateRememberedValue(onLongClickUpdater);
            }
            ActionComposables.fieldEditor("@onlongclick", onLongClickJson, routeType, (Function1)onLongClickUpdater, impl, 390);
            impl.endReplaceGroup();
        } else {
            impl.startReplaceGroup(-2012093762);
            impl.endReplaceGroup();
        }
    } else {
        // Nothing changed and no force bit is set, so the rows emitted earlier are kept.
        impl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
