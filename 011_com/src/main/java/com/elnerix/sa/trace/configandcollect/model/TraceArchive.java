/*
 * Builds the configuration archive that lets a viewer data producer reopen a trace file, either
 * from a live debug session or from an import. The two factory methods pass the trace file, launch
 * specs, config file and processor name to one private constructor. The constructor picks the
 * first data producer for the processor's analyzer and finds the trace-probe and decoder plugin
 * configurations among its plugins. It then fills in the trace file path and format, the launch
 * configuration name and the per-core decoder settings, and writes the result next to the config
 * file. Paths inside the archive directory are stored relative to a $(BASE_PATH) placeholder.
 */
package com.elnerix.sa.trace.configandcollect.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.model.AnalysisManager;
import com.elnerix.sa.model.IAnalyzer;
import com.elnerix.sa.trace.configandcollect.ContextAwarenessInfo;
import com.elnerix.sa.trace.configandcollect.Messages;
import com.elnerix.sa.trace.configandcollect.TraceStream;
import com.elnerix.sa.util.AttrNotFoundException;
import com.elnerix.sa.util.ConfigurationUtils;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAddr32Attribute;
import org.mozilla.interfaces.IsaAddress32;
import org.mozilla.interfaces.IsaAnalysispoint;
import org.mozilla.interfaces.IsaAnalysispointVector;
import org.mozilla.interfaces.IsaAnalysispointsManager;
import org.mozilla.interfaces.IsaArchivable;
import org.mozilla.interfaces.IsaArchiveConfig;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigBlock;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDataProducerReader;
import org.mozilla.interfaces.IsaDataProducerVector;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaPluginVector;
import org.mozilla.interfaces.IsaStringAttribute;
import org.mozilla.xpcom.XPCOMException;

public class TraceArchive {
	
	/**
	 * Used by createRelativePath to report canonical-path failures; the constructor logs through
	 * the separate LOGGER field.
	 */
	static final Logger log = Logger.getLogger(TraceArchive.class);
	
	/** Eclipse project the imported trace is part of */
	private IProject project;
	/** Imported trace file */
	private IFile traceFile;
	/** Processor name string */
	private String processorName;
	/** The launch configurations that generated this trace */
	private LaunchSpec[] launchSpecs;
	/** Data producer object, created from the Analyzer */
	private IsaDataProducer dataProducer;
	/** Plugin vector, contains all plugins of the data producer */
	private IsaPluginVector pluginVector;
	/** IsaConfigurable related to the decoder plugin */
	private IsaConfigurable decoderConfig;
	/** IsaConfigurable related to the trace probe plugin */
	private IsaConfigurable traceProbeConfig;
	/** Destination directory for data producer archive */
	private File destDirectory;
	
	//------------------------------------------------------------------------------
	// attribute constants
	//------------------------------------------------------------------------------
	private static final String LAUNCH_CONFIG_ATTR			= "CodeWarrior:Launch Configuration";
	/**
	 * Attribute names in "Block:Attribute" form, as looked up in plugin configurations; per-core
	 * names get a prefix from getCoreAttrString, e.g. "Core 1:Target Image".
	 */
	private static final String TRACE_FILE_ATTR				= "Input File:Filename";
	private static final String TRACE_FORMAT_ATTR			= "Input File:Trace Format";
	private static final String FILE_TYPE_BIN				= "Binary Raw Trace";
	private static final String FILE_TYPE_TXT				= "Text Raw Trace";
	private static final String CORE_ATTR					= "Core";
	private static final String ELF_FILE_ATTR				= "Target Image";
	private static final String TP_ADDR_ATTR				= "SwTracepoints:TpAddr";
	private static final String HASH_ADDR_ATTR				= "SwTracepoints:HashAddr";
	private static final String CONTEXT_AWARENESS_INFO		= "Context Awareness";
	private static final String CONTEXT_NAME_ATTR			= "Context";
	private static final String OTHER_EXECUTABLES			= "Other Executables";
	private static final String OTHER_EXEC_PREFIX			= "Executable";
	private static final String OTHER_EXEC_FILE_ATTR		= "ExecPath";
	private static final String TARGET_NAME_ATTR 			= "General Config:Target Name";
	private static final String OPEN_LOCATION_ATTR			= "General Config:Open Location";

	//------------------------------------------------------------------------------
	private static final String BIN_EXT 				= "bin";
	/**
	 * Extensions are compared without the dot and with equals, so the match is case-sensitive:
	 * "BIN" matches none of them.
	 */
	private static final String DAT_EXT 				= "dat";
	private static final String TXT_EXT 				= "txt";
	private static final String RAWTRACE_EXT 			= "rawTrace";
	
	/**
	 * Ties one application image and launch configuration to the cores it ran on; cores starts
	 * empty, and every per-core loop in this class walks whatever it holds.
	 */
	public static class LaunchSpec {
	
		public LaunchSpec(IFile appFile, ILaunchConfiguration launchConfig) {
			this.appFile = appFile;
			this.launchConfig = launchConfig;
			cores = new ArrayList<Short>();
		}
		
		public IFile appFile;
		public ILaunchConfiguration launchConfig;
		public List<Short> cores;
	}
	
	//------------------------------------------------------------------------------
	private static Logger LOGGER = Logger.getLogger(TraceArchive.class);
	
	/**
	 * Creates a TraceArchive object used to save trace stream to a rawTrace archive file
	 * 
	 * @param traceFile raw trace binary file 
	 * @param launchSpecs LaunchSpec objects for specific core(s)
	 * @param iConfigFile rawTrace configuration file
	 * @param stream trace stream, or null when importing
	 * @param processorName processor name
	 * @throws CoreException
	 */
	private TraceArchive(final IFile traceFile, final LaunchSpec[] launchSpecs, final IFile iConfigFile, final TraceStream stream, final String processorName) throws CoreException {
		// The project is kept for the analysis-point lookup in
		// updateDecoderConfigTracePointAddresses.
		project = traceFile.getProject();
		this.traceFile = traceFile;
		this.launchSpecs = launchSpecs;
		this.processorName = processorName;
		
		// The archive directory is the config file's parent; createRelativePath measures every
		// stored path from it, so it must be set before updateConfig runs.
		File configFile = new File(iConfigFile.getLocation().toPortableString());
		destDirectory = configFile.getAbsoluteFile().getParentFile();

		// Every later step reads pluginVector and dataProducer, so these two must come first.
		dataProducer = createDataProducer(processorName);
		pluginVector = ConfigurationUtils.getPlugins(dataProducer);
		
		// Set the processor name
		IsaConfigurable producerConfig = (IsaConfigurable) dataProducer.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
		// Target name and start location are best effort: a producer without these attributes
		// skips them through the empty catch blocks. The start location is only known for a live
		// stream, not for an import.
		if (producerConfig != null){
			try {
				ConfigurationUtils.setEnumAttrValue(producerConfig.getConfig(), TARGET_NAME_ATTR, processorName);
			} catch (AttrNotFoundException e) { }
			if (stream != null) {
				try {
					ConfigurationUtils.setFloatAttrValue(producerConfig.getConfig(), OPEN_LOCATION_ATTR, (float)stream.getStartLocation());
				} catch (AttrNotFoundException e) { }
			}
		}

		// Plugin names come from the analyzer for this processor; a null name leaves the matching
		// config field null.
		IAnalyzer analyzer = AnalysisManager.getDefault().getAnalyzer(processorName);
		String traceProbeFilePluginName = analyzer.getTraceProbeFilePluginName(processorName);
		if (traceProbeFilePluginName != null) {
			traceProbeConfig = getPluginConfigByName(traceProbeFilePluginName);
		}
		
		String decoderPluginName = analyzer.getDecoderPluginName(processorName);
		if (decoderPluginName != null) {
			decoderConfig = getPluginConfigByName(decoderPluginName);
		}
			
		//Checks whether executables to process the trace file could be launched
		if (traceProbeConfig == null) {
			// A missing trace-probe plugin is fatal, and the processor name is put in the error
			// text. A missing decoder plugin is not: updateConfig then skips all decoder settings.
			String msg = MessageFormat.format(Messages.Error_ProcessorNotSupported, processorName);		
			final String PLUGIN_ID = "com.elnerix.sa.trace.configandcollect";
			IStatus state = new Status(IStatus.ERROR, PLUGIN_ID, msg);
			throw new CoreException(state);		
		}
		
		//Set trace file's absolute path
		try {
			// The absolute path is written first; updateTraceDataFilePath later overwrites it with
			// the relative form.
			ConfigurationUtils.setStringAttrValue(traceProbeConfig.getConfig(), TRACE_FILE_ATTR, traceFile.getLocation().toPortableString());

		//Set trace file's format (binary or ASCII)
			String traceFileExtension = traceFile.getFileExtension();
			// "rawTrace" is treated as binary only here; updateTraceDataFileFormat does not match
			// it, so for that extension the value set here is the one that stays.
			if (traceFileExtension.equals(BIN_EXT) || traceFileExtension.equals(DAT_EXT) || traceFileExtension.equals(RAWTRACE_EXT)) {
				ConfigurationUtils.setStringAttrValue(traceProbeConfig.getConfig(), TRACE_FORMAT_ATTR, FILE_TYPE_BIN);
			} else if (traceFileExtension.equals(TXT_EXT)) {
				ConfigurationUtils.setStringAttrValue(traceProbeConfig.getConfig(), TRACE_FORMAT_ATTR, FILE_TYPE_TXT);
			} else {
				LOGGER.debug("[TraceArchive]: couldn't set trace format in the config file - unknown extension."); //$NON-NLS-1$
			}
		} catch (AttrNotFoundException e) {
			e.printStackTrace();
		}

		// Order matters: the configuration must be complete before save serializes it to the
		// config file.
		updateConfig(stream);
		save(configFile);
	}

	/**
	 * Launch specs come from the stream's map, so there is one spec per launch configuration. The
	 * config file location is the stream's own archive file.
	 */
	public static TraceArchive createFromDebugSession(final IFile traceFile, final TraceStream stream) throws CoreException {
		Map<ILaunchConfiguration, LaunchSpec> launchSpecs = stream.getLaunchSpecs();
		String processorName = stream.getProcessorName();
		IFile configFile = stream.getDataProducerArchiveFile();

		TraceArchive traceArchive = new TraceArchive(traceFile, launchSpecs.values().toArray(new LaunchSpec[launchSpecs.size()]), configFile, stream, processorName);
		try {
			// Refreshing the file and its parent folder lets the workspace see the newly written
			// archive. A refresh error does not undo the write, so it is dropped.
			configFile.refreshLocal(IFile.DEPTH_ZERO, null);
			configFile.getParent().refreshLocal(IFile.DEPTH_ONE, null);
		} catch(CoreException e) {
			// Refresh failures are ignored
		}
		return traceArchive;
	}

	/**
	 * Passes a null stream, which skips the start location and the copy of the session's decoder
	 * configuration.
	 */
	public static TraceArchive createFromImport(final IFile traceFile, final IFile configFile, final String processorName, final List<? extends LaunchSpec> launchSpecs) throws CoreException {
		return new TraceArchive(traceFile, launchSpecs.toArray(new LaunchSpec[launchSpecs.size()]), configFile, null, processorName);
	}
	
	/**
	 * Linear search by exact plugin name; the first match wins. Returns null when there is no
	 * plugin vector, no match, or the matching plugin does not expose the configurable interface.
	 */
	public IsaConfigurable getPluginConfigByName(String pluginName) {
		if(pluginVector != null){
			for(int i=0; i<pluginVector.size(); i++){
				IsaPlugin plugin = pluginVector.get(i);
				if(plugin.getName().equals(pluginName)){
					return (IsaConfigurable) plugin.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
				}
			}
			return null;
		}
		else{
			return null;
		}
	}
	
	/**
	 * Returns null after dispose.
	 */
	public IsaDataProducer getDataProducer() {
		return this.dataProducer;

	}
		
	/**
	 * Several producers may match the analyzer's viewer target type; only index 0 is used, and
	 * null is returned when the vector is empty.
	 */
	public static IsaDataProducer createDataProducer(String processorName) throws CoreException {
		IsaDataProducer dataProducer = null;
		
		IAnalyzer analyzer = AnalysisManager.getDefault().getAnalyzer(processorName);
		String viewerDataProducerName = analyzer.getViewerDataProducerName(processorName);
			
		//-----------------------------------------------------------------------------------------------------------
		// Create the viewer Data Producer based on the processor name
		//-----------------------------------------------------------------------------------------------------------
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		IsaDataProducerReader dpReader = (IsaDataProducerReader)registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.dataproducer.reader;1", "{6f25fba4-cdf0-4fbe-8428-5051607b5eb5}"); 
		IsaDataProducerVector dpVector = dpReader.getDataProducersByTargetType(viewerDataProducerName);
		
		//Use the first data producer of this type
		if(dpVector.size() > 0){
			dataProducer = dpVector.get(0);
		}
		
		return dataProducer;
	}
	
	/**
	 * Update the data producer based on the collected trace and ELF files: set the trace data file name,
	 * the app names and number of cores
	 */
	private void updateConfig(TraceStream stream) throws CoreException {
		
		// Trace path and format go to the trace-probe plugin, and the launch configuration name
		// goes to the producer itself. Decoder settings follow.
		updateTraceDataFilePath();
		updateTraceDataFileFormat();
		updateLaunchConfigNameAttr();
		if (stream != null) {
			// With a live stream, the session's decoder configuration is copied over wholesale, so
			// the per-core updates below are applied on top of the session values.
			assert decoderConfig != null;
			IAnalyzer analyzer = AnalysisManager.getDefault().getAnalyzer(processorName);
			decoderConfig.setConfig(ConfigurationUtils.getConfiguration(stream.getDataProducer(), analyzer.getDecoderPluginName(processorName)));
		}
	
		//Apply the default decoder settings when a decoder plugin is available
		if (decoderConfig != null) {
			// Runs for both imports and live streams whenever a decoder plugin was found.
			updateDefaultDecoderConfig();

		}
	}
	
	private void updateDefaultDecoderConfig() throws CoreException {
		// Processor names starting with "SaTestSystem" keep whatever image paths the decoder
		// config already has; tracepoint addresses and contexts are still updated.
		if (!processorName.startsWith("SaTestSystem")) {
			updateDecoderConfigAppPath();
		}
		updateDecoderConfigTracePointAddresses();
		
		//For each core, update its context
		for(LaunchSpec spec: launchSpecs) {
			// A core listed by two specs is processed twice, and the second call writes its
			// context name last.
			for(Short core : spec.cores) {
				updateDecoderConfigContext(spec, core);
			}
		}

	}
	
	/**
	 * Set the path of the trace file, relative to the archive directory, into the data producer configuration
	 */
	private void updateTraceDataFilePath() {
		// Any failure, including a missing attribute or interface, is logged and rethrown
		// unchecked, which aborts the constructor.
		try {
			if(traceProbeConfig != null){
				IsaConfigAttribute attr = traceProbeConfig.getConfig().getAttribute(TRACE_FILE_ATTR);
				IsaStringAttribute strAttr = (IsaStringAttribute)attr.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
				strAttr.setValue(createRelativePath(traceFile.getLocation().toPortableString()));
			}
		} catch (Throwable e) {
			CWExceptionLogger.log(e);
			throw new RuntimeException(Messages.TraceViewerDataProducer_2, e);
		}
	}
	
	
	/**
	 * Placeholder written in place of the archive directory so the archive can be moved along with
	 * its trace files.
	 */
	static String BASE_PATH = "$(BASE_PATH)";
	
	/**
	 * Walks up from the canonical path one parent at a time, prepending each name, until it
	 * reaches the canonical archive directory. Example: base /w/p/tr and path /w/p/tr/run1/t.bin
	 * give "t.bin", then "run1/t.bin", then a match, so the result is "$(BASE_PATH)/run1/t.bin". A
	 * path equal to the base gives "$(BASE_PATH)".
	 */
	private String createRelativePath(String path) {
		File canonBase, canonPath;
		String removedPath; 
		
		try {
			canonBase = new File(destDirectory.getCanonicalPath());
			canonPath = new File(new File(path).getCanonicalPath());
			removedPath = "";
		} catch (IOException e) {
			log.error("Failed to compute canonical path", e);
			// Falls back to the path unchanged, so the archive then holds an absolute path.
			return path;
		}
		
		while (canonPath != null) {
			if (canonPath.equals(canonBase)) {
				if (removedPath.isEmpty())
					return BASE_PATH;
				else
					return BASE_PATH + File.separator + removedPath;
			}
			if (removedPath.isEmpty())
				removedPath = canonPath.getName();
			else
				removedPath = canonPath.getName() + File.separator + removedPath;
			canonPath = canonPath.getParentFile();
		}
		
		// Reached only after passing the filesystem root without meeting the base, i.e. for a path
		// outside the archive directory.
		return path;
	}
	
	/**
	 * Set the trace file format(ASCII or binary) into the data producer configuration
	 * based on the trace file extension
	 * Supported formats are:
	 * 		.bin, .dat - binary format
	 * 		.txt - ASCII format
	 */
	private void updateTraceDataFileFormat() {
		try {
			// Unlike the constructor, this step skips trace files that no longer exist on disk.
			if(traceProbeConfig != null && traceFile != null && traceFile.exists()){
				IsaConfigAttribute attr = traceProbeConfig.getConfig().getAttribute(TRACE_FORMAT_ATTR);
				IsaStringAttribute strAttr = (IsaStringAttribute)attr.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
				String fileExt = traceFile.getLocation().getFileExtension();
				if(fileExt.equals(TXT_EXT) == true){
					strAttr.setValue(FILE_TYPE_TXT);
				}
				else if(fileExt.equals(BIN_EXT) == true || fileExt.equals(DAT_EXT) == true){
					strAttr.setValue(FILE_TYPE_BIN);
				}
			}
		} catch (Throwable e) {
			CWExceptionLogger.log(e);
			throw new RuntimeException(Messages.TraceViewerDataProducer_3, e);
		}
	}

	/**
	 * For all launch specs, sets the application image path of each core they were assigned to
	 * into the decoder configuration.
	 *
	 * @throws CoreException
	 */
	private void updateDecoderConfigAppPath() throws CoreException {
		assert decoderConfig != null;
		
		try {
			
			// Builds a map from core to image path first, so a later spec naming the same core
			// replaces an earlier one. Cores at or beyond the analyzer's core count are logged and
			// skipped.
			int coreCount = getCoreCount();
			Map<Short, String> map = new HashMap<Short, String>();
			for (LaunchSpec launchSpec : launchSpecs) {
				for (Short core : launchSpec.cores) {
					if (core >= coreCount) {
						CWExceptionLogger.logAssert(false, "internal error");
						continue;
					}
					// Specs without an application file contribute no entry, and their cores keep
					// their existing image path.
					if(launchSpec.appFile != null) {
						map.put(core, launchSpec.appFile.getLocation().toPortableString());
					}
				}
			}
			
			// Only cores present in the map are written, with keys like "Common:Target Image" on a
			// single-core processor or "Core 0:Target Image" otherwise.
			int n = getCoreCount();
			for (int i = 0; i < n; ++i) {
				StringBuilder key = new StringBuilder();
				key.append(getCoreAttrString(i));
				key.append(ELF_FILE_ATTR);
				Short core = Short.valueOf((short)i);
				if (map.containsKey(core)) {
					ConfigurationUtils.setFileAttrValue(decoderConfig.getConfig(), key.toString(), createRelativePath(map.get(core)));
				}
			}
		} catch (AttrNotFoundException e) {
			// A missing image attribute is turned into a checked CoreException, unlike the
			// unchecked errors of the other update steps.
			IStatus status = new Status(	IStatus.ERROR, "com.elnerix.sa.trace.configandcollect", Messages.TraceViewerDataProducer_4, e);
			throw new CoreException(status);
		}		
	}
	
/**
 * Updates the context information of a core: context name and other executables
 * @param spec launch spec
 * @param core core ID
 */

	private void updateDecoderConfigContext(LaunchSpec spec, Short core) {
		assert decoderConfig != null;
		
		try {
			// Specs without a launch configuration leave the core's context untouched.
			ILaunchConfiguration lc = spec.launchConfig;
			if (lc == null)
				return;
			
			ContextAwarenessInfo contextInfo = new ContextAwarenessInfo(lc);
			String contextName = contextInfo.getOSName();
			List<ContextAwarenessInfo.OtherExecInfo> other = contextInfo.getOtherExecutables();
			// An OS name of "None" is replaced by the launch configuration name only when other
			// executables exist, so that their block below gets a distinct name.
			if ("None".equals(contextName) && other.size() > 0) {
				contextName = lc.getName();
			}
			
			StringBuilder attrName = new StringBuilder(getCoreAttrString(core));
			attrName.append(CONTEXT_NAME_ATTR);
			IsaConfigAttribute contextNameAttr;
			try {
				// A missing per-core context attribute ends the update for this core without an
				// error.
				contextNameAttr = decoderConfig.getConfig().getAttribute(attrName.toString());
			} catch(XPCOMException e) {
				// in general, this exception is thrown because the attribute is not found, that means that perhaps user is 
				// importing this trace to the wrong processor.
				return;
			}
			
			IsaStringAttribute contextNameStrAttr = (IsaStringAttribute) contextNameAttr.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
			contextNameStrAttr.setValue(contextName);
			
			// With no other executables, only the context name is written.
			if (other.size() < 1)
				return;
			
			// Creates or reuses the block path "Context Awareness" / context name / "Other
			// Executables", then one block per executable numbered from 0, e.g. "Executable0",
			// "Executable1", each with a relative ExecPath.
			IsaConfigBlock contexts = decoderConfig.getConfig().getConfigBlock(CONTEXT_AWARENESS_INFO);
			IsaConfigBlock context = ConfigurationUtils.getOrAddConfigBlock(contexts, contextName);
			IsaConfigBlock otherExecs = ConfigurationUtils.getOrAddConfigBlock(context, OTHER_EXECUTABLES);
			
			int n = other.size();
			for (int i = 0; i < n; ++i) {
				IsaConfigBlock otherExec = ConfigurationUtils.getOrAddConfigBlock(otherExecs, OTHER_EXEC_PREFIX + i);
				ConfigurationUtils.setFileAttribute(otherExec, OTHER_EXEC_FILE_ATTR, createRelativePath(other.get(i).getExecPath()));
			}
		} catch (Throwable e) {
			CWExceptionLogger.log(e);
			throw new RuntimeException(Messages.TraceViewerDataProducer_29, e);
		}
	}
	
	/**
	 * 	Updates the trace tree in the Trace Viewer with trace point addresses
	 */
	private void updateDecoderConfigTracePointAddresses() throws CoreException {
		assert decoderConfig != null;
		
		//Updates the trace tree in the Trace Viewer with trace point addresses
		int coreCount = getCoreCount();
		// Skipped for single-core processors and for projects that no longer exist; per-core
		// tracepoint attribute names need the "Core n:" prefix.
		if (project.exists() && coreCount > 1) {
			ArrayList<IsaAddress32> tpAddrList = new ArrayList<IsaAddress32>();
			ArrayList<IsaAddress32> hashAddrList = new ArrayList<IsaAddress32>();
			ArrayList<IFile> configListTP = null;

			try {
				//Get analysis points config file located in the project
				configListTP = AnalysispointManagerUtils.getAnalysispointsConfigInFolder(project);
			} catch (NoClassDefFoundError e) {
				CWExceptionLogger.log(e);
				return;
			}
			
			if(configListTP.isEmpty()) return;
			
			// Only the first analysis-points config found is used, and its name is resolved
			// against the project root.
			String apConfigFile = configListTP.get(0).getName();
			apConfigFile = project.getLocation().toPortableString() + "/" + apConfigFile;
			
			for (short i = 0; i < coreCount; i++) {
				// The lists are reused per core and cleared each time, so addresses never carry
				// over between cores.
				tpAddrList.clear();
				hashAddrList.clear();
				try {
					// The config is loaded again for each core before that core's points are read.
					IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
					IsaAnalysispointsManager apMan = 
							(IsaAnalysispointsManager) registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.analysispoints.manager;1", "{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}");
					apMan.loadConfig(apConfigFile);
					IsaAnalysispointVector apVector = apMan.getAnalysispoints(i);

					if (apVector == null || apVector.size() == 0) {
						continue;
					} 
					else {
						for (int j = 0; j < apVector.size(); j++) {
							IsaAnalysispoint ap = apVector.getByIndex(j);
							// Only points whose action equals 1 are copied, and points with a zero
							// address or zero hash address are dropped.
							if (ap.getAction() == 1) {
								Long tpAddr = Long.parseLong(ap.getAddress().asDecString());
								Long hashAddr = Long.parseLong(ap.getHashAddress()
										.asDecString());
								//Ignore nop tracepoints generated at address 0x0
								if(tpAddr == 0 || hashAddr == 0){
									continue;
								}
								IsaAddress32 tp_addr = ap.getAddress(); 
								// The stored tracepoint address is 4 above the lower word of the
								// point's address; the upper word is kept.
								tp_addr.set(tp_addr.getUpper(), tp_addr.getLower()+4);
								tpAddrList.add(tp_addr);
								hashAddrList.add(ap.getHashAddress());
							}
						}
						// Attributes are numbered from 1 in list order, e.g. "Core
						// 0:SwTracepoints:TpAddr 1" paired with "Core 0:SwTracepoints:HashAddr 1".
						for(int j = 0; j < tpAddrList.size(); j++){

							StringBuilder tpAttrName = new StringBuilder(getCoreAttrString((int)i));
							tpAttrName.append(TP_ADDR_ATTR);
							tpAttrName.append(" ");
							tpAttrName.append(j+1);
							
							StringBuilder hashAttrName = new StringBuilder(getCoreAttrString((int)i));
							hashAttrName.append(HASH_ADDR_ATTR);
							hashAttrName.append(" ");
							hashAttrName.append(j+1);

							IsaConfigAttribute tpAddrAttr = decoderConfig.getConfig().getAttribute(tpAttrName.toString());
							IsaConfigAttribute hashAddrAttr = decoderConfig.getConfig().getAttribute(hashAttrName.toString());

							IsaAddr32Attribute tpAddr = (IsaAddr32Attribute)tpAddrAttr.queryInterface("{49cabda0-6d27-453a-8379-0c05801f1964}");
							IsaAddr32Attribute hashAddr = (IsaAddr32Attribute)hashAddrAttr.queryInterface("{49cabda0-6d27-453a-8379-0c05801f1964}");

							hashAddr.setValue(hashAddrList.get(j));
							tpAddr.setValue(tpAddrList.get(j));
						}
					}
				} catch (Exception ex) {
					// A failure for one core is handed to the shared handler, and the loop goes on
					// with the next core.
					AnalysispointManagerUtils.handleApException(ex);
				}
			}
		}
	}
	
	/**
	 * Get core count for current analyzer
	 */
	private int getCoreCount() throws CoreException {
		// Asked of the analyzer on every call, including each getCoreAttrString call.
		return AnalysisManager.getDefault().getAnalyzer(processorName).getCoreCount(processorName);
	}

	/**
	 * Adds the launch configuration common name attribute
	 */
	private void updateLaunchConfigNameAttr() {

		// Only the first spec with a launch configuration is used; the return inside the loop ends
		// the search after one write.
		if(dataProducer == null){
			return;
		}

		try{
			for (LaunchSpec launchSpec : launchSpecs) {
				if (launchSpec.launchConfig != null) {
					IsaConfigurable configurable = (IsaConfigurable) dataProducer.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
					if(configurable != null){
						IsaConfiguration dpConfig = configurable.getConfig();
						if(dpConfig != null){
							IsaConfigAttribute attr = dpConfig.getAttribute(LAUNCH_CONFIG_ATTR);
							IsaStringAttribute strAttr = (IsaStringAttribute)attr.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
							strAttr.setValue(launchSpec.launchConfig.getName());
							return;
						}
					}
				}
			}
		} catch (Throwable e) {
			CWExceptionLogger.log(e);
			throw new RuntimeException(Messages.TraceViewerDataProducer_6, e);
		}
	}

	/**
	 * Save data producer
	 * @param traceConfigFile the path to the trace configuration file
	 */
	private void save(final File traceConfigFile) {


		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		
		// When the producer has no archivable interface or the archive config cannot be created,
		// nothing is written and no error is raised.
		IsaArchivable dpArchive = (IsaArchivable) dataProducer.queryInterface("{528d0519-af96-4d18-900e-a8334636e6e6}");
		if (dpArchive != null) {

			IsaArchiveConfig archiveConfig = (IsaArchiveConfig)registrar.createInstanceByContractID(
					"@elnerix.com/fsl.components.sa.archiveconfig;1", null, "{a18c5ab4-f488-469f-866a-fbff3c9f2a76}");
			if (archiveConfig != null) {
				try {
					// The canonical path resolves links and relative parts. Only an IOException
					// from that lookup or the write is caught and rethrown unchecked.
					archiveConfig.open(traceConfigFile.getCanonicalPath(), (short) 2);
					archiveConfig.write(dpArchive);
					archiveConfig.close();

				} catch (IOException e) {
					CWExceptionLogger.log(e);
					throw new RuntimeException(Messages.TraceViewerDataProducer_7, e);
				}
			}
		}
	}

	/**
	 * Retrieves the attribute string, used in config file, for a specific core
	 * @param coreID core ID
	 * @return attribute string, used in config file to identify core specific configuration parameters
	 * @throws CoreException
	 */
	private String getCoreAttrString(int coreID) throws CoreException {
		// A single-core processor uses "Common:" for everything and ignores coreID; otherwise the
		// prefix is e.g. "Core 3:".
		if (getCoreCount() == 1) {
			return "Common:";
		} else {
			StringBuilder attrName = new StringBuilder();
			attrName.append(CORE_ATTR);
			attrName.append(' ');
			attrName.append(coreID);
			attrName.append(':');
			return attrName.toString();
		}
	}
	
	/**
	 * Drops the producer, plugin and config references; afterwards getDataProducer returns null
	 * and getPluginConfigByName finds nothing. processorName and destDirectory are kept.
	 */
	public void dispose() {
		traceFile = null;
		launchSpecs = null;
		project = null;
		dataProducer = null;
		pluginVector = null;
		traceProbeConfig = null;
		decoderConfig = null;
	}

}
