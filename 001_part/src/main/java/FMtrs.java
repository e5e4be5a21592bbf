/*
 * Lists the matrices SelroLor.Mi[1..tmatrs] as PMatr panels stacked down the window, one panel per
 * matrix, and reads and writes them as text files through a File menu. Most of the layout state
 * and the panels are static and are set up by the constructor, so LlistaMi, Obre and rst need an
 * FMtrs to have been built first. Listing restarts from a chosen index when the scrollbar moves.
 * Clicking a panel passes its matrix to SelroLor.FP.MMtr, and closing the frame disables controls
 * in SelroLor.
 */
import java.awt.Color;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Scrollbar;
import java.awt.event.WindowEvent;
import java.io.File;

public class FMtrs extends Frame {
	static final int XM=10;
	/**
	 * Top y of each listed panel, by matrix index, written by PosaPM.
	 */
	static int [] YM=new int[25];
	/**
	 * Index of the first listed matrix; it is also the value given to the scrollbar.
	 */
	static int Visible1=1;
	/**
	 * CR LF, written between file lines and searched for when reading; Obre skips its two
	 * characters.
	 */
	static String slt=""+((char)13)+((char)10);
	static char SC= File.separatorChar;
	final static String SpM="============"+slt;
	/**
	 * Window height taken in the constructor; panels reaching past it bring up the scrollbar.
	 */
	static int H;
	static Scrollbar BS;
	/**
	 * Static copies of the Add to, Save as and Reset items, so that static LlistaMi can enable or
	 * disable them.
	 */
	static MenuItem OA, OS, OR;

	void LDesde(int n) {
		Clear();
		LlistaMi(n);
	}
	void BScroll_ScrollLineDown(Event event) {
		LDesde(BScroll.getValue());
	}
	void BScroll_ScrollLineUp(Event event) {
		LDesde(BScroll.getValue());
	}

	 /**
	  * Clear runs while tmatrs still counts the old panels, so that every one of them is hidden
	  * before the count drops to 0. Relisting with no matrices then disables the three menu items.
	  */
	 static void rst(){
		 Clear();
		 for(int i=1;i<=SelroLor.tmatrs;i++)	SelroLor.BrrMi(i);
		 SelroLor.tmatrs=0;
		 SelroLor.LlistActiva=false;
		 SelroLor.IdOpC.setBackground(new Color(12632256));
		 LlistaMi(1);
	 }
	 static String Trj(FileDialog D){
		 return D.getDirectory()+SC+D.getFile();
	 }
	 /**
	  * Each block is a description line, then the matrix text up to the next "=" line. nou clears
	  * the list first; otherwise matrices go after the current ones. Reading stops at a block with no
	  * CR LF or whose matrix can't be read, and at a full list; the blocks before it are listed.
	  */
	 static void Obre(String F, boolean nou){
		int i=0;
		Matr M=new Matr();
		String TM="";
		String T=IO.FaTxt(F);
		 if(T==null) return;	// fitxer no llegit
		 if(nou) rst();
		 // Starting at the current count makes new matrices go after the listed ones when nou is
		 // false.
		 i=SelroLor.tmatrs;
		 do {
			 // For "A" CR LF "1 2" CR LF "====" CR LF "B"..., D is "A", TM is "1 2" CR LF, and T
			 // restarts at "B".
			 int p=T.indexOf(slt);
			 if(p<0) break;		// fitxer buit o sense CR LF
			 String D=T.substring(0,p);
			 T=T.substring(p+2);
			 p=T.indexOf("=");
			 if(p>-1){
				 TM=T.substring(0,p); T=T.substring(p);
				 p=T.indexOf(slt);
				 T=T.substring(p+2);
			 }else{TM=T; T="";}
			 i++;
			 M=Matr.LcMT(TM);
			 // An unreadable block is not counted, so tmatrs ends at the last matrix that was
			 // read.
			 if(M==null) {i--; break;}
			 SelroLor.Mi[i]=M;
			 SelroLor.Mi[i].TrobaPars();
			 SelroLor.Mi[i].Dscr=D;
		 } while(T.length()>0 && i<SelroLor.MaxM-1);
		 SelroLor.tmatrs=i;
		 LlistaMi(1);
	}
	 void OpObr_Action(Event event) {
		openDlg.show();
		// A null file name means the dialog was cancelled.
		if(openDlg.getFile()==null) return;	// Cancel
		String T=Trj(openDlg) ;
		Obre(T, true);
	}
	 void AdF_Action(Event event) {
		openDlg.show();
		if(openDlg.getFile()==null) return;	// Cancel
		String T=Trj(openDlg);
		Obre(T, false);	
	}
	/**
	 * Writes each description line and matrix, with the separator line only between blocks, not
	 * after the last.
	 */
	String TMtrs(){
		String T="";
		for(int i=1;i<=SelroLor.tmatrs;i++){
			 T=T+SelroLor.Mi[i].Dscr+slt;
			 T=T+Matr.StrM(SelroLor.Mi[i])+slt;
			 if(i<SelroLor.tmatrs) T=T+SpM;
		 }
		return T;
	 }
	void AddTo(String F){
		String S=IO.FaTxt(F);
		// A new or empty file gets the matrices with no separator before them.
		String T=(S==null || S.length()==0) ? TMtrs() : S+SpM+TMtrs();
		IO.TxtaF(T,F);
	}
	void Guarda(String F){
		IO.TxtaF(TMtrs(),F);
	}
	void OpAdd_Action(Event event) {
		saveDlg.setTitle("Add to...");
		saveDlg.show();
		if(saveDlg.getFile()==null) return;	// Cancel
		String F=Trj(saveDlg);
		AddTo(F);
	}
	void OpGrd_Action(Event event){
		saveDlg.setTitle("Save As");
		saveDlg.show();
		if(saveDlg.getFile()==null) return;	// Cancel
		Guarda(Trj(saveDlg));
	}
	 void OpRst_Action(Event event) {
		rst();
	}

	public boolean action(Event event, Object arg) {
		if(event.target instanceof MenuItem){  
			if (event.target == AdF) {   // "Add from..."
				AdF_Action(event);
				return true;
			}
			if (event.target == OpAdd) {   // "Add to..."
				OpAdd_Action(event);
				return true;
			}  
			if (event.target == OpObr) {   // "Open ..."
				OpObr_Action(event);
				return true;
			}
			if (event.target == OpGrd) {   // "Save as..."
				OpGrd_Action(event);
				return true;
			}
			if (event.target == OpRst) {   // "Reset..."
				OpRst_Action(event);
				return true;
			}
		}
		return super.action(event, arg);
	}


	static int UY=40;
	static int LPM;
	FileDialog openDlg;
	FileDialog saveDlg;
	Scrollbar BScroll;
	MenuBar Mnu;
	Menu OpFile;
	MenuItem OpObr, AdF,OpAdd, OpGrd, OpRst;
	/**
	 * Indexed from 1, like SelroLor.Mi; one panel per possible matrix.
	 */
	static PMatr[] PM= new PMatr[SelroLor.MaxM+1];
	String T="";
	int nm;

	/**
	 * Names the matrix by letter ('@'+1 is 'A') and shows the determinant only when Q is set. For
	 * 3 columns and 3 rows the text area is 160 by 68, the panel is 118 high, and UY then moves
	 * down by 128.
	 */
	public static void PosaPM(int n){
		String TD;
		PM[n].EtNom.setText(""+(char)('@'+n));
		PM[n].EtDscr.setText(SelroLor.Mi[n].Dscr);
		PM[n].EtR.setText("Rng= "+SelroLor.Mi[n].r);
		if(SelroLor.Mi[n].Q==true) TD="Det= "+ExpR.FrN(SelroLor.Mi[n].D); else TD="";
		PM[n].EtDt.setText(TD);
		int DX =10+SelroLor.Mi[n].c*50;
		int DY=20+SelroLor.Mi[n].f*16;
		PM[n].SMtr.resize(DX,DY);
		PM[n].SMtr.setText(Matr.StrM(SelroLor.Mi[n]));
		DY=DY+50;
		YM[n]=UY;
		PM[n].reshape(XM,UY,LPM,DY);
		PM[n].show();
		UY=UY+DY+10;
		// The scrollbar ranges from 1 to tmatrs with value Visible1. It is hidden again only when
		// the listing starts at the first matrix.
		if(UY>H) {
			BS.show();
			BS.setValues(Visible1,0,1,SelroLor.tmatrs);
		}else if(Visible1==1) BS.hide();
	}

	public static void LlistaMi(int n){
		int T=SelroLor.tmatrs;
		// Overrides the initial 40, so each listing starts its first panel at y 50.
		UY=50;
		Visible1=n;
		for(int i=n;i<=T;i++){
			PosaPM(i);
		}
		SelroLor.LlistActiva=true;
		if(T>0) {OA.enable(); OS.enable(); OR.enable();}
		else {OA.disable(); OS.disable(); OR.disable();}
	}

	public static void Clear(){
		for(int i=1;i<=SelroLor.tmatrs;i++)	PM[i].hide();
	}

	public FMtrs() {
		setLayout(null);
		Mnu = new MenuBar();
		OpFile = new Menu("File");
		OpObr = new MenuItem("Open");
		OpFile.add(OpObr);
		AdF = new MenuItem("Add from...");
		OpFile.add(AdF);
		OpAdd = new MenuItem("Add to...");
		OpFile.add(OpAdd);
		OpGrd= new MenuItem("Save as...");
		OpFile.add(OpGrd);
		OpRst= new MenuItem("Reset");
		OpFile.add(OpRst);
		Mnu.add(OpFile);
		setMenuBar(Mnu);
		addNotify();
		resize(insets().left + insets().right + 307,insets().top + insets().bottom + 616);
		setBackground(new Color(12632256));
		openDlg = new FileDialog(this, "Open", FileDialog.LOAD);
		saveDlg = new FileDialog(this, "Save", FileDialog.SAVE);
		BScroll = new Scrollbar(Scrollbar.VERTICAL);
		// Each click moves the listing by one matrix.
		BScroll.setPageIncrement(1);
		BScroll.reshape(insets().left + 288,insets().top,14,28);
		BScroll.setBackground(new Color(16711935));
		add(BScroll);
		// Hidden once added, so that its window is hidden too.
		BScroll.hide();
		setTitle("Matrius");
		// Every panel gets the width of a default PMatr.
		LPM=(new PMatr()).size().width;
		// All panels are created and added once here; later listings only fill, move, show and
		// hide them.
		for(int i=1;i<=SelroLor.MaxM;i++){
			PM[i]=new PMatr();
			PM[i].id=i;
			add(PM[i]);
			BS=BScroll;
			H=size().height;
		}
		OA=OpAdd; OS=OpGrd; OR=OpRst;
  }

	public FMtrs(String title) {
		this();
		setTitle(title);
	}

	public synchronized void show() {
		move(80, 50);
		super.show();
	}

	/**
	 * Once a text field has had the focus, the input method listens to the window and the close
	 * box no longer reaches handleEvent as WINDOW_DESTROY; it is handed on from here.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) handleEvent(new Event(this, Event.WINDOW_DESTROY, null));
		super.processWindowEvent(e);
	}

	public boolean handleEvent(Event event) {
		if (event.id == Event.WINDOW_DESTROY) {
			// Closing only hides the frame and marks the list inactive, disabling the SelroLor
			// controls that depend on it.
			SelroLor.LlistActiva=false;	
			SelroLor.IdOpC.disable();
			SelroLor.OkO.disable();	
			hide();
			return true;
		}
		for(int i=1;i<=SelroLor.tmatrs;i++){
			// Records which panel was clicked, so that PM_MouseDown hands on that matrix.
			if(event.target==PM[i] && event.id==Event.MOUSE_DOWN) {
				nm=i;
				PM_MouseDown(event);
			}
		}
		if (event.target == BScroll && event.id == Event.SCROLL_LINE_UP) {
			BScroll_ScrollLineUp(event);
 			return true;
		}
		if (event.target == BScroll && event.id == Event.SCROLL_LINE_DOWN) {
			BScroll_ScrollLineDown(event);
 			return true;
		}
		return super.handleEvent(event);
	}


	void PM_MouseDown(Event event) {
		SelroLor.FP.MMtr(SelroLor.Mi[nm]);
	}
}
