/*
 * Presents a wizard page where the user picks one of the base configurations that the factory
 * object offers for the chosen data source type, then chooses to use it as-is or to modify it on
 * later pages. The two radio buttons drive both the wizard's Finish state, through setCanFinish,
 * and navigation, since getNextPage yields a page only in modify mode. When the page is built for
 * a probe-based source, it adds a hostname combo that is checked on each edit, seeded from and
 * saved to a semicolon-separated preference of recent names, and copied into the data source's
 * socket connection config by applySettings. createControl must run before the other methods,
 * because they read the widgets it creates.
 */
package com.elnerix.analysis.wizards.newdatasource;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef;
import com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDefHelper;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.utils.Filler;
import com.elnerix.analysis.utils.listeners.TextNumberUSHyphenListener;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Wizard page for selecting the base configuration of a new datasource.
 */
public class SelectBaseConfigPage
	extends DataSourceWizardPage
{
	/** a unique identifier for this wizard page */
	public final static String	ID = "com.elnerix.analysis.wizards.newdatasource.selectbaseconfigpage";

	/** GUI Components */
	private Font boldFont;
	private Combo cbBaseConfig;
	private Button btnUseBaseConfig;
	private Button btnModifyBaseConfig;
    /**
     * Page IDs that are resolved through the wizard's getPage for Next and Back, so they must
     * match the IDs of pages added to the same wizard.
     */
    private String nextWizardPageID;
    private String previousWizardPageID;
    private Label lblDataSourceServerHostname;
    /**
     * Created only when requiresProbe is true and null otherwise, so every use of it and of
     * validHostname is guarded by that flag.
     */
    private Combo cbDataSourceServerHostname;
    private boolean requiresProbe;
	/**
	 * Finish state remembered while Use As-Is is selected, so that switching to Modify can restore
	 * it; it stays false until the user selects Use As-Is by hand.
	 */
	private boolean saveCanFinish = false;

	/**
	 * Constructor for SelectBaseConfigPage.
	 */
	public SelectBaseConfigPage(String aPageName, String previousPage, String nextPage, boolean probeRequired)
	{
		super(aPageName);
        previousWizardPageID = previousPage;
        nextWizardPageID     = nextPage;
        requiresProbe        = probeRequired;
        
		setTitle(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.selectbaseconfigpage.title"));
		setDescription(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.selectbaseconfigpage.description"));

		// Banner font from the JFace font registry, applied to the labels and radio buttons; the
		// page does not dispose it.
		boldFont = JFaceResources.getFont(JFaceResources.BANNER_FONT);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite aParent)
	{
		// What datasource type did the user choose in the previous page?
		ObjectContainer factoryObject = getDataSourceWizard().getFactoryObject();
		// The type is derived from the selections made on the earlier page, and the factory object
		// must already be set, because its configuration list for that type fills the combo below.
		String dsType = getDataSourceWizard().getDataSourceType();		
		String[] dsConfigs = factoryObject.getDataSourceConfigurations(dsType);

		// Layout the components in the page ...
		Composite composite = new Composite(aParent, SWT.NULL);
		GridLayout compositeLayout = new GridLayout();
		compositeLayout.numColumns = 1;
		composite.setLayout(compositeLayout);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		setControl(composite);

		// Build the first part of the user interface ...
		Label lblBaseConfig = new Label(composite, SWT.NONE);
		lblBaseConfig.setText(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.selectbaseconfigpage.availableconfigs.label"));
		String strTooltip = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.selectbaseconfigpage.configurations.tooltip");
		lblBaseConfig.setToolTipText(strTooltip);
		lblBaseConfig.setFont(boldFont);
		
		cbBaseConfig = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
		cbBaseConfig.setToolTipText(strTooltip);
		// The combo is read-only, so getBaseConfiguration later returns one of these names, or
		// empty text if the list was empty and nothing was selected.
		cbBaseConfig.setItems(dsConfigs);
		if (dsConfigs.length > 0)
			cbBaseConfig.select(0);

		// Add a filler label for alignment purposes
		Filler.createFillerLabel(composite);

		// The second part of the user interface just presents one radio button ...
		btnUseBaseConfig = new Button(composite, SWT.RADIO);
		btnUseBaseConfig.setText(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.selectbaseconfigpage.asis.label"));
		String strAsisTooltip = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.selectbaseconfigpage.asis.tooltip");
		btnUseBaseConfig.setToolTipText(strAsisTooltip);
		btnUseBaseConfig.setFont(boldFont);
		
		// Fires only on user clicks; setSelection calls do not send selection events in SWT.
		btnUseBaseConfig.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				if (btnUseBaseConfig.getSelection())
                {
					// The Modify button is a radio button so deselect it.
                    btnModifyBaseConfig.setSelection(false);

                    // Save the current state of the Finish button so that it can be
					// restored when the Modify button is selected again.
					saveCanFinish = getDataSourceWizard().canFinish();

                    // For a probe-based source, Finish also depends on a well-formed hostname,
                    // checked without name lookup or logging.
                    if (requiresProbe)
                        getDataSourceWizard().setCanFinish(validHostname(false, false));
                    else
                        getDataSourceWizard().setCanFinish(true);
				}
			}			
		});

		// Add a filler label for alignment purposes
		Filler.createFillerLabel(composite);

		// The third part of the user interface just presents one radio button ...
		btnModifyBaseConfig = new Button(composite, SWT.RADIO);
		btnModifyBaseConfig.setText(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.selectbaseconfigpage.modify.label"));
		String strModifyTooltip = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.selectbaseconfigpage.modify.tooltip");
		btnModifyBaseConfig.setToolTipText(strModifyTooltip);
		btnModifyBaseConfig.setFont(boldFont);

		// Switching to Modify restores the Finish state saved by the other listener; if the user
		// never clicked Use As-Is, the restored value is false.
		btnModifyBaseConfig.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				if (btnModifyBaseConfig.getSelection())
				{
					// The Use As-Is button is a radio button so deselect it.
					btnUseBaseConfig.setSelection(false);
					
					// Restore the saved state of the Finish button.
					getDataSourceWizard().setCanFinish(saveCanFinish);
				}
			}			
		});

		// Use As-Is starts selected, and the Finish state is then set directly below, because this
		// call triggers neither listener.
		btnUseBaseConfig.setSelection(true);
        if (requiresProbe)
        {
            // Separator
            createSeparator(composite);

            Composite compHostname = new Composite(composite, SWT.NULL);
            GridLayout compHostnameLayout = new GridLayout();
            compHostnameLayout.numColumns = 3;
            compHostname.setLayout(compHostnameLayout);

            // The datasource server hostname
            lblDataSourceServerHostname = new Label(compHostname, SWT.NULL);
            lblDataSourceServerHostname.setFont(boldFont);
            String strLabel = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.selectbaseconfigpage.probe.hostname.label");
            lblDataSourceServerHostname.setText(strLabel);
            String strHostnameTooltip = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.selectbaseconfigpage.probe.hostname.tooltip");
            lblDataSourceServerHostname.setToolTipText(strHostnameTooltip);

            // Combo box filled with the recently used hostnames.
            cbDataSourceServerHostname = new Combo(compHostname, SWT.BORDER);
            // An empty or missing preference gives no usable entry, so the combo starts with empty
            // text and Finish starts disabled in the call further down.
            String[] recentHostnames = getHostnameCache();
            if ((recentHostnames != null) && (recentHostnames.length > 0))
            {
                cbDataSourceServerHostname.setItems(recentHostnames);
                cbDataSourceServerHostname.select(0);
            }
            strHostnameTooltip = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.selectbaseconfigpage.probe.hostname.tooltip");
            cbDataSourceServerHostname.setToolTipText(strHostnameTooltip);
            GridData dataSourceServerHostnameTextLData = new GridData();
            dataSourceServerHostnameTextLData.grabExcessHorizontalSpace = true;
            dataSourceServerHostnameTextLData.widthHint = 200;
            dataSourceServerHostnameTextLData.horizontalAlignment = GridData.FILL;
            cbDataSourceServerHostname.setLayoutData(dataSourceServerHostnameTextLData);
            // Recomputes Finish on every edit: an invalid hostname always disables it, while a
            // valid one enables it in as-is mode or restores the saved state in modify mode.
            cbDataSourceServerHostname.addModifyListener(new ModifyListener(){	
                public void modifyText(ModifyEvent ev)
                {	   
                    if(validHostname(false, false))
                    {
                        if (btnUseBaseConfig.getSelection())
                            getDataSourceWizard().setCanFinish(true);
                        else
                            getDataSourceWizard().setCanFinish(saveCanFinish);
                    }
                    else
                        getDataSourceWizard().setCanFinish(false);
                }	
            });
            // Caps the entry at 50 characters, and the verify listener screens each edit before it
            // reaches the text, so the modify listener sees only accepted input.
            cbDataSourceServerHostname.setTextLimit(50);
            cbDataSourceServerHostname.addVerifyListener(new TextNumberUSHyphenListener());
            
            // Sets the initial Finish state from whatever hostname the cache preselected.
            getDataSourceWizard().setCanFinish(validHostname(false, false));
        }
        else
            getDataSourceWizard().setCanFinish(true);

        setHelpContextIds();
    }

    /**
     * Create a separator between the widgets on this page.
     */
    protected void createSeparator(Composite composite)
    {
        // Separator
        Filler.createFillerLabel(composite);
        // The style value is passed as given; the filler labels on either side keep the separator
        // aligned with the single-column layout.
        Label separator = new Label(composite, 259);
        GridData separatorLData = new GridData();
        separatorLData.horizontalAlignment = GridData.FILL;
        separator.setLayoutData(separatorLData);
        Filler.createFillerLabel(composite);
    }

    /**
     * Get the previous selections from the hostname cache.
     */
    private String[] getHostnameCache()
    {
        IPreferenceStore prefStore = AnalysisPlugin.getInstance().getPreferenceStore();
        String recentHostnamesPrefStr = prefStore.getString("pref_recent_probe_hostnames");
        // The preference holds names joined by ";", the same format setHostnameCache writes.
        String[] recentHostnames = recentHostnamesPrefStr.split(";");
        return recentHostnames;
    }

    /**
     * Update the cache of hostnames when the user selects a new value.
     */
    private void setHostnameCache()
    {
    	// Bounds how many earlier combo items are kept after the current name.
    	final int CACHE_COUNT = 5;
    	
        IPreferenceStore prefStore = AnalysisPlugin.getInstance().getPreferenceStore();
        String currentHostname = cbDataSourceServerHostname.getText();

        String[] previousHostnames = cbDataSourceServerHostname.getItems();
        int numHostnames = previousHostnames.length;
        // The current name always goes first, so it is preselected next time the page opens.
        String recentHostnames = currentHostname;
        int numAppended = 1;
        for (int i=0; i < numHostnames; i++)
        {
           	// The check runs before each append. Starting at 1, the counter reaches 6 after five
           	// appends, so the list holds the current name plus at most five earlier items; for
           	// example, with current "b" and items [a, B, c, d, e, f, g], it saves "b;a;c;d;e;f",
           	// with "B" skipped as a case-insensitive duplicate.
           	if (numAppended > CACHE_COUNT)
        		break;
        	
            if (!currentHostname.equalsIgnoreCase(previousHostnames[i]))
            {
            	// Append the current list item to the result ...
	            recentHostnames = recentHostnames + ";" + previousHostnames[i];
	            numAppended++;
            }
        }
        prefStore.setValue("pref_recent_probe_hostnames", recentHostnames);
    }
    
	/**
	 * checkhostname adds a DNS lookup for names that start with a letter, and logErrors sends
	 * failures to the plugin log. Text starting with any other character, or digits that do not
	 * form a dotted quad (such as "3com"), is rejected without logging.
	 */
	private boolean validHostname(boolean checkhostname, boolean logErrors)
	{
		boolean result =  false;

		// Get the trimmed hostname ...
		String hostnameText = cbDataSourceServerHostname.getText().trim();

		if (hostnameText.length() > 0)
		{
			// The regex already ensures four dot-separated groups of one to three digits, so the
			// parse below handles only whole numbers up to 999.
			if ((Character.isDigit(hostnameText.charAt(0))) &&
				(hostnameText.indexOf(".") != -1) &&
				(hostnameText.matches("([\\d]{1,3}\\.){3}[\\d]{1,3}")))
			{
				// Parse the IP address ...
				try
				{
					int[] iAddr = new int[4];
					String[] strAddr = hostnameText.split("\\.");
					iAddr[0] = Integer.parseInt(strAddr[0]);
					iAddr[1] = Integer.parseInt(strAddr[1]);
					iAddr[2] = Integer.parseInt(strAddr[2]);
					iAddr[3] = Integer.parseInt(strAddr[3]);

					if ((iAddr[0] > 0) && (iAddr[0] <= 255) &&
						(iAddr[1] >= 0) && (iAddr[1] <= 255) &&
						(iAddr[2] >= 0) && (iAddr[2] <= 255) &&
						(iAddr[3] >= 0) && (iAddr[3] <= 255))
					{
						// The address looks valid ...
						result = true;
					}
				}
				catch(ArrayIndexOutOfBoundsException abe)
				{
					if (logErrors)
							PluginLog.outputError("Not a valid IP address.\n");
				}
				catch(Exception exception)
				{
					if (logErrors)
						PluginLog.outputError("Not a valid IP address.\n");
				}
			}
			else if (Character.isLetter(hostnameText.charAt(0)))
			{
				// Alpha characters ... hostname
				try
				{
					// Ok, probably a hostname ...
					if (checkhostname)
						InetAddress.getByName(hostnameText);
					// Without checkhostname, any text starting with a letter counts as valid, and
					// no resolution takes place.
					result = true;
				}
				catch (UnknownHostException exception)
				{
					if (logErrors)
						PluginLog.outputError("hostname could not be resolved.\n");
				}
			}
		}

		return result;
	}

	/**
	 * Ties Finish to the Use As-Is radio button, independent of the hostname check.
	 */
	public boolean enableFinish()
	{
		// Return true if we want to enabled the Finish button ...
		return btnUseBaseConfig.getSelection();
	}
	
	/**
     * @see IWizardPage#getNextPage
     */
    public IWizardPage getNextPage()
    {
        IWizardPage result = null;
		// In as-is mode there is no next page, and null is returned. In modify mode a probe-based
		// source also needs a valid hostname before the next page is returned.
		if (btnModifyBaseConfig.getSelection())
		{
			if (requiresProbe)
			{
				if (validHostname(false, false))
					result = getDataSourceWizard().getPage(nextWizardPageID);
			}
			else
				result = getDataSourceWizard().getPage(nextWizardPageID);
		}
		return result;
    }
	
	/** 
	 * @see IWizardPage#getPreviousPage 
	 */
	public IWizardPage getPreviousPage()
	{
		return getDataSourceWizard().getPage(previousWizardPageID);
	}

	
	/**
	 * Here we assign a unique context identifier to the GUI components for
	 * context-sensitive help.
	 */
	private void setHelpContextIds()
	{
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();

		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.selectbaseconfigpage.configuration");
		whs.setHelp(cbBaseConfig, contextID);

		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.selectbaseconfigpage.asis");
		whs.setHelp(btnUseBaseConfig, contextID);
		
		contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.selectbaseconfigpage.modify");
		whs.setHelp(btnModifyBaseConfig, contextID);

        // The hostname combo exists only for probe-based sources, so its help ID is set only then.
        if (requiresProbe)
            {
		    contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.selectbaseconfigpage.hostname");
		    whs.setHelp(cbDataSourceServerHostname, contextID);
        }
	}

	/**
	 * Performs context-sensitive help when the help button is pressed.
	 */
	public void performHelp()
	{
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		// Shows page-level help, in contrast to the per-widget context IDs registered in
		// setHelpContextIds.
		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.selectbaseconfigpage");
		whs.displayHelp(contextID);
	}
    
    public String getNextPageID()
    {
        return nextWizardPageID;
    }
    
    public String getPreviousPageID()
    {
        return previousWizardPageID;
    }

	public void applySettings(DataSourceDef datasource) 
	{
        // _is_a and narrow are the usual CORBA helper checks and casts, so a data source that does
        // not support the probe interface is left untouched.
        if (requiresProbe && datasource._is_a(ProbeMixInDefHelper.id()))
        {
            ProbeMixInDef probeBasedDS = ProbeMixInDefHelper.narrow(datasource);
            SocketConnection_ConfigDef connectionConfig = probeBasedDS.getSocketConnectionConfig();
            if (connectionConfig != null)
            {
                try
                {
                    // An empty hostname leaves the connection config and the hostname cache
                    // unchanged.
                    if ((cbDataSourceServerHostname.getText() != null) && (!cbDataSourceServerHostname.getText().equals("")))
                    {
                    	connectionConfig.setHostname(cbDataSourceServerHostname.getText());
                        // The cache is saved before the lookup, so a name that fails to resolve is
                        // still remembered.
                        setHostnameCache();
                        // Called here with lookup and logging on, only so that an unresolvable
                        // name gets logged; its return value does not affect the settings already
                        // applied.
                        validHostname(true, true);
                    }
                }
                catch(DataException dataException)
                {
                    PluginLog.outputError("DataException exception occurred while applying Nexus datasource settings to the datasource");
                }
                catch (NotStopped notStopped)
                {
                    PluginLog.outputError("DataException exception occurred while applying Nexus datasource settings to the datasource"); 
                }
                catch (Exception exception)
                {
                    // Any other failure, including one from the lookup or the preference write, is
                    // logged with its stack trace instead of being propagated to the caller.
                    PluginLog.outputError("Unhandled exception applying Nexus datasourcesettings to the datasource");
                    PluginLog.printStackTrace(exception);
                }
            }
        }
	}

	public String getBaseConfiguration()
	{
		// Get the selected base configuration ...
		return cbBaseConfig.getText();
	}
}
