/*
 * Lists the operations a trigger configuration object offers beyond the inherited
 * ConfigDefOperations: paired getters and setters for the function expression, two resources and
 * the trigger type, each declaring DataException and NotStopped.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType;

/**
 * Implementations of this interface supply the behaviour, and ARM_ETM_Trigger_ConfigDef combines
 * it with ConfigDef and IDLEntity for clients.
 */
public interface ARM_ETM_Trigger_ConfigDefOperations
        extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations {
    // Operations
    void setFCN(EVTEXPR expr)
            throws com.elnerix.analysis.stubs.ExceptionM.DataException,
            com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    EVTEXPR getFCN()
            throws com.elnerix.analysis.stubs.ExceptionM.DataException,
            com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Resource A and resource B have identical signatures and both use the RES type.
     */
    void setResourceA(RES resource)
            throws com.elnerix.analysis.stubs.ExceptionM.DataException,
            com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    RES getResourceA()
            throws com.elnerix.analysis.stubs.ExceptionM.DataException,
            com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    void setResourceB(RES resource)
            throws com.elnerix.analysis.stubs.ExceptionM.DataException,
            com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    RES getResourceB()
            throws com.elnerix.analysis.stubs.ExceptionM.DataException,
            com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * TrigType comes from ARM_ETM_Trigger_ConfigDefPackage, the package holding types nested in
     * this interface.
     */
    void setType(TrigType type)
            throws com.elnerix.analysis.stubs.ExceptionM.DataException,
            com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    TrigType getType()
            throws com.elnerix.analysis.stubs.ExceptionM.DataException,
            com.elnerix.analysis.stubs.ExceptionM.NotStopped;
} // interface ARM_ETM_Trigger_ConfigDefOperations
