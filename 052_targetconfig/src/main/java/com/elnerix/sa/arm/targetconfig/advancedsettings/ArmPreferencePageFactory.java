package com.elnerix.sa.arm.targetconfig.advancedsettings;

/**
 * Makes the advanced-settings preference pages of the ARM launch configuration tab by page id
 * ("arm.config.etm", "arm.config.itm", "arm.config.etb"). Each call returns a new page without a
 * settings manager; the caller sets one before the page contents are created.
 */
public class ArmPreferencePageFactory {

	private ArmPreferencePageFactory() {
	}

	/**
	 * @param pageId the id of the preference page
	 * @return a new page for that id, or null when the id names no advanced-settings page
	 */
	public static ArmAbstractPreferencePage getPreferencePage(String pageId) {
		if (EtmPreferencePage.ETM_PREF_PAGE_ID.equals(pageId)) {
			return new EtmPreferencePage();
		}
		if (ItmPreferencePage.ITM_PREF_PAGE_ID.equals(pageId)) {
			return new ItmPreferencePage();
		}
		if (EtbPreferencePage.ETB_PREF_PAGE_ID.equals(pageId)) {
			return new EtbPreferencePage();
		}
		return null;
	}
}
