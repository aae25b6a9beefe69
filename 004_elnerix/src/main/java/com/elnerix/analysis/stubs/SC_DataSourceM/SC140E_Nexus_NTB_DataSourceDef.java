package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * IDL interface SC140E_Nexus_NTB_DataSourceDef.
 */
public interface SC140E_Nexus_NTB_DataSourceDef extends SC140E_Nexus_NTB_DataSourceDefOperations, com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_NTB_DataSourceDef, org.omg.CORBA.portable.IDLEntity
{
} // interface SC140E_Nexus_NTB_DataSourceDef
