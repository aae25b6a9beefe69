/*
 * Caches the global variables of one target in three maps: engine descriptor to variables,
 * qualified name to variables, and variable to its cached value and location. Each map is locked
 * on itself, and lookups hand out array copies. addVariable indexes a variable under both keys,
 * the name only when it is non-empty. unregisterVariable removes it from both and drops sets that
 * become empty. Cached value info can be dropped for one variable, for all variables, or for every
 * variable whose memory overlaps a written range. The constructor that takes a target registers
 * the cache with it, and dispose clears all three maps.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWVariableDescriptor;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIDisposable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObjectLocation;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

public class GlobalVariablesCache implements ICDIDisposable
{

	/**
	 * Mutable pair; cacheVariableInfo updates its fields in place.
	 */
	static class VariableInfo
	{
  		String m_value;
  		ICDIObjectLocation m_location;
  		public VariableInfo(String value, ICDIObjectLocation location)
		{
  			m_value = value;
  			m_location = location;
		}
  	}
	
	/**
	 * Null when the no-argument constructor is used; uncacheVariableValuesInMemoryRange casts it
	 * to Target, so range invalidation needs the constructor that takes a target.
	 */
	private ICDITarget m_cdiTarget; // can be null
	private final Map<CWVariableDescriptor, Set<ICDIGlobalVariable>> m_cwDescToVariableMap =
		new HashMap<CWVariableDescriptor, Set<ICDIGlobalVariable>>();
  	private final Map<String, Set<ICDIGlobalVariable>> m_nameToVariableMap =
  		new HashMap<String, Set<ICDIGlobalVariable>>();
  	private final Map<ICDIGlobalVariable, VariableInfo> m_variablesInfoMap =
  		new HashMap<ICDIGlobalVariable, VariableInfo>();
  	
  	public GlobalVariablesCache()
  	{	
  	}
  	
  	public GlobalVariablesCache(ICDITarget cdiTarget)
  	{
  		m_cdiTarget = cdiTarget;
		((Target)cdiTarget).registerDisposable(this);
  	}
  	
  	/**
  	 * An unknown descriptor gives an empty array, never null; a hit gives a copy made under the
  	 * lock.
  	 */
  	public ICDIGlobalVariable[] getVariables(CWVariableDescriptor cwVarDesc)
  	{
		synchronized(m_cwDescToVariableMap)
		{
			Set<ICDIGlobalVariable> globalVars = m_cwDescToVariableMap.get(cwVarDesc);
			if (globalVars != null) return globalVars.toArray(new ICDIGlobalVariable[globalVars.size()]);
		}
		return new ICDIGlobalVariable[0];
  	}
  	
  	public ICDIGlobalVariable[] getVariables(String qualifiedName)
  	{
		synchronized(m_nameToVariableMap)
		{
			Set<ICDIGlobalVariable> globalVars = m_nameToVariableMap.get(qualifiedName);
			if (globalVars != null) return globalVars.toArray(new ICDIGlobalVariable[globalVars.size()]);
		}
		return new ICDIGlobalVariable[0];
  	}

  	/**
  	 * Copies the name matches under the lock, then filters outside it by getScopeID; every entry
  	 * is cast to VariableDescriptor.
  	 */
  	public ICDIGlobalVariable[] getVariables(String qualifiedName, int scopeID)
  	{
		List<ICDIGlobalVariable> initialMatches = new ArrayList<ICDIGlobalVariable>();
		List<ICDIGlobalVariable> matches = new ArrayList<ICDIGlobalVariable>();
		synchronized(m_nameToVariableMap)
		{
			Set<ICDIGlobalVariable> globalVars = m_nameToVariableMap.get(qualifiedName);
			if (globalVars != null) initialMatches.addAll(globalVars);
		}
		for(ICDIGlobalVariable globalVar : initialMatches)
		{
			if (scopeID == ((VariableDescriptor)globalVar).getScopeID()) matches.add(globalVar);
		}
		return matches.toArray(new ICDIGlobalVariable[matches.size()]);
  	}

  	/**
  	 * Descriptors without an engine descriptor are ignored; the sets absorb a variable that is
  	 * added twice.
  	 */
  	public void addVariable(ICDIGlobalVariableDescriptor descriptor, ICDIGlobalVariable variable)
  	{
  		CWVariableDescriptor cwVarDesc = ((VariableDescriptor)descriptor).getCWVariableDescriptor();
  		if (cwVarDesc != null)
  		{
  			addVarialeToDescriptorsMap(cwVarDesc, variable);
  			String qualifiedName = cwVarDesc.getQualifiedName();
  			if ((qualifiedName != null) && (qualifiedName.length() > 0))
  			{
  	  			addVariableToNameMap(qualifiedName, variable);
  			}
  		}
  	}
  	
  	/**
  	 * Each map is cleared under its own lock, one after another, not as one atomic step.
  	 */
  	public void dispose() 
  	{
  		clearDescriptorVariablesMap();
  		clearNameVariablesMap();
  		clearVariablesInfoCache();
  	}
  	
  	private void clearDescriptorVariablesMap()
  	{
		synchronized(m_cwDescToVariableMap)
		{
			m_cwDescToVariableMap.clear();
		}
  	}
  	
  	private void clearNameVariablesMap()
  	{
		synchronized(m_nameToVariableMap)
		{
			m_nameToVariableMap.clear();
		}
  	}

  	/* unregister variable from global variables maps */

  	public void unregisterVariable(ICDIGlobalVariable variable)
  	{
  		unregisterVariableFromDescriptorsMap(variable);
  		unregisterVariableFromNameMap(variable);
  	}

  	/* "Value" info caching */

  	public void cacheVariableInfo(ICDIGlobalVariable variable, String value, ICDIObjectLocation location)
  	{
		// A null argument never overwrites: caching (v, "5", null) and then (v, null, L) leaves
		// value "5" and location L.
		synchronized(m_variablesInfoMap)
		{
	  		VariableInfo info = m_variablesInfoMap.get(variable);
	  		if (info == null)
	  		{
	  			info = new VariableInfo(value, location);
	  			m_variablesInfoMap.put(variable, info);
	  		}
	  		else
	  		{
	  			if (value != null) info.m_value = value;
	  			if (location != null) info.m_location = location;
	  		}
		}
  	}

  	public void uncacheVariableInfo(ICDIGlobalVariable variable)
  	{
		synchronized(m_variablesInfoMap)
		{
	  		m_variablesInfoMap.remove(variable);
		}
  	}

  	public void uncacheVariableValuesInMemoryRange(IAddress addrStart, int size)
  	{
		synchronized(m_variablesInfoMap)
		{
			int memSpaceID = AddressUtils.getMemorySpace(addrStart);
			int addressableSize = ((Target)m_cdiTarget).getAddressableSize(memSpaceID);
			// The size is divided by the addressable size to get address units: start 0x100, size
			// 8 and addressable size 2 give an exclusive end of 0x104.
			IAddress addrEnd = addrStart.add(size / addressableSize);
			Iterator<Map.Entry<ICDIGlobalVariable, GlobalVariablesCache.VariableInfo>> it =
				m_variablesInfoMap.entrySet().iterator();
			while(it.hasNext())
			{
				Map.Entry<ICDIGlobalVariable, GlobalVariablesCache.VariableInfo> e = it.next();
				ICDIObjectLocation iloc = e.getValue().m_location;
				// Only CObjectLocation memory locations in the start address's space are checked;
				// register locations and other implementations stay cached.
				if (iloc instanceof CObjectLocation)
				{
  					CObjectLocation loc = (CObjectLocation)iloc;
  					if (loc.isMemoryLocation() && AddressUtils.sameMemorySpaces(loc.getMemoryAddress(), addrStart))
  					{
  						IAddress locStart = loc.getMemoryAddress();
						// Half-open overlap test: the variable starts before the range end and
						// ends after the range start. A variable at 0x103 with sizeof 4 ends at
						// 0x105, so it overlaps 0x100 to 0x104 and is removed.
						if (locStart.compareTo(addrEnd) < 0)
						{
	  						try
							{
  								ICDIGlobalVariable var = e.getKey();
								IAddress locEnd = locStart.add(var.sizeof() / addressableSize);
								if (addrStart.compareTo(locEnd) < 0)
								{
  									// Removing through the iterator keeps the entry-set loop
  									// valid.
  									it.remove();
								}
							}
			  				catch (CDIException e1)
							{
			  					// If sizeof fails, the error is logged and the entry stays cached.
			  					CWExceptionLogger.log(e1);
							}
						}
  					}
				}
			}
		}
  	}
  	
  	public void clearVariablesInfoCache()
  	{
		synchronized(m_variablesInfoMap)
		{
			m_variablesInfoMap.clear();
		}
  	}
	
  	public String getCachedVariableValue(ICDIGlobalVariable variable)
  	{
  		VariableInfo info = null;
		// Only the lookup is locked; the info fields are read after the lock is released.
		synchronized(m_variablesInfoMap)
		{
			info = m_variablesInfoMap.get(variable);
		}
  		return (info != null) ? info.m_value : null;
  	}

  	public ICDIObjectLocation getCachedVariableLocation(ICDIGlobalVariable variable)
  	{
  		VariableInfo info = null;
		synchronized(m_variablesInfoMap)
		{
			info = m_variablesInfoMap.get(variable);
		}
  		return (info != null) ? info.m_location : null;
  	}

  	private void addVarialeToDescriptorsMap(CWVariableDescriptor cwVarDesc, ICDIGlobalVariable variable)
  	{
  		synchronized(m_cwDescToVariableMap)
  		{
  			Set<ICDIGlobalVariable> globalVars = m_cwDescToVariableMap.get(cwVarDesc);
  			if (globalVars == null)
  			{
  				globalVars = new HashSet<ICDIGlobalVariable>();
  				globalVars.add(variable);
  				m_cwDescToVariableMap.put(cwVarDesc, globalVars);
  			}
  			else
  			{
  				globalVars.add(variable);
  			}
  		}
  	}
  	
  	private void addVariableToNameMap(String qualifiedName,
  		ICDIGlobalVariable variable)
	{
  		synchronized(m_nameToVariableMap)
  		{
			Set<ICDIGlobalVariable> globalVars = m_nameToVariableMap.get(qualifiedName);
			if (globalVars == null)
			{
				globalVars = new HashSet<ICDIGlobalVariable>();
				globalVars.add(variable);
				m_nameToVariableMap.put(qualifiedName, globalVars);
			}
			else
			{
				globalVars.add(variable);
			}
  		}
	}

  	private void unregisterVariableFromDescriptorsMap(ICDIGlobalVariable variable)
  	{
  		// A variable without an engine descriptor looks up a null key, which HashMap accepts.
  		CWVariableDescriptor cwVarDesc = ((VariableDescriptor)variable).getCWVariableDescriptor();
  		synchronized(m_cwDescToVariableMap)
		{
  			Set<ICDIGlobalVariable> globalVars = m_cwDescToVariableMap.get(cwVarDesc);
  			if ((globalVars != null) && (globalVars.size() > 0))
  			{
  				Iterator<ICDIGlobalVariable> globalVarsIter = globalVars.iterator();
  				while(globalVarsIter.hasNext())
  				{
  					ICDIGlobalVariable currentVar = globalVarsIter.next();
  					// Matching uses equals, and the loop removes every matching entry, not just
  					// the first.
  					if (variable.equals(currentVar))
  					{
  						globalVarsIter.remove();
  					}
  				}
  				if (globalVars.size() == 0) m_cwDescToVariableMap.remove(cwVarDesc);
  			}
  		}
  	}
  	
  	private void unregisterVariableFromNameMap(ICDIGlobalVariable variable)
  	{
  		CWVariableDescriptor cwVarDesc = ((VariableDescriptor)variable).getCWVariableDescriptor();
  		// Variables without a descriptor use a null name key, so this is a lookup only;
  		// addVariable never stores a null name key.
  		String qualifiedName = (cwVarDesc != null) ? cwVarDesc.getQualifiedName() : null;
  		synchronized(m_nameToVariableMap)
		{
  			Set<ICDIGlobalVariable> globalVars = m_nameToVariableMap.get(qualifiedName);
  			if ((globalVars != null) && (globalVars.size() > 0))
  			{
  				Iterator<ICDIGlobalVariable> globalVarsIter = globalVars.iterator();
  				while(globalVarsIter.hasNext())
  				{
  					ICDIGlobalVariable currentVar = globalVarsIter.next();
  					if (variable.equals(currentVar))
  					{
  						globalVarsIter.remove();
  					}
  				}
  				if (globalVars.size() == 0) m_nameToVariableMap.remove(qualifiedName);
  			}
  		}
  	}
}
