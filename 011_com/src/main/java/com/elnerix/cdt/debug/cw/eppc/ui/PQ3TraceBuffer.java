/*
 * Builds an SWT settings panel for trace-buffer capture and copies its state to and from an
 * Eclipse launch configuration. The constructor lays out checkboxes, read-only combo boxes, three
 * checkbox groups with nested controls, and two text fields for an address and its mask. It wires
 * most of these widgets to the selection listener supplied by an ISettingsListener. loadSettings
 * fills the widgets from configuration attributes and saveSettings writes them back in the same
 * encoding: booleans as 1 or 0, and combo choices as a one-based index. Each group checkbox also
 * drives synchSubsetEnabled, so the controls nested inside it are enabled only while it is
 * checked.
 */
package com.elnerix.cdt.debug.cw.eppc.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;
import com.elnerix.cdt.debug.cw.eppc.PQ3TraceBufferData;
import com.elnerix.swt.widgets.CheckboxGroup;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The widget fields are created once in the constructor and then read or written by loadSettings
 * and saveSettings, so the constructor must run before either of them.
 */
public class PQ3TraceBuffer extends Composite implements ISettingsPersistence
{
	/**
	 * Holds a single launch-time switch, stored as the integer attribute Trace_Collection (1 when
	 * checked, 0 otherwise).
	 */
	private Button			m_enableTraceCollection;
	
	private Button 			m_transactionMatchDisable;
	private Button 			m_equalContextEnable;
	private Button 			m_notEqualContextEnable;
	private Button 			m_traceOnlyInTraceEvent;
	
	/**
	 * The item order in this combo and in the other combos fixes the stored value: the item at
	 * position i is saved as i + 1.
	 */
	private Combo			m_interfaceSelection;
	
	private Combo			m_startConditions;
	private Combo			m_stopConditions;
	
	/**
	 * Checkbox group whose check state gates innerGroupComposite1; the combo inside it is enabled
	 * only while the box is checked.
	 */
	private CheckboxGroup	m_sourceIDEnable;
	private Combo 			m_sourceSelection;
	/**
	 * Kept as a field so both the selection adapter and loadSettings can re-sync the same nested
	 * area.
	 */
	private Composite		innerGroupComposite1;
	
	private CheckboxGroup	m_targetIDEnable;
	private Combo	 		m_targetSelection;
	private Composite		innerGroupComposite2;
	
	private CheckboxGroup	m_addressMatchEnable;
	private Composite		innerGroupComposite3;
	/**
	 * Free text, stored verbatim as a string attribute with no parsing or validation here.
	 */
	private Text			m_traceAddress;
	private Text			m_traceAddressMask;
	
	
	/**
	 * The listener is asked for its selection listener once per widget it is attached to; the
	 * source and target combos and the two text fields are not attached to it. The top 40% of the
	 * panel's height holds two side-by-side sections, and the remaining 60% holds the three
	 * checkbox groups.
	 */
	public PQ3TraceBuffer(ISettingsListener listener, Composite parent, int style)
	{
		super(parent, style);
		FormLayout tabLayout = new FormLayout();
		setLayout(tabLayout);
		Composite mainComposite = new Composite(this, SWT.NONE);
		mainComposite.setLayout(new FormLayout());
		//  Upper Left section
		Composite leftComposite =  new Composite(mainComposite, SWT.NONE);
		// A FormAttachment(numerator, offset) places an edge at that percentage of the parent plus
		// the offset in pixels. For example, with a 500-pixel-high parent, the bottom edge lands
		// at 40% of 500 minus 5, which is 195.
		FormData formData = new FormData();
		formData.top = new FormAttachment(0,5);
		formData.bottom = new FormAttachment(40,-5);
		formData.left = new FormAttachment(0,5);
		formData.right = new FormAttachment(50, -5);
		leftComposite.setLayoutData(formData);
		leftComposite.setLayout(new FormLayout());
		//  Enable Trace during Launch checkbox
		m_enableTraceCollection = new Button(leftComposite, SWT.CHECK);
		m_enableTraceCollection.setText("Enable Trace collection on Launch");
		formData = new FormData();
		formData.top = new FormAttachment(leftComposite,5);
		m_enableTraceCollection.setLayoutData(formData);
		m_enableTraceCollection.addSelectionListener(listener.getSelectionListener());
		//  Transaction Match Disable Checkbox
		m_transactionMatchDisable = new Button(leftComposite, SWT.CHECK);
		m_transactionMatchDisable.setText("Transaction Match Disable");
		formData = new FormData();
		// The five checkboxes are spread down the left section at 0, 20, 40, 60 and 80 percent of
		// its height, plus 5 pixels each.
		formData.top = new FormAttachment(20,5);
		m_transactionMatchDisable.setLayoutData(formData);
		m_transactionMatchDisable.addSelectionListener(listener.getSelectionListener());
		//  Equal Context Enable Checkbox
		m_equalContextEnable = new Button(leftComposite, SWT.CHECK);
		m_equalContextEnable.setText("Equal Context Enable");
		formData = new FormData();
		formData.top = new FormAttachment(40,5);
		m_equalContextEnable.setLayoutData(formData);
		m_equalContextEnable.addSelectionListener(listener.getSelectionListener());
		//	Not Equal Context Enable Checkbox
		m_notEqualContextEnable = new Button(leftComposite, SWT.CHECK);
		m_notEqualContextEnable.setText("Not Equal Context Enable");
		formData = new FormData();
		formData.top = new FormAttachment(60,5);
		m_notEqualContextEnable.setLayoutData(formData);
		m_notEqualContextEnable.addSelectionListener(listener.getSelectionListener());
		//	Trace Only in Trace Event Checkbox
		m_traceOnlyInTraceEvent = new Button(leftComposite, SWT.CHECK);
		m_traceOnlyInTraceEvent.setText("Trace Only in TRACE event");
		formData = new FormData();
		formData.top = new FormAttachment(80,5);
		m_traceOnlyInTraceEvent.setLayoutData(formData);
		m_traceOnlyInTraceEvent.addSelectionListener(listener.getSelectionListener());
		//  Upper right section
		Composite rightComposite =  new Composite(mainComposite, SWT.NONE);
		formData = new FormData();
		formData.top = new FormAttachment(0,5);
		formData.bottom = new FormAttachment(40,-5);
		// The left edge hangs off leftComposite, so the right section starts 5 pixels after
		// wherever the left section ends, at about the middle of the panel.
		formData.left = new FormAttachment(leftComposite,5);
		formData.right = new FormAttachment(100, -5);
		rightComposite.setLayoutData(formData);
		rightComposite.setLayout(new FormLayout());
		//  Interface Selection Label
		Label label1 = new Label(rightComposite, SWT.LEFT);
		label1.setText("Interface Selection");
		formData = new FormData();
		formData.top = new FormAttachment(rightComposite,5);
		formData.left = new FormAttachment(leftComposite,5);
		formData.right = new FormAttachment(100, -5);
		label1.setLayoutData(formData);
		//  Interface Selection Combo Box
		m_interfaceSelection = new Combo(rightComposite, SWT.READ_ONLY);
		formData = new FormData();
		formData.top = new FormAttachment(label1,5);
		formData.left = new FormAttachment(leftComposite,5);
		formData.right = new FormAttachment(70,-5);
		m_interfaceSelection.setLayoutData(formData);
		// Reordering or inserting items here changes how existing saved configurations are read,
		// because loadSettings selects by position.
		String[] interfaceSelections = { "Coherency Module dispatch", 
				"DRAM", "PCI outbound", "RapidIO" };
		for (String Sel : interfaceSelections)
		{
			m_interfaceSelection.add(Sel);
		}
		m_interfaceSelection.addSelectionListener(listener.getSelectionListener());
		//  Start conditions Label
		Label label2 = new Label(rightComposite, SWT.LEFT);
		label2.setText("Start Condition");
		formData = new FormData();
		formData.top = new FormAttachment(m_interfaceSelection,5);
		formData.left = new FormAttachment(leftComposite,5);
		formData.right = new FormAttachment(100, -5);
		label2.setLayoutData(formData);
		//  Start conditions Combo Box
		m_startConditions = new Combo(rightComposite, SWT.READ_ONLY);
		formData = new FormData();
		formData.top = new FormAttachment(label2,5);
		formData.left = new FormAttachment(leftComposite,5);
		formData.right = new FormAttachment(70,-5);
		m_startConditions.setLayoutData(formData);
		// "Immediately" sits at position 0, so it is the choice shown when the attribute is
		// absent, zero or negative.
		String[] startConditions = { "Immediately", "Watchpoint event detected", 
				"Trace Buffer event detected", "Performance Monitor Overflow", 
				"TRIG_IN 0 to 1 transition", "TRIG_IN 1 to 0 transition", 
				"Context: Current != programmed", "Context: Current == programmed" };
		for (String cond : startConditions)
		{
			m_startConditions.add(cond);
		}
		m_startConditions.addSelectionListener(listener.getSelectionListener());
		//  Stop conditions Label
		Label label3 = new Label(rightComposite, SWT.LEFT);
		label3.setText("Stop Condition");
		formData = new FormData();
		formData.top = new FormAttachment(m_startConditions,5);
		formData.left = new FormAttachment(leftComposite,5);
		formData.right = new FormAttachment(100, -5);
		label3.setLayoutData(formData);
		//  Stop conditions Combo Box
		m_stopConditions = new Combo(rightComposite, SWT.READ_ONLY);
		formData = new FormData();
		formData.top = new FormAttachment(label3,5);
		formData.left = new FormAttachment(leftComposite,5);
		formData.right = new FormAttachment(70,-5);
		m_stopConditions.setLayoutData(formData);
		// "Buffer is full" sits at position 0 and is therefore the default stop condition.
		String[] stopConditions = { "Buffer is full", "Watchpoint event detected", 
				"Trace Buffer event detected", "Performance Monitor Overflow", 
				"TRIG_IN 0 to 1 transition", "TRIG_IN 1 to 0 transition", 
				"Context: Current != programmed", "Context: Current == programmed" };
		for (String cond : stopConditions)
		{
			m_stopConditions.add(cond);
		}
		m_stopConditions.addSelectionListener(listener.getSelectionListener());
		//  Lower section
		Composite lowerComposite =  new Composite(mainComposite, SWT.NONE);
		formData = new FormData();
		formData.top = new FormAttachment(40,5);
		formData.bottom = new FormAttachment(100,-5);
		formData.left = new FormAttachment(0,5);
		formData.right = new FormAttachment(100, -5);
		lowerComposite.setLayoutData(formData);
		lowerComposite.setLayout(new FormLayout());
		// The lower section splits into a top half, holding the source and target groups side by
		// side, and a bottom half, holding the address-match group at full width.
		m_sourceIDEnable = new CheckboxGroup(lowerComposite, SWT.CHECK);
		m_sourceIDEnable.getGroup().setLayout(
		new GridLayout(1, true));
		formData = new FormData();
		formData.top = new FormAttachment(5,5);
		formData.bottom = new FormAttachment(50,-5);
		formData.left = new FormAttachment(0,5);
		formData.right = new FormAttachment(50, -5);
		m_sourceIDEnable.setText("Source ID Enable");
		m_sourceIDEnable.setLayoutData(formData);
		m_sourceIDEnable.addSelectionListener(listener.getSelectionListener());
		innerGroupComposite1 = new Composite(m_sourceIDEnable.getGroup(), SWT.NONE);
		innerGroupComposite1.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		innerGroupComposite1.setLayout(new FormLayout());
		// This adds a second listener beside the settings listener. Toggling the group box
		// cascades its new state down to every control inside innerGroupComposite1.
		m_sourceIDEnable.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				synchSubsetEnabled(innerGroupComposite1, m_sourceIDEnable,
					m_sourceIDEnable.getSelection());
			}
		});
		m_sourceSelection = new Combo(innerGroupComposite1, SWT.READ_ONLY);
		formData = new FormData();
		formData.top = new FormAttachment(0,5);
		formData.left = new FormAttachment(0,5);
		formData.right = new FormAttachment(100, -5);
		formData.bottom = new FormAttachment(100, -5);
		m_sourceSelection.setLayoutData(formData);
		// This list has 21 entries, and the target list below is identical. For example, choosing
		// "PCI Express" (position 2) is saved as 3.
		String[] sourceSelection = { "PC1", "PC2", "PCI Express", "Local Bus", 
				"Security", "Config Space", "Boot Sequencer",
				"Rapid IO", "Local Space DDR", "Local Proc Instr Fetch", "Local Proc Data Fetch",
				"CPM", "DMA", "SAP", "Ethernet 0",
				"Ethernet1", "Ethernet2", "Ethernet 3", "Rapid IO Message", "Rapid IO Doorbell", 
				"Rapid IO Port Write" };
		for (String sel : sourceSelection)
		{
			m_sourceSelection.add(sel);
		}
		m_targetIDEnable = new CheckboxGroup(lowerComposite, SWT.CHECK);
		m_targetIDEnable.getGroup().setLayout(
		new GridLayout(1, true));
		formData = new FormData();
		formData.top = new FormAttachment(5,5);
		formData.bottom = new FormAttachment(50,-5);
		formData.left = new FormAttachment(50,5);
		formData.right = new FormAttachment(100, -5);
		m_targetIDEnable.setText("Target ID Enable");
		m_targetIDEnable.setLayoutData(formData);
		m_targetIDEnable.addSelectionListener(listener.getSelectionListener());
		innerGroupComposite2 = new Composite(m_targetIDEnable.getGroup(), SWT.NONE);
		innerGroupComposite2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		innerGroupComposite2.setLayout(new FormLayout());
		// This does the same enable cascade as the source group, applied to the target combo's
		// container.
		m_targetIDEnable.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				synchSubsetEnabled(innerGroupComposite2, m_targetIDEnable,
					m_targetIDEnable.getSelection());
			}
		});
		m_targetSelection = new Combo(innerGroupComposite2, SWT.READ_ONLY);
		formData = new FormData();
		formData.top = new FormAttachment(0,5);
		formData.left = new FormAttachment(0,5);
		formData.right = new FormAttachment(100, -5);
		formData.bottom = new FormAttachment(100, -5);
		m_targetSelection.setLayoutData(formData);
		String[] targetSelection = { "PC1", "PC2", "PCI Express", "Local Bus", 
				"Security", "Config Space", "Boot Sequencer",
				"Rapid IO", "Local Space DDR", "Local Proc Instr Fetch", "Local Proc Data Fetch",
				"CPM", "DMA", "SAP", "Ethernet 0",
				"Ethernet1", "Ethernet2", "Ethernet 3", "Rapid IO Message", "Rapid IO Doorbell", 
				"Rapid IO Port Write" };
		for (String sel : targetSelection)
		{
			m_targetSelection.add(sel);
		}
		m_addressMatchEnable = new CheckboxGroup(lowerComposite, SWT.CHECK);
		m_addressMatchEnable.getGroup().setLayout(
		new GridLayout(1, true));
		formData = new FormData();
		formData.top = new FormAttachment(50,5);
		formData.bottom = new FormAttachment(100,-5);
		formData.left = new FormAttachment(0,5);
		formData.right = new FormAttachment(100, -5);
		m_addressMatchEnable.setText("Address Match Enable");
		m_addressMatchEnable.setLayoutData(formData);
		m_addressMatchEnable.addSelectionListener(listener.getSelectionListener());
		
		innerGroupComposite3 = new Composite(m_addressMatchEnable.getGroup(), SWT.NONE);
		innerGroupComposite3.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		innerGroupComposite3.setLayout(new FormLayout());
		// Unchecking the address-match box disables both nested Group boxes and their text fields
		// through the recursive sync.
		m_addressMatchEnable.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				synchSubsetEnabled(innerGroupComposite3, m_addressMatchEnable,
					m_addressMatchEnable.getSelection());
			}
		});
		// The address and mask groups split innerGroupComposite3 at 50%, so they sit side by side
		// at equal width.
		Group groupTraceAddress = new Group(innerGroupComposite3, SWT.SHADOW_ETCHED_IN);
		groupTraceAddress.setLayout(new GridLayout(1, true));
		formData = new FormData();
		formData.top = new FormAttachment(0,5);
		formData.bottom = new FormAttachment(100,-5);
		formData.left = new FormAttachment(0,5);
		formData.right = new FormAttachment(50, -5);
		groupTraceAddress.setLayoutData(formData);
		groupTraceAddress.setText("Trace Address");
		m_traceAddress = new Text(groupTraceAddress, SWT.BORDER);
		m_traceAddress.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Group groupTraceAddressMask = new Group(innerGroupComposite3, SWT.SHADOW_ETCHED_IN);
		groupTraceAddressMask.setLayout(new GridLayout(1, true));
		formData = new FormData();
		formData.top = new FormAttachment(0,5);
		formData.bottom = new FormAttachment(100,-5);
		formData.left = new FormAttachment(50,5);
		formData.right = new FormAttachment(100, -5);
		groupTraceAddressMask.setLayoutData(formData);
		groupTraceAddressMask.setText("Trace Address Mask");
		m_traceAddressMask = new Text(groupTraceAddressMask, SWT.BORDER);
		m_traceAddressMask.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		return;
	}

	/**
	 * The method walks the children of clientArea depth-first. Each composite child is recursed
	 * into before it is set itself, so every descendant ends up with the given enabled state;
	 * clientArea itself is left unchanged. A null clientArea or a null child is skipped. For
	 * example, innerGroupComposite3 leads to two Groups, each Group's Text is set first, and then
	 * the Group itself. The second parameter is not read in the body.
	 */
	public final void synchSubsetEnabled(Composite clientArea,
			Composite parent, boolean forfathersSelectionState) {
		if (clientArea != null) {
			Control[] children = clientArea.getChildren();
			for (int i = 0; i < children.length; i++) {
				if (children[i] != null) {
					if (children[i] instanceof Composite) {
						synchSubsetEnabled((Composite) children[i],
								clientArea, forfathersSelectionState);

					}
					children[i].setEnabled(forfathersSelectionState);
				}
			}
		}
	}
	
	/**
	 * Only delegates to the base class; the child widgets are disposed along with this composite
	 * by SWT.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Integer attributes default to 0, which maps to an unchecked box or to the first combo item,
	 * and the two text attributes default to the literal "Empty". A CoreException aborts the
	 * remaining assignments and the enable sync, so those widgets keep their previous values; the
	 * exception is logged rather than rethrown.
	 */
	public void loadSettings(ILaunchConfiguration configuration) {
		try
		{
			m_enableTraceCollection.setSelection(configuration.getAttribute(
					PQ3TraceBufferData.Trace_Collection, 0) != 0);
			m_transactionMatchDisable.setSelection(configuration.getAttribute(
					PQ3TraceBufferData.Transaction_Match, 0) != 0);
			m_equalContextEnable.setSelection(configuration.getAttribute(
					PQ3TraceBufferData.Equal_Context, 0) != 0);
			m_notEqualContextEnable.setSelection(configuration.getAttribute(
					PQ3TraceBufferData.Not_Equal_Context, 0) != 0);
			m_traceOnlyInTraceEvent.setSelection(configuration.getAttribute(
					PQ3TraceBufferData.Trace_Only_In_Trace_Event, 0) != 0);
			int listIndex = configuration.getAttribute (PQ3TraceBufferData.Interface_Selection, 0);
			// A stored value n greater than 0 selects position n - 1, and 0 or a negative value
			// falls back to position 0. For example, a stored 3 selects "PCI outbound", while 0
			// selects "Coherency Module dispatch". A value past the end of the list is passed
			// straight to Combo.select.
			m_interfaceSelection.select((listIndex > 0) ? (listIndex - 1) : 0);
			listIndex = configuration.getAttribute (PQ3TraceBufferData.Start_Conditions, 0);
			m_startConditions.select((listIndex > 0) ? (listIndex - 1) : 0);
			listIndex = configuration.getAttribute (PQ3TraceBufferData.Stop_Conditions, 0);
			m_stopConditions.select((listIndex > 0) ? (listIndex - 1) : 0);
			m_sourceIDEnable.setSelection(configuration.getAttribute(
					PQ3TraceBufferData.SourceID_Enable, 0) != 0);
			listIndex = configuration.getAttribute (PQ3TraceBufferData.Source_Selection, 0);
			m_sourceSelection.select((listIndex > 0) ? (listIndex - 1) : 0);
			m_targetIDEnable.setSelection(configuration.getAttribute(
					PQ3TraceBufferData.TargetID_Enable, 0) != 0);
			listIndex = configuration.getAttribute (PQ3TraceBufferData.Target_Selection, 0);
			m_targetSelection.select((listIndex > 0) ? (listIndex - 1) : 0);
			m_addressMatchEnable.setSelection(configuration.getAttribute(
					PQ3TraceBufferData.Address_Match_Enable, 0) != 0);
			// If the attribute is absent, the field shows the literal "Empty", and saveSettings
			// would write that text back unless the user edits it.
			m_traceAddress.setText(configuration.getAttribute(PQ3TraceBufferData.Trace_Address, "Empty"));
			m_traceAddressMask.setText(configuration.getAttribute(PQ3TraceBufferData.Trace_Address_Mask, "Empty"));
			// The three syncs run after all the checkboxes are set, so the nested controls match
			// the loaded state directly, without relying on any selection event being fired by
			// setSelection.
			synchSubsetEnabled(innerGroupComposite1, m_sourceIDEnable,
					m_sourceIDEnable.getSelection());
			synchSubsetEnabled(innerGroupComposite2, m_targetIDEnable,
					m_targetIDEnable.getSelection());
			synchSubsetEnabled(innerGroupComposite3, m_addressMatchEnable,
					m_addressMatchEnable.getSelection());
			
		} catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
		return;
	}

	/**
	 * This mirrors loadSettings key for key, so a save followed by a load restores the same check
	 * states, combo positions and text.
	 */
	public void saveSettings(ILaunchConfigurationWorkingCopy configuration) {
		configuration.setAttribute(PQ3TraceBufferData.Trace_Collection,
				m_enableTraceCollection.getSelection() ? 1 : 0);
		configuration.setAttribute(PQ3TraceBufferData.Transaction_Match, 
				m_transactionMatchDisable.getSelection() ? 1: 0);
		configuration.setAttribute(PQ3TraceBufferData.Equal_Context, 
				m_equalContextEnable.getSelection() ? 1: 0);
		configuration.setAttribute(PQ3TraceBufferData.Not_Equal_Context, 
				m_notEqualContextEnable.getSelection() ? 1: 0);
		configuration.setAttribute(PQ3TraceBufferData.Trace_Only_In_Trace_Event, 
				m_traceOnlyInTraceEvent.getSelection() ? 1: 0);
		// Combo.getSelectionIndex returns -1 when nothing is selected, so that case is saved as 0,
		// which loadSettings later shows as the first item. A selection at position 2 is saved as
		// 3.
		configuration.setAttribute(PQ3TraceBufferData.Interface_Selection, m_interfaceSelection.getSelectionIndex() + 1);
		configuration.setAttribute(PQ3TraceBufferData.Start_Conditions, m_startConditions.getSelectionIndex() + 1);
		configuration.setAttribute(PQ3TraceBufferData.Stop_Conditions, m_stopConditions.getSelectionIndex() + 1);
		configuration.setAttribute(PQ3TraceBufferData.SourceID_Enable, 
				m_sourceIDEnable.getSelection() ? 1: 0);
		configuration.setAttribute(PQ3TraceBufferData.Source_Selection, m_sourceSelection.getSelectionIndex() + 1);
		configuration.setAttribute(PQ3TraceBufferData.TargetID_Enable, 
				m_targetIDEnable.getSelection() ? 1: 0);
		configuration.setAttribute(PQ3TraceBufferData.Target_Selection, m_targetSelection.getSelectionIndex() + 1);
		configuration.setAttribute(PQ3TraceBufferData.Address_Match_Enable, 
				m_addressMatchEnable.getSelection() ? 1: 0);
		// The text is written as typed, including an untouched "Empty" placeholder.
		configuration.setAttribute(PQ3TraceBufferData.Trace_Address, m_traceAddress.getText());
		configuration.setAttribute(PQ3TraceBufferData.Trace_Address_Mask, m_traceAddressMask.getText());
		return;
	}
	
	/**
	 * Static, so the name can be read without building the panel; getPanelId returns the same
	 * string.
	 */
	public static String getDisplayName()
	{
		return "PQ3 Trace Buffer";
	}

	/**
	 * The panel id is tied to the display name, so changing the name also changes the id.
	 */
	public String getPanelId()
	{
		return getDisplayName();
	}
}
