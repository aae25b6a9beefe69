/*
 * Combines the simulator collection operations with the general collection configuration interface
 * into one CORBA object type.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

public interface SC_Sim_Collection_ConfigDef extends SC_Sim_Collection_ConfigDefOperations, Collection_ConfigDef, IDLEntity  {} // interface SC_Sim_Collection_ConfigDef
