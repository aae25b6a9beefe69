/*
 * Describes the EPPC bareboard debugger to the core framework: fixed capability answers, the
 * architecture name, the processor attribute key and default launch settings. Whether memory can
 * be read while the target runs comes from the processor's "memory-rw-access-while-running"
 * property, cached per target. Reads of status and control registers while running follow that
 * same answer. Processor and system-type aliases are resolved through EPPCSystems, falling back to
 * PaDddHandler's alias table.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.cdi.model.RegisterDescriptor;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.CWHostBareboard;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class EPPCDebugger extends Debugger {
		
	public static final String ID = "com.elnerix.cdt.debug.cw.eppc.EPPCDebugger";
	public static final String CCS_CW_PROTOCOL_PLUGIN_NAME = "CCS EPPC Protocol Plugin"; //$NON-NLS-1$
	/**
	 * Per-target cache of the read-while-running answer. Weak keys let an entry go once nothing
	 * else refers to its target, and every access synchronizes on the map itself.
	 */
	private Map<Target, Boolean> m_cacheTargetRWAccess = new WeakHashMap<Target, Boolean>();

	public void getAllDefaultPrefs(ILaunchConfigurationWorkingCopy wcopy) throws CoreException {
		// Base defaults are written first and the EPPC ones second, so for any key both set, the
		// EPPC value is what remains.
		super.getAllDefaultPrefs(wcopy);
		EPPCSettingsData.setDefaultAttrs(wcopy);
	}

	public boolean supportsSmp() {
		return true;
	}
	public boolean supportsHomogeneousMulticore() {
		return true;
	}

	public boolean supportsStopOnExit() {
		return true;
	}

	public boolean showMemorySpace(Target target, int memorySpaceID) {
		return true;
	}

	@Override
	public List<String> getArchitectureNames() {
		List<String> architectures=new ArrayList<String>();
		architectures.add("EPPC");
		return architectures;
	}

	@Override
	public ECoreArchitecture getArchitecture() {
		return ECoreArchitecture.EPPC;
	}

	public String getPrefPannelName() {
		return "EPPC Debugger";
	}

	/**
	 * Gets the attribute key for the processor name.
	 * 
	 * @return attribute key.
	 */
	@Override
	public String getProcessorAttributeKey() {
		return EPPCSettingsData.Processor_Name;
	}

	/**
	 * For a real target, returns the cached answer or works it out from the processor name of the
	 * bareboard system in the target's active launch configuration.
	 */
	private boolean _supportsMemoryReadsWhileRunning(Target target) {
		if (target == null) {
			// If there is no target, we need to check for any processor that supports this property.
			for (String processor : PaDddHandler.getSupportedProcessors()) {
				Object obj = PaDddHandler.getProcessorProperty(processor,
						"memory-rw-access-while-running");
				if (Boolean.TRUE.equals(obj)) {
					return true;
				}
			}
			return false;
		} else {
			boolean rwa = false;
			synchronized (m_cacheTargetRWAccess) {
				Boolean obj = m_cacheTargetRWAccess.get(target);
				// A cached entry is reused without asking PaDddHandler again.
				if (obj != null) {
					rwa = obj.booleanValue();
				} else {
					ILaunchConfiguration launchConfig = target.getActiveLaunchConfiguration();
					if (launchConfig != null) {
						CWHost host = CWHost.getHost(launchConfig);
						if (host instanceof CWHostBareboard) {
							ISystemTypeRoot system = ((CWHostBareboard) host).getSystemTypeRoot();
							String processor = system.getName();
							Object rwaprop = PaDddHandler.getProcessorProperty(processor,
									"memory-rw-access-while-running");
							// Only a Boolean property is cached. With no launch configuration, a
							// host that is not bareboard, or no Boolean property, the result is
							// false and nothing is stored, so the lookup runs again on the next
							// call.
							if (rwaprop instanceof Boolean) {
								m_cacheTargetRWAccess.put(target, (Boolean) rwaprop);
								rwa = ((Boolean) rwaprop).booleanValue();
							}
						}
					}
				}
			}
			return rwa;
		}
	}

	public boolean supportsMemoryReadsWhileRunning(Target target) {
		return _supportsMemoryReadsWhileRunning(target);
	}

	public boolean supportsRegisterReadsWhileRunning(Target target, RegisterDescriptor regDescriptor,
			boolean isCoreRegisterGroup) {
		// Core register group reads are never allowed while running; other groups follow the
		// memory answer for the same target.
		if (isCoreRegisterGroup) {
			return false;
		} else {
			// status and control register groups
			if (_supportsMemoryReadsWhileRunning(target)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Tries the alias as a system type name first. Only when that gives null is it mapped to a
	 * real processor name and looked up again. Returns null if both steps fail.
	 */
	public ISystemTypeRoot resolveProcessorAlias(String processorAlias) {
		ISystemTypeRoot root = EPPCSystems.getSystemTypeRoot(processorAlias);
		if (root == null) {
			String realProcessor = PaDddHandler.getProcessorNameForAlias(processorAlias);
			if (realProcessor != null) {
				root = EPPCSystems.getSystemTypeRoot(realProcessor);
			}
		}
		return root;
	}

	public ISystemTypeRoot resolveSystemTypeAlias(String systemTypeAlias) {
		ISystemTypeRoot root = null;
		// Only ids under this prefix are resolved, and the text after the last dot is the
		// processor alias. For example, com.elnerix.cw.system.X resolves via alias X. An id
		// ending in a dot yields null.
		if (systemTypeAlias.startsWith("com.elnerix.cw.system")) { //$NON-NLS-1$
			int index = systemTypeAlias.lastIndexOf('.');
			if (index != -1 && (index + 1) < systemTypeAlias.length()) {
				String procName = systemTypeAlias.substring(index + 1);
				root = resolveProcessorAlias(procName);
			}
		}
		return root;
	}
}
