@file:JvmName("SemanticsCalls")

package helpers

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription

// The semantics setters that Java (app.ui.ActionHandler2) calls: Role is a value class, so its
// setter has a mangled name that Java can't call.

/** Sets the content description [text] on [receiver]. */
fun contentDescription(text: String, receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = text
}

/** Sets the state description [text] on [receiver]. */
fun stateDescription(text: String, receiver: SemanticsPropertyReceiver) {
    receiver.stateDescription = text
}

/** Sets the role numbered [role] (Role's values: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList) on [receiver]. */
fun role(receiver: SemanticsPropertyReceiver, role: Int) {
    receiver.role = when (role) {
        0 -> Role.Button
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        else -> Role.DropdownList
    }
}
