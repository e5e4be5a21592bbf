package selrolor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class FMtrs extends JFrame {

    static String slt="\r\n";
    final static String SpM =  "============"+slt;
    static char SC= File.separatorChar;
    
    static int UY=10;
    static int LPM = 265;
    static int TP = SelroLor.MaxM;
    /**
     * Indexed from 1, like Mi and tmatrs, so slot 0 is never filled.
     */
    public static PMatr[] PM = new PMatr[TP+1];
    String T="";
    int nm,i=0;
    FileDialog openDlg,saveDlg;

    // ----------------------- Declaracions-----------------------
    static String Trj(FileDialog D){return D.getDirectory()+File.separatorChar+D.getFile();}
    public static void LlistaMi() {
            // UY is the running top of the next panel, and resetting it lays the list out again
            // from the top.
            UY=10;
            for (int i=1;i<=SelroLor.tmatrs;i++) PosaPM(i); // Mi,i
            SelroLor.LlistActiva=true;
    }// de LlistaMi

    public FMtrs() {initComponents(); AddPM(); IniDlgs();}

    /**
     * Each matrix is written as its description line, then its text, then a line break. The
     * separator goes between matrices but not after the last, which is the layout Obre reads back.
     */
    String TMtrs() { // retorna en un String totes les matrius de Mi
        String T="";
        for (int i=1;i<=SelroLor.tmatrs;i++) {
            T+=SelroLor.Mi[i].Dscr+slt+Matr.StrM(SelroLor.Mi[i])+slt;
            if (i<SelroLor.tmatrs) T+=SpM;
        }// del for
        return T;
    }//de TMtrs

    void ObreF(boolean nou){ // AddF o nou
        String T="";
        // getFile() is null when the dialog is cancelled.
        openDlg.show(); if (openDlg.getFile()==null) return;
        T=Trj(openDlg); if (T.length()==0) return;
        Obre(T,nou);
    }//de ObreF

    void AddTo(String F) {
        // SpM is put between the old file text and the new matrices, so the file keeps one
        // separator between every pair. A new or empty file gets no separator.
        String S=IO.FaTxt(F), T=(S==null || S.length()==0) ? TMtrs() : S+SpM+TMtrs();
        IO.TxtaF(T,F);
    }//de AddTo

    void Guarda(String F) {IO.TxtaF(TMtrs(),F);}// de Guarda

    void AddPM(){ // afegim els panells PM[i] de les matrius, amagats
        int i=0;
        for (i=1;i<=TP;i++) {
            PM[i]=new PMatr();
            PM[i].id=i;
            PM[i].setBounds(2, UY, LPM, 160);
            add(PM[i]);PM[i].setVisible(false);
            UY+=120;UY=10;
        }//for i
    }//de AddPM

    private void initComponents() {

        Menu = new JMenuBar();
        MnuFile = new JMenu();
        OpObr = new JMenuItem();
        AdF = new JMenuItem();
        OpAdd = new JMenuItem();
        OpGrd = new JMenuItem();
        SP = new JPopupMenu.Separator();
        OpRst = new JMenuItem();

        setTitle("Matrices");
        setBackground(new Color(255, 241, 194));
        setBounds(new Rectangle(0, 0, 280, 600));
        setLocation(new Point(140, 200));
        setMinimumSize(new Dimension(280, 500));
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        MnuFile.setText("File");
        OpObr.setText("Open");
        OpObr.setToolTipText("Show matrices from a file of them");
        OpObr.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OpObrActionPerformed(evt);
            }
        });
        MnuFile.add(OpObr);

        AdF.setText("Add from...");
        AdF.setName("AdF");
        AdF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                AdFActionPerformed(evt);
            }
        });
        MnuFile.add(AdF);

        OpAdd.setText("Add to file");
        OpAdd.setToolTipText("Add matrices from a file");
        OpAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OpAddActionPerformed(evt);
            }
        });
        MnuFile.add(OpAdd);

        OpGrd.setText("Save as");
        OpGrd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OpGrdActionPerformed(evt);
            }
        });
        MnuFile.add(OpGrd);
        MnuFile.add(SP);

        OpRst.setText("Reset");
        OpRst.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OpRstActionPerformed(evt);
            }
        });
        MnuFile.add(OpRst);
        Menu.add(MnuFile);

        setJMenuBar(Menu);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 280, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 579, Short.MAX_VALUE)
        );
        pack();
    }

    // ------------------------ Esdeveniments:
   void IniDlgs() {
       openDlg = new FileDialog(this, "Open", FileDialog.LOAD);
       saveDlg = new FileDialog(this, "Save", FileDialog.SAVE);
   }// de IniDlgs

    private void OpObrActionPerformed(ActionEvent evt) {ObreF(true);}

    private void OpRstActionPerformed(ActionEvent evt) {rst();}//de OpRstActionPerformed

    /**
     * Closing zeroes the count and the list flag, so matrices added later start again at index 1.
     */
    private void formWindowClosing(WindowEvent evt) {SelroLor.tmatrs=0;SelroLor.LlistActiva=false;}//de formWindowClosing

    private void OpAddActionPerformed(ActionEvent evt) { // afegir a un arxiu
        saveDlg.setTitle("Add to...");saveDlg.show();
        if (saveDlg.getFile()==null) return; // Cancel
        String F=Trj(saveDlg);
        AddTo(F);
    }//de OpAddActionPerformed


    private void OpGrdActionPerformed(ActionEvent evt) { // guardam les matrius a un arxiu
        saveDlg.setTitle("Save As");saveDlg.show();
        if (saveDlg.getFile()==null) return; // Cancel
        Guarda(Trj(saveDlg));
    }//de OpGrdActionPerformed

    private void AdFActionPerformed(ActionEvent evt) {ObreF(false);}//de AdFActionPerformed

    public static void PosaPM(int n) { // posa la matriu n
        String TD;
        // Panel n is labelled by letter: n=1 gives 'A', n=2 gives 'B'.
        PM[n].EtNom.setText(""+(char)(64+n));
        PM[n].EtDscr.setText(SelroLor.Mi[n].Dscr);
        PM[n].EtR.setText("Rng= "+SelroLor.Mi[n].r);
        if (SelroLor.Mi[n].Q) TD="Det= "+ExpR.FrN(SelroLor.Mi[n].D); else TD="";
        PM[n].EtDt.setText(TD);
        // Size grows with the matrix: 3 columns and 3 rows give 160 by 68. The panel is then 118
        // high and UY moves down by 128.
        int DX=10+SelroLor.Mi[n].c*50, DY=20+SelroLor.Mi[n].f*16;
        PM[n].SMtr.setSize(DX,DY);
        PM[n].SMtr.setText(Matr.StrM(SelroLor.Mi[n]));
        DY+=50;
        PM[n].setBounds(2, UY, LPM, DY);PM[n].setVisible(true);
        UY=UY+DY+10;
    
    }// de PosaPM

    public static void Clear() {for (int i=1;i<=SelroLor.tmatrs;i++) PM[i].hide();}

    /**
     * Panels must be hidden before tmatrs is zeroed, since Clear and the loop only reach
     * 1..tmatrs.
     */
    static void rst() {Clear();for (int i=1;i<=SelroLor.tmatrs;i++) SelroLor.BrrMi(i);SelroLor.tmatrs=0;SelroLor.LlistActiva=false;}

    static void Obre(String F,boolean nou) { // i reconeixer una sèrie de matrius en F
        int i=0,p;String T,D,TM;Matr M=new Matr();
        T = IO.FaTxt(F);
        // With nou the list is emptied first; otherwise new matrices go after the current tmatrs.
        if (nou) rst();i=SelroLor.tmatrs;
        do {
            // The first line is the description, and slt is two characters, hence p+2. A text with
            // no CRLF left, as an empty file, ends the reading.
            p=T.indexOf(slt); if (p<0) break; D=T.substring(0,p); T=T.substring(p+2);
            p=T.indexOf("=");
            // The matrix text runs up to the first '=' of the separator, and the rest of the
            // separator line is then skipped.
            if (p>-1) {// tallem la Matriu en TM
                TM=T.substring(0,p); T=T.substring(p); p=T.indexOf(slt); T=T.substring(p+2);
            } else {TM=T;T="";}// de cal tallar la matriu
            // A null parse ends the reading; the matrices read before it are listed.
            M=Matr.LcMT(TM); if (M==null) break; i++;SelroLor.Mi[i]=M;SelroLor.Mi[i].TrobaPars();SelroLor.Mi[i].Dscr=D;
        } while (T.length()>0 && i<SelroLor.MaxM-1);// de llegir les matrius de forma sèrie
        // The count is set only after all matrices are read, so LlistaMi lays out exactly the ones
        // loaded.
        SelroLor.tmatrs=i;LlistaMi();

    } // de Obre

    /**
     * @param args the command line arguments
     */
    
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FMtrs.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FMtrs.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FMtrs.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FMtrs.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new FMtrs().setVisible(true);
            }
        });
    }//de Main
    // Variables declaration - do not modify
    private JMenuItem AdF;
    private JMenuBar Menu;
    private JMenu MnuFile;
    private JMenuItem OpAdd;
    private JMenuItem OpGrd;
    private JMenuItem OpObr;
    private JMenuItem OpRst;
    private JPopupMenu.Separator SP;
    // End of variables declaration
}// de FMtrs
