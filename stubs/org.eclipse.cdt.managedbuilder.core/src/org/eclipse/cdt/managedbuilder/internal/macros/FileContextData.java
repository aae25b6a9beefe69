/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.macros;

import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.runtime.IPath;

/** The context of a file's build step: its input and output, and the option and tool. */
public class FileContextData {
	private final IPath inputFileLocation;
	private final IPath outputFileLocation;
	private final IOption option;
	private final ITool tool;

	public FileContextData(IPath inputFileLocation, IPath outputFileLocation, IOption option, ITool tool) {
		this.inputFileLocation = inputFileLocation;
		this.outputFileLocation = outputFileLocation;
		this.option = option;
		this.tool = tool;
	}

	public IPath getInputFileLocation() {
		return inputFileLocation;
	}

	public IPath getOutputFileLocation() {
		return outputFileLocation;
	}

	public IOption getOption() {
		return option;
	}

	public ITool getTool() {
		return tool;
	}
}
