package PELREREN;

/**
 * Adds nothing to Titular; the subclass only marks the holder as a company.
 */
public class Empresa extends Titular{

}
