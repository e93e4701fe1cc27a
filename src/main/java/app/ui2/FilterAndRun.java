/*
 * Removes blank entries from the list held in state, hands the survivors to onResult, then calls
 * onDone. Kind 0 keeps Info rows whose name and value are both non-blank; any other kind keeps
 * non-blank strings.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

public final class FilterAndRun implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final kotlin.jvm.functions.Function1 onResult;

    public final kotlin.jvm.functions.Function0 onDone;

    public final androidx.compose.runtime.MutableState state;

    public FilterAndRun(int kind, androidx.compose.runtime.MutableState state, kotlin.jvm.functions.Function0 onDone, kotlin.jvm.functions.Function1 onResult) {

        this.kind = kind;

        this.onResult = onResult;

        this.onDone = onDone;

        this.state = state;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                Iterable<Info> iterable = (List<Info>)

                        this.state.getValue();

                // The state's list is only read, and a new list is built, so the stored rows stay
                // as they were. For example, rows (a, 1), (empty, 2) and (b, spaces) keep only (a,
                // 1).
                ArrayList kept = new ArrayList();

                for (Object elem : iterable) {

                    Info it = (Info) elem;

                    // keep only entries whose name and value are both filled in
                    if (!kotlin.text.StringsKt.isBlank(it.name) && !kotlin.text.StringsKt.isBlank(it.value)) {

                        kept.add(elem);

                    }

                }

                // onResult always runs before onDone, even when nothing survives and an empty list
                // is passed.
                this.onResult.invoke(kept);

                this.onDone.invoke();

                break;

            default:

                Iterable<String> iterable2 = (List<String>) this.state.getValue();

                ArrayList kept2 = new ArrayList();

                // Whitespace-only strings count as blank: a, a single space and the empty string
                // leave only a.
                for (String it : iterable2) {

                    if (!kotlin.text.StringsKt.isBlank(it)) {

                        kept2.add(it);

                    }

                }

                this.onResult.invoke(kept2);

                this.onDone.invoke();

                break;

        }

        return kotlin.Unit.INSTANCE;

    }

}
