package com.elnerix.sa.ui;

import com.elnerix.sa.ui.traceviewer.TraceWidgetFactory;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

/**
 * Abstract base class for concrete sections
 */
public abstract class AbstractSection implements ISection
{
    // Widget factory for UI purposes
    protected TraceWidgetFactory m_factory = new TraceWidgetFactory();

    /**
     * The composite given to createControls; the focus and paint listeners are attached to it and
     * dispose() disposes it, so createControls must run before dispose.
     */
    private Composite m_mainComposite;
    private boolean   m_gainedFocus;

    /**
     * Set by invalidate() and cleared by refresh(); aboutToBeShown refreshes only while it is set.
     */
    protected boolean m_invalidated;

    /**
     * Gets the trace widget factory
     * @return the widget factory
     */
    public TraceWidgetFactory getWidgetFactory()
    {
        return m_factory;
    }

    /**
     * Create the controls for this section
     * @param parent Parent composite
     */
    public void createControls(Composite parent)
    {
        m_mainComposite = parent;

        // Create the contents of the section
        doCreateMainContents(m_mainComposite);

        // Add the focus listener
        m_mainComposite.addFocusListener(new FocusListener()
        {
            // When focus is gained draw the focus
            public void focusGained(FocusEvent e)
            {
                m_gainedFocus = true;
                // Redraw runs the paint listener, which draws or omits the focus rectangle
                // according to the flag just set.
                m_mainComposite.redraw();
            }

            // When focus is lost erase the focus
            public void focusLost(FocusEvent e)
            {
                m_gainedFocus = false;
                m_mainComposite.redraw();
            }
        });

        // Add a paint listener for the parent
        m_mainComposite.addPaintListener(new PaintListener()
        {
            public void paintControl(PaintEvent e)
            {
                // Draw the focus
                if (m_gainedFocus)
                {
                    Rectangle r = m_mainComposite.getClientArea();
                    // The focus rectangle covers the whole client area from its top-left corner.
                    e.gc.drawFocus(0, 0, r.width, r.height);
                }
            }
        });
    }

    /**
     * Main contents of the section will depend on the section type. This method
     * should construct and layout all the components for a particular section.
     * @param parent Parent composite.
     */
    protected abstract void doCreateMainContents(Composite parent);

    /**
     * Called in a section when it is about to be shown.
     */
    public void aboutToBeShown()
    {
        // Work is deferred until the section is shown, so a hidden section is refreshed at most
        // once when it appears.
        if (m_invalidated)
            refresh();
    }

    /**
     * Called in a section when it is about to be hidden.
     */
    public void aboutToBeHidden()
    {
    	 // Empty
    }

    public int getMinimumHeight()
    {
        // -1 requests no minimum height.
        return -1;
    }

    public boolean shouldUseExtraSpace()
    {
        return false;
    }

    /**
     * Call this method when the section is dirty and must be updated.
     */
    public void refresh()
    {
        // Overrides must call super, or the flag stays set and every aboutToBeShown refreshes
        // again.
        m_invalidated = false;
    }

    /**
     * Call this method to invalidate the section to display appropriate info
    * later on. Typically this method is called when the section is not visible.
     * Later on when it becomes visible, {@link #aboutToBeShown} is called which
     * will indicate a refresh is needed.
     */
    public void invalidate()
    {
        m_invalidated = true;
    }

    /**
     * Disposes the section and the contents of the section
     */
    public void dispose()
    {
        m_factory.dispose();
        m_mainComposite.dispose();
    }
}
