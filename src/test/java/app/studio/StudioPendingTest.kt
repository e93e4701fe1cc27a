package app.studio

import app.actions.ActionTask
import app.chat.Friend
import app.ui2.AppScope
import app.ui2.AppState
import app.ui2.PrefsStore
import app.ui2.json
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The studio's start-up tasks that came in from pending/ (app/actions/ActionTask), launched as their callers launch them. */
class StudioPendingTest : StudioHarness() {

    @Test
    fun friendsTaskReloadsTheSavedFriends() {
        start()
        val friends = listOf(Friend(name = "Sara", key = "k-sara"), Friend(name = "Omid", key = "k-omid"))
        PrefsStore.setPref("friends", json.encodeToString(ListSerializer(Friend.serializer()), friends))
        AppState.ripple.clear()
        // Task 12, as the chat's actions launch it: ActionTask(2, kind, null) on the app's scope.
        AppScope.appScope.launch(block = ActionTask(2, 12, null))
        waitFor { AppState.ripple.size == 2 }
        assertEquals(listOf("Sara", "Omid"), AppState.ripple.map { (it as Friend).name })
    }
}
