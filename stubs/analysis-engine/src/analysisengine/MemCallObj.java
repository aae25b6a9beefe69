/* Stand-in for the analysis engine: a memory-usage data object of a data file (DataObjM::MemCall_DataObjDef):
 * one record per call type, function and pool, replayed from the memory calls the collection recorded (MemCalls),
 * handed out in pages. */
package analysisengine;

import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;

class MemCallObj extends MemCall_DataObjDefPOA implements DataObj {
	private final Properties p;
	final String key;

	MemCallObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	public Properties props() {
		return p;
	}

	public String key() {
		return key;
	}

	public MemCallRec[] records() throws DataObjException {
		return new MemCalls(p, key).usage.toArray(new MemCallRec[0]);
	}

	public MemCallRec[] getData(int page, int filter) throws DataObjException {
		// The filter argument is ignored, and the records are rebuilt from the properties on each
		// call.
		return Records.page(records(), page, getPageSize());
	}

	public FieldInfo[] getFieldInfo() {
		return Records.fields("Call Type", "Function", "Pool#", "Calls#", "Min Block#", "Max Block#", "Avg Block#", "Current#", "% Current.",
				"Max#", "% Max.", "Total#");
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

	public double getClockRate() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
