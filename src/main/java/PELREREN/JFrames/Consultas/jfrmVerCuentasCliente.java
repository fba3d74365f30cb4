/*
 * Finds a client of the branch by the identification number typed in, and lists that client's
 * products with their balances. Selecting a row enables two buttons that open the movements window
 * or the direct-debit window for that product. The account number is taken as the first 20
 * characters of the row text. While a child window is open this frame is disabled; closing this
 * frame re-enables the frame that opened it.
 */
package PELREREN.JFrames.Consultas;

import PELREREN.Producto;
import PELREREN.Sucursal;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class jfrmVerCuentasCliente extends javax.swing.JFrame {

    /**
     * Overwritten by the constructor before use.
     */
    Sucursal Auxsuc = new Sucursal();
    /**
     * Frame re-enabled when this window closes.
     */
    JFrame anterior;

    /** Creates new form jfrmVerCuentasCliente */
    public jfrmVerCuentasCliente(Sucursal suc, JFrame val) {
        this.anterior = val;
        this.Auxsuc = suc;
        initComponents();
        // The error label is laid out but hidden; it becomes visible only after a search for an
        // unknown client.
        jlblerrorcliente.setVisible(false);
    }

    private void initComponents() {

        jlblnumcliente = new JLabel();
        jtxtnumcliente = new JTextField();
        jbtnvercuentas = new JButton();
        jlblerrorcliente = new JLabel();
        jScrollPane1 = new JScrollPane();
        jlistcuentascliente = new JList();
        jbtnUltimosMovimientos = new JButton();
        jbtnDomicializaciones = new JButton();
        jlblnombre = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PELREREN Operator - Visor de cuentas");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jlblnumcliente.setText("Introduzca el numero de identificacion del cliente:");

        jbtnvercuentas.setText("Buscar cuentas");
        jbtnvercuentas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnvercuentasActionPerformed(evt);
            }
        });

        jlblerrorcliente.setForeground(new Color(255, 0, 0));
        jlblerrorcliente.setText(" Error: no existe el cliente");

        jlistcuentascliente.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jlistcuentascliente.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jlistcuentasclienteMouseClicked(evt);
            }
        });
        jlistcuentascliente.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jlistcuentasclienteValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jlistcuentascliente);

        jbtnUltimosMovimientos.setText("Últimos movimientos");
        // Disabled until a list row is selected; the selection handler keeps the enabled state in
        // step with the selection.
        jbtnUltimosMovimientos.setEnabled(false);
        jbtnUltimosMovimientos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnUltimosMovimientosActionPerformed(evt);
            }
        });

        jbtnDomicializaciones.setText("Domiciliaciones");
        jbtnDomicializaciones.setEnabled(false);
        jbtnDomicializaciones.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnDomicializacionesActionPerformed(evt);
            }
        });

        // Placeholder, replaced with the client's name after a successful search.
        jlblnombre.setText("|");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(41, 41, 41)
                        .addComponent(jlblnumcliente))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(45, 45, 45)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jbtnDomicializaciones)
                            .addComponent(jbtnUltimosMovimientos)
                            .addComponent(jbtnvercuentas, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(58, 58, 58)
                        .addComponent(jlblerrorcliente)))
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jtxtnumcliente, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(125, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                            .addComponent(jlblnombre, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jScrollPane1, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE))
                        .addContainerGap())))
        );

        // Gives the three buttons one common width; the vertical call below gives them one common
        // height.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jbtnDomicializaciones, jbtnUltimosMovimientos, jbtnvercuentas});

        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(42, 42, 42)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jlblnumcliente)
                    .addComponent(jtxtnumcliente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(47, 47, 47)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jbtnvercuentas, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                        .addGap(80, 80, 80)
                        .addComponent(jbtnUltimosMovimientos)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jbtnDomicializaciones)
                        .addPreferredGap(ComponentPlacement.RELATED, 36, Short.MAX_VALUE)
                        .addComponent(jlblerrorcliente)
                        .addGap(49, 49, 49))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jlblnombre)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
                        .addContainerGap())))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {jbtnDomicializaciones, jbtnUltimosMovimientos, jbtnvercuentas});

        pack();
    }

    private void jbtnvercuentasActionPerformed(ActionEvent evt) {
        // A result of -1 means no client matched; any other value indexes the branch's holder
        // list.
        int i = Auxsuc.posTitularID(jtxtnumcliente.getText());
        if (i == -1) {
            // A failed search shows the error but leaves the previous client's name and list
            // unchanged.
            jlblerrorcliente.setVisible(true);
        } else {
            this.jlblnombre.setText("Cuentas de " + Auxsuc.getTitular().get(i).getNombre() + ":");
            jlblerrorcliente.setVisible(false);
            // Installing a new model clears the selection, which fires the selection handler and
            // disables both buttons until a row is picked again.
            DefaultListModel dlm = new DefaultListModel();
            this.jlistcuentascliente.setModel(dlm);
            jlistcuentascliente.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            for (int j = 0; j < Auxsuc.getTitular().get(i).getMProductos().size(); j++) {
                Producto p = Auxsuc.getTitular().get(i).getMProductos().get(j);
                // Row text is the product number, six spaces, then the balance. The open buttons
                // take its first 20 characters as the account number, so this layout and that
                // length must agree.
                dlm.addElement(p.getNumeroProducto() + "      " + p.getSaldo());
            }
        }
    }

    private void formWindowClosing(WindowEvent evt) {
        this.anterior.setEnabled(true);
    }

    private void jbtnUltimosMovimientosActionPerformed(ActionEvent evt) {
        // Only reachable with a row selected, because the button is enabled only then; the cast
        // holds because every row was added as a String.
        String cadena = (String) this.jlistcuentascliente.getSelectedValue();
        // For a 20-character product number, `substring(0, 20)` drops the six spaces and the
        // balance, leaving just the number as the key.
        jfrmUltimosMovimientos jfrmMovs = new jfrmUltimosMovimientos(Auxsuc,this, cadena.substring(0, 20));
        jfrmMovs.setVisible(true);
        // Registered after construction. From then on the movements window reloads whenever Auxsuc
        // notifies its observers, until it is closed.
        Auxsuc.addObserver(jfrmMovs);
        // Disabled while the movements window is open; that window's close handler re-enables this
        // frame, which it received as its parent.
        this.setEnabled(false);
    }

    private void jlistcuentasclienteMouseClicked(MouseEvent evt) {
    }

    private void jbtnDomicializacionesActionPerformed(ActionEvent evt) {
        String cadena = (String) this.jlistcuentascliente.getSelectedValue();
        // Same row-to-account-number extraction as the movements button; this frame is passed as
        // the new window's parent.
        new jfrmDomiciliaciones(Auxsuc, this, cadena.substring(0,20)).setVisible(true);
        this.setEnabled(false);
    }

    /**
     * Fires on every selection change, including intermediate ones while dragging, and when a new
     * search's model clears the selection. The buttons are enabled only while a row is selected.
     */
    private void jlistcuentasclienteValueChanged(ListSelectionEvent evt) {
        this.jbtnUltimosMovimientos.setEnabled(!jlistcuentascliente.isSelectionEmpty());
        this.jbtnDomicializaciones.setEnabled(!jlistcuentascliente.isSelectionEmpty());
    }

    // Variables declaration
    private JScrollPane jScrollPane1;
    private JButton jbtnDomicializaciones;
    private JButton jbtnUltimosMovimientos;
    private JButton jbtnvercuentas;
    private JLabel jlblerrorcliente;
    private JLabel jlblnombre;
    private JLabel jlblnumcliente;
    private JList jlistcuentascliente;
    private JTextField jtxtnumcliente;
}
