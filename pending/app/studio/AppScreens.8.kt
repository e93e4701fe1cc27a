package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import app.ui2.ActionMenu
import app.ui2.AppState
import app.ui2.AppTextField
import app.ui2.AppUtils
import app.ui2.EmptyPlaceholder
import app.ui2.PackageDialog
import app.ui2.appScope
import app.ui2.premiumPlansContainer
import app.ui2.putAppProperty
import ui.applin.core.getActivity

@Composable
public fun showProjectList(list: List<StudioProjectItem> = cb.k_2.I0(AppState.profileStore.items)) {
    // remember keeps the first list. A different list argument passed on recomposition is not
    // picked up.
    val lst = remember { mutableStateOf(list) }
    LaunchedEffect(Unit) {
        PreloadStatusUpdater(lst)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(lst.value) { item -> ProjectCard(item) {} }
    }
}

@Composable
public fun showPremiumPlans(show: Boolean = false, onOpen: () -> Unit) {
    val planIndexState = remember { mutableIntStateOf(0) }
    val tabIndex = remember { mutableIntStateOf(1) }
    val buy = remember { mutableStateOf("") }
    // The initial value is read from show only once. Later changes to show are ignored.
    val added = remember { mutableStateOf(show) }
    val sr = scaleForTier(ProductKind.Premium, 600f)
    val s6 = scaleForTier(ProductKind.Premium, 1260f)
    val s12 = scaleForTier(ProductKind.Premium, 2520f)
    val s24 = scaleForTier(ProductKind.Premium, 5040f)
    // The "buy" value acts as a one-shot request. It is cleared after the purchase launches, or
    // when the dialog is dismissed, so recomposition doesn't repeat it.
    if (buy.value == "buy") {
        val selected = planIndexState.intValue
        // Plan index to price: 0 gives sr (600f), 1 gives s6 (1260f), 2 gives s12 (2520f), 3 gives
        // s24 (5040f). Any other index falls back to the monthly plan.
        val premsamou = when (selected) {
            1 -> s6
            2 -> s12
            3 -> s24
            else -> sr
        }
        val premsamouduration = when (selected) {
            1 -> "3M"
            2 -> "6M"
            3 -> "1Y"
            else -> "1M"
        }
        // Days must match the duration label: 30 for 1M, 90 for 3M, 180 for 6M, 365 for 1Y.
        val msl = when (selected) {
            1 -> 90
            2 -> 180
            3 -> 365
            else -> 30
        }
        // The purchase goes ahead only when the price is at most AppState.defaultFontSize.value.
        // Otherwise buy stays "buy", so the dialog stays shown until it is dismissed.
        if (premsamou <= AppState.defaultFontSize.value) {
            appScope.launch {
                AppUtils.buyPro(premsamou, msl, premsamouduration)
            }
            buy.value = ""
        } else {
            PackageDialog("ui.applin") { buy.value = "" }
        }
    }
    premiumPlansContainer(onOpen) {
        PremiumPlanCards(added, tabIndex, sr, s6, s12, s24, planIndexState, buy)
    }
}

@Composable
public fun showProjects() {
    // Reassigned by the local helpers below, so it stays a var
    var dsu = remember { mutableStateListOf<StudioProjectItem>() }

    // Helper: Save projects to JSON storage
    fun saveProjects() {
        // Both screens write the same "projects" key. Each save overwrites the stored list with a
        // snapshot of this one.
        val json = AppUtils.json.encodeToString(ListSerializer(StudioProjectItem.serializer()), dsu.toList())
        putAppProperty("projects", json)
    }

    // Delete specified project
    fun deleteProject(id: Int) {
        // id is a list index, not a project id. removeAt throws if it is out of range.
        appScope.launch { AppUtils.onProjectsChanged() }
        dsu.removeAt(id)
        saveProjects()
    }

    // Add a new project
    fun addProject() {
        val newProject = AppState.cardInfo
        // A duplicate id sets the error message and leaves both the list and the stored JSON
        // unchanged.
        for (i in dsu) {
            if (newProject.id == i.id) {
                AppState.errorMessage.value = AppUtils.lookupString("@this_appid_0_is_already_in_use")
                    .replace("0", AppState.cardInfo.id)
                return
            }
        }
        // l is the same state list as dsu, so the later reassignment keeps the same instance.
        // reverse() reorders the whole list in place, so the just-added card ends up at index 0.
        val l = dsu
        cb.k_2.D0(l)
        l.add(AppState.cardInfo)
        l.reverse() // مهم: لجعل الجديد في البداية
        dsu = l
        saveProjects()
        appScope.launch { AppUtils.onProjectsChanged() }
    }

    val email = AppState.email
    // AppState.email carries a command ("new" or "del"). Every branch clears it, so each command
    // runs once.
    when (email.value) {
        "new" -> {
            email.value = ""
            // When online, the loader fills the list. When offline, the current AppState.cardInfo
            // is added locally.
            if (AppUtils.isNetworkAvailable(getActivity())) {
                appScope.launch { ProjectsLoader(dsu) }
            } else {
                addProject()
            }

        }
        "del" -> {
            email.value = ""
            // pendingCount holds the index of the card to delete.
            deleteProject(AppState.pendingCount.intValue)

        }
        else -> {
            email.value = ""
        }
    }
    LaunchedEffect(Unit) {
        loadProjects(dsu)
    }
    Box {
        if (dsu.isEmpty()) {
            EmptyPlaceholder(0, emptyProjectsContent)
        } else {
            val limit = Modifier.fillMaxSize().padding(20.dp, 5.dp, 20.dp, 5.dp)
            LazyColumn(limit) {
                items(dsu) { project -> ProjectCard(project) {} }
            }
        }
        val buyLocked = remember { mutableStateOf("") }
        val buy = buyLocked.value
        // An unlicensed user gets the upgrade dialog instead of the new-project dialog. Every
        // dismiss clears the request.
        when (buy) {
            "new" -> {
                if (!AppState.isLicensed()) {
                    UpgradeDialog { buyLocked.value = "" }
                } else {
                    NewProjectDialog(onDismiss = { buyLocked.value = "" })
                }
            }
            "theme" -> {
                ThemeDialog(onDismiss = { buyLocked.value = "" })
            }
            else -> {

            }
        }
        ActionMenu {
            ProjectMenuItems(buyLocked)
        }
    }
}

@Composable
public fun showProjectSearch(onOpen: (String) -> Unit) {
    val ftext = remember { mutableStateOf("") }
    // Reassigned by the local helpers below, so it stays a var
    var projectlist = remember { mutableStateListOf<StudioProjectItem>() }

    // Helper: Save current list of projects to JSON storage
    fun saveProjectList() {
        val json = AppUtils.json.encodeToString(ListSerializer(StudioProjectItem.serializer()), projectlist.toList())
        putAppProperty("projects", json)
    }

    // Delete project and update storage
    fun removeProject(id: Int) {
        appScope.launch { AppUtils.onProjectsChanged() }
        projectlist.removeAt(id)
        saveProjectList()
    }

    // Add the current project card
    fun appendProject() {
        val newProject = AppState.cardInfo
        for (i in projectlist) {
            if (newProject.id == i.id) {
                AppState.errorMessage.value = AppUtils.lookupString("@this_appid_0_is_already_in_use")
                    .replace("0", AppState.cardInfo.id)
                return
            }
        }
        val l = projectlist
        cb.k_2.D0(l)
        l.add(AppState.cardInfo)
        l.reverse() // مهم: لعرض الجديد في البداية
        projectlist = l
        saveProjectList()
        appScope.launch { AppUtils.onProjectsChanged() }
    }

    val email = AppState.email
    when (email.value) {
        "new" -> {
            email.value = ""
            if (AppUtils.isNetworkAvailable(getActivity())) {
                appScope.launch { ProjectsLoader(projectlist) }
            } else {
                appendProject()
            }
        }
        "del" -> {
            email.value = ""
            removeProject(AppState.pendingCount.intValue)
        }
        else -> {
            email.value = ""
        }
    }
    LaunchedEffect(Unit) {
        loadProjects(projectlist)
    }
    Box {
        if (projectlist.isEmpty()) {
            EmptyPlaceholder(0, emptySearchContent)
        } else {
            val f = ftext.value
            AppTextField(
                value = f,
                onValueChange = { ftext.value = it },
                hint = AppUtils.lookupString("@search_project"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            )
            // The 70dp top padding keeps the list below the search field, because Box stacks its
            // children.
            LazyColumn(Modifier.fillMaxSize().padding(20.dp, 70.dp, 20.dp, 5.dp)) {
                // Matching is a case-insensitive substring test on id. An empty query matches
                // every project.
                items(projectlist.filter { it.id.contains(ftext.value, ignoreCase = true) }) { project ->
                    ProjectCard(project) { onOpen(project.id) }
                }
            }
        }
    }
}
