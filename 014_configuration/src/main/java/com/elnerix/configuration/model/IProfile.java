package com.elnerix.configuration.model;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A named set of values owned by one configuration provider, which can be saved, reverted, applied
 * or deleted.
 */
public interface IProfile {
	
	/**
	 * File extension for profile files, without the leading dot.
	 */
	static final String PROFILE_FILE_EXTENSION = "profile"; //$NON-NLS-1$
	/**
	 * Key under which a launch configuration stores its profiles.
	 */
	static final String LAUNCH_CONFIGURATION_PROFILES_KEY = "configuration_profiles"; //$NON-NLS-1$
	/**
	 * Provide the name of the profile
	 * @return name of the profile
	 */
	public String getName();
	
	/**
	 * Sets the current name of a profile.
	 * @param name the new name associated with this profile
	 */
	public void setName(String name);
	
	/**
	 * Get the provider for this instance
	 * @return provider that is associated with this profile 
	 */
	public IConfigurationProvider getConfigurationProvider();
	
	/**
	 * Returns the current instance of Preference Values for this profile 
	 */
	public IProfilePreferenceStore getValues();
	
	/**
	 * Revert values to original configuration
	 */
	public void revert();
	
	
	/**
	 * Saves the profile. 
	 * @throws IOException
	 */
	public void save() throws IOException;
	
	
	public void apply();
	
	public void delete();
	
    public boolean isValid(OutputStream message) throws IOException;
    
    public Object getValue(String key);
}
