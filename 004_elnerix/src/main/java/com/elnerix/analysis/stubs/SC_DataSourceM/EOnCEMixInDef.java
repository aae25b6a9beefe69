package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

/**
* com/elnerix/analysis/stubs/SC_DataSourceM/EOnCEMixInDef.java
*/

public interface EOnCEMixInDef
	extends EOnCEMixInDefOperations, RegisterDef, IDLEntity
{
} // interface EOnCEMixInDef
