package app.ui2

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to an empty command.
 */
@Serializable
data class Command(
    var name: String = "",
    var args: MutableList<String> = mutableListOf(),
    var cmds: MutableList<String> = mutableListOf()
)
