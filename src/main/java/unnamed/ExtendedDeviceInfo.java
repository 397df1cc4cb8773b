/*
 * DeviceInfo subtype that adds nothing, passing its analyzer and config straight to the parent
 * constructor.
 */
package unnamed;

public final class ExtendedDeviceInfo extends DeviceInfo
{

	public ExtendedDeviceInfo(NmeaAnalyzer analyzer, DeviceConfig config) {
		super(analyzer, config);
	}
}
