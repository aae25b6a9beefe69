/*
 * Wraps a remote Machine object so that every forwarded call is traced both on entry and on exit.
 * The constructor adopts the delegate of an existing machine stub. Each method then logs its
 * caller, calls the inherited stub method inside try, and logs an "end" message in finally, so the
 * closing entry appears even when the remote call throws. Processes returned by GetFirstProcess
 * and GetNextProcess are passed through CWCorbaMgr.replaceCorbaStub before they reach the caller.
 */
package com.elnerix.cdt.debug.cw.logging;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWTrace;

import cwdbg.DebugError;
import cwdbg.HostData;
import cwdbg.LaunchContext;
import cwdbg.MachinePackage.EResetKind;
import cwdbg.MemorySpaceSequenceHolder;
import cwdbg.ProcessSequenceHolder;
import cwdbg.ProgressMonitor;
import cwdbg.ThreadSequenceHolder;
import cwdbg._MachineStub;

import org.omg.CORBA.StringHolder;

public class Machine extends _MachineStub {
	/**
	 * A static field captured once when the class is initialised and shared by all Machine
	 * instances.
	 */
	static private CWTrace logger=CWCorbaMgr.tracer;
	/** Logs the calling method */
	private void log() { logger.logCaller(this,2);}
	/** Logs the end of the calling method */
	private void logEnd() { logger.logCallerMsg(this,"end",2);}
	
	/**
	 * Rejects anything that is not a machine stub, null included, with IllegalArgumentException.
	 * The adopted delegate routes every super call to the same remote machine.
	 */
	public Machine(org.omg.CORBA.Object machine) {
		if ( machine instanceof _MachineStub )	{
			this._set_delegate (((org.omg.CORBA.portable.ObjectImpl)machine)._get_delegate());
			log();
		} else throw new IllegalArgumentException("Expecting "+_MachineStub.class+" argument");
	}

	/**
	 * @category Machine
	 */
	public cwdbg.Process GetFirstProcess()
	{
		log();
		try {
			// The returned process is replaced before logEnd runs. If the remote call or the
			// replacement throws, the "end" entry is still written and the exception propagates.
			cwdbg.Process result=CWCorbaMgr.replaceCorbaStub(super.GetFirstProcess());
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Machine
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
	 * @category Machine
	 */
	public String GetName()
	{
		log();
		try {
			String result=super.GetName();
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Machine
	 */
	public cwdbg.Process GetNextProcess(cwdbg.Process process)
	{
		log();
		try {
			// Same replacement as GetFirstProcess, applied to whatever process the engine returns
			// after the one passed in.
			cwdbg.Process result=CWCorbaMgr.replaceCorbaStub(super.GetNextProcess(process));
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Machine
	 */
	public int GetProcessCount()
	{
		log();
		try {
			int result=super.GetProcessCount();
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Machine
	 */
	public DebugError GetProcessList(ProcessSequenceHolder processes)
	{
		log();
		try {
			DebugError result=super.GetProcessList(processes);
			return result;
		} finally {logEnd();}
	}

	/**
	 * @category Machine
	 */
	public DebugError GetProtocolProcessList(StringHolder processInfo)
	{
		log();
		try {
			DebugError result=super.GetProtocolProcessList(processInfo);
			return result;
		} finally {logEnd();}
	}

	/**
	 * @category Machine
	 */
	public DebugError GetMemorySpaceList(cwdbg.Target targetPtr,
			MemorySpaceSequenceHolder memSpaces)
	{
		log();
		try {
			DebugError result=super.GetMemorySpaceList(targetPtr, memSpaces);
			return result;
		} finally {logEnd();}
	}

	/** 
	 * @category Machine
	 */
	public DebugError GetThreadList(long procID, ThreadSequenceHolder threads)
	{
		log();
		try {
			DebugError result=super.GetThreadList(procID, threads);
			return result;
		} finally {logEnd();}
	}

	/**
	 * @category Machine
	 */
	public boolean PerformReset(EResetKind kind)
	{
		log();
		try {
			boolean result=super.PerformReset(kind);
			return result;
		} finally {logEnd();}
	}
	/**
	 * @category Machine
	 */
	public DebugError SinglecoreReset(LaunchContext context,
			ProgressMonitor monitor, boolean beforeCodeDownload,
			boolean restoreDebuggerStateAfterReset, String userResetSequencePath)
	{
		log();
		try {
			DebugError result=super.SinglecoreReset(context, monitor, 
					beforeCodeDownload, restoreDebuggerStateAfterReset, 
					userResetSequencePath);
			return result;
		} finally {logEnd();}
	}
	/** 
	 * @category Machine
	 */
	public void SetHostData(HostData hostData)
	{
		// Even a void call is bracketed by entry and end trace lines, so its duration and failures
		// show up in the trace.
		log();
		try {
			super.SetHostData(hostData);
		} finally {logEnd();}
	}
	/**
	 * @category Machine
	 */
	public boolean SupportResetKind(EResetKind kind)
	{
		log();
		try {
			boolean result=super.SupportResetKind(kind);
			return result;
		} finally {logEnd();}
	}
	/**
	 * @category Machine
	 */
	public DebugError TargetProcess(LaunchContext launchContext,
			ProgressMonitor monitor, long processId, String processName)
	{
		log();
		try {
			DebugError result=super.TargetProcess(launchContext, monitor, 
					processId, processName);
			return result;
		} finally {logEnd();}
	}
	/**
	 * @category Machine
	 */
	public DebugError UntargetProcess(cwdbg.Process processNoLongUsed)
	{
		log();
		try {
			DebugError result=super.UntargetProcess(processNoLongUsed);
			return result;
		} finally {logEnd();}
	}
}
