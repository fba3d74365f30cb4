/*
 * Calls the branch object's operations directly, each test on a Sucursal taken from a fresh start
 * of the operator program. The tests check balances, till statements, written files and what a
 * restart reloads. Methods run in no set order, and the database persists between tests in the
 * JVM. So b4 compares against the holder count it finds, and b5 is the only test in the class that
 * opens accounts.
 */
package PELREREN;

import static PELREREN.Ventanas.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The branch operations B1-B8, on the Sucursal that PELRERENOperator sets up. */
class SucursalTest {

    static final String A = "20984002161000015263"; // Hugo Prieto Salas, 50000000A

    Sucursal suc;

    @BeforeEach
    void arrancar() {
        suc = sucursal(operador());
    }

    @AfterEach
    void cerrar() {
        cierraTodo();
    }

    static float saldoCaja(Sucursal suc, int caja) {
        // Reads the theoretical closing balance of the till's current cash count.
        return suc.getCaja(caja).getArq().getSaldoFinalTeorico();
    }

    @Test
    void b1_ingresoYReintegroEnCuentaYCaja() throws Exception {
        // The test expects till 2 to start at 150, so 150 + 100 - 30 = 220. The withdrawal is one
        // Movimiento object held by both the account and the till.
        assertTrue(suc.ingreso(A, 100, 2));
        assertTrue(suc.reintegro(A, 30, 2));
        assertEquals(70f, suc.getProducto(A).getSaldo());
        assertEquals(220f, saldoCaja(suc, 2));
        assertSame(suc.getProducto(A).getMovimiento().get(1), suc.getCaja(2).getArq().getMovs().get(1));

        // 70.5 exceeds the 70 in the account, so the withdrawal is refused and neither the account
        // nor the till gets a movement.
        assertFalse(suc.reintegro(A, 70.5f, 2));
        assertEquals(70f, suc.getProducto(A).getSaldo());
        assertEquals(2, suc.getCaja(2).getArq().getMovs().size());
    }

    @Test
    void b2_movimientoDeCajaQueNoLaDejaEnNegativo() {
        // From 150, paying 100 leaves 50; a further 50.5 would reach -0.5 and is refused.
        assertTrue(suc.anadirMovimientoCaja(-100, 2, "Pago proveedor"));
        assertFalse(suc.anadirMovimientoCaja(-50.5f, 2, "Pago proveedor"));
        assertEquals(50f, saldoCaja(suc, 2));
    }

    @Test
    void b3_arqueoYParteDeDiferencia() throws Exception {
        TimeZone zona = TimeZone.getDefault();
        // A time zone whose abbreviation has four letters: the day's file name still ends in the year.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        try {
            // The day's report file and its first numbered variant are deleted, so the first
            // report lands on base and the second on base + " 1".
            String base = String.format(Locale.US, "C:\\BBUVA\\Parte de diferencia %tb %<td %<tY", new Date());
            new File(base).delete();
            new File(base + " 1").delete();
            // Opening a count occupies till 1; its 150 plus the 20 deposit gives the theoretical
            // 170, against 165 counted.
            suc.nuevoArqueo(1, 1);
            assertFalse(suc.getCaja(1).isLibre());
            assertTrue(suc.anadirMovimientoCaja(20, 1, "Ingreso"));
            String parte = suc.enviarParteDiferencia(1, 1, 165);
            assertTrue(parte.contains(" Saldo teórico: 170.0\n Saldo real: 165.0\n Operario: 1 - Pepe\n"), parte);
            assertTrue(Files.readString(new File(base).toPath()).contains("Saldo real: 165.0"));
            // Sending the report stores the counted 165 as the final balance, finishes the count
            // and frees the till.
            assertEquals(165f, suc.getCaja(1).getArq().getSaldoFinal());
            assertTrue(suc.getCaja(1).getArq().isFinalizado() && suc.getCaja(1).isLibre());

            // The next count starts from the last final balance, and with base already taken its
            // report goes to base + " 1".
            suc.nuevoArqueo(1, 1);
            assertEquals(165f, suc.getCaja(1).getArq().getSaldoInicial());
            suc.enviarParteDiferencia(1, 1, 160);
            assertTrue(new File(base + " 1").exists());

            suc.nuevoArqueo(2, 3);
            suc.anadirMovimientoCaja(-40, 3, "Pago");
            // Finishing with true takes the theoretical balance as final: 150 - 40 = 110.
            suc.finalizarArqueo(2, 3, true);
            assertEquals(110f, suc.getCaja(3).getArq().getSaldoFinal());
            assertTrue(suc.getCaja(3).isLibre());
        } finally {
            TimeZone.setDefault(zona);
        }
    }

    @Test
    void b4_nuevoClienteGuardado() {
        int antes = ControladorBD.getDataTitulares().size();
        assertTrue(suc.nuevaPersona("60000000T", "Ana Torres Gil"));
        assertTrue(suc.nuevaEmpresa("B60000001", "Talleres Gil, S.L."));
        // A blank ID or a blank name is refused and adds nothing, so the count grows by two only.
        assertFalse(suc.nuevaPersona(" ", "Sin Documento"));
        assertFalse(suc.nuevaEmpresa("B60000002", " "));
        assertEquals(antes + 2, suc.getTitular().size());

        Sucursal trasReiniciar = sucursal(operador());
        assertEquals(antes + 2, trasReiniciar.getTitular().size());
        assertTrue(trasReiniciar.getTitularID("60000000T") instanceof Persona);
        assertEquals("Talleres Gil, S.L.", trasReiniciar.getTitularID("B60000001").getNombre());
    }

    @Test
    void b5_nuevaCuentaConElSiguienteNumeroLibre() {
        // The first free number of branch 4002 ends in zeros and the next ends in 1. After a
        // restart the holder has these two plus one seeded product, and the next free number ends
        // in 2.
        suc.nuevaCuentaCorriente("50000005F");
        suc.nuevaLibretaAhorro("50000005F");
        assertTrue(suc.getProducto("20984002000000000000") instanceof CuentaCorriente);
        assertTrue(suc.getProducto("20984002000000000001") instanceof LibretaAhorro);

        Sucursal trasReiniciar = sucursal(operador());
        List<Producto> productos = trasReiniciar.getTitularID("50000005F").getMProductos();
        assertEquals(3, productos.size());
        assertTrue(trasReiniciar.getProducto("20984002000000000001").existeTitular("50000005F"));
        assertEquals("20984002000000000002", trasReiniciar.buscaNumeroNuevo());
    }

    @Test
    void b6_prestamoAbonaLaCuenta() {
        assertTrue(suc.prestamo(A, 1000));
        assertEquals(1000f, suc.getProducto(A).getSaldo());
        assertEquals("Prestamo personal", suc.getProducto(A).getMovimiento().get(0).getDescripcion());
    }

    @Test
    void b7_remesaDeAbonos() throws Exception {
        String remesa = fichero("remesa_abonos.txt");
        // The preview lists the ordering party, then each credit with a comma decimal, the euro
        // sign and the holder's name.
        assertEquals("Universidad de Huelva\n100,00 €      Hugo Prieto Salas\n0,50 €      Diego Lorenzo Vidal\n",
                suc.verRemesaAbono(remesa));
        // Incorporating credits 100 and 0.5 and debits their sum, 100.5, from the ordering
        // account. Each credit's operation is the same object in the remittance and in the
        // account's list.
        suc.incorporaRemesaAbono(remesa);
        assertEquals(100f, suc.getProducto(A).getSaldo());
        assertEquals(0.5f, suc.getProducto("20984002181000015264").getSaldo());
        assertEquals(-100.5f, suc.getProducto("20981001242000024145").getSaldo());
        OperRemesa abono = suc.getRemesa().get(0).getOperRemesa().get(0);
        assertEquals("Abono de Universidad de Huelva", abono.getDescripcion());
        assertSame(abono, suc.getProducto(A).getOperRemesas().get(0));
    }

    @Test
    void b8_comprobacionDeEmpleado() {
        // empleadoDirector answers 1 for a director, 0 for a valid non-director, and -1 for a
        // wrong password or an unknown number.
        assertTrue(suc.empleadoCorrecto(1, "123456"));
        assertFalse(suc.empleadoCorrecto(1, "654321"));
        assertEquals(1, suc.empleadoDirector(1, "123456"));
        assertEquals(0, suc.empleadoDirector(2, "654321"));
        assertEquals(-1, suc.empleadoDirector(2, "123456"));
        assertEquals(-1, suc.empleadoDirector(3, "654321"));
    }
}
