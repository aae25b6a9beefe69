/*
 * Combines the SC3400 Nexus AHB mix-in operations with observer registration into one CORBA
 * interface type.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

public interface SC3400_NexusAHBMixInDef extends SC3400_NexusAHBMixInDefOperations, RegisterDef, IDLEntity
{
} // interface SC3400_NexusAHBMixInDef
