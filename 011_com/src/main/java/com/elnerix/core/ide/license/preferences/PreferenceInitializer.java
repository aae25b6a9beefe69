/*
 * Registers default values in the plug-in preference store. These are what the store returns for
 * keys never saved, and what LicensePreferencePage.performDefaults restores.
 */
package com.elnerix.core.ide.license.preferences;

import com.elnerix.core.ide.license.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class PreferenceInitializer extends AbstractPreferenceInitializer
{

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	@Override
	public void initializeDefaultPreferences() 
	{
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		// The key strings must match the page's literals exactly, or the page reads the store's
		// built-in false, empty and zero values instead.
		store.setDefault("booleanDisplayWarningWindow", true); //$NON-NLS-1$
		store.setDefault("choiceDelayType", "licenceDefault"); //$NON-NLS-1$ //$NON-NLS-2$
		store.setDefault("intNumberOfDays", 30); //$NON-NLS-1$
		store.setDefault("booleanDisplayExpiredWindow", true); //$NON-NLS-1$
	}
}
