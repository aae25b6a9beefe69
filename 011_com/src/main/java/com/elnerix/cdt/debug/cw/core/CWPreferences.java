package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class CWPreferences 
{
	/**
	 * Scope context used to store and retrieve plugin preferences.
	 * A search context defines the scopes that will be used to find values of a preference
	 */
	private enum Context 
	{
		/**
		 * Declaration order is the lookup order for reads: instance, then configuration, then
		 * default. getPreferenceNodes and getSearchContexts both follow values().
		 */
		WORKSPACE_CONTEXT(new InstanceScope()),
		CONFIGURATION_CONTEXT(new ConfigurationScope()),
		DEFAULT_CONTEXT(new DefaultScope());
		
		public final IScopeContext context;
		private Context(IScopeContext val) 
		{
			context = val;
		}
	}
	
	/** 
	 * context used to store preferences. 
	 */
	private static final Context STORE_CONTEXT = Context.CONFIGURATION_CONTEXT;
	
	/**
	 * @return context used to store preferences
	 */
	public static IScopeContext getStoreContext() 
	{
		return STORE_CONTEXT.context;
	}
	
	
	/** 
	 * @return true if the preference is set in any preference node
	 */
	public static boolean hasKey(String key) 
	{
		// A distinct String instance compared by reference tells "not found" apart from any stored
		// value, even an empty one.
		String dummy = new String();
		String val = Platform.getPreferencesService().get(key, dummy, (Preferences[]) getPreferenceNodes());
		return val != null && val != dummy;
	}
	
	/** 
	 * @return the value, or 0 if it is not set.
	 */
	public static Integer getInt(String key)
	{
		// Unset keys read as 0, so getRseMigrationBehavior returns DO_SHOW_DIALOG when nothing is
		// stored.
		return Platform.getPreferencesService().getInt(CWPlugin.getPluginId(), key, 0, getSearchContexts());
	}
	public static void setInt(String key, Integer val)
	{
		try 
		{
			IEclipsePreferences prefs = getStorePreferences(); 
			prefs.putInt(key, val);
			// Each setter flushes at once, which is why the save participant needs no rollback.
			prefs.flush();
		} 
		catch (BackingStoreException e) 
		{
			CWExceptionLogger.log(e);
		}
	}
	
	public static Boolean getBoolean(String key)
	{
		return Platform.getPreferencesService().getBoolean(CWPlugin.getPluginId(), key, false, getSearchContexts());
	}
	public static void setBoolean(String key, Boolean val)
	{
		try 
		{
			IEclipsePreferences prefs = getStorePreferences(); 
			prefs.putBoolean(key, val);
			prefs.flush();
		} 
		catch (BackingStoreException e) 
		{
			CWExceptionLogger.log(e);
		}
	}

	public static Long getLong(String key)
	{
		return Platform.getPreferencesService().getLong(CWPlugin.getPluginId(), key, 0L, getSearchContexts());
	}
	public static void setLong(String key, Long val)
	{
		try 
		{
			IEclipsePreferences prefs = getStorePreferences(); 
			prefs.putLong(key, val);
			prefs.flush();
		} 
		catch (BackingStoreException e) 
		{
			CWExceptionLogger.log(e);
		}
	}
	
	public static String getString(String key)
	{
		// Searches the nodes in Context order and returns "" when no node holds the key.
		return Platform.getPreferencesService().get(key, "", (Preferences[]) getPreferenceNodes());
	}
	public static void setString(String key, String val)
	{
		try 
		{
			IEclipsePreferences prefs = getStorePreferences(); 
			prefs.put(key, val);
			prefs.flush();
		} 
		catch (BackingStoreException e) 
		{
			CWExceptionLogger.log(e);
		}
	}

	
	static IEclipsePreferences  getStorePreferences()
	{
		return STORE_CONTEXT.context.getNode(CWPlugin.getPluginId());
	}
	
	static IEclipsePreferences  getDefaultPreferences()
	{
		return Context.DEFAULT_CONTEXT.context.getNode(CWPlugin.getPluginId());
	}
	
	public static IEclipsePreferences[] getPreferenceNodes()
	{
		Context values[] = Context.values();
		IEclipsePreferences[] result = new IEclipsePreferences[values.length];
		for (int i = 0; i < values.length; i++) 
		{
			result[i] = values[i].context.getNode(CWPlugin.getPluginId());
		}
		return result;
	}
	
	static IScopeContext[] getSearchContexts()
	{
		Context [] values = Context.values();
		IScopeContext result[] = new IScopeContext[values.length];
		for (int i = 0; i < values.length; i++) 
		{
			result[i] = values[i].context;
		}
		return result;
	}
	
	public static void savePreferences()
	{
		try
		{
			// The first failing flush stops the loop, so later nodes are not flushed.
			for (IEclipsePreferences pref : getPreferenceNodes())
			{
				pref.flush();
			}
		}
		catch (BackingStoreException e)
		{
			CWExceptionLogger.log(e);
		}		
	}
	
	/**
	 * Helper function for writing Rse migration preferences
	 * @param behavior
	 */
	public static void setRseMigrationBehavior(CWPreferenceConstants.RseMigrationDetectionBehavior behavior)
	{
		CWPreferences.setInt(CWPreferenceConstants.J_PN_RseMigrationBehavior, behavior.ordinal());
	}
	
	/**
	 * Helper function for reading Rse migration preferences
	 * @return the stored behavior, or the first element if the stored value is out of range
	 */
	public static CWPreferenceConstants.RseMigrationDetectionBehavior getRseMigrationBehavior()
	{
		CWPreferenceConstants.RseMigrationDetectionBehavior [] values = CWPreferenceConstants.RseMigrationDetectionBehavior.values();
		int index = CWPreferences.getInt(CWPreferenceConstants.J_PN_RseMigrationBehavior);
		// Guards against stored ordinals outside the enum, for example 7 against 4 constants; such
		// values fall back to index 0.
		if ((0 <= index) && (index < values.length))
		{
			; // ok
		}
		else
		{
			// out of range: fall back to the zero element
			CWExceptionLogger.logAssert(false, "internal error");
			index = 0;
		}
		return CWPreferenceConstants.RseMigrationDetectionBehavior.values()[index];
	}
	

}
