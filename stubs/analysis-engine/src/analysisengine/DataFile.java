/* Stand-in for the analysis engine: a data file of collected results (DataFileM::DataFileDef), read from the file
 * the IDE gives loadDataFile and written back by save. The file holds properties: name, guid, dataSource.guid,
 * uiPlugin (the plug-in of its editor pages, e.g. MCU_HCS08), objects (their count) and per data object
 * object.N.type (HCS08Trace, CFv1Trace, Task, Memory, MemoryErrors, Coverage, SimTrace, AluAgu, Edge, Performance,
 * ABTimer, CallPair), .name, .guid, .comments and the settings and recorded data of its kind (TraceObj, CFv1TraceObj,
 * TaskObj, MemCallObj, MemErrObj, CovObj, SimTraceObj, AluAguObj, EdgeObj, PerfObj, ABTimerObj, CallPairObj). */
package analysisengine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.omg.PortableServer.Servant;

import com.elnerix.analysis.stubs.DataFileM.DataFileDefPOA;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

class DataFile extends DataFileDefPOA {
	final File file;
	private final Properties p = new Properties();
	private final List<Servant> objects = new ArrayList<>();
	private final Map<Servant, String> keys = new HashMap<>();
	private final Observers observers = new Observers();

	DataFile(File file) throws IOException {
		this.file = file;
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		}
		int n = Integer.parseInt(p.getProperty("objects", "0"));
		for (int i = 0; i < n; i++) {
			String key = "object." + i + ".";
			Servant o = object(p.getProperty(key + "type", ""), key);
			objects.add(o);
			keys.put(o, key);
		}
	}

	private Servant object(String type, String key) {
		switch (type) {
		case "Task":
			return new TaskObj(p, key);
		case "Memory":
			return new MemCallObj(p, key);
		case "MemoryErrors":
			return new MemErrObj(p, key);
		case "Coverage":
			return new CovObj(p, key);
		case "SimTrace":
			return new SimTraceObj(p, key);
		case "AluAgu":
			return new AluAguObj(p, key);
		case "Edge":
			return new EdgeObj(p, key);
		case "Performance":
			return new PerfObj(p, key);
		case "CFv1Trace":
			return new CFv1TraceObj(p, key);
		case "ABTimer":
			return new ABTimerObj(p, key);
		case "CallPair":
			return new CallPairObj(p, key);
		default:
			return new TraceObj(p, key);
		}
	}

	public String[][] info() {
		return new String[][] { { "Name", getName() }, { "File", file.getPath() }, { "Data objects", String.valueOf(objects.size()) } };
	}

	public void setName(String name) {
		p.setProperty("name", name);
	}

	public String getName() {
		return p.getProperty("name", file.getName());
	}

	public String getFilename() {
		return file.getPath();
	}

	public String getGUID() {
		return p.getProperty("guid", "");
	}

	public String getDataSourceGUID() {
		return p.getProperty("dataSource.guid", "");
	}

	public String getUIPlugin() {
		return p.getProperty("uiPlugin", "");
	}

	private static DataObjDefOperations ops(Servant o) {
		return (DataObjDefOperations) o;
	}

	private String key(Servant o) {
		return keys.get(o);
	}

	private DataObjDef ref(Servant o) {
		return DataObjDefHelper.narrow(Engine.ref(o));
	}

	public synchronized DataObjDef getDataObjectByName(String name) throws DataException {
		for (Servant o : objects)
			if (ops(o).getName().equals(name))
				return ref(o);
		throw new DataException("no data object " + name + " in " + file);
	}

	public synchronized DataObjDef getDataObjectByGUID(String guid) throws DataException {
		for (Servant o : objects)
			if (ops(o).getGUID().equals(guid))
				return ref(o);
		throw new DataException("no data object " + guid + " in " + file);
	}

	public synchronized DataObjDef[] getDataObjs() {
		DataObjDef[] refs = new DataObjDef[objects.size()];
		for (int i = 0; i < refs.length; i++)
			refs[i] = ref(objects.get(i));
		return refs;
	}

	/** The object leaves the data file; save writes the file without it. */
	public synchronized void deleteDataObject(String guid) {
		objects.removeIf(o -> ops(o).getGUID().equals(guid));
	}

	public void delete() {
		Engine.deactivate(this);
	}

	public synchronized void save() throws DataException {
		Properties out = new Properties();
		for (String k : p.stringPropertyNames())
			if (!k.startsWith("object."))
				out.setProperty(k, p.getProperty(k));
		for (int i = 0; i < objects.size(); i++) {
			String from = key(objects.get(i));
			for (String k : p.stringPropertyNames())
				if (k.startsWith(from))
					out.setProperty("object." + i + "." + k.substring(from.length()), p.getProperty(k));
		}
		out.setProperty("objects", String.valueOf(objects.size()));
		try (OutputStream o = new FileOutputStream(file)) {
			out.store(o, null);
		} catch (IOException e) {
			throw new DataException("cannot write " + file + ": " + e.getMessage());
		}
	}

	public com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDef getSourceLineInfoObj() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
	}
}
