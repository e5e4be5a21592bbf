/*
 * A small about box laid out by hand with absolute pixel positions. The constructor builds the
 * labels and the OK button, and show() centres the dialog on its parent frame each time it
 * appears. handleEvent sends both the close box and the OK button to hide(), so the same dialog
 * object can be shown again later.
 */
package selrolor;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;

public class AboutDialog extends Dialog {

	Label label1;
	Button okButton;
	Label label2;
	Label label3;
	Label EtV;

	void okButton_Clicked(Event event) {
		hide();
	}

	public AboutDialog(Frame parent, boolean modal) {
		super(parent, modal);
		setLayout(null);
		// The peer must exist before the insets() calls below, because every size and position is
		// offset by the window border.
		addNotify();
		resize(insets().left + insets().right + 249, insets().top
				+ insets().bottom + 150);
		setBackground(new Color(12566527));
		label1 = new Label("Calculations with matrices");
		label1.reshape(insets().left + 22, insets().top + 17, 206, 23);
		label1.setFont(new Font("Helvetica", Font.BOLD, 14));
		label1.setForeground(new Color(160));
		add(label1);
		okButton = new Button("OK");
		okButton.reshape(insets().left + 93, insets().top + 112, 66, 27);
		add(okButton);
		label2 = new Label("Linear equations systems");
		label2.reshape(insets().left + 22, insets().top + 37, 235, 20);
		label2.setFont(new Font("Helvetica", Font.BOLD, 14));
		label2.setForeground(new Color(160));
		add(label2);
		label3 = new Label("Marc Puig Ferrer   2019");
		label3.reshape(insets().left + 75, insets().top + 74, 152, 13);
		label3.setFont(new Font("Helvetica", Font.BOLD, 12));
		add(label3);
		EtV = new Label("V1.0");
		EtV.reshape(insets().left + 22, insets().top + 76, 43, 11);
		EtV.setFont(new Font("Helvetica", Font.BOLD, 12));
		EtV.setForeground(new Color(16711680));
		add(EtV);
		setTitle("About SelroLor");
		setResizable(false);
	}

	public AboutDialog(Frame parent, String title, boolean modal) {
		this(parent, modal);
		setTitle(title);
	}

	/**
	 * Centres on the parent: a parent at x=100 and 600 wide, with a dialog 260 wide, gives
	 * x=100+(600-260)/2=270; y is found the same way.
	 */
	public synchronized void show() {
		Rectangle bounds = getParent().bounds();
		Rectangle abounds = bounds();
		move(bounds.x + (bounds.width - abounds.width) / 2, bounds.y
				+ (bounds.height - abounds.height) / 2);
		super.show();
	}

	public boolean handleEvent(Event event) {
		if (event.id == Event.WINDOW_DESTROY) {
			hide();
			return true;
		}
		// After the OK click the event is still passed to super.handleEvent, and its result is
		// returned.
		if (event.target == okButton && event.id == Event.ACTION_EVENT) {
			okButton_Clicked(event);
		}
		return super.handleEvent(event);
	}
}
