/*
 * Groups attribute ids into five static int arrays, each paired with index constants that give the
 * position of every entry in its array. The arrays are filled once in the static initializer, and
 * a named index such as pairedAttrs_5 reads the sixth id of pairedAttrs. Each array lists its ids
 * in ascending numeric order.
 */
package app;

public final class StyleableAttributes {

    public static final class styleable {
        /**
         * Index constants restart at zero for each array, so mixedAttrs_2 and appAttrs_2 share the
         * value 2 but refer to different arrays.
         */
        public static final int mixedAttrs_0 = 0;
        public static final int mixedAttrs_1 = 1;
        public static final int mixedAttrs_2 = 2;
        public static final int mixedAttrs_3 = 3;
        public static final int mixedAttrs_4 = 4;
        public static final int appAttrs_0 = 0;
        public static final int appAttrs_1 = 1;
        public static final int appAttrs_2 = 2;
        public static final int appAttrs_3 = 3;
        public static final int appAttrs_4 = 4;
        public static final int appAttrs_5 = 5;
        public static final int appAttrs_6 = 6;
        public static final int pairedAttrs_0 = 0;
        public static final int pairedAttrs_1 = 1;
        public static final int pairedAttrs_2 = 2;
        public static final int pairedAttrs_3 = 3;
        public static final int pairedAttrs_4 = 4;
        public static final int pairedAttrs_5 = 5;
        public static final int pairedAttrs_6 = 6;
        public static final int pairedAttrs_7 = 7;
        public static final int pairedAttrs_8 = 8;
        public static final int pairedAttrs_9 = 9;
        public static final int frameworkAttrs_0 = 0;
        public static final int frameworkAttrs_1 = 1;
        public static final int frameworkAttrs_2 = 2;
        public static final int frameworkAttrs_3 = 3;
        public static final int frameworkAttrs_4 = 4;
        public static final int frameworkAttrs_5 = 5;
        public static final int frameworkAttrs_6 = 6;
        public static final int frameworkAttrs_7 = 7;
        public static final int frameworkAttrs_8 = 8;
        public static final int frameworkAttrs_9 = 9;
        public static final int frameworkAttrs_10 = 10;
        public static final int frameworkAttrs_11 = 11;
        public static final int smallFrameworkAttrs_0 = 0;
        public static final int smallFrameworkAttrs_1 = 1;
        /**
         * These references are final but the array elements can still be written; the index
         * constants stay correct only while every array keeps its current order and length, so
         * inserting an id shifts every later constant.
         */
        public static final int[] mixedAttrs;
        public static final int[] appAttrs;
        public static final int[] pairedAttrs;
        public static final int[] frameworkAttrs;
        public static final int[] smallFrameworkAttrs;

        static {
            mixedAttrs = new int[]{16843173, 16843551, 16844359, 2130968620, 2130969093};
            appAttrs = new int[]{2130968999, 2130969000, 2130969001, 2130969002, 2130969003,
                    2130969004, 2130969005};
            pairedAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968997,
                    2130969006, 2130969007, 2130969008, 2130969593};
            frameworkAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            // This two-entry array repeats the first id of mixedAttrs, so one id belongs to more
            // than one group.
            smallFrameworkAttrs = new int[]{16843173, 16844052};
        }
    }
}
