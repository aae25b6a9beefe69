/*
 * Declares the four configuration getters that this data source adds to the operations of the two
 * interfaces it extends; the POA servant dispatches all of them.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

import com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDefOperations;

 public  interface ARM_Nexus_Port_DataSourceDefOperations extends Nexus_DataSourceDefOperations, com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDefOperations   
{
    /**
     * Each getter returns an object reference to a separate configuration object.
     */
    com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDef getCollectionConfig ();
    com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef getNexusBusTrace1Config ();
    com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_2_ConfigDef getNexusBusTrace2Config ();
    com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_3_ConfigDef getNexusBusTrace3Config ();
} // interface ARM_Nexus_Port_DataSourceDefOperations
