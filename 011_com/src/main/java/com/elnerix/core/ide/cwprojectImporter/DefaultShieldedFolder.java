package com.elnerix.core.ide.cwprojectImporter;

import java.util.Iterator;
import java.util.Vector;

/**
 * Represents a list of default shielded folder. These folders are automatically
 * filtered out from any file path searching process.
 */
public class DefaultShieldedFolder {
  static DefaultShieldedFolder s_instance;
  
  Vector<String> m_vector = new Vector<String>();
  
  /**
   * Returns the only one instance of the class
   * @return instance of the DefaultShieldedFolder
   */
  public static DefaultShieldedFolder instance() {
    // Created lazily without synchronization.
    if (s_instance == null) {
      s_instance  = new DefaultShieldedFolder();
    }
    return s_instance;
  }

  /**
  * Get an iterator for accessing the stored path fragments of default 
  * shielded folders.
  * @return Iterator iterator over the default shielded folders.
  */
  public Iterator<String> iterator() {
    return m_vector.iterator();
  }

  /**
  * Changer: Set the whole list of default shielded folders.
  * @param folders The set of default shielded folders
  */
  public void setValues(Iterator<String> folders) {
    // Replaces the defaults entirely; an empty iterator leaves no shielded folders at all.
    m_vector.clear();
    while (folders.hasNext()) {
      String folder = folders.next();
      m_vector.add(folder);
    }
  }

  /**
   * Package-private default constructor
   */
  DefaultShieldedFolder() {
    // The defaults are written in regular-expression syntax (escaped parentheses, ".*"), so "CVS"
    // is the only purely literal entry.
    m_vector.add("\\(.*\\)");
    m_vector.add("CVS");
    m_vector.add(".*[ _]Data");
  }
}
