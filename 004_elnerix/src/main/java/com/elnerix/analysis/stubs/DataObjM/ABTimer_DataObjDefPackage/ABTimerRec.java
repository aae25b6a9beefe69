/*
 * Plain data record holding an int id and four long tick counters, marked IDLEntity so CORBA
 * marshalling can carry it as an IDL struct. The no-argument constructor leaves every field at
 * zero, and the other constructor sets all five in declaration order.
 */
package com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * Structure Record for : DataObjM.ABTimer_DataObjDef.ABTimerRec
 */ 
final public class ABTimerRec
        implements IDLEntity
{        
    public int id = 0;
    public long count = 0;
    public long totalTicks = 0;
    public long maxTicks = 0;
    public long minTicks = 0;

    /**
     * Default constructor
     */
    public ABTimerRec()
    { }

    /**
     * Constructor with fields initialization
     */
    public ABTimerRec(int id, long count, long totalTicks, long maxTicks, long minTicks)
    {
        this.id = id;
        this.count = count;
        this.totalTicks = totalTicks;
        this.maxTicks = maxTicks;
        this.minTicks = minTicks;
    }


}
