/*
 * A singleton r4.d_2 whose a() always reports 0L; all EmptyContent instances compare equal and
 * return one fixed hash code, so equals and hashCode agree.
 */
package app.content;

import r4.d_2;

public final class EmptyContent extends d_2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public Long a() {
        return 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmptyContent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1450860306;
    }

    @Override
    public String toString() {
        return "EmptyContent";
    }
}
