/*
 * Maps one untyped argument to a result selected by kind. Kinds list text-processing activities,
 * configure JSON settings or rewrite regex matches into cached values or HTML tags, and several
 * kinds ignore the argument and return Unit. Any kind without its own branch is treated as a regex
 * match and wrapped in italic and strong tags.
 */
package app.ui.compose

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.ui2.CacheRegistry
import collections.GroupValues
import events.InputEvent
import json.JsonSettings
import regex.Match
import ui.paragraph.SelectionUtils

class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            10 -> {
                val context = o as Context
                // Asks for activities handling the PROCESS_TEXT action on plain text, with query
                // flags 0.
                val list = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                val arrayList = ArrayList<ResolveInfo>(list.size)
                val size = list.size
                for (i in 0 until size) {
                    val info = list[i]
                    // Other apps' activities must be exported and their permission granted.
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo: ActivityInfo = info.activityInfo
                        if (!activityInfo.exported) continue
                        val permission = activityInfo.permission
                        // A checkSelfPermission result of 0 is PERMISSION_GRANTED, so an entry
                        // stays only when its permission is unset or granted; the app's own
                        // entries skip both checks.
                        if (permission != null && context.checkSelfPermission(permission) != 0) continue
                    }
                    arrayList.add(info)
                }
                return arrayList
            }
            11 -> {
                // This set encodes defaults and coerces input values while staying lenient; kind
                // 25 instead ignores unknown keys and omits defaults and explicit nulls.
                val settings = o as JsonSettings
                settings.encodeDefaults = true
                settings.lenient = true
                settings.coerceInputValues = true
                settings.allowSpecialFloats = true
                settings.prettyPrint = false
                return Unit
            }
            13 -> return o
            17 -> return Unit
            18 -> return Unit
            21 -> {
                val event = o as InputEvent
                return Unit
            }
            22 -> {
                val str = o as String
                return Unit
            }
            23 -> {
                val uris = o as Array<Uri>
                return Unit
            }
            24 -> {
                val str = o as String
                return Unit
            }
            25 -> {
                val settings = o as JsonSettings
                settings.ignoreUnknownKeys = true
                settings.lenient = true
                settings.allowSpecialFloats = true
                settings.prettyPrint = false
                settings.encodeDefaults = false
                settings.explicitNulls = false
                return Unit
            }
            26 -> {
                val match = o as Match
                // The key is capture group 1; a key missing from the cache is replaced by an empty
                // string.
                val key =
                    (match.groupValues() as GroupValues).get(1) as String
                val mapped = CacheRegistry.cache[key] as String?
                return if (mapped != null) mapped else ""
            }
            27 -> {
                val match = o as Match
                // Capture group 1 is inserted unescaped, so a group of hi gives <b>hi</b>.
                return "<b>" + (match.groupValues() as GroupValues).get(1) + "</b>"
            }
            28 -> {
                val match = o as Match
                return "<b>" + (match.groupValues() as GroupValues).get(1) + "</b>"
            }
            else -> {
                val match = o as Match
                return "<i><strong>" + (match.groupValues() as GroupValues).get(1) + "</strong></i>"
            }
        }
    }
}
