/*
 * Runs one of five click responses chosen by kind, each using a saved index and a mutable state.
 * Depending on kind it sets the state to an edit or click marker, or it clears the state and adds
 * a float button to a page. Other kinds clear it and open a project in the app scope, store the
 * index, or remove one entry from the list the state holds.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.studio.ActionComposables;
import app.studio.ProjectOpenAction;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ClickAction implements Function0 {
    public final int index;
    public final MutableState state;

    public final int kind;

    /**
     * Always sets kind 4, the list removal.
     */
    public ClickAction(MutableState state, int index) {
        this.kind = 4;
        this.state = state;
        this.index = index;
    }

    @Override
    public Object invoke() {
        int index;
        MutableState state;
        switch (kind){
            case 0:{
                index = this.index;
                state = this.state;

                // On first launch the state changes only if the index is editable; otherwise it
                // keeps its value.
                if(AppUtils.isFirstLaunch()){
                    if(ActionComposables.canEdit(index)){
                        state.setValue("edit");
                    }
                }else{
                    state.setValue("onClick");
                }

                return Unit.INSTANCE;

            }
            case 1:{
                index = this.index;
                state = this.state;
                state.setValue("");
                Json json = AppUtils.json;
                AppState appState = AppState.INSTANCE;
                List pages = AppState.getConfig().pages;
                ((AppPage) pages.get(index)).floatButtons.add(new FloatButton(243,null));
                return Unit.INSTANCE;

            }
            case 2:{
                index = this.index;
                state = this.state;
                state.setValue("");
                // launch returns without waiting for the project to open, so selectPage runs
                // straight after.
                BuildersKt.launch(AppScope.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProjectOpenAction(index, null));
                AppUtils.selectPage(index);
                return Unit.INSTANCE;

            }

            case 3:{
                index = this.index;
                state = this.state;
                state.setValue(index);

                return Unit.INSTANCE;

            }
            case 4:{

                index = this.index;
                state = this.state;
                List lists = (List) state.getValue();
                // Copies the list and sets the copy, so the state receives a new object rather
                // than an edit in place. remove takes a position: [a, b, c] with index 1 leaves
                // [a, c], and an index outside the list throws.
                ArrayList arrayList = new ArrayList(CollectionsKt.toMutableList(lists));
                arrayList.remove(index);
                state.setValue(arrayList);

                return Unit.INSTANCE;

            }
            default:{
                index = this.index;
                state = this.state;
                state.setValue(index);

                return Unit.INSTANCE;

            }
        }

    }

    public ClickAction(int index, MutableState state, int kind) {
        this.kind = kind;
        this.index = index;
        this.state = state;
    }
}
