package com.elnerix.configuration.internal.ui;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;

/**
 * The content of a ConfigurationControl: the tree of profile pages, and the actions offered on
 * its nodes.
 */
public interface IProfileProvider {

	public PreferenceManager getPreferenceManager();

	public boolean supportsNewAction(IPreferenceNode selection);

	public Action getNewAction(IPreferenceNode selection);

	public boolean supportsRenameAction(IPreferenceNode selection);

	public Action getRenameAction(IPreferenceNode selection);

	public boolean supportsDuplicateAction(IPreferenceNode selection);

	public Action getDuplicateAction(IPreferenceNode selection);

	public boolean supportsDeleteAction(IPreferenceNode selection);

	public Action getDeleteAction(IPreferenceNode selection);

	public boolean supportsExportAction(IPreferenceNode selection);

	public Action getExportAction(IPreferenceNode selection);

	public boolean supportsImportAction();

	public Action getImportAction();

	/**
	 * @param filter whether expert entries are hidden
	 */
	public Action getFilterAction(IPreferenceNode selection, boolean filter);
}
