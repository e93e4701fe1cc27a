/*
 * Reruns one of five element views from saved arguments when the composer calls this object back.
 * The kind field picks the view: 0 to 3 call the editor card, row, tile and panel views with an
 * element item and two actions. Any other kind calls the element list with two lists and a
 * one-argument callback. The fields are shared across kinds, so items, onAction and onSelect are
 * stored loosely and cast back in invoke, and each constructor must be paired with the kind it
 * sets.
 */
package app.ui2;

import java.util.List;

import fn.Action0;
import fn.Function1;
import fn.Function2;
import lang.FunctionType;
import lang.Unit;
import modifier.Modifier;
import runtime.ComposeRuntime;
import runtime.Composer;

public final class ComposeFunction implements Function2 {

    public final int index;

    public final String title;

    /**
     * Holds an Action0 for kinds 0 to 3 and a List for the list kind, and invoke casts it to
     * whichever the kind expects.
     */
    public final Object onAction;

    public final FunctionType onSelect;

    public final int flags;

    public final int modifierFlags;

    public final Modifier state;

    /**
     * Holds an ElementItem for kinds 0 to 3 and a List for every other kind.
     */
    public final Object items;
    public final int kind;

    /**
     * Always sets kind 2, so invoke renders the editor tile.
     */
    public ComposeFunction( int index, ElementItem items, Modifier state, String title, Action0 onAction, int flags, Action0 onSelect, int modifierFlags) {
        this.kind = 2;
        this.index = index;
        this.title = title;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
        this.state = state;
        this.items = items;
    }


    /**
     * Always sets kind 4, which reaches the default list branch; list becomes items and list2
     * becomes onAction.
     */
    public ComposeFunction(List list, List list2, String title, Function1 function1, Modifier state, int index, int flags, int modifierFlags){

        this.kind = 4;
        this.items = list;
        this.onAction = list2;
        this.title = title;
        this.onSelect = function1;
        this.state = state;
        this.index =index;
        this.flags = flags;
        this.modifierFlags = modifierFlags;

    }

    /**
     * Takes flags before onAction, the reverse of the first constructor's order. Only kinds 0 to 3
     * fit these arguments, because any other kind reaches the list branch and its List casts.
     */
    public ComposeFunction(
            int index,
            ElementItem item,
            Modifier state,
            String title,
            int flags,
            Action0 onAction,
            Action0 onSelect,
            int modifierFlags,
            int kind
    ) {
        this.kind = kind;
        this.index = index;
        this.title = title;
        this.flags = flags;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.modifierFlags = modifierFlags;
        this.state = state;
        this.items = item;
    }

    @Override
    public Object invoke(Object o0, Object o1) {

        switch (kind){
            case 0:{
                ElementItem item = (ElementItem) items;
                Action0 onAction = (Action0) this.onAction;
                Action0 onSelect = (Action0) this.onSelect;
                // The low bit is set on modifierFlags before the runtime adjusts it, while flags
                // is passed as given.
                int x = ComposeRuntime.updateChangedFlags(modifierFlags | 1);
                AppComponents.ElementEditorCard(index, flags, x, (Composer) o0, title, onAction, onSelect, state, item);
            }break;
            case 1:{

                ElementItem item = (ElementItem) items;
                Action0 onAction = (Action0) this.onAction;
                Action0 onSelect = (Action0) this.onSelect;
                int x = ComposeRuntime.updateChangedFlags(modifierFlags | 1);
                AppComponents.ElementEditorRow(index, flags, x, (Composer) o0, title, onAction, onSelect, state, item);

            }break;
            case 2:{

                ElementItem item = (ElementItem) items;
                Action0 onAction = (Action0) this.onAction;
                Action0 onSelect = (Action0) this.onSelect;
                int x = ComposeRuntime.updateChangedFlags(modifierFlags | 1);
                AppComponents.ElementEditorTile(index, flags, x, (Composer) o0, title, onAction, onSelect, state, item);

            }break;

            case 3:{

                ElementItem item = (ElementItem) items;
                Action0 onAction = (Action0) this.onAction;
                Action0 onSelect = (Action0) this.onSelect;
                int x = ComposeRuntime.updateChangedFlags(modifierFlags | 1);
                AppComponents.ElementEditorPanel(index, flags, x, (Composer) o0, title, onAction, onSelect, state, item);

            }break;

            default:{

                List items = (List) this.items;
                List onAction = (List) this.onAction;
                Function1 onSelect = (Function1) this.onSelect;
                // Unlike the editor branches, this one sets the low bit on flags and passes
                // modifierFlags unchanged.
                int x = ComposeRuntime.updateChangedFlags(flags | 1);
                AppComponents.ElementList(items, onAction, title, onSelect, state, index, (Composer) o0, x, modifierFlags);

            }
        }

        return Unit.INSTANCE;

    }
}
