/*
 * Lets a user type a matrix of up to 4 rows and 5 columns into a grid of text fields and read it
 * into a Matr. On it the user can run single operations (transpose, inverse, adjunct matrices,
 * Gauss and Gauss-Jordan), evaluate combined expressions over a lettered list of stored matrices,
 * or analyse it as the augmented matrix of a linear system. Most state lives in static fields: M
 * is the matrix read from the cells, MR the last result, Mi the list with tmatrs entries and nmatr
 * the slot last recalled. Data flows from the cells through LecM into M; PosaParsM and ActMM then
 * enable the actions, and each action sets MR and hands it through FesOp to MaRes, which prints it
 * in the result area. The constructor must run StaticsDe before any static helper touches the
 * component aliases, and main sizes the grid with SelBtC and SelBtF only after that. Files hold
 * records of a description line, \r\n and the StrM text, separated by a line of "=" signs.
 */
package selrolor;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

public class SelroLor extends JFrame {

  
    /**
     * Frame position and size, read once in the constructor after initComponents; MinRestSist uses
     * H to park the system panel near the bottom edge.
     */
    public static int X, Y, W, H;
    /**
     * XM and YM are the top-left corner of the cell grid, recomputed in the constructor from the
     * size buttons. YS is the height at which MostraSist and MinRestSist show the system panel,
     * and WS keeps that panel's width.
     */
    static int XM, YM = 70, YS = 250, WS, HS;
 
    /**
     * Names of the unknowns by column: column j of a system is written as Tincs.charAt(j - 1), so
     * a 5-column augmented matrix uses x, y, z and t for its 4 coefficient columns.
     */
    final static String Tincs = "xyzt";
    /**
     * Letters that name list slots: slot n is shown as the char n + 64, so slot 1 is 'A', and BtPr
     * maps a letter back to its slot with m - 64.
     */
    public final static String NMtrs = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public final static String xifres = "0123456789", Mm = "+-";
    /**
     * SC joins directory and file name in Trj. SInv and STras are the inverse and transpose marks
     * of combined expressions, as the conventions label in the combined-operation panel states (M"
     * inverse, M' transposed).
     */
    final static char SC = File.separatorChar, SInv = '\"', STras = '\'', SPot = '^';
    /**
     * Both marks together; BtPr adds a note on their meaning when the expression contains either
     * of them.
     */
    public static String SOpun = STras + "" + SInv;
    /**
     * Whether the list window has been opened. incMtrs opens FMtrs on its first add and sets this
     * flag; after that it only posts the new slot.
     */
    public static boolean LlistActiva = false;
    /**
     * White as a packed RGB int, 0xFFFFFF, used for the enabled cells in Visibles.
     */
    public static int Blanc = 16777215;
    public final static int Fons = 12182724;
    public final static Color grisclar = new Color(230, 230, 230);
    static char tb = '\t';
    /**
     * slt, \r\n, is the line break of saved records, text areas and parsed text; Obre skips two
     * characters past each match of it.
     */
    public static String rt = "\n", slt = "\r" + rt;
    /**
     * Separator that AddTo writes between records. Obre skips from the first '=' of a record to
     * the end of that line, so the run of signs can be any length.
     */
    final static String SpM = "============" + slt;
    public static String capSEq = "Discuss, an solve if consistent, the system:" + slt;
    /**
     * Set by CalcComb just before MaRes, so that a combined result is labelled by its expression
     * alone; MaRes clears it after each display.
     */
    boolean operacio = false;
    /**
     * Length of Mi. Slots are used from 1, so the list holds at most MaxM - 1 = 24 matrices, and
     * both incMtrs and Obre stop there.
     */
    public static int MaxM = 25;
    /**
     * True while MinRestSist has parked the system panel near the bottom; each call flips it.
     */
    static boolean MinSist = false;
    /**
     * Rows and columns of the visible grid, which is also the size of the matrix LecM builds. They
     * start at 3 by 3 and change through SelBtF, SelBtC and MMtr.
     */
    public static int fV = 3, cV = 3;
    int fC = 1, cC = 1;
    /**
     * Grid limits. The arrays below are sized one larger so that indexes run from 1 to MxF and
     * from 1 to MxC, leaving index 0 unused.
     */
    final static int MxF = 4, MxC = 5;
    String Tnul = "";
    /**
     * The cell fields, row index first, created and placed by the constructor; every static method
     * that reads or clears cells needs the constructor to have run.
     */
    static TextField Cel[][] = new TextField[MxF + 1][MxC + 1];
    /**
     * Cells step 55 px across with 50 px fields, leaving 5 px gaps. Vertically they step 30 px with
     * 24 px fields, leaving 6.
     */
    static int DXCel = 55, WCel = 50;
    static int HCel = 24, DYCel = 30;
    static int XMc, YMc, XMa, YMa;
    /**
     * Size buttons, 1-based like the cells: BtC chooses the column count and BtF the row count.
     * StaticsDe fills both arrays.
     */
    static JButton BtC[] = new JButton[MxC + 1], BtF[] = new JButton[MxF + 1];
    /**
     * Counts currently chosen on the size buttons. They start at 0, so the first SelBtC(cV) and
     * SelBtF(fV) in main differ from them and run in full.
     */
    static int BCS = 0, BFS = 0;
    static Checkbox OQ;
    String EtRes = "";
    /**
     * Foreground of the chosen size button; the other size buttons are set to black.
     */
    static Color roig = new Color(200, 0, 0);
    static int i;
    /**
     * Static aliases of instance components, set by StaticsDe, so that static methods such as
     * RstM, RecM, neteja and PosaParsM can reach them.
     */
    static TextField IdCm, IdCR;
    static JLabel EL;
    static JTextArea TRes;
    static Label ERn, ED, ER2, ED2;
    static Button BP;
    static TextField IdOpC;
    static Button OkO, OkC, BA, BMA;
    static JButton BI;
    static Panel PBs;
    static JMenuItem OT, OI, OAs, OA, OG, OJ, OS;

    /**
     * Code of the operation whose result is shown. BtPr reads it to choose the problem wording; 0
     * means the matrix itself was copied to the result area.
     */
    static int opm = 0;
    /**
     * Operation codes. They index EtAc and are passed as ke to Adjs and FesGauss, which test for
     * the literal values 2 (MA) and 5 (MG).
     */
    final static int Tr = 1, MA = 2, AM = 3, Inv = 4, MG = 5, MGJ = 6, OC = 7;
    /**
     * Result labels by operation code. StaticsDe fills codes Tr to MGJ; combined operations (OC)
     * take their label from the expression text instead.
     */
    static String[] EtAc = new String[7];
    /**
     * Matrix read from the cells. It is null at start and after RstM, which every size change
     * calls, so handlers that use it either check for null or rely on ActMM having enabled them.
     */
    public static Matr M = null;
    /**
     * Last result, or the text matrix parsed by LcMR; BtPr, BtLst2 and BtRM read it.
     */
    static Matr MR = null;
    /**
     * Stored list, filled from slot 1. tmatrs counts the entries, and nmatr is the slot last
     * loaded by RecM; LecM resets nmatr to 0 so that a typed matrix is labelled by its
     * description.
     */
    public static Matr Mi[] = new Matr[MaxM];
    static int tmatrs = 0, nmatr = 0;
    /**
     * Components built by initComponents. The static ones are reached from static methods such as
     * ActMM and RstM, the others only from instance handlers.
     */
    private static JButton BtAdjs;
    private JButton BtC1;
    private JButton BtC2;
    private JButton BtC3;
    private JButton BtC4;
    private JButton BtC5;
    private JButton BtF1;
    private JButton BtF2;
    private JButton BtF3;
    private JButton BtF4;
    private static JButton BtG;
    private static JButton BtGJ;
    private static JButton BtI;
    private JButton BtLst1;
    private JButton BtLst2;
    private static JButton BtMA;
    private JButton BtMR;
    private Button BtMin;
    private JButton BtOk;
    private JButton BtPr;
    private JButton BtPrS;
    private JButton BtRM;
    private JButton BtRnd;
    private JButton BtRst;
    private JButton BtS;
    private static JButton BtT;
    private Button BtX;
    private Panel CapSist;
    private static Label EtAcc;
    private Label EtConvs;
    private Label EtD2;
    private Label EtDt;
    private Label EtRR;
    private JLabel EtRa;
    private JLabel EtRc;
    private Label EtRng;
    private JLabel EtSD;
    private JLabel EtTS;
    private JMenu Hlp0;
    private TextField IdComm;
    private TextField IdComm1;
    private TextField IdCommR;
    private TextField IdOpMtrs;
    private JTextArea IdRes;
    private JTextArea IdSol;
    private JMenu MnMtr;
    private JMenuBar Mnu;
    private JMenu MnuFile;
    private JMenuItem OPSist;
    private JButton OkOp;
    private JMenuItem OpAb;
    private static JMenuItem OpAdd;
    private static JMenuItem OpAdjs;
    private JMenuItem OpGJ;
    private JMenuItem OpGauss;
    private JMenuItem OpGen;
    private JMenuItem OpInv;
    private static JMenuItem OpMAdj;
    private JMenuItem OpObr;
    private static JMenuItem OpSv;
    private JMenuItem OpTras;
    private JMenuItem Ops;
    private JMenuItem OpsC;
    private static Panel PB;
    private Panel POC;
    private static Panel PSist;
    private JPanel Pops;
    private JScrollPane SIdSol;
    private JPopupMenu.Separator SP1;
    private JPopupMenu.Separator SP2;
    private JScrollPane STS0;
    private JScrollPane STSG;
    private JSeparator SpBts;
    private JTextArea TS0;
    private JTextArea TSG;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JMenuItem jMenuItem1;
    private JPopupMenu.Separator jSeparator1;
    private Label label1;
    private Label label2;
    private Label label3;
    private Label label4;
    private Label label5;
    /**
     * Created by IniDlgs. saveDlg serves both saving and adding, with its title set before each
     * show.
     */
    FileDialog openDlg, saveDlg;


    /**
     * Builds the path chosen in dialog D from its directory, the separator and its file name.
     * Callers check getFile() for null first, since a cancelled dialog leaves it null.
     */
    static String Trj(FileDialog D) {

        return D.getDirectory() + SC + D.getFile();
    }

    /**
     * Appends M to file F as one record: the old text, the separator line, M's description, \r\n
     * and the StrM text. The whole file is rewritten through IO.TxtaF, and a null F writes
     * nothing.
     */
    void AddTo(String F) {
        if (F == null) {
            return;
        }

        String S = IO.FaTxt(F);
        // A new or empty file gets no separator before the record.
        String T = ((S == null || S.length() == 0) ? "" : S + SpM) + M.Dscr + slt + Matr.StrM(M);
        IO.TxtaF(T, F);
    }

    /**
     * Writes M as the only record of F, replacing its text, in the layout that Obre reads; a null
     * F writes nothing.
     */
    void GuardaM(String F) {
        if (F == null) {
            return;
        }

        IO.TxtaF(M.Dscr + slt + Matr.StrM(M), F);
    }

    /**
     * Enables and whitens the cells inside the fV by cV corner, and greys and disables the rest.
     * Every cell's text is cleared, so a change of size also drops the values typed so far.
     */
    static void Visibles() {
        int i, j;
        for (i = 1; i <= MxF; i++) {
            for (j = 1; j <= MxC; j++) {
                if (i <= fV && j <= cV) {
                    Cel[i][j].setBackground(new Color(Blanc));
                    Cel[i][j].setEnabled(true);
                } else {
                    Cel[i][j].setBackground(grisclar);
                    Cel[i][j].setEnabled(false);
                }
                Cel[i][j].setText("");
            }
        }
    }

    /**
     * Fills each visible cell with a random digit, negated with chance 0.3 when it isn't zero. It
     * then reads the cells into M and enables the button that adds M to the list.
     */
    void Tuntun() {
        int i, j, k;
        String x = "";
        for (i = 1; i <= fV; i++) {
            for (j = 1; j <= cV; j++) {
                // Rounding Math.random() * 9, which lies in [0, 9), gives 0 only for [0, 0.5) and
                // 9 only for [8.5, 9), so those two digits come up half as often as each of 1 to
                // 8.
                k = (int) Math.round(Math.random() * 9);
                x = "0123456789".substring(k, k + 1);
                // Zero is never negated, so no cell shows -0.
                if (x.charAt(0) > '0' && Math.random() > 0.7) {
                    x = "-" + x;
                }
                Cel[i][j].setText(x);
            }
        }
        BtLst1.setEnabled(true);
        M = LecM();
    }

    /**
     * Clears the visible cells, drops M, and disables every control that needs M along with the
     * rank, determinant and description display. SelBtC and SelBtF call it on each size change.
     */
    static void RstM() {
        int j, i;
        for (i = 1; i <= fV; i++) {
            for (j = 1; j <= cV; j++) {
                Cel[i][j].setText("");
            }
        }

        M = null;
        PB.setEnabled(false);
        EtAcc.setEnabled(false);
        OT.setEnabled(false);
        OI.setEnabled(false);
        OAs.setEnabled(false);
        OA.setEnabled(false);
        OG.setEnabled(false);
        OJ.setEnabled(false);
        ERn.setText("");
        ED.setVisible(false);
        OpAdd.setEnabled(false);
        OpSv.setEnabled(false);
        IdCm.setText("");
    }

    /**
     * Builds a new fV by cV Matr from the cell texts, fills its parameters with TrobaPars and
     * takes its description from IdComm.
     */
    Matr LecM() {

        String T;
        // This local M shadows the static one; callers assign the result themselves. A new matrix
        // is no longer the recalled list entry, so nmatr is cleared.
        Matr M = new Matr();
        nmatr = 0;
        int p;
        M.f = fV;
        M.c = cV;
        for (int i = 1; i <= fV; i++) {
            for (int j = 1; j <= cV; j++) {
                T = Cel[i][j].getText();
                // An empty cell counts as 0, and the 0 is written back so the grid shows what was
                // read.
                if (T.length() == 0) {
                    T = "0";
                    Cel[i][j].setText(T);
                }
                // Text with a slash is read as a fraction: "-3/4" splits into "-3" and "4" and
                // gives -0.75. Text that Double.valueOf can't parse raises NumberFormatException,
                // which this method does not catch. A zero denominator gives an infinite double,
                // as Java division does.
                p = T.indexOf("/");
                if (p == -1) {
                    M.el[i][j] = Double.valueOf(T);
                } else {
                    String N = T.substring(0, p);
                    String D = T.substring(p + 1);
                    M.el[i][j] = Double.valueOf(N) / Double.valueOf(D);
                }
            }
        }

        // TrobaPars sets r, Q and D. PosaParsM shows them as rank and, when Q is set, determinant,
        // and ActMM uses them to enable actions.
        M.TrobaPars();
        M.Dscr = IdComm.getText();
        return M;
    }

    /**
     * Empty text, or text that LcMT can't read, leaves MR unchanged.
     */
    void LcMR() {
        String T = IdRes.getText();
        if (T.length() == 0) {
            return;
        }

        Matr R = Matr.LcMT(T);

        if (R == null) {
            return;
        }
        MR = R;

        ParsR();
        MR.Dscr = IdCommR.getText();
    }

    /**
     * Recomputes MR's parameters and shows its rank; the determinant label is shown only when MR.Q
     * is set and is hidden otherwise.
     */
    void ParsR() {
        String D = "", R = "";
        MR.TrobaPars();

        R = "Rng= " + MR.r;
        EtD2.setVisible(MR.Q);
        if (MR.Q) {
            D = " Det=" + ExpR.FrN(MR.D);
        }

        EtD2.setText(D);
        EtRR.setText(R);
    }

    /**
     * Shows M as the current result: MR becomes a copy of it, the text area gets StrM(M), and
     * ParsR refreshes rank and determinant. FesOp passes MR itself, which CopiaM then replaces
     * with a copy.
     */
    void MaRes(Matr M) {
        String C = "";
        MR = Matr.CopiaM(M);
        IdRes.setText(Matr.StrM(M));
        ParsR();

        // The label is EtRes plus the source in brackets: a matrix recalled from slot 2 and
        // transposed gives "Trasposed(B)", and a typed one gets its description. A combined
        // operation adds nothing, since its expression already names the matrices.
        if (!operacio) {
            if (nmatr > 0) {
                C = "(" + LNM(nmatr) + ")";
            } else {
                C = "(" + IdComm.getText() + ")";
            }
        }

        IdCommR.setText(EtRes + C);
        BtPr.setVisible(true);
        operacio = false;
    }

    /**
     * Loads M into the grid: sets the size, marks the size buttons, and writes each element
     * formatted by ExpR.FrN.
     */
    static void MMtr(Matr M) {
        int i, j;
        fV = M.f;
        cV = M.c;
        // A different size runs Visibles and RstM, which clear the cells and the static M, so the
        // values are written only after the size is set. The same size returns early, and the loop
        // overwrites every visible cell.
        SelBtF(M.f);
        SelBtC(M.c);

        for (i = 1; i <= fV; i++) {
            for (j = 1; j <= cV; j++) {
                Cel[i][j].setText(ExpR.FrN(M.el[i][j]));
            }
        }

    }

    /**
     * Sets the column count to n, which must lie in 1 to MxC because it indexes BtC. Choosing the
     * current count returns at once and keeps the cells; otherwise the chosen button turns red,
     * the grid is resized and cleared, and M is dropped.
     */
    public static void SelBtC(int n) {
        int i = 0;
        if (n == BCS) {
            return;
        }

        cV = n;
        BCS = n;

        for (i = 1; i < MxC + 1; i++) {
            if (i != n) {
                BtC[i].setForeground(new Color(0));
            } else {
                BtC[i].setForeground(roig);
            }
        }

        Visibles();
        RstM();
    }

    /**
     * Same as SelBtC for the row count, with n in 1 to MxF.
     */
    public static void SelBtF(int n) {
        int i = 0;
        if (n == BFS) {
            return;
        }

        fV = n;
        BFS = n;

        for (i = 1; i < MxF + 1; i++) {
            if (i != n) {
                BtF[i].setForeground(new Color(0));
            } else {
                BtF[i].setForeground(roig);
            }
        }

        Visibles();
        RstM();
    }

    /**
     * Shows M's rank, and its determinant when Q is set, on EtRng and EtDt, the labels that ERn
     * and ED also refer to.
     */
    void MostraPars(Matr M) {
        EtRng.setText("Rng: " + M.r);
        if (M.Q) {
            EtDt.setText("Det = " + ExpR.FrN(M.D));
            EtDt.show();
        }
    }

    /**
     * Adds a copy of M to the list at slot tmatrs + 1, so later edits of M don't change the stored
     * entry. With 24 entries (MaxM - 1) the call does nothing. The first add opens the list window
     * and lists every slot; later adds post only the new slot. The combined-operation panel is
     * enabled afterwards.
     */
    void incMtrs(Matr M) {
        if (tmatrs == MaxM - 1) {
            return;    // Llista plena
        }
        tmatrs++;
        Mi[tmatrs] = Matr.CopiaM(M);
        if (!LlistActiva) {
            new FMtrs().show();
            LlistActiva = true;
            FMtrs.LlistaMi();

        } else {
            FMtrs.PosaPM(tmatrs);
        }

        POC.setEnabled(true);
    }

    /**
     * Letter of slot n: 1 gives 'A' (65) and 26 gives 'Z'.
     */
    static String LNM(int n) {
        return String.valueOf((char) (n + 64));
    }

    /**
     * Enables the actions once M is set. Inverse needs a square matrix whose determinant ExpR.FrN
     * does not show as 0 (below 1E-6), and the adjunct operations need a square one.
     */
    static void ActMM() {
        PB.setEnabled(true);
        EtAcc.setEnabled(true);
        OT.setEnabled(true);
        OG.setEnabled(true);
        OJ.setEnabled(true);
        OpAdd.setEnabled(true);
        OpSv.setEnabled(true);
        OI.setEnabled(M.Q && Math.abs(M.D) >= 1E-6);
        BI.setEnabled(M.Q && Math.abs(M.D) >= 1E-6);
        OAs.setEnabled(M.Q);

        OA.setEnabled(M.Q);
        BtAdjs.setEnabled(M.Q);
        BtMA.setEnabled(M.Q);
    }

    /**
     * Shows the static M's determinant (only when Q is set), rank and description, then enables
     * the actions. M must not be null; every caller sets it first.
     */
    static void PosaParsM() {
        ED.setVisible(M.Q);
        if (M.Q) {
            ED.setText("Det = " + ExpR.FrN(M.D));
        }

        ERn.setText("Rng: " + M.r);
        IdCm.setText(M.Dscr);
        ActMM();
    }

    /**
     * Removes slot n by copying each later entry one place down and lowering tmatrs; -1 means no
     * slot was chosen. With three entries, removing 1 moves B to A and C to B, so later entries
     * change letter.
     */
    public static void BrrMi(int n) {
        if (n == -1) {
            return;
        }

        for (int i = n; i < tmatrs; i++) {
            Mi[i] = Matr.CopiaM(Mi[i + 1]);
        }

        tmatrs--;
    }

    /**
     * Loads list slot n into the cells and remembers n, so results get its letter as label. M is
     * copied after MMtr, whose change of size resets M.
     */
    public static void RecM(int n) {
        nmatr = n;

        MMtr(Mi[n]);
        M = Matr.CopiaM(Mi[n]);
        // neteja clears the description field, which PosaParsM then fills again from the recalled
        // matrix.
        neteja();
        PosaParsM();
        IdCm.setText(M.Dscr);
    }

    /**
     * Clears the result text area and both description fields, resets the rank labels to "Rng=",
     * and blanks the result determinant label.
     */
    static void neteja() {
        TRes.setText("");
        IdCm.setText("");
        IdCR.setText("");
        ERn.setText("Rng=");
        ER2.setText("Rng=");
        ED2.setText("");
    }

    /**
     * Finishes a single operation whose result is already in MR: records the code for BtPr, takes
     * the label from EtAc and shows MR through MaRes.
     */
    void FesOp(int n) {
        opm = n;
        EtRes = EtAc[n];
        MaRes(MR);
    }

    /**
     * Uses the current M; the menu item that calls it is enabled by ActMM once M is set.
     */
    void Trasp() {
        MR = Matr.Trasp(M);

        FesOp(Tr);
    }

    /**
     * Offered only when ActMM found Q set and a determinant of at least 1E-6 in size.
     */
    void Inv() {
        MR = Matr.MInv(M);

        FesOp(Inv);
    }

    /**
     * ke MA (2) takes the matrix of adjuncts from Matr.MAdjs. Any other value takes Matr.MAdjunta,
     * which callers reach with AM and which the tooltips call the transposed matrix of adjuncts.
     * ke is then passed on as the operation code.
     */
    void Adjs(int ke) {
        if (ke == 2)
        {
            MR = Matr.MAdjs(M);
        } else {
            MR = Matr.MAdjunta(M);
        }

        FesOp(ke);
    }

    /**
     * ke MG (5) runs Matr.Gauss, and any other value runs Matr.GaussJordan. Callers pass MG or
     * MGJ, and ke is then passed on as the operation code.
     */
    void FesGauss(int ke) {
        if (ke == 5) {
            MR = Matr.Gauss(M);
        } else {
            MR = Matr.GaussJordan(M);
        }

        FesOp(ke);
    }

    /**
     * Evaluates the combined expression typed in IdOpMtrs over the list entries through
     * OpsM.OpCmb, and shows the result labelled by the expression.
     */
    void CalcComb() {
        String T = "";
        String EtErr = "Wrong expression";

        opm = OC;
        // The text is upper-cased first, so lowercase letters still name list slots.
        IdOpMtrs.setText(IdOpMtrs.getText().toUpperCase());
        // With an empty list the error message names that cause; an empty expression returns
        // before any evaluation.
        if (tmatrs == 0) {
            EtErr = "There isn't matrices in the list";
        }

        T = IdOpMtrs.getText();
        if (T.length() == 0) {
            return;
        }

        // When OpsM.TeM rejects the text, the previous MR is shown again, and the evaluation below
        // is still attempted.
        if (!OpsM.TeM(T)) {
            MaRes(MR);
        }

        // A NullPointerException from the evaluation or the display is taken as a bad expression:
        // a dialog shows EtErr and the problem button is disabled.
        try {
            MR = OpsM.OpCmb(T);
            EtRes = IdOpMtrs.getText();
            // operacio makes MaRes skip the bracketed source, since EtRes already holds the
            // expression.
            operacio = true;
            MaRes(MR);
            BtPr.enable();
        } catch (NullPointerException e) {
            new FM(this, "Error", EtErr, true).show();
            BtPr.disable();
        }
    }

    /**
     * Formats coefficient x of an equation term; n is its place among the written terms. Values
     * below 1E-6 in size give six spaces, which keeps the layout. The first term shows no
     * operator: 1 gives "", -1 gives "-", and others give FrN(x). Later terms get "  +  " or "  -
     * " followed by FrN of the magnitude, which is left out when it is 1. For example, Trm(-1, 2)
     * gives "  -  ", and Trm(-2, 2) gives "  -  " followed by FrN(2).
     */
    public static String Trm(double x, int n) {
        String T = "";
        if (Math.abs(x) < 1.0E-6) {
            return "      ";
        }

        if (n == 1) {
            if (x == 1) {
                return "";
            }

            if (x == -1) {
                return "-";
            }

            return ExpR.FrN(x);
        } else if (x > 0) {
            T = "  +  ";
        } else {
            T = "  -  ";
        }

        x = Math.abs(x);
        if (x != 1) {
            T = T + ExpR.FrN(x);
        }

        return T;
    }

    /**
     * Writes M as a system of equations. The last column is the right-hand side, each coefficient
     * of column j is followed by its unknown letter, and rows are joined by \r\n with none after
     * the last. A row [2, 0, -1 | 3] gives FrN(2), " x", six spaces for the zero, "  -  ", " z", "
     * = " and FrN(3).
     */
    public static String TSist(Matr M) {
        int i = 0, j = 0, k = 0;
        String L = "", T = "", t = "";
        for (i = 1; i <= M.f; i++) {
            L = "";
            // k == 1 makes Trm write the coefficient without a "+" or "-" operator in front. Only a
            // written term moves k on, so after a zero coefficient the next term keeps its sign.
            k = 1;
            for (j = 1; j < M.c; j++) {
                t = Trm(M.el[i][j], k);
                L = L + t;
                if (Math.abs(M.el[i][j]) >= 1.0E-6) {
                    L = L + " " + Tincs.charAt(j - 1);
                    k++;
                }
            }

            // A row whose coefficients are all zero holds only spaces, so "0 " is written and the
            // row reads as 0 = b.
            if (L.trim().length() == 0) {
                L = L + "0 ";
            }

            t = ExpR.FrN(M.el[i][M.c]);
            T = T + L + " = " + t;
            if (i < M.f) {
                T = T + slt;
            }
        }

        return T;
    }

    /**
     * Treats M as the augmented matrix of a linear system and fills the system panel with the
     * system as typed, its Gauss-Jordan form, both ranks, the system type and, when the system is
     * consistent, the solution. M must not be null; both callers check it.
     */
    void MostraSist() {
        Matr Mc, MGJ;
        String S, Sol, TS = "", Tx = "";
        int cicle, j, K, v, i1;
        double x = 0;
        // Working copy of one row, used from index 1 to MGJ.c, which is at most MxC = 5.
        double z[] = new double[9];
        PSist.move(0, YS);
        PSist.show();
        TS0.setText(TSist(M));
        // The reduced and simplified matrix is both shown and used below to read the solution.
        MGJ = Matr.GaussJordan(M);
        MGJ = Matr.SimplM(MGJ);

        TSG.setText(TSist(MGJ));
        // Mc is built by SMIJ from M and its last column index. Its column count serves as the
        // number of unknowns, and its rank is compared with M's.
        Mc = Matr.SMIJ(M, 0, M.c);
        EtRa.setText(M.r + "");
        Mc.Rng();
        EtRc.setText(Mc.r + "");
        IdSol.setText("");
        // Equal ranks mean a consistent system. It is determined when that rank equals the number
        // of unknowns; otherwise it has c - r free unknowns, so 3 unknowns at rank 2 leave 1.
        if (M.r == Mc.r) {
            EtTS.setText("Consistent system");
            if (Mc.c == Mc.r) {
                EtSD.setText("unknowns: " + Mc.c
                        + " => Consistent and determined system");
                TS = "";
                for (i1 = 1; i1 <= Mc.c; i1++) {
                    // In the determined case, row i1 of the reduced matrix holds its pivot on the
                    // diagonal, so the unknown is its right-hand side divided by that pivot.
                    x = MGJ.el[i1][M.c] / MGJ.el[i1][i1];
                    Tx = "" + ExpR.FrN(x);
                    TS = TS + Tincs.substring(i1 - 1, i1) + " = " + Tx;
                    // A value that FrN shows as a fraction also gets ExpR.Arrod(x, 2) appended, so
                    // a third shows both its fraction and a 2-place form.
                    if (Tx.indexOf("/") >= 0) {
                        TS = TS + "" + "  = " + ExpR.Arrod(x, 2);
                    }
                    if (i1 < Mc.c) {
                        TS = TS + slt;
                    }
                }

                IdSol.setText(TS);
            } else {
                EtSD.setText("unknowns: " + Mc.c
                        + " => Underdetermined system.  D.Free = " + Mc.c
                        + " - " + Mc.r + " = " + (Mc.c - Mc.r));
                cicle = 0;
                v = Mc.r;
                Sol = "";
                TS = "";
                // Each of the first r rows of the reduced matrix gives one pivot unknown in terms
                // of the free ones.
                for (i1 = 1; i1 <= v; i1++) {
                    Sol = "";
                    for (j = 1; j <= MGJ.c; j++) {
                        z[j] = MGJ.el[i1][j];
                    }

                    cicle = 0;
                    while (cicle < 2) {
                        // The first nonzero coefficient, found at index K, becomes the left side.
                        // Each later term moves to the right with its sign flipped, so a row 2x +
                        // 4y = 6 reads as 2x = 6 - 4y in FrN form.
                        S = " = " + ExpR.FrN(z[MGJ.c]);
                        K = 0;
                        for (j = 1; j <= Mc.c; j++) {
                            x = z[j];

                            if (Math.abs(x) > 1.0E-6) {
                                if (K > 0) {
                                    S = S + Trm(-x, 2) + Tincs.substring(j - 1, j);
                                } else {
                                    S = Trm(x, 1) + Tincs.substring(j - 1, j) + S;
                                    K = j;
                                }
                            }
                        }

                        // A pivot other than 1 scales the row by it and runs the loop once more.
                        // The unscaled form is kept in Sol, and the second pass, now with pivot 1,
                        // appends the scaled form after two tabs, giving 2x = 6 - 4y, then x = 3 -
                        // 2y. A row whose pivot is already 1 yields one form only.
                        if (z[K] != 1) {
                            for (j = K + 1; j <= MGJ.c; j++) {
                                z[j] = z[j] / z[K];
                            }

                            z[K] = 1;
                            Sol = S;

                            cicle++;
                        } else {
                            if (cicle == 0) {
                                Sol = S;
                            } else {
                                Sol = Sol + "" + tb + tb + S;
                            }
                            break;
                        }

                    }

                    TS = TS + Sol + slt;
                }

                IdSol.setText(TS);
            }
            SIdSol.show();
        } else {
            // Different ranks mean there is no solution: the type label says so and the solution
            // area is hidden.
            EtTS.setText("Inconsistent system");
            EtSD.setText("");
            SIdSol.hide();
        }
    }

    /**
     * Hides the system panel; the panel's X button calls it.
     */
    void OcultaSist() {
        PSist.hide();
    }

    /**
     * Moves the system panel between its normal place at YS and a place 80 px above the frame
     * height H that the constructor read. The button label changes to show which way the next
     * click moves it.
     */
    void MinRestSist() {
        if (!MinSist) {
            PSist.move(4, H - 80);
            BtMin.setLabel("^");
        } else {
            PSist.move(4, YS);
            BtMin.setLabel("-");
        }

        MinSist = !MinSist;
    }

    /**
     * Builds the frame in a fixed order: components first, then the frame geometry, then the
     * system panel's width before the panel is hidden, then the file dialogs and the static
     * aliases. The aliases must come before the grid, because XM is read from BtF[1].
     */
    public SelroLor() {
        initComponents();
        X = getX();
        Y = getY();
        W = getWidth();
        H = getHeight();

        WS = PSist.getWidth();
        PSist.setVisible(false);

        IniDlgs();
        StaticsDe();
        // With BtF1 at x 80 and 34 wide, XM is 130; with BtC1 at y 10, YM is 50. Cell (i, j) sits
        // at XM + 55(j - 1), YM + 30(i - 1), so cell (2, 3) lands at (240, 80).
        XM = BtF[1].getX() + BtF[1].getWidth() + 16;
        YM = BtC[1].getY() + 40;
        for (int i = 1; i <= MxF; i++) {
            for (int j = 1; j <= MxC; j++) {
                Cel[i][j] = new TextField();
                Cel[i][j].reshape(XM + DXCel * (j - 1), YM + DYCel * (i - 1), WCel, HCel);
                Cel[i][j].setBackground(new Color(0xFFFFFF));
                add(Cel[i][j]);
            }
        }

        BtC[1] = BtC1;
        BtC[2] = this.BtC2;
        BtC[3] = this.BtC3;
        BtC[4] = this.BtC4;
        BtC[5] = this.BtC5;
        BtF[1] = this.BtF1;
        BtF[2] = this.BtF2;
        BtF[3] = this.BtF3;
        BtF[4] = this.BtF4;

        // The problem button stays hidden until MaRes shows a first result.
        BtPr.setVisible(false);
    }

    /**
     * Creates every component, sets fonts, colours, icons and tooltips, places each at absolute
     * bounds, and wires its listener to a handler method below. Closing the window ends the
     * application.
     */
    private void initComponents() {
        PSist = new Panel();
        CapSist = new Panel();
        BtX = new Button();
        BtMin = new Button();
        label1 = new Label();
        STS0 = new JScrollPane();
        TS0 = new JTextArea();
        STSG = new JScrollPane();
        TSG = new JTextArea();
        SIdSol = new JScrollPane();
        IdSol = new JTextArea();
        label3 = new Label();
        EtRa = new JLabel();
        label4 = new Label();
        EtRc = new JLabel();
        label5 = new Label();
        EtTS = new JLabel();
        EtSD = new JLabel();
        BtPrS = new JButton();
        BtRnd = new JButton();
        BtLst1 = new JButton();
        BtC1 = new JButton();
        BtC2 = new JButton();
        BtC3 = new JButton();
        BtC4 = new JButton();
        BtC5 = new JButton();
        BtF1 = new JButton();
        BtF2 = new JButton();
        BtF3 = new JButton();
        BtF4 = new JButton();
        jLabel1 = new JLabel();
        Pops = new JPanel();
        IdRes = new JTextArea();
        BtRM = new JButton();
        BtLst2 = new JButton();
        jLabel3 = new JLabel();
        EtRR = new Label();
        EtD2 = new Label();
        BtPr = new JButton();
        IdComm1 = new TextField();
        IdCommR = new TextField();
        jLabel2 = new JLabel();
        BtMR = new JButton();
        EtRng = new Label();
        EtDt = new Label();
        PB = new Panel();
        BtT = new JButton();
        BtI = new JButton();
        BtG = new JButton();
        BtGJ = new JButton();
        EtAcc = new Label();
        BtMA = new JButton();
        BtAdjs = new JButton();
        BtS = new JButton();
        SpBts = new JSeparator();
        POC = new Panel();
        OkOp = new JButton();
        label2 = new Label();
        EtConvs = new Label();
        IdOpMtrs = new TextField();
        BtOk = new JButton();
        BtRst = new JButton();
        IdComm = new TextField();
        Mnu = new JMenuBar();
        MnuFile = new JMenu();
        OpObr = new JMenuItem();
        OpAdd = new JMenuItem();
        OpSv = new JMenuItem();
        MnMtr = new JMenu();
        OpGen = new JMenuItem();
        SP1 = new JPopupMenu.Separator();
        OpTras = new JMenuItem();
        OpInv = new JMenuItem();
        OpAdjs = new JMenuItem();
        OpMAdj = new JMenuItem();
        SP2 = new JPopupMenu.Separator();
        OpGauss = new JMenuItem();
        OpGJ = new JMenuItem();
        jSeparator1 = new JPopupMenu.Separator();
        OPSist = new JMenuItem();
        Hlp0 = new JMenu();
        jMenuItem1 = new JMenuItem();
        Ops = new JMenuItem();
        OpsC = new JMenuItem();
        OpAb = new JMenuItem();
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Matrices and Linear equation systems");
        setLocation(new java.awt.Point(450, 250));
        setMinimumSize(new java.awt.Dimension(541, 620));
        setPreferredSize(new java.awt.Dimension(541, 599));
        setSize(new java.awt.Dimension(541, 620));
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // A null layout, here and in the panels, makes every setBounds value an absolute pixel
        // position; the cell grid that the constructor adds relies on it.
        getContentPane().setLayout(null);

        PSist.setBackground(new java.awt.Color(255, 229, 177));
        PSist.setLayout(null);

        CapSist.setBackground(new java.awt.Color(51, 102, 255));
        CapSist.setLayout(null);

        BtX.setBackground(new java.awt.Color(255, 51, 0));
        BtX.setFont(new java.awt.Font("Dialog", 1, 12));
        BtX.setForeground(new java.awt.Color(255, 255, 255));
        BtX.setLabel("X");
        BtX.setMinimumSize(new java.awt.Dimension(24, 22));
        BtX.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtXActionPerformed(evt);
            }
        });
        CapSist.add(BtX);
        BtX.setBounds(503, 1, 24, 22);

        BtMin.setBackground(new java.awt.Color(255, 204, 153));
        BtMin.setFont(new java.awt.Font("Tahoma", 1, 18));
        BtMin.setForeground(new java.awt.Color(0, 0, 0));
        BtMin.setLabel("-");
        BtMin.setMinimumSize(new java.awt.Dimension(24, 22));
        BtMin.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtMinActionPerformed(evt);
            }
        });
        CapSist.add(BtMin);
        BtMin.setBounds(478, 1, 24, 22);

        label1.setFont(new java.awt.Font("Dialog", 1, 12));
        label1.setForeground(new java.awt.Color(255, 255, 255));
        label1.setText("Linear equations system");
        CapSist.add(label1);
        label1.setBounds(0, 0, 150, 20);

        PSist.add(CapSist);
        CapSist.setBounds(0, 0, 530, 24);

        STS0.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        STS0.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        STS0.setMinimumSize(new java.awt.Dimension(180, 100));
        STS0.setPreferredSize(new java.awt.Dimension(180, 100));

        TS0.setColumns(5);
        TS0.setRows(4);
        TS0.setTabSize(4);
        TS0.setMinimumSize(new java.awt.Dimension(180, 90));
        TS0.setPreferredSize(new java.awt.Dimension(180, 90));
        STS0.setViewportView(TS0);

        PSist.add(STS0);
        STS0.setBounds(20, 50, 180, 80);

        STSG.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        STSG.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        STSG.setMinimumSize(new java.awt.Dimension(180, 100));
        STSG.setPreferredSize(new java.awt.Dimension(180, 100));

        TSG.setColumns(5);
        TSG.setRows(4);
        TSG.setTabSize(4);
        TSG.setMinimumSize(new java.awt.Dimension(180, 90));
        TSG.setPreferredSize(new java.awt.Dimension(180, 90));
        STSG.setViewportView(TSG);

        PSist.add(STSG);
        STSG.setBounds(250, 50, 240, 80);

        SIdSol.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        SIdSol.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        SIdSol.setMinimumSize(new java.awt.Dimension(180, 100));
        SIdSol.setPreferredSize(new java.awt.Dimension(180, 100));

        IdSol.setColumns(5);
        IdSol.setRows(4);
        IdSol.setTabSize(4);
        IdSol.setMinimumSize(new java.awt.Dimension(180, 90));
        IdSol.setPreferredSize(new java.awt.Dimension(180, 90));
        SIdSol.setViewportView(IdSol);

        PSist.add(SIdSol);
        SIdSol.setBounds(40, 220, 400, 80);

        label3.setFont(new java.awt.Font("Dialog", 1, 12));
        label3.setForeground(new java.awt.Color(0, 0, 204));
        label3.setText("Rng Ma:");
        PSist.add(label3);
        label3.setBounds(70, 150, 50, 20);

        EtRa.setFont(new java.awt.Font("Dialog", 0, 12));
        EtRa.setText("0");
        EtRa.setMinimumSize(new java.awt.Dimension(12, 20));
        EtRa.setPreferredSize(new java.awt.Dimension(14, 20));
        PSist.add(EtRa);
        EtRa.setBounds(122, 150, 14, 20);

        label4.setFont(new java.awt.Font("Dialog", 1, 12));
        label4.setForeground(new java.awt.Color(204, 0, 0));
        label4.setText("Rng Mc:");
        PSist.add(label4);
        label4.setBounds(148, 150, 50, 20);

        EtRc.setFont(new java.awt.Font("Dialog", 0, 12));
        EtRc.setText("0");
        EtRc.setMinimumSize(new java.awt.Dimension(12, 20));
        EtRc.setPreferredSize(new java.awt.Dimension(14, 20));
        PSist.add(EtRc);
        EtRc.setBounds(200, 150, 14, 20);

        label5.setFont(new java.awt.Font("Tahoma", 0, 12));
        label5.setText("=>");
        PSist.add(label5);
        label5.setBounds(220, 150, 22, 19);

        EtTS.setText("System type");
        EtTS.setMinimumSize(new java.awt.Dimension(60, 20));
        EtTS.setPreferredSize(new java.awt.Dimension(60, 20));
        PSist.add(EtTS);
        EtTS.setBounds(250, 150, 260, 20);

        EtSD.setText("Subtipus determinat");
        EtSD.setPreferredSize(new java.awt.Dimension(430, 20));
        PSist.add(EtSD);
        EtSD.setBounds(70, 174, 430, 20);

        BtPrS.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/Prbl.jpg")));
        BtPrS.setToolTipText("Make  problem");
        BtPrS.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtPrSActionPerformed(evt);
            }
        });
        PSist.add(BtPrS);
        BtPrS.setBounds(480, 220, 30, 30);

        getContentPane().add(PSist);
        // The system panel covers the area of the result and combined-operation panels, and stays
        // hidden until MostraSist shows it.
        PSist.setBounds(4, 250, 530, 340);

        BtRnd.setBackground(new java.awt.Color(255, 204, 204));
        BtRnd.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/DAU.GIF")));
        BtRnd.setToolTipText("Generate");
        BtRnd.setName("BtRnd");
        // The work is done in the mouseClicked handler. The action handler attached next is empty,
        // as are those of BtLst1, BtC1 and BtMR.
        BtRnd.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtRndMouseClicked(evt);
            }
        });
        BtRnd.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtRndActionPerformed(evt);
            }
        });
        getContentPane().add(BtRnd);
        BtRnd.setBounds(350, 10, 25, 25);

        BtLst1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/left.gif")));
        BtLst1.setToolTipText("To list");
        BtLst1.setMargin(new java.awt.Insets(1, 1, 1, 1));
        BtLst1.setMaximumSize(new java.awt.Dimension(24, 31));
        BtLst1.setMinimumSize(new java.awt.Dimension(18, 31));
        BtLst1.setName("BtLst1");
        BtLst1.setPreferredSize(new java.awt.Dimension(24, 31));
        BtLst1.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtLst1MouseClicked(evt);
            }
        });
        BtLst1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtLst1ActionPerformed(evt);
            }
        });
        getContentPane().add(BtLst1);
        BtLst1.setBounds(0, 80, 28, 31);

        BtC1.setFont(new java.awt.Font("Tahoma", 0, 10));
        BtC1.setLabel("1");
        BtC1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        BtC1.setRequestFocusEnabled(false);
        BtC1.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtC1MouseClicked(evt);
            }
        });
        BtC1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtC1ActionPerformed(evt);
            }
        });
        getContentPane().add(BtC1);
        BtC1.setBounds(130, 10, 34, 22);

        BtC2.setFont(new java.awt.Font("Tahoma", 0, 10));
        BtC2.setFocusPainted(false);
        BtC2.setLabel("2");
        BtC2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        BtC2.setRequestFocusEnabled(false);
        BtC2.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtC2MouseClicked(evt);
            }
        });
        getContentPane().add(BtC2);
        BtC2.setBounds(170, 10, 34, 22);

        BtC3.setFont(new java.awt.Font("Tahoma", 0, 10));
        BtC3.setLabel("3");
        BtC3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        BtC3.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtC3MouseClicked(evt);
            }
        });
        getContentPane().add(BtC3);
        BtC3.setBounds(210, 10, 34, 22);

        BtC4.setFont(new java.awt.Font("Tahoma", 0, 10));
        BtC4.setText("4");
        BtC4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        BtC4.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtC4MouseClicked(evt);
            }
        });
        getContentPane().add(BtC4);
        BtC4.setBounds(250, 10, 34, 22);

        BtC5.setFont(new java.awt.Font("Tahoma", 0, 10));
        BtC5.setLabel("5");
        BtC5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        BtC5.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtC5MouseClicked(evt);
            }
        });
        getContentPane().add(BtC5);
        BtC5.setBounds(290, 10, 34, 22);

        BtF1.setFont(new java.awt.Font("Tahoma", 0, 10));
        BtF1.setFocusable(false);
        BtF1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        BtF1.setIconTextGap(0);
        BtF1.setLabel("1");
        BtF1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        BtF1.setMaximumSize(new java.awt.Dimension(22, 22));
        BtF1.setMinimumSize(new java.awt.Dimension(22, 22));
        BtF1.setPreferredSize(new java.awt.Dimension(22, 22));
        BtF1.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtF1MouseClicked(evt);
            }
        });
        getContentPane().add(BtF1);
        // The row buttons sit 30 px apart from y 50, the same y values as the cell rows, so each
        // button lines up with its row. BtF1's right edge also fixes where the grid starts.
        BtF1.setBounds(80, 50, 34, 22);

        BtF2.setFont(new java.awt.Font("Tahoma", 0, 10));
        BtF2.setFocusable(false);
        BtF2.setLabel("2");
        BtF2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        BtF2.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtF2MouseClicked(evt);
            }
        });
        getContentPane().add(BtF2);
        BtF2.setBounds(80, 80, 34, 22);

        BtF3.setFont(new java.awt.Font("Tahoma", 0, 10));
        BtF3.setFocusable(false);
        BtF3.setLabel("3");
        BtF3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        BtF3.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtF3MouseClicked(evt);
            }
        });
        getContentPane().add(BtF3);
        BtF3.setBounds(80, 110, 34, 22);

        BtF4.setFont(new java.awt.Font("Tahoma", 0, 10));
        BtF4.setText("4");
        BtF4.setFocusable(false);
        BtF4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        BtF4.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtF4MouseClicked(evt);
            }
        });
        getContentPane().add(BtF4);
        BtF4.setBounds(80, 140, 34, 22);

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabel1.setText("Name / Description:");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(110, 170, 140, 13);

        Pops.setBackground(new java.awt.Color(204, 204, 255));
        // Result area: IdRes holds the result, or a matrix typed as text that BtRM parses back
        // into the cells.
        Pops.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Result / Text matrix", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(153, 0, 51)));
        Pops.setLayout(null);

        IdRes.setColumns(20);
        IdRes.setRows(5);
        Pops.add(IdRes);
        IdRes.setBounds(60, 24, 340, 90);

        BtRM.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/Up0.gif")));
        BtRM.setToolTipText("To cells");
        BtRM.setMaximumSize(new java.awt.Dimension(22, 22));
        BtRM.setMinimumSize(new java.awt.Dimension(22, 22));
        BtRM.setPreferredSize(new java.awt.Dimension(22, 22));
        BtRM.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtRMMouseClicked(evt);
            }
        });
        Pops.add(BtRM);
        BtRM.setBounds(20, 20, 22, 22);

        BtLst2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/left.gif")));
        BtLst2.setToolTipText("To list");
        BtLst2.setMargin(new java.awt.Insets(1, 1, 1, 1));
        BtLst2.setMaximumSize(new java.awt.Dimension(24, 31));
        BtLst2.setMinimumSize(new java.awt.Dimension(18, 31));
        BtLst2.setName("BtLst1");
        BtLst2.setPreferredSize(new java.awt.Dimension(24, 31));
        BtLst2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtLst2ActionPerformed(evt);
            }
        });
        Pops.add(BtLst2);
        BtLst2.setBounds(3, 80, 28, 31);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabel3.setText("Name / Description:");
        Pops.add(jLabel3);
        jLabel3.setBounds(60, 116, 100, 13);
        Pops.add(EtRR);
        EtRR.setBounds(410, 40, 70, 20);

        EtD2.setText("Det =");
        EtD2.setVisible(false);
        Pops.add(EtD2);
        EtD2.setBounds(410, 60, 90, 20);

        BtPr.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/Prbl.jpg")));
        BtPr.setToolTipText("Make  problem");
        BtPr.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtPrActionPerformed(evt);
            }
        });
        Pops.add(BtPr);
        BtPr.setBounds(470, 0, 30, 30);

        IdComm1.setBackground(new java.awt.Color(255, 255, 204));
        IdComm1.setMinimumSize(new java.awt.Dimension(320, 22));
        IdComm1.setPreferredSize(new java.awt.Dimension(8, 22));
        IdComm1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                IdComm1ActionPerformed(evt);
            }
        });
        Pops.add(IdComm1);
        IdComm1.setBounds(110, 186, 320, 22);

        IdCommR.setBackground(new java.awt.Color(255, 255, 204));
        IdCommR.setMinimumSize(new java.awt.Dimension(320, 22));
        IdCommR.setPreferredSize(new java.awt.Dimension(8, 22));
        IdCommR.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                IdCommRActionPerformed(evt);
            }
        });
        Pops.add(IdCommR);
        IdCommR.setBounds(60, 130, 360, 22);

        getContentPane().add(Pops);
        Pops.setBounds(10, 265, 510, 170);

        jLabel2.setText("Rows \\ Cols");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(50, 20, 70, 14);

        BtMR.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/Dwn0.gif")));
        BtMR.setToolTipText("To text");
        BtMR.setMaximumSize(new java.awt.Dimension(22, 22));
        BtMR.setMinimumSize(new java.awt.Dimension(22, 22));
        BtMR.setPreferredSize(new java.awt.Dimension(22, 22));
        BtMR.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                BtMRMouseClicked(evt);
            }
        });
        BtMR.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtMRActionPerformed(evt);
            }
        });
        getContentPane().add(BtMR);
        BtMR.setBounds(32, 236, 22, 22);
        getContentPane().add(EtRng);
        EtRng.setBounds(450, 60, 60, 20);

        EtDt.setText("Det =");
        EtDt.setVisible(false);
        getContentPane().add(EtDt);
        EtDt.setBounds(450, 90, 80, 20);

        PB.setBackground(new java.awt.Color(204, 204, 204));
        PB.setEnabled(false);
        PB.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                PBPropertyChange(evt);
            }
        });
        PB.setLayout(null);

        BtT.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/MT.jpg")));
        BtT.setToolTipText("Traspose");
        BtT.setMaximumSize(new java.awt.Dimension(26, 26));
        BtT.setMinimumSize(new java.awt.Dimension(26, 26));
        BtT.setPreferredSize(new java.awt.Dimension(26, 26));
        BtT.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtTActionPerformed(evt);
            }
        });
        PB.add(BtT);
        BtT.setBounds(70, 0, 26, 26);

        BtI.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/MI.jpg")));
        BtI.setToolTipText("Inverse");
        BtI.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtIActionPerformed(evt);
            }
        });
        PB.add(BtI);
        BtI.setBounds(100, 0, 26, 26);

        BtG.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/Gauss.jpg")));
        BtG.setToolTipText("Gauss");
        BtG.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtGActionPerformed(evt);
            }
        });
        PB.add(BtG);
        BtG.setBounds(190, 0, 26, 26);

        BtGJ.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/GJ.jpg")));
        BtGJ.setToolTipText("Gauss-Jordan");
        BtGJ.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtGJActionPerformed(evt);
            }
        });
        PB.add(BtGJ);
        BtGJ.setBounds(220, 0, 26, 26);

        EtAcc.setEnabled(false);
        EtAcc.setFont(new java.awt.Font("Dialog", 1, 12));
        EtAcc.setForeground(new java.awt.Color(51, 102, 255));
        EtAcc.setText("Action:");
        PB.add(EtAcc);
        EtAcc.setBounds(10, 4, 43, 20);

        BtMA.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/MA.jpg")));
        BtMA.setToolTipText("Matrix of adjuncts trasposed");
        BtMA.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtMAActionPerformed(evt);
            }
        });
        PB.add(BtMA);
        BtMA.setBounds(160, 0, 26, 26);

        BtAdjs.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/A.jpg")));
        BtAdjs.setToolTipText("Matrix of adjuncts");
        BtAdjs.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtAdjsActionPerformed(evt);
            }
        });
        PB.add(BtAdjs);
        BtAdjs.setBounds(130, 0, 26, 26);

        BtS.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/Sist.jpg")));
        BtS.setToolTipText("System");
        BtS.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtSActionPerformed(evt);
            }
        });
        PB.add(BtS);
        BtS.setBounds(255, 0, 40, 26);

        SpBts.setOrientation(javax.swing.SwingConstants.VERTICAL);
        PB.add(SpBts);
        SpBts.setBounds(250, 2, 2, 24);

        // PB holds the action buttons and starts disabled; ActMM enables it and RstM disables it
        // again.
        getContentPane().add(PB);
        PB.setBounds(120, 220, 300, 30);

        POC.setBackground(new java.awt.Color(178, 178, 220));
        // The combined-operation panel starts disabled, and incMtrs enables it once the list has
        // an entry.
        POC.setEnabled(false);
        POC.setLayout(null);

        OkOp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/Up.jpg")));
        OkOp.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OkOpActionPerformed(evt);
            }
        });
        POC.add(OkOp);
        OkOp.setBounds(400, 55, 30, 23);

        label2.setFont(new java.awt.Font("Dialog", 1, 12));
        label2.setForeground(new java.awt.Color(0, 51, 51));
        label2.setText("Combined operations");
        POC.add(label2);
        label2.setBounds(10, 4, 140, 20);

        EtConvs.setBackground(new java.awt.Color(178, 178, 220));
        EtConvs.setForeground(new java.awt.Color(153, 0, 51));
        EtConvs.setText(" Conventions:   M' = Trasposed , M\" = Inverse  (of M)");
        POC.add(EtConvs);
        EtConvs.setBounds(30, 34, 300, 20);

        IdOpMtrs.setMinimumSize(new java.awt.Dimension(8, 22));
        IdOpMtrs.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                IdOpMtrsActionPerformed(evt);
            }
        });
        POC.add(IdOpMtrs);
        IdOpMtrs.setBounds(50, 56, 340, 22);

        getContentPane().add(POC);
        POC.setBounds(10, 460, 510, 90);

        BtOk.setText("OK");
        BtOk.setToolTipText("Accepts matrix");
        BtOk.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtOkActionPerformed(evt);
            }
        });
        getContentPane().add(BtOk);
        BtOk.setBounds(440, 160, 50, 23);

        BtRst.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/rst.jpg")));
        BtRst.setToolTipText("Cleans matrix");
        BtRst.setMargin(new java.awt.Insets(0, 0, 0, 0));
        BtRst.setPreferredSize(new java.awt.Dimension(30, 24));
        BtRst.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtRstActionPerformed(evt);
            }
        });
        getContentPane().add(BtRst);
        BtRst.setBounds(390, 10, 30, 24);

        IdComm.setBackground(new java.awt.Color(255, 255, 204));
        IdComm.setMinimumSize(new java.awt.Dimension(320, 22));
        IdComm.setPreferredSize(new java.awt.Dimension(8, 22));
        // Pressing Enter in the description field copies its text to M.
        IdComm.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                IdCommActionPerformed(evt);
            }
        });
        getContentPane().add(IdComm);
        IdComm.setBounds(110, 186, 320, 22);

        MnuFile.setText("File");

        OpObr.setText("Open");
        OpObr.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpObrActionPerformed(evt);
            }
        });
        MnuFile.add(OpObr);

        OpAdd.setText("Add matrix to file");
        // Items that need M start disabled; ActMM and RstM switch them on and off.
        OpAdd.setEnabled(false);
        OpAdd.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpAddActionPerformed(evt);
            }
        });
        MnuFile.add(OpAdd);

        OpSv.setText("Save matrix");
        OpSv.setEnabled(false);
        OpSv.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpSvActionPerformed(evt);
            }
        });
        MnuFile.add(OpSv);

        Mnu.add(MnuFile);

        MnMtr.setText("Matrix");
        OpGen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/DAU.GIF")));
        OpGen.setText("Generate");
        OpGen.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpGenActionPerformed(evt);
            }
        });
        MnMtr.add(OpGen);
        MnMtr.add(SP1);

        OpTras.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/MT.jpg")));
        OpTras.setText("Traspose");
        OpTras.setEnabled(false);
        OpTras.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpTrasActionPerformed(evt);
            }
        });
        MnMtr.add(OpTras);

        OpInv.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/MI.jpg")));
        OpInv.setText("Inverse");
        OpInv.setEnabled(false);
        OpInv.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpInvActionPerformed(evt);
            }
        });
        MnMtr.add(OpInv);

        OpAdjs.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/A.jpg")));
        OpAdjs.setText("Matrix of adjuncts");
        OpAdjs.setEnabled(false);
        OpAdjs.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpAdjsActionPerformed(evt);
            }
        });
        MnMtr.add(OpAdjs);

        OpMAdj.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/MA.jpg")));
        OpMAdj.setText("Adjunct matrix");
        OpMAdj.setToolTipText("Matrix of adjuncts trasposed");
        OpMAdj.setEnabled(false);
        OpMAdj.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpMAdjActionPerformed(evt);
            }
        });
        MnMtr.add(OpMAdj);
        MnMtr.add(SP2);

        OpGauss.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/Gauss.jpg")));
        OpGauss.setText("Gauss");
        OpGauss.setEnabled(false);
        OpGauss.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpGaussActionPerformed(evt);
            }
        });
        MnMtr.add(OpGauss);

        OpGJ.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/GJ.jpg")));
        OpGJ.setText("Gauss Jordan");
        OpGJ.setEnabled(false);
        OpGJ.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpGJActionPerformed(evt);
            }
        });
        MnMtr.add(OpGJ);
        MnMtr.add(jSeparator1);

        // The System item stays enabled; its handler checks M itself.
        OPSist.setIcon(new javax.swing.ImageIcon(getClass().getResource("/selrolor/Ims/Sist.jpg")));
        OPSist.setText("System");
        OPSist.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OPSistActionPerformed(evt);
            }
        });
        MnMtr.add(OPSist);

        Mnu.add(MnMtr);

        Hlp0.setText("Help");

        jMenuItem1.setText("Intro");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        Hlp0.add(jMenuItem1);

        Ops.setText("Operations");
        Ops.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpsActionPerformed(evt);
            }
        });
        Hlp0.add(Ops);

        OpsC.setText("Combined operations");
        OpsC.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpsCActionPerformed(evt);
            }
        });
        Hlp0.add(OpsC);

        OpAb.setText("About SelroLor");
        OpAb.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpAbActionPerformed(evt);
            }
        });
        Hlp0.add(OpAb);

        Mnu.add(Hlp0);

        setJMenuBar(Mnu);

        // pack sizes the frame from the preferred sizes set above, before the constructor reads
        // its geometry.
        pack();
    }

    /**
     * Creates the open and save dialogs, owned by this frame.
     */
    void IniDlgs() {
        openDlg = new FileDialog(this, "Open", FileDialog.LOAD);
        saveDlg = new FileDialog(this, "Save", FileDialog.SAVE);
    }

    /**
     * Copies instance components into the static aliases and fills the result labels. It must run
     * before any static method touches those aliases, such as the RstM that SelBtC calls from
     * main.
     */
    void StaticsDe() {
        IdCm = IdComm;
        IdCR = IdCommR;
        ERn = EtRng;
        ED = EtDt;
        ER2 = EtRR;
        ED2 = EtD2;
        TRes = IdRes;
        BtC[1] = BtC1;
        BtC[2] = BtC2;
        BtC[3] = BtC3;
        BtC[4] = BtC4;
        BtC[5] = BtC5;
        BtF[1] = BtF1;
        BtF[2] = BtF2;
        BtF[3] = BtF3;
        BtF[4] = BtF4;

        BI = BtI;
        OT = OpTras;
        OI = OpInv;
        OAs = OpAdjs;
        OA = OpMAdj;
        OG = OpGauss;
        OJ = OpGJ;

        EtAc[Tr] = "Trasposed";
        EtAc[MA] = "Matrix of adjuncts";
        EtAc[AM] = "Adjunct Matrix";
        EtAc[Inv] = "Inverse";
        EtAc[MG] = "Gauss";
        EtAc[MGJ] = "Gauss Jordan";
    }

    /**
     * Random matrix on request: Tuntun fills the cells and sets M, the description field is
     * cleared, and PosaParsM shows the parameters and enables the actions.
     */
    void MtrAl() {
        Tuntun();
        IdComm.setText("");
        PosaParsM();
    }

    /**
     * Loads the records of file F into the list from slot 1 and replaces the previous list count.
     * Each record is a description line followed by the matrix text up to the first '='; the rest
     * of that line is the separator. The last record needs no separator and takes the remaining
     * text. At most MaxM - 1 records are read. The list window is then opened, or cleared if it is
     * already open, and refilled.
     */
    static void Obre(String F) {
        String T, D, TM;
        int p, i = 0;
        Matr M = new Matr();
        T = IO.FaTxt(F);
        do {
            // The description line must end in \r\n. Without it, as in an empty file, reading
            // ends.
            p = T.indexOf(slt);
            if (p < 0) {
                break;
            }
            D = T.substring(0, p);
            T = T.substring(p + 2);
            // Text before the first '=' is the matrix; after it, the rest of the separator line
            // and its \r\n are skipped.
            p = T.indexOf("=");
            if (p > -1) {
                TM = T.substring(0, p);
                T = T.substring(p);
                p = T.indexOf(slt);
                T = T.substring(p + 2);
            } else {
                // Without a separator, the remainder is the last matrix and reading stops.
                TM = T;
                T = "";
            }

            M = Matr.LcMT(TM);
            // A record that doesn't parse ends loading. Records read before it make the list.
            if (M == null) {
                break;
            }

            M.TrobaPars();
            M.Dscr = D;
            i++;
            Mi[i] = M;
        } while ((T.length() > 0) && (i < MaxM - 1));

        if (!LlistActiva) {
            new FMtrs().show();
        } else {
            FMtrs.Clear();
        }
        // Entries beyond the new count keep their old references but lie outside the list.
        tmatrs = i;
        FMtrs.LlistaMi();
    }

    private void BtRndMouseClicked(MouseEvent evt) {
        this.MtrAl();
    }

    private void BtC1MouseClicked(MouseEvent evt) {
        SelBtC(1);
    }

    private void BtC2MouseClicked(MouseEvent evt) {
        SelBtC(2);
    }

    private void BtC3MouseClicked(MouseEvent evt) {
        SelBtC(3);
    }

    private void BtC4MouseClicked(MouseEvent evt) {
        SelBtC(4);
    }

    private void BtC5MouseClicked(MouseEvent evt) {
        SelBtC(5);
    }

    private void BtF1MouseClicked(MouseEvent evt) {
        SelBtF(1);
    }

    private void BtF2MouseClicked(MouseEvent evt) {
        SelBtF(2);
    }

    private void BtF3MouseClicked(MouseEvent evt) {
        SelBtF(3);
    }

    private void BtF4MouseClicked(MouseEvent evt) {
        SelBtF(4);
    }

    private void OpGenActionPerformed(ActionEvent evt) {
        MtrAl();
    }

    /**
     * Copies M into the result area as a result in its own right, with opm set to 0 so BtPr asks
     * for its rank and determinant. With no M, the frame title changes instead.
     */
    private void BtMRMouseClicked(MouseEvent evt) {
        opm = 0;
        if (M != null) {
            MaRes(M);
        } else {
            setTitle("BURRU!!!");
        }

    }

    private void BtMRActionPerformed(ActionEvent evt) {
    }

    private void OpTrasActionPerformed(ActionEvent evt) {
        this.Trasp();
    }

    private void OpInvActionPerformed(ActionEvent evt) {
        this.Inv();
    }

    /**
     * Parses the result text into MR and loads it into the cells. LecM then reads the cells back,
     * so M holds the values as FrN formatted them. Text that fails to parse leaves any earlier MR
     * in place, and that MR is loaded.
     */
    private void BtRMMouseClicked(MouseEvent evt) {
        this.LcMR();
        if (MR == null) {
            return;
        }

        MMtr(MR);
        M = LecM();
        PosaParsM();
    }

    private void BtRndActionPerformed(ActionEvent evt) {
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    }

    /**
     * Stores the description typed in IdComm on M before a copy of M goes into the list.
     */
    private void BtLst1MouseClicked(MouseEvent evt) {
        if (M == null) {
            return;    // Cap matriu: inici o mida canviada
        }
        M.Dscr = IdComm.getText();
        incMtrs(M);
    }

    private void BtLst1ActionPerformed(ActionEvent evt) {
    }

    /**
     * Adds the result to the list; the text area is parsed only when there is no result yet.
     */
    private void BtLst2ActionPerformed(ActionEvent evt) {
        if (MR == null) {
            LcMR();
        }

        if (MR == null) {
            return;
        }

        incMtrs(MR);
    }

    /**
     * A cancelled dialog leaves getFile() null, and an empty path from FMtrs.Trj also loads
     * nothing.
     */
    private void OpObrActionPerformed(ActionEvent evt) {
        String T = "";
        openDlg.show();
        if (openDlg.getFile() == null) {
            return;
        } {
            T = FMtrs.Trj(openDlg);
            if (T.length() == 0) {
                return;
            }

            Obre(T);
        }
    }

    /**
     * Resolves help file F through IO.Tr with the prefix "Hlp,", reads it with IO.FaTxt, and
     * passes B, T and the text to a new FTxt through IniT. A NullPointerException along the way is
     * caught, and then no window opens.
     */
    void ObreHlp(String B, String T, String F, int x, int y) {
        String S;
        try {
            F = IO.Tr("Hlp," + F);
            S = IO.FaTxt(F);
            new FTxt().IniT(B, T, S, 0, 0);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Writes a problem statement T and its answer R for the shown result and opens them in an
     * FPrbl window. The statement names the operation given by opm and shows M. The answer is
     * StrM(MR), except for opm 0, where it is M's rank and, when Q is set, its determinant.
     */
    private void BtPrActionPerformed(ActionEvent evt) {
        String Tira = "", T = "", A = "";
        char m = 0;
        boolean HiHaE = false;
        // A combined operation has no single source matrix, so M isn't printed for it.
        if (opm != OC) {
            T = Matr.StrM(M);
        }
        String R = Matr.StrM(MR);
        switch (opm) {
            case 0:
                T = "Find the rang of" + slt + slt + T;
                R = "Rng= " + M.r;
                if (M.Q) {
                    T += slt + "And his determinant";
                    R += ". Det= " + ExpR.FrN(M.D);
                }

                break;
            case Tr:
                T = "Find the trasposed of" + slt + slt + T;
                break;
            case MA:
                T = "Find the matrix of adjuncts of" + slt + slt + T;
                break;
            case AM:
                T = "Find the adjunct matrix of" + slt + slt + T;
                break;
            case Inv:
                T = "Find the inverse of" + slt + slt + T;
                break;
            case MG:
                T = "Apply the Gauss method to..." + slt + slt + T;
                break;
            case MGJ:
                T = "Apply the Gauss Jordan method to..." + slt + slt + T;
                break;
            case OC:
                Tira = IdOpMtrs.getText();
                T = "Calculate: " + Tira + " , being:" + slt;
                // Each distinct list letter of the expression is printed once, with its matrix,
                // and the letters already printed are kept in the string A. For the characters A,
                // B, ' and A, slots 1 and 2 are listed, the second A is skipped, and the ' mark
                // adds the note on marks.
                for (int i = 0; i < Tira.length(); i++) {
                    m = Tira.charAt(i);

                    if (NMtrs.indexOf(m) > -1 && A.indexOf(m) == -1) {
                        T = T + slt + m + slt + Matr.StrM(Mi[m - 64]);
                        A += m;
                    } else if (SOpun.indexOf(m) > -1) {
                        HiHaE = true;
                    }
                }

                if (HiHaE) {
                    T = T + slt + "Note: M' = M trasposed, M" + SInv + " = inverse of M";
                }
                break;
        }

        new FPrbl().show();
        FPrbl.Posa(T, R);
    }

    /**
     * Builds a problem from what the system panel shows. The statement is capSEq with the typed
     * system. The answer holds the Gauss-Jordan form, both ranks, the type, the subtype when there
     * is one, and the solution text. It also sets FPrbl.DirF.
     */
    void PrblSist() {
        String T, R, D;
        new FPrbl().show();
        T = capSEq + slt + TS0.getText();
        R = TSG.getText() + slt + "Rng Ma=" + EtRa.getText() + ", Rng Mc=" + EtRc.getText() + " => " + EtTS.getText() + slt;
        D = EtSD.getText();
        if (D.length() > 0) {
            R += D + slt;
        }

        R += slt + IdSol.getText();
        FPrbl.Posa(T, R);
        FPrbl.DirF = "Sist";
    }

    /**
     * Buttons and menu items share the operation methods; MG and MGJ choose the Gauss variant.
     */
    private void BtGActionPerformed(ActionEvent evt) {
        this.FesGauss(MG);
    }

    private void BtTActionPerformed(ActionEvent evt) {
        this.Trasp();
    }

    private void OkOpActionPerformed(ActionEvent evt) {
        this.CalcComb();

    }

    private void OpGaussActionPerformed(ActionEvent evt) {
        this.FesGauss(MG);
    }

    private void BtIActionPerformed(ActionEvent evt) {
        this.Inv();
    }

    private void BtGJActionPerformed(ActionEvent evt) {
        this.FesGauss(MGJ);
    }

    private void OpGJActionPerformed(ActionEvent evt) {
        this.FesGauss(MGJ);
    }

    private void PBPropertyChange(PropertyChangeEvent evt) {
    }

    /**
     * BtMA and the Adjunct matrix item pass AM; BtAdjs and the Matrix of adjuncts item pass MA.
     */
    private void BtMAActionPerformed(ActionEvent evt) {
        this.Adjs(AM);
    }

    private void BtAdjsActionPerformed(ActionEvent evt) {
        this.Adjs(MA);
    }

    private void OpMAdjActionPerformed(ActionEvent evt) {
        this.Adjs(AM);
    }

    private void OpAdjsActionPerformed(ActionEvent evt) {
        this.Adjs(MA);
    }

    /**
     * Accepts the typed cells as M and shows its parameters, which enables the actions.
     */
    private void BtOkActionPerformed(ActionEvent evt) {
        M = this.LecM();
        PosaParsM();
    }

    private void BtC1ActionPerformed(ActionEvent evt) {
    }

    private void BtRstActionPerformed(ActionEvent evt) {
        this.RstM();
    }

    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        this.ObreHlp("Help", "Matrices & Linear equations systems", "SelroLor.txt", 0, 0);
    }

    private void OpsActionPerformed(ActionEvent evt) {
        this.ObreHlp("Help", "Operations on a matrix", "OP1.txt", 0, 0);
    }

    private void OpsCActionPerformed(ActionEvent evt) {
        this.ObreHlp("Help", "Combined operations", "OpN.txt", 0, 0);
    }

    /**
     * Appends M to a chosen file; the save dialog is reused with another title.
     */
    private void OpAddActionPerformed(ActionEvent evt) {
        String F;
        saveDlg.setTitle("Add to...");
        saveDlg.show();
        if (saveDlg.getFile() == null) {
            return;
        }

        F = Trj(saveDlg);
        this.AddTo(F);

    }

    /**
     * Saves M alone to a chosen file, replacing its text.
     */
    private void OpSvActionPerformed(ActionEvent evt) {
        saveDlg.setTitle("Save As");
        saveDlg.show();
        if (saveDlg.getFile() == null) {
            return;
        }

        this.GuardaM(this.Trj(saveDlg));
    }

    private void IdCommActionPerformed(ActionEvent evt) {
        if (M != null) {
            M.Dscr = IdComm.getText();
        }
    }

    private void IdComm1ActionPerformed(ActionEvent evt) {
    }

    /**
     * Pressing Enter in the result description field renames the current result.
     */
    private void IdCommRActionPerformed(ActionEvent evt) {
        if (MR != null) {
            MR.Dscr = IdCommR.getText();
        }
    }

    private void IdOpMtrsActionPerformed(ActionEvent evt) {
        this.CalcComb();
    }

    /**
     * The system view needs M; with none, nothing happens.
     */
    private void OPSistActionPerformed(ActionEvent evt) {
        if (M != null) {
            this.MostraSist();
        }

    }

    private void BtPrSActionPerformed(ActionEvent evt) {
        this.PrblSist();
    }

    private void BtSActionPerformed(ActionEvent evt) {
        if (M != null) {
            this.MostraSist();
        }

    }

    private void BtMinActionPerformed(ActionEvent evt) {
        this.MinRestSist();
    }

    private void BtXActionPerformed(ActionEvent evt) {
        this.OcultaSist();
    }

    private void OpAbActionPerformed(ActionEvent evt) {
        new AboutDialog(this, true).show();
    }

    void CelActionPerformed(ActionEvent evt) {
        setTitle("BURRU!");

    }

    /**
     * Picks the Nimbus look and feel when it is installed; a failure is logged and the default
     * stays. The frame is then built on the event thread. The grid is set up only after
     * construction, since Visibles and the size methods use the cells and aliases that the
     * constructor creates.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(SelroLor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(SelroLor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(SelroLor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(SelroLor.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new SelroLor().setVisible(true);
                Visibles();
                Cel[1][1].requestFocus();
                // BCS and BFS are still 0, so these calls mark the 3 by 3 buttons red and run
                // Visibles and RstM once more.
                SelBtC(cV);
                SelBtF(fV);
            }
        });
    }

}
