/*
 * Plain value holder for one int count whose equality, hash and text form all derive from that
 * count alone, so two instances with equal counts are interchangeable as keys.
 */
package app.delta;

import text.FieldAppender;

// DTO for count
public final class DeltaCounter {
    /**
     * Public and mutable, so changing it alters equals and hashCode; an instance already stored in
     * a hash set or map must not be changed.
     */
    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter other = (DeltaCounter) o;
        return count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return FieldAppender.append(new StringBuilder("DeltaCounter(count="), count, ')');
    }
}
