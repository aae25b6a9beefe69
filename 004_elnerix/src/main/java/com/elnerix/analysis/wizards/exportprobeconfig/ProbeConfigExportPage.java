/*
 * Lets the user pick a hardware datasource from a project tree, enter a display name and a file
 * name, and export that datasource's probe configuration as a properties file. createControl
 * builds the widgets. The tree selection listener sets selectedHWIC, and together with the two
 * text listeners it calls setCanFinish, which switches page completion on or off. finish builds
 * the target path under the install home's probe-configurations directory and calls
 * writeProbeConfig. writeProbeConfig finds the template whose internal.name matches the
 * datasource's template name, then writes each field the template enables, using the template
 * default when the datasource value is empty.
 */
package com.elnerix.analysis.wizards.exportprobeconfig;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Probe_ConfigDef;
import com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef;
import com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.PropertyResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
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
 *	ProbeConfigExportPage extends the WizardPage class.  
 *  It prompts the user to select a datasource from the current project and to enter a name and a filename
 *  for the exported probe configuration.
 *  
 */

public class ProbeConfigExportPage extends WizardPage {

	
	
	public static final String copyright = "(c) Copyright Example Systems, 2005.";
		
	
	private IStructuredSelection currentResourceSelection;
	private Label selectDataSourceDescLabel;
	private TreeViewer treeViewer;
	private Label displayNameDescLabel;
	private Label displayNameLabel;
	private Text displayNameText;
	private Label filenameDescLabel;
	private Label filenameLabel;
	private Text filenameText;
	/**
	 * Holds the HWIC datasource chosen in the tree, or null when none is chosen. The selection
	 * listener resets it on every change, setCanFinish requires it, and writeProbeConfig reads its
	 * probe configuration.
	 */
	private SLI_HWIC_DataSourceDef selectedHWIC = null;

	
	/** 
	 * 		The default wizard page constructor.
	 * 		
	 * 		@param 	pageName 	name of the page
	 *  	@param	selection	the element that was selected for this project
	 */
	protected ProbeConfigExportPage(String pageName, IStructuredSelection selection) {
		super(pageName);
		currentResourceSelection = selection;
		   	
    	// Title and description text come from the plugin's UI resource bundle rather than
    	// literals.
    	setTitle (AnalysisPlugin.getUIResourceBundle().getString("probeconfig.wizard.exportpage.title"));
    	setDescription( AnalysisPlugin.getUIResourceBundle().getString("probeconfig.wizard.exportpage.description") );			
	}

	/**
	 * Create the wizard page controls.
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		
    	try {
    		Composite composite = new Composite(parent, SWT.NONE);
        	// Two columns: description labels, the tree and the spacer span both, while each bold
        	// label shares a row with its text field.
        	GridLayout compositeLayout = new GridLayout();
        	compositeLayout.numColumns = 2;
        	composite.setLayout(compositeLayout);
        	GridData data = new GridData ();
        	data.verticalAlignment = GridData.FILL;
        	data.horizontalAlignment = GridData.FILL;
        	data.grabExcessHorizontalSpace = true;
        	data.grabExcessVerticalSpace = true;
        	composite.setLayoutData (data);  	
        	
        	// Registers the composite as the page's control, so every widget below is created
        	// inside it.
        	setControl(composite);
        	
        	// The bold default font from the JFace registry is applied to the display-name and
        	// file-name labels.
        	Font boldFont = JFaceResources.getFontRegistry().getBold( JFaceResources.DEFAULT_FONT );
        	
	    	selectDataSourceDescLabel = new Label(composite, SWT.WRAP);
	    	String description = AnalysisPlugin.getUIResourceBundle().
	    									getString("probeconfig.wizard.exportpage.selectdatasource.description");
	    	selectDataSourceDescLabel.setText(description);
	    	GridData selectDataSourceDescLabelLData = new GridData();
	    	selectDataSourceDescLabelLData.grabExcessHorizontalSpace = true;
	    	selectDataSourceDescLabelLData.horizontalAlignment = GridData.FILL;
	    	selectDataSourceDescLabelLData.horizontalSpan = 2;
	    	selectDataSourceDescLabel.setLayoutData(selectDataSourceDescLabelLData);
        	
	    	treeViewer = new TreeViewer(composite);
	    	treeViewer.setLabelProvider(new DataSourceListLabelProvider());
	    	treeViewer.setContentProvider(new DataSourceTreeContentProvider());
	    	
	    	GridData treeViewerLData = new GridData();
	    	treeViewerLData.grabExcessHorizontalSpace = true;
	    	treeViewerLData.grabExcessVerticalSpace = true;
	    	treeViewerLData.horizontalAlignment = GridData.FILL;
	    	treeViewerLData.verticalAlignment = GridData.FILL;
	    	treeViewerLData.horizontalSpan = 2;
	    	treeViewer.getControl().setLayoutData(treeViewerLData);
	    	// The tree's input comes from DataSourceTreeItem.buildTree, and the first three levels
	    	// are expanded.
	    	treeViewer.setInput(DataSourceTreeItem.buildTree());
	    	treeViewer.expandToLevel(3);
	    	
	    	treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
   				public void selectionChanged(SelectionChangedEvent event) {
   					// Only the first selected element is used, and the cast assumes every element
   					// in the tree is a DataSourceTreeItem.
   					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
   					DataSourceTreeItem treeItem = (DataSourceTreeItem) selection.getFirstElement();
   					   					
   					// Cleared before the checks so that an empty selection, or a selection that is
   					// not a datasource file, drops any earlier choice and leaves the page
   					// incomplete.
   					selectedHWIC = null;
   					
   					if(treeItem != null){
   						// type 2 marks a datasource item in the tree
   						if (treeItem.getType() == 2)
	            	 			{
   									IResource dsResource = treeItem.getResource();
   									IFile dsFile = null;
   									// Only resources of type FILE are treated as datasource
   									// definitions; anything else leaves selectedHWIC null.
   									if(dsResource.getType() == IResource.FILE){
   										dsFile = (IFile) dsResource;
   										String dsFullPath = dsFile.getFullPath().toString();
   											   									
   										// Loads the datasource into the registry on first
   										// selection so the lookup by full workspace path below can
   										// find it; already loaded paths are reused rather than
   										// reloaded.
   										if(!DataSourceRegistry.getInstance().containsByFilePath(dsFullPath)){
   											DataSourceRegistry.getInstance().loadDataSource(dsFile);
   										}				
   										DataSourceDef datasource = 
   														DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsFullPath);
   										                           								   			
								   		// The narrowed HWIC view of the datasource becomes the
								   		// selection that setCanFinish checks and writeProbeConfig
								   		// exports.
								   		selectedHWIC = SLI_HWIC_DataSourceDefHelper.narrow(datasource);
										
   									}
   								}   							   							
   					}
   					// Runs on every selection change, including clears, so the Finish state always
   					// reflects the current tree choice.
   					setCanFinish();
   				}
   			});
	    	
	    	// An empty label spanning both columns, used only as vertical space between the tree
	    	// and the name fields.
	    	Label spacer = new Label(composite, SWT.NONE);
	    	GridData separatorLData = new GridData();
	    	separatorLData.horizontalSpan = 2;
	    	separatorLData.grabExcessHorizontalSpace = true;
	    	separatorLData.horizontalAlignment = GridData.FILL;
	    	spacer.setLayoutData(separatorLData);
    		
	    	
        	
	    	displayNameDescLabel = new Label(composite, SWT.WRAP);
	    	String description1 = AnalysisPlugin.getUIResourceBundle().
									getString("probeconfig.wizard.exportpage.displayname.description");
	    	displayNameDescLabel.setText(description1);
	    	GridData displayNameDescLabelLData = new GridData();
	    	displayNameDescLabelLData.grabExcessHorizontalSpace = true;
	    	displayNameDescLabelLData.horizontalAlignment = GridData.FILL;
	    	displayNameDescLabelLData.horizontalSpan = 2;
	    	displayNameDescLabel.setLayoutData(displayNameDescLabelLData);
        	
	    	displayNameLabel = new Label(composite, SWT.NULL);
        	displayNameLabel.setFont(boldFont);
        	String label = AnalysisPlugin.getUIResourceBundle().
									getString("probeconfig.wizard.exportpage.displayname.label");
        	displayNameLabel.setText(label);
        	String tooltip = AnalysisPlugin.getUIResourceBundle().
				getString("probeconfig.wizard.exportpage.displayname.tooltip");
        	displayNameLabel.setToolTipText(tooltip);
        	
	    	displayNameText = new Text(composite, SWT.BORDER);
	    	String tooltip1 = AnalysisPlugin.getUIResourceBundle().
				getString("probeconfig.wizard.exportpage.displayname.tooltip");
	    	displayNameText.setToolTipText(tooltip1);
	    	GridData displayNameTextLData = new GridData();
	    	// A preferred width of 120 pixels without grabbing space keeps the field from
	    	// stretching with the page.
	    	displayNameTextLData.widthHint = 120;
	    	displayNameText.setLayoutData(displayNameTextLData);
        	// Every edit re-evaluates completion, so Finish turns on as soon as the last required
        	// input is given.
        	displayNameText.addModifyListener (new ModifyListener () {
  			public void modifyText (ModifyEvent ev) {							
  					setCanFinish();
  				}
  			});		
	    	
	    	
            	
        	filenameDescLabel = new Label(composite, SWT.WRAP);
	    	String description2 = AnalysisPlugin.getUIResourceBundle().
									getString("probeconfig.wizard.exportpage.filename.description");
	    	filenameDescLabel.setText(description2);
	    	GridData filenameDescLabelLData = new GridData();
	    	filenameDescLabelLData.grabExcessHorizontalSpace = true;
	    	filenameDescLabelLData.horizontalAlignment = GridData.FILL;
	    	filenameDescLabelLData.horizontalSpan = 2;
	    	filenameDescLabel.setLayoutData(filenameDescLabelLData);	    	
        	
	    	filenameLabel = new Label(composite, SWT.NULL);
	    	filenameLabel.setFont(boldFont);
        	String label1 = AnalysisPlugin.getUIResourceBundle().
						getString("probeconfig.wizard.exportpage.filename.label");
        	filenameLabel.setText(label1);
        	String tooltip2 = AnalysisPlugin.getUIResourceBundle().
						getString("probeconfig.wizard.exportpage.filename.tooltip");
        	filenameLabel.setToolTipText(tooltip2);
        	
	    	filenameText = new Text(composite, SWT.BORDER);
	    	String tooltip3 = AnalysisPlugin.getUIResourceBundle().
				getString("probeconfig.wizard.exportpage.filename.tooltip");
	    	filenameText.setToolTipText(tooltip3);
	    	GridData filenameTextLData = new GridData();
	    	filenameTextLData.widthHint = 120;
	    	filenameText.setLayoutData(filenameTextLData);
        	// Like the display name, each edit of the file name re-runs the completion check.
        	filenameText.addModifyListener (new ModifyListener () {
  			public void modifyText (ModifyEvent ev) {							
  					setCanFinish();
  				}
  			});		    	
	    	
	    	// Called only after every widget exists, because setHelpContextIds attaches help to
	    	// each of these fields.
	    	setHelpContextIds();	    	

        	// Disable the Next button and Finish button until the page is initialized.
			setPageComplete(false);
			
    	} catch (Exception e) {
    		// Any exception during construction is logged with its stack trace and not rethrown,
    		// so the wizard still opens.
    		PluginLog.outputError("Unhandled exception creating downloadable image settings wizard page");
    		PluginLog.printStackTrace(e);
    	}
	}
	
	/**
	 * Set up the WorkbenchContextHelpIds.
	 */
	public void setHelpContextIds() {
	    // Each label and its input share one context help ID, so help looks the same whichever of
	    // the two has focus.
	    IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
	    whs.setHelp(selectDataSourceDescLabel, "com.elnerix.doc.analysis.help.wizard_export_probeconfig_datasource_contexthelp");
	    whs.setHelp(treeViewer.getControl(),  "com.elnerix.doc.analysis.help.wizard_export_probeconfig_datasource_contexthelp");
	    whs.setHelp(displayNameLabel, "com.elnerix.doc.analysis.help.wizard_export_probeconfig_displayname_contexthelp");
	    whs.setHelp(displayNameText, "com.elnerix.doc.analysis.help.wizard_export_probeconfig_displayname_contexthelp");
	    whs.setHelp(filenameLabel, "com.elnerix.doc.analysis.help.wizard_export_probeconfig_filename_contexthelp");
	    whs.setHelp(filenameText, "com.elnerix.doc.analysis.help.wizard_export_probeconfig_filename_contexthelp");
	}
	
	/**
	 * Shows the page-level help topic when the user asks for help on the wizard.
	 */
	public void performHelp() {
	    IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
	    whs.displayHelp("com.elnerix.doc.analysis.help.wizard_export_probeconfig_contexthelp");
	}
	
	/**
	 * Always false: this is a single page, so only Finish can end the wizard and Next stays
	 * disabled.
	 */
	public boolean canFlipToNextPage(){
		return false;
	}
	
	/** 
	 * Determines if the wizard page is complete enough to finish the wizard.
	 * The page is only complete if a display name and a filename are entered
	 * and a HWIC datasource is selected.
	 */
	private void setCanFinish() {						
		
		// Both texts are checked without trimming, so a name of two spaces has length 2 and counts
		// as entered.
		String displayName = displayNameText.getText();
		String filename = filenameText.getText();
		
		boolean displayNameValid = false;
		if(displayName.length() > 0){
			displayNameValid = true;
		}					
		
		boolean filenameValid = false;
		if(filename.length() > 0){
			filenameValid = true;
		}				
		
		// Completion needs all three at once: a non-empty display name, a non-empty file name and
		// a selected HWIC datasource.
		if (displayNameValid && filenameValid && selectedHWIC != null){
			
			setPageComplete(true);			
		}
		else
		{
			setPageComplete(false);
		}
	}
	
	/**
	 * Looks up a key directly in the bundle. When the key is missing it logs an error and returns
	 * null; otherwise it returns the property's string value.
	 */
	private String getResourceProperty(PropertyResourceBundle propertyResources, String key){
		Object propertyValue = propertyResources.handleGetObject(key);
		String result = null;
		if(propertyValue != null){				
			result = (String) propertyValue;
		}
		else
		{			
			String errorMsg = "Resource property could not be found: " + key + "\n";
			PluginLog.outputError(errorMsg);
		}
		
		return result;
	}		
	
	private PropertyResourceBundle getProbeTemplateResources(String templateName){
		
		// The directory path is plain concatenation: a home of "/h" and a directory key of "/t"
		// give "/h/t/".
		String ctHomePath = AnalysisPlugin.getInstance().getCtHome();
		String probeTemplateDir = 
			AnalysisPlugin.getUIResourceBundle().getString("datasource.wizard.probeconfigpage.probetemplates.directory");
		String templatesFilePath = ctHomePath + probeTemplateDir + "/";
		
		File templatesDir = new File(templatesFilePath);
		// Files are scanned in the order listFiles returns them, and the first one whose
		// internal.name matches wins.
		File[] allChildren = templatesDir.listFiles();
		for(int i = 0; i < allChildren.length; i++)
		{
			if(allChildren[i].isFile())
			{
				File templateFile = allChildren[i];
				
				// Subdirectories and unreadable files are skipped without a message.
				if(templateFile.canRead())
				{
					try{
					// Each candidate is parsed as a properties file. A parse or read failure is
					// logged as a warning, and scanning moves on to the next file.
					FileInputStream fileStream = new FileInputStream(templateFile);
					PropertyResourceBundle propertyResources = 
											new PropertyResourceBundle (fileStream);
					
					// Templates are matched by their internal.name property, not by file name.
					Object internalNameValue = propertyResources.handleGetObject("internal.name");
					if(internalNameValue.equals(templateName))
					{
						return propertyResources;
					}
					}
					catch(Exception e){
						String warning = "Invalid probe template file: " + templateFile.getName() + "\n";
						PluginLog.outputWarning(warning);
					}
				}
			}											
		}
		
		// Returned when no file matches, and writeProbeConfig then aborts the export.
		return null;
	}	
	
	/**
	 * Lowercases and trims the name, then keeps only letters and digits. For example, "My Probe-2
	 * " becomes "myprobe2", and a name with no letters or digits yields an empty string.
	 * Character.isLetter also accepts non-ASCII letters.
	 */
	private String createInternalName(String displayName){
		String temp = displayName.toLowerCase().trim();
		String result = "";
		for(int i = 0; i < temp.length(); i++){
			if(Character.isDigit(temp.charAt(i)) || Character.isLetter(temp.charAt(i))){
				result += temp.charAt(i);
			}
		}
		
		return result;
	}
	
	private boolean writeProbeConfig(String filename){
								
		// Relies on selectedHWIC being non-null, which setCanFinish makes a condition for enabling
		// Finish.
		SLI_Probe_ConfigDef probeConfig = selectedHWIC.getProbeConfig();		
		String templateName = probeConfig.getConfigTemplate();				
		// An empty template name leaves nothing to match, so the export stops before any file is
		// created.
		if(templateName.length() == 0){			
			PluginLog.outputError("The probe configuration template could not be found. " +
					"Aborting probe configuration export.");
			return false;
		}

		// Looking up the template before opening the writer means a missing template leaves no
		// partial output file behind.
		PropertyResourceBundle templateResources = getProbeTemplateResources(templateName);
		
		if(templateResources == null){			
			PluginLog.outputError("The probe configuration template could not be found. " +
					"Aborting probe configuration export.");
			return false;
		}
		
		try
		{
			// Create a buffered text writer
			BufferedWriter out = new BufferedWriter(new FileWriter(filename));	
			
			// Trimmed here, unlike the completion check, so leading and trailing spaces never
			// reach the file.
			String displayName = displayNameText.getText().trim();
			out.write("# Name that will be displayed in GUI components");
			out.newLine();
			out.write("display.name = " + displayName);
			out.newLine();
			out.newLine();
			
			out.write("# This property should match the internal name given to one of the probe");
			out.newLine();
			out.write("# template files.");
			out.newLine();
			out.write("probe.template = " + templateName);
			out.newLine();
			out.newLine();
			
			out.write("# Unique name to identify this property file within CodeTEST");
			out.newLine();
			// The internal name is derived from the display name, so "Board A" is written as
			// "internal.name = boarda".
			String internalName = createInternalName(displayName);
			out.write("internal.name = " + internalName);
			out.newLine();
			out.newLine();
					
			// Every field block follows one pattern: read the field's defValue and enabled
			// properties from the template, and write the field only when enabled is exactly "1".
			// The value written is the datasource's own value when non-empty, else the template
			// default. With enabled "1", an empty port address and a defValue of "D", the line
			// written is "tpAddressing.portAddr.value = D".
			String defValue = getResourceProperty(templateResources, "tpAddressing.portAddr.defValue");
			String enable = getResourceProperty(templateResources, "tpAddressing.portAddr.enabled");								
			if(enable.equals("1")){
				String portAddress = probeConfig.getPortAddress();
				out.write("tpAddressing.portAddr.value = ");
				if(portAddress.length() > 0){
					out.write(portAddress);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			// The port address mask follows the same enabled and default rule as the port address.
			defValue = getResourceProperty(templateResources, "tpAddressing.portAddrMask.defValue");
			enable = getResourceProperty(templateResources, "tpAddressing.portAddrMask.enabled");								
			if(enable.equals("1")){
				out.write("tpAddressing.portAddrMask.value = ");
				String portAddressMask = probeConfig.getPortAddressMask();
				if(portAddressMask.length() > 0){
					out.write(portAddressMask);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			// The extended bus field uses the same rule; fields appear in the file in this fixed
			// code order, not in template order.
			defValue = getResourceProperty(templateResources, "tpAddressing.extBus.defValue");
			enable = getResourceProperty(templateResources, "tpAddressing.extBus.enabled");								
			if(enable.equals("1")){
				out.write("tpAddressing.extBus.value = ");
				String extendedBus = probeConfig.getExtendedBus();
				if(extendedBus.length() > 0){
					out.write(extendedBus);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			defValue = getResourceProperty(templateResources, "tpAddressing.extBusMask.defValue");
			enable = getResourceProperty(templateResources, "tpAddressing.extBusMask.enabled");								
			if(enable.equals("1")){
				out.write("tpAddressing.extBusMask.value = ");
				String extendedBusMask = probeConfig.getExtendedBusMask();
				if(extendedBusMask.length() > 0){
					out.write(extendedBusMask);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			// Bus type is written only when the template enables it, falling back to the default.
			defValue = getResourceProperty(templateResources, "bus.busType.defValue");
			enable = getResourceProperty(templateResources, "bus.busType.enabled");								
			if(enable.equals("1")){
				out.write("bus.busType.value = ");
				String busType = probeConfig.getBusType();
				if(busType.length() > 0){
					out.write(busType);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			defValue = getResourceProperty(templateResources, "bus.portSize.defValue");
			enable = getResourceProperty(templateResources, "bus.portSize.enabled");								
			if(enable.equals("1")){
				out.write("bus.portSize.value = ");
				String portSize = probeConfig.getPortSize();
				if(portSize.length() > 0){
					out.write(portSize);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			// The bus.reset key takes its value from the datasource's reset mask.
			defValue = getResourceProperty(templateResources, "bus.reset.defValue");
			enable = getResourceProperty(templateResources, "bus.reset.enabled");								
			if(enable.equals("1")){
				out.write("bus.reset.value = ");
				String resetMask = probeConfig.getResetMask();
				if(resetMask.length() > 0){
					out.write(resetMask);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			defValue = getResourceProperty(templateResources, "bus.strobe.defValue");
			enable = getResourceProperty(templateResources, "bus.strobe.enabled");								
			if(enable.equals("1")){
				out.write("bus.strobe.value = ");
				String strobeType = probeConfig.getStrobeType();
				if(strobeType.length() > 0){
					out.write(strobeType);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			// The bus.endian key is filled from the datasource's endianness type.
			defValue = getResourceProperty(templateResources, "bus.endian.defValue");
			enable = getResourceProperty(templateResources, "bus.endian.enabled");								
			if(enable.equals("1")){
				out.write("bus.endian.value = ");
				String endianess = probeConfig.getEndianessType();
				if(endianess.length() > 0){
					out.write(endianess);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			defValue = getResourceProperty(templateResources, "bus.wordSwap.defValue");
			enable = getResourceProperty(templateResources, "bus.wordSwap.enabled");								
			if(enable.equals("1")){
				out.write("bus.wordSwap.value = ");
				String wordSwap = probeConfig.getWordSwap();
				if(wordSwap.length() > 0){
					out.write(wordSwap);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			// The three control-signal polarity fields each follow the same enabled and default
			// pattern.
			defValue = getResourceProperty(templateResources, "ctrlSignalPolarity.addrStrobePolarity.defValue");
			enable = getResourceProperty(templateResources, "ctrlSignalPolarity.addrStrobePolarity.enabled");								
			if(enable.equals("1")){
				out.write("ctrlSignalPolarity.addrStrobePolarity.value = ");
				String addrStrobePolarity = probeConfig.getAddressStrobePolarity();
				if(addrStrobePolarity.length() > 0){
					out.write(addrStrobePolarity);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			defValue = getResourceProperty(templateResources, "ctrlSignalPolarity.wrtStrobePolarity.defValue");
			enable = getResourceProperty(templateResources, "ctrlSignalPolarity.wrtStrobePolarity.enabled");								
			if(enable.equals("1")){
				out.write("ctrlSignalPolarity.wrtStrobePolarity.value = ");
				String wrtStrobePolarity = probeConfig.getWriteStrobePolarity();
				if(wrtStrobePolarity.length() > 0){
					out.write(wrtStrobePolarity);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			defValue = getResourceProperty(templateResources, "ctrlSignalPolarity.busArbPolarity.defValue");
			enable = getResourceProperty(templateResources, "ctrlSignalPolarity.busArbPolarity.enabled");								
			if(enable.equals("1")){
				out.write("ctrlSignalPolarity.busArbPolarity.value = ");
				String busArbPolarity = probeConfig.getBusArbitrationPolarity();
				if(busArbPolarity.length() > 0){
					out.write(busArbPolarity);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			// The trigger-in-edge key takes its value from the datasource's trigger type.
			defValue = getResourceProperty(templateResources, "trigger.triggerInEdge.defValue");
			enable = getResourceProperty(templateResources, "trigger.triggerInEdge.enabled");								
			if(enable.equals("1")){
				out.write("trigger.triggerInEdge.value = ");
				String triggerInEdge = probeConfig.getTriggerType();
				if(triggerInEdge.length() > 0){
					out.write(triggerInEdge);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			// The clock frequency range, phase shift and invert-clock fields below each use the
			// same pattern.
			defValue = getResourceProperty(templateResources, "clock.freqRange.defValue");
			enable = getResourceProperty(templateResources, "clock.freqRange.enabled");								
			if(enable.equals("1")){
				out.write("clock.freqRange.value = ");
				String freqRange = probeConfig.getFrequencyRange();
				if(freqRange.length() > 0){
					out.write(freqRange);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			defValue = getResourceProperty(templateResources, "clock.phaseShift.defValue");
			enable = getResourceProperty(templateResources, "clock.phaseShift.enabled");								
			if(enable.equals("1")){
				out.write("clock.phaseShift.value = ");
				String phaseShift = probeConfig.getPhaseShift();
				if(phaseShift.length() > 0){
					out.write(phaseShift);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			defValue = getResourceProperty(templateResources, "clock.invertClk.defValue");
			enable = getResourceProperty(templateResources, "clock.invertClk.enabled");								
			if(enable.equals("1")){
				out.write("clock.invertClk.value = ");
				String invertClk = probeConfig.getInvertClock();
				if(invertClk.length() > 0){
					out.write(invertClk);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			// The router and LCA download image file names close the file and are handled the same
			// way.
			defValue = getResourceProperty(templateResources, "downloadImg.routerImage.defValue");
			enable = getResourceProperty(templateResources, "downloadImg.routerImage.enabled");								
			if(enable.equals("1")){
				out.write("downloadImg.routerImage.value = ");
				String routerImage = probeConfig.getRouterImageFile();
				if(routerImage.length() > 0){
					out.write(routerImage);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
			
			defValue = getResourceProperty(templateResources, "downloadImg.lcaImage.defValue");
			enable = getResourceProperty(templateResources, "downloadImg.lcaImage.enabled");								
			if(enable.equals("1")){
				out.write("downloadImg.lcaImage.value = ");
				String lcaImage = probeConfig.getLCAImageFile();
				if(lcaImage.length() > 0){
					out.write(lcaImage);
				}
				else
				{
					out.write(defValue);
				}
				out.newLine();
			}
					
			// close the buffered text writer
			out.close();
			
			// True tells finish that the whole file was written.
			return true;
		}
		catch (IOException e)
		{
			// Any write failure is logged and reported as false, which finish returns to the
			// wizard.
			PluginLog.outputError("An exception occurred trying to write the probe configuration file");
			return false;
		}		
		
	}

    /**
     * Performs wizard finish.  Writes the probe configuration of the selected
     * datasource to a properties file in the probe configurations directory.
     */ 
    public boolean finish () {   	
    	
    	// The target path is home plus the probe-configurations directory key, a "/" and the file
    	// name as typed, without trimming.
    	String ctHomePath = AnalysisPlugin.getInstance().getCtHome();
    	String probeConfigsDir = 
    		AnalysisPlugin.getUIResourceBundle().getString("datasource.wizard.probeconfigpage.probeconfigs.directory");
    	String configsFilePath = ctHomePath + probeConfigsDir + "/" + filenameText.getText();
    	
    	// The check is case-sensitive: "board" becomes "board.properties", "board.properties" is
    	// left unchanged, and "board.PROPERTIES" becomes "board.PROPERTIES.properties".
    	if(!configsFilePath.endsWith(".properties")){
    		configsFilePath = configsFilePath.concat(".properties");
    	}
    	
    	// The result is true only when writeProbeConfig found the template and wrote the file
    	// without an IOException.
    	return writeProbeConfig(configsFilePath);    	
    }
}
