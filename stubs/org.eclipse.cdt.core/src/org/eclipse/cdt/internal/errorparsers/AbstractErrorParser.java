/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.errorparsers;

import org.eclipse.cdt.core.ErrorParserManager;
import org.eclipse.cdt.core.IErrorParser;

/** Tries its patterns in order on each line; the first that matches takes it. */
public class AbstractErrorParser implements IErrorParser {
	private final ErrorPattern[] patterns;

	protected AbstractErrorParser(ErrorPattern[] patterns) {
		this.patterns = patterns;
	}

	public boolean processLine(String line, ErrorParserManager eoParser) {
		for (ErrorPattern p : patterns)
			if (p.processLine(line, eoParser))
				return true;
		return false;
	}
}
