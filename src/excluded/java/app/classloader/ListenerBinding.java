/*
 * Pairs an e6.i component with the RemoveAndCancelListener bound to it; both are fixed at
 * construction.
 */
package app.classloader;

public final class ListenerBinding {
    public final e6.i component;
    public final RemoveAndCancelListener listener;

    public ListenerBinding(e6.i component, RemoveAndCancelListener removeAndCancelListener) {
        this.component = component;
        this.listener = removeAndCancelListener;
    }
}
