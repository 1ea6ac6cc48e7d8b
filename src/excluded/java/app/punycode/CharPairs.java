/*
 * Packs two adjacent characters into one int, the first shifted seven bits left.
 */
package app.punycode;

import tables.CharTable;

public abstract class CharPairs {
    public static final CharTable table = new CharTable(26);

    public static final int value(int i, String str) {
        return (str.charAt(i) << 7) + str.charAt(i + 1);
    }
}
