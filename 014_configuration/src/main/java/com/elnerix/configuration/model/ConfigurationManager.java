/*
 * Keeps the process-wide list of configuration providers and tells listeners when one is added or
 * removed. The single instance is made on first getDefault, and its constructor fills the list
 * from every "Configuration" element contributed to the provider extension point, each wrapped in
 * a StandardConfigurationProvider. Access to the provider and listener lists is synchronized, and
 * both getProviders and notifications work on copies taken inside the lock. It also reads the
 * configured profile folder and pulls provider and profile names out of a profile file.
 */
package com.elnerix.configuration.model;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.internal.provider.DependencyManager;
import com.elnerix.configuration.internal.provider.StandardConfigurationProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.PreferenceStore;

public final class ConfigurationManager {
	
	private static ConfigurationManager manager;
	
	private ConfigurationManager() {
		//initialize all the extension points 
		gatherExtensions();
	}

	private List<IConfigurationProvider> providers = new ArrayList<IConfigurationProvider>();
	private List<IConfigurationProviderListener> listeners = new ArrayList<IConfigurationProviderListener>();
	
	/**
	 * The DependencyManager singleton is created only after this manager exists, on the first
	 * call.
	 */
	public static ConfigurationManager getDefault(){
		if (manager==null){
			manager = new ConfigurationManager();
			//Load Dependency Manager
			DependencyManager.getDefault();
		}
		return manager;
	}
	
	/**
	 * Returns a snapshot array, so later adds or removes do not change an array already handed
	 * out.
	 */
	public IConfigurationProvider[] getProviders(){
		List<IConfigurationProvider> outList;
		synchronized (providers) {
			outList = new ArrayList<IConfigurationProvider>(providers);
		}
		return outList.toArray(new IConfigurationProvider[outList.size()]);
	}
	public void addProvider(IConfigurationProvider provider){
		synchronized (providers)
		{
			providers.add(provider);
		}
		// Listeners are called outside the lock, so a listener may itself add or remove providers.
		notifyProvider(true,provider);
	}
		
	public boolean removeProvider(IConfigurationProvider provider){
		boolean retval = false;
		
		synchronized (providers){
			retval = providers.remove(provider);
		}
		// Listeners hear of the removal even when the provider was not in the list and the result
		// is false.
		notifyProvider(false,provider);
		return retval;
	}
	
	public void addListener(IConfigurationProviderListener listener){
		synchronized (listeners) {
			listeners.add(listener);
		}
	}
	public void removeListener(IConfigurationProviderListener listener){
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	/**
	 * Iterating a copy keeps the loop clear of listeners that register or unregister during
	 * notification.
	 */
	private void notifyProvider(boolean added, IConfigurationProvider provider){
		List<IConfigurationProviderListener> listenersCopy;
		synchronized (listeners) {
			listenersCopy = new ArrayList<IConfigurationProviderListener>(listeners);
		}
		for(IConfigurationProviderListener listener : listenersCopy){
			if (added){
				listener.providerAdded(provider);
			}
			else {
				listener.providerRemoved(provider);
			}
		}
		
	}
	
	boolean extensionsLoaded = false;
	
	static final String extensionPointID = "ConfigurationProvider"; 

	/** Name of the extension element that describes a configuration provider */
	static final String TAG_CONFIGURATION="Configuration"; 
	
	Boolean extensionsGathered = false; // Flag for Gather Extensions
	/**
	 * This method fetches all configuration providers by looking up extension points. 
	 */
	private void gatherExtensions(){
				
		// Only gather the extensions once
		synchronized( extensionsGathered ){
			// A second call returns early, so providers are not read from the registry twice.
			if (extensionsGathered) {
				return ;
			}
			else {
				extensionsGathered = true ;
			}
		}
		
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(
				"com.elnerix.configuration.ConfigurationProvider"); //$NON-NLS-1$
		IExtension[] extensions = point.getExtensions();
		
		for(IExtension extension :extensions){
			IConfigurationElement[] configElements = extension.getConfigurationElements() ;
			for(int j = 0; j < configElements.length; ++j){
				IConfigurationElement element = configElements[j];
				// Other element names under the extension are ignored.
				if( element.getName().equals(TAG_CONFIGURATION)) {
					/** element represents a "Configuration" tag from extension points */
					IConfigurationProvider provider = new StandardConfigurationProvider(element);
					// added directly while the manager is being constructed,
					// so no listener needs to be notified
					providers.add(provider);
				}
			}
		}
	}

	public IConfigurationProvider getProvider(String providerId) {
		synchronized (providers) {
			for (IConfigurationProvider provider : providers) {
				String id = provider.getName();
				// Exact, case-sensitive name match; the first matching provider wins and null
				// means none matched. providerId must not be null, since String.compareTo rejects
				// it.
				if (id.compareTo(providerId) == 0) {
					return provider;
				}
			}
		}
		return null;
	}
	
	public String getProfileLocation(){
		return Activator.getDefault().getPreferenceStore().getString("ProfilePath"); //$NON-NLS-1$
	}
	
	public static class ProfileInformation{
		public String providerName;
		public String profileName;
	}
	
	/**
	 * Reads the file as a properties-style PreferenceStore and returns its provider and profile
	 * names.
	 */
	public static ProfileInformation extractProfileInformation(String filePath){
		PreferenceStore store = new PreferenceStore(filePath);
		try {
			store.load();
		} catch (IOException e) {
			// An unreadable or missing file yields null rather than an exception.
			return null;
		}
		ProfileInformation info = new ProfileInformation();
		
		info.providerName = store.getString("_ProviderNameKey_{0C7B0047-B55E-4632-9A47-EC9910A3999F}"); //$NON-NLS-1$
		info.profileName = store.getString("_ProfileNameKey_{170272F1-E6C9-4762-A890-56A8E2B77978}"); //$NON-NLS-1$
		// A missing key reads back as an empty string, so a file lacking either name also yields
		// null.
		if (info.providerName.length() > 0 &&
				info.profileName.length() > 0){
			return info;
		}
		return null;
	}
}
