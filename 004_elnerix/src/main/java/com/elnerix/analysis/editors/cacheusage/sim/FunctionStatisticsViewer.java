/*
 * Builds the function statistics page as a vertical split. The top pane holds a title, the
 * selected function's name, a percentages checkbox and the pie charts. The bottom pane is a
 * horizontal split with a list of function names on the left and a FunctionStatisticsTable on the
 * right. Selecting a list entry copies that FunctionRec's id, start address and name into the
 * table, reloads the table data, updates the name label and reloads the three pie chart record
 * sets. The overview pane is built before the table because loading the first function at startup
 * writes to the name label and pie charts.
 */
package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;
import com.elnerix.analysis.utils.Address;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.EditorPart;

/**
 * Contains the function overview pie charts, a functions list and a function statistics table
 *
 */
public class FunctionStatisticsViewer extends SashForm {
	
	private Composite parentComposite = null;
	private EditorPart parentEditor = null;
	private SimCacheUsageViewer parentViewer = null;
	private FormToolkit toolkit = null;		
	
	Composite functionOverviewPane = null;
	private static final RGB WHITE = new RGB(255, 255, 255);
	
	FunctionStatisticsTable functionStatisticsTable = null;
	private FunctionRec functionRecs[] = null;
	/**
	 * Holds every function record fetched from the cache usage object, or null if the fetch
	 * failed; list entry i always shows functionRecs[i].funcName, and the selection handlers rely
	 * on that index match.
	 */
	private int selectionIdx = -1; //contains the selection index for the current function in the list
	
	Button percentagesCheckBox = null;	
	Label functionNameLabel = null;
	
	FunctionsStatisticsPieCharts functionsStatisticsPieCharts = null;
	
	
	/**
	 * Creates the function overview, the functions list and the function statistics table
	 * 
	 * @param parentEditor
	 * @param parentViewer
	 * @param parentComposite
	 * @param toolkit
	 */
	public FunctionStatisticsViewer(EditorPart parentEditor,
			SimCacheUsageViewer parentViewer,
			Composite parentComposite,
			FormToolkit toolkit){
		super(parentComposite, SWT.VERTICAL);
		
		this.parentComposite = parentComposite;
		this.parentEditor = parentEditor;
		this.parentViewer = parentViewer;
				
		this.toolkit = toolkit;
										
		initGUI();
	}
	
	/**
	 * Returns -1 when no table was built, which happens when the function list was empty or could
	 * not be fetched.
	 */
	public int getCurrentFuncId(){
		if(functionStatisticsTable!=null){
			return functionStatisticsTable.getCurrentFuncId();
		}
		return -1;
	}
	
	public Address getCurrentFuncStartAddr(){
		if(functionStatisticsTable!=null){
			return functionStatisticsTable.getCurrentFuncStartAddr();
		}
		return null;		
	}
	
	public String getCurrentFuncName(){
		if(functionStatisticsTable!=null){
			return functionStatisticsTable.getCurrentFuncName();
		}
		return null;
	}

	/**
	 * The order matters: displayStatisticsPieCharts must run before displayStatisticsTable,
	 * because the table section immediately loads the first function and uses functionNameLabel
	 * and the pie charts.
	 */
	protected void initGUI() {
		
		GridLayout paneLayout = new GridLayout();
		paneLayout.marginLeft = 1;
		paneLayout.marginRight = 1;
		this.setLayout(paneLayout);
		this.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));
		
		// As the first child of this SashForm, this composite takes the first weight below; the
		// horizontal sash created in displayStatisticsTable takes the second.
		functionOverviewPane = toolkit.createComposite(this);
		displayStatisticsPieCharts();
		displayStatisticsTable();		
		
		//3:5 split between function overview and instructions view		 
		this.setWeights(new int[] {3,5});	
	}
	
	protected SimCacheUsage_DataObjDef getCacheUsageObj(){
		return parentViewer.getCacheUsageObj();
	}
	
	private void displayStatisticsPieCharts(){
		final Display display = parentComposite.getDisplay();	
		GridLayout overviewLayout = new GridLayout();
		// Two columns put the title section and the pie charts side by side.
		overviewLayout.numColumns = 2;
		functionOverviewPane.setLayout(overviewLayout);
		
		final Composite titleSection = toolkit.createComposite(functionOverviewPane);		
		titleSection.setLayout(new GridLayout());
		
		//title
		Label titleLabel = new Label(titleSection, SWT.WRAP);
		titleLabel.setText(AnalysisPlugin.getUIResourceBundle().getString("cacheusage.functionstatistics.pagetitle"));
		titleLabel.setFont(new Font(display, "org.eclipse.jface.defaultfont", 14, SWT.BOLD));		
		titleLabel.setForeground(ColorConstants.darkBlue);		
		titleLabel.setBackground(ColorConstants.white);
		
		//space
		Label spaceLabel = new Label(titleSection, SWT.NONE);
		
		//function name
		functionNameLabel = new Label(titleSection, SWT.WRAP);
		functionNameLabel.setFont(new Font(display, "org.eclipse.jface.defaultfont", 12, SWT.BOLD));		
		functionNameLabel.setForeground(ColorConstants.darkBlue);		
		functionNameLabel.setBackground(ColorConstants.white);
								
		Label labelSpace = new Label(titleSection, SWT.NONE);
		
		//space
		Label spaceLabel2 = new Label(titleSection, SWT.NONE);
		
		//percentages checkbox
		percentagesCheckBox = new Button(titleSection,SWT.CHECK);
		percentagesCheckBox.setText(AnalysisPlugin.getUIResourceBundle().getString("cacheusage.functionstatisticstab.showpercentages.label"));				
		percentagesCheckBox.setFont(new Font(null, "org.eclipse.jface.defaultfont", 10, SWT.NONE));
		percentagesCheckBox.setBackground(ColorConstants.white);
		// Toggling the checkbox changes only how values are rendered; the label provider reads
		// displayPercentages() for each cell, so the column names, filter and sort are refreshed
		// to redraw every row in the new mode.
		percentagesCheckBox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				System.out.println("Function statistics Checkbox state:"+percentagesCheckBox.getSelection());
				if(functionStatisticsTable!=null){
					functionStatisticsTable.updateColumnNames();
					functionStatisticsTable.performFilter("",true);
					functionStatisticsTable.sort(null,0,null,null,false);
				}						
			}
		});			
							
		Composite pieChartsSection = toolkit.createComposite(functionOverviewPane);
		GridLayout pieChartsLayout = new GridLayout();
		pieChartsLayout.marginLeft = 1;
		pieChartsLayout.marginRight = 1;		
		// Three columns give the three pie chart sets (program read, data read, data write) one
		// row.
		pieChartsLayout.numColumns = 3;
		pieChartsSection.setLayout(pieChartsLayout);
		pieChartsSection.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));
		functionsStatisticsPieCharts = new FunctionsStatisticsPieCharts(this,pieChartsSection);
	}
	
	private void displayStatisticsTable(){
		
		final Display display = parentComposite.getDisplay();		
				
		// Created before the records are fetched, so this sash exists as the second child of the
		// vertical split even when the method returns early.
		final SashForm functionStatisticsForm = new SashForm(this, SWT.HORIZONTAL);
		
		final org.eclipse.swt.widgets.List functionsList = new org.eclipse.swt.widgets.List(functionStatisticsForm, SWT.V_SCROLL|SWT.SINGLE);
		//change default font
		org.eclipse.swt.graphics.Font f= new org.eclipse.swt.graphics.Font(display, functionsList.getFont().getFontData()[0].getName(), functionsList.getFont().getFontData()[0].getHeight(), SWT.BOLD);
		functionsList.setFont(f);
		
		// A failure here is only logged; functionRecs stays null and the empty-list return below
		// leaves functionStatisticsTable null.
		try{
			functionRecs = parentViewer.getCacheUsageObj().getFunctionRecs();	
		}catch(Exception e){
			PluginLog.outputError("Error obtaining functions list from the engine:"+e.getMessage());
			PluginLog.printStackTrace(e);
		}
		
		if(functionRecs==null || functionRecs.length == 0){
			return;
		}
		
		// Names are added in array order so that a list index can be used directly as an index
		// into functionRecs.
		for(int i=0; i<functionRecs.length; i++){
			functionsList.add(functionRecs[i].funcName);
		}		
		
		functionsList.addSelectionListener(new SelectionListener() {
			
			public void widgetSelected(SelectionEvent e) {
				final int crtSelectionIdx = functionsList.getSelectionIndex();
				
				// Clicking the entry that is already loaded does nothing. The initial default
				// selection does not set selectionIdx, so the first click on entry 0 still reloads
				// it.
				if(selectionIdx==-1 || selectionIdx != crtSelectionIdx){
					try{
						selectionIdx = crtSelectionIdx;
						
						//selected function							
						functionStatisticsTable.currentFuncId = functionRecs[selectionIdx].funcId;
						functionStatisticsTable.currentFuncStartAddr = new Address(functionRecs[selectionIdx].startAddr);
						functionStatisticsTable.currentFuncName = functionRecs[selectionIdx].funcName;
						
						// The marker " [*processing]" is appended while the data loads; it is
						// exactly 14 characters long, which is what the substring after the load
						// removes.
						functionsList.setItem(selectionIdx, functionsList.getItem(selectionIdx) + " [*processing]");
						
						functionStatisticsTable.initTableData(functionStatisticsTable.getTableViewer());						
						
						functionsList.setItem(selectionIdx, functionsList.getItem(selectionIdx).substring(0, functionsList.getItem(selectionIdx).length()-14));
						
						setFunctionName(functionStatisticsTable.currentFuncName);
						
						if(functionsStatisticsPieCharts!=null){
							functionsStatisticsPieCharts.loadProgramReadRecords();
							functionsStatisticsPieCharts.loadDataReadRecords();
							functionsStatisticsPieCharts.loadDataWriteRecords();	
						}
						
						// Uses the same sort call as the checkbox handler, so the new rows are
						// ordered before they are shown.
						functionStatisticsTable.sort(null,0,null,null,false);
						
					}catch(Exception e1){
						PluginLog.outputError("Error displaying functions list:"+e1.getMessage());
					}
				}
			}
			
			// Does the same as widgetSelected but through the table's setters and without the
			// final sort.
			public void widgetDefaultSelected(SelectionEvent e) {
				final int crtSelectionIdx = functionsList.getSelectionIndex();
				
				if(selectionIdx==-1 || selectionIdx != crtSelectionIdx){
					try{
						selectionIdx = crtSelectionIdx;
						
						//selected function							
						functionStatisticsTable.setCurrentFuncId(functionRecs[selectionIdx].funcId);
						functionStatisticsTable.setCurrentFuncStartAddr(new Address(functionRecs[selectionIdx].startAddr));
						functionStatisticsTable.setCurrentFuncName(functionRecs[selectionIdx].funcName);
						
						functionsList.setItem(selectionIdx, functionsList.getItem(selectionIdx) + " [*processing]");
						
						functionStatisticsTable.initTableData(functionStatisticsTable.getTableViewer());						
						
						functionsList.setItem(selectionIdx, functionsList.getItem(selectionIdx).substring(0, functionsList.getItem(selectionIdx).length()-14));
						
						setFunctionName(functionStatisticsTable.currentFuncName);
																
						if(functionsStatisticsPieCharts!=null){
							functionsStatisticsPieCharts.loadProgramReadRecords();
							functionsStatisticsPieCharts.loadDataReadRecords();
							functionsStatisticsPieCharts.loadDataWriteRecords();
						}
					}catch(Exception e1){
						PluginLog.outputError("Error displaying functions list:"+e1.getMessage());
					}
				}
			}
		});
		
		// Aligned to the end of its cell and allowed to grab extra width, so the table fills the
		// space next to the list.
		final Composite tableSection = toolkit.createComposite(functionStatisticsForm);
		final GridLayout tableLayout = new GridLayout();
		tableSection.setLayout(tableLayout);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.END;
		gridData.grabExcessHorizontalSpace = true;
		tableSection.setLayoutData(gridData);
		
		functionStatisticsTable = new FunctionStatisticsTable(parentEditor,tableSection,this);	
		
		// A 1:5 weighting gives the function list one sixth of the width and the table the rest.
		functionStatisticsForm.setWeights(new int[] {1,5});
				
		//select the first function and show its data
		final int defaultSelectedIdx = 0;
		// The first function is loaded directly here instead of through the selection listener.
		functionsList.select(defaultSelectedIdx);
		this.functionStatisticsTable.currentFuncId = functionRecs[defaultSelectedIdx].funcId;
		functionStatisticsTable.currentFuncStartAddr = new Address(functionRecs[defaultSelectedIdx].startAddr);
		functionStatisticsTable.currentFuncName = functionRecs[defaultSelectedIdx].funcName;
		
		functionsList.setItem(defaultSelectedIdx, functionsList.getItem(defaultSelectedIdx) + " [*processing]");
		
		this.functionStatisticsTable.initTableData(functionStatisticsTable.getTableViewer());
		
		// Removes the 14-character processing marker added above, restoring the plain function
		// name.
		functionsList.setItem(defaultSelectedIdx, functionsList.getItem(defaultSelectedIdx).substring(0, functionsList.getItem(defaultSelectedIdx).length()-14));
		
		setFunctionName(functionStatisticsTable.currentFuncName);
		
		if(functionsStatisticsPieCharts!=null){
			functionsStatisticsPieCharts.loadProgramReadRecords();
			functionsStatisticsPieCharts.loadDataReadRecords();
			functionsStatisticsPieCharts.loadDataWriteRecords();
		}
	}
	
	public FunctionStatisticsTable getFunctionStatisticsTable(){
		return functionStatisticsTable;
	}
	
	/**
	 * The label provider calls this for every numeric cell to pick between the two number formats.
	 */
	public boolean displayPercentages(){
		return percentagesCheckBox.getSelection();
	}
	
	/**
	 * Fits the name into the width of the label's parent and adds "..." when it is too long; the
	 * tooltip always shows the full name.
	 */
	public void setFunctionName(String name){
		// The width comes from the parent section and the height stays the label's own.
		Point size = functionNameLabel.getParent().getSize();
		size.y = functionNameLabel.getSize ().y;
		// Redraw is turned off so the full name, set only to measure it, is not painted before it
		// is shortened.
		functionNameLabel.setRedraw(false);
		functionNameLabel.setSize(size);
		functionNameLabel.setText(name);
		Point prefSize = functionNameLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		// A width of zero means the parent has not been laid out yet, so no truncation is done
		// then. Example: a 200-pixel width, a 40-character name and a 400-pixel preferred width
		// give maxchars = 200*40/400 - 3 = 17, so 17 characters plus "..." are shown.
		if(size.x!=0 && prefSize.x > size.x){
			int maxchars = (size.x * name.length()) / prefSize.x-3;
			functionNameLabel.setText(name.substring(0,maxchars)+"...");
		}
		functionNameLabel.setToolTipText(name);
		functionNameLabel.setRedraw(true);
	}
	
	@Override
	public boolean setFocus() {
		if(functionStatisticsTable!=null){
			return functionStatisticsTable.setFocus();
		}
		return false;
	}

}
