/*
 * Eclipse UI plugin activator that keeps its running instance in a static field, uses it to find
 * the plugin's install directory on disk, and sends error and warning messages to both the Eclipse
 * plugin log and log4j. On start it runs a one-time logger setup. That setup loads three native
 * libraries from the plugin's xpcom/bin directory in a fixed order and stops at the first failure.
 * It then configures log4j from an XML file and the native logger through FSLLogger, falling back
 * to default config files when the configured ones are missing. Every path helper builds on
 * getLocation, which reads the instance that start sets.
 */
package com.elnerix.morpho.core.eclipse;

import com.elnerix.morpho.core.FSLLogger;
import com.elnerix.morpho.core.OS;
import com.elnerix.morpho.core.StringUtils;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.xml.DOMConfigurator;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class MorphoXPCOMPlugin extends AbstractUIPlugin
{			
	public static final String PLUGIN_ID = "corexpcom";
	/**
	 * Set only after all three libraries load and both loggers are configured; an early return
	 * leaves it false, so a later initLoggers call tries again.
	 */
	static boolean mbLoggersInitialized = false;		
	
	/**
	 * Set by start and cleared by stop; log skips the Eclipse log while this is null, but
	 * getLocation reads it directly and so needs start to have run.
	 */
	private static MorphoXPCOMPlugin mPlugin;		
	
	/**
	 * The logger is created the first time LOGGER is read, which happens after log4j configuration
	 * in initLog4j or, if initLoggers returned early, in start.
	 */
	private static class LoggerProvider
    {
        private static Logger LOGGER = Logger.getLogger(MorphoXPCOMPlugin.class);
    }	
	
	public static void logError(Class<?> cls, String msg){
		logError(cls, msg, null);
	}	
	/**
	 * The message goes to the Eclipse log under an id of "MorphoPlugin:" plus the class name, only
	 * while the plugin is started, and also to the log4j logger named after cls.
	 */
	public static void logError(Class<?> cls, String msg, Throwable thr){
		log(IStatus.ERROR, cls.getName(), msg, thr);
		Logger jLogger = Logger.getLogger(cls);
		if(jLogger!=null){
			jLogger.error(msg, thr);
		}		
	}
	public static void logWarning(Class<?> cls, String msg){
		log(IStatus.WARNING, cls.getName(), msg, null);
		Logger jLogger = Logger.getLogger(cls);
		if(jLogger!=null){
			jLogger.warn(msg);
		}		
	}	
	private static void log(int status, String id, String msg, Throwable ex)
	{	
		if(mPlugin!=null){
			IStatus stat = new Status(status, "MorphoPlugin:" + id, msg, ex);
			mPlugin.getLog().log(stat);
		}
	}	
				
	/**
	 * mPlugin must be set before initLoggers because every library and config path is built from
	 * getLocation.
	 */
	public void start(BundleContext context) throws Exception
	{		
		super.start(context);
		mPlugin = this;		
		initLoggers();		
		
		LoggerProvider.LOGGER.debug("MorphoXPCOMPlugin started");			
	}
	
	
	public static String getLocation()
	{
		// An empty path asks for the bundle root.
		URL pluginURL = FileLocator.find(mPlugin.getBundle(),new Path(""),null);
		if(pluginURL!=null)
    	{
    		try{
		    	// On Windows the file URL path looks like /C:/ide/plugins/corexpcom/, and the
		    	// slash before the drive letter is stripped below; callers append names with no
		    	// separator, so they rely on the path's trailing slash.
		    	URL localURL = FileLocator.toFileURL(FileLocator.resolve(pluginURL));
		    	String path = localURL.getPath();
		    	//hack to properly get the path on windows.
		    	if(OS.isWindows() && path.charAt(0)=='/')
		    	{		    		
		    		path = path.substring(1);		    		
		    	}		    	
		    	return path;
    		}catch(Exception ex){
    			logError(MorphoXPCOMPlugin.class, "Failed to get plugin location: " + ex.getMessage());
    		}    		
    	}else{
    		logError(MorphoXPCOMPlugin.class, "Failed to get plugin location with a null pluginURL." );
    	}
		// Null means the location could not be found and the reason has been logged.
		return null;		
	}	
	public static String getXPCOMBinDir()
	{
		// For example, a location of /opt/ide/plugins/corexpcom/ gives
		// /opt/ide/plugins/corexpcom/xpcom/bin.
		return getLocation() + "xpcom/bin";		
	}		
	public static String getCongfigDir()
	{
		return getLocation() + "config";
	}	

	
	public void stop(BundleContext context) throws Exception 
	{
		// Logged before super.stop; clearing mPlugin afterwards makes later log calls skip the
		// Eclipse log.
		LoggerProvider.LOGGER.debug("MorphoXPCOMPlugin stopping");			
		super.stop(context);
		mPlugin = null;			
	}	
	
	// Returns an image descriptor for the image file at the given
	// plug-in relative path
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
		
	/**
	 * The native libraries load in this order, each only if the one before it loaded; each failure
	 * is logged and returns without setting the flag.
	 */
	public static synchronized void initLoggers(){

		//don't do it again.
		if(mbLoggersInitialized==true){
			return;
		}		
		//If log4cxx is not loaded, then don't initialize the Java loggers.  
		//something will be quite wrong and we won't be able to init the c++ loggers.
		if(loadLog4cxxLib()==false){
			return;
		}
		if(loadLoggerLib()==false){
			return;
		}
		if(loadCoreJniLib()==false){
			return;
		}				
		initLog4j();
		initLog4cxx();
		mbLoggersInitialized = true;
	}	
	
	private static String getJavaLogConfigFile()
	{	
		// The true argument selects the Java (log4j) config, while initLog4cxx passes false for
		// the native one.
		String logConfigFile = FSLLogger.getLoggerConfigFile(true);		
		File f = new File(logConfigFile);		
		if(f.exists()==false){
			logConfigFile = getDefaultLog4jConfigFile();
			f = new File(logConfigFile);
			if(f.exists()==false){
				logError(MorphoXPCOMPlugin.class, "Logger config file " + logConfigFile + " does not exist.");
			}			
		}			
		// When neither file exists, the default path is still returned after the error is logged.
		return f.getAbsolutePath();		
	}
	
	
	private static void renameCodewarriorLog4jLog()
	{
		//If the configuration has no file appender named CodewarriorAppender, add a dated
		//file appender in the user's home dir/.codewarrior; otherwise give its log file a dated name.
		Appender appender  = Logger.getRootLogger().getAppender("CodewarriorAppender");																
		// This branch runs when the configuration has no appender by that name, or when that
		// appender is not file-based, as after the BasicConfigurator fallback.
		if(appender == null || (appender instanceof FileAppender) == false)
		{
			//append a new appender to the root logger.
			FileAppender fap = new FileAppender();
			// Not appending means a file with the same second-resolution name is overwritten.
			fap.setAppend(false);			
    		String defLogDir = System.getProperty("user.home") + "/.codewarrior/";    			    		
    		
    		// The name holds month, day and four-digit year, then 24-hour hour, minute and second,
    		// so each start within a different second gets its own file.
    		SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy_HHmmss");
    		String datestr = sdf.format(new Date());
    		    		
    		//dated log file in the default log dir.
    		File logFile = new File(defLogDir + "/codewarrior_ide_" + datestr + ".log");    		
    		fap.setFile(logFile.getAbsolutePath());    		
    		fap.setLayout(new PatternLayout());
    		// log4j opens the file only in activateOptions, so the appender writes nothing until
    		// this runs.
    		fap.activateOptions();
    		Logger.getRootLogger().addAppender(fap);    		
    		
    		//remove the console appender. Leave the file appender we just added
    		Appender app = null;
    		// Only the first ConsoleAppender found is removed, because the loop breaks after it.
    		Enumeration e = Logger.getRootLogger().getAllAppenders();
    		
    		while(e.hasMoreElements() )
    		{
    			app = (Appender)e.nextElement();
    			if(app instanceof ConsoleAppender)
          {
    				Logger.getRootLogger().removeAppender(app);
    				break;
    			}
    		}    		
    		
		}else{
			FileAppender fap = (FileAppender)appender;
			if(fap.getFile()!=null){
				File logFile = new File(fap.getFile());
				// Only log files whose name starts with "codewarrior" are renamed, keeping their
				// directory; other files stay as configured.
				if(logFile.getName().startsWith("codewarrior")){
					//create our own dated log file.
					SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy_HHmmss");
		    		String datestr = sdf.format(new Date());
		    		logFile = new File(logFile.getParentFile(), "codewarrior_ide_" + datestr + ".log");
		    		fap.setFile(logFile.getAbsolutePath());
		    		// Reopens the appender at the new dated path.
		    		fap.activateOptions();								
				}				
			}
		}		
	}		
	private static void initLog4j()
	{
		String logConfigFile = getJavaLogConfigFile();	
		// These system properties copy user.home so that ${USERPROFILE} or ${HOME} in the XML
		// config resolve through log4j's system-property substitution.
		if(OS.isWindows()){
			System.setProperty("USERPROFILE", System.getProperty("user.home") ) ; 
		}else{
			System.setProperty("HOME", System.getProperty("user.home") ) ;
		}		
		
		// Throwable is caught so that any parse or configuration error falls back to
		// BasicConfigurator's root console appender.
		try{
			DOMConfigurator.configure(logConfigFile);
		}catch(Throwable e){
			logError(MorphoXPCOMPlugin.class, "Failed to configure log4j, defaulting to built in configuration.");
			BasicConfigurator.configure();
		}
				
		// Runs after either configuration path, so the dated file appender is always set up.
		renameCodewarriorLog4jLog();				
		LoggerProvider.LOGGER.info("Log4j Initialized from " + logConfigFile);		
	}	
	
	
	static String getDefaultLog4jConfigFile()
	{
		String configDir = getCongfigDir();
		// Any non-Windows system uses the Linux config.
		if(OS.isWindows())
		{			
			return configDir + "/log4j.windows.xml";
		}else{
			return configDir + "/log4j.linux.xml";		
		}
	}	
	private static String getDefaultLog4cxxConfigFile()
	{
		String xpcombindir = getXPCOMBinDir();		
		return xpcombindir + "/log4cxx.xml";
	}
	
	
	private static void initLog4cxx(){
		
		String configFile = FSLLogger.getLoggerConfigFile(false);
		
		//fall back to the default config if the configured one is missing
		File f = new File(configFile);
		// The default is used without checking that it exists.
		if(f.exists()==false){
			configFile = getDefaultLog4cxxConfigFile();
		}
		
		// Failures are logged and not rethrown, so initLoggers still marks the loggers
		// initialized.
		try{
			LoggerProvider.LOGGER.debug("Configuring log4cxx from " + configFile);					
			FSLLogger.initialize(configFile);
			LoggerProvider.LOGGER.debug("log4cxx initialized.");				
		}catch(Throwable thr){
			String msg = "Failed to initialize C++ logger: " + configFile;
			msg += "      Ex: \n";
			msg += StringUtils.getStackTrace(thr);
			logError(MorphoXPCOMPlugin.class, msg);
		}
	}		
	
	
	private static boolean loadLoggerLib(){
		String xpcombindir = getXPCOMBinDir();		
		
		// The release name is tried first, then the debug build with a trailing d; on Linux,
		// libcore.loggerlib.so, then libcore.loggerlibd.so.
		String loggerLib = xpcombindir;
		if(OS.isWindows()){
			loggerLib += "/core.loggerlib.dll";
		}else{
			loggerLib += "/libcore.loggerlib.so";
		}
			
		File f = new File(loggerLib);
		if(f.exists()==false){
			loggerLib = xpcombindir;
			if(OS.isWindows()){
				loggerLib += "/core.loggerlibd.dll";
			}else{
				loggerLib += "/libcore.loggerlibd.so";
			}
		}
		
		// The debug path is loaded even if it is also missing; the load then throws, and the
		// message reports Exists as false.
		try{
			System.load(loggerLib);
			return true;
		}catch(Throwable thr){
			f = new File(loggerLib);
			String msg = "Failed to load library: " + loggerLib;
			msg += "  Exists: " + f.exists() + "\n";
			msg += "      Ex: \n";
			msg += StringUtils.getStackTrace(thr);
			logError(MorphoXPCOMPlugin.class, msg);		
		}		
		
		return false;		
	}	
	private static boolean loadLog4cxxLib(){
		String xpcombindir = getXPCOMBinDir();
		
		// Unlike the other two libraries, there is no debug-build fallback here.
		String log4xLib = xpcombindir;
		if(OS.isWindows()){
			log4xLib += "/log4cxx.dll";
		}else{
			log4xLib += "/liblog4cxx.so";			
		}
		
		
		try{
			System.load(log4xLib);
			return true;
		}catch(Throwable thr){
			File f = new File(log4xLib);
			String msg = "Failed to load library: " + log4xLib + "\n";
			msg += "     Exists: " + f.exists() + "\n";
			msg += "  xpcom bin: " + xpcombindir + "\n";
			msg += "         Ex: \n";
			msg += StringUtils.getStackTrace(thr);
			logError(MorphoXPCOMPlugin.class, msg);							
		}
		
		return false;
	}		
	


	
	private static boolean loadCoreJniLib()
	{
		//load the core.jni.lib library, falling back to the debug build
		String coreJniBinDir = getXPCOMBinDir();			
		
		String coreInitLibName = "core.jni.lib";
		String dllSuffix, dllPrefix;
		if(OS.isWindows()){
			dllSuffix = ".dll";
			dllPrefix = "";
		}else{
			dllSuffix = ".so";
			dllPrefix = "lib";			
		}		
		
		// For example, <bin>/libcore.jni.lib.so on Linux or <bin>/core.jni.lib.dll on Windows; the
		// debug fallback inserts d before the suffix.
		String coreJniLibName = coreJniBinDir +"/"+dllPrefix+coreInitLibName+dllSuffix;
		
		File f = new File(coreJniLibName);
		if(f.exists() == false){
			
			coreJniLibName = coreJniBinDir +"/"+dllPrefix+coreInitLibName+"d"+dllSuffix;		
			
		}
				
		f = new File(coreJniLibName);
		// Unlike loadLoggerLib, existence is checked before loading, and a missing file returns
		// false without calling System.load.
		if(f.exists() == false){
			logError(MorphoXPCOMPlugin.class, "cannot find " + coreJniLibName);
			return false;
		}
		
		try{
			System.load(coreJniLibName);
			return true;
		}catch(Throwable thr){
			String msg = "Failed to load library: " + coreJniLibName + "\n";
			msg += "     Exists: " + f.exists() + "\n";
			msg += "  coreJni: " + coreJniBinDir + "\n";
			msg += "         Ex: \n";
			msg += StringUtils.getStackTrace(thr);
			logError(MorphoXPCOMPlugin.class, msg);							
		}
		
		return false;
	}

}
