/*
 * Data struct pairing a statistic's name with a hidden flag; both fields are public and start as
 * null and false.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

final public class StatisticsInfoS implements org.omg.CORBA.portable.IDLEntity {
    public String name = null;
    public boolean hidden = false;

    public StatisticsInfoS() {
    }

    public StatisticsInfoS(String _name, boolean _hidden) {
        name = _name;
        hidden = _hidden;
    }

}
