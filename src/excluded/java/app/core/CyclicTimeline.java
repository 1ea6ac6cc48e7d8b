/*
 * Repeats a DurationAnimation forever by folding elapsed play time into one cycle of its delay
 * plus duration, shifted by a start offset. resolveState and resolveStateAtBoundary both map the
 * time with repetitionPlayTime, take the cycle's start value from repetitionStart, and hand both
 * to the wrapped animation, while the reported duration is unbounded.
 */
package app.core;

public final class CyclicTimeline implements TimedAnimation {
    public final DurationAnimation animation;
    public final long durationNanos;
    public final long offsetNanos;

    public CyclicTimeline(DurationAnimation animation, long j) {
        RepeatBehavior repeatBehavior = RepeatBehavior.Restart;
        this.animation = animation;
        int delay = animation.getDelayMillis();
        // One cycle covers the delay as well as the duration, in nanoseconds: 300 ms plus a 100 ms
        // delay gives 400,000,000.
        this.durationNanos = (animation.getDurationMillis() + delay) * 1000000L;
        this.offsetNanos = j * 1000000L;
    }

    @Override
    public final boolean isInfinite() {
        return true;
    }

    @Override
    public final long getDurationNanos(AnimationValue animationValue, AnimationValue animationValue2, AnimationValue animationValue3) {
        return Long.MAX_VALUE;
    }

    // Play time inside the current repetition, shifted by the start offset.
    public final long repetitionPlayTime(long j) {
        long j2 = j + this.offsetNanos;
        // Times at or before the negative of the offset clamp to the start of the cycle.
        if (j2 <= 0) {
            return 0L;
        }
        long j3 = this.durationNanos;
        long j4 = j2 / j3;
        RepeatBehavior repeatBehavior = RepeatBehavior.Restart;
        // Remainder of the shifted time over one cycle: with a 400 ms cycle, no offset and 900 ms
        // of play, 900 - 2 * 400 leaves 100 ms.
        return j2 - (j4 * j3);
    }

    // Once past the first repetition, every repetition starts from the state at the end of one cycle.
    public final AnimationValue repetitionStart(long j, AnimationValue animationValue, AnimationValue animationValue2, AnimationValue animationValue3) {
        long j2 = this.offsetNanos;
        long j3 = this.durationNanos;
        if (j + j2 > j3) {
            // The cycle end is taken at durationNanos minus the offset, the play time where the
            // shifted time reaches one full cycle. The last two values are swapped back here, so
            // the wrapped animation sees the caller's original order; inside the first cycle the
            // caller's third value is returned unchanged.
            return this.animation.resolveState(j3 - j2, animationValue, animationValue3, animationValue2);
        }
        return animationValue2;
    }

    @Override
    public final AnimationValue resolveState(long j, AnimationValue animationValue, AnimationValue animationValue2, AnimationValue animationValue3) {
        long e = repetitionPlayTime(j);
        AnimationValue start = repetitionStart(j, animationValue, animationValue3, animationValue2);
        return this.animation.resolveState(e, animationValue, animationValue2, start);
    }

    @Override
    public final AnimationValue resolveStateAtBoundary(long j, AnimationValue animationValue, AnimationValue animationValue2, AnimationValue animationValue3) {
        long e = repetitionPlayTime(j);
        AnimationValue start = repetitionStart(j, animationValue, animationValue3, animationValue2);
        return this.animation.resolveStateAtBoundary(e, animationValue, animationValue2, start);
    }
}
