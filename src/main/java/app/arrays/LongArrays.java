/*
 * Binary search over a long array sorted in ascending order.
 */
package app.arrays;

public final class LongArrays {
   private LongArrays() {
   }

   /**
    * Index of the first element of the sorted array greater than value (greater or equal when
    * inclusive), or array.length when there is none.
    */
   public static int searchCeil(long[] array, long value, boolean inclusive) {
      int low = 0;
      int high = array.length;
      while (low < high) {
         // Shifting with >>> keeps the midpoint correct even if low + high overflows int.
         int middle = (low + high) >>> 1;
         // Example: [1, 3, 3, 5] with value 3 gives 1 when inclusive and 3 when not; value 6 gives
         // 4.
         if (array[middle] > value || (inclusive && array[middle] == value)) {
            high = middle;
         } else {
            low = middle + 1;
         }
      }
      return low;
   }
}
