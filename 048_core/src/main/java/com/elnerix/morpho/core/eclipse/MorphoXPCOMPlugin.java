/*
 * Eclipse UI plugin activator whose start records the shared instance and then sets up logging
 * from the plugin's xpcom/bin directory. initLoggers runs in a fixed order: it loads the log4cxx
 * library, then the logger library, then configures log4j from XML, then the native logger through
 * FSLLogger, and a failed library load ends it early. Config files come from FSLLogger when they
 * exist, otherwise from xpcom/bin/log4cxx.xml. Errors reach the Eclipse log while a started
 * instance exists, and log4j in every case.
 */
package com.elnerix.morpho.core.eclipse;

import com.elnerix.morpho.core.FSLLogger;
import com.elnerix.morpho.core.OS;
import com.elnerix.morpho.core.StringUtils;

import java.io.File;
import java.net.URL;

import javax.xml.parsers.FactoryConfigurationError;

import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin that loads the native logger libraries from its xpcom/bin directory and initializes log4j and log4cxx.
 * 
 */
public class MorphoXPCOMPlugin extends AbstractUIPlugin
{

	private static Logger LOGGER = Logger.getLogger(MorphoXPCOMPlugin.class);
	
	public static final String PLUGIN_ID = "corexpcom";
	
	// The shared instance.
	private static MorphoXPCOMPlugin mPlugin;
	
	/**
	 * Set to true only at the end of initLoggers, after both libraries loaded; a log4j or native
	 * logger setup failure is only logged and still leaves it true.
	 */
	public  static boolean mbLoggersInitialized = false;

	public static void logError(Class<?> cls, String msg)
	{
		logError(cls, msg, null);
	}

	/**
	 * Writes to the Eclipse log, which is skipped when no started instance exists, and then to the
	 * log4j logger of cls; thr may be null.
	 */
	public static void logError(Class<?> cls, String msg, Throwable thr)
	{
		log(IStatus.ERROR, cls.getName(), msg, thr);
        // In case Morpho plugin is not running
        Logger jLogger = Logger.getLogger(cls);
        jLogger.error(msg, thr);
	}

	private static void log(int status, String id, String msg, Throwable ex)
	{
		if (MorphoXPCOMPlugin.mPlugin != null)
		{
			IStatus stat = new Status(status,
					"MorphoPlugin:" + id, msg, ex);
			MorphoXPCOMPlugin.mPlugin.getLog().log(stat);
		}
	}
	

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		// Must precede initLoggers: getLocation reads this instance's bundle to find the xpcom/bin
		// directory.
		MorphoXPCOMPlugin.mPlugin = this;

		MorphoXPCOMPlugin.initLoggers();
		
		LOGGER.debug("MorphoXPCOMPlugin started");
	}

    public static String getLocation()
    {
      // Native libraries of this plugin are loaded from a directory inside the plugin.
      URL pluginURL = FileLocator.find(mPlugin.getBundle(), new Path(""), null);
      if (pluginURL != null)
      {
        try
        {
          URL localURL = FileLocator.toFileURL(FileLocator.resolve(pluginURL));
          String path = localURL.getPath();
          // On Windows, strips the URL's leading slash, e.g. "/C:/plugins/x/" becomes "C:/plugins/x/".
          if (OS.isWindows() && path.startsWith("/"))
          {
            path = path.substring(1);
          }
          
          return path;
        } catch (Exception ex)
        {
          logError(MorphoXPCOMPlugin.class, "Failed to get plugin location: " + ex.getMessage());
          return null;
        }
      }
            
      logError(MorphoXPCOMPlugin.class, "Failed to get plugin location with a null pluginURL.");
        
      return null;
    }

    public static String getXPCOMBinDir()
    {
      // Relies on getLocation returning a path ending in a slash, e.g. 'C:/plugins/x/' becomes
      // 'C:/plugins/x/xpcom/bin'.
      return getLocation() + "xpcom/bin";
    }
    
	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception
	{
		LOGGER.debug("MorphoXPCOMPlugin stopping");
		super.stop(context);
		// Cleared after super.stop, so later logError calls reach only log4j.
		MorphoXPCOMPlugin.mPlugin = null;
	}

	/**
	 * Returns the image descriptor for the image file at the given plug-in relative path.
	 */
	public static ImageDescriptor getImageDescriptor(String path)
	{
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
		
    public static synchronized void initLoggers()
    {
      // The synchronized check stops concurrent or repeated setup once it has succeeded; after a
      // failed library load the flag stays false and a later call starts over.
      if (mbLoggersInitialized)
        return;

      // log4cxx is loaded before the logger library, and neither logger is configured unless both
      // loads succeed.
      if( !loadLog4cxxLib() )
        return;
      
      if( !loadLoggerLib() )
        return;
      
      initLog4j();
      initLog4cxx();
      
      mbLoggersInitialized = true;
    }
 
    private static String getJavaLogConfigFile()
    {
      String logConfigFile = FSLLogger.getLoggerConfigFile(true);
      File f = new File(logConfigFile);
      // Falls back to xpcom/bin/log4cxx.xml; when that is missing too, the error is logged but its
      // path is still returned for DOMConfigurator.
      if (f.exists() == false)
      {
        logConfigFile = getLogConfigFile();
        f = new File(logConfigFile);
        if (f.exists() == false)
        {
          String msg = "Logger config file " + logConfigFile + " does not exist.";
          logError(MorphoXPCOMPlugin.class, msg);
        }
      }
      
      return f.getAbsolutePath();
    }

    private static void renameCodewarriorLog4jLog()
    {
      // If the CodewarriorAppender writes to codewarrior.log, redirect it to codewarrior_ide.log
      // in the same directory.
  
      final Appender appender = Logger.getRootLogger().getAppender("CodewarriorAppender");
      if ((appender != null) && (appender instanceof FileAppender))
      {
        final FileAppender fap = (FileAppender) appender;
        File logFile = new File(fap.getFile());
        // Only a file named exactly codewarrior.log is redirected; activateOptions makes the
        // appender open the new path.
        if (logFile.getName().equals("codewarrior.log"))
        {
          logFile = new File(logFile.getParentFile(), "codewarrior_ide.log");
          fap.setFile(logFile.getAbsolutePath());
          fap.activateOptions();
        }
      }
    }

    private static void initLog4j()
    {
      String logConfigFile = getJavaLogConfigFile();

      // Copies user.home into USERPROFILE or HOME so that ${USERPROFILE} or ${HOME} in the config
      // file, which log4j fills from system properties, point at the user's home.
      if (OS.isWindows())
      {
        System.setProperty("USERPROFILE", System.getProperty("user.home"));
      }
      else
      {
        System.setProperty("HOME", System.getProperty("user.home"));
      }

      // Only FactoryConfigurationError is caught; on it the appender rename and the info line are
      // skipped.
      try
      {
        DOMConfigurator.configure(logConfigFile);
      }
      catch (FactoryConfigurationError e1)
      {
        logError(MorphoXPCOMPlugin.class, "Failed to configure log4j.", e1);
        return;
      }

      renameCodewarriorLog4jLog();

      LOGGER.info("Log4j Initialized from " + logConfigFile);
    }

    private static String getLogConfigFile()
    {
      String xpcombindir = getXPCOMBinDir();
      String configFile;
      
      configFile = xpcombindir + "/log4cxx.xml";
      return configFile;
    }

	private static void initLog4cxx()
	{
		String configFile = FSLLogger.getLoggerConfigFile(false);
		File f = new File(configFile);
		// The false argument selects FSLLogger's native config file; the fallback path is used
		// without checking that it exists.
		if( !f.exists() )
			configFile = getLogConfigFile();
		
		// Throwable is caught so that a native linking failure is logged instead of escaping from
		// start.
		try
		{
			LOGGER.debug("Configuring log4cxx from " + configFile );
			FSLLogger.initialize(configFile);
			LOGGER.debug("log4cxx initialized.");
			}
		catch( Throwable thr)
		{
			String msg = "Failed to initialize C++ logger: " + configFile;
			msg += "      Ex: \n";
			msg += StringUtils.getStackTrace( thr );

			logError( MorphoXPCOMPlugin.class, msg );
		}
	}
	
	private static boolean loadLoggerLib()
	{
		String xpcombindir = getXPCOMBinDir();
		String loggerLib = xpcombindir;
		if (OS.isWindows())
		{
			loggerLib += "/core.loggerlib.dll";
		}
		else
		{
			loggerLib += "/libcore.loggerlib.so";
		}

		File f = new File(loggerLib);
		// If the release library is missing, the debug name with a trailing d is loaded unchecked,
		// and System.load reports any failure.
		if (!f.exists())
		{
			// Try the debug logger library
			loggerLib = xpcombindir;
			if (OS.isWindows())
			{
				loggerLib += "/core.loggerlibd.dll";
			}
			else
			{
				loggerLib += "/libcore.loggerlibd.so";
			}
		}
		
		try
		{
			System.load(loggerLib);
		}
		catch (Throwable thr)
		{
			f = new File(loggerLib);

			String msg = "Failed to load library: " + loggerLib;
			// The Exists flag tells a missing file apart from a library that exists but failed to
			// link.
			msg += "  Exists: " + f.exists() + "\n";
			msg += "      Ex: \n";
			msg += StringUtils.getStackTrace( thr );

			logError(MorphoXPCOMPlugin.class, msg);
			return false;
		}
		
		return true;
	}
	
	private static boolean loadLog4cxxLib()
	{
		String xpcombindir = getXPCOMBinDir();
		String log4xLib = xpcombindir;
		if (OS.isWindows())
		{
			log4xLib += "/log4cxx.dll";
		}
		else
		{
		    log4xLib += "/liblog4cxx.so";
		}
	
		try
		{
	        System.load( log4xLib );
	    }
	    catch( Throwable thr )
	    {
	        File f = new File(log4xLib);
	
	        String msg = "Failed to load library: " + log4xLib;
	        msg += "  Exists: " + f.exists() + "\n";
	        msg += "      Ex: \n";
	        msg += StringUtils.getStackTrace( thr );
	
	        logError(MorphoXPCOMPlugin.class, msg );
	        return false;
	    }
	    
	    return true;
	}
}
