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



/** Several small function bodies in one class; [kind] selects the one [invoke] runs. */
class ConfigurationBlock(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * The config argument is ignored; this constructor always selects kind 1.
     */

    override fun invoke(o: Any?): Any? {
        val a2 = Unit
        when (kind) {
            0 -> {
                return a2
            }
            1 -> {
                return a2
            }
            2 -> {
                return a2
            }
            3 -> {
                // toList copies the collections, so later changes to config do not reach the
                // values registered here.
                return a2
            }
            4 -> {
                // Charsets without a quality come first, then the weighted ones as "name;q=value".
                // The header is built only if some charset differs from wb.a_2.a; otherwise it
                // stays null. Example: UTF-8 without a quality plus ISO-8859-1 at 0.5 gives
                // "UTF-8,ISO-8859-1;q=0.5".
                        // A quality outside 0..1 throws IllegalStateException.
                        // Rounds to two decimals: 0.456 gives 45.6, then 46, then 0.46.
                // Prefers the first charset without a quality, then the first weighted one in
                // sorted order, then wb.a_2.a.
                return a2
            }
            5 -> {
                return a2
            }
            6 -> {
                return a2
            }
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
                                // Without the notification permission this returns at once,
                                // skipping the remaining entries and NotificationSync.refresh().
                                if (getActivity().checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                                    return a2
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
            8 -> {
                return a2
            }
            9 -> {
                return a2
            }
            10 -> {
                return a2
            }
            12 -> {
                return a2
            }
            14 -> {
                return true
            }
            15 -> {
                return a2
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
            22 -> {
                // Kind 23 sets c to true on the JSON configuration.
                return a2
            }
            23 -> {
                return a2
            }
            24 -> {
                return a2
            }
            25 -> {
                return a2
            }
            26 -> {
                // Splits an address into host and path, ignoring the scheme.
                // With no slash the path is empty; an empty address gives an empty host.
                return a2
            }
            27 -> {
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
