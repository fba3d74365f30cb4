/*
 * Holds a till's number, whether it is free (true until setLibre changes it) and the cash count it
 * currently uses; it has no logic beyond its accessors.
 */
package PELREREN;

public class Caja {

    private int idCaja; //Número que distingue la caja
    private Arqueo arq;
    private boolean libre = true;

    public int getIdCaja() {
        return idCaja;
    }

    public void setIdCaja(int val) {
        idCaja = val;
    }

    public boolean isLibre() {
        return libre;
    }

    public void setLibre(boolean libre) {
        this.libre = libre;
    }

    public Arqueo getArq() {
        return arq;
    }

    public void setArq(Arqueo arq) {
        this.arq = arq;
    }

}
