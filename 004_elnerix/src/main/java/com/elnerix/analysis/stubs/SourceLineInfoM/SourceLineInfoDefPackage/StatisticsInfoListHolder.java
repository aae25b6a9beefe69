/*
 * Wraps an array of StatisticsInfoS so it can be passed as a CORBA out or inout parameter;
 * reading, writing and the TypeCode all come from StatisticsInfoListHelper.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

final public class StatisticsInfoListHolder implements org.omg.CORBA.portable.Streamable {
    public com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoS[] value = null;

    public StatisticsInfoListHolder() {
    }

    public StatisticsInfoListHolder(com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoS[] initialValue) {
        value = initialValue;
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // Assigns whatever array the helper returns, so an array held here earlier is dropped
        // rather than filled in.
        value = com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoListHelper.read(istream);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoListHelper.write(ostream, value);
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoListHelper.type();
    }

}
