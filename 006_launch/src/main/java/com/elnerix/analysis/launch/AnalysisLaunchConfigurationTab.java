package com.elnerix.analysis.launch;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.ConfigType;
import com.elnerix.analysis.LaunchPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;

import org.eclipse.cdt.launch.ui.CLaunchConfigurationTab;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class AnalysisLaunchConfigurationTab extends CLaunchConfigurationTab {

	protected static final String EMPTY_STRING = ""; //$NON-NLS-1$

	private AnalysisConfigurationTabContents tabContents = null;
	private Composite parent = null;
	private ScrolledComposite tabScrollComposite = null;
	private Composite tabComposite = null;
	ILaunchConfiguration savedConfig = null;
	ILaunchConfigurationWorkingCopy configWorkingCopy = null;
	DataSourceDef datasource = null;
	private String processorName = EMPTY_STRING;
	private String simType = EMPTY_STRING;
	private boolean updating = false;
	private boolean activated = false;
	private boolean deactivated = false;
	private boolean initialized = false;
	private boolean firstApply = false;

	/**
	 * Create all of the controls that will be used for profiling/logging.
	 * @param parent The parent composite
	 */
	public void createControl( Composite parent) {
		this.parent = parent;

		// Create the Scrolled Composite that will display the tabComposite.
		tabScrollComposite = new ScrolledComposite(this.parent, SWT.H_SCROLL | SWT.V_SCROLL);

		// Create the Composite which will be added to the ScrollComposite.
		tabComposite = new Composite(tabScrollComposite, SWT.NONE);

		// This stacked layout will manage displaying the replaceable tab contents on the fly.
		StackLayout stackLayout = new StackLayout();

		// Initialize the Composite for the tab.
		tabComposite.setLayout( stackLayout);
		tabComposite.setLayoutData( new GridData( SWT.FILL, SWT.TOP,
																							false, true, 1, 1));

		// Display the tab contents
		// Set the contents to the generic contents. It will update after initializeFrom
		tabContents = new GenericConfigurationTabContents( this);
		// Generic contents give the tab a control before any configuration is known;
		// initializeFrom swaps in processor-specific contents when needed.
		stackLayout.topControl = tabContents.createControls( tabComposite);
		tabComposite.layout();

		// Create the Composite that will contain the ScrolledComposite.
		tabScrollComposite.setContent(tabComposite);
		tabScrollComposite.setExpandHorizontal(true);
		tabScrollComposite.setExpandVertical(true);

		// Let the main Composite know about its control.
		setControl( tabScrollComposite);
	}


	public void setDefaults(ILaunchConfigurationWorkingCopy config) {
		if( tabContents != null)
			tabContents.setDefaults( config);
	}


	/**
	 * Refreshes the current tab contents, or replaces them with processor specific contents
	 * when the processor or simulator type has changed.
	 */
	private void updateContents( String processorName, ILaunchConfiguration config) {
		String launchConfigType = EMPTY_STRING;
		String currentSimType = LaunchUtils.getSimType( config);

		try {
			launchConfigType = config.getType().getIdentifier( );
		} catch (CoreException e) {
		  PluginLog.outputError("Unhandled exception creating new datasource");
			PluginLog.printStackTrace(e);
		}
		// Contents are rebuilt only when the processor or simulator type changes, or when none
		// exist yet; otherwise the existing instance refreshes in place.
		if( (processorName.equals( this.processorName)) && (currentSimType.equals( simType)) && (tabContents != null) ) {
			tabContents.refreshFromConfig(config);
		} else {
			this.processorName = processorName;
			this.simType = currentSimType;
		  ConfigType type = AIModel.getInstance().checkProcessor( processorName);

		  // Any simulator type forces the generic contents whatever the processor; the specific
		  // tabs need both a matching processor and the download launch type.
		  if( !simType.equals( EMPTY_STRING)) {
			  tabContents = new GenericConfigurationTabContents( this);
  		} else if( type == ConfigType.TYPE_CFv1 && launchConfigType.equals( "com.elnerix.cdt.launch.cw.download")) {
				tabContents = new CFv1ConfigurationTabContents( this);
  		} else if( type == ConfigType.TYPE_HCS08 && launchConfigType.equals( "com.elnerix.cdt.launch.cw.download")) {
			  tabContents = new HCS08ConfigurationTabContents( this);
      } else if( type == ConfigType.TYPE_ARM && launchConfigType.equals( "com.elnerix.cdt.launch.cw.download")) {
        tabContents = new ArmConfigurationTabContents( this);
      } else
			  tabContents = new GenericConfigurationTabContents( this);

			// Replace the tab contents in the tabs
			((StackLayout)tabComposite.getLayout()).topControl.dispose();
			((StackLayout)tabComposite.getLayout()).topControl = tabContents.createControls( tabComposite);
			// Setting the minimum size lets the scrolled composite show scroll bars once the new
			// contents outgrow the dialog.
			tabScrollComposite.setMinSize( tabComposite.computeSize( SWT.DEFAULT, SWT.DEFAULT));
			tabContents.initializeFrom(config);
			tabComposite.layout();
		}
    }

	/**
	 * The function is called when the "Apply" button is clicked.  Saves the changes made in the launch configuration
	 * to a datasource file.
	 */
	public void performApply(ILaunchConfigurationWorkingCopy config) {

		// Each call clears at most one flag, so with firstApply and activated both set, the next
		// apply still takes the update-only path. Only a plain apply outside a dialog update
		// pushes the trace setting into the datasource.
		if (firstApply) {
			firstApply = false;
			tabContents.updateConfig( config);
		} else if( activated) {
			activated = false;
			tabContents.updateConfig( config);
		} else if( deactivated) {
			deactivated = false;
			tabContents.updateConfig( config);
		} else {
			if (updating) {
				tabContents.updateConfig( config);
			} else {
				tabContents.performApply( config);
			}
		}
	}

	/**
	 * Called when the tab is activated
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#activated(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	public void activated(ILaunchConfigurationWorkingCopy workingCopy) {
	  activated = true;
		super.activated(workingCopy);
	}

  /**
   * Called when the tab is deactivated
   * @see org.eclipse.debug.ui.ILaunchConfigurationTab#deactivated(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
   */
	public void deactivated(ILaunchConfigurationWorkingCopy workingCopy) {
		deactivated = true;
		super.deactivated(workingCopy);
	}

	/**
	 * Initialize the controls on the form from the specified configuration
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#initializeFrom(org.eclipse.debug.core.ILaunchConfiguration)
	 */
	public void initializeFrom(final ILaunchConfiguration config) {

		if (!initialized) {
			initialized = true;
			// Makes the first apply after the first initialization update only the configuration.
			firstApply = true;
		}

		String newProcessorName = AIModel.getInstance().getProcessorName( config);
		updateContents( newProcessorName, config);
		// When updateContents has just built new contents, this second call returns early, because
		// contents initialize only once.
		tabContents.initializeFrom(config);

		return;
	}

	/**
	 * Updates the dialog, flagging the update so that performApply only updates the configuration.
	 */
	public void updateLaunchConfigurationDialog() {
		// The flag is raised only during the dialog refresh, so any performApply it triggers
		// stores attributes without touching the datasource.
		updating = true;
	    super.updateLaunchConfigurationDialog();
	    updating = false;
	}

	/**
	 * This function is used to create "divider" space in-between sections of the launch configuration.
	 */
	public void createVerticalSpacer(Composite comp, int colSpan) {
		super.createVerticalSpacer(comp,colSpan);
	}


	/** Returns the tab icon(s)
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#getImage()
	 */
	public Image getImage() {
		 return com.elnerix.analysis.ResourceManager.getImage(LaunchPlugin.getUIResourceBundle().getPath("analysistab.iconfile")); //$NON-NLS-1$
	}

	/** Returns the name
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#getName()
	 */
	public String getName() {
	  return LaunchPlugin.getUIResourceBundle().getString("analysistab.name");
	}
}
