package unnamed;

/**
 * Filters fix messages on a range of different criteria. A limit of zero or less is disabled.
 */
public final class RangeFilter extends MessageFilter {
  /** Height limits. */
  public float minHeight = -1.0f, maxHeight = -1.0f;

  /** Upper limit on the count. */
  public int maxCount = -1;

  /** Upper limit on the depth. */
  public int maxDepth = -1;

  /** Upper limit on the level. */
  public int maxLevel = -1;

  /** Distance limits. */
  public double minDistance = -1.0, maxDistance = -1.0;

  /** Minimum value. */
  public int minValue = -1;

  /** First entity index. */
  public int minIndex = -1;

  /** Last entity index. */
  public int maxIndex = -1;

  /**
   * Checks whether all the items in a fix pass this filter's thresholds.
   * 
   * @param fix The fix to be tested.
   * @return True if all of the fix's data items pass all of the relevant thresholds. False
   *         otherwise.
   */
  public final boolean accepts(GpsFix fix) {
    // Each limit of zero or less disables its check, and a field the fix lacks always passes.
    // Count, depth and level are upper bounds only.
    if (super.accepts(fix)
        && (!fix.hasIndex() || ((minIndex <= 0 || fix.index >= minIndex)
            && (maxIndex <= 0 || fix.index <= maxIndex)))
        && (!fix.hasAltitude() || ((minHeight <= 0.0f || fix.altitude >= minHeight)
            && (maxHeight <= 0.0f || fix.altitude <= maxHeight)))
        && (!fix.hasDistance() || ((minDistance <= 0.0 || fix.distance >= minDistance)
            && (maxDistance <= 0.0 || fix.distance <= maxDistance)))
        && (!fix.hasCount() || (maxCount <= 0 || fix.count <= maxCount))
        && (!fix.hasDepth() || (maxDepth <= 0 || fix.depth <= maxDepth))
        && (!fix.hasLevel() || (maxLevel <= 0 || fix.level <= maxLevel))
        && (!fix.hasValue() || (minValue <= 0 || (fix.valueBits >> 8 & 0xff) >= minValue)))
      return true;
    else
      return false;
  }
}
