/*
 * Holds call arguments in one of two shapes: a free string array, or a primary/secondary pair with
 * three flags. The constructors fill only one shape, so the other keeps Java defaults (null or
 * false).
 */
package unnamed;

public class ArgumentSet {
    public String primary;
    public String secondary;
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public String[] values;

    public ArgumentSet(String... values) {
        this.values = values;
    }

    /**
     * A call with exactly two strings resolves here rather than to the varargs constructor, since
     * Java prefers the fixed-arity overload, so values stays null.
     */
    public ArgumentSet(String primary, String secondary) {
        this(primary, secondary, false, false, false);
    }

    public ArgumentSet(String primary, String secondary, boolean flagOne, boolean flagTwo) {
        // flagThree defaults to false, as do all flags in the two-string form.
        this(primary, secondary, flagOne, flagTwo, false);
    }

    public ArgumentSet(String primary, String secondary, boolean flagOne,
                       boolean flagTwo, boolean flagThree) {
        this.primary = primary;
        this.secondary = secondary;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }
}
