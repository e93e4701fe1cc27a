/*
 * Replays one PageEditorsKt.renderElementEditor call with arguments captured at construction.
 * invoke casts its first argument to a Composer and ignores the second. It then forwards the
 * stored values, the click handler, the adjusted change mask and flags in the order the
 * constructor took them.
 */
package app.editor;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemFooterWrapper implements Function2 {
  public final int itemIndex;
  public final int columnIndex;
  public final boolean isEnabled;
  public final int styleIndex;
  public final boolean isChecked;
  public final int labelIndex;
  public final int iconIndex;
  public final Function0 clickHandler;
  public final int changedFlags;
  public final int flags;

  public ItemFooterWrapper(int n, int n2, boolean bl, int n3, boolean bl2, int n4, int n5, Function0 easing, int n6, int n7) {
    this.itemIndex = n;
    this.columnIndex = n2;
    this.isEnabled = bl;
    this.styleIndex = n3;
    this.isChecked = bl2;
    this.labelIndex = n4;
    this.iconIndex = n5;
    this.clickHandler = easing;
    this.changedFlags = n6;
    this.flags = n7;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer composer = (Composer)object;
    // ORing 1 sets the lowest bit, the same bit ItemStyleContent reads as its force flag.
    // Compose's updateChangedFlags then rewrites the mask for the replayed call.
    int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    PageEditorsKt.renderElementEditor(itemIndex, columnIndex, isEnabled, this.styleIndex, isChecked, labelIndex, iconIndex, clickHandler, composer, n, this.flags);
    return Unit.INSTANCE;
  }
}
