/*
 * Copies each property of a profile's preference store into the matching configuration attribute
 * of one of a data producer's plug-ins. convertProfile walks the property names and hands each to
 * setAttribute. setAttribute splits the id at its first colon into a plug-in name and an attribute
 * name, finds the plug-in with that exact name among those returned by
 * ConfigurationUtils.getPlugins, and fetches the attribute from the plug-in's configuration. It
 * then applies the profile value through a visitor whose visit method is chosen by the attribute's
 * type; numeric attributes can fall back to a choice entry's value. Type mismatches, parse errors
 * and CWException failures are logged through CWExceptionLogger rather than thrown, so one bad
 * property does not stop the others.
 */
package com.elnerix.sa.trace.configandcollect;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.configuration.model.IEntry;
import com.elnerix.configuration.model.IProfile;
import com.elnerix.configuration.model.IProfilePreferenceStore;
import com.elnerix.configuration.model.IValue;
import com.elnerix.morpho.core.CWException;
import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.util.ConfigurationUtils;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAddr32Attribute;
import org.mozilla.interfaces.IsaAddr64Attribute;
import org.mozilla.interfaces.IsaAddress32;
import org.mozilla.interfaces.IsaAddress64;
import org.mozilla.interfaces.IsaBoolAttribute;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigAttributeVisitor;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDoubleAttribute;
import org.mozilla.interfaces.IsaEnumAttribute;
import org.mozilla.interfaces.IsaFileAttribute;
import org.mozilla.interfaces.IsaFloatAttribute;
import org.mozilla.interfaces.IsaInt32Attribute;
import org.mozilla.interfaces.IsaInt64Attribute;
import org.mozilla.interfaces.IsaPathAttribute;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaPluginVector;
import org.mozilla.interfaces.IsaStringAttribute;
import org.mozilla.interfaces.IsaUInt32Attribute;
import org.mozilla.interfaces.IsaUInt64;
import org.mozilla.interfaces.IsaUInt64Attribute;
import org.mozilla.interfaces.nsISupports;

/**
 * Holds only static methods; no state is kept between calls, so each conversion reads everything
 * it needs from the profile and producer passed in.
 */
public class ConfigConverter {

    /**
     * The profile must be non-null, because its value store is read before any other check.
     * Properties are applied one at a time in the iteration order of the store's name set, and
     * each is handled independently.
     */
    public static void convertProfile(final IProfile profile, IsaDataProducer dp)
            throws Exception {

        // With no producer there is nothing to configure, so the profile is not even read.
        if (dp == null) {
            return;
        }

        IProfilePreferenceStore store = profile.getValues();
        Set<String> propSet = store.getPropertyNames();
        Iterator<String> iter = propSet.iterator();

        // A property that fails to apply is logged inside setAttribute, and the loop continues
        // with the next name.
        while (iter.hasNext()) {
            String id = iter.next();
            setAttribute(dp, id, profile);

        }
    }

    /**
     * Applies one property whose id has the form "plugin:attribute". For example,
     * "Trace:bufferSize" targets attribute "bufferSize" of the plug-in named "Trace". Ids with no
     * colon are ignored.
     */
    private static void setAttribute(IsaDataProducer dp, String id,
            final IProfile pro) {

        // Only the first colon splits the id, so "a:b:c" means plug-in "a" and attribute "b:c".
        int pathSep = id.indexOf(':');

        // The value is looked up by the full id and kept final so that the anonymous visitor below
        // can capture it. Its runtime class (String, Boolean or Integer) decides which branch each
        // visit method takes.
        final Object val = pro.getValue(id);

        if (pathSep == -1) {
            // Properties without a "plugin:" prefix are skipped
            return;
        }

        try {
            // A CWException thrown while listing the plug-ins goes to the outer catch, which logs
            // the exception itself.
            IsaPluginVector pluginVector = ConfigurationUtils
                    .getPlugins(dp);

            long pluginCount = pluginVector.size();

            String pluginName;

            // Linear search over the producer's plug-ins; compareTo == 0 is an exact,
            // case-sensitive name match.
            for (int i = 0; i < pluginCount; i++) {

                IsaPlugin plugin = pluginVector.get(i);

                pluginName = plugin.getName();

                if (id.substring(0, pathSep).compareTo(pluginName) == 0) {

                    try {

                        // Obtains the plug-in's configurable interface by its interface id string,
                        // which is passed exactly as written.
                        IsaConfigurable configurable = (IsaConfigurable) plugin
                                .queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}"); //$NON-NLS-1$
                        IsaConfiguration config = configurable.getConfig();
                        // The attribute name is everything after the first colon, so
                        // "Trace:bufferSize" looks up "bufferSize".
                        IsaConfigAttribute attr = config.getAttribute(id
                                .substring(pathSep + 1));

                        // accept calls back the one visit method that matches the attribute's
                        // concrete type. Each visit method below reads the captured val and id.
                        attr.accept(new ConfigAttributeVisitorAdapter() {
                            // Turns a choice entry's label into a number. It looks up the entry by
                            // its full id and finds the first choice string equal to val. If that
                            // choice carries an integer value, the value is returned through
                            // Integer.decode, so "0x10" gives 16 and "010" gives 8. Otherwise the
                            // choice's position is returned: with choices ["Off","Low","High"] and
                            // val "Low", the result is 1. It returns -1 when the entry is not a
                            // choice entry or no label matches.
                            private int setChoiceAttrAsNum(String entryId,
                                    String val) {
                                IEntry entry = pro.getConfigurationProvider()
                                        .getEntry(entryId);
                                if (entry.isChoiceVal()) {
                                    String[] choices = entry
                                            .getPossibleChoices();
                                    int index = -1;
                                    // The loop resets index to 0, so the earlier -1 has no effect.
                                    for (index = 0; index < choices.length; ++index) {
                                        if (choices[index].compareTo(val) == 0) {
                                            IValue choiceVal = entry
                                                    .getChoiceValue(index);
                                            if (choiceVal != null
                                                    && choiceVal.isIntVal()) {
                                                return Integer.decode(choiceVal
                                                        .getIntVal().value);
                                            }
                                            return index;
                                        }
                                    }
                                }
                                return -1;
                            }

                            // Builds its message from the captured full property id.
                            private void logNumException(String entryId) {
                                StringBuilder str = new StringBuilder();

                                str.append("Could not set value for attribute ");
                                str.append(id);
                                str
                                        .append(" because of a number format exception");
                                CWExceptionLogger.logMessage(str.toString());
                            }

                            // Used when the profile value's Java type does not suit the attribute
                            // type, for example a Boolean for a string attribute.
                            private void logTypeException(String entryId) {
                                StringBuilder str = new StringBuilder();

                                str.append("Attribute type for ");
                                str.append(id);
                                str
                                        .append(" does not match type in profile");
                                CWExceptionLogger.logMessage(str.toString());

                            }

                            // Parses a string as hexadecimal when it has a "0x" or "0X" prefix,
                            // otherwise as decimal, and stores it as two 16-bit halves. For
                            // "0x12345678", the upper half is 0x1234 and the lower half is 0x5678.
                            // Bits above 32 are dropped by the masks, and "-1" gives 0xffff for
                            // both halves.
                            public void visitAddr32(IsaAddr32Attribute attr) {
                                IcwRegistrar registrar = Morpho.getInstance()
                                        .getRegistrar();
                                // A value that is not a String leaves the attribute unchanged and
                                // logs nothing.
                                if (val instanceof String) {
                                    try {
                                        long aValue;
                                        String strVal = (String) val;
                                        if (strVal.startsWith("0x")
                                                || strVal.startsWith("0X")) {
                                            strVal = strVal.substring(2);
                                            aValue = Long
                                                    .parseLong(strVal, 16);
                                        } else {
                                            aValue = Long.parseLong(strVal, 10);
                                        }
                                        // The shift and mask keep bits 16 to 31 for the upper half
                                        // and bits 0 to 15 for the lower half.
                                        int valUpper = (int) ((aValue >> 16) & 0xffff);
                                        int valLower = (int) (aValue & 0xffff);

                                        // A new address object is created through the registrar
                                        // for each assignment, using the contract id and interface
                                        // id strings as written.
                                        IsaAddress32 newAddr = (IsaAddress32) registrar
                                                .createInstanceByContractID(
                                                        "@elnerix.com/fsl.components.sa.address32;1", //$NON-NLS-1$
                                                        null,
                                                        "{32886de3-c47c-4a67-81b8-4f3c69c8ccd0}"); //$NON-NLS-1$
                                        newAddr.set(valUpper, valLower);
                                        attr.setValue(newAddr);
                                    } catch (NumberFormatException e) {
                                        // Try to find as a choice attribute
                                        IEntry entry = pro
                                                .getConfigurationProvider()
                                                .getEntry(id);
                                        // A value that is not a number may be a choice label. For
                                        // example, a label at position 2 with no integer value
                                        // becomes intVal 2, which gives upper half 0 and lower
                                        // half 2.
                                        if (entry.isChoiceVal()) {
                                            int intVal = setChoiceAttrAsNum(id,
                                                    (String) val);
                                            // -1 is the not-found result from setChoiceAttrAsNum,
                                            // so the attribute is left unchanged.
                                            if (intVal == -1) {
                                                StringBuilder str = new StringBuilder();
                                                str
                                                        .append("Could not set attribute ");
                                                str.append(id);
                                                CWExceptionLogger
                                                        .logMessage(str
                                                                .toString());
                                            } else {
                                                // Splits the choice value into the same 16-bit
                                                // halves as the parsed path above.
                                                int valUpper = (intVal >> 16) & 0xffff;
                                                int valLower = intVal & 0xffff;
                                                IsaAddress32 newAddr = (IsaAddress32) registrar
                                                        .createInstanceByContractID(
                                                                "@elnerix.com/fsl.components.sa.address32;1", //$NON-NLS-1$
                                                                null,
                                                                "{32886de3-c47c-4a67-81b8-4f3c69c8ccd0}"); //$NON-NLS-1$
                                                newAddr.set(valUpper, valLower);
                                                attr.setValue(newAddr);
                                            }

                                        } else {
                                            logTypeException(id);
                                        }

                                    }

                                }
                            }

                            // Works like the 32-bit case but uses BigInteger and 32-bit halves
                            // held in longs. For "0x100000002", the upper half is 1 and the lower
                            // half is 2, and "-1" gives 0xffffffff for both. There is no
                            // choice-label fallback here: a parse failure is only logged.
                            public void visitAddr64(final IsaAddr64Attribute attr) {
                                // Values that are not Strings are ignored without a log entry.
                                if (val instanceof String) {
                                    try {
                                        IcwRegistrar registrar = Morpho
                                                .getInstance().getRegistrar();
                                        BigInteger aValue;
                                        String strVal = (String) val;
                                        if (strVal.startsWith("0x")
                                                || strVal.startsWith("0X")) {
                                            strVal = strVal.substring(2);
                                            aValue = new BigInteger(strVal, 16);
                                        } else {
                                            aValue = new BigInteger(strVal, 10);
                                        }

                                        // Shifting right by 32 and masking keeps bits 32 to 63.
                                        // Bits above 63 of a wider value are discarded.
                                        long valUpper = aValue.shiftRight(32)
                                                .and(
                                                        BigInteger
                                                                .valueOf(0xffffffffL))
                                                .longValue();
                                        // Masking keeps the low 32 bits. They are returned as a
                                        // non-negative long even when bit 31 is set.
                                        long valLower = aValue
                                                .and(
                                                        BigInteger
                                                                .valueOf(0xffffffffL))
                                                .longValue();

                                        IsaAddress64 newAddr = (IsaAddress64) registrar
                                                .createInstanceByContractID(
                                                        "@elnerix.com/fsl.components.sa.address64;1", //$NON-NLS-1$
                                                        null,
                                                        "{404329d7-4ebb-4e09-941f-2c8b98d47538}"); //$NON-NLS-1$
                                        newAddr.set(valUpper, valLower);
                                        attr.setValue(newAddr);
                                    } catch (NumberFormatException nfe) {
                                        logNumException(id);
                                    }

                                }
                            }

                            // Only a Boolean is accepted. The string "true" is logged as a type
                            // mismatch instead of being parsed.
                            public void visitBool(IsaBoolAttribute attr) {
                                boolean aValue;
                                if (val instanceof Boolean) {
                                    aValue = ((Boolean) val).booleanValue();
                                    attr.setValue(aValue);
                                } else {
                                    logTypeException(id);
                                }
                            }

                            // Accepts only a String, parsed by Double.valueOf, so "2.5" and "1e3"
                            // (1000.0) both work. A Double object is logged as a type mismatch.
                            public void visitDouble(IsaDoubleAttribute attr) {
                                double aValue;
                                if (val instanceof String) {
                                    try {
                                        aValue = Double.valueOf((String) val)
                                                .doubleValue();
                                        attr.setValue(aValue);
                                    } catch (NumberFormatException e) {
                                        logNumException(id);
                                    }
                                } else {
                                    logTypeException(id);
                                }
                            }

                            // The string is passed through unparsed, so the attribute decides how
                            // to read the enumeration text.
                            public void visitEnum(IsaEnumAttribute attr) {
                                if (val instanceof String) {
                                    attr.setValuesFromStr((String) val);
                                } else {
                                    logTypeException(id);
                                }
                            }

                            // File, path and string attributes all take the String value
                            // unchanged; any other type is logged as a mismatch.
                            public void visitFile(IsaFileAttribute attr) {
                                if (val instanceof String) {
                                    attr.setValue((String) val);
                                } else {
                                    logTypeException(id);
                                }
                            }

                            // Same rules as visitDouble, but parsed to float, so precision beyond
                            // float is lost.
                            public void visitFloat(IsaFloatAttribute attr) {
                                float aValue;
                                if (val instanceof String) {
                                    try {
                                        aValue = Float.valueOf((String) val)
                                                .floatValue();
                                        attr.setValue(aValue);
                                    } catch (NumberFormatException e) {
                                        logNumException(id);
                                    }
                                } else {
                                    logTypeException(id);
                                }
                            }

                            // A String is parsed as decimal by Integer.valueOf, so "0x10" and
                            // "3000000000" fail and fall through to the choice-label lookup. An
                            // Integer value is stored directly.
                            public void visitInt32(IsaInt32Attribute attr) {
                                int aValue;
                                if (val instanceof String) {
                                    try {
                                        aValue = Integer.valueOf((String) val)
                                                .intValue();
                                        attr.setValue(aValue);
                                    } catch (NumberFormatException e2) {
                                        IEntry entry = pro
                                                .getConfigurationProvider()
                                                .getEntry(id);
                                        // Only a choice entry can rescue an unparseable string.
                                        // For any other entry, the failure is reported as a type
                                        // mismatch rather than a number format error.
                                        if (entry.isChoiceVal()) {
                                            int intVal = setChoiceAttrAsNum(id,
                                                    (String) val);
                                            if (intVal == -1) {
                                                StringBuilder str = new StringBuilder();
                                                str
                                                        .append("Could not set attribute ");
                                                str.append(id);
                                                CWExceptionLogger
                                                        .logMessage(str
                                                                .toString());
                                            } else {
                                                attr.setValue(intVal);
                                            }

                                        } else {
                                            logTypeException(id);
                                        }
                                    }
                                } else if (val instanceof Integer) {
                                    try {
                                        aValue = ((Integer) val).intValue();
                                        attr.setValue(aValue);
                                    } catch (NumberFormatException e) {
                                        logNumException(id);
                                    }
                                } else {
                                    logTypeException(id);
                                }
                            }

                            // Accepts only Strings: Long.valueOf parses decimal, and a failed
                            // parse falls back to a choice label, whose int result is widened to
                            // long. An Integer value is logged as a type mismatch.
                            public void visitInt64(IsaInt64Attribute attr) {
                                long aValue;
                                if (val instanceof String) {
                                    try {
                                        aValue = Long.valueOf((String) val)
                                                .longValue();
                                        attr.setValue(aValue);
                                    } catch (NumberFormatException e2) {
                                        IEntry entry = pro
                                                .getConfigurationProvider()
                                                .getEntry(id);
                                        if (entry.isChoiceVal()) {
                                            int intVal = setChoiceAttrAsNum(id,
                                                    (String) val);
                                            if (intVal == -1) {
                                                StringBuilder str = new StringBuilder();
                                                str
                                                        .append("Could not set attribute ");
                                                str.append(id);
                                                CWExceptionLogger
                                                        .logMessage(str
                                                                .toString());
                                            } else {
                                                attr.setValue(intVal);
                                            }

                                        } else {
                                            logTypeException(id);
                                        }
                                    }
                                } else {
                                    logTypeException(id);
                                }
                            }

                            public void visitPath(IsaPathAttribute attr) {
                                if (val instanceof String) {
                                    attr.setValue((String) val);
                                } else {
                                    logTypeException(id);
                                }
                            }

                            public void visitString(IsaStringAttribute attr) {
                                if (val instanceof String) {
                                    attr.setValue((String) val);
                                } else {
                                    logTypeException(id);
                                }
                            }

                            // Parsing through Long.parseLong lets decimal strings up to 4294967295
                            // fit. Unparseable strings fall back to a choice label, and Integer
                            // values are widened with longValue.
                            public void visitUInt32(IsaUInt32Attribute attr) {
                                long aValue;
                                if (val instanceof String) {
                                    try {
                                        aValue = Long.parseLong((String) val);
                                        attr.setValue(aValue);
                                    } catch (NumberFormatException e2) {
                                        IEntry entry = pro
                                                .getConfigurationProvider()
                                                .getEntry(id);
                                        if (entry.isChoiceVal()) {
                                            int intVal = setChoiceAttrAsNum(id,
                                                    (String) val);
                                            if (intVal == -1) {
                                                StringBuilder str = new StringBuilder();
                                                str
                                                        .append("Could not set attribute ");
                                                str.append(id);
                                                CWExceptionLogger
                                                        .logMessage(str
                                                                .toString());
                                            } else {
                                                attr.setValue(intVal);
                                            }

                                        } else {
                                            logTypeException(id);
                                        }
                                    }
                                } else if (val instanceof Integer) {
                                    try {
                                        aValue = ((Integer) val).longValue();
                                        attr.setValue(aValue);
                                    } catch (NumberFormatException e) {
                                        logNumException(id);
                                    }
                                } else {
                                    logTypeException(id);
                                }
                            }

                            // Like visitAddr64, it accepts decimal or "0x"-prefixed hex and splits
                            // the value into two 32-bit halves. "18446744073709551615" gives
                            // 0xffffffff for both halves. A parse failure is only logged; no
                            // choice lookup is attempted.
                            public void visitUInt64(IsaUInt64Attribute attr) {
                                if (val instanceof String) {
                                    try {
                                        IcwRegistrar registrar = Morpho
                                                .getInstance().getRegistrar();
                                        BigInteger aValue;
                                        String strVal = (String) val;
                                        if (strVal.startsWith("0x")
                                                || strVal.startsWith("0X")) {
                                            strVal = strVal.substring(2);
                                            aValue = new BigInteger(strVal, 16);
                                        } else {
                                            aValue = new BigInteger(strVal, 10);
                                        }

                                        long valUpper = aValue.shiftRight(32)
                                                .and(
                                                        BigInteger
                                                                .valueOf(0xffffffffL))
                                                .longValue();
                                        long valLower = aValue
                                                .and(
                                                        BigInteger
                                                                .valueOf(0xffffffffL))
                                                .longValue();

                                        // A new unsigned 64-bit object is created through the
                                        // registrar for each assignment.
                                        IsaUInt64 newInt64 = (IsaUInt64) registrar
                                                .createInstanceByContractID(
                                                        "@elnerix.com/fsl.components.sa.uint64;1", //$NON-NLS-1$
                                                        null,
                                                        "{ae1fc7bb-cfe7-4242-a778-54b2e00e08e3}"); //$NON-NLS-1$
                                        newInt64.set(valUpper, valLower);
                                        attr.setValue(newInt64);
                                    } catch (NumberFormatException nfe) {
                                        logNumException(id);
                                    }

                                } else {
                                    logTypeException(id);
                                }
                            }

                            // Returns null for every interface id.
                            public nsISupports queryInterface(String iid) {
                                return null;
                            }
                        });

                    } catch (CWException e) {
                        // Covers a CWException from the configuration lookup, the attribute lookup
                        // or accept. The property is logged by id and no further plug-ins are
                        // tried.
                        StringBuilder str = new StringBuilder();

                        str.append("Could not set attribute ");
                        str.append(id);
                        CWExceptionLogger.logMessage(str.toString());
                    }

                    // The search stops at the first plug-in with a matching name, whether or not
                    // the value was applied. Later plug-ins with the same name are never
                    // configured.
                    break;
                }
            }
        } catch (CWException e) {
            // Reached when the plug-in list or one of its entries cannot be read. The whole
            // property is skipped after logging.
            CWExceptionLogger.log(e);
        }
    }

    /**
     * Gives the anonymous visitor in setAttribute a named base type. It adds no methods, so every
     * visit method and queryInterface is supplied by that anonymous subclass.
     */
    abstract static class ConfigAttributeVisitorAdapter implements
            IsaConfigAttributeVisitor {
    }

}
