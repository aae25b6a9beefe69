/* Stand-in for the analysis engine: the source search paths of a data source (ConfigM::SourceFilePath_ConfigDef). */
package analysisengine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefPOA;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

/**
 * Keeps search paths as one newline-joined Source setting; adding skips a path already listed,
 * while removal, owner and validate throw NO_IMPLEMENT.
 */
class SourcePaths extends SourceFilePath_ConfigDefPOA {
	private final Source s;
	private final Observers observers = new Observers();

	SourcePaths(Source s) {
		this.s = s;
	}

	public void addSourceFilePath(String filePath) {
		List<String> l = new ArrayList<>(Arrays.asList(s.list("sourcePaths")));
		if (!l.contains(filePath))
			l.add(filePath);
		s.setList("sourcePaths", l.toArray(new String[0]));
	}

	public void setSourceFilePaths(String[] filePaths) {
		s.setList("sourcePaths", filePaths);
	}

	public String[] getSourceFilePaths() {
		return s.list("sourcePaths");
	}

	public String getGUID() {
		return s.guid + "/sourcePaths";
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
	}

	public void removeSourceFilePath(String filePath) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public DataSourceDef getOwner() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public boolean validate(boolean silent) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
