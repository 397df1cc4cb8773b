package unnamed;

/**
 * Turns a track's fixes into output files.
 */
public interface TrackProcessor {
  void configure(FileLocation outputDir, String suffix, int splitMode);

  void setGapSeconds(int seconds);

  void setStartPoint(GpsFix fix);

  void setEndPoint(GpsFix fix);

  void setBaseline(GpsFix fix);

  void setFilters(MessageFilter[] filters);

  void setForceWrite(boolean enabled);

  void setPoints(GpsFix[] points);

  GpsFix[] getPoints();

  void setTimeShift(int seconds);

  /**
   * Takes one fix at a time. When finish returns true, the fixes are given again for another pass.
   */
  void processPoint(GpsFix fix);

  void closeFile();

  /**
   * @return True when the fixes must be given again for one more pass.
   */
  boolean finish();

  boolean isReady();

  void setStartColor(String color);

  void setEndColor(String color);

  int getFileCount();

  void setLogEnabled(boolean enabled);

  void setWriteHeader(boolean enabled);

  void setWriteFooter(boolean enabled);

  void setWriteAllowed(boolean enabled);

  void setTimeZoneOffset(int offset);

  void setMaxDistance(int value);

  void setOverwriteAll(boolean enabled);

  /**
   * The writer's own properties, kept apart from the shared PreferenceStore.
   */
  Settings getProperties();
}
