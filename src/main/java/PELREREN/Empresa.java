/*
 * Entity subtype of Titular adding no fields; six seeded holders use it.
 */
package PELREREN;

import javax.persistence.Entity;

@Entity
public class Empresa extends Titular{

}
