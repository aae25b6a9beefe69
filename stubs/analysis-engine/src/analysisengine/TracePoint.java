/* Stand-in for the analysis engine: a tracepoint of a data source (TracePoint_ConfigM::TracePointDef): where
 * (a source line or an address), what it does to the trace, and which memory accesses it traces. Its settings
 * are the data source's "tracepoint.<GUID>.*" settings. The stand-in reaches no target, so it is never installed. */
package analysisengine;

import org.omg.CORBA.Any;

import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPOA;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointType;

class TracePoint extends TracePointDefPOA {
	private final Source s;
	final String guid;
	final Observers observers = new Observers();

	TracePoint(Source s, String guid) {
		this.s = s;
		this.guid = guid;
	}

	private String key(String name) {
		return "tracepoint." + guid + "." + name;
	}

	void init(String fileName, int lineNo, byte[] address, TraceAction action) {
		s.set(key("file"), fileName);
		s.set(key("line"), lineNo);
		s.set(key("address"), TracePoints.hex(address));
		s.set(key("action"), action.value());
		s.set(key("enabled"), true);
	}

	/** Removes the tracepoint's settings from the data source. */
	void forget() {
		s.settings.keySet().removeIf(k -> ((String) k).startsWith("tracepoint." + guid + "."));
	}

	/** Sets a setting; when its value changes, tells the observers that the tracepoint changed. */
	private void change(String name, Object value) {
		String old = s.str(key(name));
		s.set(key(name), value);
		if (!old.equals(String.valueOf(value)))
			changed();
	}

	private void changed() {
		Any any = Engine.orb.create_any();
		any.insert_Object(TracePointDefHelper.narrow(Engine.ref(this)));
		observers.update(any, TracePoints.CHANGED);
	}

	public String getGUID() {
		return guid;
	}

	public void setMemoryAttributes(TracepointMemoryAttributesRec a) {
		change("memory", a.memoryAccess.value() + "," + a.accessSize.value() + "," + a.enableRange + "," + a.range + ","
				+ a.insideRange + "," + a.enableDataCompare + "," + a.dataCompare + "," + a.dataMask + ","
				+ a.dataCompareMode.value());
	}

	public TracepointMemoryAttributesRec getMemoryAttributes() {
		String[] v = s.str(key("memory")).split(",");
		if (v.length < 9)
			return new TracepointMemoryAttributesRec(MemoryAccessType.from_int(0), MemoryAccessSize.from_int(0), false, 0,
					false, false, 0, 0, MemoryDataCompareMode.from_int(0));
		return new TracepointMemoryAttributesRec(MemoryAccessType.from_int(Integer.parseInt(v[0])),
				MemoryAccessSize.from_int(Integer.parseInt(v[1])), Boolean.parseBoolean(v[2]), Integer.parseInt(v[3]),
				Boolean.parseBoolean(v[4]), Boolean.parseBoolean(v[5]), Integer.parseInt(v[6]), Integer.parseInt(v[7]),
				MemoryDataCompareMode.from_int(Integer.parseInt(v[8])));
	}

	public void setTraceAction(TraceAction action) {
		change("action", action.value());
	}

	public TraceAction getTraceAction() {
		return TraceAction.from_int(s.num(key("action")));
	}

	public void setType(TracepointType type) {
		change("type", type.value());
	}

	public TracepointType getType() {
		return TracepointType.from_int(s.num(key("type")));
	}

	public void setAddress(byte[] address) {
		change("address", TracePoints.hex(address));
	}

	public byte[] getAddress() {
		return TracePoints.bytes(s.str(key("address")));
	}

	public void setFileAndLine(String fileName, int lineNumber) {
		String old = getFileName() + ":" + getLineNumber();
		s.set(key("file"), fileName);
		s.set(key("line"), lineNumber);
		if (!old.equals(fileName + ":" + lineNumber))
			changed();
	}

	public String getFileName() {
		return s.str(key("file"));
	}

	public int getLineNumber() {
		return s.num(key("line"));
	}

	public void setEnabled(boolean enabled) {
		change("enabled", enabled);
	}

	public boolean isEnabled() {
		return s.bool(key("enabled"));
	}

	public boolean isInstalled() {
		return false;
	}

	public boolean wasInstalled() {
		return false;
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
	}
}
