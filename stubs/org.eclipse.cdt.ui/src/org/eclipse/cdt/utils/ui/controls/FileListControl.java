/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.utils.ui.controls;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;

/** A titled list of files or directories with Add and Delete buttons. */
public class FileListControl {
	public static final int BROWSE_NONE = 0;
	public static final int BROWSE_FILE = 1;
	public static final int BROWSE_DIR = 2;

	private final org.eclipse.swt.widgets.List list;
	private final int browseType;
	private final List<IFileListChangeListener> listeners = new ArrayList<IFileListChangeListener>();

	public FileListControl(Composite parent, String compTitle, int type) {
		browseType = type;
		Group group = new Group(parent, SWT.NONE);
		group.setText(compTitle);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(GridData.FILL_BOTH));
		list = new org.eclipse.swt.widgets.List(group, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		list.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite buttons = new Composite(group, SWT.NONE);
		buttons.setLayout(new GridLayout(1, true));
		// Only Add and Delete here; CDT's control also has Edit, Move Up and Move Down buttons.
		Button add = new Button(buttons, SWT.PUSH);
		add.setText("Add..."); //$NON-NLS-1$
		add.addListener(SWT.Selection, e -> add());
		Button delete = new Button(buttons, SWT.PUSH);
		delete.setText("Delete"); //$NON-NLS-1$
		delete.addListener(SWT.Selection, e -> delete());
	}

	private void add() {
		// Any type but BROWSE_DIR opens a file dialog; CDT's Add instead opens a text input
		// dialog, with no browse button for BROWSE_NONE.
		String s = browseType == BROWSE_DIR ? new DirectoryDialog(list.getShell()).open()
				: new FileDialog(list.getShell()).open();
		if (s != null) {
			String[] old = getItems();
			list.add(s);
			changed(old);
		}
	}

	private void delete() {
		String[] old = getItems();
		list.remove(list.getSelectionIndices());
		changed(old);
	}

	private void changed(String[] old) {
		String[] now = getItems();
		for (IFileListChangeListener l : new ArrayList<IFileListChangeListener>(listeners))
			l.fileListChanged(this, old, now);
	}

	public String[] getItems() {
		return list.getItems();
	}

	public void setList(String[] items) {
		list.setItems(items);
	}

	public void addChangeListener(IFileListChangeListener listener) {
		listeners.add(listener);
	}

	public void removeChangeListener(IFileListChangeListener listener) {
		listeners.remove(listener);
	}
}
