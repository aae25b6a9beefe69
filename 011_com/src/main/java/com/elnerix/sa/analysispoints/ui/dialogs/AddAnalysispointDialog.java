/*
 * Dialog that creates an address trace point in an open workspace project. The project combo
 * drives the rest: the selected project's platform type decides which trace point types and
 * actions the other two combos list, and a hex listener keeps a validity flag for the address
 * field. On OK, handleOk checks that flag and the selections, looks for an existing trigger in a
 * platform-specific way, creates the trace point through the plugin and registers it with the
 * project's manager. It returns an ErrorCode that okPressed turns into closing the dialog or
 * showing a warning. The three combos are static, so every instance shares them and they refer to
 * the controls from the latest createDialogArea call.
 */
package com.elnerix.sa.analysispoints.ui.dialogs;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.UIResourceBundle;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.model.PlatformType;
import com.elnerix.sa.util.HexFieldModifyListener;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.StatusDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Enables creation of analysis points per address.
 * 
 */
public class AddAnalysispointDialog extends StatusDialog {
    
	/**
	 * Number of columns
	 */
    public final static short NO_COL = 2;
    
    /**
     * Height of the dialog
     */
    public final static short HEIGHT = 250;
    
    /**
     * Width of the dialog
     */
    public final static short WIDTH = 250;
    
    /**
     * Selected index by default on combos
     */
    public final static short DEFAULT_SELECTION = 0;
    
    /**
     * Size of the address field
     */
    public final static short ADDRESS_SIZE = 32;

    /**
     * Result codes for procedure handleOK
     */
    public enum ErrorCode {
		/**
		 * No error
		 */
		OK,
		/**
		 * Address format is incorrect
		 */
		InvalidAddress,
		/**
		 * The new analysis point is duplicated
		 */
		TpAlreadyExists,
		/**
		 * The assigned project name is not present in the workspace.
		 */
		InvalidProject,
		/**
		 * User canceled due to limited trigger support by the associated platform
		 */
		UserCanceledReplacement,
    }
    
    /**
     * Workspace projects captured when the dialog area is built, closed ones included. The two
     * list helpers and handleOk map the selected project name back to an IProject by searching
     * this array.
     */
    private IProject[] prjArray = null;
    private Text m_ValText = null;
    /**
     * Set by the address field's modify listener. It stays false until the user types text that
     * validateText accepts, so pressing OK with an untouched field gives InvalidAddress.
     */
    private boolean validAddress = false;
    private static Combo comboType;
    private static Combo comboProj;
    private static Combo comboAction;

    /**
     * Parent Shell
     */
    private Shell m_parentShell;
	
    
    /**
     * Constructor
     * 
     * @param parentShell Parent shell
     */
    public AddAnalysispointDialog(Shell parentShell) {
    	super(parentShell);
        
        m_parentShell = parentShell;
        
        setTitle(UIResourceBundle.analysispoints_dialog_add_analysispoint_title);
    }
    
    /**
     * Creates an area within the dialog
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
    	
    	Composite composite = (Composite) super.createDialogArea(parent);

    	GridLayout layout = (GridLayout) composite.getLayout();
    	Font compositeFont = new Font(composite.getDisplay(), "compositeFont", 10, SWT.BOLD);
    	
    	// Two columns pair each label with its control on one row: project, type, action, address.
    	layout.numColumns = 2;
        
        // Load Labels
    	Label LoadLabel = new Label(composite, SWT.LEFT);
        LoadLabel.setText(UIResourceBundle.analysispoints_dialog_add_analysispoint_projects_label);
        
        comboProj = new Combo(composite, SWT.READ_ONLY);
        
        // Get the workspace projects
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        IWorkspaceRoot root = workspace.getRoot();
        prjArray = root.getProjects();
        
        // Only open projects are listed. If an exception occurs it is logged, and the combo keeps
        // the names added before it.
        try {
        for(int i = 0; i < prjArray.length; i++) {
        	
        	if(prjArray[i].isOpen()) {
        		comboProj.add(prjArray[i].getName());
        	}
        }
        }
        catch(Exception e) {
        	AnalysispointsPlugin.log(e);
        }
        
        // The type and action helpers read this selection and return empty lists when no open
        // project is listed.
        comboProj.select(DEFAULT_SELECTION);
        
        // Changing the project refills the type and action combos for that project's platform and
        // resets both to the first entry. This keeps the action index aligned with the value array
        // used in handleOk.
        comboProj.addListener (SWT.Selection, new Listener () {
            public void handleEvent (Event e) {
        		// comboType and comboAction are created further down; the listener only runs on a
        		// user selection after this method has returned.
        		comboType.setItems(getAvailableAddressAnalysispoints());
        		comboType.select(DEFAULT_SELECTION);
        		
        		comboAction.setItems(getAvailableAnalysispointsActions());
                comboAction.select(DEFAULT_SELECTION);
            }
        });
        
        Label LocalLabel = new Label(composite, SWT.LEFT);
        LocalLabel.setText(UIResourceBundle.analysispoints_dialog_add_analysispoint_type_label);
        comboType = new Combo(composite, SWT.READ_ONLY);
        
        // The initial fill uses the default project selection made above, so both lists already
        // match the first listed project.
        comboType.setItems(getAvailableAddressAnalysispoints());
        comboType.select(DEFAULT_SELECTION);
        
        Label Action = new Label(composite, SWT.LEFT);
        Action.setText(UIResourceBundle.analysispoints_dialog_add_analysispoint_actions_label);
        comboAction = new Combo(composite, SWT.READ_ONLY);
 
        comboAction.setItems(getAvailableAnalysispointsActions());
        comboAction.select(DEFAULT_SELECTION);
        
        // Address Field
        Label Address = new Label(composite, SWT.LEFT);
        Address.setText(UIResourceBundle.analysispoints_dialog_add_analysispoint_address_label);
        
        
        m_ValText = new Text(composite, SWT.LEFT | SWT.BORDER);
        m_ValText.addModifyListener(new HexFieldModifyListener(m_ValText, 
                                                               UIResourceBundle.analysispoints_dialog_add_analysispoint_address_tooltip, 
                                                               AddAnalysispointDialog.ADDRESS_SIZE) {
            @Override
			public void modifyText(ModifyEvent e) {
                // The flag is recomputed on every edit, so it always reflects the current text.
                validAddress = this.validateText();
            }
        });
         
        composite.setFont(compositeFont);
                
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.elnerix.sa.analysispoints.analysispoints_add_new_contexthelp");
        
        return composite;
    }

    /**
     * Returns an array of string with the available types of address analysis points
     * 
     * @return Array of strings
     */
    private String[] getAvailableAddressAnalysispoints() {
    	
    	// A negative index means nothing is selected, which happens when no open project was added
    	// to the combo.
    	if (comboProj.getSelectionIndex() < 0)
    		return new String[0];
    	String projName = comboProj.getItem(comboProj.getSelectionIndex()).toString();
    	IProject proj = null;
    	String[] typeArray = new String[0];
    	
    	// Exact name match against the captured array; break keeps the first match.
    	for(IProject currProj : prjArray) {
    		if (currProj.getName().equals(projName)) {
    			proj = currProj;
    			break;
    		}
    	}
    	
    	PlatformType platformType = PlatformType.getPlatformType(proj);
    	
    	// ARM offers software and hardware, PA only software, and CFv1 and HCS08 only hardware.
    	// Any other platform leaves the array empty, so the type combo has no entry and handleOk
    	// reports InvalidProject.
    	if (platformType == PlatformType.TYPE_ARM) {
    		typeArray = new String[] { UIResourceBundle.analysispoints_type_address_software_tracepoint, 
                    						   UIResourceBundle.analysispoints_type_address_hardware_tracepoint  };
    	}
    	else
    		if (platformType == PlatformType.TYPE_PA) {
    			typeArray = new String[] { UIResourceBundle.analysispoints_type_address_software_tracepoint  };
    		}
    		else if (platformType == PlatformType.TYPE_CFv1) {
    			typeArray = new String[] { UIResourceBundle.analysispoints_type_address_hardware_tracepoint };
    		}
            else if (platformType == PlatformType.TYPE_HCS08) {
                typeArray = new String[] { UIResourceBundle.analysispoints_type_address_hardware_tracepoint };
            }
    	
    	return typeArray;
    }
    
    /**
     * Returns an array of string with the available actions types of address analysis points
     * @return Array of strings
     */
    private String[] getAvailableAnalysispointsActions() {
    	
    	if (comboProj.getSelectionIndex() < 0)
    		return new String[0];
    	String projName = comboProj.getItem(comboProj.getSelectionIndex()).toString();
    	IProject proj = null;
    	String[] typeArray = new String[0];
    	
    	for(IProject currProj : prjArray) {
    		if (currProj.getName().equals(projName)) {
    			proj = currProj;
    			break;
    		}
    	}
    	
    	PlatformType platformType = PlatformType.getPlatformType(proj);
    	
    	// ARM and PA list start before stop, and CFv1 and HCS08 list b before a. The order matters
    	// because handleOk maps the chosen index through getAvailableAnalysispointsActionValues.
    	if (platformType == PlatformType.TYPE_ARM) {
    		typeArray = new String[] { UIResourceBundle.analysispoints_action_tracepoint_start, 
    								               UIResourceBundle.analysispoints_action_tracepoint_stop };
    	}
    	else
    		if (platformType == PlatformType.TYPE_PA) {
    			typeArray = new String[] { UIResourceBundle.analysispoints_action_tracepoint_start, 
    					                           UIResourceBundle.analysispoints_action_tracepoint_stop };
    		}
    		else if (platformType == PlatformType.TYPE_CFv1) {
    			typeArray = new String[] { UIResourceBundle.analysispoints_action_tracepoint_b,
    					                           UIResourceBundle.analysispoints_action_tracepoint_a};
    		}
            else if (platformType == PlatformType.TYPE_HCS08) {
                typeArray = new String[] { UIResourceBundle.analysispoints_action_tracepoint_b,
                                                   UIResourceBundle.analysispoints_action_tracepoint_a};
            }
    	
    	return typeArray;
    }
    
    /**
     * Returns an array of ints with the available actions types of address analysis points
     * @return Array of ints
     */
    private static int[] getAvailableAnalysispointsActionValues() {
    	
    	// Indexed by the action combo's selection: index 0 (start or b) maps to 1 and index 1
    	// (stop or a) maps to 0, on every platform.
    	int[] typeArray = {1, 0};
        
    	return typeArray;
    }
    
    /**
     * Creates a new address analysis point associated with a project,
     * warning the user if it could not be created.
     */
	@Override
	protected void okPressed() {
		ErrorCode retCode = handleOk();
		
		// UserCanceledReplacement matches none of the branches below, so after the user declines a
		// replacement the dialog stays open with no further message.
		if (retCode == ErrorCode.OK) {
			// Only a successful creation lets the base class close the dialog; every other code
			// keeps it open.
			super.okPressed();
		}
		else if (retCode == ErrorCode.InvalidAddress) {
			MessageDialog.openWarning(
					m_parentShell,
					UIResourceBundle.analysispoints_dialog_add_analysispoint_warning_title,
					UIResourceBundle.analysispoints_dialog_add_analysispoint_warning_invalid_address);			
		}
		else if (retCode == ErrorCode.TpAlreadyExists) {
			MessageDialog.openWarning(
					m_parentShell,
					UIResourceBundle.analysispoints_dialog_add_analysispoint_warning_title,
					UIResourceBundle.analysispoints_dialog_add_analysispoint_warning_duplicated);			
		}
		else if (retCode == ErrorCode.InvalidProject) {
			MessageDialog.openWarning(
					m_parentShell,
					UIResourceBundle.analysispoints_dialog_add_analysispoint_warning_title,
					UIResourceBundle.analysispoints_dialog_add_analysispoint_warning_invalid_project);			
		}
	}
	
		
		
	/**
	 * Creates a new address analysis point associated with a project.
	 * 
	 * The new address analysis point is added to the XPCOM manager of the project.
	 */
	private ErrorCode handleOk() {    
        
       	// The address flag is checked before any selection, so an invalid address is reported even
       	// when no project is chosen.
       	if (!validAddress)
       	{				
			return ErrorCode.InvalidAddress;
       	}
       	
       	// An empty type or action combo, as for a platform with no supported types, is reported
       	// the same way as a missing project.
       	if (comboProj.getSelectionIndex() < 0 || comboAction.getSelectionIndex() < 0
       			|| comboType.getSelectionIndex() < 0)
       		return ErrorCode.InvalidProject;
       	
       	String projName = comboProj.getItem(comboProj.getSelectionIndex()).toString();
    	IProject proj = null;
    	ITracepoint tracepoint = null;
    	ITracepoint exTp = null;
    	
    	// Example: choosing the second action (stop or a) gives index 1, which yields the value 0;
    	// the first action yields 1.
    	int action = AddAnalysispointDialog.getAvailableAnalysispointsActionValues()[comboAction.getSelectionIndex()];
    	String type = comboType.getItem(comboType.getSelectionIndex()).toString();
    	    	
    	// With no break here, the last project with a matching name wins; proj stays null only if
    	// no name matches.
    	for(IProject currProj : prjArray) {
    		if (currProj.getName().equals(projName)) {
    			proj = currProj;
    		}
    	}
    	
    	if (proj == null)
    		return ErrorCode.InvalidProject;
    	
    	AnalysispointsConstants.TracePointType tp_type;
    	// Any label other than the software one, including the hardware label, yields a hardware
    	// trace point.
    	if (type.equals(UIResourceBundle.analysispoints_type_address_software_tracepoint)) {
    		tp_type = AnalysispointsConstants.TracePointType.ADDR_SOFTWARE_TP;
    	}
    	else {
    		tp_type = AnalysispointsConstants.TracePointType.ADDR_HARDWARE_TP;
    	}
    	
    	IResource fileResource = (IResource)proj;
   	
		try {
            String hexAddress = m_ValText.getText();
            String managerName = "";
            
            PlatformType platformType = PlatformType.getPlatformType(proj);
    	
            // ARM and PA look for an existing point at the same address. CFv1 and HCS08 look for
            // an existing trigger with the same action value. For any other platform managerName
            // stays empty and no check runs.
            if(platformType == PlatformType.TYPE_ARM) {
                managerName = "ARMTracepointsManager";
                // Verify if a trigger with this address already exists
                exTp = AnalysispointsPlugin.addressAnalysispointExists(hexAddress, proj);
            }
            else if (platformType == PlatformType.TYPE_PA) {
                managerName = "TracepointsManager";
                // Verify if a trigger with this address already exists
                exTp = AnalysispointsPlugin.addressAnalysispointExists(hexAddress, proj);
            }
            else if (platformType == PlatformType.TYPE_CFv1) {
                managerName = "Cfv1TracepointsManager";
                // Verify if a trigger of this type already exists
                ITracepoint[] tracePoints  = AnalysispointManagerUtils.getTracepoints(proj, action);
                // Only the first existing trigger of this action is offered for replacement. If
                // the user declines, handleExistingTrigger returns it unchanged and the method
                // stops with UserCanceledReplacement.
                if (tracePoints.length > 0) {
                    exTp = tracePoints[0];
                }
                if (exTp != null)
                    exTp = handleExistingTrigger(exTp);
                
                if (exTp != null)
                    return ErrorCode.UserCanceledReplacement;
            }
            else if (platformType == PlatformType.TYPE_HCS08) {
                managerName = "Hcs08TracepointsManager";
                // Verify if a trigger of this type already exists
                ITracepoint[] tracePoints  = AnalysispointManagerUtils.getTracepoints(proj, action);
                if (tracePoints.length > 0) {
                    exTp = tracePoints[0];
                }
                if (exTp != null)
                    exTp = handleExistingTrigger(exTp);
                
                if (exTp != null)
                    return ErrorCode.UserCanceledReplacement;
            }
            
            // For ARM and PA a found point skips creation and leaves tracepoint null, so the
            // result is TpAlreadyExists. For CFv1 and HCS08, exTp is null here only when the old
            // trigger was removed or none existed.
            if (exTp == null) {
                tracepoint = AnalysispointsPlugin.createAddressTracepoint("", 
				       proj.getLocation().toOSString(),
                                       fileResource, 0 , 0,
                                       m_ValText.getText(),true, action, "", true, tp_type, managerName); 
			}
        } catch (CoreException e) {
			// A CoreException during creation is logged and reported to the user as
			// TpAlreadyExists, the same code as a duplicate.
			tracepoint = null;
            AnalysispointsPlugin.log(e);
        }
		if (tracepoint != null) {				
            // The point is registered with the project's manager only after creation succeeded.
            AnalysispointsPlugin.addTpToXPCOMManager(tracepoint, proj);
			return ErrorCode.OK;
		}
		else {
			return ErrorCode.TpAlreadyExists;
		}		
	}
 
    /**
     * Asks the user whether the existing trigger should be replaced and removes it if so.
     * 
     * @param exTp The existing trigger
     * @return <code>null</code> if the trigger was removed, otherwise the existing trigger
     */
    private ITracepoint handleExistingTrigger(ITracepoint exTp) {
        String title = UIResourceBundle.analysispoints_dialog_add_analysispoint_warning_limited_triggers_title;
        // The message is filled with the selected action's label, which matches the per-action
        // lookup in handleOk.
        String message = String.format(UIResourceBundle.analysispoints_dialog_add_analysispoint_warning_limited_triggers_message, comboAction.getItem(comboAction.getSelectionIndex()));
        String[] buttonLabels = new String[] {IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL};

        MessageDialog dialog = new MessageDialog(m_parentShell, title, null, message, MessageDialog.QUESTION, buttonLabels, 0);
        // Only result 0 (the OK button) removes the existing trigger.
        if  (dialog.open() == 0) {     
            try {
                // A failed removal is only logged; exTp is still set to null, so handleOk goes on
                // to create the new trigger.
                AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(exTp, true);
            } catch (CoreException e) {
                AnalysispointsPlugin.log(e);
            }
            exTp = null;

        }
        return exTp;
    }
}
