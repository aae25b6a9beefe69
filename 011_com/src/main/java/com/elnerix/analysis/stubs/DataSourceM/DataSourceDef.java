/*
 * Declares the data source CORBA type by joining its operations with RegisterDef and IDLEntity.
 */
package com.elnerix.analysis.stubs.DataSourceM;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

public interface DataSourceDef extends DataSourceDefOperations, RegisterDef, IDLEntity {
}
