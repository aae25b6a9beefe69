/*
 * Lets a String array travel as a CORBA out or inout parameter, with StringListHelper doing the
 * stream work and supplying the TypeCode.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

final public class StringListHolder implements org.omg.CORBA.portable.Streamable {
    public String[] value = null;

    public StringListHolder() {
    }

    public StringListHolder(String[] initialValue) {
        value = initialValue;
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // The decoded array replaces the stored reference; an array assigned earlier is not passed
        // to the helper and is left as it was.
        value = com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StringListHelper.read(istream);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StringListHelper.write(ostream, value);
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StringListHelper.type();
    }

}
