import java.awt.Component;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.KeyboardFocusManager;
import java.awt.MenuItem;
import java.awt.TextComponent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * Drives the program as a user does: the real windows, and the events that the real controls send
 * (AWT 1.0 model: ACTION_EVENT for a button, Enter in a field or a menu item).
 */
final class Ui {

	/** Files the tests write, under the folder the tests run in (the repository root). */
	static final String DIR = "001_part/target/";

	/** Starts the program as its main does and returns the main window. */
	static SelroLor obre() throws Exception {
		SelroLor.main(new String[0]);
		return espera(SelroLor.class);
	}

	/** The window of class k that shows, once it shows. */
	static <T extends Window> T espera(Class<T> k) throws Exception {
		for (int n = 0; n < 100; n++) {
			for (Window w : Window.getWindows())
				if (k.isInstance(w) && w.isShowing()) return k.cast(w);
			Thread.sleep(100);
		}
		throw new AssertionError("no window " + k.getName());
	}

	static void edt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	static void envia(Object c) {
		if (c instanceof MenuItem) {
			MenuItem m = (MenuItem) c;
			m.postEvent(new Event(m, Event.ACTION_EVENT, m.getLabel()));
		} else ((Component) c).postEvent(new Event(c, Event.ACTION_EVENT, null));
	}

	/** Presses button or menu item c, or Enter in text field c. */
	static void prem(Object c) throws Exception {
		edt(() -> envia(c));
	}

	/** Presses c without waiting, for a control that opens a modal dialog. */
	static void premModal(Object c) {
		EventQueue.invokeLater(() -> envia(c));
	}

	/** Presses c, answers the file dialog it opens with file F, and waits until c is done. */
	static void fitxer(Object c, String F) throws Exception {
		premModal(c);
		FileDialog d = espera(FileDialog.class);
		edt(() -> {
			d.setDirectory(System.getProperty("user.dir") + File.separator);
			d.setFile(F);
			d.hide();
		});
		edt(() -> {});
	}

	/**
	 * Presses c and cancels the file dialog it opens, which leaves its file null; fails if c then
	 * throws or shows a dialog.
	 */
	static void cancela(Object c) throws Exception {
		Throwable[] e = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((t, x) -> e[0] = x);
		premModal(c);
		FileDialog d = espera(FileDialog.class);
		edt(() -> {
			d.setFile(null);
			d.hide();
		});
		edt(() -> {});
		Thread.setDefaultUncaughtExceptionHandler(null);
		if (e[0] != null) throw new AssertionError(e[0]);
		for (Window w : Window.getWindows())
			if (w instanceof FM && w.isShowing()) throw new AssertionError("dialog shown");
	}

	/** Picks the size with the row and column buttons and types v into the cells, row by row. */
	static void posa(int f, int c, String... v) throws Exception {
		prem(SelroLor.BtF[f]);
		prem(SelroLor.BtC[c]);
		edt(() -> {
			int k = 0;
			for (int i = 1; i <= f; i++)
				for (int j = 1; j <= c; j++) SelroLor.Cel[i][j].setText(v[k++]);
		});
	}

	/**
	 * Closes window w as the window manager's close box does, once text component t has the focus
	 * (then the input method listens to w): a WINDOW_CLOSING on the system event queue.
	 */
	static void tanca(Window w, Component t) throws Exception {
		edt(t::requestFocus);
		for (int n = 0; KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != t; n++) {
			if (n == 50) throw new AssertionError("no focus");
			Thread.sleep(100);
		}
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
		edt(() -> {});
	}

	/** The text without CR, so rows end in LF. */
	static String txt(TextComponent t) {
		return t.getText().replace("\r", "");
	}
}
