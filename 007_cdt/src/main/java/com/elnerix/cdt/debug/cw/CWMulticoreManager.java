/*
 * Serves remote debugger calls by wrapping a MulticoreManager model: each incoming cwdbg thread is
 * resolved to a SystemDebugCore, model results are wrapped with createCorbaObject, and model
 * exceptions are rethrown as the matching cwdbg.Systems exceptions. Groups and system-type trees
 * are addressed by dotted tree indices such as "0.1.2", built in depth-first pre-order. Reset
 * settings go through a new ResetExecutor built from the launch configuration of the thread's CDI
 * target. Run-control calls run an operation against the debug group that owns the thread's
 * target. Global modes are read and written on MulticoreManager.getDefault() rather than on the
 * wrapped manager.
 */
package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.BareboardInitSupport;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.system.model.DebugGroup;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreGroupRoot;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreOperation;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.ResetExecutor;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeImporter;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreGroupComponent;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreOperationRestart;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreOperationResume;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreOperationStepInto;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreOperationSuspend;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreOperationTerminate;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreReset;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemDebugCore;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeRootImportedSystem;

import cwdbg.DebugError;
import cwdbg.Systems.CannotEnableSameCoreInMultipleGroups;
import cwdbg.Systems.Config;
import cwdbg.Systems.Core;
import cwdbg.Systems.ErrorOpeningFile;
import cwdbg.Systems.Feature;
import cwdbg.Systems.FilenameNotUnique;
import cwdbg.Systems.GroupInstallationError;
import cwdbg.Systems.GroupNameNotUnique;
import cwdbg.Systems.ManagerPOA;
import cwdbg.Systems.MulticoreConfig;
import cwdbg.Systems.MulticoreResetConfigCoreHelper;
import cwdbg.Systems.MulticoreResetConfigRootHelper;
import cwdbg.Systems.ParseError;
import cwdbg.Systems.ResetType;
import cwdbg.Systems.SystemComponent;
import cwdbg.Systems.TypeAlreadyExists;
import cwdbg.Systems.TypeNotImported;
import cwdbg.Systems.UnknownFileExtension;
import cwdbg.Systems.UnknownItem;
import cwdbg.Systems.UnsupportedProcessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;

/**
 * Keeps no state of its own beyond the wrapped manager, the context used to resolve threads and
 * build results, and a fixed feature table.
 */
public class CWMulticoreManager extends ManagerPOA {
	
	/**
	 * Model that group, type, enable and run-control calls delegate to; feature checks ask it for
	 * support but read the halt-group switch from the shared default manager.
	 */
	private MulticoreManager mgr;
	private ICorbaContext m_corbaContext;

	/**
	 * Filled once in the constructor and read only by SupportsFeature; a Feature without an entry
	 * here would give null to mgr.supports.
	 */
	private Map<Feature, ISystem.Context> featuresMap = new HashMap<Feature, ISystem.Context>();

	public CWMulticoreManager(MulticoreManager mgr, ICorbaContext context) {
		this.mgr = mgr;
		m_corbaContext = context;
		featuresMap.put(Feature.MulticoreOperations, ISystem.Context.Operations);
		featuresMap.put(Feature.HaltGroupsForSoftwareBreakpoints, ISystem.Context.HaltGroupsForSoftwareBreakpoints);
		featuresMap.put(Feature.HaltGroupsForHardwareBreakpoints, ISystem.Context.HaltGroupsForHardwareBreakpoints);
		featuresMap.put(Feature.HaltGroupsForWatchpoints, ISystem.Context.HaltGroupsForWatchpoints);
	}
	
	/**
	 * Returns null when the thread resolves to no core. The loop does not stop at the first match,
	 * so the last debug group applicable to Operations wins; if none is, the core is wrapped with
	 * a null group.
	 */
	public Core Find(cwdbg.Thread cwThread) {
		SystemDebugCore core = find(cwThread);
		if (core == null) {
			return null;
		}
		
		IMulticoreGroupRoot group = null;		
		for (DebugGroup debugGroup : core.getDebugGroups()) {
			if (debugGroup.getGroup().getApplicable(ISystem.Context.Operations)) {
				group = debugGroup.getGroup();
			}
		}
		
		return (Core)CWMulticoreSystem.createCorbaObject(m_corbaContext, core, group, null);
	}
	
	/**
	 * Two-step lookup, cwdbg thread to CDI thread through the context and then CDI thread to model
	 * core; a miss at either step gives null, which every public caller checks.
	 */
	private SystemDebugCore find(cwdbg.Thread cwThread) {
		ICDIThread cdiThread = com.elnerix.cdt.debug.cw.core.cdi.model.Thread.getThreadForCwThread(m_corbaContext,
				cwThread);
		if (cdiThread == null) {
			return null;
		}

		return (SystemDebugCore)mgr.findCore(cdiThread);		
	}
	
	/**
	 * Gives the same pairs as featuresMap. An unlisted feature fails the assert when assertions
	 * are on and otherwise falls back to Operations.
	 */
	public static ISystem.Context map(Feature corbaFeature) {
		if (corbaFeature == Feature.MulticoreOperations) {
			return ISystem.Context.Operations;
		} else if (corbaFeature == Feature.HaltGroupsForSoftwareBreakpoints) {
			return ISystem.Context.HaltGroupsForSoftwareBreakpoints;
		} else if (corbaFeature == Feature.HaltGroupsForHardwareBreakpoints) {
			return ISystem.Context.HaltGroupsForHardwareBreakpoints;
		} else if (corbaFeature == Feature.HaltGroupsForWatchpoints) {
			return ISystem.Context.HaltGroupsForWatchpoints;
		}
		assert false;
		return ISystem.Context.Operations;
	}

	/**
	 * The new group is wrapped with no core; UnknownItem carries the item the model could not
	 * resolve.
	 */
	public SystemComponent CreateGroup(String typeNameOrIndex, String name) throws UnknownItem, GroupNameNotUnique, GroupInstallationError {
		try {
			MulticoreGroupComponent group = mgr.createGroup(typeNameOrIndex, name);
			return CWMulticoreSystem.createCorbaObject(m_corbaContext, null, group, null);
		} catch (MulticoreManager.UnknownItemException e) {
			throw new UnknownItem(e.item);
		} catch (MulticoreManager.GroupNameNotUniqueException e) {
			throw new GroupNameNotUnique();
		} catch (MulticoreManager.InstallationException e) {
			throw new GroupInstallationError(e.getMessage());
		}
	}
	
	public void RenameGroup(String groupNameOrIndex, String name) throws UnknownItem, GroupNameNotUnique {
		try {
			mgr.renameGroup(groupNameOrIndex, name);
		} catch (MulticoreManager.UnknownItemException e) {
			throw new UnknownItem(e.item);
		} catch (MulticoreManager.GroupNameNotUniqueException e) {
			throw new GroupNameNotUnique();
		}
	}
	
	/**
	 * Flattens the given groups and all their children in pre-order; for two top-level groups
	 * where the first has two children the result is "0", "0.0", "0.1", "1". The initial capacity
	 * only covers the top level.
	 */
	public String[] GetTreeIndices(SystemComponent[] systems) {
		List<String> indices = new ArrayList<String>(systems.length);
		getTreeIndices(systems, null, indices);
		
		return indices.toArray(new String[indices.size()]);
	}
	
	/**
	 * A null parentIndex marks the top level, so top-level entries get no leading dot; children
	 * are visited right after their parent.
	 */
	private void getTreeIndices(SystemComponent[] groups, String parentIndex, List<String> indices) {
		int n = groups.length;
		for (int i = 0; i < n; i++) {
			String index = ""; //$NON-NLS-1$
			if (parentIndex != null) {
				index = parentIndex + "."; //$NON-NLS-1$
			}
			index += Integer.toString(i);
			indices.add(index);
			getTreeIndices(groups[i].GetChildren(), index, indices);
		}
	}
	
	/**
	 * Unlike GetTreeIndices, the root itself always gets "0", so a root whose second child has one
	 * child yields "0", "0.0", "0.1", "0.1.0".
	 */
	private List<String> getSystemTreeIndices(ISystemTypeComponent system) {
		List<String> indices = new ArrayList<String>();
		getSystemTreeIndices(system, null, 0, indices);		
		return indices;
	}
	
	private void getSystemTreeIndices(ISystemTypeComponent system, String parentIndex,
			int index, List<String> indices) {
		String sIndex = ""; //$NON-NLS-1$
		if (parentIndex != null) {
			sIndex = parentIndex + "."; //$NON-NLS-1$
		}
		sIndex += Integer.toString(index);
		
		indices.add(sIndex);
		
		List<ISystemTypeComponent> children = system.getChildren();
		int n = children.size();
		for (int i = 0; i < n; i++) {
			getSystemTreeIndices(children.get(i), sIndex, i, indices);
		}
	}
	
	/**
	 * Holds the list's monitor while sizing and copying, so code that synchronizes on the same
	 * list cannot change it between the size read and the element reads.
	 */
	public SystemComponent[] GetGroups() {
		List<IMulticoreGroupRoot> groups = mgr.getGroups();
		synchronized (groups) {
			SystemComponent[] corbaGroups = new SystemComponent[groups.size()];
			
			int n = groups.size();
			for (int i = 0; i < n; i++) {
				corbaGroups[i] = CWMulticoreSystem.createCorbaObject(m_corbaContext, null, groups.get(i), null);
			}
			
			return corbaGroups;
		}
	}

	/**
	 * Only Config.Reset is handled; any other config, a missing core or target, or a CDI adapter
	 * that is not this package's Target returns null.
	 */
	public SystemComponent GetSystem(cwdbg.Thread t, Config c) {
		if (c == Config.Reset) {
			SystemDebugCore core = find(t);
			if (core == null)
				return null;
			IDebugTarget debugTarget = core.getTarget();
			if (debugTarget == null)
				return null;
			Object adaptable = debugTarget;
			ICDITarget target = ((IAdaptable)adaptable).getAdapter(ICDITarget.class);
			if (target instanceof Target) {
				ILaunchConfiguration launchConfig = ((Target)target).getLaunchConfiguration();
				ResetExecutor resetExecutor = new ResetExecutor(launchConfig);
				return resetExecutor.getSystemComponent(debugTarget);
			}
		}
		return null;
	}
	
	/**
	 * Answers from the BareboardInitSupport flags of the launch configuration: system,
	 * per-processor or per-core reset; a missing core or target, a non-Target adapter or any other
	 * reset type gives false.
	 */
	public boolean SupportsResetType(cwdbg.Thread t, ResetType r) {
		SystemDebugCore debugCore = find(t);
		if (debugCore==null)
			return false;
		IDebugTarget debugTarget = debugCore.getTarget();
		if (debugTarget == null)
			return false;
		Object adaptable = debugTarget;
		ICDITarget target = ((IAdaptable)adaptable).getAdapter(ICDITarget.class);
		if (target instanceof Target) {
			ILaunchConfiguration launchConfig = ((Target)target).getLaunchConfiguration();
			boolean supportResetType = false;
		
			ResetExecutor resetExecutor = new ResetExecutor(launchConfig);
			BareboardInitSupport initSupport = resetExecutor.getInitSupport();
		
			if (r == ResetType.SystemReset) {
				supportResetType = initSupport.systemReset;
			} else if (r == ResetType.ProcessorReset) {
				supportResetType = initSupport.perProcessorReset;
			} else if (r == ResetType.CoreReset) {
				supportResetType = initSupport.perCoreReset;
			}
			return supportResetType;
		}
		return false;
	}

	/**
	 * Returns silently when the config is not Reset or the core, target or Target adapter is
	 * missing. Root or core reset configs are applied to every system node whose tree index is in
	 * indices; any other config type only makes a new executor reload.
	 */
	public void SetConfiguration(cwdbg.Thread t, String[] indices, Config c, MulticoreConfig mcoreConfig) {
		if (c == Config.Reset) {
			SystemDebugCore core = find(t);
			if (core == null)
				return;
			IDebugTarget debugTarget = core.getTarget();
			if (debugTarget == null)
				return;
			Object adaptable = debugTarget;
			ICDITarget target = ((IAdaptable)adaptable).getAdapter(ICDITarget.class);
			if (target instanceof Target) {
				ILaunchConfiguration launchConfig = ((Target)target).getLaunchConfiguration();
				if (mcoreConfig._is_a(MulticoreResetConfigRootHelper.id()) || mcoreConfig._is_a(MulticoreResetConfigCoreHelper.id())) {
					ResetExecutor resetExecutor = new ResetExecutor(launchConfig);
					ISystemTypeRoot system = resetExecutor.getSystem();
					// These indices are produced in the same pre-order that
					// updateResetConfiguration walks, so position currentIndex in the list is the
					// index of the node being visited.
					List<String> sysetmIndices = getSystemTreeIndices(system);
					updateResetConfiguration(system, indices, sysetmIndices, 0, resetExecutor, mcoreConfig); 
				} else {
					ResetExecutor resetExecutor = new ResetExecutor(launchConfig);
					resetExecutor.reload();
				}
			}
		}
	}

	/**
	 * currentIndex is the pre-order position of system in systemIndices; the node is updated if
	 * its index appears in indices, and the break keeps a duplicated index from updating it twice.
	 */
	private void updateResetConfiguration(ISystemTypeComponent system, String[] indices, 
			List<String> systemIndices, int currentIndex,
			ResetExecutor resetExecutor, MulticoreConfig resetConfig) {
		
		String sIndex = systemIndices.get(currentIndex);		
		for (int i=0; i < indices.length; i++) {
			if (sIndex.equals(indices[i])) {
				resetExecutor.updateResetConfiguration(system, resetConfig);
				break;
			}
		}	
		// Stepping one before recursion lands on the child's own slot; afterwards its descendants
		// are skipped. Example: root at 0, child A at 1 with two children, so A's subtree has 3
		// indices; after A, currentIndex is 1 + 3 - 1 = 3, and the next child B gets 4.
		for (ISystemTypeComponent node : system.getChildren()) {
			currentIndex++;
			updateResetConfiguration(node, indices, systemIndices, currentIndex, resetExecutor, resetConfig);
			currentIndex += getSystemTreeIndices(node).size() - 1;
		}
	}
	
	public void RemoveAllGroups() throws GroupInstallationError {
		try {
			mgr.removeAllGroups();
		} catch (MulticoreManager.InstallationException e) { 
			throw new GroupInstallationError(e.getMessage()); 
		}
	}
	
	public void RemoveGroups(String[] groupNamesOrIndices) throws UnknownItem, GroupInstallationError {
		try {
			mgr.removeGroups(groupNamesOrIndices);
		} catch (MulticoreManager.UnknownItemException e) { 
			throw new UnknownItem(e.item);
		} catch (MulticoreManager.InstallationException e) { 
			throw new GroupInstallationError(e.getMessage()); 
		}
	}

	/**
	 * Names come out in model order under the list's monitor; imported types get " - " and their
	 * canonical path appended, so two imports with the same name stay apart.
	 */
	public String[] GetSystemTypes() {
		List<ISystemTypeRoot> types = mgr.getTypes();
		synchronized (types) {
			String[] typeNames = new String[types.size()];
			
			int n = types.size();
			for (int i = 0; i < n; i++) {
				ISystemTypeComponent type = types.get(i);
				String typeName = type.getName();
				if (type instanceof SystemTypeRootImportedSystem) {
					String path = ((ISystemTypeRootImportedSystem)type).getCanonicalPath();
					typeName += " - " + path; //$NON-NLS-1$
				}
				typeNames[i] = typeName;
			}
			
			return typeNames;
		}
	}
	
	public String[] GetSystemTypeImporterDescriptions() {
		List<String> typeDescriptions = mgr.getTypeImporterFilterNames(); 
		
		return typeDescriptions.toArray(new String[typeDescriptions.size()]);
	}

	/**
	 * Each importer failure maps to its own cwdbg exception; any other ImportException is reported
	 * as UnknownError, and an IOException as ErrorOpeningFile.
	 */
	public void ImportSystemType(String fileName) throws ErrorOpeningFile, 
				UnknownFileExtension, FilenameNotUnique, TypeAlreadyExists, 
				ParseError, UnsupportedProcessor, UnknownError {
		try {
			mgr.importSystemType(fileName);
		} catch (IOException e) {
			throw new ErrorOpeningFile();
		} catch (SystemTypeImporter.UnknownFileExtensionException e) {
			throw new UnknownFileExtension();  
		} catch (SystemTypeImporter.FilenameNotUniqueException e) {
			throw new FilenameNotUnique(); 
		} catch (SystemTypeImporter.AlreadyExistsException e) {
			throw new TypeAlreadyExists(); 
		} catch (SystemTypeImporter.ParseException e) {
			throw new ParseError(); 
		} catch (SystemTypeImporter.UnsupportedProcessorException e) {
			throw new UnsupportedProcessor(); 
		} catch (SystemTypeImporter.ImportException e) {
			throw new UnknownError(); 
		}
	}
	
	public void RemoveAllImportedSystemTypes() {
		mgr.removeAllImportedTypes();
	}
	
	/**
	 * Only imported types can be removed; naming a type that was not imported raises
	 * TypeNotImported.
	 */
	public void RemoveImportedSystemTypes(String[] fileNamesOrIndices) throws UnknownItem, TypeNotImported {
		try {
			mgr.removeImportedTypes(fileNamesOrIndices);
		} catch (MulticoreManager.UnknownItemException e) { 
			throw new UnknownItem(e.item);
		} catch (MulticoreManager.TypeNotImportedException e) { 
			throw new TypeNotImported(); 
		}
	}
	
	/**
	 * Enabling can fail when one core would end up enabled in more than one group, or when the
	 * model cannot install the resulting groups.
	 */
	public void EnableAllElements(boolean enable) throws CannotEnableSameCoreInMultipleGroups, GroupInstallationError {
		try {
			mgr.enableAllElements(enable);
		} catch (MulticoreManager.CannotEnableSameCoreInMultipleGroupsException e) { 
			throw new CannotEnableSameCoreInMultipleGroups(); 
		} catch (MulticoreManager.InstallationException e) { 
			throw new GroupInstallationError(e.getMessage()); 
		}
	}
	
	public void EnableElements(String[] indices, boolean enable) throws UnknownItem, CannotEnableSameCoreInMultipleGroups, GroupInstallationError {
		try {
			mgr.enableElements(indices, enable);
		} catch (MulticoreManager.UnknownItemException e) { 
			throw new UnknownItem(e.item);
		} catch (MulticoreManager.CannotEnableSameCoreInMultipleGroupsException e) { 
			throw new CannotEnableSameCoreInMultipleGroups(); 
		} catch (MulticoreManager.InstallationException e) { 
			throw new GroupInstallationError(e.getMessage()); 
		}
	}
	
	/**
	 * The CORBA feature is turned into a model context by map before the model is asked to enable
	 * or disable it.
	 */
	public void EnableContextForAllGroups(Feature feature, boolean enable) throws CannotEnableSameCoreInMultipleGroups, GroupInstallationError {
		try {
			mgr.enableContextForAllGroups(map(feature), enable);
		} catch (MulticoreManager.CannotEnableSameCoreInMultipleGroupsException e) { 
			throw new CannotEnableSameCoreInMultipleGroups(); 
		} catch (MulticoreManager.InstallationException e) { 
			throw new GroupInstallationError(e.getMessage()); 
		}
	}
	
	/**
	 * Same as EnableContextForAllGroups but limited to the elements at the given tree indices.
	 */
	public void EnableContext(Feature feature, String[] indices, boolean enable) throws UnknownItem, CannotEnableSameCoreInMultipleGroups, GroupInstallationError {
		try {
			mgr.enableContext(map(feature), indices, enable);
		} catch (MulticoreManager.UnknownItemException e) { 
			throw new UnknownItem(e.item);
		} catch (MulticoreManager.CannotEnableSameCoreInMultipleGroupsException e) { 
			throw new CannotEnableSameCoreInMultipleGroups(); 
		} catch (MulticoreManager.InstallationException e) { 
			throw new GroupInstallationError(e.getMessage()); 
		}
	}
	
	/**
	 * Each run-control method builds a new operation per call and leaves finding the target group
	 * to execute.
	 */
	public DebugError Resume(cwdbg.Thread cwThread) {
		MulticoreOperationResume op = new MulticoreOperationResume();
		return execute(cwThread, op);
	}

	public DebugError StepInto(cwdbg.Thread cwThread, boolean instructionMode) {
		MulticoreOperationStepInto op = new MulticoreOperationStepInto();
		// The step mode has to be set before execute runs the operation.
		op.setInstructionStepMode(instructionMode);
		return execute(cwThread, op);
	}

	public DebugError Suspend(cwdbg.Thread cwThread) {
		MulticoreOperationSuspend op = new MulticoreOperationSuspend();
		return execute(cwThread, op);
	}
	
	public DebugError Restart(cwdbg.Thread cwThread) {
		MulticoreOperationRestart op = new MulticoreOperationRestart();
		return execute(cwThread, op);
	}
	
	/**
	 * Bypasses execute: the reset runs on the core's debug target, not on a group context, and a
	 * thread or core that cannot be resolved gives null rather than an error object.
	 */
	public DebugError Reset(cwdbg.Thread cwThread) {
		ICDIThread cdiThread = com.elnerix.cdt.debug.cw.core.cdi.model.Thread.getThreadForCwThread(m_corbaContext,
				cwThread);
		if (cdiThread == null) {
			return null;
		}
		SystemDebugCore core = find(cwThread);
		if (core == null) {
			return null;
		}
		MulticoreReset op = new MulticoreReset();
		op.setTarget(core.getTarget());
		return CWDebugError.createCorbaObject(m_corbaContext, op.run());
	}
	
	public DebugError Terminate(cwdbg.Thread cwThread) {
		MulticoreOperationTerminate op = new MulticoreOperationTerminate();
		return execute(cwThread, op);
	}

	/**
	 * The operation gets the debug group that holds the core's target before it runs. If the core
	 * or group is missing, the result is not null but the operation's own status with an ERROR
	 * entry merged in saying multicore operations are not supported.
	 */
	private DebugError execute(cwdbg.Thread cwThread, IMulticoreOperation op) {
		SystemDebugCore core = find(cwThread);
		if (core != null) {
			IDebugTarget target = core.getTarget();
			DebugGroup context = mgr.findContext(target);
			if (context != null) {
				op.setContext(context);
				return CWDebugError.createCorbaObject(m_corbaContext, op.run());
			}
		}

		MultiStatus ms = op.createStatus();
		ms.merge(new Status(IStatus.ERROR, CWPlugin.getPluginId(), CWMessages.CWMulticoreManager_MultiCoreOperationNotSupported));

		return CWDebugError.createCorbaObject(m_corbaContext, ms);
	}
	
	/**
	 * While halt groups are disabled in the shared manager, every feature except
	 * MulticoreOperations is reported unsupported without asking mgr.
	 */
	public boolean SupportsFeature(Feature f) {
		if (MulticoreManager.getDefault().getDisableHaltGroups() && f != Feature.MulticoreOperations) {
			return false;
		}
		
		return mgr.supports(featuresMap.get(f));
	}
	
	/**
	 * This getter and the setters below go to the shared default manager, so their values are
	 * global and may differ from the manager this instance wraps.
	 */
	public boolean GetAllMode() {
		return MulticoreManager.getDefault().getAllMode();
	}

	public boolean GetHaltGroupsDisabled() {
		return MulticoreManager.getDefault().getDisableHaltGroups();
	}
	
	public boolean GetSmartSelectMode() {
		return MulticoreManager.getDefault().getSmartSelectMode();
	}
	
	public void SetAllMode(boolean enabled) {
		MulticoreManager.getDefault().setAllMode(enabled);
	}
	
	public void SetHaltGroupsDisabled(boolean disabled) {
		MulticoreManager.getDefault().setDisableHaltGroups(disabled);
	}
	
	public void SetSmartSelectMode(boolean disabled) {
		MulticoreManager.getDefault().setSmartSelectMode(disabled);
	}
}
