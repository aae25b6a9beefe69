/*
 * Wraps a debugger-engine target CORBA stub so that each remote call is traced. Every overridden
 * method logs on entry, forwards to the inherited stub method, and logs an "end" message from a
 * finally block, so the end entry is written even when the remote call throws. The wrapper reuses
 * the delegate of the stub given to the constructor, so its calls reach the same remote object.
 * GetMachine also passes the returned machine through CWCorbaMgr.replaceCorbaStub before handing
 * it back.
 */
package com.elnerix.cdt.debug.cw.logging;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWTrace;

import cwdbg.BlockListHolder;
import cwdbg.DebugError;
import cwdbg.GlobalVariableContext;
import cwdbg.LaunchContext;
import cwdbg.LocalVariableContext;
import cwdbg.ProgressMonitor;
import cwdbg.VariableDescriptor;
import cwdbg.VariableHolder;
import cwdbg._TargetStub;

import org.omg.CORBA.portable.ObjectImpl;

public class Target extends _TargetStub {

	/**
	 * One tracer shared by all instances, read from CWCorbaMgr when the class is loaded.
	 */
	private static CWTrace logger = CWCorbaMgr.tracer;
	
	/**
	 * Entry trace; both this and logEnd pass the instance and a frame depth of 2 to the tracer.
	 */
	private void log() {
		logger.logCaller(this, 2);
	}
	
	private void logEnd() {
		logger.logCallerMsg(this, "end", 2);
	}

	/**
	 * Only a _TargetStub is accepted; any other CORBA object, and also null (instanceof is false),
	 * is rejected with IllegalArgumentException before any logging.
	 */
	public Target(org.omg.CORBA.Object process) {
		if (process instanceof _TargetStub) {
			this._set_delegate(((ObjectImpl)process)._get_delegate());
			log();
		} else {
			throw new IllegalArgumentException("Expecting " + _TargetStub.class + " argument");
		}
	}

	@Override
	public DebugError Download(LaunchContext ctx, ProgressMonitor monitor) {
		log();
		// The return value is computed before finally runs, so the end entry always follows the
		// remote call, whether it returns or throws.
		try {
			return super.Download(ctx, monitor);
		} finally {
			logEnd();
		}
	}

	@Override
	public String GetExecutableName() {
		log();
		try {
			return super.GetExecutableName();
		} finally {
			logEnd();
		}
	}

	@Override
	public DebugError GetGlobalVariableDescriptors(
			BlockListHolder descriptors) {
		log();
		try {
			return super.GetGlobalVariableDescriptors(descriptors);
		} finally {
			logEnd();
		}
	}

	@Override
	public DebugError GetStaticVariableDescriptors(String file,
			BlockListHolder descriptors) {
		log();
		try {
			return super.GetStaticVariableDescriptors(file, descriptors);
		} finally {
			logEnd();
		}
	}

	@Override
	public DebugError CreateLocalVariable(VariableDescriptor descriptor,
			LocalVariableContext varContext, VariableHolder varCreated) {
		log();
		try {
			return super.CreateLocalVariable(descriptor, varContext, varCreated);
		} finally {
			logEnd();
		}
	}

	@Override
	public DebugError CreateGlobalVariable(VariableDescriptor descriptor,
			GlobalVariableContext varContext, VariableHolder varCreated) {
		log();
		try {
			return super.CreateGlobalVariable(descriptor, varContext, varCreated);
		} finally {
			logEnd();
		}
	}

	@Override
	public cwdbg.Machine GetMachine() {
		log();
		try {
			return CWCorbaMgr.replaceCorbaStub(super.GetMachine());
		} finally {
			logEnd();
		}
	}

	@Override
	public int GetPointerSize() {
		log();
		try {
			return super.GetPointerSize();
		} finally {
			logEnd();
		}
	}

	@Override
	public DebugError Launch(LaunchContext ctx, ProgressMonitor monitor) {
		log();
		try {
			return super.Launch(ctx, monitor);
		} finally {
			logEnd();
		}
	}

	@Override
	public DebugError Run(LaunchContext ctx, ProgressMonitor monitor) {
		log();
		try {
			return super.Run(ctx, monitor);
		} finally {
			logEnd();
		}
	}

	@Override
	public void SetArgumentsString(String args) {
		log();
		try {
			super.SetArgumentsString(args);
		} finally {
			logEnd();
		}
	}

	@Override
	public void SetEnvironmentVars(String[] vars) {
		log();
		try {
			super.SetEnvironmentVars(vars);
		} finally {
			logEnd();
		}
	}

	@Override
	public void SetWorkingDir(String args) {
		log();
		try {
			super.SetWorkingDir(args);
		} finally {
			logEnd();
		}
	}


	@Override
	public boolean ShouldLaunch() {
		log();
		try {
			return super.ShouldLaunch();
		} finally {
			logEnd();
		}
	}

	@Override
	public boolean UsesSourceFile(String filepath) {
		log();
		try {
			return super.UsesSourceFile(filepath);
		} finally {
			logEnd();
		}
	}

}
