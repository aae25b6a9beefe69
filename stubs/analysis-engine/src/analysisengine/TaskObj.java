/* Stand-in for the analysis engine: a task data object of a data file (DataObjM::Task_DataObjDef). Its input is
 * the task switches the collection recorded (object.N.event.M = task name, task type, start tick, end tick);
 * from them it computes each task's activations and their shortest, longest, mean and total ticks and its
 * share of all task time, one record a task in the order the tasks first ran, handed out in pages. */
package analysisengine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FloatInfoS;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.IntInfoS;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.StrInfoS;
import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;

class TaskObj extends Task_DataObjDefPOA implements DataObj {
	private static final String[] METRICS = { "Ticks" };
	private final Properties p;
	final String key;
	private int activeMetric;

	TaskObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	public Properties props() {
		return p;
	}

	public String key() {
		return key;
	}

	private String get(String name) {
		return p.getProperty(key + name, "");
	}

	/** One record a task, computed from the recorded task switches. */
	public TaskRec[] records() throws DataObjException {
		Map<String, TaskRec> tasks = new LinkedHashMap<>();
		long all = 0;
		for (int i = 0; p.getProperty(key + "event." + i) != null; i++) {
			String[] f = get("event." + i).split(",");
			long ticks;
			int type;
			try {
				type = Integer.parseInt(f[1].trim());
				ticks = Long.parseLong(f[3].trim()) - Long.parseLong(f[2].trim());
			} catch (RuntimeException e) {
				throw new DataObjException("bad task switch " + get("event." + i));
			}
			TaskRec r = tasks.get(f[0].trim());
			if (r == null) {
				tasks.put(f[0].trim(), r = new TaskRec(f[0].trim(), type, 0, ticks, ticks, 0, 0, 0));
			}
			r.activations++;
			r.minTicks = Math.min(r.minTicks, ticks);
			r.maxTicks = Math.max(r.maxTicks, ticks);
			r.totalTicks += ticks;
			all += ticks;
		}
		for (TaskRec r : tasks.values()) {
			r.avgTicks = (double) r.totalTicks / r.activations;
			r.pctTotalTime = all == 0 ? 0 : 100.0 * r.totalTicks / all;
		}
		return tasks.values().toArray(new TaskRec[0]);
	}

	public TaskRec[] getData(int page, int filter) throws DataObjException {
		TaskRec[] all = records();
		List<TaskRec> out = new ArrayList<>();
		for (int i = page * getPageSize(); i >= 0 && i < all.length && out.size() < getPageSize(); i++)
			out.add(all[i]);
		return out.toArray(new TaskRec[0]);
	}

	public FieldInfo[] getFieldInfo() {
		FieldInfo[] f = new FieldInfo[8];
		for (int i = 0; i < f.length; i++)
			f[i] = new FieldInfo();
		f[0].strInfo(new StrInfoS("Task", "the task's name"));
		f[1].intInfo(new IntInfoS("Type", "the task's type", false, 0, Integer.MAX_VALUE));
		f[2].intInfo(new IntInfoS("Activations", "how often the task ran", false, 0, Integer.MAX_VALUE));
		f[3].intInfo(new IntInfoS("Min", "its shortest run", false, 0, Long.MAX_VALUE));
		f[4].intInfo(new IntInfoS("Max", "its longest run", false, 0, Long.MAX_VALUE));
		f[5].floatInfo(new FloatInfoS("Average", "its mean run"));
		f[6].intInfo(new IntInfoS("Total", "all its runs", false, 0, Long.MAX_VALUE));
		f[7].floatInfo(new FloatInfoS("% Total", "its share of all task time"));
		return f;
	}

	public String[] getMetricNames() {
		return METRICS;
	}

	public int getActiveMetric() {
		return activeMetric;
	}

	public void setActiveMetric(int metric) {
		activeMetric = metric;
	}

	public void setRtosMap(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String getRtosMap() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setMemoryMap(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String getMemoryMap() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setISRMap(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public java.lang.String getISRMap() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
