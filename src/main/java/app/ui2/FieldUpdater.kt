/*
 * Callback that writes one edited value into AppState.config.items[itemIndex], with kind choosing
 * both the target and how value is cast. Kinds 0 and 1 both store a string map into items, 2
 * appends an element, and 3 to 8 set float-button properties. Kind 9 and every other kind replace
 * a command list decoded from JSON.
 */
package app.ui2

import app.studio.items
import kotlinx.serialization.builtins.ListSerializer

class FieldUpdater(
    private val itemIndex: Int,
    private val fieldIndex: Int,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = value as Map<String, String>
                AppState.config.items[itemIndex].items[fieldIndex] = data
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val data = value as Map<String, String>
                AppState.config.items[itemIndex].items[fieldIndex] = data
            }

            // EBook and Wizard pages keep their elements per sub-page, so fieldIndex picks the
            // page; other types append to the flat elements list. Both casts require the stored
            // list to be mutable.
            2 -> {
                val element = value as ElementItem
                val type = AppState.config.items[itemIndex].type
                if (type == "EBook" || type == "Wizard") {
                    (AppState.config.items[itemIndex].pages[fieldIndex] as MutableList<Any>).add(element)
                } else {
                    (AppState.config.items[itemIndex].elements as MutableList<Any>).add(element)
                }
            }

            3 -> {
                val s = value as String
                AppState.config.items[itemIndex].floatButtons[fieldIndex].color = s
            }

            4 -> {
                val s = value as String
                // Numeric properties parse the string with toInt, which throws
                // NumberFormatException on input such as "12.5".
                AppState.config.items[itemIndex].floatButtons[fieldIndex].size = s.toInt()
            }

            5 -> {
                val s = value as String
                AppState.config.items[itemIndex].floatButtons[fieldIndex].radius = s.toInt()
            }

            6 -> {
                val s = value as String
                AppState.config.items[itemIndex].floatButtons[fieldIndex].elevation = s.toInt()
            }

            7 -> {
                val s = value as String
                AppState.config.items[itemIndex].floatButtons[fieldIndex].logo = s
            }

            8 -> {
                val s = value as String
                AppState.config.items[itemIndex].floatButtons[fieldIndex].logoSize = s.toInt()
            }

            9 -> {
                val s = value as String
                // Decoding throws on malformed JSON before onClick is assigned, so the old
                // commands stay in place.
                val cmds =
                    AppUtils.json.decodeFromString(ListSerializer(Command.serializer()), s)
                AppState.config.items[itemIndex].floatButtons[fieldIndex].onClick = cmds
            }

            else -> {
                // Reached by any kind outside 0 to 9, negative values included, so an unrecognised
                // kind overwrites onLongClick.
                val s = value as String
                val cmds =
                    AppUtils.json.decodeFromString(ListSerializer(Command.serializer()), s)
                AppState.config.items[itemIndex].floatButtons[fieldIndex].onLongClick = cmds
            }
        }
    }
}
