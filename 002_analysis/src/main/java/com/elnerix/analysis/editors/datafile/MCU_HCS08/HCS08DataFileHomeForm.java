package com.elnerix.analysis.editors.datafile.MCU_HCS08;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.MCU_HCS08Plugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.datafile.DataFileConfigForm;
import com.elnerix.analysis.editors.datafile.DataFileEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;

import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;

/**
* Composite (Frame/Form) highlighting page of HCS08 Specific DataFile Editor
*/
public class HCS08DataFileHomeForm extends DataFileConfigForm
{
	/* HCS08 Specific DataFile Home Form ID */
	public static String ID = "com.elnerix.analysis.editors.datafile.HCS08DataFileHomeForm";
	
	// Specific composites created
	private Composite compBody;

	// HCS08 Data Objects sections
	private Section hcs08TraceSection;
	/**
	 * Home page of the HCS08 datafile editor. It lists one hyperlink per HCS08Trace data object,
	 * each opening that object's trace settings form.
	 */
	private ArrayList<Hyperlink> hcs08TraceLinks;

	/**
	 * Constructor
	 * @param parentEditor    Parent DataFile Editor.
	 * @param aParent         Parent form.
	 */
	public HCS08DataFileHomeForm(DataFileEditor parentEditor, Composite aParent)
	{
		super(parentEditor, aParent, false, true);
	}

	/**
	 * Initialize Specific DataFile Home Form
	 * @param aToolkit form toolkit.
	 */
	public void initForm(FormToolkit aToolkit)
	{		
		super.initForm(aToolkit);
		setFormToolkit(aToolkit);
		
		setExpandHorizontal(true);
		setExpandVertical(true);

		FormColors colors = getFormToolkit().getColors();
		setBackground(colors.getBackground());
		setForeground(colors.getColor("org.eclipse.ui.forms.TITLE"));
		setFont(JFaceResources.getHeaderFont());
		
		// Create the page title from the resource bundle
		setText(MCU_HCS08Plugin.getUIResourceBundle().getString("editors.datafile.hcs08.datafilehomeform.pagetitle"));

		// Display the toolbar buttons for this form
		updateToolBar();
		
		// With no datafile the form keeps only its title and toolbar. compBody stays null and no
		// help context is set.
		DataFileDef datafile = getDataFileEditor().getDataFile();
		if ( datafile == null )
			return;

		// Create the body composite and populate with sections
		GridLayout layout = new GridLayout();
		// compBody must be assigned before createHCS08TraceLinks, because the section is created
		// on this field rather than on the method's composite argument.
		compBody = getBody();
		compBody.setLayout(layout);

		// Walk through the Datafile object dumping out all HCS08Trace data object
		// hyperlinks on this page
		createHCS08TraceLinks(compBody, datafile);

		// Next create a filler section
		createFiller(compBody);

		// Set the help handlers
		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("editors.datafile.homeform");
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.datafile.DataFileConfigForm#getID()
	 */
	public String getID()
	{
		return ID;
	}
	
	/**
	 * This section displays hyperlinks to opening up HCS08 Trace object 
	 * specific forms. There is a link for each data object of type HCS08Trace 
	 *  
	 * @param composite	The composite on which to create the section
	 * @param datafile	 The current datafile
	 */
	protected void createHCS08TraceLinks(Composite composite, DataFileDef datafile)
	{
		// Find out how many HCS08Trace objects there are
		Vector<DataObjDef> typedDataObjs = new Vector<DataObjDef>();
		// An exception here ends the scan. Objects already collected still get links, and the
		// failure is only logged.
		try
		{
			DataObjDef[] dataObjs = datafile.getDataObjs();
			for (int i = 0; i < dataObjs.length; i++)
			{
				DataObjDef dataObj = dataObjs[i];
				// The exact, case-sensitive type name is the same one DataFileEditorImpl checks
				// before it builds a trace settings form.
				if( dataObj.getType().equals("HCS08Trace") )
				{
					typedDataObjs.add(dataObj);
				}
		    }
		}
		catch (Exception ex)
		{
			PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
			ex.printStackTrace();
		}

		// No sense creating section if there aren't any hyperlinks
		if ( typedDataObjs.size() > 0 )
		{
			hcs08TraceSection = getFormToolkit().createSection(compBody, ExpandableComposite.TITLE_BAR);
			String sectionTitle = MCU_HCS08Plugin.getUIResourceBundle().getString("editors.datafile.hcs08.homesection.title");
			hcs08TraceSection.setText(sectionTitle);

			GridData data = new GridData();
			data.verticalAlignment = GridData.FILL;
			data.grabExcessHorizontalSpace = true;
			data.horizontalAlignment = GridData.FILL;
			hcs08TraceSection.setLayoutData(data);

			Composite hcs08TraceObjComposite = getFormToolkit().createComposite(hcs08TraceSection);
			GridLayout layout = new GridLayout();
			hcs08TraceObjComposite.setLayout(layout);
			hcs08TraceSection.setClient(hcs08TraceObjComposite);

			for ( int i = 0; i < typedDataObjs.size(); i++ )
			{
				DataObjDef dataObj = typedDataObjs.get(i);
				String doGUID = dataObj.getGUID();
				
				Hyperlink lnkHCS08TraceSettings = getFormToolkit().createHyperlink(hcs08TraceObjComposite, dataObj.getName(), SWT.WRAP);
				// The GUID travels with the widget, and the listener reads it from the event's
				// widget rather than from the loop variable.
				lnkHCS08TraceSettings.setData(doGUID);
				lnkHCS08TraceSettings.setFont(getBoldFont());
				
				lnkHCS08TraceSettings.addHyperlinkListener(new HyperlinkAdapter()
				{
					public void linkActivated(HyperlinkEvent event)
					{
						String doGUID = (String) event.widget.getData();
						// This ID must match HCS08TraceSettingsForm.getID(), ID + "-" + GUID.
						// DataFileEditorImpl splits it at the first '-' to find the data object.
						String formID = "com.elnerix.analysis.editors.datafile.HCS08TraceSettingsForm-" + doGUID;
						getDataFileEditor().activateForm(formID, true);
					}
				});
			}
		}
	}

	/**
	 * @return Returns the compBody.
	 */
	protected Composite getCompBody()
	{
		return compBody;
	}

}
