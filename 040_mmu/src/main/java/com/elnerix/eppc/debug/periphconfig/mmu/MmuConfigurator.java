/*
 * Shows and edits a table of MMU translation entries (the PMATT) in an SWT editor or view, backed
 * by the entry list in m_pmatt. createWidgetList sets PMATT_SIZE from the processor name and
 * creates the GUI objects. layoutWidgets then binds their SWT controls into pr1 and fills them
 * from m_pmatt, so it must run after createWidgetList and before anything that touches pr1.
 * Entries come from defaults, from a saved state string (initFromFileContents), or from a
 * background job that reads the TLB1 registers and decodes their bit fields. generateStateCode
 * writes each entry's virtual and physical address back out. An edit goes from the widgets into a
 * fresh entry, is checked for range, alignment and overlap, and only then replaces the stored
 * entry.
 */
package com.elnerix.eppc.debug.periphconfig.mmu;

import com.elnerix.cdt.debug.cw.core.cdi.model.Register;
import com.elnerix.debug.periphconfig.AbstractPeripheralConfigurator;
import com.elnerix.debug.periphconfig.IPeripheralConfigurator;
import com.elnerix.debug.periphconfig.IPeripheralConfiguratorEditor;
import com.elnerix.debug.periphconfig.PeripheralConfiguratorException;
import com.elnerix.debug.periphconfig.views.PeripheralConfiguratorView;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegister;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.progress.UIJob;

public class MmuConfigurator extends AbstractPeripheralConfigurator
		implements IPeripheralConfigurator {
	/**
	 * Written as the second comma-separated field of every state string built by
	 * generateStateCode.
	 */
	private static final String MMUConfiguratorName = "MMUConfigEPPC";

	/**
	 * Combo items indexed by tsize: index n is 1 KB shifted left by n, so index 0 is 1 KB, 10 is 1
	 * MB and 22 (0x16) is 4 GB. getProgramBlockSize and getEndAddressValue rely on this
	 * index-to-size mapping, and 0x16 is the last index.
	 */
	private static final String rangeSizes[] = {
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_KiloBytes, 1),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_KiloBytes, 2),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_KiloBytes, 4),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_KiloBytes, 8),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_KiloBytes, 16),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_KiloBytes, 32),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_KiloBytes, 64),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_KiloBytes, 128),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_KiloBytes, 256),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_KiloBytes, 512),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_MegaBytes, 1),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_MegaBytes, 2),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_MegaBytes, 4),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_MegaBytes, 8),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_MegaBytes, 16),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_MegaBytes, 32),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_MegaBytes, 64),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_MegaBytes, 128),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_MegaBytes, 256),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_MegaBytes, 512),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_GigaBytes, 1),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_GigaBytes, 2),
		MessageFormat.format(MMUMessages.MmuConfigurator_Number_GigaBytes, 4),
	};

	/**
	 * The selection index is the E bit: 0 is big endian, 1 is little endian.
	 */
	private static final String mattEndianness[] = { "Big", "Little" };

	/**
	 * The selection index equals the TS bit value.
	 */
	private static final String mattTS[] = { "0", "1" };

	/**
	 * The index is the 3-bit value read<<2 | write<<1 | execute, as built in readPmattTable. For
	 * example, 5 (binary 101) is "r-x", and 7 is "rwx".
	 */
	private static final String rwxOptions[] = { "---", "--x", "-w-", "-wx",
			"r--", "r-x", "rw-", "rwx" };

	/**
	 * Key under which the state string is stored in and saved from the editor document, both by
	 * layoutWidgets and by saveSourceMmu.
	 */
	private static final String editorStateName = "STATE";
	/**
	 * Given to the state page's constructor; its last element is the same key, editorStateName.
	 */
	private static final String[] mmuStrings = {
			MMUMessages.MmuConfigurator_Save_State_Dropdown,
			MMUMessages.MmuConfigurator_Save_State_Tooltip, editorStateName };
	private static final String readTargetStrings[] = {
			MMUMessages.MmuConfigurator_Read_Target_Registers_Dropdown,
			MMUMessages.MmuConfigurator_Read_Target_Registers_Tooltip, "Read" };
	private static final String writeTargetStrings[] = {
			MMUMessages.MmuConfigurator_Write_Target_Registers_Dropdown,
			MMUMessages.MmuConfigurator_Write_Target_Registers_Tooltip,
			"Write" };

	/**
	 * 0xFFFFFFFF, the largest unsigned 32-bit value, is the bound for both addresses. The three
	 * limits below are 255, 15 and 63, for the translation ID, the user bits and the next victim.
	 */
	private static final long max32BitValue = 0x100000000L - 1L;
	private static final int max8BitValue = 0x100 - 1;
	private static final int max4BitValue = 0x10 - 1;
	private static final int max6BitValue = 0x40 - 1;

	/**
	 * Set from the processor name in createWidgetListGeneral, returned by getArchitectureName, and
	 * written as the first field of the state string.
	 */
	private String m_architectureName = "";
	private boolean is_E200_Z4 = false;
	private boolean is_E200_Z7 = false;

	/**
	 * Number of entries: 16 by default and for "mmuE200z4", 64 for "mmuE200Z7". The loops over
	 * entries, the table's row count and the state string all use it.
	 */
	private int PMATT_SIZE = 16;

	/**
	 * Single list of entries that decoding, editing, serializing and display all read or replace.
	 */
	private PMATTData m_pmatt;
	/**
	 * Holds the SWT controls; every field stays null until layoutWidgets binds it.
	 */
	private GUIPmattPage pr1;
	/**
	 * Holds the GUI objects created in createWidgetList; layoutWidgets reads their swt_obj fields
	 * to fill pr1.
	 */
	private GUIObjectPmattPage pr1Objects;
	/**
	 * Assigned in layoutWidgets; canUpdateConfigurator checks whether it has been disposed.
	 */
	private Composite m_MMUConfiguratorParent;

	/**
	 * Each entry keeps two sets of fields. The upper-case raw fields are filled only by
	 * readPmattTable. The lower-case display fields hold each value both as the shown string and
	 * as its parsed number (the ...Val field). Entries built from the widgets or from defaults
	 * leave the raw fields at 0.
	 */
	private static class PMATTEntry {
		// PMATT Parameters, as read from target
		// TLB TSIZE field
		// 1K * (2 ^ tlb_tsize)
		private int TSIZE;
		// Translation Address Space field
		private int TS;
		// Translation ID field
		private int TID;
		// Next Victim field
		private int NV;
		// Cache coherency - Write through
		private int W;
		// Cache coherency - Cache Inhibit
		private int I;
		// Cache coherency - Memory Coherence
		private int M;
		// Guarded Bit
		private int G;
		// Endianness: 0 = big,1 = little
		private int E;
		// User read permission
		private int UR;
		// User write permission
		private int UW;
		// User execute permission
		private int UX;
		// Supervisor read permission
		private int SR;
		// Supervisor write permission
		private int SW;
		// Supervisor execute permission
		private int SX;
		// VLE
		private int VLE;
		// Fields U0 through U3
		private int U0_U3;
		// Invalidation protection
		private int IPROT;
		// Real Page Number
		private int RPN;
		// Effective Page Number
		private int EPN;
		// Valid bit
		private int V;

		// Values shown in the GUI
		private int tsize; // valid range per TSIZE field
		/**
		 * readPmattTable writes this in decimal, but it is parsed with Long.decode, so "16" and
		 * "0x10" both give 16.
		 */
		private String tid; // per TID field
		private String virtualAddress;
		private String physicalAddress;
		/**
		 * Compared for overlaps and written in hex to the state string.
		 */
		private long virtualAddressVal; // bits 0 through 31
		private long physicalAddressVal; // bits 0 through 31
		private int translationAddressSpace; // per TS field
		// From SR/SW/SX
		private String supervisorPermissions;
		private int sPermissionIndexVal; // valid range 0 through 7
		// From UR/UW/UX
		private String userPermissions;
		private int uPermissionIndexVal; // valid range 0 through 7
		private long translationIdVal; // valid range 0 through max8BitValue
		private String userBits;
		private long userBitsVal; // valid range 0 through max4BitValue
		private boolean cacheable; // meaning (I == 0)
		private boolean writeThru; // meaning (W == 1)
		private boolean memoryCoherence; // meaning (M == 1)
		private boolean guarded; // meaning (G == 1)
		// Endianness: 0 = big,1 = little
		private int endianness;

		private boolean vle;
		private boolean valid; // meaning (V == 1)

		private boolean invalidationProtect; // meaning (IPROT == 1)

		private String nextVictim;
		private long nextVictimVal; // valid range 0 through max6BitValue
	}

	// Entries in the PMATT programmed separately.
	private static class PMATTData {
		// Entries in the PMATT
		private Vector<PMATTEntry> pe;

		/**
		 * Starts empty; there are no entries until defaults, a file or a register read supplies
		 * them.
		 */
		PMATTData() {
			pe = new Vector<PMATTEntry>();
		}

		/**
		 * Replaces the contents with the input's entry objects; the references are added, not
		 * copies. Callers build a complete temporary list first, so a failure partway through
		 * building leaves the old entries in place.
		 */
		synchronized private void UpdatePmattData(PMATTData pmattDataInput) {
			pe.clear();
			int vecSize = pmattDataInput.pe.size();
			for (int i = 0; i < vecSize; i++)
				pe.add(pmattDataInput.pe.get(i));
		}
	}

	/**
	 * SWT controls the helper methods read and write directly.
	 */
	private static class GUIPmattPage {
		private List listPmatt;
		private Table tablePmatt;
		private Combo comboRangeSize;
		private Combo comboEndianness;
		private Combo comboSupervisorPermissions;
		private Combo comboUserPermissions;
		private Combo comboTranslationAddressSpace;
		private Button checkboxCacheable;
		private Button checkboxWriteThru;
		private Button checkboxMemoryCoherence;
		private Button checkboxGuarded;
		private Button checkboxVle;
		private Button checkboxValid;
		private Button checkboxInvalidationProtect;
		private Text textboxVirtualAddr;
		private Text textboxVirtualEndAddr;
		private Text textboxPhysicalAddr;
		private Text textboxPhysicalEndAddr;
		private Text textboxTranslationId;
		private Text textboxUserBits;
		private Text textboxNextVictim;
	}

	/**
	 * Wrappers whose swt_obj becomes the real control once the page has been laid out.
	 */
	private static class GUIObjectPmattPage {
		private PeripheralConfiguratorGuiObject listPmatt;
		private PeripheralConfiguratorGuiObject tablePmatt;
		private PeripheralConfiguratorGuiObject comboRangeSize;
		private PeripheralConfiguratorGuiObject comboEndianness;
		private PeripheralConfiguratorGuiObject comboSupervisorPermissions;
		private PeripheralConfiguratorGuiObject comboUserPermissions;
		private PeripheralConfiguratorGuiObject comboTranslationAddressSpace;
		private PeripheralConfiguratorGuiObject checkboxCacheable;
		private PeripheralConfiguratorGuiObject checkboxWriteThru;
		private PeripheralConfiguratorGuiObject checkboxMemoryCoherence;
		private PeripheralConfiguratorGuiObject checkboxGuarded;
		private PeripheralConfiguratorGuiObject checkboxVle;
		private PeripheralConfiguratorGuiObject checkboxValid;
		private PeripheralConfiguratorGuiObject checkboxInvalidationProtect;
		private PeripheralConfiguratorGuiObject textboxVirtualAddr;
		private PeripheralConfiguratorGuiObject textboxVirtualEndAddr;
		private PeripheralConfiguratorGuiObject textboxPhysicalAddr;
		private PeripheralConfiguratorGuiObject textboxPhysicalEndAddr;
		private PeripheralConfiguratorGuiObject textboxTranslationId;
		private PeripheralConfiguratorGuiObject textboxUserBits;
		private PeripheralConfiguratorGuiObject textboxNextVictim;
	}

	/**
	 * Only creates empty holders; call createWidgetList, then load entries, then layoutWidgets.
	 */
	public MmuConfigurator() {
		super();
		m_pmatt = new PMATTData();
		pr1 = new GUIPmattPage();
		pr1Objects = new GUIObjectPmattPage();
	}

	@Override
	public String getArchitectureName() {
		return m_architectureName;
	}

	/**
	 * Page for the saved state; its button writes the current entries to a .mmu file through
	 * saveSourceMmu.
	 */
	private class MmuPrimaryEditorPage extends PcgPrimaryEditorPage {
		private MmuPrimaryEditorPage(String l, int w, int h, int hs, int vs,
				String tt, String[] oArray) {
			super(l, w, h, hs, vs, tt, oArray);
		}

		public void doButtonAction() {
			saveSourceMmu();
		}
	}

	private class MmuRegisterRead extends PcgRegisterRead {

		private MmuRegisterRead(String l, int w, int h, int hs, int vs,
				String tt, String[] oArray) {
			super(l, w, h, hs, vs, tt, oArray);
		}

		/**
		 * readTargetRegisters only schedules a background job and returns, so the widget refresh
		 * happens later on the UI thread.
		 */
		public void doButtonAction() {
			try
			{
				readTargetRegisters();
			} 
			catch (PeripheralConfiguratorException e)
			{
				reportActionException(e);
			}
		}
	}

	private class MmuRegisterWrite extends PcgRegisterRead {

		private MmuRegisterWrite(String l, int w, int h, int hs, int vs,
				String tt, String[] oArray) {
			super(l, w, h, hs, vs, tt, oArray);
		}

		public void doButtonAction() {
			writeAllRegisters();
		}
	}

	private void writeAllRegisters() {
	}

	public void writeTargetRegisters() throws PeripheralConfiguratorException {
	}

	/*
	 * handle the context id
	 */

	@Override
	public String getEditorHelpContext() {
		// The editor's help id is the plugin id followed by ".helpcontext.mpe"; the view's uses
		// ".helpcontext.view".
		return new StringBuilder(String.valueOf(Activator.getPluginId())).append(".helpcontext.mpe").toString(); //$NON-NLS-1$
	}

	@Override
	public String getViewHelpContext() {
		return new StringBuilder(String.valueOf(Activator.getPluginId())).append(".helpcontext.view").toString(); //$NON-NLS-1$
	}

	/**
	 * Used for every labeled text field on the page; layoutWidgets casts its swt_obj to Text.
	 */
	private class MmuLabeledTextboxSc extends PcgLabeledTextbox {
		private MmuLabeledTextboxSc(String l, int w, int h, int hs, int vs,
				String tt, String[] oArray) {
			super(l, w, h, hs, vs, tt, oArray);
		}
	}

	/**
	 * Index of the last list row the user selected, starting at 0; refreshAllWidgets shows this
	 * entry and reselects its row.
	 */
	private int lastPmattSelectionIndex = 0;

	/**
	 * The entry list on the PMATT page: selecting a row loads that entry into the form, and the
	 * button stores the form back into that row.
	 */
	private class MmuMatrixListPmattSc extends PcgMatrixList {
		private MmuMatrixListPmattSc(String l, int w, int h, int hs, int vs,
				String tt, String[] oArray) {
			super(l, w, h, hs, vs, tt, oArray);
		}

		/**
		 * Stores the widget values into the selected entry and updates its
		 * line in the list.
		 */
		public void doButtonAction() {
			List list = (List) swt_obj;
			if (list.getSelectionCount() != 0) {
				int selectedIndex = list.getSelectionIndex();
				// A new entry is validated rather than the stored one, so rejected input leaves
				// the stored entry untouched.
				PMATTEntry p = new PMATTEntry();
				if (updatePmattEntryFromWidgetData(p, selectedIndex)) {
					m_pmatt.pe.set(selectedIndex, p);
					// The line format is the same as in listPmattChanged, for example "+ [3]
					// 0x1000 --> 0x2000", with "+" for valid and "-" for invalid; keep the two in
					// step.
					StringBuffer enabledStr = new StringBuffer();
					enabledStr.append(p.valid ? "+" : "-");
					enabledStr.append(" [");
					enabledStr.append(Integer.toString(selectedIndex));
					enabledStr.append("] ");
					enabledStr.append(p.virtualAddress);
					enabledStr.append(" --> ");
					enabledStr.append(p.physicalAddress);
					list.setItem(selectedIndex, enabledStr.toString());
					setDirty();
				}
			}
		}

		public void doListSelectionAction() {
			List list = (List) swt_obj;
			// Loads the chosen entry into the form and remembers its index for refreshAllWidgets.
			lastPmattSelectionIndex = list.getSelectionIndex();
			updateWidgetDataFromPmattEntry(lastPmattSelectionIndex);
		}

		/* Turn off the remove button for MATT */
		@Override
		public void addListeners(List swt_list, Button swt_button) {
			// super.addListeners runs first, so the button keeps whatever listeners it attaches;
			// only its visibility changes.
			super.addListeners(swt_list, swt_button);
			swt_button.setVisible(false);
		}
	}

	private class MmuMatrixTablePmattSc extends PcgMatrixTable {
		private MmuMatrixTablePmattSc(String l, int w, int h, int hs, int vs,
				String tt, String[] oArray) {
			super(l, w, h, hs, vs, tt, oArray);
		}
	}

	/**
	 * Shows a modal OK dialog on the editor's error shell. Each validation failure shows one such
	 * box and then stops.
	 */
	private void displayErrorMessageBox(String strErrorMessage) {
		MessageBox mb = new MessageBox(m_IpceParent.getParentErrorShell(),
				SWT.OK | SWT.ICON_ERROR);
		mb.setText(MMUMessages.MmuConfigurator_Configurator_Title_Error);
		mb.setMessage(strErrorMessage);
		mb.open();
	}

	/**
	 * Matches the processor name without regard to case. Any other name leaves PMATT_SIZE as it
	 * was (16 on a new instance). Also adds the register-read button as the first GUI object.
	 */
	private void createWidgetListGeneral(String processorName) {
		m_architectureName = processorName;
		is_E200_Z7 = processorName.equalsIgnoreCase("mmuE200Z7");
		is_E200_Z4 = processorName.equalsIgnoreCase("mmuE200z4");
		if (is_E200_Z4)
			this.PMATT_SIZE = 16;
		else if (is_E200_Z7)
			PMATT_SIZE = 64;
		this.addGuiObject(new MmuRegisterRead("", 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_Read_Target_Registers_Tooltip,
				readTargetStrings));
	}

	/**
	 * Clears the previous widget list and rebuilds it. Each control that code reads later is also
	 * kept in pr1Objects so layoutWidgets can fetch it. The group boxes and pages are added
	 * without being kept.
	 */
	public void createWidgetList(String processorName) {
		clearWidgetList();
		createWidgetListGeneral(processorName);

		/*************************************************************************
		 * PMATT
		 *************************************************************************/

		this.addGuiObject(new PcgMatrixPage(
				MMUMessages.MmuConfigurator_PMATT_Page_Name, 3, 0, 0, 0, "",
				null));
		this.pr1Objects.listPmatt = new MmuMatrixListPmattSc("", 250,
				300, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_List_Tooltip, null);
		this.addGuiObject(this.pr1Objects.listPmatt);

		this.addGuiObject(new PcgGroupBox(
				MMUMessages.MmuConfigurator_PMATT_Groupbox_Address_Label, 2, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Groupbox_Address_Tooltip, null));
		this.pr1Objects.textboxVirtualAddr = new MmuLabeledTextboxSc(
				MMUMessages.MmuConfigurator_PMATT_Edit_Virtual_Start_Label, 100, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Edit_Virtual_Start_Tooltip, null);
		this.addGuiObject(this.pr1Objects.textboxVirtualAddr);
		this.pr1Objects.textboxVirtualEndAddr = new MmuLabeledTextboxSc(
				MMUMessages.MmuConfigurator_PMATT_Edit_Virtual_End_Label, 100, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Edit_Virtual_End_Tooltip, null);
		this.addGuiObject(this.pr1Objects.textboxVirtualEndAddr);
		this.pr1Objects.textboxPhysicalAddr = new MmuLabeledTextboxSc(
				MMUMessages.MmuConfigurator_PMATT_Edit_Physical_Start_Label, 100, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Edit_Physical_Start_Tootltip, null);
		this.addGuiObject(this.pr1Objects.textboxPhysicalAddr);
		this.pr1Objects.textboxPhysicalEndAddr = new MmuLabeledTextboxSc(
				MMUMessages.MmuConfigurator_PMATT_Edit_Physical_End_Label, 100, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Edit_Physical_End_Tooltip, null);
		this.addGuiObject(this.pr1Objects.textboxPhysicalEndAddr);

		this.addGuiObject(new PcgGroupBox(
				MMUMessages.MmuConfigurator_PMATT_Groupbox_Size_Label, 4, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Groupbox_Size_Tooltip, null));
		// Its items are rangeSizes, so the selection index is the tsize value.
		this.pr1Objects.comboRangeSize = new PcgLabeledCombo(
				MMUMessages.MmuConfigurator_PMATT_Combo_Range_Label, 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Combo_Range_Tooltip, rangeSizes);
		this.addGuiObject(this.pr1Objects.comboRangeSize);

		this.addGuiObject(new PcgGroupBox(
				MMUMessages.MmuConfigurator_PMATT_Groupbox_Properties_Label, 2, 0, 2, 0,
				MMUMessages.MmuConfigurator_PMATT_Groupbox_Properties_Tooltip, null));
		// Both permission combos use rwxOptions, so the selection index is the 3-bit rwx value.
		this.pr1Objects.comboSupervisorPermissions = new PcgLabeledCombo(
				MMUMessages.MmuConfigurator_PMATT_Combo_Supervisor_Permissions_Label, 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Combo_Supervisor_Permissions_Tooltip,
				rwxOptions);
		this.addGuiObject(this.pr1Objects.comboSupervisorPermissions);
		this.pr1Objects.comboUserPermissions = new PcgLabeledCombo(
				MMUMessages.MmuConfigurator_PMATT_Combo_User_Permissions_Label, 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Combo_User_Permissions_Tooltip, rwxOptions);
		this.addGuiObject(this.pr1Objects.comboUserPermissions);
		// The endianness index is the E bit and the address-space index is the TS bit.
		this.pr1Objects.comboEndianness = new PcgLabeledCombo(
				MMUMessages.MmuConfigurator_PMATT_Combo_Endianness_Label, 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Combo_Endianness_Tooltip, mattEndianness);
		this.addGuiObject(this.pr1Objects.comboEndianness);
		this.pr1Objects.comboTranslationAddressSpace = new PcgLabeledCombo(
				MMUMessages.MmuConfigurator_PMATT_Combo_Translation_Address_Space_Label, 0, 0, 0,
				0,
				MMUMessages.MmuConfigurator_PMATT_Combo_Translation_Address_Space_Tooltip,
				mattTS);
		this.addGuiObject(this.pr1Objects.comboTranslationAddressSpace);
		this.pr1Objects.textboxTranslationId = new MmuLabeledTextboxSc(
				MMUMessages.MmuConfigurator_PMATT_Edit_Translation_ID_Label, 100, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Edit_Translation_ID_Tooltip, null);
		this.addGuiObject(this.pr1Objects.textboxTranslationId);
		this.pr1Objects.textboxUserBits = new MmuLabeledTextboxSc(
				MMUMessages.MmuConfigurator_PMATT_Edit_User_Bits_Label, 100, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Edit_User_Bits_Tooltip, null);
		this.addGuiObject(this.pr1Objects.textboxUserBits);
		this.pr1Objects.textboxNextVictim = new MmuLabeledTextboxSc(
				MMUMessages.MmuConfigurator_PMATT_Edit_Next_Victim_Label, 100, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Edit_Next_Victim_Tooltip, null);
		this.addGuiObject(this.pr1Objects.textboxNextVictim);

		this.pr1Objects.checkboxCacheable = new PcgLabeledCheckbox(
				MMUMessages.MmuConfigurator_PMATT_Checkbox_Cacheable_Label, 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Checkbox_Cacheable_Tooltip, null);
		this.addGuiObject(this.pr1Objects.checkboxCacheable);
		this.pr1Objects.checkboxWriteThru = new PcgLabeledCheckbox(
				MMUMessages.MmuConfigurator_PMATT_Checkbox_WriteThru_Label, 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Checkbox_WriteThru_Tooltip, null);
		this.addGuiObject(this.pr1Objects.checkboxWriteThru);
		this.pr1Objects.checkboxGuarded = new PcgLabeledCheckbox(
				MMUMessages.MmuConfigurator_PMATT_Checkbox_Guarded_Label, 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Checkbox_Guarded_Tooltip, null);
		this.addGuiObject(this.pr1Objects.checkboxGuarded);
		this.pr1Objects.checkboxInvalidationProtect = new PcgLabeledCheckbox(
				MMUMessages.MmuConfigurator_PMATT_Checkbox_Invalidation_Protect_Label, 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Checkbox_Invalidation_Protect_Tooltip,
				null);
		this.addGuiObject(this.pr1Objects.checkboxInvalidationProtect);
		this.pr1Objects.checkboxMemoryCoherence = new PcgLabeledCheckbox(
				MMUMessages.MmuConfigurator_PMATT_Checkbox_MemoryCoherence_Label, 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Checkbox_MemoryCoherence_Tooltip, null);
		this.addGuiObject(this.pr1Objects.checkboxMemoryCoherence);
		this.pr1Objects.checkboxVle = new PcgLabeledCheckbox(
				MMUMessages.MmuConfigurator_PMATT_Checkbox_Vle_Label, 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Checkbox_Vle_Tooltip, null);
		this.addGuiObject(this.pr1Objects.checkboxVle);
		this.pr1Objects.checkboxValid = new PcgLabeledCheckbox(
				MMUMessages.MmuConfigurator_PMATT_Checkbox_Valid_Label, 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_PMATT_Checkbox_Valid_Tooltip, null);
		this.addGuiObject(this.pr1Objects.checkboxValid);

		this.addGuiObject(new PcgMatrixTablePage(
				MMUMessages.MmuConfigurator_PMATT_Table_Page_Name, 1, 0, 0, 0, "", null));
		// Its rows are written by updateTableDataFromPmattEntry, one row per entry index.
		this.pr1Objects.tablePmatt = new MmuMatrixTablePmattSc("", 0, 0, 0, 0,
				"", null);
		this.addGuiObject(this.pr1Objects.tablePmatt);

		// The state file's page: the editor reads its file into the entries (initFromFileContents)
		// and saves it; the view saves the entries to a file with the page's action.
		this.addGuiObject(new MmuPrimaryEditorPage("", 0, 0, 0, 0,
				MMUMessages.MmuConfigurator_Save_State_Tooltip, mmuStrings));
	}

	/**
	 * Checks the form's fields in a fixed order and returns false at the first failure, after
	 * showing one message; p is then left partly filled, and the caller discards it. Numbers go
	 * through Long.decode, which accepts decimal, 0x or # hex, and octal with a leading 0, so
	 * "0x1000" gives 4096. On success, the entry's table row is also rewritten.
	 */
	private boolean updatePmattEntryFromWidgetData(PMATTEntry p, int selected_index) {

		p.physicalAddress = pr1.textboxPhysicalAddr.getText();
		try {
			p.physicalAddressVal = Long.decode(p.physicalAddress);
		} catch (NumberFormatException e) {
			displayErrorMessageBox(MMUMessages.MmuConfigurator_Physical_Address_Invalid);
			return false;
		}
		// Only the upper bound is tested against 0xFFFFFFFF.
		if (p.physicalAddressVal > max32BitValue) {
			displayErrorMessageBox(MMUMessages.MmuConfigurator_Physical_Address_Exceeds_32_Bits);
			return false;
		}

		p.valid = pr1.checkboxValid.getSelection();

		p.virtualAddress = pr1.textboxVirtualAddr.getText();
		try {
			p.virtualAddressVal = Long.decode(p.virtualAddress);
		} catch (NumberFormatException e) {
			displayErrorMessageBox(MMUMessages.MmuConfigurator_Virtual_Address_Invalid);
			return false;
		}
		if (p.virtualAddressVal > max32BitValue) {
			displayErrorMessageBox(MMUMessages.MmuConfigurator_Virtual_Address_Exceeds_32_Bits);
			return false;
		}

		// The combo index is the tsize value; for example, index 12 is 4 MB.
		p.tsize = pr1.comboRangeSize.getSelectionIndex();

		// make sure the programmed alignment is correct
		long eSize = getProgramBlockSize(p);

		if (!checkAlignedRestrictions(p.physicalAddressVal, p.virtualAddressVal,
				eSize, true))
			return false;

		p.vle = pr1.checkboxVle.getSelection();

		p.endianness = pr1.comboEndianness.getSelectionIndex();

		p.sPermissionIndexVal = pr1.comboSupervisorPermissions.getSelectionIndex();
		// The strings are rebuilt from the indexes, so they always match rwxOptions.
		p.supervisorPermissions = rwxOptions[p.sPermissionIndexVal];
		p.uPermissionIndexVal = pr1.comboUserPermissions.getSelectionIndex();
		p.userPermissions = rwxOptions[p.uPermissionIndexVal];

		p.translationAddressSpace = pr1.comboTranslationAddressSpace.getSelectionIndex();

		p.tid = pr1.textboxTranslationId.getText();
		try {
			// The limit is 255, so "0x100" is rejected and "0xFF" passes.
			p.translationIdVal = Long.decode(p.tid);
		} catch (NumberFormatException e) {
			displayErrorMessageBox(MMUMessages.MmuConfigurator_Translation_ID_Invalid);
			return false;
		}
		if (p.translationIdVal > max8BitValue) {
			displayErrorMessageBox(MMUMessages.MmuConfigurator_Translation_ID_Exceeds_8_Bits);
			return false;
		}

		p.userBits = pr1.textboxUserBits.getText();
		try {
			p.userBitsVal = Long.decode(p.userBits);
		} catch (NumberFormatException e) {
			displayErrorMessageBox(MMUMessages.MmuConfigurator_User_Bits_Invalid);
			return false;
		}
		if (p.userBitsVal > max4BitValue) {
			displayErrorMessageBox(MMUMessages.MmuConfigurator_User_Bits_Exceeds_4_Bits);
			return false;
		}

		p.nextVictim = pr1.textboxNextVictim.getText();
		try {
			// The limit is 63, so "0x40" is rejected.
			p.nextVictimVal = Long.decode(p.nextVictim);
		} catch (NumberFormatException e) {
			displayErrorMessageBox(MMUMessages.MmuConfigurator_Next_Victim_Invalid);
			return false;
		}
		if (p.nextVictimVal > max6BitValue) {
			displayErrorMessageBox(MMUMessages.MmuConfigurator_Next_Victim_Exceeds_6_Bits);
			return false;
		}

		p.cacheable = pr1.checkboxCacheable.getSelection();
		p.writeThru = pr1.checkboxWriteThru.getSelection();
		p.guarded = pr1.checkboxGuarded.getSelection();
		p.memoryCoherence = pr1.checkboxMemoryCoherence.getSelection();
		p.invalidationProtect = pr1.checkboxInvalidationProtect.getSelection();

		// Runs last because it needs valid, tsize and virtualAddressVal already in p. The table
		// row is then rebuilt from the widgets, which hold the values just checked.
		if (!checkPmattCollisions(p, selected_index))
			return false;
		updateTableDataFromPmattEntry(selected_index, p.valid);
		return true;
	}

	/**
	 * returns true if the two regions collide
	 * 
	 * @param startVirtualAddr1
	 * @param endVirtualAddr1
	 * @param startVirtualAddr2
	 * @param endVirtualAddr2
	 * @return
	 */
	private boolean rangesCollide(long startVirtualAddr1, long endVirtualAddr1,
			long startVirtualAddr2, long endVirtualAddr2) {
		// Both ends are inclusive. [0x0,0xFFF] and [0x800,0x17FF] collide, since 0x17FF > 0 and
		// 0x800 < 0xFFF. The adjacent blocks [0x0,0xFFF] and [0x1000,0x1FFF] do not, since 0x1000
		// < 0xFFF is false.
		if (endVirtualAddr2 > startVirtualAddr1
				&& startVirtualAddr2 < endVirtualAddr1)
			return true;
		return false;
	}

	/**
	 * Checks that a valid entry does not overlap the virtual range of another
	 * valid entry.
	 */
	private boolean checkPmattCollisions(PMATTEntry e, int selectedIndex) {
		// If the index is out of range, then reject it
		if (selectedIndex < 0)
			return false;
		// If the entry isn't enabled, then allow it
		if (!e.valid)
			return true;
		// Each range runs from the start address to start + size - 1.
		long eSize = getProgramBlockSize(e);
		int j = m_pmatt.pe.size();
		// Check the block for all entries in the table
		for (int i = 0; i < j; i++) {
			// Get the current entry
			if (i == selectedIndex)
				continue;
			// Skip the paired entry
			if (((selectedIndex % 2) == 0) && (i == (selectedIndex + 1)))
				continue;
			if (((selectedIndex % 2) == 1) && (i == (selectedIndex - 1)))
				continue;
			PMATTEntry pme = m_pmatt.pe.get(i);
			// If the entry isn't enabled, then this is valid
			if (pme.valid == false)
				continue;

			// get the program size
			long tmpSize = getProgramBlockSize(pme);
			if (rangesCollide(pme.virtualAddressVal, pme.virtualAddressVal
					+ tmpSize - 1, e.virtualAddressVal, e.virtualAddressVal
					+ eSize - 1)) {
				displayErrorMessageBox(MessageFormat.format(
						MMUMessages.MmuConfigurator_Entries_Overlap, i));
				return false;
			}
		}
		return true;
	}

	/**
	 * The table gets PMATT_SIZE rows on its first use. Each column's data object picks the widget
	 * whose current value is shown: a checkbox gives "+" or a blank, a label, combo or text gives
	 * its text, and a Table gives the valid marker plus the index, such as "+3". The values come
	 * from the widgets, not from an entry, so callers must load the widgets first.
	 */
	private void updateTableDataFromPmattEntry(int selectionIndex, boolean enabled) {
		Table table = pr1.tablePmatt;
		int j = table.getColumnCount();
		TableColumn tc = null;
		String tbv = "";
		int item_count = table.getItemCount();
		int col_height = this.PMATT_SIZE;
		if (item_count == 0) {
			table.setItemCount(col_height);
		}
		// Populate the whole row of the table that is effected
		// Get this row
		TableItem ti = table.getItem(selectionIndex);
		for (int i = 0; i < j; i++) {
			// get the text box value
			// For each row - find the corresponding pcg widget for each entry
			tc = table.getColumn(i);
			Object ob = tc.getData();
			if (ob instanceof Button) {
				Button bt = (Button) ob;
				tbv = bt.getSelection() ? "+" : " ";
			} else if (ob instanceof Label) {
				Label lb = (Label) ob;
				tbv = lb.getText();
			} else if (ob instanceof Combo) {
				Combo combo = (Combo) ob;
				tbv = combo.getText();
			} else if (ob instanceof Text) {
				Text text = (Text) ob;
				tbv = text.getText();
			} else if (ob instanceof Table) {
				// Uses the enabled argument, not a checkbox, so the marker follows the entry's
				// valid flag.
				tbv = enabled ? "+" : " ";
				tbv = tbv + Integer.toString(selectionIndex);
			}

			ti.setText(i, tbv);
		}
	}

	// update the viewer with the new values from the specified entry
	private void updateWidgetDataFromPmattEntry(int selectionIndex) {
		// Does nothing while there are no entries, that is, before defaults, a file or a read has
		// filled the list.
		if (m_pmatt.pe.isEmpty())
			return;
		PMATTEntry p = m_pmatt.pe.get(selectionIndex);
		// Set all data into the correct widgets
		pr1.textboxVirtualAddr.setText(p.virtualAddress);
		pr1.textboxPhysicalAddr.setText(p.physicalAddress);
		pr1.textboxUserBits.setText(p.userBits);
		pr1.textboxNextVictim.setText(p.nextVictim);
		pr1.comboRangeSize.select(p.tsize);
		pr1.comboEndianness.select(p.endianness);
		pr1.comboSupervisorPermissions.select(p.sPermissionIndexVal);
		pr1.comboUserPermissions.select(p.uPermissionIndexVal);
		pr1.comboTranslationAddressSpace.select(p.translationAddressSpace);
		pr1.textboxTranslationId.setText(p.tid);
		pr1.checkboxCacheable.setSelection(p.cacheable);
		pr1.checkboxMemoryCoherence.setSelection(p.memoryCoherence);
		pr1.checkboxWriteThru.setSelection(p.writeThru);
		pr1.checkboxGuarded.setSelection(p.guarded);
		pr1.checkboxVle.setSelection(p.vle);
		pr1.checkboxInvalidationProtect.setSelection(p.invalidationProtect);
		pr1.checkboxValid.setSelection(p.valid);
		// Setting the text fields fires the modify listeners, but programmatic select() on a combo
		// sends no selection event in SWT, so the end addresses are recomputed here once the range
		// combo has been set.
		updateEndProgramAddresses();
		updateTableDataFromPmattEntry(selectionIndex, p.valid);
	}

	/**
	 * Builds PMATT_SIZE entries, each invalid, mapping 0x0 to 0x0 with tsize 22 (4 GB), cacheable,
	 * with user bits 0 and next victim 1. Swapping them in through UpdatePmattData replaces every
	 * previous entry.
	 */
	public void initWithDefaultContents() {
		PMATTData tempPVec = new PMATTData();
		for (int i = 0; i < this.PMATT_SIZE; i++) {
			PMATTEntry p = new PMATTEntry();
			p.virtualAddress = "0x0";
			p.physicalAddress = "0x0";
			p.virtualAddressVal = 0L;
			p.physicalAddressVal = 0L;
			p.userBits = "0x0";
			p.userBitsVal = 0;
			p.nextVictim = "0x1";
			p.nextVictimVal = 1;
			p.tsize = 22;
			p.endianness = 0;
			p.supervisorPermissions = rwxOptions[7];
			p.userPermissions = rwxOptions[7];
			p.translationAddressSpace = 0;
			p.tid = "0";
			p.translationIdVal = 0;
			p.cacheable = true;
			p.valid = false;
			p.memoryCoherence = false;
			p.guarded = false;
			p.writeThru = false;
			p.vle = false;
			p.invalidationProtect = false;

			tempPVec.pe.add(p);
		}
		m_pmatt.UpdatePmattData(tempPVec);
	}

	/**
	 * Reads the file as the editor writes it (generateStateCode: the architecture, the
	 * configurator's name, then "PMATT" and each entry's virtual and physical address in hex); a
	 * file of the New MMU Configuration wizard names only the architecture. Entries the file does
	 * not give keep the defaults.
	 */
	public void initFromFileContents(String str) {
		// Resets to defaults first, so every entry the file does not name keeps its defaults.
		initWithDefaultContents();
		// Splits at each comma together with any whitespace after it.
		// "mmuE200z4,MMUConfigEPPC,\n,\nPMATT,1000,2000" gives "mmuE200z4", "MMUConfigEPPC", "",
		// "PMATT", "1000", "2000", and split drops the trailing empty fields.
		String[] fields = str.split(",[\\s]*");
		int at = Arrays.asList(fields).indexOf("PMATT");
		// Entry i takes fields at+2i+1 (virtual) and at+2i+2 (physical), both hex without a
		// prefix. The loop stops at PMATT_SIZE or when a pair is incomplete, and does not run at
		// all when there is no "PMATT" field. A field that is not hex makes parseLong throw.
		for (int i = 0; at >= 0 && i < PMATT_SIZE && at + 2 * i + 2 < fields.length; i++) {
			// Changes the entry in place; only its two addresses and their strings are set.
			PMATTEntry p = m_pmatt.pe.get(i);
			p.virtualAddressVal = Long.parseLong(fields[at + 2 * i + 1], 16);
			p.physicalAddressVal = Long.parseLong(fields[at + 2 * i + 2], 16);
			p.virtualAddress = "0x" + Long.toHexString(p.virtualAddressVal).toUpperCase();
			p.physicalAddress = "0x" + Long.toHexString(p.physicalAddressVal).toUpperCase();
		}
	}

	private ICDITarget m_Target = null;
	private String[] devnum_str = { "", null };

	/**
	 * Maps a register name to its register. readPmattTable takes everything after the seventh
	 * character of each key as the entry index.
	 */
	private Map<String,ICDIRegister> TLB1Registers = new HashMap<String,ICDIRegister>();

	public String getProcessorName() {
		return devnum_str[0];
	}

	/**
	 * Fetches the register map again only when the debug context has changed and is not null;
	 * otherwise the previous map is kept, and it starts empty.
	 */
	synchronized private void initialize() {
		ICDITarget oldTarget = m_Target;
		m_Target = PeripheralConfiguratorView.getContext();
		if (oldTarget != m_Target && m_Target != null) {
			String[] names = new String[] { "regPPCTLB1" };
			TLB1Registers = getConfiguratorRegisters(m_Target, names);
		}
	}

	/**
	 * Reads the TLB1 registers from the target and decodes them into the
	 * PMATT entries.
	 */
	@SuppressWarnings("deprecation")
	private void readPmattTable() throws PeripheralConfiguratorException {
		// Each register's value string loses its first two characters and the rest is parsed as
		// hex. A register that is not in the map leaves its slot null, which is decoded as zero:
		// an invalid 4 GB entry at 0. A CDIException ends the loop and is printed, and later slots
		// also stay zero.
		initialize();
		// pmattBig holds the raw register values; tempPVec holds the decoded
		// data until all entries have been read.
		// m_pmatt will be updated if no exceptions are thrown.
		BigInteger[] pmattBig = new BigInteger[this.PMATT_SIZE];
		try {
			for (Map.Entry<String, ICDIRegister> ir : TLB1Registers.entrySet()) {
				String fStringValue = ir.getKey();
				Register reg = (Register) ir.getValue();
				String regVal = reg.getValue().getValueString();
				pmattBig[Integer.parseInt(fStringValue.substring(7))] = new BigInteger(
						regVal.substring(2), 16);
			}
		} catch (CDIException e) {
			e.printStackTrace();
		}
		PMATTData tempPVec = new PMATTData();
		for (int i = 0; i < this.PMATT_SIZE; i++) {
			PMATTEntry p = new PMATTEntry();
			BigInteger bi = pmattBig[i];
			if (bi == null)
				bi = BigInteger.ZERO;

			// tsize
			p.TSIZE = bi.shiftRight(123).intValue() & 0x1F;
			// translation address space
			p.TS = (bi.shiftRight(122).intValue()) & 0x1;
			// tid
			p.TID = (bi.shiftRight(112).intValue()) & 0xFF;
			// Next victim
			p.NV = (bi.shiftRight(108).intValue()) & 0x0f;
			// memory coherency fields
			p.W = (bi.shiftRight(100).intValue()) & 0x1;
			p.I = (bi.shiftRight(99).intValue()) & 0x1;
			p.M = (bi.shiftRight(98).intValue()) & 0x1;
			p.G = (bi.shiftRight(97).intValue()) & 0x1;
			p.E = (bi.shiftRight(96).intValue()) & 0x1;
			// user permissions
			p.UR = (bi.shiftRight(95).intValue()) & 0x1;
			p.UW = (bi.shiftRight(94).intValue()) & 0x1;
			p.UX = (bi.shiftRight(93).intValue()) & 0x1;
			// supervisor permissions
			p.SR = (bi.shiftRight(92).intValue()) & 0x1;
			p.SW = (bi.shiftRight(91).intValue()) & 0x1;
			p.SX = (bi.shiftRight(90).intValue()) & 0x1;
			// VLE
			p.VLE = (bi.shiftRight(89).intValue()) & 0x1;

			// User bit fields
			p.U0_U3 = (bi.shiftRight(84).intValue()) & 0x0f;
			// invalidation protection
			p.IPROT = (bi.shiftRight(83).intValue()) & 0x1;
			// real and effective page numbers
			p.RPN = (bi.shiftRight(42).intValue()) & 0x3FFFFF;
			p.EPN = (bi.shiftRight(10).intValue()) & 0x3FFFFF;
			// valid bit
			p.V = bi.intValue() & 0x1;

			// user changeable stuff
			p.tsize = p.TSIZE;
			// clamp the size to the largest supported one
			if (p.tsize >= 0x16) {
				p.tsize = 0x16;
			}
			/* address is aligned down to the size */
			p.virtualAddressVal = (p.EPN & ~((1 << p.tsize) - 1)) << 10;
			// The shift is done in int, so EPN 0x3FFFFF gives a negative int that widens to a
			// sign-extended long; the mask restores 0xFFFFFC00.
			p.virtualAddressVal = p.virtualAddressVal & 0xFFFFFFFFL;
			/* address is aligned down to the size */
			p.physicalAddressVal = (p.RPN & ~((1 << p.tsize) - 1)) << 10;
			p.physicalAddressVal = p.physicalAddressVal & 0xFFFFFFFFL;
			p.translationAddressSpace = p.TS;
			// Translation ID
			p.translationIdVal = p.TID;
			// User bits
			p.userBitsVal = p.U0_U3;
			// Next victim
			p.nextVictimVal = p.NV;
			// Write out the permissions
			p.sPermissionIndexVal = (p.SR << 2) | (p.SW << 1) | (p.SX);
			p.supervisorPermissions = rwxOptions[p.sPermissionIndexVal];
			p.uPermissionIndexVal = (p.UR << 2) | (p.UW << 1) | (p.UX);
			p.userPermissions = rwxOptions[p.uPermissionIndexVal];
			// cache and guard bits
			p.cacheable = (p.I == 0);
			p.guarded = (p.G == 1);
			p.vle = (p.VLE == 1);
			p.writeThru = (p.W == 1);
			p.memoryCoherence = (p.M == 1);
			// valid and invalidation bits
			p.valid = (p.V == 1);
			p.invalidationProtect = (p.IPROT == 1);
			// endianness field
			p.endianness = p.E;
			p.virtualAddress = "0x"
					+ Long.toHexString(p.virtualAddressVal).toUpperCase();
			p.physicalAddress = "0x"
					+ Long.toHexString(p.physicalAddressVal).toUpperCase();
			p.userBits = "0x" + Long.toHexString(p.userBitsVal).toUpperCase();
			p.nextVictim = "0x" + Long.toHexString(p.nextVictimVal).toUpperCase();
			p.tid = Long.toString(p.translationIdVal);
			tempPVec.pe.add(p);
		}

		// if we got out, without any exceptions, then we can add the data
		m_pmatt.UpdatePmattData(tempPVec);
	}

	/**
	 * Sets or clears the bits of mask in value.
	 */
	private long setBit(long value, boolean set, int mask) {
		if (set)
			value |= mask;
		else
			value &= ~mask;
		return value;
	}

	/**
	 * The virtual address, written first in each pair of the state string; makePSDB gives the
	 * physical address, written second.
	 */
	private long makePSDA(PMATTEntry p) {
		long psda = p.virtualAddressVal;
		return psda;
	}

	private long makePSDB(PMATTEntry p) {
		long psdb = p.physicalAddressVal;
		return psdb;
	}

	/**
	 * With two entries the result is "mmuE200z4,MMUConfigEPPC,\n,\nPMATT,1000,2000,0,0,\n\n".
	 * Addresses are lower-case hex without a prefix, which is the form initFromFileContents
	 * parses. m_pmatt must hold at least PMATT_SIZE entries, or get throws.
	 */
	public String generateStateCode() {
		StringBuffer strResult = new StringBuffer();
		strResult.append(m_architectureName);
		strResult.append(",");
		strResult.append(MMUConfiguratorName);
		strResult.append(",");
		strResult.append("\n");
		strResult.append(",");
		strResult.append("\n");
		strResult.append("PMATT");

		int i = 0;

		for (i = 0; i < this.PMATT_SIZE; i++) {
			PMATTEntry pm = m_pmatt.pe.get(i);
			strResult.append(",");
			strResult.append(Long.toHexString(makePSDA(pm)));
			strResult.append(",");
			strResult.append(Long.toHexString(makePSDB(pm)));
		}
		strResult.append(",");
		strResult.append("\n");
		strResult.append("\n");
		return strResult.toString();
	}

	// A change occurred to a Gui Object
	@Override
	public void setDirty() {
		if (!canUpdateConfigurator()) {
			return;
		}
	}

	public void generalPageToGeneralData() {
		if (!canUpdateConfigurator()) {
			return;
		}
	}

	/**
	 * Fills the PMATT list from the given data and restores the selection.
	 */
	private void listPmattChanged(PMATTData data, int sel) {
		pr1.listPmatt.removeAll();
		int j = data.pe.size();
		for (int i = 0; i < j; i++) {
			PMATTEntry pm = data.pe.get(i);
			StringBuffer enabledStr = new StringBuffer();
			enabledStr.append(pm.valid ? "+" : "-");
			enabledStr.append(" [");
			enabledStr.append(Integer.toString(i));
			enabledStr.append("] ");
			enabledStr.append(pm.virtualAddress);
			enabledStr.append(" --> ");
			enabledStr.append(pm.physicalAddress);
			pr1.listPmatt.add(enabledStr.toString());
		}
		if (sel != -1 && j != 0)
			pr1.listPmatt.select(sel);
	}

	/**
	 * Copies the PMATT data into the GUI
	 */
	public void refreshAllWidgets() {
		if (!canUpdateConfigurator()) {
			return;
		}
		int i;
		// Loads each entry into the form from last to first. Table rows take their text from the
		// widgets, so this fills every row.
		for (i = PMATT_SIZE - 1; i >= 0; i--)
			updateWidgetDataFromPmattEntry(i);
		// Loads the selected entry last, so the form ends up showing it rather than entry 0.
		updateWidgetDataFromPmattEntry(lastPmattSelectionIndex);
		listPmattChanged(m_pmatt, lastPmattSelectionIndex);
	}

	@Override
	public void layoutWidgets(Composite godparent) {
		super.layoutWidgets(godparent);
		if (m_IpceParent.parentIsViewpart()) /* for visual purposes only */
		{
			m_IpceParent.changeTitle("Mmu (View Only)");
		}
		// The white system color is fetched once and kept; system colors are not disposed.
		if (colorWhite == null) {
			colorWhite = godparent.getDisplay().getSystemColor(SWT.COLOR_WHITE);
		}

		m_MMUConfiguratorParent = godparent;

		// Now, go through the gui objects and find all the swt objects needed
		// for the methods
		pr1.listPmatt = (List) this.pr1Objects.listPmatt.swt_obj;
		pr1.tablePmatt = (Table) this.pr1Objects.tablePmatt.swt_obj;
		pr1.comboEndianness = (Combo) this.pr1Objects.comboEndianness.swt_obj;
		pr1.comboSupervisorPermissions = (Combo) this.pr1Objects.comboSupervisorPermissions.swt_obj;
		pr1.comboUserPermissions = (Combo) this.pr1Objects.comboUserPermissions.swt_obj;
		pr1.comboTranslationAddressSpace = (Combo) this.pr1Objects.comboTranslationAddressSpace.swt_obj;
		pr1.textboxTranslationId = (Text) this.pr1Objects.textboxTranslationId.swt_obj;
		pr1.checkboxCacheable = (Button) this.pr1Objects.checkboxCacheable.swt_obj;
		pr1.checkboxGuarded = (Button) this.pr1Objects.checkboxGuarded.swt_obj;
		pr1.checkboxWriteThru = (Button) this.pr1Objects.checkboxWriteThru.swt_obj;
		pr1.checkboxVle = (Button) this.pr1Objects.checkboxVle.swt_obj;
		pr1.checkboxMemoryCoherence = (Button) this.pr1Objects.checkboxMemoryCoherence.swt_obj;
		pr1.textboxVirtualAddr = (Text) this.pr1Objects.textboxVirtualAddr.swt_obj;
		pr1.textboxVirtualEndAddr = (Text) this.pr1Objects.textboxVirtualEndAddr.swt_obj;
		pr1.textboxPhysicalAddr = (Text) this.pr1Objects.textboxPhysicalAddr.swt_obj;
		pr1.textboxPhysicalEndAddr = (Text) this.pr1Objects.textboxPhysicalEndAddr.swt_obj;
		pr1.textboxUserBits = (Text) this.pr1Objects.textboxUserBits.swt_obj;
		pr1.textboxNextVictim = (Text) this.pr1Objects.textboxNextVictim.swt_obj;
		pr1.checkboxValid = (Button) this.pr1Objects.checkboxValid.swt_obj;
		pr1.checkboxInvalidationProtect = (Button) this.pr1Objects.checkboxInvalidationProtect.swt_obj;
		pr1.comboRangeSize = (Combo) this.pr1Objects.comboRangeSize.swt_obj;

		// Add any listeners we need to keep the widgets in sync
		pr1.comboRangeSize.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateEndProgramAddresses();
			}
		});
		// Sync up the widgets with the data
		pr1.comboRangeSize.select(0); /* Size 1k */
		pr1.textboxVirtualAddr.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				updateEndProgramAddresses();
			}
		});
		pr1.textboxPhysicalAddr.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				updateEndProgramAddresses();
			}
		});
		pr1.textboxTranslationId.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				updateEndProgramAddresses();
			}
		});
		pr1.textboxUserBits.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				updateEndProgramAddresses();
			}
		});
		pr1.textboxNextVictim.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				updateEndProgramAddresses();
			}
		});
		// set the selections to the defaults of supervisor and user
		pr1.comboEndianness.select(0); /* Big-Endian */
		pr1.comboSupervisorPermissions.select(7); /* rwx */
		pr1.comboUserPermissions.select(7);
		pr1.comboTranslationAddressSpace.select(0);
		// Set the readonly fields and color to white
		pr1.textboxVirtualEndAddr.setEditable(false);
		pr1.textboxPhysicalEndAddr.setEditable(false);
		pr1.textboxVirtualAddr.setEditable(false);
		pr1.textboxPhysicalAddr.setEditable(false);
		pr1.textboxUserBits.setEditable(false);
		pr1.textboxNextVictim.setEditable(false);
		pr1.textboxTranslationId.setEditable(false);
		pr1.checkboxCacheable.setEnabled(false);
		pr1.checkboxGuarded.setEnabled(false);
		pr1.checkboxWriteThru.setEnabled(false);
		pr1.checkboxVle.setEnabled(false);
		pr1.checkboxMemoryCoherence.setEnabled(false);
		pr1.checkboxValid.setEnabled(false);
		pr1.checkboxInvalidationProtect.setEnabled(false);
		pr1.checkboxInvalidationProtect.setEnabled(false);
		pr1.comboRangeSize.setBackground(colorWhite);
		pr1.comboRangeSize.setEnabled(false);
		pr1.comboEndianness.setBackground(colorWhite);
		pr1.comboEndianness.setEnabled(false);
		pr1.comboSupervisorPermissions.setBackground(colorWhite);
		pr1.comboSupervisorPermissions.setEnabled(false);
		pr1.comboUserPermissions.setBackground(colorWhite);
		pr1.comboUserPermissions.setEnabled(false);
		pr1.comboTranslationAddressSpace.setBackground(colorWhite);
		pr1.comboTranslationAddressSpace.setEnabled(false);
		// call refresh on all the subwidgets
		refreshAllWidgets();
		// set the general page data
		generalPageToGeneralData();
		// fill the editor document with the current state
		if (m_IpceParent.parentIsViewpart()) {
			// In the view, the current state string is placed in the editor document so the state
			// page has up-to-date content to save.
			m_IpceParent.fillEditorDoc(editorStateName, generateStateCode());
		}
	}

	Color colorWhite;

	/**
	 * m_MMUConfiguratorParent is assigned in layoutWidgets, so calling this earlier would
	 * dereference null.
	 */
	private boolean canUpdateConfigurator() {
		if (this.m_MMUConfiguratorParent.isDisposed())
			return false;
		return true;
	}

	/**
	 * With "0x400000" and size 12 the block is 1024 << 12 = 0x400000, which is aligned, so the
	 * result is "0x7FFFFF". "0x401000" is not aligned and returns the invalid-address message. A
	 * size of -1, which is what an empty combo selection gives, also returns that message. Size 22
	 * gives 0x100000000, so "0x0" ends at "0xFFFFFFFF".
	 */
	String getEndAddressValue(String strStartAddress, int standardSize,
			String unitsNumber, int unitsType) {
		long addrStartVal = 0;
		String strEndAddress;
		try {
			addrStartVal = Long.decode(strStartAddress);
		} catch (NumberFormatException e) {
			return MMUMessages.MmuConfigurator_Invalid_Address_Value;
		}
		long eSize = 0;
		if (standardSize < 0)
			return MMUMessages.MmuConfigurator_Invalid_Address_Value;
		if (standardSize > 0x16)
			standardSize = 0x16;
		eSize = 1024L << standardSize;
		// Make sure that the address is aligned to the size of the structure
		if ((addrStartVal / eSize) * eSize != addrStartVal)
			return MMUMessages.MmuConfigurator_Invalid_Address_Value;
		strEndAddress = "0x"
				+ (Long.toHexString((addrStartVal + eSize - 1)).toUpperCase());
		// due to the non-custom entry of the combobox, the unitsType is not
		// needed.
		return strEndAddress;
	}

	/**
	 * Both end fields use the same combo size, so each start address is checked against the same
	 * block size.
	 */
	public void updateEndProgramAddresses() {
		String strVAddr = pr1.textboxVirtualAddr.getText();
		String strPAddr = pr1.textboxPhysicalAddr.getText();
		int size = pr1.comboRangeSize.getSelectionIndex();

		pr1.textboxVirtualEndAddr.setText(getEndAddressValue(strVAddr, size,
				"", 0));
		pr1.textboxPhysicalEndAddr.setText(getEndAddressValue(strPAddr, size,
				"", 0));
	}

	/**
	 * Integer division truncates, so base / size * size equals base only when base is a multiple
	 * of size. 0x3000 with size 0x2000 gives 1 * 0x2000 = 0x2000, which differs, so it fails.
	 * Passing false for bWarn suppresses the dialog.
	 */
	boolean checkAlignedRestrictions(long basePAddr, long baseVAddr,
			long segmentSize, boolean bWarn) {
		if ((baseVAddr / segmentSize * segmentSize) != baseVAddr) {
			if (bWarn)
				displayErrorMessageBox(MMUMessages.MmuConfigurator_Virtual_Address_Aligned_To_Size);
			return false;
		}

		if ((basePAddr / segmentSize * segmentSize) != basePAddr) {
			if (bWarn)
				displayErrorMessageBox(MMUMessages.MmuConfigurator_Physical_Address_Aligned_To_Size);
			return false;
		}
		return true;
	}

	/*
	 * @purpose Convert the structure tlb_tsize to an actual value.
	 */
	long getProgramBlockSize(PMATTEntry p) {
		// The size is 0x400 shifted by tsize and masked to 32 bits: tsize 2 gives 0x1000 and tsize
		// 21 gives 0x80000000. For tsize 0x16 the shift gives 0x100000000, which the mask would
		// turn into 0, so that case returns 4 GB directly.
		long eSize = 0;
		if (p.tsize != 0x16)
			eSize = (0x400L << p.tsize) & 0xFFFFFFFFL;
		else
			eSize = 0x100000000L;

		return eSize;
	}

	@Override
	public void setEditor(IPeripheralConfiguratorEditor mpe) {
		// Used for dialogs, the title, and the editor document, so it must be set before
		// layoutWidgets.
		this.m_IpceParent = mpe;
	}

	private void readAllRegisters() {
		// readPmattTable runs off the UI thread and touches only data, never widgets. The three
		// progress ticks are reported around that single read.
		Job job = new Job(MMUMessages.MmuConfigurator_Read_In_Progress) {
			protected IStatus run(final IProgressMonitor monitor) {
				try {
					monitor.beginTask(MMUMessages.MmuConfigurator_Read_In_Progress, 3);
					if (monitor.isCanceled())
						return Status.CANCEL_STATUS;
					monitor.worked(1);
					readPmattTable();
					if (monitor.isCanceled())
						return Status.CANCEL_STATUS;
					monitor.worked(1);
					if (monitor.isCanceled())
						return Status.CANCEL_STATUS;
					monitor.worked(1);
				} catch (final PeripheralConfiguratorException e) {
					// read errors are ignored; the widgets are refreshed anyway
				} finally {
					monitor.done();
				}
				return Status.OK_STATUS;
			}
		};
		// A non-system job is shown to the user in the progress UI.
		job.setSystem(false);
		job.setPriority(Job.SHORT);
		job.addJobChangeListener(new IJobChangeListener() {
			public void aboutToRun(IJobChangeEvent event) {
			}

			public void awake(IJobChangeEvent event) {
			}

			// done fires after any outcome, including cancel. SWT widgets may only be touched on
			// the UI thread, so the refresh is scheduled as a UIJob.
			public void done(IJobChangeEvent event) {
				UIJob readJob = new UIJob(MMUMessages.MmuConfigurator_Read_Done) {
					public IStatus runInUIThread(IProgressMonitor monitor) {
						refreshAllWidgets();
						setDirty();
						return Status.OK_STATUS;
					}
				};
				readJob.setSystem(false);
				readJob.schedule();
			}

			public void running(IJobChangeEvent event) {
			}

			public void scheduled(IJobChangeEvent event) {
			}

			public void sleeping(IJobChangeEvent event) {
			}
		});
		job.schedule();
	}

	/**
	 * Reads all the MMU registers from the target
	 */
	public void readTargetRegisters() throws PeripheralConfiguratorException  {
		readAllRegisters();
	}

	/**
	 * The state string is regenerated first so the saved file matches the current entries; the
	 * save uses the "*.mmu" filter and "new_file.mmu" as the default name.
	 */
	private void saveSourceMmu() {
		String[] sufx = new String[] { "*.mmu" };
		m_IpceParent.fillEditorDoc(editorStateName, generateStateCode());
		m_IpceParent.saveEditorDoc(editorStateName, sufx, "new_file.mmu");
	}

	public void doFinalCleanup() {
	}

	public void resetSession() {
	}

	public void finishSaveOperation() {
	}
}
