package selrolor;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import javax.swing.AbstractButton;

/**
 * Drives the program as a user does: the real windows, and the events that the real controls send,
 * on the event thread.
 */
final class Ui {

	/** Files the tests write, under the folder the tests run in (the repository root). */
	static final String DIR = "002_selrolor/target/";

	/** Starts the program as its main does and returns the main window. */
	static SelroLor obre() throws Exception {
		SelroLor.main(new String[0]);
		SelroLor S = espera(SelroLor.class);
		edt(() -> {});
		return S;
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

	/** The control named nom in window o. */
	@SuppressWarnings("unchecked")
	static <T> T camp(Object o, String nom) throws Exception {
		Field f = o.getClass().getDeclaredField(nom);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	static void envia(Object c) {
		if (c instanceof AbstractButton) ((AbstractButton) c).doClick(0);
		else ((Component) c).dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
	}

	/** Presses button or menu item c, or Enter in text field c. */
	static void prem(Object c) throws Exception {
		edt(() -> envia(c));
	}

	/** Presses c without waiting, for a control that opens a modal dialog. */
	static void premModal(Object c) {
		EventQueue.invokeLater(() -> envia(c));
	}

	/** A mouse click on c, for the buttons that listen to clicks. */
	static void clic(Component c) throws Exception {
		edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false,
				MouseEvent.BUTTON1)));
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

	/** Picks the size with the Rows and Cols buttons and types v into the cells, row by row. */
	static void posa(int f, int c, String... v) throws Exception {
		clic(SelroLor.BtF[f]);
		clic(SelroLor.BtC[c]);
		edt(() -> {
			int k = 0;
			for (int i = 1; i <= f; i++)
				for (int j = 1; j <= c; j++) SelroLor.Cel[i][j].setText(v[k++]);
		});
	}

	/** The text of a text area or field, without CR. */
	static String txt(Object t) throws Exception {
		String[] s = new String[1];
		edt(() -> s[0] = t instanceof java.awt.TextComponent ? ((java.awt.TextComponent) t).getText()
				: ((javax.swing.text.JTextComponent) t).getText());
		return s[0].replace("\r", "");
	}
}
