/*
 * Receives GPS fixes through processPoint and passes each one to handlePoint. handlePoint closes
 * the current output file and opens a new one when the calendar day advances in daily mode, when a
 * log-on or time gap occurs in hourly mode, or when no file is open. Optional extra points are
 * merged in by tag time, and each can take the data of the nearer accepted fix around it.
 * configure must run first, since it sets the directory and split mode and marks the file closed;
 * finish flushes leftover points and closes. Subclasses write through writeText and the onFile
 * hooks.
 */
package unnamed;

public abstract class TrackLogWriter implements TrackProcessor {
    /**
     * Null accepts every fix; a non-null array accepts a fix when any element accepts it, so an
     * empty array rejects all.
     */
    protected MessageFilter[] filters = null;
    private boolean dailySplit;
    /**
     * Copied into each new file through setBaseline; in daily mode a day change only splits when
     * this fix has a time.
     */
    private GpsFix baseline = GpsFix.create(0);
    private GpsFix startPoint;
    protected GpsFix mergedPoint;
    private GpsFix endPoint;
    protected boolean fileClosed;
    private FileLocation outputDir;
    protected String fileSuffix;
    /**
     * Zero means files are closed outright at a split or finish; any other value only finishes
     * them, leaving outputFile set.
     */
    protected int splitLevel;
    /**
     * configure sets splitLevel to this minus one, and openFile overwrites while the two still
     * agree that way.
     */
    protected int levelCount = 1;
    private OutputFile outputFile = null;
    protected final TimeConverter clock = new TimeConverter();
    /**
     * Packed date of the last split; 0 after reset, so the first dated fix counts as a new day.
     */
    protected int lastDayKey = 0;
    private int prevTime = 0;
    private int lastTime = 0;
    private double lastLat = 0.0d;
    private double lastLon = 0.0d;
    private int gapSeconds = 3600;
    protected int fileCount = 0;
    private boolean hourlySplit = false;
    protected boolean logEnabled = false;
    protected String startColor = "0000FF";
    protected String endColor = "0000FF";
    protected boolean forceWrite = false;
    private boolean calcDistance;
    private int splitDistance;
    private double distance;
    private int distCalcMode;
    private final IdentitySet fileList;
    /**
     * Static, so the one-entry identity cache behind checkFiltersCached is shared by every writer
     * instance.
     */
    private static GpsFix lastQueried = null;
    private static boolean lastResult = false;
    /**
     * Extra points ordered by tagTime; pointIndex is the next one still pending, or -1 when none
     * remain.
     */
    private GpsFix[] points;
    private GpsFix lastAccepted;
    private int timeShift;
    private int pointIndex;
    /**
     * Used as seconds: the largest gap between a point and the fix whose data it may take.
     */
    private int maxDistance;
    private boolean overwriteAll;
    private boolean logonPending;
    private boolean logOnTrack;
    /**
     * Protected so subclasses can read the log-on, gap and distance triggers that handlePoint
     * sets.
     */
    protected boolean splitDue;
    protected boolean sameColor;
    protected boolean writeHeader;
    protected boolean writeFooter;
    protected boolean writeAllowed;
    public int timeZoneOffset;
    private Settings properties;
    private FileLocation outputPath;

    public TrackLogWriter() {
        new PreferenceStore();
        this.calcDistance = false;
        this.splitDistance = 0;
        this.fileList = new IdentitySet();
        this.lastAccepted = null;
        this.timeShift = 0;
        this.pointIndex = -1;
        this.maxDistance = 300;
        this.overwriteAll = false;
        this.logonPending = false;
        this.logOnTrack = false;
        this.splitDue = false;
        this.sameColor = false;
        this.writeHeader = false;
        this.writeFooter = true;
        this.writeAllowed = true;
        this.timeZoneOffset = 0;
        this.properties = new Settings();
    }

    @Override // unnamed.TrackProcessor
    public void configure(FileLocation outputDir, String suffix, int splitMode) {
        this.splitLevel = this.levelCount - 1;
        this.fileSuffix = suffix;
        this.outputDir = outputDir;
        // Mode 1 sets only dailySplit and mode 2 only hourlySplit, leaving the other flag as it
        // was; any other value clears both.
        switch (splitMode) {
            case 1:
                this.dailySplit = true;
                break;
            case 2:
                this.hourlySplit = true;
                break;
            default:
                this.dailySplit = false;
                this.hourlySplit = false;
                break;
        }
        if (this.properties.contains("log-on-trk")) {
            this.logOnTrack = this.properties.getBoolean("log-on-trk");
        } else {
            this.logOnTrack = false;
        }
        if (this.properties.contains("split-d")) {
            this.splitDistance = this.properties.getInt("split-d");
        } else {
            this.splitDistance = 0;
        }
        if (this.properties.contains("dist-calc")) {
            this.distCalcMode = this.properties.getInt("dist-calc");
        } else {
            this.distCalcMode = 0;
        }
        // calcDistance is never cleared after construction, so a later configure without these
        // settings keeps computing distances.
        if (this.splitDistance != 0 || this.distCalcMode == 2) {
            this.calcDistance = true;
        }
        reset();
    }

    @Override // unnamed.TrackProcessor
    public final void setGapSeconds(int seconds) {
        this.gapSeconds = seconds;
    }

    @Override // unnamed.TrackProcessor
    public final void setStartPoint(GpsFix gpsFix) {
        // For distance modes 1 and 2, the caller's fix has its distance zeroed before the copy is
        // taken, so the caller sees the change too.
        boolean resetDistance = true;
        if (this.distCalcMode != 2 && this.distCalcMode != 1) {
            resetDistance = false;
        }
        if (resetDistance) {
            gpsFix.distance = 0.0d;
        }
        this.startPoint = gpsFix.copy();
        mergePoints();
    }

    private final void mergePoints() {
        // With one endpoint missing, the other is used as is; mergedPoint stays null only when
        // neither is set.
        if (this.startPoint == null || this.endPoint == null) {
            this.mergedPoint = this.endPoint;
            if (this.mergedPoint == null) {
                this.mergedPoint = this.startPoint;
                return;
            }
            return;
        }
        // With both endpoints known, no field value is carried over; the new fix only records
        // which fields both share.
        GpsFix start = this.startPoint;
        GpsFix end = this.endPoint;
        // Only the fields present in both points are marked as present
        GpsFix gpsFix = new GpsFix();
        if (start.hasTime() && end.hasTime()) {
            gpsFix.time = 1;
        }
        if (start.hasValidity() && end.hasValidity()) {
            gpsFix.validity = 0;
        }
        if (start.hasLatitude() && end.hasLatitude()) {
            gpsFix.latitude = 0.0d;
        }
        if (start.hasLongitude() && end.hasLongitude()) {
            gpsFix.longitude = 0.0d;
        }
        if (start.hasAltitude() && end.hasAltitude()) {
            gpsFix.altitude = 0.0f;
        }
        if (start.hasSpeed() && end.hasSpeed()) {
            gpsFix.speed = 0.0f;
        }
        if (start.hasHeading() && end.hasHeading()) {
            gpsFix.heading = 0.0f;
        }
        if (start.hasDgpsStation() && end.hasDgpsStation()) {
            gpsFix.dgpsStation = 0;
        }
        if (start.hasDgpsAge() && end.hasDgpsAge()) {
            gpsFix.dgpsAge = 0;
        }
        if (start.hasPdop() && end.hasPdop()) {
            gpsFix.pdop = 0;
        }
        if (start.hasHdop() && end.hasHdop()) {
            gpsFix.hdop = 0;
        }
        if (start.hasVdop() && end.hasVdop()) {
            gpsFix.vdop = 0;
        }
        if (start.hasSatelliteCount() && end.hasSatelliteCount()) {
            gpsFix.satelliteCount = 0;
        }
        if (start.hasSatelliteIds() && end.hasSatelliteIds()) {
            gpsFix.satelliteIds = new int[0];
        }
        if (start.hasSatelliteInUse() && end.hasSatelliteInUse()) {
            gpsFix.satelliteInUse = new boolean[0];
        }
        if (start.hasSatelliteElevations() && end.hasSatelliteElevations()) {
            gpsFix.satelliteElevations = new int[0];
        }
        if (start.hasSatelliteAzimuths() && end.hasSatelliteAzimuths()) {
            gpsFix.satelliteAzimuths = new int[0];
        }
        if (start.hasSatelliteSnrs() && end.hasSatelliteSnrs()) {
            gpsFix.satelliteSnrs = new int[0];
        }
        if (start.hasRecordReason() && end.hasRecordReason()) {
            gpsFix.recordReason = 7;
        }
        if (start.hasMilliseconds() && end.hasMilliseconds()) {
            gpsFix.milliseconds = 0;
        }
        if (start.hasDistance() && end.hasDistance()) {
            gpsFix.distance = 0.0d;
        }
        this.mergedPoint = gpsFix;
    }

    @Override // unnamed.TrackProcessor
    public final void setEndPoint(GpsFix gpsFix) {
        this.endPoint = gpsFix;
        mergePoints();
    }

    @Override // unnamed.TrackProcessor
    public void setBaseline(GpsFix gpsFix) {
        this.baseline = new GpsFix(gpsFix);
        mergePoints();
    }

    @Override // unnamed.TrackProcessor
    public final void setFilters(MessageFilter[] filters) {
        this.filters = filters;
    }

    @Override // unnamed.TrackProcessor
    public final void setForceWrite(boolean enabled) {
        this.forceWrite = enabled;
    }

    /**
     * Filters are tried from last to first, and the first acceptance wins.
     */
    protected boolean passesFilters(GpsFix gpsFix) {
        if (this.filters != null) {
            for (int index = this.filters.length - 1; index >= 0; index--) {
                if (this.filters[index].accepts(gpsFix)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Repeated calls with the same fix object return the stored result without running the filters
     * again; a different object, even an equal one, is checked anew.
     */
    public final boolean checkFiltersCached(GpsFix gpsFix) {
        if (gpsFix == lastQueried) {
            return lastResult;
        }
        lastQueried = gpsFix;
        lastResult = passesFilters(gpsFix);
        return lastResult;
    }

    @Override // unnamed.TrackProcessor
    public final void setPoints(GpsFix[] points) {
        this.points = points;
        updatePointIndex();
    }

    private void updatePointIndex() {
        if (this.points != null && this.points.length >= 1) {
            this.pointIndex = 0;
        } else {
            this.pointIndex = -1;
        }
    }

    @Override // unnamed.TrackProcessor
    public final GpsFix[] getPoints() {
        return this.points;
    }

    @Override // unnamed.TrackProcessor
    public final void setTimeShift(int seconds) {
        this.timeShift = seconds;
    }

    /**
     * Fixes are expected in time order. Each accepted fix closes an interval from the previous
     * accepted fix, and pending points inside it are filled and handled before the fix itself.
     */
    @Override // unnamed.TrackProcessor
    public void processPoint(GpsFix gpsFix) {
        // A log-on marker is not handled as a fix; it only arms the log-on split, which the next
        // handled fix applies when log-on-trk is enabled.
        if (gpsFix.hasMessage() && gpsFix.message.equals("logon")) {
            this.logonPending = true;
            return;
        }
        if (gpsFix.hasTime()) {
            gpsFix.time += this.timeZoneOffset;
        }
        // Matching needs pending points and an accepted, timed fix; the baseline is saved because
        // handling points can replace it.
        if (this.pointIndex >= 0 && checkFiltersCached(gpsFix) && gpsFix.hasTime()) {
            GpsFix savedBaseline = this.baseline;
            // The first accepted fix only becomes lastAccepted, so pending points wait for a
            // second one.
            if (this.lastAccepted != null) {
                boolean more;
                // Give each pending point the data of the nearest fix around its time
                do {
                    more = false;
                    GpsFix point = this.points[this.pointIndex];
                    boolean advance = false;
                    // The offset in these differences cancels the one already added to both fix
                    // times: last raw 100, current raw 160 and point 130 give sinceLast 30 and
                    // untilCurrent -30.
                    int pointTime = point.tagTime + this.timeShift;
                    int sinceLast = (pointTime - this.lastAccepted.time) + this.timeZoneOffset;
                    int untilCurrent = (pointTime - gpsFix.time) + this.timeZoneOffset;
                    if (sinceLast >= 0 && untilCurrent < 0) {
                        GpsFix nearest;
                        int nearestTime;
                        int gap;
                        // Ties go to the current fix: with 30 < 30 false, gap is 30 and the
                        // current fix is used; a point at 120 gives 20 < 40 and takes the last
                        // fix.
                        if (sinceLast < (-untilCurrent)) {
                            nearest = this.lastAccepted;
                            nearestTime = this.lastAccepted.time - this.timeZoneOffset;
                            gap = sinceLast;
                        } else {
                            nearest = gpsFix;
                            gap = -untilCurrent;
                            nearestTime = gpsFix.time - this.timeZoneOffset;
                        }
                        // A point that already has a position keeps it unless overwriteAll is set;
                        // a gap beyond maxDistance leaves the point unchanged, but it is still
                        // advanced past.
                        if (gap <= this.maxDistance && (this.overwriteAll || !point.hasPosition())) {
                            point.time = nearest.time;
                            point.validity = nearest.validity;
                            point.latitude = nearest.latitude;
                            point.longitude = nearest.longitude;
                            point.altitude = nearest.altitude;
                            point.speed = nearest.speed;
                            point.heading = nearest.heading;
                            point.dgpsStation = nearest.dgpsStation;
                            point.dgpsAge = nearest.dgpsAge;
                            point.pdop = nearest.pdop;
                            point.hdop = nearest.hdop;
                            point.vdop = nearest.vdop;
                            point.satelliteCount = nearest.satelliteCount;
                            // Satellite arrays are rebuilt with the length of satelliteIds and
                            // filled element by element; the other per-satellite arrays are only
                            // rebuilt when the nearest fix has them.
                            if (nearest.satelliteIds != null) {
                                int length = nearest.satelliteIds.length;
                                point.satelliteIds = new int[length];
                                point.satelliteInUse = new boolean[length];
                                if (nearest.satelliteElevations != null) {
                                    point.satelliteElevations = new int[length];
                                }
                                if (nearest.satelliteAzimuths != null) {
                                    point.satelliteAzimuths = new int[length];
                                }
                                if (nearest.satelliteSnrs != null) {
                                    point.satelliteSnrs = new int[length];
                                }
                                for (int sat = length - 1; sat >= 0; sat--) {
                                    point.satelliteIds[sat] = nearest.satelliteIds[sat];
                                    point.satelliteInUse[sat] = nearest.satelliteInUse[sat];
                                    if (nearest.satelliteElevations != null) {
                                        point.satelliteElevations[sat] = nearest.satelliteElevations[sat];
                                    }
                                    if (nearest.satelliteAzimuths != null) {
                                        point.satelliteAzimuths[sat] = nearest.satelliteAzimuths[sat];
                                    }
                                    if (nearest.satelliteSnrs != null) {
                                        point.satelliteSnrs[sat] = nearest.satelliteSnrs[sat];
                                    }
                                }
                            }
                            point.milliseconds = nearest.milliseconds;
                            point.distance = nearest.distance;
                            point.recordNumber = nearest.recordNumber;
                            point.tagData = nearest.tagData;
                            point.format = nearest.format;
                            point.sourceId = nearest.sourceId;
                            // Replaces the time copied above with the raw time, with the offset
                            // removed.
                            point.time = nearestTime;
                        }
                        advance = true;
                    } else if (sinceLast < (-this.maxDistance)) {
                        advance = true;
                    }
                    if (advance) {
                        // Only points with latitude and longitude are handled, and each first
                        // becomes the baseline when it differs from the current one.
                        if (point.hasLatitude() && point.hasLongitude()) {
                            if (!this.baseline.matches(point)) {
                                setBaseline(point);
                            }
                            point.time -= this.timeZoneOffset;
                            if (point.hasTime()) {
                                point.time += this.timeZoneOffset;
                            }
                            handlePoint(point);
                        }
                        advancePointIndex();
                        more = this.pointIndex != -1;
                    }
                } while (more);
            }
            // Restores the baseline from before the points, unless it is the same object or
            // matches.
            if (savedBaseline != this.baseline && !this.baseline.matches(savedBaseline)) {
                setBaseline(savedBaseline);
            }
        }
        // Every fix is handled, even one the filters reject; only accepted fixes become
        // lastAccepted and clear the log-on flag.
        handlePoint(gpsFix);
        if (checkFiltersCached(gpsFix)) {
            this.lastAccepted = gpsFix;
            this.logonPending = false;
        }
    }

    private void advancePointIndex() {
        if (this.pointIndex < this.points.length - 1) {
            this.pointIndex++;
        } else {
            this.pointIndex = -1;
        }
    }

    /**
     * Split triggers are a later calendar day in daily mode, any fix while no file is open, or a
     * log-on or time gap in hourly mode; each also needs the fix to pass the filters. Then the
     * distance is computed, and the reference position and time are updated from accepted fixes
     * only.
     */
    public void handlePoint(GpsFix gpsFix) {
        boolean newDay = false;
        int dayKey = 0;
        this.prevTime = this.lastTime;
        // Recomputed from the log-on flag on each call, discarding any distance trigger left by
        // the previous call.
        this.splitDue = this.logonPending && this.logOnTrack;
        boolean wasClosed = this.fileClosed;
        if (gpsFix.hasTime()) {
            this.clock.setTimeOfDay(gpsFix.time);
            if (this.dailySplit || this.hourlySplit) {
                // Packed date used to detect a change of day
                dayKey = (this.clock.time.year << 14) + (this.clock.time.month << 7) + this.clock.time.day;
                // The year is shifted by 14 bits and the month by 7, so month 3, day 5 adds 389 to
                // year times 16384; only a larger key counts, so going back in time never splits.
                newDay = dayKey > this.lastDayKey;
            }
            if (this.gapSeconds != 0) {
                // With the default of 3600, a fix more than an hour after the previous accepted
                // fix marks a split.
                this.splitDue |= gpsFix.time > this.prevTime + this.gapSeconds;
            }
        }
        // In daily mode the gap and log-on triggers open no file here.
        if (((this.dailySplit && newDay && this.baseline.hasTime()) || this.fileClosed || (this.hourlySplit && this.splitDue)) && checkFiltersCached(gpsFix)) {
            boolean openNew = true;
            String dateTag = "";
            this.splitDue = false;
            this.lastDayKey = dayKey;
            if (gpsFix.hasTime()) {
                // Year Y, month 3, day 5 gives tag -Y0305, with _0704 appended for 07:04 in hourly
                // mode. A fix without a time opens a file with an empty tag.
                if (gpsFix.time < 86400 || this.clock.time.year > 2000) {
                    dateTag = dateTag + "-" + this.clock.time.year + (this.clock.time.month < 10 ? "0" : "") + this.clock.time.month + (this.clock.time.day < 10 ? "0" : "") + this.clock.time.day;
                    if (this.hourlySplit) {
                        dateTag = dateTag + "_" + (this.clock.time.hour < 10 ? "0" : "") + this.clock.time.hour + (this.clock.time.minute < 10 ? "0" : "") + this.clock.time.minute;
                    }
                } else {
                    // Any other timed fix opens no file and leaves the writer closed, so the next
                    // accepted fix tries again.
                    openNew = false;
                }
            }
            // An open file is closed or finished first, also when no name tag was built.
            if (!this.fileClosed && this.splitLevel == 0) {
                closeFile();
            } else if (!this.fileClosed) {
                finishFile();
            }
            this.fileClosed = !openNew;
            if (openNew) {
                // True while levelCount and splitLevel still match as configure left them; then
                // any existing file is replaced and onFileOpened gets the tag.
                boolean overwrite = (this.levelCount - 1) == this.splitLevel;
                // openFile returns 0 on success; the count, the hooks and the baseline refresh run
                // only then, and hook exceptions are logged rather than thrown.
                if (openFile(gpsFix.time, dateTag, overwrite) == 0) {
                    this.fileCount++;
                    try {
                        if (overwrite) {
                            onFileOpened("GPS" + dateTag);
                        }
                        setBaseline(this.baseline);
                        onFileWritten();
                    } catch (Exception e) {
                        ErrorLog.log("Initial header or append", e);
                    }
                }
            }
        }
        boolean storeDistance = false;
        // Mode 2 always overwrites the fix distance, mode 1 fills it only when missing, and mode 0
        // stores nothing.
        if (this.distCalcMode != 0 && (this.distCalcMode == 2 || (!gpsFix.hasDistance() && this.distCalcMode == 1))) {
            storeDistance = true;
        }
        // Needs a file open on entry, so the first fix after reset, with lastLat and lastLon still
        // 0, gets no distance.
        if ((this.calcDistance || storeDistance) && checkFiltersCached(gpsFix) && gpsFix.hasPosition() && !wasClosed) {
            this.distance = MathUtil.distance(gpsFix.latitude, gpsFix.longitude, this.lastLat, this.lastLon);
            if (this.splitDistance != 0) {
                this.splitDue |= this.splitDistance <= this.distance;
            }
            if (storeDistance) {
                gpsFix.distance = this.distance;
            }
        }
        if (checkFiltersCached(gpsFix)) {
            if (gpsFix.hasPosition()) {
                this.lastLat = gpsFix.latitude;
                this.lastLon = gpsFix.longitude;
            }
            if (gpsFix.hasTime()) {
                this.lastTime = gpsFix.time;
            }
        }
    }

    @Override // unnamed.TrackProcessor
    public void closeFile() {
        if (this.outputFile != null) {
            try {
                this.outputFile.close();
            } catch (Exception e) {
                ErrorLog.log("finaliseFile", e);
            }
            this.outputFile = null;
        }
    }

    /**
     * Pending points are handled in order without time matching; then the file is closed or
     * finished and the state reset, which rewinds pointIndex so the same points would be handled
     * again. Always returns false.
     */
    @Override // unnamed.TrackProcessor
    public boolean finish() {
        while (this.pointIndex >= 0) {
            GpsFix gpsFix = this.points[this.pointIndex];
            if (gpsFix.hasLatitude() && gpsFix.hasLongitude()) {
                if (!this.baseline.matches(gpsFix)) {
                    setBaseline(gpsFix);
                }
                handlePoint(gpsFix);
            }
            advancePointIndex();
        }
        if (this.splitLevel == 0) {
            closeFile();
        } else if (isFileOpen()) {
            finishFile();
        }
        reset();
        return false;
    }

    /**
     * Clears day, time and position tracking and lastAccepted, and marks the file closed; filters,
     * settings and points are kept.
     */
    private final void reset() {
        this.lastDayKey = 0;
        this.prevTime = 0;
        this.lastTime = 0;
        this.lastLat = 0.0d;
        this.lastLon = 0.0d;
        this.fileClosed = true;
        updatePointIndex();
        this.lastAccepted = null;
    }

    /**
     * Empty hooks: onFileOpened gets "GPS" plus the tag of an overwritten file, onFileWritten runs
     * after each successful open, and onFileFinishing runs before finishFile closes.
     */
    protected void onFileOpened(String str) {
    }

    protected void onFileWritten() {
    }

    protected void onFileFinishing() {
    }

    /**
     * Returns 0 when the file opened and its location was added to fileList, or -1 with outputFile
     * null; deletion and creation errors are logged, not thrown.
     */
    protected int openFile(int time, String dateTag, boolean overwrite) {
        this.outputPath = null;
        String path = this.outputDir.path;
        // A leading '-' is dropped when the directory part is empty or ends with a separator
        FileLocation fileLocation = ((path.length() != 0 && path.charAt(path.length() - 1) != '/' && path.charAt(path.length() - 1) != '\\') || dateTag.length() == 0 || dateTag.charAt(0) != '-') ? this.outputDir.withPath(path + dateTag + this.fileSuffix) : this.outputDir.withPath(path + dateTag.substring(1) + this.fileSuffix);
        int result = 0;
        try {
            // In overwrite mode an existing file is deleted first, and the open mode below differs
            // between the two cases.
            if (overwrite) {
                OutputFile existing = new OutputFile(fileLocation, 0);
                if (existing.exists()) {
                    existing.delete();
                }
            }
        } catch (Exception e) {
            ErrorLog.log("File deletion", e);
        }
        try {
            this.outputFile = new OutputFile(fileLocation, overwrite ? 4 : 2);
        } catch (Exception e2) {
            ErrorLog.log("File creation", e2);
        }
        if (this.outputFile != null && this.outputFile.isOpen()) {
            this.outputPath = fileLocation;
            this.fileList.add(this.outputPath);
        } else {
            new StringBuffer().append(fileLocation).append("|").append(this.outputFile != null ? this.outputFile.getError() : "").toString();
            result = -1;
            this.outputFile = null;
        }
        return result;
    }

    /**
     * Unlike closeFile, this leaves outputFile set, so isFileOpen still reports true afterwards.
     */
    protected void finishFile() {
        onFileFinishing();
        try {
            if (this.outputFile != null) {
                this.outputFile.close();
            }
        } catch (Exception e) {
            ErrorLog.log("closeFile", e);
        }
    }

    protected final boolean isFileOpen() {
        return this.outputFile != null;
    }

    /**
     * Encodes with the platform default charset; with no file it logs instead of writing, and
     * write errors are logged.
     */
    protected final void writeText(String str) {
        try {
            if (this.outputFile != null) {
                byte[] bytes = str.getBytes();
                this.outputFile.writeBytes(bytes, 0, bytes.length);
            } else {
                ErrorLog.log("Writing to closed file", null);
            }
        } catch (Exception e) {
            ErrorLog.log("writeTxt", e);
        }
    }

    @Override // unnamed.TrackProcessor
    public boolean isReady() {
        return false;
    }

    @Override // unnamed.TrackProcessor
    public final void setStartColor(String str) {
        this.startColor = str;
        updateSameColor();
    }

    @Override // unnamed.TrackProcessor
    public final void setEndColor(String str) {
        this.endColor = str;
        updateSameColor();
    }

    private void updateSameColor() {
        this.sameColor = this.endColor.equalsIgnoreCase(this.startColor);
    }

    /**
     * Counts the locations recorded by openFile, falling back to the number of successful opens
     * when none were recorded.
     */
    @Override // unnamed.TrackProcessor
    public final int getFileCount() {
        int count = this.fileList.factory.table.size();
        if (count == 0) {
            count = this.fileCount;
        }
        return count;
    }

    @Override // unnamed.TrackProcessor
    public final void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    @Override // unnamed.TrackProcessor
    public final void setWriteHeader(boolean enabled) {
        this.writeHeader = enabled;
    }

    @Override // unnamed.TrackProcessor
    public final void setWriteFooter(boolean enabled) {
        this.writeFooter = enabled;
    }

    @Override // unnamed.TrackProcessor
    public final void setWriteAllowed(boolean enabled) {
        this.writeAllowed = enabled;
    }

    @Override // unnamed.TrackProcessor
    public final void setTimeZoneOffset(int offset) {
        this.timeZoneOffset = offset;
    }

    @Override // unnamed.TrackProcessor
    public final void setMaxDistance(int value) {
        this.maxDistance = value;
    }

    @Override // unnamed.TrackProcessor
    public final void setOverwriteAll(boolean enabled) {
        this.overwriteAll = enabled;
    }

    @Override // unnamed.TrackProcessor
    public final Settings getProperties() {
        return this.properties;
    }
}
