package com.elnerix.configuration;

import java.io.File;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {
	/** The default profile store location */ 
	public static final String DEFAULT_LOCATION = Messages.getString("PreferenceInitializer.0");
	/** A boolean preference, the state of the Expert toggle on profile selection page */
	public static String FILTER_EXPERT_BOOL = "ExpertFilterState";

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        // If getAbsPath fails it returns null. A File with a null parent then resolves
        // DEFAULT_LOCATION against the working directory.
        File dir = new File(Activator.getAbsPath(Messages
                .getString("PreferenceInitializer.1"), Activator.PLUGIN_ID),
                DEFAULT_LOCATION);
		if (!dir.exists()) {
			// mkdir creates only the last directory level. Its result is ignored, so the default
			// path is stored even if creation fails.
			dir.mkdir();
		}
		store.setDefault("ProfilePath", dir.getAbsolutePath());
		store.setDefault(FILTER_EXPERT_BOOL, true);
	}


}
