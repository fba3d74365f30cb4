package PELREREN.JFrames.Consultas;

import PELREREN.Movimiento;
import PELREREN.Sucursal;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Direct debits of one account: the operations that remittances booked on it, each with its date,
 * amount and description.
 */
public class jfrmDomiciliaciones extends javax.swing.JFrame {

    Sucursal Auxsuc;
    JFrame anterior;
    String cuenta;

    public jfrmDomiciliaciones(Sucursal suc, JFrame anterior, String cuenta) {
        this.Auxsuc = suc;
        this.anterior = anterior;
        this.cuenta = cuenta;
        initComponents();
        jlblNumCuenta.setText(cuenta);
        String cadena = "";
        List<Movimiento> movs = Auxsuc.getProducto(cuenta).getOperRemesas();
        for (int i = 0; i < movs.size(); i++) {
            cadena += movs.get(i).getDiaMesAnho() + "     " + movs.get(i).getCambioSaldo() + "     " + movs.get(i).getDescripcion() + "\n\n";
        }
        jtxtaDomiciliaciones.setText(cadena);
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jlblNumCuenta = new JLabel();
        jScrollPane1 = new JScrollPane();
        jtxtaDomiciliaciones = new JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PELREREN Operator - Domiciliaciones");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setText("Numero de la cuenta:");

        jtxtaDomiciliaciones.setColumns(50);
        jtxtaDomiciliaciones.setRows(12);
        jtxtaDomiciliaciones.setEditable(false);
        jScrollPane1.setViewportView(jtxtaDomiciliaciones);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(18)
                        .addComponent(jlblNumCuenta))
                    .addComponent(jScrollPane1))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(jlblNumCuenta))
            .addGap(18)
            .addComponent(jScrollPane1)
            .addContainerGap()
        );

        pack();
    }

    private void formWindowClosing(WindowEvent evt) {
        this.anterior.setEnabled(true);
    }

    // Variables declaration
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JLabel jlblNumCuenta;
    private JTextArea jtxtaDomiciliaciones;
}
