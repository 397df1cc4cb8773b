/*
 * Edits two bit masks through check boxes, nine for a low mask and sixteen for a high mask, with
 * box i standing for bit i. The two-button mode group chooses the settings keys: 88 and 87 in mode
 * 0, 86 and 89 in mode 1. Pressing the panel or changing mode reloads every box from settings, and
 * pressing a box sends its group's mask to the listener under the current mode's key.
 */
package unnamed;

import waba.ui.Container;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.PushButtonGroup;

public final class FlagSetsPanel extends Container implements MessageListener
{
	private final AppContext settings;
	/**
	Listener which receives our flag changes.
	*/
	private final FlagChangeListener listener;
	private static final String[] modeNames = new String[2];

	static
	{
		modeNames[0] = Resources.text(77);
		modeNames[1] = Resources.text(78);
	}

	private final FlagCheck[] highBoxes = new FlagCheck[16];
	private final FlagCheck[] lowBoxes = new FlagCheck[9];
	private PushButtonGroup modeGroup;
	private int selected = 0;

	public FlagSetsPanel(FlagChangeListener listener, AppContext settings)
	{
		this.settings = settings;
		this.listener = listener;
	}

	protected final void onStart()
	{
		int x, y;
		FlagCheck last;

		// Coordinates are the relative layout codes of waba.ui.Control
		add(modeGroup = new PushButtonGroup(modeNames, true, 0, 1, 2, 1, true, (byte) 0), 120000, 140002);

		// Low flags: two columns, the second one starting at the middle
		for (int i = 0; i < 9; i++)
		{
			lowBoxes[i] = new FlagCheck(Resources.lowName(i));
			// Boxes 0 and 4 each start a column below the mode group, box 4 at half the client
			// width, and the rest sit below the box before, so the columns hold boxes 0-3 and 4-8.
			add(lowBoxes[i], (i == 0 ? 110000 : (i == 4 ? getClientRect().width / 2 : 180000)), (i == 0 || i == 4) ? 190002 : 189999, (i == 0 || i == 4) ? modeGroup : lowBoxes[i - 1]);
			lowBoxes[i].setEnabled(true);
		}

		// High flags: four columns of four
		x = 110000;
		last = null;
		for (int i = 0; i < 16; i++)
		{
			highBoxes[i] = new FlagCheck(Resources.highName(i));
			if (i == 0)
				x = 110000;
			else if (i % 4 == 0)
				x = getClientRect().width * (i / 4) / 4 + 8;
			if (i % 4 == 0)
			{
				// Each column's first box is anchored below the last low box, so the high grid
				// sits under both low columns.
				last = lowBoxes[8];
				y = 190006;
			}
			else
				y = 189999;
			add(highBoxes[i], x, y, last);
			last = highBoxes[i];

			highBoxes[i].setEnabled(true);
		}
	}

	private int readLowBits()
	{
		int bits = 0;
		int mask = 1;

		// Box i sets bit i, so with boxes 0 and 3 checked the result is 1 | 8 = 9.
		for (int i = 0; i < 9; i++)
		{
			if (lowBoxes[i].getChecked())
				bits |= mask;
			mask <<= 1;
		}

		return bits;
	}

	private int readHighBits()
	{
		int bits = 0;
		int mask = 1;

		for (int i = 0; i < 16; i++)
		{
			if (highBoxes[i].getChecked())
				bits |= mask;
			mask <<= 1;
		}

		return bits;
	}

	private void loadBits()
	{
		int bits = 0, mask;
		// A mode other than 0 or 1 leaves bits at 0, which clears every box.
		switch (selected)
		{
	case 0:
		bits = settings.get(88);
		break;
	case 1:
		bits = settings.get(86);
		break;
		}
		mask = 1;
		for (int i = 0; i < 9; i++)
		{
			lowBoxes[i].setChecked((bits & mask) != 0);
			mask <<= 1;
		}

		switch (selected)
		{
	case 0:
		bits = settings.get(87);
		break;
	case 1:
		bits = settings.get(89);
		break;
		}
		mask = 1;
		for (int i = 0; i < 16; i++)
		{
			highBoxes[i].setChecked((bits & mask) != 0);
			mask <<= 1;
		}
	}

	public final void onEvent(Event e)
	{
		switch (e.type)
		{
			case ControlEvent.PRESSED:
				if (e.target == this)
				{
					loadBits();

					e.consumed = true;
				}
				else if (e.target != null)
				{
					if (e.target == modeGroup)
					{
						// The mode is stored before loading so that loadBits reads the newly
						// chosen keys.
						selected = modeGroup.getSelected();
						loadBits();
					}
					else
					{
						boolean found = false;
						for (int i = 0; i < 9; i++)
							if (e.target == lowBoxes[i])
								found = true;
						if (found)
							switch (selected)
						{
		case 0:
			// The whole mask is rebuilt from every box, not only the one pressed.
			listener.setFlags(88, readLowBits());
			break;
		case 1:
			listener.setFlags(86, readLowBits());
			break;
						}
						found = false;
						for (int i = 0; i < 16; i++)
							if (e.target == highBoxes[i])
								found = true;
						if (found)
							switch (selected)
						{
		case 0:
			listener.setFlags(87, readHighBits());
			break;
		case 1:
			listener.setFlags(89, readHighBits());
			break;
						}
					}
				}

				break;
			default:
		}
	}

	public final void handleMessage(Message msg)
	{
	}
}
