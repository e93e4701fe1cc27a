package app.editor;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The element editor's composable calls with the composer passed by hand (as app.ui2.ComposerCalls
 * does for the facades): the element rows (app/ui2/ItemRow, ItemRowContent) were written in the
 * compiled form, which Kotlin source can't call on a composable; their overloads come here and
 * Java calls the composable with the same composer, change flags and default mask.
 */
public final class EditorCalls {
    private EditorCalls() {
    }

    /** PageEditorsKt.renderElementEditor. */
    public static void renderElementEditor(int pageIndex, int elementIndex, boolean fast, int subPage, boolean topLevel, int child, int grandchild,
            Function0 onClose, Composer composer, int changed, int defaults) {
        PageEditorsKt.renderElementEditor(pageIndex, elementIndex, fast, subPage, topLevel, child, grandchild, onClose, composer, changed, defaults);
    }

    /** AddElementDialogKt.AddElementDialog. */
    public static void addElementDialog(int id, Function0 onClose, Function1 onAdd, Composer composer, int changed) {
        app.studio.AddElementDialogKt.AddElementDialog(id, onClose, onAdd, composer, changed);
    }

    /** EditDialogKt.EditDialog. */
    public static void editDialog(Function0 onClose, kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        app.ui2.EditDialogKt.EditDialog(onClose, content, composer, changed);
    }

    /** ComposeKt.directionalContent. */
    public static void directionalContent(int index, boolean enabled, String title, Function2 content, Composer composer, int changed) {
        ui.applin.core.ComposeKt.directionalContent(index, enabled, title, content, composer, changed);
    }

    /** PageEditorsKt.elementRow. */
    public static void elementRow(app.ui2.ElementItem element, boolean selected, Function0 onClick, Composer composer, int changed) {
        PageEditorsKt.elementRow(element, selected, onClick, composer, changed);
    }
}
