/*
 * Supplies the trace-specific parts of the recent-launch pulldown: preference keys named for
 * traces, a "Trace - " label prefix, and openObject, which picks a Simulator, VTB, HCS08 or CFv1
 * trace editor from the stored data-file type. Each branch fetches the trace data object by a
 * fixed name and re-initializes it behind a non-blocking "Processing" dialog. Depending on the
 * reInit result, it then opens the editor, reopens it, or reports that no trace has been collected
 * yet.
 */
package com.elnerix.analysis.actions;

import com.elnerix.analysis.ConfigType;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.trace.cfv1.CFv1TraceEditorInput;
import com.elnerix.analysis.editors.trace.hcs08.HCS08TraceEditorInput;
import com.elnerix.analysis.editors.trace.sim.SimTraceEditorInput;
import com.elnerix.analysis.editors.trace.vtb.VTBTraceEditorInput;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Toolbar and Menu Dropdown delegate used to open the last launched Trace
 * analysis 
 * 
 */
public class OpenLastTraceActionDelegate extends OpenLastTraceActionDelegate2
{
	
	protected static String nameLastObject(String name)
	{
		// For example, "run1" becomes "Trace - run1".
		return "Trace - " + name;
	}
	
//done to initialize the properties string for each of the stored objects
	protected void initPreferenceStrings()
	{
		// Six keys per field, with suffixes _0 to _5, such as "nameLastTraces_2"; a count above
		// six stored in the file would index past these arrays.
		stringName = new String[6];
		stringDatafileName = new String[6];
		stringDatafileType = new String[6];

		for (int i = 0; i < 6; i++)
		{
			stringName[i] = "nameLastTraces_".concat(Integer.toString(i));
			stringDatafileName[i] = "datafileLastTraces_".concat(Integer.toString(i));
			stringDatafileType[i] = "datafileTypeLastTraces_".concat(Integer.toString(i));
		}
	}
	
	
	/**
	 * This method is called by the base class in order to open the Simulator,
	 * VTB, HCS08 or CFv1 Trace Editor for the given data file.
	 * 
	 * @param wbPage
	 *            The workbench page in which this editor should be created.
	 * @param datafileType
	 *            The type of the stored data file.
	 * @param dataFile
	 *            The DataFileDef holding the trace data object.
	 * @param dfFile
	 *            The workspace file of the data file.
	 */
	protected void openObject(IWorkbenchPage wbPage, String datafileType, DataFileDef dataFile, IFile dfFile)
	{
		// A type that matches none of the four ConfigType constants opens nothing.
		try 
		{
			if (ConfigType.TYPE_SC_SIM.equals(datafileType))
			{
				// The data object is found by a fixed name and narrowed to the simulator trace
				// interface; a missing or wrong object fails here and ends in the catch block.
				DataObjDef dataObj = dataFile.getDataObjectByName("Sim Trace Data");
				SimTrace_DataObjDef simTraceObj = SimTrace_DataObjDefHelper.narrow(dataObj);
				SimTraceEditorInput editorInput = new SimTraceEditorInput(dfFile, simTraceObj.getGUID());
				openMessageDialog("Processing"); 
				// A reInit result of 1 closes any open editor for this input without saving, so a
				// fresh one opens. A result of 2 shows "No trace collected yet" for one second
				// instead of opening anything. Any other result opens the editor or brings an
				// existing one forward.
				int ret=simTraceObj.reInit();

				if ((ret==1)&&(wbPage.findEditor(editorInput) != null))
				{
					wbPage.closeEditor(wbPage.findEditor(editorInput),false);
				}
				if(ret!=2)
					wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.trace.sim.SimTraceEditor",true);
				else{
					closeMessageDialog();
					openMessageDialog("No trace collected yet");
					// The sleep blocks the calling thread so the notice stays visible before it is
					// closed.
					Thread.sleep(1000);
				}
				closeMessageDialog();

			}
			
			else if(ConfigType.TYPE_SC_VTB.equals(datafileType))
			{
				DataObjDef dataObj = dataFile.getDataObjectByName("VTB Trace Data");
				VTBTrace_DataObjDef vtbTraceObj = VTBTrace_DataObjDefHelper.narrow(dataObj);
				VTBTraceEditorInput editorInput = new VTBTraceEditorInput(dfFile, vtbTraceObj.getGUID());
				
				openMessageDialog("Processing"); 
				// Same reInit result handling as the simulator branch.
				int ret=vtbTraceObj.reInit();
				if ((ret==1)&&(wbPage.findEditor(editorInput) != null))
				{
					wbPage.closeEditor(wbPage.findEditor(editorInput),false);
				}

				if(ret!=2)
					wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.trace.vtb.VTBTraceEditor",true);
				else{
					closeMessageDialog();
					openMessageDialog("No trace collected yet");
					Thread.sleep(1000);
				}
				closeMessageDialog();

			}
			else if(ConfigType.TYPE_HCS08.equals(datafileType))
			{
				DataObjDef dataObj = dataFile.getDataObjectByName("HCS08 Trace Data");
				HCS08Trace_DataObjDef hcs08TraceObj = HCS08Trace_DataObjDefHelper.narrow(dataObj);
				HCS08TraceEditorInput editorInput = new HCS08TraceEditorInput(dfFile, hcs08TraceObj.getGUID());

				openMessageDialog("Processing"); 

				// Same reInit result handling as the simulator branch.
				int ret=hcs08TraceObj.reInit();
				if ((ret==1)&&(wbPage.findEditor(editorInput) != null))
				{
					wbPage.closeEditor(wbPage.findEditor(editorInput),false);
				}

				if(ret!=2)
					wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.trace.hcs08.HCS08TraceEditor",true);
				else{
					closeMessageDialog();
					openMessageDialog("No trace collected yet");
					Thread.sleep(1000);
				}
				closeMessageDialog();

			}
			
			else if(ConfigType.TYPE_CFv1.equals(datafileType))
			{
				DataObjDef dataObj = dataFile.getDataObjectByName("CFv1 Trace Data");
				CFv1Trace_DataObjDef cfv1TraceObj = CFv1Trace_DataObjDefHelper.narrow(dataObj);
				CFv1TraceEditorInput editorInput = new CFv1TraceEditorInput(dfFile, cfv1TraceObj.getGUID());
				
				openMessageDialog("Processing"); 
				// Same reInit result handling as the simulator branch.
				int ret=cfv1TraceObj.reInit();
				if ((ret==1)&&(wbPage.findEditor(editorInput) != null))
				{
					wbPage.closeEditor(wbPage.findEditor(editorInput),false);
				}

				if(ret!=2)
					wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.trace.cfv1.CFv1TraceEditor",true);
				else{
					closeMessageDialog();
					openMessageDialog("No trace collected yet");
					Thread.sleep(1000);
				}
				closeMessageDialog();

			}
			
		}
		catch(Exception e1)
		{
			// Any failure, whether in the lookup, the narrowing, reInit or opening the editor, is
			// logged, and the dialog is closed so it does not stay on screen.
			PluginLog.printStackTrace(e1);
			closeMessageDialog();
		}
	}


}
