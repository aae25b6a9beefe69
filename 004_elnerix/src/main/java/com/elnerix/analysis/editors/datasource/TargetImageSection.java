/*
 * Builds and manages a form section that lists target image files. It serves either a data-source
 * form or a data-file form, depending on which constructor ran. createSection must run before any
 * other method, because it creates the list and buttons the rest of the code uses. Add and Change
 * open an inner modal dialog that validates a typed or browsed path and writes it into the list,
 * while Remove deletes selected entries directly. Each edit sets a change flag and marks the
 * owning editor dirty. performUpdate copies the form's values into the widgets unless a flag shows
 * pending edits, and apply writes flagged edits back to the form and clears the flags.
 */
package com.elnerix.analysis.editors.datasource;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.editors.datafile.DataFileConfigForm;
import com.elnerix.analysis.editors.datafile.DataFileEditor;
import com.elnerix.analysis.utils.FileContentProvider;

import java.util.Arrays;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class TargetImageSection {
	protected DataSourceEditor dsEditor = null;
	protected DataFileEditor dfEditor = null;
	protected Label elfFilenameLabel;
	protected List elfFilenameList;
	protected Button elfAddButton;
	protected Button elfChangeButton;
	protected Button elfRemoveButton;
	public Button autoAcquireImage;
	protected Section targetImageSection;
	/**
	 * Set when the user adds, changes or removes an entry. While it is true, performUpdate leaves
	 * the list untouched so those edits are not overwritten; apply clears it after writing the
	 * list back.
	 */
	protected boolean elfFilenameChanged = false;
	/**
	 * Same role as elfFilenameChanged, but for the auto-acquire check box, which exists only in
	 * data-source mode.
	 */
	protected boolean autoAcquireImageChanged = false;
	protected final int INIT = 1;
	protected final int UPDATE = 2;
	protected final int RESET = 3;
	private DataCollectionForm parentDatasourceForm;
	private DataFileConfigForm parentDatafileForm;
	/**
	 * True when built for a DataFileConfigForm. In that case dsEditor, parentDatasourceForm and
	 * autoAcquireImage stay null, so every use of them sits behind a check of this flag.
	 */
	private boolean datafileMode;
	public TargetImageSection(final DataCollectionForm parentForm) {
		dsEditor = parentForm.getDataSourceEditor();
		parentDatasourceForm = parentForm;
		datafileMode = false;
	}
	
	public TargetImageSection(final DataFileConfigForm parentForm) {
		dfEditor = parentForm.getDataFileEditor();
		parentDatafileForm = parentForm;
		datafileMode = true;
	}
	
	/**
	 * Add stays enabled at all times, while Change and Remove need at least one selected entry.
	 * The auto-acquire check box is not consulted here.
	 */
	public void setElfFileListButtons() {
		if (elfFilenameList.getSelectionCount() == 0) {
			elfAddButton.setEnabled(true);
			elfChangeButton.setEnabled(false);
			elfRemoveButton.setEnabled(false);
		} else {
			elfAddButton.setEnabled(true);
			elfChangeButton.setEnabled(true);
			elfRemoveButton.setEnabled(true);
		}
	}
	
	/**
	 * Takes the toolkit and body from whichever parent form is set. In data-source mode the check
	 * box is created before the list and buttons, because its selection state is read below to set
	 * their initial enablement.
	 */
	public void createSection() {
		FormToolkit formToolkit;
		Composite composite;
		if (datafileMode) {
			formToolkit = parentDatafileForm.getFormToolkit();
			composite = parentDatafileForm.getBody();
		} else {
			formToolkit = parentDatasourceForm.getFormToolkit();
			composite = parentDatasourceForm.getBody();
		}
		targetImageSection = formToolkit.createSection(composite, Section.DESCRIPTION|ExpandableComposite.TITLE_BAR);
		String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.targetimagesection.title");
		targetImageSection.setText(sectionTitle);
		String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.targetimagesection.description");
		targetImageSection.setDescription(sectionDescription);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		targetImageSection.setLayoutData(data);
		

		Composite tgtImgComposite = formToolkit.createComposite(targetImageSection);

		GridLayout layout = new GridLayout();
		tgtImgComposite.setLayout(layout);

		if (!datafileMode) {
			String label = AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.autoacquire.label");
			autoAcquireImage = formToolkit.createButton(tgtImgComposite, label, SWT.CHECK);
			// Ticking the box disables the list and all three buttons. Clearing it re-enables the
			// list and Add, and re-enables Change and Remove only if something is selected. The
			// dirty mark and change flag are skipped while the parent form's updating flag is set.
			autoAcquireImage.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					boolean enabled = !autoAcquireImage.getSelection();
					elfFilenameList.setEnabled(enabled);
					elfAddButton.setEnabled(enabled);
					elfChangeButton.setEnabled(enabled && elfFilenameList.getSelectionCount() > 0);
					elfRemoveButton.setEnabled(enabled && elfFilenameList.getSelectionCount() > 0);
					if (!parentDatasourceForm.updating) {
						markAsDirty();
						autoAcquireImageChanged = true;
					}
				}
			});
		}
		targetImageSection.setClient(tgtImgComposite);

		Font font = composite.getFont();

		Composite elfFilesComposite = formToolkit.createComposite(tgtImgComposite);
		GridLayout elfFilesCompositeLayout = new GridLayout();
		elfFilesCompositeLayout.numColumns = 3;
		elfFilesCompositeLayout.marginWidth = 0;
		GridData elfFilesCompositeLData = new GridData();
		elfFilesCompositeLData.horizontalAlignment = GridData.FILL;
		elfFilesCompositeLData.grabExcessHorizontalSpace = true;
		elfFilesComposite.setLayoutData(elfFilesCompositeLData);
		elfFilesComposite.setLayout(elfFilesCompositeLayout);

		// MULTI lets several entries be selected at once, which is why Change and Remove work with
		// arrays of indices.
		elfFilenameList = new List(elfFilesComposite, SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL|SWT.MULTI);
		elfFilenameList.setEnabled(true);
		String tooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.imagefilenamelist.tooltip");
		elfFilenameList.setToolTipText(tooltip);
		GridData elfFilenameListData = new GridData();
		elfFilenameListData.verticalAlignment = GridData.FILL;
		elfFilenameListData.horizontalAlignment = GridData.FILL;
		elfFilenameListData.grabExcessHorizontalSpace = true;
		elfFilenameListData.grabExcessVerticalSpace = true;
		elfFilenameList.setLayoutData(elfFilenameListData);
		elfFilenameList.setFont(font);
		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setElfFileListButtons();
			}
		};

		// In data-source mode the list starts disabled when the check box is already ticked.
		if (!datafileMode) {
			elfFilenameList.setEnabled(!autoAcquireImage.getSelection());
		}
		elfFilenameList.addSelectionListener(listener);

		Composite buttonComposite = formToolkit.createComposite(elfFilesComposite);
		GridLayout buttonLayout = new GridLayout();
		buttonLayout.marginWidth = 0;
		buttonLayout.marginHeight = 0;
		buttonComposite.setLayout(buttonLayout);
		GridData gridData = new GridData();
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalAlignment = GridData.FILL;
		buttonComposite.setLayoutData(gridData);
		buttonComposite.setFont(font);

		String label = AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.imagefilenameadd.label");
		elfAddButton = formToolkit.createButton(buttonComposite, label, SWT.PUSH|SWT.CENTER);
		elfAddButton.setText(label);		
		String tooltip1 = AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.imagefilenameadd.tooltip");
		elfAddButton.setToolTipText(tooltip1);
		elfAddButton.setFont(font);
		elfAddButton.setEnabled(true);
		GridData elfAddButtonLData = new GridData();
		elfAddButtonLData.horizontalAlignment = GridData.FILL;
		elfAddButton.setLayoutData(elfAddButtonLData);
		SelectionListener listener1 = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addElfFile();
			}
		};
		elfAddButton.addSelectionListener(listener1);
		if (!datafileMode) {
			elfAddButton.setEnabled(!autoAcquireImage.getSelection());
		}
		if (elfFilenameList.getSelectionCount() == 0) {
			elfAddButton.setEnabled(false);
		}

		label = AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.imagefilenamechange.label");
		elfChangeButton = formToolkit.createButton(buttonComposite, label, SWT.PUSH|SWT.CENTER);
		elfChangeButton.setText(label);		
		tooltip1 = AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.imagefilenamechange.tooltip");
		elfChangeButton.setToolTipText(tooltip1);
		elfChangeButton.setFont(font);
		elfChangeButton.setEnabled(true);
		GridData elfChangeButtonLData = new GridData();
		elfChangeButtonLData.horizontalAlignment = GridData.FILL;
		elfChangeButton.setLayoutData(elfChangeButtonLData);
		listener1 = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				changeSelection();
			}
		};
		elfChangeButton.addSelectionListener(listener1);
		// Change starts disabled with no selection. With a selection in data-source mode, it
		// follows the inverse of the check box.
		if (elfFilenameList.getSelectionCount() == 0) {
			elfChangeButton.setEnabled(false);
		} else if (!datafileMode) {
			elfChangeButton.setEnabled(!autoAcquireImage.getSelection());
		}

		label = AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.imagefilenameremove.label");
		elfRemoveButton = formToolkit.createButton(buttonComposite, label, SWT.PUSH|SWT.CENTER);
		elfRemoveButton.setText(label);
		tooltip1 = AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.imagefilenameremove.tooltip");
		elfRemoveButton.setToolTipText(tooltip1);
		elfRemoveButton.setFont(font);
		elfRemoveButton.setEnabled(true);
		GridData elfRemoveButtonLData = new GridData();
		elfRemoveButtonLData.horizontalAlignment = GridData.FILL;
		elfRemoveButton.setLayoutData(elfRemoveButtonLData);
		listener1 = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				removeSelection();
			}
		};
		elfRemoveButton.addSelectionListener(listener1);
		if (elfFilenameList.getSelectionCount() == 0) {
			elfRemoveButton.setEnabled(false);
		} else if (!datafileMode) {
			elfRemoveButton.setEnabled(!autoAcquireImage.getSelection());
		}
	}

	/**
	 * Returns true when the counts match and every list item occurs somewhere in the given array;
	 * order is ignored. Example: list {a,b} against array {b,a} gives true. Only the list-to-array
	 * direction is checked, so list {a,a} against {a,b} also gives true.
	 */
	protected boolean compareTargetImages(String []tgtImgItems) {
		String []elfFilenames = elfFilenameList.getItems();
		if (tgtImgItems.length != elfFilenames.length) return false;

		java.util.List<String> tgtImgItemsList = Arrays.asList(tgtImgItems);
		if (elfFilenames.length > 0) {
			for (int i = 0; i < elfFilenames.length; i++) {
				if (!tgtImgItemsList.contains(elfFilenames[i])) return false;
			}
		}
		return true;
	}

	/**
	 * Filter patterns for the native file dialog: files with the abs extension first, then all
	 * files.
	 */
	public String []getTargetImageFilter() {
		String[] result = {"*.abs","*.*"};
		return result;
	}

	/**
	 * Modal dialog with a path text field and browse buttons. The OK button is toggled by
	 * checkFileName as the text changes. In change mode the chosen path replaces the selected
	 * entries; in add mode it is inserted into the list.
	 */
	class GetWorkspaceFileDialog extends Dialog {
		Text fileName;
		final Composite aComposite;
		FileValidator fileValidator;
		int []selectionIndices = null;
		boolean change;

		/**
		 * Copies the indices element by element, so later selection changes in the list do not
		 * alter the positions okPressed uses. A null argument leaves selectionIndices null.
		 */
		public GetWorkspaceFileDialog(Composite parent, boolean change, int []selectionIndices) {
			super(parent.getShell());
			this.change = change;
			if (selectionIndices != null) {
				this.selectionIndices = new int[selectionIndices.length];
				for (int i = 0; i < selectionIndices.length; i++) {
					this.selectionIndices[i] = selectionIndices[i];
				}
			}
			setShellStyle(getShellStyle() | SWT.RESIZE);
			aComposite = parent;
			fileValidator = new FileValidator();
		}
		/**
		 * Uses a four-column grid. The label and the text field each span all four columns,
		 * followed by a blank cell and then the project, workspace and file-system buttons.
		 */
		protected Control createDialogArea(Composite parent) {
			Composite composite = (Composite) super.createDialogArea(parent);
			getShell().setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selectfile.title"));
			GridLayout dialogLayout = new GridLayout();
			dialogLayout.numColumns = 4;
			GridData dialogGData = new GridData(GridData.FILL_HORIZONTAL);
			dialogGData.grabExcessHorizontalSpace = false;
			dialogGData.verticalAlignment = SWT.FILL;
			dialogGData.grabExcessHorizontalSpace = true;
			composite.setLayout(dialogLayout);
			composite.setLayoutData(dialogGData);
			GridData gdFill = new GridData(GridData.FILL_HORIZONTAL);
			gdFill.horizontalSpan = 4;
			GridData gdOne = new GridData(GridData.FILL_HORIZONTAL);
			Label fill = new Label(composite, SWT.NONE);
			fill.setLayoutData(gdFill);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 4;
			gd.verticalAlignment = SWT.BEGINNING;
			Label label = new Label(composite, SWT.NONE);
			label.setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selectfilelabel.label"));
			label.setLayoutData(gd);
			fileName = new Text(composite, SWT.SINGLE|SWT.BORDER);
			GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
			gd1.horizontalSpan = 4;
			gd1.grabExcessVerticalSpace = true;
			fileName.setLayoutData(gd1);

			if (change) {
				// Change mode pre-fills the first selected entry, so selectionIndices must hold at
				// least one index. The modify listener is attached later, so this pre-fill does
				// not trigger validation.
				fileName.setText(elfFilenameList.getItem(selectionIndices[0]));
				fileName.selectAll();
				getShell().setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selecttargetimage.fileokchange.label"));
			}

			// The blank label fills the first column so the three browse buttons land in columns
			// two to four.
			new Label(composite, SWT.NONE);

			// A data-file editor supplies no data-source resource to browse, so an empty label
			// takes the project button's cell.
			if (datafileMode) {
				Label label1 = new Label(composite, SWT.CENTER);
				label1.setLayoutData(gdOne);
			} else {
				Button project = new Button(composite, SWT.CENTER);
				project.setLayoutData(gdOne);
				project.setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selectfilefromproject.label"));
				project.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(
							getShell(), 
							WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider(),
							new FileContentProvider(false, false));
						dialog.setTitle("Contents of project " + dsEditor.getDataSourceResource().getProject().getName());
						dialog.setValidator(fileValidator);
						dialog.setAllowMultiple(false);
						dialog.setInput(dsEditor.getDataSourceResource().getProject());
						dialog.open();
						// getResult is null when the tree dialog is cancelled, leaving the text
						// unchanged.
						if (dialog.getResult() != null) {
							// Builds an absolute path by appending the resource's
							// workspace-relative full path to the workspace root location. For
							// example, root /ws and resource /proj/a.abs give /ws/proj/a.abs.
							IPath path = new Path(
								ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString() + 
								((IResource)(dialog.getResult())[0]).getFullPath().toOSString());
							fileName.setText(path.toOSString());
						}
					}
				});
			}

			// Works like the project button, but browses the whole workspace instead of one
			// project.
			Button workspace = new Button(composite, SWT.CENTER);
			workspace.setLayoutData(gdOne);
			workspace.setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selectfilefromworkspace.label"));
			workspace.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(
						getShell(), 
						WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider(),
						new FileContentProvider(false, false));
					dialog.setTitle("Contents of workspace");
					dialog.setValidator(fileValidator);
					dialog.setAllowMultiple(false);
					dialog.setInput(ResourcesPlugin.getWorkspace());
					dialog.open();
					if (dialog.getResult() != null) {
						IPath path = new Path(
							ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString() + 
							((IResource)(dialog.getResult())[0]).getFullPath().toOSString());
						fileName.setText(path.toOSString());
					}
				}
			});

			Button fileSystem = new Button(composite, SWT.CENTER);
			fileSystem.setLayoutData(gdOne);
			fileSystem.setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selectfilefromfilesystem.label"));
			fileSystem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
					dialog.setFilterExtensions(getTargetImageFilter());
					// The native file dialog opens in the workspace root's raw location.
					String wsRootLoc = ResourcesPlugin.getWorkspace().getRoot().getRawLocation().toOSString(); 
					dialog.setFilterPath(wsRootLoc);
					String path = dialog.open();
					// null when the file dialog was cancelled
					if (path != null) {
						fileName.setText(path);
					}
				}
			});

			// The separator is added to the dialog's outer parent rather than to the grid
			// composite, so it sits below the dialog area.
			Label line = new Label(parent, SWT.SEPARATOR|SWT.HORIZONTAL);
			line.setLayoutData(gdFill);
			fileName.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					checkFileName();
				}
			});
			
			return composite;
		}
		
		/**
		 * Checks run in order: empty text, missing file, extension other than abs, then duplicate.
		 * The first failure disables OK and puts the reason in the shell title. getFileExtension
		 * is compared case-sensitively, so a path ending in img.ABS is rejected.
		 */
		private void checkFileName() {
			String path = fileName.getText();
			Path p = new Path(path);
			if ((path == null) || (path.length() == 0)) {
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				getShell().setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selecttargetimage.emptyfilename.label"));
			} else if (!p.toFile().exists()) {
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				getShell().setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selecttargetimage.nofile.label"));
			} else if (!"abs".equals(p.getFileExtension())) {
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				getShell().setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selecttargetimage.invalidfileextension.label"));
			} else {
				// A duplicate is an exact string match with an existing entry. In change mode a
				// match is allowed only when that entry is currently selected, since the selected
				// entries are about to be replaced.
				for (int i = 0; i < elfFilenameList.getItemCount(); i++) {
					if (elfFilenameList.getItem(i).equals(path)) {
						if (!change) {
							getButton(IDialogConstants.OK_ID).setEnabled(false);
							getShell().setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selecttargetimage.duplicatefile.label"));
							return;
						} else {
							// when changing, the entry being replaced may keep its own name
							boolean fileok = false;
							for (int j = 0; j < elfFilenameList.getSelectionCount(); j++) {
								if (elfFilenameList.getSelectionIndices()[j] == i) {
									fileok = true;
								}
							}
							if (!fileok) {
								getButton(IDialogConstants.OK_ID).setEnabled(false);
								getShell().setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selecttargetimage.duplicatefile.label"));
								return;
							}
						}
					}
				}
				getButton(IDialogConstants.OK_ID).setEnabled(true);
				if (change) {
					getShell().setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selecttargetimage.fileokchange.label"));
				} else {
					getShell().setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.selecttargetimage.fileokadd.label"));
				}
			}
		}

		/**
		 * Repeats the existence and duplicate checks from checkFileName. On failure it shows an
		 * error box and returns without closing, so the user can edit the path.
		 */
		protected void okPressed() {
			String path = fileName.getText();
			Path p = new Path(path);
			MessageDialog noFile = new MessageDialog(
					                       getShell(),
					                       "",
					                       null,
					                       "File doesn't exist",
					                       MessageDialog.ERROR,
					                       new String[] { "OK" },
					                       0);
			MessageDialog duplicateFile = new MessageDialog(
					                       getShell(),
					                       "",
					                       null,
					                       "File already in the list",
					                       MessageDialog.ERROR,
					                       new String[] { "OK" },
					                       0);
			if (path != null) {
				if (!p.toFile().exists()) {
					noFile.open();
					return;
				} else {
					for (int i = 0; i < elfFilenameList.getItemCount(); i++) {
						if (elfFilenameList.getItem(i).equals(path)) {
							if (!change) {
								duplicateFile.open();
								return;
							} else {
								boolean fileok = false;
								for (int j = 0; j < elfFilenameList.getSelectionCount(); j++) {
									if (elfFilenameList.getSelectionIndices()[j] == i) {
										fileok = true;
										break;
									}
								}
								if (!fileok) {
									duplicateFile.open();
									return;
								}
							}
						}
					}
					// Change mode removes every selected entry first, then inserts the new path at
					// the first old index. For example, list {a,b,c} with b and c selected and new
					// path d gives {a}, then {a,d}. Add mode with a selection inserts at the first
					// selected index instead of appending: {a,b,c} with b selected gives
					// {a,d,b,c}.
					if (change) {
						elfFilenameList.remove(selectionIndices);
					}
					if ((selectionIndices == null) || (selectionIndices.length == 0)) {
						elfFilenameList.add(path);
					} else {
						elfFilenameList.add(path, selectionIndices[0]);
					}
					// Marks the editor dirty and sets the flag so apply writes the new list back
					// and performUpdate does not overwrite it.
					markAsDirty();
					elfFilenameChanged = true;
				}
			}
			// Button states are refreshed for the list's new contents and selection before the
			// dialog closes with OK.
			setElfFileListButtons();
			setReturnCode(Window.OK);
			close();
		}
	}

	/**
	 * Returns OK_STATUS only when the first selected element is an IResource of type FILE. An
	 * empty selection, a folder, a project or any non-resource returns CANCEL_STATUS.
	 */
	class FileValidator implements ISelectionStatusValidator {
		Status status;
		public IStatus validate(Object[] elements) {
			if (elements.length == 0) {
				return status.CANCEL_STATUS;
			} else {
				if (elements[0] instanceof IResource) {
					if (((IResource)elements[0]).getType() == IResource.FILE) {
						return status.OK_STATUS;
					} else {
						return status.CANCEL_STATUS;
					}
				} else {
					return status.CANCEL_STATUS;
				}
			}
		}
	}

	/**
	 * Passes the current selection so the dialog inserts the new path at the first selected index;
	 * with no selection the path is appended.
	 */
	private void addElfFile() {
		GetWorkspaceFileDialog dialog;
		if (!datafileMode) {
			dialog = new GetWorkspaceFileDialog(parentDatasourceForm, false, elfFilenameList.getSelectionIndices());
		} else {
			dialog = new GetWorkspaceFileDialog(parentDatafileForm, false, elfFilenameList.getSelectionIndices());
		}
		dialog.open();
	}


	/**
	 * Opens the dialog in change mode. The selected indices are captured now and used both to
	 * pre-fill the text and to choose which entries to replace.
	 */
	private void changeSelection() {
		GetWorkspaceFileDialog dialog;
		if (!datafileMode) {
			dialog = new GetWorkspaceFileDialog(parentDatasourceForm, true, elfFilenameList.getSelectionIndices());
		} else {
			dialog = new GetWorkspaceFileDialog(parentDatafileForm, true, elfFilenameList.getSelectionIndices());
		}
		dialog.open();
	}


	/**
	 * Removes every selected entry, then marks the editor dirty and sets the flag so apply writes
	 * the shorter list back.
	 */
	private void removeSelection() {
		elfFilenameList.remove(elfFilenameList.getSelectionIndices());
		markAsDirty();
		elfFilenameChanged = true;
		setElfFileListButtons();
	}



	protected void setHelpContextIds(){
	}

	public String getID() {
		return null;
	}

	/**
	 * Sets both flags together. Passing false lets the next performUpdate reload the list and the
	 * check box from the form.
	 */
	public void setChangedVars(boolean b) {
		elfFilenameChanged = b;
		autoAcquireImageChanged = b;
	}

	public boolean hasChanged() {
		return elfFilenameChanged || autoAcquireImageChanged;
	}

	/**
	 * In data-file mode the editor is always marked dirty. In data-source mode marking is skipped
	 * while the parent form's updating flag is set.
	 */
	protected void markAsDirty() {
		if (datafileMode) {
			dfEditor.markAsDirty();
		} else if (!parentDatasourceForm.updating) {
			dsEditor.markAsDirty();
		}
	}

	/**
	 * Reloads the list from the parent form unless the user has pending list edits, then sets
	 * widget enablement from enabledFlag. The return value is true when the list was reloaded or,
	 * in data-source mode, whenever the check-box flag is clear.
	 */
	public synchronized boolean performUpdate(int mode, boolean enabledFlag) {
		boolean dsDirty = false;
		if (!elfFilenameChanged) {
			String []tgtImgItems = null;
			if (!datafileMode) {
				tgtImgItems = parentDatasourceForm.getTargetImages();
			} else {
				tgtImgItems = parentDatafileForm.getTargetImages();
			}
			// Reloads only when compareTargetImages reports a difference, so the same items in
			// another order keep the list's current order. tgtImgItems is iterated below, so the
			// form must return an array.
			if (!compareTargetImages(tgtImgItems)) {
				elfFilenameList.removeAll();
				for (int i = 0; i < tgtImgItems.length; i++) {
					elfFilenameList.add(tgtImgItems[i]);
				}
				dsDirty = true;
			}
		}
		if (!datafileMode) {
			if (!autoAcquireImageChanged) {
				if (!datafileMode) 
					autoAcquireImage.setSelection(parentDatasourceForm.getAutoAcquireImage());
				dsDirty = true;
			}
			autoAcquireImage.setEnabled(enabledFlag);
		}
		// In data-file mode enabledFlag drives the list and Add. Change and Remove follow the
		// selection regardless of enabledFlag.
		if (datafileMode) {
			elfFilenameList.setEnabled(enabledFlag);
			elfAddButton.setEnabled(enabledFlag);
			if (elfFilenameList.getSelectionCount() == 0) {
				elfChangeButton.setEnabled(false);
				elfRemoveButton.setEnabled(false);
			} else {
				elfChangeButton.setEnabled(true);
				elfRemoveButton.setEnabled(true);
			}
		} else {
			// When enabled, a ticked check box still disables the list and all buttons. Otherwise
			// the selection decides whether Change and Remove are enabled.
			if (enabledFlag) {
				if (!autoAcquireImage.getSelection()) {
					elfFilenameList.setEnabled(enabledFlag);
					elfAddButton.setEnabled(enabledFlag);
					elfChangeButton.setEnabled(enabledFlag);
					elfRemoveButton.setEnabled(enabledFlag);
				} else {
					elfFilenameList.setEnabled(false);
					elfAddButton.setEnabled(false);
					elfChangeButton.setEnabled(false);
					elfRemoveButton.setEnabled(false);
				}
				if (elfFilenameList.getEnabled()) {
					if (elfFilenameList.getSelectionCount() == 0) {
						elfChangeButton.setEnabled(false);
						elfRemoveButton.setEnabled(false);
					} else {
						elfChangeButton.setEnabled(true);
						elfRemoveButton.setEnabled(true);
					}					
				}
			} else {
				elfFilenameList.setEnabled(enabledFlag);
				elfAddButton.setEnabled(enabledFlag);
				elfChangeButton.setEnabled(enabledFlag);
				elfRemoveButton.setEnabled(enabledFlag);
			}
		}
		return dsDirty;
	}

	/**
	 * Writes back only the values whose change flag is set and clears each flag before writing, so
	 * unflagged values in the form are left as they are.
	 */
	public void apply() {
		if (!datafileMode) {
			if (elfFilenameChanged) {
				elfFilenameChanged = false;
				parentDatasourceForm.setTargetImages(elfFilenameList.getItems());
			}
			if (autoAcquireImageChanged) {
				autoAcquireImageChanged = false;
				parentDatasourceForm.setAutoAcquireImage(autoAcquireImage.getSelection());
			}
		} else {
			if (elfFilenameChanged) {
				elfFilenameChanged = false;
				parentDatafileForm.setTargetImages(elfFilenameList.getItems());
			}
		}
	}
}
