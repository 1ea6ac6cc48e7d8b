/*
 * Carries the result and label of a suspended transform in a PluginHandler, and on resume calls
 * owner.transform with null and itself.
 */
package app.http;

import plugins.PluginHandler;

import coroutines.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {

    public Object result;
    public final PluginHandler owner;
    public int label;

    public TransformContinuation(PluginHandler pluginHandler, ContinuationImpl continuation) {
        this.owner = pluginHandler;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.transform(null, this);
    }
}
