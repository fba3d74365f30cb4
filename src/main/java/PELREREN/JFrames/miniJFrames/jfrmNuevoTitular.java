/*
 * Dialog that adds an existing holder to one account of a Sucursal. The user types an ID and
 * presses Buscar. actualizar looks the ID up in the branch and either shows why it cannot be added
 * or shows its basic description. Only in that last case does it record the ID in idBuscado and
 * enable Aceptar. Aceptar passes idBuscado and the account number to Sucursal.addTitularAProducto.
 * Cancel, Aceptar and closing the window all re-enable the calling frame, which this dialog never
 * disables itself, and none of them disposes it.
 */
package PELREREN.JFrames.miniJFrames;

import PELREREN.Sucursal;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

public class jfrmNuevoTitular extends JFrame {
    /**
     * Branch that both answers the searches and receives the new holder.
     */
    Sucursal Auxsuc;
    /**
     * Calling frame; every way out of this dialog re-enables it.
     */
    JFrame anterior;
    /**
     * Account number passed to getProducto and addTitularAProducto.
     */
    String cuenta;
    /**
     * Set only by a successful search and never cleared, so a later failed or empty search leaves
     * the previous value in place.
     */
    String idBuscado;       //ID del último titular encontrado

    public jfrmNuevoTitular(JFrame jf,Sucursal suc,String numeroCuenta) {
        this.Auxsuc=suc;
        this.anterior=jf;
        this.cuenta = numeroCuenta;
        initComponents();
    }
    
    /**
     * Sorts a search into three cases: unknown ID, ID already a holder of cuenta, or addable. An
     * empty field changes nothing, keeping the previous text, idBuscado and button state.
     */
    private void actualizar(){
        if (jtxtIDBuscar.getText().compareTo("")!=0){
            // A result of -1 is taken as not found. Any other value is used as an index into
            // getTitular(), so it has to be the position in that list.
            int i=Auxsuc.posTitularID(jtxtIDBuscar.getText());
            if (i==-1){
                jtxtDatosCliente.setText("No existe el titular indicado.");
                jbtnAceptar.setEnabled(false);
            }else{
                // Checked only after the ID is found in the branch, so the already-holder message
                // never appears for unknown IDs.
                if (Auxsuc.getProducto(cuenta).existeTitular(jtxtIDBuscar.getText())){
                    jtxtDatosCliente.setText("El cliente ya es titular de esta cuenta.");
                    jbtnAceptar.setEnabled(false);
                }else{
                    // idBuscado is taken from the field text at this moment, so it matches the
                    // description shown.
                    jtxtDatosCliente.setText(Auxsuc.getTitular().get(i).descripcionBasica());
                    idBuscado = jtxtIDBuscar.getText();
                    jbtnAceptar.setEnabled(true);
                }
            }
        }
    }
 
    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jbtnAceptar = new JButton();
        jButton2 = new JButton();
        jPanel1 = new JPanel();
        jButton3 = new JButton();
        jtxtIDBuscar = new JTextField();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jtxtDatosCliente = new JTextArea();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("PELREREN Operator - Nuevo titular");
        setLocationByPlatform(true);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jbtnAceptar.setText("Aceptar");
        // Aceptar starts disabled, so no holder can be added before a successful search.
        jbtnAceptar.setEnabled(false);
        jbtnAceptar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        jButton2.setText("Cancelar");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("Tahoma", 0, 18));
        jButton3.setText("Buscar");
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // Pressing Enter in the field reaches an empty handler; searches run only from Buscar.
        jtxtIDBuscar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jtxtIDBuscarActionPerformed(evt);
            }
        });

        jLabel1.setText("Introduzca el n\u00famero de identificaci\u00f3n del cliente:");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The gaps from 0 to 253 here and from 0 to 187 below give the panel a preferred width of
        // 253 and height of 187 around its contents.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 253, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(6)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGap(44)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(jButton3, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jtxtIDBuscar, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)))
                        .addComponent(jLabel1))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 187, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(45)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addGap(18)
                    .addComponent(jtxtIDBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(18)
                    .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        jtxtDatosCliente.setColumns(20);
        jtxtDatosCliente.setEditable(false);
        jtxtDatosCliente.setRows(5);
        jScrollPane1.setViewportView(jtxtDatosCliente);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(11)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(67, Short.MAX_VALUE)
                        .addComponent(jbtnAceptar)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton2)
                        .addGap(57)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jbtnAceptar)
                            .addComponent(jButton2))))
                .addContainerGap())
        );
        pack();
    }

    /**
     * Cancel adds nothing and leaves idBuscado unused.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {                                         
        anterior.setEnabled(true);
        this.dispose();
    }                                        

    private void jbtnAceptarActionPerformed(ActionEvent evt) {                                            
        // Adds the holder that the last search found and showed, even if the ID field was edited
        // since. Re-enabling `anterior` happens after the holder has been added.
        Auxsuc.addTitularAProducto(idBuscado, cuenta);
        anterior.setEnabled(true);
        this.dispose();
    }                                           

    /**
     * DISPOSE_ON_CLOSE disposes this frame afterwards, so re-enabling the caller is all that is
     * needed, as with Cancel.
     */
    private void formWindowClosing(WindowEvent evt) {                                   
        anterior.setEnabled(true);
    }                                  

    private void jtxtIDBuscarActionPerformed(ActionEvent evt) {                                             
    }                                            

    /**
     * Buscar is the only control that runs actualizar, and so the only way to enable Aceptar.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {                                         
        actualizar();
    }                                        


    // Variables declaration - do not modify                     
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JButton jbtnAceptar;
    private JTextArea jtxtDatosCliente;
    private JTextField jtxtIDBuscar;
    // End of variables declaration                   

}
