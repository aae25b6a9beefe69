package com.elnerix.debug.periphconfig;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * The host of a configurator's pages: the configuration file editor or the configurator view.
 */
public interface IPeripheralConfiguratorEditor {

	/** @return whether the host is the view (settings of the live target) */
	boolean parentIsViewpart();

	void addTabFolderPage(Composite control, String text);

	/** Adds the page of the configuration file's source text. */
	void createMainEditorPage(String pageName);

	/** Adds a page of generated text (C, assembler, Tcl) kept under the key. */
	void createSecondaryEditorPage(String key, Composite control);

	/** Sets the text kept under the key ("STATE" is the configuration file itself). */
	void fillEditorDoc(String key, String content);

	/** Saves the text kept under the key to a file the user chooses. */
	void saveEditorDoc(String key, String[] suffix, String defaultFilename);

	Shell getParentErrorShell();

	void changeTitle(String newTitle);
}
