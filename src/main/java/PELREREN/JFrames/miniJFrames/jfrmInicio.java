package PELREREN.JFrames.miniJFrames;

import PELREREN.JFrames.Consultas.jfrmVerCuentasCliente;
import PELREREN.JFrames.Operaciones.jfrmRemesaCargos;
import PELREREN.JFrames.Operaciones.jfrmTransfInternaExterna;
import PELREREN.Sucursal;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Navigation window of the operator. Each window it opens gets it as `anterior` and re-enables it
 * when it closes. Closing it ends the program.
 */
public class jfrmInicio extends JFrame {
    Sucursal Auxsuc;

    public jfrmInicio(Sucursal suc) {
        this.Auxsuc=suc;
        initComponents();
        // Hidden after pack(), so the window keeps room for the error message.
        jlblerrorcuenta.setVisible(false);
    }

    private void initComponents() {

        jbtnVerCuentas = new JButton();
        jbtnTransferencia = new JButton();
        jbtnRemesaCargos = new JButton();
        jLabel1 = new JLabel();
        jtxtCuenta = new JTextField();
        jbtnNuevoTitular = new JButton();
        jlblerrorcuenta = new JLabel();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("PELREREN Operator - Sucursal " + Auxsuc.getNSucursal());
        setLocationByPlatform(true);

        jbtnVerCuentas.setText("Ver cuentas de un cliente");
        jbtnVerCuentas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnVerCuentasActionPerformed(evt);
            }
        });

        jbtnTransferencia.setText("Transferencia");
        jbtnTransferencia.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnTransferenciaActionPerformed(evt);
            }
        });

        jbtnRemesaCargos.setText("Remesa de cargos");
        jbtnRemesaCargos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnRemesaCargosActionPerformed(evt);
            }
        });

        jLabel1.setText("Numero de cuenta:");

        jbtnNuevoTitular.setText("Nuevo titular");
        jbtnNuevoTitular.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnNuevoTitularActionPerformed(evt);
            }
        });

        jlblerrorcuenta.setForeground(new Color(255, 0, 0));
        jlblerrorcuenta.setText("Error, numero de cuenta inexistente");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jbtnVerCuentas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jbtnTransferencia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jbtnRemesaCargos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jtxtCuenta, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jbtnNuevoTitular))
                    .addComponent(jlblerrorcuenta))
                .addGap(30))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30)
                .addComponent(jbtnVerCuentas, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(18)
                .addComponent(jbtnTransferencia, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(18)
                .addComponent(jbtnRemesaCargos, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(30)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jtxtCuenta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jbtnNuevoTitular))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jlblerrorcuenta)
                .addGap(30))
        );
        pack();
    }

    private void jbtnVerCuentasActionPerformed(ActionEvent evt) {
        new jfrmVerCuentasCliente(Auxsuc, this).setVisible(true);
        this.setEnabled(false);
    }

    private void jbtnTransferenciaActionPerformed(ActionEvent evt) {
        new jfrmTransfInternaExterna(Auxsuc, this).setVisible(true);
        this.setEnabled(false);
    }

    private void jbtnRemesaCargosActionPerformed(ActionEvent evt) {
        new jfrmRemesaCargos(Auxsuc, this).setVisible(true);
        this.setEnabled(false);
    }

    private void jbtnNuevoTitularActionPerformed(ActionEvent evt) {
        // jfrmNuevoTitular reads getProducto(cuenta), so the account must exist before it opens.
        if (Auxsuc.getProducto(jtxtCuenta.getText()) == null) {
            jlblerrorcuenta.setVisible(true);
        } else {
            jlblerrorcuenta.setVisible(false);
            new jfrmNuevoTitular(this, Auxsuc, jtxtCuenta.getText()).setVisible(true);
            this.setEnabled(false);
        }
    }

    // Variables declaration
    private JLabel jLabel1;
    private JButton jbtnNuevoTitular;
    private JButton jbtnRemesaCargos;
    private JButton jbtnTransferencia;
    private JButton jbtnVerCuentas;
    private JLabel jlblerrorcuenta;
    private JTextField jtxtCuenta;
}
