package PELREREN;

/**
 * Adds nothing to Titular; the subclass only marks the holder as a person.
 */
public class Persona extends Titular{

}
