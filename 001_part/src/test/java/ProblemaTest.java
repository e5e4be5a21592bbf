/*
 * Checks the Prbl problem window, whose statement IE and answer IR come from the current system
 * (BtPrbl on the system panel) or from the last operation (BtPr). The last test opens Prbl on its
 * own, round-trips its text through Save, Add and Open, and then cancels Open and Save.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Menu;
import java.awt.MenuItem;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Problems from the system panel and from the result area, and the Prbl window's File menu. */
class ProblemaTest {

	static SelroLor S;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
	}

	/**
	 * Finds a menu item by its label, and throws with the label when none matches.
	 */
	static MenuItem item(Menu m, String l) {
		for (int i = 0; i < m.getItemCount(); i++)
			if (m.getItem(i).getLabel().equals(l)) return m.getItem(i);
		throw new AssertionError(l);
	}

	@Test
	void systemProblemHasTheSystemAndItsAnswer() throws Exception {
		// The 2x3 block is the augmented system x+y=3, x-y=1, whose solution is x=2, y=1.
		Ui.posa(2, 3, "1", "1", "3", "1", "-1", "1");
		Ui.prem(S.BtOk);
		Ui.prem(S.BtSist);
		Ui.prem(S.BtPrbl);
		Ui.espera(Prbl.class);
		assertEquals("Discuss, an solve if consistent, the system:\n\n x  +   y = 3\n x  -   y = 1\n",
				Ui.txt(Prbl.IE));
		String R = Ui.txt(Prbl.IR);
		// Both ranks are 2, so the answer reports a consistent system and ends with the solution.
		assertTrue(R.contains("Rng Ma=2, Rng Mc=2 => Consistent system\n"), R);
		assertTrue(R.endsWith("x = 2\ny = 1\n"), R);
	}

	@Test
	void resultProblemAsksForTheLastOperation() throws Exception {
		Ui.posa(2, 2, "1", "2", "3", "4");
		Ui.prem(S.BtOk);
		Ui.prem(S.BtI);
		Ui.prem(S.BtPr);
		Ui.espera(Prbl.class);
		// After BtI the problem asks for the inverse of the accepted matrix and answers with the
		// inverse.
		assertEquals("Find the inverse of\n\n1\t2\n3\t4\n", Ui.txt(Prbl.IE));
		assertEquals("-2\t1\n3/2\t-1/2\n", Ui.txt(Prbl.IR));
	}

	@Test
	void mainOpensItAloneAndItsFileMenuWorks() throws Exception {
		Prbl.main(new String[0]);
		Prbl P = Ui.espera(Prbl.class);
		P.IdEn.setText("Find the rank");
		P.IdR.setText("2");
		String F = Ui.DIR + "prbl.txt";
		Ui.fitxer(P.OpSave, F);
		// Save writes Q:, the question, R: and the answer, joined by CRLF with no final newline;
		// Add appends a blank line and another such block.
		assertEquals("Q:\r\nFind the rank\r\nR:\r\n2", Files.readString(Path.of(F)));
		Ui.fitxer(P.OpAdd, F);
		assertEquals("Q:\r\nFind the rank\r\nR:\r\n2\r\n\r\nQ:\r\nFind the rank\r\nR:\r\n2",
				Files.readString(Path.of(F)));
		Ui.prem(item(P.menu1, "Exit"));
		assertFalse(P.isShowing());
		// A Prbl shown by hand opens the file: the question field gets the first block's question,
		// and the answer field takes the rest of the file, so it starts with 2 and then the second
		// block.
		Prbl Q = new Prbl();
		Q.show();
		Ui.fitxer(item(Q.menu1, "Open..."), F);
		assertEquals("Find the rank", Ui.txt(Q.IdEn));
		assertTrue(Ui.txt(Q.IdR).startsWith("2\n\nQ:"));
		// With the file left null, neither Open nor Save may throw, show a dialog, write a file
		// named null, or change the question field.
		Ui.cancela(item(Q.menu1, "Open..."));
		Ui.cancela(Q.OpSave);
		assertFalse(Files.exists(Path.of("null")));
		assertEquals("Find the rank", Ui.txt(Q.IdEn));
	}
}
