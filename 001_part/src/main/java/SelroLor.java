/*
 * Runs an AWT window where a matrix of at most 4 rows and 5 columns is typed into a grid of text
 * fields, accepted as the static current matrix M, and turned into a result matrix MR shown in a
 * lower panel. Cells and buttons reach their handlers through handleEvent, and menu items through
 * action. Accepted or result matrices can be appended to the static list Mi, which can also be
 * filled from, or written to, a text file of description-and-matrix blocks. Selecting a size
 * clears every cell and drops M, so code that loads a matrix must set the size before it fills the
 * cells.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * Most state is held in static fields so that static helpers such as RstM, PosaParsM and ActMM,
 * and any other class, reach the same matrix, list and widgets. FP points to the last window
 * constructed.
 */
public class SelroLor extends Frame {

  /**
   * Shows an AboutDialog for this frame; action calls it for the menu label About SelroLor.
   */
  void AboutSelroLor_Action(Event event) 
  {
    new AboutDialog(this, true).show();
  }
  
  /**
   * Operation codes that each single-matrix handler, and OkOp_Clicked, store in opm. BtPr_Clicked
   * switches on them to word the problem statement, and it returns without doing anything when opm
   * holds none of them, as it does at its initial 0.
   */
  static final int Tr = 1,
   MA = 2, AM = 3, Inv = 4, 
   MG = 5, MGJ= 6, OC= 7;
/* TIPUS D'OPERACIONS A REALITZAR AMB M I/O AMB MR */   

  public void RecM(int nMat)
  { nmatr= nMat;
    // The current matrix is a copy of list entry nMat, so editing it leaves the list untouched.
    // It is taken after MMtr, whose change of size resets M.
    MMtr(Mi[nMat]);
    M= Matr.CopiaM(Mi[nMat]);
    // neteja runs before PosaParsM because it blanks the rank, determinant and description fields
    // that PosaParsM then fills.
    neteja();
    // EL is hidden by neteja, so it is shown again here to carry the entry's letter.
    EL.show();
    PosaParsM();
    EL.setText(LNM(nMat));
  }
   
  /**
   * Example: with tmatrs 3 and i0 2, the loop runs once, storing CopiaM of entry 3 in slot 2, and
   * tmatrs drops to 2. Slot 3 keeps its old matrix but lies past the count. An i0 of -1 leaves the
   * list unchanged.
   */
  public static void BrrMi(int i0)
  {
/* Anulo la matriu nº i0 i escolo la resta una posició, de dalt a baix. */

    if (i0== -1) return;
    
    for (int i= i0; i< tmatrs; i++)
      Mi[i]= Matr.CopiaM(Mi[i+1]);
   tmatrs--;
    return;
  }

  boolean operacio= false;     /* El resultat ve d'una operació: sense sufix de matriu. */

  /**
   * Size of Mi. Obre and incMtrs never fill slot 0, so the list holds at most MaxM-1 = 24
   * matrices.
   */
  public static int MaxM= 25;

  /**
   * Matrix accepted from the grid; it is null while none is accepted, for example after any size
   * change through RstM. Several handlers read it with no null check; RstM disables their buttons
   * and menu items when it clears M.
   */
  public static Matr M= null;
  /**
   * Last result. Each operation handler, BtMR and BtRM set it; MaRes, BtInc2_Clicked and
   * BtPr_Clicked read it.
   */
  static Matr MR= null;
  /**
   * Stored matrices, used from index 1 to tmatrs. LNM adds 64 to an index, so index 1 is named A.
   */
  public static Matr Mi[]= new Matr[MaxM];
  
  /**
   * tmatrs counts the list entries. nmatr is the list index of the matrix shown in the grid, or 0
   * once AccM accepts the grid as a new matrix.
   */
  static int tmatrs, 
             nmatr; 

  /**
   * LecM, Visibles, RstM and Tuntun touch only the cells inside this row and column range.
   */
  public static int fV= 3,   /* Files i Columnes. En funció dels selectors.       */
                    cV= 3;   /******  S'ACTUALITZEN AMB EL CANVI DELS SELECTORS.   */
  /**
   * Row and column of the cell that handleEvent last routed an event for. Cel_EnterHit advances
   * them and Cel_LostFocus reads them.
   */
  int fC= 1, cC= 1;          /* Per desplaçar-me amb el teclat.                   */

  /**
   * Upper bounds for the grid and the selectors. Their arrays are sized one larger so that indices
   * run from 1.
   */
  static final int MxF= 4,
                   MxC= 5;   /****************** 5 COLUMNES I 4 FILES MÀXIM!**     */
  
   String Tnul= "";
  /**
   * Cell fields indexed [row][column] from 1; row 0 and column 0 stay null.
   */
  static TextField Cel[][]= new TextField[MxF+1][MxC+1]; /* [Files][Columnes]*/

/* per a la matriu de cel.les de l'esquerra:                                    */
  
  static int XM= 20,
             Xc= 20,
             YM= 72,
             Yc= 45;

  /**
   * YB and XB hold the positions of the first column selector and the first row selector, used to
   * line up the others. YS is where the system panel is placed. WS and HS keep the system panel's
   * full size so MinRestSist can restore it.
   */
  static int YB, XB,
             YS, WS, HS;

  /**
   * Cell layout in pixels. DXCel and DYCel are the step from one cell to the next, WCel and HCel
   * the cell size, and SCel and SYCel the gaps between cells (5 and 6). XMc/YMc and XMa/YMa are
   * the corners of the two panels that frame the grid.
   */
  static int DXCel= 55,
             WCel= 50,             /* Posició i dimensió de les cel.les */
             SCel= DXCel-WCel,
             HCel= 24, 
             DYCel= 30,
             SYCel= DYCel-HCel,
             
             XMc, YMc,
             XMa, YMa;
  
             
  /**
   * Selector buttons indexed from 1, filled from BtC1..BtC5 and BtF1..BtF4 by the constructor;
   * handleEvent matches clicks against them.
   */
  static Button BtC[]= new Button[MxC+1],
                BtF[]= new Button[MxF+1];     // 5 i 4
  /**
   * Sizes selected now. They start at 0, so the first SelBtC and SelBtF calls in show always run.
   */
  static int BCS, BFS;

 /**
  * MaRes puts this name in front of the optional source suffix in the result description.
  */
 String EtRes= "";                // Nom del resultat.
  
  /**
   * It is assigned only in show, before SelBtC and SelBtF use it.
   */
  static Color roig;               // Color del selector actiu.
  static int i; 
  /**
   * Static aliases of instance widgets, set at the end of the constructor, so that static methods
   * such as neteja, PosaParsM and ActMM can reach them.
   */
  static TextField IdCm;
  static Label EL;                 // Lletra de la matriu.
  static TextArea TRes;
  static TextField IdCR;           // Descripció del resultat (per a afegir-lo a la llista).
  static Label ERn,                // Rng=
               ED,                 // Determinant.
               ER2,                // Rng= ..., referit a MR.
               ED2;                // Determinant de MR.
  static Button BP;                // Potenciació. 
  static TextField IdOpC;
                
  static Button OkM,               // OK
                OkO,               // operacions amb les matrius de la llista.
                OkC,
  
                BA,                // Matriu d'adjunts
                BMA,               // Matriu adjunta
                BI                 // Inversa.
  ;
  
  static Panel PBs      ;          // Panel de botons d'acció.
  static SelroLor FP;              // Finestra principal, on la llista torna les matrius.

  static MenuItem OT,              // Menú: Anulen i activen les opcions corresp.
                  OI,              // a la matriu actual.
                  OAs,
                  OA,
                  OG,  
                  OJ,
                  OS,
                  
                  ON,              // Items del menú File:
                  OAd,
                  OSv;

   /**
    * Code of the last operation, one of the constants Tr to OC; BtPr_Clicked reads it to word the
    * problem.
    */
   static int opm; 

// FORMULARI:

  TextField IdComm;
  /**
   * Both file dialogs are built once in the constructor and reused. Each handler treats a null
   * getFile as a cancel.
   */
  FileDialog openDlg;
  Button BtOk;
  Label EtRng;
  Label EtD;
  Label label2;
  Label EtRows;
  Label EtCols;
  Button BtInc;
  Label IdL;
  Button BtRnd;
  Button BtC1;
  Button BtC2;
  Button BtC3;
  Button BtC4;
  Button BtC5;
  Button BtF1;
  Button BtF2;
  Button BtF3;
  Button BtF4;
  Label EtMc;
  Label EtMa;
  /**
   * System panel, hidden until MostraSist runs. Its caption strip CapSist holds the close and
   * minimise buttons.
   */
  Panel PSist;
  Panel CapSist;
  Button BtX;
  Button BtMin;
  Label EtTit;
  TextArea TS0;
  TextArea TSG;
  Label label1;
  Label label3;
  Label EtRa;
  Label label4;
  Label EtRc;
  Label label5;
  Label EtTS;
  Label EtSD;
  TextArea IdSol;
  Button BtPrbl;
  Label label7;
  /**
   * Action button panel, disabled until ActMM enables it for an accepted matrix.
   */
  Panel PBts;
  Button BtTras;
  Button BtG;
  Button BtGJ;
  Button BtI;
  Button BtAdjs;
  Button BtMA;
  Button OkPot;
  TextField IdN;
  Button BtSist;
  Label label6;
  Panel Pexpl;
  Label EtC;
  Label EtA;
  Button BtMR;
  /**
   * Grey panel that show moves to 4 pixels right of and 24 pixels below PBts, and sizes to match
   * PBts.
   */
  Panel FBts;
  FileDialog saveDlg;
  /**
   * Result panel holding IdRes, its description field and the combined-operation panel POC.
   */
  Panel Pops;
  TextField IdCommR;
  Label EtDR;
  Label EtRR;
  Label EtD2;
  Label EtR0;
  TextArea IdRes;
  Button BtIncR;
  Button BtPr;
  Button BtRM;
  Panel POC;
  TextField IdOpMtrs;
  Button OkOp;
  Label TitOps;
  Button BtTr;
  Button BtInv;
  Button BtPot;
  Label EtNO;
  /**
   * Coloured panels that frame the coefficient and augmented parts of the grid while the system is
   * shown.
   */
  Panel PMc;
  Panel PMa;

// MENÚ:
  
  MenuBar mainMenuBar;
  Menu menu1;
  MenuItem OpNw;
  MenuItem OpObr;
  MenuItem OpAdd;
  MenuItem OpSv;
  Menu MnuMtr;
  MenuItem OpTr;
  MenuItem OpAdjs;
  MenuItem OpMAdj;
  MenuItem OpInv;
  MenuItem OpGauss;
  MenuItem OpGJ;
  MenuItem OpSist;
  Menu menu3;
  MenuItem Hlp0;
  MenuItem Ops;
  MenuItem OpsC;

// FI DEL MENÚ //

  public SelroLor()
  {
   super();
   
   // With a null layout every child is placed by reshape in pixels, offset by insets() so that it
   // stays clear of the borders, title and menu.
   setLayout(null);

   // The menu bar is set first, so insets() counts its height too.
    mainMenuBar = new MenuBar();
    this.menu1 = new Menu("File");
    this.OpNw = new MenuItem("New");
    this.OpNw.disable();
    this.menu1.add(this.OpNw);
    this.OpObr = new MenuItem("Open...");
    this.menu1.add(this.OpObr);
    this.OpAdd = new MenuItem("Add to...");
    this.OpAdd.disable();
    this.menu1.add(this.OpAdd);
    this.OpSv = new MenuItem("Save As...");
    this.OpSv.disable();
    this.menu1.add(this.OpSv);
    this.menu1.addSeparator();
    this.menu1.add("Exit");
    mainMenuBar.add(this.menu1);
    this.MnuMtr = new Menu("Matrix");
    this.OpTr = new MenuItem("Traspose");
    this.OpTr.disable();
    this.MnuMtr.add(this.OpTr);
    this.OpAdjs = new MenuItem("Matrix of adjuncts");
    this.OpAdjs.disable();
    this.MnuMtr.add(this.OpAdjs);
    this.OpMAdj = new MenuItem("Adjunct Matrix");
    this.OpMAdj.disable();
    this.MnuMtr.add(this.OpMAdj);
    this.OpInv = new MenuItem("Inverse");
    this.OpInv.disable();
    this.MnuMtr.add(this.OpInv);
    this.OpGauss = new MenuItem("Gauss");
    this.OpGauss.disable();
    this.MnuMtr.add(this.OpGauss);
    this.OpGJ = new MenuItem("Gauss Jordan");
    this.OpGJ.disable();
    this.MnuMtr.add(this.OpGJ);
    this.MnuMtr.addSeparator();
    this.OpSist = new MenuItem("System");
    this.OpSist.disable();
    this.MnuMtr.add(this.OpSist);
    mainMenuBar.add(this.MnuMtr);
    this.menu3 = new Menu("Help");
    mainMenuBar.setHelpMenu(this.menu3);
    this.Hlp0 = new MenuItem("Intro");
    this.menu3.add(this.Hlp0);
    this.Ops = new MenuItem("Operations");
    this.menu3.add(this.Ops);
    this.OpsC = new MenuItem("Combined operations");
    this.menu3.add(this.OpsC);
    this.menu3.add("About SelroLor");
    mainMenuBar.add(this.menu3);
    setMenuBar(mainMenuBar);
   // addNotify creates the native peer, so that insets() returns the real border and menu sizes
   // for the resize and for every reshape after it.
   addNotify();
   // The client area is 528 by 557 pixels inside the borders.
   resize(insets().left + insets().right + 528, 
          insets().top + insets().bottom + 557);

   setFont(new Font("Dialog", Font.BOLD, 12));
   
   setForeground(new Color(0x0));
   setBackground(new Color(Fons));
   
   IdComm= new TextField();
   IdComm.reshape(insets().left + 60, insets().top + 180, 378, 20);
   IdComm.setBackground(new Color(0xffffd7));
   add(IdComm);

   openDlg= new FileDialog(this, "Open", FileDialog.LOAD);
      
    BtOk= new Button("OK");
   BtOk.disable();
    BtOk.reshape(insets().left + 300, insets().top + 156, 37, 15);
    BtOk.setFont(new Font("Helvetica", Font.BOLD, 12));
   add(BtOk);
   
   EtRng= new Label("Rng=");
   EtRng.reshape(insets().left + 72, insets().top + 156, 96, 16);
   EtRng.setFont(new Font("Helvetica", Font.BOLD, 12));
   add(EtRng);
   
   EtD= new Label("");
   EtD.reshape(insets().left + 168, insets().top + 156, 118, 16);
   EtD.setFont(new Font("Helvetica", Font.BOLD, 12));
   add(EtD);
   
   label2= new Label("descr.:");
   label2.reshape(insets().left + 12, insets().top + 180, 45, 17);
   label2.setFont(new Font("Dialog", Font.PLAIN, 12));
   add(label2);
   
   EtRows= new Label("rows");
   EtRows.reshape(insets().left + 36, insets().top + 36, 42, 16);
   EtRows.setFont(new Font("Helvetica", Font.BOLD, 12));
   EtRows.setForeground(new Color(0x0));
   add(EtRows);
   
   EtCols= new Label("cols");
   EtCols.reshape(insets().left + 48, insets().top, 45, 19);
   EtCols.setFont(new Font("Helvetica", Font.BOLD, 12));
   EtCols.setForeground(new Color(0x0));
   add(EtCols);
   
   BtInc= new Button("< To list");
   BtInc.disable();
   BtInc.reshape(insets().left + 12, insets().top + 132, 50, 16);
   BtInc.setFont(new Font("Dialog", Font.PLAIN, 12));
   BtInc.setForeground(new Color(0x800080));

   add(BtInc);

   // Letter badge of a list matrix. RecM shows it and neteja hides it.
   IdL= new Label("", Label.CENTER);
   IdL.hide();
   IdL.reshape(insets().left + 108, insets().top + 180, 19, 20);
   IdL.setForeground(new Color(0xffff00));
   IdL.setBackground(new Color(0x808080));
   add(IdL);
   
   BtRnd= new Button("random");
   BtRnd.reshape(insets().left + 276, insets().top, 30, 14);
   BtRnd.setFont(new Font("Helvetica", Font.PLAIN, 8));
   add(BtRnd);
   
   // These are only starting positions: after the aliases are set, BtC2 to BtC5 are re-spaced from
   // BtC1.
   BtC1= new Button("1");
   BtC1.reshape(insets().left + 96, insets().top, 16, 16);
   BtC1.setFont(new Font("Helvetica", Font.BOLD, 12));
   BtC1.setBackground(new Color(0xc0c0c0));
   add(BtC1);
   
   BtC2= new Button("2");
   BtC2.reshape(insets().left + 120, insets().top, 16, 16);
   BtC2.setFont(new Font("Helvetica", Font.BOLD, 12));
   BtC2.setBackground(new Color(0xc0c0c0));
   add(BtC2);
   
   BtC3= new Button("3");
   BtC3.reshape(insets().left + 132, insets().top, 16, 16);
   BtC3.setFont(new Font("Helvetica", Font.BOLD, 12));
   BtC3.setBackground(new Color(0xc0c0c0));
   add(BtC3);
   
   BtC4= new Button("4");
   BtC4.reshape(insets().left + 156, insets().top, 16, 16);
   BtC4.setFont(new Font("Helvetica", Font.BOLD, 12));
   BtC4.setBackground(new Color(0xc0c0c0));
   add(BtC4);
   
   BtC5= new Button("5");
   BtC5.reshape(insets().left + 168, insets().top, 16, 16);
   BtC5.setFont(new Font("Helvetica", Font.BOLD, 12));
   BtC5.setBackground(new Color(0xc0c0c0));
   add(BtC5);
   
   BtF1= new Button("1");
   BtF1.reshape(insets().left + 48, insets().top + 48, 16, 16);
   BtF1.setFont(new Font("Helvetica", Font.BOLD, 12));
   BtF1.setBackground(new Color(0xc0c0c0));
   add(BtF1);
   
   BtF2= new Button("2");
   BtF2.reshape(insets().left + 48, insets().top + 72, 16, 16);
   BtF2.setFont(new Font("Helvetica", Font.BOLD, 12));
   BtF2.setBackground(new Color(0xc0c0c0));
   add(BtF2);
   
   BtF3= new Button("3");
   BtF3.reshape(insets().left + 48, insets().top + 84, 16, 16);
   BtF3.setFont(new Font("Helvetica", Font.BOLD, 12));
   BtF3.setBackground(new Color(0xc0c0c0));
   add(BtF3);
   
   BtF4= new Button("4");
   BtF4.reshape(insets().left + 48, insets().top + 108, 16, 16);
   BtF4.setFont(new Font("Helvetica", Font.BOLD, 12));
   BtF4.setBackground(new Color(0xc0c0c0));
   add(BtF4);
   
   EtMc= new Label("Mc");
   EtMc.hide();
   EtMc.reshape(insets().left + 120, insets().top + 24, 36, 15);
   EtMc.setFont(new Font("Helvetica", Font.BOLD, 12));
   EtMc.setForeground(new Color(0xff0000));
   add(EtMc);
   
   EtMa= new Label("Ma");
   EtMa.hide();
   EtMa.reshape(insets().left + 204, insets().top + 24, 34, 15);
   EtMa.setFont(new Font("Helvetica", Font.BOLD, 12));
   EtMa.setForeground(new Color(0x0000ff));
   add(EtMa);
   
   PSist= new Panel();
   PSist.setLayout(null);
   PSist.hide();
   PSist.reshape(insets().left, insets().top + 216, 534, 336);
   PSist.setBackground(new Color(0xf8de78));
   add(PSist);
   
   CapSist= new Panel();
   CapSist.setLayout(null);
   CapSist.reshape(0, 0, 534, 21);
   CapSist.setForeground(new Color(Blanc));
   CapSist.setBackground(new Color(0xff));
   PSist.add(CapSist);
   
   BtX= new Button("X");
   BtX.reshape(512, 0, 16, 16);
   BtX.setForeground(new Color(Blanc));
   BtX.setBackground(new Color(0xff0000));
   CapSist.add(BtX);
   
   BtMin= new Button("-");
   BtMin.reshape(494, 0, 16, 16);
   BtMin.setFont(new Font("Courier", Font.BOLD, 14));
   BtMin.setForeground(new Color(0x0));
   BtMin.setBackground(new Color(0xffc800));
   CapSist.add(BtMin);
   
   EtTit= new Label("Linear equations system");
   EtTit.reshape(12, 4, 160, 13);
   EtTit.setForeground(new Color(Blanc));
   CapSist.add(EtTit);
   
   TS0= new TextArea();
   TS0.reshape(24, 36, 191, 110);
   TS0.setFont(new Font("Helvetica", Font.PLAIN, 12));
   TS0.setBackground(new Color(Blanc));
   PSist.add(TS0);
   
   TSG= new TextArea();
   TSG.reshape(252, 36, 249, 112);
   TSG.setFont(new Font("Helvetica", Font.PLAIN, 12));
   TSG.setBackground(new Color(Blanc));
   PSist.add(TSG);
   
   label1= new Label("Diagonalitzation by Gauss Jordan");
   label1.reshape(240, 24, 193, 13);
   label1.setFont(new Font("Dialog", Font.PLAIN, 12));
   PSist.add(label1);
   
   label3= new Label("Rng Ma:");
   label3.reshape(72, 168, 59, 16);
   label3.setForeground(new Color(0x0000ff));
   PSist.add(label3);
   
   EtRa= new Label("");
   EtRa.reshape(135, 168, 21, 13);
   PSist.add(EtRa);
   
   label4= new Label("Rng Mc:");
   label4.reshape(156, 168, 59, 16);
   label4.setForeground(new Color(0xff0000));
   PSist.add(label4);
   
   EtRc= new Label("");
   EtRc.reshape(214, 168, 23, 14);
   PSist.add(EtRc);
   
   label5= new Label("=>");
   label5.reshape(236, 168, 32, 16);
   label5.setFont(new Font("Courier", Font.BOLD, 12));
   PSist.add(label5);
   
   EtTS= new Label("");
   EtTS.reshape(283, 168, 233, 19);
   PSist.add(EtTS);
   
   EtSD= new Label("");
   EtSD.reshape(86, 192, 401, 16);
   PSist.add(EtSD);
   
   IdSol= new TextArea();
   IdSol.reshape(60, 216, 395, 88);
   IdSol.setFont(new Font("Helvetica", Font.PLAIN, 12));
   IdSol.setBackground(new Color(Blanc));
   PSist.add(IdSol);
   
   BtPrbl= new Button("problem>");
   BtPrbl.reshape(468, 279, 52, 18);
   BtPrbl.setFont(new Font("Dialog", Font.PLAIN, 10));
   PSist.add(BtPrbl);
   
   label7= new Label("System");
   label7.reshape(18, 24, 55, 12);
   label7.setFont(new Font("Dialog", Font.PLAIN, 12));
   PSist.add(label7);
   
   PBts= new Panel();
   PBts.setLayout(null);
   PBts.disable();
   PBts.reshape(insets().left + 384, insets().top + 36, 108, 100);
   PBts.setBackground(new Color(0xf11b5b));
   add(PBts);
   
   BtTras= new Button("T");
   BtTras.reshape(12, 24, 24, 20);
   BtTras.setFont(new Font("Helvetica", Font.BOLD, 12));
   PBts.add(BtTras);
   
   BtG= new Button("G");
   BtG.reshape(48, 24, 24, 20);
   BtG.setFont(new Font("Helvetica", Font.BOLD, 12));
   PBts.add(BtG);
   
   BtGJ= new Button("GJ");
   BtGJ.reshape(72, 24, 24, 20);
   BtGJ.setFont(new Font("Helvetica", Font.BOLD, 12));
   PBts.add(BtGJ);
   
   BtI= new Button("I");
   BtI.reshape(12, 48, 24, 20);
   BtI.setFont(new Font("TimesRoman", Font.BOLD, 12));
   PBts.add(BtI);
   
   BtAdjs= new Button("Ad");
   BtAdjs.reshape(48, 48, 24, 20);
   BtAdjs.setFont(new Font("Helvetica", Font.BOLD, 12));
   PBts.add(BtAdjs);
   
   BtMA= new Button("MA");
   BtMA.reshape(72, 48, 24, 20);
   BtMA.setFont(new Font("Helvetica", Font.BOLD, 12));
   PBts.add(BtMA);
   
   OkPot= new Button("M^");
   OkPot.reshape(12, 72, 24, 20);
   OkPot.setFont(new Font("Helvetica", Font.BOLD, 12));
   PBts.add(OkPot);
   
   // Exponent that OkPot_Clicked reads; it starts at 2.
   IdN= new TextField();
   IdN.setText("2");
   IdN.reshape(36, 72, 17, 15);
   IdN.setFont(new Font("Helvetica", Font.PLAIN, 8));
   IdN.setBackground(new Color(Blanc));
   PBts.add(IdN);
   
   BtSist= new Button("x=");
   BtSist.reshape(72, 72, 24, 20);
   BtSist.setFont(new Font("Helvetica", Font.BOLD, 12));
   PBts.add(BtSist);
   
   label6= new Label("Action");
   label6.reshape(24, 0, 80, 10);
   label6.setForeground(new Color(0x404040));
   PBts.add(label6);
   
   Pexpl= new Panel();
   Pexpl.setLayout(null);
   Pexpl.hide();
   Pexpl.reshape(insets().left + 384, insets().top, 162, 33);
   add(Pexpl);
   
   EtC= new Label("Mc= Coefficients matrix");
   EtC.reshape(0, 0, 153, 15);
   EtC.setFont(new Font("Helvetica", Font.PLAIN, 12));
   Pexpl.add(EtC);
   
   EtA= new Label("Ma= Augmented matrix");
   EtA.reshape(0, 12, 153, 15);
   EtA.setFont(new Font("Helvetica", Font.PLAIN, 12));
   Pexpl.add(EtA);
   
   BtMR= new Button("");
   BtMR.reshape(insets().left + 24, insets().top + 216, 16, 16);
   BtMR.setFont(new Font("TimesRoman", Font.BOLD, 12));
   BtMR.setForeground(new Color(0x800080));
   add(BtMR);
   
   FBts= new Panel();
   FBts.setLayout(null);
   FBts.reshape(insets().left + 456, insets().top + 156, 28, 25);
   FBts.setBackground(new Color(0x808080));
   add(FBts);
   
   saveDlg= new FileDialog(this, "Save", FileDialog.SAVE);
   
   
   // Starts at x = left+528, the right edge of the client area, until the constructor moves it
   // under the description field.
   Pops= new Panel();
   Pops.setLayout(null);
   Pops.reshape(insets().left + 528, insets().top + 12, 530, 312);
   Pops.setBackground(new Color(0xc8d2ff));
   add(Pops);

   IdCommR= new TextField();
   IdCommR.reshape(60, 144, 372, 20);
   IdCommR.setBackground(new Color(0xffffd7));
   Pops.add(IdCommR);
   
   EtDR= new Label("descr.:");
   EtDR.reshape(12, 144, 44, 17);
   EtDR.setFont(new Font("Dialog", Font.PLAIN, 12));
   Pops.add(EtDR);
   
   EtRR= new Label("");
   EtRR.reshape(408, 48, 96, 16);
   Pops.add(EtRR);
   
   EtD2= new Label("");
   EtD2.reshape(408, 72, 96, 16);
   Pops.add(EtD2);
   
   EtR0= new Label("Result - text matrix");
   EtR0.reshape(84, 12, 144, 14);
   Pops.add(EtR0);
   
   IdRes= new TextArea();
   IdRes.reshape(84, 24, 318, 101);
   IdRes.setFont(new Font("Helvetica", Font.PLAIN, 12));
   IdRes.setBackground(new Color(Blanc));
   Pops.add(IdRes);
   
   BtIncR= new Button("< To list");
   BtIncR.disable();
   BtIncR.reshape(0, 120, 50, 16);
   BtIncR.setFont(new Font("Dialog", Font.PLAIN, 12));
   BtIncR.setForeground(new Color(0x800080));
   Pops.add(BtIncR);
   
   BtPr= new Button("problem>");
   BtPr.reshape(456, 132, 57, 20);
   BtPr.setFont(new Font("Dialog", Font.PLAIN, 12));
   Pops.add(BtPr);
   
   BtRM= new Button("");
   BtRM.reshape(24, 12, 16, 16);
   BtRM.setFont(new Font("Helvetica", Font.BOLD, 12));
   BtRM.setForeground(new Color(0x800000));
   Pops.add(BtRM);
   
   POC= new Panel();
   POC.setLayout(null);
   POC.reshape(36, 192, 456, 84);
   POC.setBackground(new Color(0x5970ca));
   Pops.add(POC);
   
   IdOpMtrs= new TextField();
   IdOpMtrs.disable();
   IdOpMtrs.reshape(36, 36, 293, 24);
   IdOpMtrs.setFont(new Font("Helvetica", Font.BOLD, 12));
   IdOpMtrs.setBackground(new Color(0xc0c0c0));
   POC.add(IdOpMtrs);
   
   OkOp= new Button("ok");
   OkOp.disable();
   OkOp.reshape(336, 36, 26, 23);
   POC.add(OkOp);
   
   TitOps= new Label("Combined operations:");
   TitOps.reshape(24, 12, 176, 19);
   TitOps.setFont(new Font("Helvetica", Font.BOLD, 14));
   POC.add(TitOps);
   
   BtTr= new Button("T'");
   BtTr.reshape(216, 12, 18, 16);
   BtTr.setForeground(new Color(0x800000));
   POC.add(BtTr);
   
   BtInv= new Button("I''");
   BtInv.reshape(240, 12, 18, 16);
   BtInv.setFont(new Font("TimesRoman", Font.BOLD, 12));
   BtInv.setForeground(new Color(0xff0000));
   POC.add(BtInv);
   
   BtPot= new Button("^");
   BtPot.reshape(264, 12, 18, 16);
   BtPot.setFont(new Font("Courier", Font.BOLD, 12));
   POC.add(BtPot);
   
   EtNO= new Label("Non feasible operation");
   EtNO.hide();
   EtNO.reshape(156, 60, 183, 18);
   EtNO.setFont(new Font("Helvetica", Font.PLAIN, 12));
   EtNO.setForeground(new Color(0x800000));
   POC.add(EtNO);
   
   setTitle("Matrices");
   
  setBackground(new Color(Fons));
 
  // FP keeps this window for static code, and the aliases below let static methods reach the
  // instance widgets.
  FP= this;
  IdCm= IdComm;         // Camp de la matriu actual.
  EL= IdL ;             // Label de la lletra 
  TRes= IdRes;
  IdCR= IdCommR;
  ERn= EtRng ;
  ED= EtD ;
  ER2= EtRR;
  ED2= EtD2;

  BP= OkPot ;
  
  BtC[1]= BtC1; BtC[2]= BtC2; BtC[3]= BtC3; BtC[4]= BtC4; BtC[5]= BtC5;
  BtF[1]= BtF1; BtF[2]= BtF2; BtF[3]= BtF3; BtF[4]= BtF4; 
                   
  // The two loops after this re-space the selectors 18 pixels apart. From BtC1 at left+96 the
  // other column selectors land at left+114, 132, 150 and 168; from BtF1 at top+48 the other row
  // selectors land at top+66, 84 and 102.
  YB= BtC[1].location().y;
  XB= BtF[1].location().x;
/* Paràmetres colum. de botons.*/                            
  
  for (int i=2; i<MxC+1; i++) BtC[i].move(BtC[i-1].location().x+18, YB);
  for (int i=2; i<MxF+1; i++) BtF[i].move(XB, BtF[i-1].location().y+18);
/* Els col.loco arrenglerats. */
  
  OkM= BtOk; 

  IdOpC= IdOpMtrs; 
  OkO= OkOp;
  BA= BtAdjs;
  BMA= BtMA;
  BI= BtI;
  PBs= PBts;
  
   // The grid starts 30 pixels to the right of the row selectors, level with the first one.
   XM= BtF1.location().x+30;
   Xc= XM;
   YM= BtF1.location().y;
   
   // BtG and BtAdjs sit 30 pixels right of BtTras and BtI; EtR0 sits 14 pixels above IdRes.
   BtG.move(BtTras.location().x+30, 24);
   BtAdjs.move(BtI.location().x+30, 48);
   EtR0.move(84, IdRes.location().y-14);
  
   // Builds all 4×5 cells once; Visibles later colours them by the selected size. Cell (i, j) sits
   // at XM + 55(j−1), YM + 30(i−1), so with XM at left+78 cell (2, 3) lands at x = left+188, y =
   // YM+30.
   for (int i=1; i<=MxF; i++){                   /* Matriu de 5*4 camps màxim */
    for (int j=1; j<=MxC; j++) {

     Cel[i][j]= new TextField();
     Cel[i][j].reshape(XM+ DXCel*(j-1), YM+ DYCel*(i-1), WCel, HCel);
     Cel[i][j].setBackground(new Color(Blanc));
     add(Cel[i][j]);
    }
   } 
 
    // The coefficient frame starts 3 pixels up and left of the first cell and the augmented frame
    // 3 pixels further out, so the two panels nest around the grid.
    XMc= XM-3; YMc= YM-3;
    XMa= XMc-3; YMa= YMc-3;
    // The system panel and the result panel are both placed 55 pixels below the description field.
    YS= IdComm.location().y+ 55;
    YP= YS;
    Pops.move(5, YP);
    // The system panel's full size is saved here so MinRestSist can restore it after minimising.
    WS= PSist.size().width;
    HS= PSist.size().height;
    
    PMc= new Panel();
    PMc.setLayout(null);
    PMc.reshape(XMc, YMc, 93, 117);
    PMc.setBackground(new Color(0xFFD4D1));
    PMc.hide();
    add(PMc);
    
    PMa= new Panel();
    PMa.setLayout(null);
    PMa.reshape(XMa, YMa, 98, 140);
    PMa.setBackground(new Color(0xC0C5E2));
    PMa.hide();
    add(PMa);
    
    
    OT= OpTr;
    OAs= OpAdjs;
    OA= OpMAdj;
    OI= OpInv;
    OG= OpGauss;
    OJ= OpGJ;
    OS= OpSist;
    
    ON= OpNw;
    OAd= OpAdd;
    OSv= OpSv;
  }
  

  public SelroLor(String title)  // Variant: només posar títol.
  {
   this(); 
   setTitle(title);
  }

 /**
  * Names of the unknowns by column, so a system can show at most four unknowns. TSist and
  * MostraSist index this string with column−1.
  */
 static final String Tincs= "xyzt";
  /**
   * NMtrs gives the list letters (A is entry 1), top holds operator symbols, and xifres holds the
   * digits Tuntun picks from.
   */
  static final String  top= "^*/-+",
                       NMtrs= "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
                       xifres= "0123456789",
                       Mm= "+-";
  /**
   * SInv, STras and SPot are the symbols InsaOps puts into the combined expression. SOpun holds
   * only the first two; BtPr_Clicked looks for them to add its note on transposes and inverses.
   */
  static final char    SC=  File.separatorChar,
                       SInv= '"', STras= '\'', SPot= '^';
  /**
   * Two-character arrow labels that show puts on BtRM and BtMR.
   */
  static final String  am= "" + '/' + '\\',  ab= "" + '\\' + '/';
                   
 public static   String SOpun= "" + STras+ SInv;
 
  public static boolean LlistActiva= false;

  public static int Blanc= 0x00ffffff;
  
  public static final int Fons0= 0xb9e4c4,
                          Fons=  0xdfdfdf;
  static char tb= (char)9;
  /**
   * rt is a line feed and slt a carriage return plus line feed. slt separates lines in files and
   * text areas, and Obre splits on it.
   */
  public static String rt= "" +(char)10,
                      slt= "" +(char)13 + rt;
  /**
   * Block separator that AddTo writes between matrices; Obre skips from its first = to the end of
   * the line.
   */
  static final String SpM= "============" + slt;
  
  public static String capSEq= "Discuss, an solve if consistent, the system:"+ slt;
  
 /*==== A continuació, tota la gestió amb la Matriu: ========================*/
  
  public void MMtr(Matr M)
/* Posa el contingut de la Matriu al conjunt de camps de pantalla de la matriu.
*/  
  { 
   // SelBtF and SelBtC return early when the size is unchanged. In that case the cells are not
   // blanked and M stays, and the loop below simply overwrites the values.
   fV= M.f; cV= M.c;
    
    // The selectors are set before the cells are filled, because a real size change runs Visibles,
    // which blanks every cell, and RstM, which sets M to null.
    SelBtF(M.f);
    SelBtC(M.c);
    
   for (int i=1; i<=fV; i++){
    for (int j=1; j<=cV; j++){ 
     Cel[i][j].setText(ExpR.FrN(M.el[i][j]));
    }
   }
  }
   
  /**
   * Joins the chosen directory and file name with the platform's separator character.
   */
  static String Trj(FileDialog Dlg)
   {                     /* Completo el camí de la carpeta amb el nom de fitxer.*/
    return (Dlg.getDirectory() + SC + Dlg.getFile());
   }

   /**
    * Reached through handleEvent, which sets fC and cC to the cell that lost the focus.
    */
   void Cel_LostFocus(Event event) 
   {
      // Returns when the row or the column lies outside the visible size.
      if ((fC > fV) || (cC > cV)) return;

      String T=  Cel[fC][cC].getText();
      if (T.length() == 0) Cel[fC][cC].setText("0");
}
  
  /**
   * Fills an empty cell with 0, then moves the focus through the visible cells in reading order.
   * On a 3×3 grid, Enter in (2, 3) moves to (3, 1), and Enter in (3, 3) wraps to (1, 1).
   */
  void Cel_EnterHit(Event event) 
  {
      String T= Cel[fC][cC].getText();
      
      if (T.length() == 0) 
      {
       Cel[fC][cC].setText("0"); 
      }
      
     cC++;   
     
     if (cC > cV)                        {cC= 1; fC++;
     if (fC > fV)                            fC= 1;}
     Cel[fC][cC].requestFocus(); 
  }
  
/* Ara: les rutines d'accés al disc     */
 
  static void Obre(String F){
   int p,  i= 0; 
  String T= "", TM= "", D= "";
 Matr M= new Matr();

  T= IO.FaTxt(F);

  do{ 
   p= T.indexOf(slt);
   if (p < 0) break;                 /* Fitxer buit o sense CR LF. */
   D= T.substring(0, p);
   T= T.substring(p+2);
    
   // With no = left, the whole remaining text is taken as the last matrix block.
   p= T.indexOf("=");
   if (p > -1){
    TM= T.substring(0, p);        T= T.substring(p);
    
    p= T.indexOf(slt);
    T= T.substring(p+2); 
   }else{
    TM= T;                  T= "";
   }
   // Reading stops at the first block LcMT can't read, or when the list is full; the blocks read
   // before it make the list.
   M= Matr.LcMT(TM);
   if (M == null) break;
   // TrobaPars is the same call MaRes makes before it reads r, Q and D.
   M.TrobaPars();
   M.Dscr= D;
   Mi[++i]= M;
 }while (T.length()> 0 && i < MaxM-1);
 
 // The list window is opened if not active, or cleared if it is, before tmatrs is set and LlistaMi
 // shows the entries from 1.
 if (!LlistActiva) {
  (new FMtrs()).show();
 }else{
  FMtrs.Clear();
 }
 tmatrs= i;
 FMtrs.LlistaMi(1);
 }
  
  void Open_Action(Event event) 
  {
   // FileDialog is modal, so show returns only after a file is chosen or the dialog is cancelled.
   openDlg.show();
   if (openDlg.getFile() == null) return;     /* Diàleg cancel.lat. */
   
   String F= FMtrs.Trj(openDlg);
   if (F.length() == 0) return;
   
   Obre(F);
  }
  
  void AddTo(String F)
  {
/* Insereixo la nova matriu al final del fitxer de matrius. */

   String S= IO.FaTxt(F);

   // Appends a separator line, then the description and matrix text, in the block layout that Obre
   // reads back. A new or empty file gets no separator.
   String T= ((S == null || S.length() == 0) ? "" : S + SpM) + M.Dscr + slt + Matr.StrM(M);
   IO.TxtaF(T, F); 
  }
 
  void OpAdd_Action(Event event) 
  {                      /* Afegeix la matriu actual al final del fitxer de matrius.*/
   saveDlg.setTitle("Add to...");
   saveDlg.show();
   if (saveDlg.getFile() == null) return;     /* Diàleg cancel.lat. */
   String F= Trj(saveDlg);
   AddTo(F);
  }
  
  /**
   * Writes the current matrix as a single block, description line first, in the layout Obre reads
   * back.
   */
  void Guarda(String F)
  {
   IO.TxtaF(M.Dscr + slt + Matr.StrM(M), F);
  }

  void OpSv_Action(Event event) 
  {                     /* Només una matriu per fitxer.*/
   saveDlg.setTitle("Save As");
   saveDlg.show();
   if (saveDlg.getFile() == null) return;     /* Diàleg cancel.lat. */
   String F= Trj(saveDlg);
   Guarda(F);
  }
  

/* ================================================================*/
  
  void OpNw_Action(Event event) {
  
  RstM();
 }
  
  /**
   * Shows MR in the result area with its rank and, when Q is set, its determinant, then builds the
   * result description. A single operation on list entry B gives, for example, Inverse(B); on a
   * new matrix the grid description goes in the brackets instead. OkOp and OkPot set operacio, so
   * their results get EtRes alone.
   */
  void MaRes()
  {               /* Maqueto el text. La matriu ha d'existir, és clar.*/
   String D= "", R= "", C= "";
  
   String S= Matr.StrM(MR);
   IdRes.setText(S);
   MR.TrobaPars();
   R= "Rng= " + MR.r;
   if (MR.Q){   /* Formateo determinant. */
     D= " Det=" + ExpR.FrN(MR.D);
   }  
   EtD2.setText(D);      
   EtRR.setText(R);
   
   if (!operacio){
    if (nmatr > 0){    C= "(" + LNM(nmatr) +")";
   }else{
                       C= "(" + IdComm.getText()+ ")";
   }}
   IdCommR.setText(EtRes+ C);
   
   BtIncR.enable();
    BtPr.enable();
   
   // Reset at the end, so the next caller gets the bracketed suffix unless it sets operacio again.
   operacio= false;
   }        
  
  /**
   * Formats one coefficient of an equation. Any |x| below 1e-6 gives six spaces, leaving a gap. c
   * = 1 marks the first term written: 1 gives nothing and −1 gives a minus, so the unknown shows
   * bare. Later terms get a spaced sign and the magnitude, with 1 left out: Trm(-3, 2) gives "  -
   * " followed by FrN(3), and Trm(1, 2) gives "  +  ".
   */
  public static String Trm(double x, int c)
  {
   String T= "";
   
   if (Math.abs(x)< 1.0000000000000002e-06){
    return "      ";
   }
   if (c == 1){
     if(x == 1) return "";
     if(x ==-1) return "-";
    return ExpR.FrN(x);
   }
   if (x > 0)
    T= "  +  ";      
   else
    T= "  -  "; 
    x= Math.abs(x);
    if (x != 1)
     T+=  ExpR.FrN(x);  /* Per a 1 (x) no en posa! */
   
  return T;
  }
  
  /**
   * Writes each row of M as an equation, with columns 1 to c−1 as coefficients and column c as the
   * right side. k counts the terms written so far, so the first nonzero coefficient gets the bare
   * form from Trm. The letter follows the column, not k, so a zero in column 1 leaves a blank gap
   * and the next term still reads y.
   */
  public static String TSist(Matr M)
  {
   int i=0, j=0, k=0;
   String L= "", T= "", t= "";    
  
   for (i=1; i<=M.f; i++){ L= "";
     k= 1;                                     /* Índex de variable.*/
    for (j=1; j<M.c; j++){  t= Trm(M.el[i][j], k);    L+= t;
    
     if (Math.abs(M.el[i][j])>=1.0000000000000002e-06){   /* Salto variable nul.la: k no canvia.*/
        L+= " " + Tincs.charAt(j-1);
        k++;
     }
    } /* fj */
  
    if (L.trim().length() == 0)
      L+= "0 ";                      /* No hi ha cap terme i, per això:*/
   
    t= ExpR.FrN(M.el[i][M.c]);

   T+= L + " = " + t + slt;
 }   /* fi*/
    
  return T; 
 }
   
  /**
   * Shows the system panel for the current augmented matrix M: the equations, their Gauss Jordan
   * form after SimplM, the ranks of M and Mc, and the verdict. When the rank of Mc equals its
   * column count, one value per unknown is shown; otherwise each pivot row is solved for its
   * leading unknown.
   */
  void MostraSist()
   {
    int K= 0;
    int cicle= 0, v, Lc, La, Hc, Ha;
    double x;  
    String TS= "", S= "", Tx= "", Sol= ""; 
    Matr MGJ, Mc;
    // Holds one row of MGJ, indexed from 1. MGJ has at most 5 columns, so 9 slots leave room.
    double z[]= new double[9];
   
  Pexpl.show();                  /* Label: Mc= ..., Ma= ...    */   
    
   // Frame sizes follow the grid size. For fV 3 and cV 4: Lc = 55·3 − 2 + 4 = 167 and Hc = 90 − 6
   // + 6 = 90, so the red frame covers the three coefficient columns; La = 220 − 5 + 10 = 225 and
   // Ha = 96 cover all four columns.
   Lc= DXCel*(cV-1)- SCel/2 +4;                             
   Hc= DYCel*fV- SYCel+6;      
   
   La= DXCel*cV - SCel + 10;
   Ha= DYCel*fV- SYCel+12;

   PMc.reshape(XMc, YMc+20, Lc, Hc);
   PMa.reshape(XMa, YMa+19, La, Ha);     
   EtMc.show(); 
   // The Ma label goes 40 pixels in from the right edge of the augmented frame.
   EtMa.move(XMa+La-40, YMc+1);                             
   EtMa.show(); 
   PMc.show(); PMa.show();
   
   PSist.move(0, YS); 

   PSist.show(); 
   
   TS0.setText(TSist(M));
   
   // SimplM runs on the Gauss Jordan result before it is written out, and the solution code below
   // reads this same MGJ.
   MGJ= Matr.GaussJordan(M);
   MGJ= Matr.SimplM(MGJ);
   TSG.setText(TSist(MGJ));
   
/* Comprovar, des d'ací, els rangs de la matriu Mc:   */
  Mc= Matr.SMIJ(M, 0, M.c);

  // M.r is not recomputed here and comes from the last AccM, RecM or Obre. Mc's rank is computed
  // by the Rng call before EtRc reads it.
  EtRa.setText("" + M.r);
   Mc.Rng();
    EtRc.setText("" + Mc.r);
    IdSol.setText("");                      /* Esborro la solució anterior. */
    EtSD.show();
  
// The system is consistent when the ranks of M and Mc agree.
if (M.r == Mc.r){
 EtTS.setText("Consistent system");                         /* Compatible */ 
 
 // Each unknown i is read as the right side of row i over its diagonal entry, so a row 2 0 | 6
 // gives x = 6/2 = 3. A value that FrN writes with a slash is also shown rounded to two decimals.
 if (Mc.c == Mc.r){                         /*Determinat, un element en cada S*/
  EtSD.setText(Mc.c + " unknowns " + " => Consistent and determined system");

  TS= "";
  for (int i= 1; i <= Mc.c; i++){
   x= MGJ.el[i][M.c]/MGJ.el[i][i];

   Tx= ""+ ExpR.FrN(x);
   TS+= Tincs.charAt(i-1) + " = " + Tx;
    
    if (Tx.indexOf("/") >= 0)   /* Lligo el decimal */
     TS+= "  = " + ExpR.Arrod(x, 2);
    
    TS+= slt;
  }
  IdSol.setText(TS);
 }else{
  EtSD.setText(Mc.c + " unknowns " + 
           " => Underdetermined system.  D.Free = " + Mc.c + " - " + 
                Mc.r + " = " + (Mc.c - Mc.r));
  
    // v is the rank of Mc, so only the first v rows of MGJ are written; each row goes through the
    // while loop at most twice.
    cicle= 0;v= Mc.r;
    Sol= "";
  
  TS= "";
  for (int i= 1; i <= v; i++){
   Sol= "";
   for (int j= 1; j <= MGJ.c; j++) z[j]= MGJ.el[i][j];
   
   // The first pass writes the row with its first nonzero term on the left and the others moved
   // right with their sign flipped. If that leading coefficient isn't 1, the row is divided by it
   // and a second pass appends the scaled form after two tabs. For 2, 4 | 6: pass one gives 2x = 6
   // − 4y, the row becomes 1, 2 | 3, and pass two adds x = 3 − 2y.
   while (cicle < 2){
   
    S= " = " + ExpR.FrN(z[MGJ.c]);
    K= 0;   
    for (int j= 1; j <= Mc.c; j++){
     x= z[j];
     if (Math.abs(x) > 1.0000000000000002e-06){  /* És un x(n) no nul: */ 
      if (K > 0){                           /* No és el primer terme x, és "x+y"  */
       S= S + Trm(-x, 2) + Tincs.charAt(j-1);
      }else {
       S= Trm(x, 1) + Tincs.charAt(j-1) + S;
       K= j;
   }}}
   // K is the column of the first nonzero term, recorded when that term is written.
   if (z[K] != 1){
    for (int j= K+1; j <= MGJ.c; j++){
      z[j]/= z[K];
    } z[K]= 1;
     Sol= S;
     cicle++;
   }else{
     if (cicle == 0) Sol= S;
     else Sol+= "" + tb + tb + S;
     break;
   }}
   TS+= Sol + slt;
   // cicle returns to 0 so that the next row starts again with its first pass.
   cicle= 0;
  }
  IdSol.setText(TS);
 }  
 IdSol.show();
 }else{
  EtTS.setText("Inconsistent system");
  EtSD.hide();             /* El .Hide() no farà cap mal si ja no hi era. */
  IdSol.hide();
 }
} 
  
 /**
  * Fills the visible cells with random entries and accepts them through BtOk_Clicked, so M, its
  * rank and determinant, and the enabled operations all follow the new values.
  */
 void BtRnd_Clicked(Event event)
 {
  Tuntun();
  neteja();
  
  BtOk_Clicked(event);
  BtOk.disable();
 }

   /**
    * Opens a problem window and passes it the statement, built from the header and the system
    * text, and the answer, built from the Gauss Jordan text, the ranks, the verdict, the
    * degrees-of-freedom line when present, and the solution.
    */
   void BtPrbl_Clicked(Event event) 
   {
     String T, R, D;
     
    (new Prbl()).show();
     
    T= capSEq + slt + TS0.getText();
   
    R= TSG.getText() + slt + "Rng Ma=" + EtRa.getText() + ", Rng Mc=" + EtRc.getText() + 
                             " => " + EtTS.getText() + slt;
                             
    D= EtSD.getText();
    if (D.length() > 0) 
        R+= D + slt;
    R+= slt + IdSol.getText();  
    
    Prbl.Posa(T, R);
   }

 /**
  * Builds a problem statement for the last operation, chosen by opm, with MR as the answer. For
  * combined operations the statement lists each letter of the expression once with its list
  * matrix, and adds a note when ' or " appears.
  */
 void BtPr_Clicked(Event event) {
  String Tira= "", T= "", A= "";
  char m= '\0';
  boolean HiHaE= false;

  // For OC the statement is built from the list matrices instead of M.
  if (opm != OC) T= Matr.StrM(M);
  String R= Matr.StrM(MR);

  switch (opm){
   case Tr:  T= "Find the trasposed of" + slt + slt + T;
    break;
   case MA:  T= "Find the matrix of adjuncts of" + slt + slt + T;
    break;
   case AM:  T= "Find the adjunct matrix of" + slt + slt + T;
    break;
   case Inv: T= "Find the inverse of" + slt + slt + T;
    break;
   case MG:  T= "Apply the Gauss method to..." + slt + slt + T;
    break;
   case MGJ: T= "Apply the Gauss Jordan method to..." + slt + slt + T;
    break;
   case OC:
    Tira= IdOpMtrs.getText();
    T= "Calculate: " + Tira + " , being:" + slt;
    for (int i= 0; i < Tira.length(); i++){
     m= Tira.charAt(i);
     if (NMtrs.indexOf(m) > -1 && A.indexOf(m) == -1){   /* Cada matriu, un sol cop. */
      // m − 64 turns the letter into its list index, so C reads Mi[3].
      T+= slt + m + slt + Matr.StrM(Mi[m - 64]);
      A+= m;
     }else if (SOpun.indexOf(m) > -1){
      HiHaE= true;
     }
    }
    if (HiHaE) 
     T+= slt + "Note: M' = M trasposed, M" + '"' + " = inverse of M";
    break;
   default:
    return;
  }
  Prbl.DirF= "Matrs";
  (new Prbl()).show();
  Prbl.Posa(T, R);
 }
    
   /**
    * Blanks the result area, both description fields and the rank and determinant labels, and
    * hides the letter badge. The grid cells and M are left as they are.
    */
   static void neteja(){
    TRes.setText(""); 
    IdCm.setText("");
    IdCR.setText("");
    EL.hide();
    ERn.setText("");
    ED.setText("");
    ER2.setText("");
    ED2.setText("");
   }
   
   /**
    * Accepts the grid: AccM rebuilds M from the cells, the add-to-list button is enabled, and OK
    * stays disabled until a key is released in a cell. The system panel is hidden, as its contents
    * came from the earlier M.
    */
   void BtOk_Clicked(Event event) {
     AccM();                            /* Accedeixo a la matriu del formulari  */
    BtInc.enable();
    BtOk.disable();
    OcultaSist();
   }

  /**
   * Appends CopiaM of the given matrix as the last entry; when the list already holds 24 entries
   * it returns with no message. The first append opens the list window and shows every entry;
   * later ones add only the new entry. Each append enables the combined-operation field and its OK
   * button.
   */
  void incMtrs(Matr M){
   if (tmatrs == MaxM-1) return;        /* Llista plena: Mi[1..24]. */
   tmatrs++;
   Mi[tmatrs]= Matr.CopiaM(M);          /* La col.loco al final. */
    if (!LlistActiva) {
      (new FMtrs()).show();                      /* Activo la llista. */
      LlistActiva= true;
     FMtrs.LlistaMi(1);
    }else{                               /* Poso M al final de les existents. */
    FMtrs.PosaPM(tmatrs);   
   }
    IdOpC.enable(); IdOpC.setBackground(new Color(Blanc));
    OkO.enable();
  }
  
   /**
    * Does nothing while M is null; otherwise the description field is stored in M before it is
    * listed.
    */
   void BtInc_Clicked(Event event) {
    if (M == null) return;              /* Cap matriu acceptada (mida canviada). */
    M.Dscr= IdComm.getText();
    incMtrs(M);
   }
   
   void BtInc2_Clicked(Event event) {
    MR.Dscr= IdCommR.getText();
    incMtrs(MR);
   }
   
   void IdOpMtrs_EnterHit(Event event) {
    OkOp_Clicked(event);
   }
   

 /**
  * Evaluates the combined expression over the list. The text is upper-cased in the field first, so
  * a and A name the same entry. Empty text, or text TeM rejects, returns at once. A
  * NullPointerException from OpCmb is treated as a bad expression: an error box opens, the
  * non-feasible label shows and the problem button is disabled.
  */
 void OkOp_Clicked(Event event) {
  String T= "";

  opm= OC;                    /* Operació combinada amb les matrius de la llista. */
  IdOpMtrs.setText(IdOpMtrs.getText().toUpperCase());
  T= IdOpMtrs.getText();
  if (T.length() == 0) return;
  if (!OpsM.TeM(T)) return;

  try{
   MR= OpsM.OpCmb(T);
   EtRes= IdOpMtrs.getText();
   operacio= true;
   MaRes();
   EtNO.hide();
   BtPr.enable();
  }catch (NullPointerException e){
   (new FM(this, "Error", "Wrong expression", true)).show();
   EtNO.show();
   BtPr.disable();
  }
 }

 /**
  * Brings the result back into the grid. The text is parsed by LcMT, so any edits made in the
  * result area count. MMtr sets the size and fills the cells, which can drop M, and BtOk_Clicked
  * then accepts the cells as a new M.
  */
 void BtRM_Clicked(Event event) {
  String T= IdRes.getText();
  if (T.length() == 0) return;
  
  Matr R= Matr.LcMT(T);
  if (R == null) return;
  MR= R;
  MMtr(MR);
  BtOk_Clicked(event);
}
 
   /**
    * Puts CopiaM of M into MR and shows it with MaRes. operacio is false here, so the description
    * gets the grid's suffix.
    */
   void BtMR_Clicked(Event event) {

  if (M != null) {
   MR= Matr.CopiaM(M);
   MaRes();
  }
 }
 
 /**
  * The action buttons forward to the matching menu handlers, so both paths set opm, MR and EtRes
  * in the same way.
  */
 void BtTras_Clicked(Event event) {
   OpTr_Action(event);
 }
 
 void BtAdjs_Clicked(Event event) {
   OpAdjs_Action(event);
 }

 void BtMA_Clicked(Event event) {
  OpMAdj_Action(event);
 }

 void BtI_Clicked(Event event) {
  OpInv_Action(event);
 }

 void BtG_Clicked(Event event) {
  OpGauss_Action(event);
 }

 void BtGJ_Clicked(Event event) {
  OpGJ_Action(event);
 }
 
   /**
    * These three insert an operator symbol into the combined expression through InsaOps.
    */
   void BtTr_Clicked(Event event) {
    InsaOps(STras);
  }
  
  void BtInv_Clicked(Event event) {
    InsaOps(SInv);
  }

  void BtPot_Clicked(Event event) {
    InsaOps(SPot);
  }

  /**
   * Builds the help key "Hlp," + F, reads that text, and opens it in an FTxt window with B and T
   * as its captions.
   */
  void ObreHlp(String B, String T, String F, int x, int y){
   try{
    String S= IO.FaTxt(IO.Tr("Hlp," + F));
    (new FTxt()).IniT(B, T, S, 0, 0);
   }catch (NullPointerException e){
    /* Sense text d'ajuda, no es mostra res. */
   }
  }

  void Hlp0_Action(Event event) {
   ObreHlp("Help", "Matrices & Linear equations systems", "SelroLor.txt", 0, 0);
  }

  void Ops_Action(Event event) {
   ObreHlp("Help", "Operations on a matrix", "OP1.txt", 0, 0);
  }

  void OpsC_Action(Event event) {
   ObreHlp("Help", "Combined operations", "OpN.txt", 0, 0);
  }
  
  void BtSist_Clicked(Event event) {
    OpSist_Action(event);
   }
  
  /**
   * Raises M to the power typed in IdN and names the result. For exponent 3, a new matrix with no
   * description gives M^3, one described as rot gives rot^3, and list entry 2 gives B^3. operacio
   * is set so that MaRes adds no suffix.
   */
  void OkPot_Clicked(Event event) {    /* Potència de la matriu. */
  
   String D= IdComm.getText();
   int n= Integer.valueOf(IdN.getText());
   
    MR= Matr.PotM(M, n);

   if (nmatr == 0)
    if (D.length() == 0)
     EtRes= "M^" + IdN.getText();
    else
     EtRes= D + "^" + IdN.getText();
   else
     EtRes= (char)(nmatr+ 64) + "^" + IdN.getText();

  operacio= true;
  MaRes();
 }
 
 /**
  * Each single-matrix operation sets opm for BtPr_Clicked, stores its result in MR and names it in
  * EtRes; MaRes then adds the source suffix.
  */
 void OpMAdj_Action(Event event) {
  opm= AM;
  MR= Matr.MAdjunta(M);
  EtRes= "Adjunct Matrix";
  MaRes();
 }

 void OpAdjs_Action(Event event) {
  opm= MA;
  
  MR= Matr.MAdjs(M);
  EtRes= "Matrix of adjuncts";
  MaRes();
 }
  
 void OpInv_Action(Event event) {
  opm= Inv;
  MR= Matr.MInv(M);
  EtRes= "Inverse";
  MaRes();
 }
 
void OpGauss_Action(Event event) {
  opm= MG;
  MR= Matr.Gauss(M);
  EtRes= "Gauss";
  MaRes();
 }

 void OpGJ_Action(Event event) {
  opm= MGJ;
  MR= Matr.GaussJordan(M);
  EtRes= "Gauss Jordan";
  MaRes();
 }

 void OpTr_Action(Event event) {
  opm= Tr;
  MR= Matr.Trasp(M);
  EtRes= "Trasposed";
  MaRes();
 }
  
 /**
  * The system is shown only when a matrix has been accepted.
  */
 void OpSist_Action(Event event) {
  if (M != null) MostraSist();
 }
 
 /**
  * Fills the visible cells with random digits. Math.round(random·9) gives 0 and 9 with a chance of
  * 1/18 each, and 1 to 8 with 1/9 each. A nonzero digit then turns negative with a chance of about
  * 0.3; zero is never negated.
  */
 void Tuntun(){
  String x= "";
  
  for (int i=1; i<=fV; i++)     /* Valors aleatoris a la matriu de camps. */
   for (int j=1; j<=cV; j++) {  int k= (int)Math.round(Math.random()*9);
                                x= xifres.substring(k, k+1);
                                if ((x.charAt(0) > '0') && (Math.random() > 0.7000000000000001)) x= "-"+x;
                                Cel[i][j].setText(x);
   }}
  
 /**
  * Turns a list index into its letter: 1 gives A and 26 gives Z.
  */
 static String LNM(int n){ return String.valueOf((char)(n+64)); }
 
 static void ActMM()
/* Acti. o desactiv. les opcions del menú que operen amb la matriu actual.
*/ {
    // Transpose, Gauss, Gauss Jordan and System are enabled for any accepted M. OI is cleared
    // first, so a previous square matrix can't leave it enabled.
    OT.enable();
    OG.enable();
    OJ.enable();
    OS.enable();
   OI.disable();
   PBs.enable();
  // The adjunct operations and the power need a square matrix. The inverse also needs a
  // determinant that is not shown as 0, as ExpR.FrNd prints any below 1e-6.
  if (M.Q){
    OAs.enable();
    OA.enable();
    BP.enable();
    BA.enable();
    BMA.enable();
    // enable(boolean) turns the inverse button on or off in one call.
    BI.enable(Math.abs(M.D) >= 1.0000000000000002e-06);
   if (Math.abs(M.D) >= 1.0000000000000002e-06) OI.enable();
  }else{
    OAs.disable();
    OA.disable();
    BP.disable();
    BA.disable();
    BMA.disable();
    BI.disable();
  }                                    
   // New, Add to and Save As are enabled only once a matrix is accepted, and RstM disables them
   // again.
   ON.enable();                    /* operacions del menú File. */
   OAd.enable();
   OSv.enable();
 }
 
 /**
  * Drops the current matrix: blanks the visible cells, sets M to null and disables the action
  * panel and the menu items that read M. It runs on each size change and from the New menu item.
  */
 static void RstM(){
  int i, j;

  for (i=1; i<=fV; i++)     /* Buido la matriu de camps. */
   for (j=1; j<=cV; j++) 
    Cel[i][j].setText("");

   M= null;              /* Alliberar la matriu actual. */

  PBs.disable();
  PBs.disable();
  OT.disable();
  OI.disable();
  OAs.disable();
  OA.disable();
  OG.disable();
  OJ.disable();

  ON.disable();
  OAd.disable();
  OSv.disable();
  
  ERn.setText("");
  // ED is hidden rather than blanked; PosaParsM shows it again.
  ED.hide();
  IdCm.setText("");
 }
 
  /**
   * Inserts c after the selection end, which is the caret when nothing is selected. With AB typed
   * and the caret at 1, T' gives A'B. Any selected text is kept, not replaced.
   */
  void InsaOps(char c){ String  T= IdOpMtrs.getText();

   int p= IdOpMtrs.getSelectionEnd();
   IdOpMtrs.setText(T.substring(0, p) + c + T.substring(p));
  }
  
  /**
   * Needs a non-null M. Shows the determinant only for a square M (blank otherwise), then the rank
   * and the description, and then sets which operations are enabled.
   */
  static void PosaParsM(){
   String D="";
   
  if (M.Q) D= "Det= " + ExpR.FrN(M.D);

  ED.setText(D);
  ED.show();
 
  ERn.setText("Rng= " + M.r);
  
  IdCm.setText(M.Dscr);
  
  ActMM();                   /*  Preparo el menú. */
 }
 
  static void AccM(){    /* Accés a la matriu, amb el lligam dels Dscr. */

  nmatr= 0;              /* Matriu nova: ja no és la de la llista. */
  // LecM reads the cells inside fV × cV into a new matrix; Rng then sets the rank that PosaParsM
  // shows.
  M= LecM();
  M.Rng();
  if (M.Q)   Matr.Det(M);
  M.Dscr= IdCm.getText();
  
  PosaParsM();   
  
 }

 /**
  * Reads the visible cells into a new Matr. An empty cell counts as 0 and is written back, so the
  * grid shows the value used. A cell with a slash is a fraction: 3/4 becomes 3 ÷ 4 = 0.75. Q is
  * set when rows equal columns, and only then is Det called.
  */
 static     Matr LecM(){
  Matr M= new Matr();
  int  p;
   M.f= fV;
   M.c= cV;
    
  String T= "", N= "", D= "";

  for (int i=1; i<=fV; i++){                           /* Accés a la matriu. */
   for (int j=1; j<=cV; j++) {                         

    T= Cel[i][j].getText();
    if (T.length() == 0) {
     T= "0"; Cel[i][j].setText(T);
    }  
    p= T.indexOf("/");
    if (p == -1)
     M.el[i][j]= Double.valueOf(T);
    else{
     N= T.substring(0, p); D= T.substring(p+1);      
     M.el[i][j]= Double.valueOf(N) / Double.valueOf(D);
 }}}
  M.Q= fV == cV;
  if (M.Q)  Matr.Det(M);
  
 return M;
 }

 /**
  * Finishes the layout before the frame appears. FBts is placed against the action panel, the
  * arrow labels are set, roig is made before SelBtC and SelBtF colour the active selectors, and
  * Visibles paints the grid.
  */
 public synchronized void show() {

   move(400, 200);
   FBts.move(PBts.location().x+4, PBts.location().y+24);
   FBts.resize(PBts.size().width, PBts.size().height);

   BtMR.setLabel(ab);
   BtRM.setLabel(am);
   roig= new Color(200, 0, 0);
   
   SelBtC(cV);
   SelBtF(fV);
  
  Visibles();

  super.show();
 }

 /**
  * Whitens the cells inside fV × cV, gives the rest the window colour, and blanks the text of
  * every cell, so a size change loses the typed values. It also disables OI.
  */
 static void Visibles(){
  Color B= new Color(Fons);
  
  for (int i=1; i<=MxF; i++)                /* Inicio la matriu de camps. */
   for (int j=1; j<=MxC; j++){
    if ((i <= fV) && (j <= cV))
     Cel[i][j].setBackground(new Color(Blanc));      
    else
     Cel[i][j].setBackground(B);
     Cel[i][j].setText("");
   }
   OI.disable();
  }

  /**
   * Makes cS the visible column count and marks its selector in roig. Selecting the current count
   * again returns at once, keeping the cells and M. Any other count hides the system panel,
   * repaints and blanks the grid, and drops M through RstM.
   */
  public void SelBtC(int cS){
   int I= 0;
   
   if (cS == BCS) return;
   cV= cS;
   BCS= cS;
   for (I=1; I<MxC+1; I++){
    if (I != cS){
      BtC[I].setForeground(new Color(0x0));
    }else{
      BtC[I].setForeground(roig); 
      OcultaSist();
   }}
   Visibles();
   RstM();
 }

   /**
    * Row counterpart of SelBtC, with the same early return and the same reset.
    */
   public void SelBtF(int fS){
    int I= 0;

    if (fS == BFS) return;
    fV= fS;
    BFS= fS;
    for (I=1; I<MxF+1; I++){
    if (I != fS)
      BtF[I].setForeground(new Color(0x0));
    else
        {BtF[I].setForeground(roig); 
      OcultaSist();
   }}
   Visibles();
   RstM(); 
  }
  
  // Once a cell has had the focus, the input method listens to the window and the close box no
  // longer reaches handleEvent as WINDOW_DESTROY; it is handed on from here.
  protected void processWindowEvent(WindowEvent e) {
   if (e.getID() == WindowEvent.WINDOW_CLOSING) handleEvent(new Event(this, Event.WINDOW_DESTROY, null));
   super.processWindowEvent(e);
  }

  /**
   * Routes AWT 1.0 events. Window close ends the program; cell events go to the cell handlers
   * after fC and cC are set; clicks on selectors and buttons are matched by identity. Each match
   * returns true so the event goes no further, and anything unmatched goes to the superclass.
   */
  public boolean handleEvent(Event event) {

   boolean Trobat= false;

   if (event.id == Event.WINDOW_DESTROY){
    hide();			// hide the Window
    dispose();			// tell windowing system to free resources
    System.exit(0);		// exit
    return true;
   }
    Trobat= false;
    
       // Searches the 20 cells for the event's target; Trobat ends both loops once it is found.
       for (int i=1; i<=MxF && !Trobat; i++)
    {
     for (int j=1; j<=MxC && !Trobat; j++) 
     {

    // An event has only one id, so at most one of the three tests holds, and the exclusive-or is
    // true whenever any one of them matches.
    if ((event.target == Cel[i][j]) && 
        (((event.id == Event.LOST_FOCUS)) ^ 
         ((event.id == Event.ACTION_EVENT)) ^
         ((event.id == Event.KEY_RELEASE))))
     {
      fC= i;
      cC= j; 
      Trobat= true;

   // Enter advances to the next cell, losing focus fills an empty cell with 0, and any key release
   // enables OK so the typed values can be accepted.
   if (event.id == Event.ACTION_EVENT) 
           Cel_EnterHit(event); 
      else if (event.id == Event.LOST_FOCUS) 
         Cel_LostFocus(event);
      else if (event.id == Event.KEY_RELEASE) 
         OkM.enable();
      return true;
    }else 
    if ((event.target == Cel[i][j]) &&
        (event.id == Event.GOT_FOCUS) && (j > cV)){
          // A cell right of the visible columns that gets the focus hands it to column 1 of the
          // next row, or of row 1 after row fV.
          Trobat= true;

          j= 1; i= i+1;            
          if (i > fV) 
           i= 1;
          Cel[i][j].requestFocus();
    }
   }}

   // Selector clicks change the grid size through SelBtC and SelBtF.
   for (int i=1; i<MxC+1; i++)
    if ((event.target == BtC[i]) &&
         (event.id == Event.ACTION_EVENT))
     {SelBtC(i);
    return true;
   }
   
   for (int i=1; i<MxF+1; i++)
    if ((event.target == BtF[i]) &&
         (event.id == Event.ACTION_EVENT))
     {SelBtF(i);
    return true;
   }

   if ((event.target == OkM) &&
      (event.id == Event.ACTION_EVENT))
    {BtOk_Clicked(event); return true;}
   
   if ((event.target == BtRnd) &&
      (event.id == Event.ACTION_EVENT))
    {BtRnd_Clicked(event); return true;}
   
   if ((event.target == BtInc) &&
      (event.id == Event.ACTION_EVENT))
    {BtInc_Clicked(event); return true;}

   if ((event.target == BtRM) &&
      (event.id == Event.ACTION_EVENT))
    {BtRM_Clicked(event); return true;}

   if ((event.target == BtIncR) &&
      (event.id == Event.ACTION_EVENT))
    {BtInc2_Clicked(event); return true;}

   if ((event.target == OkO) &&
      (event.id == Event.ACTION_EVENT))
    {OkOp_Clicked(event); return true;}

   if ((event.target == OkPot) &&
      (event.id == Event.ACTION_EVENT))
    {OkPot_Clicked(event); return true;}

   if ((event.target == BtMR) &&
      (event.id == Event.ACTION_EVENT))
    {BtMR_Clicked(event); return true;}

   if ((event.target == IdOpC) &&
      (event.id == Event.ACTION_EVENT))
    {IdOpMtrs_EnterHit(event); return true;}

   if ((event.target == BtTr) &&
      (event.id == Event.ACTION_EVENT))
    {BtTr_Clicked(event); return true;}
   
   if ((event.target == BtInv) &&
      (event.id == Event.ACTION_EVENT))
    {BtInv_Clicked(event); return true;}
   
   if ((event.target == BtPot) &&
      (event.id == Event.ACTION_EVENT))
    {BtPot_Clicked(event); return true;}
   
   if ((event.target == BtX) &&
      (event.id == Event.ACTION_EVENT))
    {BtX_Clicked(event); return true;}
   
   if ((event.target == BtMin) &&
      (event.id == Event.ACTION_EVENT))
    {BtMin_Clicked(event); return true;}
   
   if ((event.target == BtPrbl) &&
      (event.id == Event.ACTION_EVENT))
    {BtPrbl_Clicked(event); return true;}
   
   if ((event.target == BtPr) &&
      (event.id == Event.ACTION_EVENT))
    {BtPr_Clicked(event); return true;}

   if ((event.target == BtG) &&
      (event.id == Event.ACTION_EVENT))
    {BtG_Clicked(event); return true;}

   if ((event.target == BtTras) &&
      (event.id == Event.ACTION_EVENT))
    {BtTras_Clicked(event); return true;}

   if ((event.target == BtGJ) &&
      (event.id == Event.ACTION_EVENT))
    {BtGJ_Clicked(event); return true;}
   
   if ((event.target == BtI) &&
      (event.id == Event.ACTION_EVENT))
    {BtI_Clicked(event); return true;}
   
   if ((event.target == BtAdjs) &&
      (event.id == Event.ACTION_EVENT))
    {BtAdjs_Clicked(event); return true;}
   
   if ((event.target == BtMA) &&
      (event.id == Event.ACTION_EVENT))
    {BtMA_Clicked(event); return true;}
   
   if ((event.target == BtSist) &&
      (event.id == Event.ACTION_EVENT))
    {BtSist_Clicked(event); return true;}
   
   if ((event.target == BtSist) &&
      (event.id == Event.ACTION_EVENT))
    {BtSist_Clicked(event); return true;}
   
   if ((event.target == BtTras) &&
      (event.id == Event.ACTION_EVENT))
    {BtTras_Clicked(event); return true;}
   
    if ((event.target == IdComm) &&
      (event.id == Event.ACTION_EVENT))
    {IdComm_EnterHit(event); return true;}
   
 return super.handleEvent(event);
}

 public boolean action(Event event, Object arg) {
  // Menu items with a field are matched by identity. "About SelroLor", "Open..." and "Exit" are
  // matched by label text.
  if (event.target instanceof MenuItem) {
   String label= (String) arg;
   if (label.equalsIgnoreCase("About SelroLor")) {AboutSelroLor_Action(event); return true;}
   if (event.target == OpSv)    {OpSv_Action(event); return true;}
   if (event.target == OpAdd)   {OpAdd_Action(event); return true;}
   if (event.target == OpNw)    {OpNw_Action(event); return true;}
   if (event.target == OpsC)    {OpsC_Action(event); return true;}
   if (event.target == Ops)     {Ops_Action(event); return true;}
   if (event.target == Hlp0)    {Hlp0_Action(event); return true;}
   if (event.target == OpGJ)    {OpGJ_Action(event); return true;}
   if (event.target == OpSist)  {OpSist_Action(event); return true;}
   if (event.target == OpGauss) {OpGauss_Action(event); return true;}
   if (event.target == OpMAdj)  {OpMAdj_Action(event); return true;}
   if (event.target == OpAdjs)  {OpAdjs_Action(event); return true;}
   if (event.target == OpInv)   {OpInv_Action(event); return true;}
   if (event.target == OpTr)    {OpTr_Action(event); return true;}
   if (label.equalsIgnoreCase("Open...")) {Open_Action(event); return true;}
   if (label.equalsIgnoreCase("About"))   {About_Action(event); return true;}
   if (label.equalsIgnoreCase("Exit"))    {Exit_Action(event); return true;}
  }
  // Other menu items, and actions not from menus, go to the Frame's default handling.
  return super.action(event, arg);
 }

 /**
  * Enter in the description field stores it in M at once, without another OK.
  */
 void IdComm_EnterHit(Event event) { if (M != null) M.Dscr= IdComm.getText(); }

 void BtX_Clicked(Event event){ OcultaSist(); }
 
 /**
  * Hides the system panel, its explanation labels and both grid frames; MostraSist shows them
  * again.
  */
 void OcultaSist(){
  
  EtMc.hide();
  EtMa.hide();
  PMc.hide();
  PMa.hide();
  PSist.hide();
  Pexpl.hide();
  }

  /**
   * MinSist records whether the system panel is reduced to its strip; YP is the top of the result
   * panel.
   */
  static boolean MinSist= false;
  static int YP;
  
 /**
  * Toggles the system panel between a 30-pixel strip 46 pixels above the bottom edge and its full
  * size at YS, using the WS and HS saved by the constructor; the button label flips between ^ and
  * -.
  */
 void MinRestSist(){
  if (!MinSist){
   PSist.reshape(10, size().height-46, WS, 30);
   BtMin.setLabel("^");
  }else{
   PSist.reshape(10, YS, WS, HS);
   BtMin.setLabel("-");
  }
  MinSist= !MinSist; 
 }

 void BtMin_Clicked(Event event) { MinRestSist(); }

void Exit_Action(Event event){ (new QuitDialog(this, true)).show(); }
 
void About_Action(Event event){  (new AboutDialog(this, true)).show(); }


  /**
   * Builds the window; show lays out the remaining parts and makes it visible.
   */
  public static void main(String args[])
  {
   (new SelroLor()).show();
  }
 
}
