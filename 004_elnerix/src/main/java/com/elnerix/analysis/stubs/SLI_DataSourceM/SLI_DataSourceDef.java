/*
 * CORBA interface type that joins SLI_DataSourceDefOperations with the DataSourceDef interface.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public interface SLI_DataSourceDef extends SLI_DataSourceDefOperations, com.elnerix.analysis.stubs.DataSourceM.DataSourceDef, org.omg.CORBA.portable.IDLEntity {
}
