package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

/**
* com/elnerix/analysis/stubs/SC_DataSourceM/DPUMixInDef.java
*/

public interface DPUMixInDef
	extends DPUMixInDefOperations, RegisterDef, IDLEntity
{
} // interface DPUMixInDef
