/* Stand-in for the analysis engine: an ALU/AGU usage data object of a data file (DataObjM::AluAgu_DataObjDef). Its
 * input is the execution sets (VLES) the simulator ran: object.N.vles.M = function, ALUs used (0-4), AGUs used
 * (0-2). Per function it counts the sets, the mean ALUs and AGUs a set used and, for each ALU/AGU combination,
 * its share of the function's sets ("25.00% / 3 VLES"). */
package analysisengine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;

class AluAguObj extends AluAgu_DataObjDefPOA implements DataObj {
	private static final String[] METRICS = { "VLES" };
	private final Properties p;
	final String key;

	AluAguObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	public Properties props() {
		return p;
	}

	public String key() {
		return key;
	}

	public DetailsRec[] records() throws DataObjException {
		// per function: sets counted by [alu][agu]
		Map<String, long[][]> functions = new LinkedHashMap<>();
		for (int i = 0; p.getProperty(key + "vles." + i) != null; i++) {
			String line = p.getProperty(key + "vles." + i);
			try {
				String[] v = Records.values(line, 3);
				functions.computeIfAbsent(v[0], f -> new long[5][3])[Integer.parseInt(v[1])][Integer.parseInt(v[2])]++;
			} catch (RuntimeException e) {
				throw new DataObjException("bad execution set " + line);
			}
		}
		List<DetailsRec> recs = new ArrayList<>();
		for (Map.Entry<String, long[][]> f : functions.entrySet()) {
			long[][] n = f.getValue();
			long sets = 0, alus = 0, agus = 0;
			for (int alu = 0; alu < 5; alu++)
				for (int agu = 0; agu < 3; agu++) {
					sets += n[alu][agu];
					alus += alu * n[alu][agu];
					agus += agu * n[alu][agu];
				}
			String[] cells = new String[15];
			for (int c = 0; c < 15; c++) {
				long count = n[4 - c / 3][2 - c % 3];
				cells[c] = String.format("%.2f%% / %d VLES", 100.0 * count / sets, count);
			}
			recs.add(new DetailsRec(recs.size() + 1, f.getKey(), (int) sets, (double) alus / sets, (double) agus / sets, cells[0], cells[1], cells[2],
					cells[3], cells[4], cells[5], cells[6], cells[7], cells[8], cells[9], cells[10], cells[11], cells[12], cells[13], cells[14]));
		}
		return recs.toArray(new DetailsRec[0]);
	}

	public DetailsRec[] getDetailsData(int page, int filter) throws DataObjException {
		return Records.page(records(), page, getPageSize());
	}

	public int getDetailsPageCount(int filter) throws DataObjException {
		return Records.pageCount(records(), getPageSize());
	}

	public FieldInfo[] getDetailsFieldInfo() {
		String[] names = new String[19];
		names[0] = "Function";
		names[1] = "VLES#";
		names[2] = "ALU Parallelism.";
		names[3] = "AGU Parallelism.";
		for (int c = 0; c < 15; c++)
			names[4 + c] = (4 - c / 3) + " ALU " + (2 - c % 3) + " AGU";
		return Records.fields(names);
	}

	public String[] getMetricNames() {
		return METRICS;
	}

	public boolean isDoneProcessing() {
		return true;
	}

	public boolean filterInProgress() {
		return false;
	}

	public boolean findInProgress() {
		return false;
	}

	public int getActiveMetric() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setActiveMetric(int a0) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getTotalTicks() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getTotalCalls() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	/** What was recorded is read once from the file: nothing new arrives (0); 2 when nothing was recorded. */
	public int reInit() {
		return p.getProperty(key + "vles.0") == null ? 2 : 0;
	}

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfoForFindFilter() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getTotalRecCount(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getPageCount(int a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public double getClockRate() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
