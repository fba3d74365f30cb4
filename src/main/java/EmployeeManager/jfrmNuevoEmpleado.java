/*
 * Form that creates a new Empleado from an operator number, name, key and director flag. Aceptar
 * applies the same checks as the edit form: a non-zero number, a non-empty name and key, and a
 * number not held by any entry of the list passed in. Input that passes is built into a new
 * Empleado and handed to ControladorBD.persist; then a new main window opens and both this frame
 * and the calling one are disposed. Closing the window instead disposes the caller as well,
 * without saving.
 */
package EmployeeManager;

import PELREREN.ControladorBD;
import PELREREN.Empleado;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

public class jfrmNuevoEmpleado extends JFrame {
    /**
     * Employees searched for a number clash; only read here, never added to.
     */
    List<Empleado> AE=null;
    JFrame anterior; //Frame que lo invoca
    /**
     * Used only for persist on accept.
     */
    ControladorBD cbd = new ControladorBD();

    public jfrmNuevoEmpleado(JFrame jf, List<Empleado> empleados) {
        this.AE=empleados;
        this.anterior=jf;
        // The components must exist before the error labels below can be hidden.
        initComponents();
        
        jlblError.setVisible(false);
        jlblErrorNumero.setVisible(false);
    }

    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jcbDirector = new JCheckBox();
        jtxtNumero = new JTextField();
        jtxtNombre = new JTextField();
        jtxtClave = new JTextField();
        jButton1 = new JButton();
        jlblError = new JLabel();
        jlblErrorNumero = new JLabel();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("Nuevo Empleado");
        setLocationByPlatform(true);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setText("Nombre:");

        jLabel2.setText("Clave:");

        jLabel3.setText("N\u00famero de Operario:");

        jcbDirector.setText("Director");

        jButton1.setText("Aceptar");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jlblError.setForeground(new Color(255, 0, 0));
        jlblError.setText("Error: Los datos no est\u00e1n completos");

        jlblErrorNumero.setForeground(new Color(255, 0, 0));
        jlblErrorNumero.setText("Error: Ya existe ese n\u00famero de operario para otro empleado");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLabel2)
                    .addComponent(jLabel1)
                    .addComponent(jLabel3))
                .addGap(18)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jButton1)
                    .addComponent(jlblError)
                    .addComponent(jtxtNumero, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtxtClave, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jcbDirector)
                    .addComponent(jtxtNombre, GroupLayout.PREFERRED_SIZE, 259, GroupLayout.PREFERRED_SIZE))
                .addGap(30))
            .addGroup(layout.createSequentialGroup()
                .addGap(76)
                .addComponent(jlblErrorNumero)
                .addContainerGap(53, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jtxtNumero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addGap(18)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jtxtNombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jtxtClave, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addGap(35)
                .addComponent(jcbDirector)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jlblError)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jlblErrorNumero)
                .addPreferredGap(ComponentPlacement.RELATED, 28, Short.MAX_VALUE)
                .addComponent(jButton1)
                .addGap(23))
        );
        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {                                         
        // 0 marks an empty field or one that is not a number, so operator number 0 can never be
        // created.
        int numero=0;
        // Skips parsing an empty field, which would throw. For example, "12" gives 12, while "12a"
        // or " 12" throws and leaves 0.
        if (jtxtNumero.getText().compareTo("")!=0){
            try {
                numero = Integer.parseInt(jtxtNumero.getText());
            } catch (NumberFormatException e) {
                // Text that is not a number is taken as an empty field.
            }
        }
        String nombre=jtxtNombre.getText();
        String clave=jtxtClave.getText();
        boolean director=jcbDirector.isSelected();
        
        //Se comprueba que todos los datos estén rellenos y el número de operario
        //no esté repetido
        if ((numero != 0) && (nombre.compareTo("")!=0) && (clave.compareTo("")!=0)){
            boolean existeNumero=false;
            jlblError.setVisible(false);
            // Any entry with the same number is a clash, since a new employee has no number of its
            // own to exempt. For example, typing 7 when an entry already has 7 stops here.
            for (int i=0;i<AE.size();i++){
                if (numero==AE.get(i).getNumOperario()){
                    existeNumero=true;
                    break;
                }
            }
            if (existeNumero){
                jlblErrorNumero.setVisible(true);
            }else{
                jlblErrorNumero.setVisible(false);
                // The Empleado is created only after validation, so rejected input never reaches
                // persist.
                Empleado e=new Empleado();
                e.setNumOperario(numero);
                e.setNombre(nombre);
                e.setClave(clave);
                e.setDirector(director);
                cbd.persist(e);
                // Opened after persist returns; the caller frame is disposed rather than shown
                // again.
                new jfrmPrincipalEmployeeManager().setVisible(true);
                anterior.dispose();
                this.dispose();
            }
        }else{
            jlblError.setVisible(true);
        }
    }                                        

    /**
     * Called before DISPOSE_ON_CLOSE disposes this frame, so closing ends both windows with
     * nothing saved.
     */
    private void formWindowClosing(WindowEvent evt) {                                   
        anterior.dispose();
    }                                  


    // Variables declaration - do not modify                     
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JCheckBox jcbDirector;
    private JLabel jlblError;
    private JLabel jlblErrorNumero;
    private JTextField jtxtClave;
    private JTextField jtxtNombre;
    private JTextField jtxtNumero;
    // End of variables declaration                   

}
