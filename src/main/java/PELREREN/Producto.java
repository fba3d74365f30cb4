/*
 * Persisted product with a generated id, a number and many-to-many holders. Its movements live in
 * memory only and drive the balance, the last-five view and the remittance filter. Equality and
 * hashing use the id alone.
 */
package PELREREN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.Transient;

@Entity
public class Producto implements Serializable {
    
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO)
    private Long id;
    private String numeroProducto;


    /**
     * Cascade ALL makes persisting, merging or removing a product do the same to its holders.
     */
    @ManyToMany(cascade = CascadeType.ALL)

    private List<Titular> mTitular;

    /**
     * Not stored, so after a reload from the database this list is empty and getSaldo returns 0.
     */
    @Transient
    private List<Movimiento> mMovimiento = new ArrayList<>();

    public Producto() {
        mTitular = new ArrayList<>();
    }

    public void addTitular(Titular t) {
        this.mTitular.add(t);
    }

    /**
     * Exact, case-sensitive match on each holder's document; it stops at the first hit and returns
     * false when there are no holders.
     */
    public boolean existeTitular(String identificacion) {

        for (int i = 0; i < this.mTitular.size(); i++) {
            if (this.mTitular.get(i).getDocumentacion().compareTo(identificacion) == 0) {
                return true;
            }
        }

        return false;
    }

    public String getNumeroProducto() {
        return numeroProducto;
    }

    public void setNumeroProducto(String val) {
        this.numeroProducto = val;
    }

    public List<Titular> getTitular() {
        return mTitular;
    }

    public void setTitular(List val) {
        this.mTitular = val;
    }

    public List<Movimiento> getMovimiento() {
        return mMovimiento;
    }

    public void setMovimiento(List<Movimiento> val) {
        this.mMovimiento = val;
    }

    /**
     * Starts from 0, not from any stored balance; e.g. changes +100 and -30 give 70.
     */
    public float getSaldo() {

        float saldo = 0;

        for (int i = 0; i < mMovimiento.size(); i++) {
            saldo = saldo + mMovimiento.get(i).getCambioSaldo();
        }

        return saldo;
    }

    /**
     * With 8 movements, movs is capped at 5 and the loop copies indexes 3 to 7, the newest five in
     * list order; with 3 it copies all of them.
     */
    public List<Movimiento> getUltimosMovimientos() {
        List<Movimiento> devolver = new ArrayList<>();

        int movs = mMovimiento.size();

        if (movs > 5) { // Se mostrarán como máximo 5 mov.
            movs = 5;
        }

        for (int i = mMovimiento.size() - movs; i < mMovimiento.size(); i++) {
            devolver.add(mMovimiento.get(i));
        }

        return devolver;
    }

    public List<Movimiento> getOperRemesas() {
        List<Movimiento> devolver = new ArrayList<>();

        for (int i = 0; i < mMovimiento.size(); i++) {
            // getClass() equality means a subclass of OperRemesa would be left out.
            if (mMovimiento.get(i).getClass() == OperRemesa.class) {

                devolver.add(mMovimiento.get(i));
            }
        }

        return devolver;
    }

    @Override
    public String toString() {
        // Tab-separated number and computed balance; descripcion builds on this text.
        return getNumeroProducto() + "\t" + getSaldo();
    }

    public String descripcion() {
        String cadena = toString();
        cadena = cadena + "\nTITULARES";

        for (int i = 0; i < this.getTitular().size(); i++) {
            cadena = cadena + "\n   " + this.getTitular().get(i) + "\n";
        }

        cadena = cadena + "\n";

        return cadena;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * Two products are equal when both ids are null or the ids are equal, so unsaved products all
     * match one another; the contains check in PELRERENOperator relies on this to add each loaded
     * product once.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Producto)) {
            return false;
        }
        Producto other = (Producto) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }


}
