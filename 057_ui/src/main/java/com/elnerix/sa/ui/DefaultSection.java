package com.elnerix.sa.ui;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;

/**
 * Default section when no section is present or no input provider is given. 
 */
public class DefaultSection extends AbstractSection
{
    // Default text
    private Text m_text;

    /**
     * The only content is one text created by the widget factory with the default message.
     */
    @Override
    protected void doCreateMainContents(Composite parent)
    {
        // Create the default text
        m_text = m_factory.createText(parent, UIMessages.Section_DefaultSection_Text);
    }

    @Override
    public Object getInput()
    {
        // No input is kept; setInput ignores its argument.
        return null;
    }

    @Override
    public void setInput(Object input)
    {
        // Empty
    }

    @Override
    public void dispose()
    {
        // The text is disposed before super disposes the parent composite; the null check skips it
        // when no controls were created.
        if (m_text != null)
        {
            m_text.dispose();
            m_text = null;
        }
        super.dispose();
    }
    
    @Override
    public void setActionBars(IActionBars actionBars){
    	// Empty implementation
    }

	@Override
	public void setActions(final IToolBarManager toolbarMgr) {
		// Empty Implementation
		
	}
}
