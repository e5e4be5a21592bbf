/*
 * A plain text window with a bold title label over a text area. Ini fills both and shows the
 * window; IniT also sets the window title and can resize it first.
 */
package selrolor;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;

public class FTxt extends Frame {
	TextArea Memo;
	Label Tit;

	public FTxt() {
		setLayout(null);
		addNotify();
		resize(insets().left + insets().right + 485, insets().top
				+ insets().bottom + 392);
		setBackground(new Color(16762880));
		Memo = new TextArea();
		Memo.reshape(insets().left + 14, insets().top + 27, 460, 358);
		add(Memo);
		Tit = new Label("");
		Tit.reshape(insets().left + 18, insets().top + 7, 456, 18);
		Tit.setFont(new Font("Helvetica", Font.BOLD, 12));
		add(Tit);
		setTitle("Text");
	}

	public void Ini(String T, String C) {
		Tit.setText(T);
		Memo.setText(C);
		show();
	}//de Ini()

	/**
	 * Resizes only when x*y>0, so a 0 in either size keeps the built size. The text area gets 20
	 * pixels less width and 40 less height, so 500 by 400 gives 480 by 360.
	 */
	public void IniT(String TC, String T, String C, int x, int y) {
		setTitle(TC);
		if (x * y > 0) {
			resize(x, y);
			Memo.resize(x - 20, y - 40);
		}
		Ini(T, C);
	}//de IniT

	public FTxt(String title) {
		this();
		setTitle(title);
	}

	public synchronized void show() {
		move(650, 250);
		super.show();
	}//de show

	public boolean handleEvent(Event event) {
		if (event.id == Event.WINDOW_DESTROY) {
			hide();
			return true;
		}
		return super.handleEvent(event);
	}//de hadleEvent
}// de FTxt
