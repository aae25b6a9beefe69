package com.elnerix.cdt.debug.cw.arm;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataElement;
import com.elnerix.cdt.debug.cw.core.ddd.DataElementIterator;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DataTree;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorDescription;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorIterator;
import com.elnerix.cdt.debug.cw.core.ddd.ProductManager;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeProcessorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 
 * This class implements the interface for accessing target ARM
 * processors from the DDD files, as well as resolving the alias names of 
 * these processors.
 * 
 */
public class ArmProcessors {
	private static final String ARM_KINETIS_PREFIX = "kinetis.";
    private static final String ARM_ARCHITECTURE_ID = "ARM";
	/**
	 * Maps processor name to family. While it is empty, the DDD data counts as not loaded, so an
	 * empty result is fetched again on the next call.
	 */
	private static HashMap<String, String> s_ProcessorFamilyMap = new HashMap<String, String>();
	/**
	 * Sorted processor names. A zero-length array means not yet computed, so a load that found no
	 * processors is retried on every call.
	 */
	private static String s_ProcessorList[] = new String[0];
	/**
	 * Maps alias to debugger processor name. It is filled only as a side effect of
	 * computeProcessorList.
	 */
	private static HashMap<String, String> s_AliasesMap = new HashMap<String, String>();
	private static ISystemTypeRoot[] systemTypes;

	static {
	    String debuggerId = ArmDebugger.ID;
	    String prefPanelName = "ARM Debugger";
	    
        List<ISystemTypeComponent> systemTypes = new ArrayList<ISystemTypeComponent>();

        String[] procNames = getSupportedProcessors();
        for (String procName : procNames) {
            systemTypes.add(SystemTypeProcessorFactory.createProcessorRoot(ARM_KINETIS_PREFIX + getFamily(procName), procName, procName, ECoreArchitecture.ARM, 1, debuggerId, prefPanelName, procName));
        }
        

        ArmProcessors.systemTypes = systemTypes.toArray(new ISystemTypeRoot[systemTypes.size()]);
	}
	
	/**
	 * Returns a hash map that resolves the aliases of some supported chips
	 * to their debugger processor names
	 * 
	 * @return HashMap
	 */
	public static HashMap<String, String> getAliasesMap() {
		// Returns the live map, so a change made by a caller affects every later alias lookup.
		return s_AliasesMap;
	}
	
	/**
	 * @return an array of ISystemTypes that are supported by the ARM plug-in
	 */
	public static ISystemTypeRoot[] getSystemTypes() {
	    return systemTypes;
	}
	
	/**
	 * Returns a list of all ARM processors supported by this plugin.
	 * This list is acquired from the DDD files for ARM.
	 * 
	 * @return String[]
	 */
	synchronized public static String[] getSupportedProcessors() {
		// Loads and sorts only once at least one processor is known. Later calls return the same
		// array instance.
		if (s_ProcessorList.length == 0) {
			getDDDdata();
            Set<String> keySet = s_ProcessorFamilyMap.keySet();
            s_ProcessorList = keySet.toArray(new String[keySet.size()]);
            Arrays.sort(s_ProcessorList);
		}
		return s_ProcessorList;
	}

	/**
	 * Read the DDD file config data for the ARM
	 */
	synchronized private static void getDDDdata() {
		// Both methods are synchronized on the class, and the map is rechecked here. Concurrent
		// first callers therefore compute the map only once.
		if (s_ProcessorFamilyMap.isEmpty()) {
			s_ProcessorFamilyMap = computeProcessorList();
		}
	}
	
	/**
	 * Test whether string is the name of an arm processor
	 * @param processorName processor to Test
	 * @return true if the string matches an ARM processor
	 */
	static public boolean IsArmProcessor(String processorName) {
		// Lazy load, so this check can trigger the full DDD read.
		if(s_ProcessorFamilyMap == null || s_ProcessorFamilyMap.size() == 0) {
			getDDDdata();
		}
		if(s_ProcessorFamilyMap != null) {
			return s_ProcessorFamilyMap.containsKey(processorName);
		}
		return false;
	}
	
	/**
	 * Compute the hash map for ARM's processors by reading it from the DDD files.
	 */
	private static HashMap<String, String> computeProcessorList() {
		
		ProductManager pm = null;
		DebugDatabase db = null;
		try {
			db = DebugDatabase.getDefault();
			pm = ProductManager.createInstance();
		} catch (DDDException e) {
			CWExceptionLogger.log(e);
		}
		if (pm == null) {
			// Returns the map unchanged, still empty, so a later call will try again.
			return s_ProcessorFamilyMap;
		}

		ProcessorIterator processorIterator = pm.getProcessorIterator(ARM_ARCHITECTURE_ID);
		if (processorIterator == null) {
			CWExceptionLogger.logAssert(false, "No Processor Iterator");
			// Returns the map unchanged, empty on a first load, so a later call will try again.
			return s_ProcessorFamilyMap;
		}
		
		try {
			while (processorIterator.hasNext()) {
				ProcessorDescription processor = processorIterator.next();
				if ( processor == null ) {
					CWExceptionLogger.logAssert(false, "No Processor");
					continue;
				}
				
				try {
					String procName = processor.getName();
					DataObject procObj = processor.getDataObject();		
					String procFamily = "";
					if (db != null) {
						procFamily = getFamilyFromDDD(db, procObj, procName);			
						readAliasesFromDDD(db, procObj, procName);
					}
					// Released only after both lookups, because both read from procObj.
					procObj.release();
					
					//Insert the processor in the hash map, keyed by processor name
					if ((procName != null) && !procName.equals(""))	{
						if (procName.equals("")) {
							s_ProcessorFamilyMap.put(procName, "");
						} else {
							// Family is "" when no database was available or the DDD lookup
							// failed.
							s_ProcessorFamilyMap.put(procName, procFamily);
						}
					} else {
						CWExceptionLogger.logAssert(false, "No Processor Name");
					}
				} finally {
					// Released even if a lookup throws.
					processor.release();
				}
			}
		} finally {
			processorIterator.release();
		}
		return s_ProcessorFamilyMap;
	}
	
	// Read the processor aliases defined in the DDD files into the aliases map,
	// mapping each alias to the debugger processor name.
	private static void readAliasesFromDDD(DebugDatabase db, DataObject procObj, String dbgProcName) {
		
		DataElement procDataElement = db.queryKeyComplex(procObj, "base-definitions");
		if (procDataElement != null) {
			DataTree procTree = procDataElement.getTree();
			if (procTree != null) {
				DataElementIterator it = procTree.getElementIterator();
				if (it != null) {
					boolean found = false;
					String xmlProc = "";
					DataElement el = null;
					DataObject doProc = null;

					while (it.hasNext()) {
						// Stops after the first processor definition that resolved.
						if (found) {
							break;
						}
						el = it.next();
						if (el != null) {
							try	{
								xmlProc = "";
								xmlProc = el.stringValue();
								if (xmlProc.toLowerCase().startsWith("processor")) {
									doProc = db.getExplicitDataObject(xmlProc);
									if (doProc != null) {
										DataElement aliasDataElement = db.queryKeyComplex(doProc, "name-aliases");
										if (aliasDataElement != null) {
											DataTree aliasTree = aliasDataElement.getTree();
											
											if (aliasTree != null) {
												DataElementIterator aliasIterator = aliasTree.getElementIterator();
												if (aliasIterator != null) {
													DataElement aliasElement = null;
													while (aliasIterator.hasNext()) {
														aliasElement = aliasIterator.next();
														if (aliasElement.getName().equals("name-alias")) {
															s_AliasesMap.put(aliasElement.stringValue(), dbgProcName);
														}
														aliasElement.release();
													}
													aliasIterator.release();
												}
												aliasTree.release();
											}
											aliasDataElement.release();
										}
										doProc.release();
										// Set only when the reference resolved, so an unresolvable
										// entry lets the search go on to the next one.
										found = true;
									}
								}
							} catch (DDDException dddEx) {
								CWExceptionLogger.logAssert(false, dddEx.toString());
							} finally {
								el.release();
							}
						}
					}
					it.release();
				}
				procTree.release();
			}
			procDataElement.release();
		}
	}

	/**
	 * Read the family name from the DDD file for the specified processor
	 */
	private static String getFamilyFromDDD(DebugDatabase db, DataObject procObj, String dbgProcName) {
		String family = "";
		
		DataElement procDataElement = db.queryKeyComplex(procObj, "base-definitions");
		if (procDataElement != null) {
			DataTree procTree = procDataElement.getTree();
			if (procTree != null) {
				DataElementIterator it = procTree.getElementIterator();
				if (it != null) {
					boolean found = false;
					String xmlProc = "";
					DataElement el = null;
					DataObject doProc = null;
					while (it.hasNext()) {
						if (found) {
							break;
						}
						el = it.next();
						if (el != null)	{
							try	{
								xmlProc = "";
								xmlProc = el.stringValue();
								if (xmlProc.toLowerCase().startsWith("processor")) {
									doProc = db.getExplicitDataObject(xmlProc);
									if (doProc != null) {
										family = db.queryKeyValueString(doProc, "family");
										doProc.release();
										found = true;
									}
								}
							} catch (DDDException dddEx) {
								CWExceptionLogger.logAssert(false, dddEx.toString());
								family = "";
							} finally {
								el.release();
							}
						}
					}
					it.release();
				}
				procTree.release();
			}
			procDataElement.release();
		}
		return family;
	}

	/**
	 * Return the family name for the specified processor
	 * 
	 * @return String
	 */
	static public String getFamily(String dbgProcName) {
		// Returns null for a name that is not in the loaded map.
		return s_ProcessorFamilyMap.get(dbgProcName);		
	}
	
}
