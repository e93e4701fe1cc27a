package app.studio

import app.chat.Friend
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The new friend form's key field (app/ui2/ContentBlock variant 1): its hints and when the name field shows. */
class FriendFormTest : ChatHarness() {
    private val carol = keyPair()

    @Test
    fun theNameFieldShowsOnlyForAUsableKeyThatIsNotYetAFriend() {
        openChats(Friend(name = "Carol", key = carol.first))
        tap("Add")
        tap("New friend")
        waitFor { "Add a new friend" in host.texts() }
        assertTrue("Paste the public key link that your friend shared with you." in host.texts())
        assertFalse("Name of the friend" in host.texts())

        // A friend already in the list: the "@fe" error, and no name field.
        host.typeText(carol.first, "Public key link of the friend")
        waitFor { "This friend is already in your list." in host.texts() }
        assertFalse("Name of the friend" in host.texts())

        // A user name too short to be one: the user name rule, and no name field.
        host.typeText("@bo", "Public key link of the friend")
        waitFor { "Your username: @, a letter, then 3 to 31 letters, digits or _" in host.texts() }
        assertFalse("Name of the friend" in host.texts())

        // A new friend's key link: the name field.
        host.typeText(bob.first, "Public key link of the friend")
        waitFor { "Name of the friend" in host.texts() }
        assertFalse("This friend is already in your list." in host.texts())
    }
}
