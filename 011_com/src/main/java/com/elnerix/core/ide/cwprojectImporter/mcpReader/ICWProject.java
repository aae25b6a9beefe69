package com.elnerix.core.ide.cwprojectImporter.mcpReader;

/**
 * A project of the legacy IDE, as read from its project file.
 */
public interface ICWProject {

	/**
	 * An item of the project's file tree: a group (kind 1) or a file (kind 2).
	 */
	public interface IUIElement {
		int getKind();

		String getName();

		/** The file's path with its access path root, such as {user}://src/main.c. */
		String getQualifiedName();

		/** The index, in {@link ICWProject#getTargets()}, of the target the file belongs to. */
		int getTargetIndex();

		/** The items of a group; null for a file or an empty group. */
		IUIElement[] getSubElements();
	}

	/** The name of the project file. */
	String getName();

	String getFilePath();

	ICWTarget[] getTargets();

	IUIElement getUIStructure();

	/** Whether the settings panels' data is in the other byte order than the panels read. */
	boolean requiresByteSwapping();

	/**
	 * @param kind 0 for a plug-in's private data
	 * @return the data, or null
	 */
	byte[] getNamedPluginData(String name, int kind);

	int getProjectDataVersion();
}
