/*
 * Displays one matrix held in SelroLor.Mi, chosen by id, with labels for its rank and determinant,
 * its formatted text, an editable description and two buttons. handleEvent sends each action event
 * to one handler: Enter in the description field stores the text, "X" calls FMtrs.Clear,
 * SelroLor.BrrMi(id) and FMtrs.LlistaMi(1) in that order, and ">" passes id to RecM on
 * SelroLor.FP. PosaMtr fills the labels and text area from a given Matr.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;

public class PMatr extends Panel
{
    /**
     * Index of this panel's matrix in SelroLor.Mi.
     */
    int id;
    Label  EtR;
    Label  EtDt;
    Button BtR;
    TextArea SMtr;
    Button BtBrr;
    Label  EtNom;
    TextField EtDscr;

    /**
     * Writes straight into the stored matrix, so Mi[id] must be non-null when Enter is pressed.
     */
    void EtDscr_EnterHit(Event event)
    {
        SelroLor.Mi[id].Dscr = EtDscr.getText();
    }

    void BtBrr_Clicked(Event event)
    {
// esborratge

        FMtrs.Clear();
        SelroLor.BrrMi(id);
        FMtrs.LlistaMi(1);
    }

    void BtR_Clicked(Event event)
    {
        SelroLor Mt = SelroLor.FP;
        Mt.RecM(id);
    }

    /**
     * Only ACTION_EVENTs from these three controls are consumed; every other event falls through
     * to Panel's default handling.
     */
    public boolean handleEvent(Event event) {
	if (event.target == BtR && event.id == Event.ACTION_EVENT) {
	    BtR_Clicked(event);
	    return true;
	}
        if (event.target == BtBrr && event.id == Event.ACTION_EVENT) {
            BtBrr_Clicked(event);
            return true;
        }
        if (event.target == EtDscr && event.id == Event.ACTION_EVENT) {
            EtDscr_EnterHit(event);
            return true;
        }
        return super.handleEvent(event);
    }

    public void PosaMtr(Matr M)
    {
 // posa dades de M al panell
        EtR.setText("Rng= "+M.r);
        // The determinant is only shown when Q is set, so a non-square matrix leaves this label
        // empty.
        if (M.Q) EtDt.setText("Det= "+M.D);
            else EtDt.setText("");
        SMtr.setText(Matr.StrM(M));
    }

    public PMatr()
    {
        // With a null layout each child keeps the pixel bounds given by its reshape call.
        setLayout(null);
        hide(); resize(286,165);
        setBackground(new Color(65535));
        EtR = new Label("Rng=");
        EtR.reshape(0,24,69,15);
        EtR.setFont(new Font("Dialog", Font.PLAIN, 12));
        EtR.setForeground(new Color(0));
        add(EtR);
        EtDt = new Label("Det=");
        EtDt.reshape(84,24,80,14);
        EtDt.setFont(new Font("Dialog", Font.PLAIN, 12));
        EtDt.setForeground(new Color(0));
        add(EtDt);
        BtR = new Button(">");
        BtR.reshape(264,24,16,18);
        BtR.setFont(new Font("Courier", Font.BOLD, 12));
        BtR.setForeground(new Color(255));
        add(BtR);
        SMtr = new TextArea();
        SMtr.reshape(12,48,168,116);
        SMtr.setFont(new Font("Dialog", Font.PLAIN, 12));
        SMtr.setBackground(new Color(16776960));
        add(SMtr);
        BtBrr = new Button("X");
        BtBrr.reshape(264,0,16,18);
        BtBrr.setFont(new Font("Helvetica", Font.BOLD, 12));
        BtBrr.setForeground(new Color(16711680));
        add(BtBrr);
        EtNom = new Label("");
        EtNom.reshape(12,0,20,18);
        EtNom.setForeground(new Color(255));
        EtNom.setBackground(new Color(12632256));
        add(EtNom);
        EtDscr = new TextField();
        EtDscr.reshape(36,0,220,20);
        EtDscr.setBackground(new Color(16777215));
        add(EtDscr);
    }
}
