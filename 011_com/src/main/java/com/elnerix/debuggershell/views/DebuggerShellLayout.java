/*
 * Arranges a debugger shell inside one composite. The command line control sits at the bottom and
 * the output StyledText fills the space above it. Horizontal and vertical sliders appear only when
 * the output text is wider or taller than the room left. setComposite must run first, because it
 * creates the sliders that layout uses and the composite that the relayout listeners from
 * setInputLines and setOutputLine call on every text change. Each layout records the lines per
 * page and the last output line index, which getLinesPerPage and getMaxIndex expose to callers
 * that page through output.
 */
package com.elnerix.debuggershell.views;

import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Slider;

public class DebuggerShellLayout extends Layout {
	private StyledText inputLine;
	private StyledText cmdinLine;
	private StyledText outputLine;
	private Composite composite;
	private TextViewer textViewer;
	private Slider sbH;
	private Slider sbV;
	private int linesPerPage;
	private int sbvMaximum;
	private Control commandLine;

	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
		// The width hint is passed through unchanged; the height is at least one line of the
		// taller input line plus one output line.
		return new Point(wHint, Math.max(hHint, Math.max(inputLine.getLineHeight(), cmdinLine.getLineHeight()) + outputLine.getLineHeight()));
	}

	protected void layout(Composite composite, boolean flushCache) {
		Rectangle rect = composite.getClientArea();

		/*
		 * Command Line
		 */
		Point commandLineSize = commandLine.computeSize(rect.width, SWT.DEFAULT);
		// The command line keeps its preferred height at the bottom, and rect shrinks to the space
		// above it, clamped at zero.
		rect.height = Math.max(0, rect.height - commandLineSize.y);
		commandLine.setBounds(0, rect.height, rect.width, commandLineSize.y);

		/*
		 * Scroll bars
		 */
		final Point outputLineSize = outputLine.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// discount one line height from the measured text height
		outputLineSize.y -= outputLine.getLineHeight();

		Point hSliderSize;
		// A horizontal slider is needed only when the measured output is wider than the area, and
		// its height then comes out of rect.
		if (outputLineSize.x > rect.width) {
			hSliderSize = sbH.computeSize(rect.width, SWT.DEFAULT);
			rect.height = Math.max(0, rect.height - hSliderSize.y);
		}
		else
			hSliderSize = new Point(0, 0);

		Point vSliderSize;
		// Adding a vertical slider narrows rect, which can make the output too wide and so call
		// for a horizontal slider that did not fit before; the branches below handle both cases.
		if (outputLineSize.y > rect.height) {
			vSliderSize = sbV.computeSize(SWT.DEFAULT, rect.height);
			rect.width = Math.max(0, rect.width - vSliderSize.x);

			if (hSliderSize.y != 0)
				// account for horizontal slider affected by the size of vertical slider
				hSliderSize = sbH.computeSize(rect.width, SWT.DEFAULT);
			else if (outputLineSize.x > rect.width) {
				// account for vertical slider resulting in need of horizontal slider
				hSliderSize = sbH.computeSize(rect.width, SWT.DEFAULT);
				rect.height = Math.max(0, rect.height - hSliderSize.y);
				// The vertical slider is measured again because the new horizontal slider has just
				// shortened the height it spans.
				vSliderSize = sbV.computeSize(SWT.DEFAULT, rect.height);
			}
		}
		else
			vSliderSize = new Point(0, 0);

		if (hSliderSize.x != 0 && hSliderSize.y != 0) {
			sbH.setVisible(true);
			sbH.setBounds(0, rect.height, hSliderSize.x, hSliderSize.y);
			// The horizontal slider works in pixels: thumb and page step are one view width and an
			// arrow step is a fifth of it, e.g. 500 wide gives a step of 100.
			sbH.setIncrement(rect.width / 5);
			sbH.setMaximum(outputLineSize.x);
			sbH.setMinimum(0);
			sbH.setThumb(rect.width);
			sbH.setPageIncrement(rect.width);
		}
		else
			sbH.setVisible(false);

		// Counts whole output lines that fit, e.g. a height of 170 with 16-pixel lines gives 10.
		linesPerPage = rect.height / outputLine.getLineHeight();

		// do not show partial lines
		rect.y += rect.height % outputLine.getLineHeight();
		// The leftover pixels (170 % 16 = 10) move the top down, and the height drops by the new
		// rect.y, so a client area starting at 0 leaves y 10 and height 160, exactly 10 lines.
		rect.height -= rect.y;

		// do not show empty lines
		if (rect.height > outputLineSize.y) {
			// When the output is shorter than the area, it is pushed down so its last line sits
			// just above the slider or command line.
			rect.y += rect.height - outputLineSize.y;
			rect.height = outputLineSize.y;
		}

		// The slider maximum is the index of the last line in the output widget.
		sbvMaximum = textViewer.getTextWidget().getLineCount() - 1;

		if (vSliderSize.x != 0 && vSliderSize.y != 0) {
			sbV.setVisible(true);
			// The slider's height is cut by rect.y so that it lines up with the shortened output
			// area.
			sbV.setBounds(rect.width, rect.y, vSliderSize.x, vSliderSize.y - rect.y);
			sbV.setIncrement(1);
			sbV.setMaximum(sbvMaximum);
			sbV.setMinimum(0);
			sbV.setThumb(linesPerPage);
			// The page step is one less than a page, so one line stays in view after each page
			// scroll.
			sbV.setPageIncrement(linesPerPage - 1);
		}
		else
			sbV.setVisible(false);

		// output line
		outputLine.setBounds(0, rect.y, rect.width, rect.height);
	}

	public void setInputLines(Control commandLine, StyledText inputLine, StyledText cmdinLine) {
		this.commandLine = commandLine;
		this.inputLine = inputLine;
		this.cmdinLine = cmdinLine;
		inputLine.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Every edit re-lays out the composite, because the height of the input lines can
				// change.
				composite.layout(true);
			}
		});
		cmdinLine.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				composite.layout(true);
			}
		});
	}

	public void setOutputLine(TextViewer textViewer) {
		this.textViewer = textViewer;
		// The output widget is the viewer's own StyledText, and each viewer text change triggers a
		// relayout.
		outputLine = textViewer.getTextWidget();
		textViewer.addTextListener(new ITextListener() {
			public void textChanged(TextEvent event) {
				composite.layout(true);
			}
		});
	}

	/**
	 * Moves the vertical slider to the viewer's current top line and resets the horizontal slider
	 * to 0; sliders that are already disposed are skipped.
	 */
	public void updateScrollbars2() {
		if (!sbV.isDisposed()) {
			sbV.setSelection(textViewer.getTopIndex());
			sbV.update();
			outputLine.update();
		}
		if (!sbH.isDisposed())
			sbH.setSelection(0);
	}

	public void setComposite(Composite composite) {
		this.composite = composite;
		sbH = new Slider(composite, SWT.HORIZONTAL);
		sbV = new Slider(composite, SWT.VERTICAL);

		sbV.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				final int row = sbV.getSelection();
				// The vertical slider selection is a line index used directly as the output's top
				// line, whereas the horizontal one below is a pixel offset.
				outputLine.setTopIndex(row);
			}

		});

		sbH.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				final int col = sbH.getSelection();
				outputLine.setHorizontalPixel(col);
			}

		});

	}

	public int getLinesPerPage() {
		return linesPerPage;
	}

	public int getMaxIndex() {
		// Returns the last top line that still fills a page, e.g. 100 lines give sbvMaximum 99
		// and, with 10 lines per page, 89.
		return sbvMaximum - linesPerPage;
	}
}
