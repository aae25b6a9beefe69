package com.elnerix.analysis.editors.datafile.MCU_HCS08;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.MCU_HCS08Plugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.datafile.DataFileConfigForm;
import com.elnerix.analysis.editors.datafile.DataFileEditor;
import com.elnerix.analysis.editors.datasource.SourceSearchPathSection;
import com.elnerix.analysis.editors.datasource.TargetImageSection;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefHelper;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * This class implements the page that configures HCS08 Trace data objects
 * (target images and source search paths).
 */
public class HCS08TraceSettingsForm extends DataFileConfigForm
{
	/** HCS08 Specific Trace Settings Form ID */
	public static final String ID = "com.elnerix.analysis.editors.datafile.HCS08TraceSettingsForm";

	/**
	 * Settings page for one HCS08Trace data object. It holds a target image section and a source
	 * search path section, and refreshes them on the display thread.
	 */
	private DataFileEditor dfEditor = null;
	public HCS08Trace_DataObjDef hcs08TraceDataObj;

	private Button applyAllCheckbox;

	private boolean updating = false;
	private boolean elfFilenameChanged = false;
	private boolean sourceChanged = false;
	private boolean applyAllChanged = false;

	/**
	 * Modes passed to each section's performUpdate.
	 */
	private final int INIT = 1;
	private final int UPDATE = 2;
	private final int RESET = 3;

	// Specific sections created
	protected TargetImageSection hcs08TargetImageSection;
	protected SourceSearchPathSection hcs08SourceSearchSection;

	/**
	 * Constructor
	 * @param parentEditor Parent DataFileEditor
	 * @param aParent      Parent composite
	 * @param dataObj      The HCS08 Trace data object to configure
	 */
	public HCS08TraceSettingsForm(DataFileEditor parentEditor, Composite aParent, DataObjDef dataObj)
	{
		super(parentEditor, aParent, true);
		
		dfEditor = parentEditor;
		
		try
		{
			// If the narrow throws, hcs08TraceDataObj stays null, and performUpdate then does
			// nothing.
			hcs08TraceDataObj = HCS08Trace_DataObjDefHelper.narrow(dataObj);
		}
		catch (Exception e) { }

		hcs08TargetImageSection = new TargetImageSection(this);

		// Receives the data object as narrowed above, which is null if the narrow failed.
		hcs08SourceSearchSection = new SourceSearchPathSection(this, hcs08TraceDataObj);
	}

	public void initForm(FormToolkit aToolkit)
	{
		super.initForm(aToolkit);

		// Set the name for the tab
		setText(MCU_HCS08Plugin.getUIResourceBundle().getString("editors.datafile.hcs08.hcs08tracesettingsform.title"));
		setDescription(getDescription());

		Composite composite = getBody();
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 10;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		layout.numColumns = 1;
		composite.setLayout(layout);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);

		// Create each section of the form
		hcs08TargetImageSection.createSection();
		// Both sections must exist before init(), whose queued update fills them.
		hcs08SourceSearchSection.createSection();

		// Perform initialization on the page
		init();

		// Set up the interactive help for this page
		setHelpContextIds();
	}

	/**
	 * Set up the interactive help for this page
	 */
	private void setHelpContextIds()
	{
		// Get the workbench help system
		IWorkbench wb = PlatformUI.getWorkbench();
		IWorkbenchHelpSystem whs = wb.getHelpSystem();

		// Get the context ID from the NLS resource bundle
        String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("editors.datasource.hcs08settingspage");
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
	}

	/**
	 * Return the ID of this form.
	 * 
	 * @return the form ID followed by the data object GUID
	 */
	public String getID()
	{
		String doGUID = hcs08TraceDataObj.getGUID();
		// For example, GUID "abc" gives ID + "-abc". This is the key DataFileEditorImpl caches the
		// form under.
		return ID + "-" + doGUID;
	}

	/**
	 * Return true if source has changed on any of the sections of this form
	 * 
	 * @return true if any section has changed
	 */
	public boolean hasChanged()
	{
		// The || short-circuits, so the source section is not asked when the target image section
		// has changed.
		return ((hcs08TargetImageSection.hasChanged() || hcs08SourceSearchSection.hasChanged()));
	}

	/**
	 * Synchronized so overlapping refreshes on this form run one at a time. The target image
	 * section is always refreshed before the source search section.
	 */
	private synchronized void performUpdate(int mode)
	{
		if ( hcs08TraceDataObj == null )
			return;
		
		// True only for the span of the section refresh below.
		updating = true;

		hcs08TargetImageSection.performUpdate(mode, true);

		hcs08SourceSearchSection.performUpdate(mode);

		updating = false;
	}

	private void init()
	{
		Display display = getDisplay();
		// Queued on the display thread, so initForm returns before the sections are first filled.
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				performUpdate(INIT);
			}
		});
	}

	public void update()
	{
		Display display = getDisplay();
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				performUpdate(UPDATE);
			}
		});
	}

	protected void reset()
	{
		Display display = getDisplay();
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				performUpdate(RESET);
				// Runs in the same queued task, so apply and reset are disabled only after the
				// sections are refilled.
				setApplyResetEnabler(false);
			}
		});
	}

	public void apply()
	{
		// Same order as performUpdate: target images first, then source search paths.
		hcs08TargetImageSection.apply();
		hcs08SourceSearchSection.apply();
	}

	public void setSourceFilePaths(String[] paths)
	{
		// Unlike the other accessors, this does not catch, so exceptions reach the caller.
		hcs08TraceDataObj.setSourceFilePaths(paths);
	}
	
	public String[] getSourceFilePaths()
	{	
		try
		{
			return hcs08TraceDataObj.getSourceFilePaths();
		}
		catch (Exception exception)
		{
			PluginLog.outputError("Not able to update source search paths section " + exception.getMessage());
		}
		// Callers get null when the read fails.
		return null;
	}

	public String[] getTargetImages()
	{
		try
		{
			return hcs08TraceDataObj.getTargetImages();
		
		} 
		catch (Exception exception) 
		{
			PluginLog.outputError("Not able to read target images " + exception.getMessage());
		}
		return null;
	}
	
	public void setTargetImages(String[] images)
	{
		try
		{
			// A failed write is only logged, and the caller is not told.
			hcs08TraceDataObj.setTargetImages(images);
		}
		catch (Exception exception) 
		{
			PluginLog.outputError("Not able to write target image files" + exception.getMessage() + "  " + exception.getCause());
		}
	}
}
