package selrolor;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * PMatr - Panell d'informació d'una matriu
 */
public class PMatr extends Panel {

  /**
   * Index into SelroLor.Mi. The constructor leaves it at 0, so it must be set before any handler
   * runs.
   */
  int id;

  /**
   * PMatr - Panell identificador de la matriu Mi[id]
   */
  public PMatr() {    // PMatr utilitzable només assignant la id
    initComponents();
  }
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    EtNom = new Label();
    BtBrr = new Button();
    BtR = new JButton();
    EtR = new Label();
    EtDt = new Label();
    SMtr = new TextArea();
    EtDscr = new TextField();

    setBackground(new Color(204, 204, 255));
    setForeground(new Color(0, 0, 0));
    setMinimumSize(new Dimension(265, 163));
    // Null layout: only the setBounds calls below place the components within the 265x163 panel.
    setLayout(null);

    // 1 is Label.CENTER.
    EtNom.setAlignment(1);
    EtNom.setBackground(new Color(204, 204, 204));
    EtNom.setName("EtNom");
    EtNom.setText("A");
    add(EtNom);
    EtNom.setBounds(6, 1, 20, 20);

    BtBrr.setBackground(new Color(204, 204, 204));
    // Style 1 is Font.BOLD.
    BtBrr.setFont(new Font("Dialog", 1, 12));
    BtBrr.setForeground(new Color(255, 0, 51));
    BtBrr.setLabel("X");
    BtBrr.setPreferredSize(new Dimension(24, 24));
    BtBrr.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        BtBrrActionPerformed(evt);
      }
    });
    add(BtBrr);
    BtBrr.setBounds(241, 0, 20, 20);

    // Looked up from the classpath root; getResource returns null if the image is not packaged.
    BtR.setIcon(new ImageIcon(getClass().getResource("/selrolor/Right0.gif")));
    BtR.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        BtRActionPerformed(evt);
      }
    });
    add(BtR);
    BtR.setBounds(240, 20, 22, 28);

    EtR.setText("Rng = ");
    add(EtR);
    EtR.setBounds(10, 30, 50, 20);

    EtDt.setText("Det = ");
    add(EtDt);
    EtDt.setBounds(90, 30, 80, 20);

    add(SMtr);
    SMtr.setBounds(10, 50, 200, 100);

    EtDscr.setMinimumSize(new Dimension(44, 22));
    EtDscr.setText("Descr.");
    EtDscr.addTextListener(new TextListener() {
      public void textValueChanged(TextEvent evt) {
        // Fires on every edit and writes straight into SelroLor.Mi[id].Dscr, so that entry must exist
        // while the panel is shown.
        ActDscr(evt);
      }
    });
    add(EtDscr);
    EtDscr.setBounds(30, 0, 190, 22);
  }// </editor-fold>//GEN-END:initComponents

private void BtRActionPerformed(ActionEvent evt) {//GEN-FIRST:event_BtRActionPerformed
  SelroLor.RecM(id);

}//GEN-LAST:event_BtRActionPerformed

private void BtBrrActionPerformed(ActionEvent evt) {//GEN-FIRST:event_BtBrrActionPerformed
  // The list is cleared before Mi[id] is removed and rebuilt afterwards.
  FMtrs.Clear();
  SelroLor.BrrMi(id);
  FMtrs.LlistaMi();
}//GEN-LAST:event_BtBrrActionPerformed

private void ActDscr(TextEvent evt) {//GEN-FIRST:event_ActDscr
  SelroLor.Mi[id].Dscr = EtDscr.getText();
}//GEN-LAST:event_ActDscr
  // Variables declaration - do not modify//GEN-BEGIN:variables
  public Button BtBrr;
  public JButton BtR;
  public TextField EtDscr;
  public Label EtDt;
  public Label EtNom;
  public Label EtR;
  public TextArea SMtr;
  // End of variables declaration//GEN-END:variables
}
