/*
 * Static factory that hides SystemTypeRootImportedSystem behind ISystemTypeRootImportedSystem, in
 * two forms: one built from an imported file with its child types, one reloaded from a project
 * file with an explicit id and no children.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.core.ISerializableSystemDescription;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeRootImportedSystem;

import java.io.IOException;
import java.util.List;

public class SystemTypeImportedSystemFactory
{
	// Imported from external system
	public static ISystemTypeRootImportedSystem create(String filename, boolean expanded, String canonicalPath, List<ISystemTypeComponent> children, ISerializableSystemDescription systemDescription, String importTypeId) throws IOException
	{
		return new SystemTypeRootImportedSystem(filename, expanded, canonicalPath, children, systemDescription, importTypeId);
	}
	
	// Loaded from project file
	public static ISystemTypeRootImportedSystem create(String name, String id, boolean expanded, String canonicalPath, ISerializableSystemDescription systemDescription, String importTypeId)
	{
		return new SystemTypeRootImportedSystem(name, id, expanded, canonicalPath, systemDescription, importTypeId);
	}
}
