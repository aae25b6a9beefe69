/*
 * Declares the remote object type that joins its own NTB operations with the whole SC Nexus data
 * source interface.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import org.omg.CORBA.portable.IDLEntity;

public interface SC_Nexus_NTB_DataSourceDef 
	extends SC_Nexus_NTB_DataSourceDefOperations, SC_Nexus_DataSourceDef, IDLEntity
{
}
