/*
 * Wraps one Eclipse launch configuration as a CORBA servant, so that the CW debugger can read its
 * attributes, ask about launch modes and start it in debug or run mode. Each scalar getter checks
 * three places in order: the launch configuration itself, then the plugin preferences under the
 * same key, then the caller's default. Array getters read a list attribute from the configuration,
 * or else numbered preference keys (key_0, key_1, …) up to the first gap. String getters can also
 * expand ${...} macros through substituteMacros. The servant's lifetime is counted by
 * AddRef/Release, and the last Release deactivates it in CWCorbaMgr.
 */
package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.DebugExceptionHelper;
import com.elnerix.cdt.debug.cw.core.cdi.BreakpointManager;

import cwdbg.LaunchConfiguration;
import cwdbg.LaunchConfigurationHelper;
import cwdbg.LaunchConfigurationPOA;
import cwdbg.ProgressMonitor;
import cwdbg.bp.EBrkptType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.core.cdtvariables.CdtVariableException;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableStatus;
import org.eclipse.cdt.internal.core.cdtvariables.DefaultVariableContextInfo;
import org.eclipse.cdt.launch.LaunchUtils;
import org.eclipse.cdt.utils.cdtvariables.CdtVariableResolver;
import org.eclipse.cdt.utils.cdtvariables.SupplierBasedCdtVariableSubstitutor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;

/**
 * CORBA servant exposing an Eclipse launch configuration to the CW debugger
 */
public class CWLaunchConfiguration extends LaunchConfigurationPOA {
	/**
	 * Every query and launch is delegated to this configuration, which may be a working copy.
	 */
	private ILaunchConfiguration m_launchConfiguration;
	/**
	 * Starts at 1 for the creator's reference. Once Release brings it to 0 the servant is
	 * deactivated, and from then on both AddRef and Release throw.
	 */
	private int fRefCount = 1;
	
	/**
	 * The attribute holds a list of panel id strings, which isPanelPresent reads.
	 */
	public static final String PANEL_LIST_ATTR = "com.elnerix.panel.list"; //$NON-NLS-1$
	public static final String CW_PREF_NAME_BASE = "com.elnerix.cdt.debug.cw."; //$NON-NLS-1$
	
	private CWLaunchConfiguration(ILaunchConfiguration configuration) {
		m_launchConfiguration = configuration;
	}
	
	/**
	 * Unlike createLaunchConfigurationCallback, this does not activate the servant with CORBA.
	 */
	public static CWLaunchConfiguration createCWLaunchConfiguration(ILaunchConfiguration configuration) {
		return new CWLaunchConfiguration(configuration);
	}

	/** Check if the specified panel is contained in the specified launch configuration */
	public static boolean isPanelPresent(ILaunchConfiguration launchConfig, String panelId) {
		try {
			// A missing attribute yields the empty default list, so the loop does not run and
			// false is returned. Each element is cast to String.
			List panels = launchConfig.getAttribute(PANEL_LIST_ATTR, new ArrayList());
			for (Object obj : panels) {
				String panel = (String)obj;
				if (panel.equals(panelId))
					return true;
			}
		} catch (CoreException exc) {
			// A read failure is logged and treated as if the panel were absent.
			CWExceptionLogger.log(exc);
		}
		return false;
	}
	
    /**
     * Returns null for a null configuration, for example when there is no last launch. Otherwise
     * it activates a new servant in the given context and narrows the reference to the CORBA
     * LaunchConfiguration interface.
     */
    public static LaunchConfiguration createLaunchConfigurationCallback(ICorbaContext context, ILaunchConfiguration configuration) {
    	if (configuration == null)
    		return null;
    	
    	CWLaunchConfiguration cb = new CWLaunchConfiguration(configuration);
    	return LaunchConfigurationHelper.narrow(CWCorbaMgr.activateObject(context, cb));
    	
    }
	
	public String GetName() {
		return m_launchConfiguration.getName();
	}

	public String GetType() {
		
		try {
			return m_launchConfiguration.getType().getName();
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		// This is the name reported when the type cannot be read.
		return "<unknown>"; // $NON-NLS-1$
	}

	public boolean SupportsMode(String mode) {
		
		try {
			return m_launchConfiguration.supportsMode(mode);
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		// On a read error the mode is reported as supported.
		return true;
	}

	public void Debug(ProgressMonitor monitor) {
		doLaunch(ILaunchManager.DEBUG_MODE, monitor);
	}

	public void Run(ProgressMonitor monitor) {
		doLaunch(ILaunchManager.RUN_MODE, monitor);
	}


	/**
	 * Failures are reported only through the remote monitor and never as exceptions. An
	 * unsupported mode begins a task of unknown length (-1) that carries the error text, and a
	 * CoreException sets the cancel flag and replaces the task name with the error message. The
	 * finally block calls done() on every path, including the early return.
	 */
	private void doLaunch(String mode, ProgressMonitor monitor) {
		try {
			// The adapter lets the Eclipse launch report its progress to the remote CORBA monitor.
			ProgressMonitorAdapter adapter = new ProgressMonitorAdapter(monitor);
			
			if (!m_launchConfiguration.supportsMode(mode)) {
				String tskName = MessageFormat.format(CWMessages.CWLaunchConfiguration_WrongLaunchMode, new String[] {mode});
				monitor.beginTask(tskName, -1);
				return;
			}
			
			String prefix;
			// Debug mode gets the "launching" prefix, and any other supported mode gets the
			// "running" one.
			if (mode.equals(ILaunchManager.DEBUG_MODE))
				prefix = CWMessages.CWLaunchConfiguration_Launching;
			else 
				prefix = CWMessages.CWLaunchConfiguration_Running;
			
			String tskName = MessageFormat.format(CWMessages.CWLaunchConfiguration_LaunchProgress, prefix, m_launchConfiguration.getName());
			
			monitor.beginTask(tskName, 100);
			m_launchConfiguration.launch(mode, adapter);
			
		} catch (CoreException e) {
			// The cancel flag tells the remote caller that the launch failed, because the
			// exception itself is swallowed here.
			monitor.setCanceled(true);
			monitor.setTaskName(e.getLocalizedMessage());
			return;
		} finally {
			monitor.done();
		}
	}
	
	
	/**
	 * This is true only when the configuration's own attribute map holds a non-null value.
	 * Preferences are not checked, and a read error counts as absent.
	 */
	public boolean attributeExists(String key) {
		try {
			if (m_launchConfiguration.getAttributes().get(key) != null)
				return true;
			
			return false;
		} catch (CoreException e) {
			return false;
		}
	}

	/**
	 * Preferences are consulted only when the key is missing from the configuration. Any Throwable
	 * is logged, and the default is returned instead of being raised to the remote caller.
	 */
	public boolean GetAttributeBoolean(String key, boolean defaultvalue) {
		try {
			// Check for information first in the launch configuration
			if (attributeExists(key))
				return m_launchConfiguration.getAttribute(key, defaultvalue);
			
			// Check for information in the workspace preferences
			if (CWPlugin.getDefault().getPluginPreferences().contains(key))
				return CWPlugin.getDefault().getPluginPreferences().getBoolean(key);
			
			// Return default value
			return defaultvalue;
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		return defaultvalue;
	}

	/**
	 * The value goes through the int getter and is truncated by the cast. For example, a stored
	 * 300 becomes (byte)300 = 44.
	 */
	public byte GetAttributeByte(String key, byte defaultvalue) {
		return (byte)GetAttributeLong(key, defaultvalue);
	}

	public short GetAttributeShort(String key, short defaultvalue) {
		return (short)GetAttributeLong(key, defaultvalue);
	}

	/**
	 * Despite the name, this returns a 32-bit Java int. GetAttributeLongLong is the one that
	 * returns 64-bit values.
	 */
	public int GetAttributeLong(String key, int defaultvalue) {
		try {
			// Check for information first in the launch configuration
			if (attributeExists(key))
				return m_launchConfiguration.getAttribute(key, defaultvalue);
			
			// Check for information in the workspace preferences
			if (CWPlugin.getDefault().getPluginPreferences().contains(key))
				return CWPlugin.getDefault().getPluginPreferences().getInt(key);
			
			// Return default value
			return defaultvalue;
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		return defaultvalue;
	}

	/**
	 * The value is read as a string, with the default rendered as text. Long.decode accepts
	 * decimal, a sign and the 0x or # hex prefixes, so "0x10" gives 16. Text that cannot be parsed
	 * gives the default.
	 */
	public long GetAttributeLongLong(String key, long defaultvalue) {
		try {
			String strval = GetAttributeString(key, Long.toString(defaultvalue));
			return Long.decode(strval);
		} catch (NumberFormatException e) {
			// treat as if attribute doesn't exist
		}
		return defaultvalue;
	}

	/**
	 * The value is read as a string, and text that parseDouble rejects gives the default.
	 */
	public double GetAttributeDouble(String key, double defaultvalue) {
		try {
			String strval = GetAttributeString(key, Double.toString(defaultvalue));
			return Double.parseDouble(strval);
		} catch (NumberFormatException e) {
			// treat as if attribute doesn't exist
		}
		return defaultvalue;
	}

	/**
	 * This works the same way as GetAttributeDouble, but parses a float.
	 */
	public float GetAttributeFloat(String key, float defaultvalue) {
		try {
			String strval = GetAttributeString(key, Float.toString(defaultvalue));
			return Float.parseFloat(strval);
		} catch (NumberFormatException e) {
			// treat as if attribute doesn't exist
		}
		return defaultvalue;
	}
	
	/**
	 * The WString variants share the String implementation.
	 */
	public String GetAttributeWString(String key, String defaultvalue) {
		return GetAttributeString(key, defaultvalue);
	}

	public String GetAttributeWStringMacroReplace(String key, String defaultvalue) {
		return GetAttributeStringMacroReplace(key, defaultvalue);
	}
	
	/**
	 * Macros are expanded after the lookup, so a default value is expanded too. If expansion
	 * fails, the unexpanded text is returned.
	 */
	public String GetAttributeStringMacroReplace(String key, String defaultvalue) {
		String attr = GetAttributeString(key, defaultvalue);
		try {
			return substituteMacros(attr, m_launchConfiguration);
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		return attr;
	}
	
	public String GetAttributeString(String key, String defaultvalue) {
		try {
			// Check for information first in the launch configuration
			if (attributeExists(key))
				return m_launchConfiguration.getAttribute(key, defaultvalue);
			
			// Check for information in the workspace preferences
			if (CWPlugin.getDefault().getPluginPreferences().contains(key))
				return CWPlugin.getDefault().getPluginPreferences().getString(key);
			
			// Return default value
			return defaultvalue;
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		return defaultvalue;
	}

	/**
	 * If the key is not in the configuration, the values come from preferences key_0, key_1, … and
	 * stop at the first missing index. Otherwise the configuration's list of strings is parsed
	 * with Boolean.valueOf, so any entry except a case-insensitive "true" becomes false. Returns
	 * null when nothing is found or on any error.
	 */
	public boolean[] GetAttributeBooleanArray(String key) {
		try {
			List<Boolean> list = null;
			
			// Loop as long as attributes are found with the related names
			// and build a list if 1 or more value is found
			if (!attributeExists(key)) {
				int index = 0;
				// The post-increment uses 0 for the first key and leaves index at 1. For key "x",
				// it probes x_0, then x_1, and so on.
				String realKeyName = key + "_" + Integer.toString(index++);
				
				while (CWPlugin.getDefault().getPluginPreferences().contains(realKeyName)) {
					if (list == null)
						list = new ArrayList<Boolean>();

					list.add(CWPlugin.getDefault().getPluginPreferences().getBoolean(realKeyName));
					realKeyName = key + "_" + Integer.toString(index++);
				} 
			} else {
				List boolstrs = m_launchConfiguration.getAttribute(key, new ArrayList());
				if (boolstrs != null && boolstrs.size() > 0) {
					list = new ArrayList<Boolean>(boolstrs.size());
					
					for (int i=0; i<boolstrs.size(); i++) {
						list.add(Boolean.valueOf((String)boolstrs.get(i)));
					}
				}
			}
			
			if (list != null) {
				boolean[] bools = new boolean[list.size()];
				for (int i=0; i<bools.length; i++) {
					bools[i] = list.get(i).booleanValue();
				}
				
				return bools;
			}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		return null;
	}

	/**
	 * Each element of the int array is truncated to a byte. A null result passes through
	 * unchanged.
	 */
	public byte[] GetAttributeByteArray(String key) {
		// Consider all arrays as an long array
		int[] ints = GetAttributeLongArray(key);
		if (ints != null) {
			byte[] bytes = new byte[ints.length];
			for (int i=0; i<ints.length; i++) {
				bytes[i] = (byte)ints[i];
			}
			
			return bytes;
		}
		return null;
	}

	/**
	 * Each element of the int array is truncated to a short. A null result passes through
	 * unchanged.
	 */
	public short[] GetAttributeShortArray(String key) {
		// Consider all arrays as an long array
		int[] ints = GetAttributeLongArray(key);
		if (ints != null) {
			short[] shorts = new short[ints.length];
			for (int i=0; i<ints.length; i++) {
				shorts[i] = (short)ints[i];
			}
			
			return shorts;
		}
		return null;
	}

	/**
	 * Works like GetAttributeBooleanArray, but configuration entries are parsed as decimal with
	 * new Integer(String). One bad entry throws, and the throw is caught, so the whole array comes
	 * back null.
	 */
	public int[] GetAttributeLongArray(String key) {
		try {
			List<Integer> list = null;
			
			// Loop as long as attributes are found with the related names
			// and build a list if 1 or more value is found
			// Check that the first "key" doesn't exists independently from
			// the other keys (the _%d based ones). This will happen
			// if a single element array was created
			if (!attributeExists(key)) {
				int index = 0;
				String realKeyName = key + "_" + Integer.toString(index++);
				
				while (CWPlugin.getDefault().getPluginPreferences().contains(realKeyName)) {
					if (list == null)
						list = new ArrayList<Integer>();
						
					list.add(CWPlugin.getDefault().getPluginPreferences().getInt(realKeyName));
					realKeyName = key + "_" + Integer.toString(index++);
				} 
			} else {
				List intstrs = m_launchConfiguration.getAttribute(key, new ArrayList());
				if (intstrs != null && intstrs.size() > 0) {
					list = new ArrayList<Integer>(intstrs.size());
					
					for (int i=0; i<intstrs.size(); i++)
						list.add(new Integer((String)intstrs.get(i)));
				}
			}
			
			if (list != null) {
				int[] ints = new int[list.size()];
				for (int i=0; i<ints.length; i++) {
					ints[i] = list.get(i).intValue();
				}
				
				return ints;
			}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		return null;
	}

	/**
	 * The branch is chosen by key_0, not by key. Here the configuration stores each element as its
	 * own string attribute key_N instead of as a list. An empty or non-numeric entry makes
	 * parseLong throw, so the whole result becomes null.
	 */
	public long[] GetAttributeLongLongArray(String key) {
		try {
			List<Long> list = null;
			
			// Loop as long as attributes are found with the related names
			// and build a list if 1 or more value is found
			if (!attributeExists(key + "_0")) {
				int index = 0;
				String realKeyName = key + "_" + Integer.toString(index++);
				
				while (CWPlugin.getDefault().getPluginPreferences().contains(realKeyName)) {
					if (list == null)
						list = new ArrayList<Long>();
						
					list.add(CWPlugin.getDefault().getPluginPreferences().getLong(realKeyName));
					realKeyName = key + "_" + Integer.toString(index++);
				} 
			} else {
				int index = 0;
				String realKeyName = key + "_" + Integer.toString(index++);
				
				// Reading stops at the first index that is missing from the configuration.
				while (attributeExists(realKeyName)) {
					if (list == null)
						list = new ArrayList<Long>();
						
					String longstr = m_launchConfiguration.getAttribute(realKeyName, "");
					list.add(Long.parseLong(longstr));
					
					realKeyName = key + "_" + Integer.toString(index++);
				} 
			}
			
			
			if (list != null) {
				long[] longs = new long[list.size()];
				for (int i=0; i<longs.length; i++) {
					longs[i] = list.get(i).longValue();
				}
				
				return longs;
			}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		return null;
	}

	/**
	 * This always returns null.
	 */
	public double[] GetAttributeDoubleArray(String key) {
		// not implemented
		assert false;
		return null;
	}

	/**
	 * This always returns null.
	 */
	public float[] GetAttributeFloatArray(String key) {
		// not implemented
		assert false;
		return null;
	}
	
	public String[] GetAttributeWStringArray(String key) {
		return GetAttributeStringArray(key);
	}

	public String[] GetAttributeWStringArrayMacroReplace(String key) {
		return GetAttributeStringArrayMacroReplace(key);
	}
	
	/**
	 * GetAttributeStringArray returns an empty array rather than null, so the loop needs no null
	 * check. Each element is replaced in place, and an element whose expansion fails keeps its raw
	 * text.
	 */
	public String[] GetAttributeStringArrayMacroReplace(String key) {
		String[] strings = GetAttributeStringArray(key);
		
		for (int i=0; i<strings.length; i++) {
			try {
				strings[i] = substituteMacros(strings[i], m_launchConfiguration);
			} catch (CoreException e) {
				CWExceptionLogger.log(e);
			}
		}
		
		return strings;
	}

	/**
	 * If the key is not in the configuration, the values come from preferences key_N, giving an
	 * empty array if there are none. Otherwise the attribute is read as a list. If it is not a
	 * list, getAttribute throws a DebugException, and the code retries and reads the attribute as
	 * a map.
	 */
	public String[] GetAttributeStringArray(String key) {
		try {
			if (!attributeExists(key)) {
				List<String> prefList = new ArrayList<String>();
				int index = 0;
				String realKeyName = key + "_" + Integer.toString(index++);
				
				while (CWPlugin.getDefault().getPluginPreferences().contains(realKeyName)) {
					prefList.add(CWPlugin.getDefault().getPluginPreferences().getString(realKeyName));
					realKeyName = key + "_" + Integer.toString(index++);
				}
				return prefList.toArray(new String[prefList.size()]);
			} else {
				try {
					List<String> list = m_launchConfiguration.getAttribute(key, new ArrayList<String>());	
					return list.toArray(new String[list.size()]);
				} catch (DebugException e) {
					// treat as it's a Map
					Map<String, String> map = m_launchConfiguration.getAttribute(key, (Map)null);
					if (map != null) {
						String[] strs = new String[map.size()*2];
						
						int i = 0;
						Set<String> keys = map.keySet();
						for (String thekey : keys)
							strs[i++] = thekey;
						
						Collection<String> values = map.values();
						for (String value : values)
							strs[i++] = value;
						
						return strs;
					}
				}
			}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		// This empty array is returned for every failure and every case where nothing was found.
		return new String[0];
	}
	
	/**
	 * When this wraps a working copy, the default breakpoint type is looked up on its original,
	 * and the result is converted to the CW enum.
	 */
	public EBrkptType GetDefaultBreakpointType() {
		
		// Need to grab the original launch configuration, not the working copy
		ILaunchConfiguration config = m_launchConfiguration;
		if (config.isWorkingCopy()) {
			ILaunchConfigurationWorkingCopy copy = (ILaunchConfigurationWorkingCopy)config;
			config = copy.getOriginal();
		}
		
		return CWEnumConverter.bkptTypeCDT2CW(BreakpointManager.getDefaultCdiBreakpointType(config));
	}
	
	/**
	 * Text without "${" is returned unchanged. Otherwise CDT launch macros are resolved first with
	 * the configuration. If "${" is still present, workspace-context CDT variables are then tried.
	 * A resolution failure is passed to DebugExceptionHelper with a message naming the first
	 * unresolved macro when the exception reports one.
	 */
	public static String substituteMacros(String filePath, ILaunchConfiguration lconfig) throws CoreException {

		// First check if launch macros are present
		if (filePath.indexOf("${") >= 0) { //$NON-NLS-1$
			
			// Try first with the launch macros
			if (lconfig != null)
				filePath = LaunchUtils.resolveCdtMacros(filePath, lconfig);
			
			// Try with the "local" eclipse macros
			if (filePath.indexOf("${") >= 0) { //$NON-NLS-1$
				// The workspace-context substitutor is given no fallback value for unknown macros
				// and a single-space list delimiter.
				SupplierBasedCdtVariableSubstitutor substitutor = 
					new SupplierBasedCdtVariableSubstitutor(
							new DefaultVariableContextInfo(
									5, // workspace context
									ResourcesPlugin.getWorkspace()),
									null, " ");
	
				// Resolve ${...}
				try {
					filePath = CdtVariableResolver.resolveToString(filePath, substitutor);
				} catch (CdtVariableException e) {
					String message;
					
					ICdtVariableStatus[] statuses = e.getVariableStatuses();
					if (statuses != null && statuses.length > 0)
						message = MessageFormat.format(CWMessages.MacrosSubstitutionError, filePath, statuses[0].getReferencedMacroName());
					else
						message = MessageFormat.format(CWMessages.MacrosSubstitutionErrorNoDetails, filePath);

					DebugExceptionHelper.throwDebugException(e, message);
				}
			}
		}
		
		return filePath;
	}

	/** 
	 * Ask callback UI if/how to create the "prefs" block for a physical connection
	 */
	public byte[] getPrefsBlockForCustomPhysicalConnection(final UICallback uiCallback, final String connTypeID) {
		// The wrapped configuration is handed to the UI callback, which decides whether and how to
		// build the block.
		return uiCallback.getPrefsBlockForCustomPhysicalConnection(m_launchConfiguration, connTypeID);
	}
	
	/**
	 * Once the count has reached 0 the servant has been deactivated, so it cannot be revived.
	 */
	public synchronized int AddRef() {
		if (fRefCount == 0)
			throw new IllegalStateException("CORBA servant has been deactivated. Can't call AddRef");

		return ++fRefCount;
	}
	
	/**
	 * The final Release deactivates the servant, and any further call throws.
	 */
	public synchronized int Release() {
		if (fRefCount == 0)
			throw new IllegalStateException("Release() called too many times.");
	
		if (--fRefCount == 0) {
			CWCorbaMgr.deactivateObject(this);
		}
		
		return fRefCount;
	}
}
