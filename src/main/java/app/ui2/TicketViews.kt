package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

// The project's support tickets (the workspace's "Ticket support", route "support",
// AppScreens.TicketScreen): a ticket of the list, and the form that sends a new one: its title and
// text are SupportScreenContent's ticket fields (kinds 0 and 1); a sent ticket logs
// "New Ticket (<title>)" through ProfileActions kind 3.

/**
 * Bumped when the app has sent the server an item that a list on screen shows (a new ticket), so
 * that [ServerItemList] asks the server for that list again.
 */
internal val serverListVersion = mutableIntStateOf(0)

/** The ticket that [item] (an item of type "Ticket") holds in its encrypted secret; null when it holds none. */
internal fun ticketOf(item: Item): ItemTicket? =
    runCatching { json.decodeFromString(ItemTicket.serializer(), AppUtils.decryptAes(item.secret)) }.getOrNull()

/**
 * A ticket of the list: its title and date, its text and the e-mail it is answered at, then the
 * support's answer ([ItemTicket.reply]) or, while it has none, that it waits for one.
 */
@Composable
internal fun TicketRow(ticket: ItemTicket) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(ticket.title, fontWeight = FontWeight.Bold)
            if (ticket.date.isNotEmpty()) Text(ticket.date, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodySmall)
            Text(ticket.text)
            if (ticket.email.isNotEmpty()) Text(ticket.email, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodySmall)
            if (ticket.reply.isNotEmpty()) {
                Text(resolveText("@answer") + ": " + ticket.reply, color = MaterialTheme.colorScheme.primary)
            } else {
                Text(resolveText("@waiting_for_answer"), color = MaterialTheme.colorScheme.secondary)
            }
        }
    }
}

/**
 * The new-ticket button over the open project's ticket list and the form it opens: a title, a
 * text and an e-mail to be answered at. Sending it publishes the ticket (ItemTicket, encrypted,
 * type "Ticket", for the open app with the user's key) on the server (item-new), where the
 * project's ticket list (item-app-view) finds it; it logs
 * "New Ticket (<title>)" and has the list asked again; a ticket without a title or text can't be sent.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun TicketFormImpl() {
    val open = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.BottomEnd) {
        ExtendedFloatingActionButton(onClick = { open.value = true }) { Text(resolveText("@new_ticket")) }
    }
    if (!open.value) return
    val title = remember { mutableStateOf("") }
    val text = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text(resolveText("@new_ticket")) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SupportScreenContent(title as MutableState<Any?>, 0)(this)
                SupportScreenContent(text as MutableState<Any?>, 1)(this)
                OutlinedTextField(
                    email.value, { email.value = it }, Modifier.fillMaxWidth(), label = { Text(resolveText("@email")) }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                )
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    sending.value = true
                    val date = java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", java.util.Locale.US).format(java.util.Date())
                    val ticket = ItemTicket(title.value.trim(), text.value.trim(), date, "", email.value.trim(), "")
                    appScope.launch {
                        postWithDefaultToken(
                            "https://api.example/api/v1/item-new",
                            mapOf(
                                "app" to AppState.getPackageName(),
                                "type" to "Ticket",
                                "key" to PrefsStore.getPref("public"),
                                "secret" to AppUtils.encryptAes(json.encodeToString(ItemTicket.serializer(), ticket))
                            )
                        ) {
                            // ProfileActions kind 3 logs "New Ticket (<title>)" (it doesn't suspend: at once)
                            appScope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) {
                                ProfileActions(androidx.compose.runtime.mutableStateOf<Any?>(ticket.title), 3).invoke(this)
                            }
                            serverListVersion.intValue++
                            open.value = false
                        }
                        sending.value = false
                    }
                },
                enabled = !sending.value && title.value.isNotBlank() && text.value.isNotBlank()
            ) { Text(resolveText("@send_ticket")) }
        },
        dismissButton = { TextButton({ open.value = false }) { Text(resolveText("@cancel")) } },
    )
}
