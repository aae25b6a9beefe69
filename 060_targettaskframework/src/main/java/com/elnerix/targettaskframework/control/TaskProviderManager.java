/*
 * Keeps one shared, lazily filled list of task providers found through the platform extension
 * registry, lets callers look them up by name and attach listeners to all of them, and saves or
 * restores their order as a list of names. Most public methods fill the list on first use while it
 * is empty. loadTaskProviders wraps each TaskProvider configuration element in a proxy and rejects
 * duplicate names. restoreState puts the saved names first and then appends providers the memento
 * does not name.
 */
package com.elnerix.targettaskframework.control;

import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.model.ITaskProviderListener;
import com.elnerix.targettaskframework.model.Sequence;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistable;

/**
 * This class implements a manager for task providers.  
 * This is the entry point for all the task providers available to the plug-in.
 * It uses the extension points to retrieve all the task providers loaded from 
 * the plug-ins that extend this one. They must extend the extension point named 
 * TargetTaskProvider.
 */
public class TaskProviderManager implements IAdaptable, IPersistable {

	private static final String TAG_TASK_PROVIDER = "TaskProvider";

	public static String extensionPointID = "TargetTaskProvider";
	
	private Sequence<ITaskProvider> fProviders = new Sequence<ITaskProvider>();
	
	public static TaskProviderManager fsManager;
	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards.
	 */
	public static TaskProviderManager getInstance() {
		if (fsManager == null)  fsManager = new TaskProviderManager();
		return fsManager;
			
	}


	public String[] getTaskProviderNames()
	{
		if(fProviders.size()==0)
			loadTaskProviders(fProviders);
		
		String[] names = new String[fProviders.size()]; 
		for(int i=0; i<names.length; i++)
			names[i] = fProviders.get(i).getName();
		return names;
	}
	
	/**
	 * Returns the first provider whose name equals the argument exactly (case-sensitive), or null
	 * if none does. Each entry is cast to TaskProviderProxy, so the list is expected to hold only
	 * proxies.
	 */
	public TaskProviderProxy getProvider(String name)
	{
		if(fProviders.size()==0)
			loadTaskProviders(fProviders);
		
		for(int i=0; i<fProviders.size(); i++)
		{
			TaskProviderProxy provider = (TaskProviderProxy) fProviders.get(i);
			if(provider != null)
			{
				String pName = provider.getName();
				if(pName.equals(name))
					return provider;
			}
			
		}
		return null;
	}

/**
 * If the shared list is already filled, its entries are copied into the given list and the
 * registry is not read. Otherwise the extension point id is built as the plug-in id, a dot and
 * extensionPointID.
 */
public void loadTaskProviders(List<ITaskProvider> providers) {
	
	if(fProviders != null && !fProviders.isEmpty()){
		for (int i = 0; i< fProviders.size(); i++) {
			providers.add(fProviders.get(i));
		}
		return;
	}
	
	// Get the list of currently installed providers
	IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint(TargettaskframeworkPlugin.getPluginId() + '.' + extensionPointID).getExtensions();
	// With no extensions the list stays empty, so later lazy calls read the registry again.
	if (extensions.length ==  0) return;

	for (int i = 0; i < extensions.length; ++i) {
		IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
		for (int j = 0; j <  configElements.length; ++j) {

			IConfigurationElement member = configElements[j];
			if (member.getName().equals(TAG_TASK_PROVIDER)) {
				TaskProviderProxy provider = new TaskProviderProxy(member);
				
				// Check that the provider is not already registered
				if (providers.size() > 0 && findProvider(providers, provider.getName()) != null)
					TargettaskframeworkPlugin.getDefault().reportError(MessageFormat.format(TTFMessages.Err_LoadingTaskProvider, provider.getName()));
				else
					providers.add(provider);
			}
		}

	}

}

public void addListener(ITaskProviderListener listener)
{
	if(fProviders.size()==0)
		loadTaskProviders(fProviders);
	
	// Only providers loaded at this point receive the listener.
	for(int i=0; i<fProviders.size(); i++)
	{
		fProviders.get(i).addListener(listener);
	}
}

public boolean removeListener(ITaskProviderListener listener)
{
	if(fProviders.size()==0)
		loadTaskProviders(fProviders);

	for(int i=0; i<fProviders.size(); i++)
	{
		fProviders.get(i).removeListener(listener);
	}
	
	return true;
}

public Object getAdapter(Class adapter)
{
	if (adapter.equals(Sequence.class)) {
		if(fProviders.size()==0) {
			loadTaskProviders(fProviders);
			getTaskProviderNames();
		}
		// The live list itself is returned, so changes made by the caller affect this manager.
		return fProviders;
	}
	return null;
}


/**
 * Stores the name of each task provider in the memento, in the current order
 */
public void saveState(IMemento memento) {
	for(int i=0; i<fProviders.size(); i++ )
	{
		IMemento taskSequenceMemento = memento
			.createChild(TAG_PROVIDER);
		
		ITaskProvider provider = fProviders.get(i);
		taskSequenceMemento.putString(TAG_PROVIDER_NAME, provider.getName());
	}
}

public void restoreState(IMemento memento) {

	// First load all the providers
	Sequence<ITaskProvider> providerList = new Sequence<ITaskProvider>();
	// The registry providers are loaded into a scratch list; each saved name found there is moved
	// into fProviders, so it cannot be appended twice below.
	loadTaskProviders(providerList);
	
	IMemento[] providerMementos = memento.getChildren(TAG_PROVIDER);
	
	for (int i = 0; i< providerMementos.length; i++) {
		String providerName = providerMementos[i].getString(TAG_PROVIDER_NAME);
		if (providerName != null) {
			ITaskProvider  provider  = findProvider(providerList,providerName);
			if(provider!=null)
			{
				fProviders.add(provider);
				providerList.remove(provider);
			}
		}
	}
	// Put the remaining providers
	fProviders.addAll(providerList);
	
}
/**
 * Case-sensitive match that returns the first entry with the name, or null.
 */
private ITaskProvider findProvider(List<ITaskProvider> provider, String name)
{
	for(int i=0; i<provider.size(); i++)
	{
		if(provider.get(i).getName().compareTo(name) == 0)
			return provider.get(i);
	}
	return null;
}
public static String TAG_PROVIDER = "Provider";
public static String TAG_PROVIDER_NAME = "ProviderName";
}
