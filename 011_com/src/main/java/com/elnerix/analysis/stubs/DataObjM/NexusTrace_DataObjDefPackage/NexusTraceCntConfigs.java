/*
 * Holds 23 int settings as public fields with no logic of its own. It implements the IDLEntity
 * marker so that CORBA marshalling can carry it as a struct value. Callers either build an empty
 * instance and set fields one at a time, or pass every value to the full constructor in field
 * order.
 */
package com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class NexusTraceCntConfigs
	implements IDLEntity
{        
	/**
	 * Every field starts at zero, so a default-built instance reads as all zeros until a caller
	 * sets it.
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
	public int NexusOutput = (int)0;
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
	 * The no-argument form leaves all 23 fields at zero, ready to be filled in afterwards.
	 */
	public NexusTraceCntConfigs ()
	{
	} // ctor

	/**
	 * Arguments map one-to-one onto the fields in declaration order. All of them are ints, so
	 * swapping two adjacent arguments still compiles and silently stores a value in the wrong
	 * setting.
	 */
	public NexusTraceCntConfigs (int _TriadASetConfig, int _TriadBSetConfig, int _TriadAConfig, int _TriadBConfig, int _CounterA0Config, int _CounterA1Config, int _CounterA2Config, int _CounterB0Config, int _CounterB1Config, int _CounterB2Config, int _NexusOutput, int _CntEDStatus, int _OcePRM, int _OceTSUB, int _OceTRTE, int _OceTCNTEXT, int _OceTCOUNT, int _OceTLOOP, int _OceTEN, int _OceTMARK, int _OceTEXEC, int _OceTINT, int _OceTCHOF)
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
		NexusOutput = _NexusOutput;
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

} // class NexusTraceCntConfigs
