/*
 * Covers the exit paths. No in the quit dialog is tested in this JVM. Yes and the close box end
 * the program, so they run Surt in a child JVM and check its exit code.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/** File > Exit asks; yes ends the program, no goes on; closing the window ends it. */
class SortidaTest {

	static int surt(String com) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
				+ "java", "-cp", System.getProperty("java.class.path"), "Surt", com).inheritIO().start();
		// Waits at most 60 seconds. Surt exits with 3 if the program is still running after its
		// five-second sleep, so 0 means the program ended itself.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return p.exitValue();
	}

	@Test
	void noGoesOn() throws Exception {
		SelroLor S = Ui.obre();
		Ui.premModal(S.menu1.getItem(5));
		QuitDialog d = Ui.espera(QuitDialog.class);
		Ui.prem(d.noButton);
		assertFalse(d.isShowing());
		assertTrue(S.isShowing());
	}

	@Test
	void yesEndsTheProgram() throws Exception {
		assertEquals(0, surt("si"));
	}

	@Test
	void closingTheWindowEndsTheProgram() throws Exception {
		assertEquals(0, surt("tanca"));
	}
}
