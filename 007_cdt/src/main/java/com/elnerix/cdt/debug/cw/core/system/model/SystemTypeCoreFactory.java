/*
 * Static helpers that build SystemTypeCore instances. Heterogeneous cores get index -1 while
 * homogeneous cores carry the caller's index. The overloads without an id parameter reuse the name
 * as the id, and createCore forwards to the homogeneous form.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeCore;

public class SystemTypeCoreFactory
{
	public static SystemTypeCore createHeterogeneousCore(String name, ECoreArchitecture arch, String debuggerId, String prefPanelName)
	{
		return new SystemTypeCore(name, arch, name, debuggerId, prefPanelName, -1);
	}
	
	public static SystemTypeCore createHomogeneousCore(String name, ECoreArchitecture arch, String debuggerId, String prefPanelName, int index)
	{
		return new SystemTypeCore(name, arch, name, debuggerId, prefPanelName, index);
	}
	
	public static SystemTypeCore createCore(String name, ECoreArchitecture arch, String debuggerId, String prefPanelName, int index)
	{
		return createHomogeneousCore(name, arch, debuggerId, prefPanelName, index);
	}
	
	public static SystemTypeCore createHeterogeneousCore(String name, ECoreArchitecture arch, String id, String debuggerId, String prefPanelName)
	{
		return new SystemTypeCore(name, arch, id, debuggerId, prefPanelName, -1);
	}
	
	public static SystemTypeCore createHomogeneousCore(String name, ECoreArchitecture arch, String id, String debuggerId, String prefPanelName, int index)
	{
		return new SystemTypeCore(name, arch, id, debuggerId, prefPanelName, index);
	}
	
	/**
	 * This is the only overload that passes expanded and baseTypeId through; the others call the
	 * shorter six-argument constructor.
	 */
	public static SystemTypeCore createCore(String name, ECoreArchitecture arch, String id, boolean expanded, String baseTypeId, String debuggerId, String prefPanelName, int index)
	{
		return new SystemTypeCore(name, arch, id, expanded, baseTypeId, debuggerId, prefPanelName, index);
	}

}
