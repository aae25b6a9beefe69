/*
 * Combines the Nexus operations with the DataSourceDef and TracePointMixInDef types into one
 * remote object type.
 */
package com.elnerix.analysis.stubs.Nexus_DataSourceM;

public interface Nexus_DataSourceDef
    extends com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDefOperations, com.elnerix.analysis.stubs.DataSourceM.DataSourceDef, com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDef
{
} // interface Nexus_DataSourceDef
