package app.support


import android.content.Context


import app.ui2.AppState
import app.ui2.AppUtils
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import common.Settings

import app.chat.Friend
import friends.NotificationHelper
import friends.NotificationSync

import java.nio.charset.Charset
import java.util.Locale

import kotlin.math.roundToInt



import ui.applin.core.getActivity

import x.l1_2



/** Several small function bodies in one class; [kind] selects the one [invoke] runs. */
class ConfigurationBlock(@JvmField val kind: Int) : Function1<Any?, Any?> {
    // The ktor client's plugin bodies (kinds 0 to 6 and 22, 23, with the constructor of a client
    // config) and the Compose node and semantics steps (kinds 8, 11, 12, 15) wait in
    // pending/app/support/ConfigurationBlock.2.kt; any other kind returns Unit.

    override fun invoke(o: Any?): Any? {
        val a2 = Unit
        when (kind) {
            7 -> {
                // Shows a notification for every entry that was not notified before.
                val value = o as String
                // An empty string is read as an empty list.
                val entries = AppUtils.json.decodeFromString(ListSerializer(String.serializer()), if (value.length == 0) "[]" else value) as List<String>
                for (entry in entries) {
                    try {
                        var payload = NotificationHelper.decode(entry)
                        // An entry that decodes to an empty string parses as "{}", but the check
                        // below keeps it from being shown.
                        if (payload.length == 0) {
                            payload = "{}"
                        }
                        val friend = AppUtils.json.decodeFromString(Friend.serializer(), payload) as Friend
                        if (NotificationHelper.decode(entry).length > 0) {
                            var count = 0
                            // Friends already in AppState.notifiedFriends are counted so that each
                            // one is shown at most once.
                            for (shown in AppState.notifiedFriends) {
                                if (shown.key == friend.key) {
                                    count++
                                }
                            }
                            // "Secret-Server" entries are shown even when the ":left" setting is
                            // "1".
                            if (count == 0 && (friend.channel == "Secret-Server" || Settings.get(friend.key + ":left") != "1")) {
                                // Without the notification permission none is shown: the friend
                                // is recorded, and joins the chats, all the same.
                                if (getActivity().checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                                    AppState.notifiedFriends.add(friend); continue
                                }
                                if (friend.channel == "Secret-Server") {
                                    NotificationHelper.show(AppUtils.localize("@nf"), friend.name + " " + AppUtils.localize("@nfm"), friend)
                                } else if (friend.channel == "Secret-Group-Server") {
                                    NotificationHelper.show(AppUtils.localize("@ng"), AppUtils.localize("@ngm").replace("{0}", friend.name), friend)
                                }
                                // The friend is recorded even when its type matched neither
                                // branch, so it is never tried again.
                                AppState.notifiedFriends.add(friend)
                            }
                        }
                    } catch (th: Throwable) {
                        // Entries that cannot be read are skipped.
                    }
                }
                NotificationSync.refresh()
                return a2
            }
            9 -> {
                return a2
            }
            10 -> {
                return a2
            }
            13 -> {
                return l1_2(o as Int)
            }
            14 -> {
                return true
            }
            16, 17 -> {
                return (o as Char) == '-'
            }
            18 -> {
                val c = o as Char
                return c == 'T' || c == 't'
            }
            19, 20 -> {
                return (o as Char) == ':'
            }
            21 -> {
                val c = o as Char
                // ':' follows '9', so this accepts exactly the ASCII digits 0 through 9.
                return '0' <= c && c < ':'
            }
            24 -> {
                return a2
            }
            25 -> {
                return a2
            }
            26 -> {
                // Splits an address into host and path, ignoring the scheme.
                val address = (o as String).trim()
                val parts = address.replace("http://", "", ignoreCase = true).replace("https://", "", ignoreCase = true).split("/", limit = 2)
                // With no slash the path is empty; an empty address gives an empty host.
                AppState.serverPath.value = parts.getOrNull(1) ?: ""
                AppState.serverHost.value = parts[0].lowercase(Locale.ROOT)
                return a2
            }
            27 -> {
                AppState.serverPath.value = o as String
                return a2
            }
            28 -> {
                return a2
            }
            else -> {
                return a2
            }
        }
    }
}
