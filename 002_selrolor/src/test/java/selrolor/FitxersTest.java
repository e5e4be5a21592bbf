/*
 * Works the main window's File menu through real file dialogs, writing under Ui.DIR. The first
 * test writes files in the layout Obre reads and checks the list and its panels: a description
 * line, then rows split by spaces or commas, with blocks separated by a line of =. The second
 * saves the current matrix and adds it to a file.
 */
package selrolor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** File > Open, Add matrix to file and Save matrix, and the matrix file layout Obre reads. */
class FitxersTest {

	static SelroLor S;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
	}

	@Test
	void openReadsEveryBlockIntoTheList() throws Exception {
		String F = Ui.DIR + "obre.txt";
		// Three one-by-one blocks, one of them after a bare "=", fill three panels. Opening the
		// second file replaces the list, which hides PM[3].
		Files.writeString(Path.of(F), "a\r\n1\r\n=\r\nb\r\n2\r\n=\r\nc\r\n3\r\n");
		Ui.fitxer(Ui.camp(S, "OpObr"), F);
		assertTrue(Ui.espera(FMtrs.class).isShowing() && FMtrs.PM[3].isVisible());
		Files.writeString(Path.of(F), "first\r\n1 2\r\n3 4\r\n============\r\nsecond\r\n5,6\r\n");
		Ui.fitxer(Ui.camp(S, "OpObr"), F);
		assertFalse(FMtrs.PM[3].isVisible());
		assertEquals(2, SelroLor.tmatrs);
		assertEquals("first", SelroLor.Mi[1].Dscr);
		// Opening computes each determinant: 1*4 - 2*3 = -2.
		assertEquals(-2, SelroLor.Mi[1].D);
		assertEquals("second", SelroLor.Mi[2].Dscr);
		assertEquals(6, SelroLor.Mi[2].el[1][2]);
		Ui.espera(FMtrs.class);
		// The comma-separated row "5,6" is read as two cells.
		assertEquals("5\t6\n", Ui.txt(FMtrs.PM[2].SMtr));
		Files.writeString(Path.of(F), "");
		// An empty file, read by Obre directly, leaves the list empty.
		Ui.edt(() -> SelroLor.Obre(F));
		assertEquals(0, SelroLor.tmatrs);
	}

	@Test
	void saveAndAddToWriteTheMatrix() throws Exception {
		String F = Ui.DIR + "desa.txt";
		Ui.posa(2, 2, "1", "2", "3", "4");
		Ui.edt(() -> SelroLor.IdCm.setText("m"));
		Ui.prem(Ui.camp(S, "BtOk"));
		Ui.fitxer(Ui.camp(S, "OpSv"), F);
		// Save writes the description, then tab-separated rows, each line ending in CRLF.
		String T = "m\r\n1\t2\r\n3\t4\r\n";
		assertEquals(T, Files.readString(Path.of(F)));
		Ui.fitxer(Ui.camp(S, "OpAdd"), F);
		// Add appends a line of twelve = and the block. Once the file is deleted, Add creates it
		// with the block alone.
		assertEquals(T + "============\r\n" + T, Files.readString(Path.of(F)));
		Files.deleteIfExists(Path.of(F));
		Ui.fitxer(Ui.camp(S, "OpAdd"), F);
		assertEquals(T, Files.readString(Path.of(F)));
		// The folder "no" doesn't exist, so Save shows "File not saved".
		Ui.fitxer(Ui.camp(S, "OpSv"), Ui.DIR + "no/desa.txt");
		FM d = Ui.espera(FM.class);
		assertEquals("File not saved", d.EtM.getText());
		Ui.prem(d.okButton);
	}
}
