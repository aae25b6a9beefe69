package com.elnerix.core.ide.cdt.toolchain.versions;

import com.elnerix.core.ide.cdt.toolchain.Activator;
import com.elnerix.core.ide.cdt.toolchain.Messages;

import java.util.HashMap;
import java.util.Vector;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IMemento;

/**
 * A class for storing information about different versions of a particular
 * toolchain and for a particular variable. It holds the default version, all
 * available versions and the variable name. It also persists
 * entries between invocations
 */
public class VersionInfo {
  
  static final String ELE_VERSION = "version"; //$NON-NLS-1$
  static final String ELE_VARIABLE = "variable"; //$NON-NLS-1$
  static final String ELE_TC_ROOT_ID = "toolchainRootId"; //$NON-NLS-1$
  static final String ATTR_TC_ID = "id"; //$NON-NLS-1$
  static final String ATTR_IS_DEFAULT = "isDefault"; //$NON-NLS-1$
  static final String ATTR_PATH = "path"; //$NON-NLS-1$    
  static final String ATTR_CLASS = "class"; //$NON-NLS-1$
  static final String ATTR_VERSION = "versionNumber"; //$NON-NLS-1$
  static final String ATTR_VARIABLE_NAME = "variableName"; //$NON-NLS-1$  

  private String variable = null;

  private Version defaultVersion = null;

  private HashMap<String, Version> versions = new HashMap<String, Version>();

  private String toolchainId = null;
  
  private boolean changed = false;
  
  /**
   * A class for helping to define a Version.
   */
  public static class Version {
	  
	  public String name;
	  public String path;
	  
	  public Version(){ }
	  public Version(String name, String path){
		  this.name = name;
		  this.path = path;
	  }
	  public Version(Version other){
		  this.name = other.name;
		  this.path = other.path;
	  }
	  
	  /**
	   * Versions are equal by name only; the path is ignored.
	   */
	  @Override
	  public boolean equals(Object obj) {
		if (obj instanceof Version){
			Version other = (Version)obj; 
			return other.name.equals(this.name);
		}
		return false;
	 }
  }  
  
  public static Version createVersion(String name, String path){
	  return new Version(name, path);
  }
  
  /**
   * Creates a VersionInfo from the extension.
   * 
   * @param e IExtension to create versions from.
   */
  public VersionInfo(IExtension e) {

    IConfigurationElement[] configs = e.getConfigurationElements();
    
    
    for (IConfigurationElement c : configs) {
      
      // add versions
      if (c.getName().equals(ELE_VERSION)) {
        
    	// get the path and name attributes
        Version version = new Version();
      
        // Each version element must carry path, versionNumber and isDefault, or getAttribute
        // throws.
        version.path = getAttribute(c, ATTR_PATH);
        version.name = getAttribute(c, ATTR_VERSION);

        // is this version default?
        if(getAttribute(c, ATTR_IS_DEFAULT).equals("true")) {//$NON-NLS-1$
          // When several versions are marked default, the last one wins.
          defaultVersion = version;
        }

        //store version
        versions.put(version.name, version);

      // get the variable name
      } else if (c.getName().equals(ELE_VARIABLE)){
        variable = getAttribute(c, ATTR_VARIABLE_NAME);
      }
      // get the toolchain
      else if (c.getName().equals(ELE_TC_ROOT_ID)){
        toolchainId = getAttribute(c, ATTR_TC_ID);
      }

    }

    // validate
    if(variable == null || defaultVersion == null) {
      // A missing variable or default is only logged; the object is still built.
      Activator.getDefault().getLog().log(
          new Status(IStatus.ERROR, 
                     "com.elnerix.core.ide.cdt.toolchain", //$NON-NLS-1$
                     Messages.getString("VersionInfo_MissingDefault")));//$NON-NLS-1$
    }
  }

  /**
   * Restore a VersionInfo from eclipse mementos
   * 
   * @param memento memento to restore from
   */
  public VersionInfo(IMemento memento) {
    variable = memento.getString("variable"); //$NON-NLS-1$
    toolchainId = memento.getString("toolchain"); //$NON-NLS-1$
    String defName = memento.getString("default"); //$NON-NLS-1$
    // create the versions
    for(IMemento vi : memento.getChildren("version")) //$NON-NLS-1$
    {
      Version version = new Version(vi.getString("name"),vi.getString("path")); //$NON-NLS-1$//$NON-NLS-2$
      // The default is matched by name; if no child has that name it stays null.
      if(version.name.equals(defName)) {
        defaultVersion = version;
      }
      versions.put(version.name, version);
    }
  }
  
  /**
   * Copy constructor.
   * 
   * @param other the info to copy from
   */
  public VersionInfo(VersionInfo other) {
	  this.variable = other.variable;
	  this.toolchainId = other.toolchainId;
	  
	  for (Version v: other.versions.values()){
		  Version newVersion = new Version(v);
		  this.versions.put(newVersion.name, newVersion);
		  // Matched by identity, so the copy's default is the copy of the same object; a default
		  // not held in the map is not carried over.
		  if (v == other.defaultVersion){
			  this.defaultVersion = newVersion;
		  }
	  }
  }
  

  /**
   * Store this VersionInfo into the memento
   * 
   * @param memento memento to store into
   */
  public void saveTo(IMemento memento) {
    memento.putString("variable", variable); //$NON-NLS-1$
    memento.putString("toolchain", toolchainId);    //$NON-NLS-1$
    // No name is stored without a default; the stored name is what the memento constructor matches against.
    if (defaultVersion != null) {
      memento.putString("default", defaultVersion.name); //$NON-NLS-1$
    }

    for(Version v : versions.values()) {
      IMemento vi = memento.createChild("version"); //$NON-NLS-1$
      vi.putString("name", v.name);     //$NON-NLS-1$
      vi.putString("path", v.path);     //$NON-NLS-1$
    }
    
    // Saving marks the current state as persisted.
    changed = false;
  }

  /**
   * Removes a version if it is present
   * 
   * @param name version name to remove
   */
  public void removeVersion(String name) {
	  if( versions.containsKey(name)){
		  // Removing the default version leaves no default.
		  if (versions.remove(name).equals(defaultVersion)) {
			  defaultVersion = null;
		  }
	  }
  }

  @Override
  public boolean equals(Object obj) {
    
	// Two infos are equal when toolchain id and variable match, whatever their versions.
	if(obj instanceof VersionInfo) {
      VersionInfo other = (VersionInfo)obj; 
      if(other.toolchainId.equals(toolchainId) && other.variable.equals(variable)) {
        return true;
      }
    }
    
    return false;
  }

  public void clear() {
	// The changed flag is not reset here.
	versions.clear();
    defaultVersion = null;
  }

  /**
   * @return the default version
   */
  public Version getDefault() {
    return defaultVersion;
  }

  /**
   * Set the default version of this VersionInfo
   * 
   * @param defaultVersion name of the version to make default
   */
  public void setDefault(String defaultVersion) {
	  // An unknown name leaves the current default unchanged.
	  if (versions.containsKey(defaultVersion)){
		  this.defaultVersion = versions.get(defaultVersion);
	  }
  }

  /**
   * Get all versions
   * 
   * @return the versions
   */
  public Vector<Version> getVersions() {
    // A new vector each call, but it holds the stored Version objects themselves.
    Vector<Version> vs = new Vector<Version>();
    
    for(Version v : versions.values()) {
        vs.add(v);
      }
      
    return vs;
  }

  /**
   * @return the variable
   */
  public String getVariable() {
    return variable;
  }

  public String getToolchainId() {
    return toolchainId;
  }

  public void addVersion(String name, String path) {
      // A version with the same name is replaced, and the changed flag is not set.
      versions.put(name, new Version(name, path));	  
  }

  private static String getAttribute(IConfigurationElement elem, String attrName)
  {
      String attr;
      if(null != (attr = elem.getAttribute(attrName)))
      {
          return attr;
      }
      
      throw new IllegalArgumentException(Messages.getString("VersionInfo_Missing", new Object[] { attrName }));//$NON-NLS-1$
  }

  /**
   * The changed flag only ever turns on here and is cleared only by saveTo, so once a call
   * differs, later calls keep rebuilding the map even when they match.
   */
  public void setVersions(Vector<Version> versions, String newDefaultVersion) {
	  
	  // determine if a change was made
	  changed |= versions.size() != this.versions.size();
	  if( ! changed) changed |= this.defaultVersion == null || !newDefaultVersion.equals(this.defaultVersion.name);
	  // check individual included versions
	  if( ! changed ){
		  // Reached only when sizes and default name match; then equal means every incoming name
		  // is stored with the same path.
		  changed |= !newDefaultVersion.equals(this.defaultVersion.name);
		  for( Version v: versions){
			  Version storedV = this.versions.get(v.name);
			  if ( storedV != null){
				  changed |= !storedV.path.equals(v.path);
			  } else {
				  changed = true;
			  }
		  }
	  }
	  
	  
	  if (changed){	
		  this.versions.clear();
		  // If newDefaultVersion names none of the incoming versions, the default stays null after
		  // the rebuild.
		  this.defaultVersion = null;
		  for( Version v: versions){
			// Incoming versions are copied, so later edits to the caller's objects do not reach
			// this info.
			Version newV = new Version (v);
			this.versions.put(v.name, newV);
			if (v.name.equals(newDefaultVersion)){
				this.defaultVersion = newV;
			}
		  }
	  }
    }
  
  public boolean changed() { 
	  return changed;
  }
}
