/*
 * Declares the trace-specific calls that a CFv1Trace data object adds to the shared
 * DataObjDefOperations set. These cover paged reads of trace and flat-profiler records with their
 * column descriptions, disassembly and mixed listings looked up by a byte-array address,
 * re-initialisation, a combined find and filter call, and CSV export.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.CFv1TraceRec;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MixedInstructionInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

public interface CFv1Trace_DataObjDefOperations  extends DataObjDefOperations {

    CFv1TraceRec[] getData(int start, int count) throws DataObjException, ExpSyntaxException;
    FieldInfo[] getFieldInfo();

    FlatProfilerRec[] getFlatProfilerData(int start, int count) throws DataObjException;
    FieldInfo[] getFlatProfilerFieldInfo();

    InstructionInfo[] getDisassembly(byte[] address) throws DataObjException;
    MixedInstructionInfo[] getMixed(byte[] address) throws DataObjException;

    int reInit();
    int reInitFlatProfiler();

    String traceFindFilterData(String expression, boolean find, int id, boolean negate);

    /**
     * Unlike getData's int start and count, the export range uses long indexes, and the call
     * declares no checked exception.
     */
    void exportData2CSV(String fileName, String[] columns, long startIndex, long endIndex);
}
