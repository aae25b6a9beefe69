package com.elnerix.targettaskframework.model;

import java.util.ArrayList;

/**
 * The ordered list behind every sequence of the framework (the tasks of a provider, of a run
 * configuration or of a group, the providers, the run configurations). A deleted element leaves
 * an empty (null) slot, so that the positions of the others stay as they are until the sequence
 * is packed.
 */
public class Sequence<T> extends ArrayList<T>
{
	private static final long serialVersionUID = 1L;

	/**
	 * Puts the element at the given position: into the empty slot there, or in front of the
	 * element there; a position past the end is reached through empty slots. Restoring saved
	 * tasks in any order thus puts each at its saved position.
	 */
	public void add(int index, T element)
	{
		while (size() < index)
			add(null);
		if (index < size() && get(index) == null)
			set(index, element);
		else
			super.add(index, element);
	}

	/**
	 * Empties the slot of the given element.
	 * @return True if the element was in the sequence.
	 */
	public boolean delete(Object element)
	{
		int index = indexOf(element);
		if (index < 0)
			return false;
		set(index, null);
		return true;
	}

	/**
	 * Removes the empty slots.
	 */
	public void pack()
	{
		while (remove(null));
	}

	/**
	 * Exchanges the elements at the two positions.
	 */
	public void swap(int first, int second)
	{
		set(first, set(second, get(first)));
	}
}
