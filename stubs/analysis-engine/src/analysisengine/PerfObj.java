/* Stand-in for the analysis engine: a performance data object of a data file (DataObjM::Perf_DataObjDef). Its input
 * is the function entries and exits the collection recorded (object.N.event.M = enter or exit, function, tick), read
 * as the hierarchical performance object reads them (EdgeObj); from them it gives each function, in the order first
 * entered, with its calls, the functions that called it and its inclusive and exclusive ticks. */
package analysisengine;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec;
import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

class PerfObj extends Perf_DataObjDefPOA implements DataObj {
	private static final String[] COLUMNS = { "ID#", "Calls#", "Function", "Callers", "Inclusive#", "Exclusive#" };
	private final Properties p;
	private final String key;
	private final EdgeObj calls;

	PerfObj(Properties p, String key) {
		this.p = p;
		this.key = key;
		calls = new EdgeObj(p, key);
	}

	public Properties props() {
		return p;
	}

	public String key() {
		return key;
	}

	public PerfRec[] records() throws DataObjException {
		List<PerfRec> recs = new ArrayList<>();
		for (FuncRec f : calls.functions()) {
			List<String> callers = new ArrayList<>();
			for (EdgeRec e : calls.edges())
				if (e.calleeId == f.funcId)
					callers.add(e.callerShortName);
			recs.add(new PerfRec(f.funcId, f.funcShortName, f.funcLongName, String.join(", ", callers), f.numCalls, f.hierTicks, f.selfTicks));
		}
		return recs.toArray(new PerfRec[0]);
	}

	/** A page of the functions that meet the filter; the editor sorts a page itself. */
	public PerfRec[] getData(int page, String filter, String sort) throws DataObjException, ExpSyntaxException {
		return Records.page(Records.filter(records(), filter, COLUMNS,
				r -> new Object[] { (long) r.funcId, (long) r.numCalls, r.funcShortName, r.callers, r.hierTicks, r.selfTicks }), page, getPageSize());
	}

	public FieldInfo[] getFieldInfo() {
		return Records.fields(COLUMNS);
	}

	/** Every function the collection recorded has its name: none is unknown. */
	public boolean isShowingUnknownFunction() {
		return false;
	}

	public boolean isInclusive() {
		return true;
	}

	public void showUnknownFunction(boolean show) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setRtosMap(String map) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public String getRtosMap() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setMemoryMap(String map) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public String getMemoryMap() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
