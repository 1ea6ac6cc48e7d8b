/*
 * Action whose invoke returns keys from a DualMap and a KeySource, combined through
 * ComposeUtils.plusAll; kind picks which side is used.
 */
package app.composite;

import app.switchmap.ComposeUtils;

import functions.Action;

public final class KeySetSupplier implements Action {
    public final int kind;

    public final DualMap dualMap;

    public final KeySource keySource;

    public KeySetSupplier(DualMap dualMap, KeySource keySource, int i) {
        this.kind = i;
        this.dualMap = dualMap;
        this.keySource = keySource;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses the first map's keys with firstKeys(); every other kind, not just 1, uses
        // the second map and secondKeys().
        switch (this.kind) {
            case 0:
                DualMap dualMap = this.dualMap;
                return ComposeUtils.plusAll(dualMap.first.keySet(), (Iterable) this.keySource.firstKeys());
            default:
                DualMap dualMap2 = this.dualMap;
                return ComposeUtils.plusAll(dualMap2.second.keySet(), (Iterable) this.keySource.secondKeys());
        }
    }
}
