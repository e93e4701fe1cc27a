/*
 * Exposes screenPadding, assigned once in the static initializer as 200.
 */
package app.ui;

public abstract class Dimens {
    public static final float screenPadding;

    static {
        android.support.v4.media.session.b_2.D(16, 8);
        screenPadding = 200;
    }
}
