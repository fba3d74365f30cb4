package PELREREN;

import PELREREN.JFrames.miniJFrames.jfrmInicio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PELRERENOperator {

    Sucursal suc;



    /**
     * Adds each holder's products to the branch once. contains uses Producto.equals, which
     * compares by id.
     */
    private static void asignarProductosDeClientesASucursal(Sucursal suc) {
        for (int i = 0; i < suc.getTitular().size(); i++) {
            for (int j = 0; j < suc.getTitular().get(i).getMProductos().size(); j++) {

                Producto p = suc.getTitular().get(i).getMProductos().get(j);

                if (!suc.getProducto().contains(p)) {
                    suc.addProducto(p);
                }
            }
        }

    }

    /**
     * Three cash boxes, each opened with 150. Boxes 1 and 3 are free, with a finished arqueo that
     * closed at 150. Box 2 is in use and its arqueo is still open.
     */
    private static void cargaDatosNoPersistentes(Sucursal suc) {


        // Caso en que exista una caja activa y operativa
        suc.setNSucursal(4002);

        List<Caja> ac = new ArrayList<>();

        Arqueo arq1 = new Arqueo(150.00f);
        arq1.setFinalizado(true);
        arq1.setSaldoFinal(150.00f);
        Caja c1 = new Caja();
        c1.setIdCaja(1);

        c1.setArq(arq1);

        ac.add(c1);

        Arqueo arq2 = new Arqueo(150.00f);


        Caja c2 = new Caja();
        c2.setIdCaja(2);

        c2.setArq(arq2);

        ac.add(c2);
        c2.setLibre(false);

        Arqueo arq3 = new Arqueo(150.00f);
        arq3.setFinalizado(true);
        arq3.setSaldoFinal(150.00f);

        Caja c3 = new Caja();
        c3.setArq(arq3);
        ac.add(c3);
        c3.setIdCaja(3);


        // Le damos las cajas que hemos creado a suc
        suc.setMCaja(ac);

    }

    public static void main(String[] args) {
        Sucursal suc = new Sucursal();

        // Si existe ya datos escritos sobre nuestra base de datos, 
        // estos serán volcados a las listas que hemos imaginado que contiene sucursal
        suc.setTitular(ControladorBD.getDataTitulares());
        
        if (suc.getTitular().isEmpty()) new ControladorBD().setUpDB(suc);

        // Establecimiento de otros datos de la sucursal que aún no se almacenan 
        // en la base de datos
        cargaDatosNoPersistentes(suc);


        // Cargamos las listas persistentes de titulares y empleados

        suc.setTitular(ControladorBD.getDataTitulares());
        suc.setMEmpleado(ControladorBD.getDataEmpleados());

        // Must run after the holders are loaded, because it walks suc.getTitular().
        asignarProductosDeClientesASucursal(suc);

        // Creación de la carpeta C:\BBUVA
        File directorio = new File("C:\\BBUVA");
        // mkdir returns false, without throwing, when the folder already exists or cannot be made.
        // The result is not checked.
        directorio.mkdir();

        // Apertura de la ventana de navegación



        new jfrmInicio(suc).
                setVisible(true);

    }

}
