/*
 * Wizard page that exports target memory to a file: it embeds CommonUI for the address, element
 * count and access size, and adds a file-format combo filled from DataFormatterManager and an
 * output path with a save dialog. createControl builds the widgets, restores earlier export
 * settings, validates, hooks the path listener and only then enables CommonUI's parent callback,
 * so later CommonUI changes come in through handleEvent(null). validateEntries goes on only once
 * CommonUI reports complete, checks the format and path, shows at most one warning, marks the page
 * complete and copies the settings into the shared configuration.
 */
package com.elnerix.importexportmemory.wizard;

import com.elnerix.importexportmemory.IHelpContextIds;
import com.elnerix.importexportmemory.MemoryTaskConfigurationAdapter;
import com.elnerix.importexportmemory.formatters.DataFormatterManager;
import com.elnerix.importexportmemory.model.IDataFormatter;
import com.elnerix.targettaskframework.model.BaseTargetTask;

import java.io.File;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ExportMemoryPage extends WizardPage implements Listener, ModifyListener
{
	private String[] extensionNames	= null;
	private String[] extensions		= null;

	private Text pathField;

	private Combo fFileType;

	private CommonUI fCommonUI;

	MemoryTaskConfigurationAdapter fConfiguration;

	ExportMemoryPage(String title, MemoryTaskConfigurationAdapter configuration)
	{
		super(title);
		setTitle(title);
		setPageComplete(true);
		this.fConfiguration = configuration;
	}

	@Override
	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);

		fCommonUI = new CommonUI(this, fConfiguration);
		// The callback stays off while drawUI runs its first validation, because handleEvent would
		// reach validateEntries before fFileType and pathField exist.
		fCommonUI.setValidateParentOnChange(false);
		fCommonUI.drawUI(composite);
		// The offset is disabled, yet applyEntriesToTask still copies its text into the
		// configuration.
		fCommonUI.enableOffsetField(false); // offset is not used by exportMemory

		// -------- file type
		new Label(composite, SWT.NONE).setText(UIMessages.ExportMemoryPage_FileTypeLabel);

		fFileType = new Combo(composite, SWT.READ_ONLY);
		final GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;
		fFileType.setLayoutData(gridData);
		fFileType.addListener(SWT.Selection, this);

		DataFormatterManager manager = DataFormatterManager.getInstance();
		String[] formatNames = manager.getFormatterNames();
		// With no formatters the combo stays empty and disabled, so validateEntries reports an
		// invalid file type.
		if (formatNames.length > 0)
		{
			fFileType.setItems(formatNames);
			fFileType.select(0);
		}
		else
		{
			fFileType.setEnabled(false);
		}

		// -------- output file location
		new Label(composite, SWT.NONE).setText(UIMessages.ExportMemoryPage_OutputTypeLabel);

		// output path
		pathField = new Text(composite, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		pathField.setLayoutData(gd);

		Button browseButton = new Button(composite, SWT.PUSH);
		browseButton.setText(UIMessages.ExportMemoryPage_BrowseButton);
		browseButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent event)
			{
				FileDialog fDialog = new org.eclipse.swt.widgets.FileDialog(getShell(), SWT.SAVE);

				// When no extensions are set, the dialog falls back to a single default filter and
				// no filter names.
				fDialog.setFilterExtensions(extensions == null ? new String[] { UIMessages.ExportMemoryPage_ExtensionFilter }  : extensions);

				if ((extensions != null) && (extensionNames != null))
				{
					fDialog.setFilterNames(extensionNames);
				}

				String newPath = fDialog.open();
				// A null path means the dialog was cancelled, and the field is left unchanged.
				if (newPath != null)
				{
					pathField.setText(newPath);
					validateEntries();
				}
			}
		});

		setControl(composite);

		displaySettingsFromTask();
		validateEntries();
		// The path listener is added after the stored path has been set, so loading it does not
		// fire an extra validation.
		hookListeners();

		fCommonUI.setValidateParentOnChange(true);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), IHelpContextIds.EXPORT_PAGE); // attaches page help to context (F1 or help button)
	}

	/**
	 * Associates the help context page to the help action associated with the current wizard page, if present
	 */
	@Override
	public void performHelp()
	{
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(IHelpContextIds.EXPORT_PAGE); //	explicitly invoked help as requested
	}

	@Override
	public void modifyText(ModifyEvent e)
	{
		validateEntries();
	}

	/**
	 * Each early return leaves the page's completion state and the configuration unchanged. Only
	 * one warning is shown: an existing file comes before CommonUI's first warning, which comes
	 * before the target-information warning.
	 */
	public void validateEntries()
	{
		if (!fCommonUI.getPageComplete())
		{
			return;
		}

		if (fFileType.getText().length() == 0)
		{
			WizardMessages.postErrorMessage(this, UIMessages.ExportMemoryPage_ErrInvalidFileType);
			return;
		}

		if ((pathField.getText().length() == 0)	|| !isFilePathValid())
		{
			WizardMessages.postErrorMessage(this, UIMessages.ExportMemoryPage_ErrInvalidPath);
			return;
		}

		if (fileAlreadyExists())
		{
			setMessage(UIMessages.ExportMemoryPage_WarningFileExists, IMessageProvider.WARNING);
		}
		else
		{
			String[] warnings = fCommonUI.getWarnings();
			if (warnings.length > 0)
			{
				WizardMessages.postWarningMessage(this, warnings[0]);
			}
			else
			{
				BaseTargetTask task = (BaseTargetTask) fConfiguration.getTask();
				WizardMessages.targetInformationWarning(this, task);
			}
		}
		setPageComplete(true);
		applyEntriesToTask();
	}

	/**
	 * Rejects a directory and a bare name with no parent (for example "dump.bin" gives a null
	 * parent); the parent must be an existing directory, so "/tmp/out.hex" passes only if /tmp
	 * exists.
	 */
	public boolean isFilePathValid()
	{
		String path = pathField.getText();
		File file = new File(path);

		// check whether the filename is a directory
		if (file.isDirectory())
		{
			return false;
		}

		// check whether the directory exists
		String parent = file.getParent();
		if (parent == null)
		{
			return false;
		}

		File parentFile = new File(parent);
		if (parentFile.exists() && parentFile.isDirectory())
		{
			return true;
		}

		return false;
	}

	public boolean fileAlreadyExists()
	{
		File file = new File(pathField.getText());
		return file.exists();
	}

	@Override
	public void handleEvent(Event event)
	{
		// CommonUI calls this with a null event, which only triggers revalidation; a change of
		// file type also stores the chosen formatter.
		if ((event != null) && (event.widget == fFileType))
		{
			fConfiguration.setDataFormatter(fFileType.getText());
		}
		validateEntries();
	}

	void displaySettingsFromTask()
	{
		// Earlier settings are restored only when the stored task was an export; otherwise the
		// fields keep their defaults.
		if ((fConfiguration != null) && (fConfiguration.getType().compareTo("ExportMemory") == 0)) //$NON-NLS-1$
		{
			pathField.setText(fConfiguration.getFilePath());
			IDataFormatter formatter = fConfiguration.getDataFormatter();
			fFileType.setText(formatter.getName());
			return;
		}
	}

	/**
	 * Storing the "ExportMemory" type is what lets displaySettingsFromTask restore these values
	 * the next time the page opens.
	 */
	void applyEntriesToTask()
	{
		fConfiguration.setFilePath(pathField.getText());
		fConfiguration.setType("ExportMemory"); //$NON-NLS-1$
		fConfiguration.setDataFormatter(fFileType.getText());
		fConfiguration.setOffset(fCommonUI.getOffset());
	}

	@Override
	public IWizardPage getNextPage()
	{	// any page selected "last" just goes straight to "FINISH"

		// mark the other pages complete so the wizard can finish from here
		((ImportExportFillMemoryWizard)getWizard()).fImportMemoryPage.setPageComplete(true);
		((ImportExportFillMemoryWizard)getWizard()).fFillMemoryPage.setPageComplete(true);

		// The entries are applied before returning null, which ends the page sequence so the
		// wizard can finish with the current values.
		applyEntriesToTask();
		return null;
	}


	private void hookListeners()
	{
		// when text modified, call a completion validation
		pathField.addModifyListener(this);
	}
}
