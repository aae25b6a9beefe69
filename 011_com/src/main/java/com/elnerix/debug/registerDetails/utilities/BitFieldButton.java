/*
 * Provides a small clickable canvas that draws one register bitfield as a string of 0s and 1s from
 * its most to its least significant bit, inside a border. The border is red when the button is
 * selected and black otherwise. Selecting a button deselects sibling buttons under the same parent
 * that share its group name. A mouse-up also reports the bitfield to the owning section so it can
 * update its combo. The register bits can be swapped with setRegisterBitSet, and the same text
 * drives both painting and computeSize.
 */
package com.elnerix.debug.registerDetails.utilities;

import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation;
import com.elnerix.debug.registerDetails.sections.RegisterDetailsBitFieldSectionExtension;

import java.util.Arrays;
import java.util.BitSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolTip;

public class BitFieldButton extends Canvas implements PaintListener, MouseListener, MouseTrackListener{
	public static final int VERTICAL_MARGIN 	= 4;
	public static final int VERTICAL_TEXT_SPACE = 1;
	public static final int HORIZONTAL_MARGIN 	= 0;
	public static final int HORIZONTAL_TEXT_SPACE = 4;
	
	/**
	 * Selection flag that picks the border colour; change it through setSelected so that the
	 * button repaints and its group stays exclusive.
	 */
	private boolean m_Selected;
	/**
	 * Register value indexed by register bit number; getBitStreamText reads the bits between the
	 * field's msb and lsb from it.
	 */
	private BitSet m_registerBitset;
	private final String m_groupName;
	private final RegisterDetailsInformation.RegisterBitfield m_bitfield;
	private final RegisterDetailsBitFieldSectionExtension m_section;
	ToolTip tooltip ;
	private final RegisterDetailsInformation m_regDetailsInfo;
	
	/**
	 * 
	 * @param section
	 * @param parent
	 * @param groupName A group name to determine which buttons should be deselected when one is selected
	 *  If groupName is null the button will be a part of a default selection group
	 */
	public BitFieldButton(final RegisterDetailsBitFieldSectionExtension section ,final  RegisterDetailsInformation  register , final RegisterDetailsInformation.RegisterBitfield bitfield, final BitSet   registerBitSet ,Composite parent, String groupName) {
		super(parent,SWT.NONE);
		m_section = section;
		m_groupName = groupName;
		m_bitfield = bitfield;
		m_registerBitset = registerBitSet;
		addPaintListener(this);
		addMouseListener(this);
		addMouseTrackListener(this);
		m_regDetailsInfo = register;

	}
	
	public String getBitFieldName() {
		return m_bitfield.name;
	}

	/**
	 * Replaces the bit source without repainting, so the caller has to redraw (and re-layout if
	 * the width changes) to show the new value.
	 */
	public void setRegisterBitSet(BitSet bits ){
		m_registerBitset = bits;
	}
	
	public void paintControl(PaintEvent event) {
		GC gc = event.gc;
		
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		
		//Draw the bit text
		int x = HORIZONTAL_MARGIN + HORIZONTAL_TEXT_SPACE;
		int y  = VERTICAL_MARGIN + VERTICAL_TEXT_SPACE;
		String bits;
		// If the range lookup throws IllegalArgumentException, a string of range.getSize() zeros
		// keeps the drawn width consistent with the field size.
		try{
			bits = getBitStreamText();
		}
		catch(IllegalArgumentException ex ){
			// show all zeros in this case
			char[] allBits = new char[m_bitfield.range.getSize()];
			Arrays.fill(allBits,'0');
			bits = new String(allBits);
		}
		// Text starts at (4,5), inset 4 pixels from the border's left edge and 1 pixel below its
		// top, and is drawn transparently over the canvas background.
		gc.drawString(bits, x, y, true);
		
		//Draw the button rectangle
		
		// calculate the height and the width of the label text
        Point stringExtent = gc.stringExtent( bits );
        int textHeight = stringExtent.y;
        int textWidth = stringExtent.x;
        
        // Calculate the rectangle around the label text
        int rectX = HORIZONTAL_MARGIN;
        int rectY = VERTICAL_MARGIN;
        // The border is the text extent plus 4 pixels on each side horizontally and 1 pixel on
        // each side vertically, starting at (0,4).
        int rectWidth = textWidth + HORIZONTAL_TEXT_SPACE*2;
        int rectHeight = textHeight + VERTICAL_TEXT_SPACE*2; 
        gc.setLineWidth(1);
        if(isSelected())
        {
        	gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));  
            gc.drawRectangle( rectX,  rectY , rectWidth, rectHeight);
        }else {
        	gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
        	// Arc 0 by 1 makes the unselected border almost square.
        	gc.drawRoundRectangle( rectX,  rectY , rectWidth, rectHeight, 0, 1);        	
        }

	}
	
	/**
	 * Builds the text from msb down to lsb. Example: with lsb=4, msb=7 and bits 5 and 7 set, the
	 * loop gives "1010".
	 */
	private String getBitStreamText(){
		final RegisterDetailsInformation.RegisterBitfieldRange range =m_bitfield.range;
		final int lsb = range.getLessSignificantValueBit(m_regDetailsInfo.m_range);
		final int msb = range.getMostSignificantValueBit(m_regDetailsInfo.m_range);
		StringBuilder bits = new StringBuilder();
		for(int i =msb; i >=lsb;--i ){
			char ch = '0';
			// Indexes at or beyond BitSet.length() hold no set bit, so they show as '0'.
			if( i<m_registerBitset.length() ){
				ch = m_registerBitset.get(i) ? '1' : '0';
			}
			bits.append(ch); 
		}
		 return bits.toString(); 
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Control#computeSize(int, int, boolean)
	 */
	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		String bits;
		try{
			bits = getBitStreamText();
		}
		catch(IllegalArgumentException ex ){
			// show all zeros in this case
			char[] allBits = new char[m_bitfield.range.getSize()];
			Arrays.fill(allBits,'0');
			bits = new String(allBits); 
		}
		GC gc = new GC(this);
		Point p = gc.stringExtent(bits);
		
		gc.dispose();
		
		// Hints are ignored. Width is the text width plus 9 and height the text height plus 11, so
		// the border drawn in paintControl fits, counting the extra pixel drawRectangle covers.
		p.x += HORIZONTAL_MARGIN * 2 + HORIZONTAL_TEXT_SPACE * 2 + 1;
		p.y += VERTICAL_MARGIN * 2 + VERTICAL_TEXT_SPACE * 2 + 1;
		
		return p;
	}
	
	public boolean isSelected() {
		return m_Selected;
	}
	
	/**
	 * Repaints, and when selecting, deselects every sibling BitFieldButton under the same parent
	 * in the same group. Deselection returns before the sibling walk, so the recursive calls stop
	 * after one level.
	 */
	public void setSelected(boolean selected) {
		m_Selected = selected;
		redraw(); // paint control
		if( !selected ) return;
		
		Composite panel = getParent();
		Control[] list = panel.getChildren();
		
		for (int i = 0; i < list.length; i++) {
			Control control = list[i];
			
			if (control != this && control instanceof BitFieldButton) {
				BitFieldButton bfb = (BitFieldButton) control;

				String otherButtonGroup =bfb.getGroupName();
				String thisButtonGroup = getGroupName();
				// Two buttons share a group only when both names are null or the names are equal.
				if( otherButtonGroup == null && thisButtonGroup != null) {
					// if other button belongs to the default group and it is not the same group of this button
					continue;
				}
				if( otherButtonGroup != null && !otherButtonGroup.equals(thisButtonGroup)) {
					// if other button belongs to a different group
					continue;
				}
				
				bfb.setSelected(false);
			}
		}
	}

	public String getGroupName() {
		return m_groupName;
	}
	
	public void mouseDoubleClick(MouseEvent event) {
		setSelected(true);
		
		
	}

	public void mouseDown(MouseEvent event) {
		
	}

	/**
	 * A click selects this button and then tells the section which bitfield to show in its combo.
	 */
	public void mouseUp(MouseEvent event) {
		setSelected(true);
		m_section.setBitFieldComboSelection(m_bitfield);
	}

	@Override
	public void mouseEnter(MouseEvent e) {
		
	}
	@Override
	public void mouseExit(MouseEvent e) {
		
	}
	@Override
	public void mouseHover(MouseEvent e) {
		
	}



}
