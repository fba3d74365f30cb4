/*
 * Shows one account of a branch: its latest movements, its balance and its holders, and keeps that
 * view current. Every value shown is read again from the branch by account number each time
 * `actualizar` runs. It runs once in the constructor and again on each `update` call while the
 * window is registered as an observer of the branch. The account-list window in this package does
 * that registration. Closing re-enables the frame that opened this one and unregisters it. "Ver
 * detalles" opens the chosen movement's detail window and disables this window meanwhile.
 */
package PELREREN.JFrames.Consultas;

import PELREREN.Movimiento;
import PELREREN.Sucursal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.NumberFormat;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public class jfrmUltimosMovimientos extends javax.swing.JFrame implements Observer {

    /**
     * Placeholder objects from these initializers are overwritten by the constructor's arguments
     * before any other code reads them.
     */
    Sucursal Auxsuc = new Sucursal();
    JFrame anterior = new JFrame();
    /**
     * Account number used as the key for every `getProducto` lookup, so all three panels describe
     * the same product.
     */
    String cuenta = "";

    /** Creates new form jfrmUltimosMovimientos */
    public jfrmUltimosMovimientos(Sucursal suc, JFrame jf, String cuent) {
        this.Auxsuc = suc;
        this.anterior = jf;
        this.cuenta = cuent;
        // Must run before `actualizar`, which writes into the components created here; reversing
        // the two calls would hit null fields.
        initComponents();
        this.actualizar();
    }

    /**
     * Rebuilds every panel from scratch. A fresh list model per call drops the previous rows, so
     * repeated refreshes never duplicate entries.
     */
    private void actualizar() {
        this.jlblNumCuenta.setText(this.cuenta);
        DefaultListModel dlm = new DefaultListModel();
        jListMovs.setModel(dlm);
        jListMovs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Rows are added in list order, so a row's index equals the movement's position in this
        // list, which the details button relies on.
        List<Movimiento> movs = Auxsuc.getProducto(cuenta).getUltimosMovimientos();
        for (int i = 0; i < movs.size(); i++) {
            // Each row is the movement's date text, eleven spaces, then its balance change; the
            // rows are display strings only and are never parsed back.
            dlm.addElement(movs.get(i).getDiaMesAnho() + "           " + movs.get(i).getCambioSaldo());
        }

        // The currency formatter installed in `initComponents` renders this number in the default
        // locale's currency format.
        this.jtxtSaldo.setValue(Auxsuc.getProducto(cuenta).getSaldo());

        // Each holder is appended as two spaces, the holder's `toString` text and a newline. Two
        // holders A and B give "  A\n  B\n"; no holders leave the area empty.
        String cadena = "";

        for (int i = 0; i < Auxsuc.getProducto(cuenta).getTitular().size(); i++) {
            cadena += "  " + Auxsuc.getProducto(cuenta).getTitular().get(i) + "\n";
        }
        this.jtxtaTitulares.setText(cadena);


    }


    private void initComponents() {

        jlbl = new JLabel();
        jbtnvermov = new JButton();
        jScrollPane1 = new JScrollPane();
        jListMovs = new JList();
        jlblNumCuenta = new JLabel();
        jtxtSaldo = new JFormattedTextField();
        jScrollPane2 = new JScrollPane();
        jtxtaTitulares = new JTextArea();
        jLabel1 = new JLabel();

        // The window listener below runs on the close request, before the frame is disposed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PELREREN Operator - Últimos movimientos");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jlbl.setText("Numero de la cuenta:");

        jbtnvermov.setText("Ver detalles");
        jbtnvermov.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnvermovActionPerformed(evt);
            }
        });

        jScrollPane1.setViewportView(jListMovs);

        // Placeholder text, replaced with the account number by the first `actualizar` call.
        jlblNumCuenta.setText("jLabel1");

        // Display only: the balance comes from the branch, never from the user.
        jtxtSaldo.setEditable(false);
        jtxtSaldo.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(NumberFormat.getCurrencyInstance())));

        jtxtaTitulares.setColumns(20);
        jtxtaTitulares.setRows(5);
        jScrollPane2.setViewportView(jtxtaTitulares);

        jLabel1.setText("Titulares:");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(41, 41, 41)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addPreferredGap(ComponentPlacement.RELATED, 231, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jtxtSaldo, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                                .addGap(69, 69, 69))
                            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(jbtnvermov, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)
                                .addGap(18, 18, 18)
                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 289, Short.MAX_VALUE))))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jlbl)
                        .addGap(18, 18, 18)
                        .addComponent(jlblNumCuenta))
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(163, Short.MAX_VALUE)
                        .addComponent(jLabel1)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 238, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jlbl)
                    .addComponent(jlblNumCuenta))
                .addPreferredGap(ComponentPlacement.RELATED, 24, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(43, 43, 43)
                        .addComponent(jLabel1)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jbtnvermov, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jtxtSaldo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
    }

    private void formWindowClosing(WindowEvent evt) {
        this.anterior.setEnabled(true);
        // A closed window no longer redraws on the branch's changes.
        Auxsuc.deleteObserver(this);
    }

    private void jbtnvermovActionPerformed(ActionEvent evt) {
        // Passes the selected row's index, which matches the movement's list position;
        // `getSelectedIndex` gives -1 when no row is selected. This window is then disabled and is
        // handed to the detail window as its parent frame.
        new jfrmDatosDeUnMovimiento(Auxsuc, this, Auxsuc.getProducto(cuenta), this.jListMovs.getSelectedIndex()).setVisible(true);
        this.setEnabled(false);
    }
    // Variables declaration
    private JLabel jLabel1;
    private JList jListMovs;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JButton jbtnvermov;
    private JLabel jlbl;
    private JLabel jlblNumCuenta;
    private JFormattedTextField jtxtSaldo;
    private JTextArea jtxtaTitulares;

    /**
     * `Observable` calls this on whichever thread runs `notifyObservers`. `arg` is ignored, and
     * each notification triggers a full reload.
     */
    public void update(Observable o, Object arg) {
        this.actualizar();
    }
}
