/* Stand-in for the analysis engine: a memory-error data object of a data file (DataObjM::MemErr_DataObjDef):
 * one record per error (an invalid free, a leaked block), replayed from the memory calls the collection recorded (MemCalls),
 * handed out in pages. */
package analysisengine;

import java.util.Properties;

import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPOA;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;

/**
 * Serves memory-error records, rebuilt from the recorded memory calls on every records() call and
 * cut into pages; getData ignores its filter argument, and the map and clock-rate calls throw
 * CORBA NO_IMPLEMENT.
 */
class MemErrObj extends MemErr_DataObjDefPOA implements DataObj {
	private final Properties p;
	final String key;

	MemErrObj(Properties p, String key) {
		this.p = p;
		this.key = key;
	}

	public Properties props() {
		return p;
	}

	public String key() {
		return key;
	}

	public MemErrRec[] records() throws DataObjException {
		return new MemCalls(p, key).errors.toArray(new MemErrRec[0]);
	}

	public MemErrRec[] getData(int page, int filter) throws DataObjException {
		return Records.page(records(), page, getPageSize());
	}

	public FieldInfo[] getFieldInfo() {
		return Records.fields("Error", "Call Type", "Block Size#", "Task ID#", "Task", "Function", "Caller", "Caller's Caller");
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

	public java.lang.String getMemoryErrorsMap() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setMemoryErrorsMap(java.lang.String a0) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public double getClockRate() throws com.elnerix.analysis.stubs.ExceptionM.DataObjException {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
