/*
 * Runs an internal transfer from a fixed source account to a destination account typed by the
 * user. The button handler first looks up the destination with getProducto. An unknown number
 * shows one red label and stops there. Otherwise the amount text is passed as it is to
 * transferenciaInterna, and the boolean it returns selects either the second red label or the
 * confirmation frame. Closing the window runs the listener that re-enables anterior, and the frame
 * is then disposed.
 */
package PELREREN.JFrames.Operaciones;

import PELREREN.JFrames.miniJFrames.jfrmOperacionRealizada;
import PELREREN.Sucursal;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.LayoutStyle;

public class jfrmTransfInterna extends javax.swing.JFrame {
    /**
     * Replaced by the constructor's argument before any handler runs, so every lookup and transfer
     * uses the branch passed in.
     */
    Sucursal Auxsuc = new Sucursal();
    /**
     * Source account number, as typed and checked in jfrmTransfInternaExterna.
     */
    String titular="";
    /**
     * Frame re-enabled on close and forwarded to the confirmation frame.
     */
    JFrame anterior;
    private javax.swing.JButton jbtningresar;
    private javax.swing.JLabel jlblerror;
    /**
     * Shown when getProducto returns null for the destination number.
     */
    private javax.swing.JLabel jlblerrornumcuenta;
    private javax.swing.JLabel jlblimporte;
    private javax.swing.JLabel jlblnumcuenta;
    private javax.swing.JTextField jtextimporte;
    private javax.swing.JTextField jtextnumcuenta;

    public jfrmTransfInterna(Sucursal suc,JFrame jf,String val) {
        Auxsuc=suc;
        anterior=jf;
        titular=val;
        initComponents();
        jlblerror.setVisible(false);
        // Both error labels are created in initComponents, so they can only be hidden after it;
        // each starts hidden.
        jlblerrornumcuenta.setVisible(false);
    }
    private void initComponents() {
        jlblnumcuenta = new javax.swing.JLabel();
        jlblimporte = new javax.swing.JLabel();
        jtextnumcuenta = new javax.swing.JTextField();
        jtextimporte = new javax.swing.JTextField();
        jlblerrornumcuenta = new javax.swing.JLabel();
        jbtningresar = new javax.swing.JButton();
        jlblerror = new javax.swing.JLabel();
        // The closing listener added below runs first, and the frame is then disposed rather than
        // just hidden.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PELREREN Operator - Transferencia Interna");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        jlblnumcuenta.setText("Introduzca el numero de cuenta:");

        jlblimporte.setText("Introduzca el importe:");

        jlblerrornumcuenta.setForeground(new java.awt.Color(255, 0, 0));
        jlblerrornumcuenta.setText("Error, numero de cuenta inexistente");
        jbtningresar.setText("Realizar transferencia");
        jbtningresar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtningresarActionPerformed(evt);
            }
        });
        jlblerror.setForeground(new java.awt.Color(255, 0, 0));
        jlblerror.setText("Error, compruebe que las cuentas sean distintas y que haya sufic" +
        "iente saldo");
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The error labels, the two input rows and the button start at different left offsets
        // (111, the container gap and 104 pixels); the account field is 175 wide and the amount
        // field 102.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(111, 111, 111)
                        .addComponent(jlblerrornumcuenta))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jlblerror)
                            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(jlblimporte)
                                    .addComponent(jlblnumcuenta))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jtextnumcuenta, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jtextimporte, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
                                .addGap(26, 26, 26))))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(104, 104, 104)
                        .addComponent(jbtningresar, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(21, Short.MAX_VALUE))
        );
        // The stretchable gap of at least 41 pixels above the error labels pushes them and the
        // 66-pixel button toward the bottom when the window grows.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(51, 51, 51)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jlblnumcuenta)
                    .addComponent(jtextnumcuenta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(27, 27, 27)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jlblimporte)
                    .addComponent(jtextimporte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 41, Short.MAX_VALUE)
                .addComponent(jlblerrornumcuenta)
                .addGap(18, 18, 18)
                .addComponent(jlblerror)
                .addGap(18, 18, 18)
                .addComponent(jbtningresar, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        pack();
    }
    private void jbtningresarActionPerformed(java.awt.event.ActionEvent evt) {
        // An unknown destination stops here without calling transferenciaInterna; jlblerror keeps
        // whatever visibility it had from an earlier attempt.
        if(Auxsuc.getProducto(jtextnumcuenta.getText())==null){
            jlblerrornumcuenta.setVisible(true);
        }
        else{
            // The destination exists, so any earlier "account not found" message is cleared before
            // the transfer is tried.
            jlblerrornumcuenta.setVisible(false);
            // The amount is passed as raw text. Text that is not a number shows the error label,
            // as in the external transfer.
            try {
                // A false result shows the general error and leaves the frame enabled for another
                // try.
                if(!Auxsuc.transferenciaInterna(titular,jtextnumcuenta.getText(),jtextimporte.getText())){
                    jlblerror.setVisible(true);
                }
                else{
                    jlblerror.setVisible(false);
                    // On success this frame is disabled, and the confirmation frame receives
                    // anterior and this frame.
                    this.setEnabled(false);
                    new jfrmOperacionRealizada(anterior,this,"Transferencia realizada correctamente.").setVisible(true);
                }
            } catch (NumberFormatException ex) {
                jlblerror.setVisible(true);
            }
        }
    }
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Runs on a user close, just before DISPOSE_ON_CLOSE disposes the frame.
        anterior.setEnabled(true);
    }

}
