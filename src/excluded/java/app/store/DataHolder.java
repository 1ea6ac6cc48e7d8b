package app.store;

import contracts.StoreContract;

/**
 * Holds one ValueStore, created with the holder and never replaced.
 */
public final class DataHolder implements StoreContract {
    public final ValueStore store = new ValueStore();
}
