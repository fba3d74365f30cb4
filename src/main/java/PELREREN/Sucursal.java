/*
 * Holds one branch's products, batches, employees, holders and cash desks in memory and applies
 * branch operations to them. Deposits, withdrawals, loans and transfers go through
 * anadirMovimiento, which appends a Movimiento to the product and refuses a debit that would leave
 * the balance below zero. Cash-desk methods then put that same Movimiento into the desk's current
 * Arqueo. Lookups are linear searches that return null or -1 when nothing matches, and most
 * callers dereference the result at once, so numbers passed in must exist. Many changing methods
 * call setChanged and then notifyObservers, and new or relinked holders are passed to a
 * ControladorBD. Two fixed-column batch formats are read from text files, and daily text files are
 * written for difference reports and outgoing transfers.
 */
package PELREREN;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Observers registered on an instance are told of a change only after setChanged. The no-argument
 * notifyObservers used throughout passes null as the argument.
 */
public class Sucursal extends Observable {

    /**
     * Searched by product number in getProducto and buscaNumeroNuevo. The first match wins.
     */
    private List<Producto> mProducto;
    private List<Remesa> mRemesa;
    private List<Empleado> mEmpleado;
    /**
     * Searched by documentation or by exact name. Nothing here stops two holders from sharing
     * either value.
     */
    private List<Titular> mTitular;
    /**
     * Searched by getIdCaja. Each desk is expected to hold a current Arqueo, because every desk
     * method calls getArq() without a null check.
     */
    private List<Caja> mCaja;
    /**
     * Stays 0 until setNSucursal is called. It goes into new product numbers and into the
     * difference report.
     */
    private int nSucursal;
    /**
     * Receives persist for new holders and actualizar for a holder whose product links have
     * changed.
     */
    private ControladorBD cbd = new ControladorBD();

    /**
     * All five lists start empty and non-null, so the search loops work before any data is loaded.
     */
    public Sucursal() {
        mProducto = new ArrayList<Producto>();
        mRemesa = new ArrayList<Remesa>();
        mTitular = new ArrayList<Titular>();
        mEmpleado = new ArrayList<Empleado>();
        mCaja = new ArrayList<Caja>();
    }

    /**
     * Appends without a duplicate check. Because getProducto returns the first match, a second
     * product with the same number could never be found.
     */
    public void addProducto(Producto val) {
        mProducto.add(val);
        this.setChanged();
        this.notifyObservers();
    }

    public void addTitular(Titular val) {
        mTitular.add(val);
        this.setChanged();
        this.notifyObservers();
    }

    /**
     * Links holder and product in both directions, then stores the holder. Both lookups must
     * succeed, or a NullPointerException is thrown. The holder is looked up by documentation, not
     * by name.
     */
    public void addTitularAProducto(String titular, String cuenta) {
        this.getTitularID(titular).addProducto(this.getProducto(cuenta));
        this.getProducto(cuenta).addTitular(this.getTitularID(titular));
        cbd.actualizar(this.getTitularID(titular));
    }

    //Cajas
    public boolean anadirMovimientoCaja(float saldo, int numCaja, String descripcion) {
        // The check uses the theoretical final balance of the desk's current Arqueo. For example,
        // 50 with saldo -80 gives -30 and is refused, while saldo -50 gives exactly 0 and is
        // accepted.
        if (this.getCaja(numCaja).getArq().getSaldoFinalTeorico() + saldo < 0) {
            return false;
        } else {
            Movimiento m = new Movimiento();
            m.setCambioSaldo(saldo);
            m.setDescripcion(descripcion);
            Calendar actual = Calendar.getInstance();
            m.setFechaOperacion(actual.getTime());
            // The movement goes only to the desk's Arqueo; no product account is touched.
            this.getCaja(numCaja).getArq().anadirMovimiento(m);
            this.setChanged();
            this.notifyObservers();
            return true;
        }
    }

    /**
     * Builds the fixed prefix, then the branch number, then a 12-digit zero-padded counter, and
     * returns the first result not already used. For example, with branch 5 and counters 0 and 1
     * taken, the counter part is "000000000002".
     */
    public String buscaNumeroNuevo() {
        // Takes a snapshot of the existing numbers, so each candidate is checked with one contains
        // call. Each try is linear in the number of products.
        List<String> lista = new ArrayList<String>();

        for (int i = 0; i < mProducto.size(); i++) {
            lista.add(mProducto.get(i).getNumeroProducto());
        }

        // The branch number is not padded, so its digit count sets the total length. Branch 5
        // gives 4 + 1 + 12 = 17 characters.
        String numero = "2098" + this.getNSucursal();
        String aux = "";
        for (long cont = 0; cont < 1000000000; cont++) {
            aux = Long.toString(cont);
            // Left-pads the counter to 12 digits, so 7 becomes "000000000007".
            for (int i = aux.length(); i < 12; i++) {
                aux = "0" + aux;
            }
            if (!lista.contains(numero + aux)) {
                break;
            }
        }
        numero += aux;
        return numero;
    }

    /**
     * True only when a single employee matches both the operator number and the exact,
     * case-sensitive password.
     */
    public boolean empleadoCorrecto(int numero, String clave) {
        for (int i = 0; i < this.getMEmpleado().size(); i++) {
            if (this.getMEmpleado().get(i).getNumOperario() == numero && this.getMEmpleado().get(i).getClave().compareTo(clave) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Three-way result: -1 when the credentials do not match, 1 for a director, 0 for any other
     * valid employee.
     */
    public int empleadoDirector(int numero, String clave) {
        if (this.empleadoCorrecto(numero, clave)) {
            if (this.getEmpleado(numero).isDirector() == true) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return -1;
        }
    }

    //Metodos especiales
    public String enviarParteDiferencia(int numEmp, int numCaja, float saldoReal) throws IOException {
        // After the report is written, the counted amount becomes the Arqueo's final balance.
        // finalizarArqueo is then called with actualizar false so the theoretical balance does not
        // overwrite it. The returned text repeats the file's lines.
        String path = "C:\\BBUVA";
        Calendar ca = Calendar.getInstance();
        //Fichero del parte de diferencia del día
        path += "\\Parte de diferencia ";
        // Characters 4 to 10 of Date.toString() are the month and day ("MMM dd"). The year is the
        // last four characters, since the time zone abbreviation has a variable length.
        path += (ca.getTime().toString()).substring(4, 10) + " ";
        path += ca.getTime().toString().substring(ca.getTime().toString().length() - 4);

        // When a report for the day already exists, a counter suffix is appended to make the file
        // name unique.
        int i = 0;
        File fichero = new File(path);
        while (fichero.exists()) {
            //Mientras exista avanzaremos en el numero ( '+i' ) y arrancaremos desde la posición 0 para machacar el numero añadido y colocar el de ahora ( '+i' )
            i++;
            // The base name is the 8-character folder prefix plus 21 + 7 + 4 characters, which is
            // 40 in all. Cutting at 40 drops the previous suffix, so the names run " 1", " 2", and
            // so on. This relies on a four-digit year.
            path = path.substring(0, 40) + " " + i;
            fichero = new File(path);
        }
        // An IOException here, for example when the folder is missing, propagates before the
        // Arqueo is changed, so the desk stays open.
        fichero.createNewFile();

        FileWriter fw = new FileWriter(path);
        BufferedWriter bw = new BufferedWriter(fw);
        String parte = "";
        String linea = "";

        // Each line ends in "\n" and is also followed by newLine, so in the file every entry is
        // followed by an empty line.
        parte += linea = "Parte de diferencia:\n";
        bw.write(linea);
        bw.newLine();
        parte += linea = " Suscursal: " + this.getNSucursal() + "  Caja :" + numCaja + "\n";
        bw.write(linea);
        bw.newLine();
        // Read before setSaldoFinal is called below, so the report shows the theoretical and the
        // real balance side by side.
        parte += linea = " Saldo teórico: " + this.getCaja(numCaja).getArq().getSaldoFinalTeorico() + "\n";
        bw.write(linea);
        bw.newLine();
        parte += linea = " Saldo real: " + saldoReal + "\n";
        bw.write(linea);
        bw.newLine();
        parte += linea = " Operario: " + this.getEmpleado(numEmp).getNumOperario() + " - " + this.getEmpleado(numEmp).getNombre() + "\n";
        bw.write(linea);
        bw.newLine();
        Calendar c = Calendar.getInstance();
        // The timestamp line has no trailing "\n" in the returned text.
        parte += linea = " " + c.getTime();
        bw.write(linea);
        bw.newLine();
        bw.close();
        fw.close();

        //Cuadramos el saldo final
        this.getCaja(numCaja).getArq().setSaldoFinal(saldoReal);
        //Cerramos el arqueo
        this.finalizarArqueo(numEmp, numCaja, false);
        return parte;
    }

    /**
     * Returns the first employee with this operator number, or null. Several callers dereference
     * the result directly.
     */
    public Empleado getEmpleado(int numero) {
        for (int i = 0; i < mEmpleado.size(); i++) {
            if (mEmpleado.get(i).getNumOperario() == numero) {
                return mEmpleado.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the desk with this id, or null. The desk methods in this class dereference the
     * result at once.
     */
    public Caja getCaja(int numero) {
        for (int i = 0; i < mCaja.size(); i++) {
            if (mCaja.get(i).getIdCaja() == numero) {
                return mCaja.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the live list, so a caller's changes affect the branch without notifying observers.
     */
    public List<Producto> getProducto() {
        return mProducto;
    }

    /**
     * Reads a credit batch. Records are chosen by their first four characters, with the subtype in
     * columns 26 to 29. Header "0356" sets the date and the ordering account ("001") or the
     * ordering holder ("002"). Each "0656"/"010" line credits one account. A "0856" line debits
     * the ordering account with the total.
     */
    public void incorporaRemesaAbono(String path) throws ParseException, FileNotFoundException, IOException {
        FileReader fr = new FileReader(path);
        BufferedReader bf = new BufferedReader(fr);

        String fechaRemesa = "";
        String descripcion = "";
        String numCta = "";
        String numCtaOrd = "";
        Remesa r = new Remesa();
        String linea;

        while ((linea = bf.readLine()) != null) {
            // Every line needs at least four characters, or substring throws
            // StringIndexOutOfBoundsException.
            String buffer = linea.substring(0, 4);
            if (buffer.compareTo("0356") == 0) {
                if (linea.substring(26, 29).compareTo("001") == 0) {
                    // The date is ddMMyy text, parsed later for each operation. A "010" record
                    // that comes before any "001" parses an empty string and throws
                    // ParseException.
                    fechaRemesa = linea.substring(29, 35);
                    numCtaOrd = linea.substring(41, 61);
                }
                if (linea.substring(26, 29).compareTo("002") == 0) {
                    // Matched by exact trimmed name. A "002" record must come before the first
                    // "010", because the description reads this holder's name.
                    r.setOrdenante(this.getTitularNom(linea.substring(29).trim()));
                }
            } else if (buffer.compareTo("0656") == 0) {
                if (linea.substring(26, 29).compareTo("010") == 0) {
                    OperRemesa op = new OperRemesa();
                    //Pasamos los caracteres de la linea a un float
                    String valor = linea.substring(29, 41);
                    // Strips leading zeros before parsing. For example, "000000012550" becomes
                    // "12550", and dividing by 100 gives 125.5.
                    while (valor.toCharArray()[0] == '0') {
                        valor = valor.substring(1);
                    }
                    float n = Float.parseFloat(valor);
                    n = n / 100;
                    op.setCambioSaldo(n);
                    descripcion = "Abono de " + r.getOrdenante().getNombre();
                    op.setDescripcion(descripcion);
                    //Cambiamos el formato de la fecha al requerido
                    SimpleDateFormat df2 = new SimpleDateFormat("ddMMyy");
                    // Every operation carries the batch date from the header, not the time of
                    // import.
                    op.setFechaOperacion(df2.parse(fechaRemesa));

                    // The same OperRemesa object goes into the batch and straight onto the account
                    // at columns 41 to 61. This skips anadirMovimiento, so there is no balance
                    // check and no per-line notification, and the account must exist.
                    r.addOperRemesa(op);
                    numCta = linea.substring(41, 61);
                    this.getProducto(numCta).getMovimiento().add(op);
                }

            } else if (buffer.compareTo("0856") == 0) {
                Movimiento mov = new Movimiento();
                //Pasamos los caracteres de la linea a un float
                String valor = linea.substring(29, 41);
                while (valor.toCharArray()[0] == '0') {
                    valor = valor.substring(1);
                }
                float n = Float.parseFloat(valor);
                n = n / 100;
                // The total is negated and debited from the ordering account read from the "001"
                // header.
                mov.setCambioSaldo(n * -1);
                //Cambiamos el formato de la fecha al requerido
                SimpleDateFormat df2 = new SimpleDateFormat("ddMMyy");
                mov.setFechaOperacion(df2.parse(fechaRemesa));
                mov.setDescripcion("Remesa " + df2.parse(fechaRemesa).toString());
                this.getProducto(numCtaOrd).getMovimiento().add(mov);
            }
        }
        // The batch is stored and observers notified only at the end. If an exception is thrown
        // earlier, movements already added to accounts stay, but the batch is not recorded.
        bf.close();
        mRemesa.add(r);
        this.setChanged();
        this.notifyObservers();
    }

    //Cajas
    public boolean ingreso(String nCuenta, float importe, int caja) throws ParseException {
        // With a positive amount the balance check in anadirMovimiento cannot refuse it. The
        // account's last movement, which is the one just added, then goes into the desk's Arqueo
        // as well, so both lists share the same object.
        Calendar actual = Calendar.getInstance();
        boolean retornar = this.anadirMovimiento(nCuenta, importe, "ingreso", actual.getTime());
        if (retornar) {
            this.getCaja(caja).getArq().anadirMovimiento(this.getProducto(nCuenta).getMovimiento().get(this.getProducto(nCuenta).getMovimiento().size() - 1));
        }
        // Notifies even when refused; on success anadirMovimiento has already notified once.
        this.setChanged();
        this.notifyObservers();
        return retornar;
    }

    /**
     * The unknown-holder case fails early: posTitularID returns -1, and get(-1) throws before
     * anything is linked or added. addProducto notifies observers, then the holder is stored with
     * its new link.
     */
    public void nuevaCuentaCorriente(String nID) {
        Producto nuevo = new CuentaCorriente();
        nuevo.setNumeroProducto(this.buscaNumeroNuevo());
        int i = this.posTitularID(nID);
        nuevo.addTitular(this.getTitular().get(i));
        this.getTitular().get(i).addProducto(nuevo);
        this.addProducto(nuevo);
        cbd.actualizar(this.getTitular().get(i));
    }

    /**
     * Same steps as nuevaCuentaCorriente, but it creates a LibretaAhorro.
     */
    public void nuevaLibretaAhorro(String nID) {
        Producto nuevo = new LibretaAhorro();
        nuevo.setNumeroProducto(this.buscaNumeroNuevo());
        int i = this.posTitularID(nID);
        nuevo.addTitular(this.getTitular().get(i));
        this.getTitular().get(i).addProducto(nuevo);
        this.addProducto(nuevo);
        cbd.actualizar(this.getTitular().get(i));

    }

    public boolean nuevaPersona(String nID, String nombre) {
        // Refuses blank values but stores the untrimmed ones. Documentation is not checked for
        // duplicates.
        if (nID.trim().compareTo("") != 0 && nombre.trim().compareTo("") != 0) {
            Persona p = new Persona();
            p.setDocumentacion(nID);
            p.setNombre(nombre);
            //Ponemos el titular en la lista de titulares de la sucursal
            this.addTitular(p);
            cbd.persist(p);
            return true;
        } else {
            return false;
        }
    }

    public boolean nuevaEmpresa(String nID, String nombre) {
        // Same checks and order as nuevaPersona, but it creates an Empresa.
        if (nID.trim().compareTo("") != 0 && nombre.trim().compareTo("") != 0) {
            Empresa e = new Empresa();
            e.setDocumentacion(nID);
            e.setNombre(nombre);
            //Ponemos el titular en la lista de titulares de la sucursal
            this.addTitular(e);
            cbd.persist(e);
            return true;
        } else {
            return false;
        }
    }

    //Cajas
    public void nuevoArqueo(int numEmp, int numCaja) {
        // The new Arqueo starts from the final balance of the desk's previous Arqueo, so the desk
        // must already hold one. The same Arqueo object is attached to the desk and to the
        // employee.
        float saldo = this.getCaja(numCaja).getArq().getSaldoFinal();
        Arqueo ar = new Arqueo(saldo);
        this.getCaja(numCaja).setArq(ar);
        this.getCaja(numCaja).setLibre(false);
        this.getEmpleado(numEmp).setArq(ar);
        this.setChanged();
        this.notifyObservers();
    }

    //Cajas
    public void finalizarArqueo(int numEmp, int numCaja, boolean actualizar) {
        // With actualizar true the final balance is taken from the theoretical one. With false it
        // keeps whatever was set before, as enviarParteDiferencia does. Observers are not notified
        // here.
        if (actualizar == true) {
            this.getCaja(numCaja).getArq().actualizarSaldoFinalComoTeorico();
        }
        this.getCaja(numCaja).getArq().setFinalizado(true);
        this.getCaja(numCaja).setLibre(true);
        this.getEmpleado(numEmp).setArq(null);
    }

    /**
     * Adds a positive movement to the account with no cash desk involved.
     */
    public boolean prestamo(String nCuenta, float importe) {
        Calendar actual = Calendar.getInstance();
        boolean retornar = this.anadirMovimiento(nCuenta, importe, "Prestamo personal", actual.getTime());
        this.setChanged();
        this.notifyObservers();
        return retornar;
    }

    //Cajas
    public boolean reintegro(String nCuenta, float importe, int caja) {
        // The amount is negated. With a balance of 100, 150 gives -50 and is refused, and the desk
        // gets nothing, while 100 gives 0 and is accepted.
        Calendar actual = Calendar.getInstance();
        boolean retornar = this.anadirMovimiento(nCuenta, importe * -1, "reintegro", actual.getTime());
        if (retornar) {
            this.getCaja(caja).getArq().anadirMovimiento(this.getProducto(nCuenta).getMovimiento().get(this.getProducto(nCuenta).getMovimiento().size() - 1));
        }
        this.setChanged();
        this.notifyObservers();
        return retornar;
    }

    /**
     * Replaces the whole list without notifying observers.
     */
    public void setProducto(List<Producto> val) {
        mProducto = val;
    }

    public List<Remesa> getRemesa() {
        return mRemesa;
    }

    public void setRemesa(List<Remesa> val) {
        mRemesa = val;
    }

    /**
     * Returns the live list. Product creation indexes it with positions from posTitularID.
     */
    public List<Titular> getTitular() {
        return mTitular;
    }

    public void setTitular(List<Titular> val) {
        mTitular = val;
    }

    /**
     * The amount arrives as text. The debit goes first and the credit is only added when the debit
     * was accepted. The same account on both sides, or an unknown target account, is refused.
     */
    public boolean transferenciaInterna(String origen, String destino, String importe) {
        // Float.parseFloat throws NumberFormatException on non-numeric text before any change is
        // made. Both movements share one timestamp, and the credit is positive, so
        // anadirMovimiento cannot refuse it.
        Calendar c = Calendar.getInstance();
        if (origen.compareTo(destino) == 0 || this.getProducto(destino) == null) {
            return false;
        }
        if (this.anadirMovimiento(origen, Float.parseFloat(importe) * -1, "Transferencia interna", c.getTime())) {
            this.anadirMovimiento(destino, Float.parseFloat(importe), "Transferencia interna", c.getTime());
            return true;
        } else {
            return false;
        }
    }

    /**
     * A fixed commission of 1 is added to the debit, so sending 20 debits 21, and a balance of
     * 20.5 cannot send 20. The destination is not looked up locally. It is written to the daily
     * file only after the debit succeeds, and that file records the amount without the commission.
     */
    public boolean transferenciaExterna(String origen, String destino, float importe) throws IOException, ParseException {
        Calendar c = Calendar.getInstance();
        float comision = 1;
        if (origen.compareTo(destino) == 0) {
            return false;
        }
        if (this.anadirMovimiento(origen, importe * -1 - comision, "Transferencia externa", c.getTime())) {
            this.envioCECA(destino, importe, "Transferencia");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a summary of a debit batch without changing data. A "5180" line gives the holder name
     * from columns 28 to 68. A "5680" line gives the name and the raw 10-digit amount from columns
     * 88 to 98, separated by a tab. An IOException is logged and the text built so far is
     * returned.
     */
    public String verRemesa(String path) {
        String resumenRemesa = "";
        try {
            FileReader fr = new FileReader(path);
            BufferedReader bf = new BufferedReader(fr);
            String linea;

            while ((linea = bf.readLine()) != null) {
                if (linea.substring(0, 4).compareTo("5180") == 0) {
                    resumenRemesa += linea.substring(28, 68) + "\n";
                } else if (linea.substring(0, 4).compareTo("5680") == 0) {
                    resumenRemesa += linea.substring(28, 68) + "\t" + linea.substring(88, 98) + "\n";
                }
            }
            bf.close();
        } catch (IOException ex) {
            Logger.getLogger(Sucursal.class.getName()).log(Level.SEVERE, null, ex);
        }
        return resumenRemesa;
    }

    /**
     * Reads a fixed-column debit batch. A "5380" record must come before any "5680" for the date
     * and the ordering account to be set. The batch is only stored after the whole file is read.
     * An IOException is logged and thrown on, and movements already added to accounts stay.
     */
    public void incorporaRemesa(String path) throws ParseException, IOException {

        try {
            FileReader fr = new FileReader(path);
            BufferedReader bf = new BufferedReader(fr);

            String fechaRemesa = "";
            String descripcion = "";
            String numCta = "";
            String numCtaOrd = "";
            Remesa r = new Remesa();
            String linea;

            while ((linea = bf.readLine()) != null) {
                String buffer = linea.substring(0, 4);
                if (buffer.compareTo("5180") == 0) {
                    // Matched by exact trimmed name, giving null when unknown. Nothing later in
                    // this method reads it.
                    r.setOrdenante(this.getTitularNom(linea.substring(28, 68).trim()));
                } else if (buffer.compareTo("5380") == 0) {
                    // The date in columns 22 to 28 is ddMMyy. The ordering account in columns 68
                    // to 88 later receives the "5880" total.
                    fechaRemesa = linea.substring(22, 28);
                    numCtaOrd = linea.substring(68, 88);
                } else if (buffer.compareTo("5680") == 0) {
                    OperRemesa op = new OperRemesa();
                    //Pasamos los caracteres de la linea a un float
                    DecimalFormat df1 = new DecimalFormat("#######,##");
                    // The 10-digit field is a whole number of cents. For example, "0000012550"
                    // gives 12550, then 125.5, stored as -125.5 because this batch debits the
                    // accounts.
                    Number n = df1.parse(linea.substring(88, 98));
                    op.setCambioSaldo(n.floatValue() / 100 * -1);
                    descripcion = linea.substring(114).trim();
                    op.setDescripcion(descripcion);
                    //Cambiamos el formato de la fecha al requerido
                    SimpleDateFormat df2 = new SimpleDateFormat("ddMMyy");
                    op.setFechaOperacion(df2.parse(fechaRemesa));

                    r.addOperRemesa(op);
                    numCta = linea.substring(68, 88);
                    // Added straight to the account at columns 68 to 88, with no balance check,
                    // and also kept in the batch as the same object.
                    this.getProducto(numCta).getMovimiento().add(op);

                } else if (linea.substring(0, 4).compareTo("5681") == 0) {
                    // Records "5681" to "5686" must follow a "5680" for the same account. Each one
                    // extends the running description and replaces the text of that account's last
                    // movement, which is the OperRemesa just added, so the batch copy changes too.
                    descripcion += " " + linea.substring(28, 68).trim() + "\n" + linea.substring(68).trim();
                    this.getProducto(numCta).getMovimiento().get(this.getProducto(numCta).getMovimiento().size() - 1).setDescripcion(descripcion);
                } else if (linea.substring(0, 4).compareTo("5682") == 0) {
                    descripcion += "\n" + linea.substring(28, 79).trim() + "\n" + linea.substring(108).trim();
                    this.getProducto(numCta).getMovimiento().get(this.getProducto(numCta).getMovimiento().size() - 1).setDescripcion(descripcion);
                } else if (linea.substring(0, 4).compareTo("5683") == 0) {
                    descripcion += " " + linea.substring(28, 68).trim() + "\n" + linea.substring(68).trim();
                    this.getProducto(numCta).getMovimiento().get(this.getProducto(numCta).getMovimiento().size() - 1).setDescripcion(descripcion);
                } else if (linea.substring(0, 4).compareTo("5684") == 0) {
                    descripcion += "\n" + linea.substring(28, 79) + "\n" + linea.substring(108).trim();
                    this.getProducto(numCta).getMovimiento().get(this.getProducto(numCta).getMovimiento().size() - 1).setDescripcion(descripcion);
                } else if (linea.substring(0, 4).compareTo("5685") == 0) {
                    descripcion += " " + linea.substring(28, 39) + "\n" + linea.substring(68).trim();
                    this.getProducto(numCta).getMovimiento().get(this.getProducto(numCta).getMovimiento().size() - 1).setDescripcion(descripcion);
                } else if (linea.substring(0, 4).compareTo("5686") == 0) {
                    descripcion += "\n" + linea.substring(28).trim();
                    this.getProducto(numCta).getMovimiento().get(this.getProducto(numCta).getMovimiento().size() - 1).setDescripcion(descripcion);
                } else if (buffer.compareTo("5880") == 0) {
                    Movimiento mov = new Movimiento();
                    //Pasamos los caracteres de la linea a un float
                    DecimalFormat df1 = new DecimalFormat("#######,##");
                    Number n = df1.parse(linea.substring(88, 98));
                    // Unlike the credit batch, the total here is positive and credited to the
                    // ordering account. A "5380" record must come first so the date and that
                    // account are set.
                    mov.setCambioSaldo(n.floatValue() / 100);
                    //Cambiamos el formato de la fecha al requerido
                    SimpleDateFormat df2 = new SimpleDateFormat("ddMMyy");
                    mov.setFechaOperacion(df2.parse(fechaRemesa));
                    mov.setDescripcion("Remesa " + df2.parse(fechaRemesa).toString());
                    this.getProducto(numCtaOrd).getMovimiento().add(mov);
                }
            }
            bf.close();
            mRemesa.add(r);
            this.setChanged();
            this.notifyObservers();
        } catch (IOException ex) {
            Logger.getLogger(Sucursal.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }

    /**
     * Exact match on the product number, or null. Most callers dereference the result without a
     * check.
     */
    public Producto getProducto(String nCuenta) {
        for (int i = 0; i < mProducto.size(); i++) {
            if (mProducto.get(i).getNumeroProducto().compareTo(nCuenta) == 0) {
                return mProducto.get(i);
            }
        }
        return null;
    }

    /**
     * Position of the first holder with this documentation, or -1. Callers pass it straight to
     * get().
     */
    public int posTitularID(String ident) {
        for (int i = 0; i < mTitular.size(); i++) {
            if (mTitular.get(i).getDocumentacion().compareTo(ident) == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Position of the first holder with exactly this name, or -1.
     */
    public int posTitularNombre(String nombre) {
        for (int i = 0; i < mTitular.size(); i++) {
            if (mTitular.get(i).getNombre().compareTo(nombre) == 0) {
                return i;
            }
        }
        return -1;
    }

    public boolean anadirMovimiento(String nCuenta, float importe, String descrip, Date fecha) {
        // Refuses only a negative amount that would leave the balance below zero. Credits always
        // pass, and with a balance of 30, -30 passes while -30.01 is refused. An unknown account
        // throws NullPointerException.
        if ((this.getProducto(nCuenta).getSaldo() + importe) < 0 && importe < 0) {
            return false;
        } else {
            Movimiento nuevo = new Movimiento();
            nuevo.setCambioSaldo(importe);
            nuevo.setDescripcion(descrip);
            nuevo.setFechaOperacion(fecha);
            // Appends to the list returned by getMovimiento, which is the same list the cash-desk
            // methods read back by its last index.
            this.getProducto(nCuenta).getMovimiento().add(nuevo);
            this.setChanged();
            this.notifyObservers();
            return true;
        }
    }

    /**
     * Builds a text summary without changing any data. Amounts are shown as the whole part
     * (columns 29 to 39, leading zeros removed but the last) + "," + cents (columns 39 to 41).
     * Records "0656" to "0659" are read alike.
     */
    public String verRemesaAbono(String path) throws FileNotFoundException, IOException {
        // Unlike verRemesa, I/O errors propagate here. A "010" amount ends with spaces and a "011"
        // text ends the line, so each pair forms one row of the summary.
        String resumenRemesa = "";
        FileReader fr = new FileReader(path);
        BufferedReader bf = new BufferedReader(fr);
        String linea;

        while ((linea = bf.readLine()) != null) {
            if (linea.substring(0, 4).compareTo("0356") == 0) {
                if (linea.substring(26, 29).compareTo("002") == 0) {
                    resumenRemesa += linea.substring(29).trim() + "\n";
                }
            } else {
                if (linea.substring(0, 4).compareTo("0656") == 0 || linea.substring(0, 4).compareTo("0657") == 0 || linea.substring(0, 4).compareTo("0658") == 0 || linea.substring(0, 4).compareTo("0659") == 0) {
                    if (linea.substring(26, 29).compareTo("010") == 0) {
                        String valor = linea.substring(29, 39);
                        // One zero stays for an amount under one euro: "0,50".
                        while (valor.length() > 1 && valor.toCharArray()[0] == '0') {
                            valor = valor.substring(1);
                        }
                        // For example, columns 29 to 39 "0000000125" and columns 39 to 41 "50"
                        // give "125,50 €".
                        resumenRemesa += valor + "," + linea.substring(39, 41) + " €      ";
                    } else if (linea.substring(26, 29).compareTo("011") == 0) {
                        resumenRemesa += linea.substring(29).trim() + "\n";
                    }
                }
            }
        }
        bf.close();
        return resumenRemesa;
    }

    /**
     * Appends one line to one file per day. The amount is written in cents, left-padded to 10
     * digits. For example, 12.5 gives 1250, written as "0000001250".
     */
    private void envioCECA(String destino, float importe, String descripcion) throws IOException, ParseException {
        // Uses the same daily naming scheme as the difference report. The file is created only
        // when missing and opened in append mode, so each transfer adds one line.
        String path = "C:\\BBUVA";
        Calendar c = Calendar.getInstance();
        //Fichero de las transferencias del día
        path += "\\transferencias ";
        path += (c.getTime().toString()).substring(4, 10) + " ";
        path += c.getTime().toString().substring(c.getTime().toString().length() - 4);
        File fichero = new File(path);
        if (!fichero.exists()) {
            fichero.createNewFile();
        }
        String texto = "";
        // The cast truncates toward zero, so 12.345 gives 1234.
        long importeL = (long) (importe * 100);
        String importeS = Long.toString(importeL);
        while (importeS.length() < 10) {
            importeS = '0' + importeS;
        }
        // Each line holds an asterisk, the destination, two spaces, the padded amount, two spaces
        // and the description, ended by the platform line separator.
        texto += "*"
                + destino
                + "  "
                + importeS
                + "  "
                + descripcion
                + System.lineSeparator();
        FileWriter fw = new FileWriter(path, true);
        fw.write(texto);
        fw.close();

    }

    /**
     * Returns the live list that the employee checks and lookups search.
     */
    public List<Empleado> getMEmpleado() {
        return mEmpleado;
    }

    public void setMEmpleado(List<Empleado> mEmpleado) {
        this.mEmpleado = mEmpleado;
    }

    /**
     * Returns the live list that getCaja searches.
     */
    public List<Caja> getMCaja() {
        return mCaja;
    }

    public void setMCaja(List<Caja> mCaja) {
        this.mCaja = mCaja;
    }

    /**
     * First holder with exactly this name, or null. Batch headers use it to set the ordering
     * holder.
     */
    public Titular getTitularNom(String nombre) {
        for (int i = 0; i < mTitular.size(); i++) {
            if (mTitular.get(i).getNombre().compareTo(nombre) == 0) {
                return mTitular.get(i);
            }
        }
        return null;
    }

    /**
     * First holder with this documentation, or null.
     */
    public Titular getTitularID(String identificacion) {
        for (int i = 0; i < mTitular.size(); i++) {
            if (mTitular.get(i).getDocumentacion().compareTo(identificacion) == 0) {
                return mTitular.get(i);
            }
        }
        return null;
    }

    public int getNSucursal() {
        return nSucursal;
    }

    /**
     * Changes the prefix only for product numbers created afterwards.
     */
    public void setNSucursal(int nSucursal) {
        this.nSucursal = nSucursal;
    }
}
