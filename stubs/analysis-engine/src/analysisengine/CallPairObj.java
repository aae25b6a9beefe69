/* Stand-in for the analysis engine: a call-pair data object of a data file (DataObjM::CallPair_DataObjDef). Its input
 * is the function entries and exits the collection recorded (object.N.event.M = enter or exit, function, tick), read
 * as the hierarchical performance object reads them (EdgeObj); from them it gives each caller and callee pair, in
 * the order the pairs were first seen, with its number of calls and their share of all calls between functions. */
package analysisengine;

import java.util.List;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

class CallPairObj extends CallPair_DataObjDefPOA implements DataObj {
	private static final String[] COLUMNS = { "Caller ID#", "Callee ID#", "Caller", "Callee", "Calls#", "% Calls." };
	private final Properties p;
	private final String key;
	private final EdgeObj calls;

	CallPairObj(Properties p, String key) {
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

	public CallPairRec[] records() throws DataObjException {
		List<EdgeRec> edges = calls.edges();
		long all = 0;
		for (EdgeRec e : edges)
			all += e.numCalls;
		CallPairRec[] pairs = new CallPairRec[edges.size()];
		for (int i = 0; i < pairs.length; i++) {
			EdgeRec e = edges.get(i);
			FuncRec caller = calls.function(e.callerId), callee = calls.function(e.calleeId);
			pairs[i] = new CallPairRec(e.callerId, e.callerShortName, e.callerLongName, caller.funcFile, caller.funcLineNo, e.calleeId,
					e.calleeShortName, e.calleeLongName, callee.funcFile, callee.funcLineNo, e.numCalls, 100.0 * e.numCalls / all);
		}
		return pairs;
	}

	/** A page of the pairs that meet the filter; the editor asks with no sort (it sorts a page itself). */
	public CallPairRec[] getData(int page, String filter, String sort) throws DataObjException, ExpSyntaxException {
		return Records.page(Records.filter(records(), filter, COLUMNS, r -> new Object[] { (long) r.callerFuncId, (long) r.calleeFuncId,
				r.callerShortName, r.calleeShortName, (long) r.numCalls, r.pctTotalCalls }), page, getPageSize());
	}

	public FieldInfo[] getFieldInfo() {
		return Records.fields(COLUMNS);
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
