/*
 * Builds the editor's only page: a one-column form body that stacks the action-type, memory and
 * input/output sections, each stretched horizontally. Each section is added to the managed form,
 * so committing the form commits them all. The memory and input/output sections are also
 * registered with the action-type section, so they are told when the chosen action changes.
 */
package com.elnerix.importexportmemory.editor;

import com.elnerix.importexportmemory.TaskMessages;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ImportExportFillPage extends FormPage {

	public final static String PAGE_ID = "iefmem";

	public ImportExportFillPage(FormEditor editor) {
		super(editor, PAGE_ID, TaskMessages.ImportExportFillMemoryTask_Action);
	}

	
	@Override
	protected void createFormContent(IManagedForm mform) {
		super.createFormContent(mform);
		GridLayout layout = new GridLayout(1, true);
		ScrolledForm form = mform.getForm();
		form.setText(TaskMessages.ImportExportFillMemoryTask_Action);
		layout.marginWidth = 10;
		layout.horizontalSpacing = 15;
		layout.verticalSpacing = 10;
		layout.makeColumnsEqualWidth = true;
		form.getBody().setLayout(layout);
		// The constructor already reads the task's current type and checks the matching radio
		// button.
		ActionTypeSection typeSect = new ActionTypeSection(this, form.getBody());
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		typeSect.getSection().setLayoutData(gd);

		MemorySection memSect = new MemorySection(this, form.getBody());
		gd = new GridData(GridData.FILL_HORIZONTAL);
		memSect.getSection().setLayoutData(gd);
		memSect.getSection().setExpanded(true);

		InputOutputSection dataSect = new InputOutputSection(this, form.getBody());
		gd = new GridData(GridData.FILL_HORIZONTAL);
		dataSect.getSection().setLayoutData(gd);
		dataSect.getSection().setExpanded(true);
		
		// Add the sections to the form
		mform.addPart(typeSect);
		mform.addPart(memSect);
		mform.addPart(dataSect);
		
		// addListener does not replay the current action, so these sections are told only of
		// changes made after this point.
		typeSect.addListener(memSect);
		typeSect.addListener(dataSect);
	}
}
