/*
 * Moves NexusPortController_ConfigDef references between CORBA streams, Any values and typed
 * stubs. read and write do the stream encoding. insert and extract wrap those two methods for Any.
 * narrow and unchecked_narrow turn a plain CORBA object into this interface, reusing its delegate
 * in a new _NexusPortController_ConfigDefStub. type lazily creates one interface type code from
 * _id and caches it.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM;

public abstract class NexusPortController_ConfigDefHelper 
{

	private static String _id = "IDL:Nexus_ConfigM/NexusPortController_ConfigDef:1.0";

	public static void insert(org.omg.CORBA.Any a, com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef that)
	{
		// The reference is encoded into a scratch stream before read_value copies it into the Any.
		// The Any's type is set to this interface's type code both before and during that copy.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * The null check runs under the class lock, so only one TypeCode is ever stored and every
	 * caller gets that instance.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefHelper.id(), "NexusPortController_ConfigDef");
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(com.elnerix.analysis.stubs.Nexus_ConfigM._NexusPortController_ConfigDefStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef value)
	{
		ostream.write_Object((org.omg.CORBA.Object) value);
	}

	public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef narrow(org.omg.CORBA.Object obj)
	{
		// Null stays null, and an object that already implements the interface is cast directly.
		// Otherwise _is_a asks the object whether it supports _id, and BAD_PARAM signals that it
		// does not.
		if (obj == null)
			return null;
		else
			if (obj instanceof com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef)
				return (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef) obj;
			else
				if (!obj._is_a(id()))
					throw new org.omg.CORBA.BAD_PARAM();
				else
				{
					// Only the delegate is carried over, so the fresh stub forwards its calls to
					// the same target as obj.
					org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
					com.elnerix.analysis.stubs.Nexus_ConfigM._NexusPortController_ConfigDefStub stub = new com.elnerix.analysis.stubs.Nexus_ConfigM._NexusPortController_ConfigDefStub();
					stub._set_delegate(delegate);
					return stub;
				}
	}

	/**
	 * Differs from narrow only in leaving out the _is_a type check. Use it when the type is
	 * already known, since a wrong object is wrapped silently.
	 */
	public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else
			if (obj instanceof com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef)
				return (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef) obj;
			else
			{
				org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
				com.elnerix.analysis.stubs.Nexus_ConfigM._NexusPortController_ConfigDefStub stub = new com.elnerix.analysis.stubs.Nexus_ConfigM._NexusPortController_ConfigDefStub();
				stub._set_delegate(delegate);
				return stub;
			}
	}
}
