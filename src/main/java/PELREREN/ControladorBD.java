/*
 * Reads and writes the project's entities through JPA on the "Java_PELREREN_finalPU" unit, and
 * fills an empty database with fixed holders, accounts and employees. The three write methods
 * share one pattern: build a factory and a manager, run a single transaction, print and roll back
 * on error, then close both. The two static readers run JPQL selects over all Titular and Empleado
 * rows. setUpDB calls the two private builders and hands every object to persist, holders first.
 */
package PELREREN;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class ControladorBD {

    /**
     * Each call builds a new EntityManagerFactory, closed at the end, and uses its own
     * transaction. On failure it prints the trace and rolls back without rethrowing, so the caller
     * gets no signal.
     */
    public void persist(Object object) {
        // The unit name is repeated in every method here and has to match a unit in the
        // persistence configuration.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("Java_PELREREN_finalPU");
        EntityManager em = emf.createEntityManager();
        // The transaction opens before the try, so only failures from persist or commit reach the
        // rollback.
        em.getTransaction().begin();
        try {
            // persist is for new entities; objects that are already saved and detached go through
            // actualizar, which merges them.
            em.persist(object);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        } finally {
            // Closing in finally releases the manager and the factory whether the commit succeeded
            // or not.
            em.close();
            emf.close();
        }
    }
    
    /**
     * merge copies the object's state onto a managed instance and commits that; the argument
     * itself stays detached, so later changes to it are not saved until it is passed here again.
     */
    public void actualizar(Object object) {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("Java_PELREREN_finalPU");
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        try {
            em.merge(object);
            // Commit flushes the merged state to the database, so errors from the update
            // statements surface here and are handled by the catch.
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        } finally {
            em.close();
            emf.close();
        }
    }

    public void remove(Object object) {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("Java_PELREREN_finalPU");
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        try {
            // remove only accepts managed instances, so the detached argument is merged first in
            // the same transaction and the managed copy that merge returns is deleted; cascade
            // settings on the entity decide what else is deleted with it.
            em.remove(em.merge(object));
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        } finally {
            em.close();
            emf.close();
        }
    }

    /**
     * The EntityManager is not closed, so the returned Titular entities stay attached to it and
     * their products and holders load when first read. The raw List holds Titular objects.
     */
    public static List getDataTitulares() {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("Java_PELREREN_finalPU");
        // JPQL names the entity, not the table; since Persona and Empresa extend Titular, the
        // result holds instances of those subclasses.
        return emf.createEntityManager().createQuery("SELECT t FROM Titular t").getResultList();
    }
    /**
     * Empleado has no lazy fields, so its list is whole once the factory is closed.
     */
    public static List getDataEmpleados() {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("Java_PELREREN_finalPU");
        EntityManager em = emf.createEntityManager();
        // The query runs while the manager is open; closing it afterwards leaves the Empleado
        // objects detached.
        List empleados = em.createQuery("SELECT e FROM Empleado e").getResultList();
        em.close();
        emf.close();
        return empleados;
    }

    public void setUpDB(Sucursal suc) {/*
         * Rellena la BBDD con una serie de números de cuenta y NIF`s que serán tomados
         * para su validación en caso de hacer uso de la aplicación
         */
        // Persistencia de los datos en la Base de datos. En el caso de usar el modelo
        // ORM
        List<Titular> ts = createTitular();
        // Each holder goes through persist on its own, so each gets its own factory and
        // transaction; a failure on one is printed and the loop carries on with the next.
        for (int i = 0; i < ts.size(); i++) {
            Titular t = ts.get(i);
            persist(t);
        }
        List<Empleado> es = createEmpleado();
        // Employees follow the same one-transaction-per-object path as the holders above.
        for (int i = 0; i < es.size(); i++) {
            Empleado e = es.get(i);
            persist(e);
        }
    }

    /**
     * Returns two new employees with operator numbers 1 and 2; setDirector(true) is called only on
     * the first, so the second keeps Empleado's default flag.
     */
    private List<Empleado> createEmpleado() {
        List<Empleado> ae = new ArrayList<>();
        Empleado e1 = new Empleado();
        e1.setNombre("Pepe");
        e1.setClave("123456");
        e1.setNumOperario(1);
        e1.setDirector(true);
        ae.add(e1);
        Empleado e2 = new Empleado();
        e2.setNombre("Juan");
        e2.setClave("654321");
        e2.setNumOperario(2);
        ae.add(e2);
        return ae;
    }
    /**
     * Builds 21 holders in order, fifteen Persona then six Empresa, and returns that list. Every
     * holder except the fourth gets a fresh CuentaCorriente, and links are set from both sides:
     * the product lists the holder and the holder lists the product.
     */
    private List<Titular> createTitular() {
        List<Producto> AP = new ArrayList<>();
        List<Titular> AT = new ArrayList<>();
        // Persona 1
        Producto p1 = new CuentaCorriente();
        Titular t1 = new Persona();
        p1.setNumeroProducto("20984002161000015263");
        // The holder is linked before its document and name are set; the product's list stores the
        // reference, so those later setters are seen through it.
        p1.addTitular(t1);
        AP.add(p1);
        t1.setDocumentacion("50000000A");
        t1.setNombre("Hugo Prieto Salas");
        AT.add(t1);
        t1.addProducto(p1);

        // Persona 2
        Producto p2 = new CuentaCorriente();
        Titular t2 = new Persona();
        p2.setNumeroProducto("20984002181000015264");
        p2.addTitular(t2);
        AP.add(p2);
        t2.setDocumentacion("50000001B");
        t2.setNombre("Diego Lorenzo Vidal");
        AT.add(t2);
        t2.addProducto(p2);

        // Persona 3
        Producto p3 = new CuentaCorriente();
        Titular t3 = new Persona();
        p3.setNumeroProducto("20984002141000015265");
        p3.addTitular(t3);
        AP.add(p3);
        t3.setDocumentacion("50000002C");
        t3.setNombre("Bruno Campos Pardo");
        AT.add(t3);
        t3.addProducto(p3);

        // Persona 4, cuenta compartida con 3
        Producto p4 = new CuentaCorriente();
        Titular t4 = new Persona();
        p4.setNumeroProducto("20984002131000015266");
        p3.addTitular(t4);
        AP.add(p4);
        t4.setDocumentacion("50000003D");
        t4.setNombre("Elena Campos Rey");
        AT.add(t4);
        // The holder is given account p3, which took t4 above, so persona 3's account has a
        // second holder from both sides.
        t4.addProducto(p3);


        // Persona 5
        Producto p5 = new CuentaCorriente();
        Titular t5 = new Persona();
        p5.setNumeroProducto("20984002151000015267");
        p5.addTitular(t5);
        AP.add(p5);
        t5.setDocumentacion("50000004E");
        t5.setNombre("Sara Molina Gil");
        AT.add(t5);
        t5.addProducto(p5);


        // Persona 6
        Producto p6 = new CuentaCorriente();
        Titular t6 = new Persona();
        p6.setNumeroProducto("20984002181000015268");
        p6.addTitular(t6);
        AP.add(p6);
        t6.setDocumentacion("50000005F");
        t6.setNombre("Raul Serrano Bravo");
        AT.add(t6);
        t6.addProducto(p6);

        // Persona 7
        Producto p7 = new CuentaCorriente();
        Titular t7 = new Persona();
        p7.setNumeroProducto("20984002191000015269");
        p7.addTitular(t7);
        AP.add(p7);
        t7.setDocumentacion("50000006G");
        t7.setNombre("Nuria Ortega Soler");
        AT.add(t7);
        t7.addProducto(p7);


        // Persona 8
        Producto p8 = new CuentaCorriente();
        Titular t8 = new Persona();
        p8.setNumeroProducto("20984002141000015270");
        p8.addTitular(t8);
        AP.add(p8);
        t8.setDocumentacion("50000007H");
        t8.setNombre("Raul Iglesias Pena");
        AT.add(t8);
        t8.addProducto(p8);

        // Persona 9
        Producto p9 = new CuentaCorriente();
        Titular t9 = new Persona();
        p9.setNumeroProducto("20984002151000015271");
        p9.addTitular(t9);
        AP.add(p9);
        t9.setDocumentacion("50000008I");
        t9.setNombre("Ivan Navarro Crespo");
        AT.add(t9);
        t9.addProducto(p9);


        // Persona 10
        Producto p10 = new CuentaCorriente();
        Titular t10 = new Persona();
        p10.setNumeroProducto("20984002181000015272");
        p10.addTitular(t10);
        AP.add(p10);
        t10.setDocumentacion("50000009J");
        t10.setNombre("Oscar Mendez Rubio");
        AT.add(t10);
        t10.addProducto(p10);

        // Persona 11
        Producto p11 = new CuentaCorriente();
        Titular t11 = new Persona();
        p11.setNumeroProducto("20984002171000015273");
        p11.addTitular(t11);
        AP.add(p11);
        t11.setDocumentacion("50000010K");
        t11.setNombre("Laura Herrera Nieto");
        AT.add(t11);
        t11.addProducto(p11);

        // Persona 12
        Producto p12 = new CuentaCorriente();
        Titular t12 = new Persona();
        p12.setNumeroProducto("20984002131000015274");
        p12.addTitular(t12);
        AP.add(p12);
        t12.setDocumentacion("50000011L");
        t12.setNombre("Marta Rubio Soler");
        AT.add(t12);
        t12.addProducto(p12);

        // Persona 13
        Producto p13 = new CuentaCorriente();
        Titular t13 = new Persona();
        p13.setNumeroProducto("20984002181000015275");
        p13.addTitular(t13);
        AP.add(p13);
        t13.setDocumentacion("50000012M");
        t13.setNombre("Eva Gil Rey");
        AT.add(t13);
        t13.addProducto(p13);

        // Persona 14
        Producto p14 = new CuentaCorriente();
        Titular t14 = new Persona();
        p14.setNumeroProducto("20984002171000015276");
        p14.addTitular(t14);
        AP.add(p14);
        t14.setDocumentacion("50000013N");
        t14.setNombre("Pablo Aguilar Medina");
        AT.add(t14);
        t14.addProducto(p14);

        // Persona 15
        Producto p15 = new CuentaCorriente();
        Titular t15 = new Persona();
        p15.setNumeroProducto("20984002181000015277");
        p15.addTitular(t15);
        AP.add(p15);
        t15.setDocumentacion("50000014O");
        t15.setNombre("Irene Prieto Ortega");
        AT.add(t15);
        t15.addProducto(p15);

        // Empresa 1
        Producto p16 = new CuentaCorriente();
        // From this block on the holders are Empresa instances; the linking steps are the same as
        // for each Persona.
        Titular t16 = new Empresa();
        p16.setNumeroProducto("20981001242000024145");
        p16.addTitular(t16);
        AP.add(p16);
        t16.setDocumentacion("34234324h");
        t16.setNombre("Universidad de Huelva");
        AT.add(t16);
        t16.addProducto(p16);

        // Empresa 2
        Producto p17 = new CuentaCorriente();
        Titular t17 = new Empresa();
        p17.setNumeroProducto("20981003821540005128");
        p17.addTitular(t17);
        AP.add(p17);
        t17.setDocumentacion("34234564h");
        t17.setNombre("TELEFONICA DE ESPANA, S.A.U.");
        AT.add(t17);
        t17.addProducto(p17);

        // Empresa 3
        Producto p18 = new CuentaCorriente();
        Titular t18 = new Empresa();
        p18.setNumeroProducto("20980002210007125226");
        p18.addTitular(t18);
        AP.add(p18);
        t18.setDocumentacion("34534324h");
        t18.setNombre("Telefónica Moviles");
        AT.add(t18);
        t18.addProducto(p18);

        // Empresa 4
        Producto p19 = new CuentaCorriente();
        Titular t19 = new Empresa();
        p19.setNumeroProducto("20980002260000564814");
        p19.addTitular(t19);
        AP.add(p19);
        t19.setDocumentacion("34234333u");
        t19.setNombre("Canal Satelite Digital, SL");
        AT.add(t19);
        t19.addProducto(p19);

        // Empresa 5
        Producto p20 = new CuentaCorriente();
        Titular t20 = new Empresa();
        p20.setNumeroProducto("20980003410000425188");
        p20.addTitular(t20);
        AP.add(p20);
        t20.setDocumentacion("34211324y");
        t20.setNombre("ENDESA ENERGIA XXI, S.L.");
        AT.add(t20);
        t20.addProducto(p20);

        // Empresa 6
        Producto p21 = new CuentaCorriente();
        Titular t21 = new Empresa();
        p21.setNumeroProducto("20980005620000954125");
        p21.addTitular(t21);
        AP.add(p21);
        t21.setDocumentacion("34774324e");
        t21.setNombre("El Corte Inglés");
        AT.add(t21);
        t21.addProducto(p21);

        return AT;
    }

}
