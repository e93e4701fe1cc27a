package app.studio

import app.chat.Friend
import app.chat.SecretChatUtils
import app.ui2.PrefsStore
import app.ui2.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The support chat with the product team through the menu's "Online support". */
class SupportTest : ChatHarness() {
    @Test
    fun aMessageToTheProductTeamIsSentSealedForItsKey() {
        openChats()
        // The support card (AppScreens.SecretUserCard) keeps the user's own chat card.
        waitFor { PrefsStore.getPref("user").isNotEmpty() }
        val user = json.decodeFromString(Friend.serializer(), PrefsStore.getPref("user"))
        assertEquals("Alice" to alice.first, user.name to user.key)

        // The product team's contact heads the list; its chat sends to its key, sealed.
        tap("Support")
        waitFor { "Message" in host.texts() }
        // Its bar carries the official account's verified badge.
        assertTrue("bi bi-patch-check-fill" in host.texts())
        host.typeText("The build fails", "Message")
        tap("bi bi-mic")
        waitFor { server.messages.size == 1 }
        val sent = server.messages.single()
        assertEquals(alice.first, sent["sender"])
        assertEquals(
            "https://messenger.example/k/TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUF4S0xzTkhyYS9FZUNEQ0NJZmJKWVhkNFAwTTdIT25nTkh4YmJmLy9aT0N0YmZadXE3L0o0VlRyUFQ2SmdWSGl0NllZbDZTbFhzMGpLcEN1bTlJL0YwcW56bDYwMjJJdStsVWl4ak4vVDFpWlI4dGZEeWlYaTI3ZjNUZEVGVWFYTlZTbjJ1LzRoUGVzN2tqSWZBRFBiNzMrWlJKMVVReDlvSkhnNGhLRGh6SmQwSHRqa3pqcEpnbXhCU2M1d1ZHZVdUajJjTUw1REdGZDNUWTJlcXU4RVlBU3gvdGlMNWVOUENVNUZXRjRFT3VKYzhOSHBvWmo3Nnp6QkZSSko3MXZFTWhPMk1tL1d2ejJvOG11S2lxMHZqOTJCT0dLTWRycDN3TFFjcmtTZW0vblhCRmswNmN2cEQ3MWJNMi9aSTZ1RCt2c0NDWVUrSmoxQW5uTFdDKytLWHdJREFRQUI",
            sent["giver"]
        )
        assertFalse("The build fails" in SecretChatUtils.decodeSecret(sent["secret"]!!, "m"))
        waitFor { "The build fails" in host.texts() }
    }
}
