/*
 * Plain data record for one function, marked IDLEntity so it travels as an IDL struct. It holds an
 * int id and a name, an int count, two double parallelism figures and fifteen string fields.
 * DetailsRecHelper marshals it and builds its TypeCode. The holder classes wrap one record or an
 * array of records so they can be passed as CORBA out and inout parameters. Callers fill the
 * public fields directly or through the full twenty-argument constructor.
 */
package com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * Structure Record for : DataObjM.AluAgu_DataObjDef.DetailsRec
 */ 
final public class DetailsRec
        implements IDLEntity
{        
    public int funcId = 0;
    public String funcName = null;
    public int numVlse = 0;
    public double aluParallelism = 0.0;
    public double aguParallelism = 0.0;
    /**
     * The fifteen alu/agu strings run from alu4 down to alu0, each paired with agu2 down to agu0.
     * DetailsRecHelper reads, writes and describes them in this same order, so a field added here
     * must take the same slot there too.
     */
    public String alu4agu2 = null;
    public String alu4agu1 = null;
    public String alu4agu0 = null;
    public String alu3agu2 = null;
    public String alu3agu1 = null;
    public String alu3agu0 = null;
    public String alu2agu2 = null;
    public String alu2agu1 = null;
    public String alu2agu0 = null;
    public String alu1agu2 = null;
    public String alu1agu1 = null;
    public String alu1agu0 = null;
    public String alu0agu2 = null;
    public String alu0agu1 = null;
    public String alu0agu0 = null;

    /**
     * Default constructor
     */
    public DetailsRec()
    { }

    /**
     * Constructor with fields initialization
     */
    public DetailsRec(int funcId, String funcName, int numVlse, double aluParallelism, double aguParallelism, String alu4agu2, String alu4agu1, String alu4agu0, String alu3agu2, String alu3agu1, String alu3agu0, String alu2agu2, String alu2agu1, String alu2agu0, String alu1agu2, String alu1agu1, String alu1agu0, String alu0agu2, String alu0agu1, String alu0agu0)
    {
        this.funcId = funcId;
        this.funcName = funcName;
        this.numVlse = numVlse;
        this.aluParallelism = aluParallelism;
        this.aguParallelism = aguParallelism;
        this.alu4agu2 = alu4agu2;
        this.alu4agu1 = alu4agu1;
        this.alu4agu0 = alu4agu0;
        this.alu3agu2 = alu3agu2;
        this.alu3agu1 = alu3agu1;
        this.alu3agu0 = alu3agu0;
        this.alu2agu2 = alu2agu2;
        this.alu2agu1 = alu2agu1;
        this.alu2agu0 = alu2agu0;
        this.alu1agu2 = alu1agu2;
        this.alu1agu1 = alu1agu1;
        this.alu1agu0 = alu1agu0;
        this.alu0agu2 = alu0agu2;
        this.alu0agu1 = alu0agu1;
        this.alu0agu0 = alu0agu0;
    }


}
