/*
 * Wraps a remote debugger engine object so that each call is traced before it is forwarded
 * unchanged to the same remote implementation. The constructor takes over the delegate of an
 * existing engine stub, and every overriding method writes a trace entry through the shared
 * CWTrace and then calls the inherited stub method. Most methods record only the caller, but the
 * disassembly methods write a formatted message with the address and size they were asked for.
 * Where the engine hands back a target, machine, register or variable, either as the return value
 * or through a holder, that object is passed through CWCorbaMgr.replaceCorbaStub and the result is
 * what the caller receives.
 */
package com.elnerix.cdt.debug.cw.logging;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWTrace;

import cwdbg.Address;
import cwdbg.BreakpointClassHolder;
import cwdbg.DebugError;
import cwdbg.LaunchConfiguration;
import cwdbg.LaunchContext;
import cwdbg.ProgressMonitor;
import cwdbg.Signal;
import cwdbg._DebuggerEngineStub;
import cwdbg.bp.EBrkptType;

public final class DebuggerEngine extends _DebuggerEngineStub {
	/**
	 * Read once, when the class is initialised, from CWCorbaMgr.tracer. A later change to that
	 * static field does not reach this class, and every instance writes to this one tracer.
	 */
	static private CWTrace logger=CWCorbaMgr.tracer;
	/** Logs the calling method */
	private void log() { logger.logCaller(this,2);}
	
	/**
	 * Only an existing engine stub is accepted. Any other CORBA object, and also null because
	 * instanceof is false for null, ends in IllegalArgumentException, so no instance exists
	 * without a working delegate.
	 */
	public DebuggerEngine(org.omg.CORBA.Object engine) {
		if ( engine instanceof _DebuggerEngineStub )	{
			// Sharing the wrapped stub's portable delegate makes every super call below travel
			// over the same ORB connection and object reference as the original stub.
			this._set_delegate (((org.omg.CORBA.portable.ObjectImpl)engine)._get_delegate());
			log();
		} else throw new IllegalArgumentException("Expecting "+_DebuggerEngineStub.class+" argument");
	}

	/**
	 * @category DebuggerEngine
	 */
	public void BindGlobalVariablesToProcess(cwdbg.Process process,
			cwdbg.Variable[] reloadNTMal_Variables) {
		log();
		super.BindGlobalVariablesToProcess(process, reloadNTMal_Variables);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError ClearBreakpoint(cwdbg.BreakpointClass bp) {
		log();
		return super.ClearBreakpoint(bp);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError ClearWatchpoint(cwdbg.BreakpointClass wp) {
		log();
		return super.ClearWatchpoint(wp);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError ConsoleInputReceived(cwdbg.Process process,
			String input_line) {
		log();
		return super.ConsoleInputReceived(process, input_line);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public cwdbg.CommandLine CreateCommandLine() {
		log();
		return super.CreateCommandLine();
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError CreateExpressionVariable(cwdbg.Target target,
			cwdbg.Thread thrd, short frameIndex, String expr,
			cwdbg.VariableHolder newVariable) {
		log();
		// The finally block rewrites the holder whether the remote call returns or throws, so the
		// caller never finds an unreplaced object in newVariable; on an exception the holder's
		// current value, which may still be null, is passed to replaceCorbaStub.
		try {
			return super.CreateExpressionVariable(target, thrd, frameIndex, expr, newVariable);
		} finally {
			newVariable.value=CWCorbaMgr.replaceCorbaStub(newVariable.value);
		}
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError CreateRegister(cwdbg.Target target,
			cwdbg.RegisterDescriptor regd, cwdbg.RegisterHolder newRegister) {
		log();
		try {
			// Same try/finally pattern as CreateExpressionVariable: the register left in the
			// holder is replaced even when the remote call throws.
			return super.CreateRegister(target, regd, newRegister);
		} finally {
			newRegister.value=CWCorbaMgr.replaceCorbaStub(newRegister.value);
		}
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError CreateTarget(cwdbg.Machine machine, cwdbg.LaunchConfiguration config, cwdbg.TargetHolder newTarget) {
		log();
		try {
			// The target placed in newTarget by the engine is replaced in the finally block, so
			// this also runs if the call fails.
			return super.CreateTarget(machine, config, newTarget);
		} finally {
			newTarget.value=CWCorbaMgr.replaceCorbaStub(newTarget.value);
		}
	}
	/**
	 * @category DebuggerEngine
	 */
	public DebugError DownloadExecutable(cwdbg.Machine machine, 
			String fullImagePath, String fileName, int downloadOptions) {
		log();
		return super.DownloadExecutable(machine, fullImagePath, fileName, downloadOptions);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public int GetAddressableSize(cwdbg.Process process, cwdbg.Address dataAddress) {
		log();
		return super.GetAddressableSize(process, dataAddress);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public cwdbg.Instruction[] GetInstructions(cwdbg.Process process,
			cwdbg.Address startAddr, int byteCount,
			cwdbg.DisassemblyOptions disassemblyOptions) {
		// The memory space is printed in decimal and the address in hex. For example, nMemSpace 1,
		// nAddress 4096 and byteCount 16 give "{Address_start=1:0x1000; size=16}". A null
		// startAddr fails here with NullPointerException before the engine is called.
		logger.log(this, String.format("{Address_start=%d:0x%x; size=%d}",startAddr.nMemSpace,startAddr.nAddress,byteCount));
		return super.GetInstructions(process, startAddr, byteCount,
				disassemblyOptions);
	}

	/**
	 * @category DebuggerEngine
	 */
	public cwdbg.Instruction[] GetInstructionsForCode(cwdbg.Target target,
			cwdbg.Address startAddr, byte[] code,
			cwdbg.DisassemblyOptions disassemblyOptions) {
		// The size logged is the length of the supplied code array, so a null code array or null
		// startAddr throws while the message is being built and the engine is never reached.
		logger.log(this, String.format("{Address=%d0x%x; size=%d}",startAddr.nMemSpace,startAddr.nAddress,code.length));
		return super.GetInstructionsForCode(target, startAddr, code,
				disassemblyOptions);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public cwdbg.MixedInstruction[] GetMixedInstructions(cwdbg.Process process,
			cwdbg.Target target, cwdbg.Address addressContext,
			String sourcefile, int line, int nextLine,
			cwdbg.DisassemblyOptions disassemblyOptions) {
		// The value logged as count is the nextLine argument as passed, not a number of lines
		// worked out from line and nextLine.
		logger.log(this, String.format("{addressContext=%d0x%x; file=%s; line=%d, count=%d}",addressContext.nMemSpace,addressContext.nAddress,sourcefile,line,nextLine));
		return super.GetMixedInstructions(process, target, addressContext,
				sourcefile, line, nextLine, disassemblyOptions);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public int GetRegisterGroupCount(cwdbg.Target target) {
		log();
		return super.GetRegisterGroupCount(target);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError GetRegisterGroupName(cwdbg.Target target,
			int groupIndex, org.omg.CORBA.StringHolder groupName) {
		log();
		return super.GetRegisterGroupName(target, groupIndex, groupName);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError GetRegisters(cwdbg.Target target, int groupIndex,
			cwdbg.RegDescSequenceHolder regdList) {
		log();
		return super.GetRegisters(target, groupIndex, regdList);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public cwdbg.RemoteConnectionManager GetRemoteConnectionManager() {
		log();
		return super.GetRemoteConnectionManager();
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError GetTargetForExecutable(String executable,
			cwdbg.SymWorld idIn, cwdbg.Machine machine, cwdbg.LaunchConfiguration config,
			cwdbg.TargetHolder target, cwdbg.ProgressMonitor progressMonitor) {
		log();
		// Unlike the Create methods, the holder is replaced only after a normal return. If the
		// remote call throws, target is left as the ORB filled it, or untouched.
		DebugError err= super.GetTargetForExecutable(executable, idIn, machine, config,
			target, progressMonitor);
		target.value=CWCorbaMgr.replaceCorbaStub(target.value);
		return err;
	} 

	/**
	 * @category DebuggerEngine
	 */
	public cwdbg.Target GetTargetForSourceFile(cwdbg.Process process,
			org.omg.CORBA.StringHolder fileName) {
		log();
		// Only the returned target is replaced; the fileName holder is handed back exactly as the
		// engine set it.
		return CWCorbaMgr.replaceCorbaStub(super.GetTargetForSourceFile(process, fileName));
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError IdentifyExecutable(String fullPath, org.omg.CORBA.StringHolder executable,
			org.omg.CORBA.StringHolder symFile,
			cwdbg.SymWorldHolder symWorld) {
		log();
		return super.IdentifyExecutable(fullPath, executable, symFile, symWorld);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public cwdbg.DebugError IdentifyMachineForExecutable(java.lang.String executable,
			cwdbg.SymWorld symworldWrapper,
			cwdbg.LaunchConfiguration launchConfig,
			cwdbg.MachineHolder machineHolder, org.omg.CORBA.BooleanHolder canceledByUser) {
		log();
		DebugError err=super.IdentifyMachineForExecutable(executable, symworldWrapper, launchConfig,
			machineHolder, canceledByUser);
		// The machine found by the engine is swapped for the result of replaceCorbaStub before the
		// error code is returned. canceledByUser is passed through as is.
		machineHolder.value=CWCorbaMgr.replaceCorbaStub(machineHolder.value);
		return err;
	} 

	/**
	 * @category DebuggerEngine
	 */
	public cwdbg.DebugError IdentifyMachineForLaunchConfig(cwdbg.LaunchConfiguration launchConfig,
			cwdbg.MachineHolder machineHolder) {
		log();
		DebugError err=super.IdentifyMachineForLaunchConfig(launchConfig, machineHolder);
		// Same post-call replacement as IdentifyMachineForExecutable: it runs only if the remote
		// call returns normally.
		machineHolder.value=CWCorbaMgr.replaceCorbaStub(machineHolder.value);
		return err;
	} 

	/**
	 * @category DebuggerEngine
	 */
	public boolean IsExecutableTargeted(String execFullPath) {
		log();
		return super.IsExecutableTargeted(execFullPath);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public void RegisterCallback(cwdbg.DebuggerCallback callback) {
		log();
		super.RegisterCallback(callback);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public cwdbg.DebugError ResumeThread(cwdbg.Thread thrd, cwdbg.EResumeOperation resumeOperation) {
		log();
		return super.ResumeThread(thrd, resumeOperation);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public void SetAppManager(cwdbg.AppManager appManager_in) {
		log();
		super.SetAppManager(appManager_in);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError SetBreakpointAtAddress(cwdbg.Process process, Address startAddress,
			boolean isTemporary, EBrkptType type, long threadId,
			boolean isImmediate, BreakpointClassHolder bpWrapper) {
		log();
		return super.SetBreakpointAtAddress(process, startAddress, isTemporary, type,
				threadId, isImmediate, bpWrapper);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError SetBreakpointAtAddressBeforeDebug(cwdbg.Target target,
			Address startAddress, boolean isTemporary, EBrkptType type,
			boolean isImmediate, BreakpointClassHolder bpWrapper) {
		log();
		return super.SetBreakpointAtAddressBeforeDebug(
				target, startAddress, isTemporary, type, isImmediate, bpWrapper);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError SetBreakpointInSourceFile(cwdbg.Process process,
			cwdbg.Target target, String fileUri, int line, boolean isTemporary,
			EBrkptType type, long threadId, boolean isImmediate,
			BreakpointClassHolder bpWrapper) {
		log();
		return super.SetBreakpointInSourceFile(process,
				target, fileUri, line, isTemporary,
				type, threadId, isImmediate,
				bpWrapper); 
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError SetBreakpointOnSymbol(cwdbg.Process process,
			cwdbg.Target target, String symbol, boolean isTemporary,
			EBrkptType type, long threadId, boolean isImmediate,
			String functionContext, BreakpointClassHolder bpWrapper) {
		log();
		return super.SetBreakpointOnSymbol(process, target, symbol, isTemporary,
				type, threadId, isImmediate,
				functionContext, bpWrapper);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public void SetLaunchManager(cwdbg.LaunchManager launchManager_in) {
		log();
		super.SetLaunchManager(launchManager_in);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public DebugError SetWatchpoint(cwdbg.Process processCookie,
			cwdbg.Target targetCookie, String specification, 
			int memorySpace, int accessSize, cwdbg.BreakpointClassPackage.EWptType wptType, 
			long threadId, boolean isImmediate, cwdbg.BreakpointClassHolder watchpointWrapper) {
		log();
		return super.SetWatchpoint(processCookie, targetCookie, specification, 
				memorySpace, accessSize, wptType, 
				threadId, isImmediate, watchpointWrapper);
	} 

	/**
	 * @category DebuggerEngine
	 */
	public void StartShutdown() {
		log();
		super.StartShutdown();
	} 

	public DebugError TargetBareboard(LaunchContext launchContext,
			ProgressMonitor monitor, cwdbg.Target cookie, boolean isReload) {
		log();
		return super.TargetBareboard(launchContext, monitor, cookie, isReload);
	} 

	public int Test() {
		log();
		return super.Test();
	} 

	public void Test2() {
		log();
		super.Test2();
	} 

	public void Test3(LaunchConfiguration launchTemplate) {
		log();
		super.Test3(launchTemplate);
	} 

	public String GetObjectIOR(String idlType) {
		log();
		return super.GetObjectIOR(idlType);
	} 

	public Signal[] GetSignals(cwdbg.Target tgt) {
		log();
		return super.GetSignals(tgt);
	} 

	public DebugError SendSignalToProcess(cwdbg.Process process, int signalNumber) {
		log();
		return super.SendSignalToProcess(process, signalNumber);
	} 

	public DebugError UpdateSignalForProcess(cwdbg.Process process, Signal signal) {
		log();
		return super.UpdateSignalForProcess(process, signal);
	} 

	public void FlushCachedTargetData(cwdbg.Process processCookie) {
		log();
		super.FlushCachedTargetData(processCookie);
	} 
	
}
