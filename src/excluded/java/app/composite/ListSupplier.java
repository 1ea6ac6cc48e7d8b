/*
 * Action that hands back the list it was built with.
 */
package app.composite;

import functions.Action;

import java.util.ArrayList;

public final class ListSupplier implements Action {
    public final int kind;

    public final ArrayList list;

    public ListSupplier(ArrayList list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        // All three branches return the same list object, so kind never changes the result.
        switch (this.kind) {
            case 0:
                return this.list;
            case 1:
                return this.list;
            default:
                return this.list;
        }
    }
}
