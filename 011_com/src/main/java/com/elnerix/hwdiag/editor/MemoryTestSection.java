/*
 * Backs an expandable form section for memory-test settings. It reads properties from the editor
 * input's task configuration into fields and builds four widget groups that start from those
 * fields. Listeners copy edits back into the fields and mark the section dirty, and commit writes
 * the fields into the working copy. The constructor must call getInitialValues before
 * createClient, because widget contents come from the fields. Every input control is enabled only
 * while the action index equals 2, both when built and in actionTypeChanged.
 */
package com.elnerix.hwdiag.editor;

import com.elnerix.hwdiag.HwdMessages;
import com.elnerix.hwdiag.model.IHwDiagTaskEditorInput;
import com.elnerix.swt.widgets.CheckboxGroup;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

@SuppressWarnings("restriction")
public class MemoryTestSection extends AbstractHwDiagSection
{
	/**
	 * Order matters: array index i names button i, and the switch in createTestsGroup maps 0 to
	 * walking ones, 1 to bus noise and 2 to address.
	 */
	private String m_TestNames[] = {HwdMessages.Walking_Ones,HwdMessages.Bus_Noise,HwdMessages.Address};
	private Button m_TestsButton[] = new Button[m_TestNames.length];
	/**
	 * Slot 0 holds the passes label, slot 1 the offset label and slot 2 its "0x" prefix;
	 * actionTypeChanged toggles all three.
	 */
	private Label m_Labels[] = new Label[3];
	private CheckboxGroup m_CpuGroup;
	
	private Text m_OffsetAddrTextField;
	private Text m_NrOfPassesTextField;
	private Text m_MemStartTextField;
	
	private int m_Passes;
	
	private boolean m_WalkingOnes;
	private boolean m_BusNoise;
	private boolean m_Address;
	
	private String m_OffsetAddress; 
	
	private boolean m_UseTargetCPU;
	
	private String m_MemStart;
	
	/**
	 * Used when the property is absent. Each default is eight characters, the same count passed to
	 * the VerifyHexListener on both address fields.
	 */
	private static String DEFAULT_MEM_START = "00000010"; //$NON-NLS-1$
	private static String DEFAULT_OFFSET_ADDRESS = "0000FFF0"; //$NON-NLS-1$
	
	public MemoryTestSection(FormPage inPage,Composite parent)
	{
		super(inPage,parent,ExpandableComposite.TITLE_BAR | ExpandableComposite.TWISTIE |
				Section.DESCRIPTION);
		getSection().setText(HwdMessages.Memory_Tests);
		getSection().setDescription(HwdMessages.Memory_Tests_Description);
		// Must run before createClient, since the widgets are filled from the fields set here.
		getInitialValues();
		createClient(getSection(), inPage.getManagedForm().getToolkit());
	}
	
	/**
	 * If the input or its configuration is null, this returns early and the fields keep their Java
	 * defaults: false, 0 and null.
	 */
	private void getInitialValues()
	{
		IHwDiagTaskEditorInput input = getEditorInput();
		if (input == null)
			return;
		ITaskConfiguration config = input.getTaskConfiguration();
		if (config == null)
			return;
		
		try
		{
			// Integer.parseInt throws NumberFormatException on null too, so a missing property
			// also falls back to 0.
			m_actionIndex = Integer.parseInt(config.getProperty("Action_Type")); //$NON-NLS-1$
		}
		catch (NumberFormatException e)
		{
			m_actionIndex = 0;
		}
		
		// parseBoolean is true only for a case-insensitive "true", so a missing property reads as
		// false.
		m_WalkingOnes = Boolean.parseBoolean(config.getProperty("Walking_Ones_Test")); //$NON-NLS-1$
		// The key must match the one written in commit, or the value will not round-trip.
		m_BusNoise = Boolean.parseBoolean(config.getProperty("Buss_Noise_Test")); //$NON-NLS-1$
		m_Address = Boolean.parseBoolean(config.getProperty("Address_Test")); //$NON-NLS-1$
		m_UseTargetCPU = Boolean.parseBoolean(config.getProperty("Use_Target_CPU")); //$NON-NLS-1$
		m_MemStart = config.getProperty("Memory_Start"); //$NON-NLS-1$
		if (m_MemStart == null)
			m_MemStart = DEFAULT_MEM_START;
		m_OffsetAddress = config.getProperty("Address_Range_Offset"); //$NON-NLS-1$
		if (m_OffsetAddress == null)
			m_OffsetAddress = DEFAULT_OFFSET_ADDRESS;
		try
		{
			// A missing or non-numeric property gives one pass.
			m_Passes = Integer.parseInt(config.getProperty("Number_Of_Passes")); //$NON-NLS-1$
		}
		catch(NumberFormatException e)
		{
			m_Passes = 1;
		}
	}
	
	public void createClient(Section section, FormToolkit toolkit)
	{
		Composite container = toolkit.createComposite(section);
		// Two equal-width columns, so the four groups fill two rows: address range and passes
		// first, then tests and target CPU.
		GridLayout layout = new GridLayout(2,true);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		container.setLayout(layout);
		Composite addrValueGroup = createAddressRangeGroup(container, toolkit);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		addrValueGroup.setLayoutData(gd);
		Composite passesGroup = createPassesGroup(container,toolkit);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		passesGroup.setLayoutData(gd);
		Composite accessTypeGroup = createTestsGroup(container,toolkit);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		accessTypeGroup.setLayoutData(gd);
		Composite accessSizeGroup = createTargetCPUGroup(container,toolkit);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		accessSizeGroup.setLayoutData(gd);
		section.setClient(container);
	}
	
	private Composite createPassesGroup(Composite parent, FormToolkit toolkit)
	{
		Composite group = new Composite(parent, SWT.NONE);
		toolkit.adapt(group);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		group.setLayout(layout);
		Label lbl = toolkit.createLabel(group,HwdMessages.Nr_Passes_Label);
		m_Labels[0] = lbl;
		GridData gd = new GridData(SWT.RIGHT,SWT.CENTER,true,true);
		gd.horizontalAlignment = SWT.RIGHT;
		lbl.setLayoutData(gd);
		// Disabled unless the current action index is 2.
		lbl.setEnabled(m_actionIndex == 2);
		m_NrOfPassesTextField = new Text(group,SWT.BORDER);
		gd = new GridData(SWT.LEFT,SWT.CENTER,true,true);
		gd.widthHint = 75;
		m_NrOfPassesTextField.setLayoutData(gd);
		// Text is set before the modify listener is added, so filling in the stored value does not
		// mark the section dirty.
		m_NrOfPassesTextField.setText(String.valueOf(m_Passes));
		m_NrOfPassesTextField.setEnabled(m_actionIndex == 2);
		m_NrOfPassesTextField.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				try
				{
					// A value that does not parse, such as an empty field or "3a" typed after "3",
					// makes the field revert to the last valid number. That setText fires this
					// listener again, which then parses "3" and marks dirty.
					m_Passes = Integer.parseInt(m_NrOfPassesTextField.getText());
					markDirty();
				}
				catch(NumberFormatException ex)
				{
					m_NrOfPassesTextField.setText(String.valueOf(m_Passes));
				}
			}

			
		});
		
		return group;
	}
	
	private Composite createTestsGroup(Composite parent,FormToolkit toolkit)
	{
		Group group = new Group(parent,SWT.NONE);
		toolkit.adapt(group);
		group.setText(HwdMessages.Tests_To_Run);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		group.setLayout(layout);
		for(int i=0; i<m_TestsButton.length; i++)
		{
			m_TestsButton[i] = new Button(group,SWT.CHECK);
			m_TestsButton[i].setText(m_TestNames[i]);
			m_TestsButton[i].setBackground(toolkit.getColors().getBackground());
			m_TestsButton[i].setEnabled(m_actionIndex == 2);
			// A final copy of the loop index, captured by the listener to choose which field to
			// update.
			final int index = i;
			m_TestsButton[i].addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					switch(index)
					{
					case 0: m_WalkingOnes = m_TestsButton[index].getSelection(); 
							markDirty();
							break;
					case 1: m_BusNoise = m_TestsButton[index].getSelection();
							markDirty();
							break;
					case 2: m_Address = m_TestsButton[index].getSelection();
							markDirty();
							break;
					default: break;
					}
				}
				
			});
		}
		
		// Initial selections are applied after the listeners are attached. SWT's programmatic
		// setSelection raises no selection event, so this neither changes fields nor marks dirty.
		m_TestsButton[0].setSelection(m_WalkingOnes);
		m_TestsButton[1].setSelection(m_BusNoise);
		m_TestsButton[2].setSelection(m_Address);
		
		return group;
	}
	
	private Composite createAddressRangeGroup(Composite parent,FormToolkit toolkit)
	{
		Composite group = new Composite(parent,SWT.NONE);
		toolkit.adapt(group);
		
		GridLayout layout = new GridLayout(3,false);
		group.setLayout(layout);
		
		Label lbl = toolkit.createLabel(group, HwdMessages.Offset_Label);
		m_Labels[1] = lbl;
		GridData gd = new GridData(SWT.RIGHT,SWT.CENTER,true,true);
		lbl.setLayoutData(gd);
		lbl.setEnabled(m_actionIndex == 2);
		
		lbl = toolkit.createLabel(group, "0x"); //$NON-NLS-1$
		m_Labels[2] = lbl;
		gd = new GridData(SWT.RIGHT,SWT.CENTER,false,true);
		lbl.setLayoutData(gd);
		lbl.setEnabled(m_actionIndex == 2);
		
		m_OffsetAddrTextField = new Text(group,SWT.BORDER);
		// Text-entry filter built with length 8 and false.
		m_OffsetAddrTextField.addVerifyListener(new VerifyHexListener(8, false));
		gd = new GridData(SWT.LEFT,SWT.CENTER,true,true);
		m_OffsetAddrTextField.setLayoutData(gd);
		// The hint is set after setLayoutData but still applies, because the same GridData object
		// is read at layout time.
		gd.widthHint = 75;
		// Set before the modify listener is added, so the initial value is not treated as an edit.
		m_OffsetAddrTextField.setText(m_OffsetAddress);
		m_OffsetAddrTextField.setEnabled(m_actionIndex == 2);
		m_OffsetAddrTextField.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				m_OffsetAddress = m_OffsetAddrTextField.getText();
				markDirty();
			}

			
		});
		
		return group;
	}
	
	private Composite createTargetCPUGroup(Composite parent,FormToolkit toolkit)
	{
		m_CpuGroup = new CheckboxGroup(parent,SWT.NULL);
		toolkit.adapt(m_CpuGroup);
		m_CpuGroup.setText(HwdMessages.Use_Target_CPU);
		GridLayout layout = new GridLayout(3,false);
		m_CpuGroup.setLayout(layout);
		m_CpuGroup.setSelection(m_UseTargetCPU);
		m_CpuGroup.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				// Reads the selection from the event source button, not from m_CpuGroup.
				m_UseTargetCPU = ((Button)e.getSource()).getSelection();
				markDirty();
			}
		});
		// The label, prefix and text field are parented to the group returned by getGroup, not to
		// m_CpuGroup.
		toolkit.createLabel(m_CpuGroup.getGroup(), HwdMessages.Memory_Start_Label);
		toolkit.createLabel(m_CpuGroup.getGroup(), "0x"); //$NON-NLS-1$
		m_MemStartTextField = new Text(m_CpuGroup.getGroup(), SWT.BORDER);
		GridData gd = new GridData();
		gd.widthHint = 75;
		m_MemStartTextField.setLayoutData(gd);
		m_MemStartTextField.addVerifyListener(new VerifyHexListener(8, false));
		// Initial text goes in before the modify listener is attached, so it does not mark dirty.
		m_MemStartTextField.setText(m_MemStart);
		m_MemStartTextField.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				m_MemStart = m_MemStartTextField.getText();
				markDirty();
			}

			
		});
		// Called after the children are created, with the same action-index-2 rule as the other
		// controls.
		m_CpuGroup.setEnabled(m_actionIndex == 2);
		return m_CpuGroup;
	}
	
	/**
	 * Writes the seven field values as strings under the same keys getInitialValues reads. When
	 * the input is null, nothing is written but the superclass commit still runs.
	 */
	@Override
	public void commit(final boolean onSave)
	{
		IHwDiagTaskEditorInput input = getEditorInput();
		if (input != null)
		{
			ITaskConfigurationWorkingCopy wc = input.getTaskConfigurationWorkingCopy();
			wc.setProperty("Walking_Ones_Test", String.valueOf(m_WalkingOnes)); //$NON-NLS-1$
			wc.setProperty("Buss_Noise_Test", String.valueOf(m_BusNoise)); //$NON-NLS-1$
			wc.setProperty("Address_Test", String.valueOf(m_Address)); //$NON-NLS-1$
			wc.setProperty("Use_Target_CPU", String.valueOf(m_UseTargetCPU)); //$NON-NLS-1$
			wc.setProperty("Memory_Start", m_MemStart); //$NON-NLS-1$
			wc.setProperty("Address_Range_Offset", m_OffsetAddress); //$NON-NLS-1$
			wc.setProperty("Number_Of_Passes", String.valueOf(m_Passes)); //$NON-NLS-1$
		}
		// Runs whether or not the properties were written above.
		super.commit(onSave);
	}
	
	/**
	 * Applies the same enable rule as creation to every control. It needs createClient to have
	 * run, since it dereferences the widget fields directly, and it does not store actionIndex
	 * into m_actionIndex.
	 */
	@Override
	public void actionTypeChanged(int actionIndex)
	{
		for(int i=0; i<m_TestsButton.length; i++)
			m_TestsButton[i].setEnabled(actionIndex == 2);
		for (int i=0; i<m_Labels.length; i++)
			m_Labels[i].setEnabled(actionIndex == 2);
		m_OffsetAddrTextField.setEnabled(actionIndex == 2);
		m_NrOfPassesTextField.setEnabled(actionIndex == 2);
		m_CpuGroup.setEnabled(actionIndex == 2);
	}
}
