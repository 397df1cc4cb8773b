/*
 * Shows two label, edit and button rows, one for a key and one for a value, which write into the
 * listener's model. The key button stores the edited key as property 11 and shows view 10. The
 * value button sets the model text and shows view 25. Pressing the panel itself shows both views.
 * Message type 17 refills both edits from the current entry of the app context.
 */
package unnamed;

import waba.ui.Button;
import waba.ui.Container;
import waba.ui.ControlEvent;
import waba.ui.Edit;
import waba.ui.Event;
import waba.ui.Label;

public final class InputPanel extends Container implements MessageListener
{
	private final FlagChangeListener listener;
	private final AppContext app;
	private Label keyLabel;
	private Edit keyEdit;
	private Label valueLabel;
	private Edit valueEdit;
	private Button keyButton;
	private Button valueButton;

	public InputPanel(AppContext app, FlagChangeListener listener)
	{
		this.app = app;
		this.listener = listener;
	}

	@Override
	protected final void onStart()
	{
		// Coordinates are the relative layout codes of waba.ui.Control
		add(keyLabel = new Label(Resources.text(57)), 110000, 140000);
		add(keyEdit = new Edit(""), 190000, 180000);
		add(keyButton = new Button(Resources.text(58)), 120000, 190005);
		add(valueLabel = new Label(Resources.text(171)), 110000, 190005);
		add(valueEdit = new Edit(""), 190000, 180000);
		add(valueButton = new Button(Resources.text(58)), 120000, 190005);
	}

	public final void onEvent(Event e)
	{
		switch (e.type)
		{
		case ControlEvent.PRESSED:
			if (e.target == this)
			{
				listener.show(10);
				listener.show(25);

				e.consumed = true;
			}
			else if (e.target == keyButton)
			{
				// Commas become semicolons before storing, so "a,b" is saved as "a;b".
				listener.getModel().setProperty(11, new StringValue(keyEdit.getText().replace(',', ';')));
				listener.show(10);
			}
			else if (e.target == valueButton)
			{
				listener.getModel().setText(valueEdit.getText());
				listener.show(25);
			}
			break;
		default:
		}
	}

	public final void handleMessage(Message message)
	{
		switch (message.type)
		{
		case 17:
			// Only type 17 is handled, and it needs onStart to have created the edits.
			keyEdit.setText(app.current().name());
			valueEdit.setText(app.current().value);
			break;
		default:
		}
	}
}
