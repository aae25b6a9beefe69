/*
 * Edits the input/output settings of a memory import, export or fill task inside an editor form
 * section. The constructor first reads the task configuration into plain fields and then builds
 * the widgets from those fields. It then enables or disables controls for the current action
 * index: 0 for import, 1 for export and 2 for fill. The section is its own listener for every
 * widget, so each edit copies the widget value back into its field and marks the form dirty.
 * commit writes the fields to the configuration working copy under fixed property keys.
 */
package com.elnerix.importexportmemory.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.importexportmemory.TaskMessages;
import com.elnerix.importexportmemory.formatters.DataFormatterManager;
import com.elnerix.importexportmemory.formatters.DataFormatterProxy;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Registers itself as modify, selection and plain SWT listener on its own widgets, so each handler
 * must check which widget raised the event before acting.
 */
public class InputOutputSection extends AbstractSection implements ModifyListener, SelectionListener, Listener
{
	protected Combo fComboFileType;
	private Text fFillPatternText;
	private Text fNumberOfElementsText;
	private Button fVerifyWritesCheckbox;
    private Label fLabelFileType;
    private Label fLabelFillPattern;
    private Label fLabelHexPrefix;

	/**
	 * Width hints for the label column and the text fields of the fill pattern and element count
	 * rows.
	 */
	private static final int LABELSIZE = 100;
	private static final int TEXTSIZE = 110;

	/**
	 * Cached editor values, loaded from the configuration before the widgets exist and written
	 * back by commit.
	 */
	private String fNumberOfElements;
	private String fFillPattern;
	private String fFilePath;
	/**
	 * Starts empty, not null, so the name comparisons in createFileSelectionGroup and handleEvent
	 * have a non-null operand when the configuration has no formatter id.
	 */
	private String fFormatter = "";
	private boolean fVerifyWrites;

	/**
	 * Assigned while the file selection group is built.
	 */
	DataFormatterManager fFormatterManager;

	protected IEFMemInputFileSelectionBlock fBrowseButtons;

	public InputOutputSection(FormPage inPage, Composite parent)
	{
		super(inPage, parent, Section.TWISTIE | Section.TITLE_BAR | Section.DESCRIPTION);

		getSection().setText(TaskMessages.ImportExportFillMemoryTask_InputOutput);
		getSection().setDescription(TaskMessages.ImportExportFillMemoryTask_InputOutputDescription);

		// Must run before createClient, because the widgets take their initial text, selection and
		// formatter from the fields filled here.
		getInitialValues();

		createClient(getSection(), inPage.getManagedForm().getToolkit());

		// Runs last because it touches widgets that only exist after createClient.
		actionTypeChanged(fActionIndex);
	}

	/**
	 * Enables controls per action: import enables file type, file path and verify; export is the
	 * same but disables verify; fill disables the file controls and enables the fill pattern and
	 * verify. The element count field is left alone in every case. An unknown index is stored but
	 * only logs an assertion, so widget states keep their previous values.
	 */
	@Override
	public final void actionTypeChanged(int actionIndex)
	{
		fActionIndex = actionIndex;

		switch (fActionIndex)
		{
			case 0:
				fComboFileType.setEnabled(true);
				fLabelFileType.setEnabled(true);
				fBrowseButtons.setEnabled(true);

				fLabelFillPattern.setEnabled(false);
				fLabelHexPrefix.setEnabled(false);
				fFillPatternText.setEnabled(false);

				fVerifyWritesCheckbox.setEnabled(true);

				break;
			case 1:
				fComboFileType.setEnabled(true);
				fLabelFileType.setEnabled(true);
				fBrowseButtons.setEnabled(true);

				fLabelFillPattern.setEnabled(false);
				fLabelHexPrefix.setEnabled(false);
				fFillPatternText.setEnabled(false);

				fVerifyWritesCheckbox.setEnabled(false);

				break;
			case 2:
				fBrowseButtons.setEnabled(false);
				fComboFileType.setEnabled(false);
				fLabelFileType.setEnabled(false);

				fLabelFillPattern.setEnabled(true);
				fLabelHexPrefix.setEnabled(true);
				fFillPatternText.setEnabled(true);

				fVerifyWritesCheckbox.setEnabled(true);
				break;
			default:
				CWExceptionLogger.logAssert(false, TaskMessages.ImportExportFillMemoryTask_Unexpected_Index);
		}
	}

	private void getInitialValues()
	{
		ITaskEditorInput input = getEditorInput();

		if (input == null)
		{
			return;
		}

		ITaskConfiguration config = input.getTaskConfiguration();

		// Maps the task type string to the action index; any unrecognised type falls back to
		// import (0).
		String taskType = config.getProperty("TaskType");

		// Get the input index for combos
		if (taskType.compareTo("ImportMemory") == 0)
			fActionIndex = 0;
		else if (taskType.compareTo("ExportMemory") == 0)
			fActionIndex = 1;
		else if (taskType.compareTo("FillMemory") == 0)
			fActionIndex = 2;
		else
			fActionIndex = 0;

		fNumberOfElements = config.getProperty("Nmemb");
		// Boolean.parseBoolean yields false for a missing property or any text other than "true"
		// (case ignored).
		fVerifyWrites = Boolean.parseBoolean(config.getProperty("VerifyWrites"));

		fFilePath = config.getProperty("DataFilePath");
		fFillPattern = config.getProperty("DataPattern");

		String formatID = config.getProperty("FormatterId");
		// The configuration stores a formatter id, but the combo and commit work with names, so
		// the id is resolved to its name here.
		if (formatID != null && !formatID.isEmpty())
		{
			DataFormatterProxy formatter = DataFormatterManager.getInstance().getFormatterById(formatID);
			if (formatter != null)
			{
				fFormatter = formatter.getName();
			}
			else
			{
				/*
				 * Handle case when formatters have changed between creation of
				 * configuration and its editing. For example, if a suggested
				 * formatter was removed or if a new formatter has been added.
				 * In this case a non-existent formatter with given ID will be
				 * received. Load with the first available formatter and mark as
				 * dirty so this change can be saved and used for execution.
				 */
				String[] formatNames = DataFormatterManager.getInstance().getFormatterNames();

				if (formatNames.length > 0)
				{
					fFormatter = formatNames[0];
					// Deferred through the UI thread's event queue so markDirty runs after the
					// constructor has finished building the section; Display.getCurrent() requires
					// that this runs on the UI thread.
					Display.getCurrent().asyncExec(new Runnable()
					{
						@Override
						public void run()
						{
							markDirty();
						}
					});

				}
				// If there are no available formatters fFormatter stays unknown
			}
		}

	}

	/**
	 * Builds a group holding the file type row and the file selection block, then adds a
	 * three-column composite and the verify checkbox directly to parent, not to the group. Only
	 * the group is returned, so the caller's layout data applies to it alone.
	 */
	private Composite createFileSelectionGroup(Composite parent, FormToolkit toolkit)
	{
		Group group = new Group(parent, SWT.NONE);

		toolkit.adapt(group);

		group.setText(TaskMessages.ImportExportFillMemoryTask_FileSelection);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		group.setLayout(layout);

		// section for file types and import
		Composite extraControlsComp = toolkit.createComposite(group);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, true, true);
		gd.horizontalSpan = 1;
		layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		extraControlsComp.setLayout(layout);
		extraControlsComp.setLayoutData(gd);

		// file type
		fLabelFileType = new Label(extraControlsComp, SWT.NONE);
		fLabelFileType.setText(TaskMessages.ImportExportFillMemoryTask_FileType);

		gd = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		gd.widthHint = 60;
		fLabelFileType.setLayoutData(gd);

		// get all available formatters. The first available formatter will be
		// the default unless the configured one is among them.
		fFormatterManager = DataFormatterManager.getInstance();
		String[] formatNames = fFormatterManager.getFormatterNames();
		gd = new GridData(SWT.LEFT);

		fComboFileType = new Combo(extraControlsComp, SWT.READ_ONLY | SWT.BORDER);

		// Selects the configured formatter if its name is listed, else the first name, and then
		// syncs fFormatter to the combo. Example: with two names and fFormatter "", the combo
		// shows the first name and fFormatter becomes that name.
		if (formatNames.length > 0)
		{
			fComboFileType.setItems(formatNames);
			fComboFileType.setText(formatNames[0]);

			for (String name : formatNames)
			{
				if (name.compareTo(this.fFormatter) == 0)
				{
					fComboFileType.setText(this.fFormatter);
					break;
				}
			}
			this.fFormatter = fComboFileType.getText();
		}
		else
		{
			// no available formatters
			fComboFileType.setEnabled(false);
			fLabelFileType.setEnabled(false);
		}

		fComboFileType.addListener(SWT.Selection, this);

		// The block is built with this section as a listener argument; modifyText later detects
		// path edits by comparing against the block's file text widget.
		fBrowseButtons = new IEFMemInputFileSelectionBlock(TaskMessages.ImportExportFillMemoryTask_SelectFile, "", false, extraControlsComp, this, null); //$NON-NLS-1$

		fBrowseButtons.createControl(group);
		fBrowseButtons.setFilePath(fFilePath);

		Composite restComposite = toolkit.createComposite(parent);
		gd = new GridData(SWT.LEFT, SWT.CENTER, true, true);
		gd.horizontalSpan = 2;
		layout = new GridLayout(3, false);
		layout.marginWidth = 0;
		restComposite.setLayout(layout);
		restComposite.setLayoutData(gd);

        // fill pattern
        fLabelFillPattern = new Label(restComposite, SWT.NONE);
        fLabelFillPattern.setText(TaskMessages.ImportExportFillMemoryTask_FillPattern);

        gd = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
        gd.widthHint = LABELSIZE;
        fLabelFillPattern.setLayoutData(gd);

        fLabelHexPrefix = new Label(restComposite, SWT.NONE);
        // The hex prefix is a separate label, so the text field holds only the digits that are
        // stored in DataPattern.
        fLabelHexPrefix.setText("0x");

        fFillPatternText = new Text(restComposite, SWT.SINGLE | SWT.BORDER);

        gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gd.widthHint = TEXTSIZE;
        fFillPatternText.setLayoutData(gd);
        fFillPatternText.addModifyListener(this);
        // Keystrokes are filtered by VerifyHexListener before they reach the text.
        fFillPatternText.addVerifyListener(new VerifyHexListener(16, false));
        // The modify listener is already registered, so this setText triggers modifyText, which
        // reassigns fFillPattern; markDirty there depends on the getManagedForm check.
        fFillPatternText.setText(String.valueOf(fFillPattern));

		// number of elements to write
		Label labelNumberOfElements = new Label(restComposite, SWT.NONE);
		labelNumberOfElements.setText(TaskMessages.ImportExportFillMemoryTask_NumberOfElements);

		gd = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		gd.widthHint = LABELSIZE;
		labelNumberOfElements.setLayoutData(gd);
		labelNumberOfElements.setToolTipText(TaskMessages.ImportExportFillMemoryTask_ToolTip_NumberOfElements);

		Label labelHexPrefix = new Label(restComposite, SWT.NONE);
		labelHexPrefix.setText("0x");
		labelHexPrefix.setToolTipText(TaskMessages.ImportExportFillMemoryTask_ToolTip_NumberOfElements);

		fNumberOfElementsText = new Text(restComposite, SWT.SINGLE | SWT.BORDER);

		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.widthHint = TEXTSIZE;
		fNumberOfElementsText.setLayoutData(gd);
		fNumberOfElementsText.addModifyListener(this);
		fNumberOfElementsText.addVerifyListener(new VerifyHexListener(8, false));
		// As with the fill pattern, this setText passes through modifyText and the hex verify
		// listener.
		fNumberOfElementsText.setText(String.valueOf(fNumberOfElements));
		fNumberOfElementsText.setToolTipText(TaskMessages.ImportExportFillMemoryTask_ToolTip_NumberOfElements);

		fVerifyWritesCheckbox = toolkit.createButton(parent, TaskMessages.ImportExportFillMemoryTask_VerifyMemoryWrites, SWT.CHECK);

		gd = new GridData();
		gd.horizontalSpan = 2;
		fVerifyWritesCheckbox.setLayoutData(gd);
		fVerifyWritesCheckbox.setSelection(fVerifyWrites);
		fVerifyWritesCheckbox.addSelectionListener(this);

		// Applies the same fill-mode enablement as case 2 of actionTypeChanged while the widgets
		// are created.
		if (fActionIndex == 2)
		{
			fBrowseButtons.setEnabled(false);
			fComboFileType.setEnabled(false);
			fLabelFileType.setEnabled(false);

			fLabelFillPattern.setEnabled(true);
			fLabelHexPrefix.setEnabled(true);
			fFillPatternText.setEnabled(true);

			fVerifyWritesCheckbox.setEnabled(true);
		}

		return group;
	}

	/**
	 * The container has two columns; the file selection group fills and grabs space, and the
	 * composite below it spans both columns.
	 */
	private void createClient(Section section, FormToolkit toolkit)
	{
		// set up container
		Composite container = toolkit.createComposite(section);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		container.setLayout(layout);

		// set up file selection group
		Composite fileSelectionGroup = createFileSelectionGroup(container, toolkit);

		// set layout for section
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);

		fileSelectionGroup.setLayoutData(gd);

		section.setClient(container);
	}

	/**
	 * Implements listener
	 */
	public void handleEvent(Event event)
	{
		// Handles only combo selection, and marks the form dirty only when the chosen name differs
		// from fFormatter, so picking the same entry again leaves the form clean.
		if (event != null)
		{
			if (event.widget == fComboFileType)
			{
				if (fFormatter.compareTo(fComboFileType.getText()) != 0)
				{
					fFormatter = fComboFileType.getText();
					markDirty();
				}
			}
		}
	}

	/**
	 * Implement SelectionListener interface
	 */
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	/**
	 * Implement SelectionListener interface
	 */
	public void widgetSelected(SelectionEvent e)
	{
		// The checkbox is the only widget that registers this selection listener.
		if (e.widget == fVerifyWritesCheckbox)
		{
			fVerifyWrites = fVerifyWritesCheckbox.getSelection();
			markDirty();
		}
	}

	/**
	 * Copies whichever of the three text widgets changed into its field; markDirty is skipped
	 * while the section has no managed form.
	 */
	public void modifyText(ModifyEvent e)
	{
		if (e.widget == fFillPatternText)
		{
			fFillPattern = fFillPatternText.getText();
			if (getManagedForm() != null)
			{
				markDirty();
			}
		}

		if (e.widget == fNumberOfElementsText)
		{
			fNumberOfElements = fNumberOfElementsText.getText();
			if (getManagedForm() != null)
			{
				markDirty();
			}
		}

		if (e.widget == fBrowseButtons.getFileText())
		{
			fFilePath = fBrowseButtons.getFileText().getText();
			if (getManagedForm() != null)
			{
				markDirty();
			}
		}

	}

	/**
	 * Interface for saving the new data
	 */
	@Override
	public void commit(boolean onSave)
	{
		// Without editor input nothing is written, but the superclass commit still runs.
		ITaskEditorInput input = getEditorInput();
		if (input != null)
		{
			ITaskConfigurationWorkingCopy wc = input.getTaskConfigurationWorkingCopy();

			wc.setProperty("Nmemb", String.valueOf(fNumberOfElements));
			wc.setProperty("VerifyWrites", String.valueOf(fVerifyWrites));
			wc.setProperty("DataPattern", String.valueOf(fFillPattern));
			wc.setProperty("DataFilePath", String.valueOf(fFilePath));
			// The name is stored as is, while the id is written only when the name resolves to a
			// known formatter; otherwise the previous FormatterId stays in the working copy.
			wc.setProperty("FormatterName", String.valueOf(fFormatter));

			DataFormatterProxy formatter = DataFormatterManager.getInstance().getFormatter(fFormatter);
			if (formatter != null)
			{
				wc.setProperty("FormatterId", formatter.getFormatterID());
			}

		}

		// Runs after the properties are set, so the superclass commit works with the updated
		// working copy.
		super.commit(onSave);

	}
}
