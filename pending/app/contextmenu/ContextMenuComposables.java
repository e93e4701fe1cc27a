/*
 * Exposes one static content value built around MenuContentLambda's shared instance.
 */
package app.contextmenu;

public abstract class ContextMenuComposables {

	public static final m1.c_2 content = new m1.c_2(-355168742, MenuContentLambda.instance, false);
}
