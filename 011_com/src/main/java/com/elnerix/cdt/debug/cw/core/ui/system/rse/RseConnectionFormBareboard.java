package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.CWHostBareboardSystem;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeManager;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.IRseConnectionSettings;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.ui.MulticoreManagerUtils;
import com.elnerix.core.ide.rse.ui.CTreeComboItem;
import com.elnerix.core.ide.rse.ui.HostComboControl;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import java.util.List;

import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.events.ISystemModelChangeEvent;
import org.eclipse.rse.core.events.ISystemModelChangeListener;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.SystemStartHere;
import org.eclipse.rse.ui.ISystemConnectionFormCaller;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.rse.ui.SystemWidgetHelpers;
import org.eclipse.rse.ui.messages.ISystemMessageLine;
import org.eclipse.rse.ui.validators.ISystemValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * Bareboard form that adds a system selector. The connection types offered depend on the system
 * type root of the selected system.
 */
public class RseConnectionFormBareboard extends RseConnectionForm
{
	private HostComboControl systemCombo = null;
	/**
	 * Compared by identity with a newly looked-up root to decide whether the connection type combo
	 * needs rebuilding.
	 */
	private ISystemTypeRoot systemType;

	/** The class for managing the Par Dialog widget that specifies type of target side debugger connection. */
	public RseConnectionFormBareboard(ISystemMessageLine msgLine, ISystemConnectionFormCaller caller, IRSESystemType systemType)
	{
		super(msgLine, caller, systemType);
	}

	/** Creates and returns the Composite which serves as the compositeParent's child. */
	public Control createContents(Composite parent, boolean updateMode, String parentHelpId)
	{
		// The spacer rows and the connection type combo span against these four columns.
		final int nbrColumns = 4;

		// The superclass fills up the Composite with the standard controls.
		Composite innerParent = (Composite)super.createContents(parent, updateMode, parentHelpId);

		SystemWidgetHelpers.createLabel(innerParent, "", nbrColumns);

        // *** Create target system widgets ***

		String temp = SystemWidgetHelpers.appendColon(IRseConnectionSettings.SYSTEM_CONFIG_ID.getLabel());
		Label label1 = new Label(innerParent, SWT.NONE);
		label1.setText(temp);
		label1.setToolTipText(IRseConnectionSettings.SYSTEM_CONFIG_ID.getTooltip());
		systemCombo = new HostComboControl(innerParent, IRseConnectionSettings.SYSTEM_CONFIG_ID.getTooltip(), SWT.NONE);
		systemCombo.restrictSystemTypes(new IRSESystemType[] {getBareboardSystem()});
		systemCombo.restrictTemplates(validTemplates);
		systemCombo.setTemplatesOnlyMode(templatesOnlyMode);

		// The combo must exist before doInitializeFields fills it.
		createConnectionTypeCombo(innerParent, nbrColumns);
		
		final ISystemModelChangeListener listener = new ISystemModelChangeListener()
		{
			public void systemModelResourceChanged(final ISystemModelChangeEvent event)
			{
				// Queue up the UI update for events on the selected system.
				Display.getCurrent().asyncExec(new Runnable ()
				{
					public void run()
					{
						// Only events on the system currently selected in the combo are handled.
						if ((event.getResource() == systemCombo.getRSESelection()) && (event.getEventType() == 4))
						{
							ISystemTypeRoot type = MulticoreManager.getDefault().getSystemTypeRoot(getFslSystemTypeId());
							// The connection types are rebuilt only when the system type root
							// changes. The ID stored in the working copy is selected again.
							if (type != getCWSystemType())
							{
								setCWSystemType(type);
								updateConnectionTypeCombo((String)RsePropertyDefinition.getPropertyValue(getWorkingCopy(getHost()), IConnectionType.ID));
							}
			    			updateConnectionNameValidators();
			    			verify(false);
						}
					}
				});
			}
		};
		// The listener is removed when the system combo is disposed, so it does not outlive the
		// form.
		SystemStartHere.getSystemRegistry().addSystemModelChangeListener(listener);


		// Add selection listener to the system combo
		systemCombo.addSelectionListener(this);
		systemCombo.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				SystemStartHere.getSystemRegistry().removeSystemModelChangeListener(listener);
				RseConnectionFormBareboard.this.systemCombo.removeDisposeListener(this);
			}
		});

		// Now do all variable initialization
		doInitializeFields();

		contentsCreated = true;
		return innerParent;
	}
	
	protected RseConnectionTypes.BareboardSystem getBareboardSystem()
	{
		// The form's RSE system type must be a BareboardConnection, or this cast fails.
		return ((RseConnectionTypes.BareboardConnection)getRseSystemType()).getBareboardSystem();
	}

	public void widgetSelected(SelectionEvent event)
	{
		super.widgetSelected(event);
		Object src = event.getSource();
		// Selection events from the system combo come from its CTreeComboItem children, matched
		// here by their parent.
		if (src instanceof CTreeComboItem && ((CTreeComboItem)src).getParent() == systemCombo)
		{
			ISystemTypeRoot type = MulticoreManager.getDefault().getSystemTypeRoot(getFslSystemTypeId());
			if (type != systemType)
			{
				systemType = type;
				updateConnectionTypeCombo((String)RsePropertyDefinition.getPropertyValue(getWorkingCopy(getHost()), IConnectionType.ID));
			}
			updateConnectionNameValidators();
		}
		
		verify(false);
	}

	private void updateConnectionNameValidators()
	{
		ISystemValidator[] validators;
		// In update mode the name is validated against the connection being edited; a new
		// connection uses all validators.
		if ( updateMode )
			validators = new ISystemValidator[] {SystemConnectionForm.getConnectionNameValidator(conn)};
		else
			validators = SystemConnectionForm.getConnectionNameValidators();
		setConnectionNameValidators(validators);
	}

	/**
	 * Refresh the contents of the GUI to reflect the data in the loaded host.
	 */
	protected void doInitializeFields()
	{
		super.doInitializeFields();

		systemType = null;
		final String rseHostId = (String) RsePropertyDefinition.getPropertyValue(getWorkingCopy(getHost()), IRseConnectionSettings.SYSTEM_CONFIG_ID);
		IHost rseHost = RSESettingsCachePlugin.getHost(rseHostId);
		systemCombo.setRSESelection(rseHost);

		systemType = MulticoreManagerUtils.getInstance().getSystemTypeRoot(getFslSystemTypeId());
		String connectionId = (String)RsePropertyDefinition.getPropertyValue(getWorkingCopy(getHost()),  IConnectionType.ID);
		// The host's own ID is used unless a template is selected whose value differs.
		templateConnectionId = connectionId;
		if ( templateSelected() && RsePropertyDefinition.differsTemplateValue(getWorkingCopy(getHost()), IConnectionType.ID) )
			templateConnectionId = (String)RsePropertyDefinition.getPropertyTemplateValue(getWorkingCopy(getHost()), IConnectionType.ID);
		// systemType is set first because getConfigurations filters by it.
		updateConnectionTypeCombo(connectionId);
		verify(false);
	}

	/** Is the form ready to finish? Overriden to validate the connection type gui. */
	protected void doVerify(boolean okPressed)
	{
		// A system error stops further validation, so only one error is shown.
		if (systemCombo != null)
		{
			validateSystemType();
			if (errorMessage != null)
				return;
		}
		super.doVerify(okPressed);
	}

	private void validateSystemType()
	{
		if (systemCombo != null)
			return;
		errorMessage = getMessage("CWRSEG1001");
		errorMessage.makeSubstitution(IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getLabel());
		controlInError = systemCombo;
	}

	public ISystemTypeRoot getCWSystemType()
	{
		return systemType;
	}

	private void setCWSystemType(ISystemTypeRoot systemType)
	{
		this.systemType = systemType;
	}
	
	protected String getFslSystemTypeId()
	{
		IHost systemHost = (IHost)systemCombo.getRSESelection();
		if (systemHost == null)
			return "";
		return CWHost.getProperty(systemHost, IRseSystemSettings.FSL_SYSTEM_TYPE_ID);
	}

	public boolean getTargetIsPalladium()
	{
		IHost systemHost = (IHost)systemCombo.getRSESelection();
		if (systemHost == null)
			return false;
		// The property must be a non-null Boolean to unbox.
		return (Boolean) RsePropertyDefinition.getPropertyValue(systemHost, CWHostBareboardSystem.TARGET_IS_PALLADIUM);
	}

	public boolean performFinish(CWHost host)
	{
		boolean changed = super.performFinish(host);
		IHost newSystemHost = (IHost)systemCombo.getRSESelection();
		// Compared by identity with the cached host found by the stored ID.
		IHost curSystemHost = RSESettingsCachePlugin.getHost(CWHost.getProperty(host, IRseConnectionSettings.SYSTEM_CONFIG_ID));
		if (newSystemHost != curSystemHost)
		{
			changed = true;
			CWHost.setProperty(host, IRseConnectionSettings.SYSTEM_CONFIG_ID, RSESettingsCachePlugin.getHostID(newSystemHost));
		}
		if (super.performFinish(host))
			changed = true;
		return changed;
	}

	List<ConnectionTypeConfigurationExtension> getConfigurations()
	{
		// The result depends on systemType, so it must be current before the combo is rebuilt.
		return ConnectionTypeManager.findBareboardConfigurationsForConnections(getRseSystemType().getId(), systemType);
	}
}
