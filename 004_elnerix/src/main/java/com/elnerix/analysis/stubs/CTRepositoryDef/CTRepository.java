/*
 * Remote reference type for the repository: it combines the repository's own operations, the
 * RegisterDef operations and the IDLEntity marker.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

public interface CTRepository
    extends CTRepositoryOperations
          , RegisterDef
          , IDLEntity
{
} // interface CTRepository
