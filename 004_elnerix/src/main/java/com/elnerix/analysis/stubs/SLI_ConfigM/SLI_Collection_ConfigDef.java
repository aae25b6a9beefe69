package com.elnerix.analysis.stubs.SLI_ConfigM;

/**
    * SLI_Collection_ConfigDef adds features to the Collection_ConfigDef.
    */
public interface SLI_Collection_ConfigDef extends SLI_Collection_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef ,org.omg.CORBA.portable.IDLEntity  {

// Maximum number of nested calls allowed
static final short MAX_CONTEXT_CALL_DEPTH = (short)4;
// Indicates that there is a mismatch between the configuration target and the IDB target
static final short IDB_TARGET_MISMATCH = (short)1;
 } // interface SLI_Collection_ConfigDef
