package com.elnerix.analysis.stubs.SC_ConfigM;

import org.omg.CORBA.portable.IDLEntity;

/**
 *	Generated from IDL interface "NexusPortController_ConfigDef".
 */

public interface NexusPortController_ConfigDef
	extends NexusPortController_ConfigDefOperations,com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef, IDLEntity
{

}
