/*
 * Exercises the main window's File items through Ui.fitxer, which answers the file dialog with a
 * path under Ui.DIR. Open is checked against a hand-written file: blocks separated by a line of =
 * signs, each a description line followed by rows split by spaces or commas.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** File > Open..., Add to... and Save As..., and the matrix file layout Obre reads. */
class FitxersTest {

	static SelroLor S;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
	}

	@Test
	void openReadsEveryBlockIntoTheList() throws Exception {
		String F = Ui.DIR + "obre.txt";
		Files.writeString(Path.of(F), "first\r\n1 2\r\n3 4\r\n============\r\nsecond\r\n5,6\r\n");
		Ui.fitxer(S.OpObr, F);
		// Two blocks give two list entries; the first, [1 2;3 4], gets determinant 1*4 - 2*3 = -2.
		assertEquals(2, SelroLor.tmatrs);
		assertEquals("first", SelroLor.Mi[1].Dscr);
		assertEquals(-2, SelroLor.Mi[1].D);
		assertEquals("second", SelroLor.Mi[2].Dscr);
		assertEquals(2, SelroLor.Mi[2].c);
		// el is indexed from 1, so el[1][2] is row 1, column 2: the 6 of "5,6".
		assertEquals(6, SelroLor.Mi[2].el[1][2]);
		Ui.espera(FMtrs.class);
		assertEquals("5\t6\n", Ui.txt(FMtrs.PM[2].SMtr));
		// An empty file empties the list, so tmatrs drops to 0.
		Files.writeString(Path.of(F), "");
		Ui.edt(() -> SelroLor.Obre(F));
		assertEquals(0, SelroLor.tmatrs);
	}

	@Test
	void saveAsAndAddToWriteTheMatrix() throws Exception {
		String F = Ui.DIR + "desa.txt";
		Ui.posa(2, 2, "1", "2", "3", "4");
		S.IdComm.setText("m");
		Ui.prem(S.BtOk);
		Ui.fitxer(S.OpSv, F);
		// Save As writes the description line, then tab-separated rows, each ending in CRLF.
		String T = "m\r\n1\t2\r\n3\t4\r\n";
		assertEquals(T, Files.readString(Path.of(F)));
		Ui.fitxer(S.OpAdd, F);
		// Add to appends a separator line and the block to an existing file, and creates the file
		// with just the block when it is absent.
		assertEquals(T + "============\r\n" + T, Files.readString(Path.of(F)));
		Files.deleteIfExists(Path.of(F));
		Ui.fitxer(S.OpAdd, F);
		assertEquals(T, Files.readString(Path.of(F)));
		// A folder that doesn't exist makes the save fail and brings up the "File not saved"
		// message.
		Ui.fitxer(S.OpSv, Ui.DIR + "no/desa.txt");
		FM d = Ui.espera(FM.class);
		assertEquals("File not saved", d.EtM.getText());
		Ui.prem(d.okButton);
	}
}
