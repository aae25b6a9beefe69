package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWVariableDescriptor;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObjectLocation;

/**
 * Manages the internal cache of global variables.
 * The map can be used by clients at any point and all we need is to be able to provide
 * the list of global variables that are currently referenced.
 * The class is thread safe.
 */
public class GlobalVariablesCache {
    /**
     * Stores cached information for a global variable.
     */
    static class VariableInfo {
        /**
         * Variable's cache value.
         */
        String m_value;

        /**
         * Variable's cache location.
         */
        ICDIObjectLocation m_location;

        /**
         * VariableInfo constructor.
         * @param value Variable's initial cached value.
         * @param location Variable's initial cached location.
         */
        public VariableInfo(String value, ICDIObjectLocation location) {
            m_value = value;
            m_location = location;
        }
    }

    /**
     * Map holding all global variables that are referenced by CDI variable descriptors and saves
     * the mapping between the two. Used for serving clients who need global variables. There is also
     * a name map for faster lookup.
     */
    private final Map<CWVariableDescriptor, Set<ICDIGlobalVariable>> m_cwDescToVariableMap =
    		new HashMap<CWVariableDescriptor, Set<ICDIGlobalVariable>>();
    private final Map<String, Set<ICDIGlobalVariable>> m_nameToVariableMap =
            new HashMap<String, Set<ICDIGlobalVariable>>();

    /**
     * Stores cached information for global variables.
     */
    private final Map<ICDIGlobalVariable, VariableInfo> m_variablesInfoMap =
            new HashMap<ICDIGlobalVariable, VariableInfo>();

    /**
     * Returns the global variables that correspond to the given CW variable descriptor.
     * @param cwVarDesc Cw variable descriptor.
     * @return Global variables.
     */
    public ICDIGlobalVariable[] getVariables(CWVariableDescriptor cwVarDesc) {
        // The set is copied to an array while locked, so callers can use the result without the
        // lock and without seeing later changes.
        synchronized (m_cwDescToVariableMap) {
            Set<ICDIGlobalVariable> globalVars = m_cwDescToVariableMap.get(cwVarDesc);
            if (globalVars != null) {
                return globalVars.toArray(new ICDIGlobalVariable[globalVars.size()]);
            }
        }
        // Never returns null; an unknown descriptor yields an empty array.
        return new ICDIGlobalVariable[0];
    }

    /**
     * Returns the global variables that correspond to the given qualified name.
     * @param qualifiedName Qualified name.
     * @return Global variables.
     */
    public ICDIGlobalVariable[] getVariables(String qualifiedName) {
        synchronized (m_nameToVariableMap) {
            Set<ICDIGlobalVariable> globalVars = m_nameToVariableMap.get(qualifiedName);
            if (globalVars != null) {
                return globalVars.toArray(new ICDIGlobalVariable[globalVars.size()]);
            }
        }
        return new ICDIGlobalVariable[0];
    }

    /**
     * Returns the global variables that correspond to the given qualified name and scope ID.
     * @param qualifiedName Qualified name.
     * @param scopeID Scope ID.
     * @return Global variables.
     */
    public ICDIGlobalVariable[] getVariables(String qualifiedName, int scopeID) {
        List<ICDIGlobalVariable> initialMatches = new ArrayList<ICDIGlobalVariable>();
        List<ICDIGlobalVariable> matches = new ArrayList<ICDIGlobalVariable>();

        // The matches are copied under the lock and filtered after it is released, so getScopeID
        // is never called while the name map is locked.
        synchronized (m_nameToVariableMap) {
            Set<ICDIGlobalVariable> globalVars = m_nameToVariableMap.get(qualifiedName);
            if (globalVars != null) {
                initialMatches.addAll(globalVars);
            }
        }

        for (ICDIGlobalVariable globalVar : initialMatches) {
            // Every cached variable must be a VariableDescriptor, or this cast throws
            // ClassCastException.
            if (scopeID == ((VariableDescriptor) globalVar).getScopeID()) {
                matches.add(globalVar);
            }
        }
        return matches.toArray(new ICDIGlobalVariable[matches.size()]);
    }

    /**
     * Adds a global variable to the cache.
     * @param descriptor Global variable's descriptor.
     * @param variable Global variable.
     */
    @SuppressWarnings("boxing")
    public void addVariable(ICDIGlobalVariableDescriptor descriptor, ICDIGlobalVariable variable) {
        // The descriptor must be a VariableDescriptor. If it has no CW descriptor, the variable is
        // not cached at all.
        CWVariableDescriptor cwVarDesc = ((VariableDescriptor) descriptor).getCWVariableDescriptor();
        if (cwVarDesc != null) {
            addVarialeToDescriptorsMap(cwVarDesc, variable);
            String qualifiedName = cwVarDesc.getQualifiedName();
            // A variable with a null or empty qualified name goes only into the descriptor map and
            // is never found by name.
            if (qualifiedName != null && qualifiedName.length() > 0) {
                addVariableToNameMap(qualifiedName, variable);
            }
        }
    }

    /**
     * Removes all content from the cache.
     */
    public void dispose() {
        // Each map is cleared under its own lock, so a concurrent reader may see one map already
        // empty and another not yet cleared.
        clearDescriptorVariablesMap();
        clearNameVariablesMap();
        clearVariablesInfoCache();
    }

    /**
     * Removes all variables from the descriptor to variables map.
     */
    private void clearDescriptorVariablesMap() {
        synchronized (m_cwDescToVariableMap) {
            m_cwDescToVariableMap.clear();
        }
    }

    /**
     * Removes all variables from the name to variables map.
     */
    private void clearNameVariablesMap() {
        synchronized (m_nameToVariableMap) {
            m_nameToVariableMap.clear();
        }
    }

    /**
     * Unregisters a variable from the cache.
     * @param variable Gloval variable.
     */
    public void unregisterVariable(ICDIGlobalVariable variable) {
        // Cached values and locations are not touched here; uncacheVariableInfo removes them.
        unregisterVariableFromDescriptorsMap(variable);
        unregisterVariableFromNameMap(variable);
    }

    /**
     * Caches variable's value and/or location.
     * @param variable Variable
     * @param value Variable's value.
     * @param location Variable's location.
     */
    public void cacheVariableInfo(ICDIGlobalVariable variable, String value, ICDIObjectLocation location) {
        // A null argument keeps the value already cached for that field, so a value and a location
        // can be cached by separate calls. A first call may store nulls.
        synchronized (m_variablesInfoMap) {
            VariableInfo info = m_variablesInfoMap.get(variable);
            if (info == null) {
                info = new VariableInfo(value, location);
                m_variablesInfoMap.put(variable, info);
            } else {
                if (value != null) {
                    info.m_value = value;
                }
                if (location != null) {
                    info.m_location = location;
                }
            }
        }
    }

    /**
     * Removes all cached data related to a global variable.
     * @param variable Global variable.
     */
    public void uncacheVariableInfo(ICDIGlobalVariable variable) {
        synchronized (m_variablesInfoMap) {
            m_variablesInfoMap.remove(variable);
        }
    }

    /**
     * Removes the cached information of all variables whose memory overlaps the given range.
     * @param addrStart Address start.
     * @param size Size in bytes.
     */
    @SuppressWarnings("boxing")
    public void uncacheVariableValuesInMemoryRange(IAddress addrStart, int size) {
        synchronized (m_variablesInfoMap) {
            // The range is half-open: it starts at addrStart and stops before addrEnd. With
            // addrStart 0x1000 and size 4, addrEnd is 0x1004. A 2-byte variable at 0x1003 overlaps
            // and is dropped; one at 0x1004 is kept.
            IAddress addrEnd = addrStart.add(size);
            for (Iterator<Map.Entry<ICDIGlobalVariable, VariableInfo>> it = m_variablesInfoMap.entrySet().iterator(); it.hasNext();) {
                Map.Entry<ICDIGlobalVariable, VariableInfo> e = it.next();
                ICDIObjectLocation iloc = e.getValue().m_location;
                // Only memory locations held as CObjectLocation are checked. Entries with any
                // other location, or none, survive every range invalidation.
                if (iloc instanceof CObjectLocation) {
                    CObjectLocation loc = (CObjectLocation) iloc;
                    // Addresses in different memory spaces never count as overlapping, even when
                    // their numeric values are equal.
                    if (loc.isMemoryLocation() && AddressUtils.sameMemorySpaces(loc.getMemoryAddress(), addrStart)) {
                        IAddress locStart = loc.getMemoryAddress();
                        // Two ranges overlap only when each starts before the other ends. This is
                        // the first half of that test; the second half is checked once the
                        // variable's size is known.
                        if (locStart.compareTo(addrEnd) < 0) {
                            try {
                            	ICDIGlobalVariable var = e.getKey();
                                // sizeof is called while the info map lock is held. If it throws,
                                // the entry stays cached, the error is logged, and the scan goes
                                // on with the next entry.
                                IAddress locEnd = locStart.add(BigInteger.valueOf(var.sizeof()));
                                if (addrStart.compareTo(locEnd) < 0) {
                                    // Removing through the iterator lets the scan delete entries
                                    // without a ConcurrentModificationException. The whole entry
                                    // goes, location included, not just the value.
                                    it.remove();
                                }
                            } catch (CDIException e1) {
                                CWExceptionLogger.log(e1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes all data from the variable information cache.
     */
    public void clearVariablesInfoCache() {
        synchronized (m_variablesInfoMap) {
            m_variablesInfoMap.clear();
        }
    }

    /**
     * Returns cached value for a global variable.
     * @param variable Global variable.
     * @return Cached global variable's value.
     */
    public String getCachedVariableValue(ICDIGlobalVariable variable) {
        VariableInfo info = null;
        synchronized (m_variablesInfoMap) {
            info = m_variablesInfoMap.get(variable);
        }
        // A null result cannot tell an uncached variable from one cached with a null value.
        return info != null ? info.m_value : null;
    }

    /**
     * Returns cached location for a global variable.
     * @param variable Global variable.
     * @return Cached global variable's location.
     */
    public ICDIObjectLocation getCachedVariableLocation(ICDIGlobalVariable variable) {
        VariableInfo info = null;
        synchronized (m_variablesInfoMap) {
            info = m_variablesInfoMap.get(variable);
        }
        return info != null ? info.m_location : null;
    }

    /**
     * Adds a variable to the descriptors map.
     * @param cwVarDesc CW variable descriptor.
     * @param variable Global variable.
     */
    private void addVarialeToDescriptorsMap(CWVariableDescriptor cwVarDesc,
            ICDIGlobalVariable variable) {
        synchronized (m_cwDescToVariableMap) {
            // The set is a HashSet, so registering the same variable twice keeps one entry, as far
            // as its equals and hashCode agree.
            Set<ICDIGlobalVariable> globalVars = m_cwDescToVariableMap.get(cwVarDesc);
            if (globalVars == null) {
                globalVars = new HashSet<ICDIGlobalVariable>();
                globalVars.add(variable);
                m_cwDescToVariableMap.put(cwVarDesc, globalVars);
                return;
            }
            globalVars.add(variable);
        }
    }

    /**
     * Adds a variable to the names map.
     * @param qualifiedName Qualified name.
     * @param variable Global variable.
     */
    private void addVariableToNameMap(String qualifiedName,
            ICDIGlobalVariable variable) {
        synchronized (m_nameToVariableMap) {
            Set<ICDIGlobalVariable> globalVars = m_nameToVariableMap.get(qualifiedName);
            if (globalVars == null) {
                globalVars = new HashSet<ICDIGlobalVariable>();
                globalVars.add(variable);
                m_nameToVariableMap.put(qualifiedName, globalVars);
                return;
            }
            globalVars.add(variable);
        }
    }

    /**
     * Unregisters a global variable from the descriptors map.
     * @param variable Global variable.
     */
    private void unregisterVariableFromDescriptorsMap(
            ICDIGlobalVariable variable) {
        // The descriptor is taken from the variable itself. It must equal the one the variable was
        // added under, or nothing is removed.
        CWVariableDescriptor cwVarDesc = ((VariableDescriptor) variable).getCWVariableDescriptor();
        synchronized (m_cwDescToVariableMap) {
            Set<ICDIGlobalVariable> globalVars = m_cwDescToVariableMap.get(cwVarDesc);

            if (globalVars != null && globalVars.size() > 0) {
                Iterator<ICDIGlobalVariable> globalVarsIter = globalVars.iterator();
                while (globalVarsIter.hasNext()) {
                    ICDIGlobalVariable currentVar = globalVarsIter.next();
                    if (variable.equals(currentVar)) {
                        globalVarsIter.remove();
                    }
                }
                // Empty sets are dropped so the map holds no keys without variables; lookups then
                // return an empty array.
                if (globalVars.size() == 0) {
                    m_cwDescToVariableMap.remove(cwVarDesc);
                }
            }
        }
    }

    /**
     * Unregisters a global variable from the names map.
     * @param variable Global variable.
     */
    private void unregisterVariableFromNameMap(ICDIGlobalVariable variable) {
        CWVariableDescriptor cwVarDesc = ((VariableDescriptor) variable).getCWVariableDescriptor();
        // A variable without a CW descriptor was never added by addVariable, so nothing is removed.
        String qualifiedName = (cwVarDesc != null) ? cwVarDesc.getQualifiedName() : null;
        synchronized (m_nameToVariableMap) {
            Set<ICDIGlobalVariable> globalVars = m_nameToVariableMap.get(qualifiedName);

            if (globalVars != null && globalVars.size() > 0) {
                Iterator<ICDIGlobalVariable> globalVarsIter = globalVars.iterator();
                while (globalVarsIter.hasNext()) {
                    ICDIGlobalVariable currentVar = globalVarsIter.next();
                    if (variable.equals(currentVar)) {
                        globalVarsIter.remove();
                    }
                }
                if (globalVars.size() == 0) {
                    m_nameToVariableMap.remove(qualifiedName);
                }
            }
        }
    }
}
