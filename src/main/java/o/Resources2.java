/*
 * Holds an array of eight attribute ids and constants naming positions 0 to 7 in it.
 */
package o;

public final class Resources2 {
    public static final class Indexes {
        public static final int INDEX_6 = 6;
        public static final int INDEX_5 = 5;
        public static final int INDEX_3 = 3;
        public static final int INDEX_7 = 7;
        public static final int INDEX_4 = 4;
        public static final int INDEX_0 = 0;
        public static final int INDEX_1 = 1;
        public static final int INDEX_2 = 2;
        /**
         * Each INDEX_n constant equals its position in this array, so INDEX_3 selects the fourth
         * entry.
         */
        public static final int[] ATTRS = new int[]{2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802};
    }
}
