/*
 * Runs one of three coroutine bodies chosen by kind, each casting its inputs back from the four
 * untyped fields. invoke copies the instance through create and runs invokeSuspend once on the
 * copy. Kind 0 starts two child jobs. Kind 1 merges a JSON list of strings into a shared list.
 * Other kinds build a project item from text held in a MutableValue and publish it in AppState.
 */
package app.ui.compose

import app.chat.Friend
import app.studio.ActionComposables
import app.studio.StudioProjectItem
import app.ui.LaunchBlock
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.MergeRecord
import app.ui2.StringResources
import base.ResultChecks
import builtins.ListSerializer
import builtins.StringSerializer
import collections.ListOps
import coroutines.CoroutineScope
import coroutines.LaunchThingKt
import coroutines.core.Continuation
import coroutines.jvm.SuspendLambda
import graphics.Block
import screen.ScreenState
import state.ChatSyncListener
import state.MutableValue
import textfield.TextFieldState
import java.util.Collections
import java.util.Locale

class ActionCoroutine(
    var receiver: Any?,
    val source: Any?,
    val target: Any?,
    val extra: Any?,
    completion: Continuation<Unit>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Builds a kind 0 instance; receiver stays null until create stores the launching scope there.
     */
    constructor(
        screenState: ScreenState,
        scroll: ScrollHolder,
        textState: TextFieldState,
        completion: Continuation<Unit>?
    ) : this(null, screenState, scroll, textState, completion, 0)

    /**
     * Only kind 0 takes the scope from value; kinds 1 and 2 copy their existing receiver, which
     * for them carries the payload string or the MergeRecord.
     */
    override fun create(value: Any?, completion: Continuation<*>): ActionCoroutine = when (kind) {
        0 -> ActionCoroutine(
            source as ScreenState,
            target as ScrollHolder,
            extra as TextFieldState,
            completion as Continuation<Unit>?
        ).also { it.receiver = value }
        1 -> ActionCoroutine(
            receiver as String,
            source as Friend,
            target as kotlin.jvm.internal.Ref.ObjectRef<*>,
            extra as MutableValue<*>,
            completion as Continuation<Unit>?,
            1
        )
        else -> ActionCoroutine(
            receiver as MergeRecord,
            source as MutableValue<*>,
            target as MutableValue<*>,
            extra as ChatSyncListener,
            completion as Continuation<Unit>?,
            2
        )
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        create(scope, completion).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // The resume value is checked before any work, as in each branch, so a failed
                // resumption throws instead of launching anything.
                ResultChecks.throwOnFailure(result)
                val scope = receiver as CoroutineScope
                val screenState = source as ScreenState
                // Both jobs go into the same scope, and this body returns right after launching
                // them without waiting for either.
                LaunchThingKt.launch(scope, null, AppHeaderInfo(screenState, target as ScrollHolder, null, 0), 1)
                LaunchThingKt.launch(scope, null, LaunchBlock(screenState, extra as TextFieldState, null, 5), 1)
                return Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                val friend = source as Friend
                val listRef = target as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val blocked = extra as MutableValue<Boolean>
                val payload = receiver as String
                // The payload is a JSON list of strings; entries already present are skipped, and
                // none are added while blocked is set.
                // The flag is read from the stored values first, so the loop sees the friend's block.
                blocked.value = AppComponents.getStoredValue(friend.key + ":blocked") == "1"
                for (entry in StringResources.json.decode(payload, ListSerializer(StringSerializer.instance, 0)) as Iterable<String>) {
                    // Presence is checked against the current list, so a string repeated in the
                    // payload is inserted once.
                    if (!(listRef.element as Block).contains(entry) && !blocked.value) {
                        // Reverse, append and reverse again to put the entry at the front.
                        val list = listRef.element as Block
                        // For example, with the list [a, b] and entry c the steps give [b, a],
                        // then [b, a, c], then [c, a, b], so later payload entries end up before
                        // earlier ones.
                        ListOps.reverseInPlace(list)
                        list.add(entry)
                        Collections.reverse(list)
                        listRef.element = list
                    }
                }
                return Unit
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                AppState.email.value = "new"
                // Locale.ROOT makes the lowercasing independent of the device locale; the item
                // pairs that text with the MergeRecord held in receiver.
                val item = StudioProjectItem(
                (source as MutableValue<String>).value.lowercase(Locale.ROOT),
                receiver as MergeRecord
            )
                AppState.cardInfo.value = item
                (target as MutableValue<String>).value = ""
                ActionComposables.applyAction(extra as ChatSyncListener, 4)
                return Unit
            }
        }
    }
}
