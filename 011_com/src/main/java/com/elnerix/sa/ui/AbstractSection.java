package com.elnerix.sa.ui;

import com.elnerix.sa.ui.traceviewer.TraceWidgetFactory;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

/**
 * Base for sections that draw a focus rectangle while their main composite has focus, and that put
 * off refreshing until they are shown.
 */
public abstract class AbstractSection implements ISection
{
	/**
	 * The factory to use for creating new widgets
	 */
	protected TraceWidgetFactory m_factory = new TraceWidgetFactory();
	
	/**
	 * True if the section needs a refresh
	 */
	protected boolean m_invalidated;
	
	/**
	 * The main composite to draw the section in
	 */
	private Composite m_mainComposite;

	/**
	 * Indicates whether this section has focus
	 */
	private boolean m_gainedFocus;
	
	/**
	 * Initialize
	 */
	public AbstractSection()
	{
	}
	
	/**
	 * @return The factory to use for creating new widgets
	 */
	public TraceWidgetFactory getWidgetFactory()
	{
		return m_factory;
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.sa.ui.ISection#createControls(org.eclipse.swt.widgets.Composite)
	 */
	public void createControls(Composite parent)
	{
		m_mainComposite = parent;
		
		// Subclass contents are created before the focus and paint listeners are added.
		doCreateMainContents(m_mainComposite);

		// Register and handle focus events
		m_mainComposite.addFocusListener(new FocusListener(){
			@SuppressWarnings("synthetic-access")
			public void focusGained(FocusEvent e)
			{
				m_gainedFocus = true;
				// Redraw so the paint listener draws the focus rectangle now, and erases it on
				// focus loss.
				m_mainComposite.redraw();
			}
			
			@SuppressWarnings("synthetic-access")
			public void focusLost(FocusEvent e)
			{
				m_gainedFocus = false;
				m_mainComposite.redraw();
				
			}
		});
		
		m_mainComposite.addPaintListener(new PaintListener(){
			@SuppressWarnings("synthetic-access")   
			public void paintControl(PaintEvent e)
			{
				if (m_gainedFocus)
				{
					// Client-area coordinates, so the rectangle starts at 0,0 and covers the whole
					// visible area.
					Rectangle r = m_mainComposite.getClientArea();
					e.gc.drawFocus(0, 0, r.width, r.height);
				}
			}
		});
		
	}
	
	/**
	 * Creates the main content of the control
	 * @param parent The parent of the contents
	 */
	protected abstract void doCreateMainContents(Composite parent);

	/* (non-Javadoc)
	 * @see com.elnerix.sa.ui.ISection#aboutToBeShown()
	 */
	public void aboutToBeShown()
	{
		// Refresh happens only if invalidate() was called since the last refresh; otherwise
		// showing is free.
		if ( m_invalidated )
		{
			refresh();
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.sa.ui.ISection#aboutToBeHidden()
	 */
	public void aboutToBeHidden()
	{
	}

	/* (non-Javadoc)
	 * @see com.elnerix.sa.ui.ISection#getMinimumHeight()
	 */
	public int getMinimumHeight()
	{
		return -1;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.sa.ui.ISection#shouldUseExtraSpace()
	 */
	public boolean shouldUseExtraSpace()
	{
	    return false;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.sa.ui.ISection#refresh()
	 */
	public void refresh()
	{
		// Overrides must call super, or the flag stays set and every show refreshes again.
		m_invalidated = false;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.sa.ui.ISection#invalidate()
	 */
	public void invalidate()
	{
		m_invalidated = true;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.sa.ui.ISection#refreshTrace()
	 */
	public void refreshTrace()
	{
		refresh();
	}

	/* (non-Javadoc)
	 * @see com.elnerix.sa.ui.ISection#dispose()
	 */
	public void dispose()
	{
		m_factory.dispose();
		// Requires createControls to have run first; otherwise m_mainComposite is null.
		m_mainComposite.dispose();
	}

}
