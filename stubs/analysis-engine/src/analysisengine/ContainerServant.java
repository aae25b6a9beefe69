/* Stand-in for the analysis engine: the object container (EngineServer::ObjectContainer) that answers from
 * the target definitions and creates, loads and keeps the data sources and loads data files. */
package analysisengine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;
import com.elnerix.analysis.stubs.CtUtilDef.CtUtil;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.DocLMgrM.DocLMgrDef;
import com.elnerix.analysis.stubs.EngineServer.CoreInfo;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainerPOA;
import com.elnerix.analysis.stubs.ExceptionM.CreateObjectException;
import com.elnerix.analysis.stubs.LogDef.Log;
import com.elnerix.analysis.stubs.LogDef.LogHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

/**
 * Answers target questions from the Targets table, keeps created and loaded Source and DataFile
 * objects in lists guarded by this object's lock, and posts each creation or load to its
 * LogServant. A load whose GUID matches one already held returns the held object instead of adding
 * the new one. Only loadDataSource announces to observers here, and createDataSource does not. The
 * listing, lookup and removal queries throw NO_IMPLEMENT in this stub.
 */
class ContainerServant extends ObjectContainerPOA {
	/** the event kind an observer subscribes to for data sources that are created or loaded */
	static final short DATA_SOURCE_CREATED = 1;
	private final RootFactoryServant root;
	private final Targets targets;
	final LogServant log = new LogServant();
	final List<Source> sources = new ArrayList<>();
	private final List<DataFile> dataFiles = new ArrayList<>();
	private final Observers observers = new Observers();
	private int dePid;
	private String deIor;

	ContainerServant(RootFactoryServant root, Targets targets) {
		this.root = root;
		this.targets = targets;
	}

	public String[] getTargets() {
		return targets.targets();
	}

	public String[] getCoreTypes(String targetName) {
		return targets.coreTypes(targetName);
	}

	public CoreInfo[] getCoreInfo(String targetName, String coreType) {
		return targets.cores(targetName, coreType);
	}

	public String[] getCollectionSources(String targetName, String coreType) {
		return targets.sources(targetName, coreType);
	}

	/** The IDE asks with (target, core type, collection source). */
	public String getDataSourceType(String target, String coreType, String collectionSource) {
		return targets.dsType(target, coreType, collectionSource);
	}

	public String getDataSourceUIPlugin(String dataSourceType) {
		Targets.Line l = targets.ofType(dataSourceType);
		return l == null ? "" : l.uiPlugin;
	}

	/** The IDE asks with the data source type. */
	public String[] getDataSourceConfigurations(String dataSourceType) {
		Targets.Line l = targets.ofType(dataSourceType);
		return l == null ? new String[0] : l.configurations;
	}

	/** The IDE creates with (data source type, base configuration, core, file name). */
	public DataSourceDef createDataSource(String type, String baseConfiguration, CoreInfo core, String fileName)
			throws CreateObjectException {
		Targets.Line l = targets.ofType(type);
		if (l == null)
			throw new CreateObjectException("unknown data source type " + type);
		Source s = new Source(this, l, baseConfiguration, core.name, core.id, fileName);
		log.post((short) 1, "Data source " + fileName + " (" + type + ", " + baseConfiguration + ") created\n");
		return added(s);
	}

	public DataSourceDef loadDataSource(String path) throws CreateObjectException {
		Source s;
		try {
			s = Source.load(this, targets, new File(path));
		} catch (Exception e) {
			throw new CreateObjectException("cannot load data source " + path + ": " + e.getMessage());
		}
		synchronized (this) {
			for (Source o : sources)
				if (o.guid.equals(s.guid))
					return DataSourceDefHelper.narrow(o.ref());
		}
		log.post((short) 1, "Data source " + path + " loaded\n");
		DataSourceDef ref = added(s);
		announce(s);
		return ref;
	}

	private DataSourceDef added(Source s) {
		synchronized (this) {
			sources.add(s);
		}
		return DataSourceDefHelper.narrow(s.ref());
	}

	/** Observers hear of a data source once it has its file (getConfigFile): loaded, or created and saved the first time. */
	void announce(Source s) {
		Any any = Engine.orb.create_any();
		any.insert_Object(s.ref());
		observers.update(any, DATA_SOURCE_CREATED);
	}

	synchronized void removed(Source s) {
		sources.remove(s);
	}

	/** The data file at the path; one already loaded (the same GUID) is handed out again. */
	public DataFileDef loadDataFile(String path) throws CreateObjectException {
		DataFile f;
		try {
			f = new DataFile(new File(path));
		} catch (Exception e) {
			throw new CreateObjectException("cannot load data file " + path + ": " + e.getMessage());
		}
		synchronized (this) {
			for (DataFile o : dataFiles)
				if (o.getGUID().equals(f.getGUID()))
					return DataFileDefHelper.narrow(Engine.ref(o));
			dataFiles.add(f);
		}
		log.post((short) 1, "Data file " + path + " loaded\n");
		return DataFileDefHelper.narrow(Engine.ref(f));
	}

	public Log log() {
		return LogHelper.narrow(Engine.ref(log));
	}

	public void delete() {
		synchronized (root) {
			root.containers.remove(this);
		}
		Engine.deactivate(this);
	}

	public synchronized void setDePidIORScs(int pid, String ior) {
		dePid = pid;
		deIor = ior;
		log.post((short) 1, "Debugger engine " + pid + " handed to the analysis engine\n");
	}

	synchronized String debuggerEngine() {
		return deIor;
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
	}

	public void refreshTargetDefInfo(String refreshType) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public String[] getConfigBlockTypes(String targetName) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public ConfigDef getDefaultConfigBlock(String configBlockType, String targetName, String coreID) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public DataSourceDef[] getDataSources() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public DataSourceDef[] getTypedDataSources(String type) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public String[] getDataSourceNames() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public String[] getTypedDataSourceNames(String type) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public DataSourceDef[] getDataSourceByRE(String uninterpretedRegExp) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public DataSourceDef getDataSourceByGUID(String guid) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void removeAllDataSources() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	/** The names of a program's functions as the user reads them: C names stand as they are. */
	public String[] getUnmangledName(String[] names) {
		return names.clone();
	}

	public CtUtil ut() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public DocLMgrDef docLMgr() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public String getIor() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getPid() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
