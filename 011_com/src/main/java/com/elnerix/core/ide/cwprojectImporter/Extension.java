package com.elnerix.core.ide.cwprojectImporter;

import java.util.LinkedList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Helper class representing either main extension or an extension portion that 
 * can possibly be extended by other plugins 
 * (<tt>&lt;extension-point&gt;id="com.elnerix.core.ide.cwprojectImporter.ConfigurationFile"&gt;</tt>) 
 * with their own fragment extensions.
 *
 */
class Extension {
  /**
   * Extension is a plugIn XML region identified by an ID that can be extended
   * by other plugIns with additional XML plugIn regions.   
   * 
   */
  IExtension m_extension;

  /**
   * linker name
   */
  String m_linkerName;
  
  /**
   * linker configuration file in the linker's plugIn
   */
  String m_configurationFile;

  /**
   * ID of the extension
   */
  String m_id;

  /**
   * ID of the parent extension or an empty string if the extension is not a fragment
   */
  String m_fragmentOf;
  
  /**
   * List of fragments
   */
  LinkedList<Extension> m_fragments = new LinkedList<Extension>(); 
  
  /**
   * Standard constructor
   * @param ext Parent extension element
   * @param element Current extension fragment
   */
  public Extension(IExtension ext, IConfigurationElement element) {
    m_extension = ext;
    // getAttribute returns null for a missing attribute, so the name and file may be null here.
    m_linkerName = element.getAttribute("name");
    m_configurationFile = element.getAttribute("file");
    m_id = element.getAttribute("id");

    // If no id is provided by the PlugIn, then provide one.
    if (m_id == null) {
      // The default id is the contributing plugin's namespace plus the linker name; e.g.
      // "my.plugin" and "ld" give "my.plugin.ld". A missing name yields an id ending in "null".
      m_id =  m_extension.getNamespaceIdentifier() + "." + m_linkerName; 
    }
    
    m_fragmentOf = element.getAttribute("fragmentOf");
    
    // Create empty string for identifier
    if (m_fragmentOf == null) {
      // An empty string instead of null lets isFragment and the id comparison in ExtensionManager
      // skip null checks.
      m_fragmentOf = new String();
    }
  }

  /**
   * Public querying method to get extension identifier
   * 
   * @return ID of the extension
   */
  public String getId() {
    return m_id;
  }
  
  /**
   * List of extension fragments allocated by this extension
   * 
   * @return List list of extension fragments
   */
  LinkedList<Extension> getFragments() {
    // Returns the live list, so changes made by callers affect this extension.
    return m_fragments;
  }
  
  /**
   * Attach extension fragment to the list of extension fragments.
   * 
   * @param extension extension to be added
   */
  public void addFragment(Extension extension) {
    m_fragments.add(extension);
  }

  /**
   * public querying method
   * @return Bundle
   */
  public Bundle getBundle() {
    // Looks up the bundle of the plugin that contributed the extension, not this plugin's bundle.
    return Platform.getBundle(m_extension.getNamespaceIdentifier());
  }
  
  public boolean isFragment() {
    // A fragmentOf attribute that is present but empty still marks a main extension.
    if (m_fragmentOf.length() > 0) {
      return true;
    }
    else {
      return false;
    }
  }

  public String getLinkerName() {
    return m_linkerName;
  }
  
  public String getConfigurationFile() {
    return m_configurationFile;
  }

  public String getFragmentOf() {
    return m_fragmentOf;
  }
}
