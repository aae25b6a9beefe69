/*
 * Tool bar control with a popup button whose items are the names of the view's visible columns;
 * picking an item sets the view's dynamic filter column and shows that column's long name as the
 * search field's hint. The item list is rebuilt whenever the view reports a column header change,
 * keeping the previous choice by name when that column is still visible.
 */
package com.elnerix.core.ide.projectsview.views;

import com.elnerix.core.ide.projectsview.Activator;
import com.elnerix.core.ide.projectsview.engine.Alias;
import com.elnerix.core.ide.ui.PopupButton;
import com.elnerix.core.ide.ui.PopupButtonEvent;
import com.elnerix.core.ide.ui.PopupButtonListener;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Provide a popup list of filtering options. These options will determine what we should perform the dynamic search on.
 * 
 * 
 */
public class DynamicFilterKeyAction extends ControlContribution
{
    ProjectsView projectsView;
    public PopupButton button;
    FilterTextAction filterTextAction;

    public DynamicFilterKeyAction(ProjectsView projectsView)
    {
        super("dynamicFilterKeyAction");
        this.projectsView = projectsView;
        // Rebuilds the popup items whenever the view's visible columns change.
        projectsView.addColumnHeaderChangeListener(new ProjectsView.IColumnHeaderChangeListener() {

            public void columnHeaderChanged()
            {
                setupButton();
            }
        });
    }

    void setupButton()
    {
        // Before createControl has run there is no button to fill.
        if (button == null) return;
        String prev = "";
        // The previous choice is remembered by name, because indexes shift when columns are added
        // or removed.
        if (button.getSelection() != -1) prev = button.item(button.getSelection());

        button.removeAllItems();
        Alias aliases[] = projectsView.treeColumnManager.columnHeaders.getVisibleList();
        int selected = -1;
        int index = 0;
        for (Alias alias : aliases) {
            button.addItem(alias.getName());
            if (prev.equals(alias.getName()))
                selected = index;
            index++;
        }

        // If the button still reports the matched index, the choice is unchanged and the view is
        // not told again.
        if (button.getSelection() != -1 && button.getSelection() == selected) return;
        // Falls back to the first column when the previous one is gone: with [Name, Size] and
        // "Size" removed, Name is chosen.
        if (selected == -1) selected = 0;
        button.setSelection(selected);
        selectKey(button.item(button.getSelection()));
    }

    void selectKey(String key)
    {
        projectsView.setDynamicFilterColumn(key);
        // setFilterTextAction must have been called first, since the hint is pushed into that
        // field.
        filterTextAction.setPassiveText(projectsView.getDynamicFilterColumn().getLongName());
    }

    public void updateActionBars()
    {

    }

    protected Control createControl(Composite parent)
    {
        button = new PopupButton(parent, SWT.NONE);
        button.setBounds(new Rectangle(1, 1, 20, 20));
        button.setVisible(true);
        button.setImage(Activator.getImageDescriptor(CViewMessages.getString("DynamicFilterKeyAction_imageFilter")).createImage());
        button.addPopupButtonListener(new PopupButtonListener() {
            public void itemSelected(PopupButtonEvent event)
            {
                selectKey(event.getItem());
            }
        });
        // Fills the new button with the current columns and applies the initial selection.
        setupButton();
        return button;
    }

    public void setFilterTextAction(FilterTextAction action)
    {
        filterTextAction = action;
    }
}
