/*
 * Builds the editor rows for one entry of AppState.getConfig().appNav.items, chosen by index. Each
 * row reads the entry's current value, remembers a SettingFieldUpdater keyed on index alone, and
 * hands the value and the updater to ActionComposables.fieldEditor. When showDetails is false,
 * extra groups add the current page and URL before the text row. They also add colour, style and
 * size after it, and the hover logo, logo size and click commands after the logo row. Fixed-key
 * replace groups wrap each optional block and its empty counterpart.
 */
package app.editor;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.settings.SettingFieldUpdater;

import app.studio.ActionComposables;
import app.studio.FieldType;

import app.ui2.AppNavItem;
import app.ui2.AppState;
import app.ui2.Command;
import app.ui2.StringResources;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.serialization.json.Json;

/**
 * Editor fields for one navigation item; when {@code showDetails} is set only the text and logo fields are shown.
 */
public final class PageHeaderContent implements Function3 {
  public final boolean showDetails;
  public final int index;

  public PageHeaderContent(boolean bl, int n) {
    this.showDetails = bl;
    this.index = n;
  }

  @Override
  public final Object invoke(Object object, Object object2, Object object3) {
    Composer composer = (Composer)object2;
    int flags = (Integer)object3;
    // Example: flags 16 gives 16 & 0x11 = 16, so shouldCompose is false and the body may be
    // skipped; flags 1 or 0 gives true.
    boolean shouldCompose = (flags & 0x11) != 16;
    int forceFlag = flags & 1;
    ComposerImpl impl = (ComposerImpl)composer;
    // Skips the whole group when nothing changed.
    if (impl.shouldExecute(shouldCompose, forceFlag)) {
        // showDetails and index are copied to locals once, so every branch below reads the same
        // values.
        boolean bl = showDetails;
        int index = this.index;
        // The empty marker is read once and compared against every remembered updater below.
        Object empty = Composer.Companion.getEmpty();
        if (!bl) {
            // Each optional block has its own group key, and its else branch opens an empty group
            // with another key, so the shape of the slot table follows showDetails.
            impl.startReplaceGroup(-1136296128);
            Json json = StringResources.json;
            AppState state = AppState.INSTANCE;
            // items.get throws IndexOutOfBoundsException if index is outside the navigation list.
            String currentPage = ((AppNavItem) AppState.getConfig().appNav.items.get(index)).currentPage;
            // Only index is checked. The updaters are rebuilt when it changes or on first
            // composition, when rememberedValue returns the empty marker.
            boolean currentPageChanged = impl.changed(index);
            Object currentPageUpdater = impl.rememberedValue();
            if (currentPageChanged || currentPageUpdater == empty) {
                // Update codes used here: 2 for the current page and 4 for the URL, then 5 to 12
                // for the following rows in order.
                currentPageUpdater = new SettingFieldUpdater(index, 2);
                impl.updateRememberedValue(currentPageUpdater);
            }
            Function1 onCurrentPageChange = (Function1)currentPageUpdater;
            ActionComposables.fieldEditor("@currentpage", currentPage, FieldType.PageName, onCurrentPageChange, impl, 390);
            // The URL row uses the Link field type, while the current page row uses PageName.
            String url = ((AppNavItem) AppState.getConfig().appNav.items.get(index)).url;
            boolean urlChanged = impl.changed(index);
            Object urlUpdater = impl.rememberedValue();
            if (urlChanged || urlUpdater == empty) {
                urlUpdater = new SettingFieldUpdater(index, 4);
                impl.updateRememberedValue(urlUpdater);
            }
            Function1 onUrlChange = (Function1)urlUpdater;
            ActionComposables.fieldEditor("@url", url, FieldType.Link, onUrlChange, impl, 390);
            impl.endReplaceGroup();
        } else {
            // Empty group for the hidden block.
            impl.startReplaceGroup(-1135919416);
            impl.endReplaceGroup();
        }
        Json json = StringResources.json;
        AppState state = AppState.INSTANCE;
        // The text row is outside every optional group, so it shows for both values of
        // showDetails.
        String text = ((AppNavItem) AppState.getConfig().appNav.items.get(index)).text;
        boolean textChanged = impl.changed(index);
        Object textUpdater = impl.rememberedValue();
        if (textChanged || textUpdater == empty) {
            textUpdater = new SettingFieldUpdater(index, 5);
            impl.updateRememberedValue(textUpdater);
        }
        Function1 onTextChange = (Function1)textUpdater;
        ActionComposables.fieldEditor("@text", text, FieldType.Text, onTextChange, impl, 390);
        // The Int field type is shared by the text size and logo size rows.
        FieldType fieldType = FieldType.Int;
        if (!bl) {
            impl.startReplaceGroup(-1135718226);
            String textColor = ((AppNavItem) AppState.getConfig().appNav.items.get(index)).textColor;
            boolean textColorChanged = impl.changed(index);
            Object textColorUpdater = impl.rememberedValue();
            if (textColorChanged || textColorUpdater == empty) {
                textColorUpdater = new SettingFieldUpdater(index, 6);
                impl.updateRememberedValue(textColorUpdater);
            }
            Function1 onTextColorChange = (Function1)textColorUpdater;
            ActionComposables.fieldEditor("@text_color", textColor, FieldType.Color, onTextColorChange, impl, 390);
            // The textColor, textStyle and textSize rows each re-read the entry from
            // AppState.getConfig() instead of holding the first reference.
            String textStyle = ((AppNavItem) AppState.getConfig().appNav.items.get(index)).textStyle;
            boolean textStyleChanged = impl.changed(index);
            Object textStyleUpdater = impl.rememberedValue();
            if (textStyleChanged || textStyleUpdater == empty) {
                textStyleUpdater = new SettingFieldUpdater(index, 7);
                impl.updateRememberedValue(textStyleUpdater);
            }
            Function1 onTextStyleChange = (Function1)textStyleUpdater;
            ActionComposables.fieldEditor("@text_style", textStyle, FieldType.TextStyle, onTextStyleChange, impl, 390);
            // textSize is converted with String.valueOf because the editor takes the value as a
            // string.
            String textSize = String.valueOf(((AppNavItem) AppState.getConfig().appNav.items.get(index)).textSize);
            boolean textSizeChanged = impl.changed(index);
            Object textSizeUpdater = impl.rememberedValue();
            if (textSizeChanged || textSizeUpdater == empty) {
                textSizeUpdater = new SettingFieldUpdater(index, 8);
                impl.updateRememberedValue(textSizeUpdater);
            }
            ActionComposables.fieldEditor("@text_size", textSize, fieldType, (Function1)textSizeUpdater, impl, 390);
            impl.endReplaceGroup();
        } else {
            impl.startReplaceGroup(-1135108952);
            impl.endReplaceGroup();
        }
        String logo = ((AppNavItem) AppState.getConfig().appNav.items.get(index)).logo;
        boolean logoChanged = impl.changed(index);
        Object logoUpdater = impl.rememberedValue();
        if (logoChanged || logoUpdater == empty) {
            // The logo row sits outside the optional groups and always shows.
            logoUpdater = new SettingFieldUpdater(index, 9);
            impl.updateRememberedValue(logoUpdater);
        }
        Function1 onLogoChange = (Function1)logoUpdater;
        // The Logo type is reused for the hover logo row.
        FieldType logoType = FieldType.Logo;
        ActionComposables.fieldEditor("@logo", logo, logoType, onLogoChange, impl, 390);
        if (!bl) {
            impl.startReplaceGroup(-1134905654);
            String logoHover = ((AppNavItem) AppState.getConfig().appNav.items.get(index)).logoHover;
            boolean logoHoverChanged = impl.changed(index);
            Object logoHoverUpdater = impl.rememberedValue();
            if (logoHoverChanged || logoHoverUpdater == empty) {
                logoHoverUpdater = new SettingFieldUpdater(index, 10);
                impl.updateRememberedValue(logoHoverUpdater);
            }
            ActionComposables.fieldEditor("@logo_hover", logoHover, logoType, (Function1)logoHoverUpdater, impl, 390);
            String logoSize = String.valueOf(((AppNavItem) AppState.getConfig().appNav.items.get(index)).logoSize);
            boolean logoSizeChanged = impl.changed(index);
            Object logoSizeUpdater = impl.rememberedValue();
            if (logoSizeChanged || logoSizeUpdater == empty) {
                logoSizeUpdater = new SettingFieldUpdater(index, 11);
                impl.updateRememberedValue(logoSizeUpdater);
            }
            ActionComposables.fieldEditor("@logo_size", logoSize, fieldType, (Function1)logoSizeUpdater, impl, 390);
            Json codec = StringResources.json;
            List onClick = ((AppNavItem) AppState.getConfig().appNav.items.get(index)).onClick;
            // The onClick list is encoded as a JSON array of Command with the shared codec and
            // edited as text through a Route field.
            String onClickJson = codec.encodeToString(new kotlinx.serialization.internal.ArrayListSerializer(Command.Companion.serializer()), onClick);
            boolean onClickChanged = impl.changed(index);
            Object onClickUpdater = impl.rememberedValue();
            if (onClickChanged || onClickUpdater == empty) {
                // Code 12 is the highest used here; this editor has no onLongClick row, unlike the
                // floating button editor.
                onClickUpdater = new SettingFieldUpdater(index, 12);
                impl.updateRememberedValue(onClickUpdater);
            }
            Function1 onOnClickChange = (Function1)onClickUpdater;
            ActionComposables.fieldEditor("@onclick", onClickJson, FieldType.Route, onOnClickChange, impl, 390);
            impl.endReplaceGroup();
        } else {
            impl.startReplaceGroup(-1134261784);
            impl.endReplaceGroup();
        }
    } else {
        // Skips straight to the group end, keeping the rows emitted earlier.
        impl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
