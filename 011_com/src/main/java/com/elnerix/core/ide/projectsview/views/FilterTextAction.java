/*
 * Tool bar control holding a search field whose entered text becomes the view's dynamic filter.
 * The field is cleared when the view switches tree mode while a dynamic filter is set, except
 * while the switch comes from this field's own filter update, which the insideUpdates counter
 * marks. The field's hint starts as the long name of the "name" alias and is later replaced by the
 * key action through setPassiveText.
 */
package com.elnerix.core.ide.projectsview.views;

import com.elnerix.core.ide.projectsview.engine.ExtensionManager;
import com.elnerix.core.ide.ui.SearchField;
import com.elnerix.core.ide.ui.SearchTextEnteredEvent;
import com.elnerix.core.ide.ui.SearchTextListener;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * 
 * This action contains the search text box used with dynamic filter view
 * 
 */
public class FilterTextAction extends ControlContribution
{
    ProjectsView projectsView;
    /**
     * Above zero while setDynamicFilter runs from this field, so a tree mode change caused by that
     * call does not clear the text the user just entered.
     */
    int insideUpdates = 0;

    public FilterTextAction(ProjectsView projectsView)
    {
        super("dynamicFilterTextAction");
        this.projectsView = projectsView;
        projectsView.addTreeModeChangeListeners(new ProjectsView.ITreeModeChangeListener() {

            public void treeModeChanged()
            {
                if (insideUpdates == 0 && FilterTextAction.this.projectsView.getDynamicFilter() != null)
                    text.clearText();
            }
        });
    }

    protected int computeWidth(Control control)
    {
        return super.computeWidth(control);
    }

    /**
     * Created by createControl; stays null until the tool bar builds the control.
     */
    public SearchField text;

    /**
     * Get the available space for a control
     */
    int getAvailableSpace(Control control, Composite toolbar)
    {
        // Starts from the tool bar width and subtracts the width of every other item's control: a
        // 300 pixel bar with one other 40 pixel control leaves 260. The parent must be a ToolBar
        // whose items all carry a Control as data.
        int size = toolbar.getSize().x;
        ToolItem items[] = ((ToolBar) toolbar).getItems();
        for (ToolItem item : items) {
            Control control2 = (Control) item.getData();
            if (control2 != control) {
                size -= control2.getSize().x;
            }
        }
        return size;
    }

    void readjustSize()
    {
    }

    public void updateActionBars()
    {
    }

    protected Control createControl(Composite parent)
    {
        text = new SearchField(parent, SWT.BORDER);
        text.setBounds(new Rectangle(0, 0, 100, 30));
        text.addSearchTextListener(new SearchTextListener() {

            public void textEntered(SearchTextEnteredEvent event)
            {
                String key = text.getText();

                // The counter is raised around the call so the tree mode listener can tell this
                // update from others.
                insideUpdates++;
                projectsView.setDynamicFilter(key);
                insideUpdates--;
            }
        });
        text.setPassiveText(ExtensionManager.getInstance().getAlias("name").getLongName());
        // Every resize of the parent tool bar calls readjustSize.
        parent.addControlListener(new ControlListener() {

            public void controlMoved(ControlEvent e)
            {
            }

            public void controlResized(ControlEvent e)
            {
                readjustSize();
            }

        });
        return text;
    }

    public void setPassiveText(String key)
    {
        // Calls made before the field exists are dropped.
        if (text != null)
            text.setPassiveText(key);
    }
}
