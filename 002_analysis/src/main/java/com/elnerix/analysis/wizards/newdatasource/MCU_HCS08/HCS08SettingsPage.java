/*
 * Builds the HCS08 trace settings page of the new-datasource wizard and copies its choices into an
 * HCS08 datasource. createControl lays out one grid column holding filler rows, a bold heading,
 * four check boxes, a separator and a profiler check box, all selected by default, then marks the
 * parent wizard as finishable. Navigation is fixed: there is no next page, and going back returns
 * to the datasource file page. applySettings reads only the profiler box, so createControl must
 * run first; it narrows the datasource to its HCS08 type, sets three collection options and logs
 * any failure instead of throwing.
 */
package com.elnerix.analysis.wizards.newdatasource.MCU_HCS08;

import com.elnerix.analysis.MCU_HCS08Plugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDefHelper;
import com.elnerix.analysis.utils.Filler;
import com.elnerix.analysis.wizards.newdatasource.DataSourceFilePage;
import com.elnerix.analysis.wizards.newdatasource.DataSourceWizardPage;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class HCS08SettingsPage  extends DataSourceWizardPage 
{ 
  /**
   * Page name handed to the constructor when the page is built, so the wizard can find the page by
   * this key.
   */
  public static String ID = "com.elnerix.analysis.wizards.newdatasource.MCU_HCS08.hcs08settingspage";

  /**
   * Taken from the JFace font registry rather than created here; used only for the events heading.
   */
  private Font boldFont;

  private Button cache;
  private Button aluagu;
  private Button btb;
  private Button stalls;

  private Button profile;

  public HCS08SettingsPage(String aPageName)
  {
    super(aPageName);

    // Title and description text come from the plugin's UI resource bundle, so changing the
    // wording needs no code change.
    setTitle(MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.title"));
    setDescription(MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.description"));
    boldFont = JFaceResources.getFont(JFaceResources.BANNER_FONT);
  }

  public void createControl(Composite parent) 
  {
    Composite compTopLevel = new Composite(parent, SWT.NONE);

    GridLayout topLevelLayout = new GridLayout();
    topLevelLayout.numColumns = 1;
    compTopLevel.setLayout(topLevelLayout);
    GridData data = new GridData();
    data.verticalAlignment = GridData.FILL;
    data.horizontalAlignment = GridData.FILL;
    compTopLevel.setLayoutData(data);

    // Filler labels take up one grid cell each, which with a single column means one blank row
    // apiece above the heading.
    Filler.createFillerLabel(compTopLevel,1);
    Filler.createFillerLabel(compTopLevel,1); // filler

    Label lblStartAddr = new org.eclipse.swt.widgets.Label(compTopLevel,SWT.NONE);
    lblStartAddr.setText(MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.events.title"));
    lblStartAddr.setFont(boldFont);

    Filler.createFillerLabel(compTopLevel,1); // filler
  
    // Each check box starts selected, so a user who finishes without touching the page gets every
    // option on.
    cache = new Button(compTopLevel,(SWT.CHECK|SWT.LEFT));
    cache.setSelection(true);
    GridData cacheLData = new GridData();
    cacheLData.grabExcessHorizontalSpace = true;
    cache.setLayoutData(cacheLData);
    String cacheLabel = MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.cache.label");
    cache.setText(cacheLabel);
    String cacheTooltip = MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.cache.tooltip");
    cache.setToolTipText(cacheTooltip);

    aluagu = new Button(compTopLevel,(SWT.CHECK|SWT.LEFT));
    aluagu.setSelection(true);
    GridData aluaguLData = new GridData();
    aluaguLData.grabExcessHorizontalSpace = true;
    aluagu.setLayoutData(aluaguLData);
    String aluaguLabel = MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.aluagu.label");
    aluagu.setText(aluaguLabel);
    String aluaguTooltip = MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.aluagu.tooltip");
    aluagu.setToolTipText(aluaguTooltip);

    btb = new Button(compTopLevel,(SWT.CHECK|SWT.LEFT));
    btb.setSelection(true);
    GridData btbLData = new GridData();
    btbLData.grabExcessHorizontalSpace = true;
    btb.setLayoutData(btbLData);
    String btbLabel = MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.btb.label");
    btb.setText(btbLabel);
    String btbTooltip = MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.btb.tooltip");
    btb.setToolTipText(btbTooltip);

    stalls = new Button(compTopLevel,(SWT.CHECK|SWT.LEFT));
    stalls.setSelection(true);
    GridData stallsLData = new GridData();
    stallsLData.grabExcessHorizontalSpace = true;
    stalls.setLayoutData(stallsLData);
    String stallsLabel = MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.stalls.label");
    stalls.setText(stallsLabel);
    String stallsTooltip = MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.stalls.tooltip");
    stalls.setToolTipText(stallsTooltip);

    // Five blank rows push the separator and profiler option well below the event check boxes.
    for (int i = 0 ; i < 5 ; i ++) Filler.createFillerLabel(compTopLevel,1); // filler

    Label separator = new Label(compTopLevel,SWT.SEPARATOR|SWT.HORIZONTAL|1);
    GridData separatorLData = new GridData();
    separatorLData.horizontalAlignment = GridData.FILL;
    separator.setLayoutData(separatorLData);

    Filler.createFillerLabel(compTopLevel,1); // filler

    // The profiler box is the only control whose state applySettings reads.
    profile = new Button(compTopLevel,(SWT.CHECK|SWT.LEFT|SWT.FLAT));
    profile.setSelection(true);
    GridData profileLData = new GridData();
    profileLData.grabExcessHorizontalSpace = true;
    profile.setLayoutData(profileLData);
    String profileLabel = MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.profile.label");
    profile.setText(profileLabel);
    String profileTooltip = MCU_HCS08Plugin.getUIResourceBundle().getString("wizards.newdatasource.hcs08.hcs08settingspage.profile.tooltip");
    profile.setToolTipText(profileTooltip);

    // Registers the composite as this page's control; the wizard cannot show the page without it.
    setControl(compTopLevel);
    
    setHelpContextIds();
    
    // Can always finish - defaults exist for all items
    getDataSourceWizard().setCanFinish(true);
  }

  /**
   * Whether the wizard can move on from our page.
   * @return false. Our page is effectively the "last" page 
   */
  public boolean canFlipToNextPage()
  {
     // Returning false keeps the Next button disabled, matching getNextPage returning null.
     return false;
  }
  
  public boolean enableFinish()
  {
     return true;
  }

  private void setHelpContextIds ()
  {
  }

  public void performHelp()
  { 
    // Help is resolved from a context ID in the plugin's help bundle and shown by the workbench
    // help system.
    IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
    String contextID = MCU_HCS08Plugin.getHelpResourceBundle().getContextID("wizards.newdatasource.hcs08settingsPage");
    whs.displayHelp(contextID); 
  }

  // Since we're the last page, we have no next page.
  public IWizardPage getNextPage() 
  {
      return null;
  }

  public IWizardPage getPreviousPage()
  {
     // Back always goes to the datasource file page, looked up by its ID, whatever page the user
     // actually came from.
     IWizardPage dsFilePage = getDataSourceWizard().getPage(DataSourceFilePage.ID);
     return dsFilePage;
  }

	/**
    * Apply HCS08-specific settings to the datasource.
    */
   public void applySettings(DataSourceDef datasource)
   {
		try
		{
         // Narrows the generic datasource to the HCS08 type; a datasource of another type fails
         // here and is handled by the catch blocks below.
         MCU_HCS08_DataSourceDef dsHCS08 = MCU_HCS08_DataSourceDefHelper.narrow(datasource);
         dsHCS08.getConfig();

         // The collection configuration holds the options set below.
         MCU_HCS08_Collection_ConfigDef hcs08CollectionConfigDef = dsHCS08.getCollectionConfig();

         
         // Before createControl has run, profile is null, and the resulting exception falls to the
         // general catch and is only logged.
         hcs08CollectionConfigDef.setProfilerEnabled(profile.getSelection());         

		 // These two options are set to true every time, with no control on the page to change
		 // them.
		 hcs08CollectionConfigDef.setSeparateInterrupts(true);
		 hcs08CollectionConfigDef.setDisableInternalLibs(true);

		}
	   catch (DataException dataException)
	   {
	       // Failures are logged and swallowed, so the caller proceeds with a datasource whose
	       // settings may be only partly applied.
	       PluginLog.outputError("DataException occurred while applying HCS08 settings to the datasource");
	   } 
	   catch (NotStopped notStopped)
	   {
	       PluginLog.outputError("NotStopped exception occurred while applying HCS08 settings to the datasource");
	   } 
       catch (Exception exception)
       {
    	   // The general catch also prints the stack trace, unlike the two specific cases above.
    	   PluginLog.outputError("Unhandled exception applying HCS08 settings to the datasource");
           PluginLog.printStackTrace(exception);
       }
   }   
}
