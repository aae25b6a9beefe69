package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

import java.util.List;

/**
 * A core of a system type. Its id is its place in the tree (set by the root); its type id names
 * the kind of core, which homogeneous cores share and tell apart by index.
 */
public class SystemTypeCore extends SystemTypeComponent implements ISystemTypeCore {
	private final ECoreArchitecture architecture;
	private final String typeId;
	private final String debuggerId;
	private final String prefPanelName;
	private final int index;

	public SystemTypeCore(String name, ECoreArchitecture arch, String typeId, String debuggerId, String prefPanelName, int index) {
		super(name, typeId, true);
		this.architecture = arch;
		this.typeId = typeId;
		this.debuggerId = debuggerId;
		this.prefPanelName = prefPanelName;
		this.index = index;
	}

	/**
	 * A core as stored: id is its id in the tree, typeId the id of its kind.
	 */
	public SystemTypeCore(String name, ECoreArchitecture arch, String id, boolean expanded, String typeId, String debuggerId, String prefPanelName, int index) {
		super(name, id, expanded);
		this.architecture = arch;
		this.typeId = typeId;
		this.debuggerId = debuggerId;
		this.prefPanelName = prefPanelName;
		this.index = index;
	}

	public SystemTypeCore(SystemTypeComponent parentType, SystemTypeCore rhs) {
		super(parentType, rhs);
		this.architecture = rhs.architecture;
		this.typeId = rhs.typeId;
		this.debuggerId = rhs.debuggerId;
		this.prefPanelName = rhs.prefPanelName;
		this.index = rhs.index;
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public String getInstanceId() {
		return index < 0 ? getName() : getName() + '#' + index;
	}

	@Override
	public String getDebuggerId() {
		return debuggerId;
	}

	@Override
	public ECoreArchitecture getArchitecture() {
		return architecture;
	}

	public String getTypeId() {
		return typeId;
	}

	/** The name of the engine's settings panel of the core's debugger. */
	public String getPrefPanelName() {
		return prefPanelName;
	}

	/**
	 * Returns the index of the root's sync group of the context that holds this core, or -1.
	 */
	public int getSyncGroupIndex(ISystem.Context context) {
		ISystemTypeRoot root = getRoot();
		List<List<ISystemTypeCore>> syncGroups = root.getSyncGroups().get(context);
		for (int i = 0; i < syncGroups.size(); i++) {
			if (syncGroups.get(i).contains(this)) {
				return i;
			}
		}
		return -1;
	}

	/** A core has the family of its processor. */
	@Override
	public String getFamily() {
		ISystemTypeComponent parent = getParent();
		return parent != null ? parent.getFamily() : null;
	}
}
