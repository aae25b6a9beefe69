/*
 * The operations a CtUtil object offers, on top of the RegisterDef operations it inherits.
 */
package com.elnerix.analysis.stubs.CtUtilDef;

import com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations;

public interface CtUtilOperations extends RegisterDefOperations {
    String hostPath();

    String pythonExecutable();

    String serverVersion();

    /**
     * The code travels as an IDL long, which is a 32-bit int.
     */
    void serverExit(int code);

    GuiObj gui();

    GuiObj[] getGuiList();

    GuiObj createGuiObj(GuiObj callback);
} // interface CtUtilOperations
