package PELREREN.JFrames.Consultas;

import PELREREN.Movimiento;
import PELREREN.Producto;
import PELREREN.Sucursal;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Details of one of the last movements of a product. `fila` is the row of the list that
 * jfrmUltimosMovimientos builds from getUltimosMovimientos, so the movement is read from that list.
 */
public class jfrmDatosDeUnMovimiento extends javax.swing.JFrame {

    Sucursal Auxsuc;
    JFrame anterior;

    public jfrmDatosDeUnMovimiento(Sucursal suc, JFrame anterior, Producto p, int fila) {
        this.Auxsuc = suc;
        this.anterior = anterior;
        initComponents();
        Movimiento m = p.getUltimosMovimientos().get(fila);
        jlblFecha.setText(m.getDiaMesAnho());
        jlblHora.setText(m.hora());
        jtxtaDescripcion.setText(m.getDescripcion());
        jlblImporte.setText(Float.toString(m.getCambioSaldo()));
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jlblFecha = new JLabel();
        jlblHora = new JLabel();
        jlblImporte = new JLabel();
        jScrollPane1 = new JScrollPane();
        jtxtaDescripcion = new JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PELREREN Operator - Datos de un movimiento");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setText("Fecha:");
        jLabel2.setText("Hora:");
        jLabel3.setText("Descripcion:");
        jLabel4.setText("Importe:");

        jtxtaDescripcion.setColumns(30);
        jtxtaDescripcion.setRows(5);
        jtxtaDescripcion.setEditable(false);
        jtxtaDescripcion.setLineWrap(true);
        jtxtaDescripcion.setWrapStyleWord(true);
        jScrollPane1.setViewportView(jtxtaDescripcion);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                .addComponent(jLabel1)
                .addComponent(jLabel2)
                .addComponent(jLabel3)
                .addComponent(jLabel4))
            .addGap(18)
            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jlblFecha)
                .addComponent(jlblHora)
                .addComponent(jScrollPane1)
                .addComponent(jlblImporte))
            .addContainerGap()
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(jlblFecha))
            .addGap(12)
            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jLabel2)
                .addComponent(jlblHora))
            .addGap(12)
            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jLabel3)
                .addComponent(jScrollPane1))
            .addGap(12)
            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jLabel4)
                .addComponent(jlblImporte))
            .addContainerGap()
        );

        pack();
    }

    private void formWindowClosing(WindowEvent evt) {
        this.anterior.setEnabled(true);
    }

    // Variables declaration
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JScrollPane jScrollPane1;
    private JLabel jlblFecha;
    private JLabel jlblHora;
    private JLabel jlblImporte;
    private JTextArea jtxtaDescripcion;
}
