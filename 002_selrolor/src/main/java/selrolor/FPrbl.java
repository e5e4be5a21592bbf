/*
 * A question-and-answer window with two text areas that can be saved to a text file and read back.
 * Guarda writes "Q:", CR LF, the question, CR LF, "R:", CR LF and then the answer, and Obre splits
 * such a text at the first "R:". The constructor must run initComponents before statics(), which
 * copies both areas into the static IE and IR so that Posa can fill the latest window from other
 * code.
 */
package selrolor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class FPrbl extends JFrame {
    // ------------------------- Statics
    public static String rt="\n";
    /**
     * CR followed by LF, the two-character line end that Guarda writes and that Obre's fixed
     * offsets count on.
     */
    public static String slt=(char)13+rt;
    static char SC= File.separatorChar;
    public static String DirF="";
    /**
     * Shared by every instance; each new window replaces them, and they stay null until one is
     * built.
     */
    public static JTextArea IE,IR;
    // -------------------------Declaracions
    FileDialog saveDlg;

    /**
     * An FPrbl must exist first, since this writes straight into IE and IR.
     */
    static void Posa(String E,String R) {IE.setText(E); IR.setText(R);} 


    /**
     * Any existing file is replaced; a write error is handled inside IO.TxtaF.
     */
    void Guarda(String F) {
        IO.TxtaF("Q:"+slt+IdEn.getText()+slt+"R:"+slt+IdR.getText(),F);
        
    }//de Guarda

    /**
     * An unreadable file, or a text without "R:", leaves both areas as they are.
     */
    void Obre(String F) {
        String T=IO.FaTxt(F);if (T==null) return;int p=T.indexOf("R:");if (p<0) return;
        // The offset 4 skips "Q:" plus CR LF, and p+4 skips "R:" plus CR LF. The line break
        // written before "R:" is left out of the question.
        IdEn.setText(T.substring(4,p-2));IdR.setText(T.substring(p+4));
    }//de Obre



    //--------- Constructor ------------------------
    public FPrbl() {initComponents();saveDlg= new FileDialog(this, "Save", FileDialog.SAVE);statics();}

    private void initComponents() {

        IdEn0 = new JScrollPane();
        IdEn = new JTextArea();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        IdR0 = new JScrollPane();
        IdR = new JTextArea();
        BtGrd = new JButton();

        setTitle("Problem");
        setLocation(new Point(800, 300));
        setMinimumSize(new Dimension(366, 420));
        setPreferredSize(new Dimension(360, 410));
        setSize(new Dimension(366, 420));
        getContentPane().setLayout(null);

        // Neither scroll bar shows on the question area, so it keeps the fixed size set below; the
        // answer pane keeps the default policies.
        IdEn0.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        IdEn0.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        IdEn.setColumns(20);
        IdEn.setRows(5);
        IdEn0.setViewportView(IdEn);

        getContentPane().add(IdEn0);
        IdEn0.setBounds(10, 30, 330, 140);

        jLabel1.setForeground(new Color(153, 0, 51));
        jLabel1.setText("Question");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(16, 12, 70, 14);

        jLabel2.setForeground(new Color(0, 102, 51));
        jLabel2.setText("Answer");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(16, 176, 70, 14);

        IdR.setColumns(20);
        IdR.setRows(5);
        IdR0.setViewportView(IdR);

        getContentPane().add(IdR0);
        IdR0.setBounds(10, 190, 330, 190);

        // The icon is loaded from the classpath, so the image must be in the selrolor/Ims resource
        // folder.
        BtGrd.setIcon(new ImageIcon(getClass().getResource("/selrolor/Ims/dsk.jpg"))); // NOI18N
        BtGrd.setToolTipText("Save");
        BtGrd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtGrdActionPerformed(evt);
            }
        });
        getContentPane().add(BtGrd);
        BtGrd.setBounds(310, 4, 24, 24);

        pack();
    }

    private void BtGrdActionPerformed(ActionEvent evt) {
        saveDlg.setTitle("Save As");saveDlg.show();
        // A null file name means the dialog was cancelled, and nothing is written.
        if (saveDlg.getFile()==null) return;else Guarda(SelroLor.Trj(saveDlg));
    }//de BtGrdActionPerformed

    void statics() {
        // Runs after initComponents, when IdEn and IdR already exist; a later instance overwrites
        // both statics.
        IE=IdEn;IR=IdR;
            
    }//de statics

    /*
     * @param args the command line arguments
     */
    
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // The first installed look and feel named Nimbus is used; any failure is logged and
            // the default stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FPrbl.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FPrbl.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FPrbl.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FPrbl.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The window is built on the event thread through invokeLater.
            public void run() {
                new FPrbl().setVisible(true);
            }
        });
    }//de main
    // Variables declaration - do not modify
    private JButton BtGrd;
    private JTextArea IdEn;
    private JScrollPane IdEn0;
    private JTextArea IdR;
    private JScrollPane IdR0;
    private JLabel jLabel1;
    private JLabel jLabel2;
    // End of variables declaration
}// de FPrbl
