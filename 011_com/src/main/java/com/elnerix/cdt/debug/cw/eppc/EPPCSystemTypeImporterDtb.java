/*
 * Imports hypervisor systems from device tree blob files by passing the file path to a native
 * parser library and turning the returned hypervisor description into an imported system type. The
 * constructor loads that library once per class, choosing the file by operating system and runtime
 * mode. createMultiprocessorSystem calls the native getSystemDescription, walks the partitions,
 * builds one imported processor per partition with one core per virtual CPU, and puts every core
 * into a single Operations sync group. parse returns an empty list, so reading the
 * RandomAccessFile contributes nothing.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.hypervisor.Hypervisor;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeCoreFactory;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeImportedSystemFactory;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeProcessorFactory;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeCore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;

/**
 * Importer of EPPC hypervisor systems described in device tree blob files.
 */
public class EPPCSystemTypeImporterDtb implements ISystemTypeImporter {
	/**
	 * Bound to the library loaded in the constructor; calling it when no load succeeded raises
	 * UnsatisfiedLinkError. Only a Hypervisor result is used by the caller.
	 */
	private native Object getSystemDescription(String aFileName);
	private static final String CWFDTPARSER_DLL_NAME = "fdtparser";
	/**
	 * Shared by all instances and set only after System.load returns, so a failed load is tried
	 * again by the next constructor.
	 */
	private static boolean m_parserLoaded = false;

	public EPPCSystemTypeImporterDtb() {
		try {
			if (!m_parserLoaded) {
				// The library is looked up one folder above the plugin folder, hence the ".."
				// segment added to each path below.
				String dePluginPath = CWPlugin.getDefault().getCWPluginFolderPath() + File.separatorChar;

				// On Linux the debug build is chosen inside a runtime workbench;
				// System.mapLibraryName adds the platform prefix and suffix, e.g.
				// "fdtparser_LinuxX86" becomes "libfdtparser_LinuxX86.so".
				if("linux".equals(Platform.getOS())){
					if(CWPlugin.getDefault().inRuntimeWorkbench()) {
                        System.load(dePluginPath + ".." + File.separatorChar 
                        		+ System.mapLibraryName(CWFDTPARSER_DLL_NAME + "_LinuxX86.debug"));
					}
					else{
                        System.load(dePluginPath + ".." + File.separatorChar
                        		+ System.mapLibraryName(CWFDTPARSER_DLL_NAME + "_LinuxX86"));
					}
				} else {
                        System.load(dePluginPath + ".." + File.separatorChar
                        		+ System.mapLibraryName(CWFDTPARSER_DLL_NAME));
				}
				m_parserLoaded = true;
			}
		} catch (UnsatisfiedLinkError e) {
			CWExceptionLogger.log(e);
		} catch (Exception e) {
			CWExceptionLogger.log(e);
		}
	}

	@Override
	public String getFileDescription() {
		return EPPCPluginResources.EPPCSystemTypeImporterDtb_Description;
	}

	@Override
	public String getFileExtension() {
		return EPPCPluginResources.EPPCSystemTypeImporterDtb_Extension;
	}
	
	@Override
	public List<String> parse(RandomAccessFile file) throws IOException {	
		return Collections.emptyList();
	}
	
	/**
	 * Returns null when the native parser gives anything other than a Hypervisor, including null.
	 */
	@Override
	public ISystemTypeRootImportedSystem createMultiprocessorSystem(String filename, List<ISystemTypeRoot> systemTypes, String canonicalPath, List<String> processorNames)
			throws IOException, SystemTypeImporter.ImportException {
		// The same preference value is given to every partition processor created below.
		String procPrefValue = "P4080vrt";
		
		Hypervisor hypervisor = null;

		Object dtbObj = this.getSystemDescription(canonicalPath);
		if(dtbObj instanceof Hypervisor) {
			hypervisor = (Hypervisor) dtbObj;
		}
		
 		if (hypervisor != null) {
 			List<String> partitionNames = new ArrayList<String>();
 			int partition_index = 0;
 			// Stops at the array end or at the first null entry; partitions [A, B, null, C] yield
 			// names A and B only, and the second loop uses the same stop rule.
 			while((partition_index < hypervisor.partitions.length) && (hypervisor.partitions[partition_index] != null)){
 				partitionNames.add(hypervisor.partitions[partition_index].name);
 				partition_index++;
 			}
 			
 			List<ISystemTypeComponent> newVirtProcessorTypes = new ArrayList<ISystemTypeComponent>(partitionNames.size());
 			partition_index = 0;
 			// core_index runs across all partitions, so partitions with 2 and 3 vcpus get indices
 			// 0-1 and 2-4, while names restart at vcpu0 in each partition.
 			int core_index = 0;
			int j = 0;

			String virtSysDebuggerId = "com.elnerix.cdt.debug.cw.eppc.EPPCDebugger";
			String virtSysPrefName = "EPPC Debugger";
			// all virtual cores of all partitions form a single operations sync group
			List<List<ISystemTypeCore>> cores = new ArrayList<List<ISystemTypeCore>>(1);
			cores.add(new ArrayList<ISystemTypeCore>());
 			while((partition_index < hypervisor.partitions.length) && (hypervisor.partitions[partition_index] != null)){
 				final List<ISystemTypeComponent> coreTypes = new ArrayList<>((int) hypervisor.partitions[partition_index].vcpu_size);
				for (j = 0; j < (int) hypervisor.partitions[partition_index].vcpu_size; j++) {
					String cpu = "vcpu" + j;
					SystemTypeCore core = SystemTypeCoreFactory.createCore(cpu, ECoreArchitecture.EPPC, virtSysDebuggerId, virtSysPrefName, core_index++);
					coreTypes.add(core);
					// The same core object is added both to its partition processor and to the
					// shared group.
					cores.get(0).add(core);
				}
 				
 				newVirtProcessorTypes.add(SystemTypeProcessorFactory.createImportedProcessor(
 						EPPCSystems.family, hypervisor.partitions[partition_index].name,
 						"com.elnerix.cw.system.eppc.*", procPrefValue, coreTypes));
 				partition_index++;
 			}
 			// Only the Operations context is filled; putAll below replaces any Operations entry
 			// already in the result's sync groups.
 			Map<ISystem.Context, List<List<ISystemTypeCore>>> syncGroups = new EnumMap<>(ISystem.Context.class);
 			syncGroups.put(ISystem.Context.Operations, cores);
 			ISystemTypeRootImportedSystem result = SystemTypeImportedSystemFactory
 					.create(filename, true,
 							canonicalPath, newVirtProcessorTypes, hypervisor,
 							"com.elnerix.cdt.debug.cw.core.system.import.dtb");
 			result.getSyncGroups().putAll(syncGroups);
 			return result;
 		}
 		return null;
	}
}
