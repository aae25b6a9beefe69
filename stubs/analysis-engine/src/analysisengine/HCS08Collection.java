/* Stand-in for the analysis engine: the collection settings of an HCS08 data source
 * (MCU_ConfigM::MCU_HCS08_Collection_ConfigDef), kept with the data source. */
package analysisengine;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPOA;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage;

class HCS08Collection extends MCU_HCS08_Collection_ConfigDefPOA {
	private final Source s;
	private final Observers observers = new Observers();

	HCS08Collection(Source s) {
		this.s = s;
	}

	public void setTriggerType(HCS08TriggerType type) {
		s.set("collection.triggerType", type.value());
	}

	public HCS08TriggerType getTriggerType() {
		return HCS08TriggerType.from_int(s.num("collection.triggerType"));
	}

	public void setTriggerDataValue(long value) {
		s.set("collection.triggerDataValue", value);
	}

	public long getTriggerDataValue() {
		return s.lng("collection.triggerDataValue");
	}

	public void setTriggerUsage(HCS08TriggerUsage usage) {
		s.set("collection.triggerUsage", usage.value());
	}

	public HCS08TriggerUsage getTriggerUsage() {
		return HCS08TriggerUsage.from_int(s.num("collection.triggerUsage"));
	}

	public void setInstMemoryAccess(HCS08TriggerExec access) {
		s.set("collection.instMemoryAccess", access.value());
	}

	public HCS08TriggerExec getInstMemoryAccess() {
		return HCS08TriggerExec.from_int(s.num("collection.instMemoryAccess"));
	}

	public void setLoop1Mode(boolean loop1) {
		s.set("collection.loop1Mode", loop1);
	}

	public boolean getLoop1Mode() {
		return s.bool("collection.loop1Mode");
	}

	public void setDBGCT(int value) {
		s.set("collection.DBGCT", value);
	}

	public void setComparators(int a, int b, int c) {
		s.set("collection.DBGCA", a);
		s.set("collection.DBGCB", b);
		s.set("collection.DBGCC", c);
	}

	public void setExtensions(int a, int b, int c) {
		s.set("collection.DBGCAX", a);
		s.set("collection.DBGCBX", b);
		s.set("collection.DBGCCX", c);
	}

	public void setUpdatePolicy(UpdatePolicy policy) {
		s.set("collection.updatePolicy", policy.value());
	}

	public void setUpdateMethod(UpdateMethod method) {
		s.set("collection.updateMethod", method.value());
	}

	public void setTargetImages(String[] images) {
		s.setList("collection.targetImages", images);
	}

	public String[] getTargetImages() {
		return s.list("collection.targetImages");
	}

	public void setTgtConfigureOnRun(boolean configure, boolean firstRunOnly) {
		s.set("collection.tgtConfigureOnRun", configure);
		s.set("collection.tgtConfigureFirstRunOnly", firstRunOnly);
	}

	public void setStartMeasurementOnRun(boolean start, boolean firstRunOnly) {
		s.set("collection.startMeasurementOnRun", start);
		s.set("collection.startMeasurementFirstRunOnly", firstRunOnly);
	}

	public void setAutoCollect(boolean autoCollect) {
		s.set("collection.autoCollect", autoCollect);
	}

	public boolean getAutoCollect() {
		return s.bool("collection.autoCollect");
	}

	public void setContinuousTrace(boolean continuous) {
		s.set("collection.continuousTrace", continuous);
	}

	public boolean getContinuousTrace() {
		return s.bool("collection.continuousTrace");
	}

	public void setUserConfig(boolean user) {
		s.set("collection.userConfig", user);
	}

	public boolean getUserConfig() {
		return s.bool("collection.userConfig");
	}

	public void setProfilerEnabled(boolean enabled) {
		s.set("collection.profilerEnabled", enabled);
	}

	public boolean getProfilerEnabled() {
		return s.bool("collection.profilerEnabled");
	}

	public void setLoggingEnabled(boolean enabled) {
		s.set("collection.loggingEnabled", enabled);
	}

	public boolean getLoggingEnabled() {
		return s.bool("collection.loggingEnabled");
	}

	public void setSeparateInterrupts(boolean separate) {
		s.set("collection.separateInterrupts", separate);
	}

	public boolean getSeparateInterrupts() {
		return s.bool("collection.separateInterrupts");
	}

	public void setDisableInternalLibs(boolean disable) {
		s.set("collection.disableInternalLibs", disable);
	}

	public boolean getDisableInternalLibs() {
		return s.bool("collection.disableInternalLibs");
	}

	public void setAutoAcquireImage(boolean auto) {
		s.set("collection.autoAcquireImage", auto);
	}

	public boolean getAutoAcquireImage() {
		return s.bool("collection.autoAcquireImage");
	}

	public void setBackupEld(boolean backup) {
		s.set("collection.backupEld", backup);
	}

	public void setTraceMode(TraceMode mode) {
		s.set("collection.traceMode", mode.value());
	}

	public TraceMode getTraceMode() {
		return TraceMode.from_int(s.num("collection.traceMode"));
	}

	/** The licence check stays in force: the stand-in holds no professional licence. */
	public boolean hasProfessionalLicense() {
		return false;
	}

	public String getGUID() {
		return s.guid + "/collection";
	}

	/**
	 * Callbacks are only recorded; no setter here calls observers.update, so a subscriber hears of
	 * no change made through this servant.
	 */
	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
	}

	/**
	 * From here on each operation answers with the CORBA NO_IMPLEMENT system exception, so the
	 * IDE's call fails instead of returning a value. setBackupEld, setUpdatePolicy and
	 * setUpdateMethod still store their values under collection.* keys.
	 */
	public boolean getBackupEld() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public UpdatePolicy getUpdatePolicy() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public UpdateMethod getUpdateMethod() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setAutoUpdateInterval(int interval) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getAutoUpdateInterval() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setAutoUploadMeasurement(boolean upload) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean getAutoUploadMeasurement() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void validateTargetImages(String[] images) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setConfigClockRate(int rate) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getConfigClockRate() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setExeFile(String file) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public DataSourceDef getOwner() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean validate(boolean silent) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}

