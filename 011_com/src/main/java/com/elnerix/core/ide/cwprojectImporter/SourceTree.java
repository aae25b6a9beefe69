/*
 * Holds a named path root and its value, built from an XML element, a target's source-tree entry
 * or a name and value. resolve fills an empty value from preferences and then canonicalises it.
 */
package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;

import org.w3c.dom.Element;

public class SourceTree {

	public String name = "";
	public String variable = "";
	public String value = "";
	
	public SourceTree() {
	}
	
	public SourceTree(String aName, String aValue) {
	  name = aName;
	  value = aValue;	  
	}
	
	public String getName() {
	  return name;
	}
	
	public String getValue(){
		return value;
	}
	
	public SourceTree(Element element) {
		this.variable = element.getAttribute("variable");
		this.value = element.getAttribute("value");
		this.name = element.getAttribute("name");
	}

	/**
	 * Type 2 keeps the value as it is, type 1 prefixes "{Environment}/", type 0 prefixes
	 * "{Registry}/", and any other type leaves the value as "".
	 */
	public SourceTree(ICWTarget.ISourceTree iSourceTree) {
       this.name =	iSourceTree.getName();
       switch (iSourceTree.getType()) {
       case 2:
    	   this.value = iSourceTree.getValue();
    	   break;
       case 1:
    	   this.value = "{Environment}/"+iSourceTree.getValue();
    	   break;
       case 0:
    	   this.value = "{Registry}/"+iSourceTree.getValue();
    	   break;
       }
	}

	/**
	 * Only an empty value is looked up, by variable; preferences.fProject must be set, because the
	 * non-null result is canonicalised through its file cache.
	 */
	public void resolve(Preferences preferences) {
		if (value.equals("")){
		  value = preferences.getValue(variable);
		}
		if (value != null)
		  value = preferences.fProject.m_fileResolver.m_vfsCache.getCanonicalPath(value); 
	}

	public void setValue(String value) {		
        this.value = value;
	}

}
