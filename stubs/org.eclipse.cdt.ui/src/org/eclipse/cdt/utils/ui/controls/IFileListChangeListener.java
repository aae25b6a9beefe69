/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.utils.ui.controls;

public interface IFileListChangeListener {
	void fileListChanged(FileListControl fileList, String[] oldValue, String[] newValue);
}
