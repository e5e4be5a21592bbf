package selrolor;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;

/**
 * Message dialog over its parent: the given title and text, and an OK button that closes it.
 */
public class FM extends Dialog {

	Label EtM;
	Button okButton;

	void okButton_Clicked(Event event) {
		hide();
	}

	public FM(Frame parent, String title, String T, boolean modal) {
		super(parent, modal);
		setLayout(null);
		addNotify();
		resize(insets().left + insets().right + 249, insets().top + insets().bottom + 100);
		setBackground(new Color(12566527));
		EtM = new Label(T, Label.CENTER);
		EtM.reshape(insets().left + 12, insets().top + 17, 225, 23);
		EtM.setFont(new Font("Helvetica", Font.BOLD, 12));
		EtM.setForeground(new Color(160));
		add(EtM);
		okButton = new Button("OK");
		okButton.reshape(insets().left + 93, insets().top + 60, 66, 27);
		add(okButton);
		setTitle(title);
		setResizable(false);
	}

	public synchronized void show() {
		// A parent that isn't shown, as IO gives, centres the dialog on the screen.
		Rectangle bounds = getParent().isShowing() ? getParent().bounds() : new Rectangle(getToolkit().getScreenSize());
		Rectangle abounds = bounds();
		move(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);
		super.show();
	}

	public boolean handleEvent(Event event) {
		if (event.id == Event.WINDOW_DESTROY) {
			hide();
			return true;
		}
		if (event.target == okButton && event.id == Event.ACTION_EVENT) {
			okButton_Clicked(event);
		}
		return super.handleEvent(event);
	}

}
