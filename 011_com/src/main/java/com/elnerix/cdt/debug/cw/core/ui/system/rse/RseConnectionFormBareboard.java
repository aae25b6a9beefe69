package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeManager;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.ui.ISystemConnectionFormCaller;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.rse.ui.SystemWidgetHelpers;
import org.eclipse.rse.ui.messages.ISystemMessageLine;
import org.eclipse.rse.ui.validators.ISystemValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Bareboard form that adds a system selector. The connection types offered depend on the system
 * type root of the selected system, which the host keeps (IRseSystemSettings.FSL_SYSTEM_TYPE_ID).
 */
public class RseConnectionFormBareboard extends RseConnectionForm
{
	private Combo systemCombo = null;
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

		String temp = SystemWidgetHelpers.appendColon(IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getLabel());
		Label label1 = new Label(innerParent, SWT.NONE);
		label1.setText(temp);
		label1.setToolTipText(IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getTooltip());
		systemCombo = SystemWidgetHelpers.createReadonlyCombo(innerParent, null, IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getTooltip());
		RseUtils.span(systemCombo, nbrColumns - 1);
		// Only the systems that have a connection type of this RSE system type are offered.
		for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes())
		{
			if (ConnectionTypeManager.findConfigurations(getRseSystemType().getId(), type).isEmpty())
				continue;
			systemCombo.add(type.getName());
			systemCombo.setData(type.getName(), type);
		}
		systemCombo.setVisibleItemCount(20);

		// The combo must exist before doInitializeFields fills it.
		createConnectionTypeCombo(innerParent, nbrColumns);

		// Add selection listener to the system combo
		systemCombo.addSelectionListener(this);

		// Now do all variable initialization
		doInitializeFields();

		contentsCreated = true;
		return innerParent;
	}
	
	public void widgetSelected(SelectionEvent event)
	{
		super.widgetSelected(event);
		Object src = event.getSource();
		// Selection events from the system combo come from its CTreeComboItem children, matched
		// here by their parent.
		if (src == systemCombo)
		{
			ISystemTypeRoot type = MulticoreManager.getDefault().getSystemTypeRoot(getFslSystemTypeId());
			if (type != systemType)
			{
				systemType = type;
				updateConnectionTypeCombo(RsePropertyDefinition.getPropertyValue(getWorkingCopy(getHost()), IConnectionType.ID));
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
		ISystemTypeRoot hostSystemType = MulticoreManager.getDefault().getSystemTypeRoot(
				RsePropertyDefinition.getPropertyValue(getWorkingCopy(getHost()), IRseSystemSettings.FSL_SYSTEM_TYPE_ID));
		systemCombo.select(hostSystemType != null ? systemCombo.indexOf(hostSystemType.getName()) : -1);

		systemType = MulticoreManager.getDefault().getSystemTypeRoot(getFslSystemTypeId());
		String connectionId = RsePropertyDefinition.getPropertyValue(getWorkingCopy(getHost()),  IConnectionType.ID);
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
		if (systemCombo.getSelectionIndex() >= 0)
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
		ISystemTypeRoot selected = (ISystemTypeRoot)systemCombo.getData(systemCombo.getText());
		if (selected == null)
			return "";
		return selected.getId();
	}

	public boolean performFinish(CWHost host)
	{
		return performFinish(host, getFslSystemTypeId());
	}

	ConnectionTypeConfigurationExtension[] getConnections()
	{
		// The result depends on systemType, so it must be current before the combo is rebuilt.
		return ConnectionTypeManager.findConfigurations(getRseSystemType().getId(), systemType).toArray(new ConnectionTypeConfigurationExtension[0]);
	}
}
