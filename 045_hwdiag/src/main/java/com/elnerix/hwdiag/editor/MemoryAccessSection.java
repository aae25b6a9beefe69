/*
 * An editor form section for setting up one memory access on a target: an address, an access type,
 * an access size, a value and a verify-writes flag. The constructor loads saved values into
 * fields, then builds the widgets, whose listeners keep those fields current and mark the section
 * dirty; commit copies the fields into the working copy. The access size sets the value field's
 * hex digit limit and the address alignment. The address is masked down to a 2- or 4-byte
 * boundary, and when that changes it, the user is told and the field is rewritten. The second
 * access-type radio enables the write options.
 */
package com.elnerix.hwdiag.editor;

import com.elnerix.hwdiag.ConfigSettingsManager;
import com.elnerix.hwdiag.HwdMessages;
import com.elnerix.hwdiag.model.IHwDiagTaskEditorInput;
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
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class MemoryAccessSection extends AbstractHwDiagSection {

	/**
	 * One radio per label, so the radio at index i stands for the stored value i.
	 */
	private Button m_AccessType[] = new Button[ConfigSettingsManager.accessTypeLabels.length];
	private Button m_AccessSize[] = new Button[ConfigSettingsManager.accessSizeLabels.length];
	private Text m_TargetAddrTextField;
	private Text m_ValueTextField;
	private Button m_VerifyWritesCheckbox;
	private Label m_ValueLabel;

	/**
	 * Stored as decimal strings under Access_Type and Access_Size and used directly as array
	 * indices, so a loaded value must lie inside the matching label array.
	 */
	private int m_AccessTypeSelected = 0;
	private int m_AccessSizeSelected = 0;
	private String m_TargetAddr = DEFAULT_TARGET_ADDR;
	private String m_Value = DEFAULT_VALUE;
	private boolean m_verifyWrites = false;
	/**
	 * The target address masked to the current access size. For 16- and 32-bit sizes it is
	 * Long.toHexString output without leading zeros, so it is compared through addressesAreEqual
	 * and not with equals.
	 */
	private String m_AlignedAddr = DEFAULT_TARGET_ADDR;

	private VerifyHexListener m_writeFieldVerify;

	private static String DEFAULT_TARGET_ADDR = "00000010";
	private static String DEFAULT_VALUE = "67";
	/**
	 * Eight zeros, used to left-pad addresses to eight hex digits.
	 */
	private static String ZEROS = "00000000";

	/**
	 * Create the section.
	 */
	public MemoryAccessSection(FormPage page, Composite parent) {
		super(page, parent, Section.TITLE_BAR | Section.DESCRIPTION
				| Section.EXPANDED);

		getSection().setText(HwdMessages.Memory_Access);
		getSection().setDescription(HwdMessages.Memory_Access_Description);

		// Must run before createClient, because the widgets are filled from these fields.
		getInitialValues();

		createClient(getSection(), page.getManagedForm().getToolkit());
	}

	private void getInitialValues() {
		IHwDiagTaskEditorInput input = getEditorInput();
		// With no input or configuration, every field keeps its default.
		if (input == null) {
			return;
		}

		ITaskConfiguration config = input.getTaskConfiguration();
		if (config == null) {
			return;
		}

		// Integer.parseInt throws NumberFormatException on null as well as on non-numeric text, so
		// a missing property also falls back to 0.
		try {
			m_actionIndex = Integer.parseInt(config.getProperty("Action_Type")); //$NON-NLS-1$
		} catch (NumberFormatException ex) {
			m_actionIndex = 0;
		}
		try {
			m_AccessTypeSelected = Integer.parseInt(config
					.getProperty("Access_Type")); //$NON-NLS-1$
		} catch (NumberFormatException ex) {
			m_AccessTypeSelected = 0;
		}
		try {
			m_AccessSizeSelected = Integer.parseInt(config
					.getProperty("Access_Size")); //$NON-NLS-1$
		} catch (NumberFormatException ex) {
			m_AccessSizeSelected = 0;
		}

		m_TargetAddr = config.getProperty("Target_Address"); //$NON-NLS-1$
		if (m_TargetAddr == null) {
			m_TargetAddr = DEFAULT_TARGET_ADDR;
		}
		// Treated as aligned until the address field's modify listener recomputes it.
		m_AlignedAddr = m_TargetAddr;

		m_Value = config.getProperty("Value_To_Write"); //$NON-NLS-1$
		if (m_Value == null) {
			m_Value = DEFAULT_VALUE;
		}

		// Boolean.parseBoolean gives false for null or for anything other than "true" in any case.
		m_verifyWrites = Boolean.parseBoolean(config
				.getProperty("Verify_writes")); //$NON-NLS-1$
	}

	private Composite createAccessTypeGroup(Composite parent, FormToolkit toolkit) {

		Group group = new Group(parent, SWT.NULL);
		toolkit.adapt(group);
		group.setText(HwdMessages.Access_Type);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		group.setLayout(layout);

		for (int i = 0; i < ConfigSettingsManager.accessTypeLabels.length; i++) {
			m_AccessType[i] = toolkit.createButton(
					group,
					ConfigSettingsManager.accessTypeLabels[i],
					SWT.RADIO);
			// Same enabling rule as actionTypeChanged: the radios work only for action index 0 or
			// 1.
			m_AccessType[i].setEnabled(m_actionIndex == 0 || m_actionIndex == 1);
			
			final int index = i;
			m_AccessType[i].addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Comparing with the stored index means an event for the radio already chosen
					// neither changes state nor marks the section dirty.
					if (index != m_AccessTypeSelected) {
						m_AccessTypeSelected = index;
						markDirty();
					}
				}
			});
		}

		m_AccessType[m_AccessTypeSelected].setSelection(true);

		// Reads the radio's current state, so the value field, label and checkbox follow whether
		// radio 1 is chosen. Those widgets are built in createWriteOptionsGroup, so this listener
		// relies on that method having run before any selection event.
		m_AccessType[1].addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				m_ValueTextField
						.setEnabled(m_AccessType[1].getSelection());
				m_ValueTextField
						.setEditable(m_AccessType[1].getSelection());
				m_VerifyWritesCheckbox
						.setEnabled(m_AccessType[1].getSelection());
				m_ValueLabel.setEnabled(m_AccessType[1].getSelection());
			}
		});

		return group;
	}

	private Composite createWriteOptionsGroup(Composite parent,
			FormToolkit toolkit) {

		Group group = new Group(parent, SWT.NULL);
		toolkit.adapt(group);
		group.setText(HwdMessages.Write_Options);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		group.setLayout(layout);

		m_ValueLabel = toolkit.createLabel(group, HwdMessages.Value_Label);
		// Reads m_AccessType[1], so this group has to be built after the access-type group.
		m_ValueLabel.setEnabled(m_AccessType[1].getSelection());

		m_ValueTextField = new Text(group, SWT.BORDER);
		GridData gd = new GridData();
		gd.widthHint = 75;
		m_ValueTextField.setLayoutData(gd);
		// Kept in a field so the access-size listener can change the digit limit later.
		VerifyHexListener vhl = new VerifyHexListener(
				ConfigSettingsManager.accessSizeDigits[m_AccessSizeSelected], false);
		m_writeFieldVerify = vhl;
		m_ValueTextField.addVerifyListener(vhl);
		m_ValueTextField
				.setEnabled(m_AccessType[1].getSelection());
		m_ValueTextField
				.setEditable(m_AccessType[1].getSelection());
		// Set before the modify listener is added, so filling in the saved value does not mark the
		// section dirty.
		m_ValueTextField.setText(m_Value);
		m_ValueTextField.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				m_Value = m_ValueTextField.getText();
				markDirty();
			}

		});

		m_VerifyWritesCheckbox = toolkit.createButton(group,
				HwdMessages.Verify_Writes, SWT.CHECK);
		gd = new GridData();
		gd.horizontalSpan = 2;
		m_VerifyWritesCheckbox.setLayoutData(gd);
		m_VerifyWritesCheckbox
				.setEnabled(m_AccessType[1].getSelection());
		m_VerifyWritesCheckbox.setSelection(m_verifyWrites);
		m_VerifyWritesCheckbox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				m_verifyWrites = m_VerifyWritesCheckbox.getSelection();
				markDirty();
			}
		});

		return group;
	}

	private Composite createAccessSizeGroup(final Composite parent,
			FormToolkit toolkit) {

		Group group = new Group(parent, SWT.NULL);
		toolkit.adapt(group);

		group.setText(HwdMessages.Access_Size);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		group.setLayout(layout);

		for (int i = 0; i < ConfigSettingsManager.accessSizeLabels.length; i++) {
			m_AccessSize[i] = toolkit.createButton(
					group,
					ConfigSettingsManager.accessSizeLabels[i],
					SWT.RADIO);
			final int index = i;
			m_AccessSize[i].addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if (index != m_AccessSizeSelected) {
						m_AccessSizeSelected = index;
						// The digit limit for the new size is changed before the value is cut to
						// fit it.
						m_writeFieldVerify.setMaxDigitCount(ConfigSettingsManager.accessSizeDigits[index]);
						markDirty();
						
						// truncate the value to be written if necessary
						if ((m_Value.length()) > ConfigSettingsManager.accessSizeDigits[index]) {
							m_Value = m_Value.substring(0, ConfigSettingsManager.accessSizeDigits[index]);
							m_ValueTextField.setText(m_Value);
						}
						
						// check that address is still aligned
						m_TargetAddr = m_TargetAddrTextField.getText();
						switch (index) {
						case 0: // 8-bit address can be anything
							m_AlignedAddr = m_TargetAddr;
							break;
						case 1: // 16-bit address must be even
							m_AlignedAddr = m_TargetAddr.length() == 0 ? m_TargetAddr : Long.toHexString(Long.parseLong(m_TargetAddr, 16) & (~0x1));
							break;
						case 2: // 32-bit address must be multiple of 4
							m_AlignedAddr = m_TargetAddr.length() == 0 ? m_TargetAddr : Long.toHexString(Long.parseLong(m_TargetAddr, 16) & (~0x3));
							break;
						default:
							break;
						}
						if (!addressesAreEqual(m_AlignedAddr, m_TargetAddr)) {
							String zeros = ZEROS;
							if (m_TargetAddr.length() > m_AlignedAddr.length()) {
								// Pads the aligned address back to the typed length: "00000013"
								// and "10" give ZEROS.substring(2, 8) plus "10", which is
								// "00000010".
								m_TargetAddr = zeros.substring(m_AlignedAddr.length(), m_TargetAddr.length()) + m_AlignedAddr;
							}
							else {
								m_TargetAddr = m_AlignedAddr;
							}
							MessageBox mb = new MessageBox(parent.getShell());
							mb.setMessage(HwdMessages.TargetAddr_Message_0 + m_TargetAddr + HwdMessages.TargetAddr_Message_1);
							mb.open();
							// This setText fires the address modify listener, which realigns the
							// address with the same size and so now finds it equal.
							m_TargetAddrTextField.setText(m_TargetAddr);
						}
					}
				}
			});
		}
		// The initial choice comes from the loaded index.
		m_AccessSize[m_AccessSizeSelected].setSelection(true);

		return group;
	}

	/**
	 * Create the contents of the section.
	 */
	public void createClient(Section section, FormToolkit toolkit) {

		Composite container = toolkit.createComposite(section);
		GridLayout layout = new GridLayout(3, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		container.setLayout(layout);

		Composite tgtAddr = toolkit.createComposite(container);
		GridLayout gl = new GridLayout(2, false);
		
		tgtAddr.setLayout(gl);
		Label lbl = toolkit.createLabel(tgtAddr,
						       HwdMessages.Target_Address_Label);
		GridData gd = new GridData(SWT.RIGHT, SWT.CENTER, true, true);
		lbl.setLayoutData(gd);

		m_TargetAddrTextField = new Text(tgtAddr, SWT.BORDER);
		gd = new GridData(SWT.LEFT, SWT.CENTER, true, true);
		gd.widthHint = 75;
		m_TargetAddrTextField.setLayoutData(gd);
		// The address field gets a VerifyHexListener with a count of 8, matching the eight-digit
		// padding that ZEROS gives.
		m_TargetAddrTextField.addVerifyListener(new VerifyHexListener(8, false));
		m_TargetAddrTextField.setText(m_TargetAddr);
		m_TargetAddrTextField.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				m_TargetAddr = m_TargetAddrTextField.getText();
				// Repeats the masking in the size listener, so m_AlignedAddr always matches both
				// the current text and the current size.
				switch (m_AccessSizeSelected) {
				case 0: // 8-bit address can be anything
					m_AlignedAddr = m_TargetAddr;
					break;
				case 1: // 16-bit address must be even
					m_AlignedAddr = m_TargetAddr.length() == 0 ? m_TargetAddr : Long.toHexString(Long.parseLong(m_TargetAddr, 16) & (~0x1));
					break;
				case 2: // 32-bit address must be multiple of 4
					m_AlignedAddr = m_TargetAddr.length() == 0 ? m_TargetAddr : Long.toHexString(Long.parseLong(m_TargetAddr, 16) & (~0x3));
					break;
				default:
					break;
				}
				markDirty();
			}

		});
		gd = new GridData();
		// Spans all three columns, so the address row sits above the three groups.
		gd.horizontalSpan = 3;
		tgtAddr.setLayoutData(gd);

		// The groups fill the three columns in creation order, and this order also meets the
		// write-options group's need for the access-type radios to exist already.
		Composite accessTypeGroup = createAccessTypeGroup(container, toolkit);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		accessTypeGroup.setLayoutData(gd);

		Composite writeOptionsGroup = createWriteOptionsGroup(container, toolkit);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		writeOptionsGroup.setLayoutData(gd);

		Composite accessSizeGroup = createAccessSizeGroup(container, toolkit);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		accessSizeGroup.setLayoutData(gd);

		section.setClient(container);
	}

	@Override
	public void commit(boolean onSave) {

		IHwDiagTaskEditorInput input = getEditorInput();
		if (input != null) {
			ITaskConfigurationWorkingCopy wc = input
					.getTaskConfigurationWorkingCopy();

			wc.setProperty("Access_Type", String.valueOf(m_AccessTypeSelected)); //$NON-NLS-1$
			wc.setProperty("Access_Size", String.valueOf(m_AccessSizeSelected)); //$NON-NLS-1$
			// Repeats the alignment check from the size listener, because a misaligned address
			// typed after the size was chosen is only corrected here. The user sees the corrected
			// address before it is stored.
			if (!addressesAreEqual(m_AlignedAddr, m_TargetAddr)) {
				String zeros = ZEROS;
				if (m_TargetAddr.length() > m_AlignedAddr.length()) {
					m_TargetAddr = zeros.substring(m_AlignedAddr.length(), m_TargetAddr.length()) + m_AlignedAddr;
				}
				else {
					m_TargetAddr = m_AlignedAddr;
				}
				MessageBox mb = new MessageBox(getSection().getShell());
				mb.setMessage(HwdMessages.TargetAddr_Message_0 + m_TargetAddr + HwdMessages.TargetAddr_Message_1);
				mb.setText(HwdMessages.TargetAddr_Message_Title);
				mb.open();
				m_TargetAddrTextField.setText(m_TargetAddr);
			}
			// Stored in its typed or padded form, not as the shorter aligned string.
			wc.setProperty("Target_Address", m_TargetAddr); //$NON-NLS-1$
			wc.setProperty("Value_To_Write", m_Value); //$NON-NLS-1$
			wc.setProperty("Verify_writes", String.valueOf(m_verifyWrites)); //$NON-NLS-1$
		}

		// Called after the properties are set on the working copy.
		super.commit(onSave);
	}

	@Override
	public void actionTypeChanged(int actionIndex) {

		for (int i = 0; i < ConfigSettingsManager.accessTypeLabels.length; i++) {
			// The value field, checkbox and label are enabled only when radio 1 is selected and
			// the action index is 0 or 1.
			m_AccessType[i].setEnabled(actionIndex == 0 || actionIndex == 1);
			m_ValueTextField
					.setEnabled(m_AccessType[1].getSelection()
							&& (actionIndex == 0 || actionIndex == 1));
			m_VerifyWritesCheckbox
					.setEnabled(m_AccessType[1].getSelection()
							&& (actionIndex == 0 || actionIndex == 1));
			m_ValueLabel.setEnabled(m_AccessType[1].getSelection()
					&& (actionIndex == 0 || actionIndex == 1));
		}
	}
	
	/**
	 * Left-pads each address to eight digits before comparing strings, so "10" and "00000010" are
	 * equal. Null input gives false, and an address already eight digits or longer is compared as
	 * it stands.
	 */
	private boolean addressesAreEqual(String addr1, String addr2) {
		String zeros = ZEROS;
		
		if (addr1 == null || addr2 == null) {
			return false;
		}
		if (addr1.length() < 8) {
			addr1 = zeros.substring(addr1.length()) + addr1;
		}
		if (addr2.length() < 8) {
			addr2 = zeros.substring(addr2.length()) + addr2;
		}
		return addr1.equals(addr2);
	}
}
