/*
 * Holds a value together with a time amount and its TimeUnit. Equality covers all three fields,
 * and the amount can be converted to another unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    final T item;
    final TimeUnit timeUnit;
    final long duration;

    public Timed(T item, long duration, TimeUnit unit) {
        this.item = item;
        this.duration = duration;
        // The unit must be non-null, which lets hashCode and time(TimeUnit) use it without checks;
        // ObjectHelper throws with the message "unit is null" otherwise.
        this.timeUnit = io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null");
    }

    public boolean equals(Object other) {
        if (!(other instanceof Timed)) {
            return false;
        } else {
            Timed<?> v = (Timed)other;
            return io.reactivex.internal.functions.ObjectHelper.equals(this.item, v.item) && this.duration == v.duration && io.reactivex.internal.functions.ObjectHelper.equals(this.timeUnit, v.timeUnit);
        }
    }

    public int hashCode() {
        T t = this.item;
        int h = t != null ? t.hashCode() : 0;
        h *= 31;
        long u = this.duration;
        // Folds the 64-bit duration into an int by XORing it with itself shifted right 31 bits;
        // for example, a duration of 5 contributes 5, because 5 >>> 31 is 0.
        h += (int)(u ^ u >>> 31);
        h *= 31;
        h += this.timeUnit.hashCode();
        return h;
    }

    public long time() {
        return this.duration;
    }

    public String toString() {
        return "Timed[time=" + this.duration + ", unit=" + this.timeUnit + ", value=" + this.item + "]";
    }

    public TimeUnit unit() {
        return this.timeUnit;
    }

    public T value() {
        return this.item;
    }

    public long time(TimeUnit unit) {
        // TimeUnit.convert truncates, so 2500 ms asked for in SECONDS gives 2.
        return unit.convert(this.duration, this.timeUnit);
    }
}
