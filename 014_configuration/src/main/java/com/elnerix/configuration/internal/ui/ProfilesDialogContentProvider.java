/*
 * Keeps a JFace PreferenceManager whose root holds one ProfileNode per profile, each opening on a
 * GettingStartedPage, and hands out the actions the profiles dialog runs against those nodes.
 * initialize loads every profile from the provider. After that the profile listener callbacks add,
 * remove or rebuild nodes, and the new, duplicate, delete and import actions change the same tree
 * directly after calling the provider. Nodes are keyed by profile name, so removing a profile
 * means removing the root child with that name. Each action is built once and reused, and the
 * node-based ones get the current node set each time their getter is called. initialize must run
 * before any action, since the actions use configControl and provider.
 */
package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.ConfigurationManager;
import com.elnerix.configuration.model.IConfigurationProvider;
import com.elnerix.configuration.model.IProfile;
import com.elnerix.configuration.model.IProfileListener;
import com.elnerix.configuration.ui.presentation.PresentationManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

/**
 * This class provides the content for the left pane
 */

public class ProfilesDialogContentProvider
    implements IProfileListener, IProfileProvider
{
    /**
     * Action that remembers which preference node it acts on; the getters set this before
     * returning the shared instance.
     */
    class BaseAction extends Action
    {
        IPreferenceNode selection;

        public void setSelection(IPreferenceNode selection)
        {
            this.selection = selection;
        }
    }
    
    /**
     * Action that carries the node to show again and whether expert entries should be filtered
     * out.
     */
    class FilterAction extends Action
    {
        IPreferenceNode selection;
        boolean filterExpert;
        public void setData(IPreferenceNode selection, boolean filterExpert)
        {
            this.selection = selection;
            this.filterExpert = filterExpert;
        }
    }

    /**
     * configControl is stored before any profile is added, because addProfile reads it to refresh
     * the tree.
     */
    public void initialize(IConfigurationProvider provider, ConfigurationControl configControl)
    {
        this.configControl = configControl;
        this.provider = provider;
        IProfile[] profiles = provider.getProfiles();
        for (IProfile profile : profiles)
        {
            // Locks the same object as the listener callbacks, so startup additions and listener
            // updates do not run into the manager at the same time.
            synchronized (preferenceManager)
            {
                addProfile(profile);
            }
        }
        
    }

    /**
     * Rebuilds the node by removing it and adding it back, so it gets a fresh GettingStartedPage.
     * profileDeleted takes the same monitor again, which works because Java monitors are
     * reentrant.
     */
    public void profileChanged(IProfile profile)
    {
        synchronized(preferenceManager)
        {
            if (preferenceManager != null)
            {
                profileDeleted(profile);
                addProfile(profile);
            }
        }
    }

    public void profileCreated(IProfile profile)
    {
        synchronized (preferenceManager)
        {
            addProfile(profile);
        }
    }

    public void profileDeleted(IProfile profile)
    {
        synchronized (preferenceManager)
        {
            if (preferenceManager != null)
            {
                // PreferenceManager.remove takes a path split on the '/' separator given at
                // construction, so a plain name matches the root child with that id.
                preferenceManager.remove(profile.getName());
            }
        }

    }

    /**
     * Builds a node whose id is the profile name and whose page is a GettingStartedPage, puts it
     * at the root, and registers its presentation. Listener paths call this under the lock; the
     * actions call it without the lock.
     */
    private void addProfile(IProfile profile)
    {
        IPreferenceNode pNode = new ProfileNode(profile.getName(),new GettingStartedPage(profile.getName(), profile));
        preferenceManager.addToRoot(pNode);
        PresentationManager.getDefault().addPresentation(pNode, profile);
        // The viewer can still be absent while initialize runs before the dialog's tree exists;
        // then only the model changes, and the tree shows it when built.
        if (configControl.getTreeViewer() != null)
        {
            configControl.getTreeViewer().refresh(true);
        }
    }

    /**
     * Created lazily by their getters and then reused for the life of this provider.
     */
    private Action newAction;
    private Action renameAction;
    private Action importAction;
    private BaseAction deleteAction;
    private BaseAction duplicateAction;
    private BaseAction exportAction;
    private FilterAction filterAction;

    private ConfigurationControl configControl;

    /**
     * Source of new and imported profiles. Duplicate and delete use each profile's own provider
     * instead.
     */
    private IConfigurationProvider provider;
    
    /**
     * The selection is not used; a new profile is always created and placed at the root.
     */
    public Action getNewAction(IPreferenceNode selection)
    {
        if (newAction == null)
        {
            newAction = new Action()
            {

                @Override
                public void run()
                {
                    try
                    {
                        // If creation or node building fails, the error is only logged and no
                        // dialog is shown.
                        IProfile newProfile = provider.createProfile(null);
                        addProfile(newProfile);
                    } catch (Exception e)
                    {
                        Activator.logError(Messages.getString("ProfilesDialogContentProvider.0") //$NON-NLS-1$
                                +e.getLocalizedMessage());                        
                    }
                }
            };
            // The image key comes from the message bundle, like the label text.
            newAction.setImageDescriptor(Activator.getImageDescriptor(Messages.getString("ProfilesDialogContentProvider.1"))); //$NON-NLS-1$
            newAction.setText(Messages.getString("ProfilesDialogContentProvider.2")); //$NON-NLS-1$
        }
        return newAction;
    }

    /**
     * Built once with the configuration control; the selection argument is not passed on.
     */
    public Action getRenameAction(IPreferenceNode selection)
    {

        if (renameAction == null)
        {
            renameAction = new RenameAction(configControl);
        }
        return renameAction;
    }

    public Action getDuplicateAction(IPreferenceNode selection)
    {
        if (duplicateAction == null)
        {
            duplicateAction = new BaseAction()
            {

                @Override
                public void run()
                {
                    // instanceof is false for a null page too, so nodes without a profile-bearing
                    // page do nothing.
                    if (selection.getPage() instanceof IPageBase)
                    {
                        IProfile profile = ((IPageBase) selection.getPage()).getProfile();
                        if (profile != null)
                        {
                            try
                            {
                                // Asks the profile's own provider, so duplication works for
                                // profiles from any provider.
                                IProfile newProfile = profile.getConfigurationProvider().duplicateProfile(null,
                                        profile);
                                addProfile(newProfile);
                                configControl.getTreeViewer().refresh(true);
                            } catch (Exception e)
                            {
                                Activator.logError(Messages.getString("ProfilesDialogContentProvider.3") //$NON-NLS-1$
                                        + e.getLocalizedMessage());
                            }
                        }
                    }
                }
            };
            duplicateAction.setImageDescriptor(Activator.getImageDescriptor(Messages.getString("ProfilesDialogContentProvider.4"))); //$NON-NLS-1$
            duplicateAction.setText(Messages.getString("ProfilesDialogContentProvider.5")); //$NON-NLS-1$
        }
        // Set on every call so the shared action works on the node selected now, not the one it
        // was first built for.
        duplicateAction.setSelection(selection);
        return duplicateAction;
    }

    public Action getDeleteAction(IPreferenceNode node)
    {
        if (deleteAction == null)
        {
            deleteAction = new BaseAction()
            {

                @Override
                public void run()
                {
                    if (selection.getPage() instanceof IPageBase)
                    {
                        IProfile profile = ((IPageBase) selection.getPage()).getProfile();
                        if (profile != null)
                        {
                            try
                            {
                                // The node is removed only when the provider reports success. A
                                // false result leaves the tree as it was and shows no message.
                                boolean deleted = profile.getConfigurationProvider().deleteProfile(profile);
                                if (deleted)
                                {
                                    preferenceManager.remove(profile.getName());
                                    configControl.getTreeViewer().refresh(true);
                                }
                            } catch (Exception e)
                            {
                                Activator.logError(Messages.getString("ProfilesDialogContentProvider.6") //$NON-NLS-1$
                                        + e.getLocalizedMessage());
                            }
                        }
                    }
                }
            };
            deleteAction.setImageDescriptor(Activator.getImageDescriptor(Messages.getString("ProfilesDialogContentProvider.7"))); //$NON-NLS-1$
            deleteAction.setText(Messages.getString("ProfilesDialogContentProvider.8")); //$NON-NLS-1$
        }
        deleteAction.setSelection(node);
        return deleteAction;
    }

    public Action getExportAction(IPreferenceNode node)
    {
        if (exportAction == null)
        {
            exportAction = new BaseAction()
            {
                @Override
                public void run()
                {
                    // Only pages that carry a profile can be exported. For any other node this
                    // does nothing.
                    if (!(selection.getPage() instanceof IPageBase))
                    {
                        return;
                    }
                    IProfile profile = ((IPageBase) selection.getPage()).getProfile();
                    if (profile == null)
                    {
                        return;
                    }
                    // The dialog is parented to the configuration control's shell.
                    FileDialog dialog = new FileDialog(configControl.parentShell, SWT.SAVE);
                    dialog.setFilterExtensions(new String[] {
                            "*.profile", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
                    // open returns null when the user cancels, and then nothing is exported.
                    String filePath = dialog.open();
                    try
                    {
                        if (filePath != null)
                        {
                            profile.getConfigurationProvider().exportProfile(profile, filePath);
                        }
                    } catch (Exception ex)
                    {
                        // Unlike the other actions, export failures are shown to the user in a
                        // dialog rather than logged.
                        MessageDialog.openError(configControl.parentShell, "Export error", "Failed export profile "+profile.getName()+ //$NON-NLS-1$ //$NON-NLS-2$
                                " to "+filePath+ //$NON-NLS-1$
                                ": "+ex.getMessage()); //$NON-NLS-1$
                    }
                }
            };
            // Only an image is set here; no label text is given.
            exportAction.setImageDescriptor(Activator.getImageDescriptor(Messages.getString("ProfilesDialogContentProvider.15"))); //$NON-NLS-1$
        }
        exportAction.setSelection(node);
        return exportAction;
    }

    /**
     * Imports a chosen file. If the provider rejects it because the name is taken, asks whether to
     * replace the existing profile, then deletes it and imports again.
     */
    public Action getImportAction()
    {
        if (importAction == null)
        {
            importAction = new Action()
            {
                @Override
                public void run()
                {
                    FileDialog dialog = new FileDialog(configControl.parentShell, SWT.OPEN);
                    String filePath = dialog.open();
                    if (filePath != null)
                    {
                        IProfile imported = null;
                        try
                        {
                            imported = provider.importProfile(filePath, null);
                        } catch (Exception e1)
                        {
                            // if the profile exists, ask whether to overwrite it
                            if (Messages.getString("ProfilesDialogContentProvider.16").equals(e1.getMessage())) //$NON-NLS-1$
                            {
                                // A name clash is recognised only by the exception message
                                // matching this bundle string; any other message goes to the else
                                // branch.
                                MessageDialog confirm = new MessageDialog(
                                        Activator.getActiveWorkbenchShell(), Messages.getString("ProfilesDialogContentProvider.17"), null, //$NON-NLS-1$
                                        "A proflie with this name already exists. Would you like overwrite it?", //$NON-NLS-1$
                                        MessageDialog.QUESTION, new String[] { "Yes", "No" }, 0); //$NON-NLS-1$ //$NON-NLS-2$

                                int ret = confirm.open();
                                // Index 0 is the "Yes" button. "No" or closing the dialog gives
                                // another value, so nothing changes.
                                if (ret == 0)
                                {
                                    // Reads the profile name from the file itself to find the
                                    // profile it would replace.
                                    ConfigurationManager.ProfileInformation info = ConfigurationManager.extractProfileInformation(filePath);
                                    IProfile duplicate = provider.getProfile(info.profileName);
                                    try
                                    {
                                        // delete
                                        if (!provider.deleteProfile(duplicate))
                                        {
                                            // If the provider refuses to delete the old profile,
                                            // the import is abandoned and the old profile kept.
                                            return;
                                        }
                                        // The old node goes before the retry, so the re-imported
                                        // profile does not end up with a second node under the
                                        // same name.
                                        preferenceManager.remove(duplicate.getName());
                                        configControl.getTreeViewer().refresh(true);
                                    } catch (Exception e)
                                    {
                                        Activator.logError("Error running import Action "+e.getLocalizedMessage()); //$NON-NLS-1$
                                        return;
                                    }
                                    try
                                    {
                                        // If this second import fails, imported stays null after
                                        // the old profile has already been deleted.
                                        imported = provider.importProfile(filePath, null);
                                    } catch (Exception e)
                                    {
                                        // something else went wrong, notify user
                                        ErrorDialog.openError(Activator.getActiveWorkbenchShell(),
                                                "Import Error", //$NON-NLS-1$
                                                "Error importing target configuration profile: "+e.getMessage(), null); //$NON-NLS-1$

                                    }
                                }
                            }
                            else
                            {
                                Activator.logError("Error running import Action "+e1.getLocalizedMessage()); //$NON-NLS-1$
                                MessageDialog.openError(configControl.parentShell, "Import Error", //$NON-NLS-1$
                                        "Error importing target configuration profile: "+e1.getMessage()); //$NON-NLS-1$
                            }

                        }
                        // Non-null only when the first import or the retry succeeded.
                        if (imported != null)
                        {
                            addProfile(imported);
                            configControl.getTreeViewer().refresh(true);
                        }
                    }
                }
            };
            importAction.setImageDescriptor(Activator.getImageDescriptor(Messages.getString("ProfilesDialogContentProvider.24"))); //$NON-NLS-1$
        }
        return importAction;
    }

    /**
     * The '/' separator is how remove(name) finds root nodes. This object also serves as the lock
     * for all node changes.
     */
    private PreferenceManager preferenceManager = new PreferenceManager('/');
    
    public PreferenceManager getPreferenceManager()
    {
        return this.preferenceManager;
    }

    /**
     * These checks ignore the node and always report support, so the dialog offers every action.
     */
    public boolean supportsDeleteAction(IPreferenceNode selection)
    {
        return true;
    }

    public boolean supportsDuplicateAction(IPreferenceNode selection)
    {
        return true;
    }

    public boolean supportsExportAction(IPreferenceNode selection)
    {
        return true;
    }

    public boolean supportsImportAction()
    {
        return true;
    }

    public boolean supportsNewAction(IPreferenceNode selection)
    {
        return true;
    }

    public boolean supportsRenameAction(IPreferenceNode selection)
    {
        return true;
    }

	/**
	 * Built once; each call updates the node and flag it will use.
	 */
	public Action getFilterAction(IPreferenceNode selection, boolean doFilter) {
		if (filterAction == null)
		{
			filterAction = new FilterAction()
			{
                @Override
                public void run()
                {
                    if (selection.getPage() instanceof IPageBase)
                    {
                        IProfile profile = ((IPageBase) selection.getPage()).getProfile();
                        if (profile != null)
                        {
                            // The flag is set on the shared PresentationManager before refreshAll,
                            // so every presentation in this tree is rebuilt with the new setting,
                            // and then the node's page is shown again.
                            PresentationManager.getDefault().setDoFilterExpert(filterExpert);
                            PresentationManager.getDefault().refreshAll(getPreferenceManager());
                            configControl.showPage(selection);
                        }
                    }
                }				
			};
		}
		filterAction.setData(selection, doFilter);
		
		return filterAction;
	}
}
