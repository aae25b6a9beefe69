package com.elnerix.swt.widgets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Layout;

/**
 * A composite that shows a checkbox laid over the top border of a Group. Checking or unchecking it
 * enables or disables everything placed in the client area returned by getGroup().
 */
public class CheckboxGroup extends Composite {
	private Group theGroup;
	private Button theCheckbox;
	
	protected Composite clientArea;
	private Composite checkComposite;
	
	private int grpStyle;
	
	private Color foregroundColor = null;
	private Color backgroundColor = null;
	
	private Color titleColor = null;

	/**
	 * List of listeners of this widget.
	 */
	private List<SelectionListener> listeners;
	/**
	 * Updates the client area before notifying listeners, so they already see the new enabled
	 * state.
	 */
	private class SelectionAdapter
	implements SelectionListener
	{
		public void widgetSelected(SelectionEvent e) {
			handleCheckboxSelected(clientArea, theCheckbox.getSelection());
			
			// Listeners receive this widget as the source, not the inner checkbox.
			e.widget = CheckboxGroup.this;
			notifySelected(e);
		}

		public void widgetDefaultSelected(SelectionEvent e) {
			handleCheckboxSelected(clientArea, theCheckbox.getSelection());

			e.widget = CheckboxGroup.this;
			notifyDefaultSelected(e);
		}			
	}
	
	/**
	 * Creates a new instance.
	 * 
	 * @param parent
	 *            a widget which will be the parent of the new instance (cannot
	 *            be <code>null</code>)
	 * @param style
	 *            the style of widget to construct
	 * 
	 * @exception SWTException
	 *                <ul>
	 *                <li>ERROR_THREAD_INVALID_ACCESS - if not called from the
	 *                thread that created the parent
	 *                </ul>
	 * 
	 * @see SWT
	 * @see #checkSubclass
	 * @see #getStyle
	 */
	public CheckboxGroup(Composite parent, int style) {
		// Colors default to the parent's, and the title uses the parent's foreground.
		this(parent, style, parent.getForeground(), parent.getBackground(), parent.getForeground());
	}
	
	public CheckboxGroup(Composite parent, int style, Color foregroundColor, Color backgroundColor, Color titleColor) {
		super(parent, SWT.NONE);
		// Only the shadow style bits are passed on to the group
		this.grpStyle = (style & 0x7c);
		this.backgroundColor = backgroundColor;
		this.foregroundColor = foregroundColor;
		this.titleColor = titleColor;
		// The colors are stored before initGUI because adapt() inside it reads foregroundColor.
		this.setForeground(foregroundColor);
		initGUI();
		// Programmatic setSelection in initGUI fires no selection event, so the list is not needed
		// until later.
		listeners = new ArrayList<SelectionListener>();
	}

	/**
	 * Builds the checkbox, the group and the client area.
	 */
	private void initGUI() {
		try {
			// Initialize the layout for the checkbox group
			GridLayout layout = new GridLayout();
			layout.marginHeight = 0;
			layout.marginWidth = 0;
			// super is used because this class's setLayout redirects to clientArea, which does not
			// exist yet.
			super.setLayout(layout);

			// Create a composite to hold the checkbox
			checkComposite = new Composite(this, SWT.NONE);
			GridLayout gl = new GridLayout();
			gl.marginWidth = 0;
			gl.verticalSpacing = 0;
			gl.marginRight = 2;
			gl.marginHeight = 0;
			gl.marginLeft = 2;
			GridData data = new GridData();
			data.horizontalIndent = 5;
			checkComposite.setLayoutData(data);
			checkComposite.setLayout(gl);

			// Create the actual checkbox
			theCheckbox = new Button(checkComposite, SWT.CHECK | SWT.LEFT);
			theCheckbox.addSelectionListener(new SelectionAdapter());
			// Starts checked, so the client area starts enabled.
			theCheckbox.setSelection(true);

			// Let the checkbox overlap the top border of the group
			int tweakOffsetForCheckbox = (checkComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y / 2)+2;
			layout.verticalSpacing = -tweakOffsetForCheckbox;

			// Create the actual "body"
			theGroup = new Group(this, this.grpStyle);

			GridLayout gl2 = new GridLayout();
			gl2.makeColumnsEqualWidth = true;
			gl2.marginWidth = 0;
			gl2.marginHeight = 0;
			gl2.marginTop = 2;
			gl2.marginBottom = 2;

			data = new GridData();
			data.grabExcessHorizontalSpace = true;
			data.grabExcessVerticalSpace = true;
			data.horizontalAlignment = SWT.FILL;
			data.verticalAlignment = SWT.FILL;
			
			theGroup.setLayoutData(data);
			theGroup.setLayout(gl2);

			// Create the actual client area
			clientArea = new Composite(theGroup, SWT.NONE);

			GridLayout clientAreaLayout = new GridLayout();
			clientAreaLayout.makeColumnsEqualWidth = true;

			data = new GridData();
			data.horizontalAlignment = SWT.FILL;
			data.verticalAlignment = SWT.FILL;
			data.grabExcessHorizontalSpace = true;
			data.grabExcessVerticalSpace = true;
			data.verticalIndent = 3;
			clientArea.setLayoutData(data);
			clientArea.setLayout(clientAreaLayout);
			
			final Font groupFont = new Font(null, "Tahoma", 1, SWT.NORMAL);
			theGroup.setFont(groupFont);
			theGroup.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					groupFont.dispose();
				}
			});

			this.adapt();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Control#setToolTipText(java.lang.String)
	 */
	@Override
	public void setToolTipText(String string)
	{
		super.setToolTipText(string);
		if (theCheckbox != null)
		{
			theCheckbox.setToolTipText(string);
		}
	}

	/**
	 * Returns the client area rather than the Group; child controls and layouts belong here.
	 */
	public Composite getGroup() {
		return clientArea;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Composite#setLayout(org.eclipse.swt.widgets.Layout)
	 */
	@Override
	public void setLayout(Layout layout) throws SWTException {
		// Delegate to internal composite
		clientArea.setLayout(layout);
	}

	public void setText(String text) throws SWTException,
			IllegalArgumentException {
		theCheckbox.setText(text);
		// Lays out again because the checkbox width changes with its text.
		this.layout(true);
	}

	public String getText() throws SWTException {
		return theCheckbox.getText();
	}

	/**
	 * No selection listeners are notified; only the client area is updated.
	 */
	public void setSelection(boolean state) throws SWTException {
		theCheckbox.setSelection(state);
		this.handleCheckboxSelected(clientArea, state);
	}

	public boolean getSelection() throws SWTException {
		return theCheckbox.getSelection();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Control#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean enabled) throws SWTException {
		// Returns early if called before initGUI has created the checkbox and group.
		if (theCheckbox == null || theGroup == null)
			return;
		theCheckbox.setEnabled(enabled);
		theGroup.setEnabled(enabled);
		// Client controls are enabled only when the widget is enabled and the box is checked.
		this.setChildrenEnabled(enabled && theCheckbox.getSelection());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Control#isEnabled()
	 */
	@Override
	public boolean isEnabled() throws SWTException {
		return theCheckbox.getEnabled() && theGroup.getEnabled() ? true : false;
	}

	/**
	 * @param enabled
	 *            whether the controls in the client area are enabled
	 */
	private void setChildrenEnabled(boolean enabled) {
		this.handleCheckboxSelected(clientArea, enabled);
	}

	/**
	 * Enables or disables all controls below the given composite.
	 * 
	 * @param mainarea
	 *            the composite whose children are changed
	 * @param enabled
	 *            the new enabled state
	 */
	private void handleCheckboxSelected(Composite mainarea, boolean enabled) {
		if (mainarea == null) return;
		Control[] pages = mainarea.getChildren();
		// Nested composites are handled recursively, and every descendant is set explicitly, so
		// re-enabling a parent never leaves inner controls in a stale state.
		for (Control page : pages) {
			if (page == null) continue;
			if (page instanceof Composite) {
				Composite comp = (Composite)page;
				handleCheckboxSelected(comp, enabled);
			}
				
			page.setEnabled(enabled);
		}
	}

	// ---- SelectionListener

	/**
	 * Adds the listener to receive events.
	 * <p>
	 * 
	 * @param listener
	 *            the listener
	 * 
	 * @exception IllegalArgumentException
	 *                <ul>
	 *                <li>ERROR_NULL_ARGUMENT - if the listener is null
	 *                </ul>
	 * @exception SWTException
	 *                <ul>
	 *                <li>ERROR_WIDGET_DISPOSED - if the receiver has been
	 *                disposed
	 *                <li>ERROR_THREAD_INVALID_ACCESS - if not called from the
	 *                thread that created the receiver
	 *                </ul>
	 * 
	 * @see SelectionListener
	 * @see #removeSelectionListener
	 */
	public void addSelectionListener(SelectionListener listener)
			throws SWTException, IllegalArgumentException {
		// The null check runs before checkWidget, so a null listener always raises
		// IllegalArgumentException.
		if (listener == null)
			throw new IllegalArgumentException();
		checkWidget();

		// Duplicates are allowed; the same listener added twice is notified twice.
		listeners.add(listener);
	}

	/**
	 * Removes the listener.
	 * <p>
	 * 
	 * @param listener
	 *            the listener
	 * 
	 * @exception IllegalArgumentException
	 *                <ul>
	 *                <li>ERROR_NULL_ARGUMENT - if the listener is null
	 *                </ul>
	 * @exception SWTException
	 *                <ul>
	 *                <li>ERROR_WIDGET_DISPOSED - if the receiver has been
	 *                disposed
	 *                <li>ERROR_THREAD_INVALID_ACCESS - if not called from the
	 *                thread that created the receiver
	 *                </ul>
	 * 
	 * @see SelectionListener
	 * @see #addSelectionListener
	 */
	public void removeSelectionListener(SelectionListener listener)
			throws SWTException, IllegalArgumentException {
		if (listener == null)
			throw new IllegalArgumentException();
		checkWidget();

		// Removes only the first matching entry.
		listeners.remove(listener);
	}

	/**
	 * Notify all the listeners that the widget is selected.
	 * 
	 * @param event
	 *            The event which selected the widget.
	 */
	private void notifySelected(SelectionEvent event) {
		// Listeners must not add or remove listeners while being notified, because the ArrayList
		// iterator would throw ConcurrentModificationException.
		for (SelectionListener listener : listeners) {
			listener.widgetSelected(event);
		}
	}

	/**
	 * Notify that the default action of the widget has been used
	 * 
	 * @param event
	 *            The event which caused it.
	 */
	private void notifyDefaultSelected(SelectionEvent event) {
		for (SelectionListener listener : listeners) {
			listener.widgetDefaultSelected(event);
		}
	}

	/**
	 * Change colors of the control.
	 * 
	 * @param control
	 *            Control to change color.
	 */
	private void adapt(Control control) {
		// A null foreground leaves the control's color unchanged.
		if (foregroundColor != null) {
			control.setForeground(foregroundColor);
		}
	}

	/**
	 * Applies only the foreground color, and only to the inner parts and the direct children of
	 * the client area.
	 */
	public void adapt() {

		adapt(this.checkComposite);
		adapt(this.theCheckbox);
		adapt(this.theGroup);
		adapt(this.clientArea);

		Control[] children = clientArea.getChildren();
		for (int i = 0; i < children.length; i++) {
			if (children[i] != null)
			{
				adapt(children[i]);
				children[i].redraw();
			}
		}
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
		this.adapt();
	}

	public Color getForegroundColor() {
		return foregroundColor;
	}

	public void setForegroundColor(Color foregroundColor) {
		this.foregroundColor = foregroundColor;
		this.adapt();
	}

	public Color getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(Color titleColor) {
		this.titleColor = titleColor;
		// The title color affects only the checkbox text.
		this.theCheckbox.setForeground(titleColor);
		this.theCheckbox.redraw();
	}

	@Override
	public String toString() {
		return super.toString() + "(" + theCheckbox.toString() + ")";
	}
}
