/*
 * Packs the arguments of one PageEditorsKt.itemCard call so it can be replayed: invoke casts its
 * first argument to a Composer, ignores the second, sets the lowest bit of changedFlags, runs it
 * through e1.b_2.A and forwards everything.
 */
package app.editor;

import bb.Unit;

import e1.Composer;

import ob.Function0;
import ob.Function2;

/**
 * Calls the item card composable again with updated changed flags.
 */
public final class ItemCardWrapper implements Function2 {
  public final int itemIndex;
  public final boolean isSelected;
  public final Function0 clickHandler;
  public final int changedFlags;
  public final int flags;

  /**
   * The parameters arrive in a different order from the fields: index, changedFlags, flags,
   * handler, then the selection flag.
   */
  public ItemCardWrapper(int n, int n2, int n3, Function0 easing, boolean bl) {
    this.itemIndex = n;
    this.isSelected = bl;
    this.clickHandler = easing;
    this.changedFlags = n2;
    this.flags = n3;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer composer = (Composer)object;
    int n = e1.b_2.A(changedFlags | 1);
    PageEditorsKt.itemCard(itemIndex, isSelected, clickHandler, composer, n, flags);
    return Unit.INSTANCE;
  }
}
