/*
 * Checks that each Help menu item opens a window titled Help whose text equals its file under
 * Hlp/, and that About opens a dialog that its OK button closes.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/** The Help menu's texts from Hlp/, and About SelroLor. */
class AjudaTest {

	/**
	 * Polls 50 times, 100 ms apart (about five seconds), for a showing FTxt whose Tit label reads
	 * tit, and throws with the title if none appears.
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
		Object[][] hs = { { S.Hlp0, "Matrices & Linear equations systems", "SelroLor.txt" },
				{ S.Ops, "Operations on a matrix", "OP1.txt" }, { S.OpsC, "Combined operations", "OpN.txt" } };
		for (Object[] h : hs) {
			Ui.prem(h[0]);
			FTxt t = ajuda((String) h[1]);
			assertEquals("Help", t.getTitle());
			assertEquals(Files.readString(Path.of("Hlp", (String) h[2])), Ui.txt(t.Memo));
			if (h[0] == S.OpsC) {
				Ui.tanca(t, t.Memo);
				assertFalse(t.isShowing());
			}
		}
		// premModal rather than prem, because the About dialog is modal and would hold
		// invokeAndWait until it closed.
		Ui.premModal(S.menu3.getItem(3));
		AboutDialog d = Ui.espera(AboutDialog.class);
		assertEquals("About SelroLor", d.getTitle());
		Ui.prem(d.okButton);
		assertFalse(d.isShowing());
	}
}
