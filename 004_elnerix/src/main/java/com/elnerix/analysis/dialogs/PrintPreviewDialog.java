/*
 * Opens its own modal, resizable shell with four navigation buttons, a page label and a
 * double-buffered canvas, then runs an event loop until that shell is disposed. The document is
 * laid out once against a display GC before the first page is shown. After that, each page change
 * goes through showPage, which renders the page into an off-screen image at the display's DPI. The
 * paint listener only scales that image into the canvas, so a resize never renders the document
 * again.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.printing.PrintBox;
import com.elnerix.analysis.printing.PrintDocument;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows the pages of a print document as they will be printed, one page at a time, with buttons
 * to go to the first, previous, next and last page.
 */
public class PrintPreviewDialog extends Dialog {

	private String title;
	private Image icon;
	private PrintDocument document;
	/**
	 * Current page, 1-based; showPage clamps it between 1 and the page count.
	 */
	private int page = 1;
	private Image pageImage;
	private Canvas canvas;
	private Label pageLabel;

	public PrintPreviewDialog(Shell parent, String title, Image icon, PrintDocument document) {
		super(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		this.title = title;
		this.icon = icon;
		this.document = document;
	}

	/**
	 * Lays the document out on the display and shows its first page; returns when the dialog is
	 * closed.
	 */
	public void open() {
		Shell shell = new Shell(getParent(), getStyle());
		if (title != null)
			shell.setText(title);
		if (icon != null)
			shell.setImage(icon);
		shell.setLayout(new GridLayout(1, false));

		Composite buttons = new Composite(shell, SWT.NONE);
		buttons.setLayout(new GridLayout(5, false));
		// The step value stands for the button: 0 goes to the first page, MAX_VALUE to the last,
		// and -1 or 1 move from the current page.
		button(buttons, "|<", 0);
		button(buttons, "<", -1);
		button(buttons, ">", 1);
		button(buttons, ">|", Integer.MAX_VALUE);
		pageLabel = new Label(buttons, SWT.NONE);
		pageLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		canvas = new Canvas(shell, SWT.BORDER | SWT.DOUBLE_BUFFERED);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 600;
		data.heightHint = 500;
		canvas.setLayoutData(data);
		canvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				paintPage(e.gc);
			}
		});

		Display display = shell.getDisplay();
		GC gc = new GC(display);
		try {
			// The scale goes in as a truncated percent, e.g. 0.755 becomes 75.
			PrintBox.setParameters(gc, display, display.getDPI(), (int) (document.getScale() * 100));
			document.layout();
		} finally {
			gc.dispose();
		}
		showPage(1);

		shell.pack();
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		// The image is not owned by the shell, so disposing the shell leaves it alive and it has
		// to be disposed separately.
		if (pageImage != null)
			pageImage.dispose();
	}

	private void button(Composite parent, String text, final int step) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (step == 0)
					showPage(1);
				else if (step == Integer.MAX_VALUE)
					showPage(document.getNumOfPages());
				else
					showPage(page + step);
			}
		});
	}

	/** Draws the page into an image of the paper's size at the display's resolution */
	private void showPage(int number) {
		// A document with no pages still shows page 1, labelled 1 / 1, so the clamp below never
		// yields page 0.
		int count = Math.max(1, document.getNumOfPages());
		page = Math.max(1, Math.min(number, count));
		Display display = canvas.getDisplay();
		Point dpi = display.getDPI();
		double[] paper = document.getPaperSize();
		if (pageImage != null)
			pageImage.dispose();
		// The paper size is converted from centimetres to inches: 21 cm at 96 DPI gives round(21 /
		// 2.54 * 96) = 794 pixels.
		pageImage = new Image(display, (int) Math.round(paper[0] / 2.54 * dpi.x), (int) Math.round(paper[1] / 2.54 * dpi.y));
		GC gc = new GC(pageImage);
		try {
			gc.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
			gc.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
			gc.fillRectangle(pageImage.getBounds());
			// The parameters are set again for this GC because the GC passed in open has already
			// been disposed.
			PrintBox.setParameters(gc, display, dpi, (int) (document.getScale() * 100));
			document.draw(page);
		} finally {
			gc.dispose();
		}
		pageLabel.setText(page + " / " + count);
		canvas.redraw();
	}

	/** Fits the page image into the canvas */
	private void paintPage(GC gc) {
		if (pageImage == null)
			return;
		Rectangle client = canvas.getClientArea();
		Rectangle bounds = pageImage.getBounds();
		// Taking the smaller ratio keeps the whole page visible at its aspect ratio. A 794 x 1123
		// image in a 600 x 500 canvas gets zoom min(0.756, 0.445) = 0.445 and is drawn about 353 x
		// 500, at x offset (600 - 353) / 2 = 123.
		double zoom = Math.min((double) client.width / bounds.width, (double) client.height / bounds.height);
		int width = (int) (bounds.width * zoom);
		int height = (int) (bounds.height * zoom);
		gc.drawImage(pageImage, 0, 0, bounds.width, bounds.height, (client.width - width) / 2, (client.height - height) / 2, width, height);
	}
}
