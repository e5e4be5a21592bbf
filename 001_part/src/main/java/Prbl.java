import java.awt.Color;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.event.WindowEvent;
import java.io.File;

public class Prbl extends Frame
{
public static String rt="\n";

public static String slt="\r"+rt;

static char SC=File.separatorChar;
public static String DirF="";
public static TextArea IE;
public static TextArea IR;

/**
 * IE and IR are set only by the constructor, so Posa writes to the areas of the most recently
 * built Prbl.
 */
static void Posa(String E,String R)
{
IE.setText(E);
IR.setText(R);
};
 FileDialog openDlg;
 FileDialog saveDlg;

 static String Trj(FileDialog D)
   {return D.getDirectory()+SC+D.getFile();
   };
 
void AddTo(String F)
  {
  String S=IO.FaTxt(F);
  // Appends a blank line and a new Q/R block, or the block alone to a new or empty file. Obre reads
  // up to the first "R:", so reopening shows the first question with everything after its first
  // "R:" as the answer.
  String T=((S==null || S.length()==0) ? "" : S+slt+slt)+"Q:"+slt+IdEn.getText()+slt+"R:"+slt+IdR.getText();
  IO.TxtaF(T,F);
  };

void Guarda(String F)
  {
  IO.TxtaF("Q:"+slt+IdEn.getText()+slt+"R:"+slt+IdR.getText(),F);
  };

void Obre(String F)
  {
  String T=IO.FaTxt(F);
  // Files start with "Q:" plus CR LF, so the question begins at index 4 and the answer 4 past the
  // first "R:". The CR LF written before "R:" is left out. A file with no "R:" is not read.
  int p=T.indexOf("R:");
  if(p<0) return;
  IdEn.setText(T.substring(4,p-2));
  IdR.setText(T.substring(p+4));
  };

void Open_Action(Event event)
  {
  openDlg.setDirectory(DirF);
  openDlg.show();
  if(openDlg.getFile()==null) return;	// Cancel
  Obre(Trj(openDlg));
  };

void OpAdd_Action(Event event)
 {
  saveDlg.setTitle("Add to...");
  saveDlg.setDirectory(DirF);
  saveDlg.show();
  if(saveDlg.getFile()==null) return;	// Cancel
  String F=Trj(saveDlg);
  AddTo(F);
  };

void OpSave_Action(Event event)
  {
  saveDlg.setDirectory(DirF);
  saveDlg.show();
  if(saveDlg.getFile()==null) return;	// Cancel
  Guarda(Trj(saveDlg));
  };

void Exit_Action(Event event)
  {
  // Only hides the window; closing it also disposes.
  hide();
  };

TextArea IdEn;
TextArea IdR;

Label EtEn;
Label EtR;

public Prbl()
{
	setLayout(null);
	mainMenuBar = new MenuBar();
	menu1 = new Menu("File");
	menu1.add("Open...");
	OpAdd = new MenuItem("Add to...");
	menu1.add(OpAdd);
	OpSave = new MenuItem("Save As...");
	menu1.add(OpSave);
	menu1.addSeparator();
	menu1.add("Exit");
	mainMenuBar.add(menu1);
	setMenuBar(mainMenuBar);
	// The peer must exist before insets() returns real border sizes for the null-layout positions
	// below.
	addNotify();
	resize(insets().left + insets().right + 405, insets().top + insets().bottom + 340);
	setBackground(new Color(16772264));
	
	openDlg=new FileDialog(this,"Open",FileDialog.LOAD);
	saveDlg=new FileDialog(this,"Save",FileDialog.SAVE);

	IdEn = new TextArea();
	IdEn.reshape(insets().left + 12,insets().top + 24,384,132);
	IdEn.setFont(new Font("Dialog", Font.PLAIN, 12));
	IdEn.setBackground(new Color(16777215));
	add(IdEn);
	IdR = new TextArea();
	IdR.reshape(insets().left + 12,insets().top + 180,384,132);
	IdR.setFont(new Font("Dialog", Font.PLAIN, 12));
	IdR.setBackground(new Color(16777215));
	add(IdR);
	EtEn = new Label("Question");
	EtEn.reshape(insets().left + 12,insets().top + 12,67,14);
	EtEn.setFont(new Font("Helvetica", Font.BOLD, 12));
	EtEn.setForeground(new Color(8388608));
	add(EtEn);
	EtR = new Label("Answer");
	EtR.reshape(insets().left + 12,insets().top + 168,67,14);
	EtR.setFont(new Font("Helvetica", Font.BOLD, 12));
	EtR.setForeground(new Color(4227200));
	add(EtR);
	setTitle("Problem");
	IE=IdEn;
	IR=IdR;

}

public Prbl(String title)
{
	this();
	setTitle(title);
}

public synchronized void show()
{
	move(700, 200);
	super.show();
}

/**
 * Once a text field has had the focus, the input method listens to the window and the close
 * box no longer reaches handleEvent as WINDOW_DESTROY; it is handed on from here.
 */
protected void processWindowEvent(WindowEvent e)
{
	if (e.getID() == WindowEvent.WINDOW_CLOSING) handleEvent(new Event(this, Event.WINDOW_DESTROY, null));
	super.processWindowEvent(e);
}

public boolean handleEvent(Event event)
{
	if (event.id == Event.WINDOW_DESTROY)
	{
		hide();	// Hide the Frame.
		dispose();	// Free the system resources.
		return true;
	}

	return super.handleEvent(event);
}

MenuBar mainMenuBar;

Menu menu1;

MenuItem OpAdd;

MenuItem OpSave;

public boolean action(Event event, Object arg)
{
	// OpSave and OpAdd match by identity; Open and Exit match by label, ignoring case.
	if (event.target instanceof MenuItem)
	{
		String label = (String)arg;
		if (event.target == OpSave)
		{
			OpSave_Action(event);
			return true;
		}
		if (event.target == OpAdd)
		{
			OpAdd_Action(event);
			return true;
		}
		if (label.equalsIgnoreCase("Open..."))
		{
			Open_Action(event);
			return true;
		}
		if (label.equalsIgnoreCase("Exit"))
		{
			Exit_Action(event);
			return true;
		}
	}

	return super.action(event, arg);
}

static public void main(String args[])
{
	(new Prbl()).show();
}
}
