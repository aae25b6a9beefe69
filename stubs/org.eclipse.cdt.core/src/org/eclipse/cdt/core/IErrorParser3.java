/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core;

/** An error parser that holds messages back, and is told when the output ends. */
public interface IErrorParser3 extends IErrorParser {
	void flush(ErrorParserManager eoParser);
}
