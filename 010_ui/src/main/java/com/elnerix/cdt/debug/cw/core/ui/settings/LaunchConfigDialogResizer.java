package com.elnerix.cdt.debug.cw.core.ui.settings;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * A popup dialog that uses tabs doesn't always initially open to a good size
 * (i.e. tabs that are large don't fit on the popup and one must resize the
 * dialog to minimize scrolling around in the tab).
 */
public class LaunchConfigDialogResizer
{
    private TabFolder m_tabFolder;

    public LaunchConfigDialogResizer(TabFolder tabFolder)
    {
        m_tabFolder = tabFolder;

        // Whenever another tab is selected, grow the dialog if that tab doesn't fit.
        m_tabFolder.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {
                // do nothing
            }

            public void widgetSelected(SelectionEvent e)
            {
                // The index is -1 when no tab is selected, so there is no item to fit.
                int index = m_tabFolder.getSelectionIndex();
                if (index >= 0)
                {
                    // the new tab item selected
                    LaunchConfigDialogResizer.resizeDialogToFitTab(m_tabFolder.getItem(index));
                }
            }
        });

        // Also fit the dialog to the tab that is selected right now.
        int index = m_tabFolder.getSelectionIndex();
        if (index >= 0)
        {
            // current tab
            resizeDialogToFitTab(m_tabFolder.getItem(index));
        }
    }

    /**
     * Resize the dialog that contains the tabItem.
     */
    public static void resizeDialogToFitTab(TabItem tabItem)
    {
        Control tabItemControl = tabItem.getControl();
        if (tabItemControl == null)
        {
            // nothing to do
            return;
        }
        // The preferred size of the tab's contents is compared with the size it was actually
        // given.
        Point neededSize = tabItemControl.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        Point actualSize = tabItemControl.getSize();

        // A zero width or height means the control has not been laid out yet, so nothing is grown.
        // Growth happens when either dimension is short.
        if (actualSize.x > 0 && actualSize.y > 0
            && (actualSize.x < neededSize.x || actualSize.y < neededSize.y))
        {
            // The tabItemControl is smaller than it needs to be. Find the
            // enclosing Shell and grow it by the missing width and height.
            Composite shell = tabItemControl.getParent();
            while (!(shell instanceof Shell))
            {
                shell = shell.getParent();
            }

            if (shell != null)
            {
                Point shellSize = shell.getSize();
                // Each dimension grows only by its shortfall and never shrinks. For example,
                // needed 500x300 and actual 400x320 grows the shell by 100 wide and 0 high.
                shellSize.x += Math.max(0, neededSize.x - actualSize.x);
                shellSize.y += Math.max(0, neededSize.y - actualSize.y);
                shell.setSize(shellSize);
            }
        }
    }
}
