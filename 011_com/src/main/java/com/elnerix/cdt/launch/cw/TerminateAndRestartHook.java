package com.elnerix.cdt.launch.cw;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.CWUICallback;
import com.elnerix.cdt.debug.cw.core.CWPlugin;

import cwdbg.DebuggerCallbackPackage.EAlertType;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate2;

/**
 * Launch delegate hook that asks the user whether a running launch of the
 * same configuration should be terminated before launching again.
 */
public class TerminateAndRestartHook
	implements ILaunchConfigurationDelegate2
{
    /**
     * @see org.eclipse.debug.core.model.ILaunchConfigurationDelegate#launch(org.eclipse.debug.core.ILaunchConfiguration, java.lang.String, org.eclipse.debug.core.ILaunch, org.eclipse.core.runtime.IProgressMonitor)
     */
    public void launch( ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor )
    throws CoreException
    {
    }
    
    /**
     * @see org.eclipse.debug.core.model.ILaunchConfigurationDelegate2#buildForLaunch(org.eclipse.debug.core.ILaunchConfiguration, java.lang.String, org.eclipse.core.runtime.IProgressMonitor)
     */
    public boolean buildForLaunch( ILaunchConfiguration configuration, String mode, IProgressMonitor monitor )
    throws CoreException
    {
        // false: this hook requests no build before the launch.
        return false;
    }

    /**
     * @see org.eclipse.debug.core.model.ILaunchConfigurationDelegate2#finalLaunchCheck(org.eclipse.debug.core.ILaunchConfiguration, java.lang.String, org.eclipse.core.runtime.IProgressMonitor)
     */
    public boolean finalLaunchCheck( ILaunchConfiguration configuration, String mode, IProgressMonitor monitor )
    throws CoreException
    {
        return false;
    }
    
    /**
     * @see org.eclipse.debug.core.model.ILaunchConfigurationDelegate2#getLaunch(org.eclipse.debug.core.ILaunchConfiguration, java.lang.String)
     */
    public ILaunch getLaunch( ILaunchConfiguration configuration, String mode )
    throws CoreException
    {
        // null lets the platform create the launch object itself.
        return null;
    }
    
    /**
     * @see org.eclipse.debug.core.model.ILaunchConfigurationDelegate2#preLaunchCheck(org.eclipse.debug.core.ILaunchConfiguration, java.lang.String, org.eclipse.core.runtime.IProgressMonitor)
     */
    public boolean preLaunchCheck( ILaunchConfiguration configuration, String mode, IProgressMonitor monitor )
    throws CoreException
    {
        // Look for and terminate any process associated with this configuration in lieu of kill/relaunch
        ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
        ILaunch[] launches = launchMgr.getLaunches();
        ILaunch launch;
        
        // Only the first running launch of the same configuration is handled. The loop stops after
        // terminating it.
        for( ILaunch current : launches ) {
          launch = current;
          ILaunchConfiguration lc;
          if( launch.isTerminated() ) {
            continue;
          }
          // The platform registers the launch being started before it asks the delegates'
          // preLaunchCheck; it has neither a process nor a debug target yet and is not one to
          // terminate.
          if( launch.getProcesses().length == 0 && launch.getDebugTargets().length == 0 ) {
            continue;
          }
          
          lc = launch.getLaunchConfiguration();
          if( lc != null && isSameLaunchConfiguration( lc, configuration )) {
            boolean doTerminate;  
    
            // Only a dialog result of 1 counts as yes. Any other value cancels the new launch.
            doTerminate = ( CWUICallback.YesNoDialog( EAlertType.AT_ERROR,
                              CWMessages.ErrAlreadyDebugging,
                              CWMessages.ErrAlreadyDebugging_Question ) == 1
                          );
            if( !doTerminate ) {
              // A CANCEL status aborts the new launch as a user cancellation rather than as an
              // error. The message is intentionally empty.
              IStatus status = new Status( IStatus.CANCEL, CWPlugin.getPluginId(), "" );
              throw new CoreException( status );
            }
    
            SubMonitor progress = SubMonitor.convert( monitor );
            progress.subTask( CWMessages.ErrAlreadyDebugging_Terminate );
            // We can retrieve the launch, so terminate this
            launch.terminate();
            break;
          }
        }
        
        // Returned both when nothing matched and after terminating the old launch.
        return true;      // don't cancel launch
    }
    
    /**
     * Returns whether both configurations have the same name and type and are
     * either both local or stored in the same file.
     */
    private boolean isSameLaunchConfiguration( ILaunchConfiguration rightCfg,
            ILaunchConfiguration selectedCfg )
            throws CoreException
    {
        boolean result = false;
        
        if( rightCfg.getName().equals( selectedCfg.getName() ) &&
            rightCfg.getType().equals( selectedCfg.getType() ) ) {
            // Two local configurations match on name and type alone. A local configuration has no
            // workspace file, so a local one never matches a shared one.
            if( rightCfg.isLocal() && selectedCfg.isLocal() ) {
                result = true;
            } else {
                IFile rightCfgFile = rightCfg.getFile();
                IFile selectedFile = selectedCfg.getFile();
                if( rightCfgFile != null && selectedFile != null ) {
                    IPath rightCfgPath = rightCfgFile.getFullPath();
                    IPath selectedPath = selectedFile.getFullPath();
                    if( rightCfgPath != null && selectedPath != null ) {
                        // Shared configurations must also be stored at the same full workspace
                        // path.
                        if( rightCfgPath.equals( selectedPath ) ) {
                            result = true;
                        }
                    }
                }
            }
        }

        return result;
    }  
}
