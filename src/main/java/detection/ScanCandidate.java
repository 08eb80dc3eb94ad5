/*
 * Pairs a rank and a counters array with two p_2 values built from (startIndex, rightMaxEdge) and
 * (rightIndex, rightMaxEdge); equality and hash use the rank alone.
 */
package detection;

import u7.p_2;

public final class ScanCandidate {

  private final int rank;
  private final int[] counters;
  private final p_2[] result;

  public ScanCandidate(int rank, int[] counters, int startIndex, int rightIndex, int rightMaxEdge) {
    this.rank = rank;
    // Stored without copying, so later changes by the caller show through getPositions.
    this.counters = counters;
    float middleLeftEdge = startIndex;
    float middleRightEdge = rightIndex;
    float rightWhite = rightMaxEdge;
    this.result = new p_2[] {
      new p_2(middleLeftEdge, rightWhite),
      new p_2(middleRightEdge, rightWhite),
    };
  }

  public p_2[] getPoints() {
    return result;
  }

  public int[] getPositions() {
    return counters;
  }

  public int getRank() {
    return rank;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ScanCandidate)) {
      return false;
    }
    ScanCandidate that = (ScanCandidate) o;
    return rank == that.rank;
  }

  @Override
  public int hashCode() {
    return rank;
  }
}
