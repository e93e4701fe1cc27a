/*
 * Emits a column padded by 16 that holds icon menu items, each given an AppFileStep callback built
 * from the shared string state with its own number. kind chooses the layout. 0 shows the app file
 * item, an APK item only for an apk release, then merge and preview items. Any other kind shows
 * just the app file item and the optional APK item. Every callback is stored in a remembered slot
 * on the first pass and the same instance is read back later, so the order of rememberedValue
 * calls must not change between passes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.studio

import app.ui2.AppComponents
import app.ui2.AppUtils
import app.ui2.ItemRelease
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * app supplies releaseType, state goes into every AppFileStep, and kind selects the layout in
 * invoke.
 */
class AppFileActions(
    val app: ItemRelease,
    val state: e1.c1_2<String>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p0 is not read. p1 is cast to the composer type and p2 to the Int change flags inside each
     * branch.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Only 0 selects the four-item layout. Values such as 1, 2 or -1 all fall to the else
        // branch.
        when (kind) {
            0 -> {
                val p1 = p1 as e1.t_2
                val i = p2 as Int
                // With i = 16 the first argument is false and the composer may skip this block.
                // Any value with bit 0 set, or bit 4 clear, makes it run.
                if (p1.shouldExecute((i and 17) != 16, i and 1)) {
                    // Column node with 16 padding that hosts the menu items
                    val modifier = androidx.compose.ui.Modifier.padding(16.dp)
                    val measurePolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, p1, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(p1.compositeKeyHashCode)
                    val localMap = p1.currentCompositionLocalMap
                    val materialized = helpers.ComposeNodes.materialize(p1, modifier)
                    val nodeFactory = helpers.ComposeNodes.constructor()
                    // Starts the column node. All items up to endNode are its children, so start
                    // and end must stay paired.
                    p1.startReusableNode()
                    if (p1.inserting) p1.createNode(nodeFactory) else p1.useNode()
                    helpers.ComposeNodes.set(p1, measurePolicy, helpers.ComposeNodes.setMeasurePolicy())
                    helpers.ComposeNodes.set(p1, localMap, helpers.ComposeNodes.setCompositionLocals())
                    val setCompositeKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
                    // The key hash is held in a remembered slot, and setKeyHash is called only for
                    // a new node or when the hash changed.
                    if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                        helpers.ComposeNodes.setKeyHash(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                    }
                    helpers.ComposeNodes.set(p1, materialized, helpers.ComposeNodes.setModifier())

                    val appFileText = AppUtils.resolveText("@get_app_file")
                    // This is the first remembered slot after the node setup. It reads
                    // Composer.Empty on the first pass, when a new AppFileStep is stored, and the
                    // stored instance on later passes, so the step keeps the state object it was
                    // built with.
                    var value = p1.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (value == empty) {
                        // Each remembered step gets a different number: 18 to 21 in this layout
                        // and 22 and 23 in the other.
                        value = AppFileStep(state, 18)
                        p1.updateRememberedValue(value)
                    }

                    AppComponents.IconMenuItem(
                        "bi bi-download",
                        appFileText,
                        0L,
                        value as Function0<*>,
                        p1,
                        3078,
                        4
                    )

                    // The match ignores case, so "APK" or "Apk" shows the APK item, while "apks"
                    // or an empty string does not.
                    when (app.releaseType.lowercase()) {
                        "apk" -> {
                            // The APK item's remembered step sits inside its own replace group,
                            // and the else branch opens an empty group with a different key. A
                            // change of releaseType then replaces only that group, and the merge
                            // and preview items keep their remembered slots.
                            p1.startReplaceGroup(73274831)
                            val text = AppUtils.resolveText("@get_apk_file2")

                            var apkAction = p1.rememberedValue()
                            if (apkAction == empty) {
                                apkAction = AppFileStep(state, 19)
                                p1.updateRememberedValue(apkAction)
                            }

                            AppComponents.IconMenuItem("bi bi-download", text, 0L, apkAction as Function0<*>, p1, 3078, 4)

                            p1.endReplaceGroup()
                        }

                        else -> {
                            p1.startReplaceGroup(-2023357478)
                            p1.endReplaceGroup()
                        }
                    }
                    val text_1 = AppUtils.resolveText("@merge_to_current_ui")

                    var mergeAction = p1.rememberedValue()
                    if (mergeAction == empty) {
                        mergeAction = AppFileStep(state, 20)
                        p1.updateRememberedValue(mergeAction)
                    }

                    AppComponents.IconMenuItem(
                        "bi bi-layers",
                        text_1,
                        0L,
                        mergeAction as Function0<*>,
                        p1,
                        3078,
                        4
                    )

                    val text_2 = AppUtils.resolveText("@release_preview")

                    var previewAction = p1.rememberedValue()
                    if (previewAction == empty) {
                        previewAction = AppFileStep(state, 21)
                        p1.updateRememberedValue(previewAction)
                    }
                    AppComponents.IconMenuItem(
                        "bi bi-play",
                        text_2,
                        0L,
                        previewAction as Function0<*>,
                        p1,
                        3078,
                        4
                    )

                    // Closes the column begun by startReusableNode, which now holds four items, or
                    // three when the release is not an apk.
                    p1.endNode()
                } else {
                    // shouldExecute returned false, so the composer jumps past this content and
                    // the earlier column remains.
                    p1.skipToGroupEnd()
                }
            }

            else -> {
                val p1 = p1 as e1.t_2
                val i = p2 as Int
                if (p1.shouldExecute((i and 17) != 16, i and 1)) {
                    // Column node with 16 padding that hosts the menu items
                    val modifier = androidx.compose.ui.Modifier.padding(16.dp)
                    val measurePolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, p1, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(p1.compositeKeyHashCode)
                    val localMap = p1.currentCompositionLocalMap
                    val materialized = helpers.ComposeNodes.materialize(p1, modifier)
                    val nodeFactory = helpers.ComposeNodes.constructor()
                    p1.startReusableNode()
                    if (p1.inserting) p1.createNode(nodeFactory) else p1.useNode()
                    helpers.ComposeNodes.set(p1, measurePolicy, helpers.ComposeNodes.setMeasurePolicy())
                    helpers.ComposeNodes.set(p1, localMap, helpers.ComposeNodes.setCompositionLocals())
                    val setCompositeKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
                    if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                        helpers.ComposeNodes.setKeyHash(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                    }
                    helpers.ComposeNodes.set(p1, materialized, helpers.ComposeNodes.setModifier())

                    val appFileText = AppUtils.resolveText("@get_app_file")
                    var value = p1.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (value == empty) {
                        value = AppFileStep(state, 22)
                        p1.updateRememberedValue(value)
                    }

                    AppComponents.IconMenuItem(
                        "bi bi-download",
                        appFileText,
                        0L,
                        value as Function0<*>,
                        p1,
                        3078,
                        4
                    )

                    // Same case-insensitive apk check as the other layout, with its own group keys
                    // and step number 23.
                    when (app.releaseType.lowercase()) {
                        "apk" -> {
                            p1.startReplaceGroup(1281193006)
                            val text = AppUtils.resolveText("@get_apk_file2")

                            var apkAction = p1.rememberedValue()
                            if (apkAction == empty) {
                                apkAction = AppFileStep(state, 23)
                                p1.updateRememberedValue(apkAction)
                            }

                            AppComponents.IconMenuItem("bi bi-download", text, 0L, apkAction as Function0<*>, p1, 3078, 4)

                            p1.endReplaceGroup()
                        }

                        else -> {
                            p1.startReplaceGroup(1062367579)
                            p1.endReplaceGroup()
                        }
                    }
                    // In this layout the column closes after one or two items.
                    p1.endNode()
                } else {
                    p1.skipToGroupEnd()
                }
            }
        }

        return Unit
    }
}
