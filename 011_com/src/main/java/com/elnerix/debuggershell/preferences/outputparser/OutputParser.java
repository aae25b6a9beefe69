package com.elnerix.debuggershell.preferences.outputparser;

import java.io.IOException;
import java.io.Reader;

/**
 * Splits command output into tokens by its marks. Text between &lt;c&gt; and &lt;/c&gt; is
 * command text, &lt;e&gt; error text, &lt;r&gt; register text, &lt;m&gt; memory text and
 * &lt;s&gt; script text; text outside marks is normal text. The marks are dropped, and
 * &amp;lt; and &amp;amp; (written by {@link OutputFormatter}) become &lt; and &amp;; any other
 * &lt; is text.
 */
public class OutputParser {
	private static final String TAGS = "cerms"; //$NON-NLS-1$
	private static final TokenType[] TYPES = { TokenType.CommandText, TokenType.ErrorText,
			TokenType.RegisterText, TokenType.MemoryText, TokenType.ScriptText };

	private final String input;
	private int pos;
	private TokenType current = TokenType.NormalText;

	public OutputParser(Reader reader) {
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[4096];
		try {
			for (int n; (n = reader.read(buf)) > 0;)
				sb.append(buf, 0, n);
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
		input = sb.toString();
	}

	/** @return whether every token has been read */
	public boolean isEof() {
		skipMarks();
		return pos >= input.length();
	}

	/** @return the index of the mark's type if a mark starts at i, else -1 */
	private int markAt(int i, boolean closing) {
		String open = closing ? "</" : "<"; //$NON-NLS-1$ //$NON-NLS-2$
		int t = i + open.length();
		if (!input.startsWith(open, i) || t + 1 >= input.length() || input.charAt(t + 1) != '>')
			return -1;
		int k = TAGS.indexOf(input.charAt(t));
		return k;
	}

	private void skipMarks() {
		while (pos < input.length()) {
			int k = markAt(pos, false);
			if (k >= 0) {
				current = TYPES[k];
				pos += 3;
				continue;
			}
			if (markAt(pos, true) >= 0) {
				current = TokenType.NormalText;
				pos += 4;
				continue;
			}
			break;
		}
	}

	/**
	 * @return the next token; at the end, an empty normal text token
	 */
	public Token yylex() throws IOException {
		skipMarks();
		StringBuilder image = new StringBuilder();
		while (pos < input.length() && markAt(pos, false) < 0 && markAt(pos, true) < 0) {
			if (input.startsWith("&lt;", pos)) { //$NON-NLS-1$
				image.append('<');
				pos += 4;
			}
			else if (input.startsWith("&amp;", pos)) { //$NON-NLS-1$
				image.append('&');
				pos += 5;
			}
			else
				image.append(input.charAt(pos++));
		}
		final String text = image.toString();
		final TokenType type = current;
		return new Token() {
			public String getImage() {
				return text;
			}

			public TokenType getTokenType() {
				return type;
			}
		};
	}
}
