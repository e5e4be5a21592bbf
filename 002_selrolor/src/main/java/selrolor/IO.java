/*
 * Static helpers that move whole text files in and out as strings, one byte per character, plus
 * path helpers for file dialog results and comma-separated paths.
 */
package selrolor;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class IO {

  final static char SDOS='\134';
  final static char SC= File.separatorChar;

    // JA No servix:
    public File Ftx;
    public File Crp;
    public FileOutputStream FD;
    public FileInputStream FO;

    // ----- Renglons de mètodes
    
    String Txt="";

    //----------------------Funcions------------------------------------------------
    static String Trj(FileDialog D){return D.getDirectory()+File.separatorChar+D.getFile();}

    /**
     * Turns each comma into the platform's file separator.
     */
    static String Tr(String T){return T.replace(',',SC);}//de Tr

    /**
     * A write error is reported with the FM dialog "File not saved".
     */
    public static void TxtaF(String T,String F) { try {
                int L = T.length();
                byte[] B1 = new byte[L];
                File Ftx = new File(F);
                FileOutputStream FD = new FileOutputStream(Ftx);

                // This form of getBytes keeps the low 8 bits of each character, so B1 holds
                // exactly L bytes, one per char.
                T.getBytes(0, L, B1, 0);
                FD.write(B1);
                FD.close();
            } catch (IOException e) {new FM(new Frame(), "Error", "File not saved", true).show();}
    }// de TxtaF

    /**
     * Returns null when the file can't be opened or read; otherwise it returns the bytes read,
     * each widened to a char with a zero high byte.
     */
    public static String FaTxt(String F) { try {
                File Ftx = new File(F);
                FileInputStream FO = new FileInputStream(Ftx);
                byte[] B1 = new byte[(int)Ftx.length()];
                int n=FO.read(B1);
                FO.close();
                String Txt = new String(B1,0,0,n);
                return Txt;
            } catch (IOException e) {return null;}
    }//de FaTxt

  
}//de class IO
