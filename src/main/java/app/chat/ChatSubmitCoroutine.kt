/*
 * Sends a chat request through StringResources.postWithDefaultToken. It posts an edit when
 * AppState holds a non-empty display name and a send otherwise. Each path passes an ordered
 * parameter map and a callback object built from the same state holders, with 12 as the last
 * argument.
 */
package app.chat

import app.ui2.AppState
import app.ui2.StringResources
import e1.c1_2
import e1.x1_2
import kotlin.jvm.internal.Ref.ObjectRef
import app.ui.ScreenActionHandler

suspend fun chatSubmitCoroutine(
    label: String,
    sender: String,
    giver: String,
    senderState: c1_2<String>,
    giverState: c1_2<String>,
    context: c1_2<String>,
    secret: ObjectRef<o1.p_2>,
    model: Friend,
    secretState: c1_2<String>
) {
    // On an edit, the display name goes out as the "secret" field and label as "new"; on a send,
    // label itself is the "secret" field.
    if (AppState.getDisplayName().length > 0) {
        val params = linkedMapOf(
            Pair("secret", AppState.getDisplayName()),
            Pair("new", label)
        )
        StringResources.postWithDefaultToken(
            "https://chat.example/api/v1/chat-edit",
            params,
            ScreenActionHandler(senderState, giverState, context, sender, giver, model, secret, secretState, 2),
            12
        )
    } else {
        val params = linkedMapOf(
            Pair("sender", sender),
            Pair("giver", giver),
            Pair("secret", label)
        )
        StringResources.postWithDefaultToken(
            "https://chat.example/api/v1/chat-send",
            params,
            x1_2(label, giver, secret, senderState, giverState, context, model, sender, secretState, 2),
            12
        )
    }
}
