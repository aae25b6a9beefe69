/*
 * Shows a flat-data form in a workbench view, by default the profile results, and refreshes it
 * when launches change or a debug session resumes or suspends. createPartControl stores the
 * parent, builds the form through setDataProvider, then registers the listeners, and dispose
 * removes them again.
 */
package com.elnerix.sa.ui;

import com.elnerix.sa.flatdata.FlatDataFormDrawer;
import com.elnerix.sa.flatdata.editors.FlatDataProvider;

import org.eclipse.core.resources.IFile;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.ILaunchesListener2;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.part.ViewPart;

public class FlatDataView extends ViewPart
{
	/**
	 * Stays null until setDataProvider runs, so setSelection and the listeners depend on the form
	 * having been built.
	 */
	private FlatDataFormDrawer m_form = null;
	private Composite m_parent = null;
	private ILaunchesListener2 m_LaunchListener;
	private IDebugEventSetListener m_debugEventsListener;
	
	@SuppressWarnings("synthetic-access")
	public void setDataProvider(FlatDataProvider dataProvider)
	{
		// Only the first call builds a form; since createPartControl already installs the profile
		// results, any later call returns here without replacing them.
		if(m_form != null)
			return;
		m_form = new FlatDataFormDrawer(dataProvider);
		
		// Draw
		m_form.drawForm(m_parent);
		
		// Set the text of the form to the name of the provider
		setPartName(dataProvider.getName());
		m_form.getForm().setText(dataProvider.getName());
		
		// Layout the parent again because we added stuff
		m_parent.layout();
	}
	
	@SuppressWarnings("synthetic-access")
	@Override
	public void createPartControl(Composite parent)
	{
		// Must be set before setDataProvider, which draws into this composite and lays it out.
		m_parent = parent;
		
		// Default to the profile results
		setDataProvider(new ProfileResultsInput());

		// Register the context help
		IWorkbenchPartSite site = getSite();
		// Context help is registered only when the view has a site.
		if ( site != null )
		    getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().
		        setHelp(parent, "com.elnerix.sa.ui.profile_results_contexthelp");

		// Registered after the form exists, because every listener callback calls
		// m_form.refresh().
		addListeners();
	}
	
	/**
	 * Adds the needed listener to the session and launches
	 */
	@SuppressWarnings("synthetic-access")
	private void addListeners()
	{
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
		m_LaunchListener = new ILaunchesListener2(){

			public void launchesRemoved(ILaunch[] launches)
			{
				m_form.refresh();
			}

			public void launchesAdded(ILaunch[] launches)
			{
				m_form.refresh();
			}

			public void launchesChanged(ILaunch[] launches)
			{
				m_form.refresh();
			}

			public void launchesTerminated(ILaunch[] launches)
			{
				m_form.refresh();
			}
			
		};
		launchManager.addLaunchListener(m_LaunchListener);
		
		// The session was resumed or suspended, update
		m_debugEventsListener = new IDebugEventSetListener(){

			@SuppressWarnings("synthetic-access")
			public void handleDebugEvents(DebugEvent[] events)
			{
				// Refreshes at most once per batch: the loop stops at the first RESUME or SUSPEND,
				// so a batch holding two SUSPEND events gives one refresh.
				for(DebugEvent event : events)
				{
					int eventKind = event.getKind();

					if(eventKind == DebugEvent.RESUME || eventKind == DebugEvent.SUSPEND)
					{
						m_form.refresh();
						break;
					}
				}
			}
		};

		DebugPlugin.getDefault().addDebugEventListener(m_debugEventsListener);
	}
	
	/**
	 * Removes all listeners from the session and launches
	 */
	@SuppressWarnings("synthetic-access")
	private void removeListeners()
	{
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
		launchManager.removeLaunchListener(m_LaunchListener);
		
		DebugPlugin.getDefault().removeDebugEventListener(m_debugEventsListener);
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public void setFocus()
	{
		if(m_form != null && m_form.getForm() != null)
		{
			m_form.getForm().setFocus();
		}
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public void dispose()
	{
		super.dispose();
		// Unregisters both listeners so they stop calling into this view's form after disposal.
		removeListeners();
	}

	public void setSelection(IFile selection)
	{
		m_form.setSelection(selection);
	}

}
