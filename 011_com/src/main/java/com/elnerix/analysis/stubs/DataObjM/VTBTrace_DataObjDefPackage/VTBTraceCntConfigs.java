/*
 * Holds 23 counter settings as public fields, laid out like the Nexus counter settings except that
 * CntConfig, a CountedEventsEnum, sits where NexusOutput sits there. It implements IDLEntity so
 * CORBA marshalling can carry it. Callers fill it field by field after using the empty
 * constructor, or all at once through the full one.
 */
package com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class VTBTraceCntConfigs
	implements IDLEntity
{        
	/**
	 * All int fields start at zero.
	 */
	public int TriadASetConfig = (int)0;
	public int TriadBSetConfig = (int)0;
	public int TriadAConfig = (int)0;
	public int TriadBConfig = (int)0;
	public int CounterA0Config = (int)0;
	public int CounterA1Config = (int)0;
	public int CounterA2Config = (int)0;
	public int CounterB0Config = (int)0;
	public int CounterB1Config = (int)0;
	public int CounterB2Config = (int)0;
	/**
	 * Unlike the int fields, this starts as null rather than as a constant, so calling value() on
	 * it before it is set throws NullPointerException.
	 */
	public com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.CountedEventsEnum CntConfig = null;
	public int CntEDStatus = (int)0;
	public int OcePRM = (int)0;
	public int OceTSUB = (int)0;
	public int OceTRTE = (int)0;
	public int OceTCNTEXT = (int)0;
	public int OceTCOUNT = (int)0;
	public int OceTLOOP = (int)0;
	public int OceTEN = (int)0;
	public int OceTMARK = (int)0;
	public int OceTEXEC = (int)0;
	public int OceTINT = (int)0;
	public int OceTCHOF = (int)0;

	/**
	 * Leaves CntConfig null and every int at zero.
	 */
	public VTBTraceCntConfigs ()
	{
	} // ctor

	/**
	 * Values are stored in declaration order with no checks. The enum reference is kept as given,
	 * including null. Most adjacent arguments are ints, so a misordered call still compiles.
	 */
	public VTBTraceCntConfigs (int _TriadASetConfig, int _TriadBSetConfig, int _TriadAConfig, int _TriadBConfig, int _CounterA0Config, int _CounterA1Config, int _CounterA2Config, int _CounterB0Config, int _CounterB1Config, int _CounterB2Config, com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.CountedEventsEnum _CntConfig, int _CntEDStatus, int _OcePRM, int _OceTSUB, int _OceTRTE, int _OceTCNTEXT, int _OceTCOUNT, int _OceTLOOP, int _OceTEN, int _OceTMARK, int _OceTEXEC, int _OceTINT, int _OceTCHOF)
	{
		TriadASetConfig = _TriadASetConfig;
		TriadBSetConfig = _TriadBSetConfig;
		TriadAConfig = _TriadAConfig;
		TriadBConfig = _TriadBConfig;
		CounterA0Config = _CounterA0Config;
		CounterA1Config = _CounterA1Config;
		CounterA2Config = _CounterA2Config;
		CounterB0Config = _CounterB0Config;
		CounterB1Config = _CounterB1Config;
		CounterB2Config = _CounterB2Config;
		CntConfig = _CntConfig;
		CntEDStatus = _CntEDStatus;
		OcePRM = _OcePRM;
		OceTSUB = _OceTSUB;
		OceTRTE = _OceTRTE;
		OceTCNTEXT = _OceTCNTEXT;
		OceTCOUNT = _OceTCOUNT;
		OceTLOOP = _OceTLOOP;
		OceTEN = _OceTEN;
		OceTMARK = _OceTMARK;
		OceTEXEC = _OceTEXEC;
		OceTINT = _OceTINT;
		OceTCHOF = _OceTCHOF;
	} // ctor

} // class VTBTraceCntConfigs
