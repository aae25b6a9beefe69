/*
 * Joins the cache-usage operations with the DataObjDef base as one CORBA IDL entity type.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface SimCacheUsage_DataObjDef extends SimCacheUsage_DataObjDefOperations, com.elnerix.analysis.stubs.DataObjM.DataObjDef, org.omg.CORBA.portable.IDLEntity
{
} // interface SimCacheUsage_DataObjDef
