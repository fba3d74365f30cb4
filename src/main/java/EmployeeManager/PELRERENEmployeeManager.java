/*
 * Entry point: runs ControladorBD.getDataEmpleados, then shows the start window.
 */
package EmployeeManager;

import PELREREN.ControladorBD;

public class PELRERENEmployeeManager {

    public static void main(String[] args) {
        ControladorBD.getDataEmpleados();
        new jfrmInicioEmployeeManager().setVisible(true);
    }  
    
}
