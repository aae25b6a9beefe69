/*
 * Builds the CFv1 settings page of the new-data-source wizard and copies its choices into a data
 * source when the wizard finishes. createControl lays out one column of check boxes, all selected
 * by default: four under an events title, then spacing and a separator, then a profile box.
 * applySettings must run after createControl, because it reads the profile box, which only exists
 * once the controls have been built. Of the five boxes, only the profile box's state is written to
 * the collection config; two other flags are set to fixed values. The page is terminal: it never
 * offers a next page, and Back always leads to the data source file page.
 */
package com.elnerix.analysis.wizards.newdatasource.MCU_CFv1;

import com.elnerix.analysis.MCU_CFv1Plugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_CFv1_Collection_ConfigDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDefHelper;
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

/**
 *
 * Defines settings related to CFv1 collection
 *
 */
public class CFv1SettingsPage extends DataSourceWizardPage {
	
	/**
	 * Also passed as the page name when the page is built, so the same string identifies the page
	 * to the wizard.
	 */
	public static String ID = "com.elnerix.analysis.wizards.newdatasource.MCU_CFv1.cfv1settingspage";
	
	/**
	 * Taken from the JFace font registry, which owns the font, so the page must not dispose it.
	 */
	private Font boldFont;
	/**
	 * These check box fields stay null until createControl runs.
	 */
	private Button cache;
	private Button aluagu;
	private Button btb;
	private Button stalls;
	private Button profile;
	
	/**
	 * Title and description come from the plugin's UI resource bundle, so the displayed text is
	 * changed there rather than in code.
	 */
	public CFv1SettingsPage(String aPageName) {
 		super(aPageName);

		setTitle(MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.title"));
		setDescription(MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.description"));
		
        boldFont = JFaceResources.getFont(JFaceResources.BANNER_FONT);
	}
	

	/**
	 * @see com.elnerix.analysis.wizards.newdatasource.DataSourceWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		Composite compTopLevel = new Composite(parent, SWT.NONE);

		GridLayout topLevelLayout = new GridLayout();
		topLevelLayout.numColumns = 1;
		compTopLevel.setLayout(topLevelLayout);
		GridData gdGridData = new GridData();
		gdGridData.verticalAlignment = GridData.FILL;
		gdGridData.horizontalAlignment = GridData.FILL;
		compTopLevel.setLayoutData(gdGridData);

		// Each filler takes one cell of the single-column grid, so each adds one empty row of
		// vertical space.
		Filler.createFillerLabel(compTopLevel, 1);
		Filler.createFillerLabel(compTopLevel, 1);
		

		// Title
		Label lblStartAddr = new Label(compTopLevel, SWT.NONE);
		lblStartAddr.setText(MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.events.title"));
		lblStartAddr.setFont(boldFont);

		Filler.createFillerLabel(compTopLevel, 1);
		
		
		// Events related
		// ---------------

		// Cache Checkbox
		cache = new Button(compTopLevel, SWT.CHECK | SWT.LEFT);
		// Starts checked, so the option is on unless the user clears it.
		cache.setSelection(true);

	    GridData cacheLData = new GridData();
	    // Grabbing horizontal space lets long localized labels use the full page width.
	    cacheLData.grabExcessHorizontalSpace = true;
		cache.setLayoutData(cacheLData);

    	String cacheLabel = MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.cache.label");
    	cache.setText(cacheLabel);
    	String cacheTooltip = MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.cache.tooltip");
    	cache.setToolTipText(cacheTooltip);
    	

		// ALU/AGU Checkbox
		aluagu = new Button(compTopLevel, SWT.CHECK | SWT.LEFT);
		aluagu.setSelection(true);

	    GridData aluaguLData = new GridData();
	    aluaguLData.grabExcessHorizontalSpace = true;
		aluagu.setLayoutData(aluaguLData);

    	String aluaguLabel = MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.aluagu.label");
    	aluagu.setText(aluaguLabel);
    	String aluaguTooltip = MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.aluagu.tooltip");
    	aluagu.setToolTipText(aluaguTooltip);
    	

		// BTB Checkbox
		btb = new Button(compTopLevel, SWT.CHECK | SWT.LEFT);
		btb.setSelection(true);

	    GridData btbLData = new GridData();
	    btbLData.grabExcessHorizontalSpace = true;
		btb.setLayoutData(btbLData);

    	String btbLabel = MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.btb.label");
    	btb.setText(btbLabel);
    	String btbTooltip = MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.btb.tooltip");
    	btb.setToolTipText(btbTooltip);
    	

		// Stalls Checkbox
		stalls = new Button(compTopLevel, SWT.CHECK | SWT.LEFT);
		stalls.setSelection(true);

	    GridData stallsLData = new GridData();
	    stallsLData.grabExcessHorizontalSpace = true;
		stalls.setLayoutData(stallsLData);

    	String stallsLabel = MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.stalls.label");
    	stalls.setText(stallsLabel);
    	String stallsTooltip = MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.stalls.tooltip");
    	stalls.setToolTipText(stallsTooltip);
    	
    	// --------------------------------------------

		// Some fillers to make a visual separation between the event related controls and the rest.
    	
		for (int i=0; i<5; i++) {
			// Five empty rows give the gap between the event group and the separator.
			Filler.createFillerLabel(compTopLevel, 1);
		}

		// Separator
		Label separator = new Label(compTopLevel, SWT.HORIZONTAL | SWT.SEPARATOR | SWT.BOLD);
		GridData separatorLData = new GridData();
		// FILL stretches the separator across the column; otherwise it would take only its default
		// width.
		separatorLData.horizontalAlignment = GridData.FILL;
		separator.setLayoutData(separatorLData);
		
		Filler.createFillerLabel(compTopLevel, 1);

		
		// Other Settings
		// ---------------

		// Profile Checkbox
		profile = new Button(compTopLevel, SWT.CHECK | SWT.LEFT | 0x800000);
		// This box's selection is what applySettings reads into the profiler setting.
		profile.setSelection(true);

	    GridData profileLData = new GridData();
	    profileLData.grabExcessHorizontalSpace = true;
		profile.setLayoutData(profileLData);

    	String profileLabel = MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.profile.label");
    	profile.setText(profileLabel);
    	String profileTooltip = MCU_CFv1Plugin.getUIResourceBundle().getString("wizards.newdatasource.cfv1.cfv1settingspage.profile.tooltip");
    	profile.setToolTipText(profileTooltip);
    	

		// put the top-level composite into the wizard control and setup help contexts
		setControl(compTopLevel);
		setHelpContextIds();
		
		// Finish is enabled as soon as the controls exist, matching enableFinish, since every box
		// already has a default.
		getDataSourceWizard().setCanFinish(true);
	}

	/**
	 * @see com.elnerix.analysis.wizards.newdatasource.DataSourceWizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
 		// Together with getNextPage returning null, this keeps Next disabled and makes this the
 		// last page.
 		return false;
	}

	/**
	 * @see com.elnerix.analysis.wizards.newdatasource.DataSourceWizardPage#enableFinish()
	 * This page can always be finished.
	 */
	public boolean enableFinish() {
		return true;
	}

    /**
     * set context sensitive help ids for window controls
     */
    private void setHelpContextIds() {
    }
    
	/**
	 * Respond to the IWorkbenchHelpSystem being activated for the current control.
	 * 
	 * @see com.elnerix.analysis.wizards.newdatasource.DataSourceWizardPage#performHelp()
	 */
	public void performHelp() {

		// call a help system object to display the context id retrieved
		// from the help resource bundle
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		// The help context ID is resolved through the help resource bundle, so a help topic can be
		// remapped without a code change.
		String contextID = MCU_CFv1Plugin.getHelpResourceBundle().getContextID("wizards.newdatasource.cfv1settingsPage");
		whs.displayHelp(contextID);
	}

	/**
	 * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		return null;
	}

	/**
	 * @see org.eclipse.jface.wizard.WizardPage#getPreviousPage()
	 */
	public IWizardPage getPreviousPage() {
		// Back is resolved by page ID, so it always returns to the data source file page, whatever
		// route led here.
		IWizardPage dsFilePage = getDataSourceWizard().getPage(DataSourceFilePage.ID);
		return dsFilePage;
	}

	/**
	 * @param datasource a DataSourceDef object
	 */
	public void applySettings(DataSourceDef datasource) {
		try {
			// Any runtime failure here or in the config calls below, including a null profile box
			// when createControl has not run, falls through to the final catch, which also logs
			// the stack trace.
			MCU_CFv1_DataSourceDef dsCFv1 = MCU_CFv1_DataSourceDefHelper.narrow(datasource);
			dsCFv1.getConfig();
			
			MCU_CFv1_Collection_ConfigDef cfv1CollectionConfigDef = dsCFv1.getCollectionConfig();
			cfv1CollectionConfigDef.setProfilerEnabled(profile.getSelection());
			// These two flags are always set to true; no control on the page changes them.
			cfv1CollectionConfigDef.setSeparateInterrupts(true);
			cfv1CollectionConfigDef.setDisableInternalLibs(true);
			
		} catch (DataException dataException) {
			PluginLog.outputError("DataException occurred while applying CFv1 settings to the datasource");
		} catch (NotStopped notStopped) {
			PluginLog.outputError("NotStopped exception occurred while applying CFv1 settings to the datasource");
		} catch (Exception exception) {
			PluginLog.outputError("Unhandled exception applying CFv1 settings to the datasource");
			PluginLog.printStackTrace(exception);
		}
	}

}
