/*
 * Keeps a preference tree of configuration profiles in step with the launch behind the debug
 * element selected in the debug context. initialize stores the ConfigurationControl and registers
 * for debug context events. Each change to a different launch configuration triggers updateNodes,
 * which rebuilds the tree from the configuration's stored profile map and then asks the control to
 * reload. Only a filter action is offered, and it is one shared instance whose target node and
 * flag are reset on every request.
 */
package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.ConfigurationManager;
import com.elnerix.configuration.model.IConfigurationProvider;
import com.elnerix.configuration.model.IProfile;
import com.elnerix.configuration.ui.presentation.PresentationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * An IProfileProvider which provides profiles to the ActiveConfigView.
 */
@SuppressWarnings("nls")
public class ActiveConfigViewProfilesProvider
        implements IProfileProvider, IDebugContextListener
{
    /** The root preference maintained for this view. */
    private PreferenceManager preferenceManager = new PreferenceManager();

    /** The configuration control this provider is associated with */
    private ConfigurationControl configControl;

    /**
     * Carries the node and expert-filter flag that run acts on; run dereferences selection, so
     * setData must be called before the action runs.
     */
    class FilterAction
            extends Action
    {
        IPreferenceNode selection;
        boolean filterExpert;

        public void setData(IPreferenceNode selection, boolean filterExpert)
        {
            this.selection = selection;
            this.filterExpert = filterExpert;
        }
    }

    private FilterAction filterAction;

    /**
     * Initializes the provider to support the specified control.
     */
    public void initialize(ConfigurationControl configControl)
    {
        // Must happen before any context event or updateNodes call, because updateNodes always
        // ends with configControl.load().
        this.configControl = configControl;
        DebugUITools.getDebugContextManager().addDebugContextListener(this);
    }

    /** Cache the last config so we don't try to re-parse it unnecessarily */
    private ILaunchConfiguration currentConfig;

    /**
     * When the context changes, we re-parse the configuration settings for the selected launch configuration.
     */
    @Override
    public void debugContextChanged(DebugContextEvent event)
    {
        // Only a single selected debug element is handled; empty, multiple or non-debug selections
        // leave the tree as it is.
        if (event.getContext() instanceof IStructuredSelection)
        {
            IStructuredSelection ss = (IStructuredSelection) event.getContext();
            if (ss.size() == 1)
            {
                Object object = ss.getFirstElement();
                if (object instanceof IDebugElement)
                {
                    IDebugElement element = (IDebugElement) object;
                    ILaunchConfiguration launchConfig = element.getLaunch().getLaunchConfiguration();
                    // Re-parsing happens only when the launch configuration differs from the
                    // cached one, so selecting a second thread of the same launch does nothing. If
                    // the launch has no configuration, currentConfig becomes null and updateNodes
                    // only reloads the control, keeping the old nodes.
                    if (currentConfig == null || !currentConfig.equals(launchConfig))
                    {
                        currentConfig = launchConfig;
                        updateNodes();
                    }
                }
            }
        }
    }

    /**
     * Create the profiles from the current launch configuration.
     */
    public void updateNodes()
    {
        if (currentConfig != null)
        {
            // The tree is cleared before the attribute is read, so a CoreException below leaves it
            // empty rather than holding the previous launch's profiles.
            preferenceManager.removeAll();
            try
            {
                // The attribute maps each profile name to the name of the provider that owns it; a
                // missing attribute yields an empty map and so an empty tree.
                Map<String, String> profiles = currentConfig.getAttribute("configuration_profiles", new HashMap<String, String>());
                
                Map<IConfigurationProvider, List<IProfile>> profileMap = new HashMap<IConfigurationProvider, List<IProfile>>();
                
                for (String profileName : profiles.keySet())
                {
                    String providerName = profiles.get(profileName);
                    IConfigurationProvider provider = ConfigurationManager.getDefault().getProvider(providerName);
                    
                    // A profile the provider does not return is logged and skipped, so the rest of
                    // the map still loads.
                    IProfile profile = provider.getProfile(profileName);
                    if ( profile == null )
                    {
                        Activator.logError("Target configuration profile " + profileName + " was not found");
                        continue;
                    }
                    
                    // Groups profiles per provider so each provider gets one node; e.g. {a->P,
                    // b->P, c->Q} gives P:[a,b] and Q:[c].
                    List<IProfile> list = profileMap.get(provider);
                    if ( list == null ) {
                        list = new ArrayList<IProfile>();
                        profileMap.put(provider,  list);
                    }
                    list.add(profile);
                }
                
                // Provider nodes are added in HashMap iteration order, which need not match the
                // attribute's order.
                for (IConfigurationProvider provider : profileMap.keySet()) {
                    IPreferenceNode pNode = new ProfileNode(provider.getName(), new DescriptionPage(provider.getName(), provider.getDescription()));
                    preferenceManager.addToRoot(pNode);
                    
                    List<IProfile> ps = profileMap.get(provider);
                    
                    for (IProfile profile: ps) {
                        addProfile(profile, pNode);
                    }
                }
            }
            catch (CoreException e)
            {
                Activator.logError(e.getMessage());
            }
        }
        // Runs even when currentConfig is null, so the control reloads whatever the tree currently
        // holds.
        configControl.load();
    }

    /**
     * Add a profile to this view.
     * 
     * @param profile
     *            the profile to be added
     * @param parent
     *            the provider node of the profile; the profile itself is added to the root
     */
    private synchronized void addProfile(IProfile profile, IPreferenceNode parent)
    {
        IPreferenceNode pNode = new ProfileNode(profile.getName(), new GettingStartedPage(profile.getName(), profile));
        preferenceManager.addToRoot(pNode);
        // Registers the node with the shared PresentationManager, which the filter action later
        // refreshes through refreshAll.
        PresentationManager.getDefault().addPresentation(pNode, profile);
    }

    /**
     * The rename, delete, duplicate, export, import and new actions are all null and their
     * supports methods return false, so filtering is the only action offered.
     */
    @Override
    public Action getDeleteAction(IPreferenceNode selection)
    {
        return null;
    }

    @Override
    public Action getDuplicateAction(IPreferenceNode selection)
    {
        return null;
    }

    @Override
    public Action getExportAction(IPreferenceNode selection)
    {
        return null;
    }

    @Override
    public Action getImportAction()
    {
        return null;
    }

    @Override
    public Action getNewAction(IPreferenceNode selection)
    {
        return null;
    }

    @Override
    public Action getFilterAction(IPreferenceNode selection, boolean filter)
    {
        // Created once and reused; each call overwrites its node and flag, so any earlier returned
        // reference runs with the latest data.
        if (filterAction == null)
        {
            filterAction = new FilterAction() {
                @Override
                public void run()
                {
                    // Nodes whose page is not an IPageBase, or whose page has no profile, are
                    // ignored.
                    if (this.selection.getPage() instanceof IPageBase)
                    {
                        IProfile profile = ((IPageBase) this.selection.getPage()).getProfile();
                        if (profile != null)
                        {
                            // The flag is set on the shared PresentationManager, so it affects
                            // every presentation refreshed here, not only the selected page, which
                            // is then shown again.
                            PresentationManager.getDefault().setDoFilterExpert(filterExpert);
                            PresentationManager.getDefault().refreshAll(getPreferenceManager());
                            configControl.showPage(this.selection);
                        }
                    }
                }
            };
        }
        filterAction.setData(selection, filter);
        return filterAction;
    }

    @Override
    public PreferenceManager getPreferenceManager()
    {
        return preferenceManager;
    }

    @Override
    public Action getRenameAction(IPreferenceNode selection)
    {
        return null;
    }

    @Override
    public boolean supportsDeleteAction(IPreferenceNode selection)
    {
        return false;
    }

    @Override
    public boolean supportsDuplicateAction(IPreferenceNode selection)
    {
        return false;
    }

    @Override
    public boolean supportsExportAction(IPreferenceNode selection)
    {
        return false;
    }

    @Override
    public boolean supportsImportAction()
    {
        return false;
    }

    @Override
    public boolean supportsNewAction(IPreferenceNode selection)
    {
        return false;
    }

    @Override
    public boolean supportsRenameAction(IPreferenceNode selection)
    {
        return false;
    }
}
