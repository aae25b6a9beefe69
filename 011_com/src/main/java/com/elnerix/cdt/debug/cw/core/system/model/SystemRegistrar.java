/*
 * Builds, at most once per successful run, the static list of system types from the debug
 * database. It first maps architecture names to the CDT debug configurations whose debugger is a
 * Debugger, then registers the systemRegistration extensions that implement ISystemRegistration
 * with ResetOptions, and finally walks products, processors and cores, turning each qualifying
 * processor into a root system type through createSystemType. getSystemTypes passes in the
 * family.name keys of already loaded types so that init can skip them, and returns the shared
 * s_systemTypes list as an array. A volatile flag checked before and inside a lock on the class
 * keeps the database walk from running twice; iterators and descriptions taken from the database
 * are released after use.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.ResetOptions;
import com.elnerix.cdt.debug.cw.core.ddd.ArchitectureDescription;
import com.elnerix.cdt.debug.cw.core.ddd.CoreDescription;
import com.elnerix.cdt.debug.cw.core.ddd.CoreIterator;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DebugContext;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorDescription;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorIterator;
import com.elnerix.cdt.debug.cw.core.ddd.ProductInformation;
import com.elnerix.cdt.debug.cw.core.ddd.ProductIterator;
import com.elnerix.cdt.debug.cw.core.ddd.ProductManager;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.ICDIDebugger;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class SystemRegistrar
{
  /**
   * Filled only inside init's locked section and never cleared in this class, so it grows during
   * the first complete registration and is then shared by every caller of getSystemTypes.
   */
  private static List<ISystemTypeRoot> s_systemTypes = new ArrayList<ISystemTypeRoot>();
  
  /**
   * What createSystemType needs to build a core for one architecture: the debug configuration id,
   * its core architecture and its preference panel name; one instance is shared by all
   * architecture names reported by the same debugger.
   */
  static class DebuggerDetails {
    public String id;
    public ECoreArchitecture arch;
    public String prefPannelName;
  }
  
  /**
   * Turns each loaded type into a family.name key, e.g. family X and name Y give X.Y, the same
   * form init builds from a ProcessorDescription, so matching processors are not created again.
   * Because init returns at once after its first complete run, the keys only matter on that run;
   * later calls just return the existing list.
   */
  public static ISystemTypeRoot[] getSystemTypes(List<ISystemTypeRoot> loadedSystemsTypes)
  {
    Set<String> loadedTypes = new HashSet<String>();
    for (ISystemTypeRoot systemType : loadedSystemsTypes) {
        String loadedType = systemType.getFamily() +
            "." + systemType.getName();
        loadedTypes.add(loadedType);
    }
    init(loadedTypes);
    return s_systemTypes.toArray(new ISystemTypeRoot[s_systemTypes.size()]);
  }
  
  private static Map<String, ProcessorDescription> procDescription = new HashMap<String, ProcessorDescription>();
  
  /**
   * Set at the end of a complete database walk; volatile so the unlocked check at the start of
   * init sees a write made inside the lock by another thread.
   */
  private volatile static boolean s_didSystemRegistration;
  
  public static void init() {
      init(null);
  }  
  
  /**
   * loadedTypes may be null, in which case no processor is skipped as already loaded.
   */
  public static void init(Set<String> loadedTypes)
  {
    // Fast path that avoids building the debugger map and taking the lock once registration has
    // completed.
    if (s_didSystemRegistration) {
        return;
    }
    
    // Keyed by architecture name; configurations whose debugger is not a Debugger are ignored, and
    // one that fails to create a debugger is skipped after printing its stack trace.
    Map <String, DebuggerDetails> debuggers = new HashMap<String, DebuggerDetails>();
    ICDebugConfiguration[] configurations = CDebugCorePlugin.getDefault().getDebugConfigurations();
    for (int i = 0; i < configurations.length; i++) {
      try {
          ICDIDebugger cdiDebugger = configurations[i].createDebugger();
          if (cdiDebugger instanceof Debugger) {
              Debugger debugger = (Debugger)cdiDebugger;
              
              DebuggerDetails dbgDetails = new DebuggerDetails();
              dbgDetails.id = configurations[i].getID();
              dbgDetails.arch = debugger.getArchitecture();
              dbgDetails.prefPannelName = debugger.getPrefPannelName();
              
              // If two debuggers report the same architecture name, the configuration visited
              // later replaces the earlier one.
              for (String archname : debugger.getArchitectureNames()) {
                debuggers.put(archname, dbgDetails);
              }
          }
      } catch (CoreException e) {
          e.printStackTrace();
      }
    }
    
	// Second check under the lock: a thread that waited here while another completed the walk
	// returns instead of adding the same system types again.
	synchronized (SystemRegistrar.class)
	{
		if (s_didSystemRegistration)
			return;
		
		// A systemRegistration extension whose class cannot be created is logged and the remaining
		// extensions are still processed.
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getExtensionPoint(CWPlugin.getPluginId(), "systemRegistration").getConfigurationElements();
		for (IConfigurationElement element : elements)
		{
			try
			{
				Object obj = element.createExecutableExtension("class");
				if (obj instanceof ISystemRegistration) {
					ResetOptions.registerSystem((ISystemRegistration)obj);
				}
			}
			catch (CoreException e)
			{
				CWExceptionLogger.log(e);
			}
		}
		
		ProductManager pm = null;
		DebugDatabase db = null;
		// If the database or product manager cannot be obtained, the flag stays false, so a later
		// init call retries the whole registration.
		try {
		    db = DebugDatabase.getDefault();
			pm = ProductManager.createInstance();
		} catch (DDDException e) {
			CWExceptionLogger.log(e);
			return;
		}
		ProductIterator productIter = pm.getProductIterator();
		if(productIter != null){
			while(productIter.hasNext()){
				ProductInformation productInfo = productIter.next();
				if (productInfo != null){
				    String productName = productInfo.getName();
				    // For the product named starcore, in any letter case, cores are named after
				    // their processor instead of their own core names; see createSystemType.
				    Boolean useProcessorName = productName.equalsIgnoreCase("starcore");
				    ProcessorIterator procIter = productInfo.getProcessorIterator();
				    if(procIter != null){
				        while(procIter.hasNext()){
				            ProcessorDescription procDesc = procIter.next();
				            if(procDesc != null){
				                DataObject procObj = null;
				                try{
				                    String family = procDesc.getFamily();
				                    // Processors without a family cannot form a family.name key
				                    // and are skipped, as are those whose key is already in
				                    // loadedTypes.
				                    if (family == null || family.length() == 0)
				                        continue;
				                    
				                    String type = family + "." + procDesc.getName();
				                    if ((loadedTypes != null) && (loadedTypes.contains(type)))
				                        continue;
				                    
				                    procObj = procDesc.getDataObject();
				                    if (procObj == null){
				                        continue;
				                    }
				                    
				                    String procName = procDesc.getName();

				                    // A processor is registered only if a debug context can be
				                    // created for its name; the context serves just this test and
				                    // is released at once.
				                    DebugContext dbgContext = db.createDebugContext(procName);
				                    if (dbgContext == null){
				                        continue;
				                    }
				                    dbgContext.release();

				                    // Skip virtual and application processors
				                    try {
				                        // If a key cannot be queried, the DDDException is
				                        // swallowed and the processor is treated as neither
				                        // virtual nor application.
				                        Boolean virtualProc = db.queryKeyValueBool(procObj, "virtual-processor");
				                        if (virtualProc)
				                            continue;
				                    } catch (DDDException e) { };
				                    
				                    try {
				                        Boolean appProc = db.queryKeyValueBool(procObj, "application-processor");
				                        if (appProc)
				                            continue;
				                    } catch (DDDException e) { };

				                    ISystemTypeRoot currSystem = createSystemType(procDesc, debuggers, useProcessorName);

				                    if (currSystem != null)
				                        s_systemTypes.add(currSystem);
				                }finally{
				                    // The finally block also runs for every continue above, so the
				                    // data object and description are released whichever check
				                    // skips the processor.
				                    if (procObj != null){
				                        procObj.release();
				                    }
				                    procDesc.release();
				                }
				            }
				        }
				        procIter.release();
				    }
					productInfo.release();
				}
			}
			productIter.release();
		}
		
		s_didSystemRegistration = true;
	}
}

  /**
   * Builds one child per core with an architecture and wraps them in a processor root named after
   * the processor. Cores whose architecture has no registered debugger get Generic architecture
   * and empty id and panel name. coreIndex counts cores per debugger id within this one processor:
   * cores whose architectures map to id d, then d again, then an unmapped one get indexes 0 and 1
   * for d and 0 for the empty id.
   */
  private static ISystemTypeRoot createSystemType(ProcessorDescription procDesc, Map <String, DebuggerDetails> debuggers, Boolean useProcessorName){
      if (procDesc == null){
          return null;
      }
      List<ISystemTypeComponent> coreTypes = new ArrayList<ISystemTypeComponent>();
      Map <String, Integer> coreIndexes = new HashMap<String, Integer>();
      CoreIterator coreIter = procDesc.getCoreIterator();
      if(coreIter != null){
          while(coreIter.hasNext()){
              CoreDescription coreInfo = coreIter.next();
              if (coreInfo != null) {
                  try{
                      ArchitectureDescription arch = coreInfo.getArchitecture();
                      if (arch == null) {
                          // A core without an architecture description is reported as a failed
                          // assertion and left out of the processor.
                          CWExceptionLogger.logAssert(false, "Missing architecture description");
                          continue;
                      }
                
                      String archName = arch.getName();
                      // Only the name is kept, so the description can be released straight away.
                      arch.release();
                      
                      DebuggerDetails dbgDetails;
                      int coreIndex = 0;
                      
                      if (debuggers.containsKey(archName)){
                          dbgDetails = debuggers.get(archName);
                          if (coreIndexes.containsKey(dbgDetails.id)){
                              coreIndex = coreIndexes.get(dbgDetails.id);
                          }
                      } else {
                          dbgDetails = new DebuggerDetails(); 
                          dbgDetails.arch = ECoreArchitecture.Generic;
                          dbgDetails.id = "";
                          dbgDetails.prefPannelName = "";
                      }
                      String name = (useProcessorName ? procDesc.getName() : coreInfo.getName());
                      ISystemTypeComponent currCore = SystemTypeCoreFactory.createCore(name, dbgDetails.arch, name, dbgDetails.id, dbgDetails.prefPannelName, coreIndex);
                      coreTypes.add(currCore);
                      // Stores the next free index for this debugger id, so the next core sharing
                      // it gets one more.
                      coreIndexes.put(dbgDetails.id, ++coreIndex);
                      
                  } finally {
                      coreInfo.release();
                  }
              }
          }
          coreIter.release();
      }
      return SystemTypeProcessorFactory.createProcessorRoot(procDesc.getFamily(), procDesc.getName(), procDesc.getName(), coreTypes);
  }
  
  public static DataObject getSystemTypeDataObject(ISystemTypeRoot systemType) {
      return null;
  }
  
  
  public static DataObject getSystemTypeDataObject(String systemType) {
     return null;
  }
  
  public CoreResetOptions[] getDefaultResetOptions(String processorName)
  {
      return null;
  }
  
  public ISystemTypeImporter[] getSystemTypeImporters()
  {
    return null;
  }
  
  public ECoreArchitecture[] getCoreArchitectures(String processorName)
  {
    return null;
  }
  
  public static ProcessorDescription getProcessorDescription(String procName)
  {
	  ProcessorDescription procDesciption = null;
	  if(procDescription.containsKey(procName))
	  {
		  procDesciption = procDescription.get(procName);
	  }
	  
	  return procDesciption;
  }
}
