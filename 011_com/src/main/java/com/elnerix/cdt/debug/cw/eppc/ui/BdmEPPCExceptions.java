/*
 * Builds the BDM exception-handling panel: it clears the given composite, then stacks a heading
 * label, a grid of check boxes with one box per entry in BDM_CHECKBOXES_LABELS, and a note label,
 * placed with FormLayout at 0-20, 20-90 and 90-100 percent of the height. buildUI returns the
 * check box array so callers can read and set the boxes. BdmCheckboxArray places the buttons
 * alternately in a left and a right column and reports them left column first, then right column.
 */
package com.elnerix.cdt.debug.cw.eppc.ui;

import com.elnerix.cdt.debug.cw.eppc.EPPCPluginResources;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class BdmEPPCExceptions {

	/**
	 * Order matters: even indices land in the left column and odd ones in the right, so these 19
	 * labels give 10 left and 9 right boxes.
	 */
	private static final String[] BDM_CHECKBOXES_LABELS = {
		EPPCPluginResources.BdmEPPCExceptions_System_Reset,				  
		EPPCPluginResources.BdmEPPCExceptions_Software_Emulation,		  
		EPPCPluginResources.BdmEPPCExceptions_Check_Stop,				  
		EPPCPluginResources.BdmEPPCExceptions_Instruction_TLB_miss,	  
		EPPCPluginResources.BdmEPPCExceptions_Machine_Check,			  
		EPPCPluginResources.BdmEPPCExceptions_Instruction_TLB_error,	  
		EPPCPluginResources.BdmEPPCExceptions_External,				  
		EPPCPluginResources.BdmEPPCExceptions_Data_TLB_miss,			  
		EPPCPluginResources.BdmEPPCExceptions_Alignment,				  
		EPPCPluginResources.BdmEPPCExceptions_Data_TLB_error,			  
		EPPCPluginResources.BdmEPPCExceptions_Program,					  
		EPPCPluginResources.BdmEPPCExceptions_Load_Store_Breakpoint,   
		EPPCPluginResources.BdmEPPCExceptions_Floating_Point_Unavailable,
		EPPCPluginResources.BdmEPPCExceptions_Instruction_Breakpoint,	  
		EPPCPluginResources.BdmEPPCExceptions_Decrementer,				  
		EPPCPluginResources.BdmEPPCExceptions_External_Breakpoint,		  
		EPPCPluginResources.BdmEPPCExceptions_System_Call,				  
		EPPCPluginResources.BdmEPPCExceptions_Development_Port,			  
		EPPCPluginResources.BdmEPPCExceptions_Trace					  
	};

	protected static EPPCExceptions.CheckboxArray buildUI(Composite composite) {
		// Disposing the old children lets buildUI rebuild the same composite repeatedly without
		// stacking widgets.
		for (Control control : composite.getChildren()) {
			control.dispose();
		}

		FormLayout tabLayout = new FormLayout();
		composite.setLayout(tabLayout);
		
		// Main composite.
		Composite mainComposite = new Composite(composite, SWT.NONE);
		mainComposite.setLayout(new FormLayout());
		
		Composite upperComposite = new Composite(mainComposite, SWT.NONE);
		FormData formData = new FormData();
		// FormAttachment(percent, offset) places an edge at a percentage of the parent plus a
		// pixel offset; this strip spans the top 20 percent with 5 pixel margins.
		formData.top = new FormAttachment(0, 5);
		formData.bottom = new FormAttachment(20, -5);
		formData.left = new FormAttachment(0, 5);
		formData.right = new FormAttachment(100, -5);
		upperComposite.setLayoutData(formData);
		upperComposite.setLayout(new FormLayout());
		Label label1 = new Label(upperComposite, SWT.LEFT);
		label1.setText(EPPCPluginResources.BdmEPPCExceptions_Exception_Handling);
		formData = new FormData();
		// The heading sits in the lower half of the upper strip.
		formData.top = new FormAttachment(50, 5);
		formData.bottom = new FormAttachment(100, -5);
		formData.left = new FormAttachment(0, 5);
		formData.right = new FormAttachment(100, -5);
		label1.setLayoutData(formData);

		Composite middleComposite = new Composite(mainComposite, SWT.NONE);
		formData = new FormData();
		formData.top = new FormAttachment(20, 5);
		formData.bottom = new FormAttachment(90, -5);
		formData.left = new FormAttachment(0, 5);
		formData.right = new FormAttachment(100, -5);
		middleComposite.setLayoutData(formData);
		middleComposite.setLayout(new FormLayout());
		BdmCheckboxArray checksArray = new BdmCheckboxArray(middleComposite, SWT.NONE, BDM_CHECKBOXES_LABELS);
		formData = new FormData();
		formData.top = new FormAttachment(0, 5);
		formData.bottom = new FormAttachment(100, -5);
		formData.left = new FormAttachment(0, 5);
		formData.right = new FormAttachment(100, -5);
		checksArray.setLayoutData(formData);
		
		Composite lowerComposite = new Composite(mainComposite, SWT.NONE);
		formData = new FormData();
		formData.top = new FormAttachment(90, 5);
		formData.bottom = new FormAttachment(100, -5);
		formData.left = new FormAttachment(0, 5);
		formData.right = new FormAttachment(100, -5);
		lowerComposite.setLayoutData(formData);
		lowerComposite.setLayout(new FormLayout());
		Label label2 = new Label(lowerComposite, SWT.LEFT);
		label2.setText(EPPCPluginResources.BdmEPPCExceptions_Pre_Selected_Option);
		formData = new FormData();
		formData.top = new FormAttachment(0, 5);
		formData.bottom = new FormAttachment(100, -5);
		formData.left = new FormAttachment(0, 5);
		formData.right = new FormAttachment(100, -5);
		label2.setLayoutData(formData);
		
		return checksArray;
	}

	static class BdmCheckboxArray extends EPPCExceptions.CheckboxArray {
		private List<Button> m_checks = new ArrayList<Button>();
		
		BdmCheckboxArray(Composite parent, int style, String[] textLabels) {
			super(parent, style, textLabels);
			setLayout(new FormLayout());
			
			FormData formData = new FormData();
			formData.top = new FormAttachment(this, 5);
			formData.left = new FormAttachment(0, 5);
			formData.right = new FormAttachment(50, -5);

			// isEven is false while a left-column button is being placed; each left button sets
			// savedTop so the next row starts 5 pixels below it.
			boolean isEven = false;
			FormAttachment savedTop = formData.top;
			List<Button> tempList = new ArrayList<Button>();
			
			for (String label: textLabels) {
				Button button = new Button(this, SWT.CHECK);
				button.setText(label);
				button.setLayoutData(formData);
				// Each iteration prepares the layout data for the next button: right of the
				// current left button, or back in the left column below the saved top.
				formData = new FormData();
				if (!isEven) {
					m_checks.add(button);
					formData.top = savedTop;
					formData.left = new FormAttachment(button, 5);
					formData.right = new FormAttachment(100, -5);
					isEven = true;
					savedTop = new FormAttachment(button, 5);
				} else {
					tempList.add(button);  // right-column buttons are appended after the left column
					formData.top = savedTop;
					formData.left = new FormAttachment(0, 5);
					formData.right = new FormAttachment(50, -5);
					isEven = false;
				}				
			}
			// Labels L0..L4 give m_checks = L0, L2, L4, L1, L3: left column first, then right
			// column.
			m_checks.addAll(tempList);
		}

		@Override
		public Button[] getCheckboxArray() {
			// Callers that index this array get left-column boxes first, then right-column boxes,
			// which is not the label order.
			return m_checks.toArray(new Button[m_checks.size()]);
		}
	}
}
