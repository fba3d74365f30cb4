package PELREREN;

/**
 * Adds nothing to Producto; the subclass only marks the kind of product.
 */
public class CuentaCorriente extends Producto{
    
}
