/*
 * Keeps the single ordered list of task providers, built once from the plug-in's
 * TargetTaskProvider extension point when the singleton is first requested. Each registered
 * TaskProvider element is wrapped in a TaskProviderProxy, so a provider's class is instantiated
 * only when first used. Lookups, listener registration and the adapter all work on that shared
 * list. saveState and restoreState persist and reapply only the providers' order, by name.
 */
package com.elnerix.targettaskframework.control;

import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.ITaskProviderListener;
import com.elnerix.targettaskframework.model.Sequence;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistable;

/**
 * @brief This singleton class loads registered extension points, instantiates them on demand
 *
 */
public class TaskProviderManager implements IAdaptable, IPersistable {
	private final static String TAG_TASK_PROVIDER = "TaskProvider"; 

	public static final String extensionPointID = "TargetTaskProvider";
	/**
	 * Created lazily by getInstance; the constructor scans the registry, so the first call pays
	 * for loading.
	 */
	public static TaskProviderManager fsManager;
	/**
	 * The order of this list is the provider order that saveState writes and restoreState
	 * rearranges.
	 */
	private Sequence<ITaskProvider> fProviders  = new Sequence<ITaskProvider>();  
	
	public static TaskProviderManager getInstance(){
		if (fsManager == null){
			fsManager = new TaskProviderManager();
		}
		return fsManager;
	}
		
	private TaskProviderManager(){
		this.loadTaskProviders();
	}
	
	/**
	 * Names come from each provider's getName, which may instantiate a provider whose extension
	 * has no name attribute.
	 */
	public String[] getTaskProviderNames(){
		String[] names = new String[this.fProviders.size()];
		
		for (int  i = 0;  i < names.length; i++){
			names[i] = this.fProviders.get(i).getName();
		}
		return names;
	}	
	
	public static final String TAG_PROVIDER = "Provider";
	public static final String TAG_PA = "Flash Programmer for Power Architecture";
	public static final String TAG_PROVIDER_NAME ="ProviderName";
	public static final String OBSOLETE_FLASH_PROGRAMMER_PROVIDER = "Flash Programmer";
	public static final String TAG_KINETIS = "Flash Programmer for Kinetis";
	public static final String TAG_ARM = "Flash Programmer for ARM"; 
	
	/**
	 * Returns the first provider whose name equals the given one exactly. As aliases, the obsolete
	 * name resolves to the Power Architecture provider and the ARM name to the Kinetis provider.
	 * Returns null when nothing matches; every entry must be a TaskProviderProxy for the cast.
	 */
	public TaskProviderProxy getProvider(String name){
		for (int i = 0; i < fProviders.size(); i++) {
			TaskProviderProxy provider = (TaskProviderProxy) fProviders.get(i);			
			if (provider != null) {
				String pName =  provider.getName();
				if (pName.equals(name)
						||
						// for compatibility with existing arrangements
						(name.equals(OBSOLETE_FLASH_PROGRAMMER_PROVIDER) && pName
								.equals(TAG_PA)) 

								||
					     (name.equals(TAG_ARM) && pName.equals(TAG_KINETIS))			
				    )
					return provider;
			 
			}
		}
		
		return null;
	}
	
	/**
	 * Shallow copy: a new list holding the same provider objects, so reordering the copy leaves
	 * the manager's list untouched.
	 */
	public List<ITaskProvider> cloneProvidersList() {
		Sequence<ITaskProvider> providerList = new Sequence<ITaskProvider>();
		 
		Iterator<ITaskProvider> pit = this.fProviders.iterator();
		
		while(pit.hasNext()){
			providerList.add(pit.next());
		}
		
		return providerList;
	}
	
	/**
	 * Runs once; a non-empty list means the providers are already loaded.
	 */
	private void loadTaskProviders(){
		if (!fProviders.isEmpty())
			return;

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		//get all the extensions for this point
		IExtensionPoint extensionPoint = registry.getExtensionPoint(TargettaskframeworkPlugin.getPluginId() + '.' + extensionPointID);
		IExtension[] extensions = extensionPoint.getExtensions();
		if (extensions.length == 0)
			return;
		
		for (int i=0 ; i<extensions.length; i++){
			IExtension eExtension = extensions[i];
			IConfigurationElement[] eElements = eExtension.getConfigurationElements();
			
			for (int j=0  ; j<eElements.length; j++){
				IConfigurationElement member = eElements[j];
				// Only configuration elements named TaskProvider become providers; elements with
				// other names are ignored.
				if (member.getName().equals("TaskProvider")) {
					TaskProviderProxy provider = new TaskProviderProxy(member);
					
					// Provider names must be unique: a later provider with a name already loaded
					// is reported and dropped, so the first one registered is kept.
					if (fProviders.size() > 0 && findProvider(fProviders, provider.getName())!=null ) {
						TargettaskframeworkPlugin.getDefault().reportError(MessageFormat.format(TTFMessages.Err_LoadingTaskProvider, provider.getName()));
					}
					else
						fProviders.add(provider);					
				}
			}	
		}
	}
	
	 
	/**
	 * The listener is forwarded to every provider; a provider whose class cannot be loaded ignores
	 * it.
	 */
	public void addListener(ITaskProviderListener listener) {
		for (int i = 0; i < fProviders.size(); i++) {
			fProviders.get(i).addListener(listener);
		}
	}
	
	/**
	 * Always returns true, whatever each provider returns.
	 */
	public boolean removeListener(ITaskProviderListener listener) {
		for (int i = 0; i < fProviders.size(); i++) {
			fProviders.get(i).removeListener(listener);
		}

		return true;
	}

	/**
	 * Adapting to Sequence hands out the manager's own provider list rather than a copy.
	 */
	@Override
	public Object getAdapter(Class adapter) {
		if(adapter.equals(Sequence.class)){
			this.getTaskProviderNames();
			return this.fProviders;
		}
		return null;
	}

	// ------------------------------------------------------------------------------------------------------
	// Methods used for saving the task sequence order
	// ------------------------------------------------------------------------------------------------------

	public void saveState(IMemento memento) {
		
		// Writes one Provider child per provider, in current order, holding only the provider's
		// name.
		for (int i = 0 ; i < this.fProviders.size() ; i++){
			IMemento taskSequenceMemento = memento.createChild(TAG_PROVIDER);
			ITaskProvider provider = this.fProviders.get(i);
			taskSequenceMemento.putString(TAG_PROVIDER_NAME, provider.getName());
		}
	}
	
	/**
	 * Rebuilds the order: providers named in the memento come first, in saved order, and the rest
	 * follow in their previous order; unknown names are skipped. For example, current A, B, C with
	 * saved C, X, A gives C, A, B.
	 */
	public void restoreState(IMemento memento) {

		IMemento[] providerMementos = memento.getChildren(TAG_PROVIDER);
		List<ITaskProvider> providersList =  cloneProvidersList();
		//clear current sequence order
		fProviders.clear();
		
		for (int i = 0; i < providerMementos.length; i++) {
			String providerName = providerMementos[i]
					.getString(TAG_PROVIDER_NAME);

			if (providerName != null) {
				ITaskProvider provider = findProvider(providersList, providerName);
				if (provider != null) {
					fProviders.add(provider);
		  			// Removing the match means a name listed twice in the memento is placed only
		  			// once.
		  			providersList.remove(provider);
				}
			}
		}
		
		fProviders.addAll(providersList);
	}
	
	/**
	 * Matches names exactly and case-sensitively; returns the first match, or null.
	 */
	private ITaskProvider findProvider(List<ITaskProvider> provider, String name) {
		for (int i = 0; i < provider.size(); i++) {
			if (provider.get(i).getName().compareTo(name) == 0)
				return provider.get(i);
		}
		return null;
	} 
}
