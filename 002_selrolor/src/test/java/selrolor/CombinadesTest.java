/*
 * Drives the expression field IdOpMtrs of the main window: an expression typed there is computed
 * into IdRes from the list matrices, by Enter or by OkOp. Order(1) runs the empty-list case first,
 * because other tests fill the shared static list through llista and nothing here empties it.
 */
package selrolor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.TextField;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Combined operations over the list letters, and their error paths. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CombinadesTest {

	static SelroLor S;
	static TextField E;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
		E = Ui.camp(S, "IdOpMtrs");
		// Lets LlistaTest.afegeix drive this same window.
		LlistaTest.S = S;
	}

	static void llista() throws Exception {
		// Fills the list with A and B only when it is empty, so later tests find the same two
		// matrices whatever their order.
		if (SelroLor.tmatrs == 0) LlistaTest.afegeix(2, 2, LlistaTest.A, LlistaTest.B);
	}

	static String error(String T) throws Exception {
		E.setText(T);
		// Pressed without waiting, since the Error dialog is modal; the empty edt pass after OK
		// lets the hide finish before isShowing is checked.
		Ui.premModal(Ui.camp(S, "OkOp"));
		FM d = Ui.espera(FM.class);
		String t = d.EtM.getText();
		assertEquals("Error", d.getTitle());
		Ui.prem(d.okButton);
		Ui.edt(() -> {});
		assertFalse(d.isShowing());
		return t;
	}

	@Test
	@Order(1)
	void emptyListShowsItsMessage() throws Exception {
		assertEquals("There isn't matrices in the list", error("A"));
	}

	@Test
	void enterAndOkComputeTheExpression() throws Exception {
		llista();
		E.setText("a*b+a'");
		Ui.prem(E);
		// A*B = [[2,1],[4,3]] plus A' = [[1,3],[2,4]] gives [[3,4],[6,7]], and the comment repeats
		// the expression in upper case.
		assertEquals("3\t4\n6\t7\n", Ui.txt(Ui.camp(S, "IdRes")));
		assertEquals("A*B+A'", Ui.txt(Ui.camp(S, "IdCommR")));
		// A-B = [[1,1],[2,4]] squared is [[3,5],[10,18]]; times A's inverse [[-2,1],[3/2,-1/2]]
		// that is [[3/2,1/2],[7,1]], then negated.
		E.setText("-(A-B)^2*A\"");
		Ui.prem(Ui.camp(S, "OkOp"));
		assertEquals("-3/2\t-1/2\n-7\t-1\n", Ui.txt(Ui.camp(S, "IdRes")));
	}

	@Test
	void wrongExpressionShowsTheDialog() throws Exception {
		llista();
		// C names a third matrix, but the list holds only two.
		assertEquals("Wrong expression", error("A+C"));
	}

	@Test
	void emptyExpressionDoesNothing() throws Exception {
		// IdRes keeps "x", so OkOp on an empty expression computes and writes nothing.
		Ui.edt(() -> SelroLor.TRes.setText("x"));
		E.setText("");
		Ui.prem(Ui.camp(S, "OkOp"));
		assertEquals("x", Ui.txt(Ui.camp(S, "IdRes")));
	}
}
