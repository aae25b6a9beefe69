package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;

import java.io.File;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.ISaveContext;
import org.eclipse.core.resources.ISaveParticipant;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.osgi.service.datalocation.Location;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class CWPlugin extends Plugin 
{	
	/** base name of the native library on Windows */
	private static final String CWNATIVE_DLL_NAME = "CWNative";

	//The shared instance.
	private static CWPlugin plugin;
	
	/** if the CWNative.dll been loaded or not */
	private boolean m_cwNativeLoaded = false;

	/**
	 * If m_cwNativeLoaded is false, and if this variable is *not* null, then
	 * the stacktrace will be printed on screen the next CWPlugin.cwNativeLoaded()
	 * will be called.
	 */
	private Throwable m_cwNativeLoadException = null;
	
	/** Whether the plugin is running in a development environment.
	 *  This is true when the plugin is not located inside the installation folder.
	 */	
	private boolean m_debugEnvironment = false;
	
	/**
	 * The plugin ID
	 */
	private static final String PLUGIN_ID = "com.elnerix.core.debugger.cdt";
	
	/**
	 * Extension point, element and attribute names used by OS contributors.
	 */
	public static final String OS_CONSTRIBUTOR_EXTENSION_POINT ="osContributor";
	public static final String OS_CONSTRIBUTOR_OS_NAME_ATTR ="name";
	public static final String OS_CONTRIBUTOR_OS_DEBUGGER_ATTR ="debugger";
	public static final String OS_CONTRIBUTOR_OS_PLUGIN_NAME_ATTR ="rtosPluginName";
	public static final String OS_CONTRIBUTOR_OS_SYSTEM_CONTRIBUTOR_ID_ATTR ="systemContributor";
	public static final String OS_CONTRIBUTOR_OS_PLUGIN_ID_ATTR ="id";
	public static final String OS_CONTRIBUTOR_OS_THREAD_NAME_FORMATTER_ATTR ="threadNameFormatter";
	public static final String OS_CONTRIBUTOR_OS_DEBUGGER_PANEL_ELEMENT = "osPanel";
	public static final String OS_CONTRIBUTOR_OS_PANEL_CUSTOMIZER = "customizer";

	/**
	 * Status code used for logged warnings
	 */
	public static final int WARNING = 1;
	
	//the resource bundle
	private static ResourceBundle s_resourceBundle;	
	static
	{
		try
		{
			// A missing bundle leaves the field null instead of failing class loading;
			// getResourceString then reports every key as '#key#'.
			s_resourceBundle = ResourceBundle.getBundle("com.elnerix.cdt.debug.cw.core.CWPluginResources");
		}
		catch (MissingResourceException x)
		{
			s_resourceBundle = null;
		}
	};
	
	/**
	 *	constructor
	 */
	public CWPlugin() 
	{
		super();	
		// getDefault returns this instance from construction until stop clears it, and null after
		// stop.
		plugin = this;		
	}

	/**
	 * Returns the shared instance.
	 */
	public static CWPlugin getDefault() 
	{
		return plugin;
	}
	
	/**
	 * Returns the plugin ID
	 */
	public static String getPluginId()
	{
	    return PLUGIN_ID;
	}	

	/**
	 * Helper method when there's no NLS 
	 */
	public static String getResourceString(String key)
	{
		try
		{
			return s_resourceBundle.getString(key);
		}
		catch (MissingResourceException e)
		{
			// Markers show what went wrong: '!key!' means the key is absent from the bundle,
			// '#key#' means the bundle itself failed to load.
			return '!' + key + '!';
		}
		catch (NullPointerException e)
		{
			return '#' + key + '#';
		}
	}
	/**
	 * @return the cw binary's relative path. A prefix "..\" is automatically added.
	 * The user can force an alternative cw dir structure via the
	 * "cw.binRelativePath" property (passed in the command line, via -Dcw.binRelativePath=..)
	 */
	private String getCWBinRelativePath()
	{
		String cwBinRelPath = "";
		String systemValue = System.getProperty("cw.binRelativePath");
		// The system property overrides the default on every OS. The result is relative to
		// ECLIPSE_HOME, for example ../CW/bin on Windows and ../CW/CodeWarrior on Linux.
		if ( "linux".equals(Platform.getOS()) )
		{
			
			if (systemValue != null)
			{
				cwBinRelPath = systemValue;
			}
			else
			{
				cwBinRelPath = ".." + File.separatorChar + "CW" + File.separatorChar + "CodeWarrior"; 
			}
		}
		else 
		{
			if (systemValue != null)
			{
				cwBinRelPath = systemValue;
			}
			else
			{
				cwBinRelPath = ".." + File.separatorChar + "CW" + File.separatorChar + "bin"; 
			}
		}
		return cwBinRelPath;
	}

	/**
	 * @return the CodeWarrior binary folder; the 'IDEDebug' output folder when running in a runtime workbench. 
	 */
	public String getCWBinPath() throws CoreException
	{
		IStringVariableManager varMgr = VariablesPlugin.getDefault().getStringVariableManager();

		// Builds ${workspace_loc}/../../ide/Output/IDEDebug. The variable is resolved with a null
		// argument.
		if (inRuntimeWorkbench())
		{
			//append CWDir to the ${workspace_loc}\..\..\ide\Output\IDEDebug folder
			IDynamicVariable val = varMgr.getDynamicVariable("workspace_loc");
			StringBuilder path = new StringBuilder(); 
			path.append(val.getValue(null));
			path.append(File.separatorChar);
			path.append("..");
			path.append(File.separatorChar);
			path.append("..");
			path.append(File.separatorChar);
			path.append("ide");
			path.append(File.separatorChar);
			path.append("Output");
			path.append(File.separatorChar);
			path.append("IDEDebug");
			
			return path.toString();
		}
		else 
		{
			//append CWDir to the {eclipse_home} folder
			return getRuntimePath();
		}
		
	}
	
	/**
	 * @return true if we are running in runtime workbench, false otherwise
	 */
	public boolean inRuntimeWorkbench() throws CoreException
	{
		String path = getRuntimePath();
		File dir = new File(path);
		// Any missing runtime path counts as a runtime workbench, including an installation where
		// the CW folder is absent.
		return ( ! dir.exists() );
	}


	
	/**
	 * @return the CodeWarrior location relative to the Eclipse home folder.
	 */
	protected String getRuntimePath() throws CoreException
	{
		IStringVariableManager varMgr = VariablesPlugin.getDefault().getStringVariableManager();
		IDynamicVariable val = varMgr.getDynamicVariable("system");
		StringBuilder path = new StringBuilder(); 
		// The "system" dynamic variable with argument ECLIPSE_HOME yields that system property's
		// value.
		path.append(val.getValue("ECLIPSE_HOME"));
		path.append(File.separatorChar);
		path.append(getCWBinRelativePath());
		return path.toString();
	}
	
	
	
	
	/** 
	 * @return the CodeWarrior "plugins" folder
	 * @throws CoreException
	 */
	public String getCWPluginFolderPath() throws CoreException
	{
		StringBuilder result = new StringBuilder (getCWBinPath());
		result.append(File.separatorChar);
		
		if ( "linux".equals(Platform.getOS()) )
			{
				result.append("CodeWarrior_Plugins");
			}
			else 
			{
				result.append("plugins");
				// The assert only logs. On any OS other than Linux the folder is still "plugins".
				CWExceptionLogger.logAssert("win32".equals(Platform.getOS()), "Not supported OS (" + Platform.getOS() + ")");
			}
		return result.toString(); 
	}
	
	/**
	 * @return true if running in junit tests.
	 */
	static public boolean inJunitTests()
	{
		String prop = System.getProperty("cw.junitTesting");
		// Case-insensitive, so "TRUE" also enables test mode. A missing property means false.
		if(prop != null && prop.equalsIgnoreCase("true"))
		{
			return true;
		}
		else
		{
			return false;
		}		
	}
	
	/**
	 * Loads the native library having the specified base name.
	 */
	public boolean loadCWNative(String cwNativeName)
	{
		// Catches every Throwable so a failed load never aborts plugin start. The error is kept
		// for cwNativeLoaded to print.
		try {
			System.loadLibrary(cwNativeName);
			m_cwNativeLoaded = true;
		} catch (Throwable exc) {
			m_cwNativeLoadException = exc;
			
			if(exc instanceof UnsatisfiedLinkError)
			{
				StringBuilder message = new StringBuilder();
				message.append("Error loading CWNative:\n");
				message.append("getCWBinPath=");
				// Path lookups that fail are skipped, so the logged message may lack a value but
				// is still written.
				try {
					message.append(getCWBinPath());
				} catch (CoreException e) {}
				message.append("\nRuntimePath=");
				try {
					message.append(getRuntimePath());
				} catch (CoreException e) {}
				CWExceptionLogger.logMessage(message.toString());
			}
			
			m_cwNativeLoaded = false;
		}
		
		// Calling cwNativeLoaded here prints and clears any stored load error immediately.
		return cwNativeLoaded();
	}

	/**
	 * @return true if we have loaded the CWNative.dll or false otherwise.
	 */
	public boolean cwNativeLoaded()
	{
		// The stack trace is printed at most once per stored error, because the field is cleared
		// afterwards.
		if (m_cwNativeLoadException != null) {
			m_cwNativeLoadException.printStackTrace();
			m_cwNativeLoadException = null;
		}
		
		return m_cwNativeLoaded;
	}	
	
    /** Whether the plugin is running in a development environment.
     *  This is true when the plugin is not located inside the installation folder.
     */ 
    public boolean isDebugEnvironment()
    {
        return m_debugEnvironment;
    }

    /**
     * Logs a warning to the debug plugin log.
     * @param message
     */
    public static void logWarning(String message)
    {
        IStatus status = new Status(IStatus.WARNING, getPluginId(), WARNING, message, null);
        DebugPlugin.log(status);
    }

	public void start(BundleContext context) throws Exception 
	{
		super.start(context);
		
		// The save participant and the preference nodes are keyed by PLUGIN_ID, so a mismatch with
		// the bundle name stops start early.
		if( !getBundle().getSymbolicName().equals(PLUGIN_ID) )
			throw new IllegalStateException("PLUGIN_ID constant is not correct");
		
		// Preferences are flushed on every workspace save.
		ResourcesPlugin.getWorkspace().addSaveParticipant(PLUGIN_ID, new ISaveParticipant()
		{
			@Override
			public void saving(ISaveContext context) throws CoreException
			{
				CWPreferences.savePreferences();
			}

			@Override
			public void rollback(ISaveContext context)
			{
				//not needed since all changes to preferences are flushed immediately
			}

			@Override
			public void prepareToSave(ISaveContext context) throws CoreException
			{
				// not needed
			}

			@Override
			public void doneSaving(ISaveContext context)
			{
				// not needed
			}
		});
		
		if ( "linux".equals(Platform.getOS()) )
		{
			// Linux loads the ".debug" library variant when the installed CW folder is missing.
			if (getDefault().inRuntimeWorkbench())
			{
				loadCWNative("CWNative_LinuxX86.debug");
			}
			else
			{
				loadCWNative("CWNative_LinuxX86");
			}
		}
		else
		{
			loadCWNative(CWNATIVE_DLL_NAME);
		}
		
		// The bundle root URL is resolved to a local file path so it can be prefix-compared with
		// the install location.
		URL pluginURL = FileLocator.find(context.getBundle(), new Path(""), null);
		Path pluginPath = new Path(new File(FileLocator.resolve(pluginURL).getFile()).getAbsolutePath());
		Location installLocation = Platform.getInstallLocation();
		Path installPath = new Path(installLocation.getURL().getPath());

        m_debugEnvironment = !(installPath.isPrefixOf(pluginPath));
		
		CWFileCopyManager.getInstance().loadState();
		
		CWCorbaMgr.start();
		
		// Creating the multicore manager and debug database singletons runs in the background, so
		// start does not wait on them. Only DDDException is turned into an ERROR status; -1 means
		// the amount of work is unknown.
		Job job = new Job(CWMessages.ChameleonInitJobName)
		{
			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				try
				{
					monitor.beginTask(CWMessages.ChameleonInitJobName, IProgressMonitor.UNKNOWN);

					//Initialize the multicore manager before a debug session is started
					MulticoreManager.getDefault();
					//and debug databases
					DebugDatabase.getDefault();
				}
				catch (DDDException e)
				{
					return new Status(IStatus.ERROR, getPluginId(), 0, CWMessages.ErrInitializingDDD, e);
				}

				return Status.OK_STATUS;
			}
		};
		
		//make this job a system job
		job.setSystem(true);
		
		job.schedule();
	}

	public void stop(BundleContext context) throws Exception 
	{
		
		// CORBA is stopped even if saving or the database shutdown throws. The exception then
		// propagates, and the steps after this block are skipped.
		try
	    {
	        CWPreferences.savePreferences();
	        DebugDatabase.shutdown();
	    }
	    finally
	    {
	    	CWCorbaMgr.stop();
	    }
		
		
		CWFileCopyManager.getInstance().shutDown();
		
		ResourcesPlugin.getWorkspace().removeSaveParticipant(PLUGIN_ID);
		
		// Cleared before super.stop, so getDefault returns null from here on.
		plugin = null;
		super.stop(context);
	}
}
