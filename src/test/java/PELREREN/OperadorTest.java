/*
 * Runs the operator program's tasks through its windows and through the Sucursal object those
 * windows share. Every test restarts the program with operador and reaches the branch by
 * reflection. It often sets up balances with direct calls such as prestamo, then clicks through
 * the windows and checks both what they show and the branch's state. Holders, employees and holder
 * links are kept in the database across restarts within the JVM. The expected balances, however,
 * assume each restart starts the accounts at zero: o03 expects 21 right after o02 lent 500. Tests
 * run in name order, so o01 sees the first, seeding start.
 */
package PELREREN;

import static PELREREN.Ventanas.*;
import static org.junit.jupiter.api.Assertions.*;

import PELREREN.JFrames.Consultas.jfrmDatosDeUnMovimiento;
import PELREREN.JFrames.Consultas.jfrmDomiciliaciones;
import PELREREN.JFrames.Consultas.jfrmUltimosMovimientos;
import PELREREN.JFrames.Consultas.jfrmVerCuentasCliente;
import PELREREN.JFrames.Operaciones.jfrmExaminar;
import PELREREN.JFrames.Operaciones.jfrmRemesaCargos;
import PELREREN.JFrames.Operaciones.jfrmTransfExterna;
import PELREREN.JFrames.Operaciones.jfrmTransfInterna;
import PELREREN.JFrames.Operaciones.jfrmTransfInternaExterna;
import PELREREN.JFrames.miniJFrames.jfrmInicio;
import PELREREN.JFrames.miniJFrames.jfrmNuevoTitular;
import PELREREN.JFrames.miniJFrames.jfrmOperacionRealizada;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The operator's jobs O1-O10, through PELRERENOperator.main and the windows it opens. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class OperadorTest {

    static final String A = "20984002161000015263"; // Hugo Prieto Salas, 50000000A
    static final String B = "20984002181000015264"; // Diego Lorenzo Vidal, 50000001B
    static final String ORDENANTE = "20981003821540005128"; // TELEFONICA DE ESPANA, S.A.U.
    /**
     * Matches no product and drives every failed account lookup; ORDENANTE is the ordering party's
     * account in the charges remittance.
     */
    static final String DESCONOCIDA = "20980000000000000000";

    @AfterEach
    void cerrar() {
        cierraTodo();
    }

    static jfrmVerCuentasCliente cuentas(jfrmInicio inicio, String id) {
        // Opens the client accounts window from the navigation window and lists the accounts of
        // holder id.
        pulsa(inicio, "jbtnVerCuentas");
        jfrmVerCuentasCliente v = ultima(jfrmVerCuentasCliente.class);
        escribe(v, "jtxtnumcliente", id);
        pulsa(v, "jbtnvercuentas");
        return v;
    }

    static jfrmUltimosMovimientos ultimosMovimientos(jfrmInicio inicio, String id) {
        // Opens the latest movements of the first account listed for holder id.
        jfrmVerCuentasCliente v = cuentas(inicio, id);
        selecciona(v, "jlistcuentascliente", 0);
        pulsa(v, "jbtnUltimosMovimientos");
        return ultima(jfrmUltimosMovimientos.class);
    }

    static <T extends JFrame> T transferencia(jfrmInicio inicio, String boton, Class<T> clase) {
        // Opens the transfer chooser with account A as origin and presses the given button. The
        // chooser must be disposed by then, and the newest window of class clase is returned.
        pulsa(inicio, "jbtnTransferencia");
        jfrmTransfInternaExterna t = ultima(jfrmTransfInternaExterna.class);
        escribe(t, "jtextnumcuenta", A);
        pulsa(t, boton);
        assertFalse(t.isDisplayable());
        return ultima(clase);
    }

    @Test
    void o01_primerArranqueSiembraYLosSiguientesCarganLoGuardado() {
        jfrmInicio inicio = operador();
        Sucursal suc = sucursal(inicio);
        // Of the 21 seeded holders, 15 are people. The shared account lists both of its holders,
        // and the second holder's product list holds that same Producto instance.
        assertEquals(21, suc.getTitular().size());
        assertEquals(15, suc.getTitular().stream().filter(t -> t instanceof Persona).count());
        Producto compartida = suc.getProducto("20984002141000015265");
        assertTrue(compartida.existeTitular("50000002C") && compartida.existeTitular("50000003D"));
        assertSame(compartida, suc.getTitularID("50000003D").getMProductos().get(0));
        // Employee 1 is the director and employee 2 is not; branch 4002 has till 2 busy and tills
        // 1 and 3 free.
        assertTrue(suc.getEmpleado(1).isDirector() && !suc.getEmpleado(2).isDirector());
        assertEquals("123456", suc.getEmpleado(1).getClave());
        assertEquals("654321", suc.getEmpleado(2).getClave());
        assertEquals(4002, suc.getNSucursal());
        assertTrue(suc.getCaja(1).isLibre() && !suc.getCaja(2).isLibre() && suc.getCaja(3).isLibre());

        // A second start loads the database instead of seeding again, so the stored counts stay at
        // 21 holders and 2 employees.
        operador();
        assertEquals(21, ControladorBD.getDataTitulares().size());
        assertEquals(2, ControladorBD.getDataEmpleados().size());
    }

    @Test
    void o02_cuentasDeUnClienteYClienteDesconocido() {
        jfrmInicio inicio = operador();
        sucursal(inicio).prestamo(A, 500);
        jfrmVerCuentasCliente v = cuentas(inicio, "50000000A");
        // The navigation window stays disabled while the accounts window is open.
        assertFalse(inicio.isEnabled());
        assertEquals("Cuentas de Hugo Prieto Salas:", texto(v, "jlblnombre"));
        // Each row is the account number, six spaces and its balance, here the 500 just lent.
        assertEquals(A + "      500.0", fila(v, "jlistcuentascliente", 0));
        assertFalse(visible(v, "jlblerrorcliente"));
        // Searching again with a row chosen still leaves both buttons that act on one account
        // disabled.
        selecciona(v, "jlistcuentascliente", 0);
        pulsa(v, "jbtnvercuentas");
        assertFalse(((JButton) campo(v, "jbtnUltimosMovimientos")).isEnabled());
        assertFalse(((JButton) campo(v, "jbtnDomicializaciones")).isEnabled());

        // An unknown ID shows the error label, and closing with the window's close button
        // re-enables the navigation window.
        escribe(v, "jtxtnumcliente", "99999999Z");
        pulsa(v, "jbtnvercuentas");
        assertTrue(visible(v, "jlblerrorcliente"));
        cierra(v);
        assertTrue(inicio.isEnabled());
    }

    @Test
    void o03_ultimosMovimientosSeRedibujanCuandoCambiaLaSucursal() {
        jfrmInicio inicio = operador();
        Sucursal suc = sucursal(inicio);
        // Six loans of 1 to 6 give the balance 1+2+3+4+5+6 = 21.
        for (int i = 1; i <= 6; i++) {
            suc.prestamo(A, i);
        }
        jfrmUltimosMovimientos m = ultimosMovimientos(inicio, "50000000A");
        // Only the last five movements are listed, so the first row is the loan of 2 and the loan
        // of 1 is not shown.
        assertEquals(5, filas(m, "jListMovs"));
        assertTrue(fila(m, "jListMovs", 0).endsWith(" 2.0"));
        assertEquals(21f, ((Number) ((JFormattedTextField) campo(m, "jtxtSaldo")).getValue()).floatValue());
        assertEquals("  50000000A  Hugo Prieto Salas\n", texto(m, "jtxtaTitulares"));

        // A loan made on the branch while the window is open redraws it: the last row becomes 7
        // and the balance 21 + 7 = 28.
        suc.prestamo(A, 7);
        assertTrue(fila(m, "jListMovs", 4).endsWith(" 7.0"));
        assertEquals(28f, ((Number) ((JFormattedTextField) campo(m, "jtxtSaldo")).getValue()).floatValue());
    }

    @Test
    void o04_detallesDelMovimientoDeLaFilaElegida() {
        jfrmInicio inicio = operador();
        Sucursal suc = sucursal(inicio);
        for (int i = 1; i <= 6; i++) {
            suc.prestamo(A, i);
        }
        jfrmUltimosMovimientos m = ultimosMovimientos(inicio, "50000000A");
        // Rows 0 to 4 hold loans 2 to 6, so row 4 is the sixth movement, index 5 in the account's
        // own list.
        selecciona(m, "jListMovs", 4);
        pulsa(m, "jbtnvermov");
        // The details window disables the movements window until it is closed.
        assertFalse(m.isEnabled());
        jfrmDatosDeUnMovimiento d = ultima(jfrmDatosDeUnMovimiento.class);
        Movimiento sexto = suc.getProducto(A).getMovimiento().get(5);
        assertEquals("6.0", texto(d, "jlblImporte"));
        assertEquals(sexto.getDiaMesAnho(), texto(d, "jlblFecha"));
        assertEquals(sexto.hora(), texto(d, "jlblHora"));
        assertEquals("Prestamo personal", texto(d, "jtxtaDescripcion"));
        cierra(d);
        assertTrue(m.isEnabled());
    }

    @Test
    void o05_domiciliacionesDeLaCuenta() throws Exception {
        jfrmInicio inicio = operador();
        Sucursal suc = sucursal(inicio);
        // The remittance charges account A 12.5, which the window lists as -12.5 with its concept,
        // followed by a blank line.
        suc.prestamo(A, 50);
        suc.incorporaRemesa(fichero("remesa_cargos.txt"));
        jfrmVerCuentasCliente v = cuentas(inicio, "50000000A");
        selecciona(v, "jlistcuentascliente", 0);
        pulsa(v, "jbtnDomicializaciones");
        jfrmDomiciliaciones d = ultima(jfrmDomiciliaciones.class);
        // The "5681" concept has 40 characters and reaches the description whole.
        assertEquals("15 Dec 2026     -12.5     Recibo telefono Cuota de linea y llamadas del mes: enero\n"
                + "Factura 0001\n\n", texto(d, "jtxtaDomiciliaciones"));
        cierra(d);
        assertTrue(v.isEnabled());
    }

    @Test
    void o06_transferenciaAbreLaInternaOLaExternaDeUnaCuentaExistente() {
        jfrmInicio inicio = operador();
        pulsa(inicio, "jbtnTransferencia");
        jfrmTransfInternaExterna t = ultima(jfrmTransfInternaExterna.class);
        // An unknown origin account shows the error label and opens no transfer window.
        escribe(t, "jtextnumcuenta", DESCONOCIDA);
        pulsa(t, "jbtnExterna");
        assertTrue(visible(t, "jlblerrorcuenta"));
        cierra(t);
        assertTrue(inicio.isEnabled());

        jfrmTransfInterna interna = transferencia(inicio, "jbtnInterna", jfrmTransfInterna.class);
        // Both the internal and the external transfer windows keep origin A in their field
        // titular.
        assertEquals(A, campo(interna, "titular"));
        cierra(interna);
        assertTrue(inicio.isEnabled());
        assertEquals(A, campo(transferencia(inicio, "jbtnExterna", jfrmTransfExterna.class), "titular"));
    }

    @Test
    void o07_transferenciaInterna() {
        jfrmInicio inicio = operador();
        Sucursal suc = sucursal(inicio);
        suc.prestamo(A, 100);
        jfrmTransfInterna t = transferencia(inicio, "jbtnInterna", jfrmTransfInterna.class);
        // Every refused attempt below leaves the balances unchanged. An unknown destination shows
        // the account error. An unreadable amount shows only the general error, whether the
        // destination is B or A itself. Then 100.5 exceeds A's balance of 100.
        escribe(t, "jtextimporte", "40");
        escribe(t, "jtextnumcuenta", DESCONOCIDA);
        pulsa(t, "jbtningresar");
        assertTrue(visible(t, "jlblerrornumcuenta"));
        escribe(t, "jtextnumcuenta", B);
        escribe(t, "jtextimporte", "cuarenta");
        pulsa(t, "jbtningresar");
        assertTrue(visible(t, "jlblerror") && !visible(t, "jlblerrornumcuenta"));
        escribe(t, "jtextnumcuenta", A);
        pulsa(t, "jbtningresar");
        assertTrue(visible(t, "jlblerror") && !visible(t, "jlblerrornumcuenta"));
        escribe(t, "jtextnumcuenta", B);
        escribe(t, "jtextimporte", "100.5");
        pulsa(t, "jbtningresar");
        assertTrue(visible(t, "jlblerror"));
        // The branch method reports the unknown destination with false and moves no money.
        assertFalse(suc.transferenciaInterna(A, DESCONOCIDA, "40"));
        assertEquals(100f, suc.getProducto(A).getSaldo());

        // A valid 40 takes A from 100 to 60 and B from 0 to 40. A confirmation window then
        // disables the transfer window, and accepting it disposes that window and re-enables
        // navigation.
        escribe(t, "jtextimporte", "40");
        pulsa(t, "jbtningresar");
        assertEquals(60f, suc.getProducto(A).getSaldo());
        assertEquals(40f, suc.getProducto(B).getSaldo());
        assertFalse(t.isEnabled());
        pulsa(ultima(jfrmOperacionRealizada.class), "jbtnAceptar");
        assertTrue(inicio.isEnabled());
        assertFalse(t.isDisplayable());
    }

    @Test
    void o08_transferenciaExternaConComisionYFicheroDelDia() throws Exception {
        // The default zone is saved and restored in finally so later tests in the JVM see it
        // again.
        TimeZone zona = TimeZone.getDefault();
        // A time zone whose abbreviation has four letters: the day's file name still ends in the year.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        try {
            jfrmInicio inicio = operador();
            Sucursal suc = sucursal(inicio);
            suc.prestamo(A, 100);
            // The day's transfer file is named with the US month abbreviation, day and year, and
            // is deleted first so its contents hold only this test's transfer.
            File dia = new File(String.format(Locale.US, "C:\\BBUVA\\transferencias %tb %<td %<tY", new Date()));
            dia.delete();
            jfrmTransfExterna t = transferencia(inicio, "jbtnExterna", jfrmTransfExterna.class);
            // Three attempts are refused and none writes the file: an amount with a comma decimal,
            // A as its own destination, and 99.5, which A cannot cover once a commission is added.
            escribe(t, "jtextimporte", "12,50");
            pulsa(t, "jBtningresar");
            assertTrue(visible(t, "jlblerror"));
            escribe(t, "jtextnumcuenta", A);
            escribe(t, "jtextimporte", "10");
            pulsa(t, "jBtningresar");
            assertTrue(visible(t, "jlblerror"));
            escribe(t, "jtextnumcuenta", "01820000000000000000");
            escribe(t, "jtextimporte", "99.5");
            pulsa(t, "jBtningresar");
            assertTrue(visible(t, "jlblerror"));
            assertFalse(dia.exists());

            // 50 plus a commission of 1 leaves 100 - 50 - 1 = 49. The file line is an asterisk,
            // the destination, two spaces, the amount in cents padded to ten digits, then a fixed
            // concept.
            escribe(t, "jtextimporte", "50");
            pulsa(t, "jBtningresar");
            assertEquals(49f, suc.getProducto(A).getSaldo());
            List<Movimiento> movs = suc.getProducto(A).getMovimiento();
            assertEquals("Transferencia externa", movs.get(movs.size() - 1).getDescripcion());
            assertEquals("*01820000000000000000  0000005000  Transferencia" + System.lineSeparator(),
                    Files.readString(dia.toPath()));
            pulsa(ultima(jfrmOperacionRealizada.class), "jbtnAceptar");
            assertTrue(inicio.isEnabled());
        } finally {
            TimeZone.setDefault(zona);
        }
    }

    @Test
    void o09_remesaDeCargosElegidaConExaminarEIncorporada() {
        jfrmInicio inicio = operador();
        Sucursal suc = sucursal(inicio);
        pulsa(inicio, "jbtnRemesaCargos");
        jfrmRemesaCargos r = ultima(jfrmRemesaCargos.class);
        // With no file chosen, incorporating only writes an error into the text area and opens no
        // confirmation.
        pulsa(r, "jbtnIncorporar");
        assertEquals("Error, no se ha podido incorporar la remesa", texto(r, "jtxaVerRemesa"));
        assertFalse(abierta(jfrmOperacionRealizada.class));
        // Examinar disables the remittance window; cancelling the file chooser on the event thread
        // closes it and re-enables that window.
        pulsa(r, "jbtExaminar");
        assertFalse(r.isEnabled());
        JFileChooser cancelado = campo(ultima(jfrmExaminar.class), "jfcRemesa");
        enEdt(cancelado::cancelSelection);
        assertTrue(r.isEnabled());
        assertFalse(abierta(jfrmExaminar.class));

        pulsa(r, "jbtExaminar");
        JFileChooser fc = campo(ultima(jfrmExaminar.class), "jfcRemesa");
        // Approving a file disposes both the chooser and the old remittance window and opens a new
        // one holding the chosen path.
        enEdt(() -> {
            fc.setSelectedFile(new File(fichero("remesa_cargos.txt")));
            fc.approveSelection();
        });
        assertFalse(r.isDisplayable() || abierta(jfrmExaminar.class));
        jfrmRemesaCargos elegida = ultima(jfrmRemesaCargos.class);
        assertEquals(fichero("remesa_cargos.txt"), texto(elegida, "jtxtPathFicheroRemesa"));
        pulsa(elegida, "jbtnVisualizar");
        // The preview pads each name to 40 characters, and each debtor line adds a tab and the
        // amount in cents padded to ten digits: 1250 is 12.50 and 2000 is 20.00.
        assertEquals("TELEFONICA DE ESPANA, S.A.U.            \n"
                + "Hugo Prieto Salas                       \t0000001250\n"
                + "Diego Lorenzo Vidal                     \t0000002000\n", texto(elegida, "jtxaVerRemesa"));

        // Incorporating charges 12.5 to A and 20 to B, both starting at zero. It credits their
        // sum, 32.5, to the ordering account and records one remittance with two operations.
        pulsa(elegida, "jbtnIncorporar");
        assertEquals(-12.5f, suc.getProducto(A).getSaldo());
        assertEquals(-20f, suc.getProducto(B).getSaldo());
        assertEquals(32.5f, suc.getProducto(ORDENANTE).getSaldo());
        assertEquals("TELEFONICA DE ESPANA, S.A.U.", suc.getRemesa().get(0).getOrdenante().getNombre());
        assertEquals(2, suc.getRemesa().get(0).getOperRemesa().size());
        pulsa(ultima(jfrmOperacionRealizada.class), "jbtnAceptar");
        assertTrue(inicio.isEnabled());
        assertFalse(elegida.isDisplayable());
    }

    @Test
    void o10_nuevoTitularDeUnaCuentaGuardado() {
        jfrmInicio inicio = operador();
        // An unknown account in the navigation window shows its error label and opens no window.
        escribe(inicio, "jtxtCuenta", DESCONOCIDA);
        pulsa(inicio, "jbtnNuevoTitular");
        assertTrue(visible(inicio, "jlblerrorcuenta"));
        assertFalse(abierta(jfrmNuevoTitular.class));

        escribe(inicio, "jtxtCuenta", B);
        pulsa(inicio, "jbtnNuevoTitular");
        assertFalse(inicio.isEnabled());
        jfrmNuevoTitular n = ultima(jfrmNuevoTitular.class);
        // Searches answer with fixed messages for an unknown ID and for a current holder of the
        // account.
        escribe(n, "jtxtIDBuscar", "99999999Z");
        pulsa(n, "jButton3");
        assertEquals("No existe el titular indicado.", texto(n, "jtxtDatosCliente"));
        escribe(n, "jtxtIDBuscar", "50000001B");
        pulsa(n, "jButton3");
        assertEquals("El cliente ya es titular de esta cuenta.", texto(n, "jtxtDatosCliente"));
        escribe(n, "jtxtIDBuscar", "50000000A");
        pulsa(n, "jButton3");
        assertTrue(texto(n, "jtxtDatosCliente").contains("Hugo Prieto Salas"));
        // The search field is emptied before accepting, yet the holder found by the last search is
        // the one added, as the restart below shows.
        escribe(n, "jtxtIDBuscar", "");
        pulsa(n, "jbtnAceptar");
        assertTrue(inicio.isEnabled());

        // After a restart the account lists both holders and holder A's product list contains that
        // account, so the link was stored on both sides.
        Sucursal trasReiniciar = sucursal(operador());
        Producto cuenta = trasReiniciar.getProducto(B);
        assertTrue(cuenta.existeTitular("50000000A") && cuenta.existeTitular("50000001B"));
        assertTrue(trasReiniciar.getTitularID("50000000A").getMProductos().contains(cuenta));
    }
}
