/*
 * Builds five different sidebar and sheet screens as one three-argument lambda object, and each
 * constructor fixes a switchId that picks the screen. The caller passes the composer as the second
 * argument and an Int of flags as the third. invoke hands both to one of five private methods,
 * which cast the shared Any? fields back to the types their constructor stored. Every method
 * follows the same order: ask shouldExecute whether to compose or skip, then for each layout node
 * call startReusableNode, create or reuse the node, set the measure policy, composition locals,
 * key hash and modifier, emit the children and close it. Click handlers are kept in remembered
 * slots, while conditional parts sit in replace groups with a distinct key for each branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.ui.Modifier as FillElement
import ui.applin.core.labeledIcon
import app.studio.ProjectsPanel
import app.studio.SelectCallback
import app.studio.SetStateAction
import app.studio.StudioUi
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

/**
 * Acts as a function of three arguments, and every branch returns Unit. The first argument is
 * never read. The second must be the composer and the third the Int flags; anything else makes the
 * casts in the page methods throw ClassCastException.
 */
class AppSidebarContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Decides which method invoke runs: 0 is the attachment picker row, 1 the icon chooser sheet,
     * 2 the sidebar menu and 3 the page-creation screen. Any other value runs the tabbed screen,
     * and its constructor sets 4. Because the same constructor stores the fields, the casts in the
     * chosen method match the stored types.
     */
    @JvmField
    val switchId: Int

    /**
     * Its meaning depends on the screen. In the menu it is the section String and in the icon
     * chooser the search text. In the page-creation screen it is the Boolean that switches between
     * the two lists. It is also passed to the camera action and to the first tab.
     */
    @JvmField
    val appTab: e1.c1_2<Any?>

    /**
     * Passed into actions and content lambdas on most screens. The icon chooser also reads its
     * value as a String? to resolve the button color.
     */
    @JvmField
    val title: e1.c1_2<Any?>

    /**
     * This field and the four Any? fields after it hold values of different types for each
     * constructor: launchers, lists, a callback, int or object state cells, or a String. Each page
     * method casts them back under local names, and the field names match only some of those uses.
     */
    @JvmField
    val stepState: Any?

    @JvmField
    val pageSelectionState: Any?

    @JvmField
    val showDialog: Any?

    @JvmField
    val showDesignAllPages: Any?

    @JvmField
    val settingsTab: Any?

    constructor(
        appTab: e1.c1_2<Any?>,
        title: e1.c1_2<Any?>,
        stepState: e1.b1_2,
        pageSelectionState: e1.c1_2<Any?>,
        showDialog: e1.c1_2<Any?>,
        showDesignAllPages: e1.c1_2<Any?>,
        settingsTab: e1.c1_2<Any?>
    ) {
        // Menu constructor, selected by overload resolution because its third parameter is of the
        // type renderContent later casts stepState back to.
        switchId = 2
        this.appTab = appTab
        this.title = title
        this.stepState = stepState
        this.pageSelectionState = pageSelectionState
        this.showDialog = showDialog
        this.showDesignAllPages = showDesignAllPages
        this.settingsTab = settingsTab
    }

    /**
     * Tabbed-screen constructor, selected when the second argument is the permissions value.
     * invokePage4 passes that value to the permissions tab. It passes pageSelectionState,
     * showDialog and showDesignAllPages to the architecture tab and settingsTab to the SDK tab.
     */
    constructor(
        appTab: e1.c1_2<Any?>,
        stepState: o1.s_2,
        title: e1.c1_2<Any?>,
        pageSelectionState: e1.c1_2<Any?>,
        showDialog: e1.c1_2<Any?>,
        showDesignAllPages: e1.c1_2<Any?>,
        settingsTab: e1.c1_2<Any?>
    ) {
        switchId = 4
        this.appTab = appTab
        this.stepState = stepState
        this.title = title
        this.pageSelectionState = pageSelectionState
        this.showDialog = showDialog
        this.showDesignAllPages = showDesignAllPages
        this.settingsTab = settingsTab
    }

    /**
     * Attachment picker constructor: four launchers plus a page type String. Here settingsTab
     * holds the page type, which decides whether the videos, file and music options appear; a null
     * there fails the String cast in invokePage0.
     */
    constructor(
        stepState: f.h_2,
        pageSelectionState: f.h_2,
        settingsTab: String,
        showDialog: f.h_2,
        showDesignAllPages: f.h_2,
        appTab: e1.c1_2<Any?>,
        title: e1.c1_2<Any?>
    ) {
        switchId = 0
        this.stepState = stepState
        this.pageSelectionState = pageSelectionState
        this.settingsTab = settingsTab
        this.showDialog = showDialog
        this.showDesignAllPages = showDesignAllPages
        this.appTab = appTab
        this.title = title
    }

    /**
     * Icon chooser constructor, selected when only the first argument is a List. invokePage1 uses
     * stepState as the grid items. It uses the next four states for the icon button, the selected
     * icon, the choose button and extra grid input.
     */
    constructor(
        stepState: List<*>,
        appTab: e1.c1_2<Any?>,
        title: e1.c1_2<Any?>,
        pageSelectionState: e1.c1_2<Any?>,
        showDialog: e1.c1_2<Any?>,
        showDesignAllPages: e1.c1_2<Any?>,
        settingsTab: e1.c1_2<Any?>
    ) {
        switchId = 1
        this.stepState = stepState
        this.appTab = appTab
        this.title = title
        this.pageSelectionState = pageSelectionState
        this.showDialog = showDialog
        this.showDesignAllPages = showDesignAllPages
        this.settingsTab = settingsTab
    }

    /**
     * Page-creation constructor: the templates list and then the saved pages list, a back
     * callback, and two int cells for the step and the selected page index.
     */
    constructor(
        stepState: List<*>,
        pageSelectionState: List<*>,
        showDialog: () -> Unit,
        appTab: e1.c1_2<Any?>,
        showDesignAllPages: e1.b1_2,
        settingsTab: e1.b1_2,
        title: e1.c1_2<Any?>
    ) {
        switchId = 3
        this.stepState = stepState
        this.pageSelectionState = pageSelectionState
        this.showDialog = showDialog
        this.appTab = appTab
        this.showDesignAllPages = showDesignAllPages
        this.settingsTab = settingsTab
        this.title = title
    }

    /**
     * o is ignored, and o3 and o4 reach the chosen method unchanged, so the caller must put the
     * composer and the flags in those positions.
     */
    override fun invoke(o: Any?, o3: Any?, o4: Any?): Any? {
        return when (switchId) {
            0 -> invokePage0(o, o3, o4)
            1 -> invokePage1(o, o3, o4)
            2 -> renderContent(o, o3, o4)
            3 -> invokePage3(o, o3, o4)
            else -> invokePage4(o, o3, o4)
        }
    }

    /**
     * Emits a column that holds one scrolling row of picker options, with an 8dp spacer at each
     * end of the row. Camera and gallery always appear. Videos, file and music appear only when
     * the page type is not "profile", and link only when linkOptionAvailable returns true. Gallery
     * and videos share one launcher and differ only by the number passed to LaunchPickerAction (0
     * and 1). File (2) and music (3) each use their own launcher.
     */
    private fun invokePage0(o: Any?, o3: Any?, o4: Any?): Any {
        val cameraLauncher = stepState as f.h_2
        val galleryLauncher = pageSelectionState as f.h_2
        val pageType = settingsTab as String
        val fileLauncher = showDialog as f.h_2
        val musicLauncher = showDesignAllPages as f.h_2
        val composer = o3 as e1.t_2
        val flags = o4 as Int
        // The infix and binds tighter than !=, so this reads (flags and 17) != 16. For example,
        // flags 16 gives false, while 0, 1 and 17 give true.
        val changed = flags and 17 != 16
        // When shouldExecute returns false, none of the node or remember calls below run; the
        // method only calls skipToGroupEnd and returns Unit.
        if (composer.shouldExecute(changed, flags and 1)) {
            val modifierBase = androidx.compose.ui.Modifier
            val empty = androidx.compose.runtime.Composer.Empty
            val zero = 0f
            val fillModifier = modifierBase.padding(Dp(zero))
            // All four inputs of a node (policy, key hash, locals and materialized modifier) are
            // read before the node is started. Every node in this file does this in the same
            // order.
            val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            // compositeKeyHashCode is a Long folded to an Int by Long.hashCode, which XORs its
            // high and low 32 bits: 0x1_00000002 becomes 3.
            val columnHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = helpers.ComposeNodes.materialize(composer, fillModifier)
            val nodeFactory = helpers.ComposeNodes.constructor()
            // Every startReusableNode needs a matching endNode. This column is closed by the last
            // endNode of the method, after the row's.
            composer.startReusableNode()
            // inserting is true the first time this spot is composed, so a node is built from
            // nodeFactory. Otherwise the existing node is kept and only updated by the set calls
            // that follow.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = helpers.ComposeNodes.setMeasurePolicy()
            helpers.ComposeNodes.set(composer, columnPolicy, setPolicy)
            val setLocals = helpers.ComposeNodes.setCompositionLocals()
            helpers.ComposeNodes.set(composer, columnLocals, setLocals)
            val setHash = helpers.ComposeNodes.setCompositeKeyHash()
            // The key hash is written when the node is new or the remembered value differs from
            // the current hash. If both are 42, the write is skipped.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                helpers.ComposeNodes.setKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = helpers.ComposeNodes.setModifier()
            helpers.ComposeNodes.set(composer, columnModifier, setModifier)
            // Horizontally scrollable row of attachment sources
            val rowModifier = helpers.SidebarLayouts.scroll(
                modifierBase.padding(Dp(zero)),
                helpers.ComposeNodes.scrollState(composer),
                false
            )
            // The row is centered vertically. It reuses the node factory and the setters obtained
            // for the column instead of fetching them again.
            val rowPolicy = helpers.ComposeNodes.rowPolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, composer, 0)
            val rowHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = helpers.ComposeNodes.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            helpers.ComposeNodes.set(composer, rowPolicy, setPolicy)
            helpers.ComposeNodes.set(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                helpers.ComposeNodes.setKeyHash(rowHash, composer, rowHash, setHash)
            }
            helpers.ComposeNodes.set(composer, rowMaterialized, setModifier)
            val gap = 8f
            helpers.ComposeNodes.spacer(composer, modifierBase.width(Dp(gap)))
            // Labels are looked up by key on every pass and are not remembered, so they follow the
            // current localization.
            val cameraLabel = StringResources.localize("@camera")
            val cameraChanged = composer.changed(cameraLauncher)
            // Each rememberedValue/updateRememberedValue pair uses the next slot in order. Adding,
            // removing or reordering these pairs changes which stored value each one reads back.
            var cameraAction = composer.rememberedValue()
            // The camera action is rebuilt on first use or when the camera launcher changes.
            // Otherwise PickerOption receives the same stored instance as before.
            if (cameraChanged || cameraAction === empty) {
                cameraAction = a1.d4_2(22, cameraLauncher, appTab)
                composer.updateRememberedValue(cameraAction)
            }
            AppComponents.PickerOption("secondary", "bi bi-camera", cameraLabel, cameraAction as () -> Unit, composer, 54)
            val galleryLabel = StringResources.localize("@gallery")
            val galleryChanged = composer.changed(galleryLauncher)
            var galleryAction = composer.rememberedValue()
            if (galleryChanged || galleryAction === empty) {
                galleryAction = LaunchPickerAction(galleryLauncher, 0)
                composer.updateRememberedValue(galleryAction)
            }
            AppComponents.PickerOption("primary", "bi bi-card-image", galleryLabel, galleryAction as () -> Unit, composer, 54)
            // Each conditional option sits in its own replace group. The hidden case opens an
            // empty group with a different key, so the composer can tell the shown layout from the
            // hidden one. With page type "profile", only camera, gallery and possibly link are
            // emitted.
            if (!listOf("profile").contains(pageType)) {
                composer.startReplaceGroup(875136879)
                val videosLabel = StringResources.localize("@videos")
                // Videos checks the gallery launcher again, so it is rebuilt on the same launcher
                // change as the gallery action.
                val videosChanged = composer.changed(galleryLauncher)
                var videosAction = composer.rememberedValue()
                if (videosChanged || videosAction === empty) {
                    videosAction = LaunchPickerAction(galleryLauncher, 1)
                    composer.updateRememberedValue(videosAction)
                }
                AppComponents.PickerOption("dark", "bi bi-play", videosLabel, videosAction as () -> Unit, composer, 54)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(875479956)
                composer.endReplaceGroup()
            }
            if (!listOf("profile").contains(pageType)) {
                composer.startReplaceGroup(875571251)
                val fileLabel = StringResources.localize("@file")
                // The file option is rebuilt only when fileLauncher changes; the code passed to
                // LaunchPickerAction (2) is what separates it from the other picker actions.
                val fileChanged = composer.changed(fileLauncher)
                var fileAction = composer.rememberedValue()
                if (fileChanged || fileAction === empty) {
                    fileAction = LaunchPickerAction(fileLauncher, 2)
                    composer.updateRememberedValue(fileAction)
                }
                AppComponents.PickerOption("cyan", "bi bi-file-earmark", fileLabel, fileAction as () -> Unit, composer, 54)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(875910484)
                composer.endReplaceGroup()
            }
            if (!listOf("profile").contains(pageType)) {
                composer.startReplaceGroup(876002864)
                val musicLabel = StringResources.localize("@music")
                // The music option is rebuilt only when musicLauncher changes; it passes code 3 to
                // LaunchPickerAction.
                val musicChanged = composer.changed(musicLauncher)
                var musicAction = composer.rememberedValue()
                if (musicChanged || musicAction === empty) {
                    musicAction = LaunchPickerAction(musicLauncher, 3)
                    composer.updateRememberedValue(musicAction)
                }
                AppComponents.PickerOption("red", "bi bi-music-note", musicLabel, musicAction as () -> Unit, composer, 54)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(876344980)
                composer.endReplaceGroup()
            }
            // The link action has no changed check. The StateAction built on first use keeps the
            // title it was created with, even when a later AppSidebarContent passes another one.
            if (StringResources.linkOptionAvailable()) {
                composer.startReplaceGroup(876389217)
                val linkLabel = StringResources.localize("@link")
                var linkAction = composer.rememberedValue()
                if (linkAction === empty) {
                    linkAction = StateAction(title, 21)
                    composer.updateRememberedValue(linkAction)
                }
                AppComponents.PickerOption("magenta", "bi bi-link", linkLabel, linkAction as () -> Unit, composer, 3126)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(876714996)
                composer.endReplaceGroup()
            }
            // The trailing spacer mirrors the leading one. Then the row node and the column node
            // are closed in that order.
            helpers.ComposeNodes.spacer(composer, modifierBase.width(Dp(gap)))
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits a padded column: two header icons, a search field bound to appTab, a full-width 80dp
     * button, a lazy grid of the items with four fixed columns, and a footer column with a choose
     * button. Only the grid content is rebuilt when the items change. The search handler and both
     * button actions are built once and then reused from their slots.
     */
    private fun invokePage1(o: Any?, o3: Any?, o4: Any?): Any {
        val items = stepState as List<*>
        val iconButtonState = pageSelectionState as e1.c1_2<Any?>
        val selectedIcon = showDialog as e1.c1_2<Any?>
        val chooseState = showDesignAllPages as e1.c1_2<Any?>
        val gridExtra = settingsTab as e1.c1_2<Any?>
        val composer = o3 as e1.t_2
        val flags = o4 as Int
        val changed = flags and 17 != 16
        if (composer.shouldExecute(changed, flags and 1)) {
            // The value 16 is reused for the sides of the search field, the sides and bottom of
            // the button, all four sides of the grid padding, and the footer padding.
            val edge = 16f
            val modifierBase = androidx.compose.ui.Modifier
            val outerModifier = helpers.MaterialCalls.padding(modifierBase, 0.0f, edge, 0.0f, edge, 5)
            val arrangement = androidx.compose.foundation.layout.Arrangement.Top
            val alignStart = androidx.compose.ui.Alignment.Start
            val columnPolicy = helpers.ComposeNodes.columnPolicy(arrangement, alignStart, composer, 0)
            val columnHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = helpers.ComposeNodes.materialize(composer, outerModifier)
            val nodeFactory = helpers.ComposeNodes.constructor()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = helpers.ComposeNodes.setMeasurePolicy()
            helpers.ComposeNodes.set(composer, columnPolicy, setPolicy)
            val setLocals = helpers.ComposeNodes.setCompositionLocals()
            helpers.ComposeNodes.set(composer, columnLocals, setLocals)
            val setHash = helpers.ComposeNodes.setCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                helpers.ComposeNodes.setKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = helpers.ComposeNodes.setModifier()
            helpers.ComposeNodes.set(composer, columnModifier, setModifier)
            labeledIcon(0, "gone", AppComponents.sheetHeader, composer, 432, 1)
            labeledIcon(0, "gone", AppComponents.sheetSubheader, composer, 432, 1)
            AppComponents.Spacing(15, 6, composer, 0)
            val searchHint = StringResources.localize("@search_icon")
            // The value is cast to String?, so a null search state reaches TextInput as null
            // rather than failing.
            val searchText = appTab.value as String?
            val keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Text)
            val small = 5f
            // Compose padding order is start, top, end, bottom: 16 on each side and 5 above and
            // below the field.
            val fieldModifier = modifierBase.padding(Dp(edge), Dp(small), Dp(edge), Dp(small))
            val empty = androidx.compose.runtime.Composer.Empty
            var onSearchChange = composer.rememberedValue()
            // Built once with appTab and reused on every later pass. No changed check is made.
            if (onSearchChange === empty) {
                onSearchChange = a1.y8_2(appTab, 28)
                composer.updateRememberedValue(onSearchChange)
            }
            AppComponents.TextInput(
                searchText, onSearchChange as (Any?) -> Unit, false, false, 0, false, 0, 0,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, searchHint, keyboardOptions,
                null, fieldModifier, composer, 48, 1572864, 163836
            )
            // The padding values passed to the full-width, 80dp-high button are 16, 5, 16 and 16.
            val buttonModifier = helpers.SidebarLayouts.padding(
                androidx.compose.ui.Modifier.fillMaxWidth().height(Dp(80f)),
                edge, small, edge, edge
            )
            val contentPadding = androidx.compose.material3.ButtonDefaults.ContentPadding
            // The color passed to buttonColors is resolved from title.value on every pass, while
            // the click action below is remembered once.
            val buttonColors = helpers.MaterialCalls.buttonColors(StringResources.resolveColor(title.value as String?, 0L, composer, 2), 0L, composer, 14)
            val shape = androidx.compose.foundation.shape.RoundedCornerShape(Dp(12f))
            var onIconButton = composer.rememberedValue()
            if (onIconButton === empty) {
                // The icon button action holds iconButtonState as it was on first composition of
                // this slot.
                onIconButton = StateAction(iconButtonState, 23)
                composer.updateRememberedValue(onIconButton)
            }
            helpers.MaterialCalls.button(
                onIconButton as () -> Unit, buttonModifier, false, shape, buttonColors, null, null,
                helpers.ComposeNodes.lambda(1186464397, true, StateContent(title, 8), composer), composer, 805306374, 484
            )
            // Four fixed columns: for example, 10 items are laid out in rows of 4, 4 and 2.
            val columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(4)
            val fillMax: FillElement = androidx.compose.ui.Modifier.fillMaxSize()
            val gridPadding = androidx.compose.foundation.layout.PaddingValues(Dp(edge), Dp(edge), Dp(edge), Dp(edge))
            val itemsChanged = composer.changed(items)
            var gridContent = composer.rememberedValue()
            // Only a change in items, as reported by changed, rebuilds the grid content.
            // selectedIcon, chooseState and gridExtra are kept from the build that filled the
            // slot.
            if (itemsChanged || gridContent === empty) {
                val content = GridItemsContent(items, selectedIcon, chooseState, gridExtra, 0)
                composer.updateRememberedValue(content)
                gridContent = content
            }
            helpers.SidebarLayouts.lazyVerticalGrid(columns, fillMax, null, gridPadding, null, null, null, false, null, gridContent as (Any?) -> Unit, composer, 3120, 1012)
            // The footer is a second column nested inside the outer one. It has padding values 16,
            // 16, 16 and 0, and its button sits between two Spacing calls.
            val footerModifier = helpers.MaterialCalls.padding(modifierBase, edge, edge, edge, 0.0f, 8)
            val footerPolicy = helpers.ComposeNodes.columnPolicy(arrangement, alignStart, composer, 0)
            val footerHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val footerLocals = composer.currentCompositionLocalMap
            val footerMaterialized = helpers.ComposeNodes.materialize(composer, footerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            helpers.ComposeNodes.set(composer, footerPolicy, setPolicy)
            helpers.ComposeNodes.set(composer, footerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != footerHash) {
                helpers.ComposeNodes.setKeyHash(footerHash, composer, footerHash, setHash)
            }
            helpers.ComposeNodes.set(composer, footerMaterialized, setModifier)
            AppComponents.Spacing(0, 0, composer, 1)
            val chooseLabel = StringResources.localize("@choose")
            var onChoose = composer.rememberedValue()
            if (onChoose === empty) {
                // The choose action is built once with chooseState.
                onChoose = StateAction(chooseState, 24)
                composer.updateRememberedValue(onChoose)
            }
            AppComponents.PrimaryButton(0L, chooseLabel, 0, 0, 0L, 0, 0, onChoose as () -> Unit, composer, 12586368, 113)
            AppComponents.Spacing(0, 0, composer, 1)
            // Closes the footer column first and then the outer column; together they match the
            // two startReusableNode calls in this method.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits a column with two headers and then one of two lazy lists, chosen by the Boolean in
     * appTab: the templates while it is false, the saved pages while it is true. Below the list,
     * the int in stepIndex and the int in pageIndex decide the footer. It is a create-page button,
     * the template screen, or nothing. Step 4 is turned into step -1 with the second list switched
     * on during the pass itself.
     */
    private fun invokePage3(o: Any?, o3: Any?, o4: Any?): Any {
        val templates = stepState as List<*>
        val savedPages = pageSelectionState as List<*>
        val onBack = showDialog as () -> Unit
        val stepIndex = showDesignAllPages as e1.b1_2
        val pageIndex = settingsTab as e1.b1_2
        val composer = o3 as e1.t_2
        val flags = o4 as Int
        val changed = flags and 17 != 16
        if (composer.shouldExecute(changed, flags and 1)) {
            val modifierBase = androidx.compose.ui.Modifier
            val empty = androidx.compose.runtime.Composer.Empty
            val outerModifier = modifierBase.padding(Dp(0f))
            val arrangement = androidx.compose.foundation.layout.Arrangement.Top
            val alignStart = androidx.compose.ui.Alignment.Start
            val columnPolicy = helpers.ComposeNodes.columnPolicy(arrangement, alignStart, composer, 0)
            val columnHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = helpers.ComposeNodes.materialize(composer, outerModifier)
            val nodeFactory = helpers.ComposeNodes.constructor()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = helpers.ComposeNodes.setMeasurePolicy()
            helpers.ComposeNodes.set(composer, columnPolicy, setPolicy)
            val setLocals = helpers.ComposeNodes.setCompositionLocals()
            helpers.ComposeNodes.set(composer, columnLocals, setLocals)
            val setHash = helpers.ComposeNodes.setCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                helpers.ComposeNodes.setKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = helpers.ComposeNodes.setModifier()
            helpers.ComposeNodes.set(composer, columnModifier, setModifier)
            labeledIcon(0, "gone", StudioUi.createPageHeader, composer, 432, 1)
            labeledIcon(0, "gone", StudioUi.createPageSubheader, composer, 432, 1)
            AppComponents.Spacing(15, 6, composer, 0)
            // appTab holds a Boolean on this screen. A null or non-Boolean value throws at the
            // cast.
            val showSecondList = appTab
            // The two checks are complements of the same value, so each pass emits exactly one
            // list unless the value changes between them.
            if (!(showSecondList.value as Boolean)) {
                composer.startReplaceGroup(149163755)
                val fillMax: FillElement = androidx.compose.ui.Modifier.fillMaxWidth()
                val spacing = 16f
                val listPadding = androidx.compose.foundation.layout.PaddingValues(Dp(spacing), Dp(spacing), Dp(spacing), Dp(spacing))
                val itemSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(Dp(spacing))
                val listChanged = composer.changed(templates)
                var listContent = composer.rememberedValue()
                // The template list content is rebuilt only when templates changes. It captures
                // stepIndex from the build that filled the slot.
                if (listChanged || listContent === empty) {
                    listContent = ListItemsContent(3, stepIndex, templates)
                    composer.updateRememberedValue(listContent)
                }
                helpers.SidebarLayouts.lazyColumn(fillMax, null, listPadding, itemSpacing, null, null, false, null, listContent as (Any?) -> Unit, composer, 24966, 490)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(151481687)
                composer.endReplaceGroup()
            }
            if (showSecondList.value as Boolean) {
                composer.startReplaceGroup(151610523)
                val fillMax: FillElement = androidx.compose.ui.Modifier.fillMaxWidth()
                val spacing = 16f
                val listPadding = androidx.compose.foundation.layout.PaddingValues(Dp(spacing), Dp(spacing), Dp(spacing), Dp(spacing))
                val itemSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(Dp(spacing))
                val listChanged = composer.changed(savedPages)
                var listContent = composer.rememberedValue()
                // The saved-pages content is rebuilt only when savedPages changes. The same build
                // also receives stepIndex, pageIndex and the showSecondList state.
                if (listChanged || listContent === empty) {
                    listContent = g0.u_2(savedPages, stepIndex, pageIndex, showSecondList, 6)
                    composer.updateRememberedValue(listContent)
                }
                helpers.SidebarLayouts.lazyColumn(fillMax, null, listPadding, itemSpacing, null, null, false, null, listContent as (Any?) -> Unit, composer, 24966, 490)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(154927895)
                composer.endReplaceGroup()
            }
            // stepIndex, and below it pageIndex, are cast to e1.h1_2 to read intValue. A value of
            // another runtime type throws here.
            val step = stepIndex as e1.h1_2
            // Step 4 writes state during composition. The step becomes -1 and the second list is
            // switched on. This pass emits no footer, and a later pass reads the new values.
            if (step.intValue == 4) {
                composer.startReplaceGroup(154969001)
                composer.endReplaceGroup()
                step.intValue = -1
                showSecondList.value = true
            } else if (step.intValue != 16 && step.intValue != -1
                || (pageIndex as e1.h1_2).intValue != -1 && showSecondList.value as Boolean
            ) {
                // Reached when the step is neither 16 nor -1, or when a page index is set while
                // the second list is shown; && binds tighter than ||. For example, step 16 with
                // pageIndex 2 and the second list on still shows this footer rather than the
                // template screen. Step -1 with pageIndex -1 shows nothing.
                composer.startReplaceGroup(155164332)
                val footerPolicy = helpers.ComposeNodes.columnPolicy(arrangement, alignStart, composer, 0)
                val footerHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val footerLocals = composer.currentCompositionLocalMap
                // The footer column uses the bare Modifier, with no padding or size.
                val footerMaterialized = helpers.ComposeNodes.materialize(composer, modifierBase)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                helpers.ComposeNodes.set(composer, footerPolicy, setPolicy)
                helpers.ComposeNodes.set(composer, footerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != footerHash) {
                    helpers.ComposeNodes.setKeyHash(footerHash, composer, footerHash, setHash)
                }
                helpers.ComposeNodes.set(composer, footerMaterialized, setModifier)
                AppComponents.Spacing(0, 0, composer, 1)
                val createLabel = StringResources.localize("@create_page")
                var onCreate = composer.rememberedValue()
                if (onCreate === empty) {
                    // Built once and reused. It holds pageIndex, the showSecondList state and
                    // title.
                    onCreate = CreatePageAction(pageIndex, showSecondList, title)
                    composer.updateRememberedValue(onCreate)
                }
                AppComponents.PrimaryButton(0L, createLabel, 0, 0, 0L, 0, 0, onCreate as () -> Unit, composer, 12582912, 125)
                AppComponents.Spacing(0, 0, composer, 1)
                // Closes the footer column node and then its replace group, so the branch is
                // balanced on its own.
                composer.endNode()
                composer.endReplaceGroup()
            } else if (step.intValue == 16) {
                composer.startReplaceGroup(155564821)
                val projectKey = ProjectState.projectKey()
                val backChanged = composer.changed(onBack)
                var onDismiss = composer.rememberedValue()
                // The dismiss action is rebuilt when onBack changes. It also receives stepIndex
                // and the code 1.
                if (backChanged || onDismiss === empty) {
                    onDismiss = DismissAction(onBack, stepIndex, 1)
                    composer.updateRememberedValue(onDismiss)
                }
                StudioUi.TemplateScreen(0, 0, composer, projectKey, onDismiss as () -> Unit)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(155720503)
                composer.endReplaceGroup()
            }
            // Closes the outer column. Each footer branch balances its own node and group before
            // this point.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits a column with a tab row over a box that shows the content of the selected tab. The
     * selected index lives in a remembered int state that starts at 0. Tab titles are the keys of
     * a linked map in insertion order: 0 is in-app payment, 1 permissions, 2 architecture and 3
     * SDK.
     */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    private fun invokePage4(o: Any?, o3: Any?, o4: Any?): Any {
        val permissionsList = stepState as o1.s_2
        val architectureFirst = pageSelectionState as e1.c1_2<Any?>
        val architectureSecond = showDialog as e1.c1_2<Any?>
        val architectureThird = showDesignAllPages as e1.c1_2<Any?>
        val sdkState = settingsTab as e1.c1_2<Any?>
        val composer = o3 as e1.t_2
        val flags = o4 as Int
        val changed = flags and 17 != 16
        // switchBit is bit 0 of flags. It goes with changed into shouldExecute.
        val switchBit = flags and 1
        if (composer.shouldExecute(changed, switchBit)) {
            val modifierBase = androidx.compose.ui.Modifier
            val empty = androidx.compose.runtime.Composer.Empty
            val remembered = composer.rememberedValue()
            // Created once per slot with mutableIntStateOf(0), so the first tab is selected on
            // first display and the choice persists across recompositions.
            val selectedTab = (if (remembered === empty) androidx.compose.runtime.mutableIntStateOf(0).also { composer.updateRememberedValue(it) } else remembered) as e1.b1_2
            // Tab titles mapped to their content
            val tabs = linkedMapOf(
                Pair("@in_app_payment", helpers.ComposeNodes.lambda(1892836926, true, a1.o1_2(appTab, 4), composer)),
                Pair("@android_permissions", helpers.ComposeNodes.lambda(-378630819, true, a1.f3_2(20, permissionsList), composer)),
                Pair(
                    "@android_architecture",
                    helpers.ComposeNodes.lambda(1644868732, true, h0.x_2(title, architectureFirst, architectureSecond, architectureThird, 2), composer)
                ),
                Pair("@applin_sdk", helpers.ComposeNodes.lambda(-626599013, true, a1.o1_2(sdkState, 5), composer))
            )
            // A linked map keeps insertion order. Reordering the pairs above changes the tab
            // titles and the mapping from index to content together.
            val tabTitles = tabs.keys.toList()
            val fillMax = app.studio.WorkspaceCalls.fillMaxSize
            val background = androidx.compose.ui.graphics.Color.Transparent
            val backgroundShape = androidx.compose.ui.graphics.RectangleShape
            // The column fills the size given by WorkspaceCalls.fillMaxSize and has a transparent,
            // rectangular background.
            val screenModifier = app.studio.WorkspaceCalls.background(fillMax, background, backgroundShape)
            val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = helpers.ComposeNodes.materialize(composer, screenModifier)
            val nodeFactory = helpers.ComposeNodes.constructor()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = helpers.ComposeNodes.setMeasurePolicy()
            helpers.ComposeNodes.set(composer, columnPolicy, setPolicy)
            val setLocals = helpers.ComposeNodes.setCompositionLocals()
            helpers.ComposeNodes.set(composer, columnLocals, setLocals)
            val setHash = helpers.ComposeNodes.setCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                helpers.ComposeNodes.setKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = helpers.ComposeNodes.setModifier()
            helpers.ComposeNodes.set(composer, columnModifier, setModifier)
            val tabIndex = selectedTab as e1.h1_2
            // The row receives the current index, and its title lambda receives tabTitles and the
            // selectedTab state.
            SidebarCalls.tabRow(
                tabIndex.intValue,
                app.studio.WorkspaceCalls.background(SidebarCalls.fillMaxWidth(modifierBase), background, backgroundShape),
                background, 0L, 0, StudioUi.tabIndicator, StudioUi.tabDivider,
                helpers.ComposeNodes.lambda(1412831515, true, a1.z0_2(15, tabTitles, selectedTab), composer), composer, 14377392
            )
            AppComponents.Spacing(0, 0, composer, 1)
            val boxPolicy = helpers.ComposeNodes.boxPolicy(androidx.compose.ui.Alignment.TopStart, false)
            val boxHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val boxLocals = composer.currentCompositionLocalMap
            // The box is aligned top-start and uses the same fill modifier as the column.
            val boxModifier = helpers.ComposeNodes.materialize(composer, fillMax)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            helpers.ComposeNodes.set(composer, boxPolicy, setPolicy)
            helpers.ComposeNodes.set(composer, boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                helpers.ComposeNodes.setKeyHash(boxHash, composer, boxHash, setHash)
            }
            helpers.ComposeNodes.set(composer, boxModifier, setModifier)
            // The movable group takes the tab index as its data key, so switching from tab 1 to
            // tab 2 starts a group with a different key.
            composer.startMovableGroup(-247755810, tabIndex.intValue)
            // The title is looked up by index, then the content by title. An index outside 0..3
            // throws from tabTitles before the null check is reached.
            val content = tabs[tabTitles[tabIndex.intValue]] as ((Any?, Any?) -> Any?)?
            if (content == null) {
                composer.startReplaceGroup(909591128)
            } else {
                composer.startReplaceGroup(-247753015)
                // The content lambda is called with the composer and 0 as its flags.
                content.invoke(composer, 0)
            }
            // Closes whichever replace group was opened just above.
            composer.endReplaceGroup()
            // The column and box opened above have no endNode in this method, and the movable
            // group has no end call. endGroups is the last call made on the composer here.
            app.studio.WorkspaceCalls.endGroups(composer, false, true, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits a vertically scrolling column holding a padded inner column of menu items, driven by
     * the section String in appTab. Projects is always shown; my app, CMS, shop and chat are shown
     * only in "Studio.Manage" mode. Each top-level item is tinted primary when the section equals
     * its name, and only then its indented sub-column is emitted. dialogState, cast from
     * showDialog, is read as a String for several highlights and is the cell passed to most
     * sub-item actions. settingsCell drives the remaining highlights.
     */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    private fun renderContent(o: Any?, o3: Any?, o4: Any?): Any {
        val stepCell = stepState as e1.b1_2
        val pageState = pageSelectionState as e1.c1_2<Any?>
        val dialogState = showDialog as e1.c1_2<Any?>
        val designState = showDesignAllPages as e1.c1_2<Any?>
        val settingsCell = settingsTab as e1.c1_2<Any?>
        val composer = o3 as e1.t_2
        val flags = o4 as Int
        val alignStart = androidx.compose.ui.Alignment.Start
        val changed = flags and 17 != 16
        val switchBit = flags and 1
        val shouldCompose = composer.shouldExecute(changed, switchBit)
        if (!shouldCompose) {
            composer.skipToGroupEnd()
        } else {
            // The scroll state comes from the helper with this composer, so the scroll position is
            // tied to this spot in the composition.
            val scrollState = helpers.ComposeNodes.scrollState(composer)
            val modifierBase = androidx.compose.ui.Modifier
            val scrolled = app.studio.WorkspaceCalls.verticalScroll(modifierBase, scrollState, true)
            val arrangement = androidx.compose.foundation.layout.Arrangement.Top
            val measure = helpers.ComposeNodes.columnPolicy(arrangement, alignStart, composer, 0)
            val pointer = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val scopeRef = composer.currentCompositionLocalMap
            val modifier = helpers.ComposeNodes.materialize(composer, scrolled)
            val nodeFactory = helpers.ComposeNodes.constructor()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = helpers.ComposeNodes.setMeasurePolicy()
            helpers.ComposeNodes.set(composer, measure, setPolicy)
            val setLocals = helpers.ComposeNodes.setCompositionLocals()
            helpers.ComposeNodes.set(composer, scopeRef, setLocals)
            val setHash = helpers.ComposeNodes.setCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != pointer) {
                helpers.ComposeNodes.setKeyHash(pointer, composer, pointer, setHash)
            }
            val setModifier = helpers.ComposeNodes.setModifier()
            helpers.ComposeNodes.set(composer, modifier, setModifier)
            AppComponents.Spacing(0, 0, composer, 1)
            val sum = 16f
            // The inner column's padding values are 16, 0, 16 and 40.
            val pad = app.studio.WorkspaceCalls.padding(modifierBase, sum, 0.0f, sum, 40f, 2)
            val box = helpers.ComposeNodes.columnPolicy(arrangement, alignStart, composer, 0)
            val code = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val ctx = composer.currentCompositionLocalMap
            val inner = helpers.ComposeNodes.materialize(composer, pad)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            helpers.ComposeNodes.set(composer, box, setPolicy)
            helpers.ComposeNodes.set(composer, ctx, setLocals)
            if (composer.inserting || composer.rememberedValue() != code) {
                helpers.ComposeNodes.setKeyHash(code, composer, code, setHash)
            }
            helpers.ComposeNodes.set(composer, inner, setModifier)
            val section = appTab
            // The tint is appended to the icon key after a colon. Section "pro" gives "bi
            // bi-app-indicator:primary"; any other value, including null, gives ":secondary".
            val tint = if (section.value as String? == "pro") "primary" else "secondary"
            val iconKey = "bi bi-app-indicator:$tint"
            val label = StringResources.localize("@projects")
            var projectsAction = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (projectsAction === empty) {
                projectsAction = SetStateAction(section, 14)
                composer.updateRememberedValue(projectsAction)
            }
            AppComponents.MenuItem(iconKey, label, 0L, projectsAction as () -> Unit, composer, 3072, 4)
            // The projects sub-column is indented by 20 and holds the projects panel and a
            // create-project item.
            if (section.value as String? == "pro") {
                composer.startReplaceGroup(-234900066)
                val indented = app.studio.WorkspaceCalls.padding(modifierBase, 20f, 0.0f, 0.0f, 0.0f, 14)
                val proPolicy = helpers.ComposeNodes.columnPolicy(arrangement, alignStart, composer, 0)
                val proHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val proLocals = composer.currentCompositionLocalMap
                val proModifier = helpers.ComposeNodes.materialize(composer, indented)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                helpers.ComposeNodes.set(composer, proPolicy, setPolicy)
                helpers.ComposeNodes.set(composer, proLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != proHash) {
                    helpers.ComposeNodes.setKeyHash(proHash, composer, proHash, setHash)
                }
                helpers.ComposeNodes.set(composer, proModifier, setModifier)
                var projectPicked = composer.rememberedValue()
                if (projectPicked === empty) {
                    // Built once with stepCell, title, pageState and dialogState, then handed to
                    // ProjectsPanel.Content as its selection callback.
                    projectPicked = SelectCallback(2, stepCell, title, pageState, dialogState)
                    composer.updateRememberedValue(projectPicked)
                }
                ProjectsPanel.Content(projectPicked as (Any?) -> Unit, composer, 6)
                val newProject = StringResources.localize("@create_a_new_project")
                var newProjectAction = composer.rememberedValue()
                if (newProjectAction === empty) {
                    newProjectAction = SetStateAction(dialogState, 18)
                    composer.updateRememberedValue(newProjectAction)
                }
                AppComponents.MenuItem("bi bi-plus-lg:primary", newProject, 0L, newProjectAction as () -> Unit, composer, 3078, 4)
                // Closes the projects sub-column node and then its replace group.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-233713231)
                composer.endReplaceGroup()
            }
            // Everything up to the matching endReplaceGroup before the final endNodes is emitted
            // only when studioMode returns exactly "Studio.Manage". Otherwise the menu holds the
            // projects item alone.
            if (ProjectState.studioMode() == "Studio.Manage") {
                composer.startReplaceGroup(-233289492)
                val appTint = if (section.value as String? == "my-app") "primary" else "secondary"
                val appIcon = "bi bi-layout-sidebar:$appTint"
                val appLabel = StringResources.localize("@my_app")
                var appAction = composer.rememberedValue()
                if (appAction === empty) {
                    appAction = SetStateAction(section, 19)
                    composer.updateRememberedValue(appAction)
                }
                AppComponents.MenuItem(appIcon, appLabel, 0L, appAction as () -> Unit, composer, 3072, 4)
                if (section.value as String? == "my-app") {
                    composer.startReplaceGroup(-233031448)
                    val indent = 20f
                    val appModifier = app.studio.WorkspaceCalls.padding(modifierBase, indent, 0.0f, 0.0f, 0.0f, 14)
                    val appPolicy = helpers.ComposeNodes.columnPolicy(arrangement, alignStart, composer, 0)
                    val appHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val appLocals = composer.currentCompositionLocalMap
                    val appMaterialized = helpers.ComposeNodes.materialize(composer, appModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, appPolicy, setPolicy)
                    helpers.ComposeNodes.set(composer, appLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != appHash) {
                        helpers.ComposeNodes.setKeyHash(appHash, composer, appHash, setHash)
                    }
                    helpers.ComposeNodes.set(composer, appMaterialized, setModifier)
                    // designState must hold a Boolean, and it is read three times in this branch.
                    val designTint = if (designState.value as Boolean) "primary" else "secondary"
                    val designIcon = "bi bi-layout-sidebar:$designTint"
                    val designLabel = StringResources.localize("@show_design_all_pages")
                    var designAction = composer.rememberedValue()
                    if (designAction === empty) {
                        designAction = SetStateAction(designState, 20)
                        composer.updateRememberedValue(designAction)
                    }
                    AppComponents.MenuItem(designIcon, designLabel, 0L, designAction as () -> Unit, composer, 3072, 4)
                    // The page list is emitted only while the design toggle is on. It is indented
                    // a further 20 inside the my-app column.
                    if (designState.value as Boolean) {
                        composer.startReplaceGroup(922530262)
                        val pagesModifier = app.studio.WorkspaceCalls.padding(modifierBase, indent, 0.0f, 0.0f, 0.0f, 14)
                        val pagesPolicy = helpers.ComposeNodes.columnPolicy(arrangement, alignStart, composer, 0)
                        val pagesHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                        val pagesLocals = composer.currentCompositionLocalMap
                        val pagesMaterialized = helpers.ComposeNodes.materialize(composer, pagesModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        helpers.ComposeNodes.set(composer, pagesPolicy, setPolicy)
                        helpers.ComposeNodes.set(composer, pagesLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != pagesHash) {
                            helpers.ComposeNodes.setKeyHash(pagesHash, composer, pagesHash, setHash)
                        }
                        helpers.ComposeNodes.set(composer, pagesMaterialized, setModifier)
                        // Outer group for the loop. Each visible page opens a group with the same
                        // key, so per-page remembered state such as menuOpen is matched by
                        // position in the list rather than by page.
                        composer.startReplaceGroup(-1825738044)
                        ProjectState.project().pages.forEachIndexed { index, item ->
                            val page = item as ProjectPage
                            // A page named "runtime" is skipped but still counts toward index, so
                            // labels and actions keep project indices. Pages [a, runtime, b] are
                            // shown with indices 0 and 2.
                            if (page.name != "runtime") {
                                composer.startReplaceGroup(2084808493)
                                var menuOpen = composer.rememberedValue()
                                if (menuOpen === empty) {
                                    // Each page position gets its own Boolean state, starting
                                    // false.
                                    menuOpen = androidx.compose.runtime.mutableStateOf(false)
                                    composer.updateRememberedValue(menuOpen)
                                }
                                val menuState = menuOpen as e1.c1_2<Any?>
                                // While a page's menu is open, selectPage is called during
                                // composition with 0 and the shared cells. Then the options dialog
                                // is shown for that page and its index, with a remembered close
                                // action.
                                if (menuState.value as Boolean) {
                                    composer.startReplaceGroup(2085151446)
                                    StudioUi.selectPage(0, stepCell, dialogState, pageState, title)
                                    var closeMenu = composer.rememberedValue()
                                    if (closeMenu === empty) {
                                        closeMenu = SetStateAction(menuState, 21)
                                        composer.updateRememberedValue(closeMenu)
                                    }
                                    StudioUi.PageOptionsDialog(closeMenu as () -> Unit, page, index, false, composer, 70, 8)
                                    composer.endReplaceGroup()
                                } else {
                                    composer.startReplaceGroup(2085556988)
                                    composer.endReplaceGroup()
                                }
                                // The type is lowercased, so "Splash" and "splash" match alike,
                                // and unknown types fall back to "bi bi-file:primary". For
                                // "listing", any exception in the lookup, such as a bad index or a
                                // failed cast, yields "bi bi-view-list".
                                val pageIcon = when (page.type.lowercase()) {
                                    "splash" -> "bi bi-lightning-charge:error"
                                    "wizard" -> "bi bi-sliders"
                                    "profile" -> "bi bi-person-circle"
                                    "pdf" -> "bi bi-file-pdf:error"
                                    "web" -> "bi bi-browser-chrome:cyan"
                                    "chat" -> "bi bi-chat:cyan"
                                    "form" -> "bi bi-input-cursor:primary"
                                    "main" -> "bi bi-layout-sidebar:cyan"
                                    "term" -> "bi bi-journal:primary"
                                    "text" -> "bi bi-file-earmark-text:primary"
                                    "blank" -> "bi bi-file:primary"
                                    "ebook" -> "bi bi-book:error"
                                    "photo" -> "bi bi-image:cyan"
                                    "video" -> "bi bi-play-btn:error"
                                    // Listing pages use the icon of their listing type
                                    "listing" -> runCatching {
                                        (ProjectState.project().listingTypes[
                                            StringResources.listingTypeIndex(StringResources.pageAt(index).listingType)
                                        ] as ListingType).icon
                                    }.getOrElse { "bi bi-view-list" }
                                    "markdown" -> "bi bi-markdown"
                                    else -> "bi bi-file:primary"
                                }
                                val pagePrefix = StringResources.localize("@pageaa")
                                val pageName = page.name
                                // An empty name is replaced by the index. Index 3 with name ""
                                // gives "<prefix> 3 (3)", and with name "Home" it gives "<prefix>
                                // 3 (Home)".
                                val shownName: Any = if (pageName.length == 0) index else pageName
                                val pageLabel = "$pagePrefix $index ($shownName)"
                                // The open action is rebuilt when the index at this loop position
                                // changes. It holds that index with stepCell, dialogState,
                                // pageState and title.
                                val indexChanged = composer.changed(index)
                                var openPage = composer.rememberedValue()
                                if (indexChanged || openPage === empty) {
                                    openPage = OpenPageAction(index, stepCell, dialogState, pageState, title)
                                    composer.updateRememberedValue(openPage)
                                }
                                // The options trigger is built once per position and bound to that
                                // position's menuState.
                                var showMenu = composer.rememberedValue()
                                if (showMenu === empty) {
                                    showMenu = SetStateAction(menuState, 22)
                                    composer.updateRememberedValue(showMenu)
                                }
                                AppComponents.MenuItemWithOptions(
                                    pageIcon, pageLabel, 0L, openPage as () -> Unit, showMenu as () -> Unit, composer, 24576
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(2088759164)
                                composer.endReplaceGroup()
                            }
                        }
                        // Closes the loop group after all pages, visible or skipped, have opened
                        // and closed their own groups.
                        composer.endReplaceGroup()
                        val addPage = StringResources.localize("@add_a_new_page")
                        var addPageAction = composer.rememberedValue()
                        if (addPageAction === empty) {
                            addPageAction = SetStateAction(dialogState, 23)
                            composer.updateRememberedValue(addPageAction)
                        }
                        // The add-page item passes dialogState with its own code to
                        // SetStateAction, like the other sub-item actions.
                        AppComponents.MenuItem("bi bi-plus-lg:primary", addPage, 0L, addPageAction as () -> Unit, composer, 3078, 4)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(927233396)
                        composer.endReplaceGroup()
                    }
                    // In this branch the section is already "my-app", so the highlight depends on
                    // dialogState alone: "setting" highlights project details, "logo" logo design,
                    // and "key" payment keys.
                    val detailsTint = if (dialogState.value as String? == "setting" && section.value as String? == "my-app") "primary" else "secondary"
                    val detailsIcon = "bi bi-gear:$detailsTint"
                    val detailsLabel = StringResources.localize("@project_details")
                    var detailsAction = composer.rememberedValue()
                    if (detailsAction === empty) {
                        // These sidebar actions all get dialogState and settingsCell and differ
                        // only by the code passed: 10 details, 3 logo, 4 keys, 5 locales, 6
                        // support, 7 theme, 8 releases.
                        detailsAction = SidebarSelectAction(dialogState, settingsCell, 10)
                        composer.updateRememberedValue(detailsAction)
                    }
                    AppComponents.MenuItem(detailsIcon, detailsLabel, 0L, detailsAction as () -> Unit, composer, 3072, 4)
                    val logoTint = if (dialogState.value as String? == "logo" && section.value as String? == "my-app") "primary" else "secondary"
                    val logoIcon = "bi bi-palette:$logoTint"
                    val logoLabel = StringResources.localize("@logo_design")
                    var logoAction = composer.rememberedValue()
                    if (logoAction === empty) {
                        logoAction = SidebarSelectAction(dialogState, settingsCell, 3)
                        composer.updateRememberedValue(logoAction)
                    }
                    AppComponents.MenuItem(logoIcon, logoLabel, 0L, logoAction as () -> Unit, composer, 3072, 4)
                    // The payment keys item is emitted only when paymentsAvailable returns true.
                    // Otherwise an empty group with another key stands in.
                    if (StringResources.paymentsAvailable()) {
                        composer.startReplaceGroup(-662800346)
                        val keysTint = if (dialogState.value as String? == "key" && section.value as String? == "my-app") "primary" else "secondary"
                        val keysIcon = "bi bi-wallet2:$keysTint"
                        val keysLabel = StringResources.localize("@payment_keys")
                        var keysAction = composer.rememberedValue()
                        if (keysAction === empty) {
                            keysAction = SidebarSelectAction(dialogState, settingsCell, 4)
                            composer.updateRememberedValue(keysAction)
                        }
                        AppComponents.MenuItem(keysIcon, keysLabel, 0L, keysAction as () -> Unit, composer, 3072, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(928325588)
                        composer.endReplaceGroup()
                    }
                    // From here on the highlight reads settingsCell instead of dialogState, while
                    // the actions still receive both cells.
                    val localeTint = if (settingsCell.value as String? == "locale" && section.value as String? == "my-app") "primary" else "secondary"
                    val localeIcon = "bi bi-translate:$localeTint"
                    val localeLabel = StringResources.localize("@strings_locales")
                    var localeAction = composer.rememberedValue()
                    if (localeAction === empty) {
                        localeAction = SidebarSelectAction(dialogState, settingsCell, 5)
                        composer.updateRememberedValue(localeAction)
                    }
                    AppComponents.MenuItem(localeIcon, localeLabel, 0L, localeAction as () -> Unit, composer, 3072, 4)
                    val supportTint = if (settingsCell.value as String? == "support" && section.value as String? == "my-app") "primary" else "secondary"
                    val supportIcon = "bi bi-ticket:$supportTint"
                    val supportLabel = StringResources.localize("@ticket_support")
                    var supportAction = composer.rememberedValue()
                    if (supportAction === empty) {
                        supportAction = SidebarSelectAction(dialogState, settingsCell, 6)
                        composer.updateRememberedValue(supportAction)
                    }
                    AppComponents.MenuItem(supportIcon, supportLabel, 0L, supportAction as () -> Unit, composer, 3072, 4)
                    // The theme builder item is emitted only when isThemeBuilderHidden returns
                    // false.
                    if (!StudioUi.isThemeBuilderHidden()) {
                        composer.startReplaceGroup(-662762208)
                        val themeTint = if (settingsCell.value as String? == "theme" && section.value as String? == "my-app") "primary" else "secondary"
                        val themeIcon = "bi bi-paint-bucket:$themeTint"
                        val themeLabel = StringResources.localize("@theme_builder")
                        var themeAction = composer.rememberedValue()
                        if (themeAction === empty) {
                            themeAction = SidebarSelectAction(dialogState, settingsCell, 7)
                            composer.updateRememberedValue(themeAction)
                        }
                        AppComponents.MenuItem(themeIcon, themeLabel, 0L, themeAction as () -> Unit, composer, 3072, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(929532852)
                        composer.endReplaceGroup()
                    }
                    val releaseTint = if (settingsCell.value as String? == "release" && section.value as String? == "my-app") "primary" else "secondary"
                    val releaseIcon = "bi bi-google-play:$releaseTint"
                    val releaseLabel = StringResources.localize("@project_releases")
                    var releaseAction = composer.rememberedValue()
                    if (releaseAction === empty) {
                        releaseAction = SidebarSelectAction(dialogState, settingsCell, 8)
                        composer.updateRememberedValue(releaseAction)
                    }
                    AppComponents.MenuItem(releaseIcon, releaseLabel, 0L, releaseAction as () -> Unit, composer, 3072, 4)
                    // Closes the my-app sub-column with a trailing Spacing, then its node and its
                    // replace group.
                    AppComponents.Spacing(0, 0, composer, 1)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-225027279)
                    composer.endReplaceGroup()
                }
                // Appears only in "Studio.Manage" mode, as part of the group opened above.
                val cmsTint = if (section.value as String? == "cms") "primary" else "secondary"
                val cmsIcon = "bi bi-layers:$cmsTint"
                val cmsLabel = StringResources.localize("@cms")
                var cmsAction = composer.rememberedValue()
                if (cmsAction === empty) {
                    cmsAction = SetStateAction(section, 15)
                    composer.updateRememberedValue(cmsAction)
                }
                AppComponents.MenuItem(cmsIcon, cmsLabel, 0L, cmsAction as () -> Unit, composer, 3072, 4)
                if (section.value as String? == "cms") {
                    composer.startReplaceGroup(-224660022)
                    val cmsModifier = app.studio.WorkspaceCalls.padding(modifierBase, 20f, 0.0f, 0.0f, 0.0f, 14)
                    val cmsPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, alignStart, composer, 0)
                    val cmsHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val cmsLocals = composer.currentCompositionLocalMap
                    val cmsMaterialized = helpers.ComposeNodes.materialize(composer, cmsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, cmsPolicy, setPolicy)
                    helpers.ComposeNodes.set(composer, cmsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != cmsHash) {
                        helpers.ComposeNodes.setKeyHash(cmsHash, composer, cmsHash, setHash)
                    }
                    helpers.ComposeNodes.set(composer, cmsMaterialized, setModifier)
                    // Highlighted when listingTypesSelected is true. The section check always
                    // holds inside this branch.
                    val typesTint = if (ProjectState.listingTypesSelected() && section.value as String? == "cms") "primary" else "secondary"
                    val typesIcon = "bi bi-layers:$typesTint"
                    val typesLabel = StringResources.localize("@listing_types")
                    var typesAction = composer.rememberedValue()
                    if (typesAction === empty) {
                        typesAction = SetStateAction(dialogState, 16)
                        composer.updateRememberedValue(typesAction)
                    }
                    AppComponents.MenuItem(typesIcon, typesLabel, 0L, typesAction as () -> Unit, composer, 3072, 4)
                    composer.startReplaceGroup(-433049774)
                    for (listingType in ProjectState.project().listingTypes as List<ListingType>) {
                        // Types whose name is in hiddenListingTypeIds get an empty group. continue
                        // keeps a visible type from also emitting that empty group.
                        if (!AppComponents.hiddenListingTypeIds().contains(listingType.name)) {
                            composer.startReplaceGroup(-1435830810)
                            val typeIcon = listingType.icon
                            val typeName = listingType.name
                            // The open action is rebuilt when the listing type at this loop
                            // position changes. It holds that type and dialogState.
                            val typeChanged = composer.changed(listingType)
                            var openType = composer.rememberedValue()
                            if (typeChanged || openType === empty) {
                                openType = x.m(3, listingType, dialogState)
                                composer.updateRememberedValue(openType)
                            }
                            AppComponents.MenuItem(typeIcon, typeName, 0L, openType as () -> Unit, composer, 0, 4)
                            composer.endReplaceGroup()
                            continue
                        }
                        composer.startReplaceGroup(-1435391633)
                        composer.endReplaceGroup()
                    }
                    // The loop group, the CMS column and its replace group have no explicit end
                    // calls in this branch; endGroups is called with the composer instead.
                    app.studio.WorkspaceCalls.endGroups(composer, false, true, false)
                } else {
                    composer.startReplaceGroup(-223330959)
                    composer.endReplaceGroup()
                }
                val shopTint = if (section.value as String? == "shop") "primary" else "secondary"
                val shopIcon = "bi bi-bag:$shopTint"
                val shopLabel = StringResources.localize("@shop")
                var shopAction = composer.rememberedValue()
                if (shopAction === empty) {
                    shopAction = SetStateAction(section, 17)
                    composer.updateRememberedValue(shopAction)
                }
                AppComponents.MenuItem(shopIcon, shopLabel, 0L, shopAction as () -> Unit, composer, 3072, 4)
                // The shop sub-column node is opened and closed with no children, so selecting
                // shop emits only an empty indented column.
                if (section.value as String? == "shop") {
                    composer.startReplaceGroup(-223000189)
                    val shopModifier = app.studio.WorkspaceCalls.padding(modifierBase, 20f, 0.0f, 0.0f, 0.0f, 14)
                    val shopPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, alignStart, composer, 0)
                    val shopHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val shopLocals = composer.currentCompositionLocalMap
                    val shopMaterialized = helpers.ComposeNodes.materialize(composer, shopModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, shopPolicy, setPolicy)
                    helpers.ComposeNodes.set(composer, shopLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != shopHash) {
                        helpers.ComposeNodes.setKeyHash(shopHash, composer, shopHash, setHash)
                    }
                    helpers.ComposeNodes.set(composer, shopMaterialized, setModifier)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-222832975)
                    composer.endReplaceGroup()
                }
                val chatTint = if (section.value as String? == "chat") "primary" else "secondary"
                val chatIcon = "bi bi-chat:$chatTint"
                val chatLabel = StringResources.localize("@chat")
                var chatAction = composer.rememberedValue()
                if (chatAction === empty) {
                    // Chat passes section rather than settingsCell as the second cell and has no
                    // sub-column.
                    chatAction = SidebarSelectAction(dialogState, section, 9)
                    composer.updateRememberedValue(chatAction)
                }
                AppComponents.MenuItem(chatIcon, chatLabel, 0L, chatAction as () -> Unit, composer, 3072, 4)
                // Closes the "Studio.Manage" group that holds my app, CMS, shop and chat.
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-222490735)
                composer.endReplaceGroup()
            }
            // Closes the padded inner column and then the scrolling column, matching the first two
            // startReusableNode calls in this method.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
