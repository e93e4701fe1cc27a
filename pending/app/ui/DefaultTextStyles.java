/*
 * Holds one ProvidedValue built from TextStyleDefaults.INSTANCE at class load.
 */
package app.ui;

import runtime.ProvidedValue;

public abstract class DefaultTextStyles {
    public static final ProvidedValue defaultTextStyle = new ProvidedValue(TextStyleDefaults.INSTANCE);
}
