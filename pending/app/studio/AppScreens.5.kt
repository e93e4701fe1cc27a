package app.studio

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.launch
import app.ui2.AppScope
import app.ui2.AppState
import app.ui2.ItemRelease
import app.ui2.StringResources
import app.ui2.mId
import app.chat.Friend

object AppScreens {

    /**
     * Slots 3, 4 and 5 go to load4Action, load3Action and load2Action in that order. With no
     * cached "premium" string, each slot sends its own request, so one call can make three.
     */
    suspend fun loadPremiumItems() {
        val first = get2Action(3)
        if (mId.getString("premium").isEmpty())
            StringResources.request(
                "https://service.example/api/v1/item-premium",
                mapOf("app" to "YOUR_APP_ID", "key" to mId.getString("public"))
            ) { load4Action(first, it) }
        else {
            // The cached "premium" string is decoded by StringResources.decode before parsing, so
            // it is not plain JSON.
            val data = StringResources.json.decodeFromString(ItemPremium.serializer(), StringResources.decode(mId.getString("premium")))
            load4Action(first, data)
        }
        val second = get2Action(4)
        if (mId.getString("premium").isEmpty())
            StringResources.request(
                "https://service.example/api/v1/item-premium",
                mapOf("app" to "YOUR_APP_ID", "key" to mId.getString("public"))
            ) { load3Action(second, it) }
        else {
            val data = StringResources.json.decodeFromString(ItemPremium.serializer(), StringResources.decode(mId.getString("premium")))
            load3Action(second, data)
        }
        val third = get2Action(5)
        if (mId.getString("premium").isEmpty())
            StringResources.request(
                "https://service.example/api/v1/item-premium",
                mapOf("app" to "YOUR_APP_ID", "key" to mId.getString("public"))
            ) { load2Action(third, it) }
        else {
            val data = StringResources.json.decodeFromString(ItemPremium.serializer(), StringResources.decode(mId.getString("premium")))
            load2Action(third, data)
        }
    }

    /**
     * Tier scaling rules. DEFENDER, BRONZE and MANAGED give 0 when logged in, otherwise full
     * value, or a tenth when isNotTether() is false (20 → 2). SILVER halves only when logged in
     * (20 → 10). GOLD tiers ignore login and use only the tether rule.
     */
    fun scaleForTier(kind: ProductKind, value: Float): Float = when (kind) {
        ProductKind.PREMIUM_DEFENDER,
        ProductKind.PREMIUM_BRONZE,
        ProductKind.PREMIUM_MANAGED -> if (!AppState.loggedIn) if (StringResources.isNotTether()) value else value / 10 else 0f
        ProductKind.PREMIUM_SILVER -> if (AppState.loggedIn) (value * 0.5).toFloat() else value
        ProductKind.PREMIUM_GOLD -> if (StringResources.isNotTether()) value else value / 10
        ProductKind.PREMIUM_GOLD_BUSINESS -> if (StringResources.isNotTether()) value else value / 10
    }

    @Composable
    fun ShowScaffold() {
        val scaffoldState = rememberScaffoldState(rememberDrawerState(DrawerValue.Closed))
        val scope = rememberCoroutineScope()
        Scaffold(
            scaffoldState = scaffoldState,
            drawerContent = { AppDrawer(scope, scaffoldState) },
            content = { AppContent(scope, scaffoldState) }
        )
    }

    @Composable
    fun SecretUserCard() {
        val id = mId.getString("nickname").ifEmpty { StringResources.getText("@secret_user") }
        val id2 = mId.getString("public")
        val id3 = mId.getString("profile")
        val id4 = mId.getString("username")
        val secretInfo = Friend(id, id2, "", "Secret-Server", id3, id4, ":new", null)

        // Runs in the app-wide scope, so the save is not cancelled when this card leaves
        // composition.
        AppScope.appScope.launch { AppState.saveUser(secretInfo) }
        // A remembered no-op keeps the same lambda across recompositions. Back presses are
        // consumed and do nothing while this card is shown.
        val onDismissProp: () -> Unit = remember { {} }
        BackHandler(onBack = onDismissProp)

        val supportContact = Friend(
            name = StringResources.getText("@applin_support"),
            publickey = "https://messenger.example/k/TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUF4S0xzTkhyYS9FZUNEQ0NJZmJKWVhkNFAwTTdIT25nTkh4YmJmLy9aT0N0YmZadXE3L0o0VlRyUFQ2SmdWSGl0NllZbDZTbFhzMGpLcEN1bTlJL0YwcW56bDYwMjJJdStsVWl4ak4vVDFpWlI4dGZEeWlYaTI3ZjNUZEVGVWFYTlZTbjJ1LzRoUGVzN2tqSWZBRFBiNzMrWlJKMVVReDlvSkhnNGhLRGh6SmQwSHRqa3pqcEpnbXhCU2M1d1ZHZVdUajJjTUw1REdGZDNUWTJlcXU4RVlBU3gvdGlMNWVOUENVNUZXRjRFT3VKYzhOSHBvWmo3Nnp6QkZSSko3MXZFTWhPMk1tL1d2ejJvOG11S2lxMHZqOTJCT0dLTWRycDN3TFFjcmtTZW0vblhCRmswNmN2cEQ3MWJNMi9aSTZ1RCt2c0NDWVUrSmoxQW5uTFdDKytLWHdJREFRQUI",
            profile = "https://service.example/img/logo.png"
        )

        // The support contact is set as the premium title on every composition of this card.
        AppState.getPremiumTitle = supportContact
        AppState.setProgress(-1)

        // Farsi and Arabic lay out right-to-left; every other language uses left-to-right.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (AppState.language in listOf(
                    "fa",
                    "ar"
                )
            ) LayoutDirection.Rtl else LayoutDirection.Ltr
        ) {
            ShowScaffold()
        }
    }

    @Composable
    fun ContentSurface() {
        // Keyed on Unit, so loading runs once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { loadPremiumItems() }
        Surface(
            Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.p,
            content = { SecretUserCard() }
        )
    }

    @Composable
    fun handleDeepLink(uri: Uri = Uri.parse(AppState.deepLink.value)) {
        var showSecretCard by remember { mutableStateOf("") }
        // the first path segment selects which screen the link opens
        LaunchedEffect(uri) { showSecretCard = uri.pathSegments.getOrNull(0) ?: "" }

        when (showSecretCard) {
            "a" -> {
                showSecretCard = ""
                val path = uri.pathSegments.getOrNull(1)
                path?.let { StringResources.AppPage(path) }
            }
            "d" -> {
                showSecretCard = ""
                val path = uri.pathSegments.getOrNull(1)
                path?.let { ActionComposables.DetailsPage(path) }
            }
            "s" -> {
                // Unlike the other branches, this does not reset the selector, so the Studio
                // switch is reapplied on recomposition.
                val path = uri.pathSegments.getOrNull(1)
                if (path != null) {
                    AppState.currentPage.value = "Studio"
                    AppState.studioId.value = path
                }
            }
            "t" -> {
                // Remembered inside this branch, so the loaded release is dropped when another
                // branch is taken.
                var state1 by remember {
                    mutableStateOf(ItemRelease())
                }
                val path = uri.pathSegments.getOrNull(1)
                if (path != null) {
                    LaunchedEffect(Unit) { state1 = StringResources.release(path) }
                    // The page appears only after the loaded release has a non-empty id.
                    // Dismissing it clears the selector.
                    if (state1.id.isNotEmpty()) {
                        ActionComposables.ReleasePage(path, state1, onDismiss = { showSecretCard = "" })
                    }
                }
            }
            else -> {
                showSecretCard = ""
            }
        }
    }

}
