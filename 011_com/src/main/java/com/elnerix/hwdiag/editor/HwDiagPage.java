/*
 * Builds the one form page of the diagnostics editor. It stacks four sections in a single column,
 * registers each with the managed form, and subscribes the last three to the action type section.
 */
package com.elnerix.hwdiag.editor;

import com.elnerix.hwdiag.HwdMessages;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Form page holding the hardware diagnostics action sections
 */
public class HwDiagPage extends FormPage 
{
  public static final String PAGE_ID = "hwdiag"; //$NON-NLS-1$

  /**
   * Create the page.
   * 
   * @param editor
   */
  public HwDiagPage(FormEditor editor)
  {
    super(editor, PAGE_ID, HwdMessages.Hardware_Diagnostics_Action);
  }

  

  @Override
  protected void createFormContent(IManagedForm mform)
  {
    super.createFormContent(mform);
    
    GridLayout layout = new GridLayout(1, true); 
    
    ScrolledForm form = mform.getForm();
    form.setText(HwdMessages.Hardware_Diagnostics_Action);
    
    layout.marginWidth = 10;
    layout.horizontalSpacing = 15;
    layout.verticalSpacing = 10;
    layout.makeColumnsEqualWidth = true;
    // A one-column grid lets each section span the page width through its FILL_HORIZONTAL layout
    // data.
    form.getBody().setLayout(layout);

    // Section 1: Action Type
    HwDiagActionTypeSection typeSect = new HwDiagActionTypeSection(this, form.getBody());
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    typeSect.getSection().setLayoutData(gd);

    // Section 2: Memory Access Type
    MemoryAccessSection maSect = new MemoryAccessSection(this, form.getBody());
    gd = new GridData(GridData.FILL_HORIZONTAL);
    maSect.getSection().setLayoutData(gd);
    // These sections are expanded explicitly so their contents show when the page opens.
    maSect.getSection().setExpanded(true);

    // Section 3: Loop Speed
    LoopSpeedSection lsSect = new LoopSpeedSection(this, form.getBody());
    gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalSpan = 1;
    lsSect.getSection().setLayoutData(gd);
    lsSect.getSection().setExpanded(true);

    // Section 4: Memory Test Params
    MemoryTestSection mtSect = new MemoryTestSection(this, form.getBody());
    gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalSpan = 1;
    mtSect.getSection().setLayoutData(gd);
    mtSect.getSection().setExpanded(true);

    // Tell the managed form about the sections
    mform.addPart(typeSect);
    // Registering the parts lets the managed form reach them when it commits, so each section's
    // commit writes its values into the working copy on save.
    mform.addPart(maSect);
    mform.addPart(lsSect);
    mform.addPart(mtSect);
    
    // Subscribed after every section exists; from now on a click on an action type button calls
    // actionTypeChanged on these three sections in this order.
    typeSect.addListener(maSect);
    typeSect.addListener(lsSect);
    typeSect.addListener(mtSect);
  }
}
