/*
 * Asks the user once per project which processor and multicore model to use, and writes the answer
 * into the "userinput" variables of an import table. getValue first looks for a choice already
 * recorded for the target's project in a static map shared by all instances. If there is none, it
 * opens a modal dialog whose processor list, default mask and core labels come from variables read
 * from the same table. The chosen ProcessorData is then written back as global table values. The
 * method returns "true", or "false" if the dialog was cancelled.
 */
package com.elnerix.mcu.projectimporter.e200;

import com.elnerix.core.ide.cwprojectImporter.ITable;
import com.elnerix.core.ide.cwprojectImporter.IVariableExtension;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWProject;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class RequiredUserInputData implements IVariableExtension {
	
	/**
	 * Static initializers run in textual order, so this must stay above the NV calls below; moved
	 * after them, NV would build names such as "__null_proc_value__".
	 */
	private static String ACCESS_VARIABLE = "userinput";
	private static String PROC_VALUE      = NV("proc_value");
	private static String MODE_VALUE      = NV("decoupled_mode");
	private static String MODE_MC_VALUE   = NV("proc_is_singlecore");
	
	// configuration for list of available processors
	private static String PROC_MASK       = NV("proc_mask");
	private static String PROC_LIST       = NV("proc_list");
	private static String MC_PROC_LIST    = NV("mc_proc_list");
	
	/**
	 * Weak keys let a project's saved choice drop out once the project object is no longer
	 * referenced elsewhere; being static, one answer per project is reused by every later getValue
	 * call.
	 */
	private static Map<ICWProject, ProcessorData> s_SavedData = new WeakHashMap<ICWProject, ProcessorData>();
	private ITable table;

	/**
	 * Wraps a name in the table's variable syntax, e.g. NV("proc_value") gives
	 * "__userinput_proc_value__".
	 */
	private static String NV(String name) {
		return "__" + RequiredUserInputData.ACCESS_VARIABLE + "_" + name + "__";
	}

	/**
	 * Maps an unset variable to "", so callers such as the dialog constructor can call string
	 * methods on the result without null checks.
	 */
	private String getVariable(String name) {
		String value = table.getValue(name);
		return value == null ? "" : value;
	}
	
	private void setVariable(String name, String value) {
		table.setGlobalValue(name, value);
	}

	/**
	 * LSM and DPM are the two choices offered for a multicore processor; SC marks an entry whose
	 * mode choice is locked, either because it is not in the multicore list or because its cores
	 * are listed.
	 */
	enum MulticoreModel {
		LSM, DPM, SC;
	}
	
	/**
	 * The same instances live in the dialog's map and are changed in place by the radio buttons,
	 * so a mode choice stays with that processor while the dialog is open.
	 */
	class ProcessorData {
		public String  procName = "";
		public MulticoreModel mcModel;
		public String []cores = new String[]{};
		public String []core_conf = new String[]{};
		
		public ProcessorData(String name, MulticoreModel model) {
			procName = name;
			mcModel = model;
		}
	}
	
	@Override
	public String getValue(ITable table, ICWTarget target) {
		// Must be set before the dialog is built, since its constructor reads the processor
		// variables through getVariable on this field.
		this.table = table;
		
		ProcessorData old_data = s_SavedData.get(target.getProject());
		// Starts as "true", so a project with a saved choice skips the dialog and reports success.
		String oldValue = Boolean.TRUE.toString();
		
		if (old_data == null) {
			// Display.getCurrent() is non-null only on the UI thread, so getValue must be called
			// there.
			Shell shell = Display.getCurrent().getActiveShell();
			RequiredUserDataDialog dialog = new RequiredUserDataDialog(shell, table);
			
			// create() builds the shell and title area, which must exist before the title and
			// message are set; it also runs createDialogArea, so the default processor is already
			// resolved.
			dialog.create();
			dialog.getShell().setText(NLS.bind(Messages.RequiredUserInputData_WindowTitle, null));
			dialog.setTitle(NLS.bind(Messages.RequiredUserInputData_Dlg_Msg_Title, null));
			dialog.setMessage(NLS.bind(Messages.RequiredUserInputData_Dlg_Label_About, null));

			// Taken before open(): on cancel, the processor selected when the dialog was built is
			// still written to the table below.
			old_data = dialog.getProcessorData();
			if (dialog.open() == Window.OK) {
				old_data = dialog.getProcessorData();
				if (dialog.getSaveConfig()) {
					s_SavedData.put(target.getProject(), old_data);
				}
				oldValue = Boolean.TRUE.toString();
			} else {
				oldValue = Boolean.FALSE.toString();
			}
		}
				
		// Null only when the dialog's combo text matched no map entry.
		if (old_data != null) {
			// Each model writes only one flag: LSM writes the decoupled-mode variable as "false",
			// DPM writes it as "true", and SC leaves it untouched and sets the single-core
			// variable to "true" instead.
			switch (old_data.mcModel) {
			case LSM:
				setVariable(MODE_VALUE,    Boolean.FALSE.toString());
				break;
				
			case DPM:
				setVariable(MODE_VALUE,    Boolean.TRUE.toString());
				break;
				
			default:
				// SC 
				setVariable(MODE_MC_VALUE, Boolean.TRUE.toString());
				break;
			}
			setVariable(PROC_VALUE,    old_data.procName);
		}
		
		return oldValue;
	}

	class RequiredUserDataDialog extends TitleAreaDialog {
		private static final int SECTION_INDENT = 10;
		
		/**
		 * Fallback when the table's mask is not a valid regex; find() then needs at least one
		 * character on each side of "560".
		 */
		public Pattern DEFAULT_PROC_PATTERN = Pattern.compile("(.+)560(.+)");
		
		private ProcessorData m_proc = new ProcessorData("MPC5604P", MulticoreModel.SC);
		// getValue reads this only after OK, so a confirmed choice is saved for the project.
		private boolean m_saveConfig = true;

		private Map<String, ProcessorData> m_procMap = new TreeMap<String, ProcessorData>(); 
		
		private String m_procMask;  // mask for processors to use as default
		
		private Combo  m_cproc;
		private Button m_mcDpmBtn;
		private Button m_scLsmBtn;
		
		public RequiredUserDataDialog(Shell parentShell, ITable table) {
			super(parentShell);
			if (table == null) {
				throw new IllegalArgumentException("null table");
			}
			setBlockOnOpen(true);
			setHelpAvailable(false);
			
			m_procMask = getVariable(RequiredUserInputData.PROC_MASK);
			
			// adjust mask to fit JAVA regex
			m_procMask = m_procMask.toUpperCase();
			// Each run of X becomes one "(.)" and "(.*)" is appended, e.g. "mpc56xx" becomes
			// "MPC56(.)(.*)"; an unset mask becomes "(.*)", which matches the first processor.
			// Other regex characters pass through unchanged, so compiling the result can fail
			// later.
			m_procMask = m_procMask.replaceAll("[xX]+", "(.)");
			m_procMask = m_procMask + "(.*)";
			
			String defaultValue = getVariable(RequiredUserInputData.PROC_LIST);
			String multiCoreProcsValue = getVariable(RequiredUserInputData.MC_PROC_LIST);
			
			// Lists are colon-separated; split never returns an empty array, so an unset list
			// gives one entry named "" and the length checks below always pass.
			String []procs = defaultValue.split(":");
			String []mulitCoreProcs = multiCoreProcsValue.split(":");
			
			Set<String> mc_proc_set = new TreeSet<String>();
			if (mulitCoreProcs != null && mulitCoreProcs.length > 0) {
				for (String mcproc : mulitCoreProcs) {
					mc_proc_set.add(mcproc);
				}
			}
			
			ProcessorData aProcData = null;  
			if (procs.length > 0 ) {
				// The TreeMap is keyed by name, so a duplicate name replaces the earlier entry and
				// the combo later lists processors in sorted order.
				for (String procName : procs) {
					MulticoreModel model = MulticoreModel.SC;
					if (mc_proc_set.contains(procName)) {
						model = MulticoreModel.DPM;
					}
					aProcData = new ProcessorData(procName, model);
					
					m_procMap.put(procName, aProcData);
					
					// A multicore processor starts as DPM; if a "<name>_CORES" variable lists its
					// cores, e.g. "__userinput_P1_CORES__" set to "A:B", it keeps those names for
					// the radio labels and is switched to SC, which locks the mode choice.
					if (model == MulticoreModel.DPM) {
						// try to get information about cores of the processor
						String cores_conf = getVariable(RequiredUserInputData.NV(procName + "_CORES"));
						if (cores_conf != null && !cores_conf.isEmpty()) {
							aProcData.cores = cores_conf.split(":");
							aProcData.mcModel = MulticoreModel.SC;
						}
					}
				}
			}
		}
		
		@Override
		protected Control createDialogArea(Composite parent) {
			Composite root = new Composite(parent, SWT.NONE);
			// Grid data is set only under a GridLayout parent, because SWT expects layout data to
			// match the parent's layout class.
			if (parent.getLayout() instanceof GridLayout) {
				root.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			}
			
			GridLayout rootLayout = new GridLayout(1, false);
			rootLayout.marginHeight = 0;
			rootLayout.marginWidth = 0;
			
			root.setLayout(rootLayout);

			Label topLabel = new Label(root, SWT.SEPARATOR | SWT.HORIZONTAL);
			topLabel.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

			Composite procSelPanel = new Composite(root, SWT.NONE);
			procSelPanel.setLayout(new GridLayout(2, false));
			GridData procPanelLayout = new GridData();
			procPanelLayout.horizontalIndent = SECTION_INDENT;
			procSelPanel.setLayoutData(procPanelLayout);
			
			// list to choose default processor
			Label procLabel = new Label(procSelPanel, SWT.LEFT | SWT.HORIZONTAL);
			procLabel.setText(NLS.bind(Messages.RequiredUserInputData_Label_processor, null));

			m_cproc = new Combo(procSelPanel, SWT.DROP_DOWN | SWT.READ_ONLY);
			Pattern mask = null;
			String procSelection = "";
			
			// A mask with stray regex characters falls back to DEFAULT_PROC_PATTERN rather than
			// failing the dialog.
			try {
				mask = Pattern.compile(m_procMask);
			} catch (PatternSyntaxException e) {
				mask = DEFAULT_PROC_PATTERN;
			}
			// Values come out in name order; the first name in which the mask finds a match
			// becomes the default, and later matches are ignored.
			for (ProcessorData procData : m_procMap.values()) {
				m_cproc.setData(procData.procName, procData);
				m_cproc.add(procData.procName);
				
				if (procSelection.isEmpty() && mask.matcher(procData.procName).find()) {
					procSelection = procData.procName;
				}
			}
			
			Group group = new Group(root, SWT.SHADOW_ETCHED_IN);
			group.setLayout(new GridLayout(2, false));
			GridData groupLayout = new GridData(SWT.NONE, SWT.FILL, true, true);
			groupLayout.horizontalIndent = SECTION_INDENT;
			group.setLayoutData(groupLayout);
			group.setText(NLS.bind(Messages.RequiredUserInputData_Group_Name_LSM_DPM, null));

			Composite panelBtnMCSolution = new Composite(group, SWT.NONE);
			RowLayout modeLayout = new RowLayout(SWT.VERTICAL);
			modeLayout.marginLeft = SECTION_INDENT;
			panelBtnMCSolution.setLayout(modeLayout);

			m_scLsmBtn = new Button(panelBtnMCSolution, SWT.RADIO);
			m_scLsmBtn.setText(NLS.bind(Messages.RequiredUserInputData_RadioButton_LSM, null));
			m_scLsmBtn.setSelection(true);
			// Both radio listeners change the model only for LSM or DPM entries; an SC entry stays
			// SC.
			m_scLsmBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if (m_proc.mcModel != MulticoreModel.SC) {
						m_proc.mcModel = MulticoreModel.LSM;
					}
				}
			});

			m_mcDpmBtn = new Button(panelBtnMCSolution, SWT.RADIO);
			m_mcDpmBtn.setText(NLS.bind(Messages.RequiredUserInputData_RadioButton_DPM, null));
			m_mcDpmBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if (m_proc.mcModel != MulticoreModel.SC) {
						m_proc.mcModel = MulticoreModel.DPM;
					}
				}
			});

			Label bottomLabel = new Label(root, SWT.SEPARATOR | SWT.HORIZONTAL);
			bottomLabel.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));

			// Any combo change resolves m_proc again and relabels the radios.
			m_cproc.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					updatePanel();
				}
			});
			
			// set default selection to avoid crash
			if (procSelection.isEmpty()) {
				// With no matching name, the alphabetically first processor is the default.
				m_cproc.select(0);
			} else {
				// looks ugly ...
				m_cproc.setText(procSelection);
				// The matched name is selected by its text, then selected again by the index read
				// back.
				int index = m_cproc.getSelectionIndex();
				m_cproc.select(index);
			}
			// Runs once here, so m_proc and the radio labels reflect the default before the dialog
			// opens.
			updatePanel();
			return root;
		}
		
		/**
		 * Resolves the selected processor by the combo text through m_procMap and replaces m_proc
		 * with it (null if the text is no key), then syncs the radios to its model.
		 */
		void updatePanel() {
			m_proc = (ProcessorData) m_cproc.getData();
			String text = m_cproc.getText();
			
			if (text != null) {
				m_proc = m_procMap.get(text);
			}

			if (m_proc != null) {
				// The standard labels are restored here, since a previously shown SC entry may
				// have replaced them, and the radios mirror the stored model.
				if (m_proc.mcModel == MulticoreModel.DPM || m_proc.mcModel == MulticoreModel.LSM) {
					m_scLsmBtn.setText(NLS.bind(Messages.RequiredUserInputData_RadioButton_LSM, null));
					m_mcDpmBtn.setText(NLS.bind(Messages.RequiredUserInputData_RadioButton_DPM, null));
					m_mcDpmBtn.setEnabled(true);
					m_scLsmBtn.setSelection(m_proc.mcModel == MulticoreModel.LSM);
					m_mcDpmBtn.setSelection(m_proc.mcModel == MulticoreModel.DPM);
				}
				else
				if (m_proc.mcModel == MulticoreModel.SC) {
					String singleCoreString = NLS.bind(Messages.RequiredUserInputData_SingleCore, null);
					String multiCoreString  = NLS.bind(Messages.RequiredUserInputData_Multicore, null);
					
					// Core names are appended only with exactly two cores: cores {"A","B"} give
					// "<single-core text> A" and "<multicore text> A+B"; any other count keeps the
					// plain labels.
					if (m_proc.cores.length == 2) {
						singleCoreString += " " +  m_proc.cores[0];
						multiCoreString  += " " +  m_proc.cores[0] + "+" + m_proc.cores[1];
					}
					m_scLsmBtn.setText(singleCoreString);
					m_mcDpmBtn.setText(multiCoreString);
					m_mcDpmBtn.setEnabled(false);
					m_scLsmBtn.setSelection(true);
					m_mcDpmBtn.setSelection(false);
				}
				// fix rendering
				m_mcDpmBtn.getParent().pack(true);
				m_mcDpmBtn.getParent().getParent().pack(true);
			}
		}
		
		/**
		 * Returns the object last resolved by updatePanel, which is shared with m_procMap, so
		 * later radio changes to that processor also show in it.
		 */
		public ProcessorData getProcessorData() {
			return m_proc;
		}

		public boolean getSaveConfig() {
			return m_saveConfig;
		}

	}
	
}
