/*
 * BtPr turns the last operation, here the inverse, into a problem in FPrbl, with the statement in
 * IE and the answer in IR. BtGrd saves both under Q: and R: with CRLF line ends, and cancelling it
 * writes no file named "null". The second test starts FPrbl through its own main.
 */
package selrolor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JTextArea;
import org.junit.jupiter.api.Test;

/** The problem for the last result, and the FPrbl window with its save button. */
class ProblemaTest {

	@Test
	void makeProblemAsksForTheLastOperationAndSaves() throws Exception {
		SelroLor S = Ui.obre();
		Ui.posa(2, 2, "1", "2", "3", "4");
		Ui.prem(Ui.camp(S, "BtOk"));
		Ui.prem(Ui.camp(S, "BtI"));
		Ui.prem(Ui.camp(S, "BtPr"));
		FPrbl P = Ui.espera(FPrbl.class);
		assertEquals("Find the inverse of\n\n1\t2\n3\t4\n", Ui.txt(FPrbl.IE));
		assertEquals("-2\t1\n3/2\t-1/2\n", Ui.txt(FPrbl.IR));
		String F = Ui.DIR + "prbl.txt";
		Ui.fitxer(Ui.camp(P, "BtGrd"), F);
		assertEquals("Q:\r\nFind the inverse of\r\n\r\n1\t2\r\n3\t4\r\n\r\nR:\r\n-2\t1\r\n3/2\t-1/2\r\n",
				Files.readString(Path.of(F)));
		Ui.cancela(Ui.camp(P, "BtGrd"));
		assertFalse(Files.exists(Path.of("null")));
	}

	@Test
	void mainOpensItAlone() throws Exception {
		FPrbl.main(new String[0]);
		FPrbl P = Ui.espera(FPrbl.class);
		assertEquals("Problem", P.getTitle());
		// The static IE is the window's own IdEn area.
		assertSame(FPrbl.IE, (JTextArea) Ui.camp(P, "IdEn"));
	}
}
