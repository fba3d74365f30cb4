/*
 * Checks the director's employee-management program end to end: each test starts it through its
 * main method, fills the login window and later windows through Ventanas, and compares the
 * windows' lists with what ControladorBD reads back from the database. All tests in the class
 * share one database and run in name order. So e2 counts the two seeded employees before e3 adds
 * employee 3, and e4 relies on employee 2 still holding the seeded password.
 */
package EmployeeManager;

import static PELREREN.Ventanas.*;
import static org.junit.jupiter.api.Assertions.*;

import PELREREN.ControladorBD;
import PELREREN.Empleado;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The director's jobs E1-E5, through PELRERENEmployeeManager.main and the windows it opens. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class EmployeeManagerTest {

    @BeforeAll
    static void baseDeDatosDelOperador() {
        // Starting the operator program once fills the empty database with the employees this
        // class logs in with. Its windows are then closed so they are not mistaken for this
        // program's windows.
        operador();
        cierraTodo();
    }

    @AfterEach
    void cerrar() {
        cierraTodo();
    }

    static jfrmInicioEmployeeManager entrar(String numero, String clave) {
        // Each call opens a fresh login window, and ultima takes the last one showing, so a login
        // window left open by an earlier failed attempt is not the one filled in.
        PELRERENEmployeeManager.main(new String[0]);
        jfrmInicioEmployeeManager login = ultima(jfrmInicioEmployeeManager.class);
        escribe(login, "jtxtNumero", numero);
        escribe(login, "jtxtClave", clave);
        pulsa(login, "jButton1");
        return login;
    }

    static Empleado guardado(int numero) {
        // Reads every employee from the database and returns the one with that number, or null
        // when none has it.
        for (Empleado e : (List<Empleado>) ControladorBD.getDataEmpleados()) {
            if (e.getNumOperario() == numero) {
                return e;
            }
        }
        return null;
    }

    static int filaDe(jfrmPrincipalEmployeeManager p, String inicio) {
        // Returns the index of the first row starting with the prefix, or -1. Callers pass the
        // number followed by " - ", so for example "1 - " cannot match a row for employee 10.
        for (int i = 0; i < filas(p, "jlstEmpleados"); i++) {
            if (fila(p, "jlstEmpleados", i).startsWith(inicio)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    void e1_soloUnDirectorEntra() {
        // Employee 2 gives a correct password but is not a director, so only the director error
        // shows.
        jfrmInicioEmployeeManager login = entrar("2", "654321");
        assertTrue(visible(login, "jlblErrorDirector") && !visible(login, "jlblErrorClave"));
        escribe(login, "jtxtNumero", "1");
        escribe(login, "jtxtClave", "999");
        pulsa(login, "jButton1");
        assertTrue(visible(login, "jlblErrorClave") && !visible(login, "jlblErrorDirector"));
        // An empty or non-numeric number is reported as a wrong password, and none of these
        // attempts opens a main window.
        escribe(login, "jtxtNumero", "");
        pulsa(login, "jButton1");
        assertTrue(visible(login, "jlblErrorClave"));
        escribe(login, "jtxtNumero", "uno");
        pulsa(login, "jButton1");
        assertTrue(visible(login, "jlblErrorClave"));
        assertFalse(abierta(jfrmPrincipalEmployeeManager.class));

        // A correct login disposes its own window and opens the main one.
        login = entrar("1", "123456");
        assertFalse(login.isDisplayable());
        assertTrue(abierta(jfrmPrincipalEmployeeManager.class));
    }

    @Test
    void e2_listaDeEmpleados() {
        entrar("1", "123456");
        jfrmPrincipalEmployeeManager p = ultima(jfrmPrincipalEmployeeManager.class);
        assertEquals(2, filas(p, "jlstEmpleados"));
        // Rows are found by prefix, so their order does not matter; only the director's row
        // carries the suffix.
        assertEquals("1 - Pepe (Director)", fila(p, "jlstEmpleados", filaDe(p, "1 - ")));
        assertEquals("2 - Juan", fila(p, "jlstEmpleados", filaDe(p, "2 - ")));
    }

    @Test
    void e3_nuevoEmpleado() {
        entrar("1", "123456");
        jfrmPrincipalEmployeeManager p = ultima(jfrmPrincipalEmployeeManager.class);
        pulsa(p, "jbtnNuevo");
        jfrmNuevoEmpleado n = ultima(jfrmNuevoEmpleado.class);
        escribe(n, "jtxtNumero", "3");
        escribe(n, "jtxtNombre", "Ana");
        // No password has been typed yet, so the general error shows. Number 2 then collides with
        // an existing employee and shows only the number error.
        pulsa(n, "jButton1");
        assertTrue(visible(n, "jlblError"));
        escribe(n, "jtxtNumero", "2");
        escribe(n, "jtxtClave", "333333");
        pulsa(n, "jButton1");
        assertTrue(visible(n, "jlblErrorNumero") && !visible(n, "jlblError"));
        escribe(n, "jtxtNumero", "tres");
        pulsa(n, "jButton1");
        assertTrue(visible(n, "jlblError"));
        // None of the refused attempts stored employee 3.
        assertNull(guardado(3));

        escribe(n, "jtxtNumero", "3");
        pulsa(n, "jButton1");
        // Saving disposes both the form and the old main window and opens a new main window, so
        // the list is read from the newest one.
        assertFalse(p.isDisplayable() || n.isDisplayable());
        jfrmPrincipalEmployeeManager nueva = ultima(jfrmPrincipalEmployeeManager.class);
        assertEquals("3 - Ana", fila(nueva, "jlstEmpleados", filaDe(nueva, "3 - ")));
        assertEquals("333333", guardado(3).getClave());
    }

    @Test
    void e4_editarEmpleadoConservandoSuNumero() {
        entrar("1", "123456");
        jfrmPrincipalEmployeeManager p = ultima(jfrmPrincipalEmployeeManager.class);
        selecciona(p, "jlstEmpleados", filaDe(p, "2 - "));
        pulsa(p, "jbtnEditar");
        jfrmEditarEmpleado e = ultima(jfrmEditarEmpleado.class);
        // The form opens with employee 2's data. Number 1 is taken and shows the number error,
        // while a non-numeric number or an empty name shows the general error.
        assertEquals("Juan", texto(e, "jtxtNombre"));
        escribe(e, "jtxtNumero", "1");
        pulsa(e, "jButton1");
        assertTrue(visible(e, "jlblErrorNumero"));
        escribe(e, "jtxtNumero", "dos");
        pulsa(e, "jButton1");
        assertTrue(visible(e, "jlblError"));
        escribe(e, "jtxtNumero", "2");
        escribe(e, "jtxtNombre", "");
        pulsa(e, "jButton1");
        assertTrue(visible(e, "jlblError"));

        escribe(e, "jtxtNombre", "Juan Luis");
        pulsa(e, "jButton1");
        jfrmPrincipalEmployeeManager nueva = ultima(jfrmPrincipalEmployeeManager.class);
        assertEquals("2 - Juan Luis", fila(nueva, "jlstEmpleados", filaDe(nueva, "2 - ")));
        assertEquals("Juan Luis", guardado(2).getNombre());
        // The password was never retyped, and the stored one is unchanged.
        assertEquals("654321", guardado(2).getClave());
    }

    @Test
    void e5_eliminarEmpleado() {
        // Employee 9 is written straight to the database before login, so the list shows it
        // without depending on what other tests added.
        Empleado e = new Empleado();
        e.setNumOperario(9);
        e.setNombre("Temporal");
        e.setClave("999999");
        new ControladorBD().persist(e);
        entrar("1", "123456");
        jfrmPrincipalEmployeeManager p = ultima(jfrmPrincipalEmployeeManager.class);
        int filas = filas(p, "jlstEmpleados");
        selecciona(p, "jlstEmpleados", filaDe(p, "9 - "));
        pulsa(p, "jbtnEliminar");
        // Deleting updates the open main window's list in place, one row shorter, and removes the
        // record from the database.
        assertEquals(filas - 1, filas(p, "jlstEmpleados"));
        assertEquals(-1, filaDe(p, "9 - "));
        assertNull(guardado(9));
    }
}
