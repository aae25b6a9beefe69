package com.elnerix.debuggershell.views;

/**
 * What the Debugger Shell is doing: waiting for a command, running one, running one that waits
 * for input, or showing its output a page at a time.
 */
public enum ConsoleMode {
	UserInput,
	CommandExecuting,
	CommandInput,
	Pagination
}
