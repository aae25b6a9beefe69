/* Stand-in for the analysis engine: what a data source keeps (name, core, base configuration, data file and
 * every setting of its configuration blocks), written to its data source file by save and read back by the
 * container's loadDataSource. Collecting needs a target, which the stand-in does not reach. */
package analysisengine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.UUID;

import org.omg.PortableServer.Servant;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.EvtType;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
import com.elnerix.analysis.stubs.ExceptionM.DataException;

/**
 * Keeps one data source's settings in a Properties object, which save writes to its file and load
 * reads back; the typed getters fall back to false, 0 or an empty string. The constructor picks
 * the HCS08 or CFv1 servants by data source type and rejects any other type. The first save of a
 * source not yet saved announces it to its container.
 */
class Source {
	final ContainerServant container;
	final Targets.Line type;
	String guid = UUID.randomUUID().toString();
	String name;
	String configFile = "";
	/** the settings of the data source and its configuration blocks, as saved */
	final Properties settings = new Properties();
	final Observers observers = new Observers();
	final Servant servant;
	final Servant config, collection, sourcePaths, progress;
	final TracePoints tracePoints = new TracePoints(this);

	Source(ContainerServant container, Targets.Line type, String baseConfiguration, String coreName, String coreId,
			String name) {
		this.container = container;
		this.type = type;
		this.name = name;
		settings.setProperty("type", type.dsType);
		settings.setProperty("baseConfiguration", baseConfiguration);
		settings.setProperty("core.name", coreName);
		settings.setProperty("core.id", coreId);
		sourcePaths = new SourcePaths(this);
		progress = new Progress();
		if (type.dsType.equals("MCU:HCS08:HCS08")) {
			servant = new HCS08Source(this);
			config = new HCS08Config(this);
			collection = new HCS08Collection(this);
		} else if (type.dsType.equals("MCU:CFv1:CFv1")) {
			servant = new CFv1Source(this);
			config = new CFv1Config(this);
			collection = new CFv1Collection(this);
		} else
			throw new IllegalArgumentException("no data source servant for " + type.dsType);
	}

	static Source load(ContainerServant container, Targets targets, File file) throws IOException {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		}
		Targets.Line type = targets.ofType(p.getProperty("type", ""));
		if (type == null)
			throw new IOException("unknown data source type " + p.getProperty("type"));
		Source s = new Source(container, type, p.getProperty("baseConfiguration"), p.getProperty("core.name"),
				p.getProperty("core.id"), p.getProperty("name"));
		// putAll runs after construction, so the file's saved settings, configuration blocks
		// included, replace what the constructor set.
		s.settings.putAll(p);
		s.guid = p.getProperty("guid");
		s.configFile = file.getPath();
		return s;
	}

	org.omg.CORBA.Object ref() {
		return Engine.ref(servant);
	}

	boolean save(String path) throws DataException {
		settings.setProperty("name", name);
		settings.setProperty("guid", guid);
		try (OutputStream out = new FileOutputStream(path)) {
			settings.store(out, "analysis data source");
		} catch (IOException e) {
			throw new DataException(e.getMessage());
		}
		boolean first = configFile.isEmpty();
		configFile = path;
		if (first)
			container.announce(this);
		return true;
	}

	void delete() {
		container.removed(this);
		for (Servant s : new Servant[] { servant, config, collection, sourcePaths, progress, tracePoints })
			Engine.deactivate(s);
	}

	// typed settings
	void set(String key, Object value) {
		settings.setProperty(key, String.valueOf(value));
	}

	boolean bool(String key) {
		return Boolean.parseBoolean(settings.getProperty(key, "false"));
	}

	int num(String key) {
		return Integer.parseInt(settings.getProperty(key, "0"));
	}

	long lng(String key) {
		return Long.parseLong(settings.getProperty(key, "0"));
	}

	String str(String key) {
		return settings.getProperty(key, "");
	}

	void setList(String key, String[] values) {
		set(key, String.join("\n", values));
	}

	String[] list(String key) {
		String v = settings.getProperty(key, "");
		return v.isEmpty() ? new String[0] : v.split("\n");
	}

	// data source operations shared by the target kinds
	void configureMeasurement(String configuredBy) throws DataException {
		if (container.debuggerEngine() == null)
			throw new DataException("no debugger engine to configure the target through");
		set("configuredBy", configuredBy);
		container.log.post((short) 1, "Measurement of " + name + " configured by " + configuredBy + "\n");
	}

	ConnectionFailed noTarget() {
		return new ConnectionFailed("the engine stand-in reaches no target to collect trace from");
	}

	/** Nothing was collected: the count is not ready and there is no history. */
	CycleHistItem cycleCount() {
		return new CycleHistItem(EvtType.EvtNotReady, 0);
	}
}
