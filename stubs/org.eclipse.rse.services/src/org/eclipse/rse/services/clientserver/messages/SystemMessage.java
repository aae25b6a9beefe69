/* Stand-in for Eclipse RSE (org.eclipse.rse.services): only the members this project calls. */
package org.eclipse.rse.services.clientserver.messages;

/** A message of a message file: %1, %2 ... in its text are replaced by the substitutions. */
public class SystemMessage {

	private final String id;
	private final String text;
	private Object[] substitutions = new Object[0];

	public SystemMessage(String id, String text) {
		this.id = id;
		this.text = text;
	}

	/** Sets the values of %1, %2 ...; returns this message. */
	public SystemMessage makeSubstitution(Object... substitutions) {
		this.substitutions = substitutions;
		return this;
	}

	public String getLevelOneText() {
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
		return id == null ? getLevelOneText() : id + ": " + getLevelOneText();
	}
}
