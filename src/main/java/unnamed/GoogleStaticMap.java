/*
 * Turns GPS fixes into Google Static Maps URLs, one per stretch of track, and writes them one per
 * line when the file closes. It runs as a TrackLogWriter over several passes: configure starts in
 * icon mode on filter layer 1, and each finish that still has splitLevel left switches to path
 * mode on layer 0 and returns true to ask for another pass. In path mode, accepted fixes collect
 * into pathPoints while bounds widen, and mergePoints encodes them into a URL whenever a stretch
 * ends. In icon mode, fixes collect as icon positions and their icon URLs are cached by key.
 */
package unnamed;

import waba.sys.Convert;

final public class GoogleStaticMap extends TrackLogWriter
{
    /**
     * URL lines gathered for the current file; closeFile writes them and empties the list.
     */
    private ElementList urls;
    
    private final StringBuffer urlBuffer;
    private boolean iconMode;
    private boolean pathOpen;
    private int activeLayer;
    /**
     * Points of the stretch being built; mergePoints consumes and clears them.
     */
    private final PointList pathPoints;
    private final PointList icons;
    private int urlCount;
    private double minLatitude;
    private double maxLatitude;
    private double minLongitude;
    private double maxLongitude;
    private int width;
    private int height;
    /**
     * Maps an icon key to its icon URL, so each key is looked up once it has resolved.
     */
    private final ObjectMap iconCache;
    
    public final void configure(final FileLocation fileLocation, final String s, final int n) {
        super.configure(fileLocation, s, n);
        // Every configured run starts with the icon pass.
        this.activeLayer = 1;
        this.iconMode = true;
        this.pathPoints.clear();
    }
    
    public final boolean finish() {
        super.finish();
        // Returns true while passes remain; each one lowers splitLevel, resets lastDayKey and
        // moves to path mode on layer 0.
        if (this.splitLevel > 0) {
            --this.splitLevel;
            this.lastDayKey = 0;
            this.iconMode = false;
            this.activeLayer = 0;
            return true;
        }
        return false;
    }
    
    protected final void onFileOpened(String str) {
    }
    
    protected final void onFileWritten() {
        if (!this.iconMode) {
            // pathOpen makes the next accepted fix flush and begin a fresh stretch.
            this.pathOpen = true;
            // Bounds start inverted so the first point sets both min and max.
            this.minLatitude = 90.0;
            this.maxLatitude = -90.0;
            this.minLongitude = 180.0;
            this.maxLongitude = -180.0;
        }
    }
    
    private void mergePoints() {
        // encodePoints returns a map, and only its "encodedPoints" entry is used.
        String polyline = (String) new StringUtil().encodePoints(this.pathPoints).get("encodedPoints");
        // A '|' inside the polyline is escaped as %7C, since '|' separates the path's own
        // parameters in the URL.
        polyline = StringUtil.replace(polyline, "|", "%7C");
        // Each pair of backslashes is collapsed to one.
        polyline = StringUtil.replace(polyline, "\\\\", "\\");
        // A polyline shorter than two characters yields no URL, yet urlCount still increments and
        // the points are still cleared.
        if (polyline.length() >= 2) {
            this.urlBuffer.setLength(0);
            this.urlBuffer.append("http://maps.google.com/maps/api/staticmap?sensor=false&size=");
            this.urlBuffer.append(this.width);
            this.urlBuffer.append("x");
            this.urlBuffer.append(this.height);
            final String mapKey = this.getProperties().getString("googlemapkey");
            // The key parameter is added only when the googlemapkey property is present and
            // non-empty.
            this.urlBuffer.append((mapKey != null && mapKey.length() != 0) ? "&key=" + mapKey : "");
            this.urlBuffer.append("&path=weight:3");
            this.urlBuffer.append("|color:0x");
            this.urlBuffer.append(this.endColor);
            this.urlBuffer.append("|enc:");
            this.urlBuffer.append(polyline);
            this.urls.addElement(this.urlBuffer.toString());
            ErrorLog.debug(this.urlBuffer.toString());
            this.urlBuffer.setLength(0);
        }
        ++this.urlCount;
        this.pathPoints.clear();
    }
    
    protected final void onFileFinishing() {
        if (this.iconMode) {
            if (this.icons.size() != 0) {
                this.urlBuffer.setLength(0);
                this.urlBuffer.append("var baseIcon = new GIcon(G_DEFAULT_ICON);\nbaseIcon.iconSize = new GSize(32, 32);\n");
                final ObjectMap map = this.iconCache.keys();
                while (map.hasNext()) {
                    final Object key = map.next();
                    this.urlBuffer.append("var ICON");
                    this.urlBuffer.append(key);
                    this.urlBuffer.append("=new GIcon(baseIcon);");
                    this.urlBuffer.append("ICON");
                    this.urlBuffer.append(key);
                    this.urlBuffer.append(".image='");
                    this.urlBuffer.append(map.get(key));
                    this.urlBuffer.append("';\n");
                }
                for (int i = 0; i < this.icons.size(); ++i) {
                    this.urlBuffer.append(Convert.toString(this.icons.get(i).latitude, 5));
                    this.urlBuffer.append(Convert.toString(this.icons.get(i).longitude, 5));
                }
                this.urlBuffer.setCharAt(this.urlBuffer.length() - 1, ']');
                this.urlBuffer.setLength(0);
                this.icons.clear();
            }
            this.pathPoints.clear();
            return;
        }
        this.mergePoints();
    }
    
    public final void handlePoint(final GpsFix gpsFix) {
        super.handlePoint(gpsFix);
        // The branch below handles fixes the active layer's filter rejects.
        if (!super.filters[this.activeLayer].accepts(gpsFix)) {
            // In path mode, a rejected fix ends the current stretch when the path is not already
            // open, the file is not closed and sameColor is false. The last point is flushed into
            // a URL and then put back as the first point of the next stretch, so adjacent
            // stretches meet.
            if (!this.iconMode && !this.pathOpen && !this.fileClosed && !this.sameColor) {
                this.pathOpen = true;
                if (this.pathPoints.size() != 0) {
                    final LatLng point = this.pathPoints.get(this.pathPoints.size() - 1);
                    this.mergePoints();
                    this.pathPoints.add(point);
                }
            }
            // Rejected fixes that pass checkFiltersCached still widen the bounds, though they are
            // not added to the path.
            if (!this.iconMode && this.checkFiltersCached(gpsFix)) {
                if (gpsFix.latitude < this.minLatitude) {
                    this.minLatitude = gpsFix.latitude;
                }
                if (gpsFix.latitude > this.maxLatitude) {
                    this.maxLatitude = gpsFix.latitude;
                }
                if (gpsFix.longitude < this.minLongitude) {
                    this.minLongitude = gpsFix.longitude;
                }
                if (gpsFix.longitude > this.maxLongitude) {
                    this.maxLongitude = gpsFix.longitude;
                }
            }
        }
        else {
            if (!this.iconMode) {
                this.urlBuffer.setLength(0);
                // An accepted fix after an open path or a pending split flushes the previous
                // stretch. Without splitDue, this fix is appended first so the old stretch ends
                // where the new one begins.
                if (this.pathOpen || this.splitDue) {
                    this.pathOpen = false;
                    if (gpsFix.hasLatitude() && gpsFix.hasLongitude()) {
                        if (!this.splitDue) {
                            this.pathPoints.add(new LatLng(gpsFix.latitude, gpsFix.longitude));
                        }
                        this.mergePoints();
                    }
                    this.pathPoints.clear();
                }
            }
            // The fix then starts or extends the current stretch and widens the bounds.
            if (gpsFix.hasLatitude() && gpsFix.hasLongitude()) {
                final LatLng point = new LatLng(gpsFix.latitude, gpsFix.longitude);
                this.pathPoints.add(point);
                if (point.latitude < this.minLatitude) {
                    this.minLatitude = point.latitude;
                }
                if (point.latitude > this.maxLatitude) {
                    this.maxLatitude = point.latitude;
                }
                if (point.longitude < this.minLongitude) {
                    this.minLongitude = point.longitude;
                }
                if (point.longitude > this.maxLongitude) {
                    this.maxLongitude = point.longitude;
                }
            }
            if (this.iconMode && gpsFix.hasLatitude() && gpsFix.hasLongitude()) {
                this.icons.add(new LatLng(gpsFix.latitude, gpsFix.longitude));
                final String key = IconLookup.iconKey(gpsFix);
                if (this.iconCache.get(key) == null) {
                    MapIcon icon = null;
                    // Keys starting with 'X' are looked up without that letter ("Xab" looks up
                    // "ab"), other keys longer than one character use "M", and shorter keys are
                    // looked up as they are.
                    if (key.length() > 0 && key.charAt(0) == 'X') {
                        icon = IconLookup.getInstance().find(key.substring(1));
                    }
                    else if (key.length() > 1) {
                        icon = IconLookup.getInstance().find("M");
                    }
                    else {
                        icon = IconLookup.getInstance().find(key);
                    }
                    // Only resolved icons are cached, so a key with no icon is looked up again on
                    // each fix that carries it.
                    if (icon != null) {
                        this.iconCache.put(key, icon.getIconUrl());
                    }
                }
            }
            this.urlBuffer.setLength(0);
        }
    }
    
    public final void closeFile() {
        if (this.isFileOpen()) {
            // The file is finished first, so the open stretch joins the collected URLs; then each
            // URL is written on its own CRLF-terminated line and the list is emptied for the next
            // file.
            this.onFileFinishing();
            for (int i = 0; i < this.urls.size(); ++i) {
                this.writeText((String)this.urls.elementAt(i));
                this.writeText("\r\n");
            }
            this.urls.removeAllElements();
        }
        super.closeFile();
    }
    
    /**
     * Starts with a 400x400 map size, an open path and two levels.
     */
    public GoogleStaticMap() {
        this.urls = new ArrayElementList();
        this.urlBuffer = new StringBuffer(1024);
        this.pathOpen = true;
        this.pathPoints = new PointList();
        this.icons = new PointList();
        this.urlCount = 0;
        this.width = 400;
        this.height = 400;
        this.iconCache = Pool.newMap(10);
        this.levelCount = 2;
    }
}
