/*
 * Root of a system type tree built from an imported system description, named after its file and
 * in the family "imported". For each ISystem.Context it keeps a list of sync groups, and each
 * group is a list of core types. getSyncGroup finds the group that holds a core, and supports and
 * isSoftwareOnly in the other classes read these groups. The copy constructor copies the map only
 * shallowly; SystemTypeComponent.createCopy rebuilds the group lists once the children are copied.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.ISerializableSystemDescription;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemTypeRootImportedSystem
extends SystemTypeComponent implements ISystemTypeRootImportedSystem {

	/**
	 * Family returned by getFamily and placed in the root's id by setIdRoot.
	 */
	private static final String IMPORT_FAMILY = "imported";

	String canonicalPath;
	private ISerializableSystemDescription systemDescription;
	/**
	 * The map is sized to the number of contexts; each constructor leaves an entry for every
	 * Context, either a new empty list or the lists copied from rhs.
	 */
	private Map<ISystem.Context, List<List<ISystemTypeCore>>> syncGroups
			= new HashMap<ISystem.Context, List<List<ISystemTypeCore>>>(ISystem.Context.values().length);
	private String importTypeId;

	public SystemTypeRootImportedSystem(SystemTypeComponent parent, SystemTypeRootImportedSystem rhs) {
		super(parent, rhs);
		this.canonicalPath = rhs.canonicalPath;
		this.systemDescription = rhs.systemDescription;
		this.importTypeId = rhs.importTypeId;
		// The map is new, but its group lists are shared with rhs and hold rhs's core objects.
		// createCopy replaces them with new lists of the copied cores once the children are copied.
		syncGroups.putAll(rhs.syncGroups);
	}

	public SystemTypeRootImportedSystem(
			String filename, boolean expanded, String canonicalPath,
			List<ISystemTypeComponent> children,
			ISerializableSystemDescription systemDescription, String importTypeId) {
		// super makes this node the parent of each child, so setIdRoot can then assign ids down
		// the whole tree. It calls getFamily, which returns a constant and needs none of the
		// fields set below.
		super(filename, children, expanded);
		setIdRoot();

		this.canonicalPath = canonicalPath;
		this.systemDescription = systemDescription;
		this.importTypeId = importTypeId;
		for (ISystem.Context context : ISystem.Context.values()) {
			syncGroups.put(context, new ArrayList<List<ISystemTypeCore>>());
		}
	}

	public SystemTypeRootImportedSystem(String name, String id, boolean expanded,
			String canonicalPath, ISerializableSystemDescription systemDescription, String importTypeId) {
		// The id is taken as given and no children are passed; setIdRoot is not run, so no child
		// ids are generated here.
		super(name, id, expanded);
		this.canonicalPath = canonicalPath;
		this.systemDescription = systemDescription;
		this.importTypeId = importTypeId;
		for (ISystem.Context context : ISystem.Context.values()) {
			syncGroups.put(context, new ArrayList<List<ISystemTypeCore>>());
		}
	}

	/**
	 * @return the file name of the imported system, which is the component name
	 */
	public String getFilename() {
		return getName();
	}

	@Override
	public String getCanonicalPath() {
		return canonicalPath;
	}

	@Override
	public ISerializableSystemDescription getSystemDescription() {
		return systemDescription;
	}

	@Override
	public List<ISystemTypeCore> getSyncGroup(ISystem.Context context, ISystemTypeCore core) {
		// Every constructor puts a list for each Context, so this lookup does not return null for
		// a defined context.
		List<List<ISystemTypeCore>> contextSyncGroups = syncGroups.get(context);
		for (List<ISystemTypeCore> contextSyncGroup : contextSyncGroups) {
			// The first group that contains the core is returned, so a core listed in two groups
			// of one context matches only the earlier one; contains compares with equals.
			if (contextSyncGroup.contains(core))
				return contextSyncGroup;
		}
		// An immutable empty list means no group holds the core; isSoftwareOnly treats this as
		// software-only.
		return Collections.emptyList();
	}

	@Override
	public Map<ISystem.Context, List<List<ISystemTypeCore>>> getSyncGroups() {
		// The live map is returned, and createCopy changes its entries through entry.setValue, so
		// changes made through it alter this root.
		return syncGroups;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot#getFamily()
	 */
	@Override
	public String getFamily() {
		return IMPORT_FAMILY;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem#getImportTypeId()
	 */
	@Override
	public String getImportTypeId() {
		return importTypeId;
	}

}
