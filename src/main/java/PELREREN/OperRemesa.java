/*
 * Marker subtype of a movement; Producto.getOperRemesas selects these by exact class.
 */
package PELREREN;

public class OperRemesa extends Movimiento {
    
}
