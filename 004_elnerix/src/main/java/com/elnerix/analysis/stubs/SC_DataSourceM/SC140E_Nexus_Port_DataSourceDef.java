/*
 * Marker interface that combines the SC140E port operations with SC_Nexus_Port_DataSourceDef and
 * IDLEntity and declares no members of its own.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import org.omg.CORBA.portable.IDLEntity;

public interface SC140E_Nexus_Port_DataSourceDef extends com.elnerix.analysis.stubs.SC_DataSourceM.SC140E_Nexus_Port_DataSourceDefOperations, SC_Nexus_Port_DataSourceDef, IDLEntity
{
} // interface SC140E_Nexus_Port_DataSourceDef
