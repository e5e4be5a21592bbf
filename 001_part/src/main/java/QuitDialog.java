/*
 * Asks for confirmation before quitting, over its parent frame. The constructor lays out a
 * fixed-size dialog at absolute positions offset by the insets, so addNotify comes first for
 * insets() to hold the real border. show centres the dialog on the parent's bounds, and
 * handleEvent routes each button's ACTION_EVENT to its handler. Yes hides the dialog, then hands
 * the parent a WINDOW_DESTROY, the event its close box sends.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;

/**
 * Asks whether to quit. Yes closes the parent window as its close box does, which ends the
 * program; no only closes the dialog.
 */
public class QuitDialog extends Dialog {

	Label label1;
	Button yesButton;
	Button noButton;

	void yesButton_Clicked(Event event) {
		hide();
		// The event goes straight to the parent's handleEvent rather than onto the queue, so the
		// parent acts on it before this method returns.
		getParent().handleEvent(new Event(getParent(), Event.WINDOW_DESTROY, null));
	}

	void noButton_Clicked(Event event) {
		hide();
	}

	public QuitDialog(Frame parent, boolean modal) {
		super(parent, modal);
		setLayout(null);
		addNotify();
		resize(insets().left + insets().right + 249, insets().top + insets().bottom + 100);
		setBackground(new Color(12566527));
		label1 = new Label("Do you really want to quit?", Label.CENTER);
		label1.reshape(insets().left + 12, insets().top + 17, 225, 23);
		label1.setFont(new Font("Helvetica", Font.BOLD, 12));
		label1.setForeground(new Color(160));
		add(label1);
		yesButton = new Button("Yes");
		yesButton.reshape(insets().left + 48, insets().top + 60, 66, 27);
		add(yesButton);
		noButton = new Button("No");
		noButton.reshape(insets().left + 135, insets().top + 60, 66, 27);
		add(noButton);
		setTitle("Quit");
		setResizable(false);
	}

	public synchronized void show() {
		// Centring example: a parent at (0,0) sized 600x400 and a dialog of 260x130 give a move to
		// (170,135).
		Rectangle bounds = getParent().bounds();
		Rectangle abounds = bounds();
		move(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);
		super.show();
	}

	public boolean handleEvent(Event event) {
		// The dialog's own close box acts as No does, and returning true stops the event from
		// going further.
		if (event.id == Event.WINDOW_DESTROY) {
			hide();
			return true;
		}
		if (event.target == yesButton && event.id == Event.ACTION_EVENT) {
			yesButton_Clicked(event);
		}
		if (event.target == noButton && event.id == Event.ACTION_EVENT) {
			noButton_Clicked(event);
		}
		return super.handleEvent(event);
	}

}
