/*
 * Shows a panel of exception checkboxes that depends on the processor named in a launch
 * configuration, and stores each checkbox state as one '1' or '0' character in a configuration
 * attribute. setExceptionView reads the processor name and classifies it by the core name held in
 * the debug database. It then rebuilds the panel's children through the matching builder, hooks
 * every checkbox to the settings listener and loads the stored states. loadSettings and
 * saveSettings rely on m_crtProcFam, which setExceptionView sets, to choose the BDM or PQ3
 * attribute.
 */
package com.elnerix.cdt.debug.cw.eppc.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DebugContext;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;
import com.elnerix.cdt.debug.cw.eppc.EPPCExceptionsData;
import com.elnerix.cdt.debug.cw.eppc.EPPCPluginResources;
import com.elnerix.cdt.debug.cw.eppc.EPPCSettingsData;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class EPPCExceptions extends Composite implements
                ISettingsPersistence {
	/**
	 * Checkboxes in builder order; checkbox i matches character i of the stored string. Null when
	 * the family's builder returns no checkboxes.
	 */
	private Button[] m_checkboxes;
	/**
	 * Null until the first build, so the first call to setExceptionView always builds.
	 */
	private String m_crtProc = null;
	private ProcessorFamilyType m_crtProcFam = ProcessorFamilyType.INVALID;

	private ISettingsListener myListener = null;

	/**
	 * BDM and PQ3 have their own builders; OTHER and INVALID both fall to the not-supported view.
	 */
	private enum ProcessorFamilyType {
		BDM, PQ3, OTHER, INVALID
	}

	private void setExceptionView(ILaunchConfiguration configuration) {
		CheckboxArray checksArray;
		String processor = null;
		try
		{
			processor = configuration.getAttribute (EPPCSettingsData.Processor_Name, "");
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log (e);
		}
		// Stays null only when getAttribute threw, and then the current view is kept.
		if (processor == null) return;
		// Skipping the rebuild for the same processor matters in saveSettings: a rebuild would
		// reload the stored states and discard the user's unsaved selections before they are
		// written.
		if ((m_crtProc != null) && (processor.compareToIgnoreCase (m_crtProc) == 0)) return;
		m_crtProc = processor;
		m_crtProcFam = GetProcessorFamilyType (processor);
        
        switch (m_crtProcFam) {
        case BDM:
        	checksArray = BdmEPPCExceptions.buildUI (this);
        	break;
        case PQ3:
        	checksArray = Pq3EPPCExceptions.buildUI (this);
        	break;
        default:
        	checksArray = NotSupportedEPPCExceptions.buildUI (this);
        	break;
        }
        // A null array means the builder only placed a message, so there is nothing to hook or
        // load, but layout still shows the new children.
        if (checksArray == null)
        {
        	m_checkboxes = null;
        	layout(true, true);
        	return;
        }
        m_checkboxes = checksArray.getCheckboxArray();
        for (int i=0; i<m_checkboxes.length; i++)
        {
        	m_checkboxes[i].addSelectionListener (myListener.getSelectionListener());
        }
        // Runs after m_crtProcFam is updated, so the new family's attribute is read.
        loadSettings(configuration);
        layout(true, true);
	}

	/**
	 * Classifies by the name of the "processor-core" data object, ignoring case: "e500v2" gives
	 * PQ3, "OAK" gives BDM, any other name gives OTHER. Any exception is logged and gives INVALID.
	 */
	private static ProcessorFamilyType GetProcessorFamilyType (String processor) {
		if (processor == null)
			return ProcessorFamilyType.INVALID;

		ProcessorFamilyType result = ProcessorFamilyType.INVALID;
		try {
			DebugDatabase db = DebugDatabase.getDefault();
			DebugContext dbgCtx = db.createDebugContext(processor);
			CWExceptionLogger.logAssert (dbgCtx != null, "Could not create debug context for processor " + processor);
			if (dbgCtx == null)
				return result;
			DataObject coreObj = db.getDataObject(dbgCtx, "processor-core");
			String coreName = coreObj.getName();
			// Both objects are released only after the name has been copied into coreName.
			coreObj.release();
			dbgCtx.release();
			if ((coreName.compareToIgnoreCase ("E500") == 0) ||
				(coreName.compareToIgnoreCase ("E500V2") == 0))
			{
				result = ProcessorFamilyType.PQ3;
			} else if (coreName.compareToIgnoreCase ("oak") == 0) {
				result = ProcessorFamilyType.BDM;				
			} else {
				result = ProcessorFamilyType.OTHER;
			}
		} catch (Exception e) {
			CWExceptionLogger.log (e);
			result = ProcessorFamilyType.INVALID;
		}
		return result;
	}

    public EPPCExceptions(ISettingsListener listener, Composite parent, int style) {
        super(parent, style);
        myListener = listener;
    }

    @Override
    public void dispose()
    {
        super.dispose();
    }

	public void loadSettings(ILaunchConfiguration configuration) {
		try
		{
       		String tmpStr = null;
        	switch (m_crtProcFam)
        	{
        	case BDM:
                // The BDM default selects all 19 positions; the PQ3 default below has its only '1'
                // at index 13.
                tmpStr = configuration.getAttribute (EPPCExceptionsData.BDMEppcExceptions, "1111111111111111111");
                break;
        	case PQ3:
                tmpStr = configuration.getAttribute (EPPCExceptionsData.PQ3EppcExceptions, "000000000000010");
        		break;
        	default:
        		break;
        	}
        	// OTHER and INVALID leave tmpStr null, so the checkboxes keep their state.
        	if ((tmpStr == null) || m_checkboxes == null) return;
        	
        	char tmpArr[] = tmpStr.toCharArray();
        	// Only the overlap is applied: a 19-character string on 15 checkboxes sets 15, and a
        	// shorter string leaves the remaining boxes unchanged.
        	int minLength = m_checkboxes.length < tmpArr.length ? m_checkboxes.length : tmpArr.length;
        	for (int i=0; i<minLength; i++)
        	{
        		// Any character other than '1' clears the checkbox.
        		m_checkboxes[i].setSelection(String.valueOf(tmpArr[i]).equals ("1"));
        	}
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }
	}

	public void saveSettings(ILaunchConfigurationWorkingCopy configuration) {
		setExceptionView(configuration);
		// For unsupported families nothing is written and the stored attributes stay unchanged.
		if (m_checkboxes == null) return;
		StringBuilder bld = new StringBuilder ();
		for (int i=0; i<m_checkboxes.length; i++)
		{
			// The string has one character per checkbox, so its length equals the checkbox count.
			bld.append (m_checkboxes[i].getSelection() ? "1" : "0");
		}
        String tmpStr = bld.toString();
        switch (m_crtProcFam)
        {
        case BDM:
        	configuration.setAttribute (EPPCExceptionsData.BDMEppcExceptions, tmpStr);
        	break;
        case PQ3:
        	configuration.setAttribute (EPPCExceptionsData.PQ3EppcExceptions, tmpStr);
    		break;
    	default:
    		break;
        }
	}

    public static String getDisplayName()
    {
        return EPPCPluginResources.EPPCExceptions_Name;
    }

    public String getPanelId()
    {
        return "EPPC Exceptions";  //$NON-NLS-1$
    }

	/**
	 * Base type the family builders return; subclasses supply the buttons, and this constructor
	 * ignores the labels.
	 */
	protected static class CheckboxArray extends Composite {
		protected CheckboxArray (Composite parent, int style, String[] textLabels)
		{
			super (parent, style);
		}
		public Button[] getCheckboxArray() { return null; }
	}
}
