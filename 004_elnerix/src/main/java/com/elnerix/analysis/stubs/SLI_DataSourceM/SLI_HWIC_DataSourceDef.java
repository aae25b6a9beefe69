/*
 * Empty interface that joins SLI_HWIC_DataSourceDefOperations to SLI_DataSourceDef and IDLEntity.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public interface SLI_HWIC_DataSourceDef extends  com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefOperations, com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef, org.omg.CORBA.portable.IDLEntity
{
}
