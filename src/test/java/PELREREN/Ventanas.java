/*
 * Helpers the test classes share to start the programs and act on their windows as a user would.
 * Each control is reached by reflection through the window's private field of that name. Clicks,
 * typing and selections run on the Swing event thread and wait for it, so their effects are in
 * place when the next assertion reads a field.
 */
package PELREREN;

import PELREREN.JFrames.miniJFrames.jfrmInicio;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the programs' windows as their user does. Each test class runs in a JVM of its own with
 * target/ as working folder (see pom.xml), so it starts on an empty database of its own.
 */
public final class Ventanas {

    static {
        // Runs once, when a test first uses this class and before any program opens the database,
        // so each JVM starts without these database files.
        new File("pelreren.mv.db").delete();
        new File("pelreren.trace.db").delete();
    }

    /** Starts the operator program and returns the navigation window it opens. */
    public static jfrmInicio operador() {
        PELRERENOperator.main(new String[0]);
        return ultima(jfrmInicio.class);
    }

    public static Sucursal sucursal(Object ventana) {
        // Reads the window's private field Auxsuc, the branch object its program works on.
        return campo(ventana, "Auxsuc");
    }

    /** The newest window of that class on screen, or null. */
    private static <T extends Window> T buscar(Class<T> clase) {
        // Keeps the last showing match in the order Window.getWindows lists them. Disposed or
        // hidden windows are skipped, so closed ones from earlier steps are never returned.
        T ultima = null;
        for (Window w : Window.getWindows()) {
            if (clase.isInstance(w) && w.isShowing()) {
                ultima = clase.cast(w);
            }
        }
        return ultima;
    }

    public static <T extends Window> T ultima(Class<T> clase) {
        T ultima = buscar(clase);
        if (ultima == null) {
            throw new AssertionError("no se ve " + clase.getSimpleName());
        }
        return ultima;
    }

    public static boolean abierta(Class<? extends Window> clase) {
        return buscar(clase) != null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object o, String nombre) {
        try {
            // Looks only at fields declared by the object's own class, not inherited ones; a
            // missing field becomes an AssertionError that fails the test.
            Field f = o.getClass().getDeclaredField(nombre);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void enEdt(Runnable r) {
        try {
            // invokeAndWait blocks until the task finishes, and an exception thrown inside it
            // fails the test. It must be called from outside the event thread.
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void pulsa(Object ventana, String boton) {
        // doClick runs the button's action listeners before returning, on the event thread.
        enEdt(() -> ((AbstractButton) campo(ventana, boton)).doClick());
    }

    public static void escribe(Object ventana, String texto, String valor) {
        enEdt(() -> ((JTextComponent) campo(ventana, texto)).setText(valor));
    }

    public static String texto(Object ventana, String nombre) {
        Object c = campo(ventana, nombre);
        // Reads a label or a text component from the test thread; any other type fails with
        // ClassCastException.
        return c instanceof JLabel ? ((JLabel) c).getText() : ((JTextComponent) c).getText();
    }

    public static boolean visible(Object ventana, String nombre) {
        // Checks only the component's own visibility flag, not whether its window is on screen.
        return ((JComponent) campo(ventana, nombre)).isVisible();
    }

    public static void selecciona(Object ventana, String lista, int fila) {
        enEdt(() -> ((JList<?>) campo(ventana, lista)).setSelectedIndex(fila));
    }

    public static String fila(Object ventana, String lista, int fila) {
        return (String) ((JList<?>) campo(ventana, lista)).getModel().getElementAt(fila);
    }

    public static int filas(Object ventana, String lista) {
        return ((JList<?>) campo(ventana, lista)).getModel().getSize();
    }

    /** The user's click on the window's close button. */
    public static void cierra(Window w) {
        // Sends WINDOW_CLOSING rather than disposing, so the window's own close handling runs,
        // which the tests rely on to re-enable the window that opened it.
        enEdt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
    }

    public static void cierraTodo() {
        enEdt(() -> {
            // Disposes every window, shown or hidden, so the next test starts with none showing.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /** Path of a data file among the tests. */
    public static String fichero(String nombre) {
        try {
            // Looks the file up at the classpath root and converts it through a URI so escaped
            // characters in the path are decoded. A missing file fails the test.
            return new File(Ventanas.class.getResource("/" + nombre).toURI()).getPath();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
