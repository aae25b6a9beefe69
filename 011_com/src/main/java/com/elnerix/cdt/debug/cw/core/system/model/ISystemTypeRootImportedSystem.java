package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.core.ISerializableSystemDescription;

/**
 * An imported system is a CodeWarrior-Eclipse representation of an imported system description file. <br />
 * The import type ID tells where the system was imported from. 
 * <br />
 * The object defines in the entity model the <b>Imported System</b> content item for imported systems.
 */
public interface ISystemTypeRootImportedSystem extends ISystemTypeRoot {

	/**
	 * The ID of a system derived from a JTAG configuration
	 */
	public static final String JTAG_IMPORT_TYPE_ID = "com.elnerix.cdt.debug.cw.core.system.import.jtag"; //$NON-NLS-1$
	
	/**
	 * The ID of a system derived from a DTB
	 */
	public static final String DTB_IMPORT_TYPE_ID = "com.elnerix.cdt.debug.cw.core.system.import.dtb"; //$NON-NLS-1$
	
	/**
	 * Returns a  description of an imported system.
	 * 
	 * @return A description
	 */
	public ISerializableSystemDescription getSystemDescription();
	
	/**
	 * Returns the canonical path to a system description file.
	 * 
	 * @return The canonical path to the imported system 
	 */
	public String getCanonicalPath();
	
	/**
	 * Return the system import type ID. For further details see the available type IDs
	 * in this interface. 
	 *  
	 * @return The system type ID
	 * 
	 * @see ISystemTypeRootImportedSystem#DTB_IMPORT_TYPE_ID
	 * @see ISystemTypeRootImportedSystem#JTAG_IMPORT_TYPE_ID
	 */
	public String getImportTypeId();
	
}
