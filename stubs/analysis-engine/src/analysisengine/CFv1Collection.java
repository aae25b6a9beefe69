/* Stand-in for the analysis engine: the collection settings of a ColdFire V1 data source
 * (MCU_ConfigM::MCU_CFv1_Collection_ConfigDef), kept with the data source. */
package analysisengine;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_CFv1_Collection_ConfigDefPOA;

class CFv1Collection extends MCU_CFv1_Collection_ConfigDefPOA {
	private final Source s;
	private final Observers observers = new Observers();

	CFv1Collection(Source s) {
		this.s = s;
	}

	public void setPcsyncTrace(boolean pcsync, int cycles) {
		s.set("collection.pcsyncTrace", pcsync);
		s.set("collection.pcsyncCycles", cycles);
	}

	public boolean getPcsyncTrace() {
		return s.bool("collection.pcsyncTrace");
	}

	public void setStartStopCondition(int condition) {
		s.set("collection.startStopCondition", condition);
	}

	public int getStartStopCondition() {
		return s.num("collection.startStopCondition");
	}

	public void setHaltWhenBufferFull(boolean halt) {
		s.set("collection.haltWhenBufferFull", halt);
	}

	public int getHaltWhenBufferFull() {
		return s.bool("collection.haltWhenBufferFull") ? 1 : 0;
	}

	public void setDataTrace(boolean read, boolean write) {
		s.set("collection.readDataTrace", read);
		s.set("collection.writeDataTrace", write);
	}

	public void setPcWidth(int width) {
		s.set("collection.pcWidth", width);
	}

	public void setExpertSettings(boolean expert) {
		s.set("collection.expertSettings", expert);
	}

	public boolean getExpertSettings() {
		return s.bool("collection.expertSettings");
	}

	public void setExpertRegs(String register, int value) {
		s.set("collection.reg." + register, value);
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

	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
	}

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

