package com.elnerix.analysis;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Transform;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.swt.widgets.Text;

public class Histogram extends Composite {
	
public Image image=null;
Font horizontalFont;
Font verticalFont;
protected Font titleFont=null;
protected Font normalFont=null;
protected Font smallFont=null;
boolean showXLabels;	//to show or not to show the labels on the X axis
boolean allowZoom;	//whether the histogry can be zoomed
int numStackedValues=3;	//the number of variables that can be represented in a stacked histogram
int maxY;	//the actual hightest y value represented
String[] xLabels; 
long[] xAddr;
int numXIntervals=32; 
String[] yLabels;
public int[][] values;	//the actual values of the histogram
int[][] startPixels;	//the pixels where every stacked bar starts when drawn ( 32 elements each and 3 variables for stacking)
int[][] endPixels;		//the pixel where the bar denoted by the variable stack ends

public long currentQuanta=0x8000000; //the current size in address bytes of a histogram element
public long currentStartAddress=0x00000000; //the current starting address of the histogram represented 

public int barXSize=17;	//this can be modified if the histogram needs to be zoomed out
public int barXSpace=7;	//this can be modified if the histogram needs to be zoomed out
public int barsYMaxSize=180; // the maximum height of the bars expressed in pixels
final int histogramUpMargin=5;
final int histogramLeftMargin=68;

Color[] barColors;

Color histogramBackgroundColor;
Color histogramDotLinesColor;

Slider slider=null;
long sliderQuanta=0;	//the address quantum used by the slider, twice the current quanta
long sliderCurrentSelection=0;	//the previous selection of the slider

protected Composite legend;

private int selectedBar=-1;	//the selected bar, else -1
private int selectedStackElement=-1; //the selected stacked element, else -1

public int startEnclosedBar=-1;	//used to enclose a part of the histogram
public int endEnclosedBar=-1;	//used to enclose a part of the histogram

public boolean selectArea=false;	//mark if user selects an area for zoom
public int selectAreaXStart, selectAreaXEnd, selectAreaYStart, selectAreaYEnd; // the coordinates of the area that will be zoomed

public Canvas canvas=null; // the canvas where the image is drawn

final int imageXStart=0;	//the horizontal position of the image on the canvas
final int imageYStart=10;	//the vertical position of the image on the canvas

int startX, startY, endX, endY;	//start and end points when selecting something
boolean mousePressed=false;	//if the mouse was in a down position in the latest mouse event

int incrementShowXLabels=1;		//the space between shown labels horizontally
int incrementShowYLabels=1;		//the space between shown labels vertically

public int xCanvasSize=836;

int currentMouseX=-1;
int currentMouseY=-1; 

long selectionStartAddr=-1;	//the starting address of the selection in the last selected histogram bar (-1 if no selected histogram bar)
long selectionEndAddr=-1;	//the ending address of the selection in the last selected histogram bar (-1 if no selected histogram bar)

MenuItem highlightItem=null;

//////////////////////////////////////////////////////////////////////////////////////////////


//how to fill the legend composite
protected void fillLegend() {
	 Text legendText = new Text(legend, SWT.NONE);
	 legendText.setFont(titleFont);
	 legendText.setText("Empty Legend");
}

/**
 * These hooks are empty here, so the mouse and menu handlers that call them do nothing unless they
 * are overridden.
 */
protected void zoom(long startAddr, int numBars, boolean restrictToActualMargins)  {

}

protected void zoomIn(long startAddr, int count)  {

}

protected void zoomOut(int count)  {

}

protected void zoomNormal()  {


}

//what to do when an element is selected and when the slider is scrolled
protected void selectElement(long startAddr, long endAddr, int element) {}
protected void sliderScroll(long startAddr) {}


protected void changeBounds()  {
	    int x=getBounds().width;
	    int y=getBounds().height;
	    // Height is rounded down to a multiple of 10, 95 pixels are kept outside the bars, and the
	    // result is clamped to 30..180. For example, a height of 257 gives 250-95=155 pixel bars.
	    y=y/10*10-95;
	    if ( y<30 ) y=30;
	    if ( y>180 ) y=180;
	    barsYMaxSize=y;
		// The cap makes xCanvasSize at most 1025-189=836, the size at which reCompute uses
		// full-width bars.
		if ( x>1025 ) x=1025;
	    if ( x>189 ) //to avoid negative numbers
	    	xCanvasSize=x-189;
	    else
	    	x=0;

	    reCompute(true);
}


//the histogram
//parent: the parent composite
//showXLabels: whether to show the XLabels
//zoom: whether zooming is allowed
public Histogram(Composite parent, boolean showXLabels, boolean zoom) {
		
		super(parent, SWT.NONE);
	
	    // Arrays are sized for 32 bars and 3 stacked values. barColors has exactly three entries,
	    // so numStackedValues cannot grow without more colors.
	    values = new int[32][numStackedValues];
		barColors = new Color[numStackedValues];
		
		barColors[0] = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
		barColors[1] = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
		barColors[2] = Display.getCurrent().getSystemColor(SWT.COLOR_GREEN);
		
		horizontalFont=new Font(Display.getCurrent(), "lucida console", 8, SWT.NORMAL);
		verticalFont=new Font(Display.getCurrent(), "lucida console", 9, SWT.NORMAL);
		titleFont=new Font(Display.getCurrent(), "regular", 11, SWT.BOLD);
		normalFont=new Font(Display.getCurrent(), "regular", 11, SWT.NORMAL);
		smallFont=new Font(Display.getCurrent(), "regular", 8, SWT.NORMAL);

		GridLayout gl=new GridLayout();
		gl.numColumns=2;	//a legend composite and a composite for the histogram
		gl.makeColumnsEqualWidth=false;	//the first column cannot take 1/3 of the free space while the other 2/3.
		setLayout(gl);
		setLayoutData(new GridData(GridData.FILL_BOTH));
		setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		legend=new Composite(this, SWT.NONE);
		GridLayout gl3=new GridLayout();
		gl3.numColumns=1;
		legend.setLayout(gl3);
		legend.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		legend.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		
		Composite histogramComposite=new Composite(this, SWT.NONE);	//put a canvas and a slider into this composite
		GridLayout gl2=new GridLayout();
		gl2.numColumns=1;
		gl2.marginHeight=0;
		gl2.verticalSpacing=0;
		histogramComposite.setLayout(gl2);
		histogramComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		histogramComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		slider=new Slider(histogramComposite, SWT.HORIZONTAL);
		GridData sliderGridData=new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.FILL_HORIZONTAL);
		sliderGridData.verticalIndent=0;
		slider.setLayoutData(sliderGridData);
		slider.addSelectionListener(
				new SelectionListener() {

				    public void widgetDefaultSelected(SelectionEvent e) {
				    }
	
				    public void widgetSelected(SelectionEvent e) {
				    	// sliderCurrentSelection holds the previous position, so the move is
				    	// relative. Position 0 always scrolls to address 0 instead of applying the
				    	// move.
				    	long move=slider.getSelection()-sliderCurrentSelection;
				    	move=move<<1;
						if ( slider.getSelection()==0 )
				    		sliderScroll(0);
						else
							sliderScroll(currentStartAddress+move*currentQuanta);
						sliderCurrentSelection=slider.getSelection();
						return;
				    }
				});
		canvas=new Canvas(histogramComposite, SWT.NONE);
		GridLayout canvasGridLayout=new GridLayout();
		canvasGridLayout.numColumns=1;
		canvasGridLayout.marginHeight=0;
		canvasGridLayout.verticalSpacing=0;
		GridData canvasGridData=new GridData(GridData.FILL_BOTH);
		canvasGridData.verticalIndent=0;
		canvas.setLayoutData(canvasGridData);
		canvasGridData.verticalIndent=0;

		this.showXLabels=showXLabels;
		this.allowZoom=zoom;
		// The image is 32*(17+7)+68+10 = 846 pixels wide, sized for full-width bars, and is never
		// resized.
		this.image = new Image(Display.getCurrent(), numXIntervals*(barXSize+barXSpace)+histogramLeftMargin*2-histogramLeftMargin+10, 290);
		setLayoutData(new GridData(GridData.FILL_BOTH));
		addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
	    		changeBounds();
	    }
			public void controlMoved(ControlEvent e) {
	    		changeBounds();
			}
		});

		histogramBackgroundColor=new Color(parent.getDisplay(), 248, 248, 248);
		histogramDotLinesColor=new Color(parent.getDisplay(), 191, 191, 191);
		
		yLabels=new String[11];
		xLabels=new String[numXIntervals+1];
		xAddr=new long[numXIntervals+1];
		startPixels=new int[numXIntervals][numStackedValues];
		endPixels=new int[numXIntervals][numStackedValues];
	
		canvas.setLayoutData(new GridData(GridData.FILL_BOTH));
		canvas.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		canvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				GC gc=e.gc;
				// The canvas only copies the prepared image; all drawing happens in redrawImage.
				gc.drawImage(image, imageXStart, imageYStart);			
			}
		});
		
		canvas.addMouseListener(new MouseListener() {

			public void mouseDoubleClick(MouseEvent e) {
				computeSelectedElement(e.x-imageXStart, e.y-imageYStart, false);
			}

			public void mouseDown(MouseEvent e) {
				// Only the left button starts a drag.
				if ( e.button==1 ) {
					startX=e.x;
					startY=e.y;
					mousePressed=true;
				}
				canvas.setFocus();
			}

			public void mouseUp(MouseEvent e) {
				if ( mousePressed ) {
					endX=e.x;
					endY=e.y;
					mousePressed=false;
					// Coordinates are ordered so start is left and top whatever the drag
					// direction.
					if ( allowZoom ) computeEnclosedBars(Math.min(startX, endX)-imageXStart, Math.max(startX, endX)-imageXStart, Math.min(startY, endY)-imageYStart, Math.max(startY, endY)-imageYStart);					
					selectArea=false;
					redrawImage(false);
				} 
				else
				if ( selectArea ) {
					// a selection area is still shown without a pressed button
					selectArea=false;
					redrawImage(false);
				}
				else
				if ( e.button==3 ) {
					// right mouse button released: select the element under the cursor
					computeSelectedElement(e.x-imageXStart, e.y-imageYStart, true);
					// The menu item is enabled only when the release hit a drawn segment.
					if ( selectionStartAddr>=0 ) {
						highlightItem.setEnabled(true);
					}
					else {
						highlightItem.setEnabled(false);
					}
					redrawImage(false);
				}
			}
		});		

		canvas.addMouseWheelListener(new MouseWheelListener() {
			public void mouseScrolled(MouseEvent e) {
				// A negative count inside the plot zooms out. Anything else asks to zoom in at the
				// bar under the pointer, which does nothing when no bar column is there. Counts
				// are divided by 3, so magnitudes below 3 give 0.
				if ( e.count<0 && e.x>=histogramLeftMargin && e.x<=histogramLeftMargin+numXIntervals*(barXSize+barXSpace)+barXSpace && e.y>=histogramUpMargin-4 && e.y<=barsYMaxSize+histogramUpMargin )
					zoomOut(-e.count/3);
				else					
					computeZoomInAddress(e.x, e.y, e.count/3);
			}
		});
		
		canvas.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				currentMouseX=e.x;
				currentMouseY=e.y;
			}
		});
		canvas.forceFocus();		

		final Menu menu=new Menu(canvas.getShell(), SWT.POP_UP);
		canvas.setMenu(menu);
		highlightItem=new MenuItem(menu, SWT.NONE);
		highlightItem.setText("Highlight source code");
		highlightItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// The item stays disabled until the next right-click hits a segment.
				highlightItem.setEnabled(false);
				selectElement(selectionStartAddr, selectionEndAddr, selectedStackElement);
			}
		});
		highlightItem.setEnabled(false);
		
		MenuItem separator=new MenuItem(menu, SWT.SEPARATOR);

		MenuItem zoomInItem=new MenuItem(menu, SWT.NONE);
		zoomInItem.setText("Zoom In");
		zoomInItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				computeZoomInAddress(currentMouseX, currentMouseY, 1);
			}
		});

		MenuItem zoomOutItem=new MenuItem(menu, SWT.NONE);
		zoomOutItem.setText("Zoom Out");
		zoomOutItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				zoomOut(1);
			}
		});

		MenuItem zoomNormalItem=new MenuItem(menu, SWT.NONE);
		zoomNormalItem.setText("Original Size");
		zoomNormalItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				zoomNormal();
			}
		});


		canvas.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				if ( mousePressed ) {
					// Without zoom the drag keeps the previous endX.
					if ( allowZoom ) endX=e.x;
					endY=e.y;
					selectArea=true;
					selectAreaXStart=Math.min(startX, endX)-imageXStart;
					selectAreaYStart=Math.min(startY, endY)-imageYStart;
					selectAreaXEnd=Math.max(startX, endX)-imageXStart;
					selectAreaYEnd=Math.max(startY, endY)-imageYStart;
					//no selection area outside the graph, clip it to the graph borders otherwise
					if ( selectAreaXStart>=histogramLeftMargin+numXIntervals*(barXSize+barXSpace)+barXSpace ) selectArea=false;
					if ( selectAreaYStart>=barsYMaxSize+histogramUpMargin+2 ) selectArea=false;
					if ( selectAreaXEnd<=histogramLeftMargin ) selectArea=false;
					if ( selectAreaXEnd>=histogramLeftMargin+numXIntervals*(barXSize+barXSpace)+barXSpace ) selectAreaXEnd=histogramLeftMargin+numXIntervals*(barXSize+barXSpace)+barXSpace;
					if ( selectAreaYEnd>=barsYMaxSize+histogramUpMargin+2 ) selectAreaYEnd=barsYMaxSize+histogramUpMargin+2;
					if ( selectAreaXStart<=histogramLeftMargin ) selectAreaXStart=histogramLeftMargin;
					redrawImage(false);					
				} else
					if ( selectArea ) {
						selectArea=false;
						redrawImage(false);
					}						
			}
		});

	}

public void reInit() {
  	this.sliderQuanta=currentQuanta<<1;
	// Slider positions before the window, in units of two bars (sliderQuanta), rounded up when the
	// start is not on a sliderQuanta boundary.
	int quantaBefore=(int) (currentStartAddress/sliderQuanta);
	if ( (currentStartAddress%sliderQuanta)!=0 ) quantaBefore++;
	// Slider positions after the 32-bar window, rounded up. The window ends at
	// currentStartAddress+32*currentQuanta and the space ends at 0x100000000. For example, the
	// default quanta 0x8000000 at start 0 covers the whole space, so quantaAfter is 0.
	int quantaAfter=(int) ((0x100000000L-(currentStartAddress+(currentQuanta<<5)))/sliderQuanta);
	if ( ((0x100000000L-(currentStartAddress+(currentQuanta<<5)))%sliderQuanta)!=0 ) quantaAfter++;
	// The thumb and page are 16 because 32 bars span 16 slider units. With the default quanta at
	// address 0 this gives selection 0 and maximum 16, so the thumb fills the slider.
	slider.setValues(quantaBefore, 0, quantaBefore+16+quantaAfter, 16, 1, 16);
	sliderCurrentSelection=slider.getSelection();
	reCompute(true);	
}

//comp the pixels where the bars start and end in order to be drawn
public void reCompute(boolean deleteOld) {
	//compute new positions for everything, like text, legend, histogram etc
	
	//compute the increase of the number of points needed to show the Y labels
	if ( barsYMaxSize>=100 ) {
		incrementShowYLabels=1;
	} else if ( barsYMaxSize>=50) {
		incrementShowYLabels=2;
	} else
    	incrementShowYLabels=5;

	if ( xCanvasSize>=836 ) {
		barXSize=17;
		barXSpace=7;
	} else
	if ( xCanvasSize<=196 ) {
		barXSize=3;
		barXSpace=1;
    } else {
    	// Each bar slot gets an equal share of the width after the left margin, a third of it as
    	// gap. For example, xCanvasSize 500 gives n=13, space 4 and size 9. The bounds 836 and 196
    	// give slots of 24 and 4, matching the fixed branches.
    	int n=(xCanvasSize-histogramLeftMargin)/numXIntervals;
    	barXSpace=n/3;
    	barXSize=n-barXSpace;
    }				
	
    // Below 300 no branch applies, so the previous label increment is kept.
    if ( xCanvasSize>=800 )
    	incrementShowXLabels=1;
    else if ( xCanvasSize>=600)
    	incrementShowXLabels=2;
    else if ( xCanvasSize>=450)
    	incrementShowXLabels=4;
    else if ( xCanvasSize>=300)
    	incrementShowXLabels=8;
	
	long lastAddr=currentStartAddress;
	// xAddr is filled only here, so with showXLabels false it keeps earlier values (zero at
	// first), which selection and zooming still index.
	if ( showXLabels )
	for ( int i=0; i<=numXIntervals; i++) {
		// There are 33 boundaries for 32 bars. A last boundary at 0x100000000 gets a blank label.
		if ( i==numXIntervals && lastAddr==0x100000000L ) {
			xAddr[i]=lastAddr;
			xLabels[i]="";
			break;
		}
		xAddr[i]=lastAddr;
		xLabels[i]="0x"+Long.toHexString(lastAddr);
		lastAddr+=currentQuanta;
		String temp="";
		// Labels are left-padded to 10 characters, e.g. "0x8000000" becomes " 0x8000000".
		if ( xLabels[i].length()<10 )
			for ( int j=0; j<10-xLabels[i].length(); j++ )
				temp=" "+temp;
		xLabels[i]=temp+xLabels[i];
	}
	
	//compute the maximum value among the represented values by summarising all the stacked values and finding which bin has the max
	maxY=0;
	for ( int i=0; i<numXIntervals; i++ ) {
		int sum=0;
		for ( int j=0; j<numStackedValues; j++ )
			sum+=values[i][j];
		if ( sum>maxY ) maxY=sum;
	}
	
	// For example, a largest stacked sum of 37 becomes 40, giving a step of 4 and labels 4..40.
	// With all values zero maxY stays 0, the step becomes 1 and every pixel range below is 0.
	if ( maxY%10 != 0 ) maxY+=10-(maxY%10);	//round the maximum Y to the nearest 10 from top
	int increase2=maxY/10;	//divide by 10 the maximum to show 10 lines to the scale
	if ( increase2==0 ) increase2=1;	//the scale grows by at least 1 per line
	//compute the Y labels
	for ( int i=1; i<=10; i++ ) {
		// Only indexes 1..10 are filled; redrawImage never reads yLabels[0].
		yLabels[i]=new Integer(i*increase2).toString();
		String temp="";
		if ( yLabels[i].length()<9 )
			for ( int j=0; j<9-yLabels[i].length(); j++ )
				temp=" "+temp;
		yLabels[i]=temp+yLabels[i];
	}
	
	for ( int i=0; i<numXIntervals; i++ ) {
		int cumulatedValue=0;
		for ( int j=0; j<numStackedValues; j++ ) {
			if ( maxY>0 )
				startPixels[i][j]=cumulatedValue*barsYMaxSize/maxY;	//this can have a precision of barsYMaxSize/maxY
			else
				startPixels[i][j]=0;
			cumulatedValue+=values[i][j];
			if ( maxY>0 )
				endPixels[i][j]=cumulatedValue*barsYMaxSize/maxY;	//this can have a precision of barsYMaxSize/maxY
			else
				endPixels[i][j]=0;
			// Example: barsYMaxSize 180, maxY 40, values 10 and 20 give red 0..45 and blue
			// 45..135, then blue starts at 46. The bump is skipped for empty segments and for
			// segments starting at the base.
			if ( j>0 && endPixels[i][j]>startPixels[i][j] && startPixels[i][j]>0 && startPixels[i][j]==endPixels[i][j-1] )
				startPixels[i][j]++;	//start the next stack from the next pixel, so that they do not overlap, but they still touch
		}
	}
	
	redrawImage(deleteOld);
}

//a paintControl with a temporary GC to draw the image.
//then the image is drawn on the canvas
public void redrawImage(boolean deleteOld) {
	
	// A new GC is made per redraw and disposed before canvas.redraw() repaints from the image.
	GC gc=new GC(image);
	
	//empty the image first
	if ( deleteOld ) {
		gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// The cleared area is larger than the 846x290 image.
		gc.fillRectangle(0, 0, 1200, 400);
	}
	
	//draw the axis
	gc.setBackground(histogramBackgroundColor);	//very very light grey
	gc.setForeground(histogramBackgroundColor);	//very very light grey
	gc.fillRectangle(histogramLeftMargin, 0, numXIntervals*(barXSize+barXSpace)+barXSpace+2, barsYMaxSize+histogramUpMargin);	//fill the graph area
	gc.setForeground(histogramDotLinesColor);
	gc.setLineStyle(SWT.LINE_DOT);
	// The grid step barsYMaxSize/10 is integer division; with 155 the lines are 15 pixels apart
	// and the top one sits at 150, below the top border.
	for ( int i=1; i<=10; i++ )
		gc.drawLine(histogramLeftMargin-4, barsYMaxSize+histogramUpMargin-barsYMaxSize/10*i, histogramLeftMargin+numXIntervals*(barXSize+barXSpace)+barXSpace, barsYMaxSize+histogramUpMargin-barsYMaxSize/10*i);	
	gc.setLineStyle(SWT.LINE_SOLID);
	gc.setLineWidth(2);
	gc.setForeground(histogramBackgroundColor);
	gc.drawLine(histogramLeftMargin, barsYMaxSize+histogramUpMargin, histogramLeftMargin+numXIntervals*(barXSize+barXSpace)+barXSpace, barsYMaxSize+histogramUpMargin);	//X axis
	gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_BLACK));
	gc.drawLine(histogramLeftMargin, barsYMaxSize+histogramUpMargin+2, histogramLeftMargin+numXIntervals*(barXSize+barXSpace)+barXSpace, barsYMaxSize+histogramUpMargin+2);	//X axis
	gc.drawLine(histogramLeftMargin, barsYMaxSize+histogramUpMargin+2, histogramLeftMargin, histogramUpMargin-5);	//Y axis
	gc.drawLine(histogramLeftMargin, histogramUpMargin-4, histogramLeftMargin+numXIntervals*(barXSize+barXSpace)+barXSpace, histogramUpMargin-4);	//top border
	gc.drawLine(histogramLeftMargin+numXIntervals*(barXSize+barXSpace)+barXSpace, histogramUpMargin-4, histogramLeftMargin+numXIntervals*(barXSize+barXSpace)+barXSpace, barsYMaxSize+histogramUpMargin+2);	//right border
	gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));

	gc.setFont(horizontalFont);
	for ( int i=incrementShowYLabels; i<=10; i+=incrementShowYLabels )	//write the Y labels every 1, 2 or 5 points
		gc.drawText(yLabels[i], 0, barsYMaxSize+histogramUpMargin-barsYMaxSize/10*i-5);
	
	if ( showXLabels ) {
		gc.setFont(verticalFont);

		for ( int i=0; i<=numXIntervals; i+=incrementShowXLabels ) {
		    // Each label gets its own transform, rotated 320 degrees about its anchor and disposed
		    // after drawing. The transform is reset after the loop so the bars are drawn
		    // unrotated.
		    Transform t=new Transform(gc.getDevice());
	    t.translate(histogramLeftMargin+i*(barXSize+barXSpace)-51, barsYMaxSize+histogramUpMargin+50);
	    t.rotate(320);
		    gc.setTransform(t);
			 gc.drawText(xLabels[i], 0, 0);
		    t.dispose();
		}
		gc.setTransform(null);			
	}
  
	for ( int j=0; j<numStackedValues; j++ ) {
		gc.setBackground(barColors[j]);
		gc.setForeground(barColors[j]);
		for ( int i=0; i<numXIntervals; i++ ) {
			if ( endPixels[i][j]>startPixels[i][j] ) {
				// A segment covers rows from base-end to base-start inclusive, hence the +1
				// height; computeSelectedElement tests the same range.
				gc.fillRectangle(histogramLeftMargin+i*(barXSize+barXSpace)+barXSpace, barsYMaxSize+histogramUpMargin-endPixels[i][j], barXSize, endPixels[i][j]-startPixels[i][j]+1);
			}
		}
	}
	
	//select the bar with selectedStackElement, if needed
	if ( selectionStartAddr>=0 ) {
		boolean found=false;
		int i;
		for ( i=0; i<numXIntervals; i++ ) {
			// The highlight is drawn only if a shown bar still has exactly the selected start and
			// width; after a scroll or a change of currentQuanta it is not drawn. i+1 stays in
			// range because xAddr has numXIntervals+1 entries.
			if ( xAddr[i]==selectionStartAddr && xAddr[i+1]==selectionStartAddr+currentQuanta ) {
				found=true;
				break;
			}
		}
		if ( found ) {
			int j=selectedStackElement;
			gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_YELLOW));
			gc.setLineWidth(4);
			gc.drawRectangle(histogramLeftMargin+i*(barXSize+barXSpace)+barXSpace, barsYMaxSize+histogramUpMargin-endPixels[i][j], barXSize, endPixels[i][j]-startPixels[i][j]+1);
			gc.setLineWidth(2);
			gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_BLACK));
			gc.drawRectangle(histogramLeftMargin+i*(barXSize+barXSpace)+barXSpace, barsYMaxSize+histogramUpMargin-endPixels[i][j], barXSize, endPixels[i][j]-startPixels[i][j]+1);
		}
	}
	
	if ( selectArea ) {
		gc.setLineWidth(2);
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_BLACK));
		// The rectangle always spans the full plot height; only its x range follows the drag.
		gc.drawRectangle(imageXStart+selectAreaXStart, 2, selectAreaXEnd-selectAreaXStart, barsYMaxSize+histogramUpMargin-1);
	}
	
	gc.dispose();
	
	canvas.redraw();
}

//given the x and y coordinates where the mouse was pointing to (the coordinates that SWT gives)
//try to discover which stacked element was in that position and return it
//also modify the selection reference so that the bar becomes marked in the image
public void computeSelectedElement(int x, int y, boolean selectNotZoom) {
	int i,j;
	selectedBar=-1;
	selectedStackElement=-1;
	selectionStartAddr=-1;
	selectionEndAddr=-1;
	// Segments are tested stack by stack and the first hit wins; the y range includes the extra
	// row drawn by redrawImage.
	for ( j=0; j<numStackedValues; j++ ) {
		for ( i=0; i<numXIntervals; i++ ) {
			if ( endPixels[i][j]>startPixels[i][j] && x>=histogramLeftMargin+i*(barXSize+barXSpace)+barXSpace && x<=histogramLeftMargin+i*(barXSize+barXSpace)+barXSpace+barXSize 
					&& y>=barsYMaxSize+histogramUpMargin-endPixels[i][j] && y<=barsYMaxSize+histogramUpMargin-startPixels[i][j]+1 ) {
				selectedBar=i;
				selectedStackElement=j;
				break;
			}
		}
		if ( selectedBar>=0 ) break;
	}
	if ( selectedBar>=0 ) {
		// A double click passes false and zooms to that single bar instead.
		if ( selectNotZoom ) {
			selectionStartAddr=xAddr[selectedBar];
			// The end address is inclusive: one below the next boundary.
			selectionEndAddr=xAddr[selectedBar+1]-1;
		} else {
			zoom(xAddr[selectedBar], 1, true);
		}
	}
	return;
}

public void computeZoomInAddress(int x, int y, int count) {
	int i,j;
	selectedBar=-1;
	for ( j=0; j<numStackedValues; j++ ) {
		for ( i=0; i<numXIntervals; i++ ) {
			// Only the x column and the plot height are tested, so a point above a short bar still
			// picks that bar. The outer loop does not change the result.
			if ( x>=histogramLeftMargin+i*(barXSize+barXSpace)+barXSpace && x<=histogramLeftMargin+i*(barXSize+barXSpace)+barXSpace+barXSize 
					&& y>=1 && y<=barsYMaxSize+histogramUpMargin ) {
				selectedBar=i;
				break;
			}
		}
		if ( selectedBar>=0 ) break;
	}
	if ( selectedBar<0 ) return;	//no bar under the given position
	zoomIn(xAddr[selectedBar], count);
	return;	
}

public void computeEnclosedBars(int xStart, int xEnd, int yStart, int yEnd) {	
	startEnclosedBar=-1;
	endEnclosedBar=-1;
	// Rectangles entirely above the plot or below its base enclose nothing.
	if ( yEnd<=2 ) return;
	if ( yStart>=barsYMaxSize+histogramUpMargin ) return;
	for ( int i=0; i<numXIntervals; i++ ) {
		// Only fully enclosed bars count: the first bar whose left edge is at or right of xStart,
		// up to the last whose right edge is at or left of xEnd. With 17/7 bars, a drag from x 100
		// to 150 encloses only bar 2 (123..140).
		if ( startEnclosedBar==-1 && xStart<=histogramLeftMargin+i*(barXSize+barXSpace)+barXSpace )
			startEnclosedBar=i;
		if ( xEnd>=histogramLeftMargin+i*(barXSize+barXSpace)+barXSpace+barXSize )
			endEnclosedBar=i;
	}
	// A drag narrower than any bar yields start after end, meaning no bars.
	if ( startEnclosedBar>endEnclosedBar ) {
		startEnclosedBar=-1;
		endEnclosedBar=-1;
	}
	if ( startEnclosedBar!=-1 && endEnclosedBar!=-1 )  
		zoom(xAddr[startEnclosedBar], endEnclosedBar-startEnclosedBar+1, false);
	else {
		startEnclosedBar=-1;
		endEnclosedBar=-1;
	}
}


}
