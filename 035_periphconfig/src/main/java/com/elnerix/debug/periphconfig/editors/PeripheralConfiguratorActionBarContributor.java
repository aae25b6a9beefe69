package com.elnerix.debug.periphconfig.editors;

import com.elnerix.debug.periphconfig.IPeripheralConfigurator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

/**
 * The menu of a configuration file editor: the save actions of the editor's configurator (save the
 * configuration or the code generated from it).
 */
public abstract class PeripheralConfiguratorActionBarContributor extends MultiPageEditorActionBarContributor {
	private MenuManager menu;

	/** @return the label of the editor's menu */
	public abstract String getMenuManagerName();

	/** @return the name of the group of the configurator's actions in the menu */
	public abstract String getMenuSeparatorName();

	public void contributeToMenu(IMenuManager manager) {
		menu = new MenuManager(getMenuManagerName());
		menu.add(new Separator(getMenuSeparatorName()));
		manager.prependToGroup(IWorkbenchActionConstants.MB_ADDITIONS, menu);
	}

	/** Shows the save actions of the configurator of the active editor. */
	public void setConfigurator(IPeripheralConfigurator configurator) {
		if (menu == null)
			return;
		menu.removeAll();
		menu.add(new Separator(getMenuSeparatorName()));
		if (configurator != null)
			for (Action a : configurator.getFileSaveActions())
				menu.appendToGroup(getMenuSeparatorName(), a);
		menu.update(true);
	}

	public void setActivePage(IEditorPart activeEditor) {
	}
}
