/*
 * Opens a recent datafile's "Performance Data" object in the hierarchical performance editor.
 * History entries are labelled "Performance - name", and their preference keys end in an index
 * from 0 to 5. openObject keeps a "Processing" dialog up while the edge data object reinitializes.
 * It closes that dialog on every path, including when an exception is thrown.
 */
package com.elnerix.analysis.actions;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.hierarchicalperf.HierarchicalPerfEditorInput;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IWorkbenchPage;

public class OpenLastPerformanceActionDelegate extends OpenLastPerformanceActionDelegate2
{
    /**
     * Being static, this hides rather than overrides, so a call resolves by the class named where
     * it is written.
     */
    protected static String nameLastObject(String name)
    {
        return "Performance - " + name;
    }
    
    protected void initPreferenceStrings()
    {
        stringName         = new String[6];
		stringDatafileName = new String[6];
		stringDatafileType = new String[6];
        // Six slots give keys such as "nameLastPerformance_0" through "nameLastPerformance_5".
        for(int i=0;i<6;i++)
        {
    		stringName[i]         = "nameLastPerformance_".concat(Integer.toString(i));
    		stringDatafileName[i] = "datafileLastPerformance_".concat(Integer.toString(i));
    		stringDatafileType[i] = "datafileTypeLastPerformance_".concat(Integer.toString(i));
        }

    }

    
    protected void openObject(IWorkbenchPage wbPage, String datafileType, DataFileDef dataFile, IFile dfFile)
    {
        try {
            DataObjDef dataObj = dataFile.getDataObjectByName("Performance Data");
			Edge_DataObjDef edgeObj = Edge_DataObjDefHelper.narrow(dataObj);
			HierarchicalPerfEditorInput editorInput = new HierarchicalPerfEditorInput(dfFile, edgeObj.getGUID());
			openMessageDialog("Processing");
			int ret;
			ret=edgeObj.reInit();
			// A result of 1 closes any open editor for this input without saving, so the editor
			// reopens on fresh data; 2 means no trace, so no editor opens.
			if (ret == 1)
			{	
				if (wbPage.findEditor(editorInput) != null)
					wbPage.closeEditor(wbPage.findEditor(editorInput), false);
			}
			if (ret != 2)
				wbPage.openEditor(editorInput, "com.elnerix.analysis.editors.hierarchicalperf.HierarchicalPerfEditor", true);
			else
			{
				closeMessageDialog();
				openMessageDialog("No trace collected yet");
				// Keeps the notice visible for one second before the dialog is closed below.
				Thread.sleep(1000);
			}

			closeMessageDialog();

        } 
		catch (Exception e1) {PluginLog.printStackTrace(e1); closeMessageDialog();}
    }
}
