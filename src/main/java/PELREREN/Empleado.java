package PELREREN;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Transient;

@Entity
public class Empleado implements Serializable {

    @Id
    @GeneratedValue(strategy=GenerationType.AUTO)
    private Long id;
    private String nombre;
    private String clave;
    private int numOperario;
    private boolean director = false;

    /**
     * The till session the employee has open. Arqueo is not stored.
     */
    @Transient
    private Arqueo arq;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String val) {
        this.nombre = val;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String val) {
        this.clave = val;
    }

    public int getNumOperario() {
        return numOperario;
    }

    public void setNumOperario(int val) {
        this.numOperario = val;
    }

    public boolean isDirector() {
        return director;
    }

    public void setDirector(boolean val) {
        this.director = val;
    }

    public void setArq(Arqueo val) {
        this.arq = val;
    }
}
