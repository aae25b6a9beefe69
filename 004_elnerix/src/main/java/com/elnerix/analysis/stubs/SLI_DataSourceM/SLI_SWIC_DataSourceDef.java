/*
 * Merges its operations interface, SLI_DataSourceDef and IDLEntity into the type the Helper and
 * Holder handle.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public interface SLI_SWIC_DataSourceDef extends  com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDefOperations, com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef, org.omg.CORBA.portable.IDLEntity
{
}
