/*
 * Shared names for the register export format: the extension given to destination files, the XML
 * element and attribute names the exporter writes, and plug-in-relative icon paths.
 */
package com.elnerix.importexportregisters.actions;

public interface IImportExportConstants {
  String EXTENSION = "regs";
  
  /**
   * The exporter nests register-groups, then register-group, then register elements; name is
   * written as an attribute, while value, location and custom-groups hold text.
   */
  String NODE_REGISTER_GROUPS       = "register-groups";
  String NODE_REGISTER_GROUP        = "register-group";
  String NODE_REGISTER              = "register";
  String NODE_REGISTER_VALUE        = "value";
  String NODE_ATTRIBUTE_NAME        = "name";
  String NODE_ATTRIBUTE_CUSTOM_REG_GROUPS =  "custom-groups";
  String NODE_REGISTER_LOCATION     = "location";
  
  String REGISTER_ICON = "icons/genericregister_obj.gif";
  String REGISTER_GROUP_ICON = "icons/genericreggroup_obj.gif";
  String REGISTER_ADD_ICON = "icons/add_genericregister_obj.gif";
  String REGISTER_UPDATE_ICON = "icons/update_genericregister_obj.gif";
  
  String REGISTER_GROUP_ADD_ICON = "icons/add_genericreggroup_obj.gif"; 
  String REGISTER_GROUP_UPDATE_ICON = "icons/updated_genericreggroup_obj.gif";
}
