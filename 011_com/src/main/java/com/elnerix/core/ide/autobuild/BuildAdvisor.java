/*
 * Drives a build run in two steps: it resolves the parsed projects, then builds the list from
 * Arguments, recording 0 for success or -1 for failure in returnCode. The exit code is read
 * through getReturnCode only after execute returns.
 */
package com.elnerix.core.ide.autobuild;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * This BuildAdvisor drives the Auto Build process. Its behavior is controlled
 * by user supplied arguments.
 * 
 */
class BuildAdvisor {
    Arguments args;
    /**
     * 0 means success; -1 is set on invalid arguments, on any project build failure, or on an
     * unexpected error.
     */
    int returnCode = 0;
    
    public BuildAdvisor(Arguments arguments) {
        this.args = arguments;
    }
	
    public Object getReturnCode() {
        return new Integer(returnCode);
    }
    
    public void execute() {
        IProgressMonitor monitor = new NullProgressMonitor();
        try {
            // resolve project names to projects
            try {
                monitor.beginTask("", 1);
                // An exception here is only printed; the projects not yet resolved stay invalid,
                // so the isValid check below fails.
                args.resolveProjects(monitor);
            } catch (Throwable t) { 
            	t.printStackTrace();
            }

            // had any problems?
            if (args.isValid() == false) {
                returnCode = -1;
                return;
            }

            // build the projects
            build(args.getBuildList(), new SubProgressMonitor(monitor, 1));
            
        } finally {
            monitor.done();
        }
    }

    /**
     * Build the specified projects
     */
    private void build(BuildProject[] buildList, IProgressMonitor monitor) {
    	monitor.beginTask("", buildList.length * 1000);
    	boolean buildFailed = false;
        try
        {
            for (BuildProject project : buildList)
                buildFailed |= project.build(monitor);
            if (buildFailed)
            {
            	returnCode = -1;
            }
            // Cancellation is only checked after all projects were built; the exception it throws
            // is caught below without setting -1.
            if (monitor.isCanceled())
			{
				throw new OperationCanceledException();
			}
        }
        catch (Throwable ex) {
        	ex.printStackTrace();
        	if (!(ex instanceof OperationCanceledException))
        	{
        		returnCode = -1;
        	}
        }
        finally
        {
        	monitor.done();
        }
    }
	
}
