/* Stand-in for the analysis engine: the tracepoints of a data source (TracePoint_ConfigM::TracePoint_ConfigDef),
 * kept with its settings (saved in the data source file), so that they come back when it is loaded. */
package analysisengine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.omg.CORBA.Any;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefPOA;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction;

class TracePoints extends TracePoint_ConfigDefPOA {
	/** the event kind an observer of a tracepoint subscribes to for its changes, and for its removal */
	static final short CHANGED = 0x04, REMOVED = 0x02;
	private final Source s;
	private final Observers observers = new Observers();
	/** the tracepoints by GUID, made from the settings when first asked for */
	private Map<String, TracePoint> points;

	TracePoints(Source s) {
		this.s = s;
	}

	private synchronized Map<String, TracePoint> points() {
		if (points == null) {
			points = new LinkedHashMap<>();
			for (String guid : s.list("tracepoints"))
				points.put(guid, new TracePoint(s, guid));
		}
		return points;
	}

	private TracePointDef add(TracePoint p) {
		synchronized (this) {
			points().put(p.guid, p);
			s.setList("tracepoints", points().keySet().toArray(new String[0]));
		}
		return TracePointDefHelper.narrow(Engine.ref(p));
	}

	public TracePointDef addSrcLineTracePoint(String fileName, int lineNo, TraceAction action) {
		TracePoint p = new TracePoint(s, UUID.randomUUID().toString());
		p.init(fileName, lineNo, new byte[0], action);
		return add(p);
	}

	public TracePointDef addAddressTracePoint(byte[] address, TraceAction action) {
		TracePoint p = new TracePoint(s, UUID.randomUUID().toString());
		p.init("", 0, address, action);
		return add(p);
	}

	public void removeTracePoint(TracePointDef tracePoint) {
		String guid = tracePoint.getGUID();
		TracePoint p;
		synchronized (this) {
			p = points().remove(guid);
			if (p == null)
				return;
			s.setList("tracepoints", points().keySet().toArray(new String[0]));
			p.forget();
		}
		Any any = Engine.orb.create_any();
		any.insert_Object(tracePoint);
		p.observers.update(any, REMOVED);
		Engine.deactivate(p);
	}

	public TracePointDef[] getTracePoints() {
		List<TracePointDef> l = new ArrayList<>();
		for (TracePoint p : new ArrayList<>(points().values()))
			l.add(TracePointDefHelper.narrow(Engine.ref(p)));
		return l.toArray(new TracePointDef[0]);
	}

	public void setIgnoreAll(boolean ignore) {
		s.set("tracepoints.ignoreAll", ignore);
	}

	public boolean getIgnoreAll() {
		return s.bool("tracepoints.ignoreAll");
	}

	public String getGUID() {
		return s.guid + "/tracepoints";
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

	static String hex(byte[] bytes) {
		StringBuilder b = new StringBuilder();
		for (byte x : bytes)
			b.append(String.format("%02x", x & 0xff));
		return b.toString();
	}

	static byte[] bytes(String hex) {
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return b;
	}
}
