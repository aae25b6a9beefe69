/*
 * Extends the DataObjDef operations with metric selection, totals and paged access to detail
 * records for AluAgu_DataObjDef objects.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface AluAgu_DataObjDefOperations  extends com.elnerix.analysis.stubs.DataObjM.DataObjDefOperations
{
  int getActiveMetric ();
  void setActiveMetric (int metricIndex);
  String[] getMetricNames ();
  int getTotalTicks ();
  int getTotalCalls ();
  /**
   * getDetailsData and getDetailsPageCount are the only operations here that declare
   * DataObjException; the others declare no user exception.
   */
  com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec[] getDetailsData (int startIndex, int count) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
  int reInit ();
  int getDetailsPageCount (int filter) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getDetailsFieldInfo ();
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfoForFindFilter ();
} // interface AluAgu_DataObjDefOperations
