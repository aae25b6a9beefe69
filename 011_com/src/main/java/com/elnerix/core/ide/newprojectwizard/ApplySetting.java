package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.wizard.ui.WizardException;
import com.elnerix.core.ide.wizard.ui.WizardXMLElement;

import java.util.ArrayList;

/**
 * One setting of a settings group: a build option (by the id of its super class) or a launch
 * configuration attribute, with the value to give it; or a nested group (type 10000) or a
 * reference to another group by id (type 10001).
 * <p>
 * XML: <code>&lt;applySetting settingId value type mode conditionId&gt;</code>, with
 * <code>&lt;listValue value conditionId/&gt;</code> children for list values. type: string (1),
 * boolean (2), integer (3), list (4), quotedList (5, each value put in quotes); mode: replace
 * (1), append (2), prepend (3), appendWithSpace (4), prependWithSpace (5).
 */
public class ApplySetting {
	private static final String TAG_APPLY_SETTING = "applySetting"; //$NON-NLS-1$
	private static final String TAG_LIST_VALUE = "listValue"; //$NON-NLS-1$
	private static final String ATTR_SETTING_ID = "settingId"; //$NON-NLS-1$
	private static final String ATTR_VALUE = "value"; //$NON-NLS-1$
	private static final String ATTR_TYPE = "type"; //$NON-NLS-1$
	private static final String ATTR_MODE = "mode"; //$NON-NLS-1$
	private static final String ATTR_CONDITION_ID = "conditionId"; //$NON-NLS-1$

	private static final String[] TYPES = { "string", "boolean", "integer", "list", "quotedList" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final String[] MODES = { "replace", "append", "prepend", "appendWithSpace", "prependWithSpace" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/** A value of a list setting, taken when its condition holds. */
	public static class ConditionalValue {
		private final String value;
		private final String conditionId;

		ConditionalValue(String value, String conditionId) {
			this.value = value;
			this.conditionId = conditionId;
		}

		public String getValue() {
			return value;
		}

		public String getConditionId() {
			return conditionId;
		}
	}

	private final String settingID;
	private final String conditionId;
	private final String stringValue;
	private final int type;
	private final int mode;
	private final ConditionalValue[] listValue;
	private final SettingsGroup subSettings;

	public ApplySetting(WizardXMLElement wel) throws WizardException {
		wel.checkTag(TAG_APPLY_SETTING);
		settingID = wel.getRequiredAttribute(ATTR_SETTING_ID);
		conditionId = wel.getOptionalAttribute(ATTR_CONDITION_ID, null);
		stringValue = wel.getOptionalAttribute(ATTR_VALUE, null);
		ArrayList<ConditionalValue> values = new ArrayList<ConditionalValue>();
		for (WizardXMLElement child : wel.getChildren()) {
			child.checkTag(TAG_LIST_VALUE);
			values.add(new ConditionalValue(child.getRequiredAttribute(ATTR_VALUE), child.getOptionalAttribute(ATTR_CONDITION_ID, null)));
		}
		listValue = values.toArray(new ConditionalValue[values.size()]);
		type = indexOf(TYPES, wel.getOptionalAttribute(ATTR_TYPE, values.isEmpty() ? TYPES[0] : TYPES[3]), ATTR_TYPE);
		mode = indexOf(MODES, wel.getOptionalAttribute(ATTR_MODE, MODES[0]), ATTR_MODE);
		subSettings = null;
	}

	/**
	 * A nested settings group.
	 */
	public ApplySetting(String id, SettingsGroup subSettings) {
		this.settingID = id;
		this.conditionId = null;
		this.stringValue = null;
		this.type = 10000;
		this.mode = 0;
		this.listValue = new ConditionalValue[0];
		this.subSettings = subSettings;
	}

	public ApplySetting(String settingID, String conditionId, String stringValue, int type, int mode) {
		this.settingID = settingID;
		this.conditionId = conditionId;
		this.stringValue = stringValue;
		this.type = type;
		this.mode = mode;
		this.listValue = new ConditionalValue[0];
		this.subSettings = null;
	}

	private static int indexOf(String[] names, String name, String attribute) throws WizardException {
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(name))
				return i + 1;
		}
		throw new WizardException(Messages.getString("ApplySetting_badValue", new Object[] { name, attribute })); //$NON-NLS-1$
	}

	public String getSettingID() {
		return settingID;
	}

	public String getConditionId() {
		return conditionId;
	}

	public String getStringValue() {
		return stringValue;
	}

	public int getType() {
		return type;
	}

	public int getMode() {
		return mode;
	}

	public ConditionalValue[] getListValue() {
		return listValue;
	}

	public SettingsGroup getSubSettings() {
		return subSettings;
	}
}
