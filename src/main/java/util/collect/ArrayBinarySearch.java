/*
 * Binary searches the first size elements of an ascending int or long array, with the same return
 * rule for both types, and provides shared empty arrays.
 */
package util.collect;

public abstract class ArrayBinarySearch {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] EMPTY_INTS = new int[0];


    // Returns the index of value, or -(insertion point) - 1 when it is absent.
    public static final int binarySearchInts(final int[] array, final int size, final int value) {
        int high = size - 1;

        int low = 0;
        while (low <= high) {
            // The shift binds after +, so this is (low + high) >>> 1; the unsigned shift keeps mid
            // correct even if the sum overflows.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // Example: {2, 5, 9} with size 3 and value 6 ends with low 2 and returns -3, and size 0
        // returns -1. With duplicates, any matching index may be returned.
        return -low - 1;
    }

    public static final int binarySearchLongs(final long[] array, final int size, final long value) {
        int high = size - 1;
        int low = 0;

       while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }

        return -low - 1;
    }
}
