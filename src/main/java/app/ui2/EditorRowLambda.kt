/*
 * Composable body for one editor row: unless the composer skips it, it passes the row's item,
 * modifier and callbacks to AppComponents.EditorRow together with a remembered action built from
 * itemText.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class EditorRowLambda(val `$flag`: Int, val `$item`: ElementItem, val `$modifier`: Ref.ObjectRef<q1.s_2?>, val key:String, val index:Int, val setIt: Function0<Unit>, val callAlert: Function0<Unit>, val itemText:MutableState<String?>) : Function3<d0.p_2, Composer, Int, Unit> {
    override fun invoke(scope: d0.p_2, composer: Composer, changed: Int) {
        // The body runs unless the changed bits masked with 0x11 equal 16 and the composer allows
        // skipping; in that case the group is skipped instead.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = `$modifier`.element
            // created once and kept across recompositions
            var itemTextAction = composer.rememberedValue()
            if (itemTextAction === Composer.Empty) {
                itemTextAction = StateAction(itemText, 2)
                composer.updateRememberedValue(itemTextAction)
            }
            // The row key joins key and index with a slash, so key "3" and index 1 give "3/1".
            AppComponents.EditorRow(`$flag`, `$item`, modifier, itemTextAction as () -> Unit, "$key/$index", 0, setIt, callAlert, composer, 0x00000c40, 32)
            return
        }
        composer.skipToGroupEnd()
    }
}
