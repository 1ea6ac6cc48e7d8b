/*
 * Keeps a PluginHandler respond call across suspensions. It holds fields for a request, a
 * response, an offset and a length next to the result and label. On resume it records the result,
 * sets the label's sign bit and calls owner.respond with itself.
 */
package app.http;

import plugins.PluginHandler;

import coroutines.ContinuationImpl;

import call.ClientCall;

public final class ResponseContinuation extends ContinuationImpl {

    public final PluginHandler owner;
    public Object result;
    public int label;
    public ClientCall request;
    public HttpResponseBase response;
    public int offset;
    public int length;

    public ResponseContinuation(PluginHandler pluginHandler, ContinuationImpl continuation) {
        this.owner = pluginHandler;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.respond(this);
    }
}
