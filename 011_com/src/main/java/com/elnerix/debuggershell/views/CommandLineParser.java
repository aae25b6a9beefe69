/*
 * Splits one command line on whitespace into tokens, each tagged as Prompt, Command or Argument
 * and carrying the index of its first character in the line. A small state machine walks the
 * words: a leading "%>" becomes a Prompt token and the next word becomes the Command. Without the
 * prompt, the first word is the Command. Every later word is an Argument.
 */
package com.elnerix.debuggershell.views;

import java.util.ArrayList;
import java.util.List;

public class CommandLineParser {

	public enum TokenType {
		Prompt,
		Command,
		Argument
	}

	public static final class Token {
		private String image;
		private TokenType type;
		private int position;

		public Token(String image, int position, TokenType type) {
			this.image = image;
			this.type = type;
			this.position = position;
		}
		public String getImage() { return image; }
		public TokenType getType() { return type; }
		public int getPosition() { return position; }
	}

	public Token[] parse(String line) {
		List<Token> result = new ArrayList<Token>();
		StringBuffer tokenBuffer = new StringBuffer();

		TokenType position = TokenType.Prompt;
		boolean isWhitespace;
		char c;

		for (int j = 0; j < line.length(); j++) {
			c = line.charAt(j);
			isWhitespace = Character.isWhitespace(c);

			if (!isWhitespace)
				tokenBuffer.append(c);

			// A token ends at a whitespace character or at the last character of the line, so runs
			// of whitespace produce no empty tokens; for "%> go x" the tokens are "%>" at 0, "go"
			// at 3 and "x" at 6.
			if (tokenBuffer.length() > 0 && (isWhitespace || j == line.length() - 1)) {
				String token = tokenBuffer.toString();
				tokenBuffer.setLength(0);
				// The end is exclusive: at whitespace j is the separator itself, while at the
				// final character j + 1 includes it; the start is the end minus the token length,
				// e.g. "ab" ending the line at j 1 gives end 2 and start 0.
				int end = isWhitespace ? j : j + 1;
				switch (position) {
				case Prompt:
					if (token.equals("%>")) {
						result.add(new Token("%>", end-token.length(), TokenType.Prompt));
						position = TokenType.Command;
					} else {
						result.add(new Token(token, end-token.length(), TokenType.Command));
						position = TokenType.Argument;
					}
					break;
				case Command:
					result.add(new Token(token, end-token.length(), TokenType.Command));
					position = TokenType.Argument;
					break;
				case Argument:
					result.add(new Token(token, end-token.length(), TokenType.Argument));
					break;
				}
			}
		}

		return result.toArray(new Token[0]);
	}
}
