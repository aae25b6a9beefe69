/*
 * Shows one radio button per action label so the user can choose whether the memory task imports,
 * exports or fills memory. getInitialValues reads the starting choice from the configuration's
 * TaskType property. A button click updates fActionIndex, marks the part dirty and passes the new
 * index to each registered section through actionTypeChanged. commit writes the matching TaskType
 * string back into the working copy. Indices 0, 1 and 2 map to ImportMemory, ExportMemory and
 * FillMemory in both directions, so getInitialValues and commit must stay in step.
 */
package com.elnerix.importexportmemory.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.importexportmemory.MemoryTaskConfigurationAdapter;
import com.elnerix.importexportmemory.TaskMessages;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This represents the Action Type section of the memory task editor.
 */
public class ActionTypeSection extends AbstractSection {
	
	/**
	 * The same array as the adapter's labels; its length sets both the number of radio buttons and
	 * the number of grid columns.
	 */
	public static String[] actionLabels = MemoryTaskConfigurationAdapter.actionLabels;

    private Button[] fActionButtons = new Button[actionLabels.length];
    /**
     * Sections told of each real action change; Vector keeps duplicates, so a section added twice
     * is told twice.
     */
    private Vector<AbstractSection> listeners = new Vector<AbstractSection>();

	/**
	 * Holds the button index when each listener is built in installListeners, so each listener
	 * knows which action its button stands for.
	 */
	private class ActionButtonSelectionAdapter extends SelectionAdapter {
		int actionIndex;
		ActionButtonSelectionAdapter(int actionIndex) {
			this.actionIndex = actionIndex;
		}
	}
	
	
	public ActionTypeSection(FormPage inPage, Composite parent) {
		super(inPage, parent, Section.DESCRIPTION | Section.TITLE_BAR);
		getSection().setText(TaskMessages.ImportExportFillMemoryTask_ActionType);
		getSection().setDescription(TaskMessages.ImportExportFillMemoryTask_ActionTypeDescription);   
		getInitialValues();
		createClient(getSection(), inPage.getManagedForm().getToolkit());
	}

	public void addListener(AbstractSection listener) {
		listeners.add(listener);
	}
	
	/**
	 * Returns early when the index is unchanged, so picking the current action again neither
	 * dirties the form nor notifies listeners. An unexpected index is logged and still stored and
	 * passed on.
	 */
	private void handleActionChanged(int actionIndex) {
        if (fActionIndex == actionIndex) {
            return;
        }
		markDirty();
		fActionIndex = actionIndex;
	    switch (fActionIndex) {
	        case 0: // Import Memory
	        case 1: // Export Memory
	        case 2: // Fill Memory
	        	getSection().setDescription(TaskMessages.ImportExportFillMemoryTask_ActionTypeDescription);
	            break;
	        default: // Unexpected index selected
	            CWExceptionLogger.logAssert(false, TaskMessages.ImportExportFillMemoryTask_Unexpected_Index);
	            break;
	    }
	    for (AbstractSection section : listeners) {
	    	section.actionTypeChanged(actionIndex);
	    }
	}
	
	
	private void installListeners() {
		for (int i = 0; i < fActionButtons.length; i++) {
			fActionButtons[i].addSelectionListener(new ActionButtonSelectionAdapter(i) {
	            public void widgetSelected(SelectionEvent event) {
	                // SWT sends selection events both to the radio button being cleared and to the
	                // one being checked; only the checked one may change the action.
	                if (event.getSource() instanceof Button
	                        && ((Button) event.getSource()).getSelection()) {
	                	handleActionChanged(actionIndex);
	                }
	            }
	        });
		}
	}
	
	/**
	 * Must run before createClient, which checks the button at fActionIndex. Without a task editor
	 * input, fActionIndex keeps its default of 0. An unknown TaskType also falls back to 0. For
	 * example, "FillMemory" gives 2, so the third button starts checked.
	 */
	private void getInitialValues() {
        ITaskEditorInput inputTaskEditorInput = getEditorInput();
        if (inputTaskEditorInput == null) {
            return;
        }
        
        ITaskConfiguration inputTaskConfiguration = inputTaskEditorInput.getTaskConfiguration();
        String taskType = inputTaskConfiguration.getProperty("TaskType");
        if (taskType.compareTo("ImportMemory") == 0) {
        	fActionIndex = 0;
        }
        else if (taskType.compareTo("ExportMemory") == 0) {
        	fActionIndex = 1;
        }
        else if (taskType.compareTo("FillMemory") == 0) {
        	fActionIndex = 2;
        }
        else {
        	fActionIndex = 0;
        }
	}

	/**
	 * The grid has one equal-width column per label. The first and last cells grab extra
	 * horizontal space and middle cells do not.
	 */
	private void createClient(Section section, FormToolkit toolkit) {
		Composite container = toolkit.createComposite(section);
		GridLayout layout = new GridLayout(actionLabels.length, true);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		container.setLayout(layout);
		for (int i = 0; i < actionLabels.length; i++) {
			GridData gd = null;
			if (i == 0) {
				gd = new GridData(SWT.LEFT, SWT.CENTER, true, true);
			}
			else if (i == (actionLabels.length - 1)) {
				gd = new GridData(SWT.LEFT, SWT.CENTER, true, true);				
			}
			else {
				gd = new GridData(SWT.LEFT, SWT.CENTER, false, true);
			}
			fActionButtons[i] = toolkit.createButton(container, actionLabels[i], SWT.RADIO);
			fActionButtons[i].setLayoutData(gd);
		}
		fActionButtons[fActionIndex].setSelection(true);

		section.setClient(container);
		// Runs only after the loop has filled every element of fActionButtons, since
		// installListeners reads each one.
		installListeners();
	}
	
	
	/**
	 * Any index outside 0 to 2 is stored as ImportMemory, matching the fallback in
	 * getInitialValues. super.commit then clears the part's dirty flag.
	 */
	public void commit(boolean onSave) {
		ITaskEditorInput editorInput = getEditorInput();
		if (editorInput != null) {
			ITaskConfigurationWorkingCopy wc = editorInput.getTaskConfigurationWorkingCopy();
	        String taskType;
		    switch (fActionIndex) {
		        case 0: // Import Memory
		        	taskType = "ImportMemory";
		            break;
		        case 1: // Export Memory
		        	taskType = "ExportMemory";
		            break;		        
		        case 2: // Fill Memory
		        	taskType = "FillMemory";
		            break;
		        default: // default - Import Memory
		        	taskType = "ImportMemory";
		        	break;
		    }
		    wc.setProperty("TaskType", taskType);
		}
		super.commit(onSave);
	}	
}
