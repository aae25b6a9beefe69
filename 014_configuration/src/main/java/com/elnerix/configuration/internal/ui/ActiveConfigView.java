package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.ConfigurationManager;
import com.elnerix.configuration.ui.ProfilesDialog;

import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.part.ViewPart;

/**
 * A view for maintaining the current configuration profiles.
 * 
 */
public class ActiveConfigView
        extends ViewPart
{
    /** The property viewer for this view */
    PropertySheetViewer propertyViewer;
    
    Control viewControl;

    /** The provider of the shown profiles. It listens to the debug context until the view is disposed. */
    private ActiveConfigViewProfilesProvider provider;

    /**
     * This is a callback that will allow us to create the viewer and initialize it.
     */
    
    @Override
    public void createPartControl(Composite parent)
    {
        // The provider needs the control for load() and showPage(), and the control needs the
        // provider. So the provider is created first and linked through initialize() once the
        // control exists.
        provider = new ActiveConfigViewProfilesProvider();
        ConfigurationControl configurationControl = new ConfigurationControl(Activator.getActiveWorkbenchShell(), provider, null);
        provider.initialize(configurationControl);
        // The control is kept for setFocus. It stays null until this method has run, which
        // setFocus checks.
        viewControl = configurationControl.createContents(parent, false);
        makeActions();
    }

    /**
     * Passing the focus request to the viewer's control.
     */
    @Override
    public void setFocus()
    {
        if (viewControl != null)
        {
            viewControl.setFocus();
        }
    }

    /**
     * Stops the provider's debug context listening, which initialize() started.
     */
    @Override
    public void dispose()
    {
        DebugUITools.getDebugContextManager().removeDebugContextListener(provider);
        super.dispose();
    }

    /**
     * Make the actions for the view
     */
    private void makeActions()
    {
        Action profilesAction = new Action() {
            @Override
            public void run()
            {
                // The dialog always opens on the "OCE" provider, whatever profiles the view shows.
                ProfilesDialog dialog = new ProfilesDialog(Activator.getActiveWorkbenchShell(), null, ConfigurationManager.getDefault().getProvider("OCE")); //$NON-NLS-1$
                dialog.open();
            }
        };
        profilesAction.setText(Messages.getString("ActiveConfigView.0")); //$NON-NLS-1$
        this.getViewSite().getActionBars().getToolBarManager().add(profilesAction);
    }
}
