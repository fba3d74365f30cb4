/*
 * Groups remittance operations under one ordering holder and a date. The operation list starts
 * empty; addOperRemesa, which is package-private, appends to it, while setOperRemesa swaps in the
 * caller's list.
 */
package PELREREN;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Remesa {

    private Titular ordenante;
    private List<OperRemesa> mOperRemesa = new ArrayList<>();
    private Date fechaOperacion;

    public List<OperRemesa> getOperRemesa() {
        return mOperRemesa;
    }

    public void setOperRemesa(List<OperRemesa> val) {
        this.mOperRemesa = val;
    }

    public Titular getOrdenante() {
        return ordenante;
    }

    public void setOrdenante(Titular val) {
        this.ordenante = val;
    }

    public Date getFechaOperacion() {
        return fechaOperacion;
    }

    public void setFechaOperacion(Date val) {
        this.fechaOperacion = val;
    }

    void addOperRemesa(OperRemesa op) {
        mOperRemesa.add(op);
    }
}
