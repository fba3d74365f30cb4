/*
 * Runs an external transfer from a fixed source account to a destination account and amount typed
 * by the user. The constructor stores the branch, the opening frame and the source account, builds
 * the widgets with initComponents and then hides the error label. The button handler parses the
 * amount, asks the branch for the transfer, and either shows the red label or disables this frame
 * and opens a confirmation frame. Closing the window re-enables the frame held in anterior, which
 * is also handed to the confirmation frame.
 */
package PELREREN.JFrames.Operaciones;

import PELREREN.JFrames.miniJFrames.jfrmOperacionRealizada;
import PELREREN.Sucursal;

import java.io.IOException;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.LayoutStyle;

public class jfrmTransfExterna extends javax.swing.JFrame {
    /**
     * Frame to re-enable when the user closes this one; passed unchanged to the confirmation
     * frame.
     */
    JFrame anterior;
    /**
     * The constructor replaces the instance built here before any handler can run, so every call
     * goes to the branch passed in.
     */
    Sucursal Auxsuc = new Sucursal();
    /**
     * Source account number; jfrmTransfInternaExterna passes the number typed there, after
     * checking that the branch knows it.
     */
    String titular="";
    private javax.swing.JButton jBtningresar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jlblerror;
    private javax.swing.JTextField jtextimporte;
    private javax.swing.JTextField jtextnumcuenta;

    public jfrmTransfExterna(Sucursal suc,JFrame jf,String val) {
        Auxsuc=suc;
        titular=val;
        anterior=jf;
        initComponents();
        // Must come after initComponents, which creates the label; it stays hidden until an
        // attempt fails.
        jlblerror.setVisible(false);
    }
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jtextnumcuenta = new javax.swing.JTextField();
        jtextimporte = new javax.swing.JTextField();
        jBtningresar = new javax.swing.JButton();
        jlblerror = new javax.swing.JLabel();
        setTitle("PELREREN Operator - Transferencia Externa");
        // Only windowClosing is handled. No default close operation is set, so a JFrame is hidden
        // on close rather than disposed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        jLabel1.setText("Introduzca el numero de cuenta:");
        jLabel2.setText("Introduzca el importe:");
        jBtningresar.setText("Realizar transferencia");
        jBtningresar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtningresarActionPerformed(evt);
            }
        });
        jlblerror.setForeground(new java.awt.Color(255, 0, 0));
        // Shown both when the branch returns false and when the amount cannot be parsed.
        jlblerror.setText("Error, comprueba que las cuentas sean distintas y que haya sald" +
        "o suficiente");
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the button stands alone, 211 pixels from the right edge; the two labels
        // share a right-aligned column, and the account field (168 wide) and amount field (114
        // wide) share a left-aligned column 31 pixels to its right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(220, Short.MAX_VALUE)
                .addComponent(jBtningresar, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)
                .addGap(211, 211, 211))
            .addGroup(layout.createSequentialGroup()
                .addGap(121, 121, 121)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel2)
                            .addComponent(jLabel1))
                        .addGap(31, 31, 31)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jtextnumcuenta, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jtextimporte, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 21, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 12, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jlblerror)))
                .addContainerGap(132, Short.MAX_VALUE))
        );
        // Top to bottom: account row, amount row, error label, then the button, which is 60 pixels
        // high.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(82, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jtextnumcuenta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(36, 36, 36)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jtextimporte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(43, 43, 43)
                .addComponent(jlblerror)
                .addGap(36, 36, 36)
                .addComponent(jBtningresar, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addGap(41, 41, 41))
        );
        pack();
    }
    private void jBtningresarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Float.parseFloat accepts surrounding spaces and forms like "1e3", but "12,50" or an
            // empty field throws NumberFormatException, which shows the error label below.
            if(!Auxsuc.transferenciaExterna(titular,jtextnumcuenta.getText(), Float.parseFloat(jtextimporte.getText()))){
                // transferenciaExterna returned false; the frame stays enabled so the inputs can
                // be corrected and sent again.
                jlblerror.setVisible(true);
            }
            else{
                // On success the label is hidden and this frame is disabled, and the confirmation
                // frame receives both anterior and this frame.
                jlblerror.setVisible(false);
                this.setEnabled(false);
                new jfrmOperacionRealizada(anterior,this,"Transferencia realizada correctamente.").setVisible(true);
            }
        } catch (IOException ex) {
            // The exception is only logged; the error label keeps its current visibility and the
            // frame stays enabled.
            Logger.getLogger(jfrmTransfExterna.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ParseException ex) {
            // Handled the same way as IOException: logged only, with no change to the form.
            Logger.getLogger(jfrmTransfExterna.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NumberFormatException ex) {
            // The amount is parsed as an argument before transferenciaExterna is called, so on a
            // parse failure no transfer is attempted.
            jlblerror.setVisible(true);
        }
    }
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Runs only when the user closes the window, not when the frame is disposed from code.
        anterior.setEnabled(true);
    }

}
