/*
 * Builds processor system types. Built-in roots are made from a given core list or from N
 * identical cores. Imported processors are made from explicit fields, from a base processor plus
 * replacement cores, or as a coreless placeholder for an unknown name. Every root built through
 * the private createProcessorRoot starts with one Operations sync group holding all of its cores.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem.Context;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeRootProcessor;

import java.util.ArrayList;
import java.util.List;

public class SystemTypeProcessorFactory
{
	public static SystemTypeRootProcessor createHeterogeneousProcessorRoot(String family, String systemName, String targetProcessorPrefValue, List<ISystemTypeComponent> coreTypes)
	{
		return createProcessorRoot(family, systemName, targetProcessorPrefValue, coreTypes);
	}
	
	public static SystemTypeRootProcessor createHomogeneousProcessorRoot(String family, String systemName, String coreTypeId, ECoreArchitecture arch, int numCores, String debuggerId, String prefPanelName, String targetProcessorPrefValue)
	{
		List<ISystemTypeComponent> coreTypes = new ArrayList<ISystemTypeComponent>(numCores);
		// At least one core is always created. numCores 0 or below gives a single core with index
		// 0, while numCores 4 gives indices 0 to 3. Each core uses coreTypeId as both name and id.
		int n = Math.max(1, numCores);
		for (int i = 0; i<n; i++)
		{
			coreTypes.add(SystemTypeCoreFactory.createHomogeneousCore(coreTypeId, arch, debuggerId, prefPanelName, i));
		}
		return createProcessorRoot(family, systemName, targetProcessorPrefValue, coreTypes);
	}
	
	/**
	 * The name the family debuggers (EPPCSystems, ArmProcessors) call createHomogeneousProcessorRoot
	 * by.
	 */
	public static SystemTypeRootProcessor createProcessorRoot(String family, String systemName, String coreTypeId, ECoreArchitecture arch, int numCores, String debuggerId, String prefPanelName, String targetProcessorPrefValue)
	{
		return createHomogeneousProcessorRoot(family, systemName, coreTypeId, arch, numCores, debuggerId, prefPanelName, targetProcessorPrefValue);
	}

	/**
	 * Overloads the public eight-argument createProcessorRoot by parameter list; the heterogeneous
	 * and homogeneous builders both end here.
	 */
	private static SystemTypeRootProcessor createProcessorRoot(String family, String systemName, String targetProcessorPrefValue, List<ISystemTypeComponent> coreTypes)
	{
		SystemTypeRootProcessor root = new SystemTypeRootProcessor(family, systemName, coreTypes, true, targetProcessorPrefValue);
		List<ISystemTypeCore> coreTypes2 = new ArrayList<ISystemTypeCore>();
		for (ISystemTypeComponent coreType : coreTypes)
		{
			// The cast requires each component to implement ISystemTypeCore; otherwise it throws
			// ClassCastException.
			coreTypes2.add((ISystemTypeCore)coreType);
		}
		// The sync group holds the same core objects as the root's children, not copies.
		root.getSyncGroups().get(Context.Operations).add(coreTypes2);
		
		return root;
	}
	
	public static SystemTypeImportedProcessor createImportedProcessor(String familyName, String systemName, String id, String baseTypeId, boolean expanded, String targetProcessorPrefValue)
	{
		return new SystemTypeImportedProcessor(familyName, systemName, id, baseTypeId, expanded, targetProcessorPrefValue);
	}
	
	public static SystemTypeImportedProcessor createImportedProcessor(SystemTypeRootProcessor baseProcessorType, List<ISystemTypeComponent> coreTypes)
	{
		return new SystemTypeImportedProcessor(baseProcessorType, coreTypes, true);
	}
	
	public static SystemTypeImportedProcessor createImportedProcessor(String familyName, String systemName, String baseTypeId, String targetProcessorPrefValue, List<ISystemTypeComponent> coreTypes)
	{
		return new SystemTypeImportedProcessor(familyName, systemName, baseTypeId, targetProcessorPrefValue, coreTypes);
	}
	
	public static SystemTypeImportedProcessor createImportedUnknownProcessor(String systemName)
	{
		// A placeholder with the unknown family name, empty base type id and target processor
		// value, and no cores.
		return new SystemTypeImportedProcessor(CWMessages.SystemUnknownFamily, systemName, "", "", new ArrayList<ISystemTypeComponent>());
	}

}
