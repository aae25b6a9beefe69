/*
 * Wraps a remote Process object so that calls are traced and then forwarded to the same remote
 * implementation. The constructor adopts the delegate of an existing process stub. Most methods
 * log on entry and write an "end" entry in a finally block. Memory reads and writes instead log a
 * formatted address and size on entry. Targets, threads and machines returned by the process are
 * passed through CWCorbaMgr.replaceCorbaStub, either inside the try block or after the end entry
 * is logged.
 */
package com.elnerix.cdt.debug.cw.logging;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWTrace;

import cwdbg.Address;
import cwdbg.ByteSequenceHolder;
import cwdbg.DebugError;
import cwdbg.HostData;
import cwdbg.LaunchContext;
import cwdbg.ThreadHolder;
import cwdbg._ProcessStub;

public final class Process extends _ProcessStub {
	static private CWTrace logger=CWCorbaMgr.tracer;
	/** Logs the calling method */
	private void log() { logger.logCaller(this,2);}
	/** Logs the end of the calling method */
	private void logEnd() { logger.logCallerMsg(this,"end",2);}
	
	/**
	 * Accepts only a process stub. Null or any other object type throws IllegalArgumentException.
	 */
	public Process(org.omg.CORBA.Object process) {
		if ( process instanceof _ProcessStub )	{
			this._set_delegate (((org.omg.CORBA.portable.ObjectImpl)process)._get_delegate());
			log();
		} else throw new IllegalArgumentException("Expecting "+_ProcessStub.class+" argument");
	}

	/** 
	 * @category Process
	 */
	public cwdbg.cache.TargetCPUCache[] GetCaches()
	{
		// Only the entry is traced here. No end entry is written, and the returned caches are not
		// replaced.
		log();
		return super.GetCaches();
	}


	/**
	 * @category Process
	 */
	public LaunchContext GetLaunchContext()
	{
		log();
		try {
			LaunchContext result=super.GetLaunchContext();
			return result;
		} finally {logEnd();}
	}

	/**
	 * @category Process
	 */
	public cwdbg.Target GetLaunchTarget()
	{
		log();
		try {
			cwdbg.Target result=CWCorbaMgr.replaceCorbaStub(super.GetLaunchTarget());
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Process
	 */
	public cwdbg.Machine GetMachine()
	{
		log();
		try {
			cwdbg.Machine result=CWCorbaMgr.replaceCorbaStub(super.GetMachine());
			return result;
		} finally {logEnd();}
	}

	/**
	 * @category Process
	 */
	public long GetProcessID()
	{
		log();
		try {
			long result=super.GetProcessID();
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Process
	 */
	public cwdbg.Target[] GetTargets()
	{
		log();
		cwdbg.Target result[];
		try {
			// The "end" entry is logged as soon as the remote call finishes, before the targets
			// are replaced. An exception therefore skips the replacement loop entirely.
			result=super.GetTargets();
		} finally {logEnd();}
		// A null array is returned as null. Otherwise each element is replaced in place, so the
		// caller receives the same array object with rewritten entries.
		if (result!=null) {
			for (int i = 0; i < result.length; i++) {
				result[i]=CWCorbaMgr.replaceCorbaStub(result[i]);
			}
		}
		return result;
	}

	/** 
	 * @category Process
	 */
	public cwdbg.Thread GetThread(long id, long kind)
	{
		log();
		try {
			cwdbg.Thread result=CWCorbaMgr.replaceCorbaStub(super.GetThread(id, kind));
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Process
	 */
	public DebugError Kill(boolean killAll, boolean blocking)
	{
		log();
		try {
			DebugError result=super.Kill(killAll, blocking);
			return result;
		} finally {logEnd();}
	}

	/**
	 * @category Process
	 */
	public DebugError ReadMemory(Address address, int memSpaceId, int numBytes,
					 ByteSequenceHolder data)
	{
		// Example: nMemSpace 1, nAddress 255, memSpaceId 2 and numBytes 4 log "{Address=1:0xff;
		// access=2; size=4}". A null address throws here before any memory is read.
		logger.log(this, String.format("{Address=%d:0x%x; access=%d; size=%d}",address.nMemSpace,address.nAddress,memSpaceId,numBytes));
		try {
			DebugError result=super.ReadMemory(address, memSpaceId, numBytes, data);
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Process
	 */
	public DebugError ResumeThreads()
	{
		log();
		try {
			DebugError result=super.ResumeThreads();
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Process
	 */
	public boolean SupportsBreakpointType(cwdbg.bp.EBrkptType type)
	{
		log();
		try {
			boolean result=super.SupportsBreakpointType(type);
			return result;
		} finally {logEnd();}
	}

	/**
	 * @category Process
	 */
	public DebugError Suspend()
	{
		log();
		try {
			DebugError result=super.Suspend();
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Process
	 */
	public DebugError TargetThread(long id, long kind,
			ThreadHolder newthread) {
		log();
		DebugError result;
		try {
			result=super.TargetThread(id, kind, newthread);
		} finally {logEnd();}
		// The new thread in the holder is replaced only after the end entry is written and only if
		// TargetThread returned normally.
		newthread.value=CWCorbaMgr.replaceCorbaStub(newthread.value);
		return result;
	}

	/**
	 * @category Process
	 */
	public DebugError WriteMemory(Address targetAddress, int memSpaceId, byte[] data)
	{
		// The size comes from data.length, so a null data array or null targetAddress throws while
		// the message is being built and nothing is written to the target.
		logger.log(this, String.format("{Address=%d:0x%x; access=%d; size=%d}",targetAddress.nMemSpace,targetAddress.nAddress,memSpaceId,data.length));
		try {
			DebugError result=super.WriteMemory(targetAddress, memSpaceId, data);
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Process
	 */
	public HostData GetHostData()
	{
		log();
		try {
			HostData result=super.GetHostData();
			return result;
		} finally {logEnd();}
	}

	/**
	 * @category Process
	 */
	public void SetHostData(HostData hostData)
	{
		log();
		try {
			super.SetHostData(hostData);
		} finally {logEnd();}
	}

	/**
	 * @category Process
	 */
	public cwdbg.Target TargetSymbolics(String filepath,
			Address picLoadAddr)
	{
		log();
		try {
			// The target produced for the symbol file is replaced inside try, so logEnd follows
			// both the remote call and the replacement.
			cwdbg.Target result=CWCorbaMgr.replaceCorbaStub(super.TargetSymbolics(filepath, picLoadAddr));
			return result;
		} finally {logEnd();}
	}
}
