/*
 * Toggles whether a configuration of a referenced project is listed in the container project's
 * default build configuration. For each selected configuration node, run finds the reference entry
 * for the target project's name in that default configuration and edits its configuration ids. The
 * default node clears the ids, and any other node adds or removes its own id. An entry left empty
 * under a container project reference is removed. Changes are saved only when something was
 * modified. Before saving, any deferred refresh of the top-level element is aborted, and
 * afterwards the sibling tree items are resynchronised. selectionChanged sets the checked and
 * enabled state from the whole selection.
 */
package com.elnerix.core.ide.projectsview.referencedProjects;

import com.elnerix.core.ide.projectsview.Activator;
import com.elnerix.core.ide.projectsview.deferred.DeferredTreeViewer;
import com.elnerix.core.ide.util.WorkspaceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescriptionManager;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class SelectAction implements IObjectActionDelegate {
	/**
	 * Stored by selectionChanged. run expects every element to be a
	 * ContentProvider.ConfigurationNode.
	 */
	ISelection selection;
	
	public void run(IAction action) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection) selection;
			for (Iterator iter = sel.iterator(); iter.hasNext();) {
				ContentProvider.ConfigurationNode configNode = (ContentProvider.ConfigurationNode) iter.next();
				// The container ("sticky") project is the one whose description is edited, and the
				// target project is the referenced project this configuration belongs to.
				IProject stickyProject = configNode.getContainerProject();
				IProject targetProject = configNode.getParent().getDescription().getProject();
				boolean modified = false;
				IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(stickyProject);
				if (buildInfo == null) {
					// Projects without managed build info are skipped, and the loop moves on to
					// the next node.
					continue;
				}
				ICProjectDescription description = CProjectDescriptionManager.getInstance().getProjectDescription(stickyProject, true); // writable description to update
				// Only the container's default configuration is edited, never its other
				// configurations.
				ICConfigurationDescription configuration = description.getConfigurationById(buildInfo.getDefaultConfiguration().getId());
				List references = configuration.getMultipleReferenceInfo();
				ICConfigurationDescription.MultipleReferenceInfo info = WorkspaceUtil.findReferenceInfo(references, targetProject.getName());
				
				String id = configNode.getId();
				
				if (configNode.isDefault()) {
					// the default entry
					if (info != null) {
						// Clearing the ids makes the entry refer to the target's default. If there
						// is no entry, nothing changes and modified stays false.
						info.configurationIds.clear();
						modified = true;
					}
				} else {
					// a specific configuration
					if ((info != null) && (info.configurationIds.contains(id))) {
						// This is a toggle: with ids [x] and node y, the list becomes [x, y], and
						// selecting x again leaves [y].
						info.configurationIds.remove(id);
					} else {
						if (info == null) {
							// The new entry is keyed by the target project's name and added to the
							// list that is written back below.
							info = new ICConfigurationDescription.MultipleReferenceInfo(targetProject.getName(), new ArrayList());
							references.add(info);
						}
						info.configurationIds.add(id);
					}
					modified = true;
				}
				
				if (configNode.getParent().isContainerProjectReference()) {
					// For a container project reference, an entry with no ids is removed instead
					// of being kept empty.
					if (info.configurationIds.size() == 0) {
						references.remove(info);
						modified = true;
					}
				}
				
				if (modified) {
					configuration.setMultipleReferenceInfo(references);
					try {
						DeferredTreeViewer v = configNode.getViewer();
						if (v != null) {
							// The pending deferred refresh of the top-level element is aborted
							// before the description is saved.
							v.abortRefresh(getTopLevelElement(configNode));
						}
						CProjectDescriptionManager.getInstance().setProjectDescription(stickyProject, description);
						if (v != null) {
							// Runs after the save, so the children compared there reflect the
							// updated selection state.
							refreshSiblings(configNode);
						}
					} catch (CoreException e) {
						Activator.log(e);
					}
				}
			}
		}
	}

	/**
	 * Copies the selection state of the parent's children onto the displayed
	 * tree items and refreshes the parent.
	 */
	private void refreshSiblings(ContentProvider.ConfigurationNode configNode) {
		// Children fetched from the parent are matched to the tree items by id. Only the first
		// tree item found for the parent is updated.
		ContentProvider.ConfigurationNode[] children = configNode.getParent().getChildrenNodes();
		Widget[] items = configNode.getViewer().findItemsPublic(configNode.getParent());
		if ((items != null) && (items.length > 0)) {
			TreeItem[] existingItems = ((TreeItem)items[0]).getItems();
			for (TreeItem item : existingItems) {
				ContentProvider.ConfigurationNode data = (ContentProvider.ConfigurationNode) item.getData();
				for (ContentProvider.ConfigurationNode child : children) {
					if (child.getId().equals(data.getId())) {
						data.setSelected(child.isSelected());
						break;
					}
				}
			}
		}
		configNode.getViewer().refresh(configNode.getParent());
	}

	private Object getTopLevelElement(ContentProvider.ConfigurationNode configNode) {
		// Returns the ancestor three levels above the configuration node, which is used as the
		// element whose refresh is aborted.
		return configNode.getParent().getParent().getParent();
	}

	public void selectionChanged(IAction action, ISelection sel) {
		this.selection = sel;
		if (sel instanceof IStructuredSelection) {
			IStructuredSelection sels = (IStructuredSelection) sel;
			boolean selected = false;
			boolean defaut = false;
			for (Iterator iter = sels.iterator(); iter.hasNext();) {
				ContentProvider.ConfigurationNode config = (ContentProvider.ConfigurationNode) iter.next();
				selected |= config.isSelected();
				defaut |= config.isContainerDefaultConfiguration();
			}
			// The action shows as checked if any selected configuration is selected, even in a
			// mixed selection.
			action.setChecked(selected);
			// Selecting the container's default configuration disables the action.
			action.setEnabled(!defaut);
		}
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

}
