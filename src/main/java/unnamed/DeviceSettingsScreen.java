/*
 * Settings screen for a device session. It lets the user read, apply a baud rate and channel,
 * connect or stop, and it shows device details and the latest fix. onStart builds the controls
 * from stored settings and then registers the screen for messages. Button presses go through
 * dispatchCommand, which halts the session around a single write or poll on the transport stream.
 * handleMessage either redraws the device-info labels or the reading labels, depending on message
 * type.
 */
package unnamed;

import waba.sys.Convert;
import waba.ui.Button;
import waba.ui.ComboBox;
import waba.ui.Container;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.Label;

public final class DeviceSettingsScreen extends Container implements MessageListener
{
	private Button connectButton;
	private Button clearButton;
	private Button readButton;
	private Button applyButton;

	private final DeviceSession session;
	private final AppContext context;
	private ComboBox channelBox;
	private Label timeLabel;
	private Label latitudeLabel;
	private Label longitudeLabel;
	private Label versionLabel;
	private ComboBox baudBox;
	/**
	 * Formatted time of the most recent type-3 fix whose time is positive. It is appended to the
	 * latitude label on every reading, so type-4 messages reuse the previous value.
	 */
	private String lastTime = "";
	private Label idLabel;
	private Label infoLabel;
	private Label nameLabel;
	private Label modelLabel;

	private static final String[] baudRates = { "115200", "38400" };

	public DeviceSettingsScreen(DeviceSession session, AppContext context) {
		this.session = session;
		this.context = context;
	}

	protected final void onStart() {
		readButton = new Button(Resources.getString(39));
		applyButton = new Button(Resources.getString(40));
		clearButton = new Button(Resources.getString(41));
		connectButton = new Button(Resources.getString(42));

		// Choices are the strings "0" through "32", so each combo index equals its channel number;
		// select(channel) and the apply command both depend on that.
		String[] channels = new String[33];
		for (int i = 0; i <= 32; i++) {
			channels[i] = "" + i;
		}
		channelBox = new ComboBox(channels);
		int channel = context.getSetting(16);
		String baudRate = "" + context.getSetting(17);

		baudBox = new ComboBox(baudRates);
		add(readButton, 110000, 140000);
		add(connectButton, 190010, 180000);
		add(baudBox, 130000, 180000);
		add(applyButton, 110000, 190002);
		add(channelBox, 190003, 180000);
		add(clearButton, 130000, 180000);

		if (context.getSetting(16) < 32) {
			channelBox.select(channel);
		}
		baudBox.select(0);
		// Index 0 is selected first, and a matching entry overrides it. A stored rate of 38400
		// selects index 1. A stored 9600 matches nothing, so "115200" stays shown, and the check
		// below then hands 9600 to the session.
		for (int i = 0; i < baudBox.size(); i++) {
			if (baudRate.equals(baudBox.getItemAt(i))) {
				baudBox.select(i);
				break;
			}
		}

		if (!baudRate.equals(baudBox.getSelectedItem())) {
			session.setSetting(17, Convert.toInt(baudRate));
		}

		add(timeLabel = new Label(""), 110000, 190002);
		add(latitudeLabel = new Label(""), 110000, 190000);
		add(longitudeLabel = new Label(""), 110000, 190000);
		add(versionLabel = new Label(""), 110000, 149995);
		add(nameLabel = new Label(""), 110000, 170000);
		add(modelLabel = new Label(""), 110000, 170000);
		add(infoLabel = new Label(""), 110000, 170000);
		add(idLabel = new Label(""), 110000, 170000);

		// Labels must exist before refreshInfo fills them. Registration comes last so no incoming
		// message reaches handleMessage while its labels are still null.
		refreshInfo();
		context.register(this);
	}

	private void dispatchCommand(int command) {
		// The session is stopped before the stream is touched and restarted only after the
		// transport is reset, so the write or poll happens while the session is halted.
		session.stop();
		Transport transport = session.connection.transport;
		// 4099 polls the device instead of sending a numeric command
		if (command == 4099) {
			transport.stream.poll();
		}
		else {
			transport.stream.write(command);
		}
		transport.reset();
		session.start();
		if (command == 4099) {
			readButton.press(true);
		}
	}

	private void refreshInfo() {
		versionLabel.setText("V2.X.1694(15.03.2010)   " + Resources.getString(147) + context.getDeviceInfo().version);
		nameLabel.setText((context.getDeviceInfo().name.length() != 0 ? Resources.getString(43) : "") + context.getDeviceInfo().name);
		modelLabel.setText((context.getDeviceInfo().model.length() != 0 ? Resources.getString(44) : "") + context.getDeviceInfo().model);
		String extendedAddress = "";
		DeviceInfo info = context.getDeviceInfo();
		// An empty address leaves the label blank with no prefix. Otherwise the address is
		// followed by a coordinate parsed from it plus the altitude, in parentheses.
		if (info.address.length() != 0) {
			extendedAddress = info.address + " (" + Formatter.formatCoordinate(MathUtil.parse(info.address), info.altitude) + ')';
		}
		infoLabel.setText((extendedAddress.length() != 0 ? Resources.getString(45) : "") + extendedAddress);
		// A zero id blanks the label. Any other id is shown as eight zero-padded hex digits, for
		// example 255 padded to eight places, followed by its formatted identifier.
		idLabel.setText(context.getDeviceInfo().id != 0 ? Resources.getString(46) + Convert.unsigned2hex(context.getDeviceInfo().id, 8) + " " + Formatter.formatIdentifier(context.getDeviceInfo().id) : "");
	}

	private void showReading(GpsFix response) {
		timeLabel.setText(Resources.getString(48) + Convert.toString(response.latitude, 5) + Resources.getString(52) + Convert.toString(response.satelliteCount, 3) + Resources.getString(53));
		latitudeLabel.setText(Resources.getString(49) + Convert.toString(response.longitude, 5) + lastTime);
		longitudeLabel.setText(Resources.getString(50) + Convert.toString(response.altitude, 3) + Resources.getString(53) + Resources.getString(51) + Convert.toString(MathUtil.distance(response.latitude, response.longitude), 3) + Resources.getString(53) + ")");
	}

	public final void onEvent(Event event) {
		switch (event.type) {
			case ControlEvent.PRESSED: {
				if (event.target == readButton) {
					dispatchCommand(4099);
				}
				else if (event.target == applyButton) {
					// The stream's baud rate is set before the channel is sent. The channel's
					// number itself becomes the command, so choosing "7" leads to write(7).
					session.connection.transport.stream.setBaudRate(Convert.toInt((String)baudBox.getSelectedItem()));
					dispatchCommand(Convert.toInt((String)channelBox.getSelectedItem()));
				}
				else if (event.target == baudBox) {
				}
				else if (event.target == channelBox) {
				}
				else if (event.target == connectButton) {
					session.connect();
				}
				else if (event.target == clearButton) {
					session.stop();
				}
				else if (event.target == this) {
					// Presses on the screen itself enqueue requests 5, 4, 0 and 8 in that order,
					// and the event is marked consumed.
					RequestQueue queue = session.getQueue();
					queue.enqueue(5);
					queue.enqueue(4);
					queue.enqueue(0);
					queue.enqueue(8);
					event.consumed = true;
				}
				break;
			}
		}
	}

	public final void handleMessage(Message message) {
		switch (message.type) {
			case 23:
			case 26:
			case 35:
			case 36: {
				// Info updates are skipped while the screen is hidden; the next visible update
				// redraws every info label from the context.
				if (isVisible()) {
					refreshInfo();
				}
				break;
			}
			case 3: {
				GpsFix fix = (GpsFix) message.payload;
				// Only a positive time updates lastTime, zero-padding each field. For example,
				// hour 9, minute 5, second 30 gives "09:05:30" after the resource prefix.
				if (fix.time > 0) {
					TimeConverter timeConv = new TimeConverter();
					timeConv.setTimeOfDay(fix.time);
					lastTime = Resources.getString(47) + (timeConv.time.hour < 10 ? "0" : "") + timeConv.time.hour + ":" + (timeConv.time.minute < 10 ? "0" : "") + timeConv.time.minute + ":" + (timeConv.time.second < 10 ? "0" : "") + timeConv.time.second;
				}
			} // fall through.
			// Type 4, and type 3 after falling through, redraw the three reading labels from the
			// payload fix.
			case 4: {
				showReading((GpsFix) message.payload);
				break;
			}
		}
	}
}
