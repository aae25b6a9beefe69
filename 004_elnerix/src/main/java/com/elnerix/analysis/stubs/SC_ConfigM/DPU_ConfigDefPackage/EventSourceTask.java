/*
 * Represents an IDL enumeration with four shared instances, ordinals 0 to 3, exposed as the EST
 * constants. Each constructor registers its instance in a static array at its ordinal, so from_int
 * can turn a received integer back into that same object.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

//--------------------------------------------------------------------
// enum EventSourceTask
//--------------------------------------------------------------------
public class EventSourceTask implements org.omg.CORBA.portable.IDLEntity {
	public int value() {
		return __value;
	}

	public static EventSourceTask from_int(int value) {
		// Ordinals outside 0 to 3, such as -1 or 4, raise BAD_PARAM instead of indexing past the
		// array.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

	private int __value;

	private static int __size = 4;
	private static EventSourceTask[] __array = new EventSourceTask[__size];
	public final static int _EST1 = 0;
	public final static EventSourceTask EST1 = new EventSourceTask(_EST1);
	public final static int _EST2 = 1;
	public final static EventSourceTask EST2 = new EventSourceTask(_EST2);
	public final static int _EST3 = 2;
	public final static EventSourceTask EST3 = new EventSourceTask(_EST3);
	public final static int _EST4 = 3;
	public final static EventSourceTask EST4 = new EventSourceTask(_EST4);

	protected EventSourceTask(int value) {
		__value = value;
		__array[__value] = this;
	}

}
