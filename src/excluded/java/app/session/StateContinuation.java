/*
 * Keeps a LoadRequest, the resumed result and a label while a LazyItem load is suspended, and on
 * resume calls owner.load with null and itself.
 */
package app.session;

import navigation.LoadRequest;

import coroutines.ContinuationImpl;

import continuations.Continuation;

public final class StateContinuation extends ContinuationImpl {
    public LoadRequest loader;
    public final LazyItem owner;
    public Object result;
    public int label;

    public StateContinuation(LazyItem lazyItem, Continuation continuation) {
        super(continuation);
        this.owner = lazyItem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting only the sign bit keeps the lower bits of label intact.
        this.label |= 0x80000000;
        return this.owner.load(null, this);
    }
}
