package com.elnerix.analysis.stubs.ConfigM;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

/****************************************************
 * Class for managing Config information
 ****************************************************/
public interface ConfigDef extends ConfigDefOperations , RegisterDef, IDLEntity
{
} // interface ConfigDef
