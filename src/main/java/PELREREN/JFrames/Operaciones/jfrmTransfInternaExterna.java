/*
 * Asks for a source account number and checks with getProducto that the branch knows it. It then
 * opens either the internal or the external transfer frame, with that number as the source
 * account, and disposes itself. Both buttons run the same check and hand-off, and differ only in
 * which frame they open. The same anterior is forwarded each time. dispose does not fire
 * windowClosing, so anterior is re-enabled later by the next frame's own closing handler, not by
 * this one.
 */
package PELREREN.JFrames.Operaciones;

import PELREREN.Sucursal;

import java.awt.Component;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

public class jfrmTransfInternaExterna extends javax.swing.JFrame {
    /**
     * Replaced by the constructor's argument, so the lookups and the frames opened next all share
     * the branch passed in.
     */
    Sucursal Auxsuc = new Sucursal();
    /**
     * Frame re-enabled only if the user closes this window; otherwise it is handed to the transfer
     * frame.
     */
    JFrame anterior;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JButton jbtnExterna;
    private javax.swing.JButton jbtnInterna;
    private javax.swing.JLabel jlblerrorcuenta;
    private javax.swing.JTextField jtextnumcuenta;
    public jfrmTransfInternaExterna(Sucursal suc,JFrame jf) {
        anterior=jf;
        Auxsuc=suc;
        initComponents();
        // Created by initComponents, so it can only be hidden after it; it is shown only when a
        // lookup fails.
        jlblerrorcuenta.setVisible(false);
    }

    private void initComponents() {
        jlblerrorcuenta = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jtextnumcuenta = new javax.swing.JTextField();
        jbtnInterna = new javax.swing.JButton();
        jbtnExterna = new javax.swing.JButton();

        // After the closing listener has re-enabled anterior, the frame is disposed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PELREREN Operator - Transferencia");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jlblerrorcuenta.setForeground(new java.awt.Color(255, 0, 0));
        jlblerrorcuenta.setText("Error, numero de cuenta inexistente");
        jLabel2.setText("Introduzca el numero de cuenta:");
        // Pressing Enter in the field calls a handler with an empty body, so the account is
        // checked only by the two buttons.
        jtextnumcuenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtextnumcuentaActionPerformed(evt);
            }
        });

        // Style 1 is Font.BOLD, at 14 points; both buttons use the same font.
        jbtnInterna.setFont(new java.awt.Font("Tahoma", 1, 14));
        jbtnInterna.setText("Interna");
        jbtnInterna.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnInternaActionPerformed(evt);
            }
        });

        jbtnExterna.setFont(new java.awt.Font("Tahoma", 1, 14));
        jbtnExterna.setText("Externa");
        jbtnExterna.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnExternaActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Three stacked groups: the label and field (183 and 193 wide), the two buttons 50 pixels
        // apart, and the error label indented 184 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(57, 57, 57)
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)
                        .addGap(29, 29, 29)
                        .addComponent(jtextnumcuenta, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(101, 101, 101)
                        .addComponent(jbtnInterna, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
                        .addGap(50, 50, 50)
                        .addComponent(jbtnExterna))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(184, 184, 184)
                        .addComponent(jlblerrorcuenta)))
                .addContainerGap(102, Short.MAX_VALUE))
        );

        // Linked components take the largest preferred width; Interna is set to 141, so Externa is
        // at least 141 wide as well.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jbtnExterna, jbtnInterna});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(79, 79, 79)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jtextnumcuenta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(76, 76, 76)
                .addComponent(jlblerrorcuenta)
                .addGap(46, 46, 46)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jbtnExterna)
                    .addComponent(jbtnInterna, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(77, Short.MAX_VALUE))
        );

        // The same rule for heights: Interna's 69 pixels applies to Externa too.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {jbtnExterna, jbtnInterna});

        pack();
    }

    private void jtextnumcuentaActionPerformed(java.awt.event.ActionEvent evt){
   }
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Runs only when the user closes the window; the dispose calls in the button handlers do
        // not trigger it.
        anterior.setEnabled(true);
    }
    private void jbtnInternaActionPerformed(java.awt.event.ActionEvent evt) {
        // An unknown account shows the label and keeps this frame open for another entry.
        if(Auxsuc.getProducto(jtextnumcuenta.getText())==null){
            jlblerrorcuenta.setVisible(true);
        }
        else{
            jlblerrorcuenta.setVisible(false);
            // The typed number becomes the source account of the new frame; anterior is passed
            // instead of this frame, which is disposed on the next line.
            new jfrmTransfInterna(Auxsuc,anterior,jtextnumcuenta.getText()).setVisible(true);
            // dispose fires no windowClosing, so anterior is not re-enabled here; the transfer
            // frame's close handler does that later.
            this.dispose();
        }
    }
    private void jbtnExternaActionPerformed(java.awt.event.ActionEvent evt) {
        // Same existence check as for the internal transfer.
        if(Auxsuc.getProducto(jtextnumcuenta.getText())==null){
            jlblerrorcuenta.setVisible(true);
        }
        else{
            jlblerrorcuenta.setVisible(false);
            // Same hand-off as for the internal transfer, but into jfrmTransfExterna, which parses
            // the amount as a float.
            new jfrmTransfExterna(Auxsuc,anterior,jtextnumcuenta.getText()).setVisible(true);
            this.dispose();
        }
    }

}
