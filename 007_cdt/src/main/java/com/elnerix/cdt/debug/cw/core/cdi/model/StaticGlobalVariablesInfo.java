/*
 * Caches descriptors of static global variables, one entry per debugger target and then per source
 * file, and returns them on request. getDescriptors uses getRequestInfo to split each request into
 * files already cached and files not yet loaded. It copies cached arrays out under the map lock
 * and fetches the rest through the pluggable provider; by default that asks the native debugger
 * engine and wraps each result in a GlobalVariableDescriptor. A target's fetched files are merged
 * into the map together, after its file loop ends, and each target key carries one added reference
 * that is released when the target is untargeted or on dispose. Every map access synchronizes on
 * the map itself, while disposing descriptors and releasing targets happen after the lock is
 * dropped.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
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

public class StaticGlobalVariablesInfo extends AbstractGlobalVariablesInfo {
	// fields
	private final Map<cwdbg.Target, DescriptorsInfoEntry> m_targetVarDescsMap = new HashMap<cwdbg.Target, DescriptorsInfoEntry>();
	/**
	 * Default provider that queries the debugger engine; setDescriptorsProvider can swap it for
	 * another implementation.
	 */
	private IDescriptorsProvider m_varDescsProvider = new DebuggerEngineDescriptorsProvider();

	// types
	private static class DescriptorsInfoEntry {
		/**
		 * A path mapped to an empty array still counts as loaded, because
		 * isDescriptorInfoLoadedForFile checks only for null, so files without statics are not
		 * fetched again.
		 */
		Map<String, ICDIGlobalVariableDescriptor[]> m_fileVarDescsMap = new HashMap<String, ICDIGlobalVariableDescriptor[]>();

		Map<String, ICDIGlobalVariableDescriptor[]> getMap() {
			return m_fileVarDescsMap;
		}

		void addDescriptors(String filePath, ICDIGlobalVariableDescriptor[] varDescs) {
			m_fileVarDescsMap.put(filePath, varDescs);
		}

		ICDIGlobalVariableDescriptor[] getDescriptors(String filePath) {
			return m_fileVarDescsMap.get(filePath);
		}

		/**
		 * Moves the entries of other into this entry, overwriting arrays for paths present in
		 * both, and then empties other.
		 */
		void putAll(DescriptorsInfoEntry other) {
			m_fileVarDescsMap.putAll(other.getMap());
			other.clear();
		}

		void clear() {
			m_fileVarDescsMap.clear();
		}

		/**
		 * Sums the array lengths across files; for example, files holding 3 and 5 descriptors give
		 * 8.
		 */
		long getNumberOfLoadedDescriptors() {
			long varDescNumber = 0;
			for (ICDIGlobalVariableDescriptor[] varDescs : m_fileVarDescsMap.values()) {
				varDescNumber += varDescs.length;
			}
			return varDescNumber;
		}
	};
	private class DebuggerEngineDescriptorsProvider implements IDescriptorsProvider {
		@Override
		public ICDIGlobalVariableDescriptor[] getDescriptors(cwdbg.Target cwTarget, String filePath)
			throws CDIException {
			// we do this code here to get access to the target (and native dbg lib)
			BlockListHolder descsListHolder = new BlockListHolder();
			try {
				// The engine fills the holder's value, which the finally block disposes whatever
				// the outcome.
				DebugError cwErr = cwTarget.GetStaticVariableDescriptors(filePath, descsListHolder);
				// The returned error goes through DebugErrorUtils before the holder is read.
				DebugErrorUtils.handleDebugError(cwErr);

				ICDIGlobalVariableDescriptor[] varDescs = extractDescriptorsFromBlockHolder(
					descsListHolder, cwTarget, filePath);
				return varDescs;
			} catch (SystemException ex) {
				// CORBA failures are handed to packageToCDIException; the null return is reached
				// only if that call returns normally.
				SystemExceptionUtils.packageToCDIException(ex, ((Target) m_cdiTarget)
					.getCorbaContext());
				return null;
			} finally {
				// Disposing here frees the native block list after extraction, after a debug error
				// and after a CORBA failure alike.
				if (descsListHolder.value != null) {
					descsListHolder.value.Dispose();
				}
			}
		}

		private ICDIGlobalVariableDescriptor[] extractDescriptorsFromBlockHolder(
			BlockListHolder descsBlockListHolder, cwdbg.Target cwTarget, String filePath) {
			// Wraps the native list so that array slot i holds the descriptor built from element
			// i.
			BlockListReceiver varDescBlockList = new BlockListReceiver(descsBlockListHolder.value);
			ICDIGlobalVariableDescriptor[] varDescs = new ICDIGlobalVariableDescriptor[varDescBlockList
				.size()];
			for (int i = 0; i < varDescs.length; i++) {
				cwdbg.VariableDescriptor cwdbgVarDesc = VariableDescriptorHelper.extract(varDescBlockList
					.get(i));
				// Each descriptor records the file path and the target it was fetched for.
				CWVariableDescriptor cwVarDesc = new CWVariableDescriptor(cwdbgVarDesc, filePath,
					cwTarget);
				varDescs[i] = new GlobalVariableDescriptor(m_cdiTarget, cwVarDesc);
			}

			return varDescs;
		}
	}

	// methods
	public StaticGlobalVariablesInfo(ICDITarget cdiTarget) {
		super(cdiTarget);
	}

	public IDescriptorsProvider getDescriptorsProvider() {
		return m_varDescsProvider;
	}

	public void setDescriptorsProvider(IDescriptorsProvider varDescsProvider) {
		m_varDescsProvider = varDescsProvider;
	}

	// AbstractGlobalVariablesInfo
	@Override
	public void dispose() {
		// Descriptors and targets are collected under the lock but disposed and released only
		// after it is dropped, so no native calls run while the map lock is held.
		List<ICDIGlobalVariableDescriptor> varDescsToDispose = new ArrayList<ICDIGlobalVariableDescriptor>();
		List<cwdbg.Target> cwTargetsToDispose = new ArrayList<cwdbg.Target>();
		synchronized (m_targetVarDescsMap) {
			for (Map.Entry<cwdbg.Target, DescriptorsInfoEntry> varDescMapEntry : m_targetVarDescsMap
				.entrySet()) {
				cwTargetsToDispose.add(varDescMapEntry.getKey());
				DescriptorsInfoEntry varDescInfoEntry = varDescMapEntry.getValue();
				for (ICDIGlobalVariableDescriptor[] varDescs : varDescInfoEntry.getMap().values()) {
					varDescsToDispose.addAll(Arrays.asList(varDescs));
				}
				varDescInfoEntry.clear();
			}

			m_targetVarDescsMap.clear();
		}

		// out of sync section
		for (ICDIGlobalVariableDescriptor desc : varDescsToDispose) {
			((GlobalVariableDescriptor) desc).descriptorDispose();
		}
		// Releases the one reference each key held since putDescriptorInfoEntry.
		for (cwdbg.Target cwTarget : cwTargetsToDispose) {
			cwTarget.Release();
		}

		super.dispose();
	}

	// AbstractGlobalVariablesInfo
	@Override
	public boolean additionalExecutableUntargeted(cwdbg.Target cwTarget) {
		List<ICDIGlobalVariableDescriptor> varDescsToDispose = new ArrayList<ICDIGlobalVariableDescriptor>();
		boolean cwTargetFound = false;
		synchronized (m_targetVarDescsMap) {
			// Only targets that were keys carry an added reference, so a target that was never
			// cached gets no Release below.
			cwTargetFound = m_targetVarDescsMap.containsKey(cwTarget);
			DescriptorsInfoEntry varDescInfoEntry = m_targetVarDescsMap.remove(cwTarget);
			if (varDescInfoEntry != null) {
				for (ICDIGlobalVariableDescriptor[] varDescs : varDescInfoEntry.getMap().values()) {
					varDescsToDispose.addAll(Arrays.asList(varDescs));
				}
			}
		}

		// out of sync section
		if (cwTargetFound) {
			cwTarget.Release();

			if (varDescsToDispose != null) {
				for (ICDIGlobalVariableDescriptor desc : varDescsToDispose) {
					((GlobalVariableDescriptor) desc).descriptorDispose();
				}
			}
		}

		// Local cleanup finishes before the superclass handles the untargeting.
		return super.additionalExecutableUntargeted(cwTarget);
	}

	@Override
	public IStatus getDescriptors(IProgressMonitor monitor, String exeNameFilter,
		IVariablesFilter sourceFilesFilter, List<ICDIGlobalVariableDescriptor> varDescs)
		throws CDIException {
		// Returning here appends nothing to varDescs.
		if (monitor != null && monitor.isCanceled()) {
			return Status.CANCEL_STATUS;
		}

		// determine what needs to be loaded/fetched/etc.
		// 1) call provider to load info for any file w/o existing info
		// 2) call internal map to get existing info
		Map<cwdbg.Target, List<String>> providerRequestMap = new HashMap<cwdbg.Target, List<String>>();
		Map<cwdbg.Target, List<String>> internalCacheRequestMap = new HashMap<cwdbg.Target, List<String>>();
		// Each accepted target is put into both maps, even when one of its lists is empty.
		getRequestInfo(exeNameFilter, sourceFilesFilter, providerRequestMap, internalCacheRequestMap);
		int providerFilesToProcess = 0;
		for (List<String> filePathsList : providerRequestMap.values()) {
			providerFilesToProcess += filePathsList.size();
		}

		// do operations
		getDescriptorsFromInternalCache(internalCacheRequestMap, varDescs);
		// When every requested file is cached, no SubMonitor is created and the provider is never
		// called.
		if (providerFilesToProcess > 0) {
			return getDescriptorsFromProvider(monitor, providerRequestMap, providerFilesToProcess,
				varDescs);
		}

		return Status.OK_STATUS;
	}

	@Override
	public void rebindVariables() {
		cwdbg.Process cwProcess = ((Target) m_cdiTarget).getCwdbgProcess();
		ICorbaContext corbaContext = ((Target) m_cdiTarget).getCorbaContext();
		// Rebinding needs both a live process and a CORBA context; without either, the call does
		// nothing.
		if (cwProcess == null || corbaContext == null) {
			return;
		}

		// The rebind works on a flattened copy, so it runs without holding the map lock.
		rebindVariables(cwProcess, corbaContext, getLoadedDescriptors());
	}

	@Override
	public long getNumberOfLoadedDescriptors() {
		long varDescNumber = 0;
		synchronized (m_targetVarDescsMap) {
			for (DescriptorsInfoEntry descInfoEntry : m_targetVarDescsMap.values()) {
				varDescNumber += descInfoEntry.getNumberOfLoadedDescriptors();
			}
			return varDescNumber;
		}
	}

	private void getRequestInfo(String exeNameFilter, IVariablesFilter sourceFilesFilter,
		Map<cwdbg.Target, List<String>> providerRequestMap,
		Map<cwdbg.Target, List<String>> internalCacheRequestMap) throws CDIException {
		// we have to work with a snapshot of existing executables
		List<cwdbg.Target> cwTargets = new ArrayList<cwdbg.Target>();
		// The main target is released in the finally block, so this reference is held only while
		// the request maps are built; the other executables are copied under their own lock so the
		// loop iterates over a snapshot.
		cwdbg.Target cwMainTarget = getCwMainTarget();

		try {
			// see if we have an active target
			if (cwMainTarget != null) {
				cwTargets.add(cwMainTarget);
			}
			synchronized (m_otherTargetedExecutables) {
				cwTargets.addAll(m_otherTargetedExecutables);
			}

			// get files to load/fetch
			for (cwdbg.Target cwTarget : cwTargets) {
				String exePath = ((Target) m_cdiTarget).getExecutableName(cwTarget);
				// The filter applies only when the executable name is non-empty: filter "a.elf"
				// skips a target named "b.elf", but a target with an empty name passes any filter.
				if (exeNameFilter != null && exePath.length() != 0
					&& !exeNameFilter.equals(exePath)) {
					continue;
				}

				List<String> filesToLoadInfoFromProvider = new ArrayList<String>();
				List<String> filesToGetInfoFromCache = new ArrayList<String>();
				DescriptorsInfoEntry varDescInfoEntry;
				synchronized (m_targetVarDescsMap) {
					// Only the entry lookup happens here; each file check takes the lock again
					// inside isDescriptorInfoLoadedForFile.
					varDescInfoEntry = m_targetVarDescsMap.get(cwTarget);
				}

				String[] filePaths = ((Target) m_cdiTarget).getSourceFilePaths(cwTarget);
				for (String filePath : filePaths) {
					if (sourceFilesFilter != null && !sourceFilesFilter.accept(filePath)) {
						continue;
					}

					// Each accepted file lands in exactly one of the two lists.
					if (isDescriptorInfoLoadedForFile(varDescInfoEntry, filePath)) {
						filesToGetInfoFromCache.add(filePath);
					} else {
						filesToLoadInfoFromProvider.add(filePath);
					}
				}

				providerRequestMap.put(cwTarget, filesToLoadInfoFromProvider);
				internalCacheRequestMap.put(cwTarget, filesToGetInfoFromCache);
			}
		} finally {
			if (cwMainTarget != null) {
				cwMainTarget.Release();
			}
		}
	}

	private IStatus getDescriptorsFromProvider(IProgressMonitor monitor,
		Map<cwdbg.Target, List<String>> requestMap, int requestSize,
		List<ICDIGlobalVariableDescriptor> loadedVarDescs) throws CDIException {
		// Total work equals the number of files, and each target gets a child monitor sized to its
		// own file count.
		SubMonitor subMonitor = SubMonitor.convert(monitor, requestSize);
		if (subMonitor.isCanceled()) {
			return Status.CANCEL_STATUS;
		}

		int fileProcessed = 0;
		for (Map.Entry<cwdbg.Target, List<String>> mapEntry : requestMap.entrySet()) {
			if (subMonitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}

			cwdbg.Target cwTarget = mapEntry.getKey();
			List<String> filePaths = mapEntry.getValue();
			// Skipping empty lists does not change the count, because they add zero to
			// fileProcessed.
			if (filePaths == null || filePaths.size() <= 0) {
				continue;
			}

			fileProcessed += filePaths.size();
			IStatus status = getDescriptorsFromProvider(subMonitor.newChild(filePaths.size()),
				cwTarget, filePaths, loadedVarDescs);
			if (!status.isOK()) {
				return status;
			}
		}

		// The sum of list sizes handed to the per-target calls should equal the count computed in
		// getDescriptors; this is reached only when no target was canceled or failed.
		CWExceptionLogger.logAssert(fileProcessed == requestSize,
			"problem encountered while fetching variable descriptors");

		return Status.OK_STATUS;
	}

	private IStatus getDescriptorsFromProvider(IProgressMonitor monitor, cwdbg.Target cwTarget,
		List<String> filePaths, List<ICDIGlobalVariableDescriptor> loadedVarDescs)
		throws CDIException {
		SubMonitor subMonitor = SubMonitor.convert(monitor, filePaths.size());
		if (subMonitor.isCanceled()) {
			return Status.CANCEL_STATUS;
		}

		// Results are gathered in a temporary entry and published to the shared map in a single
		// step.
		DescriptorsInfoEntry varDescTempEntry = new DescriptorsInfoEntry();
		List<ICDIGlobalVariableDescriptor> tempLoadedVarDescs = new ArrayList<ICDIGlobalVariableDescriptor>();
		// Cancellation stops between files. If it comes after 2 of 5 files, those 2 are still
		// cached and returned, and the other 3 go to the provider on the next request.
		for (int i = 0; i < filePaths.size() && !subMonitor.isCanceled(); i++) {
			ICDIGlobalVariableDescriptor[] varDescs = getDescriptorsFromProvider(cwTarget,
				filePaths.get(i));
			varDescTempEntry.addDescriptors(filePaths.get(i), varDescs);
			tempLoadedVarDescs.addAll(Arrays.asList(varDescs));
			subMonitor.worked(1);
		}

		// Partial results are published even when canceled, so fetched files are not requested
		// again.
		putDescriptorInfoEntry(cwTarget, varDescTempEntry);
		loadedVarDescs.addAll(tempLoadedVarDescs);

		if (subMonitor.isCanceled()) {
			return Status.CANCEL_STATUS;
		}

		return Status.OK_STATUS;
	}

	private void getDescriptorsFromInternalCache(Map<cwdbg.Target, List<String>> requestMap,
		List<ICDIGlobalVariableDescriptor> varDescs) {
		for (Map.Entry<cwdbg.Target, List<String>> mapEntry : requestMap.entrySet()) {
			cwdbg.Target currentCwTarget = mapEntry.getKey();
			List<String> filePaths = mapEntry.getValue();
			synchronized (m_targetVarDescsMap) {
				DescriptorsInfoEntry descsInfoEntry = m_targetVarDescsMap.get(currentCwTarget);
				if (descsInfoEntry != null) {
					for (String filePath : filePaths) {
						ICDIGlobalVariableDescriptor[] currentVarDescs = descsInfoEntry
							.getDescriptors(filePath);
						// Null or empty arrays add nothing.
						if (currentVarDescs != null && currentVarDescs.length > 0) {
							varDescs.addAll(Arrays.asList(currentVarDescs));
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a flattened copy under the lock so callers can iterate without holding it.
	 */
	private List<ICDIGlobalVariableDescriptor> getLoadedDescriptors() {
		List<ICDIGlobalVariableDescriptor> varDescs = new ArrayList<ICDIGlobalVariableDescriptor>();
		synchronized (m_targetVarDescsMap) {
			for (Map.Entry<cwdbg.Target, DescriptorsInfoEntry> varDescMapEntry : m_targetVarDescsMap
				.entrySet()) {
				DescriptorsInfoEntry infoEntry = varDescMapEntry.getValue();
				for (ICDIGlobalVariableDescriptor[] currentVarDescs : infoEntry.getMap().values()) {
					varDescs.addAll(Arrays.asList(currentVarDescs));
				}
			}
			return varDescs;
		}
	}

	private void putDescriptorInfoEntry(cwdbg.Target cwTarget, DescriptorsInfoEntry varDescInfoEntry) {
		DescriptorsInfoEntry existingEntry = null;
		boolean newEntryAdded = false;
		// The reference is taken before the lock so the finally block can balance it even if the
		// map operations throw.
		cwTarget.AddRef();
		try {
			synchronized (m_targetVarDescsMap) {
				existingEntry = m_targetVarDescsMap.get(cwTarget);
				if (existingEntry == null) {
					m_targetVarDescsMap.put(cwTarget, varDescInfoEntry);
					newEntryAdded = true;
				} else {
					// The target already has an entry, so the new paths are merged into it and the
					// temporary entry is emptied.
					existingEntry.putAll(varDescInfoEntry);
				}
			}
		} finally {
			// the map keeps the extra reference only when a new entry was added
			if (!newEntryAdded) {
				cwTarget.Release();
			}
		}
	}

	private ICDIGlobalVariableDescriptor[] getDescriptorsFromProvider(cwdbg.Target cwTarget,
		String filePath) throws CDIException {
		// Delegates to whichever provider is currently set.
		return m_varDescsProvider.getDescriptors(cwTarget, filePath);
	}

	private boolean isDescriptorInfoLoadedForFile(DescriptorsInfoEntry varDescInfoEntry,
		String filePath) {
		// A null entry means nothing is cached for the target, so every one of its files goes to
		// the provider.
		if (varDescInfoEntry != null) {
			ICDIGlobalVariableDescriptor[] descs = null;
			// Locked because putAll can change this entry's map while another thread merges into
			// it.
			synchronized (m_targetVarDescsMap) {
				descs = varDescInfoEntry.getDescriptors(filePath);
				if (descs == null) {
					return false;
				}
			}

			return true;
		}

		return false;
	}

	// types
	public interface IDescriptorsProvider {
		/**
		 * The result is stored under filePath and also added to the caller's list, and an empty
		 * array marks the file as loaded.
		 */
		public ICDIGlobalVariableDescriptor[] getDescriptors(cwdbg.Target cwTarget, String filePath)
			throws CDIException;
	}
}
