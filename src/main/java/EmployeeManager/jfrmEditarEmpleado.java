/*
 * Form that edits one existing Empleado: the constructor copies its operator number, name, key and
 * director flag into the fields, and Aceptar validates them, writes them back into the same object
 * and passes it to ControladorBD.actualizar. Validation needs a non-zero number, a non-empty name
 * and key, and a number not already held by another entry of the list it was given. On success it
 * opens a new main window and disposes both itself and the calling frame. Closing the window
 * instead disposes both frames without saving or opening the main window.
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

public class jfrmEditarEmpleado extends JFrame {
    /**
     * Employee being edited; Aceptar changes this same object through its setters before saving
     * it.
     */
    Empleado emp;
    /**
     * Employees checked for operator-number clashes; only read here, by index, in
     * jButton1ActionPerformed.
     */
    List<Empleado> AE;
    /**
     * Disposed both when the edit is accepted and when this window is closed.
     */
    JFrame anterior;        //Frame que lo invoca
    /**
     * Own controller instance, used only to call actualizar on accept.
     */
    ControladorBD cbd = new ControladorBD();

    public jfrmEditarEmpleado(JFrame jf,List<Empleado> empleados, Empleado editar) {
        this.emp=editar;
        this.AE=empleados;
        this.anterior=jf;
        // initComponents has to run first, because cargar writes into the text fields it creates
        // and they are null before it.
        initComponents();
        cargar();
        
        // Both error labels start hidden and are shown only by a failed Aceptar.
        jlblError.setVisible(false);
        jlblErrorNumero.setVisible(false);
    }
    
    /**
     * Fills the form from emp. The number is shown as decimal text, e.g. 42 becomes "42", which
     * parseInt reads back unchanged on accept.
     */
    private void cargar(){
        jtxtNumero.setText(Integer.toString(this.emp.getNumOperario()));
        jtxtNombre.setText(this.emp.getNombre());
        jtxtClave.setText(this.emp.getClave());
        jcbDirector.setSelected(this.emp.isDirector());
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

        // Labels sit right-aligned in one column and inputs left-aligned in the next;
        // jlblErrorNumero gets its own horizontal row indented 76 pixels, outside the two columns.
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
        // 0 stands for an empty field or one that is not a number. A typed 0 is therefore rejected
        // as incomplete data too.
        int numero=0;
        // The empty check avoids parsing "", which would throw. " 12" with spaces fails to parse
        // and counts as empty, while "-3" is accepted as a valid non-zero number.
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
            // Stops at the first entry with the typed number. If that number is still emp's own,
            // e.g. emp has 5 and 5 is typed again, it is not a clash; typing 7 while another entry
            // has 7 sets existeNumero.
            for (int i=0;i<AE.size();i++){
                if (numero==AE.get(i).getNumOperario()){
                    if (this.emp.getNumOperario()!=numero){
                        existeNumero=true;
                    }
                    break;
                }
            }
            if (existeNumero){
                jlblErrorNumero.setVisible(true);
            }else{
                jlblErrorNumero.setVisible(false);
                // The setters run only after both checks pass, so a rejected attempt leaves emp
                // untouched.
                this.emp.setNumOperario(numero);
                this.emp.setNombre(nombre);
                this.emp.setClave(clave);
                this.emp.setDirector(director);
                // Saving comes before the windows are swapped; a new main window is built rather
                // than the caller being shown again.
                cbd.actualizar(this.emp);
                new jfrmPrincipalEmployeeManager().setVisible(true);
                anterior.dispose();
                this.dispose();
            }
        }else{
            jlblError.setVisible(true);
        }
    }                                        

    /**
     * Runs before DISPOSE_ON_CLOSE disposes this frame, so closing drops both windows without
     * saving or opening the main window.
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
