/*
 * Evaluates expressions typed in IdOpMtrs against a list that the setup fills with A = [1 2;3 4]
 * and B = [0 1;1 0], through Enter or OkOp, and covers the operator buttons, a wrong expression
 * and an empty one.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Combined operations over the list letters, and their error paths. */
class CombinadesTest {

	static SelroLor S;

	@BeforeAll
	static void obre() throws Exception {
		S = Ui.obre();
		// Each matrix is accepted with BtOk and sent to the list with BtInc, so the first becomes
		// A and the second B.
		for (String[] m : new String[][] { { "1", "2", "3", "4" }, { "0", "1", "1", "0" } }) {
			Ui.posa(2, 2, m);
			Ui.prem(S.BtOk);
			Ui.prem(S.BtInc);
		}
	}

	@Test
	void enterAndOkComputeTheExpression() throws Exception {
		S.IdOpMtrs.setText("a*b+a'");
		Ui.prem(S.IdOpMtrs);
		// A*B = [2 1;4 3] and A' = [1 3;2 4], so the sum is [3 4;6 7]; the lower-case input is
		// echoed upper-case in IdCommR.
		assertEquals("3\t4\n6\t7\n", Ui.txt(S.IdRes));
		assertEquals("A*B+A'", S.IdCommR.getText());
		S.IdOpMtrs.setText("-(A-B)^2");
		Ui.prem(S.OkOp);
		// A-B = [1 1;2 4], its square is [3 5;10 18], and the sign negates it.
		assertEquals("-3\t-5\n-10\t-18\n", Ui.txt(S.IdRes));
		assertFalse(S.EtNO.isVisible());
	}

	@Test
	void operatorButtonsInsertAtTheCaret() throws Exception {
		S.IdOpMtrs.setText("A*B");
		// select(k,k) puts the caret at k with nothing selected: ' goes after A, giving "A'*B",
		// then " goes at 4 after B, then ^ at 5, the end.
		S.IdOpMtrs.select(1, 1);
		Ui.prem(S.BtTr);
		S.IdOpMtrs.select(4, 4);
		Ui.prem(S.BtInv);
		S.IdOpMtrs.select(5, 5);
		Ui.prem(S.BtPot);
		assertEquals("A'*B\"^", S.IdOpMtrs.getText());
	}

	@Test
	void wrongExpressionShowsTheDialog() throws Exception {
		S.IdOpMtrs.setText("A+C");
		// The error dialog is modal, so the press uses premModal; after OK, the empty edt call
		// waits for what is queued behind the press before the checks.
		Ui.premModal(S.OkOp);
		FM d = Ui.espera(FM.class);
		assertEquals("Error", d.getTitle());
		assertEquals("Wrong expression", d.EtM.getText());
		Ui.prem(d.okButton);
		Ui.edt(() -> {});
		assertFalse(d.isShowing());
		assertTrue(S.EtNO.isVisible());
		assertFalse(S.BtPr.isEnabled());
	}

	@Test
	void emptyExpressionDoesNothing() throws Exception {
		S.IdRes.setText("x");
		S.IdOpMtrs.setText("");
		Ui.prem(S.OkOp);
		assertEquals("x", S.IdRes.getText());
	}
}
