package com.elnerix.analysis.stubs.DataFileM;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

/****************************************************
 * Class for managing Data file information
 ****************************************************/
public interface DataFileDef extends DataFileDefOperations , RegisterDef, IDLEntity
{
} // interface DataFileDef
