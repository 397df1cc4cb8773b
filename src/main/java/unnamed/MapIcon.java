/*
 * Named icon whose URL getter returns a fixed default image address when none is set.
 */
package unnamed;

public final class MapIcon
{

	String name;
	String description;
	String iconUrl;

	public String getIconUrl() {
		if (iconUrl != null) return iconUrl;
		return "http://maps.google.com/mapfiles/kml/shapes/placemark_circle.png";
	}
}
