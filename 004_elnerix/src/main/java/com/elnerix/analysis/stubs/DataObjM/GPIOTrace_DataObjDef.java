/*
 * CORBA interface joining GPIOTrace_DataObjDefOperations with the DataObjDef base type.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.portable.IDLEntity;

public interface GPIOTrace_DataObjDef extends GPIOTrace_DataObjDefOperations, DataObjDef, IDLEntity {
}
