/* Stand-in for the analysis engine: an CFv1 trace data source (MCU_DataSourceM::MCU_CFv1_DataSourceDef). */
package analysisengine;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefHelper;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.MCU_ConfigM.CFv1_ConfigDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.CFv1_ConfigDefHelper;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_CFv1_Collection_ConfigDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_CFv1_Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDefPOA;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper;

/**
 * Hands most calls to the shared Source record and returns its config, collection, source path,
 * progress and trace point objects as narrowed references. In this stub, collectData always throws
 * the Source's noTarget error, isCollecting is always false and the cycle history is always an
 * empty array. The operations that throw NO_IMPLEMENT do nothing else.
 */
class CFv1Source extends MCU_CFv1_DataSourceDefPOA {
	private final Source s;

	CFv1Source(Source s) {
		this.s = s;
	}

	public CFv1_ConfigDef getConfig() {
		return CFv1_ConfigDefHelper.narrow(Engine.ref(s.config));
	}

	public MCU_CFv1_Collection_ConfigDef getCollectionConfig() {
		return MCU_CFv1_Collection_ConfigDefHelper.narrow(Engine.ref(s.collection));
	}

	public Collection_ConfigDef getBaseCollectionConfig() {
		return Collection_ConfigDefHelper.narrow(Engine.ref(s.collection));
	}

	public SourceFilePath_ConfigDef getSourceFilePathConfig() {
		return SourceFilePath_ConfigDefHelper.narrow(Engine.ref(s.sourcePaths));
	}

	public ProgressMonitorDef getProgressMonitor() {
		return ProgressMonitorDefHelper.narrow(Engine.ref(s.progress));
	}

	public void setNoConfigure() {
		s.set("noConfigure", true);
	}

	public void setName(String name) {
		s.name = name;
	}

	public String getName() {
		return s.name;
	}

	public String getGUID() {
		return s.guid;
	}

	public String getUIPlugin() {
		return s.type.uiPlugin;
	}

	public void setDataFile(String datafile) {
		s.set("dataFile", datafile);
	}

	public String getDataFile() {
		return s.str("dataFile");
	}

	public void configureMeasurement(String configuredBy) throws DataException {
		s.configureMeasurement(configuredBy);
	}

	public DataFileDef collectData() throws ConnectionFailed {
		throw s.noTarget();
	}

	public boolean isCollecting() {
		return false;
	}

	/** Nothing is being processed. */
	public void cancelProcessing() {
	}

	public String getConfigFile() {
		return s.configFile;
	}

	public boolean save(String path) throws DataException {
		return s.save(path);
	}

	public void delete() {
		s.delete();
	}

	public CycleHistItem getCycleCount() {
		return s.cycleCount();
	}

	public CycleHistItem[] getCycleHistory() {
		return new CycleHistItem[0];
	}

	/** There is no collection session to close. */
	public void closeSession() {
	}

	/** There is no collected trace to reset. */
	public void resetTrace() {
	}

	public void setTraceEnabled(boolean enabled) {
		s.set("traceEnabled", enabled);
	}

	public boolean getTraceEnabled() {
		return s.bool("traceEnabled");
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		s.observers.add(callback, ids);
	}

	public TracePoint_ConfigDef getTracePointConfig() {
		return TracePoint_ConfigDefHelper.narrow(Engine.ref(s.tracePoints));
	}

	public void setPredefinedConfig(String name) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public String getPredefinedConfig() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public MapFile_ConfigDef getMapFileConfig() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void syncTargetImages() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public String[][] info() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean configModified() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public String getCore() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public String getTargetConfigPlugin() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void applyTargetConfig() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void startMeasurement() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void stopMeasurement() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean isProcessing() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean saveAs(String path) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void createDatafile() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
