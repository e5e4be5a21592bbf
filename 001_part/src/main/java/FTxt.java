import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.WindowEvent;

public class FTxt extends Frame {

	TextArea Memo;
	Label Tit;

	public FTxt() {
		setLayout(null);
		addNotify();
		resize(insets().left + insets().right + 485,insets().top + insets().bottom + 392);
		setBackground(new Color(16762880));
		Memo = new TextArea();
		Memo.reshape(insets().left + 14,insets().top + 27,460,358);
		add(Memo);
		Tit = new Label("");
		Tit.reshape(insets().left + 18,insets().top + 7,456,18);
		Tit.setFont(new Font("Helvetica", Font.BOLD, 12));
		add(Tit);
		setTitle("Text");
	}
	public void Ini(String T, String C){
		Tit.setText(T);	Memo.setText(C);
		show();
	}
	public void IniT(String TC, String T,String C, int x,int y){
		setTitle(TC);
		// A zero in either size keeps the current size. The text area is 20 narrower and 40
		// shorter than the window.
		if(x*y>0) {
			resize(x,y);	Memo.resize(x-20,y-40);
		}
		Ini(T,C);
	}

	public FTxt(String title) {
		this();
		setTitle(title);
	}

	/**
	 * The window always opens at the same screen position.
	 */
	public synchronized void show() {
		move(650, 250);
		super.show();
	}

	/**
	 * Once a text field has had the focus, the input method listens to the window and the close
	 * box no longer reaches handleEvent as WINDOW_DESTROY; it is handed on from here.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) handleEvent(new Event(this, Event.WINDOW_DESTROY, null));
		super.processWindowEvent(e);
	}

	public boolean handleEvent(Event event) {
		if (event.id == Event.WINDOW_DESTROY) {
			hide();
			return true;
		}
		return super.handleEvent(event);
	}
}
