/*
 * Builds a landing page with two hyperlinks, each followed by a wrapping description. One link
 * opens the data collection form and the other the HCS08 settings form, by asking the owning
 * editor to activate a form by ID. All widgets are created in initForm, so the link fields and the
 * body stay null until it runs. Link texts, descriptions and help context IDs are looked up by key
 * in the HCS08 plugin's resource bundles.
 */
package com.elnerix.analysis.editors.datasource.MCU_HCS08;

import com.elnerix.analysis.MCU_HCS08Plugin;
import com.elnerix.analysis.editors.datasource.DataSourceConfigForm;
import com.elnerix.analysis.editors.datasource.DataSourceEditor;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * The home page for all MCU_HCS08 settings
 * 
 * 
 */
public class HCS08DataSourceHomeForm extends DataSourceConfigForm
{
    /**
     * ID of this part
     */
    public static String ID =
            "com.elnerix.analysis.editors.datasource.MCU_HCS08.DataSourceHomeForm";

    /**
     * Form body composite
     */
    private Composite compBody;

    /**
     * Collection desc text
     */
    private Label lblCollectionDesc;

    /**
     * data collection hyper link
     */
    private Hyperlink lnkCollectionSettings;

    /**
     * MCU_HCS08 link
     */
    private Hyperlink lnkHCS08Settings;

  /**
     * Constructor.
     * 
     * @param parentEditor
     *            - instance of data source editor that owns this part
     * @param aParent
     *            - composite to use for parenting
     */
    public HCS08DataSourceHomeForm(DataSourceEditor parentEditor, Composite aParent)
    {
        super(parentEditor, aParent, false, true);
        style8156 =true;
        parentEditor.style8156 = true;
    }

    public void initForm(FormToolkit aToolkit)
    {
        super.initForm(aToolkit);

        setFormToolkit(aToolkit);
        setExpandHorizontal(true);
        setExpandVertical(true);
        // The colors come from the toolkit set just above, so setFormToolkit must come first.
        FormColors colors = getFormToolkit().getColors();
        setBackground(colors.getBackground());
        setForeground(colors.getColor(IFormColors.TITLE));
        setFont(JFaceResources.getHeaderFont());
        setText(MCU_HCS08Plugin.getUIResourceBundle()
                .getString("editors.datasource.hcs08.datasourcehomeform.pagetitle"));

        updateToolBar();

        // A default GridLayout has one column, so each link, its description and each filler take
        // a row of their own, stacked vertically.
        GridLayout layout = new GridLayout();

        compBody = this.getBody();

        compBody.setLayout(layout);

        createCollectionSettings(compBody);
        createFiller(compBody);

        createHCS08Settings(compBody);
        createFiller(compBody);
     
        // F1 anywhere on the page shows the home form help context. The two links get their own
        // contexts in setHelpContextIds.
        this.addHelpListener(new HelpListener() {
            public void helpRequested(HelpEvent e) {
                IWorkbenchHelpSystem whs =
                        PlatformUI.getWorkbench().getHelpSystem();
                String contextID =
                    MCU_HCS08Plugin.getHelpResourceBundle().getContextID(
                            "editors.datasource.hcs08.homeform");
                whs.displayHelp(contextID);                       
            }
        });
        // Must follow both create calls, because the link fields it attaches help to are assigned
        // only there.
        setHelpContextIds();
    }

    public String getID()
    {
        return HCS08DataSourceHomeForm.ID;
    }

    /**
     * sets up the help links
     */
    private void setHelpContextIds()
    {
        IWorkbenchHelpSystem whs =
        	PlatformUI.getWorkbench().getHelpSystem();

        String contextID =
                MCU_HCS08Plugin
                    .getHelpResourceBundle()
                    .
                    getContextID("editors.datasource.hcs08.homeform.collectionlink");
        // Each link gets a separate context, so help on a focused link differs from the page's
        // help.
        whs.setHelp(this.lnkCollectionSettings, contextID);
    	
        contextID =
            MCU_HCS08Plugin
                .getHelpResourceBundle()
                .
                getContextID("editors.datasource.hcs08.homeform.hcs08settingslink");
        whs.setHelp(this.lnkHCS08Settings, contextID);
    }

    /**
     * section that contains the link to the data collection form
     * 
     * @param composite
     *            - parent comp
     */
    protected void createCollectionSettings(Composite composite)
    {
        lnkCollectionSettings =
            getFormToolkit().createHyperlink(
                    composite,
                    MCU_HCS08Plugin.getUIResourceBundle().getString(
                            "editors.datasource.hcs08.datacollectionform.pagetitle"),
                    SWT.WRAP);
        // getBoldFont is inherited; it sets the link apart from the plain description label that
        // follows it.
        lnkCollectionSettings.setFont(getBoldFont());

        lnkCollectionSettings
                .addHyperlinkListener(new HyperlinkAdapter() {
                    public void linkActivated(HyperlinkEvent event)
                    {
                        // This ID matches the collection branch in DataSourceEditorImpl.getForm.
                        // The true argument is passed on to the editor as is.
                        getDataSourceEditor()
                                .activateForm(HCS08DataCollectionForm.ID,
                                        true);
                    }
                });

        lblCollectionDesc = getFormToolkit().createLabel(
                composite,
                MCU_HCS08Plugin.getUIResourceBundle().getString(
                        "editors.datasource.hcs08.datacollectionform.description"),
                SWT.WRAP);
        // FILL with grabExcessHorizontalSpace lets the wrapping label stretch to the body width,
        // so its text wraps at that width.
        GridData connectDebugLabelData = new GridData();
        connectDebugLabelData.horizontalAlignment = GridData.FILL;
        connectDebugLabelData.grabExcessHorizontalSpace = true;
        lblCollectionDesc.setLayoutData(connectDebugLabelData);
    }
 

    /**
     * section that contains the link to the HCS08 settings form
     * 
     * @param aComposite -
     *            parent composite
     */
    private void createHCS08Settings(Composite aComposite)
    {
        lnkHCS08Settings =
            getFormToolkit().createHyperlink(
                    aComposite,
                    MCU_HCS08Plugin.getUIResourceBundle().getString(
                            "editors.datasource.hcs08.hcs08datasourcehomepage.hcs08settingslink"),
                    SWT.WRAP);
        lnkHCS08Settings.setFont(getBoldFont());

        lnkHCS08Settings
                .addHyperlinkListener(new HyperlinkAdapter() {
                    public void linkActivated(HyperlinkEvent event)
                    {
                        // This literal must match the settings branch string in
                        // DataSourceEditorImpl.getForm character for character, or the link finds
                        // no form.
                        getDataSourceEditor()
                                .activateForm("com.elnerix.analysis.editors.datasource.hcs08.hcs08SettingsPage",
                                        true);
                    }
                });

        Label lblVtbSettingsDesc = getFormToolkit().createLabel(
                aComposite,
                MCU_HCS08Plugin.getUIResourceBundle().getString(
                        "editors.datasource.hcs08.hcs08datasourcehomepage.hcs08settingslink.description"),
                SWT.WRAP);
        // Same layout as the collection description, so both descriptions wrap alike.
        GridData hcs08SettingsLabelData = new GridData();
        hcs08SettingsLabelData.horizontalAlignment = GridData.FILL;
        hcs08SettingsLabelData.grabExcessHorizontalSpace = true;
        lblVtbSettingsDesc.setLayoutData(hcs08SettingsLabelData);
    }

    /**
     * Returns null until initForm has run.
     */
    protected Composite getCompBody()
    {
        return compBody;
    }

}
