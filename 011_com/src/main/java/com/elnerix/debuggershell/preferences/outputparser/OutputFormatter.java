package com.elnerix.debuggershell.preferences.outputparser;

import java.io.IOException;
import java.io.Reader;

/**
 * Makes text safe to show between output marks: &lt; and &amp; are written as &amp;lt; and
 * &amp;amp;, which {@link OutputParser} turns back.
 */
public class OutputFormatter {
	private final Reader reader;

	public OutputFormatter(Reader reader) {
		this.reader = reader;
	}

	/** @return the whole text, formatted */
	public String yylex() throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int c; (c = reader.read()) >= 0;) {
			if (c == '<')
				sb.append("&lt;"); //$NON-NLS-1$
			else if (c == '&')
				sb.append("&amp;"); //$NON-NLS-1$
			else
				sb.append((char) c);
		}
		return sb.toString();
	}
}
