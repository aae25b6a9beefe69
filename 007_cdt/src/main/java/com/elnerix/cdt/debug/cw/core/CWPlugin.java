/*
 * Acts as the bundle activator for the debugger core. On start it checks the bundle id, picks a
 * native library from a CW bin path and loads it, and records whether the bundle lies outside the
 * install location. It then loads the file copy manager state, starts CORBA and schedules a
 * background job that initializes the debug database; stop saves preferences and shuts these down
 * in the opposite order. It also supplies resource strings, default preferences and path helpers,
 * and `getDefault` returns the single instance the constructor stores.
 */
package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;

import java.io.File;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.osgi.service.datalocation.Location;
import org.osgi.framework.BundleContext;

public class CWPlugin extends Plugin
{
	
	/**
	 * Preference key whose default is set to an empty string in
	 * initializeDefaultPluginPreferences.
	 */
	public static final String GLOBPREF_DE_LOCATION = "de_location";
	
	/** 
	 * The CWNative shared library basename for DLLs.
	 * In order for this constant to work, it is important that 
	 * it equals the name of the CWNative dll under the Win32
	 * platform.
	 */ 
	private static final String CWNATIVE_DLL_NAME = "CWNative";
	
    /**
     * Written only by loadCWNative and returned by cwNativeLoaded.
     */
    private boolean        m_cwNativeLoaded         = false;
    /**
     * Throwable from the last failed load, kept until cwNativeLoaded prints it once and clears it.
     */
    private Throwable      m_cwNativeLoadException  = null;
    /**
     * Computed in start: true when the resolved bundle folder is not under the platform install
     * location.
     */
    private boolean        m_debugEnvironment       = false; 
     
    /**
     * The constructor must be public. We use reflection
     * to instantiate the plugin.
     */
    public CWPlugin() {
        // getDefault returns null until this constructor has run.
        plugin = this;
    }
    
    /**
     * Extension point id, followed by the attribute and element names of its contributions.
     */
    public static final String OS_CONSTRIBUTOR_EXTENSION_POINT = "osContributor";
    public static final String OS_CONSTRIBUTOR_OS_NAME_ATTR   = "name";
    public static final String OS_CONTRIBUTOR_OS_DEBUGGER_ATTR = "debugger";
    public static final String OS_CONTRIBUTOR_OS_PLUGIN_NAME_ATTR = "rtosPluginName";
    public static final String OS_CONTRIBUTOR_OS_SYSTEM_CONTRIBUTOR_ID_ATTR = "systemContributor";
    public static final String OS_CONTRIBUTOR_OS_PLUGIN_ID_ATTR = "id";
    public static final String OS_CONTRIBUTOR_OS_DEBUGGER_PANEL_ELEMENT = "osPanel";
    public static final String OS_CONTRIBUTOR_OS_PANEL_CUSTOMIZER       = "customizer";
    
    /**
     * Used by logWarning as the status code.
     */
    public static final int WARNING = 1;

    private static CWPlugin plugin;
    
    /**
     * Stays null if the bundle cannot be found, and getResourceString turns that case into
     * '#'-wrapped keys.
     */
    private static ResourceBundle s_resourceBundle;
    static 
    {
        try 
        {
            s_resourceBundle = ResourceBundle.getBundle( 
                                                          "com.elnerix.cdt.debug.cw.core.CWPluginResources");
        } 
        catch (MissingResourceException x) 
        {
            s_resourceBundle = null;
        }
    }    
    
    public static CWPlugin getDefault() 
    {
        return plugin;
    }    
    
    /**
     * start compares the bundle's symbolic name with this value and throws IllegalStateException
     * on a mismatch.
     */
    private static final String PLUGIN_ID = "com.elnerix.core.debugger.cdt";
    
    /**
     * This method returns the Plug-in ID for this plugin
     *
     * @return  The Plug-in ID (as a String)
     */
    public static String getPluginId()
    {
        return "com.elnerix.core.debugger.cdt";
    }    
    
	/**
	 * Utility Methods
	 * These methods offer common functionality that can be used anywhere
	 * in the GUI.
	 */
	
	/**
	 * Try to get a <code>String</code> from the resource bundle that 
	 * corresponds to key.  If a resource is not found then the key
	 * is returned enclosed in '!'s; if there is no resource bundle
	 * the key is returned enclosed in '#'s.
	 */
    public static String getResourceString(String key) 
    {
        // This function does not propagate a 
        // MissingResourceException to the caller.
        try 
        {
            // A null bundle makes this call throw NullPointerException, as does a null key. For
            // key "Title", a missing entry yields "!Title!" and a null bundle yields "#Title#".
            return s_resourceBundle.getString(key);
        } 
        catch (MissingResourceException e) 
        {
            return new StringBuilder(String.valueOf('!')).
                        append(key).
                        append( '!').toString();
        }
        catch (NullPointerException npe)
        {
            return new StringBuilder(String.valueOf( '#')).
            append( key).
            append( '#').toString();
        }
    }
    
    /**
     * Retrieves the CW BIN relative path used by the current platform.
     * 
     * @return A string containing the CW bin path.
     */
    private String getCWBinRelativePath()
    {
        String cwBinRelPath = "";    
        // The JVM property cw.binRelativePath overrides both defaults. Without it, Linux gets
        // ../CW/CodeWarrior and other systems get ../CW/bin, joined with the platform separator.
        if (Platform.OS_LINUX.equals(Platform.getOS()))
        {
            // Check if there is a value in the JVM properties.
            cwBinRelPath = (System.getProperty("cw.binRelativePath")!=null)? System.getProperty("cw.binRelativePath") :
                new StringBuilder("..").append(File.separatorChar).
                append("CW").append(File.separatorChar).
                append("CodeWarrior").toString();
        }
        else
        {
            cwBinRelPath = (System.getProperty("cw.binRelativePath")!=null)? System.getProperty("cw.binRelativePath") :
                (new StringBuilder("..").
                 append(File.separatorChar).
                 append("CW").
                 append(File.separatorChar).
                 append("bin")).toString();
        }
    	
        // The path is relative, and callers append it to the ECLIPSE_HOME directory.
        return cwBinRelPath;
    }
    
	public String getCWBinPath() throws CoreException
	{
		IStringVariableManager varMgr = 
			VariablesPlugin.getDefault().getStringVariableManager();
		
		// When the CW bin folder is missing under ECLIPSE_HOME, the path is built from the
		// workspace location instead.
		if (inRuntimeWorkbench())
		{
			// <workspace>/../../ide/Output/IDEDebug
			IDynamicVariable val = varMgr.getDynamicVariable( "workspace_loc");
			
	    	StringBuilder path = new StringBuilder();
	    	// Example: a workspace at /home/u/ws gives /home/u/ws/../../ide/Output/IDEDebug.
	    	path.append( val.getValue( null));      	
	    	
	    	path.append( File.separatorChar);      	
	    	path.append( "..");      	

	    	path.append( File.separatorChar);      	
	    	path.append( "..");      	

	    	path.append( File.separatorChar);      	
	    	path.append( "ide");      	
	    	
	    	path.append( File.separatorChar);      	
	    	path.append( "Output");      	
	    	
	    	path.append( File.separatorChar);      	
	    	path.append( "IDEDebug");      	
	    	
	    	return path.toString();
		}
		else
		{
        	IDynamicVariable val = varMgr.getDynamicVariable( "system");
        	
        	StringBuffer path = new StringBuffer();
        	// The system variable with argument ECLIPSE_HOME gives the install directory. Example
        	// on Linux with no override: /opt/eclipse/../CW/CodeWarrior.
        	path.append( val.getValue( "ECLIPSE_HOME"));  
        	path.append( File.separatorChar);
        	path.append(getCWBinRelativePath());
        	
        	return path.toString();                           
		}		
	}

	/**
	 * Returns true exactly when ECLIPSE_HOME joined with the relative bin path does not exist on
	 * disk. So getCWBinPath uses that same path only when it exists.
	 */
	public boolean inRuntimeWorkbench() throws CoreException
	{
		IStringVariableManager varMgr = 
			VariablesPlugin.getDefault().getStringVariableManager();
    	
        IDynamicVariable val = varMgr.getDynamicVariable( "system");
    	
    	StringBuffer path = new StringBuffer();
    	path.append( val.getValue( "ECLIPSE_HOME"));  
    	path.append( File.separatorChar);
    	path.append( getCWBinRelativePath());
    	
    	File f = new File( path.toString());
    	if (f.exists())
    	{
    		return false;
    	}
    	else
    	{
    		return true;
    	}
	}
	
	/**
	 * Returns a String representing the path where all the CW plugins reside.
	 */
	public String getCWPluginFolderPath() throws CoreException
	{
		StringBuilder result = new StringBuilder(getCWBinPath());
		result.append(File.separatorChar);
		// The plugin subfolder is CodeWarrior_Plugins on Linux and plugins elsewhere; any OS other
		// than Linux or Win32 logs an assertion but still gets plugins.
		if (Platform.OS_LINUX.equals(Platform.getOS()))
		{
	        result.append("CodeWarrior_Plugins");			
		}
		else
		{
	        result.append("plugins");
	        CWExceptionLogger.logAssert(Platform.OS_WIN32.equals(Platform.getOS()), "Not supported OS (" + Platform.getOS() + ")");
		}
		return result.toString();
	}
	
	public static boolean inJunitTests()
	{
		// Only a case-insensitive "true" counts; a missing or different value returns false.
		String prop = System.getProperty("cw.junitTesting");
		if (prop!=null && prop.equalsIgnoreCase("true"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // Guards the PLUGIN_ID constant against the bundle's real symbolic name before anything
        // else starts.
        if (!getBundle().getSymbolicName().equals(PLUGIN_ID))
        {
            throw new IllegalStateException("PLUGIN_ID constant is not correct");
        }
        
        // On Linux, a runtime workbench loads the .debug variant. mapLibraryName adds the platform
        // prefix and suffix, e.g. libCWNative_LinuxX86.so on Linux or CWNative.dll on Windows. A
        // failed load is recorded and does not stop start.
        if (Platform.OS_LINUX.equals(Platform.getOS()))
        {
	        if (getDefault().inRuntimeWorkbench())
	        {
		        loadCWNative(new StringBuilder(getCWBinPath()).
		                append(File.separatorChar).       
		                append(System.mapLibraryName(CWNATIVE_DLL_NAME + "_LinuxX86.debug")).toString());
	        }
	        else
	        {
		        loadCWNative(new StringBuilder(getCWBinPath()).
		                append(File.separatorChar).       
		                append(System.mapLibraryName(CWNATIVE_DLL_NAME + "_LinuxX86")).toString());
	        }
        }
        else
        {
	        loadCWNative(new StringBuilder(getCWBinPath()).
	                append(File.separatorChar).       
	                     append(System.mapLibraryName(CWNATIVE_DLL_NAME)).toString());
        }
        
        
        // Resolves the bundle root to an absolute file path, so it can be compared against the
        // install location path below.
        URL pluginURL = FileLocator.find(context.getBundle(), new Path(""), null); 
        Path pluginPath = new Path(new File(FileLocator.resolve(pluginURL).getFile()).getAbsolutePath());
        
        final Location installLocation = Platform.getInstallLocation();        
        final Path installPath = new Path(installLocation.getURL().getPath());

        m_debugEnvironment = !installPath.isPrefixOf(pluginPath);
	              
        // Start The File Copy Manager
        CWFileCopyManager.getInstance().loadState();
        
        // Started after the copy manager state is loaded; stop takes these down in the opposite
        // order.
        CWCorbaMgr.start();
        
        // Initializes the debug database on a job thread, so start returns without waiting. A
        // DDDException becomes an ERROR status carrying the exception.
        Job job = new Job(CWMessages.ChameleonInitJobName)
        {
            protected IStatus run(IProgressMonitor monitor)
            {
                try { DebugDatabase.getDefault();} catch (DDDException e)
                { return new Status(IStatus.ERROR, CWPlugin.getPluginId(), 0, CWMessages.ErrInitializingDDD, e); }
                return Status.OK_STATUS;
            }
        };
        // A system job is not shown in the progress UI.
        job.setSystem(true);
        job.schedule();
    }
    
    protected void initializeDefaultPluginPreferences()
    {
        // Defaults apply only while no value is stored for a key.
        Preferences prefs = getPluginPreferences();
        prefs.setDefault("com.elnerix.cdt.debug.cw.PN_AutoLaunchDE", true); 
        prefs.setDefault("com.elnerix.cdt.debug.cw.PN_DELaunchTimeout", 120);       
        // GlobalPluginPrefs
        prefs.setDefault( CWPlugin.GLOBPREF_DE_LOCATION, "");
        
        prefs.setDefault( "com.elnerix.cdt.debug.cw.PN_ShowRuntimeType", false);
        
        prefs.setDefault( "com.elnerix.cdt.debug.cw.PN_NotStepInRuntimeCode", true);
        
        prefs.setDefault( "com.elnerix.cdt.debug.cw.PN_UseHardwareForMulticore", true);
        
        prefs.setDefault( "com.elnerix.cdt.debug.cw.PN_DefaultArraySize", 100);
        
        prefs.setDefault( "com.elnerix.cdt.debug.cw.PN_DefaultRecentlyExecutedTasksSize", 5);
        
        prefs.setDefault( "com.elnerix.cdt.debug.cw.PN_ShowConfirmationBeforeFpAtLaunch", false);
        
        prefs.setDefault( "com.elnerix.cdt.debug.cw.PN_StopDebugOnBuild", false);
        
        prefs.setDefault( CWPreferenceConstants.J_PN_AskForTaskNewFile, true);
        
        prefs.setDefault( "com.elnerix.cdt.debug.cw.PN_UseCustomMemoryCachePageSize", false);
        
        prefs.setDefault( "com.elnerix.cdt.debug.cw.PN_MemoryCachePageSize", 256);
        // Stored as the string "4", not as an int.
        prefs.setDefault( CWPreferenceConstants.J_PN_LaunchSyncAction,
        		          Integer.toString(4));
        
        // Default RSE detection behavior
        prefs.setDefault( CWPreferenceConstants.J_PN_RseMigrationBehavior, 
        		CWPreferenceConstants.RseMigrationDetectionBehavior.DO_SHOW_DIALOG.ordinal());
    }

    public void stop(BundleContext context) throws Exception 
    {
        // Preferences are saved before the services are shut down.
        savePluginPreferences();
        
        // Shutdown the DDD Database
        DebugDatabase.Shutdown();
        
        CWCorbaMgr.stop();
        
        // Stop the File Copy Manager
        CWFileCopyManager.getInstance().shutDown();
        super.stop(context);
    }
    
    /**
     * System.load needs an absolute path. Any Throwable, such as UnsatisfiedLinkError, is caught
     * and stored, and the result comes from cwNativeLoaded, which prints that error.
     */
    public boolean loadCWNative(String cwNativeLocation) {
        try 
        { 
            // Attempt to load the CWNative library
            System.load(cwNativeLocation);
            m_cwNativeLoaded = true;
        } 
        catch (Throwable exc) 
        {
            m_cwNativeLoadException = exc;
            m_cwNativeLoaded = false;
        }
        return cwNativeLoaded();
    }
    
    /**
     * Prints a pending load error once and clears it, so later calls just return the flag.
     */
    public boolean cwNativeLoaded() 
    {
        if (m_cwNativeLoadException != null) 
        {
            m_cwNativeLoadException.printStackTrace();
            m_cwNativeLoadException = null;
        }
        
        return m_cwNativeLoaded;
    }
    
    public boolean isDebugEnvironment()
    {
    	return m_debugEnvironment;
    }
    
    public static void logWarning( String message) 
    {
        // Logs through DebugPlugin with this plugin's id and status code 1.
        DebugPlugin.log(new Status( IStatus.WARNING, getPluginId(), WARNING, message, null));
    }     
    
}
