package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

/**
* com/elnerix/analysis/stubs/SC_DataSourceM/DPUNexusMixInDef.java
*/

public interface DPUNexusMixInDef
	extends DPUNexusMixInDefOperations, RegisterDef, IDLEntity
{
} // interface DPUNexusMixInDef
