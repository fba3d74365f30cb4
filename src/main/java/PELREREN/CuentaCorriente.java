/*
 * Entity subtype of Producto with no fields of its own; every seeded account uses it.
 */
package PELREREN;

import javax.persistence.Entity;

@Entity
public class CuentaCorriente extends Producto{
    
}
