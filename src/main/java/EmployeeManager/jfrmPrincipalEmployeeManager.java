package EmployeeManager;

import PELREREN.ControladorBD;
import PELREREN.Empleado;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Lists the stored employees. The editing windows dispose it after saving and open a fresh one, so
 * it loads the employees itself.
 */
public class jfrmPrincipalEmployeeManager extends JFrame {
    List<Empleado> empleados;
    ControladorBD cbd = new ControladorBD();

    public jfrmPrincipalEmployeeManager() {
        initComponents();
        cargar();
    }

    /**
     * Reads the employees again and lists them. Editar and Eliminar wait for a selection, because
     * they read the selected row.
     */
    private void cargar(){
        empleados = ControladorBD.getDataEmpleados();
        DefaultListModel dlm = new DefaultListModel();
        for (int i=0;i<empleados.size();i++){
            dlm.addElement(empleados.get(i).getNumOperario() + " - " + empleados.get(i).getNombre()
                    + (empleados.get(i).isDirector() ? " (Director)" : ""));
        }
        jlstEmpleados.setModel(dlm);
        jbtnEditar.setEnabled(false);
        jbtnEliminar.setEnabled(false);
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jlstEmpleados = new JList();
        jbtnNuevo = new JButton();
        jbtnEditar = new JButton();
        jbtnEliminar = new JButton();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("PELREREN Employee Manager - Empleados");
        setLocationByPlatform(true);

        jlstEmpleados.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jlstEmpleados.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jlstEmpleadosValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jlstEmpleados);

        jbtnNuevo.setText("Nuevo");
        jbtnNuevo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnNuevoActionPerformed(evt);
            }
        });

        jbtnEditar.setText("Editar");
        jbtnEditar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnEditarActionPerformed(evt);
            }
        });

        jbtnEliminar.setText("Eliminar");
        jbtnEliminar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnEliminarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.linkSize(jbtnNuevo, jbtnEditar, jbtnEliminar);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addGap(18)
            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jbtnNuevo)
                .addComponent(jbtnEditar)
                .addComponent(jbtnEliminar))
            .addContainerGap()
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jbtnNuevo)
                .addGap(18)
                .addComponent(jbtnEditar)
                .addGap(18)
                .addComponent(jbtnEliminar))
        );
        pack();
    }

    private void jlstEmpleadosValueChanged(ListSelectionEvent evt) {
        jbtnEditar.setEnabled(true);
        jbtnEliminar.setEnabled(true);
    }

    /**
     * The editing windows dispose this frame, not re-enable it, when they close.
     */
    private void jbtnNuevoActionPerformed(ActionEvent evt) {
        new jfrmNuevoEmpleado(this, empleados).setVisible(true);
        this.setEnabled(false);
    }

    private void jbtnEditarActionPerformed(ActionEvent evt) {
        new jfrmEditarEmpleado(this, empleados, empleados.get(jlstEmpleados.getSelectedIndex())).setVisible(true);
        this.setEnabled(false);
    }

    private void jbtnEliminarActionPerformed(ActionEvent evt) {
        cbd.remove(empleados.get(jlstEmpleados.getSelectedIndex()));
        cargar();
    }

    // Variables declaration - do not modify
    private JScrollPane jScrollPane1;
    private JButton jbtnEditar;
    private JButton jbtnEliminar;
    private JButton jbtnNuevo;
    private JList jlstEmpleados;
    // End of variables declaration

}
