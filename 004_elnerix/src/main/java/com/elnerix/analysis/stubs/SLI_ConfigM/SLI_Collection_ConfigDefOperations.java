package com.elnerix.analysis.stubs.SLI_ConfigM;

/**
    * SLI_Collection_ConfigDef adds features to the Collection_ConfigDef.
    */
public interface SLI_Collection_ConfigDefOperations extends com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefOperations  {

// Sets whether the trace data should be uploaded automatically
void setAutoUploadTrace (boolean autoUpload)
 throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
// Gets whether the trace data should be uploaded automatically
boolean getAutoUploadTrace ()
 throws com.elnerix.analysis.stubs.ExceptionM.DataException;
// Sets whether the debug agent should collect eventtrace at run time
void setCollectEventTraceData (boolean collectData)
 throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
// Gets whether the debug agent should collect eventtrace at run time
boolean getCollectEventTraceData ()
 throws com.elnerix.analysis.stubs.ExceptionM.DataException;
// Sets whether the debug agent should collect performance data at run time
void setCollectPerformanceData (boolean collectData)
 throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
// Gets whether the debug agent should collect performance data at run time
boolean getCollectPerformanceData ()
 throws com.elnerix.analysis.stubs.ExceptionM.DataException;
// Sets whether the debug agent should collect A/B Timer instruction at run time
void setCollectABTimerData (boolean collectData)
 throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
// Gets whether the debug agent should collect A/B Timer instruction at run time
boolean getCollectABTimerData ()
 throws com.elnerix.analysis.stubs.ExceptionM.DataException;
// Sets whether the debug agent should collect task profile data at run time
void setCollectTaskData (boolean collectData)
 throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
// Gets whether the debug agent should collect task profile data at run time
boolean getCollectTaskData ()
 throws com.elnerix.analysis.stubs.ExceptionM.DataException;
// Sets whether the debug agent should collect memory call data at run time
void setCollectMemoryCallData (boolean collectData)
 throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
// Gets whether the debug agent should collect memory call data at run time
boolean getCollectMemoryCallData ()
 throws com.elnerix.analysis.stubs.ExceptionM.DataException;
// Sets whether the debug agent should collect memory error data at run time
void setCollectMemoryErrorData (boolean collectError)
 throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
// Gets whether the debug agent should collect memory error data at run time
boolean getCollectMemoryErrorData ()
 throws com.elnerix.analysis.stubs.ExceptionM.DataException;
// Sets whether the debug agent should collect coverage data at run time
void setCollectCoverageData (boolean collectData)
 throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
// Gets whether the debug agent should collect coverage data at run time
boolean getCollectCoverageData ()
 throws com.elnerix.analysis.stubs.ExceptionM.DataException;
} // interface SLI_Collection_ConfigDefOperations
