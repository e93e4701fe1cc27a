/*
 * Draws a friend's header row in Compose: a 52-size avatar beside the friend's name, with the name
 * filling the remaining width. The constructor's index picks one of two layouts. Both layouts pass
 * the friend's name, key and profile to TextViewForChat.Avatar, together with a remembered
 * StateUpdater4 over the shared chat state. They differ in the number given to StateUpdater4 (21
 * or 28). The non-zero layout also adds a badge after the name when the key matches a fixed value
 * or the current account's id.
 */
package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.LocalColorScheme
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.StateUpdater4

// Header row of a friend: avatar and name; variant 0 draws no verified badge.
class PatchCheckContent(
    val field_friend: Friend,
    val field_chatState: MutableState<Any?>,
    val field_index: Int
) {
    /**
     * Must be called from composition, since it reads LocalColorScheme.current and uses remember.
     */
    @Composable
    operator fun invoke() {
        // Any index other than 0 takes the else branch, so 1, 2 and -1 all get the badge check.
        when (field_index) {
            0 -> {
                Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextViewForChat.Avatar(field_friend.name, 52, false, field_friend.key, field_friend.profile, false,
                        remember { StateUpdater4(field_chatState, 21) })
                    // weight(1f) gives the column the width left after the avatar, and it sits 12
                    // dp from the avatar.
                    Column(Modifier.weight(1f).padding(start = 12.dp)) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                field_friend.name,
                                Modifier.weight(1f),
                                color = LocalColorScheme.current.textColor,
                                fontSize = 16.sp,
                                fontWeight = d3.t_2.j,
                                fontFamily = AppUtils.appFontFamily()
                            )
                        }
                    }
                }
            }
            else -> {
                Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextViewForChat.Avatar(field_friend.name, 52, false, field_friend.key, field_friend.profile, false,
                        remember { StateUpdater4(field_chatState, 28) })
                    Column(Modifier.weight(1f).padding(start = 12.dp)) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                field_friend.name,
                                Modifier.weight(1f),
                                color = LocalColorScheme.current.textColor,
                                fontSize = 16.sp,
                                fontWeight = d3.t_2.j,
                                fontFamily = AppUtils.appFontFamily()
                            )
                            // The badge test is exact string equality, so a key that differs in
                            // case or whitespace from either value gets no badge. It is
                            // re-evaluated on every recomposition, including the call to
                            // AppState.currentUser().
                            val key = field_friend.key
                            // Verified badge for the official account and for the user's own key
                            if (key == "https://messenger.example/k/TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUF4S0xzTkhyYS9FZUNEQ0NJZmJKWVhkNFAwTTdIT25nTkh4YmJmLy9aT0N0YmZadXE3L0o0VlRyUFQ2SmdWSGl0NllZbDZTbFhzMGpLcEN1bTlJL0YwcW56bDYwMjJJdStsVWl4ak4vVDFpWlI4dGZEeWlYaTI3ZjNUZEVGVWFYTlZTbjJ1LzRoUGVzN2tqSWZBRFBiNzMrWlJKMVVReDlvSkhnNGhLRGh6SmQwSHRqa3pqcEpnbXhCU2M1d1ZHZVdUajJjTUw1REdGZDNUWTJlcXU4RVlBU3gvdGlMNWVOUENVNUZXRjRFT3VKYzhOSHBvWmo3Nnp6QkZSSko3MXZFTWhPMk1tL1d2ejJvOG11S2lxMHZqOTJCT0dLTWRycDN3TFFjcmtTZW0vblhCRmswNmN2cEQ3MWJNMi9aSTZ1RCt2c0NDWVUrSmoxQW5uTFdDKytLWHdJREFRQUI"
                                || key == AppState.currentUser().account.id) {
                                // The name Text has weight(1f), which pushes the badge to the end
                                // of the row.
                                TextViewForChat.MainIcon("bi bi-patch-check-fill:primary")
                            }
                        }
                    }
                }
            }
        }
    }
}
