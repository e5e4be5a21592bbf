/*
 * Opens the main window and presses each Help menu item, then checks that the text window it opens
 * shows the matching file from Hlp/. About goes through premModal because its dialog is modal; the
 * test then waits for that dialog and closes it with OK.
 */
package selrolor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/** The Help menu's texts from Hlp/, and About SelroLor. */
class AjudaTest {

	/**
	 * Polls for up to 50 rounds, 100 ms apart, for a showing FTxt whose Tit label reads tit; the
	 * window title can't tell the texts apart, since each reads "Help".
	 */
	static FTxt ajuda(String tit) throws Exception {
		for (int n = 0; n < 50; n++) {
			for (Window w : Window.getWindows())
				if (w instanceof FTxt && w.isShowing() && ((FTxt) w).Tit.getText().equals(tit)) return (FTxt) w;
			Thread.sleep(100);
		}
		throw new AssertionError(tit);
	}

	@Test
	void helpItemsShowTheirTextsAndAboutItsDialog() throws Exception {
		SelroLor S = Ui.obre();
		String[][] hs = { { "jMenuItem1", "Matrices & Linear equations systems", "SelroLor.txt" },
				{ "Ops", "Operations on a matrix", "OP1.txt" }, { "OpsC", "Combined operations", "OpN.txt" } };
		for (String[] h : hs) {
			Ui.prem(Ui.camp(S, h[0]));
			FTxt t = ajuda(h[1]);
			assertEquals("Help", t.getTitle());
			assertEquals(Files.readString(Path.of("Hlp", h[2])), Ui.txt(t.Memo));
		}
		Ui.premModal(Ui.camp(S, "OpAb"));
		AboutDialog d = Ui.espera(AboutDialog.class);
		assertEquals("About SelroLor", d.getTitle());
		Ui.prem(d.okButton);
		assertFalse(d.isShowing());
	}
}
