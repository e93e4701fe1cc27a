/*
 * Serializable record of one group secret: numeric id, sender and secret text.
 */
package app.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ui.applin.secret.GroupSecret")
data class GroupSecret(var id: Int = 0, var sender: String = "", var secret: String = "")
