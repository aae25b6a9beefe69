/*
 * Builds the list of license-managed extensions: every license element contributed to the
 * managed-plugin extension point becomes an Extension, and only those whose model was loaded and
 * reports itself enabled are kept. LicenseWindow and StartupVerification read the resulting array
 * through the shared instance.
 */
package com.elnerix.core.ide.license;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class ExtensionManager {

	static ExtensionManager s_instance = null;
	Extension[] m_extensionList = null;
	
	/**
	 * The registry is scanned only when the instance is first created; after that getExtensions
	 * returns the same array on every call.
	 */
	public static ExtensionManager getInstance() {
		if (s_instance == null) {
			s_instance = new ExtensionManager();
		}
		return s_instance;
	}
	
	ExtensionManager() {
	    IExtensionPoint point = Platform.getExtensionRegistry( ).getExtensionPoint("com.elnerix.core.ide.license.ManagedPlugin");
	       
	    IExtension[] extensions = point.getExtensions();
	    // If the registry gives no array, m_extensionList stays null, and callers check for that.
	    if (extensions != null) {
	    	List<Extension> finalList = new LinkedList<Extension>();
	    	for(int i=0; i<extensions.length; i++) {
	    		IConfigurationElement[] elements = extensions[i].getConfigurationElements();
	    		for(int j=0; j<elements.length; j++) {
	    			// Only license elements count; an extension contributing several of them
	    			// yields several entries.
	    			if (!elements[j].getName().equals("license")) {
	    				continue;
	    			}
	    			Extension extension = new Extension(extensions[i], elements[j]);
	    			ILicenseModel model = extension.getLicenseModel();
	    			// Do not add extensions which have any licensing disabled
	    			if (model != null && model.isEnabled()) {
	    				finalList.add(extension);
	    			}
	    		}
	    	}
	    	// Copies in insertion order; LicenseWindow relies on table row i matching array
	    	// element i.
	    	m_extensionList = new Extension[finalList.size()];
	    	Iterator i = finalList.iterator();
	    	int j=0;
	    	while(i.hasNext()) {
	    		m_extensionList[j++] = (Extension)i.next();
	    	}
	    }
	}
	
	public Extension[] getExtensions() {
		return m_extensionList;
	}

}
