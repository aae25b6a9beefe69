/*
 * Wraps the host combo with Edit... and New... push buttons beside it and keeps its items in step
 * with the RSE system registry. The edit button opens the property dialog for the current
 * selection, and the new button runs the new-connection wizard under the combo's system type and
 * template restrictions, then selects the created host. A registry model listener, added in the
 * constructor and removed in doDispose, rebuilds the items when hosts change and forwards some of
 * those events to listeners registered here.
 */
package com.elnerix.core.ide.rse.ui;

import com.elnerix.swt.CWSwtUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.rse.core.events.ISystemModelChangeEvent;
import org.eclipse.rse.core.events.ISystemModelChangeListener;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.SystemStartHere;
import org.eclipse.rse.ui.wizards.newconnection.RSEDefaultNewConnectionWizard;
import org.eclipse.rse.ui.wizards.newconnection.RSEMainNewConnectionWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PreferencesUtil;

public class HostComboControl extends HostCombo
{
	private Button editButton;
	private Button newButton;
	/**
	 * Only events that get through the switch in systemListener reach these listeners, so host
	 * additions and events on non-host resources are never forwarded.
	 */
	private List<ISystemModelChangeListener> systemModelChangeListeners;
	private ISystemModelChangeListener systemListener;

	/**
	 * Creates a new HostComboControl with the edit option.
	 * 
	 * @param parent
	 *            - the parent Composite.
	 * @param tooltipText
	 *            - the tooltip which would be displayed.
	 */
	public HostComboControl(Composite parent, String tooltipText)
	{
		this(parent, tooltipText, OPTION_DISPLAY_EDIT);
	}

	/**
	 * Creates a new HostComboControl with the specified options.
	 * 
	 * @param parent
	 *            - the parent Composite.
	 * @param tooltipText
	 *            - the tooltip which would be displayed.
	 * @param options
	 *            - a combination of the HostCombo OPTION_DISPLAY_* flags.
	 */
	public HostComboControl(final Composite parent, String tooltipText, int options)
	{
		super(parent, SWT.NONE, options);
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		setToolTipText(tooltipText);
		// Starts empty; the edit button stays disabled until setRSESelection or comboItemSelected
		// enables it.
		setSelection(new CTreeComboItem[] {});
		// The buttons are created in the parent, as siblings after the combo, so they take the
		// next cells of the parent's grid layout.
		editButton = new Button(parent, SWT.PUSH);
		editButton.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false));
		CWSwtUtils.setGridButtonSize(editButton);
		editButton.setText("Edit...");
		editButton.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent event)
			{
			}

			@SuppressWarnings("restriction")
			public void widgetSelected(SelectionEvent event)
			{
				PreferenceDialog pp = PreferencesUtil.createPropertyDialogOn(parent.getShell(), (IAdaptable) getRSESelection(),
						"com.elnerix.cdt.debug.cw.core.ui.rse.propertypage", null, null);
				((Window) pp).open();
			}
		});
		editButton.setEnabled(false);

		newButton = new Button(parent, SWT.PUSH);
		newButton.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false));
		CWSwtUtils.setGridButtonSize(newButton);
		newButton.setText("New...");
		newButton.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent event)
			{
			}

			@SuppressWarnings("restriction")
			public void widgetSelected(SelectionEvent event)
			{
				RSEMainNewConnectionWizard wizard = new RSEMainNewConnectionWizard();
				wizard.restrictTo(fSystemTypesRestriction, fTemplatesRestrictions, fTemplatesOnlyMode);
				IWizard theWizard = wizard;
				// When the restrictions leave a single system type, the type-choice step is
				// skipped: the sub-wizard for that type is opened directly and, if it listens for
				// selections, is handed the main wizard's selection.
				if (wizard.isRestrictedToSingleSystemType())
				{
					theWizard = wizard.getSelectedWizard();
					if (theWizard instanceof ISelectionChangedListener)
					{
						ISelectionChangedListener listener = (ISelectionChangedListener) theWizard;
						SelectionChangedEvent changedEvent = new SelectionChangedEvent(wizard, wizard.getSelection());
						listener.selectionChanged(changedEvent);
					}
				}
				WizardDialog dialog = new WizardDialog(parent.getShell(), theWizard);
				// The combo is rebuilt and the created host selected only on OK and only when the
				// chosen wizard is the default connection wizard; notification is on, so selection
				// listeners see the new host.
				if (dialog.open() == Window.OK)
				{
					IWizard wiz = wizard.getSelectedWizard();
					if (wiz instanceof RSEDefaultNewConnectionWizard)
					{
						RSEDefaultNewConnectionWizard connectionWizard = (RSEDefaultNewConnectionWizard) wiz;
						IHost newHost = connectionWizard.getCreatedHost();
						initializeContent();
						setRSESelection(newHost, true);
					}
				}

			}
		});

		systemModelChangeListeners = new ArrayList<ISystemModelChangeListener>();
		systemListener = new ISystemModelChangeListener()
		{
			public void systemModelResourceChanged(ISystemModelChangeEvent event)
			{
				if (isDisposed())
					return;
				Object obj = event.getResource();
				if (!(obj instanceof IHost))
					return;
				IHost host = (IHost) obj;
				switch (event.getEventType())
				{
				case 1: // resource added
					initializeContent();
					return;
				// The selection is cleared before the rebuild so it does not keep a host that no
				// longer exists; removals are always forwarded.
				case 2: // resource removed
					if (host.equals(getRSESelection()))
						setRSESelection(null);
					initializeContent();
					break;
				case 4: // resource changed
				case 8: // resource renamed
					initializeContent();
					// Only a change to the currently selected host is forwarded; reselecting it
					// goes through the override below and so keeps the edit button enabled.
					if (!host.equals(getRSESelection()))
						return;
					if (!HostComboControl.this.getText().equals(host.getName()))
						setRSESelection(host);
					break;
				default:
					return;
				}
				for (Iterator<ISystemModelChangeListener> iterator = systemModelChangeListeners.iterator(); iterator.hasNext();)
				{
					ISystemModelChangeListener listener = iterator.next();
					listener.systemModelResourceChanged(event);
				}
			}
		};
		SystemStartHere.getSystemRegistry().addSystemModelChangeListener(systemListener);
	}

	@Override
	public void setRSESelection(Object obj, boolean notify)
	{
		super.setRSESelection(obj, notify);
		editButton.setEnabled(obj != null ? true : false);
	}

	@Override
	protected void comboItemSelected(CTreeComboItem widget)
	{
		// Set before the superclass runs, so an action item, whose data is not a host, disables
		// the button first; any setRSESelection made while the superclass handles it sets the
		// button again.
		editButton.setEnabled(widget.getData() instanceof IHost);
		super.comboItemSelected(widget);
	}

	public void addSystemModelChangeListener(ISystemModelChangeListener listener)
	{
		systemModelChangeListeners.add(listener);
	}

	public void removeSystemModelChangeListener(ISystemModelChangeListener listener)
	{
		systemModelChangeListeners.remove(listener);
	}

	@Override
	public void doDispose(DisposeEvent event)
	{
		// The superclass releases its listeners and images first; then the registry listener from
		// the constructor is removed so the registry stops calling into this disposed widget.
		super.doDispose(event);
		systemModelChangeListeners.clear();
		SystemStartHere.getSystemRegistry().removeSystemModelChangeListener(systemListener);
	}
}
