package PELREREN.JFrames.miniJFrames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Shows the result of an operation. Aceptar and closing re-enable `anterior` and dispose the
 * operation's window `actual`, which disabled itself before opening this one.
 */
public class jfrmOperacionRealizada extends JFrame {
    JFrame anterior;
    JFrame actual;

    public jfrmOperacionRealizada(JFrame anterior, JFrame actual, String mensaje) {
        this.anterior=anterior;
        this.actual=actual;
        initComponents();
        jlblMensaje.setText(mensaje);
        pack();
    }

    private void initComponents() {

        jlblMensaje = new JLabel();
        jbtnAceptar = new JButton();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("PELREREN Operator - Operaci\u00f3n realizada");
        setLocationByPlatform(true);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.CENTER)
            .addGroup(layout.createSequentialGroup()
                .addGap(40)
                .addComponent(jlblMensaje)
                .addGap(40))
            .addComponent(jbtnAceptar)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGap(30)
            .addComponent(jlblMensaje)
            .addGap(30)
            .addComponent(jbtnAceptar)
            .addGap(20)
        );
    }

    private void jbtnAceptarActionPerformed(ActionEvent evt) {
        formWindowClosing(null);
        this.dispose();
    }

    private void formWindowClosing(WindowEvent evt) {
        anterior.setEnabled(true);
        actual.dispose();
    }

    // Variables declaration
    private JButton jbtnAceptar;
    private JLabel jlblMensaje;
}
