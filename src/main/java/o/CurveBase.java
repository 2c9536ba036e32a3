/*
 * Collects float points with integer keys and fits a one-dimensional curve through them for
 * sampling. add() accepts points in any order. build() sorts them, drops repeated keys, scales the
 * keys to times and creates the spline. getValue() samples that spline, so build() must run first.
 * The key and value arrays are parallel, and only the first pointCount slots hold points.
 */
package o;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class CurveBase {
   private int[] keys = new int[10];

   private float[] values = new float[10];

   private int pointCount;

   public String label;

   public CurveFitter spline;

   @Override
   public String toString() {
      String str = this.label;
      // Values print with at most two decimals; a null label prints as the text null.
      NumberFormat numberFormat = new DecimalFormat("##.##");

      for (int i = 0; i < this.pointCount; i++) {
         str = str + "[" + this.keys[i] + " , " + numberFormat.format((double) this.values[i]) + "] ";
      }

      return str;
   }

   public final float getValue(float time) {
      // Throws NullPointerException when build() has not yet produced a spline.
      return (float) this.spline.getPosition((double) time);
   }

   public void add(int key, float value) {
      int[] oldKeys = this.keys;
      // Both arrays double together when full; for example, the 11th point grows them from 10 to
      // 20 slots.
      if (oldKeys.length < this.pointCount + 1) {
         this.keys = Arrays.copyOf(oldKeys, oldKeys.length << 1);
         float[] oldValues = this.values;
         this.values = Arrays.copyOf(oldValues, oldValues.length << 1);
      }

      this.keys[this.pointCount] = key;
      this.values[this.pointCount] = value;
      this.pointCount++;
   }

   // Sorts the points by key, skips repeated keys and fits the spline through the rest.
   public void build(int curveType) {
      int count = this.pointCount;
      // With no points, the existing spline is left unchanged.
      if (count != 0) {
         int[] keyArray = this.keys;
         float[] valueArray = this.values;
         // Iterative quicksort; the stack holds (high, low) index pairs.
         int[] stack = new int[keyArray.length + 10];
         stack[0] = count - 1;
         stack[1] = 0;
         int top = 2;

         while (top > 0) {
            int low = stack[top - 1];
            int highIndex = top - 2;
            int high = stack[highIndex];
            if (low < high) {
               // Lomuto partition: the last key is the pivot, and each key less than or equal to
               // it moves left, with its value swapped alongside so the pairs stay matched.
               int pivot = keyArray[high];
               int store = low;

               for (int j = low; j < high; j++) {
                  int key = keyArray[j];
                  if (key <= pivot) {
                     int tmpKey = keyArray[store];
                     keyArray[store] = key;
                     keyArray[j] = tmpKey;
                     float tmpValue = valueArray[store];
                     valueArray[store] = valueArray[j];
                     valueArray[j] = tmpValue;
                     store++;
                  }
               }

               int tmpKey = keyArray[store];
               keyArray[store] = keyArray[high];
               keyArray[high] = tmpKey;
               float tmpValue = valueArray[store];
               valueArray[store] = valueArray[high];
               valueArray[high] = tmpValue;
               // The current frame becomes the part below the pivot, and the part above is pushed
               // on top, so it is sorted next.
               stack[highIndex] = store - 1;
               stack[top - 1] = low;
               stack[top] = high;
               stack[top + 1] = store + 1;
               top += 2;
            } else {
               top = highIndex;
            }
         }

         // Counts runs of equal keys in sorted order. The sort is not stable, so the value kept
         // for a duplicate key need not be the first one added.
         int uniqueCount = 1;

         for (int i = 1; i < this.pointCount; i++) {
            if (this.keys[i - 1] != this.keys[i]) {
               uniqueCount++;
            }
         }

         double[] times = new double[uniqueCount];
         // Each point is a one-element row because the curve has one dimension.
         double[][] points = (double[][]) Array.newInstance(double.class, uniqueCount, 1);
         int index = 0;

         for (int i = 0; i < this.pointCount; i++) {
            if (i <= 0 || this.keys[i] != this.keys[i - 1]) {
               // Keys are scaled by 0.01, so key 50 becomes time 0.5.
               times[index] = (double) this.keys[i] * 0.01D;
               points[index][0] = (double) this.values[i];
               index++;
            }
         }

         this.spline = CurveFitter.create(curveType, times, points);
      }

   }
}
