/*
 * Caches the first value from a wrapped provider: of() wraps a delegate, and get() calls it at
 * most once under the instance lock, publishes the result through the volatile instance field and
 * drops the delegate.
 */
package app.di;

public final class ScopedProvider implements G4.a {
    public volatile UnscopedProvider delegate;
    public volatile Object instance;
    public static final Object UNINITIALIZED = new Object();

    public static G4.a of(UnscopedProvider delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        // A private sentinel instead of null marks the empty state, so a null result from the
        // delegate is cached too.
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    // Double-checked locking: the delegate is asked once, then released.
    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    Object currentInstance = instance;
                    // delegate.get() can re-enter get() on the same thread, since the lock is
                    // reentrant, and store a value first; a different value then throws.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
