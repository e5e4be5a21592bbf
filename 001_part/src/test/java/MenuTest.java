/*
 * Checks that each window's top controls sit at or below the frame's top inset once the window
 * shows, for the main, list and problem windows.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Frame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The top controls of each window lie below its menu bar once the window shows. */
class MenuTest {

	static SelroLor S;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
	}

	static void sota(Frame f, Component... cs) {
		// Each component's name labels its failure.
		for (Component c : cs) assertTrue(c.getY() >= f.insets().top, c.getName());
	}

	@Test
	void mainWindow() {
		sota(S, S.BtC1, S.BtC5, S.EtCols, S.BtRnd, S.Pexpl);
		// The first row button and the first cell row line up.
		assertEquals(S.BtF1.getY(), SelroLor.Cel[1][1].getY());
	}

	@Test
	void listWindow() throws Exception {
		Ui.prem(S.BtRnd);
		Ui.prem(S.BtInc);
		FMtrs L = Ui.espera(FMtrs.class);
		sota(L, L.BScroll);
	}

	@Test
	void problemWindow() throws Exception {
		// Prbl.main opens a problem window on its own.
		Prbl.main(new String[0]);
		Prbl P = Ui.espera(Prbl.class);
		sota(P, P.EtEn);
	}
}
