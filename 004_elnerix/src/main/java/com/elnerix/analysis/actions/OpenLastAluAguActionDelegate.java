/*
 * Alu-Agu variant of the recent-launch pulldown. It supplies a label prefix, the preference key
 * names for each of the MAX_OBJECTS slots, and the openObject step that the base class calls once
 * it has resolved the data file and the active page. openObject looks up the Alu-Agu object,
 * reinitialises it behind a non-blocking message dialog, and opens or reopens its editor depending
 * on the result.
 */
package com.elnerix.analysis.actions;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.aluagu.sim.AluAguEditorInput;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IWorkbenchPage;

public class OpenLastAluAguActionDelegate extends OpenLastAluAguActionDelegate2 {
	
	/**
	 * Builds a label such as "Alu-Agu - run_a" from "run_a".
	 */
	protected static String nameLastObject (String s) 
	{
		String sname = "Alu-Agu - " + s; 
		return sname;
	}
	
	/**
	 * Fills the shared key arrays, so slot 2 uses keys such as "nameLastAluAgu_2"; the base init
	 * calls this before it reads any slot.
	 */
	protected void initPreferenceStrings()
	{	
		stringName = new String[MAX_OBJECTS];
		stringDatafileName = new String[MAX_OBJECTS];
		stringDatafileType = new String[MAX_OBJECTS];
		for (int i = 0; i < MAX_OBJECTS; i++) 
		{
			stringName[i] = "nameLastAluAgu_".concat(Integer.toString(i));
			stringDatafileName[i] = "datafileLastAluAgu_".concat(Integer.toString(i));
			stringDatafileType[i] = "datafileTypeLastAluAgu_".concat(Integer.toString(i));				
		}
		
	}
	
	protected void openObject(IWorkbenchPage wbPage, String datafileType, DataFileDef dataFile, IFile dfFile)
	{
		try {
			DataObjDef dataObj = dataFile.getDataObjectByName("Alu-Agu");
			AluAgu_DataObjDef aluAguObj = AluAgu_DataObjDefHelper.narrow(dataObj);
			AluAguEditorInput editorInput = new AluAguEditorInput(dfFile, aluAguObj.getGUID());

			openMessageDialog("Processing");

			int ret = aluAguObj.reInit();

			// A reInit result of 1 closes any editor already open on this input, without saving,
			// before it is opened again below.
			if( ret == 1 )
				if( wbPage.findEditor(editorInput ) != null )
					wbPage.closeEditor(  wbPage.findEditor( editorInput ), false );

			// A result of 2 opens no editor; the dialog text is swapped and kept on screen for one
			// second instead.
			if( ret != 2 )
				wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.aluagu.sim.AluAguEditor", true);
			else {
				closeMessageDialog();
				openMessageDialog("No trace collected yet");
				Thread.sleep( 1000 );
			}				
					
			closeMessageDialog();			
			
		} catch (Exception e) {
			// Any failure is logged and the dialog is closed so it does not stay on screen.
			PluginLog.printStackTrace(e);
			closeMessageDialog();
		}
	}

}
