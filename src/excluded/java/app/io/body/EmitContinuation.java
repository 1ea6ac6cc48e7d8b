/*
 * Continuation frame for TransformingFlowCollector.emit; the collector, spilledInt and label
 * fields keep its state across a suspension.
 */
package app.io.body;

public final class EmitContinuation extends O4.c_2 {
    public F6.h_2 collector;
    public Object result;
    public int spilledInt;
    public int label;
    public final TransformingFlowCollector transformer;

    public EmitContinuation(TransformingFlowCollector transformingFlowCollector, M4.c_2 continuation) {
        super(continuation);
        this.transformer = transformingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering emit with this frame and a null value.
        this.label |= Integer.MIN_VALUE;
        return this.transformer.emit(null, this);
    }
}
