/*
 * Runs a selection in one of two ways: it either forwards the saved index, state and list to the
 * item selector, or makes a studio project the current one. The project path sets the sort order
 * to the index and loads the project's UI config and package name into the app state. It then
 * writes the index under the "desktop:sel" key and passes the project's app name to the callback.
 */
package app.ui2;

import java.util.List;

import app.studio.StudioProjectItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SelectAction implements Function0 {
    public final Object callback;
    public final Object payload;
    public final int index;
    public final int kind;

    /**
     * Always sets kind 1, the project path, and callback is a Function1.
     */
    public SelectAction(int index, StudioProjectItem payload, Function1 callback) {

        this.kind = 1;
        this.index = index;
        this.payload = payload;
        this.callback = callback;
    }

    /**
     * Always sets kind 0, and callback here is a MutableState.
     */
    public SelectAction(int index, MutableState callback,List payload) {

        this.kind = 0;
        this.payload = payload;
        this.index = index;
        this.callback = callback;

    }

    @Override
    public Object invoke() {

        switch (kind){
            case 0:{

                List<String> items = (List) this.payload;

                AppComponents.selectItem(index, (MutableState) callback, items);

            }break;
            default:{

                AppState appState1;
                appState1 = AppState.INSTANCE;
                AppState.setSortOrder(index);
                appState1 = AppState.INSTANCE;
                StudioProjectItem item = (StudioProjectItem) payload;
                AppState.setConfig(item.getUi());
                appState1 = AppState.INSTANCE;
                // Read from the item's own config rather than back from AppState.
                AppState.setPackageName(item.getUi().getInfo().getPackageName());
                // Stored as decimal text, so index 3 is written as "3".
                AppComponents.writePref("desktop:sel",String.valueOf(index));
                Function1 onConfigSelected = (Function1) callback;
                UiState appConfig = item.getUi();
                AppSettings projectInfo = appConfig.getInfo();
                onConfigSelected.invoke(projectInfo.getAppName());

            }break;
        }

        return Unit.INSTANCE;

    }
}
