/*
 * Declares what an ObjectContainer offers on top of the RegisterDef operations it inherits. It
 * provides lookups keyed by target name and core type, and creation and loading of data sources
 * and data files. It also provides queries over the data sources it holds, accessors for shared
 * service objects, and getters and a setter for a pid, a port and an IOR string. The create, load,
 * find, remove and lookup methods each declare the matching ExceptionM exception.
 */
package com.elnerix.analysis.stubs.EngineServer;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;

public interface ObjectContainerOperations
	extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{

	void refreshTargetDefInfo (String refreshType);

	// Target and CoreType methods
	String[] getTargets ();
	String[] getCoreTypes (String targetName);
	/**
	 * Returns CoreInfo records, each a name and id pair, of the same type that createDataSource
	 * takes as its coreInfo argument.
	 */
	CoreInfo[] getCoreInfo (String targetName, String coreType);
	String[] getCollectionSources (String targetName, String coreType);
	String getDataSourceType (String collectionSource, String targetName, String coreType);
	String getDataSourceUIPlugin (String dataSourceType);
	String[] getDataSourceConfigurations (String targetName);
	String[] getConfigBlockTypes (String targetName);
	ConfigDef getDefaultConfigBlock (String configBlockType, String targetName, String coreID);
	
	DataSourceDef createDataSource (String name, String type, CoreInfo coreInfo, String initDefType) throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException; 
	DataSourceDef loadDataSource (String dataSourceFilePath) throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException; 
	DataFileDef loadDataFile (String dataFileFilePath) throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException;
	
	// Data source list methods
	DataSourceDef[] getDataSources ();
	DataSourceDef[] getTypedDataSources (String type);
	String[] getDataSourceNames ();
	String[] getTypedDataSourceNames (String type);
	/**
	 * Returns an array, so one pattern can yield several data sources, unlike getDataSourceByGUID,
	 * which returns a single reference or raises FindObjectException.
	 */
	DataSourceDef[] getDataSourceByRE (String uninterpretedRegExp) throws com.elnerix.analysis.stubs.ExceptionM.RegExprException;
	DataSourceDef getDataSourceByGUID (String guid) throws com.elnerix.analysis.stubs.ExceptionM.FindObjectException;
	void removeAllDataSources () throws com.elnerix.analysis.stubs.ExceptionM.RemoveObjectException;


	// Unmangle the names of an array of iORs
	String[] getUnmangledName (String[] iORs);
	
	// Common service method
	com.elnerix.analysis.stubs.CtUtilDef.CtUtil ut ();
	com.elnerix.analysis.stubs.LogDef.Log log ();
	/**
	 * Returns a DocLMgrDef reference whose getList, getL and returnL calls may raise
	 * DocLMgrException.
	 */
	com.elnerix.analysis.stubs.DocLMgrM.DocLMgrDef docLMgr ();
	
	
	void delete () throws com.elnerix.analysis.stubs.ExceptionM.RemoveObjectException;

	
	/**
	 * setDePidIORScs, getIor and getPid all declare CreateObjectException, so callers must handle
	 * it even for the getters.
	 */
	void setDePidIORScs (int pid, String port) throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException;
	String getIor () throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException;
	int getPid () throws com.elnerix.analysis.stubs.ExceptionM.CreateObjectException;
	
}
