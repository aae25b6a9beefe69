package com.elnerix.core.ide.diagnosticinfo.ui;

import java.util.ArrayList;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * A page of the report creation wizard. Contains controls that allow
 * the user to add
 * 
 * <li>steps to reproduce the issue</li>
 * <li>other files that may help keep track of data</li>
 */
public class ReproducibleDetailsPage extends WizardPage {

	/** displays reproducible steps introduced by the user */
	private Text txtRepoSteps;

	/** contains the files introduced by the user */
	private ArrayList<String> userFiles = new ArrayList<String>();

	/** displays the files introduced by the user */
	private ListViewer fileListViewer;

	/** button allowing the user to remove files added */
	private Button remove;

	/**
	 * Create the wizard.
	 */
	public ReproducibleDetailsPage(IStructuredSelection selection) {
		super("wizardPage"); //$NON-NLS-1$
		setTitle(Messages.getString("ReproducibleDetailsPage_Title")); //$NON-NLS-1$
		setDescription(Messages.getString("ReproducibleDetailsPage_Description")); //$NON-NLS-1$
	}

	/**
	 * Create contents of the wizard.
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		// Both groups span all three columns and grab vertical space, so they share the page
		// height.
		container.setLayout(new GridLayout(3, false));

		// user information
		Group grpRepoSteps = new Group(container, SWT.NONE);
		grpRepoSteps.setToolTipText(Messages
				.getString("ReproducibleDetailsPage_RepoTooltip")); //$NON-NLS-1$
		grpRepoSteps.setText(Messages
				.getString("ReproducibleDetailsPage_RepoSteps")); //$NON-NLS-1$
		grpRepoSteps.setLayout(new GridLayout(3, false));
		GridData gd_grpRepoSteps = new GridData(SWT.FILL, SWT.FILL, true, true,
				3, 1);
		grpRepoSteps.setLayoutData(gd_grpRepoSteps);
		txtRepoSteps = new Text(grpRepoSteps, SWT.MULTI | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL);
		txtRepoSteps.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				3, 1));

		Group grpUserFiles = new Group(container, SWT.NONE);
		grpUserFiles.setToolTipText(Messages
				.getString("ReproducibleDetailsPage_AddFilesTooltip")); //$NON-NLS-1$
		grpUserFiles
				.setText(Messages.getString("ReproducibleDetailsPage_AddFiles")); //$NON-NLS-1$
		grpUserFiles.setLayout(new GridLayout(3, false));
		GridData gd_grpUserFiles = new GridData(SWT.FILL, SWT.FILL, true, true,
				3, 1);
		grpUserFiles.setLayoutData(gd_grpUserFiles);

		Composite fileTableComposite = new Composite(grpUserFiles, SWT.NONE);
		FillLayout _fillLayout = new FillLayout(SWT.HORIZONTAL);
		fileTableComposite.setLayout(_fillLayout);
		// The list spans two columns and two rows of the group, leaving the third column for Add
		// and Remove stacked.
		fileTableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 2, 2));

		fileListViewer = new ListViewer(fileTableComposite, SWT.BORDER |
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		fileListViewer.setLabelProvider(new LabelProvider());
		fileListViewer.setContentProvider(new FileContentProvider());
		// The viewer holds this same list, so later changes appear only after refresh.
		fileListViewer.setInput(userFiles);

		Button add = new Button(grpUserFiles, SWT.PUSH);
		add.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		add.setText(Messages.getString("ReproducibleDetailsPage_Add")); //$NON-NLS-1$
		add.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// SWT.MULTI allows several files. getFileNames returns bare names relative to
				// getFilterPath, so each name is joined with that folder.
				FileDialog _dialog = new FileDialog(getShell(), SWT.MULTI);
				_dialog.setFilterPath(ResourcesPlugin.getWorkspace().getRoot()
						.getLocation().toOSString());
				String _selection = _dialog.open();
				if (_selection != null) {
					String[] _files = _dialog.getFileNames();
					String _path = _dialog.getFilterPath();
					for (String curFile : _files) {
						// Joining with "/" and then calling toOSString gives native separators on
						// every OS.
						IPath _toAdd = new Path(new StringBuilder(String
								.valueOf(_path)).append("/").append(curFile)
								.toString());
						// Duplicates are not filtered, so adding the same file twice lists it
						// twice.
						userFiles.add(_toAdd.toOSString());

						// remove is created after this listener is registered. That works because
						// the listener can only fire after createControl has finished.
						if (!remove.isEnabled()) {
							remove.setEnabled(true);
						}
					}

					// refresh(false) adds new rows without relabelling existing ones, which is
					// enough because labels never change.
					fileListViewer.refresh(false);
				}
			}
		});

		remove = new Button(grpUserFiles, SWT.PUSH);
		remove.setText(Messages.getString("ReproducibleDetailsPage_Remove")); //$NON-NLS-1$
		GridData _gd = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		remove.setLayoutData(_gd);
		remove.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				String[] _toRemove = fileListViewer.getList().getSelection();
				for (String curFile : _toRemove) {
					// The list shows each path's toString, which equals the stored string, so
					// indexOf finds it. Duplicates are removed first occurrence first.
					userFiles.remove(userFiles.indexOf(curFile));
				}
				fileListViewer.refresh(true);
				// Remove is disabled again as soon as the list becomes empty.
				remove.setEnabled(fileListViewer.getList().getItemCount() > 0);
			}
		});
		// the remove button is enabled only while the list has entries
		remove.setEnabled(fileListViewer.getList().getItemCount() > 0);

		setControl(container);

	}

	/**
	 * Returns the steps to reproduce the issue described by the user
	 * 
	 * @return the steps to reproduce the issue described by the user
	 */
	public String getReproducibleSteps() {
		return txtRepoSteps.getText();
	}

	/**
	 * Returns the files introduced by the user
	 * 
	 * @return the files introduced by the user, or <code>null</code> if none
	 */
	public String[] getUserFiles() {
		// This returns null rather than an empty array when no files were added, so callers must
		// check for null.
		if (userFiles.isEmpty()) {
			return null;
		}
		return userFiles.toArray(new String[userFiles.size()]);
	}

	/**
	 * Provides content (in our case - a list of string elements : file paths)
	 * for the list viewer
	 * 
	 */
	class FileContentProvider implements IStructuredContentProvider {

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
		}

		public Object[] getElements(Object inputElement) {
			// The input must be the ArrayList<String> set in createControl, otherwise the cast
			// fails.
			return ((ArrayList<String>) inputElement)
					.toArray(new String[((ArrayList<String>) inputElement)
							.size()]);
		}
	}

}
