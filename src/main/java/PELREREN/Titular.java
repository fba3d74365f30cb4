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

/**
 * A holder of products: a Persona or an Empresa.
 */
@Entity
public abstract class Titular implements Serializable {

    @Id
    @GeneratedValue(strategy=GenerationType.AUTO)
    private Long id;
    private String documentacion;
    private String nombre;

    /**
     * Mapped like Producto.mTitular, so persisting or merging a holder stores its products too.
     */
    @ManyToMany(cascade = CascadeType.ALL)
    private List<Producto> mProductos = new ArrayList<>();

    public String getDocumentacion() {
        return documentacion;
    }

    public void setDocumentacion(String val) {
        this.documentacion = val;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String val) {
        this.nombre = val;
    }

    public List<Producto> getMProductos() {
        return mProductos;
    }

    public void addProducto(Producto p) {
        mProductos.add(p);
    }

    public String descripcionBasica() {
        return "Identificacion: " + getDocumentacion() + "\nNombre: " + getNombre() + "\n";
    }

    @Override
    public String toString() {
        return getDocumentacion() + "  " + getNombre();
    }
}
