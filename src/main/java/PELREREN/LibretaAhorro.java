package PELREREN;

/**
 * Adds nothing to Producto; the subclass only marks the kind of product.
 */
public class LibretaAhorro extends Producto {
    
}
