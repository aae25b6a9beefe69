package com.elnerix.configuration.model;

import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * A contributor of configurables: its model of entries, and the profiles (sets of values of the
 * entries) the user keeps for it. Providers are contributed through the extension point
 * <code>com.elnerix.configuration.ConfigurationProvider</code> and found with
 * ConfigurationManager.getDefault().
 */
public interface IConfigurationProvider {

	public String getName();

	public String getDescription();

	/**
	 * @return the root configurable of the provider's model
	 */
	public IConfigurable getConfigurable();

	public boolean supportsConfiguration(ILaunchConfiguration configuration);

	/**
	 * @return the entry of the given ID anywhere in the model, or null
	 */
	public IEntry getEntry(String entryID);

	public IProfile[] getProfiles();

	public IProfile getProfile(String profileName);

	public void applyProfile(IProfile profile) throws Exception;

	/**
	 * @param name the name, or null for a generated unique name
	 * @return the new profile, or null if the name is taken
	 */
	public IProfile createProfile(String name) throws java.io.IOException;

	public IProfile duplicateProfile(String name, IProfile profile) throws Exception;

	public boolean renameProfile(IProfile profile, String newName) throws Exception;

	public boolean deleteProfile(IProfile profile);

	/**
	 * Unregisters the profile and keeps its file.
	 */
	public boolean forgetProfile(IProfile profile);

	public void exportProfile(IProfile profile, String filePath) throws Exception;

	/**
	 * @param uniqueName the name of the imported profile, or null for the name stored in the file
	 */
	public IProfile importProfile(String filePath, String uniqueName) throws Exception;

	public void addProfileListener(IProfileListener listener);

	public boolean removeProfileListener(IProfileListener listener);
}
