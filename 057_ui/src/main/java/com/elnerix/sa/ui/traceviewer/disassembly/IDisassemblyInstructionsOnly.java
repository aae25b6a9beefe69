package com.elnerix.sa.ui.traceviewer.disassembly;

/**
 * Gives the traced instructions in address order.
 */
public interface IDisassemblyInstructionsOnly {

	InstructionsOnly[] getDisassemblyInstructionsOnly();
}
