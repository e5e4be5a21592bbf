/**
 * Run in a child JVM by SortidaTest: "si" answers yes to File > Exit, "tanca" closes the window
 * by its close box once a cell has had the focus.
 * Exit code 0 means the program ended itself; 3 means it was still running.
 */
public class Surt {
	public static void main(String[] a) throws Exception {
		SelroLor S = Ui.obre();
		if (a[0].equals("si")) {
			Ui.premModal(S.menu1.getItem(5));
			Ui.prem(Ui.espera(QuitDialog.class).yesButton);
		} else Ui.tanca(S, SelroLor.Cel[1][1]);
		Thread.sleep(5000);
		System.exit(3);
	}
}
