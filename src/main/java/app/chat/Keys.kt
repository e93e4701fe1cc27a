/*
 * Serializable pair of public and private key strings, both with defaults.
 */
package app.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ui.applin.secret.Keys")
data class Keys(var publicKey: String = "", var privateKey: String = "")
