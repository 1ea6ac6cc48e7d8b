/*
 * When a task completes, removes the listener's key from the registry map and cancels the
 * scheduled future tied to that key. The Object-typed fields also carry the K5.g, ClassFinder and
 * new map stored by the second constructor.
 */
package app.classloader;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class RemoveAndCancelListener implements V2.e {
    public final Object owner;
    public final Object key;
    public final Object extra;

    public RemoveAndCancelListener(w2.c_2 owner, String key, ScheduledFuture extra) {
        this.owner = owner;
        this.key = key;
        this.extra = extra;
    }

    @Override
    public void onComplete(V2.j_2 task) {
        w2.c_2 registry = (w2.c_2) this.owner;
        String str = (String) this.key;
        Future scheduledFuture = (ScheduledFuture) this.extra;
        // Locks the map itself, so the removal is serialized with any other code that synchronizes
        // on registry.a_2.
        synchronized (registry.a_2) {
            registry.a_2.remove(str);
        }
        // Passing false lets a running task finish instead of interrupting it.
        scheduledFuture.cancel(false);
    }

    public RemoveAndCancelListener(K5.g owner, ClassFinder classFinder) {
        this.owner = owner;
        this.key = classFinder;
        this.extra = new ConcurrentHashMap<>();
    }
}
