/*
 * Opens a Critical Code editor for the last saved data file, choosing the trace data object,
 * editor input and editor ID by the data file's type. Each branch looks up a data object by name,
 * narrows it with its helper, and builds an editor input from the workspace file and the object's
 * GUID. It then shows a "Processing" message and re-initialises the object. From the result code
 * it either reopens the editor or shows a status message for one second. The Stalls branch runs
 * its re-initialisation in a background Job and passes the result back through the reInitRet field
 * and the inherited processing flag.
 */
package com.elnerix.analysis.actions;

import com.elnerix.analysis.ConfigType;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.code.vtb.VTBCodeEditorInput;
import com.elnerix.analysis.editors.flatprofiler.cfv1.FlatProfilerEditorInput;
import com.elnerix.analysis.editors.stalls.sim.StallsEditorInput;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.IWorkbenchPage;

/**
 * An action delegate that opens the last Critical Code editor created.
 */
public class OpenLastCriticalCodeActionDelegate extends
		OpenLastCriticalCodeActionDelegate2 {



	/**
	 * Builds the display name from the data name, e.g. "trace1" gives "Critical Code - trace1".
	 */
	protected static String nameLastObject(String dataName)
	{
		String name = "Critical Code"; 
		return name + " - " + dataName;
	}
	    
   	/**
    * Result of the stalls reInit, set by the background job
    */
   int reInitRet;
   
	/**
	 * Fills three parallel arrays with six index-suffixed preference keys each; slot 0, for
	 * example, gives "nameLastCriticalCode_0", "datafileLastCriticalCode_0" and
	 * "datafileTypeLastCriticalCode_0".
	 */
	@Override
	protected void initPreferenceStrings() {


		stringName = new String[6];
		stringDatafileName = new String[6];
		stringDatafileType =  new String[6];
		for (int i = 0; i < 6; i++) {
			stringName[i] = "nameLastCriticalCode_".concat(Integer.toString(i));
			stringDatafileName[i] = "datafileLastCriticalCode_".concat(Integer
					.toString(i));
			stringDatafileType[i] = "datafileTypeLastCriticalCode_"
					.concat(Integer.toString(i));

		}

	}    

	/**
	 * Result codes used below: 1 means an open editor for the same input is closed first, 2 means
	 * no trace has been collected, and 3 means no results have been computed.
	 */
	@Override
	protected void openObject(IWorkbenchPage wbPage,
			String datafileType, DataFileDef dataFile, IFile dfFile) {
			//try to close the editor if existed
			try {
				if (ConfigType.TYPE_SC_SIM.equals(datafileType)) {
					DataObjDef dataObj = dataFile
							.getDataObjectByName("Stalls");
					final Stalls_DataObjDef stallsObj = Stalls_DataObjDefHelper
							.narrow(dataObj);
					StallsEditorInput editorInput = new StallsEditorInput(
							dfFile, stallsObj.getGUID());
					
		            // The flag is raised before scheduling, and both paths of the job clear it
		            // once reInit finishes or fails.
		            processing = true;
					Job job = new Job("Opening vtb critical code")
					{

						@Override
						public IStatus run(IProgressMonitor monitor) {
							try
							{
								reInitRet = stallsObj.reInit();
								processing = false;
							}
							catch(Exception e)
							{
								processing = false;
								// A failing reInit is mapped to 2, so the user sees the same
								// message as when no trace exists.
								reInitRet = 2;
							}
							return Status.OK_STATUS;
						}
						
					};
					
					job.schedule();
					
					// reInitRet is read after this call returns; its value is the one written by
					// the job.
					openMessageDialog("Processing");
					// For code 1 the existing editor is closed without saving, so openEditor
					// creates a new one rather than activating the old one.
					if(reInitRet == 1 && wbPage.findEditor(editorInput) != null)
						wbPage.closeEditor(wbPage
								.findEditor(editorInput),
								false);
					// Every code except 2 opens the editor here, including 3, which the other
					// branches treat as an error.
					if(reInitRet != 2)
						wbPage
							.openEditor(editorInput,
									"com.elnerix.analysis.editors.stalls.sim.StallsEditor",
									true);
					else
					{
						closeMessageDialog();
						openMessageDialog("No trace collected yet");
						// Keeps the status message on screen for one second before the
						// closeMessageDialog call that follows.
						Thread.sleep( 1000 ); 
					}
					closeMessageDialog();
					return;
				} else if (ConfigType.TYPE_SC_VTB.equals(datafileType)) {
					// Run as an SC VTB trace software
					DataObjDef dataObj = dataFile
							.getDataObjectByName("VTB Trace Data");
					VTBTrace_DataObjDef vtbTraceObj = VTBTrace_DataObjDefHelper
							.narrow(dataObj);
					VTBCodeEditorInput editorInput = new VTBCodeEditorInput(
							dfFile, vtbTraceObj.getGUID());
					openMessageDialog("Processing");
					// Unlike the Stalls branch, re-initialisation runs synchronously on the
					// calling thread.
					int ret = vtbTraceObj.reInitVTBCode();
					if(ret == 1 && wbPage.findEditor(editorInput) != null)
						wbPage.closeEditor(wbPage
								.findEditor(editorInput),
								false);
					// Codes 0 and 1 open the editor; 2 and 3 select a message, and a higher code
					// shows no message before the pause.
					if(ret < 2)
						wbPage.openEditor(editorInput,
								"com.elnerix.analysis.editors.code.vtb.VTBCodeEditor",
								true);
					else
					{
						closeMessageDialog();
						
						if(ret == 2)
							openMessageDialog("No trace collected yet");
						else if(ret == 3)
							openMessageDialog("No results computed");
						Thread.sleep( 1000 ); 
					}
					closeMessageDialog();
					return;
				} else if (ConfigType.TYPE_CFv1.equals(datafileType)) {
					// Run as an CFv1 Flat Profiler software
					DataObjDef dataObj = dataFile
							.getDataObjectByName("CFv1 Trace Data");
					CFv1Trace_DataObjDef cfv1TraceObj = CFv1Trace_DataObjDefHelper
							.narrow(dataObj);
					FlatProfilerEditorInput editorInput = new FlatProfilerEditorInput(
							dfFile, cfv1TraceObj.getGUID());
					openMessageDialog("Processing");
					// Uses the same code scheme as the VTB branch: below 2 opens the editor, while
					// 2 and 3 show a message.
					int ret = cfv1TraceObj.reInitFlatProfiler();
					if(ret == 1 && wbPage.findEditor(editorInput) != null)
						wbPage.closeEditor(wbPage
								.findEditor(editorInput),
								false);
					if(ret < 2)
						wbPage.openEditor(editorInput,
								"com.elnerix.analysis.editors.flatprofiler.cfv1.FlatProfilerEditor",
								true);
					else
					{
						closeMessageDialog();
						
						if(ret == 2)
							openMessageDialog("No trace collected yet");
						else if(ret == 3)
							openMessageDialog("No results computed");
						Thread.sleep( 1000 ); 
					}
					closeMessageDialog();
					return;
				} else if (ConfigType.TYPE_HCS08.equals(datafileType)) {
					// Run as an HCS08 Flat Profiler software
					DataObjDef dataObj = dataFile
							.getDataObjectByName("HCS08 Trace Data");
					HCS08Trace_DataObjDef hcs08TraceObj = HCS08Trace_DataObjDefHelper
							.narrow(dataObj);
					// Fully qualified because the simple name FlatProfilerEditorInput is already
					// imported for the CFv1 editor.
					com.elnerix.analysis.editors.flatprofiler.hcs08.FlatProfilerEditorInput editorInput = new com.elnerix.analysis.editors.flatprofiler.hcs08.FlatProfilerEditorInput(
							dfFile, hcs08TraceObj.getGUID());
					openMessageDialog("Processing");
					int ret = hcs08TraceObj.reInitFlatProfiler();
					if(ret == 1 && wbPage.findEditor(editorInput) != null)
						wbPage.closeEditor(wbPage
								.findEditor(editorInput),
								false);
					if(ret < 2)
						wbPage.openEditor(editorInput,
								"com.elnerix.analysis.editors.flatprofiler.hcs08.FlatProfilerEditor",
								true);
					else
					{
						closeMessageDialog();
						
						if(ret == 2)
							openMessageDialog("No trace collected yet");
						else if(ret == 3)
							openMessageDialog("No results computed");
						Thread.sleep( 1000 ); 
					}
					closeMessageDialog();
					return;
				}
			} catch (Exception e1) {
				// Any failure, including an interrupted sleep or an editor that cannot open, is
				// logged and the message dialog is closed.
				PluginLog.printStackTrace(e1);
				closeMessageDialog();
				return;
			}


		}


	}
