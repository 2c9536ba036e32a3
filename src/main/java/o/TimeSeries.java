/*
 * Keeps sample positions sorted, with a period stored at the matching index, together with a cycle
 * of 2π, a curve fitter, a values array and a ready flag. addPoint inserts in position order and
 * clears ready.
 */
package o;

import java.util.Arrays;

public final class TimeSeries {
  double cycle;
  int size;
  CurveFitter curve;
  double[] values;
  float[] periods;
  double[] positions;
  boolean ready;
  String label;

  public TimeSeries() {
    this.periods = new float[0];
    this.positions = new double[0];
    this.cycle = 2.0d * Math.PI;
    this.ready = false;
  }

  public final String toString() {
    return "pos =" + Arrays.toString(this.positions) + " period=" + Arrays.toString(this.periods);
  }

  /** Inserts a point, keeping the positions sorted. */
  public final void addPoint(double position, float period) {
    int newLength = this.periods.length + 1;
    // binarySearch returns -(insertion point) - 1 when the position is absent. For positions {0.1,
    // 0.5}, adding 0.3 gives -2, which maps to slot 1. An equal position yields its own index, and
    // the new point goes before it.
    int index = Arrays.binarySearch(this.positions, position);
    if (index < 0) {
      index = -index - 1;
    }

    this.positions = Arrays.copyOf(this.positions, newLength);
    this.periods = Arrays.copyOf(this.periods, newLength);
    this.values = new double[newLength];
    // copyOf has already grown both arrays by one, so this shifts the tail right one slot. values
    // is reallocated at the new length without its old contents.
    System.arraycopy(this.positions, index, this.positions, index + 1, newLength - index - 1);
    System.arraycopy(this.periods, index, this.periods, index + 1, newLength - index - 1);
    this.positions[index] = position;
    this.periods[index] = period;
    this.ready = false;
  }
}
