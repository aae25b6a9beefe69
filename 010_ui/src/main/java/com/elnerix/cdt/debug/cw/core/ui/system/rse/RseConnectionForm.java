/*
 * An abstract RSE connection form that lays out the profile, name and description fields and adds
 * a connection-type combo whose selection loads a pluggable settings control. Selecting a type
 * runs updateConnectionType, which disposes the previous control, instantiates one from the chosen
 * extension, initializes it from a cached copy of the host's property sets, and resizes the shell.
 * Verification runs the superclass checks first, then requires a chosen type and asks the control
 * to verify itself. Subclasses supply the available types through getConnections and finish by
 * calling performFinish(host, id). A static listener set is told each time a form is constructed.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IPropertySet;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.core.model.IRSEPersistableContainer;
import org.eclipse.rse.core.model.ISystemRegistry;
import org.eclipse.rse.core.model.PropertySetContainer;
import org.eclipse.rse.internal.ui.SystemResources;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.rse.ui.ISystemConnectionFormCaller;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.rse.ui.SystemWidgetHelpers;
import org.eclipse.rse.ui.messages.ISystemMessageLine;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ide.IDEEncoding;

public abstract class RseConnectionForm extends SystemConnectionForm
{
	/**
	 * Holds the widget tied to the current errorMessage; set by validateConnection and
	 * setControlInError.
	 */
	protected Control controlInError;

	private IRSESystemType rseSystemType;

	/**
	 * Built lazily by getWorkingCopy and reused for the life of this form.
	 */
	private IPropertySetContainer workingCopy;

	private Combo connectionTypeCombo;
	private Composite connectionControlComposite;
	/**
	 * The extension whose control is currently shown; updateConnectionType compares it by identity
	 * to skip rebuilding.
	 */
	private ConnectionTypeConfigurationExtension connection;
	/**
	 * Stays null when no type is selected or instantiating the extension failed.
	 */
	private IConnectionTypeGui connectionControl;

	/**
	 * Static, so it is shared by every form; as a HashSet it registers a listener added twice only
	 * once.
	 */
	private static Set<IFormListener> listeners = new HashSet<IFormListener>();

	public RseConnectionForm(ISystemMessageLine msgLine, ISystemConnectionFormCaller caller, IRSESystemType rseSystemType)
	{
		super(msgLine, caller);
		this.rseSystemType = rseSystemType;

		// Listeners run after rseSystemType is set but before createContents has built any
		// widgets.
		for (IFormListener listener : listeners)
		{
			listener.formCreated();
		}
	}

	public static void addListener(IFormListener formListener)
	{
		listeners.add(formListener);
	}

	public static void removeListener(IFormListener formListener)
	{
		listeners.remove(formListener);
	}

	protected IRSESystemType getRseSystemType()
	{
		return rseSystemType;
	}

	/**
	 * Only the first call decides the contents: the host passed on later calls is ignored, and a
	 * null host gives an empty container.
	 */
	protected IPropertySetContainer getWorkingCopy(CWHost host)
	{
		if (workingCopy == null)
		{
			// The overrides report no persistable parent or children and a commit of false, so
			// this container only carries copied values for the connection control.
			workingCopy = new PropertySetContainer()
			{
				public boolean commit()
				{
					return false;
				}

				public IRSEPersistableContainer[] getPersistableChildren()
				{
					return NO_CHILDREN;
				}

				public IRSEPersistableContainer getPersistableParent()
				{
					return null;
				}
			};

			if (host != null)
			{
				// copy the property sets
				for (IPropertySet set : host.getPropertySets())
				{
					// Each set is recreated by name and every key/value pair is copied into it.
					IPropertySet newSet = workingCopy.createPropertySet(set.getName());
					for (String key : set.getPropertyKeys())
					{
						newSet.addProperty(key, set.getPropertyValue(key));
					}
				}
			}
		}
		return workingCopy;
	}

	// -------------------------
	// COMPOSITE CREATION METHODS
	// -------------------------

	/**
	 * Create the contents of the composite
	 */
	public Control createContents(Composite parent, boolean updateMode, String parentHelpId)
	{
		String temp = null;
		// A three-column grid: each label takes the first column and its widget spans the other
		// two through span(nbrColumns - 1).
		int nbrColumns = 3;
		Composite innerParent = SystemWidgetHelpers.createComposite(parent, nbrColumns);
		SystemWidgetHelpers.setCompositeHelp(innerParent, parentHelpId);

		// system type field...
		if (updateMode)
		{
			// In update mode the system type and profile are shown as read-only labels; a new
			// connection gets a profile combo instead.
			temp = SystemWidgetHelpers.appendColon(RseResources.RSE_SYSTEM_TYPE_LABEL);
			labelType = SystemWidgetHelpers.createLabel(innerParent, temp);
			labelTypeValue = SystemWidgetHelpers.createLabel(innerParent, rseSystemType.getLabel());
			RseUtils.span(labelTypeValue, nbrColumns - 1);
		}

		// profile field
		if (updateMode)
		{
			temp = SystemWidgetHelpers.appendColon(SystemResources.RESID_CONNECTION_PROFILE_LABEL);
			labelProfile = SystemWidgetHelpers.createLabel(innerParent, temp);
			labelProfile.setToolTipText(SystemResources.RESID_CONNECTION_PROFILE_READONLY_TIP);

			labelProfileValue = SystemWidgetHelpers.createLabel(innerParent, "");
			labelProfileValue.setToolTipText(SystemResources.RESID_CONNECTION_PROFILE_READONLY_TIP);
			RseUtils.span(labelProfileValue, nbrColumns - 1);
		}
		else
		{
			temp = SystemWidgetHelpers.appendColon(SystemResources.RESID_CONNECTION_PROFILE_LABEL);
			labelProfile = SystemWidgetHelpers.createLabel(innerParent, temp);
			labelProfile.setToolTipText(SystemResources.RESID_CONNECTION_PROFILE_TIP);

			profileCombo = SystemWidgetHelpers.createReadonlyCombo(innerParent, null, SystemResources.RESID_CONNECTION_PROFILE_TIP);
			RseUtils.span(profileCombo, nbrColumns - 1);

			SystemWidgetHelpers.setHelp(profileCombo, "org.eclipse.rse.ui.ccon0001");
		}

		// doInitializeFields tests !singleTypeMode, so setting it here skips the branch that
		// selects from the system-type combo.
		singleTypeMode = true;

		// connection name field
		if (updateMode)
			SystemWidgetHelpers.createLabel(innerParent, " ", nbrColumns);
		temp = SystemWidgetHelpers.appendColon(SystemResources.RESID_CONNECTION_CONNECTIONNAME_LABEL);
		labelConnectionName = SystemWidgetHelpers.createLabel(innerParent, temp);
		labelConnectionName.setToolTipText(SystemResources.RESID_CONNECTION_CONNECTIONNAME_TIP);

		textConnectionName = SystemWidgetHelpers.createTextField(innerParent, null, SystemResources.RESID_CONNECTION_CONNECTIONNAME_TIP);
		RseUtils.span(textConnectionName, nbrColumns - 1);

		SystemWidgetHelpers.setHelp(textConnectionName, "org.eclipse.rse.ui.ccon0002");

		// description field
		temp = SystemWidgetHelpers.appendColon(SystemResources.RESID_CONNECTION_DESCRIPTION_LABEL);
		labelDescription = SystemWidgetHelpers.createLabel(innerParent, temp);
		labelDescription.setToolTipText(SystemResources.RESID_CONNECTION_DESCRIPTION_TIP);

		textDescription = SystemWidgetHelpers.createTextField(innerParent, null, SystemResources.RESID_CONNECTION_DESCRIPTION_TIP);
		RseUtils.span(textDescription, nbrColumns - 1);
		SystemWidgetHelpers.setHelp(textDescription, "org.eclipse.rse.ui.ccon0006");

		textConnectionName.setFocus();

		// Every edit of the name reruns verify(false), keeping errorMessage and isPageComplete
		// current.
		textConnectionName.addModifyListener(new ModifyListener()
		{
			@Override
			public void modifyText(ModifyEvent e)
			{
				verify(false);
			}
		});

		if (profileCombo != null)
			profileCombo.addSelectionListener(this);
		if (textSystemType != null)
		{
			originalHostName = textHostName.getText();
			textSystemType.addSelectionListener(this);
		}
		if (verifyHostNameCB != null)
			verifyHostNameCB.addSelectionListener(this);
		// initialized to preselect a system type?
		if (textSystemType != null && textSystemType.getSelectionIndex() >= 0)
		{
			caller.systemTypeSelected(validSystemTypes[textSystemType.getSelectionIndex()], true);
		}
		// only 1 valid system type?
		else if (validSystemTypes != null && validSystemTypes.length == 1)
		{
			caller.systemTypeSelected(validSystemTypes[0], true);
		}

		return innerParent;
	}

	protected void doInitializeFields()
	{
		// A non-null labelProfileValue means update mode, so the profile is plain text; otherwise
		// the combo is filled and defaultProfile is selected, falling back to item 0 when indexOf
		// gives -1.
		if (labelProfileValue != null)
		{
			if (defaultProfile != null)
				labelProfileValue.setText(defaultProfile);
		}
		else
		{
			if (defaultProfileNames != null)
				profileCombo.setItems(defaultProfileNames);
			if (defaultProfile != null)
			{
				int selIdx = profileCombo.indexOf(defaultProfile);
				if (selIdx >= 0)
					profileCombo.select(selIdx);
				else
					profileCombo.select(0);
			}
		}

		// While singleTypeMode stays true this branch is skipped and the else-if chain takes
		// validSystemTypes[0] as the default when none was given.
		if (textSystemTypeReadOnly == null && !singleTypeMode)
		{
			if (defaultSystemType == null)
				defaultSystemType = lastSystemType;

			if (defaultSystemType != null)
			{
				int selIdx = Arrays.asList(validSystemTypes).indexOf(defaultSystemType);
				if (selIdx >= 0)
					textSystemType.select(selIdx);
				else
					textSystemType.select(0);
			}
			else
				textSystemType.select(0);
			defaultSystemType = getSystemType(); // so if canceled, put back
													// what it was!
		}
		else if (validSystemTypes != null)
		{
			if (textSystemTypeReadOnly != null)
				textSystemTypeReadOnly.setText(validSystemTypes[0].getLabel());
			if (defaultSystemType == null)
				defaultSystemType = validSystemTypes[0];
		}
		else if (defaultSystemType != null)
			if (textSystemTypeReadOnly != null)
				textSystemTypeReadOnly.setText(defaultSystemType.getLabel());

		if (defaultConnectionName != null)
			textConnectionName.setText(defaultConnectionName);
		// Limits are applied after any default text is set.
		textConnectionName.setTextLimit(connectionNameLength);

		if (defaultDescription != null)
			textDescription.setText(defaultDescription);
		textDescription.setTextLimit(descriptionLength);

		if (workOfflineCB != null)
			workOfflineCB.setSelection(defaultWorkOffline);

		// Fills the other-encoding combo from the IDE encodings and, for a non-local system type
		// with any subsystem connected, disables every encoding widget.
		if (addEncodingFields)
		{
			List<?> encodings = IDEEncoding.getIDEEncodings();
			String[] encodingStrings = new String[encodings.size()];
			encodings.toArray(encodingStrings);
			otherEncodingCombo.setItems(encodingStrings);

			ISystemRegistry sr = RSECorePlugin.getTheSystemRegistry();
			if (!conn.getSystemType().getId().equalsIgnoreCase("org.eclipse.rse.systemtype.local"))
			{
				if (sr.isAnySubSystemConnected(conn))
				{
					encodingGroup.setEnabled(false);
					remoteEncodingButton.setEnabled(false);
					otherEncodingButton.setEnabled(false);
					otherEncodingCombo.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Complete exactly when no error message is pending.
	 */
	public boolean isPageComplete()
	{
		if (errorMessage == null)
			return true;
		else
			return false;
	}

	public static SystemMessage getMessage(String id)
	{
		return CWDebugUIPlugin.getDefault().getRseMessageFile().getMessage(id);
	}

	SystemMessage getErrorMessage()
	{
		return errorMessage;
	}

	// Extend access
	void setErrorMessage(SystemMessage errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	void setControlInError(Control controlInError)
	{
		this.controlInError = controlInError;
	}

	/**
	 * Returns null when conn is null or not a CWHost.
	 */
	public CWHost getHost()
	{
		return conn instanceof CWHost ? (CWHost) conn : null;
	}

	public abstract boolean performFinish(CWHost host);

	/**
	 * Both updates always run, with no short-circuit, and the result is true if either reported a
	 * change; connection and connectionControl must already be set, which holds once a type is
	 * selected and its control was created.
	 */
	protected boolean performFinish(CWHost host, String id)
	{
		boolean commit = false;
		if (host.update(id, connection.getType().getId()))
		{
			commit = true;
		}

		// update the sub-panels
		if (connectionControl.performFinish(host))
		{
			commit = true;
		}

		return commit;
	}

	// -----------------
	// CONNECTION WIDGET
	// -----------------

	protected void createConnectionTypeCombo(Composite parent, int columns)
	{
		// The connection type section
		String temp = SystemWidgetHelpers.appendColon(RseResources.CONNECTION_TYPE_LABEL);

		// The labeled combo fills the first column and spans the rest; the composite below spans
		// all columns and fills both directions to hold the type's control.
		connectionTypeCombo = SystemWidgetHelpers.createLabeledReadonlyCombo(parent, null, temp, RseResources.CONNECTION_TYPE_TIP);
		RseUtils.span(connectionTypeCombo, columns - 1);
		if (connectionTypeCombo != null)
			connectionTypeCombo.addSelectionListener(this);

		SystemWidgetHelpers.createLabel(parent, "", columns);

		// A composite to contain the connection control
		connectionControlComposite = CWSwtUtils.createTightGridComposite(parent);
		connectionControlComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		RseUtils.span(connectionControlComposite, columns);
	}

	/**
	 * Rebuilds the combo from getConnections, keeping the previous selection text unless an
	 * extension's id equals the given id. Example: one extension with a different id gives indexOf
	 * -1 and an item count of 1, so index becomes 0; with two items and no match, select(-1) is
	 * ignored by SWT and the text stays empty.
	 */
	protected void updateConnectionTypeCombo(String id)
	{
		String curSelection = connectionTypeCombo.getText();

		for (String key : connectionTypeCombo.getItems())
		{
			// Data entries are keyed by item name, so stale keys are cleared before the items go;
			// if two extensions share a name, the later setData wins.
			connectionTypeCombo.setData(key, null);
		}

		connectionTypeCombo.removeAll();

		for (ConnectionTypeConfigurationExtension c : getConnections())
		{
			String name = c.getType().getName();
			connectionTypeCombo.add(name);
			connectionTypeCombo.setData(name, c);

			// Select the connection matching the given id
			if (c.getId().equals(id))
				curSelection = name;
		}

		int index = connectionTypeCombo.indexOf(curSelection);

		int itemCount = connectionTypeCombo.getItemCount();
		if (index == -1 && itemCount == 1)
			index = 0;
		connectionTypeCombo.select(index);
		connectionTypeCombo.setVisibleItemCount(10);

		// Forced, so the control is recreated even when the same extension ends up selected.
		updateConnectionType(true);
	}

	abstract ConnectionTypeConfigurationExtension[] getConnections();

	protected void updateConnectionType(boolean force)
	{
		// The extension is looked up by the combo's text; empty text gives null, which leaves no
		// control.
		ConnectionTypeConfigurationExtension newConnection = (ConnectionTypeConfigurationExtension) connectionTypeCombo.getData(connectionTypeCombo
				.getText());

		// If we are not forcing a re-creation and the connection hasn't changed
		// then
		// we are done
		if (!force && connection == newConnection)
			return;

		// remove the old connection configuration
		if (connectionControl != null)
		{
			connectionControl.dispose();
			connectionControl = null;
		}

		// update the connection type
		connection = newConnection;

		// if we have a connection configuration, create a control for it
		if (connection != null)
		{
			try
			{
				// create an instance of the connection control and initialize
				// it
				connectionControl = (IConnectionTypeGui) connection.getType().getExtension().createExecutableExtension("class");
				if (connectionControl instanceof ConnectionTypeBase)
				{
					((ConnectionTypeBase) connectionControl).init(this, connection);
				}
			}
			catch (CoreException e)
			{
				// On failure the new connection stays set with no control, and the shell is not
				// resized.
				CWExceptionLogger.log(e);
				return;
			}

			// create the controls
			connectionControl.createControl(connectionControlComposite, 0);
			// In update mode the control is seeded from the current host; the same cached
			// container is passed on every type change.
			connectionControl.doInitializeFields(getWorkingCopy(updateMode ? getHost() : null));
		}

		// resize the shell to fit the new controls
		Shell shell = connectionControlComposite.getShell();
		Point point = shell.getSize();
		Point newsize = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// If the preferred size equals the current one, the height is bumped by one so the first
		// setSize really changes the size; the second then settles on the computed size.
		if (point.x == newsize.x && point.y == newsize.y)
		{
			newsize.y++;
		}
		shell.setSize(newsize);
		shell.setSize(shell.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		connectionControlComposite.layout();
	}

	/**
	 * Is the form ready to finish? After the name, the connection type and its settings are checked.
	 */
	protected void doVerify(boolean okPressed)
	{
		// The superclass checks the common fields first; the connection is only validated when
		// they pass, so their error takes precedence.
		super.doVerify(okPressed);
		if (errorMessage == null)
			validateConnection();
	}

	protected void validateConnection()
	{
		// make sure that a connection type has been chosen
		if (connectionTypeCombo != null && connectionTypeCombo.getText().length() == 0)
		{
			controlInError = connectionTypeCombo;
			errorMessage = RseConnectionForm.getMessage("CWRSEG1001");
			errorMessage.makeSubstitution(RseResources.CONNECTION_TYPE_LABEL);
			return;
		}

		// see if the connection control has an error
		IRseComponent.VerifyError verifyError = connectionControl.verify();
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

	/**
	 * Returns the current control as the type, or null when nothing is chosen or the text has no
	 * extension behind it.
	 */
	public IConnectionType getConnectionType()
	{
		String targetType = connectionTypeCombo.getText();

		// if the connection type hasn't been chosen yet, return null
		if (targetType.length() == 0)
			return null;

		// we ought to have a connector; its control is the connection type
		return connectionTypeCombo.getData(targetType) != null ? connectionControl : null;
	}

	@Override
	public void widgetSelected(SelectionEvent event)
	{
		// The superclass handles its own widgets first; only the type combo triggers an unforced
		// update, which returns early if the extension is unchanged.
		super.widgetSelected(event);
		Object src = event.getSource();
		if (src == connectionTypeCombo)
			updateConnectionType(false);
	}

	/**
	 * Callback run from each RseConnectionForm constructor.
	 */
	public interface IFormListener
	{
		void formCreated();
	}
}
