/*
 * The operations a GuiObj offers, on top of the RegisterDef operations it inherits.
 */
package com.elnerix.analysis.stubs.CtUtilDef;

import com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations;

public interface GuiObjOperations extends RegisterDefOperations {
    void start();

    void stop();

    boolean running();

    void delete();
} // interface GuiObjOperations
