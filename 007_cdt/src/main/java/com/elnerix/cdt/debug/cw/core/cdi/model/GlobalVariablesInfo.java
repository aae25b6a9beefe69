package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWVariableDescriptor;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.BlockListReceiver;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;

import cwdbg.BlockListHolder;
import cwdbg.DebugError;
import cwdbg.VariableDescriptorHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.model.IVariablesFilter;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.omg.CORBA.SystemException;

/**
 * Manages the information related to the global variables.
 *
 * The class is thread-safe.
 */
public class GlobalVariablesInfo extends AbstractGlobalVariablesInfo {
    /**
     * Interface used to acquire descriptors info.
     */
    public interface IDescriptorsProvider {
        /**
         * Gets all global variable descriptors for a given target.
         * @param cwTarget CW Target.
         * @return Array of CDI variable descriptors that were loaded.
         * @throws CDIException
         */
        public ICDIGlobalVariableDescriptor[] getDescriptors(cwdbg.Target cwTarget) throws CDIException;
    }

    /**
     * A descriptors provider that uses the debugger engine to acquire descriptors.
     */
    private class DebuggerEngineDescriptorsProvider implements IDescriptorsProvider {
        @Override
        public ICDIGlobalVariableDescriptor[] getDescriptors(cwdbg.Target cwTarget) throws CDIException {
            BlockListHolder descsListHolder = new BlockListHolder();
            try {
                DebugError cwErr = cwTarget.GetGlobalVariableDescriptors(descsListHolder);
                DebugErrorUtils.handleDebugError(cwErr);
                ICDIGlobalVariableDescriptor[] varDescs = extractDescriptorsFromBlockHolder(descsListHolder, cwTarget);
                return varDescs;
            } catch (SystemException ex) {
                // If this call returns instead of throwing, the method falls through to return
                // null.
                SystemExceptionUtils.packageToCDIException(ex, ((Target) m_cdiTarget).getCorbaContext());
            } finally {
                // The finally block runs after the return value is built, so descriptors are
                // extracted before the block list is disposed, and the list is disposed on the
                // error path as well.
                if (descsListHolder.value != null) {
                    descsListHolder.value.Dispose();
                }
            }
            return null;
        }

        /**
         * Extracts global variables' descriptor from a blocks received list.
         * @param descsBlockListHolder Blocks list.
         * @param cwTarget Targets that the blocks list belongs to.
         * @return Array of CDI variable descriptors.
         */
        private ICDIGlobalVariableDescriptor[] extractDescriptorsFromBlockHolder(BlockListHolder descsBlockListHolder,
                cwdbg.Target cwTarget) {
            // One descriptor is made per block, in block order.
            BlockListReceiver varDescBlockList = new BlockListReceiver(descsBlockListHolder.value);
            ICDIGlobalVariableDescriptor[] varDescs = new ICDIGlobalVariableDescriptor[varDescBlockList.size()];

            for (int i = 0; i < varDescs.length; i++) {
                // Extract VariableDescriptor from the block.
                cwdbg.VariableDescriptor cwdbgVarDesc = VariableDescriptorHelper.extract(varDescBlockList.get(i));

                // Provide a more simple container of the variable descriptor that we extracted.
                CWVariableDescriptor cwVarDesc = new CWVariableDescriptor(cwdbgVarDesc, cwTarget);
                varDescs[i] = new GlobalVariableDescriptor(m_cdiTarget, cwVarDesc);
            }

            return varDescs;
        }
    }

    /**
     * Variable descriptor info related to a target.
     * Used here to quickly check if the variable descriptor information is already loaded or not.
     * The map is keyed using the target handle.
     */
    private final Map<cwdbg.Target, ICDIGlobalVariableDescriptor[]> m_targetVarDescsMap =
            new HashMap<cwdbg.Target, ICDIGlobalVariableDescriptor[]>();

    /**
     * The object used to load the descriptor info.
     */
    private IDescriptorsProvider m_descsProvider;

    /**
     * Initializes a new instance of the GlobalVariablesInfo class.
     * @param cdiTarget Target that we are tracking data for.
     */
    public GlobalVariablesInfo(ICDITarget cdiTarget) {
        super(cdiTarget);
        // The debugger engine is the default source; setDescriptorsProvider can replace it.
        m_descsProvider = new DebuggerEngineDescriptorsProvider();
    }

    /**
     * Gets the description provider used to acquire descriptors.
     * @return Descriptors provider.
     */
    public IDescriptorsProvider getDescriptorsProvider() {
        return m_descsProvider;
    }

    /**
     * Sets the descriptors provider used to acquire descriptors.
     * @param descsProvider Descriptors provider.
     */
    public void setDescriptorsProvider(IDescriptorsProvider descsProvider) {
        // Only later provider requests use the new provider; descriptors already cached are kept.
        m_descsProvider = descsProvider;
    }

    /* (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cdi.model.AbstractGlobalVariablesInfo#dispose()
     */
    @Override
	public void dispose() {
        // We need to gather all the descriptors and dispose them.
        List<ICDIGlobalVariableDescriptor> varDescsToDispose = new ArrayList<ICDIGlobalVariableDescriptor>();
        List<cwdbg.Target> cwTargetsToDispose = new ArrayList<cwdbg.Target>();
        // Entries are collected and the map is cleared under the lock. Descriptors and targets are
        // disposed after the lock is released, so no dispose call runs while the map is locked.
        synchronized (m_targetVarDescsMap) {
            for (Map.Entry<cwdbg.Target, ICDIGlobalVariableDescriptor[]> varDescMapEntry : m_targetVarDescsMap.entrySet()) {
                cwTargetsToDispose.add(varDescMapEntry.getKey());
                varDescsToDispose.addAll(Arrays.asList(varDescMapEntry.getValue()));
            }
            m_targetVarDescsMap.clear();
        }

        for (ICDIGlobalVariableDescriptor desc : varDescsToDispose) {
            ((GlobalVariableDescriptor) desc).descriptorDispose();
        }

        // Each Release balances the AddRef taken when putDescriptorsInfo stored that key's entry.
        for (cwdbg.Target cwTarget : cwTargetsToDispose) {
            cwTarget.Release();
        }

        // The base class is disposed only after the descriptors and target references are gone.
        super.dispose();
    }

    /* (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cdi.model.AbstractGlobalVariablesInfo#additionalExecutableUntargeted(cwdbg.Target)
     */
    @Override
	public boolean additionalExecutableUntargeted(cwdbg.Target cwTarget) {
        ICDIGlobalVariableDescriptor[] varDescsToDispose = (ICDIGlobalVariableDescriptor[]) null;
        boolean cwTargetFound = false;
        synchronized (m_targetVarDescsMap) {
            // containsKey is read as well as remove, since remove also returns null for a key
            // mapped to null. The reference is released whenever the key was present.
            cwTargetFound = m_targetVarDescsMap.containsKey(cwTarget);
            varDescsToDispose = m_targetVarDescsMap.remove(cwTarget);
        }

        if (cwTargetFound) {
            cwTarget.Release();
            if (varDescsToDispose != null) {
                for (ICDIGlobalVariableDescriptor desc : varDescsToDispose) {
                    ((GlobalVariableDescriptor) desc).descriptorDispose();
                }
            }
        }

        return super.additionalExecutableUntargeted(cwTarget);
    }

    /* (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cdi.model.AbstractGlobalVariablesInfo#getDescriptors(org.eclipse.core.runtime.IProgressMonitor, java.lang.String, org.eclipse.cdt.debug.core.model.IVariablesFilter, java.util.List)
     */
    @Override
	public IStatus getDescriptors(IProgressMonitor monitor, String exeNameFilter,
            IVariablesFilter sourceFilesFilter, List<ICDIGlobalVariableDescriptor> varDescs) throws CDIException {

    	if (monitor != null && monitor.isCanceled()) {
            return Status.CANCEL_STATUS;
    	}
        // Get all targets and sort them by whether they have been loaded before or not.
        List<cwdbg.Target> providerRequestList = new ArrayList<cwdbg.Target>();
        List<cwdbg.Target> internalCacheRequestList = new ArrayList<cwdbg.Target>();
        // If there is no main target, both lists stay empty and the call returns OK with nothing
        // added.
        getRequestInfo(exeNameFilter, sourceFilesFilter, providerRequestList, internalCacheRequestList);

        // First, satisfy the request using data from the variable descriptor cache (the cheap operation).
        if (internalCacheRequestList.size() > 0) {
            // Cached descriptors come first, so varDescs holds them ahead of any the provider
            // loads.
            getDescriptorsFromInternalCache(internalCacheRequestList, varDescs);
        }

        // We may need to request some descriptors from the debugger engine.
        if (providerRequestList.size() > 0) {
            // The status comes from the provider loop. On cancellation, the descriptors of targets
            // finished so far are already in varDescs.
            return getDescriptorsFromProvider(monitor, providerRequestList, varDescs);
        }
        return Status.OK_STATUS;
    }

    /* (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cdi.model.AbstractGlobalVariablesInfo#rebindVariables()
     */
    @Override
	public void rebindVariables() {
        // Rebinding is skipped when the target has no process or no CORBA context.
        cwdbg.Process cwProcess = ((Target) m_cdiTarget).getCwdbgProcess();
        ICorbaContext corbaContext = ((Target) m_cdiTarget).getCorbaContext();

        if (cwProcess == null || corbaContext == null) {
            return;
        }

        rebindVariables(cwProcess, corbaContext, getLoadedDescriptors());
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.elnerix.cdt.debug.cw.core.cdi.model.AbstractGlobalVariablesInfo
     * #getNumberOfLoadedDescriptors()
     */
    @Override
	public long getNumberOfLoadedDescriptors() {
        long varDescNumber = 0;

        synchronized (m_targetVarDescsMap) {
            for (ICDIGlobalVariableDescriptor[] varDescs : m_targetVarDescsMap.values()) {
                varDescNumber += varDescs.length;
            }
        }

        return varDescNumber;
    }

    /**
     * Collects the information necessary to fulfill a descriptors request.
     * @param exeNameFilter Executable name filter.
     * @param sourceFilesFilter Source files filter.
     * @param providerRequestList List of targets for which we do not have any information yet.
     * @param internalCacheRequestList List of targets for which descriptor information is already loaded.
     * @throws CDIException
     */
    private void getRequestInfo(String exeNameFilter, IVariablesFilter sourceFilesFilter,
            List<cwdbg.Target> providerRequestList, List<cwdbg.Target> internalCacheRequestList) throws CDIException {
        List<cwdbg.Target> cwTargets = new ArrayList<>();

        // This reference to the main target is released in the finally block. The other targets
        // are added without a reference of their own.
        cwdbg.Target cwMainTarget = getCwMainTarget();

        try {
            // Add the main CW target and all additional targets to the local list.
            if (cwMainTarget != null) {
                cwTargets.add(cwMainTarget);
            }
            synchronized (m_otherTargetedExecutables) {
                // The targets are copied under their lock so the loop below runs without holding
                // it.
                cwTargets.addAll(m_otherTargetedExecutables);
            }

            for (cwdbg.Target cwTarget : cwTargets) {
                String exePath = ((Target) m_cdiTarget).getExecutableName(cwTarget);
                // A null filter accepts every executable, and an executable with an empty path is
                // always included. Otherwise the path must equal the filter exactly.
                // getExecutableName must not return null.
                if (exeNameFilter != null && exePath.length() != 0 && !exeNameFilter.equals(exePath)) {
                    // Don't add this executable.
                    continue;
                }

                // A target stored with an empty array counts as loaded and is served from the
                // cache, not the provider.
                if (isDescriptorInfoLoadedForTarget(cwTarget)) {
                    internalCacheRequestList.add(cwTarget);
                } else {
                    providerRequestList.add(cwTarget);
                }
            }
        } finally {
            if (cwMainTarget != null) {
                cwMainTarget.Release();
            }
        }
    }

    /**
     * Gets variable descriptors by using the provider.
     * Requests descriptor information from the provider for each of the given targets.
     * @param monitor Progress monitor.
     * @param cwTargets List of CW targets.
     * @param loadedVarDescs Loaded variable descriptors.
     * @return Operation's status.
     * @throws CDIException
     */
    private IStatus getDescriptorsFromProvider(IProgressMonitor monitor, List<cwdbg.Target> cwTargets,
            List<ICDIGlobalVariableDescriptor> loadedVarDescs) throws CDIException {
        SubMonitor subMonitor = SubMonitor.convert(monitor, cwTargets.size());

        // Cancellation is checked only between targets, so a target already asked is always
        // completed and cached.
        for (int i = 0; i < cwTargets.size() && !subMonitor.isCanceled(); i++) {
            cwdbg.Target currentCwTarget = cwTargets.get(i);
            // An exception from the provider ends the loop. Targets handled before it stay cached
            // and are already in loadedVarDescs.
            ICDIGlobalVariableDescriptor[] varDescs = m_descsProvider.getDescriptors(currentCwTarget);
            // The descriptors are stored before they are returned. If another thread already
            // stored a non-empty list for this target, this list is still returned to the caller
            // but not kept.
            putDescriptorsInfo(currentCwTarget, varDescs);

            // Add the returned CDI descriptors to our return list.
            loadedVarDescs.addAll(Arrays.asList(varDescs));
            subMonitor.worked(1);
        }

    	if (subMonitor.isCanceled()) {
            return Status.CANCEL_STATUS;
    	}
    	return Status.OK_STATUS;
    }

    /**
     * Gets descriptor info by using the descriptors cache.
     * @param cwTargets Targets for which we want to return descriptor information.
     * @param varDescs Variable descriptors.
     */
    private void getDescriptorsFromInternalCache(List<cwdbg.Target> cwTargets, List<ICDIGlobalVariableDescriptor> varDescs) {
        for (cwdbg.Target cwTarget : cwTargets) {
            ICDIGlobalVariableDescriptor[] currentVarDescs;
            synchronized (m_targetVarDescsMap) {
                currentVarDescs = m_targetVarDescsMap.get(cwTarget);
            }

            // Empty arrays add nothing and are skipped.
            if (currentVarDescs != null && currentVarDescs.length > 0) {
                // Add the currently loaded descriptors to the result list.
                varDescs.addAll(Arrays.asList(currentVarDescs));
            }
        }
    }

    /**
     * Adds descriptor information for a target.
     * @param cwTarget CW debugger engine's target.
     * @param varDescs Variable descriptors to add.
     */
    private void putDescriptorsInfo(cwdbg.Target cwTarget, ICDIGlobalVariableDescriptor[] varDescs) {
        // The map owns one reference per target key, taken here before locking. It is kept only
        // when this call stores an entry; dispose and additionalExecutableUntargeted give it back.
        cwTarget.AddRef();

        boolean newEntryAdded = false;
        try {
            synchronized (m_targetVarDescsMap) {
                ICDIGlobalVariableDescriptor[] existingVarDescs = m_targetVarDescsMap.get(cwTarget);
                // Store the list if there is no entry yet, or replace an empty one with a non-empty one.
                if (existingVarDescs == null || (existingVarDescs.length == 0 && varDescs.length > 0)) {
                    m_targetVarDescsMap.put(cwTarget, varDescs);
                    newEntryAdded = true;
                }
            }
        } finally {
            // Nothing was stored, so the reference taken above is returned at once.
            if (!newEntryAdded) {
                cwTarget.Release();
            }
        }
    }

    /**
     * Returns all loaded descriptors.
     * @return Loaded descriptors.
     */
    private List<ICDIGlobalVariableDescriptor> getLoadedDescriptors() {
        List<ICDIGlobalVariableDescriptor> varDescs = new ArrayList<ICDIGlobalVariableDescriptor>();

        synchronized (m_targetVarDescsMap) {
            for (Map.Entry<cwdbg.Target, ICDIGlobalVariableDescriptor[]> varDescMapEntry : m_targetVarDescsMap.entrySet()) {
                varDescs.addAll(Arrays.asList(varDescMapEntry.getValue()));
            }
        }

        return varDescs;
    }

    /**
     * Checks to see if we have collected any descriptor info for a target.
     * @param cwTarget CW Target.
     * @return true if descriptor info has been loaded for the target, otherwise false.
     */
    private boolean isDescriptorInfoLoadedForTarget(cwdbg.Target cwTarget) {
        synchronized (m_targetVarDescsMap) {
            // An empty array also counts as loaded; only a missing or null entry does not.
            if (m_targetVarDescsMap.get(cwTarget) != null) {
                return true;
            }
        }
        return false;
    }
}
