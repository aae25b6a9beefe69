package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

/**
 *	Generated from IDL interface "SC_Nexus_Collection_ConfigDef".
 */

public interface SC_Nexus_Collection_ConfigDef
	extends SC_Nexus_Collection_ConfigDefOperations,Collection_ConfigDef, IDLEntity
{

}
