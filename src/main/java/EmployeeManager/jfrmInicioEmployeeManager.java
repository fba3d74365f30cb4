package EmployeeManager;

import PELREREN.ControladorBD;
import PELREREN.Sucursal;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Login of the employee manager. Only a director, as `Sucursal.empleadoDirector` tells over the
 * stored employees, opens `jfrmPrincipalEmployeeManager`.
 */
public class jfrmInicioEmployeeManager extends JFrame {

    public jfrmInicioEmployeeManager() {
        initComponents();

        // Hidden after `pack()`, so the window keeps room for both messages.
        jlblErrorDirector.setVisible(false);
        jlblErrorClave.setVisible(false);
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jtxtNumero = new JTextField();
        jtxtClave = new JPasswordField();
        jButton1 = new JButton();
        jlblErrorDirector = new JLabel();
        jlblErrorClave = new JLabel();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("PELREREN Employee Manager");
        setLocationByPlatform(true);
        setResizable(false);

        jLabel1.setText("N\u00famero de operario:");

        jLabel2.setText("Clave:");

        jButton1.setText("Aceptar");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jlblErrorDirector.setForeground(new Color(255, 0, 0));
        jlblErrorDirector.setText("Error: El empleado no es director");

        jlblErrorClave.setForeground(new Color(255, 0, 0));
        jlblErrorClave.setText("Error: N\u00famero de operario o clave incorrectos");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2))
                .addGap(18)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jtxtNumero, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtxtClave, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jlblErrorDirector)
                    .addComponent(jlblErrorClave)
                    .addComponent(jButton1))
                .addGap(30))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jtxtNumero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addGap(18)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jtxtClave, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jlblErrorDirector)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jlblErrorClave)
                .addPreferredGap(ComponentPlacement.RELATED, 18, Short.MAX_VALUE)
                .addComponent(jButton1)
                .addGap(23))
        );
        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // 0 stands for an empty field or one that is not a number, as in `jfrmNuevoEmpleado`.
        int numero=0;
        if (jtxtNumero.getText().compareTo("")!=0){
            try {
                numero = Integer.parseInt(jtxtNumero.getText());
            } catch (NumberFormatException e) {
                // Text that is not a number is taken as an empty field.
            }
        }
        Sucursal suc = new Sucursal();
        suc.setMEmpleado(ControladorBD.getDataEmpleados());
        // 1 director, 0 another employee, -1 wrong number or key.
        int resultado = suc.empleadoDirector(numero, new String(jtxtClave.getPassword()));
        jlblErrorDirector.setVisible(resultado == 0);
        jlblErrorClave.setVisible(resultado == -1);
        if (resultado == 1){
            new jfrmPrincipalEmployeeManager().setVisible(true);
            this.dispose();
        }
    }

    // Variables declaration - do not modify
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jlblErrorClave;
    private JLabel jlblErrorDirector;
    private JPasswordField jtxtClave;
    private JTextField jtxtNumero;
    // End of variables declaration

}
