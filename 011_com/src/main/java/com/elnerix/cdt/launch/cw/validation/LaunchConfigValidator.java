package com.elnerix.cdt.launch.cw.validation;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.CommonJob;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationListener;

/**
 * Listens for launch configuration changes and keeps a validation marker, or a fix marker, on the
 * configuration file. All marker changes run in jobs that hold a modify rule on that file.
 * Configurations without a workspace file never get markers.
 */
public abstract class LaunchConfigValidator
                                     implements ILaunchConfigurationListener
{
  private String validationMarkerId;
  private String validationMessage;
  private String fixedMarkerId;
  private String fixedMessage;

  // Appended to the job names so that the jobs of this validator can be told apart
  private String name;
  
  // Delete, modify and add markers according to some action we've performed on a config.
  // This is employed as a workspace job to abide by the workspace lock guidelines.
  private static class LaunchChangeJob extends CommonJob
  {  
    IWorkspaceRunnable runnable;
    
    /*
     * Runs the given workspace runnable asynchronously as a system job.
     */
    public LaunchChangeJob( String changeStr, IWorkspaceRunnable r )
    {
      super( changeStr );
      // System jobs are not shown in the progress view.
      setSystem( true );
      runnable = r;
    }
    
    public IStatus runInCommonThread( IProgressMonitor monitor )
    {
      try {
        // Resource change notifications are deferred until the runnable has finished
        ResourcesPlugin.getWorkspace().run( runnable, getRule(), IWorkspace.AVOID_UPDATE, monitor );
      } catch( CoreException e ) {
        return e.getStatus();
      }
      
      return Status.OK_STATUS;
    }
  }
  
  protected LaunchConfigValidator( String n,
                                   String vMarkerId, String vMessage,
                                   String fMarkerId, String fMessage )
  {
    name = n;

    validationMarkerId = vMarkerId;
    validationMessage = vMessage;
    
    fixedMarkerId = fMarkerId;
    fixedMessage = fMessage;
  }

  public void start()
  {
    // Must be paired with stop(). Otherwise the launch manager keeps this validator registered.
    DebugPlugin.getDefault().getLaunchManager().addLaunchConfigurationListener( this );
  }
  
  public void stop()
  {
    DebugPlugin.getDefault().getLaunchManager().removeLaunchConfigurationListener( this );    
  }

  public void launchConfigurationAdded( ILaunchConfiguration config )
  {
    // Only newly added configurations are auto-fixed. Changes to existing ones are only validated.
    if( autoFix( config )) { // attempt to silently fix it
      fixJob( config );
    } else {                 // add a validation marker
      validateJob( config );
    }
  }

  /**
   *  Only called on launchConfigurationAdded, returns whether the problem can be auto-fixed.
   *  By default, this method returns false so subclasses must indicate whether their launch configs
   *  are auto-fixed.
   */
  public boolean autoFix( ILaunchConfiguration config )
  {
    return false;
  }
  
  /**
   * Whenever a launch configuration changes and it is not a working copy, check whether
   * we need to add a new marker to the problems view.  If we do, delegate to a workspace
   * job to modify the marker.
   */
  public void launchConfigurationChanged( ILaunchConfiguration config )
  {
    // Working copies are ignored. Only saved configurations get markers.
    if(( config == null ) || 
       ( config.isWorkingCopy())) {
       return;
    }

    // Serializes validateJob calls on the same configuration object. The marker changes themselves
    // happen later, in the scheduled jobs.
    synchronized( config ) {
      validateJob( config );
    }
  }
  
  public void launchConfigurationRemoved(ILaunchConfiguration config)
  {
  }

  /**
   *  Run to ensure that a marker exists if it should exist, fixup markers otherwise
   */
  public void validateJob( ILaunchConfiguration config )
  {
    try {
      // Null here means there is either no marker or more than one.
      IMarker marker = findValidatorMarker( config, validationMarkerId );

      if( showMarker( config )) {
        // Our new marker hasn't been added yet, or the severity
        // needs to be changed
        if(( marker == null ) || ( severityChanged( marker ))) {
          updateValidationMarkerJob( config );
        }
      } else if( marker != null ) {
        // The marker is no longer valid, probably because the user has
        // corrected the problem, so remove it
        deleteMarkerJob( marker );
      }
    } catch( CoreException e ) {
      CWExceptionLogger.log( e );
    }
  }
  
  /**
   * Subclasses may override to return the marker severity. By default, errors.
   */
  protected Integer getSeverity()
  {
    // Boxed so that severityChanged can use equals() on the attribute object. A missing attribute
    // reads as null, which compares as changed.
    return IMarker.SEVERITY_ERROR;
  }
  
  /**
   * Subclasses must override to indicate whether the marker should be shown based on some property
   * of the launch configuration
   */
  public abstract boolean showMarker(ILaunchConfiguration config) throws CoreException;
  
  /**
   * Schedules a job that attempts to fix the launch config
   */
  public void fixJob( final ILaunchConfiguration config )
  {
    // Do a staggered, asynchronous fix to ensure that we don't encounter nested locking.
    IResource lockedRes = config.getFile();
    // A local configuration has no file, so no fix job is scheduled for it.
    if( lockedRes != null ) {
      LaunchChangeJob fixJob = new LaunchChangeJob( jobName( Messages.LaunchConfigValidator_Fix_Configuration ),
            new IWorkspaceRunnable(){
              public void run( IProgressMonitor monitor )
                throws CoreException
              {
                fix( config );
              }
      } );
      
      fixJob.setRule( ResourcesPlugin.getWorkspace().getRuleFactory().modifyRule( lockedRes ));
      fixJob.schedule();
    }
  }
  
  /**
   * Attempts to fix a launch config that shows the problem.
   * Responsible for leaving behind the appropriate marker in the problems view.
   */
  public void fix( ILaunchConfiguration config )
  throws CoreException
  {
    // Re-checked when the job runs because the configuration may have changed since scheduling.
    // The validation marker is removed before doFix. A fix marker is added if doFix returns true,
    // otherwise a validation marker is scheduled again.
    if( showMarker( config )) {
      IMarker marker = findValidatorMarker( config, validationMarkerId );  
      if( marker != null ) {
        marker.delete();
      }
      if( doFix( config )) {
        createFixMarker( config );
      } else {
        updateValidationMarkerJob( config );
      }
    }
  }

  /**
   *  Attempts the fix that will make the launch configuration error go away.
   *  This must know how to fix all problems that can be reported by showMarker.
   *  @return true iff config was fixed
   */
  protected abstract boolean doFix( ILaunchConfiguration config )
  throws CoreException;

  /**
   *   Combine the default job name with the passed in name for display purposes, disambiguation purposes,
   *   and to do job grouping by name
   */
  private String jobName( String job )
  {
    // For example, job "Fix" on a validator named "V" gives "Fix (V)". A null job text becomes
    // "null".
    return new StringBuilder( String.valueOf( job ) ).append( " (" ).append( name ).append( ")" ).toString();
  }
  
  /**
   * Delete an existing marker asynchronously. Assumes a non-null marker
   */
  private void deleteMarkerJob( final IMarker marker )
  {
    // Do a staggered, asynchronous fix to ensure that we don't encounter nested locking.
    IResource lockedRes = marker.getResource();
    if( lockedRes != null ) {
      LaunchChangeJob fixJob = new LaunchChangeJob( jobName( Messages.LaunchConfigValidator_Delete_Marker ),
            new IWorkspaceRunnable(){
              public void run( IProgressMonitor monitor )
                throws CoreException
              {
                marker.delete();
              }
      } );
      
      fixJob.setRule( ResourcesPlugin.getWorkspace().getRuleFactory().modifyRule( lockedRes ));
      fixJob.schedule();
    }
  }

  /**
   * Create or find an existing marker associated with the given config and update the severity
   * and message of the marker to reflect that the launch config is invalid. Any fix marker
   * on the config is removed.
   */
  private void updateValidationMarkerJob( final ILaunchConfiguration config )
  {
    // Do a staggered, asynchronous fix to ensure that we don't encounter nested locking.
    IResource lockedRes = config.getFile();
    if( lockedRes != null ) {
      LaunchChangeJob fixJob = new LaunchChangeJob( jobName( Messages.LaunchConfigValidator_Create_Marker ),
            new IWorkspaceRunnable(){
              public void run( IProgressMonitor monitor )
                throws CoreException
              {
                IFile configFile = config.getFile();
                // The file is read again when the job runs, not taken from the scheduling call.
                CWExceptionLogger.logAssert( configFile != null, "No resource for config file" );
                if( configFile == null ) {
                  return;
                }
                
                // remove the fix marker if it exists
                IMarker marker = findValidatorMarker( config, fixedMarkerId );
                if( marker != null ) {
                  marker.delete();
                }
                
                // create if not done, or modify severity as necessary
                marker = findValidatorMarker( config, validationMarkerId );
                if( marker == null ) {
                  marker = configFile.createMarker( validationMarkerId );
                }
                // Severity and message are rewritten on an existing marker as well as on a new
                // one.
                marker.setAttribute( IMarker.SEVERITY, getSeverity());
                marker.setAttribute( IMarker.MESSAGE, validationMessage );
                marker.setAttribute( IMarker.LINE_NUMBER, 1 ); // always on line 1
              }
      } );
      
      fixJob.setRule( ResourcesPlugin.getWorkspace().getRuleFactory().modifyRule( lockedRes ));
      fixJob.schedule();
    }
  }

  /**
   * Create a fix marker associated with the given launch config
   */
  private void createFixMarker( final ILaunchConfiguration config )
  throws CoreException
  {
    IFile configFile = config.getFile();
    CWExceptionLogger.logAssert( configFile != null, "No resource for config file" );
    if( configFile == null ) {
      return;
    }
    
    IMarker marker = findValidatorMarker( config, fixedMarkerId );
    // An existing fix marker is kept as it is. Its severity and message are not refreshed.
    if( marker == null ) {
      marker = configFile.createMarker( fixedMarkerId );
      marker.setAttribute( IMarker.SEVERITY, IMarker.SEVERITY_INFO );
      marker.setAttribute( IMarker.MESSAGE, fixedMessage );
      marker.setAttribute( IMarker.LINE_NUMBER, 1 ); // always on line 1
    }
  }

  /**
   * Returns whether the severity of the given marker differs from getSeverity()
   */
  private boolean severityChanged( IMarker marker )
  {
    try {
      return !getSeverity().equals( marker.getAttribute( IMarker.SEVERITY ));
    } catch( CoreException e ) {
      CWExceptionLogger.log( e );
      // If the severity cannot be read, it counts as changed, so the marker gets rewritten.
      return true;  // for safety
    }
  }

  /**
   * Utility function returning a marker having the given launch config as parent which matches
   * the given marker name, or null if a single marker like this could not be found
   * @param config - launch config for which we need a marker
   * @param markerId - marker identifier
   * @return matched iMarker or null
   * @throws CoreException 
   */
  protected IMarker findValidatorMarker( ILaunchConfiguration config, String markerId )
  throws CoreException
  {
    IFile file = config.getFile();
    if( file == null ) {
      return null;
    }
    // false matches only this exact marker type, not its subtypes. DEPTH_ZERO looks only at the
    // file itself.
    IMarker[] markers = file.findMarkers( markerId, false, IResource.DEPTH_ZERO );
    if( markers.length != 1 ) {
      // Not exactly one instance on this config
      CWExceptionLogger.logAssert( markers.length < 2, "Internal error." );
      return null;
    }
    
    return markers[ 0 ]; 
  }

  public void showAlert( ILaunchConfiguration foreignConfig )
  {
    // Notify every ILaunchConfigValidatorAlert contributed through the
    // launchConfigValidatorNotifier extension point
    IExtensionRegistry registry = Platform.getExtensionRegistry();
    IExtensionPoint extPoint = registry.getExtensionPoint( CWPlugin.getPluginId(), "launchConfigValidatorNotifier" );
    IConfigurationElement[] elements = extPoint.getConfigurationElements();
    for( IConfigurationElement element : elements ) {
      Object obj;
      try {
        // Each contribution is instantiated again on every alert. One that fails to load is logged
        // and skipped, and objects that are not ILaunchConfigValidatorAlert are ignored.
        obj = element.createExecutableExtension( "class" );
      } catch( CoreException e ) {
        CWExceptionLogger.log( e );
        continue;
      }
      
      if( obj instanceof ILaunchConfigValidatorAlert ) {
        ( ( ILaunchConfigValidatorAlert )obj ).validatorAlert( foreignConfig );
      }
    }
  }
}
