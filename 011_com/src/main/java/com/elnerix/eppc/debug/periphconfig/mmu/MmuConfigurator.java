/*
 * Shows the entries of a memory-translation table read from the debug target's registers, loads a
 * selected entry into read-only form widgets, checks edited entries and saves the whole table as
 * state text. createWidgetList records widget descriptors in pr1Objects, and layoutWidgets then
 * copies the SWT controls they create into pr1, wires listeners and fills the form.
 * readTargetRegisters schedules a background job that decodes each register into a PMATTEntry,
 * swaps the result into m_pmatt and then refreshes the widgets on the UI thread. PMATT_SIZE, set
 * from the register count when a new target is seen, sizes the entry list, the table and the state
 * text. setEditor and createWidgetList must run before layoutWidgets, and layoutWidgets must run
 * before any method that touches pr1 or calls canUpdateConfigurator.
 */
package com.elnerix.eppc.debug.periphconfig.mmu;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cdi.model.Register;
import com.elnerix.debug.periphconfig.AbstractPeripheralConfigurator;
import com.elnerix.debug.periphconfig.IPeripheralConfigurator;
import com.elnerix.debug.periphconfig.IPeripheralConfiguratorEditor;
import com.elnerix.debug.periphconfig.PeripheralConfiguratorException;
import com.elnerix.debug.periphconfig.views.PeripheralConfiguratorView;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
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

//----------------------------------------------------------------------------------------------------------------------------------------------------------------------
public class MmuConfigurator extends AbstractPeripheralConfigurator implements IPeripheralConfigurator
{
  //---------------------------------------------------------------------------------------------------------------------------------------------

  private static final String MMUConfiguratorName = "MMUConfigEPPC";

  /**
   * Twenty-three labels in which index i stands for 1024 << i bytes: index 0 is 1 KB, index 10 is
   * 1 MB and index 22 is 4 GB. The combo index is stored as PMATTEntry.tsize and given to
   * getProgramBlockSize and getEndAddressValue, so this order must match that shift.
   */
  private static final String[] rangeSizes = {
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_KiloBytes, new Object[]{Integer.valueOf(1)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_KiloBytes, new Object[]{Integer.valueOf(2)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_KiloBytes, new Object[]{Integer.valueOf(4)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_KiloBytes, new Object[]{Integer.valueOf(8)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_KiloBytes, new Object[]{Integer.valueOf(16)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_KiloBytes, new Object[]{Integer.valueOf(32)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_KiloBytes, new Object[]{Integer.valueOf(64)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_KiloBytes, new Object[]{Integer.valueOf(128)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_KiloBytes, new Object[]{Integer.valueOf(256)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_KiloBytes, new Object[]{Integer.valueOf(512)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_MegaBytes, new Object[]{Integer.valueOf(1)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_MegaBytes, new Object[]{Integer.valueOf(2)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_MegaBytes, new Object[]{Integer.valueOf(4)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_MegaBytes, new Object[]{Integer.valueOf(8)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_MegaBytes, new Object[]{Integer.valueOf(16)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_MegaBytes, new Object[]{Integer.valueOf(32)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_MegaBytes, new Object[]{Integer.valueOf(64)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_MegaBytes, new Object[]{Integer.valueOf(128)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_MegaBytes, new Object[]{Integer.valueOf(256)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_MegaBytes, new Object[]{Integer.valueOf(512)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_GigaBytes, new Object[]{Integer.valueOf(1)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_GigaBytes, new Object[]{Integer.valueOf(2)}),
    MessageFormat.format (MMUMessages.MmuConfigurator_Number_GigaBytes, new Object[]{Integer.valueOf(4)}),
  };

  /**
   * The combo index is stored as PMATTEntry.endianness, and readPmattTable sets that index
   * straight from the E bit, so 0 maps to "Big" and 1 to "Little".
   */
  private static final String[] mattEndianness = { "Big", "Little" };
  /**
   * The index equals the translation address space value, so readPmattTable can put the TS bit
   * straight into translationAddressSpace and the combo can select it.
   */
  private static final String[] mattTS = { "0", "1" };

  /**
   * The index is a three-bit value built as read << 2 | write << 1 | execute. For example, R=1,
   * W=0, X=1 gives 5, which is "r-x".
   */
  private static final String[] rwxOptions = {
    "---", "--x", "-w-", "-wx", "r--", "r-x", "rw-", "rwx"
  };

  /**
   * Key under which the editor document receives the state text; it is read through mmuStrings[2]
   * when filling and saving the document.
   */
  private static final String editorStateName = "STATE";

  /**
   * Dropdown text, tooltip and document key, in that order; the code here reads only index 2, the
   * key.
   */
  private static final String[] mmuStrings = {
    MMUMessages.MmuConfigurator_Save_State_Dropdown,
    MMUMessages.MmuConfigurator_Save_State_Tooltip,
    editorStateName
  };

  /**
   * Passed as the object list of the read button built in createWidgetListGeneral.
   */
  private static final String[] readTargetStrings = {
    MMUMessages.MmuConfigurator_Read_Target_Registers_Dropdown,
    MMUMessages.MmuConfigurator_Read_Target_Registers_Tooltip,
    "Read"
  };

  private static final String[] writeTargetStrings = {
    MMUMessages.MmuConfigurator_Write_Target_Registers_Dropdown,
    MMUMessages.MmuConfigurator_Write_Target_Registers_Tooltip,
    "Write"
  };

  /**
   * Inclusive upper limits checked in updatePmattEntryFromWidgetData: 32 bits for both addresses,
   * 8 bits for the translation ID, 4 bits for user bits and 6 bits for next victim.
   */
  private final static long max32BitValue = 0xFFFFFFFFL;
  private final static int max8BitValue = 0xFF;
  private final static int max4BitValue = 0xF;
  private final static int max6BitValue = 0x3F;

	// ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  private String m_architectureName = "";
  /**
   * Number of table entries. It stays 0 until initialize finds a new target, then it equals the
   * number of registers returned, and it sizes the list, the table, the default contents and the
   * state text.
   */
  private int PMATT_SIZE = 0;
  /**
   * One table entry. The upper-case fields hold raw bit fields that only readPmattTable fills; the
   * lower-case fields hold what the form shows, with each text kept beside its parsed number.
   */
  private static class PMATTEntry
  {
    private int TSIZE;
    private int TS;
    private int TID;
    private int NV;
    private int W;
    private int I;
    private int M;
    private int G;
    private int E;
    private int UR;
    private int UW;
    private int UX;
    private int SR;
    private int SW;
    private int SX;
    private int VLE;
    private int U0_U3;
    private int IPROT;
    private int RPN;
    private int EPN;
    private int V;

    /**
     * Index into rangeSizes, from 0 to 22; the block size is 1024 << tsize bytes.
     */
    private int tsize;
    private String tid;
    private String virtualAddress;
    private String physicalAddress;
    private long virtualAddressVal;
    private long physicalAddressVal;
    private int translationAddressSpace;
    private String supervisorPermissions;
    /**
     * Index into rwxOptions, built from the SR, SW and SX bits.
     */
    private int sPermissionIndexVal;
    private String userPermissions;
    /**
     * Index into rwxOptions, built from the UR, UW and UX bits.
     */
    private int uPermissionIndexVal;
    private long translationIdVal;
    private String userBits;
    private long userBitsVal;
    private boolean cacheable;
    private boolean writeThru;
    private boolean memoryCoherence;
    private boolean guarded;
    private int endianness;
    private boolean vle;
    private boolean valid;
    private boolean invalidationProtect;
    private String nextVictim;
    private long nextVictimVal;

  }

  /**
   * Holds the entry vector that background reads replace and UI code reads.
   */
  private static class PMATTData
  {
    private Vector<PMATTEntry> pe = new Vector<PMATTEntry>();

    /**
     * Replaces the contents with the other object's entries while holding this object's lock. The
     * entry objects themselves are shared between both vectors, not duplicated.
     */
    private synchronized void UpdatePmattData (PMATTData data)
    {
      pe.clear();

      final int vecSize = data.pe.size();
      for (int i = 0; i < vecSize; i++)
      {
        pe.add(data.pe.get(i));
      }
    }
  }

  /**
   * Current table model. readPmattTable and initWithDefaultContents replace it; the list action
   * replaces single entries.
   */
  private PMATTData m_pmatt = new PMATTData();

  /**
   * Typed SWT controls for the form. All are null until layoutWidgets copies them out of the
   * matching descriptors in pr1Objects.
   */
  private static class GUIPmattPage
  {
    private List listPmatt;
    private org.eclipse.swt.widgets.Table tablePmatt;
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
   * Descriptors created in createWidgetList; their swt_obj holds the real control once
   * super.layoutWidgets has run.
   */
  private static class GUIObjectPmattPage
  {
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject listPmatt;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject tablePmatt;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject comboRangeSize;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject comboEndianness;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject comboSupervisorPermissions;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject comboUserPermissions;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject comboTranslationAddressSpace;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject checkboxCacheable;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject checkboxWriteThru;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject checkboxMemoryCoherence;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject checkboxGuarded;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject checkboxVle;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject checkboxValid;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject checkboxInvalidationProtect;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject textboxVirtualAddr;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject textboxVirtualEndAddr;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject textboxPhysicalAddr;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject textboxPhysicalEndAddr;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject textboxTranslationId;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject textboxUserBits;
    private AbstractPeripheralConfigurator.PeripheralConfiguratorGuiObject textboxNextVictim;
  }
  private GUIPmattPage pr1 = new GUIPmattPage();
  private GUIObjectPmattPage pr1Objects = new GUIObjectPmattPage();
  /**
   * Set in layoutWidgets. canUpdateConfigurator dereferences it, so any method guarded by that
   * check needs layout to have happened first.
   */
  private Composite m_MMUConfiguratorParent;

  public MmuConfigurator()
  {
    super();
  }
  
  /**
   * Returns the name stored by createWidgetList, or the empty string before that.
   */
  @Override
  public String getArchitectureName() { return m_architectureName; }
  /**
   * Primary editor page button: saves the MMU state.
   */
  private class MmuPrimaryEditorPage extends PcgPrimaryEditorPage
  {
    private MmuPrimaryEditorPage (String swt_name, int swt_stype, int init_val, int min_val, int max_val, String tooltip, String[] par_objlist)
    {
      super (MmuConfigurator.this, swt_name, swt_stype, init_val, min_val, max_val, tooltip, par_objlist);
    }
    @Override
    public void doButtonAction() { saveSourceMmu(); }
  }
  /**
   * Read target values into all registers
   */
  private class MmuRegisterRead extends PcgRegisterRead
  {
    private MmuRegisterRead (String swt_name, int swt_stype, int init_val, int min_val, int max_val, String tooltip, String[] par_objlist)
    {
      super (MmuConfigurator.this, swt_name, swt_stype, init_val, min_val, max_val, tooltip, par_objlist);
    }
    /**
     * Failures are passed to reportActionException instead of escaping into the SWT event handler.
     */
    @Override
    public void doButtonAction()
    {
      try { readTargetRegisters(); }
      catch (PeripheralConfiguratorException e) { reportActionException (e); }
    }
  }
  /**
   * Write button; writing registers to the target is not supported.
   */
  private class MmuRegisterWrite extends PcgRegisterRead
  {
    private MmuRegisterWrite (String swt_name, int swt_stype, int init_val, int min_val, int max_val, String tooltip, String[] par_objlist)
    {
      super (MmuConfigurator.this, swt_name, swt_stype, init_val, min_val, max_val, tooltip, par_objlist);
    }
    @Override
    public void doButtonAction()
    {
    }
  }

  private void writeAllRegisters()
  {
  }
  
  public void writeTargetRegisters() throws PeripheralConfiguratorException
  {
  }


	// ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  public String getEditorHelpContext()
  {
    // The help context ID is the plugin ID plus a fixed suffix; String.valueOf turns a null ID
    // into the text "null" rather than throwing.
    String id_str = Activator.getPluginId();
    return new StringBuilder(String.valueOf(id_str)).append(".helpcontext.mpe").toString();
  }

	// ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  public String getViewHelpContext()
  {
    // Same scheme as the editor help context, with a view-specific suffix.
    String id_str = Activator.getPluginId();
    return new StringBuilder(String.valueOf(id_str)).append(".helpcontext.view").toString();
  }

	// ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  private class MmuLabeledTextboxSc extends PcgLabeledTextbox
  {
    private MmuLabeledTextboxSc (String swt_name, int swt_stype, int init_val, int min_val, int max_val, String tooltip, String[] par_objlist)
    {
      super (MmuConfigurator.this, swt_name, swt_stype, init_val, min_val, max_val, tooltip, par_objlist);
    }
  }

  /**
   * Last list selection. refreshAllWidgets reloads this entry into the form and reselects it in
   * the list, so the form stays on the same row after a refresh.
   */
  private int lastPmattSelectionIndex = 0;
  /**
   * List of table entries. Selecting an item loads that entry into the form; the button action
   * checks the form and writes it back as that entry.
   */
  private class MmuMatrixListPmattSc extends PcgMatrixList
  {
    private MmuMatrixListPmattSc (String swt_name, int swt_stype, int init_val, int min_val, int max_val, String tooltip, String[] par_objlist)
    {
      super (MmuConfigurator.this, swt_name, swt_stype, init_val, min_val, max_val, tooltip, par_objlist);
    }

    @Override
    public void doButtonAction()
    {
      List list = (List) swt_obj;
      // With nothing selected there is no target index, so nothing is changed.
      if (list.getSelectionCount() != 0)
      {
        final int selectedIndex = list.getSelectionIndex();
        // Fills a new entry, so a failed check leaves the stored entry at this index unchanged.
        PMATTEntry p = new PMATTEntry();
        boolean valid = updatePmattEntryFromWidgetData(p, selectedIndex);
        if (valid)
        {
          // Replaces the stored entry, then rewrites only this list item in the format
          // listPmattChanged uses, for example "+ [3] 0x1000 --> 0x2000".
          m_pmatt.pe.set(selectedIndex, p);
          StringBuffer enabledStr = new StringBuffer ();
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

    @Override
    public void doListSelectionAction()
    {
      List list = (List) swt_obj;
      // Stored before the form is loaded, so a later refreshAllWidgets returns to this row.
      lastPmattSelectionIndex = list.getSelectionIndex();
      updateWidgetDataFromPmattEntry(lastPmattSelectionIndex);
    }

    @Override
    public void addListeners(List list, Button button)
    {
      super.addListeners(list, button);
      // The base class creates an apply button for the list; it is hidden here, so in this page
      // the list is used for selection.
      button.setVisible(false);
    }

  }
  private class MmuMatrixTablePmattSc extends PcgMatrixTable
  {
    private MmuMatrixTablePmattSc (String swt_name, int swt_stype, int init_val, int min_val, int max_val, String tooltip, String[] par_objlist)
    {
      super (MmuConfigurator.this, swt_name, swt_stype, init_val, min_val, max_val, tooltip, par_objlist);
    }
  }

	// ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  private void displayErrorMessageBox (String message)
  {
    // Opens a modal error box on the editor's error shell; open returns once the user closes it,
    // so the calling check resumes only after that.
    MessageBox mb = new MessageBox(m_IpceParent.getParentErrorShell(), SWT.ICON_ERROR | SWT.OK);
    mb.setText( MMUMessages.MmuConfigurator_Configurator_Title_Error);
    mb.setMessage(message);
    mb.open();
  }

	// ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  private void createWidgetListGeneral (final String archName)
  {
    // Stored here because readPmattTable uses this name to choose the bit widths of TSIZE, RPN and
    // EPN.
    this.m_architectureName = archName;
    
    MmuRegisterRead reRdGn = new MmuRegisterRead(
        "",
        0,
        0,
        0,
        0,
        MMUMessages.MmuConfigurator_Read_Target_Registers_Tooltip,
        readTargetStrings);
    // Added first, before the pages and groups that createWidgetList adds next.
    addGuiObject(reRdGn);
  }

  public void createWidgetList(String mmuCoreType)
  {
    // The descriptor list is rebuilt from the start on each call; the pr1Objects fields are
    // reassigned below to the new descriptors.
    clearWidgetList();

    createWidgetListGeneral(mmuCoreType);

	  // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	  {
		  PcgMatrixPage mp = new PcgMatrixPage(this, MMUMessages.MmuConfigurator_PMATT_Page_Name, 3, 0, 0, 0, "", null);
		  addGuiObject(mp);
					
	    MmuMatrixListPmattSc re1 = new MmuMatrixListPmattSc(
	        "",
	        250,
	        300,
	        0,
	        0,
	        MMUMessages.MmuConfigurator_PMATT_List_Tooltip,
	        null);
	    // Kept in pr1Objects so layoutWidgets can later take the SWT List from it.
	    pr1Objects.listPmatt = re1;
	    addGuiObject(re1);
	  }

	  // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	  {
	    final int num_columns = 2;
	    PcgGroupBox fr = new PcgGroupBox(this, MMUMessages.MmuConfigurator_PMATT_Groupbox_Address_Label, num_columns, 0, 0, 0, MMUMessages.MmuConfigurator_PMATT_Groupbox_Address_Tooltip, null);
	    addGuiObject(fr);

	    MmuLabeledTextboxSc re1 = new MmuLabeledTextboxSc(
	        MMUMessages.MmuConfigurator_PMATT_Edit_Virtual_Start_Label,
	        100,
	        0,
	        0,
	        0,
	        MMUMessages.MmuConfigurator_PMATT_Edit_Virtual_Start_Tooltip,
	        null);
	    // Start addresses are parsed by Long.decode, so both decimal and 0x-prefixed hex are
	    // accepted.
	    pr1Objects.textboxVirtualAddr = re1;
	    addGuiObject(re1);
	    
      re1 = new MmuLabeledTextboxSc(
          MMUMessages.MmuConfigurator_PMATT_Edit_Virtual_End_Label,
          100,
          0,
          0,
          0,
          MMUMessages.MmuConfigurator_PMATT_Edit_Virtual_End_Tooltip,
          null);
      // The end boxes are filled only by updateEndProgramAddresses and are made read-only in
      // layoutWidgets.
      pr1Objects.textboxVirtualEndAddr = re1;
      addGuiObject(re1);
      
      re1 = new MmuLabeledTextboxSc(
          MMUMessages.MmuConfigurator_PMATT_Edit_Physical_Start_Label,
          100,
          0,
          0,
          0,
          MMUMessages.MmuConfigurator_PMATT_Edit_Physical_Start_Tootltip,
          null);
      pr1Objects.textboxPhysicalAddr = re1;
      addGuiObject(re1);
      
      re1 = new MmuLabeledTextboxSc(
          MMUMessages.MmuConfigurator_PMATT_Edit_Physical_End_Label,
          100,
          0,
          0,
          0,
          MMUMessages.MmuConfigurator_PMATT_Edit_Physical_End_Tooltip,
          null);
      pr1Objects.textboxPhysicalEndAddr = re1;
      addGuiObject(re1);
	  }

	  // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	  {
      PcgGroupBox fr = new PcgGroupBox(this, MMUMessages.MmuConfigurator_PMATT_Groupbox_Size_Label, 4, 0, 0, 0, MMUMessages.MmuConfigurator_PMATT_Groupbox_Size_Tooltip, null);
	    addGuiObject(fr);
			
	    // The selected index is the entry's tsize, and a selection change recalculates both end
	    // addresses through the listener added in layoutWidgets.
	    PcgLabeledCombo co = new PcgLabeledCombo(
	        this,
	        MMUMessages.MmuConfigurator_PMATT_Combo_Range_Label,
	        0, 0,
	        0, 0,
	        MMUMessages.MmuConfigurator_PMATT_Combo_Range_Tooltip,
	        rangeSizes);
	    pr1Objects.comboRangeSize = co;
	    addGuiObject(co);

	  }

	  // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	  {
	    final int num_columns = 2;
	    PcgGroupBox fr = new PcgGroupBox(
        this,
        MMUMessages.MmuConfigurator_PMATT_Groupbox_Properties_Label,
	        num_columns,
	        0,
	        2,
	        0,
        MMUMessages.MmuConfigurator_PMATT_Groupbox_Properties_Tooltip,
	        null);
	    addGuiObject(fr);

	    // Both permission combos list rwxOptions, so the selected index equals the three-bit
	    // permission value.
	    PcgLabeledCombo co = new PcgLabeledCombo(
	        this, 
	        MMUMessages.MmuConfigurator_PMATT_Combo_Supervisor_Permissions_Label,
	        0, 0,
	        0, 0,
	        MMUMessages.MmuConfigurator_PMATT_Combo_Supervisor_Permissions_Tooltip,
	        rwxOptions);
	    pr1Objects.comboSupervisorPermissions = co;
	    addGuiObject(co);

	    co = new PcgLabeledCombo(
          this,
          MMUMessages.MmuConfigurator_PMATT_Combo_User_Permissions_Label,
          0, 0,
          0, 0,
          MMUMessages.MmuConfigurator_PMATT_Combo_User_Permissions_Tooltip,
          rwxOptions);
      pr1Objects.comboUserPermissions = co;
      addGuiObject(co);

	    co = new PcgLabeledCombo(
          this,
          MMUMessages.MmuConfigurator_PMATT_Combo_Endianness_Label,
          0, 0,
          0, 0,
          MMUMessages.MmuConfigurator_PMATT_Combo_Endianness_Tooltip,
          mattEndianness);
      pr1Objects.comboEndianness = co;
      addGuiObject(co);

      // Offers "0" and "1", whose index equals the TS value.
      co = new PcgLabeledCombo(
          this, 
          MMUMessages.MmuConfigurator_PMATT_Combo_Translation_Address_Space_Label,
          0, 0,
          0, 0,
          MMUMessages.MmuConfigurator_PMATT_Combo_Translation_Address_Space_Tooltip,
          mattTS);
      pr1Objects.comboTranslationAddressSpace = co;
      addGuiObject(co);

	    // Parsed by Long.decode and limited to 8 bits, so any value from 0 to 255 is accepted, for
	    // example "0x1F" or "31".
	    MmuLabeledTextboxSc re1 = new MmuLabeledTextboxSc(
          MMUMessages.MmuConfigurator_PMATT_Edit_Translation_ID_Label,
	        100,
	        0,
	        0,
	        0,
          MMUMessages.MmuConfigurator_PMATT_Edit_Translation_ID_Tooltip,
	        null);
      pr1Objects.textboxTranslationId = re1;
      addGuiObject(re1);

	    // Limited to 4 bits, from 0 to 15.
	    re1 = new MmuLabeledTextboxSc(
          MMUMessages.MmuConfigurator_PMATT_Edit_User_Bits_Label,
          100,
          0,
          0,
          0,
          MMUMessages.MmuConfigurator_PMATT_Edit_User_Bits_Tooltip,
          null);
      pr1Objects.textboxUserBits = re1;
      addGuiObject(re1);

	    // Limited to 6 bits, from 0 to 63.
	    re1 = new MmuLabeledTextboxSc(
          MMUMessages.MmuConfigurator_PMATT_Edit_Next_Victim_Label,
          100,
          0,
          0,
          0,
          MMUMessages.MmuConfigurator_PMATT_Edit_Next_Victim_Tooltip,
          null);
      pr1Objects.textboxNextVictim = re1;
      addGuiObject(re1);

      // Each checkbox maps to one boolean in PMATTEntry and is disabled in layoutWidgets.
      PcgLabeledCheckbox che = new PcgLabeledCheckbox(
          this,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_Cacheable_Label,
          0, 0,
          0, 0,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_Cacheable_Tooltip, null);
      pr1Objects.checkboxCacheable = che;
      addGuiObject(che);

      che = new PcgLabeledCheckbox(
          this, 
          MMUMessages.MmuConfigurator_PMATT_Checkbox_WriteThru_Label,
          0, 0,
          0, 0, 
          MMUMessages.MmuConfigurator_PMATT_Checkbox_WriteThru_Tooltip,
          null);
      pr1Objects.checkboxWriteThru = che;
      addGuiObject(che);

      che = new PcgLabeledCheckbox(
          this,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_Guarded_Label,
          0, 0,
          0, 0,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_Guarded_Tooltip,
          null);
      pr1Objects.checkboxGuarded = che;
      addGuiObject(che);

      che = new PcgLabeledCheckbox(
          this,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_Invalidation_Protect_Label,
          0, 0,
          0, 0,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_Invalidation_Protect_Tooltip,
          null);
      pr1Objects.checkboxInvalidationProtect = che;
      addGuiObject(che);

      che = new PcgLabeledCheckbox(
          this,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_MemoryCoherence_Label,
          0, 0,
          0, 0,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_MemoryCoherence_Tooltip,
          null);
      pr1Objects.checkboxMemoryCoherence = che;
      addGuiObject(che);

      che = new PcgLabeledCheckbox(
          this,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_Vle_Label,
          0, 0,
          0, 0,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_Vle_Tooltip,
          null);
      pr1Objects.checkboxVle = che;
      addGuiObject(che);

      che = new PcgLabeledCheckbox(
          this,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_Valid_Label,
          0, 0,
          0, 0,
          MMUMessages.MmuConfigurator_PMATT_Checkbox_Valid_Tooltip,
          null);
      pr1Objects.checkboxValid = che;
      addGuiObject(che);
	  }

	  // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	  {
	    final int num_columns = 1;
	    PcgMatrixTablePage mtp = new PcgMatrixTablePage(
	        this, 
          MMUMessages.MmuConfigurator_PMATT_Table_Page_Name,
	        num_columns,
	        0, 0, 0,
	        "",
	        null);
	    addGuiObject(mtp);
			
	    MmuMatrixTablePmattSc mt2 = new MmuMatrixTablePmattSc(
	        "",
	        0,
	        0,
	        0,
	        0,
	        "",
	        null);
	    // Kept so layoutWidgets can take the SWT Table; updateTableDataFromPmattEntry writes one
	    // row of it per entry.
	    pr1Objects.tablePmatt = mt2;
	    addGuiObject(mt2);
	  }
	 }

  /**
   * Copies the form into p in a fixed order and returns false at the first bad field, after
   * showing a message; p is then partly filled, and the caller discards it. Numbers go through
   * Long.decode, which takes decimal, 0x, 0X or # hex, and a leading 0 as octal, so "010" means 8.
   * On success it also rewrites the table row at selected_index from the widgets.
   */
  private boolean updatePmattEntryFromWidgetData(PMATTEntry p, int selected_index)
  {
    p.physicalAddress = pr1.textboxPhysicalAddr.getText();
	  try
    {
      p.physicalAddressVal = Long.decode(p.physicalAddress).longValue();
    }
    catch (NumberFormatException e)
	  {
      displayErrorMessageBox (MMUMessages.MmuConfigurator_Physical_Address_Invalid);
	    return false;
	  }
	  // 0xFFFFFFFF is accepted; 0x100000000 and above are rejected.
	  if (p.physicalAddressVal > max32BitValue)
	  {
      displayErrorMessageBox (MMUMessages.MmuConfigurator_Physical_Address_Exceeds_32_Bits);
	    return false;
	  }

	  p.valid = pr1.checkboxValid.getSelection();

	  p.virtualAddress = pr1.textboxVirtualAddr.getText();
    try
    {
      p.virtualAddressVal = Long.decode(p.virtualAddress).longValue();
    }
    catch (NumberFormatException e)
    {
      displayErrorMessageBox (MMUMessages.MmuConfigurator_Virtual_Address_Invalid);
      return false;
    }
    if (p.virtualAddressVal > max32BitValue) 
    {
      displayErrorMessageBox (MMUMessages.MmuConfigurator_Virtual_Address_Exceeds_32_Bits);
      return false;
    }
    
    // The range index is needed here because the alignment check below depends on the block size.
    p.tsize = pr1.comboRangeSize.getSelectionIndex();
    // For tsize 2 the size is 4096. A virtual start of 0x3000 passes because 0x3000 / 0x1000 *
    // 0x1000 is 0x3000; 0x3800 fails. The virtual address is checked before the physical one.
    final long eSize = getProgramBlockSize(p);
    if (!checkAlignedRestrictions (p.physicalAddressVal, p.virtualAddressVal, eSize, true))
    {
      return false;
    }

    p.vle = pr1.checkboxVle.getSelection();
    p.endianness = pr1.comboEndianness.getSelectionIndex();

    p.sPermissionIndexVal = pr1.comboSupervisorPermissions.getSelectionIndex();
    // The combo index doubles as the rwxOptions index, so the text and the index stay in step.
    p.supervisorPermissions = rwxOptions[p.sPermissionIndexVal];
    p.uPermissionIndexVal = pr1.comboUserPermissions.getSelectionIndex();
    p.userPermissions = rwxOptions[p.uPermissionIndexVal];
    p.translationAddressSpace = pr1.comboTranslationAddressSpace.getSelectionIndex();
    p.tid = pr1.textboxTranslationId.getText();
    try
    {
      p.translationIdVal = Long.decode(p.tid).longValue();
    }
    catch (NumberFormatException e)
    {
      displayErrorMessageBox (MMUMessages.MmuConfigurator_Translation_ID_Invalid);
      return false;
    }
    // For example, 0xFF passes and 0x100 is rejected.
    if (p.translationIdVal > max8BitValue) 
    {
      displayErrorMessageBox (MMUMessages.MmuConfigurator_Translation_ID_Exceeds_8_Bits);
      return false;
    }
    p.userBits = pr1.textboxUserBits.getText();
    try
    {
      p.userBitsVal = Long.decode(p.userBits).longValue();
    }
    catch (NumberFormatException e)
    {
      displayErrorMessageBox (MMUMessages.MmuConfigurator_User_Bits_Invalid);
      return false;
    }
    // For example, 0xF passes and 0x10 is rejected.
    if (p.userBitsVal > max4BitValue) 
    {
      displayErrorMessageBox (MMUMessages.MmuConfigurator_User_Bits_Exceeds_4_Bits);
      return false;
    }
    p.nextVictim = pr1.textboxNextVictim.getText();
    try
    {
      p.nextVictimVal = Long.decode(p.nextVictim).longValue();
    }
    catch (NumberFormatException e)
    {
      displayErrorMessageBox (MMUMessages.MmuConfigurator_Next_Victim_Invalid);
      return false;
    }
    // For example, 0x3F passes and 0x40 is rejected.
    if (p.nextVictimVal > max6BitValue) 
    {
      displayErrorMessageBox (MMUMessages.MmuConfigurator_Next_Victim_Exceeds_6_Bits);
      return false;
    }
    
    p.cacheable = pr1.checkboxCacheable.getSelection();
    p.writeThru = pr1.checkboxWriteThru.getSelection();
    p.guarded = pr1.checkboxGuarded.getSelection();
    p.memoryCoherence = pr1.checkboxMemoryCoherence.getSelection();
    p.invalidationProtect = pr1.checkboxInvalidationProtect.getSelection();

    // Reject entries overlapping another valid entry
    if (!checkPmattCollisions(p, selected_index))
    {
      return false;
    }
    
    // Reached only after every field and the overlap check pass; the row is rebuilt from the
    // widgets' current contents.
    updateTableDataFromPmattEntry(selected_index, p.valid);
    
    return true;
  }

  /**
   * Callers pass inclusive ends, start + size - 1. Blocks 0x0..0xFFF and 0x1000..0x1FFF do not
   * collide because 0x1000 < 0xFFF is false; 0x0..0x1FFF and 0x1000..0x1FFF do, since 0x1FFF > 0x0
   * and 0x1000 < 0x1FFF.
   */
  private boolean rangesCollide (
      long startVirtualAddr1,
      long endVirtualAddr1,
      long startVirtualAddr2,
      long endVirtualAddr2)
  {
    if ((endVirtualAddr2 > startVirtualAddr1) && (startVirtualAddr2 < endVirtualAddr1))
    {
      return true;
    }
    return false;
  }

  /**
   * Returns false with no message for a negative index, and true at once for an entry not marked
   * valid. Otherwise it compares the virtual range of e with each valid stored entry, skipping e's
   * own index and its even/odd partner: index 4 skips 5, and index 5 skips 4. It shows the index
   * of the first overlapping entry. Only virtual addresses are compared.
   */
  private boolean checkPmattCollisions (PMATTEntry e, int selectedIndex)
  {
    if (selectedIndex < 0) {
      return false;
    }

    if (!e.valid) {
      return true;
    }

    // Computed once; each stored entry's size comes from its own tsize inside the loop.
    final long eSize = getProgramBlockSize(e);
    final int j = this.m_pmatt.pe.size();
    for (int i = 0 ; i < j ; i++)
    {
      // Skip the entry itself and its even/odd pair partner
      if (i == selectedIndex) continue;
      if ((selectedIndex % 2 == 0) && (i == selectedIndex + 1)) continue;
      if ((selectedIndex % 2 == 1) && (i == selectedIndex - 1)) continue;
      final PMATTEntry pme = m_pmatt.pe.get(i);
      if (pme.valid)
      {
        final long tmpSize = getProgramBlockSize(pme);
        if (rangesCollide (pme.virtualAddressVal, pme.virtualAddressVal + tmpSize - 1,
            e.virtualAddressVal, e.virtualAddressVal + eSize - 1))
        {
          displayErrorMessageBox (MessageFormat.format (MMUMessages.MmuConfigurator_Entries_Overlap, new Object[]{Integer.valueOf(i)}));
          return false;
        }
      }
    }
    
    return true;
  }

  /**
   * Rewrites one table row. The item count is first set to PMATT_SIZE. The data object attached to
   * each column decides that cell's text: a Button gives "+" or a space, a Label, Combo or Text
   * gives its text, and a Table gives the enabled flag plus the index, for example "+3".
   */
  private void updateTableDataFromPmattEntry (int selectionIndex, boolean enabled)
  {
    Table table = pr1.tablePmatt;
    final int tableColCount = table.getColumnCount();
    TableColumn tc = null;

    String tbv = "";

    final int tableItemCount = table.getItemCount();

    // Any count other than PMATT_SIZE is corrected here, so getItem below can address every entry
    // index.
    if (tableItemCount == 0 || tableItemCount != PMATT_SIZE)
    {
      table.setItemCount(PMATT_SIZE);
    }
    
    TableItem ti = table.getItem(selectionIndex);

    for (int i = 0; i < tableColCount; i++)
    {
      tc = table.getColumn(i);
      Object ob = tc.getData();
      if ( ob instanceof Button)
      {
        Button bt = (Button ) ob;
        tbv = bt.getSelection() ? "+" : " ";
      }
      else if (ob instanceof Label)
      {
        Label lb = (Label) ob;
        tbv = lb.getText();
      }
      else if (ob instanceof Combo)
      {
        Combo combo = (Combo) ob;
        tbv = combo.getText();
      }
      else if (ob instanceof Text)
      {
        Text text = (Text) ob;
        tbv = text.getText();
      }
      else if (ob instanceof Table)
      {
        tbv = enabled ? "+" : " ";
        tbv += Integer.toString(selectionIndex);
      }
      ti.setText(i, tbv);
    }
    
  }

  /**
   * Loads a stored entry into the form and does nothing when the model is empty. The end addresses
   * and the table row are updated after the fields because both read the widgets just set, not the
   * entry.
   */
  private void updateWidgetDataFromPmattEntry (int selectionIndex)
  {
    if (m_pmatt.pe.isEmpty()) return;
    final PMATTEntry p = m_pmatt.pe.get(selectionIndex);
    pr1.textboxVirtualAddr.setText (p.virtualAddress);
    pr1.textboxPhysicalAddr.setText (p.physicalAddress);
    pr1.textboxUserBits.setText (p.userBits);
    pr1.textboxNextVictim.setText (p.nextVictim);
    pr1.comboRangeSize.select(p.tsize);
    pr1.comboEndianness.select(p.endianness);
    pr1.comboSupervisorPermissions.select(p.sPermissionIndexVal);
	  pr1.comboUserPermissions.select(p.uPermissionIndexVal);
    pr1.comboTranslationAddressSpace.select(p.translationAddressSpace); 
	  pr1.textboxTranslationId.setText (p.tid);
	  pr1.checkboxCacheable.setSelection (p.cacheable);
    pr1.checkboxMemoryCoherence.setSelection (p.memoryCoherence);
    pr1.checkboxWriteThru.setSelection (p.writeThru);
    pr1.checkboxGuarded.setSelection (p.guarded);
    pr1.checkboxVle.setSelection (p.vle);
    pr1.checkboxInvalidationProtect.setSelection (p.invalidationProtect);
    pr1.checkboxValid.setSelection (p.valid);
    
    // The end boxes depend on the start texts and range index set above.
    updateEndProgramAddresses();
    updateTableDataFromPmattEntry(selectionIndex, p.valid);
    
  }

  /**
   * Builds PMATT_SIZE entries at address 0x0 with range index 22 (4 GB), permission strings "rwx",
   * cacheable and not valid, then swaps them into m_pmatt. With PMATT_SIZE 0 the model becomes
   * empty.
   */
  public void initWithDefaultContents()
  {
    PMATTData tempPVec = new PMATTData();
		
    for (int i = 0; i < this.PMATT_SIZE; i++)
    {
      PMATTEntry p = new PMATTEntry();
      p.virtualAddress = "0x0";
      p.physicalAddress = "0x0";
      p.virtualAddressVal = 0;
      p.physicalAddressVal = 0;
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
    this.m_pmatt.UpdatePmattData(tempPVec);
  }

  public void initFromFileContents(String str)
  {
  }


  /**
   * Returns the first element of devnum_str, which starts as the empty string.
   */
  public String getProcessorName()
  {
    return this.devnum_str[0];
  }

  /**
   * Last debug target seen; initialize compares it by identity to decide whether to reload
   * registers.
   */
  private ICDITarget m_Target = null;
  private String[] devnum_str = { "", null };

  /**
   * Register name to register. LinkedHashMap keeps the order in which getConfiguratorRegisters
   * returned them, and readPmattTable reads them in that order.
   */
  private Map<String, ICDIRegister> TLB1Registers = new LinkedHashMap<String, ICDIRegister>();

  /**
   * A system color from the display; SWT system colors are owned by the display, so this one is
   * fetched once and not disposed.
   */
  Color colorWhite;
  
  /**
   * Takes the current context target. Only when it differs from the last one and is not null are
   * the register map and PMATT_SIZE reloaded, so a null context keeps the previous map and size.
   */
  private synchronized void initialize()
  {
    ICDITarget oldTarget = m_Target;
    
    m_Target = PeripheralConfiguratorView.getContext();
    
    if ((oldTarget != m_Target) && (m_Target != null))
    {
      String[] names = {"regPPCTLB1"};
      this.TLB1Registers = getConfiguratorRegisters(m_Target, names);
      this.PMATT_SIZE = this.TLB1Registers.size();
    }

  }
  
  /**
   * Runs on the job thread in two passes. First it reads each register's value text into pmattBig
   * at the index parsed from the register name. Then it decodes every slot into a PMATTEntry and
   * swaps the set into m_pmatt. A slot that was never filled decodes as all zero, which is an
   * invalid entry at 0x0.
   */
  private void readPmattTable (IProgressMonitor monitor) throws PeripheralConfiguratorException
  {
    initialize();

    // Sized from PMATT_SIZE after initialize, so it matches the register count.
    BigInteger pmattBig[] = new BigInteger[this.PMATT_SIZE];
    BigInteger tlb1Entry = null;
    int entryNo = -1;
    
    if (monitor != null)
    {
      if (this.TLB1Registers.size() > 0)
      {
        // One work unit per register; monitor.worked(1) is called after each one.
        monitor.beginTask(MMUMessages.MmuConfigurator_Read_In_Progress, this.TLB1Registers.size());
      }

    }
    
    for (Map.Entry<String, ICDIRegister> ir : this.TLB1Registers.entrySet())
    {
      entryNo = -1;
      tlb1Entry = null;
      
      String fStringValue = null;
      String regVal = null;
      try
      {
        fStringValue = ir.getKey();
        ICDIRegister icdi = ir.getValue();
        if ((fStringValue != null) && (icdi != null))
        {
          // Only Register objects give the value text parsed below; any other implementation
          // leaves the slot empty.
          if ((Object) icdi instanceof Register)
          {
            Register reg = (Register) (Object) icdi;
            
            regVal = reg.getValue().getValueString();
            if ((regVal != null) && (!regVal.isEmpty()))
            {
              // Register name ends with the TLB1 entry number
              tlb1Entry = new BigInteger(regVal.substring(2), 16);
              entryNo = Integer.parseInt(fStringValue.substring(7));
            }
          }
        }
        else
        {
          // A register with no name or no object is skipped without filling its slot.
          continue;
        }
      }
      catch (CDIException e)
      {
        
      }
      catch (NumberFormatException nfex)
      {
      	// A malformed value or name is logged, and the slot stays empty.
      	CWExceptionLogger.log(nfex);
      }
      catch (IndexOutOfBoundsException iobex)
      {
      	CWExceptionLogger.log(iobex);
      }
      
      // A slot is filled only when both the number and the value were parsed.
      if ((entryNo != -1) && (tlb1Entry != null)) pmattBig[entryNo] = tlb1Entry;

      try
      {
        Thread.sleep(1000);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      
      if (monitor != null)
      {
        monitor.worked(1);
        
        // A cancel stops reading. The remaining slots stay null and still decode as zero entries
        // below, so m_pmatt is replaced either way.
        if (monitor.isCanceled())
        {
          break;
        }
      }
    }
    
    PMATTData tempPVec = new PMATTData();

    for (int i = 0; i < this.PMATT_SIZE; i++)
	  {
    	PMATTEntry p = new PMATTEntry();
    	
    	BigInteger bi = pmattBig[i];
    	// An empty slot decodes to all-zero fields: V is 0, so the entry is invalid, at 0x0.
    	if (bi == null) bi = BigInteger.ZERO;
    	
      // Each field is taken by shifting the wide value right to the field's low bit and masking to
      // its width. intValue keeps the low 32 bits of the shifted value, and the mask then cuts it
      // down, so TID, for example, is bits 112 to 119.
      p.TS = bi.shiftRight(122).intValue() & 0x01;
      p.TID = bi.shiftRight(112).intValue() & 0x00FF;
      p.NV = bi.shiftRight(108).intValue() & 0x000F;
      p.W = bi.shiftRight(100).intValue() & 0x01;
      p.I = bi.shiftRight(99).intValue() & 0x01;
      p.M = bi.shiftRight(98).intValue() & 0x01;
      p.G = bi.shiftRight(97).intValue() & 0x01;
      p.E = bi.shiftRight(96).intValue() & 0x01;
      p.UR = bi.shiftRight(95).intValue() & 0x01;
      p.UW = bi.shiftRight(94).intValue() & 0x01;
      p.UX = bi.shiftRight(93).intValue() & 0x01;
      p.SR = bi.shiftRight(92).intValue() & 0x01;
      p.SW = bi.shiftRight(91).intValue() & 0x01;
      p.SX = bi.shiftRight(90).intValue() & 0x01;
      p.VLE = bi.shiftRight(89).intValue() & 0x01;
      p.U0_U3 = bi.shiftRight(84).intValue() & 0x000F;
      p.IPROT = bi.shiftRight(83).intValue() & 0x01;
      // The compared architecture name, set in createWidgetListGeneral, selects a 4-bit TSIZE and
      // 0x00FFFFF0 address masks; every other name uses a 5-bit TSIZE and 22-bit masks.
      if("mmuE200Z6".equalsIgnoreCase(this.m_architectureName))
      {
        p.TSIZE = bi.shiftRight(123).intValue() & 0x000F;
        p.RPN = bi.shiftRight(42).intValue() & 0x00FFFFF0;
        p.EPN = bi.shiftRight(10).intValue() & 0x00FFFFF0;
      }else{
        p.TSIZE = bi.shiftRight(123).intValue() & 0x001F;
        p.RPN = bi.shiftRight(42).intValue() & 0x003FFFFF;
        p.EPN = bi.shiftRight(10).intValue() & 0x003FFFFF;
      }
      
      
      // V is bit 0 of the value.
      p.V = bi.intValue() & 0x01;
      
      // Create user friendly data
      p.tsize = p.TSIZE;
      // Capped at 22 so tsize stays a valid rangeSizes index and the 1 << tsize mask below stays
      // within an int.
      if (p.tsize >= 22) p.tsize = 22;
      // Clears the low tsize bits of EPN, shifts left by 10 and keeps 32 bits. For EPN 0x12345 and
      // tsize 2 this gives 0x12344 << 10 = 0x48D1000, which is aligned to 1024 << 2 = 4096.
      p.virtualAddressVal = ((long)(p.EPN & (~((1 << p.tsize) -1))) << 10) & 0xFFFFFFFFL;
      p.physicalAddressVal = ((long)(p.RPN & (~((1 << p.tsize) -1))) << 10) & 0xFFFFFFFFL;
      p.translationAddressSpace = p.TS;
      p.translationIdVal = p.TID;
      p.userBitsVal = p.U0_U3;
      p.nextVictimVal = p.NV;
      // For example, SR=1, SW=1, SX=0 gives 6, which is "rw-"; user permissions are built the same
      // way.
      p.sPermissionIndexVal = (p.SR << 2) | (p.SW << 1) | p.SX;
      p.supervisorPermissions = rwxOptions[p.sPermissionIndexVal];
      p.uPermissionIndexVal = (p.UR << 2) | (p.UW << 1) | p.UX;
      p.userPermissions = rwxOptions[p.uPermissionIndexVal];
      p.cacheable = (p.I == 0);
      p.guarded = (p.G == 1);
      p.vle = (p.VLE == 1);
      p.writeThru = (p.W == 1);
      p.memoryCoherence = (p.M == 1);
      p.valid = (p.V == 1);
      p.invalidationProtect = (p.IPROT == 1);
      p.endianness = p.E;

      // Texts are 0x-prefixed upper-case hex, and the translation ID is decimal; Long.decode reads
      // both forms back when the form is checked.
      p.virtualAddress = new StringBuilder("0x").append(Long.toHexString(p.virtualAddressVal).toUpperCase()).toString();
      p.physicalAddress = new StringBuilder("0x").append(Long.toHexString(p.physicalAddressVal).toUpperCase()).toString();
      p.userBits = new StringBuilder("0x").append(Long.toHexString(p.userBitsVal).toUpperCase()).toString();
      p.nextVictim = new StringBuilder("0x").append(Long.toHexString(p.nextVictimVal).toUpperCase()).toString();
      p.tid = Long.toString(p.translationIdVal);
      
      tempPVec.pe.add(p);
	  }

    // Swapped in under m_pmatt's lock. The UI refresh scheduled by the job's done listener then
    // shows the new entries.
    this.m_pmatt.UpdatePmattData(tempPVec);
  }
  
	// ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	// UTILS
	
  private long setBit(long value, boolean set, int mask)
	{
    if (set) value |= mask; else value &= ~mask;
    return value;
	}
	
  /**
   * The first state word of an entry is its virtual address.
   */
  private long makePSDA(PMATTEntry p)
	{
    long psda = p.virtualAddressVal;
    return psda;
	}

  /**
   * The second state word of an entry is its physical address.
   */
  private long makePSDB(PMATTEntry p)
	{
    long psdb = p.physicalAddressVal;
	  return psdb;
	}
  
	// ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  public String generateStateCode()
	{		
		// Produces "arch,MMUConfigEPPC,\n,\nPMATT" followed by ",va,pa" for each entry in
		// lower-case hex without a prefix, then ",\n\n". For example, one entry at 0x1000 to
		// 0x2000 adds ",1000,2000". The loop expects m_pmatt to hold at least PMATT_SIZE entries.
		StringBuffer strResult = new StringBuffer();
		strResult.append(this.m_architectureName);
		strResult.append(",");
    strResult.append(MMUConfiguratorName);
		strResult.append(",\n");

		strResult.append(",\nPMATT");
		for (int i = 0; i < this.PMATT_SIZE; i++)
		{
      final PMATTEntry pm = m_pmatt.pe.get(i); 
			strResult.append(",");
      strResult.append(Long.toHexString(makePSDA(pm)));
      strResult.append(",");
      strResult.append(Long.toHexString(makePSDB(pm)));
		}
		strResult.append(",\n\n");
		return strResult.toString();
	}

  // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
  public void setDirty()
	{
    if (!canUpdateConfigurator()) return;
	}

  // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  public void generalPageToGeneralData()
  {
    if (!canUpdateConfigurator()) return;
  }

  // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  private void listPmattChanged (PMATTData data, final int sel)
	{
    // Rebuilds every item as valid flag, index and both addresses, for example "- [0] 0x0 -->
    // 0x0". sel is selected only when it is not -1 and the data holds at least one entry.
    this.pr1.listPmatt.removeAll();
    final int j = data.pe.size();
		for (int i = 0 ; i < j ; i++)
		{
      final PMATTEntry pm = data.pe.get(i);
			StringBuffer enabledStr = new StringBuffer();
			enabledStr.append(pm.valid ? "+" : "-");
			enabledStr.append(" [");
			enabledStr.append(Integer.toString(i));
			enabledStr.append("] ");
			enabledStr.append(pm.virtualAddress);
			enabledStr.append(" --> ");
			enabledStr.append(pm.physicalAddress);
      this.pr1.listPmatt.add(enabledStr.toString());
		}
		if ((sel != -1) && (j != 0))
		{
      this.pr1.listPmatt.select(sel);
		}
	}

  // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	public void refreshAllWidgets()
	{
    // Loads each entry into the form from the last index down to 0, because
    // updateWidgetDataFromPmattEntry is what rewrites each table row, and each row reads the
    // widgets. It then reloads the remembered selection so the form ends on that row, and rebuilds
    // the list.
    if (!canUpdateConfigurator()) return;
    
    for (int i = PMATT_SIZE - 1; i >= 0; i--)
		{
			updateWidgetDataFromPmattEntry(i);
    }
    updateWidgetDataFromPmattEntry(lastPmattSelectionIndex);
    listPmattChanged(m_pmatt, lastPmattSelectionIndex);
  }

  // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void layoutWidgets (Composite container)
	{
		// Widget creation happens in the base class; the swt_obj fields read below are used only
		// after this call.
		super.layoutWidgets(container);
		if (m_IpceParent.parentIsViewpart())
		{
			m_IpceParent.changeTitle("Mmu (View Only)");
		}
  	// Fetched once and reused for every combo background set below.
  	if (colorWhite == null) colorWhite = container.getDisplay().getSystemColor(SWT.COLOR_WHITE);
    m_MMUConfiguratorParent = container;

    // Copies the controls into the typed pr1 fields that the rest of the class uses; these must be
    // set before any listener or refresh below runs.
    pr1.listPmatt = (List)pr1Objects.listPmatt.swt_obj;
    pr1.tablePmatt = (org.eclipse.swt.widgets.Table) pr1Objects.tablePmatt.swt_obj;
    
    pr1.comboEndianness = (Combo)pr1Objects.comboEndianness.swt_obj;
    pr1.comboSupervisorPermissions = (Combo)pr1Objects.comboSupervisorPermissions.swt_obj;
    pr1.comboUserPermissions = (Combo)pr1Objects.comboUserPermissions.swt_obj;
    pr1.comboTranslationAddressSpace = (Combo)pr1Objects.comboTranslationAddressSpace.swt_obj;
    
    pr1.textboxTranslationId = (Text)pr1Objects.textboxTranslationId.swt_obj;
    
    pr1.checkboxCacheable = (Button)pr1Objects.checkboxCacheable.swt_obj;
    pr1.checkboxGuarded = (Button)pr1Objects.checkboxGuarded.swt_obj;
    pr1.checkboxWriteThru = (Button)pr1Objects.checkboxWriteThru.swt_obj;
    pr1.checkboxVle = (Button)pr1Objects.checkboxVle.swt_obj;
    pr1.checkboxMemoryCoherence = (Button)pr1Objects.checkboxMemoryCoherence.swt_obj;
    
    pr1.textboxVirtualAddr = (Text)pr1Objects.textboxVirtualAddr.swt_obj;
    pr1.textboxVirtualEndAddr = (Text)pr1Objects.textboxVirtualEndAddr.swt_obj;
    pr1.textboxPhysicalAddr = (Text)pr1Objects.textboxPhysicalAddr.swt_obj;
    pr1.textboxPhysicalEndAddr = (Text)pr1Objects.textboxPhysicalEndAddr.swt_obj;
    pr1.textboxUserBits = (Text)pr1Objects.textboxUserBits.swt_obj;
    pr1.textboxNextVictim = (Text)pr1Objects.textboxNextVictim.swt_obj;
    pr1.checkboxValid = (Button)pr1Objects.checkboxValid.swt_obj;
    pr1.checkboxInvalidationProtect = (Button)pr1Objects.checkboxInvalidationProtect.swt_obj;

    

    pr1.comboRangeSize = (Combo)pr1Objects.comboRangeSize.swt_obj;
    // Each change of range size recalculates both end addresses.
    pr1.comboRangeSize.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) { updateEndProgramAddresses (); }});

    // Starts at index 0, 1 KB, until an entry is loaded.
    pr1.comboRangeSize.select(0);

    // The end addresses follow every edit of the start texts; the listeners on the translation ID,
    // user bits and next victim boxes call the same method, which reads only the start texts and
    // the range index.
    pr1.textboxVirtualAddr.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) { updateEndProgramAddresses (); }});

    pr1.textboxPhysicalAddr.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) { updateEndProgramAddresses (); }});

    pr1.textboxTranslationId.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) { updateEndProgramAddresses (); }});

    pr1.textboxUserBits.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) { updateEndProgramAddresses (); }});

    pr1.textboxNextVictim.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) { updateEndProgramAddresses (); }});

    pr1.comboEndianness.select(0);
    // Index 7 is "rwx" in rwxOptions.
    pr1.comboSupervisorPermissions.select(7);
    pr1.comboUserPermissions.select(7);
    pr1.comboTranslationAddressSpace.select(0);
    
    // Every text box is made read-only and every checkbox and combo disabled, so the form only
    // shows the selected entry.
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

    // Needs the pr1 bindings and listeners above to be in place.
    refreshAllWidgets();
    
    generalPageToGeneralData();
    
    if (m_IpceParent.parentIsViewpart())
    {
      // In a view, the editor document gets the current state text under the "STATE" key as soon
      // as the widgets are laid out.
      m_IpceParent.fillEditorDoc(mmuStrings[2], generateStateCode()); // STATE
    }
    
	}

  private boolean canUpdateConfigurator ()
  {
    // Returns false once the parent composite is disposed. It dereferences the parent set in
    // layoutWidgets, so it cannot run before layout.
    return !m_MMUConfiguratorParent.isDisposed();
  }

  /**
   * Recomputes both end boxes from the start texts and the range index; an invalid start or
   * misalignment shows the invalid-address message in place of an address.
   */
  public void updateEndProgramAddresses()
  {
    String strVAddr = pr1.textboxVirtualAddr.getText();
    String strPAddr = pr1.textboxPhysicalAddr.getText();
    final int size = pr1.comboRangeSize.getSelectionIndex();
    
    pr1.textboxVirtualEndAddr.setText(getEndAddressValue(strVAddr, size, "", 0));
    pr1.textboxPhysicalEndAddr.setText(getEndAddressValue(strPAddr, size, "", 0));

  }
  
  /**
   * Parses the start with Long.decode and rejects a negative index, caps the index at 22, uses
   * 1024 << index bytes, requires the start to be aligned to that size and returns start + size -
   * 1 in 0x upper-case hex. For example, "0x4000" with index 2 gives 4096 and "0x4FFF"; start 0
   * with index 22 gives "0xFFFFFFFF".
   */
  String getEndAddressValue (String strStartAddress, int standardSize, final String unitsNumber, final int unitsType)
  {
    long addrStartVal = 0;
    try
    {
      addrStartVal = Long.decode(strStartAddress).longValue();
    }
    catch (NumberFormatException e)
    {
      return MMUMessages.MmuConfigurator_Invalid_Address_Value;
    }
    
    long eSize = 0;
    
    if (standardSize < 0) return MMUMessages.MmuConfigurator_Invalid_Address_Value;
    
    if (standardSize > 22) standardSize = 22;
    eSize = 1024L << standardSize;
    
    if (addrStartVal / eSize * eSize != addrStartVal)
    {
      return MMUMessages.MmuConfigurator_Invalid_Address_Value;
    }
    return new StringBuilder("0x").append(Long.toHexString(addrStartVal + eSize - 1).toUpperCase()).toString();
  }

  /**
   * Checks the virtual address first, so at most one message is shown. bWarn false only suppresses
   * the message; the result is the same.
   */
  boolean checkAlignedRestrictions(final long basePAddr, final long baseVAddr, final long segmentSize, final boolean bWarn) {
    
    boolean alignPassed = true;
    
    if (baseVAddr / segmentSize * segmentSize != baseVAddr ) {
      if (bWarn) displayErrorMessageBox (MMUMessages.MmuConfigurator_Virtual_Address_Aligned_To_Size);
      alignPassed = false;
    }

    else if (basePAddr / segmentSize * segmentSize != basePAddr) {
      if (bWarn) displayErrorMessageBox(MMUMessages.MmuConfigurator_Physical_Address_Aligned_To_Size);
      alignPassed = false;
    }

    return alignPassed;
  }
  
  /**
   * Size in bytes is 1024 << tsize, kept to 32 bits. For example, tsize 2 gives 4096. Index 22 is
   * special-cased to 4 GB because 1024 << 22 is 2^32, which the mask would turn into 0.
   */
  long getProgramBlockSize (final PMATTEntry p)
  {
    long eSize = 0;
    if (p.tsize != 22)
    {
      eSize = (1024L << p.tsize) & 0xFFFFFFFFL;
    }
    else
    {
      eSize = 0x100000000L;
    }
    return eSize;
  }
  
  /**
   * Must be called before layoutWidgets, message boxes and saving, since those all use
   * m_IpceParent.
   */
  public void setEditor(IPeripheralConfiguratorEditor mpe)
  {
    m_IpceParent = mpe;
  }
  
  /**
   * Schedules a user-visible job that runs readPmattTable off the UI thread. When the job ends,
   * its done listener schedules a UIJob that refreshes the widgets, because SWT controls may only
   * be touched on the UI thread.
   */
  private void readAllRegisters()
  {
    Job job = new Job(MMUMessages.MmuConfigurator_Read_In_Progress)
    {

      @Override
      protected IStatus run (IProgressMonitor monitor)
      {
        try
        {
          // The outer task has two units: one before the table read and one after it.
          monitor.beginTask(MMUMessages.MmuConfigurator_Read_In_Progress, 2);
          
          if (monitor.isCanceled())
          {
            return Status.CANCEL_STATUS;
          }
          
          monitor.worked(1);
          
          readPmattTable(monitor);
          
          if (monitor.isCanceled())
          {
            return Status.CANCEL_STATUS;
          }
          
          monitor.worked(1);

        }
        catch (PeripheralConfiguratorException e)
        {

        }
        finally
        {
          monitor.done();
        }
        
        return Status.OK_STATUS;
      }
    };
    
    // setSystem(false) shows the job in the progress UI, and SHORT priority runs it ahead of
    // longer background jobs.
    job.setSystem(false);
    job.setPriority(Job.SHORT);
    
    job.addJobChangeListener(new IJobChangeListener()
    {

      public void aboutToRun (IJobChangeEvent paramIJobChangeEvent)
      {

      }

      public void awake (IJobChangeEvent paramIJobChangeEvent)
      {

      }

      // Called for every finish, including cancellation, so the widgets are refreshed from
      // whatever m_pmatt holds at that point.
      public void done (IJobChangeEvent paramIJobChangeEvent)
      {
        UIJob uiJob = new UIJob(MMUMessages.MmuConfigurator_Read_Done)
        {

          @Override
          public IStatus runInUIThread (IProgressMonitor monitor)
          {
            refreshAllWidgets();
            setDirty();
            return Status.OK_STATUS;
          }
        };
        
        uiJob.setSystem(false);
        uiJob.schedule();
      }

      public void running (IJobChangeEvent paramIJobChangeEvent)
      {

      }

      public void scheduled (IJobChangeEvent paramIJobChangeEvent)
      {

      }

      public void sleeping (IJobChangeEvent paramIJobChangeEvent)
      {

      }
    });
    
    // Returns right away; the read and the refresh happen later on other threads.
    job.schedule();
  }

  /**
   * Returns once the job is scheduled, before any register has been read.
   */
  public void readTargetRegisters() throws PeripheralConfiguratorException
  {
    readAllRegisters();
  }
  
  /**
   * Regenerates the state text into the editor document first, so the save writes the current
   * table, offering a *.mmu filter and a default file name.
   */
  private void saveSourceMmu()
  {
    final String[] sufx = { "*.mmu" };
    m_IpceParent.fillEditorDoc(mmuStrings[2], generateStateCode()); // STATE
    m_IpceParent.saveEditorDoc(mmuStrings[2], sufx, "new_file.mmu");
  }
  
  public void doFinalCleanup()
  {
    
  }

  public void finishSaveOperation() {}


  public void resetSession() {}

}
