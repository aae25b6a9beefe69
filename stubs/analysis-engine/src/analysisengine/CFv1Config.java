/* Stand-in for the analysis engine: the CFv1 trace configuration block of a data source (MCU_ConfigM::CFv1_ConfigDef). */
package analysisengine;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.CFv1_ConfigDefPOA;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

/**
 * Keeps the trace flag in the shared Source; getOwner and validate throw NO_IMPLEMENT in this
 * stub.
 */
class CFv1Config extends CFv1_ConfigDefPOA {
	private final Source s;
	private final Observers observers = new Observers();

	CFv1Config(Source s) {
		this.s = s;
	}

	public void setTraceEnabled(boolean enabled) {
		s.set("config.traceEnabled", enabled);
	}

	public boolean getTraceEnabled() {
		return s.bool("config.traceEnabled");
	}

	public String getGUID() {
		return s.guid + "/config";
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
	}

	public DataSourceDef getOwner() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean validate(boolean silent) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
