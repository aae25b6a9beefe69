/*
 * Keeps the ordered list of ActionItem entries shown in the actions table;
 * ActionsTableLabelProvider casts the viewer input to this type and reads getActions to size the
 * operation column. Items are changed in place, and the count methods report the total number of
 * items and the number that are ticked.
 */
package com.elnerix.flashprogrammer.config.providers;

import com.elnerix.flashprogrammer.config.ActionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Provide the list of actions to be performed for an operation.
 */

public class ActionsTableElementProvider {
    protected List<ActionItem> fActions;

    public ActionsTableElementProvider() {
        fActions = new ArrayList<ActionItem>();
    }

    /**
     * Copies the list but not its items, so both providers share each ActionItem while their lists
     * change independently.
     */
    @Override
    public Object clone() {
        ActionsTableElementProvider copy = new ActionsTableElementProvider();
        copy.fActions = new ArrayList<ActionItem>(fActions);
        return copy;
    }

    public void addAction(ActionItem e) {
        fActions.add(e);
    }

    /**
     * Returns the live list, not a copy; setActions likewise keeps the caller's list itself.
     */
    public List<ActionItem> getActions() {
        return fActions;
    }

    public void setActions(List<ActionItem> actions) {
        fActions = actions;
    }

    public void removeAction(ActionItem toRemove) {
        fActions.remove(toRemove);
    }

    /**
     * toReplace must be present, otherwise indexOf gives -1 and set throws
     * IndexOutOfBoundsException; only its first occurrence is replaced.
     */
    public void replaceAction(ActionItem toReplace, ActionItem replaceWith) {
        int index = fActions.indexOf(toReplace);
        fActions.set(index, replaceWith);
    }

    public void clearActionList() {
        fActions.clear();
    }

    @Override
    public String toString() {
        return fActions.toString();
    }

    public ActionItem getActionByID(int ID) {
        for (Iterator<ActionItem> iterator = fActions.iterator(); iterator.hasNext();) {
            ActionItem actionElement = iterator.next();
            if (actionElement.getActionID() == ID) {
                return actionElement;
            }
        }
        return null;
    }

    public int getActionsCount() {
        return fActions.size();
    }

    public int getSelectedActionsCount() {
        int selectedActions = 0;
        for (Iterator<ActionItem> iterator = fActions.iterator(); iterator.hasNext();) {
            ActionItem actionElement = iterator.next();
            if (actionElement.isSelected()) {
                selectedActions++;
            }
        }
        return selectedActions;
    }
}
