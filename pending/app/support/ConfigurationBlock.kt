package app.support

import app.ui.k7_2

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import common.AppState
import app.ui2.AppUtils
import common.Settings

import friends.Friend
import friends.NotificationHelper
import friends.NotificationSync

import java.nio.charset.Charset
import java.util.Locale

import kotlin.math.roundToInt

import app.sync.lifecycle.o1_2

import pc.m1_2

import ui.applin.core.getActivity

import app.support.e_2
import app.support.h0_2
import app.support.l_2
import app.support.o_2
import app.support.v_2
import app.support.x_2
import app.support.y0_2
import app.support.y_2
import app.support.z_2

import x.b1_2
import x.l1_2

/** Several small function bodies in one class; [kind] selects the one [invoke] runs. */
class ConfigurationBlock(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * The config argument is ignored; this constructor always selects kind 1.
     */
    constructor(config: q9.e_2) : this(1)

    override fun invoke(o: Any?): Any? {
        val a2 = Unit
        when (kind) {
            0 -> {
                val builder = o as x9.b_2
                builder.a(y0_2.d, k7_2(3, null))
                builder.a(h0_2.d, cc.j0_2(2, 3, null))
                return a2
            }
            1 -> {
                val config = o as l_2
                config.c = false
                config.a.add(e_2(2, null))
                return a2
            }
            2 -> {
                val builder = o as x9.b_2
                builder.a.l.f(da.b_2.g, q9.b_2(3, null))
                return a2
            }
            3 -> {
                val builder = o as x9.b_2
                val config = builder.b as l_2
                // toList copies the collections, so later changes to config do not reach the
                // values registered here.
                val list = config.a.toList()
                val list1 = config.b.toList()
                val flag = config.c
                builder.a(x9.g_2.g, b1.a0(flag, null))
                builder.a(x9.g_2.d, cc.m(list, null, 1))
                builder.a(h0_2.i, o_2(list1, null, 0))
                builder.a(h0_2.g, o_2(list1, null, 1))
                return a2
            }
            4 -> {
                val builder = o as x9.b_2
                val config = builder.b as v_2
                val charsetQuality: Map<Charset, Float> = config.b
                val charsets: Set<Charset> = config.a
                val withQuality: List<Pair<Charset, Float>> = charsetQuality.toList().sortedWith(z_2(1))
                val fallback = config.c
                val withoutQuality: List<Charset> = charsets.filter { !charsetQuality.containsKey(it) }.sortedWith(z_2(0))
                // Charsets without a quality come first, then the weighted ones as "name;q=value".
                var header: String? = null
                // The header is built only if some charset differs from wb.a_2.a; otherwise it
                // stays null. Example: UTF-8 without a quality plus ISO-8859-1 at 0.5 gives
                // "UTF-8,ISO-8859-1;q=0.5".
                if (charsets.any { it != wb.a_2.a } || charsetQuality.keys.any { it != wb.a_2.a }) {
                    val text = StringBuilder()
                    for (charset in withoutQuality) {
                        if (text.length > 0) {
                            text.append(",")
                        }
                        text.append(charset.name())
                    }
                    for (entry in withQuality) {
                        val charset = entry.first
                        val quality = entry.second.toFloat()
                        if (text.length > 0) {
                            text.append(",")
                        }
                        val qualityValue = quality.toDouble()
                        // A quality outside 0..1 throws IllegalStateException.
                        check(0.0 <= qualityValue && qualityValue <= 1.0)
                        // Rounds to two decimals: 0.456 gives 45.6, then 46, then 0.46.
                        val rounded = (100 * quality).roundToInt() / 100.0
                        text.append(charset.name() + ";q=" + rounded)
                    }
                    header = text.toString()
                }
                // Prefers the first charset without a quality, then the first weighted one in
                // sorted order, then wb.a_2.a.
                var charset: Charset? = withoutQuality.firstOrNull()
                if (charset == null) {
                    charset = withQuality.firstOrNull()?.first
                    if (charset == null) {
                        charset = wb.a_2.a
                    }
                }
                builder.a(y0_2.g, x_2(header, charset, null))
                builder.a(x9.g_2.j, y_2(fallback, null))
                return a2
            }
            5 -> {
                val builder = o as x9.b_2
                builder.a(x9.g_2.d, q9.b_2(builder, null, 3))
                return a2
            }
            6 -> {
                val builder = o as x9.b_2
                builder.a(y0_2.i, cc.m(builder, null, 2))
                return a2
            }
            7 -> {
                // Shows a notification for every entry that was not notified before.
                val value = o as String
                // An empty string is read as an empty list.
                val entries = AppUtils.json.a(if (value.length == 0) "[]" else value, pc.c_2(m1_2.a, 0)) as List<String>
                for (entry in entries) {
                    try {
                        var payload = NotificationHelper.decode(entry)
                        // An entry that decodes to an empty string parses as "{}", but the check
                        // below keeps it from being shown.
                        if (payload.length == 0) {
                            payload = "{}"
                        }
                        val friend = AppUtils.json.a(payload, Friend.serializer()) as Friend
                        if (NotificationHelper.decode(entry).length > 0) {
                            var count = 0
                            // Friends already in AppState.notifiedFriends are counted so that each
                            // one is shown at most once.
                            for (shown in AppState.notifiedFriends) {
                                if (shown.id == friend.id) {
                                    count++
                                }
                            }
                            // "Secret-Server" entries are shown even when the ":left" setting is
                            // "1".
                            if (count == 0 && (friend.type == "Secret-Server" || Settings.get(friend.id + ":left") != "1")) {
                                // Without the notification permission this returns at once,
                                // skipping the remaining entries and NotificationSync.refresh().
                                if (r9.e_2.i(getActivity(), "android.permission.POST_NOTIFICATIONS") != 0) {
                                    return a2
                                }
                                if (friend.type == "Secret-Server") {
                                    NotificationHelper.show(AppUtils.localize("@nf"), friend.name + " " + AppUtils.localize("@nfm"), friend)
                                } else if (friend.type == "Secret-Group-Server") {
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
                (o as o2.j0_2).a()
                return a2
            }
            9 -> {
                return a2
            }
            10 -> {
                return a2
            }
            11 -> {
                val node = o as m1.h_2
                val context = e1.b_2.u(node, AndroidCompositionLocals_androidKt.b) as Context?
                val density = e1.b_2.u(node, o1_2.h) as l3.c_2?
                val overscroll = e1.b_2.u(node, b1_2.a) as x.a1_2?
                return if (overscroll != null) {
                    x.j_2(context, density, overscroll.a, overscroll.b)
                } else {
                    null
                }
            }
            12 -> {
                w2.u_2.d(o as w2.w_2, w2.g_2.c)
                return a2
            }
            13 -> {
                return l1_2(o as Int)
            }
            14 -> {
                return true
            }
            15 -> {
                w2.s_2.l.a(o as w2.w_2, true)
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
                val config = o as y9.b_2
                // Kind 23 sets c to true on the JSON configuration.
                val json = qb.a_2.e(ConfigurationBlock(23))
                val contentType = ga.b_2.a
                val converter = la.g_2(json)
                val matcher: ga.f_2 = if (contentType.a(contentType)) y9.j_2.a else s2.b_2(25, contentType)
                config.b.add(y9.a_2(converter, contentType, matcher))
                return a2
            }
            23 -> {
                (o as qc.i_2).c = true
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
                val address = (o as String).trim().lowercase(Locale.ROOT)
                val parts = address.replace("http://", "").replace("https://", "").split("/")
                // With no slash the path is empty; an empty address gives an empty host.
                AppState.serverPath.value = parts.getOrNull(1) ?: ""
                AppState.serverHost.value = parts[0]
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
