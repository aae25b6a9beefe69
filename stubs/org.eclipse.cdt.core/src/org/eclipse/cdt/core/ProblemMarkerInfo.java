/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

public class ProblemMarkerInfo {
	public IResource file;
	public int lineNumber;
	public String description;
	public int severity;
	public String variableName;
	public String errorCode;
	public IPath externalPath;

	public ProblemMarkerInfo(IResource file, int lineNumber, String description, int severity, String variableName) {
		this(file, lineNumber, description, severity, variableName, null);
	}

	public ProblemMarkerInfo(IResource file, int lineNumber, String description, int severity, String variableName,
			IPath externalPath) {
		this.file = file;
		this.lineNumber = lineNumber;
		this.description = description;
		this.severity = severity;
		this.variableName = variableName;
		this.externalPath = externalPath;
	}
}
