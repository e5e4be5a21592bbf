import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

  public final class IO{

// Llegir i escriure fitxers en disc
 final static char SDOS='\\';				//separador ('\') dels directoris DOS
 final static char SC=File.separatorChar;
 public File Ftx;
 public File Crp;					// Carpeta
 public FileOutputStream FD;		// disc driver w
 public FileInputStream FO;			// disc driver r
 String Txt="";				// Text del fitxer en arribar

// Camí del fitxer triat al diàleg
static String Trj(FileDialog D){
	return D.getDirectory()+File.separatorChar+D.getFile();
}

static String Tr(String T){	return T.replace(',',SC);}

// Gravar T com a nou contingut del fitxer F
	   public static void TxtaF(String T,String F ){
		// A failed write is reported with the FM dialog "File not saved".
		try{
				int L=T.length();
				byte[] B1= new byte[L];		// byteArray amb el contingut de T
				File Ftx=new File(F);
				FileOutputStream FD=new FileOutputStream(Ftx);
				// This getBytes keeps only the low byte of each char.
				T.getBytes(0,L,B1,0);
				FD.write(B1);
				FD.close();
		} catch(IOException e){(new FM(new Frame(), "Error", "File not saved", true)).show();}
	   }
// Llegir el contingut del Fitxer F
	 public static String FaTxt(String F){
		try{
				File Ftx=new File(F);
				FileInputStream FO=new FileInputStream(Ftx);
				byte[] B1= new byte [(int)Ftx.length()];
				int n=FO.read(B1);
				FO.close();
				String Txt=new String(B1,0,0,n);
				return Txt;
		}catch(IOException e){
			return null;
		}
	   }


 } // Fi IO
