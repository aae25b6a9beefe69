/*
 * Carries a SourceLineInfoS through CORBA out and inout parameters: _read replaces value with a
 * struct decoded by SourceLineInfoSHelper, _write encodes the current value through that helper,
 * and _type reports the helper's cached TypeCode.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

final public class SourceLineInfoSHolder implements org.omg.CORBA.portable.Streamable {
    public com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS value = null;

    public SourceLineInfoSHolder() {
    }

    public SourceLineInfoSHolder(com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS initialValue) {
        value = initialValue;
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoSHelper.read(istream);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        // value must be set before this call, because the helper's write reads each of its fields
        // directly.
        com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoSHelper.write(ostream, value);
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoSHelper.type();
    }

}
