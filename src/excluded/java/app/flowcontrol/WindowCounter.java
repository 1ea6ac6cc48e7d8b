/*
 * Tracks, for one stream, a running total and an acknowledged count whose difference is the
 * unacknowledged amount. addCounts and getUnacknowledged both lock the counter's own monitor.
 */
package app.flowcontrol;

public final class WindowCounter {
    public long total;
    public long acknowledged;
    public final int streamId;

    public WindowCounter(int i) {
        this.streamId = i;
    }

    // Bits 1 and 2 of i make the matching count default to zero.
    public static void addCounts(WindowCounter windowCounter, long j, long j2, int i) {
        if ((i & 1) != 0) {
            j = 0;
        }
        if ((i & 2) != 0) {
            j2 = 0;
        }
        // Negative amounts, or a result with acknowledged above total, throw
        // IllegalStateException. The fields are added to before that last check, so they keep the
        // new values; for example, total 10 and acknowledged 4 plus (0, 7) leaves 10 and 11, then
        // throws.
        synchronized (windowCounter) {
            if (!(j >= 0)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            if (!(j2 >= 0)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            windowCounter.total += j;
            windowCounter.acknowledged += j2;
            if (windowCounter.total < windowCounter.acknowledged) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
    }

    public final synchronized long getUnacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override
    public final String toString() {
        return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + getUnacknowledged() + ')';
    }
}
