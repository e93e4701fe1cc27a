/*
 * Content lambda for a column: invoke casts its three arguments to ColumnScope, Composer and
 * Integer. It calls PageEditorsKt.itemHeaderContent with the two flags and five indexes captured
 * at construction and returns Unit.
 */
package app.editor;

import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ItemHeaderContent implements Function3 {
  public final boolean isHeader;
  public final boolean isCompact;
  public final int colorIndex;
  public final int sizeIndex;
  public final int radiusIndex;
  public final int elevationIndex;
  public final int textIndex;

  public ItemHeaderContent(boolean bl, boolean bl2, int n, int n2, int n3, int n4, int n5) {
    this.isHeader = bl;
    this.isCompact = bl2;
    this.colorIndex = n;
    this.sizeIndex = n2;
    this.radiusIndex = n3;
    this.elevationIndex = n4;
    this.textIndex = n5;
  }

  @Override
  public final Object invoke(Object object, Object object2, Object object3) {
    ColumnScope column = (ColumnScope)object;
    Composer it = (Composer)object2;
    // The change mask is forwarded unchanged, unlike the wrapper classes that set its lowest bit.
    // A null third argument throws NullPointerException on unboxing.
    int n = (Integer)object3;
    PageEditorsKt.itemHeaderContent(isHeader, isCompact, colorIndex, sizeIndex, radiusIndex, elevationIndex, textIndex, column, it, n);
    return Unit.INSTANCE;
  }
}
