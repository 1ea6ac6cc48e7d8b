/*
 * One shared instance of a content type that carries no state.
 */
package app.management;

public final class EmptyContent extends ContentBase {
    public static final EmptyContent INSTANCE = new EmptyContent();
}
