/*
 * Holds reusable arrays for subclasses and static checks over counts arrays. The constructor
 * allocates each array once and the getters return those same arrays, so subclasses share and
 * overwrite them between calls. The static helpers screen counts by ratio and spread, move one
 * unit at the entry with the extreme score, and match counts against pattern rows via k_2.e.
 */
package detection;

import k8.k_2;

import com.google.zxing.NotFoundException;

public abstract class PatternTracker extends k_2 {

  private final int[] lastCounts;
  protected final int[] getCounts() {
    return counts;
  }

  protected final int[] getLastCounts() {
    return lastCounts;
  }

  protected final int[] getHalfScores() {
    return halfScores;
  }

  protected final float[] getScores() {
    return scores;
  }

  protected final int[] getHalfCounts() {
    return halfCounts;
  }

  protected final float[] getWeights() {
    return weights;
  }

  private final int[] counts;
  private final float[] weights;
  private final float[] scores;
  private final int[] halfCounts;
  private final int[] halfScores;

  protected PatternTracker() {
    this.lastCounts = new int[4];
    this.counts = new int[8];
    this.weights = new float[4];
    this.scores = new float[4];
    // Must come after the counts assignment because it reads counts.length; both half arrays get 8
    // / 2 = 4 slots.
    this.halfCounts = new int[counts.length / 2];
    this.halfScores = new int[counts.length / 2];
  }

  protected static boolean isPatternLike(int[] counts) {
    int numOneSidedBars = counts[0] + counts[1];
    float ratio = (float) numOneSidedBars / (numOneSidedBars + counts[2] + counts[3]);
    // Needs at least four entries. All-zero counts give 0/0 = NaN, which fails both bounds;
    // {4,4,1,1} gives 8/10 = 0.8 and passes.
    if (!(ratio >= 0.7916667f && ratio <= 0.892857143f)) {
      return false;
    }
    int min = Integer.MAX_VALUE;
    int max = Integer.MIN_VALUE;
    for (int barCount : counts) {
      if (barCount > max) {
        max = barCount;
      }
      if (barCount < min) {
        min = barCount;
      }
    }
    // With non-negative counts, any zero entry makes 10 * min zero and rejects here; {4,4,1,1} has
    // max 4 < 10 and is accepted.
    if (max >= 10 * min) {
      return false;
    }
    return true;
  }

  protected static void decrementLowest(int[] counts, float[] scores) {
    int arrayLength = counts.length;
    int lowestScoreIndex = 0;
    float lowestScore = scores[0];
    // A strict comparison keeps the earliest index on ties; scores must be at least as long as
    // counts, and both need one element.
    for (int i = 1; i < arrayLength; i++) {
      float score = scores[i];
      if (score < lowestScore) {
        lowestScore = score;
        lowestScoreIndex = i;
      }
    }
    counts[lowestScoreIndex]--;
  }

  protected static void incrementHighest(int[] counts, float[] scores) {
    int arrayLength = counts.length;
    int highestScoreIndex = 0;
    float highestScore = scores[0];
    // The same earliest-index tie rule as decrementLowest applies here.
    for (int i = 1; i < arrayLength; i++) {
      float score = scores[i];
      if (score > highestScore) {
        highestScore = score;
        highestScoreIndex = i;
      }
    }
    counts[highestScoreIndex]++;
  }

  // Returns the first pattern whose variance from the counts is below the threshold.
  protected static int findBestIndex(int[] counts, int[][] patterns)
      throws NotFoundException {
    // Rows are tried in array order, so an earlier row wins when several pass; if none passes,
    // NotFoundException is thrown.
    for (int i = 0; i < patterns.length; i++) {
      if (k_2.e(counts, patterns[i], 0.45f) < 0.2f) {
        return i;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }
}
