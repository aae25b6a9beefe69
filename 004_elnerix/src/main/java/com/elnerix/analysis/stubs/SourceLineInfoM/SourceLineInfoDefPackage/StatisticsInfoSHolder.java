/*
 * Holds one StatisticsInfoS for CORBA out and inout parameters and leaves all encoding, decoding
 * and TypeCode lookup to StatisticsInfoSHelper.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

final public class StatisticsInfoSHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until a constructor or the caller assigns it, or until _read fills it from a
     * stream.
     */
    public com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoS value = null;

    public StatisticsInfoSHolder() {
    }

    public StatisticsInfoSHolder(com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoS initialValue) {
        value = initialValue;
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // Each read overwrites value with the helper's result, so a reused holder keeps only the
        // last struct it decoded.
        value = com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoSHelper.read(istream);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoSHelper.write(ostream, value);
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoSHelper.type();
    }

}
