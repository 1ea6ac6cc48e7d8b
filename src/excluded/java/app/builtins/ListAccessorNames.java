/*
 * Two R5.e names, getFirst and getLast, built once for shared use.
 */
package app.builtins;

public abstract class ListAccessorNames {
    public static final R5.e GET_FIRST = R5.e.e("getFirst");
    public static final R5.e GET_LAST = R5.e.e("getLast");
}
