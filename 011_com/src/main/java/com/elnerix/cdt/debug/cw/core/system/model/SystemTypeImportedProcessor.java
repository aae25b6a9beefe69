/*
 * Processor type inside an imported system that keeps, in baseTypeId, the id of the type it was
 * derived from. Its constructors cover copying another instance, deriving from a built-in root
 * processor, reloading from a project file and an unrecognized processor, the last always created
 * expanded.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeComponent;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeProcessor;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeRootProcessor;

import java.util.List;

public class SystemTypeImportedProcessor extends SystemTypeProcessor implements ISystemTypeProcessor
{
	private String baseTypeId;

	// Clone convenience constructor
	public SystemTypeImportedProcessor(SystemTypeComponent parentType, SystemTypeImportedProcessor rhs)
	{
		super(parentType, rhs);
		this.baseTypeId = rhs.baseTypeId;
	}
	
	// Imported from external system
	public SystemTypeImportedProcessor(SystemTypeRootProcessor baseType, List<ISystemTypeComponent> coreTypes, boolean expanded)
	{
		// Family, name and target processor preference value all come from the built-in type,
		// whose id becomes the base type id.
		super(baseType.getFamily(),
				baseType.getName(),
				coreTypes,
				expanded,
				baseType.getTargetProcessorPrefValue());

		this.baseTypeId = baseType.getId();
	}

	// Loaded from project file
	public SystemTypeImportedProcessor(String family, String name, String id, String baseTypeId, boolean expanded, String targetProcessorPrefValue)
	{
		super(family, name, id, expanded, targetProcessorPrefValue);
		this.baseTypeId = baseTypeId;
	}
	
	// Unknown processor in external system
	public SystemTypeImportedProcessor(String family, String name, String baseTypeId, String procPrefValue, List<ISystemTypeComponent> coreTypes)
	{
		// Always expanded; the caller supplies the base type id and the preference value.
		super(family, name, coreTypes, true, procPrefValue);
		this.baseTypeId = baseTypeId;
	}
	
	
	public String getBaseTypeId()
	{
		return baseTypeId;
	}
}
