/* Stand-in for the analysis engine: an A/B timer data object of a data file (DataObjM::ABTimer_DataObjDef). Its input
 * is the intervals the collection timed between a timer's A and B events (object.N.event.M = timer id, start tick,
 * end tick); from them it computes per timer how often it ran and its total, longest and shortest ticks, one record
 * a timer in the order of their ids, handed out in pages. */
package analysisengine;

import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;

class ABTimerObj extends ABTimer_DataObjDefPOA implements DataObj {
	private final Properties p;
	private final String key;

	ABTimerObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	public Properties props() {
		return p;
	}

	public String key() {
		return key;
	}

	public ABTimerRec[] records() throws DataObjException {
		Map<Integer, ABTimerRec> timers = new TreeMap<>();
		for (int i = 0; p.getProperty(key + "event." + i) != null; i++) {
			String line = p.getProperty(key + "event." + i);
			int id;
			long ticks;
			try {
				String[] v = Records.values(line, 3);
				id = Integer.parseInt(v[0]);
				ticks = Long.parseLong(v[2]) - Long.parseLong(v[1]);
			} catch (RuntimeException e) {
				throw new DataObjException("bad timer interval " + line);
			}
			ABTimerRec r = timers.computeIfAbsent(id, t -> new ABTimerRec(t, 0, 0, ticks, ticks));
			r.count++;
			r.totalTicks += ticks;
			r.maxTicks = Math.max(r.maxTicks, ticks);
			r.minTicks = Math.min(r.minTicks, ticks);
		}
		return timers.values().toArray(new ABTimerRec[0]);
	}

	/** A page of the timers; the editor asks with no filter and no sort (it sorts a page itself). */
	public ABTimerRec[] getData(int page, String filter, String sort) throws DataObjException {
		return Records.page(records(), page, getPageSize());
	}

	public FieldInfo[] getFieldInfo() {
		return Records.fields("Timer#", "Count#", "Total#", "Max#", "Min#");
	}
}
