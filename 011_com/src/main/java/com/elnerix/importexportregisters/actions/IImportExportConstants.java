package com.elnerix.importexportregisters.actions;

/**
 * These element and attribute names define the saved file layout, so renaming any of them breaks
 * matching with files written under the old names.
 */
public interface IImportExportConstants {
	/**
	 * File extension used in saving and loading register values files
	 */
	public static final String EXTENSION = "regs"; //$NON-NLS-1$

	/**
	 * XML node details and attributes
	 */
	public static final String NODE_REGISTER_DETAILS = "register-details"; //$NON-NLS-1$
	public static final String NODE_REGISTER_DETAILS_PATH = "path"; //$NON-NLS-1$


	public static final String NODE_REGISTER_GROUPS = "register-groups"; //$NON-NLS-1$
	public static final String NODE_REGISTER_GROUP = "register-group"; //$NON-NLS-1$
	public static final String NODE_REGISTER = "register"; //$NON-NLS-1$
	public static final String NODE_REGISTER_VALUE = "value"; //$NON-NLS-1$
	public static final String NODE_ATTRIBUTE_NAME = "name"; //$NON-NLS-1$
	/**
	 * Despite the name, this is written as a child element whose text is a comma-separated list of
	 * custom group names.
	 */
	public static final String NODE_ATTRIBUTE_CUSTOM_REG_GROUPS = "custom-groups"; //$NON-NLS-1$
	public static final String NODE_REGISTER_LOCATION = "location"; //$NON-NLS-1$

	/**
	 * These system values are written as attributes of the root register-groups element.
	 */
	public static final String NODE_SYSTEM_ATTRIBUTE_PROC = "processor"; //$NON-NLS-1$
	public static final String NODE_SYSTEM_ATTRIBUTE_CORE = "core"; //$NON-NLS-1$
	public static final String NODE_SYSTEM_ATTRIBUTE_PROC_TYPE = "processor-type"; //$NON-NLS-1$
	public static final String NODE_SYSTEM_ATTRIBUTE_ARCHITECTURE = "architecture"; //$NON-NLS-1$

	/**
	 * Ui constants (icons)
	 */
	public static final String REGISTER_ICON = "icons/genericregister_obj.gif"; //$NON-NLS-1$
	public static final String REGISTER_GROUP_ICON = "icons/genericreggroup_obj.gif"; //$NON-NLS-1$
	public static final String REGISTER_ADD_ICON = "icons/add_genericregister_obj.gif"; //$NON-NLS-1$
	public static final String REGISTER_UPDATE_ICON = "icons/update_genericregister_obj.gif"; //$NON-NLS-1$
	public static final String REGISTER_GROUP_ADD_ICON = "icons/add_genericreggroup_obj.gif"; //$NON-NLS-1$
	public static final String REGISTER_GROUP_UPDATE_ICON = "icons/updated_genericreggroup_obj.gif"; //$NON-NLS-1$
}
