/*
 * Lists the operations an Edge_DataObjDef answers: metric selection and totals, paged function and
 * edge records, the maximum call stack, field descriptions, reinitialisation and export.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.CallStackRec;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;

public interface Edge_DataObjDefOperations extends DataObjDefOperations {
    int getActiveMetric();

    void setActiveMetric(int index);

    String[] getMetricNames();

    int getTotalTicks();

    int getTotalCalls();

    /**
     * getFuncPageCount and getEdgePageCount take the same pageSize as their data calls, which pick
     * one page by pageIndex.
     */
    FuncRec[] getFuncData(int pageIndex, int pageSize) throws DataObjException;

    int getFuncPageCount(int pageSize) throws DataObjException;

    /**
     * Edge pages are counted and fetched per funcIndex.
     */
    EdgeRec[] getEdgeData(int funcIndex, int pageIndex, int pageSize) throws DataObjException;

    CallStackRec[] getMaxCallStack();

    int reInit();

    int getEdgePageCount(int funcIndex, int pageSize) throws DataObjException;

    FieldInfo[] getFuncFieldInfo();

    FieldInfo[] getEdgeFieldInfo();

    void exportData(String exportFilePath);
}
