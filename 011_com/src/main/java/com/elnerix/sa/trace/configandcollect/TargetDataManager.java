/*
 * Keeps one process-wide list of target data providers and answers per-processor lookups by asking
 * them in order. The lazily created singleton fills the list once: first with providers declared
 * by TargetData elements of the TargetDataProvider extension point, then with an adapter for each
 * AnalysisManager analyzer. Lookups return the first non-null name, or the first core count above
 * -1, so extension providers win over analyzer adapters, and providers added later through
 * addProvider come last.
 */
package com.elnerix.sa.trace.configandcollect;

import com.elnerix.sa.model.AnalysisManager;
import com.elnerix.sa.model.IAnalyzer;
import com.elnerix.sa.trace.configandcollect.model.ITargetDataProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;

/**
 * @deprecated
 * Do not use; use <code>AnalysisManager</code> instead.
 */
@Deprecated
public final class TargetDataManager {
	
	/**
	 * Created on the first getInstance call and kept for the life of the class.
	 */
	private static TargetDataManager manager;
	private TargetDataManager() {
		gatherExtensions();
		
		// Bridge hack: register Analyzers from new plug-ins
		for (final IAnalyzer analyzer : AnalysisManager.getDefault().getAllAnalyzers()) {
			// Each adapter captures its analyzer and forwards every call unchanged, including null
			// names and -1 core counts, so it joins the first-match lookups like any other
			// provider.
			addProvider(new ITargetDataProvider() {

				public String[] getProcessors() {
					return analyzer.getProcessors();
				}
				
				public String getConfigProviderName(String processor) {
					return analyzer.getConfigProviderName(processor);
				}
				
				public String getViewerDataProducerName(String processor) {
					return analyzer.getViewerDataProducerName(processor);
				}
				
				public String getTraceProbeFilePluginName(String processor) {
					return analyzer.getTraceProbeFilePluginName(processor);
				}
				
				public String getDecoderPluginName(String processor) {
					return analyzer.getDecoderPluginName(processor);
				}

				public int getCoreCount(String processor) {
					return analyzer.getCoreCount(processor);
				}});
		}//for each analyzer
	}
	/**
	 * Synchronized so concurrent first calls cannot build two instances, which would read the
	 * extension registry and the analyzers twice.
	 */
	public static synchronized TargetDataManager getInstance() {
		
		if(manager == null){
			manager = new TargetDataManager();
		}
		
		return manager;
	}

	private List<ITargetDataProvider> providers = new ArrayList<ITargetDataProvider>();

	// Identifier of the TargetDataProviders extension point
	final static String extensionPointID = "TargetDataProvider";
	final static String TAG_TARGETDATA = "TargetData";
	
	public ITargetDataProvider[] getProviders() {
		List<ITargetDataProvider> outList;
		// NOTE: DO NOT CALL ANY EXTERNAL API INSIDE SYNCHRONIZED BLOCK! Avoid the deadlock
		synchronized (providers) {
			outList = new ArrayList<ITargetDataProvider>(providers);
		}
		return outList.toArray(new ITargetDataProvider[outList.size()]);
	}
	public void addProvider(ITargetDataProvider provider) {
		synchronized (providers) {
			providers.add(provider);
		}
	}

	/**
	 * Runs from the constructor, before the instance is visible to other threads, so it adds to
	 * the list without locking; elements with other tag names are skipped.
	 */
	private void gatherExtensions() {
        IExtension extensions[] = Platform.getExtensionRegistry().getExtensionPoint("com.elnerix.sa.trace.configandcollect.TargetDataProvider").getExtensions();
        for (IExtension extension : extensions) {
        	IConfigurationElement configElements[] = extension.getConfigurationElements();
        	for (int i = 0; i < configElements.length; i++) {
        		IConfigurationElement configElement = configElements[i];
        		if (configElement.getName().equals(TAG_TARGETDATA)) {
        			ITargetDataProvider theProvider = getProviderExtension(configElement);
        			if (theProvider != null) 
        				providers.add(theProvider);
        		}
        	}
        }
	}
	
	/**
	 * Get a reference to the TargetDataProviderExtension object 
	 */
	private ITargetDataProvider getProviderExtension(IConfigurationElement element) {
		ITargetDataProvider ext;
		
		Object obj;
		try {
			// Instantiates the class named by the element's class attribute; an object that does
			// not implement ITargetDataProvider, or a registry or creation failure (which is
			// logged), yields null, so one bad extension does not stop the others from loading.
			obj = element.createExecutableExtension("class");
			if (!(obj instanceof ITargetDataProvider)) {
				return null;
			}
			ext = (ITargetDataProvider)obj;
			
		} catch (InvalidRegistryObjectException e) {
			Activator.logError(Messages.TargetDataManager_extensionError + e.getLocalizedMessage());
			return null;
		} catch (CoreException e) {
			Activator.logError(Messages.TargetDataManager_extensionError + e.getLocalizedMessage());
			return null;
		}
		return ext;
	}
	
	public String[] getProcessors() {
		ArrayList<String> procList = new ArrayList<String>();
		int totalProcs = 0;
		// Concatenates every provider's processors in provider order, skipping null or empty
		// arrays and keeping duplicates: providers returning {A,B} and {C} give {A,B,C}.
		for (int i=0; i<providers.size(); ++i) {
			ITargetDataProvider provider = providers.get(i);
			String procs[] = provider.getProcessors();
			if (procs != null && procs.length > 0) {
				totalProcs += procs.length;
				procList.ensureCapacity(totalProcs);
				for (int j=0; j<procs.length; ++j) {
					procList.add(procs[j]);
				}
			}
		}
		procList.trimToSize();
		return procList.toArray(new String[procList.size()]);
	}
	
	/**
	 * Returns the first provider whose config provider name for the processor is non-null, or null
	 * when no provider knows the processor.
	 */
	public ITargetDataProvider getConfigProvider(String processor) {
		for (int i=0; i<providers.size(); ++i) {
			ITargetDataProvider provider = providers.get(i);
			String name = provider.getConfigProviderName(processor);
			if (name != null)
				return provider;
		}
		
		return null;
	}
	
	public String getConfigProviderName(String processor) {
		ITargetDataProvider provider = getConfigProvider(processor);
		// Asks the chosen provider a second time for the name it already answered non-null.
		return (provider != null ) ? provider.getConfigProviderName(processor) : null;
	}
	
	public String getViewerDataProducerName(String processor) {
		for (int i=0; i<providers.size(); ++i) {
			ITargetDataProvider provider = providers.get(i);
			String name = provider.getViewerDataProducerName(processor);
			if (name != null)
				return name;
		}
		
		return null;
	}
	
	public String getTraceProbeFilePluginName(String processor) {
		for (int i=0; i<providers.size(); ++i) {
			ITargetDataProvider provider = providers.get(i);
			String name = provider.getTraceProbeFilePluginName(processor);
			if (name != null)
				return name;
		}
		
		return null;
	}
	
	public String getDecoderPluginName(String processor) {
		for (int i=0; i<providers.size(); ++i) {
			ITargetDataProvider provider = providers.get(i);
			String name = provider.getDecoderPluginName(processor);
			if (name != null)
				return name;
		}
		
		return null;
	}

	public int getCoreCount(String processor) {
		for (int i=0; i<providers.size(); ++i) {
			ITargetDataProvider provider = providers.get(i);
			int numCores = provider.getCoreCount(processor);
			// -1 means the provider does not know the processor; 0 is a valid count and stops the
			// search.
			if (numCores > -1)
				return numCores;
		}
		return -1;
	}
}
