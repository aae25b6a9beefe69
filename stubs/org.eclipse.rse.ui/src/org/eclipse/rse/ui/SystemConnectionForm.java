/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui;

import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.IRSETemplate;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;
import org.eclipse.rse.internal.core.model.SystemRegistry;
import org.eclipse.rse.internal.ui.SystemResources;
import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.rse.ui.messages.ISystemMessageLine;
import org.eclipse.rse.ui.validators.ISystemValidator;
import org.eclipse.rse.ui.validators.ValidatorConnectionName;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The fields of a connection (host): profile, system type, connection name, host name and
 * description, for the new-connection wizard (a new host) and for property pages (updateMode, an
 * existing host set by initializeInputFields). System types extend it for their own settings,
 * overriding createContents, doInitializeFields and doVerify.
 */
public class SystemConnectionForm implements SelectionListener {

	protected ISystemMessageLine msgLine;
	protected ISystemConnectionFormCaller caller;

	/** The host being edited in updateMode, else null. */
	protected IHost conn;
	protected boolean updateMode;
	protected boolean contentsCreated;
	protected SystemMessage errorMessage;

	protected Label labelType, labelTypeValue, labelProfile, labelProfileValue, labelConnectionName, labelHostName, labelDescription;
	protected Combo profileCombo;
	/** The system type choice, when more than one type is valid and singleTypeMode is off. */
	protected Combo textSystemType;
	protected Text textSystemTypeReadOnly;
	protected Text textConnectionName, textHostName, textDescription;
	protected Button verifyHostNameCB, workOfflineCB;
	protected Group encodingGroup;
	protected Button remoteEncodingButton, otherEncodingButton;
	protected Combo otherEncodingCombo;
	/** Whether the form offers the encoding fields (encodingGroup ...); this form has none. */
	protected boolean addEncodingFields;
	protected boolean defaultWorkOffline;

	/** Set by subclasses that show one system type and offer no choice. */
	protected boolean singleTypeMode;
	protected IRSESystemType[] validSystemTypes;
	protected IRSESystemType defaultSystemType;
	/** The system type chosen last in any form. */
	protected static IRSESystemType lastSystemType;
	protected IRSETemplate[] validTemplates = new IRSETemplate[0];
	protected boolean templatesOnlyMode;

	protected String[] defaultProfileNames;
	protected String defaultProfile;
	protected String defaultConnectionName, defaultHostName, defaultDescription;
	protected String originalHostName;
	protected int connectionNameLength = ValidatorConnectionName.MAX_LENGTH;
	protected int descriptionLength = 256;

	private ISystemValidator[] nameValidators;

	public SystemConnectionForm(ISystemMessageLine msgLine, ISystemConnectionFormCaller caller) {
		this.msgLine = msgLine;
		this.caller = caller;
		SystemRegistry registry = (SystemRegistry) RSECorePlugin.getTheSystemRegistry();
		ISystemProfile[] profiles = registry.getSystemProfiles();
		defaultProfileNames = new String[profiles.length];
		for (int i = 0; i < profiles.length; i++)
			defaultProfileNames[i] = profiles[i].getName();
		defaultProfile = registry.getDefaultProfile().getName();
		nameValidators = getConnectionNameValidators();
	}

	/** The system types a new host may have; with one, it is shown but not offered for choice. */
	public void restrictSystemTypes(IRSESystemType[] systemTypes) {
		validSystemTypes = systemTypes;
		if (systemTypes != null && systemTypes.length == 1)
			defaultSystemType = systemTypes[0];
	}

	/** The templates a new host may be made from, and whether it must be made from one. */
	public void restrictTemplates(IRSETemplate[] templates, boolean templatesOnly) {
		validTemplates = templates == null ? new IRSETemplate[0] : templates;
		templatesOnlyMode = templatesOnly;
	}

	/** Shows the settings of an existing host; call before createContents(parent, true, ...). */
	public void initializeInputFields(IHost host) {
		conn = host;
		defaultProfile = host.getSystemProfile().getName();
		defaultSystemType = host.getSystemType();
		validSystemTypes = new IRSESystemType[] { host.getSystemType() };
		defaultConnectionName = host.getAliasName();
		defaultHostName = host.getHostName();
		defaultDescription = host.getDescription();
		nameValidators = new ISystemValidator[] { getConnectionNameValidator(host) };
	}

	/** A validator for a new name of the host: no other host in its profile has it. */
	public static ISystemValidator getConnectionNameValidator(IHost host) {
		return new ValidatorConnectionName(host.getSystemProfile(), host);
	}

	/** A validator for the name of a new host, one for each profile, in the order of the profile names. */
	public static ISystemValidator[] getConnectionNameValidators() {
		ISystemProfile[] profiles = ((SystemRegistry) RSECorePlugin.getTheSystemRegistry()).getSystemProfiles();
		ISystemValidator[] validators = new ISystemValidator[profiles.length];
		for (int i = 0; i < profiles.length; i++)
			validators[i] = new ValidatorConnectionName(profiles[i], null);
		return validators;
	}

	public void setConnectionNameValidators(ISystemValidator[] validators) {
		nameValidators = validators;
	}

	/** Whether the user picked a template for the new host; this form offers none to pick. */
	public boolean templateSelected() {
		return false;
	}

	public Control createContents(Composite parent, boolean updateMode, String parentHelpId) {
		this.updateMode = updateMode;
		Composite composite = SystemWidgetHelpers.createComposite(parent, 2);
		SystemWidgetHelpers.setCompositeHelp(composite, parentHelpId);

		labelProfile = SystemWidgetHelpers.createLabel(composite, SystemWidgetHelpers.appendColon(SystemResources.RESID_CONNECTION_PROFILE_LABEL));
		if (updateMode) {
			labelProfileValue = SystemWidgetHelpers.createLabel(composite, "");
			labelProfileValue.setToolTipText(SystemResources.RESID_CONNECTION_PROFILE_READONLY_TIP);
		} else {
			profileCombo = SystemWidgetHelpers.createReadonlyCombo(composite, null, SystemResources.RESID_CONNECTION_PROFILE_TIP);
			profileCombo.addSelectionListener(this);
		}

		labelType = SystemWidgetHelpers.createLabel(composite, SystemWidgetHelpers.appendColon(SystemResources.RESID_CONNECTION_SYSTEMTYPE_LABEL));
		if (singleTypeMode || validSystemTypes == null || validSystemTypes.length < 2) {
			labelTypeValue = SystemWidgetHelpers.createLabel(composite, "");
		} else {
			textSystemType = SystemWidgetHelpers.createReadonlyCombo(composite, null, SystemResources.RESID_CONNECTION_SYSTEMTYPE_LABEL);
			for (IRSESystemType type : validSystemTypes)
				textSystemType.add(type.getLabel());
			textSystemType.addSelectionListener(this);
		}

		ModifyListener verifier = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				verify(false);
			}
		};
		labelConnectionName = SystemWidgetHelpers.createLabel(composite, SystemWidgetHelpers.appendColon(SystemResources.RESID_CONNECTION_CONNECTIONNAME_LABEL));
		textConnectionName = SystemWidgetHelpers.createTextField(composite, null, SystemResources.RESID_CONNECTION_CONNECTIONNAME_TIP);
		labelHostName = SystemWidgetHelpers.createLabel(composite, SystemWidgetHelpers.appendColon(SystemResources.RESID_CONNECTION_HOSTNAME_LABEL));
		textHostName = SystemWidgetHelpers.createTextField(composite, null, SystemResources.RESID_CONNECTION_HOSTNAME_TIP);
		labelDescription = SystemWidgetHelpers.createLabel(composite, SystemWidgetHelpers.appendColon(SystemResources.RESID_CONNECTION_DESCRIPTION_LABEL));
		textDescription = SystemWidgetHelpers.createTextField(composite, null, SystemResources.RESID_CONNECTION_DESCRIPTION_TIP);

		doInitializeFields();
		originalHostName = textHostName.getText();
		textConnectionName.addModifyListener(verifier);
		textHostName.addModifyListener(verifier);
		textConnectionName.setFocus();
		contentsCreated = true;
		if (caller != null)
			caller.systemTypeSelected(getSystemType(), true);
		return composite;
	}

	/** Fills the fields from the defaults (the host's settings in updateMode). */
	protected void doInitializeFields() {
		if (labelProfileValue != null && defaultProfile != null)
			labelProfileValue.setText(defaultProfile);
		if (profileCombo != null) {
			profileCombo.setItems(defaultProfileNames);
			int i = profileCombo.indexOf(defaultProfile);
			profileCombo.select(i < 0 ? 0 : i);
		}
		if (textSystemType != null) {
			int i = -1;
			for (int j = 0; j < validSystemTypes.length; j++)
				if (validSystemTypes[j] == (defaultSystemType != null ? defaultSystemType : lastSystemType))
					i = j;
			textSystemType.select(i < 0 ? 0 : i);
		} else if (labelTypeValue != null && getSystemType() != null)
			labelTypeValue.setText(getSystemType().getLabel());
		if (defaultConnectionName != null)
			textConnectionName.setText(defaultConnectionName);
		textConnectionName.setTextLimit(connectionNameLength);
		if (textHostName != null && defaultHostName != null)
			textHostName.setText(defaultHostName);
		if (defaultDescription != null)
			textDescription.setText(defaultDescription);
		textDescription.setTextLimit(descriptionLength);
	}

	/**
	 * Checks the fields and shows the first error in the message line (with okPressed, the field
	 * in error also gets the focus).
	 * @return whether there is no error
	 */
	public boolean verify(boolean okPressed) {
		errorMessage = null;
		doVerify(okPressed);
		if (msgLine != null) {
			if (errorMessage != null)
				msgLine.setErrorMessage(errorMessage);
			else
				msgLine.clearErrorMessage();
		}
		return errorMessage == null;
	}

	/** Sets errorMessage to the first error found, if any. */
	protected void doVerify(boolean okPressed) {
		Control inError = null;
		int profile = profileCombo == null ? 0 : Math.max(profileCombo.getSelectionIndex(), 0);
		ISystemValidator validator = nameValidators == null || nameValidators.length == 0 ? null : nameValidators[Math.min(profile, nameValidators.length - 1)];
		String error = validator == null ? null : validator.isValid(getConnectionName());
		if (error != null)
			inError = textConnectionName;
		else if (textHostName != null && getHostName().length() == 0) {
			error = SystemResources.MSG_HOSTNAME_EMPTY;
			inError = textHostName;
		}
		if (error != null) {
			errorMessage = new SystemMessage(null, error);
			if (okPressed && inError != null)
				inError.setFocus();
		}
	}

	public boolean isPageComplete() {
		return errorMessage == null && textConnectionName != null && getConnectionName().length() > 0;
	}

	/** The chosen system type. */
	public IRSESystemType getSystemType() {
		if (textSystemType != null && textSystemType.getSelectionIndex() >= 0)
			return validSystemTypes[textSystemType.getSelectionIndex()];
		if (defaultSystemType != null)
			return defaultSystemType;
		return validSystemTypes != null && validSystemTypes.length > 0 ? validSystemTypes[0] : null;
	}

	public String getConnectionName() {
		return textConnectionName.getText().trim();
	}

	/** The host name field's text; without that field, the default host name (null for a new host). */
	public String getHostName() {
		return textHostName != null ? textHostName.getText().trim() : defaultHostName;
	}

	public String getConnectionDescription() {
		return textDescription.getText().trim();
	}

	public void widgetSelected(SelectionEvent event) {
		if (event.getSource() == textSystemType) {
			lastSystemType = getSystemType();
			caller.systemTypeSelected(lastSystemType, false);
		}
		if (event.getSource() == textSystemType || event.getSource() == profileCombo)
			verify(false);
	}

	public void widgetDefaultSelected(SelectionEvent event) {
	}
}
