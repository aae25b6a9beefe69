/*
 * Lists the queries an EventTrace_DataObjDef answers: filtered event pages, field descriptions,
 * one detail getter per event kind, core information, execution-context and function-context data
 * selected by a short value, and function call stacks. The event-level calls declare
 * DataObjException; the context and call-stack calls declare none.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CallStackEntry;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoreInfoRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoverageEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.EventTraceRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextInfoRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ISREventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemCallEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MetricEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.TaskEventDetail;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

public interface EventTrace_DataObjDefOperations extends DataObjDefOperations {
    /**
     * Starts at startIndex and filters by condition, which can raise ExpSyntaxException as well as
     * DataObjException; pageSize is passed as a String.
     */
    EventTraceRec[] getData(int startIndex, String condition, String pageSize) throws DataObjException, ExpSyntaxException;

    FieldInfo[] getFieldInfo();

    /**
     * Each detail getter takes an event index and declares DataObjException; only getMetricDetail
     * returns an array.
     */
    FunctionContextEventDetail getFunctionContextDetail(int index) throws DataObjException;

    CoverageEventDetail getCoverageDetail(int index) throws DataObjException;

    MemCallEventDetail getMemCallDetail(int index) throws DataObjException;

    MemErrorEventDetail getMemErrorDetail(int index) throws DataObjException;

    ISREventDetail getISRDetail(int index) throws DataObjException;

    TaskEventDetail getTaskDetail(int index) throws DataObjException;

    MetricEventDetail[] getMetricDetail(int index) throws DataObjException;

    CoreInfoRec[] getCoreInfo();

    /**
     * These three calls select by a short value; the two data calls add offset and limit for
     * paging.
     */
    ExecutionContextInfoRec[] getExecutionContextInfo(short value);

    ExecutionContextRec[] getExecutionContextData(short value, int offset, int limit);

    FunctionContextRec[] getFunctionContextData(short value, int offset, int limit);

    /**
     * Returns the call stack entries for one index and declares no exception.
     */
    CallStackEntry[] getFunctionCallStackData(int index);
}
