/*
 * Declares the calls an SLI data source offers on top of DataSourceDefOperations. These are
 * getters for its configuration objects and its CTRepository, measurement and trace control, data
 * collection for each kind, raw trace and coverage capture, coverage level access and memory
 * figures. Each method's throws clause states which of DataException, ConnectionFailed and
 * NotStopped a caller must handle.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public interface SLI_DataSourceDefOperations extends com.elnerix.analysis.stubs.DataSourceM.DataSourceDefOperations {
    /**
     * None of these configuration getters, nor getCTRepository, declare checked exceptions.
     */
    com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDef getSocketConnectionConfig();
    com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDef getCollectionConfig();
    com.elnerix.analysis.stubs.SLI_ConfigM.IDB_ConfigDef getIDBConfig();
    com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef getSourceFilePathConfig();
    com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDef getSLITraceConfig();
    com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDef getABTimerConfig();
    com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDef getUDEConfig();
    com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef getMapFileConfig();
    com.elnerix.analysis.stubs.CTRepositoryDef.CTRepository getCTRepository();
    /**
     * Declares both DataException and ConnectionFailed, as each collect method below does.
     */
    void continueMeas() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
    /**
     * cancelTrace declares no checked exception, unlike cancelDiagnostic, which declares
     * ConnectionFailed.
     */
    void cancelTrace();
    /**
     * Pairs with getCoverageLevel, and both declare only DataException.
     */
    void setCoverageLevel(final com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel s) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel getCoverageLevel() throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    void collectMemoryCallsData() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
    void collectMemoryErrorsData() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
    void collectCoverageData() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
    void collectABTimerData() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
    void collectPerformanceData() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
    void collectCallPairData() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
    /**
     * Takes the raw coverage data path as a String and returns a boolean; it also declares
     * NotStopped.
     */
    boolean verifyRawData(final String coverageRawDataPath) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    void cancelDiagnostic() throws com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
    /**
     * Takes a directory path and returns nothing, while startRawCoverage takes no argument and
     * returns a String.
     */
    void startRawTrace(final String traceRawDataDirPath) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    String startRawCoverage() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    /**
     * getAllocMemory declares only DataException, while getFreeMemory adds NotStopped.
     */
    int getAllocMemory() throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    int getFreeMemory() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
}
