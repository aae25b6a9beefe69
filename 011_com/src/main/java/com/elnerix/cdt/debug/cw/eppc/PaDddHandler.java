/*
 * Loads EPPC processor and PA core descriptions from the debug database into static maps, once and
 * lazily, and answers queries from those maps. Every public query first calls the synchronized
 * initDddData. It reads the global ccs_cores objects into s_cores, then walks the EPPC processors
 * from the product manager: it skips application processors, files virtual ones in
 * s_virtualProcessors, and builds a ProcessorData with aliases for each of the rest in
 * s_processors. Core data must load before processors, because each processor's reset options come
 * from the expanded chains in s_cores. cleanupDddData empties the maps and clears the flag so the
 * next query loads again.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataAttribute;
import com.elnerix.cdt.debug.cw.core.ddd.DataElement;
import com.elnerix.cdt.debug.cw.core.ddd.DataElementIterator;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DataObjectIterator;
import com.elnerix.cdt.debug.cw.core.ddd.DataTree;
import com.elnerix.cdt.debug.cw.core.ddd.DebugContext;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorDescription;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorIterator;
import com.elnerix.cdt.debug.cw.core.ddd.ProductManager;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Class that reads various properties/attributes from 
 * DDD for a PA Processor
 */
@SuppressWarnings({ "rawtypes"})
public class PaDddHandler {
	// Passed to the product manager to choose which processors are loaded.
	public static final String EPPC_ARCHITECTURE = "EPPC";
	// Compared with each core's debugger_architecture to decide which chain positions count as
	// debuggable cores.
	public static final String PA_ARCHITECTURE = "PA";
	
	// Data values of the pairs that are named by Constants below,
	// under tag system_description
	public static final String PER_CORE_RESET = "per_core_reset";
	// Like PER_CORE_RESET and SECURE_DEBUG_KEY, this element holds per-model children rather than
	// a single boolean.
	public static final String HALT_GROUPS = "cross_trigger_api";
	public static final String PALLADIUM_EMULATOR = "palladium_emulator";
	public static final String SYNC_MULTICORE = "sync_multicore";
	public static final String MEMORY_TIMING = "memory_timing";
	public static final String TAP_MEMORY_BUFFER = "tap_memory_buffer";
	public static final String SECURE_DEBUG_KEY = "secure_debug";
	
	// Element names looked up inside each processor's data objects; the CCS and TRK names are root
	// objects for normal and virtual processors respectively.
	private static final String EPPC_PROCESSOR = "eppc_processor";
	public static final String EPPC_PROCESSOR_FAMILY = "family";
	private static final String EPPC_PROCESSOR_ALIASES = "name-aliases";
	private static final String EPPC_PROCESSOR_NAME_ALIAS = "name-alias";
	public static final String EPPC_PROCESSOR_SUPPORT_RW_ACCESS = "memory-rw-access-while-running";
	private static final String CCS_PROCESSOR = "ccs_eppc_processor";
	private static final String TRK_PROCESSOR = "trk_eppc_processor";
	private static final String SYSTEM_DESCRIPTION = "system_description";
	private static final String DEVICE_DESCRIPTION = "device_description";
	private static final String PROCESSOR_CORE = "processor-core";
	private static final String VIRTUAL_PROCESSOR = "virtual-processor";
	private static final String APPLICATION_PROCESSOR = "application-processor";
	private static final String DISPLAY_NAME = "display-name";
	private static final String PROCESSOR = "processor";
	private static final String CONNECTIONS_LIST = "connections-list";
	private static final String CONNECTION = "connection";
	
	// CCS cores
	private static final String CCS_CORES = "ccs_cores";
	// Nesting read by extractCoreDddData: ccs_cores holds a ccs_core_description_list of
	// ccs_core_description entries, each with core_id, core_tag, debugger_architecture,
	// expandable_chain_lists and jtag_config_names.
	private static final String CCS_CORES_DESCRIPTION_LIST = "ccs_core_description_list";
	private static final String CCS_CORES_DESCRIPTION = "ccs_core_description";
	private static final String CCS_CORE_EXPANDED_CHAIN = "expanded_chain";
	private static final String CCS_CORE_ID = "core_id";
	private static final String CCS_CORE_TAG = "core_tag";
	private static final String CCS_CORE_MODEL = "model";
	private static final String CCS_CORE_MODEL_TAG = "ccs-core-model";
	private static final String CCS_DBG_ARCH = "debugger_architecture";
	private static final String CCS_EXPAND_CHAIN_LIST = "expandable_chain_list";
	private static final String CCS_EXPAND_CHAIN_LISTS = "expandable_chain_lists";
	private static final String CCS_JTAG_CONFIG_NAME = "jtag_config_name";
	private static final String CCS_JTAG_CONFIG_NAMES = "jtag_config_names";
	// Same string as CCS_CORE_MODEL; it names both the model inside an expandable chain list and
	// the per-model children of system_description properties.
	private static final String CCS_MODEL = "model";
	private static final String CCS_MODEL_NAME = "name";
	// Model name used when a processor declares none, and the suffix given to properties that hold
	// for every model.
	private static final String CCS_MODEL_NAME_DEFAULT = "default";

	
	/**
	 * Get CCS core description by processor JTAG configuration name.
	 * 
	 * @param processorName
	 * @return
	 */
	public static CcsCoreDescription getCoreDescriptionByProcessor(String processorName) {
		// Linear scan in s_cores insertion order; the first core whose JTAG config names contain
		// processorName wins, and null is returned when none match or no core data loaded.
		initDddData();
		Iterator<CcsCoreDescription> iter = s_cores.values().iterator();
		while (iter.hasNext()) {
			CcsCoreDescription coreDescr = iter.next();
			if (coreDescr.m_jtag_config_names.contains(processorName)) {
				return coreDescr;
			}
		}
		
		return null;
	}
	
	/**
	 * GetIDs of cores for JTAG chain connected to specified processor. Return
	 * firt id = 0, second = 1, etc.
	 * 
	 * @param processorName
	 * @return
	 */
	public static List<Integer> getDebuggableCoreOffsetsForProcessor(String processorName, String debuggerArch, String coreModel) {
		CcsCoreDescription coreDescr = getCoreDescriptionByProcessor(processorName);
		List<Integer> cores = new ArrayList<Integer>();
		if (coreDescr != null) {
			// The chain is picked by core model; each entry is a core id to look up in s_cores,
			// and a model with no chain yields an empty list.
			int[] chainList =  coreDescr.m_expanded_chains.get(coreModel);
			if (chainList != null) {
				for (int i = 0; i < chainList.length; i++) {
					CcsCoreDescription core =  s_cores.get(chainList[i]);
					// Offsets are positions in the chain, not core ids: chain [10, 20, 10] with
					// core 10 having arch "PA" and core 20 another arch gives [0, 2]. A null
					// debuggerArch matches nothing.
					if (core != null && debuggerArch != null && core != null && 
							core.m_debugger_arch != null && core.m_debugger_arch.equals(debuggerArch)) {
						cores.add(i);
					}
				}
			}
		}
		
		return cores;
	}
	
	/**
	 * Returns the CoreResetOptions for the given processor
	 * 
	 * @param processor
	 * @return
	 */
	public static CoreResetOptions[] getCoreResetOptionsByProcessor(String processor) {
		initDddData();
		CoreResetOptions[] result = (CoreResetOptions[]) null;
		// Only normal processors are consulted, so a virtual or unknown name gets an empty array,
		// never null.
		ProcessorData procData = s_processors.get(processor);
		if (procData != null) {
			result = procData.coreResetOpt;
		}

		return result != null ? result : new CoreResetOptions[0];
	}
	
	public static String getCcsCoreModel(String processor) {
		initDddData();
		ProcessorData procData = s_processors.get(processor);
		if (procData != null) {
			return procData.getCcsCoreModel();
		} else {
			// Same value as CCS_MODEL_NAME_DEFAULT, returned for processors that were not loaded.
			return "default";
		}
	}
	
	/**
	 * Returns the property value of a processor
	 * 
	 * @param processor
	 * @param property
	 * @return
	 */
	public static Object getProcessorProperty(String processor, String property) {
		initDddData();
		ProcessorData procData = s_processors.get(processor);
		if (procData == null) {
			return null;
		}
		// The properties hold only the two keys filled by extractEppcProcessorProperties, so any
		// other name, or an absent key, gives null.
		return procData.properties.get(property);
	}

	/**
	 * Get list of supported processors by CW. Note that zero entry list of 
	 * processors indicates error.
	 * 
	 * @return
	 */
	public static String[] getSupportedProcessors() {
		initDddData();
		// Order follows the processor iterator because the map is a LinkedHashMap; virtual
		// processors are not included.
		return s_processors.keySet().toArray(new String[s_processors.size()]);
	}
	
	/**
	 * Method returns the real processor name for an alias name
	 * @param alias
	 * @return the processor
	 */
	public static String getProcessorNameForAlias(String alias) {
		initDddData();
		// Aliases are stored upper-cased, so the lookup ignores case; an unknown alias gives null.
		alias = alias.toUpperCase();
		return s_processorAliases.get(alias);
	}
	
	/**
	 * Method verifies if a processor supports a connection
	 * @param processor
	 * @param connection
	 * @return true if supports
	 */
	public static boolean processorSupportsConnection(String processor, String connection) {
		initDddData();
		ProcessorData procData = null;
		// Names containing "vrt" are looked up only among virtual processors, all others only
		// among normal ones.
		if (processor.contains("vrt")) {
		     procData = s_virtualProcessors.get(processor);
		} else {
			 procData = s_processors.get(processor);
		}
		if (procData != null) {
			// A processor with no connection entries has a null list, so it supports no
			// connection.
			if (procData.connectionsList != null && procData.connectionsList.size()>0) {
				return procData.connectionsList.contains(connection);
			}
		}
		return false;
	}

	/**
	 * Method extracts the CPU aliases from the DDD for a given processor
	 * @param db
	 * @param procDbgCtx
	 * @param procName
	 */
	private static void extractAliases(DebugDatabase db, DebugContext procDbgCtx, String procName) {
		// Reads the name-alias entries under name-aliases in the eppc_processor object and maps
		// each upper-cased alias to procName. An alias already seen for another processor is
		// overwritten, and unreadable entries are logged and skipped.
		DataObject eppcProcObj = db.getDataObject(procDbgCtx, EPPC_PROCESSOR);
		if (eppcProcObj != null) {
			DataElement aliasDataElement = db.queryKeyComplex(eppcProcObj, EPPC_PROCESSOR_ALIASES);
			if (aliasDataElement != null) {
		        DataTree aliasTree = aliasDataElement.getTree();
		        if (aliasTree != null) {
		            DataElementIterator aliasIterator = aliasTree.getElementIterator();
		            if (aliasIterator != null) {
		            	DataElement aliasElement = null;
		            	while (aliasIterator.hasNext()) {
		            		aliasElement = aliasIterator.next();
		            		if (aliasElement.getName().equals(EPPC_PROCESSOR_NAME_ALIAS)) {
		            			String alias = null;
		            			try {
		            				alias = aliasElement.stringValue();
		            			} catch (DDDException e) {
		            				CWExceptionLogger.log(e);
		            			}
		            			if (alias != null && !alias.isEmpty()) {
			            			s_processorAliases.put(alias.toUpperCase(), procName);	
		            			}
		            		}
		            		// Every element is released, whether or not it was an alias.
		            		aliasElement.release();
		            	}		            
		            	aliasIterator.release();
		            }            
		            aliasTree.release();
		        }
		        aliasDataElement.release();
			}
			eppcProcObj.release();
		}
	}
	
	/**
	 * Extract certain processor properties as and store them in a property Object
	 * @param db
	 * @param procDbgCtx
	 * @return values
	 */
	private static Properties extractEppcProcessorProperties(DebugDatabase db, DebugContext procDbgCtx) {
		// The read/write flag is stored as a Boolean with put, because setProperty takes only
		// strings, while family is stored as a string; keys with absent or empty values are left
		// out.
		Properties properties  = new Properties();

		DataObject eppcProcObj = db.getDataObject(procDbgCtx, EPPC_PROCESSOR);
		if (eppcProcObj != null) {
			StringBuilder qresult = new StringBuilder(); 
			if (safeQueryKeyValueString(db, eppcProcObj, EPPC_PROCESSOR_SUPPORT_RW_ACCESS, qresult)){
				// Boolean.valueOf yields true only for "true" in any letter case; any other text
				// gives false.
				properties.put(EPPC_PROCESSOR_SUPPORT_RW_ACCESS, Boolean.valueOf(qresult.toString()));
			}

			// qresult is reused: the helper replaces its contents only on success, and its result
			// flag decides whether the builder is read.
			if (safeQueryKeyValueString(db, eppcProcObj, EPPC_PROCESSOR_FAMILY, qresult)) {
				properties.setProperty(EPPC_PROCESSOR_FAMILY, qresult.toString());
			}

			eppcProcObj.release();
		}
		return properties;
	}
	
	// Returns true and replaces the builder's contents only for a non-empty value; a DDDException
	// or an empty or null value leaves the builder unchanged and returns false.
	private static boolean safeQueryKeyValueString(DebugDatabase db, DataObject dataObj, String tag, StringBuilder result) {
		boolean valid = false;
		try {
			String value = db.queryKeyValueString(dataObj, tag);
			if (value != null && !value.isEmpty()) {
				result.setLength(0);
				result.insert(0, value);
				valid = true;
			}
		} catch(DDDException e) {
		}
		return valid;
	}

	public static boolean processorHasProperty(String processor, String property) {
		// Without a model only the "_default" form of the property is checked.
		return processorHasProperty(processor, property, CCS_MODEL_NAME_DEFAULT);
	}
	
	/**
	 * Method verifies if a processor has specific property
	 * @param processor
	 * @param property
	 * @param ccsCoreModel
	 * @return true if supports
	 */
	public static boolean processorHasProperty(String processor, String property, String ccsCoreModel) {
		// With a non-default model, "property_model" is tried first and "property_default" second:
		// for "per_core_reset" and model "m2" it checks "per_core_reset_m2", then
		// "per_core_reset_default". The four boolean system flags are only ever stored with the
		// default suffix.
		initDddData();
		ProcessorData procData = null;
		if (processor.contains("vrt")) {
		     procData = s_virtualProcessors.get(processor);
		} else {
			 procData = s_processors.get(processor);
		}
		if (procData != null) {
			if (procData.procPropertiesList != null && procData.procPropertiesList.size()>0) {
				if (!ccsCoreModel.equals(CCS_MODEL_NAME_DEFAULT)) {
					if (procData.procPropertiesList.contains(property.concat("_" + ccsCoreModel))) 
						return true;
				}
				return procData.procPropertiesList.contains(property.concat("_" + CCS_MODEL_NAME_DEFAULT));
			}
		}
		return false;
	}
	
	// Synchronized, so concurrent first queries perform a single load; once the flag is set, later
	// calls return at once.
	private static synchronized void initDddData() {
		if (s_dddDataInitialized) {
			return;
		}
		
		DebugDatabase db = null;
		ProductManager pm = null;
		
		// Initialize DDD data not related to processor
		try {
			if (extractCoreDddData()) {
				// The flag is set as soon as core data loads, before processors are read, so later
				// early returns still leave the data marked as loaded until cleanupDddData runs.
				s_dddDataInitialized = true;
			} else {
				return;
			}
		} catch (RuntimeException e) {
			CWExceptionLogger.log(e);
			return;
		}
		
		try {
			db = DebugDatabase.getDefault();
			pm = ProductManager.createInstance();
		} catch (DDDException e) {
			CWExceptionLogger.log(e);
			return;
		}
		
		ProcessorIterator iter = pm.getProcessorIterator(EPPC_ARCHITECTURE);
		// Without an iterator the processor maps stay empty.
		if (iter == null) {
			return;
		}
		
		ProcessorDescription curProc;
		// The iterator signals its end by returning null.
		while ((curProc = iter.next()) != null) {
			DataObject procObj = curProc.getDataObject();
			try {
				// Ignore particular processors
				try {
					boolean isVisible = false;
					// Processors flagged as application processors are skipped; continue still
					// runs the outer finally, releasing procObj and curProc.
					isVisible = db.queryKeyValueBool(procObj, APPLICATION_PROCESSOR);				
					if (isVisible) {					
						continue;
					}
				} catch(Exception e) {
					// processors without the application-processor field are not skipped
				}
				// Virtual processors are kept apart from the normal ones
				try {
					boolean isVisible = false;
					// Virtual processors read their properties from the trk_eppc_processor root
					// and get no aliases, core model, extra properties or reset options.
					isVisible = db.queryKeyValueBool(procObj, VIRTUAL_PROCESSOR);
					if (isVisible) {
						String procName = curProc.getName();
						ProcessorData procData = new ProcessorData();
						procData.procPropertiesList = extractProcessorProperties(procName, TRK_PROCESSOR);
						procData.connectionsList = extractConnectionsForProcessor(procName);
						s_virtualProcessors.put(procName, procData);
						continue;
					}
				} catch(Exception e) {
					// processors without the virtual-processor field are treated as normal ones
				}
				
				String procName = curProc.getName();
				// The context and core object are released in the inner finally, even when reading
				// this processor fails.
				DebugContext dbgCtx = db.createDebugContext(procName);
				DataObject coreObj = db.getDataObject(dbgCtx, PROCESSOR_CORE);
				
				try {
					ProcessorData procData = new ProcessorData();
					// The core model must be set before getDebuggableCoreOffsetsForProcessor
					// below, which picks the chain by that model.
					procData.setCcsCoreModel(extractCcsCoreModelForProcessor(procName, CCS_PROCESSOR));
					procData.connectionsList = extractConnectionsForProcessor(procName);
					procData.procPropertiesList = extractProcessorProperties(procName, CCS_PROCESSOR);
					procData.properties = extractEppcProcessorProperties(db, dbgCtx);
					extractAliases(db, dbgCtx, procName);
					
					// s_cores is already filled here, and the nested initDddData call returns at
					// once because the flag is set and the class lock is reentrant.
					List<Integer> dbgCores 
						= getDebuggableCoreOffsetsForProcessor(procName, PaDddHandler.PA_ARCHITECTURE, procData.getCcsCoreModel());
					// Create list of core reset options, and append core no. in the name, 
					// if processor has debuggable cores
					String append = "";
					// With no debuggable cores one option carries the plain core name; with N
					// cores N options get suffixes: display name "c" and two cores give "c#0" and
					// "c#1".
					int numCores = 1;
					if (dbgCores != null && !dbgCores.isEmpty()) {
						numCores = dbgCores.size();
						append = "#";
					}
					procData.coreResetOpt = new CoreResetOptions[numCores];
					for (int i=0; i<procData.coreResetOpt.length; i++) {
						// display-name is read again on each pass; when empty, the data object's
						// own name is used.
						String coreName = db.queryKeyValueString(coreObj, DISPLAY_NAME);
						if (coreName == null || coreName.length() <= 0) {
							coreName = coreObj.getName();						
						}
						if (append.length() > 0) {
							coreName = coreName + append + i;
						}					
						procData.coreResetOpt[i] = new CoreResetOptions(coreName);
					}
					// The processor is stored only once every step succeeded; otherwise the
					// exception is logged and the processor is left out.
					s_processors.put(procName, procData);
				} catch (Exception e) {
					CWExceptionLogger.log(e);
				} finally {
					if (coreObj != null) {
						coreObj.release();
					}
					if (dbgCtx != null) {
						dbgCtx.release();
					}				
				}
			} finally {
				if (procObj != null) {
					procObj.release();
				}
				curProc.release();
			}
		}
		
		// Released only after the loop has walked all processors.
		iter.release();
	}
	
	/**
	 * Method extracts the connections for a given processor
	 * @param processor
	 * @return list of connections
	 */
	private static List<String> extractConnectionsForProcessor(String processor) {
		// Collects the connection strings under connections-list in the processor object. Returns
		// null when the database, object or tree is missing or when the list holds no readable
		// entry, and an empty list when connections-list itself is absent; callers treat both as
		// no connections.
		DebugDatabase db = null;
		List<String> connectionList = new ArrayList<String>();
		
		try {
			db = DebugDatabase.getDefault();
		} catch (DDDException e) {
			CWExceptionLogger.log(e);
			return null;
		}
		
		DataObject dobj = null;
		DebugContext dbgCtx = db.createDebugContext(processor);
		dobj = db.getDataObject(dbgCtx, PROCESSOR);
		// The context is needed only to fetch the object, so it is released at once.
		dbgCtx.release();
		
		if (dobj == null) {
			return null;
		}
		
		// A null key asks for the object's whole complex element, which is then searched by name.
		DataElement processorDataElement = db.queryKeyComplex(dobj, null);
		dobj.release();
		if (processorDataElement == null) {
			return null;
		}

		DataTree rootTree = processorDataElement.getTree();
		if (rootTree == null) {
			processorDataElement.release();
			return null;
		}

		DataElement connList = rootTree.findElement(CONNECTIONS_LIST);
		if (connList != null) {
			DataTree connListT = connList.getTree();
			DataElementIterator connListIterator = connListT.getElementIterator();
			DataElement connElement = null;
			while ((connElement = connListIterator.next()) != null) {
				String connElemName = connElement.getName();
				if (connElemName.equals(CONNECTION)) {
					try {
						String connName = connElement.stringValue();
						connectionList.add(connName);
					} catch (DDDException e) {
						CWExceptionLogger.log(e);
					}
				} 
				connElement.release();
			}
			
			if (connectionList.isEmpty()) {
				connectionList = null; 
			}
		
			connListIterator.release();
			connListT.release();
			connList.release();
		}
		
		rootTree.release();
		processorDataElement.release();
		return connectionList;
	}
	
	/**
	 * Method extracts the DDD data related to PA cores
	 * @return if successful.
	 */
	private static boolean extractCoreDddData() {
		// Turns each ccs_core_description into a CcsCoreDescription keyed by its core_id; a later
		// entry with the same id replaces the earlier one. Returns true only when at least one
		// core was stored.
		DebugDatabase db = null;
		try {
			db = DebugDatabase.getDefault();
		} catch (DDDException e) {
			CWExceptionLogger.log(e);
			return false;
		}
		
		// Global data related to PA cores is stored under path "ccs_cores".
		// It can be spread over several files, so we get the set of data
		// objects meeting the specified path and read each of them.
		DataObjectIterator coresIterator = db.getGlobalDataObjectSet(CCS_CORES, null);
		if (coresIterator != null) {
			while (coresIterator.hasNext()) {
				DataObject coreData = coresIterator.next();
				// Each object in the set is re-fetched by its path name as an explicit object
				// before its description list is queried.
				DataObject explicitData = db.getExplicitDataObject(coreData.getPathName());
				coreData.release();
				DataElement ccsListCoreDataElement = db.queryKeyComplex(explicitData, CCS_CORES_DESCRIPTION_LIST);
				explicitData.release();
				if (ccsListCoreDataElement != null) {
					DataTree coreListT = ccsListCoreDataElement.getTree();
					DataElementIterator coreListIterator = coreListT.getElementIterator();
					DataElement coreElement = null;
					while ((coreElement = coreListIterator.next()) != null) {
						String coreName = coreElement.getName();
						if (coreName.equals(CCS_CORES_DESCRIPTION)) {
							DataTree coreT = coreElement.getTree();
							DataElementIterator coreIterator = coreT.getElementIterator();
							DataElement currentElement = null;
							CcsCoreDescription core = new CcsCoreDescription();
							Integer coreId = null;
							// Unknown element names are ignored, and an element that fails to read
							// is logged while the remaining ones are still read.
							while ((currentElement = coreIterator.next()) != null) {
								String elementName = currentElement.getName();
								try {
									if (elementName.equals(CCS_CORE_TAG)) {
										core.m_core_tag_name = currentElement.stringValue();
									} else if (elementName.equals(CCS_CORE_ID)) {
										coreId = (Integer) currentElement.intValue();
									} else if (elementName.equals(CCS_DBG_ARCH)) {
										core.m_debugger_arch = currentElement.stringValue();
									} else if (elementName.equals(CCS_EXPAND_CHAIN_LISTS)) {
										extractExpandableChainList(currentElement, core);
									} else if (elementName.equals(CCS_JTAG_CONFIG_NAMES)) {
										extractJtagConfigNames(currentElement, core);
									}
								} catch (DDDException e) {
									CWExceptionLogger.log(e);
								}
								currentElement.release();
							}
							s_cores.put(coreId, core);
							coreIterator.release();
							coreT.release();
						}
						coreElement.release();
					}
					coreListIterator.release();
					coreListT.release();
					ccsListCoreDataElement.release();
				}
			}
			coresIterator.release();
		} else {
			// Without PA core data, the caller (initDddData) stops loading
			// and stays uninitialized.
			throw new RuntimeException("Failed to load core ddd data");
		}
			
		return s_cores.size() > 0;
	}
	
	// Each expandable_chain_list yields a model and its expanded chain, stored in
	// core.m_expanded_chains under that model; a later list for the same model replaces the
	// earlier one.
	private static void extractExpandableChainList(DataElement chainLists, CcsCoreDescription core) {
		DataTree chainListsT = chainLists.getTree();
		DataElementIterator chainListsIterator = chainListsT.getElementIterator();
		DataElement chainListElement = null;
		while ((chainListElement = chainListsIterator.next()) != null) {
			String chainListName = chainListElement.getName();
			if (chainListName.equals(CCS_EXPAND_CHAIN_LIST)) {
				DataTree chainElementT = chainListElement.getTree();
				DataElementIterator chainElementIterator = chainElementT.getElementIterator();
				DataElement currentElement = null;
				String model = null;
				int[] chainList = (int[]) null;
				while ((currentElement = chainElementIterator.next()) != null) {
					String chainElementName = currentElement.getName();
					try {
						if (chainElementName.equals(CCS_MODEL)) {
							model = currentElement.stringValue();
						} else if (chainElementName.equals(CCS_CORE_EXPANDED_CHAIN)) {
							// Try parsing expanded_chain
							try {
								// Tokens are split on spaces, semicolons and commas, so "1, 2;3"
								// becomes [1, 2, 3]; the array is sized by the token count before
								// parsing.
								StringTokenizer stringTokens = 
										new StringTokenizer(currentElement.stringValue(), " ;,");
								int index = 0;
								chainList = new int[stringTokens.countTokens()];
								while (stringTokens.hasMoreTokens()) {
									chainList[index++] = Integer.parseInt(stringTokens.nextToken());
								}
							} catch (Exception e) {
								CWExceptionLogger.log(e);
							}
						}
					} catch (DDDException e) {
						CWExceptionLogger.log(e);
					}
					currentElement.release();
				}
				core.m_expanded_chains.put(model, chainList);
				chainElementIterator.release();
				chainElementT.release();
			}
			chainListElement.release();
		}
		chainListsIterator.release();
		chainListsT.release();
	}
	
	private static void extractJtagConfigNames(DataElement configNames, CcsCoreDescription core) {
		// Appends each jtag_config_name value to the core; getCoreDescriptionByProcessor matches
		// processor names against these.
		DataTree configNamesT = configNames.getTree();
		DataElementIterator configNameIterator = configNamesT.getElementIterator();
		DataElement configNameElement = null;
		while ((configNameElement = configNameIterator.next()) != null) {
			String configName = configNameElement.getName();
			if (configName.equals(CCS_JTAG_CONFIG_NAME)) {
				try {
					core.m_jtag_config_names.add(configNameElement.stringValue());
				} catch (DDDException e) {
					CWExceptionLogger.log(e);
				}
			}
			configNameElement.release();
		}
		configNameIterator.release();
		configNamesT.release();
	}
	
	// Reads ccs-core-model under device_description of the given root, or of ccs_eppc_processor
	// when the root is null. The last readable value wins, and "default" is returned when the
	// database, object or tree is missing or no value is found.
	private static String extractCcsCoreModelForProcessor(String processor, String rootElementName) {
		DebugDatabase db = null;
		String ccsCoreModel = "";
		
		try {
			db = DebugDatabase.getDefault();
		} catch (DDDException e) {
			CWExceptionLogger.log(e);
			return CCS_MODEL_NAME_DEFAULT;
		}
		
		DataObject dobj = null;
		DebugContext dbgCtx = db.createDebugContext(processor);
		if (rootElementName == null) {
			dobj = db.getDataObject(dbgCtx, CCS_PROCESSOR);
		} else {
			dobj = db.getDataObject(dbgCtx, rootElementName);
		}
		dbgCtx.release();
		
		if (dobj == null) {
			return CCS_MODEL_NAME_DEFAULT;
		}

		DataElement processorDataElement = db.queryKeyComplex(dobj, null);
		if (processorDataElement == null) {
			dobj.release();
			return CCS_MODEL_NAME_DEFAULT;
		}

		DataTree rootTree = processorDataElement.getTree();
		if (rootTree == null) {
			processorDataElement.release();
			dobj.release();
			return CCS_MODEL_NAME_DEFAULT;
		}
		
		DataElement ddpList = rootTree.findElement(DEVICE_DESCRIPTION);
		if (ddpList != null) {
			DataTree ddpListT = ddpList.getTree();
			DataElementIterator propertyListIterator = ddpListT.getElementIterator();
			
			DataElement propertyElement = null;
			while ((propertyElement = propertyListIterator.next()) != null) {
				String propertyElemName = propertyElement.getName();
				if (propertyElemName.equals(CCS_CORE_MODEL_TAG)) {
					try {
						ccsCoreModel = propertyElement.stringValue();						
					} catch (DDDException e) {
						CWExceptionLogger.log(e);
					}
				}
				propertyElement.release();
			}
			
			propertyListIterator.release();
			ddpListT.release();
			ddpList.release();
		}
		
		rootTree.release();
		processorDataElement.release();
		dobj.release();
		
		return ccsCoreModel.isEmpty() ? CCS_MODEL_NAME_DEFAULT : ccsCoreModel;
	}
	
	
	/**
	 * Method extracts required properties defined by CCS program for
	 * a given processor 
	 * 
	 * @param processor          The exact proccessor name to be searched
	 * @param rootElementName       Name of the element used as a root of the DDD tree
	 * @return set of properties. If there is DDD parsing error, null is returned
	 */
	private static List<String> extractProcessorProperties(String processor, String rootElementName) {
		// Builds keys of the form name_model. The four boolean flags give "name_default" when
		// true, while per_core_reset, secure_debug and cross_trigger_api give one key per true
		// model child, so <model name="x">true</model> under per_core_reset adds
		// "per_core_reset_x".
		DebugDatabase db = null;
		List<String> propertiesList = new ArrayList<String>();
		
		try {
			db = DebugDatabase.getDefault();
		} catch (DDDException e) {
			CWExceptionLogger.log(e);
			return null;
		}
		
		DataObject dobj = null;
		DebugContext dbgCtx = db.createDebugContext(processor);
		if (rootElementName == null) {
			dobj = db.getDataObject(dbgCtx, CCS_PROCESSOR);
		} else {
			dobj = db.getDataObject(dbgCtx, rootElementName);
		}
		dbgCtx.release();
		
		if (dobj == null) {
			return null;
		}

		DataElement processorDataElement = db.queryKeyComplex(dobj, null);
		if (processorDataElement == null) {
			dobj.release();
			return null;
		}

		DataTree rootTree = processorDataElement.getTree();
		if (rootTree == null) {
			processorDataElement.release();
			dobj.release();
			return null;
		}
		
		DataElement sdpList = rootTree.findElement(SYSTEM_DESCRIPTION);
		if (sdpList != null) {
			DataTree sdpListT = sdpList.getTree();
			DataElementIterator propertyListIterator = sdpListT.getElementIterator();
			
			DataElement propertyElement = null;
			while ((propertyElement = propertyListIterator.next()) != null) {
				String propertyElemName = propertyElement.getName();
				if (propertyElemName.equals(PALLADIUM_EMULATOR) ||
						propertyElemName.equals(SYNC_MULTICORE) || 
						propertyElemName.equals(TAP_MEMORY_BUFFER) ||
						propertyElemName.equals(MEMORY_TIMING)) {
					try {
						// A flag whose value cannot be read is logged and left out, and other
						// flags are still read.
						boolean propertyVal = propertyElement.boolValue(); 
						if (propertyVal) {
							propertiesList.add(propertyElemName.concat("_" + CCS_MODEL_NAME_DEFAULT));
						}
					} catch (DDDException e) {
						CWExceptionLogger.log(e);
					}
				} else if (propertyElemName.equals(PER_CORE_RESET) || 
						propertyElemName.equals(SECURE_DEBUG_KEY) || 
						propertyElemName.equals(HALT_GROUPS)) {
					DataTree elemListT = propertyElement.getTree();
					DataElementIterator elemListIterator = elemListT.getElementIterator();
					DataElement modelElement = null;
					
					while ((modelElement = elemListIterator.next()) != null) {
						String modelElemName = modelElement.getName();
						if (modelElemName.equals(CCS_MODEL)) {
							DataAttribute attr = modelElement.getAttribute(CCS_MODEL_NAME);
							try {
								// Children without a name attribute, with an empty name or with a
								// false value add nothing.
								if (attr != null && 
										!attr.stringValue().isEmpty() && modelElement.boolValue()) {
									propertiesList.add(propertyElemName.concat("_" + attr.stringValue()));
								}
							} catch (DDDException e) {
								CWExceptionLogger.log(e);
							}
							if (attr != null) {
								attr.release();
							}
						}
						modelElement.release();
					}
					
					elemListIterator.release();
					elemListT.release();
				}
				
				propertyElement.release();
			}
			
			// An empty result becomes null; processorHasProperty treats null and empty alike.
			if (propertiesList.isEmpty()) {
				propertiesList = null; 
			}
		
			propertyListIterator.release();
			sdpListT.release();
			sdpList.release();
		}
		
		rootTree.release();
		processorDataElement.release();
		dobj.release();
		return propertiesList;
	}
	
	private static boolean s_dddDataInitialized = false;

	// Keys are upper-case aliases and values are processor names from s_processors.
	private static Map<String, String> s_processorAliases = new HashMap<String, String>();
	// Per Processor data (both normal and virtual)
	private static Map<String, ProcessorData> s_processors = new LinkedHashMap<String, ProcessorData>();
	// Virtual entries carry only procPropertiesList and connectionsList; the other ProcessorData
	// fields are not set.
	private static Map<String, ProcessorData> s_virtualProcessors = new LinkedHashMap<String, ProcessorData>();
	// PA Cores
	private static Map<Integer, CcsCoreDescription> s_cores = new LinkedHashMap<Integer, CcsCoreDescription>();
	
	// Empties the processor and core maps and clears the flag so that the next query reads the
	// database again.
	public static synchronized void cleanupDddData() {
		s_processors.clear();
		s_virtualProcessors.clear();
		s_cores.clear();
		s_dddDataInitialized = false;
	}
}
