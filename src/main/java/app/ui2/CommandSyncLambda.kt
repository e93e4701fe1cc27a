/*
 * Merges sync payloads into Compose snapshot lists held in shared references. The first lambda
 * decodes item records, puts new ones of the requested type at the front and may save the newest
 * id as a cache marker. The second decodes group secrets, puts unseen ones at the front, runs each
 * through formatText with the friend's group key and applies a leading slash command to stored
 * flags, pin text or the message list. It then records the group id and saves chats.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import app.chat.Friend
import app.chat.GroupSecret
import app.chat.formatText
import app.chat.saveChats

val CommandSyncLambda2_1: suspend (String, Ref.ObjectRef<SnapshotStateList<ItemInfo>>, String, String, String, MutableIntState) -> Unit = { payload, items, type, source, cacheKey, lastId ->
    var message = payload
    if (message.isEmpty()) {
        // An empty payload is decoded as an empty array, so no items are added.
        message = "[]"
    }
    val messages = json.decodeFromString(ListSerializer(ItemInfo.serializer()), message)
    for (message2 in messages) {
        // A record of another type starts as existing and is skipped; otherwise it is skipped if
        // any held item shares its id or its secret.
        var exists = message2.type != type
        val messages2 = items.element

        for (existing in messages2) {
            if (message2.id == existing.id || message2.secret == existing.secret || message2.type != type) {
                exists = true
            }
        }

        if (exists) continue
        val mutableList = items.element
        // Reverse, append, reverse puts the record first, so the newest appear at the top; the
        // list is changed in place.
        mutableList.reverse()
        mutableList.add(message2)
        mutableList.reverse()
        items.element = mutableList

        val id = message2.id
        // The marker is saved only when type is neither Ticket nor Shop and source lacks the
        // -no-cache suffix; each added record overwrites it, so the last added wins.
        if (type != "Ticket") {
            if (!source.endsWith("-no-cache")) {
                if (type != "Shop") {
                    lastId.intValue = id
                    saveString("$cacheKey:last", lastId.intValue.toString())
                }
            }
        }
    }
}
val CommandSyncLambda3_1: suspend (String, Ref.ObjectRef<SnapshotStateList<String>>, Friend, String, MutableState<Boolean>, MutableState<Boolean>) -> Unit = { payload, messages, friend, secretKey, lockState, banState ->
    val secrets = json.decodeFromString(ListSerializer(GroupSecret.serializer()), payload)

    for (group in secrets) {
        val current = messages.element
        // Secrets already held are skipped, so their commands run once and lastId is left alone.
        if (current.contains(group.secret)) continue

        val updated = messages.element.apply {
            reverse()
            add(group.secret)
            reverse()
        }
        messages.element = updated

        // Only the first line of the trimmed result is checked, and words are split on single
        // spaces.
        val decrypted = formatText(group.secret, app.chat.groupKey(friend))
            .trim()
            .split("\n")[0]

        if (decrypted.startsWith("/")) {
            val commandParts = decrypted.split(" ")
            when (commandParts[0]) {
                "/lock" -> {
                    o1.t_2.w(friend.key, ":lock", "1")
                    lockState.value = true
                }

                "/unlock" -> {
                    o1.t_2.w(friend.key, ":lock", "0")
                    lockState.value = false
                }

                "/ban" -> {
                    // These four commands act only when the second word equals the value stored
                    // under public.
                    if (commandParts.size > 1 && commandParts[1].trim() == loadString("public")) {
                        o1.t_2.w(friend.key, ":deleted-ban", "1")
                        o1.t_2.w(friend.key, ":ban", "1")
                        banState.value = true
                    }
                }

                "/unban" -> {
                    if (commandParts.size > 1 && commandParts[1].trim() == loadString("public")) {
                        o1.t_2.w(friend.key, ":ban", "0")
                        banState.value = false
                    }
                }

                "/mute" -> {
                    if (commandParts.size > 1 && commandParts[1].trim() == loadString("public")) {
                        o1.t_2.w(friend.key, ":lock", "1")
                        lockState.value = true
                    }
                }

                "/unmute" -> {
                    if (commandParts.size > 1 && commandParts[1].trim() == loadString("public")) {
                        o1.t_2.w(friend.key, ":lock", "0")
                        lockState.value = false
                    }
                }

                "/delete" -> {
                    saveString("${friend.key}:deleted", "1")
                    saveChats()
                }

                "/pin" -> {
                    saveString(o4.v_2.c(friend.key, ":pin"), commandParts.getOrElse(1) { "" })
                    AppState.pinnedMessage.value = commandParts.getOrElse(1) { "" }
                }

                "/unpin" -> {
                    o1.t_2.w(friend.key, ":pin", "")
                    AppState.pinnedMessage.value = ""
                }

                "/clean" -> {
                    // Clears the in-memory list, including the secret just added.
                    messages.element.clear()
                    val key = "secret:$secretKey"
                    saveString(key, json.encodeToString(String.serializer(), "[]"))
                }

                "/set-profile" -> {
                    saveString(o4.v_2.c(friend.key, ":set-profile"), commandParts.getOrElse(1) { "" })
                }

                "/rename" -> {
                    saveString(o4.v_2.c(friend.key, ":rename"), commandParts.getOrElse(1) { "" })
                }
            }
        }

        // Runs for every new secret, command or not, so lastId ends at the last new entry's id.
        friend.lastId = group.id
        saveChats()
    }
}
