package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Interface definition : VTB_ConfigDef The VTB_ConfigDef interface
 * provides access to the tool settings that control the VTB
 * application.
 */
public interface VTB_ConfigDef
    extends VTB_ConfigDefOperations, ConfigDef, IDLEntity 
{
}
