/*
 * Holds one project to build along with its options, and builds it. A project named on the command
 * line is resolved into an IProject by resolve, while one taken from the workspace is valid from
 * the start. build chooses the named configurations, every configuration, or the current one, and
 * calls buildOnce for each. buildOnce refreshes, cleans if asked, builds, prints the problem
 * markers, and asks verifyErrors whether errors remain. Each build method returns true on failure,
 * and the results are OR-ed together.
 */
package com.elnerix.core.ide.autobuild;

import com.elnerix.core.ide.util.WorkspaceUtil;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedList;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * Representation of a project and the build options for that project.
 * 
 * 
 */
class BuildProject
{
	Path      projectPath = null;
	IProject  project = null;
	boolean	  buildClean = false;
	boolean	  verbose = false;
	boolean	  buildInc = false;
	public
	boolean	  buildAll = false;
	/**
	 * Starts false for a project given by name and becomes true only when resolve finds an
	 * existing project.
	 */
	boolean	  isValid = false;
	LinkedList<String> configNames = new LinkedList<String>();
	/**
	 * Records which projects were already refreshed, so a project built in several configurations
	 * is refreshed from disk only before its first build.
	 */
	HashMap<IProject, Boolean> refreshMap = new HashMap<IProject, Boolean>();

	public BuildProject(String projectStr, boolean buildClean, boolean buildInc, boolean verbose) {
		this.projectPath = new Path(projectStr);
		this.buildClean = buildClean;
		this.buildInc = buildInc;
		this.verbose = verbose;
	}

	public BuildProject(IProject project, boolean buildClean, boolean buildInc, boolean verbose) {
		this.buildClean = buildClean;
		this.buildInc = buildInc;
        // A project from the workspace already exists, so it needs no resolve step.
        this.isValid = true;
		this.project = project;
        this.verbose = verbose;
	}

	public void addConfig(String configName)
	{
		configNames.add(configName);
	}

	public void resolve(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
    {
		try
        {
            // One unit of the caller's monitor is handed to the import.
            project = WorkspaceUtil.createExistingProject(projectPath, true, new SubProgressMonitor(monitor, 1));
            // A null or missing project makes this entry invalid, which later makes the whole run
            // fail.
            isValid  = project != null && project.exists();

            if (verbose)
                System.out.println("Project \"" + (project != null ? project.getName() : projectPath.lastSegment()) + "\" imported.  IProject.exist(): " + isValid);
        }
        catch (FileNotFoundException ex)
        {
        	System.out.println(Messages.getString("AutoBuildApp.NoProjectWasFound", new Object[]{projectPath.toString()}));
        	isValid = false;
        }
    }
	
	public void setClean()
	{
		buildClean = true;
	}
	
	public void setInc()
	{
		buildInc = true;
	}
	public boolean isValid()
	{
		return isValid;
	}

    /**
     * Builds the project once in its current configuration.
     * @return true if the build left errors
     */
    protected boolean buildOnce(IProgressMonitor monitor, String config) throws CoreException
    {
    	if (config != null)
    		System.out.println(Messages.getString("AutoBuildApp.BuildingProjectWithConfig", new Object[]{project.getName(), config}));
    	else
    		System.out.println(Messages.getString("AutoBuildApp.BuildingProjectWOConfig", new Object[]{project.getName()}));

        // Refreshing first lets the build see files changed outside the workspace.
        if (!refreshMap.containsKey(project)) {
            project.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
            refreshMap.put(project, true);
        }
        
        if (buildClean)
        {
        	// A clean build also cleans each accessible referenced project, so their outputs are
        	// rebuilt too.
        	project.build(IncrementalProjectBuilder.CLEAN_BUILD, monitor);
        	for (IProject refproject : project.getReferencedProjects())
        	{
        		if (refproject.isAccessible())
        			refproject.build(IncrementalProjectBuilder.CLEAN_BUILD, monitor);
        	}
        }
    	// Builds incrementally when -inc was given, and otherwise does a full build.
    	project.build(buildInc ? IncrementalProjectBuilder.INCREMENTAL_BUILD : IncrementalProjectBuilder.FULL_BUILD, monitor);
    	reportErrorsAndWarnings();
    	return verifyErrors(config);
    }
    
	public boolean build(IProgressMonitor monitor)
    {
    	boolean returnVal = false;
        if (verbose)
            System.out.println("Building Project \"" + project.getName() + "\" ...");

        // Named configurations take precedence, so -allConfigs has no effect once any -config was
        // given for this project.
        if (configNames.isEmpty() == false)
        {
        	for (String config : configNames)
        	{
        		try
        		{
            		// Build info is fetched again for each name; a failure for one name marks the
            		// result failed and moves on to the next name.
            		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project, true);
            		
            		if (buildInfo != null)
                    {
            			if (buildInfo.getManagedProject() != null)
                        {
                            boolean configExists = false;
                            IConfiguration[] configs = buildInfo.getManagedProject().getConfigurations();
                            for (IConfiguration aConfig : configs)
                            {
                                String configName = aConfig.getName();
                                // Matching is by exact name; for example, with configurations
                                // Debug and Release, "-config Release" selects Release and builds
                                // it once.
                                if (configName.equals(config))
                                {
                                   configExists = true;
                                   buildInfo.setDefaultConfiguration(aConfig);
                                   buildInfo.setSelectedConfiguration(aConfig);
                                   break;
                                }
                            }
                            // An unknown configuration name counts as a failure, but the other
                            // names are still built.
                            if (!configExists)
                            {
                            	System.out.println(Messages.getString("AutoBuildApp.ErrorProjectNoConfig", new Object[]{project.getName(), config}));
                            	returnVal = true;
                            	continue;
                            }
                            returnVal = returnVal | buildOnce(monitor, config);
                            continue;
                        }
            			System.out.println(Messages.getString("AutoBuildApp.IsNotAManagedMakeProject", new Object[]{project.getName()}));
            			returnVal = true;
            			continue;
                    }
            		System.out.println(Messages.getString("AutoBuildApp.IsNotAManagedMakeProject", new Object[]{project.getName()}));
        			returnVal = true;
        		}
        		catch (CoreException e)
        		{
        			returnVal = true;
        		}
        	}
        	return returnVal;
        }
        try
        {
        	// With -allConfigs, each managed configuration in turn is made the default and
        	// selected one, then built.
        	if (buildAll)
            {
            	IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project, true);
    			if (buildInfo != null && buildInfo.getManagedProject() != null)
                {
                    IConfiguration[] configs = buildInfo.getManagedProject().getConfigurations();
                    for (IConfiguration aConfig : configs)
                    {
                   		buildInfo.setDefaultConfiguration(aConfig);
                   		buildInfo.setSelectedConfiguration(aConfig);
                   		returnVal = returnVal | buildOnce(monitor, aConfig.getName());
                    }
                	return (returnVal);
                }
    			System.out.println(Messages.getString("AutoBuildApp.IsNotAManagedMakeProject", new Object[]{project.getName()}));
    			returnVal = true;
    		}
    		else
    			returnVal = returnVal | buildOnce(monitor, null);
        }
        catch (CoreException e)
        {
        	returnVal = true;
        }
        return (returnVal);
	}

	public void reportErrorsAndWarnings() {
		try {
			// Searches problem markers and their subtypes on the project and all its members.
			IMarker[] markers = project.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
			if (markers != null)  {
				for(IMarker marker : markers) {
					Object severity = marker.getAttribute(IMarker.SEVERITY);
					// Markers with no severity are printed as errors; info markers are skipped.
					if(severity == null)
						System.out.println(getMarkerString(marker));
					else {
						switch((Integer) severity) {
							case IMarker.SEVERITY_ERROR:
							case IMarker.SEVERITY_WARNING:
								System.out.println(getMarkerString(marker));
								break;
							case IMarker.SEVERITY_INFO:
								break;
						}
					}
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
	
	private String getMarkerString(IMarker marker) throws CoreException {
		StringBuilder buf = new StringBuilder();
		// Stays null if the marker has no resource, so the message is formatted with a null
		// location.
		String locationStr = null;
        if(marker.getResource() != null) {
            locationStr=marker.getResource().getLocation().toString();
        }
		// Fills the message as location, line (0 when missing) and text (empty when missing).
		Object[] arguments= {
				locationStr,
				marker.getAttribute(IMarker.LINE_NUMBER, 0),
				marker.getAttribute(IMarker.MESSAGE, "")};
		Object severity = marker.getAttribute(IMarker.SEVERITY);
		if(severity == null) {
			buf.append(Messages.getString("AutoBuildApp.Error", arguments));
		} else {
			switch((Integer) severity) {
			case IMarker.SEVERITY_ERROR:
				buf.append(Messages.getString("AutoBuildApp.Error", arguments));
				break;
			case IMarker.SEVERITY_WARNING:
				buf.append(Messages.getString("AutoBuildApp.Warning", arguments));
				break;
			// Info markers get an empty string, though reportErrorsAndWarnings never asks for one.
			case IMarker.SEVERITY_INFO:
				break;
			}
		}
		return buf.toString();
	}
	
	public boolean verifyErrors(String config) {
		IMarker[] markers;
		try {
			markers = project.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
			// Only if the generic search gives null are the CDT problem markers searched instead.
			if (markers == null)
	            markers = project.findMarkers("org.eclipse.cdt.core.problem", false, IResource.DEPTH_INFINITE);
	        if (markers != null)  {
	            for(IMarker m : markers) {
	                Object severity = m.getAttribute(IMarker.SEVERITY);
	                // a marker without severity counts as an error
	                if(severity == null || ((Integer) severity).intValue() >= IMarker.SEVERITY_ERROR)
	                {
	                	if (config != null)
	                		System.out.println(Messages.getString("AutoBuildApp.BuildFailedForProjectWConfig", new Object[]{project.getName(), config}));
	                	else
	                		System.out.println(Messages.getString("AutoBuildApp.BuildFailedForProjectWOConfig", new Object[]{project.getName()})); 
	                	return true; 
	                }
	            }
	        }
	        
		} catch (CoreException e) {
			// A marker query that throws is only printed; control falls through to the success
			// message and returns false.
			e.printStackTrace();
		}
		if (config != null)
			System.out.println(Messages.getString("AutoBuildApp.BuildSucceededForProjectWConfig", new Object[]{project.getName(), config}));
		else
			System.out.println(Messages.getString("AutoBuildApp.BuildSucceededForProjectWOConfig", new Object[]{project.getName()}));
		return false;
	}
}
