package com.elnerix.debuggershell.preferences.outputparser;

/**
 * A piece of output text of one kind, without its marks.
 */
public interface Token {
	String getImage();

	TokenType getTokenType();
}
