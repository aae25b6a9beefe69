package com.elnerix.analysis.stubs.ConfigM;

import org.omg.CORBA.portable.IDLEntity;

/****************************************************
 * Class for managing Config information
 ****************************************************/
public interface Collection_ConfigDef extends Collection_ConfigDefOperations , ConfigDef, IDLEntity
{
} // interface Collection_ConfigDef
