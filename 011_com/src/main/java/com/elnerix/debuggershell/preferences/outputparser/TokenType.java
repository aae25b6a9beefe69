package com.elnerix.debuggershell.preferences.outputparser;

/**
 * The kinds of text in the Debugger Shell's output, each shown in its own colors.
 */
public enum TokenType {
	NormalText,
	CommandText,
	ErrorText,
	RegisterText,
	MemoryText,
	ScriptText
}
