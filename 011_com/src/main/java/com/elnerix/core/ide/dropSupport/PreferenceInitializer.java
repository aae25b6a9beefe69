package com.elnerix.core.ide.dropSupport;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * The default plug-in Preference Initializer.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

	public PreferenceInitializer() {
	}

	/**
	 * Only a default is registered here. The stored conflict settings fall back to this empty
	 * string until something writes them.
	 */
	public void initializeDefaultPreferences() {

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		// The user-defined string conflict settings.
		store.setDefault("stringConflictSettings", ""); //$NON-NLS-1$ //$NON-NLS-2$

	}
}
