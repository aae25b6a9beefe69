/* Stand-in for the vendor-patched Eclipse platform (org.eclipse.ui): only the members this project calls. */
package org.eclipse.ui;

/**
 * Replaces text in diagnostic content. The type tells how the filter string is read (the
 * implementations decide: 0 a regular expression, other values a literal path).
 */
public interface IEditableContentFilter {

	String filter(String s);

	String getFilterString();

	void setFilterString(String str);

	String getReplacementString();

	void setReplacementString(String str);

	int getType();

	void setType(int newType);
}
