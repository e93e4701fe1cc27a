/*
 * Six product categories, declared in a fixed order that sets their ordinals.
 */
package app.studio;

public enum ProductKind {
    Premium,
    Release,
    Token,
    Theme,
    WebRelease,
    Course
}
