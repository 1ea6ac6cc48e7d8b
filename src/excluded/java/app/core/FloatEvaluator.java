/*
 * Evaluator contract over three floats: every value, velocity and duration query takes the same
 * three, and steppers built from it wrap it in a FloatTimedAnimation.
 */
package app.core;

import app.animation.FloatTimedAnimation;

public interface FloatEvaluator extends Evaluator {
    @Override
    default TimedAnimation toStepper(InstructionParams instructionParams) {
        return new FloatTimedAnimation(this);
    }

    // Evaluated at the full duration of the animation.
    default float getEndVelocity(float f, float f2, float f3) {
        return getVelocityFromNanos(getDurationNanos(f, f2, f3), f, f2, f3);
    }

    float getVelocityFromNanos(long j, float f, float f2, float f3);

    long getDurationNanos(float f, float f2, float f3);

    float getValueFromNanos(long j, float f, float f2, float f3);
}
