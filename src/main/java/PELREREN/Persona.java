/*
 * Entity subtype of Titular adding no fields; fifteen seeded holders use it.
 */
package PELREREN;

import javax.persistence.Entity;

@Entity
public class Persona extends Titular{

}
