package com.elnerix.sa.trace.configandcollect.utils;

import com.elnerix.morpho.sa.MorphoUtils;
import com.elnerix.sa.trace.configandcollect.scs.ScsCorbaManager;

import cwdbg.Address;
import cwdbg.DebuggerEngineScs;
import cwdbg.ELanguage;
import cwdbg.InstructionSetExpertHolder;
import cwdbg.ProcessScs;
import cwdbg.ProcessorInfoScs;
import cwdbg.ProcessorInfoScsHolder;
import cwdbg.SymWorldHolder;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * Utilities for the use of CORBA methods in the SCS DE.
 * 
 * 
 */
public class ScsUtils {

	/**
	 * The debugger engine, as we sometimes need to make callbacks into the
	 * engine.
	 */
	private static DebuggerEngineScs m_debuggerEngineScs = null;

	/**
	 * Get the complete Processor Info about the given inferior instance
	 * 
	 * @param process
	 *            is the process retrieved from GetProcessesBeingDebugged
	 * @return the processor info
	 */
	public static ProcessorInfoScs getProcessorInfo(ProcessScs process) {
		// A null process yields null and makes no engine call.
		if (process == null)
			return null;

		ProcessorInfoScsHolder proc_info = new ProcessorInfoScsHolder();
		process.GetProcessorInfo(proc_info);
		return proc_info.value;
	}

	/**
	 * @param process
	 *            is the process retrieved from GetProcessesBeingDebugged
	 * @return the processor name
	 */
	public static String getProcessorName(ProcessScs process) {
		if (process == null)
			return null;

		// Get the process info from the DE.
		ProcessorInfoScs proc_info = getProcessorInfo(process);
		return proc_info.procName;
	}

	/**
	 * @param process
	 *            is the process retrieved from GetProcessesBeingDebugged
	 * @return the core name
	 */
	public static String getCoreName(ProcessScs process) {
		if (process == null)
			return null;

		ProcessorInfoScs proc_info = getProcessorInfo(process);
		return proc_info.coreName;
	}

	/**
	 * @param process
	 *            is the process retrieved from GetProcessesBeingDebugged
	 * @return the processor type
	 */
	public static String getProcType(ProcessScs process) {
		if (process == null)
			return null;

		ProcessorInfoScs proc_info = getProcessorInfo(process);
		return proc_info.procType;
	}

	/**
	 * Returns the debugger engine, connecting to it on first use.
	 * 
	 * @return the debugger engine, or null if it is not available
	 */
	protected synchronized static DebuggerEngineScs getDebuggerEngineScs() {
		// Only a non-null engine is cached. If the connection fails, the next call starts the
		// engine and waits again.
		if (m_debuggerEngineScs == null) {
			// Ensure that the Debugger Engine is started and the
			// ScsCorbaManager is connected to it.
			MorphoUtils.startDE();
			// Order matters: start the engine, wait for its IOR, then connect and register before
			// reading the engine reference.
			ScsCorbaManager.getDefault().waitForIor();
			// Counts as an anonymous client that is never unregistered here, so the callback stays
			// alive.
			ScsCorbaManager.getDefault().registerCallback();
			m_debuggerEngineScs = ScsCorbaManager.getDefault()
					.getDebuggerEngineScs();
		}
		return m_debuggerEngineScs;
	}

	/**
	 * Returns the processes currently being debugged by the DE.
	 * 
	 * @return the debugged processes, or null if the DE is not available
	 */
	public static ProcessScs[] getDebuggedProcesses() {
		ProcessScs[] debuggedProcesses = null;

		DebuggerEngineScs debuggerEngine = getDebuggerEngineScs();
		if (debuggerEngine != null) {
			debuggedProcesses = debuggerEngine.GetProcessesBeingDebugged();
		}

		return debuggedProcesses;
	}

	/**
	 * Given the list of known processes executing in the DE, walk that list and
	 * return one whose processor name is the same as that given.
	 * 
	 * @param procName
	 *            - the name of the desired processor
	 * @return - the matching process, or null if none was found
	 */
	public static ProcessScs getDebuggedProcess(String procName) {
		ProcessScs[] debuggedProcesses = getDebuggedProcesses();
		if (debuggedProcesses == null)
			return null;

		for (ProcessScs proc : debuggedProcesses) {
			ProcessorInfoScs info = ScsUtils.getProcessorInfo(proc);
			// Returns the first process whose processor name matches; later matches are ignored.
			if (info.procName.equals(procName)) {
				return proc;
			}
		}
		return null;
	}

	/*******************************************************************************************
	 * Public data definitions.
	 ******************************************************************************************/

	public static class SourceInfo {

		private String sourceFile;

		private int lineNumber;

		SourceInfo() {
			sourceFile = "";
			// A line of -1 marks source information that has not been found.
			lineNumber = -1;
		}

		SourceInfo(String sourceFile, int lineNumber) {
			this.sourceFile = sourceFile;
			this.lineNumber = lineNumber;
		}

		public String getSourceFile() {
			return sourceFile;
		}

		public int getLineNumber() {
			return lineNumber;
		}
	}

	/**
	 * Looks up the source file and line corresponding to an address in the
	 * given executable.
	 * 
	 * @param _sExecutable
	 *            the executable file
	 * @param _sAddress
	 *            the address, as a decimal string
	 * @return the source file and line number
	 */
	public static SourceInfo getSourceInfo(String _sExecutable,
			String _sAddress) {
		DebuggerEngineScs fDebuggerEngineScs = getDebuggerEngineScs();

		StringHolder sourceHolder = new StringHolder();
		IntHolder lineHolder = new IntHolder();
		if (fDebuggerEngineScs != null) {
			InstructionSetExpertHolder ise = new InstructionSetExpertHolder();
			fDebuggerEngineScs.GetInstructionSetExpertForFile(_sExecutable, ise);

			SymWorldHolder symWorld = new SymWorldHolder();
			fDebuggerEngineScs.GetSymWorldForFile(_sExecutable, symWorld);

			// The address must be a decimal string; hex or other text throws
			// NumberFormatException.
			long _nAddress = Long.parseLong(_sAddress);
			int _nMemSpace = 0xFFF;
			Address address = new Address(_nAddress, _nMemSpace);
			symWorld.value.FindSourceCorrespondence(address, sourceHolder,
					lineHolder);
		}

		// Without an engine the holders are never filled, giving a null file and line 0.
		return new SourceInfo(sourceHolder.value, lineHolder.value);
	}

	/*******************************************************************************************
	 * Get unmangled names from mangled ones
	 * 
	 * @param _anMangledNames
	 *            mangled names
	 * @return unmangled names, or the given names if they are null or empty
	 ******************************************************************************************/
	public static String[] getUnmagleNameTable(String[] _anMangledNames) {

		// A null or empty input is returned as the same reference.
		if (_anMangledNames == null || _anMangledNames.length == 0)
			return _anMangledNames;

		String result[] = new String[_anMangledNames.length];

		DebuggerEngineScs fDebuggerEngineScs = getDebuggerEngineScs();
		if (fDebuggerEngineScs != null) {

			StringHolder unmangledNameHolder = null;
			String mangledName = null;
			for (int index = 0; index < _anMangledNames.length; index++) {

				mangledName = _anMangledNames[index];
				// Null entries stay null. If the engine is unavailable, every entry in the result
				// stays null.
				result[index] = mangledName;

				if (mangledName != null) {

					// A fresh holder for each name keeps an earlier result from carrying over to
					// this one.
					unmangledNameHolder = new StringHolder();
					fDebuggerEngineScs.GetUnmangleName(mangledName,
							ELanguage.LANG_CPULS, unmangledNameHolder);
					result[index] = unmangledNameHolder.value;
				}
			}
		}

		return result;
	}

}
