/*
 * Builds a pipeline whose ordered phase list is picked by an integer tag: tag 1 gets the five
 * receive-side phases, and every other tag gets before, state and after. The tag is kept for
 * isEnabled, and enabled is fixed at true.
 */
package app.http;

import phases.Phase;

import pipeline.Pipeline;

public final class HttpPipelinePhase extends Pipeline {
    public static final Phase BEFORE = new Phase("Before", 4);
    public static final Phase STATE = new Phase("State", 4);
    public static final Phase AFTER = new Phase("After", 4);
    public static final Phase RECEIVE = new Phase("Receive", 4);
    public static final Phase PARSE = new Phase("Parse", 4);
    public static final Phase TRANSFORM = new Phase("Transform", 4);
    /**
     * RECEIVE_STATE and RECEIVE_AFTER reuse the names State and After, but they are separate
     * objects from STATE and AFTER.
     */
    public static final Phase RECEIVE_STATE = new Phase("State", 4);
    public static final Phase RECEIVE_AFTER = new Phase("After", 4);

    public final int tag;
    public final boolean enabled;

    public HttpPipelinePhase(int tag) {
        this.tag = tag;
        // phasesFor is static, so it needs nothing from the instance under construction.
        super(phasesFor(tag));
        this.enabled = true;
    }

    // Tag 1 uses the receive phases, every other tag the before/state/after phases.
    private static Phase[] phasesFor(int tag) {
        // Example: tag 1 gives RECEIVE, PARSE, TRANSFORM, RECEIVE_STATE, RECEIVE_AFTER in that
        // order, while tag 0 or 7 gives BEFORE, STATE, AFTER.
        switch (tag) {
            case 1:
                return new Phase[] {RECEIVE, PARSE, TRANSFORM, RECEIVE_STATE, RECEIVE_AFTER};
            default:
                return new Phase[] {BEFORE, STATE, AFTER};
        }
    }

    @Override
    public final boolean isEnabled() {
        // Both branches return enabled, which the constructor always sets to true, so the tag does
        // not change the answer.
        switch (this.tag) {
            case 0:
                return this.enabled;
            default:
                return this.enabled;
        }
    }
}
