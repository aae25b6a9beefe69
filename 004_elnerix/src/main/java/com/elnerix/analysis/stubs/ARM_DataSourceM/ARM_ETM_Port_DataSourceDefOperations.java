/*
 * Declares the ARM_ETM_Port_DataSourceDef operations, combining the ARM_ETM data-source and probe
 * mix-in operations and adding getCollectionConfig.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDef;
import com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDefOperations;

/**
 * Generated from IDL interface "ARM_ETM_Port_DataSourceDef"
 *
 *
 */

public interface ARM_ETM_Port_DataSourceDefOperations extends ARM_ETM_DataSourceDefOperations, ProbeMixInDefOperations {
    /**
     * Returns the port's collection configuration.
     */
    ARM_ETM_Port_Collection_ConfigDef getCollectionConfig();
}
