package com.elnerix.core.ide.cwprojectImporter;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Eclipse extension manager.
 * Searches for all extensions implementing extension point:
 * <pre>
 * &lt;extension-point id="com.elnerix.core.ide.cwprojectImporter.ConfigurationFile" /&gt;
 * </pre>
 * and creates array of <code>Extension</code> objects so 
 * <code>ConfigurationFileMap</code> can assign projects to configuration files.
 * 
 */
class ExtensionManager {
    /**
     * The registry is read only once, in the constructor; extensions added later are not seen by
     * this instance.
     */
    static ExtensionManager s_instance = null;
    Extension[] m_extensionList = null;

    /**
     * Returns ExtensionManager singleton instance
     * @return ExtensionManager instance
     */
	public static ExtensionManager getInstance() {
		if (s_instance == null) {
			s_instance = new ExtensionManager();
		}
		return s_instance;
	}

	/**
	 * Default constructor
	 */
    ExtensionManager() {

        IExtensionRegistry registry = Platform.getExtensionRegistry();
        String extensionPointId =  "com.elnerix.core.ide.cwprojectImporter.ConfigurationFile";
        IExtensionPoint extensionPoint = registry.getExtensionPoint(extensionPointId);

        IExtension[] extensionList = extensionPoint.getExtensions();
        // Iterate over each plug-in extending this extension point.
        if (extensionList != null) {
          List<Extension> main = new LinkedList<Extension>();
          List<Extension> fragments = new LinkedList<Extension>();
	      for (int i = 0; i < extensionList.length; i++) {
	        IConfigurationElement[] configurationList = extensionList[i].getConfigurationElements();
	        for (int j = 0; j < configurationList.length; j++) {
	          // Only linker elements are handled.
	            if (configurationList[j].getName().equals("linker")) {
	              Extension extension = new Extension(extensionList[i], configurationList[j]);
	              // Fragments are collected separately and attached only after every main
	              // extension is known, so the order of contributions does not matter.
	              if (extension.isFragment()) {
	                fragments.add(extension);
	              }
	              else {
	                main.add(extension);
	              }
	            }
	          }
		    }
          // Attach each fragment to the main extension it belongs to.
          for (Extension fragment : fragments) {
            for (Extension extension : main) {
              // A fragment whose fragmentOf matches no main id is dropped. If several main
              // extensions share that id, the fragment is attached to each of them.
              if (extension.getId().equals(fragment.getFragmentOf())) {
                extension.addFragment(fragment);
              }
            }
          }
          
          // Only main extensions go into the array; fragments are reachable only through
          // getFragments. When the registry returns no array, m_extensionList stays null, which
          // ConfigurationFileMap checks for.
          m_extensionList = new Extension[main.size()];
          int extensionCount = 0;
          for (Extension extension : main) {
            m_extensionList[extensionCount++] = extension;
          }
        }
    }

    /**
     * Returns a list of main extensions. Each extension has its fragment which are
     * managed inside each <code>Extension</code> object. 
     * 
     * @return Extension[] array of main extensions
     */
    Extension[] getExtensions() {
      return m_extensionList;
    }
}
