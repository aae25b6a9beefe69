package com.elnerix.core.ide.diagnosticinfo.ui;

import com.elnerix.core.ide.diagnosticinfo.core.DiagnosticInfoManager;
import com.elnerix.core.ide.diagnosticinfo.core.PreferenceSettings;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IDiagnosticInfoDetails;
import org.eclipse.ui.IDiagnosticInfoProvider;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * A page of the wizard. Used to receive input from the user regarding
 * the data to be exported: e.g. the export destination, what reports to export
 */
public class ExportDetailsPage extends WizardPage {

	/** used to get selection from the user, regarding the data to be exported */
	private CheckboxTreeViewer viewer;

	/** displays and allows the user to choose the export destination */
	private Text txtArchiveFile;

	/** the full path to the file where the output should be placed */
	private String archiveFile;

	/**
	 * the default filename to use when creating the diagnostic info archive.
	 * Note that this name is used when the user selects a directory as the file
	 * destination. Also, it is prefixed with a timestamp when set.
	 */
	private static final String DEFAULT_DI_FILENAME = "DiagnosticInfo.zip"; //$NON-NLS-1$

	/** the widget group that displays the privacy settings */
	private PreviewWidgetsGroup previewGroup;

	/**
	 * Create the wizard.
	 */
	public ExportDetailsPage() {
		super("wizardPage"); //$NON-NLS-1$
		setTitle(Messages.getString("ExportDetailsPage_Title")); //$NON-NLS-1$
		setDescription(Messages.getString("ExportDetailsPage_PageDescription")); //$NON-NLS-1$
	}

	/**
	 * Create contents of the wizard.
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		// Three columns: the viewer spans the first two columns and two rows. Select All and
		// Deselect All stack in the third column, and the archive label, text and Browse button
		// fill the next row.
		GridLayout gl_container = new GridLayout(3, false);
		container.setLayout(gl_container);

		// GridLayout places children in creation order, so the viewer must be created before the
		// buttons. It must also exist before any listener calls dialogChanged, which reads it.
		setupViewer(container);
		Button btnSelectAll = new Button(container, SWT.PUSH);
		btnSelectAll.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false,
				1, 1));
		btnSelectAll.setText(Messages.getString("ExportDetailsPage_SelectAll")); //$NON-NLS-1$
		btnSelectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TreeItem[] itms = viewer.getTree().getItems();
				for (TreeItem item : itms) {
					// Checking each root's subtree checks the provider and all of its details.
					// dialogChanged then recomputes page completion.
					viewer.setSubtreeChecked(item.getData(), true);
				}
				dialogChanged();
			}
		});

		Button btnDeselectAll = new Button(container, SWT.PUSH);
		btnDeselectAll.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false,
				false, 1, 1));
		btnDeselectAll.setText(Messages
				.getString("ExportDetailsPage_DeselectAll")); //$NON-NLS-1$

		btnDeselectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TreeItem[] itms = viewer.getTree().getItems();
				for (TreeItem item : itms) {
					viewer.setSubtreeChecked(item.getData(), false);
				}
				dialogChanged();
			}
		});

		Label archiveFileLabel = new Label(container, SWT.NONE);
		archiveFileLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		archiveFileLabel.setText(Messages
				.getString("ExportDetailsPage_ArchiveFile")); //$NON-NLS-1$

		txtArchiveFile = new Text(container, SWT.SINGLE | SWT.BORDER);
		txtArchiveFile.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		// This runs before the modify listener is attached, so setting the default path does not
		// trigger dialogChanged. Completion is set directly at the end of createControl.
		setArchiveFilePath(getDefaultFileName());
		txtArchiveFile.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				Text tmp = (Text) e.getSource();
				// Typed text is stored as is. It does not get the directory-to-timestamped-name
				// expansion that setArchiveFilePath applies.
				archiveFile = tmp.getText();
				dialogChanged();
			}
		});

		Button btnBrowse = new Button(container, SWT.PUSH);
		GridData gd_btnBrowse = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gd_btnBrowse.minimumWidth = 61;
		btnBrowse.setLayoutData(gd_btnBrowse);
		btnBrowse.setText(Messages.getString("ExportDetailsPage_Browse")); //$NON-NLS-1$
		btnBrowse.addSelectionListener(new SelectionAdapter() {
			/**
			 * Opens a directory dialog when the browse button is selected
			 */
			public void widgetSelected(SelectionEvent e) {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				DirectoryDialog dialog = new DirectoryDialog(window != null ? window.getShell() : getShell(),
						SWT.APPLICATION_MODAL | SWT.OPEN);
				String filterPath = null;
				try {
					// getArchiveFilePath never returns an empty path, because it replaces null or
					// empty with the default name.
					File tmpFile = new File(getArchiveFilePath());
					// Start the dialog in the path itself if it is a directory, otherwise in its
					// parent. If there is no parent, such as a bare "x.zip", or getCanonicalPath
					// fails, filterPath stays null and the dialog keeps its own start folder.
					if (tmpFile.isDirectory()) {
						filterPath = tmpFile.getCanonicalPath();
					} else if (tmpFile.getParentFile() != null) {
						filterPath = tmpFile.getParentFile().getCanonicalPath();
					}
				} catch (IOException ex) {
					ex.printStackTrace();
				}

				dialog.setText(Messages
						.getString("ExportDetailsPage_SelectFolder")); //$NON-NLS-1$
				if (filterPath != null) {
					dialog.setFilterPath(filterPath);
				}

				String result = dialog.open();
				if (result != null) {
					// The chosen folder exists, so setArchiveFilePath appends the timestamped
					// default file name to it.
					setArchiveFilePath(dialog.getFilterPath());
				}
				// This also runs when the dialog is cancelled, so the current path is re-validated
				// either way.
				dialogChanged();
			}
		});
		previewGroup = new PreviewWidgetsGroup(container, SWT.NONE);
		previewGroup
				.setPrivacyLevel(PreferenceSettings.getPreferencePrivacyLevel());

		setControl(container);
		// The page starts complete with everything checked. The path is first validated on the
		// first edit, check change or browse.
		setPageComplete(true);

	}

	/**
	 * Updates the status of messages displayed to the user based on the changes
	 * that take place with the wizard
	 */
	private void dialogChanged() {
		boolean exportToArchive = true;
		File tmp = null;

		if (archiveFile != null) {
			tmp = new File(archiveFile);
		}
		if (tmp == null || tmp.isDirectory() || tmp.getParentFile() == null
				|| !tmp.getParentFile().exists()) {
			exportToArchive = false;
		}

		if (!exportToArchive) {
			setErrorMessage(Messages.getString("ExportDetailsPage_InvalidPath")); //$NON-NLS-1$
		} else {
			setErrorMessage(null);
		}

		// uncheck any checked top-level item none of whose children is checked
		if (viewer.getCheckedElements().length > 0) {
			TreeItem[] itms = viewer.getTree().getItems();
			for (TreeItem item : itms) {
				if (!item.getChecked()) {
					continue;
				}
				boolean found = false;
				for (TreeItem child : item.getItems()) {
					if (child.getChecked()) {
						found = true;
					}
				}
				if (!found) {
					item.setChecked(false);
				}
			}
		}

		// The page is complete only with at least one checked element after the cleanup above and
		// a valid path. A lone checked detail is enough.
		if (viewer.getCheckedElements().length > 0 && exportToArchive) {
			setPageComplete(true);
		} else
			setPageComplete(false);

	}

	/**
	 * Returns the full path to the file where the diagnostic info will be
	 * exported
	 * 
	 * @return the full path to the file where the diagnostic info will be
	 *         exported
	 */
	public String getArchiveFilePath() {
		// The default is stored, so later calls return the same timestamped name until the field
		// changes.
		if ((archiveFile == null) || (archiveFile.length() == 0))
			archiveFile = getDefaultFileName();

		return archiveFile;
	}

	/**
	 * A helper method to get the default file name to be used for exporting the
	 * diagnostic information
	 * 
	 * @return a default file name to use when exporting the diagnostic
	 *         information.
	 */
	private String getDefaultFileName() {
		// The "yyyyMMddHHmm" pattern gives a 12-digit stamp of year, month, day, hour and minute,
		// resolved to the minute. The file becomes "<stamp>_DiagnosticInfo.zip".
		String timestamp = DiagnosticInfoManager.formatDateTime(System
				.currentTimeMillis(), "yyyyMMddHHmm"); //$NON-NLS-1$
		// This takes the user location and drops its last segment, so the archive is placed in the
		// parent folder of that location.
		IPath _path = new Path(Platform.getUserLocation().getURL().getPath());
		_path = _path.removeLastSegments(1);
		_path = _path.removeTrailingSeparator();
		return _path.append(
				new StringBuilder(String.valueOf(IPath.SEPARATOR)).append(
						timestamp).append("_").append(DEFAULT_DI_FILENAME)
						.toString()).toOSString();
	}

	/**
	 * Returns the privacy level selected by the user in the preview page
	 * controls
	 * 
	 * @return the privacy level selected by the user in the preview page
	 *         controls
	 */
	public int getPrivacyLevel() {
		// previewGroup is created in createControl, so this must not be called before the control
		// exists.
		return previewGroup.getPrivacyLevel();
	}

	/**
	 * Returns the items selected by the user
	 * 
	 * @return all the entries to be added into the report that will be created
	 * @see IDiagnosticInfoDetails
	 */
	public IDiagnosticInfoDetails[] getSelectedItems() {
		// Checked elements include both providers and details. Only details are returned, in the
		// viewer's order.
		Object[] sel = viewer.getCheckedElements();
		Vector<IDiagnosticInfoDetails> items = new Vector<IDiagnosticInfoDetails>();
		for (Object o : sel) {
			if (o instanceof IDiagnosticInfoDetails) {
				items.add((IDiagnosticInfoDetails) o);
			}
		}

		return items.toArray(new IDiagnosticInfoDetails[items.size()]);
	}

	/**
	 * Sets the full path to the file where the report should be created
	 * 
	 * @param string
	 *            the archive file path to set
	 */
	public void setArchiveFilePath(String string) {
		// Only an existing directory gets the "/<stamp>_DiagnosticInfo.zip" suffix. Any other
		// string, including a missing path, is kept as given.
		boolean isDir = new File(string).isDirectory();
		if (isDir) {
			String timestamp = DiagnosticInfoManager.formatDateTime(System
					.currentTimeMillis(), "yyyyMMddHHmm"); //$NON-NLS-1$
			// A forward slash is used on every OS. Path.toOSString below converts it for display.
			string = new StringBuilder(String.valueOf(string)).append('/')
					.append(timestamp).append("_").append(DEFAULT_DI_FILENAME)
					.toString();
			this.archiveFile = string;
		} else {
			this.archiveFile = string;
		}
		// Once the modify listener is attached, setText re-enters it. That replaces archiveFile
		// with the OS-form text and runs dialogChanged.
		txtArchiveFile.setText(new Path(archiveFile).toOSString());
	}

	/**
	 * Sets up the tree viewer that contains the data to be added in the report,
	 * as well as its contents
	 * 
	 * @param parent
	 *            the parent widget
	 */
	private void setupViewer(Composite parent) {
		Composite _tmp = new Composite(parent, SWT.NONE);
		// This spans two columns and two rows so the two selection buttons sit beside the tree.
		// heightHint is in pixels.
		GridData _gd = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 2);
		_gd.heightHint = 200;
		_tmp.setLayoutData(_gd);
		_tmp.setLayout(new FillLayout());

		viewer = new CheckboxTreeViewer(_tmp, SWT.BORDER | SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.addCheckStateListener(new ICheckStateListener() {

			public void checkStateChanged(CheckStateChangedEvent event) {

				// Checking or unchecking an element applies to its whole subtree. Unchecking the
				// last detail of a provider leaves the provider checked until dialogChanged clears
				// it.
				viewer.setSubtreeChecked(event.getElement(), event.getChecked());
				dialogChanged();

			}
		});
		viewer.getTree().setHeaderVisible(true);

		TreeViewerColumn tvcDiagType = new TreeViewerColumn(viewer, SWT.NONE);
		tvcDiagType.getColumn().setWidth(180);
		tvcDiagType.getColumn().setText(Messages.getString("ExportDetailsPage_Source")); //$NON-NLS-1$

		tvcDiagType.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Image getImage(Object element) {
				if (element instanceof IDiagnosticInfoDetails) {
					// FATAL and ERROR share the error icon. Any other severity makes the label
					// provider throw.
					switch (((IDiagnosticInfoDetails) element).getSeverity()) {
					case FATAL:
					case ERROR:
						return Utils.ERROR_IMAGE;
					case WARNING:
						return Utils.WARN_IMAGE;
					case INFORMATION:
						return Utils.INFO_IMAGE;
					default:
						throw new IllegalArgumentException(
								Messages
										.getString("ExportDetailsPage_UnsupportedSeverity")); //$NON-NLS-1$
					}
				} else
					return null;
			}

			@Override
			public String getText(Object element) {
				if (element instanceof IDiagnosticInfoDetails) {
					IDiagnosticInfoDetails details = (IDiagnosticInfoDetails) element;
					return details.getSource();
				}
				if (element instanceof IDiagnosticInfoProvider) {
					return ((IDiagnosticInfoProvider) element).getName();
				} else
					return ""; //$NON-NLS-1$
			}
		});

		TreeViewerColumn tvcDiagLabel = new TreeViewerColumn(viewer, SWT.NONE);
		tvcDiagLabel.getColumn().setWidth(150);
		tvcDiagLabel.getColumn().setText(Messages.getString("ExportDetailsPage_Description")); //$NON-NLS-1$

		tvcDiagLabel.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof IDiagnosticInfoDetails) {
					IDiagnosticInfoDetails details = (IDiagnosticInfoDetails) element;
					return details.getDescription();
				}
				if (element instanceof IDiagnosticInfoProvider) {
					return ((IDiagnosticInfoProvider) element).getDescription();
				} else
					return ""; //$NON-NLS-1$

			}
		});

		TreeViewerColumn tvcDate = new TreeViewerColumn(viewer, SWT.NONE);
		tvcDate.getColumn().setWidth(200);
		tvcDate.getColumn().setText(Messages.getString("ExportDetailsPage_Location")); //$NON-NLS-1$

		tvcDate.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof IDiagnosticInfoDetails) {
					IDiagnosticInfoDetails details = (IDiagnosticInfoDetails) element;
					IPath location = details.getLocation();
					// A detail without a location shows an empty cell.
					if (location != null) {
						return location.toOSString();
					}
				}
				return ""; //$NON-NLS-1$
			}
		});

		TreeViewerColumn tvcTimestamp = new TreeViewerColumn(viewer, SWT.NONE);
		tvcTimestamp.getColumn().setWidth(120);
		tvcTimestamp.getColumn().setText(Messages.getString("ExportDetailsPage_DateTime")); //$NON-NLS-1$

		tvcTimestamp.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof IDiagnosticInfoDetails) {
					IDiagnosticInfoDetails details = (IDiagnosticInfoDetails) element;
					return DiagnosticInfoManager.formatDateTime(details
							.getTimestamp());
				} else
					return ""; //$NON-NLS-1$
			}
		});

		viewer.setContentProvider(new Utils.TreeContentProvider());
		// TreeContentProvider.getElements ignores its argument, so this value only triggers
		// loading of the providers.
		viewer.setInput("input"); //$NON-NLS-1$
		// The tree is expanded first so that all child items exist. setAllChecked and the child
		// loop in dialogChanged only reach items that have been created.
		viewer.expandAll();
		viewer.setAllChecked(true);
	}

}
