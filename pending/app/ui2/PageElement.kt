/*
 * Builds the editor panels for one page of the app configuration as Compose content. A PageElement
 * is made for a page index and a kind number, and invoking it picks one section renderer by kind.
 * Most renderers emit a run of setting fields. Each field shows a current value read straight from
 * AppState.config as text, and is paired with a writer object built from the page index and a
 * selector number and kept with remember. The add-item row is the only place here that changes
 * config directly, and most sections index AppState.config.pages, so index must be a valid
 * position there.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import editor.renderBlankEditor
import editor.renderChatEditor
import editor.renderEbookEditor
import editor.renderFormEditor
import editor.renderListingEditor
import editor.renderMainEditor
import editor.renderMarkdownEditor
import editor.renderPdfEditor
import editor.renderPhotoEditor
import editor.renderProfileEditor
import editor.renderSplashEditor
import editor.renderTermEditor
import editor.renderTextEditor
import editor.renderVideoEditor
import editor.renderWebEditor
import editor.renderWizardEditor
import app.editor.StringFieldWriter
import app.editor.ConfigFieldWriter
import app.editor.FlagFieldWriter
import kotlinx.serialization.builtins.ListSerializer
import ui.paragraph.ParagraphStyleDecoder
import app.settings.SettingFieldUpdater
import studio.AppComponents
import app.studio.FieldType
import ui.applin.core.Elements

// Editor content for the page at [index]; [kind] selects which section is shown.
class PageElement(val index: Int, val kind: Int) {
    /**
     * Dispatches on kind on every composition. Because kind is fixed for the instance, a given
     * PageElement always shows the same section. Kinds 0 and 1 share one branch, and kinds 2 and 3
     * share the add-item row with different action kinds. Any value not matched, including
     * negatives and anything above 21, shows the web error section.
     */
    @Composable
    operator fun invoke(scope: Any) = when (kind) {
        // Both kinds only hand the page index to Elements; nothing else happens for them here.
        0, 1 -> Elements(index)
        // Kind 2 passes action kind 22 and kind 3 passes 21. Inside renderAddItemRow the action
        // kind reaches only the ClickActions object, so the two rows differ only in their click
        // handler.
        2    -> renderAddItemRow(22)
        3    -> renderAddItemRow(21)
        4    -> renderThemeSection()
        5    -> renderAutoShowSection()
        6    -> renderEmptySection()
        7    -> renderTitleSection()
        8    -> renderMenuSection()
        9    -> renderProfileSection()
        10   -> renderTextBlock()
        11   -> renderListingSection()
        12   -> renderPageKind()
        13   -> renderPageLayout()
        14   -> renderSearchSection()
        15   -> renderRouteSection()
        16   -> renderLogoHeader()
        17   -> renderPageSettings()
        18   -> renderMediaSource()
        19   -> renderCenterFlag()
        20   -> renderWebSettings()
        21   -> renderTextStyleSection()
        else -> renderWebErrorSection()
    }

    @Composable
    private fun renderTextBlock() {
        // Takes the shared Json instance once so the @onclick field below can encode its command
        // list.
        val json = AppUtils.json
        // remember(index) keeps one writer per composition slot and builds a new one when the
        // index changes. A slot reused for another page therefore never keeps a writer bound to
        // the old index.
        AppComponents.settingField(
            "@text",
            AppState.config.pages[index].blockText, FieldType.Text,
            remember(index) { SettingFieldUpdater(index, 17) }
        )
        AppComponents.settingField(
            "@text_finish",
            AppState.config.pages[index].blockTextFinish, FieldType.Text,
            remember(index) { SettingFieldUpdater(index, 19) }
        )
        // Color and style values are passed as the stored strings, with no conversion.
        AppComponents.settingField(
            "@text_color",
            AppState.config.pages[index].blockTextColor, FieldType.Color,
            remember(index) { SettingFieldUpdater(index, 20) }
        )
        AppComponents.settingField(
            "@text_style",
            AppState.config.pages[index].blockTextStyle, FieldType.TextStyle,
            remember(index) { SettingFieldUpdater(index, 22) }
        )
        // Numbers are shown as decimal text, so a size of 14 appears as "14", and the field is
        // tagged FieldType.Int.
        AppComponents.settingField(
            "@text_size",
            AppState.config.pages[index].blockTextSize.toString(), FieldType.Int,
            remember(index) { SettingFieldUpdater(index, 23) }
        )
        AppComponents.settingField(
            "@color",
            AppState.config.pages[index].blockColor, FieldType.Color,
            remember(index) { SettingFieldUpdater(index, 24) }
        )
        AppComponents.settingField(
            "@radius",
            AppState.config.pages[index].blockRadius.toString(), FieldType.Int,
            remember(index) { SettingFieldUpdater(index, 26) }
        )
        AppComponents.settingField(
            "@margin",
            AppState.config.pages[index].blockMargin.toString(), FieldType.Int,
            remember(index) { SettingFieldUpdater(index, 27) }
        )
        AppComponents.settingField(
            "@marginline",
            AppState.config.pages[index].blockMarginLine.toString(), FieldType.Int,
            remember(index) { SettingFieldUpdater(index, 28) }
        )
        // The command list is serialized to a JSON array string with the Command serializer, so an
        // empty list shows as "[]" and two commands as a two-element array. The field is tagged
        // FieldType.Route.
        AppComponents.settingField(
            "@onclick",
            json.encodeToString(ListSerializer(Command.serializer()), AppState.config.pages[index].blockOnClick),
            FieldType.Route,
            remember(index) { SettingFieldUpdater(index, 29) }
        )
        AppComponents.settingField(
            "@size",
            AppState.config.pages[index].blockSize.toString(), FieldType.Int,
            remember(index) { SettingFieldUpdater(index, 18) }
        )
    }

    /**
     * Chooses a type-specific editor from the page's type string, lowercased first so "PDF" and
     * "pdf" pick the same editor. A type matching none of the sixteen names leaves the Column
     * empty and raises no error. The page is read through AppUtils.getPage rather than by indexing
     * config directly.
     */
    @Composable
    private fun renderPageKind() {
        // Column stacks whatever the chosen editor emits vertically.
        Column {
            when (AppUtils.getPage(index).type.lowercase()) {
                "main"     -> renderMainEditor(index)
                "pdf"      -> renderPdfEditor(index)
                "web"      -> renderWebEditor(index)
                "text"     -> renderTextEditor(index)
                "photo"    -> renderPhotoEditor(index)
                "video"    -> renderVideoEditor(index)
                "chat"     -> renderChatEditor(index)
                "blank"    -> renderBlankEditor(index)
                "ebook"    -> renderEbookEditor(index)
                "splash"   -> renderSplashEditor(index)
                "wizard"   -> renderWizardEditor(index)
                "profile"  -> renderProfileEditor(index)
                "listing"  -> renderListingEditor(index)
                "form"     -> renderFormEditor(index)
                "markdown" -> renderMarkdownEditor(index)
                "term"     -> renderTermEditor(index)
            }
        }
    }

    /**
     * Footer settings for the page. View, size and radius go through ConfigFieldWriter, while
     * margin and margin line go through FlagFieldWriter. A selector number therefore only means
     * something together with the class it is passed to.
     */
    @Composable
    private fun renderPageLayout() {
        AppComponents.settingField(
            "@view",
            AppState.config.pages[index].footerView, FieldType.PageName,
            remember(index) { ConfigFieldWriter(index, 7) }
        )
        AppComponents.settingField(
            "@size",
            AppState.config.pages[index].footerSize.toString(), FieldType.Int,
            remember(index) { ConfigFieldWriter(index, 18) }
        )
        AppComponents.settingField(
            "@radius",
            AppState.config.pages[index].footerRadius.toString(), FieldType.Int,
            remember(index) { ConfigFieldWriter(index, 29) }
        )
        AppComponents.settingField(
            "@margin",
            AppState.config.pages[index].footerMargin.toString(), FieldType.Int,
            remember(index) { FlagFieldWriter(index, 10) }
        )
        AppComponents.settingField(
            "@marginline",
            AppState.config.pages[index].footerMarginLine.toString(), FieldType.Int,
            remember(index) { FlagFieldWriter(index, 12) }
        )
    }

    // actionKind selects the click handler of the add button
    @Composable
    private fun renderAddItemRow(actionKind: Int) {
        // Nothing is shown and no state is kept when AppComponents.canAddItem rejects the page.
        // The remembered flag is dropped when this block leaves composition, and it starts false
        // again when the block returns.
        if (AppComponents.canAddItem(index)) {
            // The flag is handed to ClickActions below. Reading adding.value here means a change
            // to it recomposes this row, and that next pass performs the add.
            val adding = remember { mutableStateOf(false) }
            if (adding.value) {
                // The flag is cleared before the item is appended, so each true value adds one
                // item instead of one on every later recomposition.
                adding.value = false
                // The item template comes from config.types at the position AppUtils.indexOfTab
                // returns for the page's listingType. That listing type must resolve to a valid
                // position in types, or the lookup fails.
                val fields = AppState.config.types[
                    AppUtils.indexOfTab(AppState.config.pages[index].listingType)
                ].fields
                // AppComponents.fieldsMap turns that type's field list into the new item, which is
                // appended to the end of this page's items.
                AppState.config.pages[index].items.add(AppComponents.fieldsMap(fields))
            }
            // The ClickActions object is remembered without a key, so it keeps the adding state
            // and action kind from its first composition in this slot. The button text comes from
            // the "@add_item" key through AppUtils.resolveText.
            AppComponents.clickButton(remember { ClickActions(adding, actionKind) }, text = AppUtils.resolveText("@add_item"))
            // On first launch an extra footer from ExtraComponents is drawn under the button,
            // using the fixed arguments 50 and 6.
            if (AppUtils.isFirstLaunch()) {
                ExtraComponents.footer(50, 6)
            }
        }
    }

    /**
     * Route bar settings for the page: visibility, size, radius, margins and click commands. All
     * go through ConfigFieldWriter with selectors 21 to 26, in order.
     */
    @Composable
    private fun renderRouteSection() {
        val json = AppUtils.json
        // Booleans are shown through toString as "true" or "false" and tagged FieldType.Boolean.
        AppComponents.settingField(
            "@show",
            AppState.config.pages[index].routeShow.toString(), FieldType.Boolean,
            remember(index) { ConfigFieldWriter(index, 21) }
        )
        AppComponents.settingField(
            "@size",
            AppState.config.pages[index].routeSize.toString(), FieldType.Int,
            remember(index) { ConfigFieldWriter(index, 22) }
        )
        AppComponents.settingField(
            "@radius",
            AppState.config.pages[index].routeRadius.toString(), FieldType.Int,
            remember(index) { ConfigFieldWriter(index, 23) }
        )
        AppComponents.settingField(
            "@margin",
            AppState.config.pages[index].routeMargin.toString(), FieldType.Int,
            remember(index) { ConfigFieldWriter(index, 24) }
        )
        AppComponents.settingField(
            "@marginline",
            AppState.config.pages[index].routeMarginLine.toString(), FieldType.Int,
            remember(index) { ConfigFieldWriter(index, 25) }
        )
        // Uses the same JSON array encoding as the block @onclick field, here for routeOnClick.
        AppComponents.settingField(
            "@onclick",
            json.encodeToString(ListSerializer(Command.serializer()), AppState.config.pages[index].routeOnClick),
            FieldType.Route,
            remember(index) { ConfigFieldWriter(index, 26) }
        )
    }

    /**
     * Header settings: text with its color, size and style, a logo with its size, and whether
     * progress shows. Every field uses StringFieldWriter with selectors 17 to 23, numbers also
     * used with other writer classes in this class. Keep each number with its class when moving a
     * field.
     */
    @Composable
    private fun renderLogoHeader() {
        AppComponents.settingField(
            "@text",
            AppState.config.pages[index].headerText, FieldType.Text,
            remember(index) { StringFieldWriter(index, 17) }
        )
        AppComponents.settingField(
            "@text_color",
            AppState.config.pages[index].headerTextColor, FieldType.Color,
            remember(index) { StringFieldWriter(index, 18) }
        )
        AppComponents.settingField(
            "@text_size",
            AppState.config.pages[index].headerTextSize.toString(), FieldType.Int,
            remember(index) { StringFieldWriter(index, 19) }
        )
        AppComponents.settingField(
            "@text_style",
            AppState.config.pages[index].headerTextStyle, FieldType.TextStyle,
            remember(index) { StringFieldWriter(index, 20) }
        )
        AppComponents.settingField(
            "@logo",
            AppState.config.pages[index].headerLogo, FieldType.Media,
            remember(index) { StringFieldWriter(index, 21) }
        )
        AppComponents.settingField(
            "@logo_size",
            AppState.config.pages[index].headerLogoSize.toString(), FieldType.Int,
            remember(index) { StringFieldWriter(index, 22) }
        )
        AppComponents.settingField(
            "@progress_show",
            AppState.config.pages[index].headerProgressShow.toString(), FieldType.Boolean,
            remember(index) { StringFieldWriter(index, 23) }
        )
    }

    /**
     * General page settings: name, color, cover, routes, next page, timeout, display flags and the
     * two direction values. All go through ConfigFieldWriter. Selectors 7 and 18 are used by
     * renderPageLayout and 20 by renderMediaSource.
     */
    @Composable
    private fun renderPageSettings() {
        val json = AppUtils.json
        AppComponents.settingField(
            "@name",
            AppState.config.pages[index].name, FieldType.Text,
            remember(index) { ConfigFieldWriter(index, 6) }
        )
        AppComponents.settingField(
            "@color",
            AppState.config.pages[index].color, FieldType.Color,
            remember(index) { ConfigFieldWriter(index, 10) }
        )
        AppComponents.settingField(
            "@cover",
            AppState.config.pages[index].cover, FieldType.Media,
            remember(index) { ConfigFieldWriter(index, 11) }
        )
        // Page routes use the same Command list encoding as the click fields.
        AppComponents.settingField(
            "@routes",
            json.encodeToString(ListSerializer(Command.serializer()), AppState.config.pages[index].routes),
            FieldType.Route,
            remember(index) { ConfigFieldWriter(index, 12) }
        )
        // nextPage reaches the field as its toString text and is tagged FieldType.Page.
        AppComponents.settingField(
            "@next_page",
            AppState.config.pages[index].nextPage.toString(), FieldType.Page,
            remember(index) { ConfigFieldWriter(index, 13) }
        )
        AppComponents.settingField(
            "@timeout",
            AppState.config.pages[index].timeout.toString(), FieldType.Int,
            remember(index) { ConfigFieldWriter(index, 14) }
        )
        AppComponents.settingField(
            "@finish",
            AppState.config.pages[index].finish.toString(), FieldType.Boolean,
            remember(index) { ConfigFieldWriter(index, 15) }
        )
        AppComponents.settingField(
            "@fullscreen",
            AppState.config.pages[index].fullscreen.toString(), FieldType.Boolean,
            remember(index) { ConfigFieldWriter(index, 16) }
        )
        AppComponents.settingField(
            "@canlandscape",
            AppState.config.pages[index].canLandscape.toString(), FieldType.Boolean,
            remember(index) { ConfigFieldWriter(index, 17) }
        )
        AppComponents.settingField(
            "@canscreenshot",
            AppState.config.pages[index].canScreenshot.toString(), FieldType.Boolean,
            remember(index) { ConfigFieldWriter(index, 19) }
        )
        // dir and dirText are passed as stored strings, tagged Dir and TextDir respectively.
        AppComponents.settingField(
            "@dir",
            AppState.config.pages[index].dir, FieldType.Dir,
            remember(index) { ConfigFieldWriter(index, 8) }
        )
        AppComponents.settingField(
            "@dir_text",
            AppState.config.pages[index].dirText, FieldType.TextDir,
            remember(index) { ConfigFieldWriter(index, 9) }
        )
    }

    /**
     * A single field, tagged FieldType.Media, for the page's mediaSrc.
     */
    @Composable
    private fun renderMediaSource() {
        AppComponents.settingField(
            "@src",
            AppState.config.pages[index].mediaSrc, FieldType.Media,
            remember(index) { ConfigFieldWriter(index, 20) }
        )
    }

    /**
     * One boolean field for the page's center value, written through FlagFieldWriter selector 11.
     */
    @Composable
    private fun renderCenterFlag() {
        AppComponents.settingField(
            "@center",
            AppState.config.pages[index].center.toString(), FieldType.Boolean,
            remember(index) { FlagFieldWriter(index, 11) }
        )
    }

    /**
     * Web page settings: the URL, three hide lists and the web routes, all through
     * StringFieldWriter.
     */
    @Composable
    private fun renderWebSettings() {
        val json = AppUtils.json
        AppComponents.settingField(
            "@url",
            AppState.config.pages[index].url, FieldType.Link,
            remember(index) { StringFieldWriter(index, 11) }
        )
        // Each list is joined with commas and no spaces, so ["a", "b"] shows as "a,b" and an empty
        // list as an empty string.
        AppComponents.settingField(
            "@hidebyid",
            AppState.config.pages[index].hideById.joinToString(","), FieldType.List,
            remember(index) { StringFieldWriter(index, 12) }
        )
        AppComponents.settingField(
            "@hidebyname",
            AppState.config.pages[index].hideByName.joinToString(","), FieldType.List,
            remember(index) { StringFieldWriter(index, 13) }
        )
        AppComponents.settingField(
            "@hidebytag",
            AppState.config.pages[index].hideByTag.joinToString(","), FieldType.List,
            remember(index) { StringFieldWriter(index, 14) }
        )
        // Web routes use their own WebRoute serializer and the FieldType.WebRoute tag, unlike the
        // Command lists in the other sections.
        AppComponents.settingField(
            "@routes",
            json.encodeToString(ListSerializer(WebRoute.serializer()), AppState.config.pages[index].webRoutes),
            FieldType.WebRoute,
            remember(index) { StringFieldWriter(index, 16) }
        )
    }

    /**
     * Styled text settings. Color and text go through SettingFieldUpdater, while text color, size
     * and style go through StringFieldWriter, so this one section writes through two classes.
     */
    @Composable
    private fun renderTextStyleSection() {
        AppComponents.settingField(
            "@color",
            AppState.config.pages[index].styledColor, FieldType.Color,
            remember(index) { SettingFieldUpdater(index, 13) }
        )
        AppComponents.settingField(
            "@text",
            AppState.config.pages[index].styledText, FieldType.Text,
            remember(index) { SettingFieldUpdater(index, 25) }
        )
        AppComponents.settingField(
            "@text_color",
            AppState.config.pages[index].styledTextColor, FieldType.Color,
            remember(index) { StringFieldWriter(index, 4) }
        )
        AppComponents.settingField(
            "@text_size",
            AppState.config.pages[index].styledTextSize.toString(), FieldType.Int,
            remember(index) { StringFieldWriter(index, 15) }
        )
        AppComponents.settingField(
            "@text_style",
            AppState.config.pages[index].styledTextStyle, FieldType.TextStyle,
            remember(index) { StringFieldWriter(index, 26) }
        )
    }

    @Composable
    private fun renderThemeSection() {
        AppComponents.settingField(
            "@show",
            AppState.config.pages[index].themeShow.toString(), FieldType.Boolean,
            remember(index) { SettingFieldUpdater(index, 3) }
        )
        // ParagraphStyleDecoder takes only a selector, so it is remembered without a key and the
        // same instance is kept even if index changes.
        AppComponents.settingField(
            "@color",
            AppState.config.styles.theme.color, FieldType.Color,
            remember { ParagraphStyleDecoder(9) }
        )
        AppComponents.settingField(
            "@elevation",
            AppState.config.styles.theme.elevation.toString(), FieldType.Int,
            remember { ParagraphStyleDecoder(10) }
        )
        AppComponents.settingField(
            "@margin",
            AppState.config.styles.theme.margin.toString(), FieldType.Int,
            remember { ParagraphStyleDecoder(11) }
        )
        AppComponents.settingField(
            "@marginline",
            AppState.config.styles.theme.marginLine.toString(), FieldType.Int,
            remember { ParagraphStyleDecoder(12) }
        )
        AppComponents.settingField(
            "@radius",
            AppState.config.styles.theme.radius.toString(), FieldType.Int,
            remember { ParagraphStyleDecoder(13) }
        )
        AppComponents.settingField(
            "@text_color",
            AppState.config.styles.theme.textColor, FieldType.Color,
            remember { ParagraphStyleDecoder(14) }
        )
        AppComponents.settingField(
            "@text_style",
            AppState.config.styles.theme.textStyle, FieldType.TextStyle,
            remember { ParagraphStyleDecoder(15) }
        )
        AppComponents.settingField(
            "@text_size",
            AppState.config.styles.theme.textSize.toString(), FieldType.Int,
            remember { ParagraphStyleDecoder(16) }
        )
        AppComponents.settingField(
            "@logo_size",
            AppState.config.styles.theme.logoSize.toString(), FieldType.Int,
            remember { ParagraphStyleDecoder(17) }
        )
    }

    /**
     * Two page flags, auto show and control show, both written through FlagFieldWriter.
     */
    @Composable
    private fun renderAutoShowSection() {
        AppComponents.settingField(
            "@auto_show",
            AppState.config.pages[index].autoShow.toString(), FieldType.Boolean,
            remember(index) { FlagFieldWriter(index, 5) }
        )
        AppComponents.settingField(
            "@control_show",
            AppState.config.pages[index].controlShow.toString(), FieldType.Boolean,
            remember(index) { FlagFieldWriter(index, 6) }
        )
    }

    /**
     * Settings for the page's empty state: text, color, size, style, logo and logo size, through
     * ConfigFieldWriter selectors 0 to 5.
     */
    @Composable
    private fun renderEmptySection() {
        AppComponents.settingField(
            "@text",
            AppState.config.pages[index].emptyText, FieldType.Text,
            remember(index) { ConfigFieldWriter(index, 0) }
        )
        AppComponents.settingField(
            "@text_color",
            AppState.config.pages[index].emptyTextColor, FieldType.Color,
            remember(index) { ConfigFieldWriter(index, 1) }
        )
        AppComponents.settingField(
            "@text_size",
            AppState.config.pages[index].emptyTextSize.toString(), FieldType.Int,
            remember(index) { ConfigFieldWriter(index, 2) }
        )
        AppComponents.settingField(
            "@text_style",
            AppState.config.pages[index].emptyTextStyle, FieldType.TextStyle,
            remember(index) { ConfigFieldWriter(index, 3) }
        )
        // Logo fields here and in other sections are tagged FieldType.Logo, while the header logo
        // and page cover use FieldType.Media.
        AppComponents.settingField(
            "@logo",
            AppState.config.pages[index].emptyLogo, FieldType.Logo,
            remember(index) { ConfigFieldWriter(index, 4) }
        )
        AppComponents.settingField(
            "@logo_size",
            AppState.config.pages[index].emptyLogoSize.toString(), FieldType.Int,
            remember(index) { ConfigFieldWriter(index, 5) }
        )
    }

    /**
     * Title bar settings, all through StringFieldWriter with selectors 1 to 10 except 4, which
     * renderTextStyleSection uses for its text color.
     */
    @Composable
    private fun renderTitleSection() {
        AppComponents.settingField(
            "@show",
            AppState.config.pages[index].titleShow.toString(), FieldType.Boolean,
            remember(index) { StringFieldWriter(index, 1) }
        )
        AppComponents.settingField(
            "@color",
            AppState.config.pages[index].titleColor, FieldType.Color,
            remember(index) { StringFieldWriter(index, 2) }
        )
        AppComponents.settingField(
            "@text",
            AppState.config.pages[index].titleText, FieldType.Text,
            remember(index) { StringFieldWriter(index, 3) }
        )
        AppComponents.settingField(
            "@text_size",
            AppState.config.pages[index].titleTextSize.toString(), FieldType.Int,
            remember(index) { StringFieldWriter(index, 5) }
        )
        AppComponents.settingField(
            "@text_color",
            AppState.config.pages[index].titleTextColor, FieldType.Color,
            remember(index) { StringFieldWriter(index, 6) }
        )
        AppComponents.settingField(
            "@text_style",
            AppState.config.pages[index].titleTextStyle, FieldType.TextStyle,
            remember(index) { StringFieldWriter(index, 7) }
        )
        // The menu field holds a page name and is tagged FieldType.PageName, the same tag as the
        // footer view.
        AppComponents.settingField(
            "@menu",
            AppState.config.pages[index].titleMenu, FieldType.PageName,
            remember(index) { StringFieldWriter(index, 8) }
        )
        AppComponents.settingField(
            "@back_logo",
            AppState.config.pages[index].titleBackLogo, FieldType.Logo,
            remember(index) { StringFieldWriter(index, 9) }
        )
        AppComponents.settingField(
            "@menu_logo",
            AppState.config.pages[index].titleMenuLogo, FieldType.Logo,
            remember(index) { StringFieldWriter(index, 10) }
        )
    }

    /**
     * Menu settings through StringFieldWriter selectors 24, 25, 27, 28 and 29. Selector 26 goes to
     * the styled text style field.
     */
    @Composable
    private fun renderMenuSection() {
        AppComponents.settingField(
            "@color",
            AppState.config.pages[index].menuColor, FieldType.Color,
            remember(index) { StringFieldWriter(index, 24) }
        )
        AppComponents.settingField(
            "@text",
            AppState.config.pages[index].menuText, FieldType.Text,
            remember(index) { StringFieldWriter(index, 25) }
        )
        AppComponents.settingField(
            "@text_color",
            AppState.config.pages[index].menuTextColor, FieldType.Color,
            remember(index) { StringFieldWriter(index, 27) }
        )
        AppComponents.settingField(
            "@text_size",
            AppState.config.pages[index].menuTextSize.toString(), FieldType.Int,
            remember(index) { StringFieldWriter(index, 28) }
        )
        AppComponents.settingField(
            "@text_style",
            AppState.config.pages[index].menuTextStyle, FieldType.TextStyle,
            remember(index) { StringFieldWriter(index, 29) }
        )
    }

    /**
     * Profile key, name and image, through SettingFieldUpdater selectors 14 to 16.
     */
    @Composable
    private fun renderProfileSection() {
        AppComponents.settingField(
            "@pk",
            AppState.config.pages[index].profilePk, FieldType.Text,
            remember(index) { SettingFieldUpdater(index, 14) }
        )
        AppComponents.settingField(
            "@name",
            AppState.config.pages[index].profileName, FieldType.Text,
            remember(index) { SettingFieldUpdater(index, 15) }
        )
        AppComponents.settingField(
            "@profile",
            AppState.config.pages[index].profileImage, FieldType.Media,
            remember(index) { SettingFieldUpdater(index, 16) }
        )
    }

    /**
     * One field for the listing view, through StringFieldWriter selector 0.
     */
    @Composable
    private fun renderListingSection() {
        AppComponents.settingField(
            "@view",
            AppState.config.pages[index].listingView, FieldType.ListingView,
            remember(index) { StringFieldWriter(index, 0) }
        )
    }

    /**
     * Search bar visibility, logo and hint text, through FlagFieldWriter selectors 7 to 9.
     */
    @Composable
    private fun renderSearchSection() {
        AppComponents.settingField(
            "@show",
            AppState.config.pages[index].searchShow.toString(), FieldType.Boolean,
            remember(index) { FlagFieldWriter(index, 7) }
        )
        AppComponents.settingField(
            "@logo",
            AppState.config.pages[index].searchLogo, FieldType.Logo,
            remember(index) { FlagFieldWriter(index, 8) }
        )
        AppComponents.settingField(
            "@hint",
            AppState.config.pages[index].searchHint, FieldType.Text,
            remember(index) { FlagFieldWriter(index, 9) }
        )
    }

    /**
     * Shown for any kind the dispatch does not match. Error text and size go through
     * ConfigFieldWriter selectors 27 and 28, and the other five fields through FlagFieldWriter
     * selectors 0 to 4. Across the class, each selector number is used at most once per writer
     * class.
     */
    @Composable
    private fun renderWebErrorSection() {
        AppComponents.settingField(
            "@text",
            AppState.config.pages[index].errorText, FieldType.Text,
            remember(index) { ConfigFieldWriter(index, 27) }
        )
        AppComponents.settingField(
            "@text_size",
            AppState.config.pages[index].errorTextSize.toString(), FieldType.Int,
            remember(index) { ConfigFieldWriter(index, 28) }
        )
        AppComponents.settingField(
            "@text_color",
            AppState.config.pages[index].errorTextColor, FieldType.Color,
            remember(index) { FlagFieldWriter(index, 0) }
        )
        AppComponents.settingField(
            "@text_style",
            AppState.config.pages[index].errorTextStyle, FieldType.TextStyle,
            remember(index) { FlagFieldWriter(index, 1) }
        )
        AppComponents.settingField(
            "@logo",
            AppState.config.pages[index].errorLogo, FieldType.Logo,
            remember(index) { FlagFieldWriter(index, 2) }
        )
        AppComponents.settingField(
            "@logo_size",
            AppState.config.pages[index].errorLogoSize.toString(), FieldType.Int,
            remember(index) { FlagFieldWriter(index, 3) }
        )
        AppComponents.settingField(
            "@progress_show",
            AppState.config.pages[index].errorProgressShow.toString(), FieldType.Boolean,
            remember(index) { FlagFieldWriter(index, 4) }
        )
    }
}
