/*
 * Builds a peripheral configuration user interface from an ordered list of widget descriptors, and
 * gives subclasses helpers to read and write target memory and registers through the current debug
 * context. Subclasses register descriptors with addGuiObject, then layoutWidgets walks them in
 * order. Local variables hold the current page, group and matrix table, so each descriptor is
 * placed inside the container most recently opened before it. Widget listeners call setDirty,
 * which copies page values into subclass data and regenerates the STATE, ASM, C and TCL texts in
 * the hosting editor. Memory writes can go to the target at once, or be queued and later merged
 * into contiguous blocks by flushMemoryQueue.
 */
package com.elnerix.debug.periphconfig;

import com.elnerix.cdt.debug.cw.core.cdi.MemoryManager;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;
import com.elnerix.debug.periphconfig.views.PeripheralConfiguratorView;

import cwdbg.Address;
import cwdbg.ByteSequenceHolder;
import cwdbg.DebugError;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegister;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegisterDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.model.IRegisterDescriptor;
import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.cdt.debug.internal.core.model.CRegisterDescriptor;
import org.eclipse.cdt.debug.internal.core.model.CRegisterGroup;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Base for per-architecture configurators. A subclass supplies generalPageToGeneralData,
 * getArchitectureName and readTargetRegisters, fills the descriptor list, and overrides the code
 * generators and the action hooks of the inner descriptor classes.
 */
public abstract class AbstractPeripheralConfigurator extends AbstractUIPlugin {
	/**
	 * Answers the target-support and property queries made by validateProcessor. It is set through
	 * setProvider.
	 */
	protected IPeripheralConfiguratorTargetProvider m_provider;
	/**
	 * The hosting editor or view. It receives tab pages, editor pages, generated text through
	 * fillEditorDoc, and the shell for error boxes. layoutWidgets, setDirty and
	 * reportActionException dereference it directly, so it must be assigned before any of them
	 * runs.
	 */
	protected IPeripheralConfiguratorEditor         m_IpceParent;

	/**
	 * Describes one widget. It holds a type code that selects the case in layoutWidgets, plus a
	 * label, sizes, grid spans, tooltip and optional string parameters. layoutWidgets stores the
	 * widget it creates in swt_obj, and the value getters of the subclasses cast it back.
	 */
	public class PeripheralConfiguratorGuiObject {
		public PeripheralConfiguratorGuiObject(int obt, String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			m_objectType = obt;
			m_labelText = label;
			m_objectWidth= width;
			m_objectHeight = height;
			m_tooltipText = help;
			m_listEntries = parameters;
			m_horizontalSpan = hspan;
			m_verticalSpan = vspan;
		}
		/**
		 * The base value is just the label text. Subclasses backed by an input widget override
		 * this to read the widget held in swt_obj.
		 */
		public String getStringValue() { return m_labelText; }
		
		/**
		 * Stays null until layoutWidgets handles this descriptor. Its runtime type depends on the
		 * type code: a Composite for pages, a List, Text, Combo, Label, Table, Button, or a Button
		 * array for radio and check sets. A getter called before layout, or on a different type,
		 * fails its cast.
		 */
		public Object swt_obj;

		/**
		 * One of the int constants at the end of the class. Each subclass constructor fixes it,
		 * and the switch in layoutWidgets dispatches on it.
		 */
		private int m_objectType;
		/**
		 * Its meaning depends on the type: the grid column count for pages and groups, or a width
		 * hint or minimum table-column width for fields.
		 */
		private int m_objectWidth;
		private int m_objectHeight;
		/**
		 * A span of 0 leaves the GridData default in place, because layoutWidgets copies a span
		 * only when it is non-zero.
		 */
		private int m_horizontalSpan;
		private int m_verticalSpan;
		
		private String m_tooltipText;
		private String m_labelText;
		/**
		 * Its meaning depends on the type. It holds the combo items, the radio or check labels, or
		 * the value of a labeled label. For editor pages and register actions, entry 0 is the
		 * action text, entry 1 the tooltip and entry 2 the icon key.
		 */
		public String[] m_listEntries;
		
		/**
		 * Routes presses of a push button to doButtonAction. The base version of doButtonAction
		 * does nothing, so subclasses override it to give the button an effect.
		 */
		public void addButtonListener(Button button) {
			button.addSelectionListener(new SelectionAdapter() {	
				public void widgetSelected(SelectionEvent event) {
					doButtonAction();
				}
			});
		
		}
		public void doButtonAction() {}
	}
	
	/**
	 * A scrolled tab page whose grid has m_objectWidth columns. The group descriptors that follow
	 * are created on this page.
	 */
	public class PcgGeneralPage extends PeripheralConfiguratorGuiObject {
		public PcgGeneralPage(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.GENERAL_PAGE,label,width,height,hspan,vspan,help,parameters);
		}
	}
	
	/**
	 * A scrolled tab page like the general page. Its layout case also creates a separate composite
	 * with a table holding one entry column, which later MATRIX_TABLE and MATRIX_TABLE_PAGE
	 * descriptors complete.
	 */
	public class PcgMatrixPage extends PeripheralConfiguratorGuiObject {
		public PcgMatrixPage(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.MATRIX_PAGE,label,width,height,hspan,vspan,help,parameters);
		}
	}
	
	/**
	 * Finishes configuring the table created for the preceding matrix page, and turns on table
	 * mode for the fields that follow.
	 */
	public class PcgMatrixTable extends PeripheralConfiguratorGuiObject {
		public PcgMatrixTable(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.MATRIX_TABLE,label,width,height,hspan,vspan,help,parameters);
		}
	}
	
	/**
	 * Adds the table composite of the preceding matrix page to the tab folder as its own page.
	 */
	public class PcgMatrixTablePage extends PeripheralConfiguratorGuiObject {
		public PcgMatrixTablePage(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.MATRIX_TABLE_PAGE,label,width,height,hspan,vspan,help,parameters);
		}
	}
	
	/**
	 * A single-selection list with a change button beside it. Subclasses define what the button
	 * and a list selection do.
	 */
	abstract public class PcgMatrixList extends PeripheralConfiguratorGuiObject {
		public PcgMatrixList(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.MATRIX_LIST,label,width,height,hspan,vspan,help,parameters);
		}
		/**
		 * Returns the text of the selected item, or an empty string when nothing is selected. For
		 * example, items A, B, C with B selected give "B".
		 */
		public String getStringValue() { 
			String rv = AbstractPeripheralConfigurator.EMPTY_STRING;
			org.eclipse.swt.widgets.List list = (org.eclipse.swt.widgets.List)swt_obj;
			int selection_count = list.getSelectionCount();
			if (selection_count != 0) {
				int selected_index = list.getSelectionIndex();
				rv = list.getItem(selected_index);
			}
			return rv;
		}
		public void doListSelectionAction() { }
		/**
		 * Connects the change button to doButtonAction and list selection to
		 * doListSelectionAction. layoutWidgets calls this once, after it creates both widgets.
		 */
		public void addListeners (org.eclipse.swt.widgets.List list, Button button) {
			button.addSelectionListener(new SelectionAdapter() {	
				public void widgetSelected(SelectionEvent event) {
					doButtonAction();
				}
			});

			list.addSelectionListener(new SelectionAdapter() {	
				public void widgetSelected(SelectionEvent event) {
					doListSelectionAction();
				}
			});
		}
	}
	
	/**
	 * A multi-selection list whose items come from m_listEntries.
	 */
	abstract public class PcgMultiList extends PeripheralConfiguratorGuiObject {
		public PcgMultiList(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.MULTI_LIST_BOX_GROUP,label,width,height,hspan,vspan,help,parameters);
		}
		/**
		 * Returns null rather than an empty array when nothing is selected. Otherwise it returns
		 * the selected items in index order. For example, indices {0, 2} of A, B, C give {A, C}.
		 */
		public String[] getStringValues() { 
			String[] rv = (String[])null;
			org.eclipse.swt.widgets.List list = (org.eclipse.swt.widgets.List)swt_obj;
			int selection_count = list.getSelectionCount();
			if (selection_count != 0) {
				int[] selected_index = list.getSelectionIndices();
				rv = new String[selection_count];
				for (int loopIndex=0;loopIndex<selection_count;loopIndex++) {
					rv[loopIndex] = list.getItem(selected_index[loopIndex]);
				}
			}
			return rv;
		}
		public void doListSelectionAction() { }
		public void addListeners (org.eclipse.swt.widgets.List list) {

			// Plain selection and default selection (a double-click or Enter) both run the same
			// action.
			list.addSelectionListener(new SelectionListener() {	
				public void widgetSelected(SelectionEvent event) {
					doListSelectionAction();
				}
				public void widgetDefaultSelected(SelectionEvent e) {
					doListSelectionAction();
				}
			});
		}
	}

	/**
	 * A set of radio buttons, one per entry in m_listEntries. swt_obj holds the Button array.
	 */
	abstract public class PcgMultiRadio extends PeripheralConfiguratorGuiObject {
		public PcgMultiRadio(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.MULTI_RADIO,label,width,height,hspan,vspan,help,parameters);
		}
		/**
		 * Returns one flag per button, in m_listEntries order. It returns null when the set has no
		 * buttons.
		 */
		public boolean[] getBooleanValues() { 
			boolean[] rv = (boolean[])null;
			Button[] list = (Button[])swt_obj;
			int selection_count = list.length;
			if (selection_count != 0) {
				rv = new boolean[selection_count];
				for (int loopIndex=0;loopIndex<selection_count;loopIndex++) {
					rv[loopIndex] = list[loopIndex].getSelection();
				}
			}
			return rv;
		}
		/**
		 * Returns the text of the selected button, or null when none is selected. If several are
		 * selected, the last one in array order wins, because the loop keeps overwriting rvs.
		 */
		public String getStringValue() { 
			String rvs = null;
			Button[] list = (Button[])swt_obj;
			int selection_count = list.length;
			if (selection_count != 0) {
				for (int loopIndex=0;loopIndex<selection_count;loopIndex++) {
					if (list[loopIndex].getSelection()) {
						rvs = list[loopIndex].getText();
					}
				}
			}
			return rvs;
		}
	}

	/**
	 * A set of check boxes, one per entry in m_listEntries. Each box calls setDirty when toggled.
	 */
	abstract public class PcgMultiCheck extends PeripheralConfiguratorGuiObject {
		public PcgMultiCheck(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.MULTI_CHECK,label,width,height,hspan,vspan,help,parameters);
		}
		public boolean[] getBooleanValues() { 
			boolean[] rv = (boolean[])null;
			Button[] list = (Button[])swt_obj;
			int selection_count = list.length;
			if (selection_count != 0) {
				rv = new boolean[selection_count];
				for (int loopIndex=0;loopIndex<selection_count;loopIndex++) {
					rv[loopIndex] = list[loopIndex].getSelection();
				}
			}
			return rv;
		}
	}

	/**
	 * Asks the host to create its main editor page. When the host is a view part, it also
	 * contributes a save action.
	 */
	public class PcgPrimaryEditorPage extends PeripheralConfiguratorGuiObject {
		public PcgPrimaryEditorPage(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.PRIMARY_EDITOR_PAGE,label,width,height,hspan,vspan,help,parameters);
		}
		/**
		 * Builds a toolbar action from m_listEntries[0..2], so at least three entries are
		 * required. The icon key is matched case-insensitively against STATE, C, ASM and TCL, and
		 * any other key falls back to the workbench shared task icon. The action is added to
		 * file_save_actions, which layoutWidgets clears at its start.
		 */
		public void makeFileSaveAction() {
			Action action = new Action() {
				public void run() { doButtonAction(); }
			};
			action.setText(m_listEntries[0]);
			action.setToolTipText(m_listEntries[1]);
			String ims = m_listEntries[2];
			ImageDescriptor imd;
			if (ims.equalsIgnoreCase("STATE")) {
				imd = image_STATE;
			} else if (ims.equalsIgnoreCase("C")) {
				imd = image_C;
			} else if (ims.equalsIgnoreCase("ASM")) {
				imd = image_ASM;
			} else if (ims.equalsIgnoreCase("TCL")) {
				imd = image_TCL;
			} else {
				imd = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_TASK_TSK);
			}
			action.setImageDescriptor(imd);
			file_save_actions.add(action);
		}
	}

	/**
	 * A composite filled by the host's secondary editor. It always contributes a save action.
	 */
	public class PcgSecondaryEditorPage extends PeripheralConfiguratorGuiObject {
		public PcgSecondaryEditorPage(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.SECONDARY_EDITOR_PAGE,label,width,height,hspan,vspan,help,parameters);
		}
		/**
		 * Uses the same construction and icon selection as the primary page's action, and adds the
		 * result to the same file_save_actions vector.
		 */
		public void makeFileSaveAction() {
			Action action = new Action() {
				public void run() { doButtonAction(); }
			};
			action.setText(m_listEntries[0]);
			action.setToolTipText(m_listEntries[1]);
			String ims = m_listEntries[2];
			ImageDescriptor imd;
			if (ims.equalsIgnoreCase("STATE")) {
				imd = image_STATE;
			} else if (ims.equalsIgnoreCase("C")) {
				imd = image_C;
			} else if (ims.equalsIgnoreCase("ASM")) {
				imd = image_ASM;
			} else if (ims.equalsIgnoreCase("TCL")) {
				imd = image_TCL;
			} else {
				imd = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_TASK_TSK);
			}
			action.setImageDescriptor(imd);
			file_save_actions.add(action);
		}
	}

	/**
	 * A framed group with m_objectWidth columns. Both group and group_composite in layoutWidgets
	 * point at it, so labeled fields as well as buttons go inside it.
	 */
	public class PcgGroupBox extends PeripheralConfiguratorGuiObject {
		public PcgGroupBox(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.GROUP_BOX,label,width,height,hspan,vspan,help,parameters);
		}
	}
	
	/**
	 * An unframed composite. layoutWidgets sets only group_composite for it, and that is the
	 * parent used for check boxes, buttons, lists and styled text.
	 */
	public class PcgGroupNone extends PeripheralConfiguratorGuiObject {
		public PcgGroupNone(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.GROUP_NONE,label,width,height,hspan,vspan,help,parameters);
		}
	}

	/**
	 * A read-only drop-down whose items come from m_listEntries. An optional label is placed
	 * before it.
	 */
	public class PcgLabeledCombo extends PeripheralConfiguratorGuiObject {
		public PcgLabeledCombo(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.LABELED_COMBO,label,width,height,hspan,vspan,help,parameters);
		}
		/**
		 * Returns the combo's current text. A read-only combo with no selection returns an empty
		 * string.
		 */
		public String getStringValue() { 
			String rv = AbstractPeripheralConfigurator.EMPTY_STRING;
			Combo combo = (Combo)swt_obj;
			rv = combo.getText();
			return rv; 
		}
		/**
		 * Any selection change regenerates all four output documents.
		 */
		public void doSelectionChanged() {
			setDirty();
		}
		/**
		 * layoutWidgets attaches this only outside a matrix table. A combo used as a table column
		 * gets no dirty listener.
		 */
		public void addListeners (Combo combo) {
			combo.addSelectionListener(new SelectionAdapter() {	
				public void widgetSelected(SelectionEvent event) {
					doSelectionChanged();
				}
			});
		}
	}
	
	/**
	 * A check box with its own text. Outside a matrix table, layoutWidgets adds a listener that
	 * calls setDirty.
	 */
	public class PcgLabeledCheckbox extends PeripheralConfiguratorGuiObject {
		public PcgLabeledCheckbox(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.LABELED_CHECKBOX,label,width,height,hspan,vspan,help,parameters);
		}
		/**
		 * Returns "true" or "false" from the box's selection state.
		 */
		public String getStringValue() {
			Button button = (Button)swt_obj;
			String rv = Boolean.toString(button.getSelection());
			return rv;
		}
	}

	/**
	 * A check box with no label and no parameters. It is centered in its cell only when a
	 * horizontal span is given.
	 */
	public class PcgCentredCheckbox extends PeripheralConfiguratorGuiObject {
		public PcgCentredCheckbox(int width, int height, int hspan, int vspan, String help ) {
			super(AbstractPeripheralConfigurator.CENTRED_CHECKBOX,null,width,height,hspan,vspan,help,null);
		}
		public String getStringValue() {
			Button button = (Button)swt_obj;
			String rv = Boolean.toString(button.getSelection());
			return rv;
		}
		/**
		 * Toggling the box regenerates all four output documents.
		 */
		public void doSelectionChanged() {
			setDirty();
		}
		public void addListeners(Button button) {
			button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					doSelectionChanged();
				}
			});
		}
	}
	
	/**
	 * A push button whose doButtonAction a subclass implements. Reaching it in layoutWidgets ends
	 * table mode.
	 */
	abstract public class PcgFileSaveButton extends PeripheralConfiguratorGuiObject {
		public PcgFileSaveButton(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.FILE_SAVE_BUTTON,label,width,height,hspan,vspan,help,parameters);
		}
	}
	
	/**
	 * A read-only, wrapping styled-text area with a push button after it. The label becomes the
	 * button text, and m_listEntries[0], when present, becomes the tooltip of the text area.
	 */
	abstract public class PcgStyledTextWithButton extends PeripheralConfiguratorGuiObject {
		public PcgStyledTextWithButton(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.STYLED_TEXT_WITH_CLEAR,label,width,height,hspan,vspan,help,parameters);
		}
	}
	
	/**
	 * A push button for a subclass-defined read action. Reaching it ends table mode.
	 */
	abstract public class PcgRefreshFromHardware extends PeripheralConfiguratorGuiObject {
		public PcgRefreshFromHardware(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.REGISTER_READ_BUTTON,label,width,height,hspan,vspan,help,parameters);
		}
	}

	/**
	 * A push button for a subclass-defined write action. Reaching it ends table mode.
	 */
	abstract public class PcgRegisterWrite extends PeripheralConfiguratorGuiObject {
		public PcgRegisterWrite(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.REGISTER_WRITE_BUTTON,label,width,height,hspan,vspan,help,parameters);
		}
	}

	/**
	 * Creates no widget. It only contributes a toolbar action to target_access_actions, and its
	 * swt_obj stays null.
	 */
	abstract public class PcgRegisterRead extends PeripheralConfiguratorGuiObject {
		public PcgRegisterRead(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.REGISTER_ACCESS_ACTION,label,width,height,hspan,vspan,help,parameters);
		}
		/**
		 * Takes text, tooltip and icon key from m_listEntries[0..2]. The keys read and write, in
		 * any case, pick the register icons, and any other key uses the workbench task icon.
		 */
		public void makeRegisterAccessAction() {
			Action action = new Action() {
				public void run() { doButtonAction(); }
			};
			action.setText(m_listEntries[0]);
			action.setToolTipText(m_listEntries[1]);
			String ims = m_listEntries[2];
			ImageDescriptor imd;
			if (ims.equalsIgnoreCase("read")) {
				imd = image_reg_read;
			} else if (ims.equalsIgnoreCase("write")) {
				imd = image_reg_write;
			} else {
				imd = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_TASK_TSK);
			}
			action.setImageDescriptor(imd);
			target_access_actions.add(action);
		}
	}

	/**
	 * A single-line bordered text field with an optional label before it.
	 */
	abstract public class PcgLabeledTextbox extends PeripheralConfiguratorGuiObject {
		public PcgLabeledTextbox(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.LABELED_TEXTBOX,label,width,height,hspan,vspan,help,parameters);
		}
		/**
		 * Returns the current text of the field as typed, without any parsing.
		 */
		public String getStringValue() { 
			String rv = AbstractPeripheralConfigurator.EMPTY_STRING;
			Text text = (Text)swt_obj;
			rv = text.getText();
			return rv; 
		}
		/**
		 * Runs on every modification, so each keystroke regenerates all four output documents.
		 */
		public void doModifyText(ModifyEvent event) {
			setDirty();
		}
		/**
		 * Both text modification and default selection (Enter) call setDirty. layoutWidgets
		 * attaches these only when the field is not a table column.
		 */
		public void addListeners (Text text) {
			text.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					doModifyText(event);
				}
			});
			text.addListener(SWT.DefaultSelection, new Listener() {
				public void handleEvent(Event e) {
					setDirty();
				}
			});
		}
	}
	
	/**
	 * A caption label followed by a value label whose text is m_listEntries[0]. swt_obj holds the
	 * value label, so getStringValue returns the value rather than the caption.
	 */
	public class PcgLabeledLabel extends PeripheralConfiguratorGuiObject {
		public PcgLabeledLabel(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.LABELED_LABEL,label,width,height,hspan,vspan,help,parameters);
		}
		/**
		 * Reads the value label's text, not the caption.
		 */
		public String getStringValue() { 
			String rv = AbstractPeripheralConfigurator.EMPTY_STRING;
			Label label = (Label)swt_obj;
			rv = label.getText();
			return rv; 
		}
	}

	/**
	 * A single label, with an optional column span.
	 */
	public class PcgLabel extends PeripheralConfiguratorGuiObject {
		public PcgLabel(String label, int width, int height, int hspan, int vspan, String help, String[] parameters ) {
			super(AbstractPeripheralConfigurator.LABEL,label,width,height,hspan,vspan,help,parameters);
		}
		public String getStringValue() { 
			String rv = AbstractPeripheralConfigurator.EMPTY_STRING;
			Label label = (Label)swt_obj;
			rv = label.getText();
			return rv; 
		}
	}

    /**
     * A label showing the display's system question icon, sized to m_objectWidth by
     * m_objectHeight.
     */
    public class PcgImageMarker extends PeripheralConfiguratorGuiObject {
        public PcgImageMarker(int width, int height, int hspan, int vspan, String help) {
            super(AbstractPeripheralConfigurator.IMAGE_MARKER, null, width, height, hspan, vspan, help, null);
        }
    }
    
    /**
     * A push button with an empty text and the workbench task icon. Presses go to doButtonAction.
     */
    public class PcgAction extends PeripheralConfiguratorGuiObject {
        public PcgAction(int width, int height, int hspan, int vspan, String help) {
            super(AbstractPeripheralConfigurator.ACTION, AbstractPeripheralConfigurator.EMPTY_STRING, width, height, hspan, vspan, help, null);
        }
    }
    
	/**
	 * Called first by setDirty, so that the code generators see the current widget values.
	 */
	public abstract void generalPageToGeneralData();

	/**
	 * Kept in insertion order. The order decides nesting, because each page, group or table in
	 * layoutWidgets captures the descriptors that follow it.
	 */
	private Vector<PeripheralConfiguratorGuiObject> m_guiObjects;
	/**
	 * The image descriptors are static, so only the first instance, the one that finds image_STATE
	 * null, creates them. Later instances reuse them.
	 */
	public AbstractPeripheralConfigurator() {
		m_guiObjects = new Vector<PeripheralConfiguratorGuiObject>();
		file_save_actions = new Vector<Action>();
		target_access_actions= new Vector<Action>();
		if (image_STATE == null) {
		    createImagedescriptors();
		}
	}

	/**
	 * Appends to the end of the list. Descriptors take effect only at the next layoutWidgets call.
	 */
	public boolean addGuiObject(PeripheralConfiguratorGuiObject o)   { return m_guiObjects.add(o); }
	
	/**
	 * Filled during layoutWidgets by the editor pages and the register actions. The host reads
	 * them through the getters.
	 */
	private Vector<Action> file_save_actions; 
	private Vector<Action> target_access_actions;
	/**
	 * Both getters return the field vectors themselves. A later layoutWidgets clears and refills
	 * the vectors the host already holds.
	 */
	public Vector<Action> getFileSaveActions () { return file_save_actions; }
	public Vector<Action> getTargetAccessActions () {  return target_access_actions; }

	/**
	 * Each generator returns an empty string by default. A subclass overrides only the formats it
	 * produces.
	 */
	public String generateCCode() { String rv = AbstractPeripheralConfigurator.EMPTY_STRING; return rv; }
	public String generateStateCode() { String rv = AbstractPeripheralConfigurator.EMPTY_STRING; return rv; }
	public String generateAsmCode() { String rv = AbstractPeripheralConfigurator.EMPTY_STRING; return rv; }
	public String generateTclCode() { String rv = AbstractPeripheralConfigurator.EMPTY_STRING; return rv; }
	/**
	 * Order matters: the page data is refreshed before any generator runs. Then each of the four
	 * host documents is replaced with freshly generated text.
	 */
	public void setDirty() {
		generalPageToGeneralData();
		m_IpceParent.fillEditorDoc("STATE",generateStateCode());
		m_IpceParent.fillEditorDoc("ASM",generateAsmCode());
		m_IpceParent.fillEditorDoc("C",generateCCode());
		m_IpceParent.fillEditorDoc("TCL",generateTclCode());
	}
	
	/**
	 * Creates every widget in one pass over m_guiObjects, then sets the minimum scroll sizes in a
	 * second pass. The locals below carry state between iterations: page_comp, group and
	 * group_composite are the current containers, and the _TABLE variables and table belong to the
	 * most recent matrix page. A descriptor that needs a container no earlier descriptor has set
	 * meets a null parent.
	 */
	public void layoutWidgets(final Composite container) {

		ScrolledComposite scroll_comp = null;
		Composite page_comp = null;
		Composite group_composite = null;
		GridLayout group_layout = null;
		Group group = null;

		Button button = null;
		org.eclipse.swt.widgets.List list = null;
		Button[] button_list = null;
		StyledText styled_text = null;
		PcgMatrixList obm = null;
		PcgMultiList obmu = null;
		Button change_push = null;
		Text text = null;

		// Holds the separate table page and its table for a matrix; created with the matrix page
		// and completed when the matrix table and matrix table page objects are reached.
		Composite page_comp_TABLE = null;
		Composite group_composite_TABLE = null;
		GridLayout group_layout_TABLE = null;
		Table table = null;

		// get a flag so we can distinguish parts that can be elements of a table
		boolean in_matrix_table = false;

		// Cleared so that a repeated layout does not add the same actions twice.
		file_save_actions.clear();
		target_access_actions.clear();

		// The first pass lays out all the widgets
		for (PeripheralConfiguratorGuiObject ob: m_guiObjects) {
			switch (ob.m_objectType) {

			// Opens a new scrolled page and ends table mode. The grid column count comes from
			// m_objectWidth, and the page is added to the host's tab folder under the label.
			case AbstractPeripheralConfigurator.GENERAL_PAGE:
				in_matrix_table = false;
				scroll_comp = new ScrolledComposite(container,SWT.V_SCROLL | SWT.H_SCROLL);
				scroll_comp.setExpandHorizontal(true);
				scroll_comp.setExpandVertical(true);
				page_comp = new Composite(scroll_comp,SWT.NONE);
				ob.swt_obj = page_comp;
				final GridLayout page_layout = new GridLayout();
				page_comp.setLayout(page_layout);
				page_layout.numColumns = ob.m_objectWidth;
				scroll_comp.setContent(page_comp);
				m_IpceParent.addTabFolderPage(scroll_comp,ob.m_labelText);
				break;
			// This case does not change in_matrix_table. The table composite is parented on the
			// container and becomes a tab only when a MATRIX_TABLE_PAGE descriptor arrives.
			case AbstractPeripheralConfigurator.MATRIX_PAGE: {
				scroll_comp = new ScrolledComposite(container,SWT.V_SCROLL | SWT.H_SCROLL );
				scroll_comp.setExpandHorizontal(true);
				scroll_comp.setExpandVertical(true);
				page_comp = new Composite(scroll_comp,SWT.NONE);
				ob.swt_obj = page_comp;
				final GridLayout page_layout2 = new GridLayout();
				page_comp.setLayout(page_layout2);
				page_layout2.numColumns = ob.m_objectWidth;
				scroll_comp.setContent(page_comp);
				m_IpceParent.addTabFolderPage(scroll_comp,ob.m_labelText);
				page_comp_TABLE = new Composite(container,SWT.NONE);
				group_composite_TABLE = new Composite(page_comp_TABLE,SWT.NONE);
				table = new Table(group_composite_TABLE, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
				TableColumn table_column = new TableColumn(table, SWT.NONE);
				table_column.setText(Messages.PeripheralConfigurator_EntryColumn);
				table_column.setToolTipText(Messages.PeripheralConfigurator_EntryColumnTooltip);
				table_column.pack();
				// The entry column stores the table itself as its data, while the later field
				// columns store their widgets.
				table_column.setData(table);
				break;
			}
			// Ends table mode. The save action is made only when the host is a view part.
			case AbstractPeripheralConfigurator.PRIMARY_EDITOR_PAGE:
				in_matrix_table = false;
				m_IpceParent.createMainEditorPage(ob.m_labelText);
				if (m_IpceParent.parentIsViewpart()) {
					PcgPrimaryEditorPage mob = (PcgPrimaryEditorPage)ob;
					mob.makeFileSaveAction();
				}
				break;
			// Turns on table mode, so the fields that follow become columns of the current table.
			// It records this descriptor in obm, which the MATRIX_TABLE case later attaches to the
			// table.
			case AbstractPeripheralConfigurator.MATRIX_LIST:
				in_matrix_table = true;
				group_layout = new GridLayout();
				group_layout.numColumns = 3; // specifies the number of elements per position in a tablecolumn or other object using GridData
				group = null;
				group_composite = new Composite(page_comp,SWT.NONE);
				group_composite.setLayout(group_layout);
				GridData group_composite_grid_data = new GridData(1541);
				group_composite_grid_data.verticalSpan = 4;
				group_composite_grid_data.verticalAlignment = SWT.TOP;
				group_composite_grid_data.horizontalAlignment = SWT.LEFT;
				group_composite.setLayoutData(group_composite_grid_data);
				obm = (PcgMatrixList)ob;
				list = new org.eclipse.swt.widgets.List(group_composite,SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
				GridData group_grid_data = new GridData(GridData.VERTICAL_ALIGN_CENTER | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
				group_grid_data.horizontalSpan = 3;
				// The list size comes from this descriptor's height and width as hints.
				group_grid_data.heightHint = ob.m_objectHeight;
				group_grid_data.widthHint = ob.m_objectWidth;
				list.setLayoutData(group_grid_data);
				list.setToolTipText(ob.m_tooltipText);
				list.setVisible(true);
				// The change button shares the composite with the list. addListeners wires both to
				// this descriptor's hooks.
				change_push = new Button(group_composite,SWT.PUSH);
				change_push.setText(Messages.PeripheralConfigurator_ChangeButton);
				change_push.setToolTipText(Messages.PeripheralConfigurator_ChangeButtonTooltip);
				ob.swt_obj = list;
				obm.addListeners(list,change_push);
				break;
			// Both group and group_composite point at the new Group. That way, labeled fields,
			// which use group, and buttons, which use group_composite, land in the same frame.
			case AbstractPeripheralConfigurator.GROUP_BOX:
				group_layout = new GridLayout();
				group_layout.numColumns = ob.m_objectWidth;
				group = new Group(page_comp,SWT.SHADOW_ETCHED_OUT);
				group_composite = group;
				group.setText(ob.m_labelText);
				group_composite.setLayout(group_layout);
				GridData group_composite_grid_data2 = new GridData(SWT.BEGINNING);
				group_composite_grid_data2.verticalAlignment = SWT.TOP;
				group_composite_grid_data2.horizontalAlignment = SWT.LEFT;
				// A span is copied only when it is non-zero, leaving the GridData default of 1
				// otherwise.
				if (ob.m_horizontalSpan != 0) {
					group_composite_grid_data2.horizontalSpan = ob.m_horizontalSpan;
				}
				if (ob.m_verticalSpan != 0) {
					group_composite_grid_data2.verticalSpan = ob.m_verticalSpan;
				}
				group_composite.setLayoutData(group_composite_grid_data2);
				ob.swt_obj = group;
				break;
			// group is set to null here, and only group_composite is updated.
			case AbstractPeripheralConfigurator.GROUP_NONE:
				group_layout = new GridLayout();
				group_layout.numColumns = ob.m_objectWidth;
				group = null;
				group_composite = new Composite(page_comp,SWT.NONE);
				group_composite.setLayout(group_layout);
				GridData group_composite_grid_data3 = new GridData(SWT.BEGINNING);
				if (ob.m_horizontalSpan != 0) {
					group_composite_grid_data3.horizontalSpan = ob.m_horizontalSpan;
				}
				group_composite.setLayoutData(group_composite_grid_data3);
				ob.swt_obj = group_composite;
				break;
				// The below layout creates an SWT Label and then an SWT Text in a line.
			case AbstractPeripheralConfigurator.LABELED_TEXTBOX:
				if (ob.m_labelText != null) {
					Label label = new Label(group,SWT.NONE);
					label.setText(ob.m_labelText);
					label.setToolTipText(ob.m_tooltipText);
				}
				text = new Text(group,SWT.SINGLE | SWT.BORDER);
				text.setToolTipText(ob.m_tooltipText);
				GridData group_grid_data2 = new GridData (SWT.FILL);
				group_grid_data2.widthHint = ob.m_objectWidth;
				group_grid_data2.horizontalAlignment = SWT.FILL;
				if (ob.m_horizontalSpan != 0) {
					group_grid_data2.horizontalSpan = ob.m_horizontalSpan;
				}
				text.setLayoutData(group_grid_data2);
				ob.swt_obj = text;
				// In table mode, the field becomes a column with at least m_objectWidth pixels.
				// For example, a packed width of 40 with m_objectWidth 80 gives 80.
				if (in_matrix_table) {
					TableColumn table_column = new TableColumn(table, SWT.NONE);
					table_column.setText(ob.m_labelText);
					table_column.setToolTipText(ob.m_tooltipText);
					table_column.pack();
					if (table_column.getWidth() < ob.m_objectWidth) {
						table_column.setWidth(ob.m_objectWidth);
					}
					table_column.setData(text);
				} else {
					((PcgLabeledTextbox)ob).addListeners(text);
				}
				break;
			// Requires m_listEntries to be non-null, because its length is read to fill the combo.
			case AbstractPeripheralConfigurator.LABELED_COMBO:
				if (ob.m_labelText != null) {
					Label label = new Label(group,SWT.NONE);
					label.setText(ob.m_labelText);
					label.setToolTipText(ob.m_tooltipText);
				}
				Combo combo = new Combo(group, SWT.DROP_DOWN | SWT.READ_ONLY);
				combo.setToolTipText(ob.m_tooltipText);
				final int list_length = ob.m_listEntries.length;
				GridData group_grid_data3 = new GridData (SWT.FILL);
				group_grid_data3.horizontalAlignment = SWT.FILL;
				combo.setLayoutData(group_grid_data3);
			    for (int entry=0;entry<list_length;entry++) {
			    	combo.add(ob.m_listEntries[entry]);
			    }
			    ob.swt_obj = combo;
				if (in_matrix_table) {
					TableColumn table_column = new TableColumn(table, SWT.NONE);
					table_column.setText(ob.m_labelText);
					table_column.setToolTipText(ob.m_tooltipText);
					table_column.setData(combo);
					table_column.pack();
					// The column is widened to the combo's preferred width if the packed header is
					// narrower.
					Point ptx = combo.computeSize(SWT.DEFAULT,SWT.DEFAULT);
					if (table_column.getWidth() < ptx.x) { table_column.setWidth(ptx.x); }
				} else {
					((PcgLabeledCombo)ob).addListeners(combo);
				}
				break;
			// Parented on group_composite, unlike labeled fields. A check box in table mode
			// becomes a column without a dirty listener.
			case AbstractPeripheralConfigurator.LABELED_CHECKBOX:
				button = new Button(group_composite, SWT.CHECK);
				ob.swt_obj = button;
				button.setText(ob.m_labelText);
				button.setToolTipText(ob.m_tooltipText);
				if (ob.m_horizontalSpan != 0) {
					GridData button_grid_data3 = new GridData(SWT.BEGINNING);
					button_grid_data3.horizontalSpan = ob.m_horizontalSpan;
					button.setLayoutData(button_grid_data3);
				}
				if (in_matrix_table) {
					TableColumn table_column = new TableColumn(table, SWT.NONE);
					table_column.setText(ob.m_labelText);
					table_column.setToolTipText(ob.m_tooltipText);
					table_column.pack();
					table_column.setData(button);
				} else {
					button.addSelectionListener(new SelectionAdapter() {	
						public void widgetSelected(SelectionEvent event) {
							setDirty();
						}
					});

				}
				break;
			// Ends table mode. The press goes to the descriptor's doButtonAction.
			case AbstractPeripheralConfigurator.FILE_SAVE_BUTTON:
				in_matrix_table = false;
				button = new Button(group_composite,SWT.PUSH);
				ob.swt_obj = button;
				button.setText(ob.m_labelText);
				button.setToolTipText(ob.m_tooltipText);
				ob.addButtonListener(button);
				break;
			case AbstractPeripheralConfigurator.REGISTER_WRITE_BUTTON:
				in_matrix_table = false;
				button = new Button(group_composite,SWT.PUSH);
				ob.swt_obj = button;
				button.setText(ob.m_labelText);
				button.setToolTipText(ob.m_tooltipText);
				ob.addButtonListener(button);
				break;
			// Both labels are created in group. An absent caption or value gets an empty text.
			case AbstractPeripheralConfigurator.LABELED_LABEL:
				Label label = new Label(group,SWT.NONE);
				if (ob.m_labelText != null) {
					label.setText(ob.m_labelText);
					label.setToolTipText(ob.m_tooltipText);
				} else {
					label.setText(AbstractPeripheralConfigurator.EMPTY_STRING);
				}
				Label label2 = new Label(group,SWT.NONE);
				if (ob.m_listEntries != null) {
					label2.setText(ob.m_listEntries[0]);
					label2.setToolTipText(ob.m_tooltipText);
				} else {
					label2.setText(AbstractPeripheralConfigurator.EMPTY_STRING);
				}
				GridData group_grid_data4 = new GridData (SWT.FILL);
				group_grid_data4.widthHint = ob.m_objectWidth;
				label2.setLayoutData(group_grid_data4);
				ob.swt_obj = label2;
				if (in_matrix_table && label.getText() != AbstractPeripheralConfigurator.EMPTY_STRING) {
					TableColumn table_column = new TableColumn(table, SWT.NONE);
					table_column.setText(ob.m_labelText);
					table_column.setToolTipText(ob.m_tooltipText);
					table_column.pack();
					if (table_column.getWidth() < ob.m_objectWidth) {
						table_column.setWidth(ob.m_objectWidth);
					}
					table_column.setData(label2);
				}
				break;
			// Uses group_composite_TABLE and table from the latest MATRIX_PAGE, so that page must
			// come earlier. The table data is set to obm, the latest MATRIX_LIST descriptor, or
			// null if there was none.
			case AbstractPeripheralConfigurator.MATRIX_TABLE:
				in_matrix_table = true;
				group_layout_TABLE = new GridLayout();
				group_layout_TABLE.numColumns = 1; // specify 1 element per position in a tablecolumn or other object using GridData
				group_composite_TABLE.setLayout(group_layout_TABLE);
				GridData group_composite_grid_data_TABLE = new GridData(1541);
				group_composite_grid_data_TABLE.verticalAlignment = SWT.TOP;
				group_composite_grid_data_TABLE.horizontalAlignment = SWT.LEFT;
				group_composite_TABLE.setLayoutData(group_composite_grid_data_TABLE);
				table.setHeaderVisible(true);
				table.setLinesVisible(true);
				GridData group_grid_data_TABLE = new GridData(GridData.VERTICAL_ALIGN_CENTER | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
				table.setLayoutData(group_grid_data_TABLE);
				table.setVisible(true);
				ob.swt_obj = table;
				table.setData(obm);
				break;
			// Sets the grid columns of the table page and only now adds it to the tab folder.
			case AbstractPeripheralConfigurator.MATRIX_TABLE_PAGE:
				ob.swt_obj = page_comp_TABLE;
				final GridLayout page_layout_TABLE = new GridLayout();
				page_comp_TABLE.setLayout(page_layout_TABLE);
				page_layout_TABLE.numColumns = ob.m_objectWidth;
				m_IpceParent.addTabFolderPage(page_comp_TABLE,ob.m_labelText);
				break;
			// Ends table mode. The press goes to the descriptor's doButtonAction.
			case AbstractPeripheralConfigurator.REGISTER_READ_BUTTON:
				in_matrix_table = false;
				button = new Button(group_composite,SWT.PUSH);
				ob.swt_obj = button;
				button.setText(ob.m_labelText);
				button.setToolTipText(ob.m_tooltipText);
				ob.addButtonListener(button);
				break;
			// Creates no widget. It only builds the toolbar action through the descriptor.
			case AbstractPeripheralConfigurator.REGISTER_ACCESS_ACTION:
				PcgRegisterRead oba = (PcgRegisterRead)ob;
				oba.makeRegisterAccessAction();
				break;
			// Replaces page_comp with a composite the host's secondary editor fills. Group
			// descriptors that follow would be created inside it.
			case AbstractPeripheralConfigurator.SECONDARY_EDITOR_PAGE:
				in_matrix_table = false;
				page_comp = new Composite(container,SWT.FILL);
				ob.swt_obj = page_comp;
				final FillLayout editor_layout = new FillLayout();
				editor_layout.type = SWT.HORIZONTAL;
				page_comp.setLayout(editor_layout);
				m_IpceParent.createSecondaryEditorPage(ob.m_labelText,page_comp);
				PcgSecondaryEditorPage mob = (PcgSecondaryEditorPage)ob;
				mob.makeFileSaveAction();
				break;
			// The text area is read-only and starts empty. The push button after it carries the
			// label text, while swt_obj holds the text area so subclasses can write into it.
			case AbstractPeripheralConfigurator.STYLED_TEXT_WITH_CLEAR:
				styled_text = new StyledText(group_composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
				styled_text.setEditable(false);
				styled_text.setText(AbstractPeripheralConfigurator.EMPTY_STRING);
				GridData group_grid_data5 = new GridData(SWT.FILL);
				group_grid_data5.widthHint = ob.m_objectWidth;
				group_grid_data5.heightHint = ob.m_objectHeight;
				styled_text.setLayoutData(group_grid_data5);
				if (ob.m_listEntries != null) {
					styled_text.setToolTipText(ob.m_listEntries[0]);
				}
				styled_text.setVisible(true);
				change_push = new Button(group_composite, SWT.PUSH);
				change_push.setText(ob.m_labelText);
				change_push.setToolTipText(ob.m_tooltipText);
				ob.swt_obj = styled_text;
				ob.addButtonListener(change_push);
				break;
			// Ends table mode. The list items are set in one call from m_listEntries.
			case AbstractPeripheralConfigurator.MULTI_LIST_BOX_GROUP:
				in_matrix_table = false;
				list = new org.eclipse.swt.widgets.List(group_composite,SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
				list.setToolTipText(ob.m_tooltipText);
				list.setVisible(true);
				list.setItems(ob.m_listEntries);
				ob.swt_obj = list;
				obmu = (PcgMultiList)ob;
				obmu.addListeners(list);
				break;
			// A label is added only for a non-empty label text. This case does not change table
			// mode, and a column is added only when a caption exists.
			case AbstractPeripheralConfigurator.MULTI_RADIO:
				if (ob.m_labelText != null && ob.m_labelText != AbstractPeripheralConfigurator.EMPTY_STRING) {
					Label label3 = new Label(group,SWT.NONE);
					label3.setText(ob.m_labelText);
					label3.setToolTipText(ob.m_tooltipText);
				}
				button_list = new Button[ob.m_listEntries.length];
				for (int bl=0;bl<ob.m_listEntries.length;bl++) {
					button_list[bl] = new Button(group_composite, SWT.RADIO);
					button_list[bl].setText(ob.m_listEntries[bl]);
					button_list[bl].setToolTipText(ob.m_tooltipText);
				}
				ob.swt_obj = button_list;
				if (in_matrix_table && ob.m_labelText != null && ob.m_labelText != AbstractPeripheralConfigurator.EMPTY_STRING) {
					TableColumn table_column = new TableColumn(table, SWT.NONE);
					table_column.setText(ob.m_labelText);
					table_column.setToolTipText(ob.m_tooltipText);
					table_column.pack();
					if (table_column.getWidth() < ob.m_objectWidth) {
						table_column.setWidth(ob.m_objectWidth);
					}
					table_column.setData(button_list);
				}
				break;
			// Ends table mode. Each box gets its own listener, so toggling any of them calls
			// setDirty.
			case AbstractPeripheralConfigurator.MULTI_CHECK:
				in_matrix_table = false;
				button_list = new Button[ob.m_listEntries.length];
				for (int bl=0;bl<ob.m_listEntries.length;bl++) {
					button_list[bl] = new Button(group_composite, SWT.CHECK);
					button_list[bl].setText(ob.m_listEntries[bl]);
					button_list[bl].setToolTipText(ob.m_tooltipText);
					button_list[bl].addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent event) {
							setDirty();
						}
					});
				}
				ob.swt_obj = button_list;
				break;
			// A null label text becomes an empty label. In table mode, the label becomes a column
			// with at least m_objectWidth pixels.
			case AbstractPeripheralConfigurator.LABEL:
				Label label4 = new Label(group,SWT.NONE);
				if (ob.m_labelText != null) {
					label4.setText(ob.m_labelText);
					label4.setToolTipText(ob.m_tooltipText);
				} else {
					label4.setText(AbstractPeripheralConfigurator.EMPTY_STRING);
				}
				GridData group_grid_data6 = new GridData (SWT.FILL);
				group_grid_data6.widthHint = ob.m_objectWidth;
				if (ob.m_horizontalSpan != 0) {
					group_grid_data6.horizontalSpan = ob.m_horizontalSpan;
				}
				label4.setLayoutData(group_grid_data6);
				ob.swt_obj = label4;
				if (in_matrix_table && label4.getText() != AbstractPeripheralConfigurator.EMPTY_STRING) {
					TableColumn table_column = new TableColumn(table, SWT.NONE);
					table_column.setText(ob.m_labelText);
					table_column.setToolTipText(ob.m_tooltipText);
					table_column.pack();
					if (table_column.getWidth() < ob.m_objectWidth) {
						table_column.setWidth(ob.m_objectWidth);
					}
					table_column.setData(label4);
				}
				break;
			// Has no text. In table mode it becomes a column, and otherwise its own listener calls
			// setDirty.
			case AbstractPeripheralConfigurator.CENTRED_CHECKBOX:
				button = new Button(group_composite, SWT.CHECK);
				ob.swt_obj = button;
				button.setToolTipText(ob.m_tooltipText);
				if (ob.m_horizontalSpan != 0) {
					GridData button_grid_data7 = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
					button_grid_data7.horizontalSpan = ob.m_horizontalSpan;
					button.setLayoutData(button_grid_data7);
				}
				if (in_matrix_table) {
					TableColumn table_column = new TableColumn(table, SWT.NONE);
					table_column.setText(ob.m_labelText);
					table_column.setToolTipText(ob.m_tooltipText);
					table_column.pack();
					table_column.setData(button);
				} else {
					((PcgCentredCheckbox)ob).addListeners(button);
				}
				break;
			// The icon is a system image owned by the display.
			case AbstractPeripheralConfigurator.IMAGE_MARKER:
                Label label5 = new Label(group, SWT.CENTER);
                Image labelImage = label5.getDisplay().getSystemImage(SWT.ICON_QUESTION);
                label5.setImage(labelImage);
                label5.setToolTipText(ob.m_tooltipText);
                label5.setSize(ob.m_objectWidth,ob.m_objectHeight);
                ob.swt_obj = label5;
                break;
            // The image is created from a shared descriptor on every layout, and the press goes to
            // doButtonAction.
            case AbstractPeripheralConfigurator.ACTION:
                button = new Button(group_composite, SWT.PUSH);
                button.setSize(ob.m_objectWidth,ob.m_objectHeight);
                button.setText(ob.m_labelText);
                button.setToolTipText(ob.m_tooltipText);
                button.setImage(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
                        ISharedImages.IMG_OBJS_TASK_TSK).createImage());
				ob.swt_obj = button;
                ob.addButtonListener(button);
				break;
			}
		}
	    // Now we go through the whole collection of GUI objects once more and set all the ScrollComposite's minimum sizes.
		// We separated this into a separate pass because if we did it above, we would get the size of the ScrollComposite
		// before it was actually complete.
		for (final PeripheralConfiguratorGuiObject ob: m_guiObjects) {
			switch (ob.m_objectType) {
			case AbstractPeripheralConfigurator.GENERAL_PAGE:
			case AbstractPeripheralConfigurator.MATRIX_PAGE:
				// Each page was given a ScrolledComposite parent in the first pass. Setting the
				// minimum size to the full content size makes scroll bars appear when the tab is
				// smaller.
				final Composite child = (Composite)ob.swt_obj;
				final ScrolledComposite parent = (ScrolledComposite)child.getParent();
				parent.setMinSize(child.computeSize(SWT.DEFAULT, SWT.DEFAULT));
				break;
			}
		}
		return;
	}

	/**
	 * Compared in validateProcessor with the provider's propertyArchitecture for the launch's
	 * processor.
	 */
	public abstract String getArchitectureName();
	/**
	 * Subclasses read hardware state into their model. Failures are reported as
	 * PeripheralConfiguratorException.
	 */
	public abstract void readTargetRegisters() throws PeripheralConfiguratorException;
		
	/**
	 * Read 8, 16 or 32-bit values from memory.
	 */
	public Number[] getMemoryByteValues(BigInteger startAddress, int count) throws PeripheralConfiguratorException {
		return getMemoryValues(startAddress, 1, count);
	}
	/**
	 * Reads count 16-bit units starting at startAddress, through getMemoryValues.
	 */
	public Number[] getMemoryShortValues(BigInteger startAddress, int count) throws PeripheralConfiguratorException {
		return getMemoryValues(startAddress, 2, count);
	}
	/**
	 * Reads count 32-bit units starting at startAddress, through getMemoryValues.
	 */
	public Number[] getMemoryIntValues(BigInteger startAddress, int count) throws PeripheralConfiguratorException {
		return getMemoryValues(startAddress, 4, count);
	}
	
	/**
	 * Reads length*count bytes in one call, then splits them into units of length bytes. Each unit
	 * becomes a BigInteger read as signed two's complement, big-endian. For example, with length
	 * 2, bytes 0x12 0x34 give 4660, and bytes 0xFF 0xFE give -2.
	 */
	private Number[] getMemoryValues(BigInteger startAddress, int length, int count) throws PeripheralConfiguratorException {
		// Only unit sizes 1, 2 and 4 are handled. Other sizes return null, after an assertion
		// failure when assertions are enabled.
		if (length!=1 && length!=2 && length!=4) {
			assert false;
			return null;
		}

		// The context comes from the view's static accessor. A missing or terminated target is
		// reported as unavailable.
		ICDITarget target = com.elnerix.debug.periphconfig.views.PeripheralConfiguratorView.getContext();
		if (target!=null && !target.isTerminated()) {
			validateProcessor();
			cwdbg.Process cwProcess = ((com.elnerix.cdt.debug.cw.core.cdi.model.Target)target).getCwdbgProcess();
			ByteSequenceHolder data = new ByteSequenceHolder();
			Address cwAddr = AddressUtils.getCorbaAddr(startAddress, 0);
			DebugError err = cwProcess.ReadMemory(cwAddr, length, length*count, data);
			// A null error means the read succeeded and data.value holds the bytes.
			if (err==null) {
				assert length*count==data.value.length;
				// A single temp buffer is reused, because each arraycopy overwrites all of its
				// length bytes before the BigInteger copies them.
				byte[] temp = new byte[length];
				Number[] values = new Number[count];
				for (int i=0; i<values.length; i++) {
					System.arraycopy(data.value, i*length, temp, 0, length);
					values[i] = new BigInteger(temp);
				}
				return values;
			} else {
				// The error object is released before the exception is thrown. The message shows
				// the start address in hex.
				err.Release();
				throw new PeripheralConfiguratorException(MessageFormat.format(Messages.Err_Memory_Read_Failed, startAddress.toString(16)));
			}
		} else {
			// Report target problem
			throw new PeripheralConfiguratorException(Messages.Err_Target_Not_Available);
		}
	}
	
	/**
	 * Checks that the provider supports the launch's processor and simulator setting, and that the
	 * provider's architecture property equals getArchitectureName. Either mismatch raises the same
	 * processor-mismatch error, and a CoreException while reading the launch configuration is
	 * reported separately.
	 */
	public void validateProcessor() throws PeripheralConfiguratorException {
		try {
			final ICDITarget target = PeripheralConfiguratorView.getContext();
			ILaunchConfiguration launchConfig = ((Target)target).getLaunchConfiguration();
			String processorName = DebuggerCommonData.getProcessorName(launchConfig);
			// A missing Simulator attribute reads as an empty string.
			String processorType = launchConfig.getAttribute(BaseInitializationData.Simulator, ""); //$NON-NLS-1$
			if (!getProvider().hasSupportForTarget(processorName,processorType)) {
				throw new PeripheralConfiguratorException(Messages.Err_Processor_Mismatch);
			}
			String arch = getProvider().getStringProperty(processorName, "propertyArchitecture"); //$NON-NLS-1$
			if (!getArchitectureName().equals(arch)) {
				throw new PeripheralConfiguratorException(Messages.Err_Processor_Mismatch);
			}
		} catch (CoreException e) {
			throw new PeripheralConfiguratorException(Messages.Err_Launch_Config_Query_Failed);
		}	
	}
	
	
	/**
	 * By default writes to memory are immediate. If queueUp is true, writes are
	 * queued up and committed to target memory by flushMemoryQueue().
	 */
	public void setMemoryValue(BigInteger startAddress, byte[] value, boolean queueUp) throws PeripheralConfiguratorException {
		// Queued writes only widen the low and high address bounds and append the item; nothing
		// reaches the target yet. For example, queuing 2 bytes at 0x100 and then 4 bytes at 0xF0
		// gives a low of 0xF0 and a high of 0x102.
		if (queueUp) {
			BigInteger endAddress = startAddress.add(BigInteger.valueOf(value.length));
			m_memWriteQueueLowAddr = m_memWriteQueueLowAddr!=null ? m_memWriteQueueLowAddr.min(startAddress) : startAddress;
			m_memWriteQueueHighAddr = m_memWriteQueueHighAddr!=null ? m_memWriteQueueHighAddr.max(endAddress) : endAddress;
			m_memWriteQueue.add(new MemWriteItem(startAddress, value));
		} else {

		// Immediate writes check the target and the processor first, then send the whole array
		// through the target's memory manager in one call.
		ICDITarget target = com.elnerix.debug.periphconfig.views.PeripheralConfiguratorView.getContext();
		if (target!=null && !target.isTerminated()) {
			validateProcessor();
			MemoryManager memMgr = ((Target)target).getMemoryManager();
			try {
				memMgr.setMemory(target, null, startAddress, -1, value);
			} catch (CDIException e) {
				throw new PeripheralConfiguratorException(MessageFormat.format(Messages.Err_Memory_Write_Failed, startAddress.toString(16)));
			}
		} else {
			// Report target problem
			throw new PeripheralConfiguratorException(Messages.Err_Target_Not_Available);
		}
		}
	}
	
	/**
	 * Commit any queued-up memory writes, merging adjacent bytes into contiguous blocks.
	 */
	public void flushMemoryQueue() throws PeripheralConfiguratorException {
		List<MemWriteItem> m_tempWriteQueue = new ArrayList<MemWriteItem>();
		// The queue is a synchronized list that locks on itself. Holding the same monitor makes
		// the copy and the clear atomic with respect to concurrent adds from setMemoryValue.
		synchronized (m_memWriteQueue) {
			if (m_memWriteQueue.size()==0) {
				return;
			}
			for (MemWriteItem item : m_memWriteQueue) {
				m_tempWriteQueue.add(item);  // maintain order for determining precedence
			}
			m_memWriteQueue.clear();
		}
		ICDITarget target = com.elnerix.debug.periphconfig.views.PeripheralConfiguratorView.getContext();
		if (target!=null && !target.isTerminated()) {
			validateProcessor();
			TreeSet<Integer> byteset = new TreeSet<Integer>();
			for (MemWriteItem item : m_tempWriteQueue) {
				// The offset is relative to m_memWriteQueueLowAddr and is narrowed to int.
				int offset = item.startaddr.subtract(m_memWriteQueueLowAddr).intValue();
				for (int i=item.value.length-1; i>=0; i--) {
					byteset.add(offset+i);
				}
			}
			class Range {
				BigInteger address;
				byte[] block;
				public Range(BigInteger addr, int len) { 
					address = addr;
					block = new byte[len];
				}
			}
			ArrayList<Range> ranges = new ArrayList<Range>();
			// For example, items at low+0 with 2 bytes and at low+4 with 1 byte give offsets {0,
			// 1, 4}. Setting lastslot to first-1 makes slot 0 continue the first range. Slot 1
			// extends it to length 2, and slot 4 closes it and starts a new range of length 1 at
			// low+4.
			BigInteger rangeStart = m_memWriteQueueLowAddr.add(BigInteger.valueOf(byteset.first()));
			int rangeLen = 0;
			int lastslot = byteset.first()-1;
			for (int slot : byteset) {
				if (slot-lastslot == 1) {
					// continue current range
					rangeLen++;
				} else {
					ranges.add(new Range(rangeStart, rangeLen));
					rangeStart = m_memWriteQueueLowAddr.add(BigInteger.valueOf(slot));
					rangeLen = 1;
				}
				lastslot = slot;
			}
			ranges.add(new Range(rangeStart, rangeLen));
			// Each item goes to the first range containing its start. Because the ranges were
			// built from every byte of every item, the whole item fits inside that range.
			NEXTITEM: for (MemWriteItem item : m_tempWriteQueue) {
				for (Range range : ranges) {
					if (item.startaddr.compareTo(range.address)>=0
							&& item.startaddr.compareTo(range.address.add(BigInteger.valueOf(range.block.length)))<0) {
						int offset  = item.startaddr.subtract(range.address).intValue();
						System.arraycopy(item.value,0,range.block,offset,item.value.length);
						continue NEXTITEM;
					}
				}
			}
			m_tempWriteQueue.clear();
			// Stops at the first range whose write fails. Earlier ranges have already been
			// written, and the queue was cleared before any write.
			for (Range range : ranges) {
				MemoryManager memMgr = ((Target)target).getMemoryManager();
				try {
					memMgr.setMemory(target, null, range.address, -1, range.block);
				} catch (CDIException e) {
					throw new PeripheralConfiguratorException(MessageFormat.format(Messages.Err_Memory_Write_Failed, range.address.toString(16)));
				}
			}
		} else {
			// Report target problem
			throw new PeripheralConfiguratorException(Messages.Err_Target_Not_Available);
		}
	}
	
	/**
	 * Utility routine for converting a value specified as text into a byte array.
	 * The text can be in hex (if prefixed by 0x) otherwise it is interpreted as a decimal number.
	 * Shorter results are right justified and padded with leading zeros to the specified length.
	 */
	public static byte[] stringToByteArray(String input, int length) {
		byte[] bytesWithoutSign = new byte[length];
		BigInteger temp = stringToBigInteger(input);
		if (temp==null) {
			return null;
		}
		byte[] bytes = temp.toByteArray();
		// toByteArray adds a leading zero byte when the top bit is set, to keep a positive sign.
		// That byte is skipped, and the next length bytes are copied.
		if (bytes.length>length && bytes[0]==0) {
			for (int i=0; i<length; i++) {
				bytesWithoutSign[i] = bytes[i+1];
			}
			return bytesWithoutSign;
		} else if (bytes.length<length) {
			System.arraycopy(bytes,0,bytesWithoutSign,length-bytes.length,bytes.length);
			return bytesWithoutSign;
		} else {
			return bytes;
		}
	}
	
	/**
	 * Converts text to a BigInteger. If the text starts with 0x it will be
	 * interpreted as a hex number, otherwise as a decimal number.
	 */
	private static BigInteger stringToBigInteger(String input) {
		BigInteger result;
		try {
			if (input.startsWith("0x")) { //$NON-NLS-1$
				 result = new BigInteger(input.substring(2), 16);
			} else {
				result = new BigInteger(input,10);
			}
		} catch (NumberFormatException e) {
			result = null;
		}
		return result;
	}
	
	/**
	 * One queued write. It holds the caller's array reference rather than a copy.
	 */
	private class MemWriteItem {
		BigInteger startaddr;
		byte[] value;
		public MemWriteItem(BigInteger addr, byte[] val) {
			startaddr = addr;
			value = val;
		}
	}
	
	/**
	 * Empties only the descriptor list. Widgets that layoutWidgets already created are not
	 * disposed here.
	 */
	protected void clearWidgetList() {
		m_guiObjects.clear();
	}
	
	/**
	 * Shows the exception's message in a modal error box on the host's error shell.
	 */
	protected void reportActionException(PeripheralConfiguratorException e) {
		MessageBox mb = new MessageBox(m_IpceParent.getParentErrorShell(), SWT.ICON_ERROR | SWT.OK);
		mb.setMessage(e.getMessage());
		mb.open();
	}
	
	/**
	 * A synchronized wrapper, so single adds are thread-safe. flushMemoryQueue also locks it
	 * explicitly while it copies and clears.
	 */
	private List<MemWriteItem> m_memWriteQueue = Collections.synchronizedList(new ArrayList<MemWriteItem>());
	/**
	 * The lowest queued start address and the highest queued end address. Both stay null until the
	 * first queued write.
	 */
	private BigInteger m_memWriteQueueLowAddr;
	private BigInteger m_memWriteQueueHighAddr;

	/**
	 * Finds the debug target that wraps the specified CDI target.
	 * 
	 * @param crtTarget the CDI target to look for
	 * 
	 * @return the matching debug target, or null if there is none
	 */
	protected IDebugTarget getDebugTarget(ICDITarget crtTarget) {
		IDebugTarget[] targets = DebugPlugin.getDefault().getLaunchManager().getDebugTargets();
		for (int i = 0; i < targets.length; i++) {
			if ((targets[i] instanceof CDebugTarget) && (targets[i].getAdapter(ICDITarget.class) == crtTarget)) {
				return targets[i];
			} 
		}
		return null;
	}
	
	/**
	 * Returns a map keyed by the upper-cased register name, covering every register in each named
	 * group. Group names match case-insensitively, and only the first matching group is used per
	 * name. A value is null where createRegister failed. The method returns null when no debug
	 * target wraps crtTarget, and a partial map when a DebugException is logged.
	 */
	protected Map<String, ICDIRegister> getConfiguratorRegisters(ICDITarget crtTarget, String[] regGroups) {
		IDebugTarget dbgTarget = getDebugTarget(crtTarget);
		if (dbgTarget == null)
			return null;
		CDebugTarget cdbgtarget = (CDebugTarget) dbgTarget;
		if (cdbgtarget == null)
			return null;
		Map<String, ICDIRegister> periphRegisters = new HashMap<String, ICDIRegister>(); 
		try {
			IRegisterGroup[] groups = cdbgtarget.getRegisterGroups(null);
			for (String groupName : regGroups) {
				for (IRegisterGroup group : groups) {
					if (group.getName().equalsIgnoreCase(groupName)) {
						// We found the register group, so retrieve the registers in the group:
						IRegister[] registers = group.getRegisters();
						// And also retrieve the descriptors of the registers in the group:
						IRegisterDescriptor[] descriptors = ((CRegisterGroup)group).getRegisterDescriptors();
						
						// The order in which the current registers and the descriptors are returned matches.
						// We can use that info to get the ones interesting for us:
						for (int j = 0; j < registers.length; j++) {
							IRegister iReg = registers[j];
							ICDIRegister icdiReg = null;
							// For every GUI register the current value will be kept in an ICDIRegister object,
							// created by the CDI target from the register's CDI descriptor.
							ICDIRegisterDescriptor iRegDesc = ((CRegisterDescriptor)descriptors[j]).getCDIDescriptor();
							try {
								 icdiReg = crtTarget.createRegister(iRegDesc);
							} catch (CDIException e) {
								 CDebugCorePlugin.log(e);
							}
							// A name like "ctrl" becomes the key "CTRL". If two groups hold the
							// same name, the later put replaces the earlier register.
							periphRegisters.put(iReg.getName().toUpperCase(), icdiReg);
						}
						break;
					}
				}
			}
		} catch (DebugException e) {
			CDebugCorePlugin.log(e);
		}
		return periphRegisters;
	}

	/**
	 * Disposes each non-null register and then empties the caller's map in place. If dispose
	 * throws, the error is logged and the remaining registers stay in the map.
	 */
	protected void releaseConfiguratorRegisters(Map<String, ICDIRegister> periphRegisters) {
		try {
			if (!periphRegisters.isEmpty()) {
				// Dispose the ICDIRegister objects that were used to cache the register values
				Collection<ICDIRegister> regHandlers = periphRegisters.values();
				for (ICDIRegister regHandler : regHandlers)
					if (regHandler != null)
						regHandler.dispose();
				periphRegisters.clear();
			}
		} catch (CDIException e) {
			CDebugCorePlugin.log(e);
		}
	}
	
	/**
	 * Performs a read-modify-write: it clears the mask bits of the current value and ORs in value.
	 * For example, a current value of 0x0F with mask 0x03 and value 0x01 gives 0x0D. value is not
	 * masked here, so its bits should already lie within mask.
	 */
	protected void writeRegister(ICDIRegister cdiReg, long mask, long value) throws PeripheralConfiguratorException {
		if (cdiReg==null) {
			throw new PeripheralConfiguratorException(Messages.Err_RegisterNotFound);
		}
		ICDITarget crtCDITarget = PeripheralConfiguratorView.getContext();
		if (crtCDITarget!=null && !crtCDITarget.isTerminated()) {

			ICDIStackFrame crtStack = null;
			try {
				ICDIThread cdiThread = crtCDITarget.getCurrentThread();
				// Uses the top stack frame of the current thread when there is one. Otherwise
				// crtStack stays null.
				if (cdiThread.getStackFrameCount() > 0) {
					ICDIStackFrame[] cdiFrames = cdiThread.getStackFrames(0, 0);
					if (cdiFrames != null && cdiFrames.length > 0)
						crtStack = cdiFrames[0];
				}
			} catch (CDIException e) {
			   throw new PeripheralConfiguratorException(Messages.Err_Target_Not_Available);
			}

			com.elnerix.cdt.debug.cw.core.cdi.model.Register reg = (com.elnerix.cdt.debug.cw.core.cdi.model.Register)cdiReg;
			try {
				String valStr = reg.getValue(crtStack).getValueString();
				long iVal;
				// Register text is parsed as hex after a lowercase "0x" prefix, and as decimal
				// otherwise.
				if (valStr.startsWith("0x")) { //$NON-NLS-1$
					iVal = Long.parseLong(valStr.substring(2), 16);
				} else {
					iVal = Long.parseLong(valStr);
				}
				long fVal = (iVal & ~mask) | value;  // calculate final value
				// When the computed value equals the current one, nothing is written and no change
				// event is fired.
				if (iVal==fVal) {
					return;  // no change, so don't set
				}
				// The new value is sent to the register as a decimal string.
				valStr = String.valueOf(fVal);
				reg.setValue(valStr);
			} catch (CDIException e) {
					throw new PeripheralConfiguratorException(Messages.Err_Register_Write_Failed);
			}

			((com.elnerix.cdt.debug.cw.core.cdi.Session)crtCDITarget.getSession()).fireChangedEvent(cdiReg);

		} else {
			// Report target problem
			throw new PeripheralConfiguratorException(Messages.Err_Target_Not_Available);
			
		}

	}
	
	/**
	 * Uses the same target, stack-frame and parsing steps as writeRegister. It returns the value
	 * as a boxed Long.
	 */
	protected Number readRegister(ICDIRegister cdiReg) throws PeripheralConfiguratorException {
		if (cdiReg==null) {
			throw new PeripheralConfiguratorException(Messages.Err_RegisterNotFound);
		}
		ICDITarget crtCDITarget = PeripheralConfiguratorView.getContext();
		if (crtCDITarget!=null && !crtCDITarget.isTerminated()) {

			ICDIStackFrame crtStack = null;
			try {
				ICDIThread cdiThread = crtCDITarget.getCurrentThread();
				if (cdiThread.getStackFrameCount() > 0) {
					ICDIStackFrame[] cdiFrames = cdiThread.getStackFrames(0, 0);
					if (cdiFrames != null && cdiFrames.length > 0)
						crtStack = cdiFrames[0];
				}
			} catch (CDIException e) {
				 throw new PeripheralConfiguratorException(Messages.Err_Target_Not_Available);
			}
			
			com.elnerix.cdt.debug.cw.core.cdi.model.Register reg = (com.elnerix.cdt.debug.cw.core.cdi.model.Register)cdiReg;
			try {
				String valStr = reg.getValue(crtStack).getValueString();
				long iVal;
				if (valStr.startsWith("0x")) { //$NON-NLS-1$
					iVal = Long.parseLong(valStr.substring(2), 16);
				} else {
					// TODO Only hexadecimal and decimal value strings are handled here.
					iVal = Long.parseLong(valStr);
				}
				return iVal;
			} catch (CDIException e) {
					throw new PeripheralConfiguratorException(Messages.Err_Register_Read_Failed);
			}

		} else {
			// Report target problem
			throw new PeripheralConfiguratorException(Messages.Err_Target_Not_Available);
			
		}
	}
	
	
	/**
	 * Returns whatever setProvider last stored, which is null before any call.
	 */
	public IPeripheralConfiguratorTargetProvider getProvider() {
		return m_provider;
	}

	public void setProvider(IPeripheralConfiguratorTargetProvider provider) {
		this.m_provider = provider;
	}

    /**
     * Loads the six toolbar icons from this plug-in's icons folder. The constructor calls it once,
     * while image_STATE is still null.
     */
    private static void createImagedescriptors() {
        String pluginId = Activator.getPluginId();
        image_STATE = AbstractUIPlugin.imageDescriptorFromPlugin(pluginId, "icons/clcl16/save_as2a.gif");       //$NON-NLS-1$
        image_C = AbstractUIPlugin.imageDescriptorFromPlugin(pluginId, "icons/clcl16/save_as_c.gif");       //$NON-NLS-1$
        image_ASM = AbstractUIPlugin.imageDescriptorFromPlugin(pluginId, "icons/clcl16/save_as_asm.gif");       //$NON-NLS-1$
        image_TCL = AbstractUIPlugin.imageDescriptorFromPlugin(pluginId, "icons/clcl16/save_as_tcl.gif");       //$NON-NLS-1$
        image_reg_read = AbstractUIPlugin.imageDescriptorFromPlugin(pluginId, "icons/clcl16/reg_read.gif");       //$NON-NLS-1$
        image_reg_write = AbstractUIPlugin.imageDescriptorFromPlugin(pluginId, "icons/clcl16/reg_write.gif");       //$NON-NLS-1$
    }
    
    private static ImageDescriptor image_STATE;
    private static ImageDescriptor image_C;
    private static ImageDescriptor image_ASM;
    private static ImageDescriptor image_TCL;

    private static ImageDescriptor image_reg_read;
    private static ImageDescriptor image_reg_write;
    
    /**
     * Type codes stored in m_objectType by the descriptor constructors. The switch cases in
     * layoutWidgets dispatch on them, and each value must stay distinct.
     */
    private static final int GENERAL_PAGE=1;
    private static final int MATRIX_PAGE=2;
    private static final int PRIMARY_EDITOR_PAGE=3;

    private static final int MATRIX_LIST=4;
    private static final int GROUP_BOX=5;
    private static final int GROUP_NONE=6;
    
    private static final int LABELED_TEXTBOX=7;
    private static final int LABELED_COMBO=8;
    private static final int LABELED_CHECKBOX=9;
    private static final int FILE_SAVE_BUTTON=10;
    private static final int REGISTER_WRITE_BUTTON=11;
    private static final int LABELED_LABEL=12;
    
    private static final int MATRIX_TABLE=13;
    private static final int MATRIX_TABLE_PAGE=14;
    private static final int REGISTER_READ_BUTTON=15;
    private static final int REGISTER_ACCESS_ACTION=16;
    private static final int SECONDARY_EDITOR_PAGE=17;
    
    private static final int STYLED_TEXT_WITH_CLEAR=18;
    private static final int MULTI_LIST_BOX_GROUP=19;
    private static final int MULTI_RADIO=20;
    private static final int MULTI_CHECK=21;
    private static final int LABEL=22;
    private static final int CENTRED_CHECKBOX=23;
    private static final int IMAGE_MARKER=24;
    private static final int ACTION=25;
    
    /**
     * A shared constant for the empty default returned by getters and generators.
     */
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$
}
