/*
 * Filters task and group arrays down to what is shown. Tasks are dropped when null or hidden, and
 * groups are kept by a recursive check over their own tasks and nested groups.
 */
package com.elnerix.targettaskframework.utils;

import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;

import java.util.ArrayList;
import java.util.List;

public class TargetTaskUtils {

    public static ITargetTask[] filterVisibleTasks(ITargetTask[] allTasks) {
        List<ITargetTask> visibleTasks = new ArrayList<ITargetTask>();
        for (ITargetTask task : allTasks) {
            if (task != null && !task.isHidden()) {
                visibleTasks.add(task);
            }
        }

        // Sizing the array from the list returns exactly the kept tasks, in input order; an input
        // of all hidden tasks yields an empty array.
        return visibleTasks.toArray(new ITargetTask[visibleTasks.size()]);
    }

    public static ITaskGroup[] filterVisibleGroups(ITaskGroup[] allGroups) {

        List<ITaskGroup> visibleGroups = new ArrayList<ITaskGroup>();

        for (ITaskGroup group : allGroups) {
            if (isGroupVisible(group)) {
                visibleGroups.add(group);
            }
        }

        return visibleGroups.toArray(new ITaskGroup[visibleGroups.size()]);
    }

    public static boolean isGroupVisible(ITaskGroup group) {

        // A group is visible as soon as it holds one non-null, non-hidden task.
        if (filterVisibleTasks(group.getTasks()).length > 0) {
            return true;
        }

        // A completely empty group also counts as visible. A group with only hidden tasks and no
        // subgroups reaches the loop and returns false.
        if (group.getGroups().length == 0 && group.getTasks().length == 0) {
            return true;
        }

        boolean isVisible = false;
        for (ITaskGroup grp : group.getGroups()) {
            if (isGroupVisible(grp)) {
                isVisible = true;
                break;
            }
        }

        return isVisible;
    }
}
