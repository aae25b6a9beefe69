package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.wizard.ui.WizardException;
import com.elnerix.core.ide.wizard.ui.WizardXMLElement;

import java.util.ArrayList;

/**
 * An group of settings based on either conditions (if no controlling setting
 * group is supplied), or conditions + specific enum values (if a parent group
 * is supplied).
 */
class SettingsGroup {
	private static final String TAG_SETTINGS_GROUP = "settingsGroup"; //$NON-NLS-1$
	private static final String TAG_SETTINGS_GROUP_REF = "settingsGroupRef"; //$NON-NLS-1$
	private static final String TAG_APPLY_SETTING = "applySetting"; //$NON-NLS-1$
	private static final String TAG_APPLY_ENUMERATED_SETTING = "applyEnumeratedSetting"; //$NON-NLS-1$
	private static final String TAG_ENUMERATION_MAP="enumerationMap"; //$NON-NLS-1$

	private static final String ATTR_ID = "id"; //$NON-NLS-1$
	private static final String ATTR_CONDITION_ID = "conditionId"; //$NON-NLS-1$
	private static final String ATTR_SETTING_ID = "settingId"; //$NON-NLS-1$
	private static final String ATTR_PROJECT_ENUM_VALUE="projectSettingValue"; //$NON-NLS-1$
	
	/** ID of this group */
	private final String id;
	
	/** Dynamic condition ID */
	private final String conditionID;
	

	private ArrayList<ApplySetting> applySettings;

	final private VariablesGroup variables;

	
	/**
	 * Parses a settingsGroup element. It accepts applySetting leaves, applyEnumeratedSetting (each
	 * enumerationMap becomes a synthetic subgroup), nested groups, settingsGroupRef by ID, and at
	 * most one variables block. Any other tag raises an error.
	 */
	public SettingsGroup(WizardXMLElement welSettingsGroup) throws WizardException {
		welSettingsGroup.checkTag(TAG_SETTINGS_GROUP);
		id = welSettingsGroup.getRequiredAttribute(ATTR_ID);
		conditionID = welSettingsGroup.getOptionalAttribute(ATTR_CONDITION_ID, null);
		applySettings = new ArrayList<ApplySetting>();
		
		VariablesGroup vargroup = null;
		for (WizardXMLElement wel: welSettingsGroup.getChildren()) {
			if (wel.getName().equals(TAG_APPLY_SETTING)) {
				applySettings.add(new ApplySetting(wel));
			} else if (wel.getName().equals(TAG_APPLY_ENUMERATED_SETTING)) {
				String settingId = wel.getRequiredAttribute(ATTR_SETTING_ID);
				for (WizardXMLElement emap: wel.getChildren()) {
					emap.checkTag(TAG_ENUMERATION_MAP);
					String condId = emap.getRequiredAttribute(ATTR_CONDITION_ID);
					String projVal = emap.getRequiredAttribute(ATTR_PROJECT_ENUM_VALUE);

					SettingsGroup submap = new SettingsGroup(settingId, condId, projVal);
					// Entry IDs derive from this group's ID. Group "g", setting "s" and value "v"
					// give "g.enum.com.elnerix.core.ide.newprojectwizard.enum.s.value.v".
					applySettings.add(new ApplySetting(id + ".enum." + submap.getId(), submap)); //$NON-NLS-1$
				}
			} else if (wel.getName().equals(TAG_SETTINGS_GROUP)) {
				SettingsGroup submap = new SettingsGroup(wel);
				applySettings.add(new ApplySetting(id + ".subgroup." + submap.getId(), submap)); //$NON-NLS-1$
			} else if (wel.getName().equals(TAG_SETTINGS_GROUP_REF)) {
				String subgroupID = wel.getRequiredAttribute(ATTR_ID);
				// internal option id and group-reference kind
				applySettings.add(
						new ApplySetting(id + ".groupRef" + "." + subgroupID, null, subgroupID, 10001, 0));					 //$NON-NLS-1$ //$NON-NLS-2$
			} else if (wel.getName().equals(VariablesGroup.TAG_VARIABLES)) {
				// A second variables child is rejected, not merged with the first.
				if (vargroup != null)
					throw new WizardException("More than one variable group"); //$NON-NLS-1$
				vargroup = new VariablesGroup();
				vargroup.addElement(wel);
			} else {
				wel.throwIllegalElementException();
			}
		}
		
		this.variables = vargroup;
	}

	/**
	 * Two groups with the same ID are equal whatever their contents.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof SettingsGroup) {
			SettingsGroup grp = (SettingsGroup)obj;
			return id.equals(grp.id);
		}
		return super.equals(obj);
	}
	/**
	 * Create a sub-map based on project enumeration values inherited from the master group.
	 */
	private SettingsGroup(String settingId, String conditionID, String projectEnumValue) {
		// The ID depends only on setting and value, e.g. "s" and "v" give
		// "com.elnerix.core.ide.newprojectwizard.enum.s.value.v". Two maps with the same pair
		// share an ID, and so compare equal.
		this.id = "com.elnerix.core.ide.newprojectwizard.enum." + settingId + ".value." + projectEnumValue; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		this.conditionID = conditionID;
		applySettings = new ArrayList<ApplySetting>();
		// set by value, enumeration kind
		applySettings.add(new ApplySetting(settingId, null, projectEnumValue, 1, 1));
		variables = null;
	}

	/**
	 * Add only leaf apply settings (not groups)
	 */
	public void addSettings(WizardXMLElement[] wel) throws WizardException {
		for (WizardXMLElement setting: wel) {
			if (setting.getName().equals(TAG_APPLY_SETTING))
				applySettings.add(new ApplySetting(setting));
		}
	}
	
	/**
	 * Returns the live list, so changes made by the caller alter this group.
	 */
	public ArrayList<ApplySetting> getApplySettings() {
		return applySettings;
	}
	
	public String getConditionID() {
		return conditionID;
	}
	
	public String getId() {
		return id;
	}
	
	public VariablesGroup getVariables() {
		return variables;
	}
}
