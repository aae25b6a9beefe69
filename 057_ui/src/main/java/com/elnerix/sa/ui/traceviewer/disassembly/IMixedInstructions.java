package com.elnerix.sa.ui.traceviewer.disassembly;

/**
 * Gives the traced instructions in address order, with the source lines they come from.
 */
public interface IMixedInstructions {

	MixedInstructions[] getMixedInstructions();
}
