/*
 * Runs one app action chosen by the integer id when the object is launched as a coroutine body,
 * with invoke passing straight to run. The when in run changes shared AppState, reads and writes
 * saved settings, shows notices, opens pages or posts requests. Only id 0 gives a meaningful
 * result, a Boolean saying whether value is positive, and every other id returns Unit. Any id not
 * listed falls to the else branch, which shows the same notice as id 26.
 */
package app.actions

import app.chat.ChatRequests as ChatHelper
import app.chat.Friend
import app.root.AppRoot
import app.studio.ActionComposables
import app.studio.AppScreens
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer
import ui.applin.core.getActivity

/**
 * Only ids 0, 9, 10 and 11 read value, and the secondary constructor always sets it to 0.
 */
class ActionTask(val id: Int, private var value: Int) : suspend (CoroutineScope) -> Unit {
    /** As the callers build it to launch it (SaveSelectionAction, the chat's SecretSubmitAction, ClearSecretAction): arity, task id, no continuation yet. */
    constructor(arity: Int, id: Int, completion: Continuation<*>?) : this(id, 0)

    /** Launched as a coroutine body, it runs [run]. */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run(): Any {
        when (id) {

            0 -> {
                // With value 0, as the secondary constructor leaves it, this returns false. With
                // value 3 it returns true.
                return value > 0
            }

            1 -> {

                // The premium flag is set only on an exact package-name match, and initialization
                // runs either way.
                if (getActivity().packageName == "web.app") {
                    AppState.premium.value = true
                }
                AppRoot.initialize()
            }

            2, 3, 4, 5, 6, 7, 20, 24, 25 -> {
                AppUtils.showLoadingPage()
            }

            8 -> {
                // The page count is saved before the optional pause, so it is stored even when no
                // expansion happens.
                AppComponents.saveSetting("currentPage", AppState.getPageCount().toString())
                // Expands once, after a short pause, when there is content and it is not the first launch.
                if (AppState.config.content.message.isNotEmpty() && !AppState.expanded.value && !AppUtils.isFirstLaunch()) {
                    // If the coroutine is cancelled during this delay, expanded stays false.
                    delay(2500)
                    AppState.expanded.value = true
                }
            }

            9 -> {
                // The three banner branches differ only in banner text, and each applies value as
                // the scroll offset.
                AppState.banner.value = "dup"
                AppState.setScrollOffset(value)
            }

            10 -> {
                AppState.banner.value = "dup-del"
                AppState.setScrollOffset(value)
            }

            11 -> {
                AppState.banner.value = "del"
                AppState.setScrollOffset(value)
            }

            12 -> {

                // A missing or empty setting becomes an empty JSON list, which decodes to no
                // friends. Clearing first makes addAll replace the list instead of appending to
                // it.
                val friendsString = AppComponents.loadSetting("friends").ifEmpty { "[]" }
                AppState.ripple.clear()
                AppState.ripple.addAll(AppUtils.json.decodeFromString(
                    ListSerializer(Friend.serializer()),
                    friendsString
                ))

                // Chats are refreshed only after the friend list has been rebuilt.
                ChatHelper.refreshChats()
            }

            13 -> {
                ActionComposables.showNotice("bi bi-play", "Running via Applin View.")
                AppUtils.initAndRoute(isSync = false)
            }

            14, 15, 16, 17 -> {
                ChatHelper.refreshChats()
            }

            18 -> {
                ActionComposables.showNotice("bi bi-key", "New Generation Keys.")
            }

            19 -> {
                // The old key from the backup setting is sent with the current key so both can be
                // matched to the user.
                AppUtils.postRequest("https://studio.example/api/v1/user-update", mutableMapOf(
                    "user" to AppComponents.loadSetting("username"),
                    "key" to AppComponents.loadSetting("public.bak"),
                    "new" to AppComponents.loadSetting("public"),
                ),)
            }

            21 -> {
                ActionComposables.showNotice("bi bi-palette", "New Logo Set")
            }

            22 -> {
                ActionComposables.openPage("Listing")
            }

            23 -> {
                AppScreens.loadPremiumItems()
            }

            26 -> {
                ActionComposables.showNotice("bi bi-archive", "Project deleted.")
            }

            27, 28 -> {
                // The key is read from the current card before the item is opened and posted.
                val key = AppState.cardInfo.item.info.key
                ActionComposables.openItem(key)
                AppUtils.postRequest(
                    "https://studio.example/api/v1/item-app-new", mutableMapOf(
                        "app" to AppState.cardInfo.appId,
                        "key" to AppComponents.loadSetting("public"),
                    ),
                )
            }

            else -> {
                ActionComposables.showNotice("bi bi-archive", "Project deleted.")
            }
        }
        // Every branch except id 0 ends here.
        return Unit
    }
}
