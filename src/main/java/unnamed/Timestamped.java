/*
 * Immutable pair of a value and a millisecond timestamp, compared, hashed and printed by both
 * fields.
 */
package unnamed;

public final class Timestamped<T> {
    private final T value;
    private final long timestampMillis;
    public Timestamped(long timestampMillis, T value) {
        this.value = value;
        this.timestampMillis = timestampMillis;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else
        if (other == null) {
            return false;
        } else
        if (other instanceof Timestamped) {
            Timestamped<?> t = (Timestamped<?>)other;
            // Equal only with the same timestamp and either the same value reference or values
            // equal by equals, so two null values match. The type argument is not compared.
            return timestampMillis == t.timestampMillis
                    && ((value == t.value) || (value != null && value.equals(t.value)));
        } else {
            return false;
        }
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public T getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Folds the 64-bit timestamp into an int by XOR of its two halves, then mixes in the
        // value's hash with 31: timestamp 5 and a null value give 31 + 5 = 36, then 31 * 36 =
        // 1116.
        hash = 31 * hash + (int)(timestampMillis ^ (timestampMillis >>> 32));
        hash = 31 * hash + (value != null ? value.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return String.format("Timestamped(timestampMillis = %d, value = %s)", timestampMillis, value);
    }
}
