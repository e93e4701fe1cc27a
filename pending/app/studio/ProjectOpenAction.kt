package app.studio

import app.manifest.CommonUtils
import app.ui2.AppState
import app.ui2.AppUtils

class ProjectOpenAction(val pageIndex: Int) {
    suspend fun run() {
        // For EBook and Wizard pages, every run appends another createDefaultItems() result before
        // the loading page shows.
        if(AppUtils.getPage(pageIndex).type in setOf("EBook", "Wizard")) {
            AppState.getConfig().appPages[pageIndex].pages.add(CommonUtils.createDefaultItems())
        }
        AppUtils.showLoadingPage()
    }
}
