/*
 * Runs as the body of the prefetch DisposableEffect. Each run builds a PrefetchTask from the
 * stored prefetch state, cache and scheduler, stores it in the item provider's task field, and
 * returns an ItemLambda over that provider.
 */
package app.layout;

import functions.Function1;
import subcompose.PrefetchCache;

public final class PrefetchDisposableEffect implements Function1 {
    public final PrefetchItem itemProvider;
    public final LazyPrefetchState state;
    public final PrefetchCache holder;
    public final PrefetchScheduler scheduler;

    public PrefetchDisposableEffect(PrefetchItem prefetchItem, LazyPrefetchState lazyPrefetchState, PrefetchCache prefetchCache, PrefetchScheduler prefetchScheduler) {
        this.itemProvider = prefetchItem;
        this.state = lazyPrefetchState;
        this.holder = prefetchCache;
        this.scheduler = prefetchScheduler;
    }

    @Override
    public final Object invoke(Object obj) {
        PrefetchTask prefetchTask = new PrefetchTask(this.state, this.holder, this.scheduler);
        PrefetchItem prefetchItem = this.itemProvider;
        // Replaces any task left from an earlier run.
        prefetchItem.task = prefetchTask;
        return new ItemLambda(prefetchItem, 1);
    }
}
