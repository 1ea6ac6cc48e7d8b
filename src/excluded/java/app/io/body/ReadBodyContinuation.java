/*
 * Continuation frame for p4.h_2.v; channel, params and label keep its state across a suspension.
 */
package app.io.body;

import io.ktor.utils.io.t_2;

public final class ReadBodyContinuation extends O4.c_2 {
    public t_2 channel;
    public Object result;
    public A4.a params;
    public int label;

    public ReadBodyContinuation(M4.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume, records the result, sets label's top bit and re-enters v with this frame.
        this.label |= Integer.MIN_VALUE;
        return p4.h_2.v(null, null, null, null, this);
    }
}
