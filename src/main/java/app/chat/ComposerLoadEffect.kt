/*
 * Runs chat message loading as a coroutine state machine that the composer hands to e1.b_2.e.
 * create makes a fresh instance with the same captured values and variant, and invoke runs that
 * instance's invokeSuspend with a successful unit result. invokeSuspend keeps its progress in
 * label, so each resumption continues after the last suspending call. Variant 0 seeds the
 * attachments list from a stored setting, loads messages, clears the unread count and then repeats
 * the load while MediaState.screen is chat. Variants 1 and 2 each load once and finish.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.chat

import app.ui2.AppGlobals
import app.chat.StringNoOpConsumer
import app.chat.MediaState as AppState

/**
 * super(2, continuation) gives an arity of 2, matching the scope and continuation arguments that
 * invoke takes.
 */
class ComposerLoadEffect : hb.i_2, ob.p_2<Any?, Any?, Any?> {
    /**
     * label must be set before each suspending call, because a suspension returns from
     * invokeSuspend and the next call re-enters at the top and branches on it.
     */
    var label: Int = 0
    /**
     * variant picks which body invokeSuspend runs and is passed on to every instance that create
     * makes.
     */
    val variant: Int
    val secretKey: String
    val chatId: String
    val chatState: Friend
    val attachments: kotlin.jvm.internal.Ref.ObjectRef<*>
    val mode: e1.c1_2<*>

    constructor(
        chatState: Friend,
        secretKey: String,
        attachments: kotlin.jvm.internal.Ref.ObjectRef<*>,
        chatId: String,
        mode: e1.c1_2<*>,
        continuation: fb.c_2<Any?>?
    ) : super(2, continuation) {
        variant = 0
        this.chatState = chatState
        this.secretKey = secretKey
        this.attachments = attachments
        this.chatId = chatId
        this.mode = mode
    }

    /**
     * This constructor takes the variant explicitly and a different parameter order. create uses
     * it for variant 1 and for every other non-zero value, which becomes 2; for example, variant 5
     * yields a variant 2 instance.
     */
    constructor(
        secretKey: String,
        chatId: String,
        chatState: Friend,
        attachments: kotlin.jvm.internal.Ref.ObjectRef<*>,
        mode: e1.c1_2<*>,
        continuation: fb.c_2<Any?>?,
        variant: Int
    ) : super(2, continuation) {
        this.variant = variant
        this.secretKey = secretKey
        this.chatId = chatId
        this.chatState = chatState
        this.attachments = attachments
        this.mode = mode
    }

    override fun create(value: Any?, completion: fb.c_2<*>): fb.c_2<Unit> {
        when (variant) {
            0 -> return ComposerLoadEffect(chatState, secretKey, attachments, chatId, mode, completion as fb.c_2<Any?>)
            1 -> return ComposerLoadEffect(secretKey, chatId, chatState, attachments, mode, completion as fb.c_2<Any?>, 1)
            else -> return ComposerLoadEffect(secretKey, chatId, chatState, attachments, mode, completion as fb.c_2<Any?>, 2)
        }
    }

    /**
     * Each arm builds a new instance through create instead of running on this one, so label on
     * the receiver is left unchanged.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as zb.v_2
        val completion = continuation as fb.c_2<*>
        when (variant) {
            0 -> return (create(coroutineScope, completion) as ComposerLoadEffect).invokeSuspend(Result.success(bb.z_2.a))
            1 -> return (create(coroutineScope, completion) as ComposerLoadEffect).invokeSuspend(Result.success(bb.z_2.a))
            else -> return (create(coroutineScope, completion) as ComposerLoadEffect).invokeSuspend(Result.success(bb.z_2.a))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                // label: 0 = start, 1 = first load, 2 = waiting, 3 = reload
                val label = this.label
                val chatId = this.chatId
                val chatState = this.chatState
                val attachments = this.attachments
                // outcome starts as COROUTINE_SUSPENDED and becomes unit only when the screen
                // check ends the loop, so every other exit from variant 0 returns the suspended
                // marker.
                var outcome: Any? = gb.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            // A label outside 0 to 3 passes the message to y1.d_2.i and returns
                            // null without running any step.
                            if (label != 3) {
                                y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            bb.a_2.e(result)
                        } else {
                            bb.a_2.e(result)
                            // Resuming at label 2 sets label to 3 before reloading. If the reload
                            // completes without suspending, control drops into the loop below.
                            this.label = 3
                            if (ChatScreen.loadMessages(chatId, secretKey, chatState, attachments, mode, this) === outcome) {
                                return outcome
                            }
                        }
                    } else {
                        // Resuming at label 1 follows the first load, so the unread count is
                        // cleared and the badge refreshed here. These are the same steps the start
                        // path runs when that load does not suspend.
                        bb.a_2.e(result)
                        chatState.newCount = 0
                        ChatUtils.updateBadge()
                    }
                } else {
                    bb.a_2.e(result)
                    val jsonLocal = AppGlobals.json
                    val storedAttachments = StringNoOpConsumer.readSetting("secret:" + secretKey)
                    // An empty stored value is replaced by an empty JSON array. For example, when
                    // readSetting returns an empty string, the decoded list is empty and nothing
                    // is added.
                    val source = if (storedAttachments.length == 0) "[]" else storedAttachments
                    val initialAttachments = jsonLocal.a(source, pc.c_2(pc.m1_2.a, 0)) as List<*>
                    // Stored items are copied only into an empty attachments list, so re-running
                    // the effect with items already present does not add them twice.
                    if ((attachments.element as o1.p_2).isEmpty()) {
                        for (item in initialAttachments) {
                            (attachments.element as o1.p_2).add(item as String)
                        }
                    }
                    this.label = 1
                    if (ChatScreen.loadMessages(chatId, secretKey, chatState, attachments, mode, this) === outcome) {
                        return outcome
                    }
                    chatState.newCount = 0
                    ChatUtils.updateBadge()
                }
                // Reload every 5 seconds while the chat screen stays open
                do {
                    // The screen check runs before every wait, so once MediaState.screen is no
                    // longer chat, the next pass returns unit.
                    if (AppState.screen.getValue() != "chat") {
                        outcome = bb.z_2.a
                        break
                    }
                    this.label = 2
                    if (zb.x_2.i(5000L, this) === outcome) {
                        break
                    }
                    this.label = 3
                } while (ChatScreen.loadMessages(chatId, secretKey, chatState, attachments, mode, this) !== outcome)
                return outcome
            }
            1 -> {
                val label = this.label
                // Variant 1 has two states: label 0 starts the single load, and label 1 is the
                // resumption after it. Both return unit unless the load suspends.
                if (label != 0) {
                    if (label != 1) {
                        y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bb.a_2.e(result)
                } else {
                    bb.a_2.e(result)
                    this.label = 1
                    // Variants 1 and 2 pass chatId first and secretKey second, as variant 0 does.
                    val loaded = ChatScreen.loadMessages(chatId, secretKey, chatState, attachments, mode, this)
                    val suspended = gb.a_2.COROUTINE_SUSPENDED
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                return bb.z_2.a
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bb.a_2.e(result)
                } else {
                    bb.a_2.e(result)
                    this.label = 1
                    val loaded = ChatScreen.loadMessages(chatId, secretKey, chatState, attachments, mode, this)
                    val suspended = gb.a_2.COROUTINE_SUSPENDED
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                return bb.z_2.a
            }
        }
    }
}
