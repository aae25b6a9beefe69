/*
 * Draws a 32-bar histogram of cache events taken from the StallsViewer's cacheRecords. Column 0, 1
 * or 2 of a record, chosen by the horizontal field, gives the x value (PC, virtual or physical
 * address). Each bar has three series, summed from columns 3, 6 and 9 offset by cacheType. The
 * legend's radio buttons and checkboxes write their state back into StallsViewer fields and
 * rebuild the bars. The zoom, scroll and reset methods change currentStartAddress and the bar
 * width currentQuanta, both inherited from Histogram, then call groupValues to recount and reInit
 * to redraw. The visible window is 32 bars, i.e. currentQuanta << 5 addresses, kept within 2^32.
 */
package com.elnerix.analysis.editors.stalls.sim;

import com.elnerix.analysis.Histogram;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class CacheHistogram extends Histogram {
	/**
	 * Picks the title (0 misses, 1 hits, 2 prefetch hits) and is added to the base column of each
	 * series.
	 */
	int cacheType;
	
	StallsViewer stallsView;
	
	Button horizPC, horizPA, horizVA, vertDataRead, vertDataWrite, vertProgram;

	/**
	 * Fields are assigned before fillLegend because the legend reads stallsView state. init then
	 * computes the first bars.
	 */
	public CacheHistogram(Composite parent, StallsViewer stallsView, int cacheType) {
		super(parent, true, true);
		this.cacheType = cacheType;
		this.stallsView = stallsView;
		canvas.setToolTipText("Double-click on a bar to zoom in. Select a region to zoom in. Use mouse-wheel to zoom in or out");
		fillLegend();
		init();
	}
	
	private void init() {
		groupValues();
		reInit();
	}
	
	/**
	 * Clears all 32 bars in the three series, then adds each record whose x value lies in [start,
	 * start + 32*quanta). Example: start 0x1000 and quanta 0x10 put address 0x1025 into bucket 2.
	 * Unchecked series stay zero.
	 */
	private void groupValues() {
		for (int i = 0; i < 32; i++) {
			values[i][0] = values[i][1] = values[i][2] = 0;
		}
		
		for (int i = 0; i < stallsView.countCacheRecords; i++) {
			if (stallsView.cacheRecords[i][horizontal] >= currentStartAddress && stallsView.cacheRecords[i][horizontal] < currentStartAddress+(currentQuanta << 5)) {
				long bucket = (stallsView.cacheRecords[i][horizontal]-currentStartAddress) / currentQuanta;
				if (stallsView.cacheVertDataRead) {
					values[(int)bucket][0] += stallsView.cacheRecords[i][3+cacheType];
				}
				if (stallsView.cacheVertDataWrite) {
					values[(int)bucket][1] += stallsView.cacheRecords[i][6+cacheType];
				}
				if (stallsView.cacheVertInstrRead) {
					values[(int)bucket][2] += stallsView.cacheRecords[i][9+cacheType];
				}
			}
		}
	}
	
	// 0 = PC, 1 = virtual address, 2 = physical address
	public int horizontal = 0;
	
	protected void fillLegend() {
		Text title = new Text(legend, SWT.NONE);
		title.setFont(titleFont);
		if (cacheType==0) title.setText("Cache Misses");
		if (cacheType==1) title.setText("Cache Hits");
		if (cacheType==2) title.setText("C Prefetch Hits");
		
		// Shared by all six buttons. A change of axis resets the view to start 0 and width 4<<25 =
		// 2^27, so 32 bars cover the full 2^32 range. PC takes priority, then physical address;
		// otherwise the axis is virtual address.
		SelectionListener horizOrVertSelection = new SelectionListener() {
		    public void widgetSelected(SelectionEvent e) {
		    	if (stallsView.cacheHorizPc != horizPC.getSelection() || stallsView.cacheHorizPhyAddr != horizPA.getSelection() || stallsView.cacheHorizVirtAddr != horizVA.getSelection()) {
		    		currentStartAddress = 0;
		    		currentQuanta = 4<<25;
		    	}
		    	stallsView.cacheHorizPc = horizPC.getSelection();
		    	stallsView.cacheHorizPhyAddr = horizPA.getSelection();
		    	stallsView.cacheHorizVirtAddr = horizVA.getSelection();
		    	
		    	if (stallsView.cacheHorizPc) {
		    		horizontal = 0;
		    	} else if (stallsView.cacheHorizPhyAddr) {
		    		horizontal = 2;
		    	} else {
		    		horizontal = 1;
		    	}
		    	
		    	stallsView.cacheVertDataRead = vertDataRead.getSelection();
		    	stallsView.cacheVertDataWrite = vertDataWrite.getSelection();
		    	stallsView.cacheVertInstrRead = vertProgram.getSelection();
		    	init();
		    }
		    public void widgetDefaultSelected(SelectionEvent e) {}
		};
		
        // Radio buttons to determine the horizontal axis
		Group horizontalGroup = new Group(legend, SWT.NONE);
		horizontalGroup.setText("    Horizontal:");
		horizontalGroup.setFont(smallFont);
		horizontalGroup.setLayout(new GridLayout());
		horizontalGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		horizontalGroup.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		
		horizPC = new Button(horizontalGroup, SWT.RADIO);
		horizPC.setText("PC");
		horizPC.setFont(smallFont);
		horizPC.setSelection(stallsView.cacheHorizPc);
		horizPC.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		horizPC.addSelectionListener(horizOrVertSelection);
		
		horizPA = new Button(horizontalGroup, SWT.RADIO);
		horizPA.setText("Physical Address");
		horizPA.setFont(smallFont);
		horizPA.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		horizPA.setSelection(stallsView.cacheHorizPhyAddr);
		horizPA.addSelectionListener(horizOrVertSelection);

		horizVA = new Button(horizontalGroup, SWT.RADIO);
		horizVA.setText("Virtual Address");
		horizVA.setFont(smallFont);
		horizVA.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		horizVA.setSelection(stallsView.cacheHorizVirtAddr);
		horizVA.addSelectionListener(horizOrVertSelection);
		
    	// Sets the initial axis from the stored flags, with the same priority the listener uses.
    	if (stallsView.cacheHorizPc) {
    		horizontal = 0;
    	} else if (stallsView.cacheHorizPhyAddr) {
    		horizontal = 2;
    	} else {
    		horizontal = 1;
    	}

		// Checkboxes to determine which event types to compute in the vertical axis
		Group vertical = new Group(legend, SWT.NONE);
		vertical.setText("    Vertical:");
		vertical.setFont(smallFont);
		vertical.setLayout(new GridLayout());
		vertical.setLayoutData(new GridData(GridData.FILL_BOTH));
		vertical.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		
		vertDataRead = new Button(vertical, SWT.CHECK);
		vertDataRead.setText("Data Read");
		vertDataRead.setFont(smallFont);
		vertDataRead.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		vertDataRead.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
		vertDataRead.setSelection(stallsView.cacheVertDataRead);
		vertDataRead.addSelectionListener(horizOrVertSelection);
		
		vertDataWrite = new Button(vertical, SWT.CHECK);
		vertDataWrite.setText("Data Write");
		vertDataWrite.setFont(smallFont);
		vertDataWrite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		vertDataWrite.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
		vertDataWrite.setSelection(stallsView.cacheVertDataWrite);
		vertDataWrite.addSelectionListener(horizOrVertSelection);

		vertProgram = new Button(vertical, SWT.CHECK);
		vertProgram.setText("Instruction Read");
		vertProgram.setFont(smallFont);
		vertProgram.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		vertProgram.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GREEN));
		vertProgram.setSelection(stallsView.cacheVertInstrRead);
		vertProgram.addSelectionListener(horizOrVertSelection);
	}
	
	/**
	 * When restrictToActualMargins is set, narrows [startAddr, endAddr] (both ends inclusive) to
	 * the lowest and highest x values of records whose selected series sum above zero. If no
	 * record qualifies, the requested range is kept.
	 */
	protected void zoom(long startAddr, int numBars, boolean restrictToActualMargins) {
		long actualStartAddr = startAddr;
		long endAddr = startAddr+numBars*currentQuanta;
		long actualEndAddr = endAddr;

		boolean actualMarginsSet = false;
		if (restrictToActualMargins) {
			for (int i = 0; i < stallsView.countCacheRecords; i++) {
				if (stallsView.cacheRecords[i][horizontal] >= startAddr && stallsView.cacheRecords[i][horizontal] <= endAddr) {
					long sum = 0;
					if (stallsView.cacheVertDataRead) sum += stallsView.cacheRecords[i][3+cacheType];
					if (stallsView.cacheVertDataWrite) sum += stallsView.cacheRecords[i][6+cacheType];
					if (stallsView.cacheVertInstrRead) sum += stallsView.cacheRecords[i][9+cacheType];
					if (sum > 0) {
						if (!actualMarginsSet) {
							actualStartAddr = stallsView.cacheRecords[i][horizontal];
							actualEndAddr = stallsView.cacheRecords[i][horizontal];
							actualMarginsSet = true;
						} else if (actualStartAddr > stallsView.cacheRecords[i][horizontal]) {
							actualStartAddr = stallsView.cacheRecords[i][horizontal];
						} else if (actualEndAddr < stallsView.cacheRecords[i][horizontal]) {
							actualEndAddr = stallsView.cacheRecords[i][horizontal];
						}
					}
				}
			}
		}
		// Makes the found end exclusive, so the highest address still falls inside the last bar.
		if (actualMarginsSet) actualEndAddr++;

		currentStartAddress = actualStartAddr;
		// Width is the span divided by 32, rounded up, at least 1 and at most 2^27. Example: span
		// 101 gives 101 >> 5 = 3, and the remainder 5 raises it to 4, a 128-address window.
		currentQuanta = (actualEndAddr-actualStartAddr) >> 5;
		if (currentQuanta == 0) {
			currentQuanta = 1L;
		} else if (((actualEndAddr-actualStartAddr) & 0x1f) != 0) {
			currentQuanta++;
		}
		if (currentQuanta > 4<<25) currentQuanta = 4<<25;
		
		// Shifts the start down so the window does not end beyond 2^32.
		if (currentStartAddress+(currentQuanta <<5) > ((long)1<<32)) {
			currentStartAddress = ((long)1<<32)-(currentQuanta << 5);
		}
		
		groupValues();
		reInit();
	}
	
	/**
	 * Divides the width by 2*count and starts 16 bars before startAddr, which centres the view on
	 * it. Example: width 64 and count 1 give width 32 and start = startAddr - 512. The start is
	 * clamped at 0.
	 */
	protected void zoomIn(long startAddr, int count) {
		currentQuanta /= ((long) count << 1);
		if (currentQuanta == 0) currentQuanta = 1;
		
		currentStartAddress = startAddr-(currentQuanta << 4);

		if (currentStartAddress < 0) currentStartAddress = 0;
		groupValues();
		reInit();
	}
	
	/**
	 * Keeps the current centre (start + 16 bars), multiplies the width by 2*count up to 2^27, then
	 * clamps the window between 0 and 2^32.
	 */
	protected void zoomOut(int count) {
		long middle = currentStartAddress+(currentQuanta << 4);
		currentQuanta *= ((long) count << 1);

		if (currentQuanta > 4<<25) {
			currentQuanta = 4<<25;
		}
		currentStartAddress = middle-(currentQuanta << 4);

		if (currentStartAddress < 0) currentStartAddress = 0;
		if (currentStartAddress+(currentQuanta <<5) > ((long)1<<32)) {
			currentStartAddress = ((long)1<<32)-(currentQuanta << 5);
		}

		groupValues();
		reInit();
	}
	
	/**
	 * Restores the full 2^32 range that the axis change also uses.
	 */
	protected void zoomNormal() {
		currentStartAddress = 0;
		currentQuanta = 4<<25;
		groupValues();
		reInit();
	}
	
	/**
	 * Forwards the clicked range with this histogram's cache type and axis, so the viewer can
	 * match records the same way.
	 */
	protected void selectElement(long startAddr, long endAddr, int element) {
		stallsView.selectElementByCacheEvent(startAddr, endAddr, cacheType, horizontal, element);
	}
	
	/**
	 * Moves the window without changing its width.
	 */
	protected void sliderScroll(long startAddr) {
		currentStartAddress = startAddr;
		groupValues();
		reInit();
	}
}
