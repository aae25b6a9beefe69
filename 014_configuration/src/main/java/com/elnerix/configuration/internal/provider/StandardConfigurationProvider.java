/*
 * Exposes one contributed configuration model and the profiles kept for it. The XML model named by
 * the extension element is unmarshalled once into a StandardConfigurable tree, on the first call
 * to getConfigurable, getDescription, supportsConfiguration or getEntry. Profiles live in a map
 * keyed by name. Creating, importing, duplicating, deleting or forgetting a profile notifies every
 * listener, but renaming one does not. Support checks and applying a profile are handed to the
 * object built from the element's class attribute.
 */
package com.elnerix.configuration.internal.provider;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.IConfigurable;
import com.elnerix.configuration.model.IConfigurationProvider;
import com.elnerix.configuration.model.IConfigurationProviderExtension;
import com.elnerix.configuration.model.IEntry;
import com.elnerix.configuration.model.IProfile;
import com.elnerix.configuration.model.IProfileListener;
import com.elnerix.configuration.model.IProfilePreferenceStore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * This class is the root entry and point of the configuration provider through {@link IConfigurationProvider}.
 * 	 
 */
public class StandardConfigurationProvider implements IConfigurationProvider {

	// The profiles
	private Map<String, IProfile> profiles = new HashMap<String, IProfile>();
	// Parse the xml only once
	boolean xmlParsed = false;
	
	/**
	 * Both are set only by a successful unmarshall, so they stay null before it runs or after a
	 * parse failure.
	 */
	private String description;
	private IConfigurable configurable;
	private ConfiguratorExtension extension;

	
	/**
	 * Constructor using the extension element.
	 * 
	 * @param element
	 */
	public StandardConfigurationProvider(IConfigurationElement element) {
		extension = new ConfiguratorExtension(element);
	}


	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#getConfigurable()
	 */
	public IConfigurable getConfigurable() {
		unmarshall();
		return configurable;
	}


	/**
	 * xmlParsed is set before reading, so a missing path or a JAXBException is logged once and
	 * later calls never retry.
	 */
	private void unmarshall() {
		if (!xmlParsed){
			xmlParsed = true;
			String modelFilePath = extension.getXmlModelPath();
			if (modelFilePath != null) {
				// read the xml model
				try {
					// The context is built from the generated package, and the root element is
					// cast to ConfigurationFile.
					JAXBContext jc = JAXBContext.newInstance(
							"com.elnerix.configuration.internal.provider");
					Unmarshaller um = jc.createUnmarshaller();
					ConfigurationFile xmlFile = (ConfigurationFile) um.unmarshal(
							new java.io.File(modelFilePath));
					// The root has no parent, and this provider is passed down to every nested
					// configurable.
					configurable = new StandardConfigurable(xmlFile,
								null, this);
					description = xmlFile.getDescription();
				} catch (JAXBException e) {
					String msg = MessageFormat.format(Messages.getString("StandardConfigurationProvider.0"), //$NON-NLS-1$
							new String[] {modelFilePath});
					Activator.logErrorException(msg, e);
				}
			} else {
				Activator.logError(Messages.getString("StandardConfigurationProvider.2")); //$NON-NLS-1$
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#supportsConfiguration(org.eclipse.debug.core.ILaunchConfiguration)
	 */
	public boolean supportsConfiguration(ILaunchConfiguration configuration) {
		unmarshall();
		if (configuration == null)
			return false;
		return extension.getProviderExtension().supportsConfiguration(configuration);
	}

	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#getName()
	 */
	public String getName() {
		// The simple identifier of the extension that declares this element is the provider name
		// written into exported profiles and checked on import.
		return ((IExtension)extension.element.getParent()).getSimpleIdentifier();
	}

	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#getDescription()
	 */
	public String getDescription() {
		unmarshall();
		return description;
	}

	/**
	 * Searches depth first: the parent's own entries are checked first, then each plain child
	 * configuration recursively, then each exclusive one. The first entry whose id equals
	 * identifier is returned, or null when none matches. For example, an id found both among the
	 * root entries and in a child configuration returns the root one.
	 */
	private IEntry getEntry(String identifier, IConfigurable parent) {
		// First check for entries
		IEntry[] entries = parent.getEntries();
		for (IEntry child : entries) {
			if (child.getId().compareTo(identifier) == 0)
				return child;
		}
		// Entry not found in child; try configurations
		IConfigurable[] configs = parent.getConfigurations();
		for (IConfigurable config : configs) {
			IEntry entry = getEntry(identifier, config);
			if (entry != null)
				return entry;
		}

		// Entry not found in configurations; try exclusive configurations
		configs = parent.getExclusiveConfigurations();
		for (IConfigurable config : configs) {
			IEntry entry = getEntry(identifier, config);
			if (entry != null)
				return entry;
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#getEntry(java.lang.String)
	 */
	public IEntry getEntry(String entryID) {
		unmarshall();
		return getEntry(entryID, getConfigurable());
	}

	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#getProfiles()
	 */
	public IProfile[] getProfiles() {
		return profiles.values().toArray(new IProfile[profiles.size()]);
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#applyProfile(com.elnerix.configuration.model.IProfile)
	 */
	public void applyProfile(IProfile profile) throws Exception{
		// A profile is matched to its provider with equals, so a profile from another provider
		// throws instead of being applied.
		if (! profile.getConfigurationProvider().equals(this))
			throw new Exception(Messages.getString("StandardConfigurationProvider.5")); //$NON-NLS-1$
		extension.getProviderExtension().applyProfile(profile);
	}

	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#createProfile(java.lang.String)
	 */
	public IProfile createProfile(String name) throws IOException {
		// A null name gets a generated one from the localized base, while a name already in use
		// returns null and leaves the map unchanged.
		if (name == null) {
			name = createUniqueName(Messages.getString("StandardConfigurationProvider.4")); //$NON-NLS-1$
		} else if (profiles.containsKey(name)){
			return null;
		}
		IProfile profile = new StandardProfile(name, this, null);
		profiles.put(name, profile);
		// Listeners are told only after the profile is in the map, so they can already look it up
		// by name.
		for(IProfileListener listener: listeners){
			listener.profileCreated(profile);
		}
		return profile;
	}

	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#renameProfile(com.elnerix.configuration.model.IProfile, java.lang.String)
	 */
	public boolean renameProfile(IProfile profile, String newName) throws Exception{
		if (! profile.getConfigurationProvider().equals(this))
			throw new Exception(Messages.getString("StandardConfigurationProvider.5")); //$NON-NLS-1$
		// Membership is tested by value, so a profile that was never registered, or was already
		// removed, returns false.
		if (! profiles.containsValue(profile))
			return false;
		else if (newName == null){
			// With no new name, one is derived from the current name; for example, Test becomes
			// Test(0) if that name is free.
			newName = createUniqueName(profile.getName());
		} else if (profiles.containsKey(newName)){
			return false;
		}
		// The old key is removed before setName changes the name the map was keyed by, and the
		// rename fires no listener event.
		profiles.remove(profile.getName());
		profile.setName(newName);
		profiles.put(newName, profile);
		return true;
	}

	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#deleteProfile(com.elnerix.configuration.model.IProfile)
	 */
	public boolean deleteProfile(IProfile profile) {
		String name = profile.getName();
		// The entry is removed under the profile's current name. Unlike forgetProfile, this also
		// calls the profile's own delete before listeners are told.
		if(profiles.containsValue(profile)){
			profiles.remove(name);
			profile.delete();
			for(IProfileListener listener: listeners){
				listener.profileDeleted(profile);
			}
			return true;
		}
		return false;
	}



	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#forgetProfile(com.elnerix.configuration.model.IProfile)
	 */
	public boolean forgetProfile(IProfile profile) {
		String name = profile.getName();
		// Drops the profile from this provider and notifies listeners, without calling the
		// profile's delete.
		if(profiles.containsValue(profile)){
			profiles.remove(name);
			for(IProfileListener listener: listeners){
				listener.profileDeleted(profile);
			}
			return true;
		}
		return false;
	}


	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#exportProfile(com.elnerix.configuration.model.IProfile, java.lang.String)
	 */
	public void exportProfile(IProfile profile, String filePath) throws Exception{
		if (! profile.getConfigurationProvider().equals(this))
			throw new Exception(Messages.getString("StandardConfigurationProvider.5"));
		// The provider and profile names are written into the profile's own store under fixed keys
		// before the whole store is saved. They therefore remain in that store afterwards, and
		// importProfile can read them back.
		IProfilePreferenceStore store = profile.getValues();
		if (store != null){
			// Write the provider name
			store.putValue("_ProviderNameKey_{0C7B0047-B55E-4632-9A47-EC9910A3999F}", getName());
			// Write the profile name
			store.putValue("_ProfileNameKey_{170272F1-E6C9-4762-A890-56A8E2B77978}", profile.getName());
			// Write out the file
			OutputStream out = new FileOutputStream(filePath);
			store.save(out, null);
			out.close();
		} else {
			assert(false);
		}
	}

	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#importProfile(java.lang.String, java.lang.String)
	 */
	public IProfile importProfile(String filePath, String uniqueName) throws Exception{
		// The file is loaded first, and its stored provider name must equal getName, so a file
		// exported by another provider throws before any name check.
		ProfilePreferenceStore store = new ProfilePreferenceStore(filePath);
		store.load();
		
		String providerName = store.getString("_ProviderNameKey_{0C7B0047-B55E-4632-9A47-EC9910A3999F}");
		if (providerName.compareTo(getName()) != 0)
			throw new Exception(Messages.getString("StandardConfigurationProvider.5"));

		// A caller's uniqueName overrides the name saved at export, and a name already held by a
		// profile throws instead of overwriting it.
		String name = (uniqueName == null) ? store
				.getString("_ProfileNameKey_{170272F1-E6C9-4762-A890-56A8E2B77978}") : uniqueName;
		if (profiles.containsKey(name))
			throw new Exception(Messages.getString("StandardConfigurationProvider.8"));

		if (providerName.compareTo(getName()) != 0)
			throw new Exception(Messages.getString("StandardConfigurationProvider.9"));

		// The new profile keeps the loaded store and the file path, and listeners are told of it
		// as a created profile.
		IProfile profile = new StandardProfile(name, this, store, filePath);
		profiles.put(name, profile);
		for(IProfileListener listener: listeners){
			listener.profileCreated(profile);
		}
		return profile;
	}

	
	/**
	 * Wrapper for the extension element that parses the attribute and returns objects created
	 * 
	 *
	 */
	class ConfiguratorExtension{
		IConfigurationElement element;
		
		public ConfiguratorExtension(IConfigurationElement element) {
			this.element = element;
		}
		
		public String getId() {
			return element.getAttribute("id"); //$NON-NLS-1$
		}

		/**
		 * Get the absolute path to the xmlmodel file.
		 * 
		 * @return
		 */
		public String getXmlModelPath() {
			// The xmlmodel attribute is resolved against the namespace identifier of the element's
			// contributor.
			String relPath = element.getAttribute("xmlmodel"); //$NON-NLS-1$
			return Activator.getAbsPath(relPath, element.getNamespaceIdentifier());
		}
		
		/**
		 * Get configurable provider extension implementation
		 * 
		 * @return the provider implementation or <code>null</code>
		 */
		public IConfigurationProviderExtension getProviderExtension() {
			try {
				// Each call asks the registry to build the class attribute. An object of another
				// type, or a failure to create it, yields null, and creation failures are logged.
				Object object = element.createExecutableExtension("class"); //$NON-NLS-1$
				if (!(object instanceof IConfigurationProviderExtension))
					return null;
				return (IConfigurationProviderExtension) object;
			} catch (InvalidRegistryObjectException e) {
				Activator.logError(Messages.getString("StandardConfigurationProvider.1") + e.getLocalizedMessage()); //$NON-NLS-1$
				return null;
			} catch (CoreException e) {
				Activator.logError(Messages.getString("StandardConfigurationProvider.1") + e.getLocalizedMessage()); //$NON-NLS-1$
				return null;
			}
		}
	}
	
	// List of profile listeners
	private List<IProfileListener> listeners = new ArrayList<IProfileListener>();

	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#addProfileListener(com.elnerix.configuration.model.IProfileListener)
	 */
	public void addProfileListener(IProfileListener listener) {
		// Listeners are held in a plain list, so the same listener added twice is notified twice,
		// and each removeProfileListener call removes one occurrence.
		listeners.add(listener);
	}


	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#removeProfileListener(com.elnerix.configuration.model.IProfileListener)
	 */
	public boolean removeProfileListener(IProfileListener listener) {
		return listeners.remove(listener);
	}


	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#duplicateProfile(java.lang.String, com.elnerix.configuration.model.IProfile)
	 */
	public IProfile duplicateProfile(String name, IProfile profile) throws Exception{
		if (! profile.getConfigurationProvider().equals(this))
			throw new Exception(Messages.getString("StandardConfigurationProvider.5"));
		// A null name is derived from the source profile's name, and a name already in use returns
		// null before anything is copied.
		if (name == null){
			name = createUniqueName(profile.getName());
		}
		if (profiles.containsKey(name))
			return null;
		// Only a StandardProfile can copy itself. Any other profile type fails the assertion when
		// assertions are enabled, and otherwise returns null.
		if(profile instanceof StandardProfile) {
			IProfile duplicate = ((StandardProfile)profile).duplicate(name);
			profiles.put(name, duplicate);
			for(IProfileListener listener: listeners){
				listener.profileCreated(duplicate);
			}
			return duplicate;
		} else {
			assert(false);
			return null;
		}
	}


	/**
	 * Callback method
	 *  
	 * @param profile
	 */
	protected void notifyProfileChanged(IProfile profile) {
		for(IProfileListener listener: listeners){
			listener.profileChanged(profile);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurationProvider#getProfile(java.lang.String)
	 */
	public IProfile getProfile(String profileName) {
		return profiles.get(profileName);
	}


	/**
	 * Creates a profile name base on an arbitrary string base.
	 * 
	 * @param base base string for the unique name
	 * @return unique profile name
	 */
	private String createUniqueName(String base) {
		// Appends an opening parenthesis unless the base already ends with one, then tries
		// counters from 0 upward until a name is free. For example, base Profile with Profile(0)
		// taken yields Profile(1), and base Profile(2) yields Profile(2)(0).
		if (!base.endsWith("(")) //$NON-NLS-1$
			base = base + "("; //$NON-NLS-1$
		for (int i = 0;; i++) {
			String name = base + i + ")"; //$NON-NLS-1$
			if (!profiles.containsKey(name))
				return name;
		}
	}








}
