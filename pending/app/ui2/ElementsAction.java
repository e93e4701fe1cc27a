/*
 * Re-invokes one of three element layouts with the values captured at construction, as a
 * two-argument callback that receives a composer and a changed-flags Integer. kind picks the
 * layout: 0 calls ElementsColumn, 1 calls ElementsRow, and any other value calls ElementsGrid.
 * Every branch builds its flags the same way and passes the same id, text, items and columns.
 */
package app.ui2;

import java.util.List;

public final class ElementsAction implements functions.Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int id;
    public final /* synthetic */ String text;
    public final /* synthetic */ List items;
    public final /* synthetic */ int rows;
    public final /* synthetic */ int columns;

    /**
     * Arguments arrive in a different order from the fields: kind is last here but is the first
     * field assigned.
     */
    public /* synthetic */ ElementsAction(int id, String text, List items, int rows, int columns, int kind) {
        this.kind = kind;
        this.id = id;
        this.text = text;
        this.items = items;
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The value in rows, not columns, becomes the flags: bit 0 is forced on before
                // updateChangedFlags, so rows 6 gives 7 and rows 7 stays 7.
                int updatedFlags = runtime.ComposeRuntime.updateChangedFlags(this.rows | 1);
                AppComponents.ElementsColumn(this.id, this.text, this.items, composer, updatedFlags, this.columns);
                break;
            }
            case 1: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = runtime.ComposeRuntime.updateChangedFlags(this.rows | 1);
                AppComponents.ElementsRow(this.id, this.text, this.items, composer, updatedFlags, this.columns);
                break;
            }
            default: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = runtime.ComposeRuntime.updateChangedFlags(this.rows | 1);
                AppComponents.ElementsGrid(this.id, this.text, this.items, composer, updatedFlags, this.columns);
                break;
            }
        }
        // The callback returns Unit because the composable calls produce no value.
        return kotlin.Unit.INSTANCE;
    }
}
