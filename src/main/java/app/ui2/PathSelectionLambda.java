/*
 * Fills a lazy list from a list held in a MutableState. Mode 0 adds one item per element, each
 * drawn by an ItemRow that gets the list snapshot, the two indexes and the state, and then adds a
 * sticky header drawn by a PageComposable. Every other mode throws.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import app.lists.ListItemLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListScope;
import java.util.List;

public final class PathSelectionLambda implements Function1 {
    public final int mode;
    public final Object source;
    public final int start;
    public final int end;

    /**
     * Parameters map positionally: state to source, bookIndex to start, chapterIndex to end, with
     * mode last.
     */
    public PathSelectionLambda(Object state, int bookIndex, int chapterIndex, int mode) {
        this.mode = mode;
        this.source = state;
        this.start = bookIndex;
        this.end = chapterIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                MutableState state = (MutableState) this.source;
                LazyListScope listScope = (LazyListScope) obj;
                listScope.getClass();
                // The list is read once here, so the item count reflects its size at this call;
                // ItemRow also receives the state itself.
                List value = (List) state.getValue();
                int size = value.size();
                ListItemLambda key = new ListItemLambda(value, 3);
                int bookIndex = this.start;
                int chapterIndex = this.end;
                ItemRow row = new ItemRow(value, bookIndex, chapterIndex, state);
                // The content type is null for every item; keys come from a ListItemLambda built
                // over the same list with mode 3.
                listScope.items(size, key, index -> null, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(2039820996, true, row));
                PageComposable pageComposable = new PageComposable(bookIndex, chapterIndex, 0);
                // The header is declared after the items, so it follows them in list order.
                listScope.stickyHeader(null, null, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-59803777, true, pageComposable));
                return Unit.INSTANCE;
        }
        // Mode 1 (a text selection outline added to a path) copies Android Compose text internals
        // that these desktop jars lack; its lines wait in pending/app/ui2/PathSelectionLambda.2.java.
        throw new IllegalStateException("PathSelectionLambda mode " + this.mode);
    }
}
