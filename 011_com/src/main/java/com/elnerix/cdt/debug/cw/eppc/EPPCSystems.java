/*
 * Builds, once when the class loads, a registry of EPPC processor system types from the processor
 * data served by PaDddHandler, keyed by processor name. A processor is registered only when it has
 * a debuggable core list; each root gets a family, a core name, and, when cross triggering is
 * supported, halt sync groups. getSystemTypeRoot looks up one entry and getSystemTypes copies all
 * entries into an array.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeProcessorFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * EPPC system description.
 */
public class EPPCSystems {

	static final String family = "eppc";

	/**
	 * LinkedHashMap keeps insertion order, so getSystemTypes lists processors in the order
	 * getSupportedProcessors returned them; the map is filled only in the static block.
	 */
	private static HashMap<String, ISystemTypeRoot> EPPCSystemMap = new LinkedHashMap<>();

	static {
		String debuggerId = "com.elnerix.cdt.debug.cw.eppc.EPPCDebugger";
		String prefPanelName = "EPPC Debugger";
		String[] procNames = PaDddHandler.getSupportedProcessors();
		for(String proc : procNames) {
			// Only add processors with debug cores
			List<Integer> dbgCores = PaDddHandler.getDebuggableCoreOffsetsForProcessor(
					proc, "PA", PaDddHandler.getCcsCoreModel(proc));
			if (dbgCores != null) {
				String coreName = null;
				// If the reset options or core name cannot be read, the exception is logged and
				// the root is created with a null core name.
				try {
					// the core name is the part before the first '#'
					StringTokenizer stringTokens = new StringTokenizer(PaDddHandler.getCoreResetOptionsByProcessor(proc)[0].coreName, "#");
					coreName = stringTokens.nextToken();
				} catch (Exception e) {
					CWExceptionLogger.log(e);
				}

				String systemName = proc;
				String paFamily = family;
				// This local shadows the static family field; paFamily has already copied "eppc",
				// so a property value X gives "eppc.X", and a null or empty value leaves "eppc".
				Object family = PaDddHandler.getProcessorProperty(proc, "family");

				if (family != null && !family.toString().isEmpty()) {
					paFamily += "." + family;
				}

				// The root gets one core per debuggable core offset.
				ISystemTypeRoot root = SystemTypeProcessorFactory.createProcessorRoot(paFamily, systemName, coreName, ECoreArchitecture.EPPC, dbgCores.size(), debuggerId, prefPanelName, systemName);

				// With cross triggering, all cores of the root form one group in each halt group
				// context; this relies on the root's sync group map already holding a list for
				// every such context.
				if (PaDddHandler.processorHasProperty(systemName, "cross_trigger_api")) {
					List<ISystemTypeCore> coreTypes = new ArrayList<>();
					for (ISystemTypeComponent coreType: root.getChildren())
						coreTypes.add((ISystemTypeCore)coreType);
					for (ISystem.Context context: ISystem.HALT_GROUP_CONTEXTS)
						root.getSyncGroups().get(context).add(coreTypes);
				}
				EPPCSystemMap.put(proc, root);
			}
		}
	}

	public static ISystemTypeRoot getSystemTypeRoot(String processorName) {
		return EPPCSystemMap.get(processorName);
	}
	
	public static ISystemTypeRoot[] getSystemTypes() {
		Collection<ISystemTypeRoot> systems = EPPCSystemMap.values();
		ISystemTypeRoot[] systemArray = new ISystemTypeRoot[0];

		if (systems != null) {
			systemArray = systems.toArray(new ISystemTypeRoot[0]);
		}
		
		return systemArray;
	}
}
