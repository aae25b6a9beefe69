/*
 * CORBA interface joining Edge_DataObjDefOperations with the DataObjDef base type.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.portable.IDLEntity;

public interface Edge_DataObjDef extends Edge_DataObjDefOperations, DataObjDef, IDLEntity {
}
