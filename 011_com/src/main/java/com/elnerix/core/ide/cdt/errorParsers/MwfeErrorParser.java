package com.elnerix.core.ide.cdt.errorParsers;

public class MwfeErrorParser extends MwErrorParser {

	/**
	 * A problem line starts with "mwfe" and carries a compiler error or warning type.
	 */
	@Override
	public boolean isProblemLine(String line) {
	    // Notes never start a message here, so only error or warning severity results.
	    if (line.startsWith("mwfe") && 
	    		(line.contains("|Compiler|Error") || line.contains("|Compiler|Warning"))) {
	    	return true;
	    }
	    return false;
	}
}
