package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.IRseComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.swt.CWSwtUtils;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.ISystemConnectionFormCaller;
import org.eclipse.rse.ui.Mnemonics;
import org.eclipse.rse.ui.SystemWidgetHelpers;
import org.eclipse.rse.ui.messages.ISystemMessageLine;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * The class for managing the Par Dialog widget that provides connection configuration selection.
 */
public abstract class RseConnectionForm extends RseForm
{
	/**
	 * ID of the connection type that the template specifies. checkDirty compares the selection
	 * against it, and restoreDefaults selects it again.
	 */
	protected String templateConnectionId;					// Connection type ID taken from the template

	private Combo connectionTypeCombo;						// Connection type dropdown combo box, containing IConnectionType items
	private Label connectionTypeLabel;
	private Composite connectionControlComposite;
	/**
	 * Null when the combo has no selection or the selected name carries no configuration.
	 * checkDirty then reports the form as clean.
	 */
	private ConnectionTypeConfigurationExtension connection;	// Currently selected connection configuration
	/**
	 * The form owns this GUI: it is disposed and replaced whenever the connection changes. It
	 * stays null if no connection is selected or its GUI class could not be created.
	 */
	private IConnectionTypeGui connectionControl;			// Currently selected connection GUI

	/**
	 * Construct and initialize a RseConnectionForm.
	 * @param msgLine - *INTERNAL* Object for communication with parent system message line
	 * @param caller - object which implements this interface, so that we can call-back to it
	 * @param systemType - the system type of the conn. To be added/edited,
	 * which will benefit us in getting/setting the field values
	 */
	public RseConnectionForm(ISystemMessageLine msgLine, ISystemConnectionFormCaller caller, IRSESystemType systemType)
	{
		super(msgLine, caller, systemType);
	}

	/**
	 * Called when Okay is pressed.
	 */
	public boolean performFinish(CWHost host)
	{
		// The stored connection ID must be non-null, and a connection with its GUI must already be
		// selected, since all three are dereferenced unchecked. The ID is written only when it
		// differs, so an unchanged host is not reported as committed.
		boolean     commit = super.performFinish(host);
		String  oldTextValue = (String) RsePropertyDefinition.getPropertyValue(host, IConnectionType.ID);
		if (!oldTextValue.equals(connection.getType().getId()))
		{
			commit = true;
			RsePropertyDefinition.setPropertyValue(host, IConnectionType.ID, connection.getType().getId(), getTemplatePsc());
		}
		// The connection GUI can require a commit on its own, even when the type ID is unchanged.
		if (connectionControl.performFinish(host))
			commit = true;
		return commit;
	}

	/**
	 * Called when the Restore Defaults button is pressed
	 */
	public void restoreDefaults()
	{
		if (null != connectionControl)
		{
			connectionControl.restoreDefaults();
		}
		// The combo rebuild forces a new connection GUI, which replaces the control whose defaults
		// were just restored.
		updateConnectionTypeCombo(templateConnectionId);
	}

	/**
	 * Called by parent window to initialize page with template data
	 */
	public void changedTemplate(IPropertySetContainer templatePsc)
	{
		// Before any connection is selected there is no GUI to pass the template to.
		if (null != connectionControl)
		{
			connectionControl.changedTemplate(templatePsc);
		}

		// Remember the template value.
		templateConnectionId = (String)RsePropertyDefinition.getPropertyValue(templatePsc, IConnectionType.ID);
		// Only checked when assertions are enabled; a null ID makes checkDirty report clean.
		assert(templateConnectionId != null);

		// Store the template value in the prop set.
		RsePropertyDefinition.setPropertyTemplateValue( getHost(), IConnectionType.ID, templateConnectionId );

		// Set the dirty flag if the change of template has resulted in the template now having a different value from the widgets.
		markDirty( checkDirty() );
	}

	/**
	 * Mark the dialog dirty if the template and the connection type combo both contain values and the combo doesn't match the template.
	 */
	public void markDirty(boolean touched)
	{
		// This can be called before createConnectionTypeCombo runs. The label is created together
		// with the combo, so one null check covers both. A null background restores the default
		// color.
		if (connectionTypeCombo != null)
		{
			if (touched)
			{
				connectionTypeCombo.setBackground(templateConflictColor);
				connectionTypeLabel.setBackground(templateConflictColor);
			}
			else
			{
				connectionTypeCombo.setBackground(null);
				connectionTypeLabel.setBackground(null);
			}
		}

	}

	/**
	 * Work out if the connection type combo has caused the caller to need to be dirty.
	 */
	private boolean checkDirty()
	{
		// If this is a new host based on a template, take note if it has a different Connection Type ID to the template.
		if ( templateSelected()					// Is a template selected.
		 &&  templateConnectionId != null		// Template value is valid.
		 &&  connection != null					// Widget is enabled, so has a valid value.
		 )
		{
			if (!templateConnectionId.equals(connection.getId()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Create the composite widget for selecting a connection type.
	 */
	protected void createConnectionTypeCombo(Composite parent, int columns)
	{
		String labelText = SystemWidgetHelpers.appendColon(RseResources.CONNECTION_TYPE_LABEL);
		connectionTypeLabel = SystemWidgetHelpers.createLabel(parent, SystemWidgetHelpers.appendColon(labelText));
		connectionTypeCombo = SystemWidgetHelpers.createReadonlyCombo(parent, null, RseResources.CONNECTION_TYPE_TIP);
		connectionTypeLabel.setToolTipText(RseResources.CONNECTION_TYPE_TIP);
		// The combo takes every column after its label. The blank label fills a whole row as a
		// spacer, and the composite below spans all columns to host the connection GUI.
		RseUtils.span(connectionTypeCombo, columns-1);
		if (connectionTypeCombo != null)
		{
			connectionTypeCombo.addSelectionListener(this);
		}
		SystemWidgetHelpers.createLabel(parent, "", columns);
		connectionControlComposite = CWSwtUtils.createTightGridComposite(parent);
		RseUtils.span(connectionControlComposite, columns);
	}

	/**
	 * Update the contents of the connection combo.
	 */
	protected void updateConnectionTypeCombo(String id)
	{
		// The current text is captured before removeAll, so the same name stays selected if it is
		// still listed. A configuration whose ID matches the given id takes precedence.
		String curSelection = connectionTypeCombo.getText();
		for (String key : connectionTypeCombo.getItems())
		{
			// Data is keyed by item name, so entries for old names are cleared to keep getData
			// from returning configurations that are no longer listed.
			connectionTypeCombo.setData(key, null);
		}
		connectionTypeCombo.removeAll();
		for (ConnectionTypeConfigurationExtension c : getConfigurations())
		{
			String name = c.getType().getName();
			connectionTypeCombo.add(name);
			// Two configurations with the same type name share one data key, and the later one
			// wins.
			connectionTypeCombo.setData(name, c);
			if (c.getId().equals(id))
				curSelection = name;
		}
		connectionTypeCombo.setEnabled(connectionTypeCombo.getItemCount() > 0);
		int index = connectionTypeCombo.indexOf(curSelection);
		int itemCount = connectionTypeCombo.getItemCount();
		// Example: with no match and one item, index 0 is selected. With no match and three items,
		// select(-1) leaves the text empty, which validateConnection reports.
		if (index == -1 && itemCount == 1)
			index = 0;
		connectionTypeCombo.select(index);
		connectionTypeCombo.setVisibleItemCount(10);
		// A forced update rebuilds the GUI even when the same configuration object is selected
		// again.
		updateConnectionType(true);
	}

	/**
	 * Return the ConnectionTypeConfigurationExtension object for the currently selected item in the connection type combo.
	 */
	protected ConnectionTypeConfigurationExtension getSelectedConnection()
	{
		Object data = connectionTypeCombo.getData(connectionTypeCombo.getText());
		if (data instanceof ConnectionTypeConfigurationExtension)
			return (ConnectionTypeConfigurationExtension) data;
		return null;
	}

	/**
	 * Get the configurations that are to be used in this form.
	 */
	abstract List<ConnectionTypeConfigurationExtension> getConfigurations();

	/**
	 * Update the connection data (control, definitions, etc.) based on the data in the connection type combo.
	 */
	protected void updateConnectionType(boolean force)
	{
		ConnectionTypeConfigurationExtension newConnection = (ConnectionTypeConfigurationExtension) connectionTypeCombo.getData(connectionTypeCombo.getText());
		// Without force, reselecting the current item keeps the existing GUI and the user's edits
		// in it.
		if (!force && connection == newConnection)
			return;
		if (connectionControl != null)
		{
			// The old GUI is disposed first so the composite holds only one set of connection
			// controls.
			connectionControl.dispose();
			connectionControl = null;
		}
		connection = newConnection;
		if (null != connection)
		{
			try
			{
				// The extension's "class" attribute names the GUI class. On failure the method
				// returns early with no GUI, skipping the dirty marking and the shell resize.
				connectionControl = (IConnectionTypeGui) connection.getType().getExtension().createExecutableExtension("class");
			}
			catch (CoreException e)
			{
				CWExceptionLogger.log(e);
				return;
			}
			if (connectionControl != null)
			{
				connectionControl.init(this, connection);
				Control control = connectionControl.createControl(connectionControlComposite, SWT.NONE);
				// Mnemonics are assigned after createControl so the new controls get them.
				new Mnemonics().setOnPreferencePage(true).setMnemonics(connectionControlComposite);
				connectionControl.addSelectionListener(new SelectionListener()
				{
					public void widgetDefaultSelected(SelectionEvent e)
					{
					}

					public void widgetSelected(SelectionEvent e)
					{
						// Any change in the connection GUI re-runs validation.
						verify(false);
					}
				});
				connectionControl.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e)
					{
						verify(false);
					}
				});
				control.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL));

				connectionControl.initializeFields(getWorkingCopy(getHost()));
			}
		}
		markDirty( checkDirty() );
		// Resize the shell to fit the new connection controls; the size is nudged first so the resize always takes effect.
		Shell shell = connectionControlComposite.getShell();
		Point point = shell.getSize();
		// Example: a 400x300 shell whose preferred size is also 400x300 is first set to 400x301,
		// then back to 400x300.
		Point newsize = shell.computeSize(-1, -1);
		if (point.x == newsize.x && point.y == newsize.y)
			newsize.y++;
		shell.setSize(newsize);
		shell.setSize(shell.computeSize(-1,-1));
		connectionControlComposite.layout();
	}

	/**
	 * Is the form ready to finish?
	 * Overriden to validate the connection type gui.
	 */
	protected void doVerify(boolean okPressed)
	{
		validateConnection();
	}

	/**
	 * Helper method to verify connection types.
	 */
	protected void validateConnection()
	{
		// An empty combo gives a required-field error naming the connection type. The connection
		// GUI is then not checked.
		if (connectionTypeCombo != null && connectionTypeCombo.getText().length() == 0)
		{
			controlInError = connectionTypeCombo;
			errorMessage = getMessage("CWRSEG1001");
			errorMessage.makeSubstitution(RseResources.CONNECTION_TYPE_LABEL);
			return;
		}
		// Only a GUI error overwrites errorMessage and controlInError; without one, both keep
		// their values.
		IRseComponentGui.VerifyError verifyError = connectionControl != null ? connectionControl.verify() : null;
		if (verifyError != null)
		{
			errorMessage = verifyError.systemMessage;
			controlInError = verifyError.controlInError;
		}
	}

	Combo getConnectionTypeCombo()
	{
		return connectionTypeCombo;
	}

	public IRseComponent getConnectionType()
	{
		String targetType = connectionTypeCombo.getText();
		if (targetType.length() == 0)
			return null;
		return connectionTypeCombo.getData(targetType) != null ? connectionControl : null;
	}

	public void widgetSelected(SelectionEvent event)
	{
		super.widgetSelected(event);
		Object src = event.getSource();
		// Only the connection type combo rebuilds the connection GUI; other sources are handled by
		// the superclass.
		if (src == connectionTypeCombo)
			updateConnectionType(false);
	}

}
