/*
 * Plain mutable record for one IDL struct: an int index, two text fields, two byte arrays, two
 * 64-bit counters, many int counters, several short fields, and a pair of file-name and line
 * fields, all public and read or written directly. SimTraceRecHelper marshals the fields one by
 * one in declaration order and builds the matching struct TypeCode. The holder classes wrap an
 * instance for CORBA out and inout parameters. Nothing here checks values, so any field may be
 * left at its default.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public final class SimTraceRec implements org.omg.CORBA.portable.IDLEntity{

    public int             evtIdx             = 0;
    public String          disassembly        = null;
    public String          codeDesc           = null;
    /**
     * Byte array marshalled through AddressHelper as an octet sequence under the Address alias; it
     * stays null until assigned.
     */
    public byte            pc[]               = null;
    /**
     * Mapped from IDL long long, so it carries a full signed 64-bit value, unlike the int fields,
     * which are IDL long.
     */
    public long            cycles             = 0;
    public long            deltaCycles        = 0;
    /**
     * Fields declared without an initializer still start at 0 by Java default, the same as the
     * ones given an explicit 0.
     */
    public int             noPCUBubble;
    public int             pipeFlush;
    public int             COForException     = 0;
    public int             progMemStarv;
    public int             nineWordStarv;
    public int             unalignStarv;
    public int             interlockBubble;
    public int             dataMemBHRBubble;
    public int             dataMemNBHRBubble;
    public int             twoCyclesInstr;
    /**
     * Short fields are written as 16-bit IDL shorts, matching the Java short range of -32768 to
     * 32767.
     */
    public short           stallsValid        = 0;
    public int             btbEvt             = 0;
    public short           btbValid           = 0;
    public byte            sp[]               = null;
    public short           spValid            = 0;
    public int             nop                = 0;
    public int             aluagu             = 0;
    public short           aluaguValid        = 0;
    public int             macmpy             = 0;
    public short           pid                = 0;
    public short           did                = 0;
    public short           taskIdValid        = 0;

    public int             work_mode          = 0;
    public short           work_modeValid     = 0;
    public int             priv_mode          = 0;
    public short           exp_bit            = 0;
    public short           t_bit              = 0;


    /**
     * String fields default to null and are marshalled as unbounded IDL strings.
     */
    public String          srcFileName        = null;
    public int             srcLine            = 0;
    public String          destFileName       = null;
    public int             destLine           = 0;

    /**
     * Leaves every field at its default; SimTraceRecHelper.read uses this and then overwrites all
     * 37 fields from the stream.
     */
    public SimTraceRec() {
    }

    /**
     * Takes one argument per field in wire order and assigns each directly; the pc and sp arrays
     * are stored by reference, so later changes the caller makes to those arrays show through in
     * this record.
     */
    public SimTraceRec (
            int  _evtIdx ,
            String  _disassembly ,
            String  _codeDesc ,
            byte[]  _pc ,
            long  _cycles ,
            long  _deltaCycles ,
            int  _noPCUBubble ,
            int  _pipeFlush ,
            int  _COForException ,
            int  _progMemStarv ,
            int  _nineWordStarv ,
            int  _unalignStarv ,
            int  _interlockBubble ,
            int  _dataMemBHRBubble ,
            int  _dataMemNBHRBubble ,
            int  _twoCyclesInstr ,
            short  _stallsValid ,
            int  _btbEvt ,
            short  _btbValid ,
            byte[]  _sp ,
            short  _spValid ,
            int  _nop ,
            int  _aluagu ,
            short  _aluaguValid ,
            int  _macmpy ,
            short  _pid ,
            short  _did ,
            short  _taskIdValid ,
            int  _work_mode,
            short  _work_modeValid,
            int  _priv_mode,
            short  _exp_bit ,
            short  _t_bit ,
            String _srcFileName ,
            int _srcLine ,
            String _destFileName ,
            int _destLine) {
        evtIdx             = _evtIdx ;
        disassembly        = _disassembly ;
        codeDesc           = _codeDesc ;
        pc                 = _pc ;
        cycles             = _cycles ;
        deltaCycles        = _deltaCycles ;
        noPCUBubble        = _noPCUBubble ;
        pipeFlush          = _pipeFlush ;
        COForException     = _COForException ;
        progMemStarv       = _progMemStarv ;
        nineWordStarv      = _nineWordStarv ;
        unalignStarv       = _unalignStarv ;
        interlockBubble    = _interlockBubble ;
        dataMemBHRBubble   = _dataMemBHRBubble ;
        dataMemNBHRBubble  = _dataMemNBHRBubble ;
        twoCyclesInstr     = _twoCyclesInstr ;
        stallsValid        = _stallsValid ;
        btbEvt             = _btbEvt ;
        btbValid           = _btbValid ;
        sp                 = _sp ;
        spValid            = _spValid ;
        nop                = _nop ;
        aluagu             = _aluagu ;
        aluaguValid        = _aluaguValid ;
        macmpy             = _macmpy ;
        pid                = _pid ;
        did                = _did ;
        taskIdValid        = _taskIdValid ;
        work_mode          = _work_mode ;
        work_modeValid     = _work_modeValid ;
        priv_mode          = _priv_mode ;
        exp_bit            = _exp_bit ;
        t_bit              = _t_bit ;

        srcFileName        = _srcFileName ;
        srcLine            = _srcLine ;
        destFileName       = _destFileName ;
        destLine           = _destLine ;
    }
}
