/*
 * Wizard that imports register values from a file into the registers of one stack frame, through a
 * single page built on a RegistersImporter. Typing a file name or browsing to one reloads the file
 * through the importer, whose tree of groups and registers then fills a checkbox viewer. The page
 * is complete only when a load succeeded and the tree has items. Finishing remembers the file name
 * in the dialog settings and writes the checked registers, or calls updateAll when nothing is
 * checked, with the verify and ignore-errors options. init must be called before addPages, because
 * the page's importer is built from the stack frame set there.
 */
package com.elnerix.importexportregisters.actions;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Imports register values from a file written by the register export into the registers of a
 * stack frame: the page shows the file's registers, marking those whose value differs, and
 * writes the checked ones (or all that differ).
 */
public class WizardImportRegisters extends Wizard
{
	/**
	 * Name of the section in the CDT UI plug-in's dialog settings that stores this wizard's
	 * values, such as the last source file.
	 */
	public static final String IMPORT_REGISTERS_DIALOG_SETTINGS = "import_registers_dialog_settings"; //$NON-NLS-1$

	/**
	 * Key in that section for the last file name; it is stored on finish and put back in the field
	 * when the page is created.
	 */
	private static final String SOURCE_FILE_NAME = "filename"; //$NON-NLS-1$

	private IStackFrame fStackFrame;

	private ImportPage fMainPage;

	public WizardImportRegisters()
	{
		IDialogSettings workbenchSettings = CUIPlugin.getDefault().getDialogSettings();
		IDialogSettings section = workbenchSettings.getSection(IMPORT_REGISTERS_DIALOG_SETTINGS);
		// The section is created on first use, so the page's dialog settings are never missing.
		if (section == null)
			section = workbenchSettings.addNewSection(IMPORT_REGISTERS_DIALOG_SETTINGS);
		setDialogSettings(section);
	}

	public void init(IStackFrame stackFrame)
	{
		fStackFrame = stackFrame;
		setWindowTitle(ImpExpRegistersMessages.Wizard_ImportFrameTitle);
		// A progress monitor is needed because both loading and writing run through
		// getContainer().run.
		setNeedsProgressMonitor(true);
	}

	public void addPages()
	{
		fMainPage = new ImportPage();
		addPage(fMainPage);
	}

	public boolean performFinish()
	{
		return fMainPage.finish();
	}

	private class ImportPage extends WizardPage
	{
		/**
		 * Built when the page is constructed, from the stack frame that init set. It serves as the
		 * viewer's content provider, label provider and input, and it holds the loaded values.
		 */
		private RegistersImporter fImporter = new RegistersImporter(fStackFrame);

		private Text fSourceNameField;

		private CheckboxTreeViewer fTreeViewer;

		private Button fOnlyDifferences;

		private Button fVerify;

		private Button fIgnoreErrors;

		/**
		 * True only after the current file loaded without an error or a cancellation; each call to
		 * loadFile resets it first.
		 */
		private boolean fLoaded = false;

		ImportPage()
		{
			super("Import registers page", ImpExpRegistersMessages.Wizard_ImportPageTitle, null); //$NON-NLS-1$
		}

		public void createControl(Composite parent)
		{
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));

			Label label = new Label(composite, SWT.NONE);
			label.setText(ImpExpRegistersMessages.WizardImportExportRegisters_17);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.horizontalSpan = 2;
			label.setLayoutData(data);
			fSourceNameField = new Text(composite, SWT.BORDER);
			fSourceNameField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			Button browse = new Button(composite, SWT.PUSH);
			browse.setText(ImpExpRegistersMessages.WizardImportExportRegisters_10);
			setButtonLayoutData(browse);
			browse.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
					dialog.setText(ImpExpRegistersMessages.WizardImportExportRegisters_18);
					// The dialog lists only files with the export extension.
					dialog.setFilterExtensions(new String[] { "*." + IImportExportConstants.EXTENSION }); //$NON-NLS-1$
					String file = dialog.open();
					if (file != null)
						fSourceNameField.setText(file);
				}
			});

			label = new Label(composite, SWT.NONE);
			label.setText(ImpExpRegistersMessages.WizardImportExportRegisters_19);
			label.setLayoutData(data);
			fTreeViewer = new CheckboxTreeViewer(composite, SWT.BORDER);
			data = new GridData(GridData.FILL_BOTH);
			data.horizontalSpan = 2;
			data.heightHint = 250;
			fTreeViewer.getControl().setLayoutData(data);
			fTreeViewer.setContentProvider(fImporter);
			fTreeViewer.setLabelProvider(fImporter);
			fTreeViewer.setInput(fImporter);
			fTreeViewer.addCheckStateListener(new ICheckStateListener() {
				public void checkStateChanged(CheckStateChangedEvent event)
				{
					// Checking or unchecking a group applies to its whole subtree, and page
					// completeness is rechecked after each change.
					fTreeViewer.setSubtreeChecked(event.getElement(), event.getChecked());
					updatePageComplete();
				}
			});
			fTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event)
				{
					String message = fImporter.getMessageFor(((IStructuredSelection) event.getSelection()).getFirstElement());
					// A null message from the importer leaves the current page message in place.
					if (message != null)
						setMessage(message);
				}
			});

			fOnlyDifferences = createCheckBox(composite, ImpExpRegistersMessages.WizardImportExportRegisters_24);
			// the importer starts showing only the differing registers: the box shows that state
			fOnlyDifferences.setSelection(true);
			fImporter.setShowOnlyDifferences(fOnlyDifferences.getSelection());
			fOnlyDifferences.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					// Toggling the box refilters the tree, which can leave it empty, so
					// completeness is rechecked after the refresh.
					fImporter.setShowOnlyDifferences(fOnlyDifferences.getSelection());
					fTreeViewer.refresh();
					updatePageComplete();
				}
			});
			fVerify = createCheckBox(composite, ImpExpRegistersMessages.WizardImportExportRegisters_25);
			fIgnoreErrors = createCheckBox(composite, ImpExpRegistersMessages.WizardImportExportRegisters_26);

			fSourceNameField.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e)
				{
					// Each edit of the field reloads the file, so a partly typed path shows the
					// non-existent file error until the name is complete.
					loadFile();
				}
			});
			setControl(composite);
			setMessage(ImpExpRegistersMessages.Wizard_ImportPageMsgInitialHint);
			setPageComplete(false);
			// Setting the saved name fires the modify listener added above, so the last file is
			// loaded as soon as the page is built.
			String fileName = getDialogSettings().get(SOURCE_FILE_NAME);
			if (fileName != null)
				fSourceNameField.setText(fileName);
		}

		private Button createCheckBox(Composite parent, String text)
		{
			Button button = new Button(parent, SWT.CHECK);
			button.setText(text);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.horizontalSpan = 2;
			button.setLayoutData(data);
			return button;
		}

		private void loadFile()
		{
			// The flag and the importer's data are cleared before anything else, so a failed or
			// cancelled load leaves nothing from the previous file to finish with.
			fLoaded = false;
			fImporter.clear();
			final File file = new File(fSourceNameField.getText().trim());
			// isFile is false for both a missing path and a directory, so either case ends here
			// with an error and an incomplete page.
			if (!file.isFile())
			{
				fTreeViewer.refresh();
				setMessage(ImpExpRegistersMessages.Wizard_ImportPageMsgNonExistentFile, ERROR);
				setPageComplete(false);
				return;
			}
			try
			{
				// Runs on the UI thread (fork false) and can be cancelled; the importer reads the
				// file and fills its tree.
				getContainer().run(false, true, new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
					{
						fImporter.loadFromFile(file, monitor);
					}
				});
				// Reached only when loadFromFile neither threw nor was cancelled.
				fLoaded = true;
				setMessage(ImpExpRegistersMessages.Wizard_ImportPageMsgDefault);
			}
			catch (InvocationTargetException e)
			{
				// Load failures are logged and shown. fLoaded stays false, so the page stays
				// incomplete whatever the tree holds.
				DebugPlugin.log(e);
				setMessage(ImpExpRegistersMessages.Wizard_ImportPageMsgFileProcessingFailed, ERROR);
			}
			catch (InterruptedException e)
			{
				setMessage(ImpExpRegistersMessages.Wizard_ImportPageMsgImportCanceledByUser, ERROR);
			}
			// The tree is refreshed on every path past the file check, so it shows what the
			// importer holds after either success or failure.
			fTreeViewer.refresh();
			updatePageComplete();
		}

		private void updatePageComplete()
		{
			// Even after a good load, if the importer's current filter leaves 0 top-level items,
			// the page cannot finish.
			setPageComplete(fLoaded && fTreeViewer.getTree().getItemCount() > 0);
		}

		boolean finish()
		{
			// The trimmed name is saved before writing, so it is remembered even when the import
			// then fails or is cancelled.
			getDialogSettings().put(SOURCE_FILE_NAME, fSourceNameField.getText().trim());
			// the importer writes the checked registers of the groups it is handed: the group of each
			// checked register goes with it, checked or not
			Object[] checkedElements = fTreeViewer.getCheckedElements();
			// A LinkedHashSet keeps the checked order and holds each element once, so a group that
			// is both checked and added as a parent appears only once.
			LinkedHashSet<Object> elements = new LinkedHashSet<Object>(Arrays.asList(checkedElements));
			for (Object element : checkedElements)
			{
				// A null parent adds nothing.
				Object group = fImporter.getParent(element);
				if (group != null)
					elements.add(group);
			}
			final Object[] checked = elements.toArray();
			// The options are read here on the UI thread because the runnable below runs forked,
			// off the UI thread, where SWT widgets must not be touched.
			final boolean verify = fVerify.getSelection();
			final boolean ignoreErrors = fIgnoreErrors.getSelection();
			try
			{
				// Forked and cancellable, so writing runs off the UI thread while the dialog shows
				// progress.
				getContainer().run(true, true, new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
					{
						// When nothing is checked, updateAll is called instead of writing an empty
						// selection.
						if (checked.length > 0)
							fImporter.updateSelectedElements(checked, verify, ignoreErrors, monitor);
						else
							fImporter.updateAll(verify, ignoreErrors, monitor);
					}
				});
			}
			catch (InvocationTargetException e)
			{
				DebugPlugin.log(e);
				// Returning false keeps the wizard open with the error shown, so the import can be
				// tried again.
				setMessage(ImpExpRegistersMessages.Wizard_ImportPageMsgImportFailed, ERROR);
				return false;
			}
			catch (InterruptedException e)
			{
				setMessage(ImpExpRegistersMessages.Wizard_ImportPageMsgImportCanceledByUser, ERROR);
				return false;
			}
			// Returning true lets the wizard close.
			return true;
		}
	}
}
