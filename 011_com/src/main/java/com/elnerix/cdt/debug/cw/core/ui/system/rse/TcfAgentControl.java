package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * TCF-TCPIP host agent controls
 */
public class TcfAgentControl extends ControlContainer
{
	/**
	 *  Launch agent property & label definitions for the RSE framework
	 */	
	public static final RsePropertyDefinition<Boolean> LAUNCH_AGENT = new RsePropertyDefinition<Boolean>(
			/*label   */  RseResources.TCF_LAUNCH_AGENT_LABEL,
			/*tips    */  RseResources.TCF_LAUNCH_AGENT_TIP,
			/*category*/  "cw.dbg.ct.tcf",
			/*id      */  "agentLaunch",
			/*default */  false);

	/**
	 *  Agent path property & label definitions for the RSE framework
	 */	
	public static final RsePropertyDefinition<String> LAUNCH_AGENT_PATH = new RsePropertyDefinition<String>(
			/*label   */  RseResources.TCF_LAUNCH_AGENT_PATH_LABEL,
			/*tips    */  RseResources.TCF_LAUNCH_AGENT_PATH_TIP,
			/*category*/  "cw.dbg.ct.tcf",
			/*id      */  "agentExecutablePath",
			/*default */  "cdde");
	
	/**
	 * Launch arguments property & label definitions for the RSE framework
	 */	
	public static final RsePropertyDefinition<String> LAUNCH_AGENT_ARGUMENTS = new RsePropertyDefinition<String>(
			/*label   */  RseResources.TCF_LAUNCH_AGENT_ARGUMENTS_LABEL,
			/*tips    */  RseResources.TCF_LAUNCH_AGENT_ARGUMENTS_TIP,
			/*category*/  "cw.dbg.ct.tcf",
			/*id      */  "agentArguments",
			/*default */  "");
	
	/**
	 * Launch redirect stdout property & label definitions for the RSE framework
	 */	
	public static final RsePropertyDefinition<Boolean> LAUNCH_AGENT_REDIRECT_STDOUT = new RsePropertyDefinition<Boolean>(
			/*label   */  RseResources.TCF_LAUNCH_AGENT_REDIRECT_STDOUT_LABEL,
			/*tips    */  RseResources.TCF_LAUNCH_AGENT_REDIRECT_STDOUT_TIP,
			/*category*/  "cw.dbg.ct.tcf",
			/*id      */  "agentRedirectStdout",
			/*default */  false);
	
	/**
	 * Field to launch host TCF agent
	 */
	private PropertyControl fLaunchAgent;
	
	/**
	 * Field containing path to the host TCF agent
	 */
	private PropertyControl fAgentPath;

	/**
	 * Field containing arguments launching the TCF-TCPIP host agent
	 */
	private PropertyControl fAgentArguments;
	
	/**
	 * Field to redirect stdout of the agent
	 */
	private PropertyControl fAgentRedirectStdout;

			
	/**
	 * Constructor
	 * @param parentForm Parent form
	 */
	public TcfAgentControl(ITemplatizableForm parentForm) 
	{
		// The tab label and tip passed here identify these controls as the TCF agent tab on the
		// parent form.
		super(RseResources.TCF_AGENT_TAB_LABEL,RseResources.TCF_AGENT_TAB_TIP, parentForm);
	}

	/**
	 * Must run before createControl: it creates fLaunchAgent, and createControl attaches a
	 * listener to it. The path, arguments and redirect controls are indented one level beneath the
	 * launch checkbox that governs them.
	 */
	public void init()
	{
		setShowInGroup(true);

		// Allow user to change host agent launch method
		fLaunchAgent = new PropertyControl(LAUNCH_AGENT, getParentForm()); 
		fLaunchAgent.enableButtonControl(LAUNCH_AGENT);
		add(fLaunchAgent);
		
		// Provide the executable location
		fAgentPath = new PropertyControl(LAUNCH_AGENT_PATH, getParentForm()); 
		fAgentPath.enableFileControl(LAUNCH_AGENT_PATH);
		fAgentPath.setIndent(1); //Indent this control once
		add(fAgentPath);

		// Provide a way to declare required arguments
		fAgentArguments = new PropertyControl(LAUNCH_AGENT_ARGUMENTS, getParentForm()); 
		fAgentArguments.enableMacroTextControl(LAUNCH_AGENT_ARGUMENTS,null);
		fAgentArguments.setIndent(1); //Indent this control once
		add(fAgentArguments);
		
		// Provide a way to declare if agent stdout is redirected
		fAgentRedirectStdout = new PropertyControl(LAUNCH_AGENT_REDIRECT_STDOUT, getParentForm()); 
		fAgentRedirectStdout.enableButtonControl(LAUNCH_AGENT_REDIRECT_STDOUT);
		fAgentRedirectStdout.setIndent(1); //Indent this control once
		add(fAgentRedirectStdout);
	}
	
	@Override
	public Control createControl(Composite parent, int style) 
	{
		// The listener is attached only after the superclass has built the controls.
		Control control = super.createControl(parent, style);
		
		// if fAgentLaunch changes need to be able to enable/disable additional fields
		fLaunchAgent.addSelectionListener (new SelectionListener() {
	      public void widgetSelected (SelectionEvent e) {
	    	  // A null event is accepted too, so passing null re-syncs the dependent fields with
	    	  // the checkbox. Events from any other source are ignored.
	    	  if (e == null || e.getSource() == fLaunchAgent.getButtonControl())
		    	  enableAgentControls(fLaunchAgent.getChecked());  	    	  
	      }
	      public void widgetDefaultSelected (SelectionEvent e){}
	    });
		
		return control;
	}

	/**
	 * Apply the 'enable' state to the agent controls
	 * @param enable
	 */
	protected void enableAgentControls(boolean enable)
	{
		// The launch checkbox itself is never disabled here, so the user can always turn these
		// fields back on.
		fAgentPath.setEnabled(enable);
		fAgentArguments.setEnabled(enable);
		fAgentRedirectStdout.setEnabled(enable);
	}
	
	@Override
	public void performApply(IPropertySetContainer host,
			ILaunchConfigurationWorkingCopy lc) throws CoreException 
	{
		// The launch configuration keys differ from the RSE ids ("agentLaunch" is stored as
		// "launchAgent", "agentRedirectStdout" as "redirectStdoutAgent"). Each key must match the
		// one read by the private getters below, or values will not round-trip. The booleanValue()
		// calls throw NullPointerException if a property value is null.
		super.performApply(host, lc);

		// Apply data from the panel to the launch configuration.
		lc.setAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("launchAgent"),
						((Boolean) RsePropertyDefinition.getPropertyValue(host, LAUNCH_AGENT)).booleanValue());
		lc.setAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("agentExecutablePath"),
						(String) RsePropertyDefinition.getPropertyValue(host, LAUNCH_AGENT_PATH));
		lc.setAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("agentArguments"),
						(String)  RsePropertyDefinition.getPropertyValue(host, LAUNCH_AGENT_ARGUMENTS));
		lc.setAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("redirectStdoutAgent"),
									((Boolean) RsePropertyDefinition.getPropertyValue(host, LAUNCH_AGENT_REDIRECT_STDOUT)).booleanValue());	
	}

	@Override
	public void reverseApply(ILaunchConfiguration lc, IPropertySetContainer host)
			throws CoreException 
	{
		// Inverse of performApply. Absent attributes fall back to the getters' defaults, so the
		// host gets the same values as the property definitions' defaults.
		super.reverseApply(lc, host);
		
		// update property sets from the values stored in the launch configuration attributes
		RsePropertyDefinition.setPropertyValue(host, LAUNCH_AGENT, getEnabled(lc));
		RsePropertyDefinition.setPropertyValue(host, LAUNCH_AGENT_PATH, getPath(lc));
		RsePropertyDefinition.setPropertyValue(host, LAUNCH_AGENT_ARGUMENTS, getArguments(lc));
		RsePropertyDefinition.setPropertyValue(host, LAUNCH_AGENT_REDIRECT_STDOUT, getRedirectStdout(lc));
	}
		
	@Override
	public void updateFromTemplate(IPropertySetContainer hostPsc,
			IPropertySetContainer templatePsc)
	{
		super.updateFromTemplate(hostPsc, templatePsc);

		// update the target property set from the template property set
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, LAUNCH_AGENT,  templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, LAUNCH_AGENT_PATH,  templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, LAUNCH_AGENT_ARGUMENTS,  templatePsc);
		RsePropertyDefinition.updatePropertyFromTemplate(hostPsc, LAUNCH_AGENT_REDIRECT_STDOUT, templatePsc);
	}

	/**
	 * Definitions are matched by identity, which works because each one is a single static
	 * instance. The unchecked casts hold only while each getter's return type matches the
	 * definition's type parameter. Any other definition is passed to the superclass.
	 */
	@Override
	public <T> T getLaunchConfigValue(ILaunchConfiguration lc,
			RsePropertyDefinition<T> propertyDefinition, ISystemTypeComponent node) throws CoreException 
	{
		if(propertyDefinition == LAUNCH_AGENT)
		{
			return (T) getEnabled(lc);
		}
		if(propertyDefinition == LAUNCH_AGENT_PATH)
		{
			return (T) getPath(lc);
		}
		if(propertyDefinition == LAUNCH_AGENT_ARGUMENTS)
		{
			return (T) getArguments(lc);
		}
		if(propertyDefinition == LAUNCH_AGENT_REDIRECT_STDOUT)
		{
			return (T) getRedirectStdout(lc);
		}
		return super.getLaunchConfigValue(lc, propertyDefinition, node);
	}
	
	/**
	 * Each default here (false, "cdde", "", false) repeats the default of the matching property
	 * definition and must change with it.
	 */
	private Boolean getEnabled(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("launchAgent"), false);
	}
	
	private String getPath(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("agentExecutablePath"), "cdde");
	}
	
	private String  getArguments(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("agentArguments"), "");
	}
	
	private Boolean  getRedirectStdout(ILaunchConfiguration lc) throws CoreException
	{
		return lc.getAttribute(ConnectionTypeTcf.SPN_TCF_TCPIP("redirectStdoutAgent"), false);
	}
}
