/*
 * Plain data record pairing an event type with a cycle count; the no-argument constructor leaves
 * type null and cycles zero.
 */
package com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage;

public final class CycleHistItem implements org.omg.CORBA.portable.IDLEntity {
    public EvtType type = null;
    public long cycles = 0;

    public CycleHistItem() {
    } // Constructor

    public CycleHistItem(EvtType _type, long _cycles) {
        type = _type;
        cycles = _cycles;
    }

} // struct CycleHistItem
