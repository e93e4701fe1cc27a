/*
 * Runs prepare first and then gathers the three text inputs, keeping the non-empty ones in their
 * original order. It writes that list into items and calls onDone with the query text, the list
 * read back from items, and a new empty list.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/** Collects the non-empty inputs into the items state and passes them to the completion callback. */
public final class SubmitAction implements Function0 {
    public final Function0 prepare;
    public final Function3 onDone;
    public final MutableState firstInput;
    public final MutableState secondInput;
    public final MutableState thirdInput;
    public final MutableState items;
    public final MutableState query;

    public SubmitAction(Function0 prepare, Function3 onDone, MutableState firstInput, MutableState secondInput, MutableState thirdInput, MutableState items, MutableState query) {
        this.prepare = prepare;
        this.onDone = onDone;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.items = items;
        this.query = query;
    }

    @Override public Object invoke() {
        prepare.invoke();
        Iterable iter = ArraysKt.asList(new String[] { (String) firstInput.getValue(), (String) secondInput.getValue(), (String) thirdInput.getValue() });
        ArrayList arr = new ArrayList();
        Iterator it = iter.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Only empty strings are dropped and whitespace is kept, so inputs "a", "" and " "
            // give ["a", " "]. A null input throws here because length is called on it.
            if ((((String) next).length() > 0)) {
                arr.add(next);
            }
        }
        Object p3 = arr;
        items.setValue(p3);
        Function3 fn = onDone;
        String q = (String) query.getValue();
        // onDone gets the list read back from items after setValue, not the local arr.
        List v = (List) items.getValue();
        ArrayList empty = new ArrayList();
        fn.invoke(q, v, empty);
        return Unit.INSTANCE;
    }
}
