/*
 * Gathers the applicator factories that plug-ins contribute to the Applicator extension point into
 * one lazily created shared registry. The constructor walks every extension's configuration
 * elements, instantiates the class of each "factory" element, and keeps those implementing
 * IApplicatorFactory. getFactories hands out that list as an array.
 */
package com.elnerix.core.ide.applyToProject.internal;

import com.elnerix.core.ide.applyToProject.IApplicatorFactory;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;

public class ApplicatorRegistry {
	/**
	 * Filled once by the constructor, in extension order and then element order within each
	 * extension.
	 */
	List<IApplicatorFactory> fFactories = new LinkedList<IApplicatorFactory>();
		
	
	static ApplicatorRegistry s_instance = null;
	
	/**
	 * The first call scans the extension registry; later calls return the same instance without
	 * rescanning.
	 */
	public static ApplicatorRegistry getInstance(){
		if ( s_instance == null ){
			s_instance = new ApplicatorRegistry();
		}
		return s_instance;
	}
	
	
	ApplicatorRegistry() {
		// Retrieve the extension registry
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		// Find the Applicator extension point
		IExtensionPoint extensionPoint = 
		 registry.getExtensionPoint(
				 "com.elnerix.core.ide.applyToProject.Applicator");
		 
		// Get the extensions
		IExtension[] extensions = extensionPoint.getExtensions();
		
		if ( extensions != null ){
			for (int i = 0; i < extensions.length; i++) {
				// Get the configuration elements of each extension
				IConfigurationElement[] configElements = 
					extensions[i].getConfigurationElements();
				// Manage each extension
				for (int j = 0; j < configElements.length; j++) {
					// Elements with any other name are skipped.
					if (configElements[j].getName().equals("factory")){
							Object factory = null;
						try {
							factory = configElements[j].createExecutableExtension("class");
						} catch (InvalidRegistryObjectException e) {
							// Unable to get attribute or no parameter name called class, ignore
						} catch (CoreException e) {
							// Unable to instantiate the extension, ignore
						}
						// factory stays null when instantiation threw, so those failures drop out
						// here along with objects of other types.
						if ( factory != null && factory instanceof IApplicatorFactory ){
							IApplicatorFactory fact = (IApplicatorFactory) factory;
							fFactories.add(fact);
						}
					}
				}
			}
		}
	}
	
	public IApplicatorFactory[] getFactories(){
		// Builds a new array on every call, so callers cannot alter the list through it; with no
		// factories it is empty.
		return fFactories.toArray(new IApplicatorFactory[0]);
	}



}
