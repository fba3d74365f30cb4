package PELREREN.JFrames.Operaciones;

import PELREREN.JFrames.miniJFrames.jfrmOperacionRealizada;
import PELREREN.Sucursal;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.LayoutStyle;

/**
 * Window for viewing and incorporating a remittance of charges read from the file path typed in
 * the text field. Closing it re-enables the previous frame, so that frame must not be null.
 */
public class jfrmRemesaCargos extends javax.swing.JFrame {
    // Variables utilizadas por el JFrame
    private javax.swing.JButton jbtExaminar; // Botón para buscar
    private javax.swing.JButton jbtnIncorporar; // Botón para incorporar la remesa
    private javax.swing.JButton jbtnVisualizar; // Botón para visualizar la remesa
    private javax.swing.JScrollPane jScrollPane1; // JScroll
    private javax.swing.JLabel jLabel1, jLabel2; // Etiquetas
    private javax.swing.JTextArea jtxaVerRemesa; // TextArea para visualizar
    private javax.swing.JTextField jtxtPathFicheroRemesa; // TextField para introduir el path
    JFrame anterior; // JFrame anterior
    Sucursal Auxsuc; // Sucursal del titular

    /** Crea un JFrame dada una sucursal y el JFrame anterior */
    public jfrmRemesaCargos(Sucursal suc, JFrame val) {
        anterior = val;
        Auxsuc = suc;
        initComponents();
    }

    /** Crea un JFrame dada una sucursal, el JFrame anterior y una ruta */
    public jfrmRemesaCargos(Sucursal suc, JFrame val, String path) {
        anterior = val;
        Auxsuc = suc;
        initComponents();
        // The path has to be set after initComponents(), because initComponents() creates the text
        // field and then fills it with its own default path.
        jtxtPathFicheroRemesa.setText(path);
    }

    /**
     * Creates every widget and listener. It must run before any field is used, because the widgets
     * are null until it does.
     */
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jtxtPathFicheroRemesa = new javax.swing.JTextField();
        jbtnVisualizar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxaVerRemesa = new javax.swing.JTextArea();
        jbtnIncorporar = new javax.swing.JButton();
        jbtExaminar = new javax.swing.JButton();

        setTitle("PELREREN Operator - Remesa de cargos");
        addWindowListener(new WindowAdapter() { // Adoptar acciones al cerrar el frame
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setText("Tratamiento de remesa de cargos");

        jLabel2.setText("Fichero a tratar: ");

        // Path a la remesa
        jtxtPathFicheroRemesa.setText("C:\\Documents and Settings\\usuario" +
                "\\Mis documentos\\uni\\2009-10\\Cuatrimestre 1\\Ingeniería" +
                " del Software II\\Prácticas\\BBUVA\\hito 3\\Java PELREREN hi" +
                "to3\\src\\Ficheros\\remesa recibos.txt");

        jbtnVisualizar.setText("Visualizar");
        jbtnVisualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnVisualizarActionPerformed(evt);
            }
        });

        jtxaVerRemesa.setColumns(20);
        jtxaVerRemesa.setRows(5);
        jScrollPane1.setViewportView(jtxaVerRemesa);

        jbtnIncorporar.setText("Incorporar");
        jbtnIncorporar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnIncorporarActionPerformed(evt);
            }
        });

        jbtExaminar.setText("Examinar...");
        jbtExaminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtExaminarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(126, 126, 126)
                .addComponent(jbtnIncorporar)
                .addContainerGap(191, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(126, Short.MAX_VALUE)
                .addComponent(jLabel1)
                .addGap(113, 113, 113))
            .addGroup(layout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jbtnVisualizar)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jtxtPathFicheroRemesa, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbtExaminar)))
                .addContainerGap(24, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jLabel1)
                .addGap(42, 42, 42)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jtxtPathFicheroRemesa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jbtExaminar))
                .addGap(18, 18, 18)
                .addComponent(jbtnVisualizar)
                .addGap(18, 18, 18)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jbtnIncorporar)
                .addContainerGap())
        );

        // pack() sizes the window from the preferred sizes set above, so it has to come after both
        // layout groups.
        pack();
    }

    /** Acción del botón de visualizar */
    private void jbtnVisualizarActionPerformed(java.awt.event.ActionEvent evt) {
        // The path goes to verRemesa exactly as typed, with no trimming or check. Whatever
        // verRemesa returns replaces the whole text area.
        jtxaVerRemesa.setText(Auxsuc.verRemesa(jtxtPathFicheroRemesa.
                getText())); // Obtenemos el resultado de verRemesa
    }

    /** Acción del botón de incorporar */
    private void jbtnIncorporarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // This frame is disabled only if incorporaRemesa returns normally. If it throws, the
            // frame stays enabled and the error is logged and shown in the text area.
            Auxsuc.incorporaRemesa(jtxtPathFicheroRemesa.getText()); // Incorpora la remesa
            this.setEnabled(false); // Deshabilita este JFrame
            // The result window receives both the previous frame and this one.
            new jfrmOperacionRealizada(anterior,this,"Remesa incorporada correctamente").setVisible(true); // Y crea un JFrame con el resultado
        } catch (ParseException | IOException ex) {
            Logger.getLogger(jfrmRemesaCargos.class.getName()).log(
                    Level.SEVERE, null, ex);
            jtxaVerRemesa.setText("Error, no se ha podido incorporar la remesa");
        }
    }

    /** Acción del botón buscar */
    private void jbtExaminarActionPerformed(java.awt.event.ActionEvent evt) {
        // The finder window is shown before this frame is disabled. It also gets the branch and
        // the previous frame.
        new jfrmExaminar(this,Auxsuc,anterior).setVisible(true); // Creamos
        // un JFrame para buscar y lo mostramos
        this.setEnabled(false); // Deshabilitamos este JFrame
    }

    /** Acción al cerrar el JFrame */
    private void formWindowClosing(WindowEvent evt) {
        // No close operation is set, so Swing's default hides this frame rather than disposing it.
        // The previous frame is re-enabled either way.
        anterior.setEnabled(true); // Habilitamos el JFrame anterior
    }


}
