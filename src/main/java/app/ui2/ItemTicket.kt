/*
 * Holds a ticket's six text fields; @Serializable lets kotlinx.serialization encode and decode it.
 */
package app.ui2

@kotlinx.serialization.Serializable
public data class ItemTicket(
    val title: String,
    val text: String,
    val date: String,
    val reply: String,
    val email: String,
    val photo: String
) {
    public companion object
}
