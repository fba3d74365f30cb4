/*
 * Models a cash count: an opening balance, the movements recorded against it, a stored final
 * balance and a finished flag. The theoretical end balance is recomputed from the movements on
 * every call, and actualizarSaldoFinalComoTeorico copies it into the stored final balance.
 */
package PELREREN;

import java.util.ArrayList;
import java.util.List;

public class Arqueo {


    private List<Movimiento> movs;
    private float saldoInicial;
    private float saldoFinal;

    private boolean finalizado = false;

    public Arqueo(float saldo) {
        saldoInicial = saldo;
        movs = new ArrayList<>();
    }

    public List<Movimiento> getMovs() {
        return movs;
    }

    public void setMovs(List<Movimiento> movs) {
        this.movs = movs;
    }

    public float getSaldoInicial() {
        return saldoInicial;
    }

    public float getSaldoFinal() {
        return saldoFinal;
    }

    /**
     * Adds each movement's change to the opening balance in list order, e.g. 150 with changes +20
     * and -5 gives 165; with no movements it returns the opening balance.
     */
    public float getSaldoFinalTeorico() {
        float devolver = saldoInicial;
        for (int i = 0; i < movs.size(); i++) {
            devolver = devolver + movs.get(i).getCambioSaldo();
        }
        return devolver;
    }

    public void actualizarSaldoFinalComoTeorico() {

        setSaldoFinal(this.getSaldoFinalTeorico());
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public void setFinalizado(boolean finalizado) {
        this.finalizado = finalizado;
    }


    public void setSaldoFinal(float saldoF) {
        this.saldoFinal = saldoF;
    }

    void anadirMovimiento(Movimiento m) {
        getMovs().add(m);
    }

    void setSaldoInicial(float saldo) {
        saldoInicial = saldo;
    }

}
