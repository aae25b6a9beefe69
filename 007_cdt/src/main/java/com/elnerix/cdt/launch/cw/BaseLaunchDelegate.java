package com.elnerix.cdt.launch.cw;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.CWProgressMonitor;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.utils.LaunchUtils;
import com.elnerix.cdt.launch.cw.validation.LaunchConfigValidatorForProjectSetting;

import cwdbg.ProgressMonitor;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.cdt.launch.AbstractCLaunchDelegate;
import org.eclipse.cdt.launch.internal.MultiLaunchConfigurationDelegate;
import org.eclipse.cdt.launch.ui.CLaunchConfigurationTab;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchDelegate;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate2;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.omg.CORBA.SystemException;

/** Abstract base class for all launch delegates, uses the Delegate-style launch.
 * 
 *
 */
public abstract class BaseLaunchDelegate extends AbstractCLaunchDelegate
{
	/** CW LaunchDelegate(s) are associated with the following launch configuration ID
	 * 
	 */
	public static List<String> m_launchIDs = null;
	public static final String LAUNCH_CONFIGURATION_TYPE_ID_BASE = "com.elnerix.cdt.launch.cw"; //$NON-NLS-1$

	/* are string constants to support the extension point that allows other plugins to add hooks into
	 * the launch.
	 */
	public static final String EXTENSION_POINT_LAUNCH_HOOK = CWPlugin.getPluginId() + "." + "launchHook"; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String ELEM_LAUNCH_HOOK = "launchHook"; //$NON-NLS-1$
	public static final String ELEM_LAUNCH_CONFIG_TAB = "launchConfigTab"; //$NON-NLS-1$
	public static final String ATTR_CODE_HOOK = "codeHook"; //$NON-NLS-1$

	/** launches a target to active mode. This is called when the launch mode is "run" or "debug"
	 * 
	 */
	public abstract void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor) throws CoreException;

	/** adds the launch configuration tabs contributed through the launchHook extension point
	 * 
	 * @param tabs the list the contributed tabs are appended to
	 */
	public static void addLaunchHookTabs(List<ILaunchConfigurationTab> tabs)
	{
		// Each call creates new tab instances from every launchConfigTab child of a launchHook
		// element. A missing extension point or extension list adds nothing.
		IExtensionPoint extPoint = Platform.getExtensionRegistry().getExtensionPoint(BaseLaunchDelegate.EXTENSION_POINT_LAUNCH_HOOK);
		if( extPoint != null )
		{
			IExtension[] extensions = extPoint.getExtensions();
			if( extensions != null )
			{
				for (IExtension extension : extensions )
				{
					IConfigurationElement[] elements = extension.getConfigurationElements();
					for (IConfigurationElement element : elements)
					{
						if( element.getName().equals(BaseLaunchDelegate.ELEM_LAUNCH_HOOK) )
						{
							IConfigurationElement[] childElements = element.getChildren();
							for (IConfigurationElement childElement : childElements)
							{
								if( childElement.getName().equals(BaseLaunchDelegate.ELEM_LAUNCH_CONFIG_TAB) )
								{
									try
									{
										// Objects that are not CLaunchConfigurationTab are dropped
										// without logging. Creation failures are logged, and the
										// remaining children are still processed.
										Object obj = childElement.createExecutableExtension("class"); //$NON-NLS-1$
										if( obj instanceof CLaunchConfigurationTab )
											tabs.add((CLaunchConfigurationTab)obj);
									} // of try
									catch (CoreException exc)
									{
										CWExceptionLogger.log( exc );
									} // of catch
								} // of if( childElement.getName().equals(BaseLaunchDelegate.ELEM_LAUNCH_CONFIG_TAB) )
							} // of for (IConfigurationElement childElement : childElements)
						} // of if( element.getName().equals(BaseLaunchDelegate.ELEM_LAUNCH_HOOK) )
					} // of for (IConfigurationElement element : elements)
				} // of for (IExtension extension : extensions)
			} // of if( extensions != null )
		} // of if( extPoint != null )
	} // of addLaunchHookTabs(List<ILaunchConfigurationTab> tabs)

	/** verifies the project and binary of the launch configuration
	 * 
	 * @param config the launch configuration
	 * @param exePath the path of the executable
	 * @return the binary object of the executable
	 * @throws CoreException
	 */
	public IBinaryParser.IBinaryObject retrieveBinaryObject(ILaunchConfiguration config, IPath exePath) throws CoreException
	{
		ICProject project = verifyCProject(config);
		IBinaryParser.IBinaryObject exeFile = verifyBinary(project, exePath);
		return exeFile;
	}

	/** called by the implementations of launch. This call corresponds to a finer grained implementation of the
	 *  "doLaunch" function in the AbstractCLaunchDelegate. 
	 *  This function needs to
	 *  1. create a code warrior progress monitor from the eclipse SDK monitor
	 *  2. perform the actual launch to the asychronous section of the launch.
	 *  3. wait on the target to complete the business of the launch
	 */
	public final void doLaunch(ILaunchConfiguration configuration, IProgressMonitor monitor, // eclipse handles
			                       Target target, boolean attach) throws CoreException
	{
		try
		{
			// The CodeWarrior monitor is bound to the target's CORBA context and forwards progress
			// to the Eclipse monitor.
			ProgressMonitor pm = CWProgressMonitor.createProgressMonitorNotification(target.getCorbaContext(), monitor);
			try
			{
				// The flag stays set for the whole launch, including the wait for completion
				// below.
				target.setAsyncLaunchInProgress(true);
				cwDoLaunch(configuration, pm, target, attach);	
				// make sure that launching is complete before the Target is returned to the caller of launch
				target.waitForLaunchComplete();
			}
			finally
			{
				// This runs in finally, so the flag is cleared even when cwDoLaunch or the wait
				// throws.
				target.setAsyncLaunchInProgress(false);
			}
		}
		catch(SystemException cause)
		{
			// A CORBA SystemException from any step is passed to SystemExceptionUtils together
			// with the target's CORBA context, instead of propagating as is.
			SystemExceptionUtils.packageToDebugException( cause, target.getCorbaContext() );
		}		
	}
	
	/** called by the doLaunch(..)
	 * 
	 * @param configuration
	 * @param cwPM
	 * @param target A debugger-independent object, which the orb-specific debugger objects should be associated with.
	 * @param attach
	 * @throws CoreException
	 */
	protected abstract void cwDoLaunch(ILaunchConfiguration configuration, ProgressMonitor cwPM, // code warrior passes
			                               Target target, boolean attach) throws CoreException;

	
	public String renderTargetLabel(Target target)
	{
		return renderTargetLabel(target, true);
	}
	public String renderTargetLabel(Target target, boolean includeStatus)
	{
		ILaunchConfiguration launchConfig = target.getLaunchConfiguration();
		
		String  debuggerName = ""; //$NON-NLS-1$
		try
		{
			// If the debug configuration cannot be read, the debugger part of the label stays
			// empty.
			ICDebugConfiguration cfg = getDebugConfig(launchConfig);
			debuggerName = cfg.getName();
			// The fixed prefix is stripped, for example "CodeWarrior Debugger for X" becomes "X".
			// A name without the prefix is kept whole and an assert is logged.
			if(  debuggerName.startsWith("CodeWarrior Debugger for ") ) //$NON-NLS-1$
			    debuggerName = debuggerName.substring("CodeWarrior Debugger for ".length()); //$NON-NLS-1$
			else
				CWExceptionLogger.logAssert(false, "Debugger name should start with: CodeWarrior Debugger for "  //$NON-NLS-1$
				                                + " it started with " + debuggerName); //$NON-NLS-1$
		} // of try
		catch (CoreException exc)
		{
			CWExceptionLogger.log( exc );
		} // of catch
		String  exeName = ""; //$NON-NLS-1$
		try
		{
			Session.CWTargetFileInfo fi = target.getCWTargetFileInfo();
			
			// A running CW target supplies the executable name. Otherwise the PROGRAM_NAME
			// attribute is used, which defaults to the empty string.
			exeName = fi.cwTarget != null ?
					  fi.cwTarget.GetExecutableName() :
					  launchConfig.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", exeName); //$NON-NLS-1$
			// keep only the file name
			int lastSlash = exeName.lastIndexOf('/');
			// Backslashes are only searched when no forward slash is present. "a/b/c.elf" and
			// "C:\x\c.elf" both give "c.elf".
			if( lastSlash >= 0 )
				exeName = exeName.substring(lastSlash + 1);
			else
			{
				lastSlash = exeName.lastIndexOf('\\');
				if( lastSlash >= 0 )
					exeName = exeName.substring(lastSlash + 1);
			}
		} // of try
		catch (CoreException exc)
		{
			CWExceptionLogger.log( exc );
		} // of catch
		
		String corestr = stringifyProcess(target);
		
		// Without status, the label carries only the core or PID text. With status, low-power mode
		// and connection loss are shown together when both apply.
		if( includeStatus)
		{
			String lpmode = target.getLowPowerMode();
			if( lpmode != null && !lpmode.isEmpty() )
			{
				if( target.getConnectionLost() )
					corestr = MessageFormat.format( CWMessages.BaseLaunchDelegate_ConnectionLostAndLowPower, corestr, lpmode );
				else
					corestr = MessageFormat.format( CWMessages.BaseLaunchDelegate_LowPower, corestr, lpmode );
			}
			else if( target.getConnectionLost() )
				corestr = MessageFormat.format( CWMessages.BaseLaunchDelegate_ConnectionLost, corestr);
		}
		
		String commaString = ""; //$NON-NLS-1$
		// The separator is added only when both the executable name and the core or PID text are
		// non-empty, so the label never shows a dangling ", ".
		if( exeName.length() > 0 && corestr.length() > 0 )
			commaString = ", "; //$NON-NLS-1$
		
		return MessageFormat.format(CWMessages.Launch_TargetLabel, 
			    new String[]{debuggerName, exeName, commaString, corestr});
	}
	
	/**
	 * Bareboard sessions show a core index, and only for homogeneous multicore configurations.
	 * Other sessions show the PID unless it is -1. In every other case the result is the empty
	 * string.
	 */
	private String stringifyProcess(Target target)
	{
		String        strval = ""; //$NON-NLS-1$
		ILaunchConfiguration launchConfig = target.getLaunchConfiguration();
		long pid = target.getProcessID();
		
		// The session is assumed to be a Session; any other type fails with a ClassCastException.
		Debugger cwDebugger = ((Session)target.getSession()).getDebugger();
		if(cwDebugger.isBareboard())
		{	
			// Show target index (core ID) for bareboard debug
			try {
				boolean isHomogenousMulticore = 
					launchConfig.getAttribute(
						BaseInitializationData.Homogeneous_Multicore, false);
				if (isHomogenousMulticore) {
					// Making this value the default to make uncover unintentional situations when it could 
					// be missing.
					long cpuIdx = launchConfig.getAttribute(BaseInitializationData.Core_Index, -1);
					CWExceptionLogger.logAssert(cpuIdx > -1, "Unexpected core index value."); //$NON-NLS-1$
					if (cpuIdx >= 0) {
						// for SMP launches ask the debugger for the core index; the launch's own target,
						// labelled before its process exists (-1), is the first checked core (Core_Index).
						if (launchConfig.getAttribute(BaseInitializationData.SMP, false)) {
							long coreIdx = cwDebugger.getCoreIndex(target);
							if (coreIdx != -1)
								cpuIdx = coreIdx;
						}
						if (cpuIdx != -1)
							strval = MessageFormat.format(CWMessages.BaseLaunchDelegate_Core, Long.toString(cpuIdx));
					}
				}
			}
			catch (CoreException cause)
			{
				CWExceptionLogger.log( cause );
			} // of catch
		} // of  if(cwDebugger.isBareboard())
		else if( pid != -1)
			strval =  MessageFormat.format(CWMessages.BaseLaunchDelegate_PID, new String[]{ Long.toString(pid) } );
		return strval;
	} // of stringifyProcess(Target target)
	
	/** renders a process label
	 * 
	 * @param target the target object
	 * @return the rendered label
	 */
	public String renderProcessLabel(Target target)
	{
		IPath exePath = null;
		boolean isConnectLaunch = false;

		ILaunchConfiguration config = target.getLaunchConfiguration();
		
		Session.CWTargetFileInfo fi = target.getCWTargetFileInfo();
		// A path reported by the CW target takes precedence. In that case the launch is not
		// treated as a connect launch and no type check is made.
		String exePathStr = fi.cwTarget != null ?
				            fi.cwTarget.GetExecutableName() : null;
		
		if( exePathStr != null )
			exePath = new Path( exePathStr );
		else
		{
			try
			{
				// Connect launches have no program. If one carries a program path anyway, only an
				// assert is logged.
				isConnectLaunch = config.getType().getIdentifier().equals( "com.elnerix.cdt.launch.cw.connect" ); //$NON-NLS-1$
					
				if ( !isConnectLaunch )
				{
					exePath = verifyProgramPath(config);
				}
				else
				{
					CWExceptionLogger.logAssert ( verifyProgramPath(config) == null ,
							                      "Connect launch has an exePath associated"); //$NON-NLS-1$
				}
			} // of try
			catch (CoreException e)
			{
				e.printStackTrace();
			} // of catch 
		}
		String tp;
		// Without a path, the connect label is used. When that happens for a non-connect launch,
		// an assert is logged but the label is still returned.
		if( !isConnectLaunch && exePath != null )
			tp = exePath.toOSString();
		else
		{
			tp = CWMessages.Launch_ConnectLabel;
			CWExceptionLogger.logAssert( isConnectLaunch, "non-connect launch does not have an exePath associated" ); //$NON-NLS-1$
		}
		return renderProcessLabel(tp);
	}
	
	/**
	 * The checks run in order: the multicore manager's veto, then the marker alert, then the host
	 * lookup. A launch without a known host fails with a session creation exception.
	 */
	protected void checkCanLaunch( ILaunch launch ) throws CoreException
	{
		// Let the multicore manager veto the launch.
		MulticoreManager.getDefault().checkCanLaunch(launch);
		
		// Alert the user if the launch configuration has a marker.
		ILaunchConfiguration config = launch.getLaunchConfiguration();
		if (LaunchConfigValidatorForProjectSetting.getDefault().showMarker(config)) {
			LaunchConfigValidatorForProjectSetting.getDefault().showAlert( config );
		}
       
		// 1. Get host
		CWHost host = CWHost.getHost( config);
		
		if ( host == null )
		{
			throw Debugger.newSessionCreationException(CWMessages.ErrUnknownSystem);
		} // of if
	} // of checkCanLaunch(ILaunch launch)
	/**
	 * Retrieves the CW launch delegate.
	 * @param lctype
	 * @return the delegate object; if none is found, the failure is logged and null is returned
	 * @throws CoreException
	 */
	public static BaseLaunchDelegate getLaunchDelegate(
			         ILaunchConfigurationType lctype )  throws CoreException
	{
		// Only delegates registered for debug mode are searched, and the first BaseLaunchDelegate
		// found is returned.
		HashSet<String> launchModeSet = new HashSet<String>();
		launchModeSet.add(ILaunchManager.DEBUG_MODE);
		ILaunchDelegate[] delegates = lctype.getDelegates(launchModeSet);
		for( ILaunchDelegate curDelegate : delegates)
		{
			ILaunchConfigurationDelegate delegate = curDelegate.getDelegate();
			if( delegate instanceof BaseLaunchDelegate)
				return (BaseLaunchDelegate)delegate;
		} // of for( ILaunchDelegate curDelegate : delegates)
		// If no such delegate exists, the result is null after an assert is logged, not an
		// exception.
		CWExceptionLogger.logAssert(false, "Unknown launch configuration delegate"); //$NON-NLS-1$
		return null;
	}
	
	/** returns all launch configurations of the CW launch configuration types
	 * 
	 * @return the launch configurations, or an empty array if an error occurs
	 */
	public static ILaunchConfiguration[] getCWLaunchConfigs() 
	{
		try
		{
			List<ILaunchConfiguration> launchConfigs = new ArrayList<ILaunchConfiguration>();
			
			for (ILaunchConfigurationType lctype : getCWLaunchTypes() )
			{
				HashSet<String> launchModeSet = new HashSet<String>();
				launchModeSet.add(ILaunchManager.DEBUG_MODE);				
				for (ILaunchDelegate curDelegate: lctype.getDelegates(launchModeSet) )
				{
					ILaunchConfigurationDelegate delegate = curDelegate.getDelegate();
					// Multi-launch delegates also qualify, so multi-launch configurations are
					// included in the result.
					if( delegate instanceof BaseLaunchDelegate 
							|| delegate instanceof MultiLaunchConfigurationDelegate )
					{
						String privateId = lctype.getIdentifier();
						
						ILaunchConfiguration[] launchConfigs2 = DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations(lctype);
						for( ILaunchConfiguration lc : launchConfigs2 )
						{
							// A configuration whose name equals its type identifier is skipped.
							if( lc.getName().equals(privateId)   )	
							     continue;
							launchConfigs.add(lc);
						} // of  for( ILaunchConfiguration lc : launchConfigs2 )
					}
				} // of for (ILaunchDelegate curDelegate: lctype.getDelegates(launchModeSet) 
			} // of for (ILaunchConfigurationType lctype : getCWLaunchTypes())
			
			ILaunchConfiguration[] configs_arr = new ILaunchConfiguration[launchConfigs.size()];
			return launchConfigs.toArray(configs_arr);
		} // of try
		catch (CoreException exc)
		{
			// Any CoreException discards the configurations collected so far, and an empty array
			// is returned.
			CWExceptionLogger.log( exc );
			return new ILaunchConfiguration[0];
		}
	} // of getCWLaunchConfigs()
	
	/** the the base class preLaunchCheck fails, this function will return false. Otherwise, self
	 *  checks will be performed and then we will iterate the ILaunchConfigurationDelegate2 objects specified
	 *  as launchHook where they are willing to vote on the success of our launch. If any of 
	 *  the hooks fails, we will return a false.
	 * 
	 */
	@Override
	public boolean preLaunchCheck(ILaunchConfiguration configuration,
			                      String                mode,
			                      IProgressMonitor      monitor) throws CoreException
	{
		// Hooks are consulted only when the base check passes.
		boolean proceed =  super.preLaunchCheck(configuration, mode, monitor );
		if( proceed )
		{
			// The process factory id is written and saved before any hook runs, so hooks see it in
			// the stored configuration.
			ILaunchConfigurationWorkingCopy wc = configuration.getWorkingCopy();
			wc.setAttribute(DebugPlugin.ATTR_PROCESS_FACTORY_ID, "com.elnerix.cdt.debug.cw.core.ProcessFactoryID"); //$NON-NLS-1$
			LaunchUtils.saveLaunchConfig( wc, true );
		
			ILaunchConfigurationDelegate[] hooks = getLaunchCodeHookClients();
			for( ILaunchConfigurationDelegate hook : hooks )
			{
				// Only ILaunchConfigurationDelegate2 hooks can vote. The first false vote stops
				// the loop and becomes the result.
				if( hook instanceof ILaunchConfigurationDelegate2 )
				{
					try
					{
				    	proceed = ((ILaunchConfigurationDelegate2)hook).preLaunchCheck(configuration, mode, monitor );
					}
					catch(RuntimeException e)
					{
						// A RuntimeException thrown by a hook is rethrown as a CoreException with
						// code 125 that names the hook.
						Status s = new Status(IStatus.ERROR, 
				                CWPlugin.getPluginId(), 
				                125, 
				                MessageFormat.format(CWMessages.BaseLaunchDelegate_LaunchHookCrash, hook.toString()), 
				                e);
				        throw new CoreException(s);
					}
					if( !proceed )
						break;
				} // of if( hook instanceof ILaunchConfigurationDelegate2 )
			} // of for
		} // of if( proceed )
		return proceed;
	} // of preLaunchCheck(...)
	
	// static data for initializing the lauch extension hooks
	private static volatile ILaunchConfigurationDelegate[] m_launchCodeHooks;
	
	/** returns the ILaunchConfigurationDelegate objects created from the codeHook attribute
	 * of the launchHook elements
	 * 
	 * @return the launch code hooks
	 */
	public static ILaunchConfigurationDelegate[] getLaunchCodeHookClients()
	{
		// iterate the launchHook elements, and then find the codeHook attribute acquiring
		// all of the associated ILaunchConfigurationDelegate objects.
		if( m_launchCodeHooks == null )
		{
		    // The lock is on Session.class, not on this class.
		    synchronized ( Session.class )
		    {
		    	if( m_launchCodeHooks == null )
		    	{
		    		List<ILaunchConfigurationDelegate> delegates = new ArrayList<ILaunchConfigurationDelegate>();
		    		
		    		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		    		
		    		IExtensionPoint extPoint = extensionRegistry.getExtensionPoint(BaseLaunchDelegate.EXTENSION_POINT_LAUNCH_HOOK);
		    	        
		    		if( extPoint != null )
		    		{
		    			IExtension[] extensions = extPoint.getExtensions();
		    			for (IExtension extension : extensions )
		    			{
		    			    IConfigurationElement[] elements = extension.getConfigurationElements();
		    			    for (IConfigurationElement element : elements) 
		    			    {
		    			    	if( element.getName().equals(BaseLaunchDelegate.ELEM_LAUNCH_HOOK) )
		    			    	{
				  		    		try
				  		    		{
				  		    			Object obj = element.createExecutableExtension(BaseLaunchDelegate.ATTR_CODE_HOOK);
			  		    				if( obj instanceof ILaunchConfigurationDelegate )
		  		    				    {
			  		    					delegates.add((ILaunchConfigurationDelegate)obj);
			  		    					// Only the first launchHook element of each extension
			  		    					// that yields a delegate is used. The break skips that
			  		    					// extension's remaining elements.
			  		    					break;
			  		    				} 
				  		    		} // of try
				  		    		catch (CoreException exc ) 
				  		    		{
				  		    			// ignore for now. this element will not be added
				  		    			CWExceptionLogger.log( exc );
				  		    		} // of catch (CoreException exc )
		    			    	} // of if( element.getName().equals(BaseLaunchDelegate.ELEM_LAUNCH_HOOK) )
		    			    } // of  for (IConfigurationElement element : elements) 
		    			 } // of  for (IExtension extension : extensions ...
		    			 // The array is assigned only when the extension point exists. Otherwise
		    			 // the method returns null, and every later call repeats the lookup.
		    			 m_launchCodeHooks = delegates.toArray(new ILaunchConfigurationDelegate[delegates.size()]); 
		    		} // of  if( extPoint != null )
		    	} // of if( m_launchCodeHooks == null )
		    } // of synchronized
		} // of if( m_launchCodeHooks == null)
		return m_launchCodeHooks;
	} // of getLaunchCodeHookClients()
	
	/**
	 * Retrieves all launch configuration types this plugin registered.
	 * @return
	 */
	public static ILaunchConfigurationType[] getCWLaunchTypes()
	{
		ILaunchManager lmanager = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationType[] launchTypes = lmanager.getLaunchConfigurationTypes();
		List<ILaunchConfigurationType> typeList = new ArrayList<ILaunchConfigurationType>();
		
		for (ILaunchConfigurationType type : launchTypes ) {
			String id = type.getIdentifier();
			
			// Types match when their id contains "com.elnerix" anywhere, or contains the
			// multi-launch prefix.
			if (id.contains("com.elnerix") || id.contains(MultiLaunchConfigurationDelegate.MULTI_LAUNCH_CONSTANTS_PREFIX)) { //$NON-NLS-1$
				typeList.add(type);
			} // of if( id. ...
		} // of for (ILaunchConfigurationType type : launchTypes ) 
		
		return typeList.toArray(new ILaunchConfigurationType[typeList.size()]);
	}
	
	protected String getPluginID()
	{
	    return CWPlugin.getPluginId();
	}
	
	public ILaunch getLaunch(ILaunchConfiguration configuration, String mode) throws CoreException
	{
		// Each call creates a new CWLaunch, with null passed as the third argument.
		return new CWLaunch(configuration, mode, null);
	} // of getLaunch(ILaunchConfiguration configuration, String mode) throws CoreException
}
