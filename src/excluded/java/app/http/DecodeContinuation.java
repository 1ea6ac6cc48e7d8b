/*
 * Keeps a decoder, the last resumed result and a label between suspensions, and on each resume
 * hands itself back to C1_2.t, passing null for the other two arguments.
 */
package app.http;

import com.google.android.gms.internal.measurement.C1_2;

import java.nio.charset.CharsetDecoder;

import coroutines.ContinuationImpl;

import continuations.Continuation;

public final class DecodeContinuation extends ContinuationImpl {

    public CharsetDecoder decoder;
    public Object result;
    public int label;

    public DecodeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with 0x80000000 sets only the sign bit and leaves the lower bits of label as they
        // were.
        this.label |= 0x80000000;
        return C1_2.t(null, null, this);
    }
}
