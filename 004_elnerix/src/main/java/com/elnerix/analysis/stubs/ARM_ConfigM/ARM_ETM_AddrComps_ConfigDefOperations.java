/*
 * Declares the operations that read and change the settings of one address comparator, each picked
 * by an AddrCompID argument. Setters and getters come in pairs over six settings: address bytes,
 * context ID control, exact flag, data comparator control, access size and access type.
 * ARM_ETM_AddrComps_ConfigDefPOA dispatches incoming requests to these methods. It sends back
 * either their result or one of the two exceptions each one declares, DataException and
 * NotStopped.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;

/**
 * Operations of the ARM ETM address comparator config interface
 */

public interface ARM_ETM_AddrComps_ConfigDefOperations extends ConfigDefOperations {
    /**
     * addr is an untyped byte sequence that the POA unmarshals with AddressHelper, so this
     * interface fixes no length for it.
     */
    void setAddress(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp, byte[] addr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Returns bytes in the same form setAddress takes, because they are marshalled back through
     * the same AddressHelper.
     */
    byte[] getAddress(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    void setCTX(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrl ctx) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.CTXIdCompCtrl getCTX(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * The flag travels as a bare CORBA boolean, which the POA reads and writes directly on the
     * stream.
     */
    void setExact(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp, boolean exact) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    boolean getExact(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * dctrl is decoded by DCompCtrlHelper, and getData returns a value of the same type for the
     * same comp.
     */
    void setData(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrl dctrl) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.DCompCtrl getData(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * setSize and setType follow the same pattern, with their values encoded by AccessSizeHelper
     * and AccessTypeHelper.
     */
    void setSize(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSize size) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessSize getSize(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    void setType(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessType type) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AccessType getType(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage.AddrCompID comp) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

}
