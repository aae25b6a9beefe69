/*
 * Builds a two-row SWT viewer for stall statistics. The top row pairs a list of functions with a
 * stalls table, and the bottom row pairs a list of highlighted functions with a toolbar that
 * toggles a cache histogram. The constructor first loads the binary ".cachestatistics" file beside
 * the editor input into cacheRecords. initGUI then fetches the function records, maps each
 * executed function's code onto slots of a PC highlight table, and creates the widgets. Every way
 * of choosing a function ends in handleFunctionSelection, which loads that function into the table
 * viewer. selectElementByCacheEvent flags matching PCs, hands them to the data object and refills
 * the lower list with the functions it reports.
 */
package com.elnerix.analysis.editors.stalls.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.dialogs.PrintPreviewDialog;
import com.elnerix.analysis.printing.PrintDocument;
import com.elnerix.analysis.printing.PrintHLine;
import com.elnerix.analysis.printing.PrintTable;
import com.elnerix.analysis.printing.PrintTableBoxProvider;
import com.elnerix.analysis.printing.PrintTextBox;
import com.elnerix.analysis.printing.PrintVSpace;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDef;
import com.elnerix.analysis.utils.Address;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.part.EditorPart;

/**
 * StallsViewer creates the SWT controls for the data viewer provided by the Stalls component.
 *
 */
public class StallsViewer extends SashForm {

    // Instance variables
    //
    private EditorPart parentEditor;
    // Data Object definition
    private Stalls_DataObjDef stallsObj;

    /**
     * Created in initGUI only when function records exist; focus, cleanup, printing, filtering,
     * find and column actions all delegate to it.
     */
    private StallsTableViewer stallsTableView = null;
    /**
     * Set by handleFunctionNameShort and handleFunctionNameLong, and read back through
     * usingLongFuncNames.
     */
    protected boolean useLongFuncNames = false;
    
    //  The full list of function names
    public List functionsList = null;
    
    //  The filtered list of function names
    public List filteredFunctionsList = null;
    
    // Previously selected index in the functions list
    private int prevSelection = -1;
    
    // List of function records (one record for each function listed in the Function list)
    FunctionRec[] funcRecs = null;
    /**
     * Every function record from the data object; a cache record's column 12 minus one indexes
     * this array. funcRecs holds the entries shown in functionsList, where index 0 is the summary
     * entry that lists functions.
     */
    FunctionRec[] allFuncRecs = null;
    /**
     * Filled from the data object after highlighting; the names of these records are what
     * filteredFunctionsList shows.
     */
    FunctionRec[] highlightedFuncRecs = null;
    
    // Cache histogram (composite)
    CacheHistogram cacheHistogram;
    
    // Cache histogram axis options
    public boolean cacheHorizPc = true;
    /**
     * These public axis flags are not read anywhere in this class.
     */
    public boolean cacheHorizPhyAddr = false;
    public boolean cacheHorizVirtAddr = false;
    public boolean cacheVertDataRead = true;
    public boolean cacheVertDataWrite = true;
    public boolean cacheVertInstrRead = true;
    /**
     * One row of 13 values per 52-byte file record, with columns reordered on load. Column 0 is
     * the PC used for highlighting, columns 3 to 11 are three groups of three counters, and column
     * 12 is the 1-based function number.
     */
    long[][] cacheRecords;
    /**
     * Integer division of the file length by the record size, so a 104-byte file gives 2 records.
     */
    int countCacheRecords = 0;
    /**
     * For each allFuncRecs entry, the first slot of that function in highlightPcs; each slot
     * covers 2 bytes of code.
     */
    int[] functionsCodeIndex;
    /**
     * One 0/1 flag per code slot, sized in initGUI to the total slot count.
     */
    int[] highlightPcs;
    /**
     * Scratch array of the same size that holds the PCs newly flagged during one
     * selectElementByCacheEvent call, before they are encoded.
     */
    Address[] addressVector;
    
    
    
    //  Methods
    //
    
	public StallsViewer(
			EditorPart parentEditor,
			Composite parent, 
			Stalls_DataObjDef stallsObj) {

		// The vertical orientation stacks the two horizontal sashes that initGUI creates.
		super (parent, SWT.VERTICAL);
                
		this.parentEditor = parentEditor;   
        
        // Any exception while locating or reading the statistics file is swallowed. A missing file
        // has length 0, so cacheRecords becomes an empty array before the FileInputStream
        // constructor throws. If the editor input cast fails, cacheRecords stays null.
        try {

            // Each record in the cache statistics file holds 13 little-endian 32-bit values
            int SIZE = 52;
            // 1024 records per buffer; because this is a multiple of SIZE, a full buffer holds
            // only whole records.
            int BIGSIZE = 1024*52;
            cacheRecords = null;
            countCacheRecords = 0;
            // The statistics file name is the editor input file's location with ".cachestatistics"
            // appended; the cast requires the input to be a StallsEditorInput.
            File file = new File(((StallsEditorInput) parentEditor.getEditorInput()).getFile().getLocation().toString().concat(".cachestatistics"));
            countCacheRecords = (int) (file.length() / SIZE);
            cacheRecords = new long[countCacheRecords][13];
    
            FileInputStream f = new FileInputStream(file);
            try {

            FileChannel ch = f.getChannel();
            // Direct buffer reused for every channel read; it is cleared after each pass.
            ByteBuffer bb = ByteBuffer.allocateDirect(BIGSIZE);
            byte barray[] = new byte[SIZE];
            int nRead, nGet, index = 0;
            
            long[] tempCacheRecord = new long[13];
            
            // Reads until end of stream; a zero-byte read simply tries again.
            while ((nRead = ch.read(bb)) != -1) {
                if (nRead == 0) {
                    continue;
                }
                // Because clear() left the position at 0 before the read, setting the position to
                // 0 and the limit to nRead exposes exactly the bytes just read, as flip() would.
                bb.position(0);
                bb.limit(nRead);
                while (bb.hasRemaining()) {
                    // Normally a whole 52-byte record; nGet is smaller only for a short tail in
                    // the buffer.
                    nGet = Math.min(bb.remaining(), SIZE);
                    
                    bb.get(barray, 0, nGet);
                   
                    // Each 4-byte group is assembled little-endian into an unsigned value, and the
                    // masks stop negative bytes from sign-extending. For example, the bytes 0x10,
                    // 0x00, 0x00, 0x80 give 0x80000010, which is 2147483664.
                    for (int i=0; i<SIZE; i+=4) {
                        tempCacheRecord[(i >> 2)] = ((long)barray[i] & 0x000000FFL)
                                + (((long)barray[i+1] << 8) & 0x0000FF00L)
                                + (((long)barray[i+2] << 16) & 0x00FF0000L)
                                + (((long)barray[i+3] << 24) & 0xFF000000L);
                    }
                    
                    // File fields 0 to 4 stay in place, field 10 moves to column 5, fields 5 and 6
                    // to columns 6 and 7, field 11 to column 8, fields 7 to 9 to columns 9 to 11,
                    // and field 12 stays. This makes columns 3 to 5, 6 to 8 and 9 to 11 the three
                    // groups that selectElementByCacheEvent addresses.
                    cacheRecords[index][0] = tempCacheRecord[0];
                    cacheRecords[index][1] = tempCacheRecord[1];
                    cacheRecords[index][2] = tempCacheRecord[2];
                    cacheRecords[index][3] = tempCacheRecord[3];
                    cacheRecords[index][4] = tempCacheRecord[4];
                    cacheRecords[index][5] = tempCacheRecord[10];
                    cacheRecords[index][6] = tempCacheRecord[5];
                    cacheRecords[index][7] = tempCacheRecord[6];
                    cacheRecords[index][8] = tempCacheRecord[11];
                    cacheRecords[index][9] = tempCacheRecord[7];
                    cacheRecords[index][10] = tempCacheRecord[8];
                    cacheRecords[index][11] = tempCacheRecord[9];
                    cacheRecords[index][12] = tempCacheRecord[12];
                    index++;
                }
                // Resets position and limit so the next read fills the buffer from the start.
                bb.clear();
            }
            } finally {
                // The stream is closed even when parsing throws; the outer catch then swallows the
                // exception.
                f.close();
            }
        }
        catch (Exception e) {
            
        }
        
		// With a null data object no widgets are built, and every field initGUI sets stays null.
		if (stallsObj != null) {
			this.stallsObj = stallsObj;
			initGUI();
		}
	}
        
        
        
    /**
     * Highlights the PCs whose cache events of the given type fall inside
     * the given address range and lists the functions containing them.
     *   
     * @param startAddr - Start Address
     * @param endAddr - End Address
     * @param cacheType - Cache type index
     * @param horizontal - Record column used for the address comparison
     * @param vertical - Access kind index
     * 
     */   
    public void selectElementByCacheEvent(long startAddr, long endAddr, int cacheType, int horizontal, int vertical) {
        
        // Clears the data object's earlier highlights before this call adds new ones.
        getStallsObj().resetHighlightedPcs();
        
        // Picks the counter group: vertical 0, 1 and 2 select columns 3, 6 and 9, and cacheType is
        // added on top. For example, vertical 1 with cacheType 2 tests column 8.
        int index = 3*(vertical+1);
        int countAddresses = 0;
        
        // reset highlight values            
        for (int i=0; i<highlightPcs.length; i++) {
            // Resetting the flags makes each PC count at most once per call.
            highlightPcs[i] = 0;
        }
        
        for (int i=0; i<cacheRecords.length; i++) {
            if (cacheRecords[i][index + cacheType] != 0) {
                // horizontal is the record column compared with the range, and both range ends are
                // inclusive.
                if (cacheRecords[i][horizontal] >= startAddr && cacheRecords[i][horizontal] <= endAddr) {
                    // highlight function   
                    int highlightIndex = functionsCodeIndex[(int)(cacheRecords[i][12]-1)] + (int) ((cacheRecords[i][0] - (new Address(allFuncRecs[(int)(cacheRecords[i][12]-1)].startAddr)).longValue()) >> 1) ;

                    // The slot is the function's base slot plus (PC minus function start) / 2,
                    // with the function taken from column 12 minus one. For example, base 40,
                    // start 0x1000 and PC 0x100A give slot 45. Only the first record that hits a
                    // slot stores its PC, so repeated PCs add nothing.
                    if (highlightPcs[highlightIndex] == 0) {
                        highlightPcs[highlightIndex] = 1;
                        addressVector[countAddresses] = new Address(Long.toHexString(cacheRecords[i][0]));
                        countAddresses++;
                    }
                }
            }
        }
        
        if (countAddresses > 0) {
            // The rows created here are replaced by the arrays that encode() returns.
            byte[][] returnAddresses = new byte[countAddresses][5];
            for (int i=0; i<countAddresses; i++) {
                returnAddresses[i] = addressVector[i].encode();
            }

            // Reached only when at least one PC matched; otherwise the data object is left with no
            // highlights after the reset.
            getStallsObj().addHighlightedPcs(returnAddresses);
        }
        
        // Resetting prevSelection to -1 forces handleFunctionSelection to rebuild the table even
        // if the selected function has not changed.
        prevSelection = -1;
        
        filteredFunctionsList.removeAll();
    
        try {
            // The list is refilled from what the data object now reports as highlighted. An
            // exception leaves only the names added before it.
            highlightedFuncRecs = stallsObj.getHighlightedFunctions();
            if (highlightedFuncRecs.length > 0) {
                for (int i=0; i<highlightedFuncRecs.length; i++) {
                    filteredFunctionsList.add(highlightedFuncRecs[i].funcName);
                }
            }
        }
        catch (Exception e) {
            // no action (do nothing)
        }
        
        // Update tables
        handleFunctionSelection();
        
    }

	/**
	 * Returns the data object associated with this data object viewer
	 * @return The data object associated with this data object viewer
	 */
	protected Stalls_DataObjDef getStallsObj() {
		return stallsObj;
	}
	
	/**
	 * Lets the anonymous toolbar listeners in initGUI pass this viewer to CacheHistogram.
	 */
	protected StallsViewer getStallsView() {
		return this;
	}

	protected DataObjDef getDataObj() {
		return stallsObj;
	}

	/**
	 * Replaces the reference only; the widgets built from the old object are not rebuilt.
	 */
	public void setStallsObj(Stalls_DataObjDef stallsObj) {
		this.stallsObj = stallsObj;
	}
        
    /**
     * Rebuilds the table only when the selected index differs from the last one handled or
     * prevSelection is -1. It copies the selected record's id, start address and name into the
     * table viewer, then reloads its data.
     */
    public void handleFunctionSelection() {
        // Show selection
        functionsList.showSelection();
        
        // Redo table only if new function
        if (prevSelection==-1 || (prevSelection!= functionsList.getSelectionIndex())) {
            prevSelection = functionsList.getSelectionIndex();
            getStallsViewer().currentFuncId = funcRecs[functionsList.getSelectionIndex()].funcId;
            getStallsViewer().currentFuncStartAddr = new Address(funcRecs[functionsList.getSelectionIndex()].startAddr);
            getStallsViewer().currentFuncName= funcRecs[functionsList.getSelectionIndex()].funcName;
            

            // Add Processing text and init table
            functionsList.setItem(functionsList.getSelectionIndex(), functionsList.getItem(functionsList.getSelectionIndex()) + " [*processing]");
            // The " [*processing]" suffix is 14 characters long, and the next line removes exactly
            // 14 characters to restore the original name.
            getStallsViewer().initTableData(getStallsViewer().getTableViewer());
            functionsList.setItem(functionsList.getSelectionIndex(),functionsList.getItem(functionsList.getSelectionIndex()).substring(0,functionsList.getItem(functionsList.getSelectionIndex()).length()-14));
            // enable/disable sort
            stallsTableView.getTableViewer().getTable().setFocus();
            // Sorting is enabled only while the entry with function id 0 is shown.
            if (getStallsViewer().currentFuncId == 0) {
                getStallsViewer().enableSort = true;
            } else {
                getStallsViewer().enableSort = false;
            }
            getStallsViewer().sort(null, 0, null, null, false);
            
            // The summary entry at index 0 lists functions, so its headers name functions. Any
            // other entry shows disassembly rows for one function.
            if (functionsList.getSelectionIndex() == 0) {
                stallsTableView.getTableViewer().getTable().setToolTipText("Double-click on a function to see stalls per vles");
                stallsTableView.getTableViewer().getTable().getColumn(1).setText("Function name");
                stallsTableView.getTableViewer().getTable().getColumn(0).setText("Start address");
                stallsTableView.getTableViewer().getTable().getColumn(2).setText("# VLES executed");
            } else {
                stallsTableView.getTableViewer().getTable().setToolTipText("");
                stallsTableView.getTableViewer().getTable().getColumn(1).setText("Disassembly");
                stallsTableView.getTableViewer().getTable().getColumn(0).setText("Line no. / Address");
                stallsTableView.getTableViewer().getTable().getColumn(2).setText("# executed");
            }
                        
            stallsTableView.getTableViewer().refresh();
            stallsTableView.getTableViewer().getTable().redraw();
            
        }
        
    }

	protected void initGUI() {

        // Initialize GUI correctly
        
        SashForm sf1 = new SashForm(this, SWT.BORDER | SWT.HORIZONTAL);
        
        functionsList = new List(sf1, SWT.SINGLE | SWT.V_SCROLL);
        functionsList.setToolTipText("Click on a function to see the stalls statistics");
        // A light grey background for the function list; the bold font created below is also
        // reused for the filtered list.
        Color backgroundColor = new Color(Display.getCurrent(), 244, 244, 244);
        functionsList.setBackground(backgroundColor);
        Font functionsListFont = new Font(getDisplay(), functionsList.getFont().getFontData()[0].getName(), functionsList.getFont().getFontData()[0].getHeight(), SWT.BOLD);
        functionsList.setFont(functionsListFont);
        
        // Failures from the data object are swallowed, which leaves funcRecs null and triggers the
        // early return below.
        try {
            funcRecs = stallsObj.getFunctionRecs();
            allFuncRecs = stallsObj.getAllFunctionRecs();
        }
        catch (Exception e) {
            
        }
        
        // Returning here leaves stallsTableView, highlightPcs and the lower row uncreated, so only
        // the empty function list exists.
        if ((funcRecs == null) || (funcRecs.length == 0)) {
            return;
        }
        
        functionsCodeIndex = new int[allFuncRecs.length];
        
        int currentIndex = 0;
        long currentAddr = 0;
        long maxAddr = 0;
        long currentEndAddr = 0;
        
        // Compute each executed function's offset into the PC highlight table, sharing slots for overlapping code
        for (int i=0; i<allFuncRecs.length; i++) {
            // Only functions with a positive count get slots; the others keep offset 0.
            if (allFuncRecs[i].count > 0) {
                currentAddr = (new Address (allFuncRecs[i].startAddr)).longValue();
            
                // If the function starts at or past maxAddr, the end of the furthest code mapped
                // so far, its slots are appended at currentIndex.
                if ((i == 0) || (currentAddr >= maxAddr)) {
                    functionsCodeIndex[i] = currentIndex;
                    currentIndex += allFuncRecs[i].codeSize >> 1;
                } else {
                    // An overlapping function's base is moved back by half the overlap so that
                    // shared addresses share slots, and only code beyond maxAddr adds new slots.
                    // For example, A at 0x1000 with size 0x20 gets base 0, currentIndex 16 and
                    // maxAddr 0x1020. B at 0x1010 with size 0x20 then gets base 8, and
                    // currentIndex becomes 24.
                    functionsCodeIndex[i] = currentIndex - (int)((maxAddr - currentAddr) >> 1);
                    currentEndAddr = currentAddr + allFuncRecs[i].codeSize;
                    if (currentEndAddr > maxAddr) {
                        currentIndex += (int)((currentEndAddr - maxAddr) >> 1);
                    }
                }
                if (currentAddr + allFuncRecs[i].codeSize > maxAddr) {
                    maxAddr = currentAddr + allFuncRecs[i].codeSize;
                }
            }
        }
        
        // currentIndex now equals the total slot count, which is half the byte span of the mapped
        // code.
        highlightPcs = new int[currentIndex];
        addressVector = new Address[currentIndex];
        
        // Set up GUI
        
        for(int i=0; i<funcRecs.length; i++) {
            functionsList.add(funcRecs[i].funcName);
        }
        
        // Index 0 is selected before the listeners are attached, so the final
        // handleFunctionSelection call in initGUI builds the summary table.
        functionsList.setSelection(0);
        
        // Add listener for selection
        functionsList.addSelectionListener(new SelectionListener() {
            // Single and default selection are treated alike.
            public void widgetSelected(SelectionEvent e) {
                handleFunctionSelection();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                handleFunctionSelection();
            }
        });
        
        // Create the stalls table viewer
        stallsTableView = new StallsTableViewer(parentEditor, sf1, this);
        stallsTableView.getTableViewer().getTable().setToolTipText("Click on a function on the left to see the stalls statistics");
        
        // Add listener for double-click on table
        
        stallsTableView.getTableViewer().addDoubleClickListener(new IDoubleClickListener() {
           // Acts only in the summary view. It reads the function name from column 1 of the first
           // selected row and searches funcRecs from index 1, skipping the summary entry. A match
           // selects that function and rebuilds the table.
           public void doubleClick(DoubleClickEvent event) {
               
               // If stall per function, than select corresponding function
               if (functionsList.getSelectionIndex() != 0) return;
               
               // What function is selected?
               String functionName = stallsTableView.getTableViewer().getTable().getSelection()[0].getText(1);
               // Search function
               if (funcRecs.length <= 1) return;
               
               for (int i=1; i<funcRecs.length; i++) {
                    if (functionName.equals(funcRecs[i].funcName)) {
                        functionsList.setSelection(i);
                        // Update the table of stalls per vles
                        handleFunctionSelection();
                        return;
                    }
               }
           }
        }); 
        
        // The function list gets 2 of 15 parts of the width and the table gets 13.
        sf1.setWeights(new int[] {2,13});

        SashForm sf2 = new SashForm(this, SWT.BORDER | SWT.HORIZONTAL);

        // ########## LIST 2 (filtered functions)           
        filteredFunctionsList = new List(sf2, SWT.SINGLE | SWT.V_SCROLL);
        // Uses the table viewer's highlight colour, so this must come after stallsTableView has
        // been created.
        filteredFunctionsList.setBackground(getStallsViewer().highlightAssemblyColor);
        filteredFunctionsList.setFont(functionsListFont);
        
        // Add listener for selection
        filteredFunctionsList.addSelectionListener(new SelectionListener() {
            // Maps a clicked name back to its entry in the main list by searching funcRecs from
            // index 1, then rebuilds the table. The default-selection handler below does the same.
            public void widgetSelected(SelectionEvent e) {
                // What function is selected?
                String functionName = filteredFunctionsList.getSelection()[0];
                // Search function
                if (funcRecs.length <= 1) return;
               
                for (int i=1; i<funcRecs.length; i++) {
                    if (functionName.equals(funcRecs[i].funcName)) {
                        functionsList.setSelection(i);
                        // Update the table of stalls per vles
                        handleFunctionSelection();
                        return;
                    }
                }
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                // What function is selected?
                String functionName = filteredFunctionsList.getSelection()[0];
                // Search function
                if (funcRecs.length <= 1) return;
               
                for (int i=1; i<funcRecs.length; i++) {
                    if (functionName.equals(funcRecs[i].funcName)) {
                        functionsList.setSelection(i);
                        // Update the table of stalls per vles
                        handleFunctionSelection();
                        return;
                    }
                }
            }
        });
        // ########## END OF LIST 2           
        
        // ######## COMPOSITE           
        final Composite c = new Composite(sf2,SWT.NONE);
        // The final composite hosts the toolbar and the current histogram, and each button
        // listener adds its histogram to it.
        c.setBackground( c.getDisplay().getSystemColor( SWT.COLOR_WHITE));
        c.setLayout(new GridLayout());
        GridData gd = new GridData(GridData.FILL_BOTH);
        c.setLayoutData(gd);
                       
        // create a simple toolbar
        final ToolBar tb = new ToolBar( c, SWT.BORDER | SWT.WRAP );
        GridLayout tbLayout = new GridLayout();
        tbLayout.makeColumnsEqualWidth = true;
        // Three equal columns, one for each cache button.
        tbLayout.numColumns = 3;
        tb.setLayout( tbLayout );
        tb.setLayoutData( new GridData() );
        tb.setBackground( c.getDisplay().getSystemColor( SWT.COLOR_WHITE));
        
        // Cache misses button
        
        // Get the icon from the bundle properties.
        Image cacheMissImage = ResourceManager.getImage( AnalysisPlugin.getUIResourceBundle().getPath("analysis.stalls.cachemiss.iconfile"));
        ToolItem cacheMissesItem = new ToolItem( tb, SWT.PUSH );
        cacheMissesItem.setImage( cacheMissImage );
        cacheMissesItem.setText( "Cache Misses" );
        cacheMissesItem.setSelection(false);
        cacheMissesItem.addSelectionListener( new SelectionListener() {
            public void widgetSelected( SelectionEvent e ) {
                // Acts as a toggle. Pressing the button of the histogram already shown disposes it
                // and creates nothing. For example, with type 0 shown, pressing Cache Misses sets
                // prevHistogram to 0 and leaves no histogram. Pressing a different button replaces
                // the current histogram.
                int prevHistogram = -1;
                if (cacheHistogram != null) {
                    prevHistogram = cacheHistogram.cacheType;
                    cacheHistogram.dispose();
                    cacheHistogram = null;
                }
                
                // Cache type 0: misses
                if (prevHistogram != 0) {
                    cacheHistogram = new CacheHistogram(c, getStallsView(), 0);
                    // Lays out the composite again so the new histogram gets space.
                    c.layout(); 
                }
                
            }
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        } );
        
        // Cache hits button
        
        // Get the icon from the bundle properties.
        Image cacheHitsImage = ResourceManager.getImage( AnalysisPlugin.getUIResourceBundle().getPath("analysis.stalls.cachehits.iconfile"));
        ToolItem cacheHitsItem = new ToolItem( tb, SWT.PUSH );
        cacheHitsItem.setImage( cacheHitsImage );
        cacheHitsItem.setText( "Cache Hits" );
        cacheHitsItem.setSelection(false);
        cacheHitsItem.addSelectionListener( new SelectionListener() {
            public void widgetSelected( SelectionEvent e ) {
                int prevHistogram = -1;
                if (cacheHistogram != null) {
                    prevHistogram = cacheHistogram.cacheType;
                    cacheHistogram.dispose();
                    cacheHistogram = null;
                }
                // Cache type 1: hits
                if (prevHistogram != 1) {
                    // Same toggle as the misses button, using cache type 1.
                    cacheHistogram = new CacheHistogram(c, getStallsView(), 1);
                    c.layout();
                }
                
            }
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        } );
 
        // Cache prefetch hits button
        
        // Get the icon from the bundle properties.
        Image cachePrefetchHitsImage = ResourceManager.getImage( AnalysisPlugin.getUIResourceBundle().getPath("analysis.stalls.cacheprefetchhits.iconfile"));
        ToolItem cachePrefetchHitsItem = new ToolItem( tb, SWT.PUSH );
        cachePrefetchHitsItem.setImage( cachePrefetchHitsImage );
        cachePrefetchHitsItem.setText( "Cache Prefetch Hits" );
        cachePrefetchHitsItem.setSelection(false);
        cachePrefetchHitsItem.addSelectionListener( new SelectionListener() {
            public void widgetSelected( SelectionEvent e ) {
                int prevHistogram = -1;
                if (cacheHistogram != null) {
                    prevHistogram = cacheHistogram.cacheType;
                    cacheHistogram.dispose();
                    cacheHistogram = null;
                }
                // Cache type 2: prefetch hits
                if (prevHistogram != 2) {
                    // Same toggle, using cache type 2.
                    cacheHistogram = new CacheHistogram(c, getStallsView(), 2);
                    c.layout();
                }
                
            }
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        } );
        // ########## END OF COMPOSITE           
        
        // Set stalls histogram weights
        sf2.setWeights(new int[] {2,13});
        
        // Set weights for the two elements
        this.setWeights(new int[] {2,2});
        
        // Initialize table
        handleFunctionSelection();
	}

	/**
	 * Delegates to the table viewer, which exists only if initGUI got past its early return.
	 */
	public boolean setFocus() {
		return stallsTableView.setFocus();
	}
        
        public void cleanup() {
            stallsTableView.cleanup();
        }
        
        public StallsTableViewer getStallsViewer() {
            return stallsTableView;
        }

    
    public void handlePrint() {
        stallsTableView.handlePrint();
    }

    /**
     * Builds a print document with the editor's part name as the title, spacing and a rule,
     * followed by the stalls table, then shows it in a preview dialog.
     */
    public void handlePrintPreview() {
        // Create print doc
        PrintDocument doc = new PrintDocument("Stalls usage");
        

        PrintTextBox t = new PrintTextBox(doc);
        t.setText(parentEditor.getPartName());
        new PrintVSpace(doc, 0.1);
        new PrintHLine(doc, 0.02, 2);
        new PrintVSpace(doc, 0.5);

        // print second table
        Table table_swt2 = getStallsViewer().getTableViewer().getTable();
        // Only the stalls table is printed; neither list nor the histogram is included.
        PrintTable table2 = new PrintTable(doc);
        table2.setTable(table_swt2);
        table2.setBoxProvider(new PrintTableBoxProvider());


        String printPreviewTitle = AnalysisPlugin.getUIResourceBundle().getString("printpreview.title");
        PrintPreviewDialog pr = new PrintPreviewDialog(
                getShell(),
                printPreviewTitle,
                ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")),
                doc);
        pr.open();

    }
    public void handleFilter() {
       getStallsViewer().handleFilter();

    }
    
    public void handleFind() {
        getStallsViewer().handleFind();
    }
    
    public void handleFunctionNameShort() {
        useLongFuncNames = false;
        stallsTableView.handleFunctionNameShort();
    }
    public void handleFunctionNameLong() {
        useLongFuncNames = true;
        stallsTableView.handleFunctionNameLong();

    }

    public boolean usingLongFuncNames() {
        return useLongFuncNames;
    }

    public String[] getColumnNames() {

        FieldInfo[] dFieldInfo = stallsTableView.getFieldInfo();
        String[] columnNames = stallsTableView.getColumnNames(dFieldInfo);

        return columnNames;
    }

    public void handleColumnShowHide(String colName, boolean show) {
        stallsTableView.handleColumnShowHide(colName, show);

    }
    /**
     * Metrics are not supported here: setting one does nothing, the active index is always 0 and
     * there are no metric names.
     */
    public void handleActiveMetric(int metricIdx) {
    }
    public int getActiveMetric() {
        return 0;
    }
    public String[] getMetricNames() {
        return null;
    }

    /**
     * The cast requires the editor's action bar contributor to be a
     * StallsEditorActionBarContributor; page actions are refreshed only when a contributor is
     * present.
     */
    public void updateActions() {

        StallsEditorActionBarContributor actionBarContributor = (StallsEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null) {
            actionBarContributor.updatePageActions();
        }

    }

    /**
     * The icon is looked up by key in the plugin's UI resource bundle.
     */
    public Image getIcon() {
        return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("codetest.performance.iconfile"));
    }
}
