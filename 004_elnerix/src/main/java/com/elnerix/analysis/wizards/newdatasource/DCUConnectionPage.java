/*
 * Builds a wizard page with two inputs, a host name and a connection timeout, and keeps the
 * wizard's page-complete and finish states in step with them. When the controls are built,
 * createControl first asks getconnection for the default socket-connection configuration block
 * from the wizard's factory object and uses it to prefill both fields. Each edit to either field
 * runs checkPageComplete, which accepts the page only when the timeout parses as an integer and
 * the host name is not blank. canFlipToNextPage applies the same test on demand, and the getters
 * expose the entered values. All of these except getconnection read the text fields, so they rely
 * on createControl having run.
 */
package com.elnerix.analysis.wizards.newdatasource;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.ConfigM.ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDefHelper;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.utils.listeners.TextNumberUSHyphenListener;
import com.elnerix.analysis.utils.listeners.TextNumberVerifyListener;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Wizard page that captures the connection information for a DCU data source.
 */
public abstract class DCUConnectionPage extends DataSourceWizardPage
{
    public final static String copyright = "(c) Copyright Example Corp, 2005.";

    /**
     * Labels and text fields are kept as fields so validation, help setup and the getters can
     * reach them after createControl returns; the text fields are protected so subclasses can read
     * them too.
     */
    private Label lblDataSourceServerHostnameDesc;
    private Label lblDataSourceServerHostname;
    protected Text txtDataSourceServerHostname;
    private Label lblConnectionTimeoutDesc;
    private Label lblConnectionTimeOut;
    protected Text txtConnectionTimeOut;
    /**
     * Default socket-connection block used only to prefill the fields; it is null when
     * getconnection could not narrow the block.
     */
    private SocketConnection_ConfigDef socketConfig;
               
    /**
     * Constructor for the DCU connection wizard page.
     * 
     * @param aPageName
     *            The name associated with the page.
     */
    public DCUConnectionPage(String aPageName)
    {
        // Title and description come from the plugin's UI resource bundle under fixed keys.
        super(aPageName);
        setTitle(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.dcuconnectionpage.title"));
        setDescription(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.dcuconnectionpage.description"));
    }

    /*
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite aCompParent)
    {
    	// Must run before the text fields are created, because their initial values come from it;
    	// a null result leaves both fields empty.
    	socketConfig = getconnection();
        try
        {
            // Layout the composite into 3 columns: label, text field and filler.
            Composite composite = new Composite(aCompParent, SWT.NONE);

            // Each input row is a bold label, a text field and a filler label, so the grid has
            // three columns.
            GridLayout compositeLayout = new GridLayout();
            compositeLayout.numColumns = 3;
            composite.setLayout(compositeLayout);

            GridData data = new GridData();
            data.verticalAlignment = GridData.FILL;
            data.horizontalAlignment = GridData.FILL;
            composite.setLayoutData(data);

            // Get a graphical font for decorating labels.
            Font boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);

            // Set this composite as the visual wizard page.
            this.setControl(composite);

            // Wrapping description label that spans all three columns, so it sits on its own row
            // above its input.
            lblDataSourceServerHostnameDesc = new Label(composite, SWT.WRAP);
            String strDescription = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.dcuconnectionpage.dcuhostname.description");
            lblDataSourceServerHostnameDesc.setText(strDescription);

            GridData dataSourceServerHostnameDescLabelLData = new GridData();
            dataSourceServerHostnameDescLabelLData.horizontalAlignment = GridData.FILL;
            dataSourceServerHostnameDescLabelLData.grabExcessHorizontalSpace = true;
            dataSourceServerHostnameDescLabelLData.horizontalSpan = 3;
            lblDataSourceServerHostnameDesc.setLayoutData(dataSourceServerHostnameDescLabelLData);

            lblDataSourceServerHostname = new Label(composite, SWT.NONE);
            
            lblDataSourceServerHostname.setFont(boldFont);
            String strLabel = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.dcuconnectionpage.dcuhostname.label");
            lblDataSourceServerHostname.setText(strLabel);
            String strTooltip = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.dcuconnectionpage.dcuhostname.tooltip");
            lblDataSourceServerHostname.setToolTipText(strTooltip);

            txtDataSourceServerHostname = new Text(composite, SWT.BORDER);
            // Prefills from the default block, or an empty string when there is none.
            txtDataSourceServerHostname.setText(socketConfig != null ? socketConfig.getHostname() : "");
            String strTooltip1 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.dcuconnectionpage.dcuhostname.tooltip");
            txtDataSourceServerHostname.setToolTipText(strTooltip1);
            GridData dataSourceServerHostnameTextLData = new GridData();
            dataSourceServerHostnameTextLData.grabExcessHorizontalSpace = true;
            dataSourceServerHostnameTextLData.widthHint = 150;
            dataSourceServerHostnameTextLData.horizontalAlignment = GridData.FILL;
            txtDataSourceServerHostname.setLayoutData(dataSourceServerHostnameTextLData);
            // The listener is added after setText, so the prefill itself does not run
            // checkPageComplete; only user edits do.
            txtDataSourceServerHostname.addModifyListener(new ModifyListener()
            {
                public void modifyText(ModifyEvent ev)
                {
                    checkPageComplete();
                }
            });
            // Host name is capped at 25 characters, and the verify listener filters each edit
            // before it reaches the field.
            txtDataSourceServerHostname.setTextLimit(25);
            txtDataSourceServerHostname.addVerifyListener(new TextNumberUSHyphenListener());

            // Fills the third column so the row is complete before the next full-width control.
            Label lblFiller = new Label(composite, SWT.NONE);
            GridData fillerLData = new GridData();
            fillerLData.grabExcessHorizontalSpace = true;
            fillerLData.horizontalAlignment = GridData.FILL;
            lblFiller.setLayoutData(fillerLData);
            
            // Empty label spanning all three columns with a 40-pixel height hint, used as vertical
            // spacing between the host name and timeout groups.
            Label lblSeparator = new Label(composite, SWT.HORIZONTAL);
            GridData separatorLData = new GridData();
            separatorLData.grabExcessHorizontalSpace = true;
            separatorLData.horizontalSpan = 3;
            separatorLData.heightHint = 40;
            separatorLData.horizontalAlignment = GridData.FILL;
            lblSeparator.setLayoutData(separatorLData);
            
            lblConnectionTimeoutDesc = new Label(composite, SWT.WRAP);
            String description = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.dcuconnectionpage.timeout.description");
            lblConnectionTimeoutDesc.setText(description);

            GridData dataSourceServerPortDescLabelLData = new GridData();
            dataSourceServerPortDescLabelLData.grabExcessHorizontalSpace = true;
            dataSourceServerPortDescLabelLData.horizontalAlignment = GridData.FILL;
            dataSourceServerPortDescLabelLData.horizontalSpan = 3;
            lblConnectionTimeoutDesc.setLayoutData(dataSourceServerPortDescLabelLData);

            lblConnectionTimeOut = new Label(composite, SWT.NONE);
            lblConnectionTimeOut.setFont(boldFont);
            String strLabel1 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.dcuconnectionpage.timeout.label");
            lblConnectionTimeOut.setText(strLabel1);
            String strTooltip2 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.dcuconnectionpage.timeout.tooltip");
            lblConnectionTimeOut.setToolTipText(strTooltip2);

            txtConnectionTimeOut = new Text(composite, SWT.BORDER);
            // The stored timeout is shown as a decimal string, for example 30 becomes "30".
            txtConnectionTimeOut.setText(socketConfig != null ? Integer.toString(socketConfig.getCommTimeout()) : "");
            String strTooltip3 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.dcuconnectionpage.timeout.tooltip");
            txtConnectionTimeOut.setToolTipText(strTooltip3);
            GridData dataSourceServerPortTextLData = new GridData();
            dataSourceServerPortTextLData.widthHint = 50;
            txtConnectionTimeOut.setLayoutData(dataSourceServerPortTextLData);
            txtConnectionTimeOut.addModifyListener(new ModifyListener()
            {
                public void modifyText(ModifyEvent ev)
                {
                    checkPageComplete();
                }
            });
            // Four characters cap the entered timeout at 9999.
            txtConnectionTimeOut.setTextLimit(4);
            txtConnectionTimeOut.addVerifyListener(new TextNumberVerifyListener());

            Label lblFiller1 = new Label(composite, SWT.NONE);
            GridData fillerLData1 = new GridData();
            fillerLData1.grabExcessHorizontalSpace = true;
            fillerLData1.horizontalAlignment = GridData.FILL;
            lblFiller1.setLayoutData(fillerLData1);
                       
            // Finishing is enabled as soon as the page is built, whatever the fields hold; the
            // first edit to either field re-evaluates it through checkPageComplete.
            getDataSourceWizard().setCanFinish(true);
      
            // Setup F1 help.
            setHelpContextIds();

        }
        catch (Exception exception)
        {
            // Any exception while building the page is logged and not rethrown, so the wizard
            // keeps whatever controls were created up to that point.
            PluginLog.outputError("Unhandled exception applying Nexus datasourcesettings to the datasource");
        }
    }
    
    /**
     * Set the help context (F1) on each of the controls
     */
    private void setHelpContextIds()
    {
        // Setup F1 help for each of the controls
        IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
        // Context IDs are looked up per field so F1 on each text field opens help specific to that
        // field.
        String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.dcuconnectionpage.hostname");
        whs.setHelp(txtDataSourceServerHostname, contextID);
        contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.dcuconnectionpage.timeout");
        whs.setHelp(txtConnectionTimeOut, contextID);
    }

    public void performHelp()
    {

        IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
        // Page-level help context, displayed when help is requested for the page as a whole.
        String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.dcuconnectionpage");
        whs.displayHelp(contextID);

    }

    /**
     * Determine if the page is complete.
     */
    protected void checkPageComplete()
    {
        // Both values are trimmed, so a field holding only spaces counts as empty.
        String hostnameText = txtDataSourceServerHostname.getText().trim();
        String timeoutText = txtConnectionTimeOut.getText().trim();
        try
        {
          // Parsed only to test validity; "" or "12a" throws and marks the page incomplete, while
          // "  60 " trims to "60" and passes.
          new Integer(timeoutText);
        }
        catch (NumberFormatException exc)
        {
          // The page-complete flag and the wizard's finish flag are always set together, so they
          // cannot disagree after a check.
          setPageComplete(false);
          getDataSourceWizard().setCanFinish(false);
          return;
        }
        // Reached only with a valid timeout; the page is then complete exactly when the host name
        // is not blank.
        if (hostnameText.length() > 0)
        {
            setPageComplete(true);
            getDataSourceWizard().setCanFinish(true);
        }
        else
        {
            setPageComplete(false);
            getDataSourceWizard().setCanFinish(false);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elnerix.analysis.wizards.newdatasource.DataSourceWizardPage#canFlipToNextPage()
     */
    public boolean canFlipToNextPage()
    {
        // Same rules as checkPageComplete, but the answer is returned instead of being pushed into
        // the page and wizard state.
        final String hostnameText = txtDataSourceServerHostname.getText().trim();
        final String timeoutText = txtConnectionTimeOut.getText().trim();
        // Empty input is rejected before parsing, so an empty timeout never reaches the
        // NumberFormatException path here.
        if (hostnameText.equals("") || timeoutText.equals(""))
          return false;
        try
        {
          new Integer(timeoutText);
        }
        catch (NumberFormatException exc)
        {
          return false;
        }
        if (hostnameText.length() > 0)
        {
          return true;
        }
        else
        {
          return false;
        }
    }

    /**
     * Return the data source server host name.
     * 
     * @return The host name in lower case.
     */
    public String getDataSourceServerHostname()
    {
        // Lower-cased but not trimmed, so "Host1 " comes back as "host1 ".
        return txtDataSourceServerHostname.getText().toLowerCase();
    }

    /**
     * Return the number entered in the timeout field, or 30 if it is not a number.
     * 
     * @return The value of the timeout field.
     */
    public int getDataSourceServerPort()
    {
        // Reads the raw, untrimmed timeout text; an empty or unparseable value falls back to 30,
        // for example "" gives 30 and "45" gives 45.
        String strPort = txtConnectionTimeOut.getText();
        Integer iPort;
        try
        {
            iPort = new Integer(strPort);
        }
        catch (NumberFormatException exc)
        {
            iPort = new Integer("30");
        }
        // The Integer is unboxed to the int return type.
        return iPort;
    }
    public SocketConnection_ConfigDef getconnection()
	{
		// The data source type, base configuration and factory object all come from the owning
		// wizard, so that wizard must already hold them when the page is built.
		ObjectContainer factoryObject = getDataSourceWizard().getFactoryObject();
		String dsType = getDataSourceWizard().getDataSourceType();
		String dsConfiguration = getDataSourceWizard().getBaseConfiguration();
		String configBlockType = "SocketConnection_Config";
		// Requests the default block of type "SocketConnection_Config" for this type and
		// configuration.
		ConfigDef defConfig = factoryObject.getDefaultConfigBlock(dsType, dsConfiguration, configBlockType);
		SocketConnection_ConfigDef etmConfig;
		try
		{
			// narrow converts the generic ConfigDef into the socket-specific type; any exception
			// it raises yields null, which createControl treats as "no defaults".
			etmConfig = SocketConnection_ConfigDefHelper.narrow(defConfig);
		}
		catch (Exception e)
		{
			etmConfig = null;
		}
		return etmConfig;
	}

}
