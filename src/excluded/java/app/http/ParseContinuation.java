/*
 * Holds the resumed result and label of a suspended parse in a PluginHandler, and on resume calls
 * owner.parse with itself.
 */
package app.http;

import plugins.PluginHandler;

import coroutines.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public final PluginHandler owner;
    public Object result;
    public int label;

    public ParseContinuation(PluginHandler pluginHandler, ContinuationImpl continuation) {
        this.owner = pluginHandler;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits of label unchanged.
        this.label |= 0x80000000;
        return this.owner.parse(this);
    }
}
