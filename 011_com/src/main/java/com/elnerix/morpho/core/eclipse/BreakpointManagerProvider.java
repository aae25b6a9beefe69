/*
 * Exposes Eclipse JDT line-breakpoint creation as an XPCOM breakpoint service. addBreakpoint maps
 * an absolute file-system path to a workspace file through getResourceFile, then creates a Java
 * line breakpoint for the given class and line unless one already exists. It reports success or
 * failure as a boolean rather than throwing.
 */
package com.elnerix.morpho.core.eclipse;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.debug.core.IJavaLineBreakpoint;
import org.eclipse.jdt.debug.core.JDIDebugModel;
import org.mozilla.interfaces.IcwBreakpointService;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.IXPCOMThreadsafe;

public class BreakpointManagerProvider implements IcwBreakpointService, IXPCOMThreadsafe
{
	private static Logger  LOGGER = Logger.getLogger(BreakpointManagerProvider.class);
	
	public nsISupports queryInterface(String uuid)
	{
		// Returns this object only for the listed interface id or nsISupports; any other id gets
		// null.
		if (uuid.equals("{ef7e633e-162c-4106-b853-f5448ecd217f}") || uuid.equals(nsISupports.NS_ISUPPORTS_IID))
		{
			return this;
		}
		return null;
	}

	private IFile getResourceFile( String filePath )
	{
		IWorkspace ws = ResourcesPlugin.getWorkspace();
		
		Path path = new Path(filePath);
		
		// getFileForLocation takes a file-system location, not a workspace-relative path, and
		// yields null when the location lies outside the workspace.
		IFile file = ws.getRoot().getFileForLocation(path);
		
		return file;
	}
	
	public boolean removeBreakpoint(String filePath, String className, 
			int lineNumber) 
	{
		return false;
	}

	
	public boolean addBreakpoint(String filePath, String fullClassName, int lineNumber) 
	{
		LOGGER.debug("Setting bp at " + filePath + ":" + lineNumber);
		IFile aFile = getResourceFile(filePath);
		if (aFile == null)
		{
			LOGGER.info("No resource for " + filePath);
			return false;
		}
		
		try {
			// An existing breakpoint on the same type and line counts as success, so repeated
			// calls never stack duplicates.
			IJavaLineBreakpoint bp = JDIDebugModel.lineBreakpointExists(fullClassName, 
					lineNumber);
			if (bp == null)
			{
				// charStart and charEnd of -1 give no character range, hit count 0 means no hit
				// count, true registers the breakpoint with the breakpoint manager, and the
				// attribute map is null.
				IJavaLineBreakpoint jlbp = JDIDebugModel.createLineBreakpoint(aFile, 
						fullClassName, lineNumber, -1, -1, 0, true, null);
				if (jlbp == null)
				{
					LOGGER.error("FAILED to set breakpoint");
					return false;
				}
			}
			else
			{
				LOGGER.debug("BP already exists");
			}
			
		} catch (CoreException e) {
			// CoreException is logged through the plugin and turned into false, so callers only
			// see the boolean.
			MorphoComponentsPlugin.logError(BreakpointManagerProvider.class, "Failed to add breakpoint " +
					filePath + ":" + lineNumber, e);
			return false;
		}
		return true;
	}
	


}
