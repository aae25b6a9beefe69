/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

public interface IConfiguration extends IBuildObject {
	IConfiguration getParent();
	IResource getOwner();
	IManagedProject getManagedProject();
	void setName(String name);
	boolean isSupported();
	IToolChain getToolChain();
	ITool[] getTools();
	ITool[] getFilteredTools();
	ITool[] getToolsBySuperClassId(String id);
	ITool getTargetTool();
	IBuilder getBuilder();
	String getOutputPrefix(String outputExtension);
	String getPrebuildStep();
	boolean shouldBuildReferences();
	void setShouldBuildReferences(boolean build);
	void setShouldBuildReferencingConfigurations(boolean build);
	boolean initialRebuildNeeded();
	void setRebuildState(boolean rebuild);
	IResourceInfo getResourceInfo(IPath path, boolean exactPath);
	String getArtifactName();
	void setArtifactName(String name);
	String getArtifactExtension();
	void setArtifactExtension(String extension);
	String getErrorParserIds();
	String[] getErrorParserList();
	IResourceConfiguration getResourceConfiguration(String path);
	IResourceConfiguration createResourceConfiguration(IFile file);
	IOption setOption(IHoldsOptions holder, IOption option, boolean value) throws BuildException;
	IOption setOption(IHoldsOptions holder, IOption option, String value) throws BuildException;
	IOption setOption(IHoldsOptions holder, IOption option, String[] value) throws BuildException;
	ICSourceEntry[] getSourceEntries();
	boolean isDirty();
	void setDirty(boolean dirty);
}
