/*
 * Drives one makefile-generation run from parsed Arguments. execute resolves the requested
 * projects first. Then, if every argument and project is valid, it generates makefiles for each
 * task in the build list. It records 0 or -1 in returnCode, which getReturnCode boxes for the
 * caller.
 */
package com.elnerix.core.ide.generatemakefiles;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubProgressMonitor;

class BuildAdvisor {
	Arguments args;
	int returnCode = 0;
	
	public BuildAdvisor(Arguments arguments) {
		super();
		this.args = arguments;
	}

	public Object getReturnCode() {
		return Integer.valueOf(returnCode);
	}

	public void execute(){
		performBuild(new NullProgressMonitor());		
	}
	
	/**
	 * Resolves the requested projects and generates their makefiles.
	 * Sets the return code to -1 if the arguments are invalid or
	 * the generation failed.
	 */
	private void performBuild(IProgressMonitor pm) {
		try {
			pm.beginTask ("", 1); //$NON-NLS-1$
			args.resolveProjects(pm);
		} catch (Throwable ae) {
			ae.printStackTrace();

		}
		try {			
			if(!args.isValid ()) {
				returnCode = -1;
			} else {
				ProjectTask[] buildList = args.getBuildList();
				build(buildList, new SubProgressMonitor (pm, 1));
			}
		} finally {
			pm.done();
		}
	}

	private void build(ProjectTask[] buildList, IProgressMonitor pm) {
		boolean isErrored = false;
		pm.beginTask("", buildList.length * 1000); //$NON-NLS-1$
		try {
			for (ProjectTask task : buildList) {
				// The OR keeps an earlier failure, and every remaining task still runs after one
				// fails.
				isErrored |= task.generateMakeFiles(pm);
			}
			if (isErrored) {
				returnCode = -1;
			}
			if (pm.isCanceled())
				throw new OperationCanceledException();
		} catch (Throwable ae) {
			ae.printStackTrace();
			returnCode = -1;
		} finally {
			pm.done();
		}
	}
	
}
