/* Stand-in for Eclipse RSE (org.eclipse.rse.services): only the members this project calls. */
package org.eclipse.rse.services.clientserver.messages;

/**
 * A message of a message file: its id, its kind (indicator: E error, W warning, I information),
 * a one-line text and a longer help text. %1, %2 ... in the texts are replaced by the
 * substitutions.
 */
public class SystemMessage {

	public static final char ERROR = 'E';
	public static final char WARNING = 'W';
	public static final char INFORMATION = 'I';

	private final String id;
	private final char indicator;
	private final String levelOne;
	private final String levelTwo;
	private Object[] substitutions = new Object[0];

	public SystemMessage(String id, char indicator, String levelOne, String levelTwo) {
		this.id = id;
		this.indicator = indicator;
		this.levelOne = levelOne;
		this.levelTwo = levelTwo;
	}

	public String getFullMessageID() {
		return id;
	}

	public char getIndicator() {
		return indicator;
	}

	/** Sets the values of %1, %2 ...; returns this message. */
	public SystemMessage makeSubstitution(Object... substitutions) {
		this.substitutions = substitutions;
		return this;
	}

	public String getLevelOneText() {
		return substitute(levelOne);
	}

	public String getLevelTwoText() {
		return substitute(levelTwo);
	}

	private String substitute(String text) {
		if (text == null)
			return null;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int j = i + 1;
			while (c == '%' && j < text.length() && Character.isDigit(text.charAt(j)))
				j++;
			if (j > i + 1) {
				int n = Integer.parseInt(text.substring(i + 1, j));
				if (n >= 1 && n <= substitutions.length) {
					sb.append(substitutions[n - 1]);
					i = j - 1;
					continue;
				}
			}
			sb.append(c);
		}
		return sb.toString();
	}

	public String toString() {
		return getLevelOneText();
	}
}
