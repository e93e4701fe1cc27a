/*
 * Serves as a three-argument composable body whose kind picks one of three branches. Kind 0 shows
 * text through AppComponents.plainTooltip. Kind 1 shows an upload icon, a spacer and a label in
 * the colour scheme's primary colour. Any other kind builds a centred, full-width box with 10 dp
 * padding that holds text parsed as a float. Each branch reads p3 as an Int bit mask and runs its
 * body only when shouldExecute allows, otherwise it calls skipToGroupEnd. Every branch returns
 * Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import app.ui2.AppComponents
import app.ui2.AppUtils
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

// Composable bodies selected by kind: 0 = tooltip text, 1 = upload prompt, otherwise a centered number label.
class SheetContentLambda(
    @JvmField val text: String,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {

        0 -> {
            val col = p1 as a1.b9_2
            val composer = p2 as e1.o_2
            var bits = (p3 as Number).toInt()

            // Only kind 0 fills in the low bits itself. With bits = 0, bit 8 is clear, so
            // changed(col) decides, and bits becomes 4 if it reports true or 2 if false.
            if ((bits and 6) == 0) {
                val scopeChanged = if ((bits and 8) == 0) {
                    (composer as e1.t_2).changed(col)
                } else {
                    (composer as e1.t_2).changedInstance(col)
                }
                bits = bits or (if (scopeChanged) 4 else 2)
            }

            val composerImpl = composer as e1.t_2
            // With bits = 2, (2 and 0x13) = 2, which is not 18, so the body runs. With bits = 18,
            // the first argument is false.
            if (composerImpl.shouldExecute((bits and 0x13) != 18, bits and 1)) {
                // Infix calls bind left to right, so this is (bits and 0xe) or 0x30000000: bits 1
                // to 3 are kept and 0x30000000 is set on top.
                AppComponents.plainTooltip(col, text, composerImpl, bits and 0xe or 0x30000000)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val row = p1 as d0.a1_2
            val composer = p2 as e1.o_2
            val bits = (p3 as Number).toInt()

            val composerImpl = composer as e1.t_2
            if (composerImpl.shouldExecute((bits and 0x11) != 16, bits and 1)) {
                AppUtils.icon(24, 54, composerImpl, "bi bi-upload:primary")
                AppComponents.spacer(8, 6, composerImpl, 0)
                // An empty text falls back to the "@upload_photo" resource, and any other text
                // goes through formatLabel.
                val displayText: String = if (text.length == 0) {
                    AppUtils.resolveText("@upload_photo")
                } else {
                    AppUtils.formatLabel(text)
                }
                // The colour comes from LocalColorScheme's primary value as a Long. The trailing
                // 252 differs from the 254 used in the number branch.
                AppComponents.text(
                    displayText,
                    (composerImpl.consume(LocalColorScheme) as a1.n0_2).primary.value.toLong(),
                    0, null, 0, null, 0, 0,
                    composerImpl, 0, 252
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val bar = p1 as d0.u_2
            val composer = p2 as e1.o_2
            val bits = (p3 as Number).toInt()

            val composerImpl = composer as e1.t_2
            if (composerImpl.shouldExecute((bits and 0x11) != 16, bits and 1)) {
                // This modifier and the centred box policy are the inputs that the node steps
                // below attach to the new node.
                val modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(10.dp)
                val measurePolicy = helpers.ComposeNodes.boxPolicy(androidx.compose.ui.Alignment.Center, false)
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = helpers.ComposeNodes.materialize(composerImpl, modifier)
                val factory = helpers.ComposeNodes.constructor()
                // startReusableNode must be paired with the endNode below. The node is created
                // from factory while inserting and reused otherwise. Its policy, locals, key hash
                // and modifier are then set in this order before the child text is emitted.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                helpers.ComposeNodes.set(composerImpl, measurePolicy, helpers.ComposeNodes.setMeasurePolicy())
                helpers.ComposeNodes.set(composerImpl, locals, helpers.ComposeNodes.setCompositionLocals())
                val setKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
                // The key hash is written on insertion or when the remembered value no longer
                // equals keyHash, so an unchanged hash skips the call.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    helpers.ComposeNodes.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                helpers.ComposeNodes.set(composerImpl, materialized, helpers.ComposeNodes.setModifier())
                // Text that does not parse falls back to 0.0f. For example, "abc" formats 0.0f,
                // while "3.5" formats 3.5f.
                AppComponents.text(
                    AppUtils.formatFloat(text.toFloatOrNull() ?: 0.0f),
                    0L, 0, null, 0, null, 0, 0,
                    composerImpl, 0, 254
                )
                // This closes the node opened by startReusableNode. The skip branch below opens no
                // node, so it needs no endNode.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
    }
}
