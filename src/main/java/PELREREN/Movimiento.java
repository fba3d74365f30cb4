/*
 * One balance movement with a date, a description and a signed change. The date helpers cut fixed
 * positions out of Date.toString(), whose layout is "EEE MMM dd HH:mm:ss zzz yyyy".
 */
package PELREREN;

import java.util.Date;

public class Movimiento {

    private Date fechaOperacion;

    private String descripcion;
    private float cambioSaldo;

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String val) {
        this.descripcion = val;
    }

    public float getCambioSaldo() {
        return cambioSaldo;
    }

    public void setCambioSaldo(float val) {
        this.cambioSaldo = val;
    }

    public Date getFechaOperacion() {
        return fechaOperacion;
    }

    public void setFechaOperacion(Date val) {
        this.fechaOperacion = val;
    }

    /**
     * Takes characters 8-9 (day) and 4-6 (month name) of that text, then the year from its end,
     * joined by spaces; a null date throws NullPointerException.
     */
    public String getDiaMesAnho() {

        String cadena = "";
        cadena = cadena + fechaOperacion.toString().substring(8, 10);
        cadena = cadena + " " + fechaOperacion.toString().substring(4, 7);
        // El año son los 4 últimos caracteres; la zona horaria tiene longitud variable
        cadena = cadena + " " + fechaOperacion.toString().substring(fechaOperacion.toString().length() - 4);

        return cadena;
    }

    /**
     * Characters 11-18 of the date text are the time as HH:mm:ss.
     */
    public String hora() {
        String cadena = "";
        cadena = cadena + fechaOperacion.toString().substring(11, 19);

        return cadena;
    }

    @Override
    public String toString() {
        String cadena = "";
        cadena = cadena + this.getDescripcion() + "\n";
        cadena = cadena + this.getCambioSaldo() + "\n";

        return cadena;
    }

}
