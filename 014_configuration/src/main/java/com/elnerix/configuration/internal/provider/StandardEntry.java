/*
 * Wraps one XML-bound entry descriptor as a configuration entry and handles its values by entry
 * kind: checking them, converting them and reporting its side effects. The descriptor's default
 * goes to the StandardValue base, which also supplies the kind tests (isIntVal, isChoiceVal and so
 * on) and the kind-specific descriptors that both main methods branch on. isValid checks a
 * candidate value for the first matching kind and writes a formatted message to the caller's
 * stream for each problem it finds. getValue turns stored text into the typed object for the same
 * kind, for example turning a choice name or range label into its index. getSideEffects and
 * getSideEffectHandler read the descriptor's side-effect data, and the handler lookup goes through
 * DependencyManager.
 */
package com.elnerix.configuration.internal.provider;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.controllers.InputFileSelectionBlock;
import com.elnerix.configuration.internal.ui.EntryUtils;
import com.elnerix.configuration.model.IConfigurable;
import com.elnerix.configuration.model.IEntry;
import com.elnerix.configuration.model.ISideEffectHandler;
import com.elnerix.configuration.model.IValue;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.DataFormatException;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.graphics.FontData;

public class StandardEntry extends StandardValue implements IEntry {
        
        /**
         * Source of every descriptive getter here (id, name, description and the expert,
         * reconfigurable and enable-disable flags) and of the side-effect data.
         */
        Entry xmlEntry;
        /**
         * Owning configurable, returned as given by getParent; it is only stored here.
         */
        IConfigurable parent;

        /**
         * @param xmlEntry must not be null
         * @param parent the owning configurable
         */
        protected StandardEntry(Entry xmlEntry, IConfigurable parent) {
                // The descriptor is dereferenced before the fields are set, so a null xmlEntry
                // fails here with a NullPointerException.
                super(xmlEntry.getDefault());
                this.xmlEntry = xmlEntry;
                this.parent = parent;
        }
        
        public String getDescription() {
                return xmlEntry.getDescription();
        }

        public boolean isExpert() {
                return xmlEntry.isIsExpert();
        }
        
        public String getId() {
                return xmlEntry.getId();
        }
        
        public String getName() {
                return xmlEntry.getName();
        }

        public IConfigurable getParent() {
                return parent;
        }

        /**
         * The runtime type of value depends on the kind: String for int, choice, color, font, file
         * and path-list entries, Double for floats, and Integer indexes for int and float ranges.
         * Only the first matching branch runs, and a kind with no branch (string or boolean) stays
         * valid. A value of the wrong type raises a ClassCastException, which is reported below
         * with the generic message.
         */
        public boolean isValid(OutputStream stream, Object value) {
                boolean result = true;
                try {
                        String msg = null;
                        if (isIntVal()) {
                                IValue.IntVal iDesc = getIntVal();

                                String sVal = (String) value;

                                // Unparseable text decodes to null, which is turned into a
                                // ClassCastException so that it gets the same report as a value of
                                // the wrong type.
                                BigInteger iVal = EntryUtils.decode(sVal);

                                if (iVal == null) {
                                        throw new ClassCastException();
                                }

                                // Both bounds are inclusive: with a minimum of 0 and a maximum of
                                // 255, the value 255 passes and 256 fails.
                                if (iVal.compareTo(iDesc.minimumInclusive) < 0 || iVal.compareTo(iDesc.maximumInclusive) > 0) {
                                        msg = MessageFormat.format(Messages.getString("StandardEntry.0"), getName(), iDesc.minimumInclusive, iDesc.maximumInclusive); //$NON-NLS-1$
                                        stream.write(msg.getBytes());
                                        result = false;
                                }
                        }
                        else if (isFloatVal()) {
                                IValue.FloatVal fDesc = getFloatVal();

                                Double fVal = (Double) value;

                                // The test is written as a negation, so a NaN value fails too,
                                // because every comparison with NaN is false.
                                if (!(fVal >= fDesc.minimumInclusive && fVal <= fDesc.maximumExclusive)) {
                                        msg = MessageFormat.format(Messages.getString("StandardEntry.1"), getName(), fDesc.minimumInclusive, fDesc.maximumExclusive); //$NON-NLS-1$
                                        stream.write(msg.getBytes());
                                        result = false;
                                }
                        }
                        else if (isChoiceVal()) {
                                String sval = (String) value;
                                String [] choices = getPossibleChoices();
                                boolean found = false;
                                for (String choice : choices) {
                                        // The match is exact and case-sensitive; it stops at the
                                        // first equal choice.
                                        if (choice.compareTo(sval) == 0) {
                                                found = true;
                                                break;
                                        }
                                }

                                if (!found) {
                                        msg = MessageFormat.format(Messages.getString("StandardEntry.2"), getName(), sval); //$NON-NLS-1$
                                        stream.write(msg.getBytes());
                                        result = false;
                                }
                        }
                        else if (isIntRange()) {

                                Integer iVal = (Integer) value;

                                IValue.IntRange irDesc = getIntRange();

                                // Valid indexes run from 0 to numElements - 1; with 5 elements, 4
                                // passes and 5 fails, and the message states the range 0 to 4.
                                if (iVal < 0 || iVal >= irDesc.numElements) {
                                        msg = MessageFormat.format(Messages.getString("StandardEntry.3"), getName(), 0, irDesc.numElements - 1); //$NON-NLS-1$
                                        stream.write(msg.getBytes());
                                        result = false;
                                }
                        }
                        else if (isFloatRange()) {
                                Integer iVal = (Integer) value;

                                if (iVal < 0 || iVal >= getFloatRange().numElements) {
                                        msg = MessageFormat.format(Messages.getString("StandardEntry.4"), getName(), 0, getFloatRange().numElements - 1); //$NON-NLS-1$
                                        stream.write(msg.getBytes());
                                        result = false;
                                }
                        }
                        else if (isColorVal()) {
                                String sVal = (String) value;

                                try {
                                        // Malformed text makes asRGB throw a DataFormatException,
                                        // which is reported below; a null return also marks the
                                        // value invalid, but no message is written.
                                        result = (StringConverter.asRGB(sVal) != null);
                                }
                                catch (DataFormatException e) {
                                        msg = MessageFormat.format(Messages.getString("StandardEntry.5"), getName(), sVal); //$NON-NLS-1$
                                        stream.write(msg.getBytes());
                                        result = false;
                                }
                        }
                        else if (isFontVal()) {
                                String sVal = (String) value;

                                try {
                                        // The FontData string constructor throws on text it cannot
                                        // parse, and any such exception is reported as an invalid
                                        // font.
                                        FontData fdata = new FontData(sVal);
                                        result = (fdata != null);
                                }
                                catch (Exception e) {
                                        msg = MessageFormat.format(Messages.getString("StandardEntry.6"), getName(), sVal); //$NON-NLS-1$
                                        stream.write(msg.getBytes());
                                        result = false;
                                }
                        }
                        else if (isFileVal()) {

                                String sVal = (String) value;

                                // Macros are expanded before the file system is checked, but the
                                // message shows the text as the user entered it.
                                String resolvedPath = InputFileSelectionBlock.substituteMacros(sVal);

                                java.io.File file = new java.io.File(resolvedPath);

                                if (file.exists()) {
                                        // do nothing
                                }
                                else {
                                        // An input file must already exist. Any other file only
                                        // needs an existing parent directory, so "out/log.txt"
                                        // passes when "out" is a directory.
                                        if (getFileVal().inputFile) {
                                                msg = MessageFormat.format(Messages.getString("StandardEntry.7"), getName(), sVal); //$NON-NLS-1$
                                                stream.write(msg.getBytes());
                                                result = false;
                                        }
                                        else {
                                                java.io.File parent = file.getParentFile();

                                                // A bare relative name such as "log.txt" has no
                                                // parent and is therefore reported as invalid.
                                                if (parent != null && parent.isDirectory()) {
                                                        // do nothing
                                                }
                                                else {
                                                        msg = MessageFormat.format(Messages.getString("StandardEntry.8"), getName(), sVal); //$NON-NLS-1$
                                                        stream.write(msg.getBytes());
                                                        result = false;
                                                }
                                        }
                                }
                        }
                        else if (isPathListVal()) {
                                String sVal = (String) value;

                                boolean isFolder = getPathListVal().isDirectory;

                                // Each semicolon-separated path is checked on its own, and every
                                // failure writes its own message, not just the first.
                                String [] paths = sVal.split(";"); //$NON-NLS-1$
                                for (String path : paths) {

                                        String resolvedPath = InputFileSelectionBlock.substituteMacros(path);
                                        java.io.File file = new java.io.File(resolvedPath);
                                        if (!file.exists()) {
                                                msg = MessageFormat.format("Provided path: {1} for entry {0} is invalid", getName(), path); //$NON-NLS-1$
                                                stream.write(msg.getBytes());
                                                result = false;
                                        }

                                        // The XOR flags a directory in a file list or a file in a
                                        // directory list. A missing path is not a directory, so in
                                        // a directory list it gets two messages.
                                        if (isFolder ^ file.isDirectory()) {
                                                msg = MessageFormat.format("Provided path: {1} for entry {0} is invalid", getName(), path); //$NON-NLS-1$
                                                stream.write(msg.getBytes());
                                                result = false;
                                        }
                                }
                        }
                }
                catch (IOException e) {
                        Activator.logError(MessageFormat.format(Messages.getString("StandardEntry.9"), getName())); //$NON-NLS-1$
                        result = false;
                }
                catch (ClassCastException e) {
                        // Reports a wrong-typed or undecodable value; if writing that report fails
                        // as well, the failure is logged instead.
                        try {
                                String msg = MessageFormat.format(Messages.getString("StandardEntry.10"), getName()); //$NON-NLS-1$
                                stream.write(msg.getBytes());
                                result = false;
                        }
                        catch (IOException e1) {
                                Activator.logError(MessageFormat.format(Messages.getString("StandardEntry.11"), getName())); //$NON-NLS-1$
                                result = false;
                        }
                }

                return result;
        }

        /**
         * Returns the ids of the entries named as side effects, in descriptor order, or an empty
         * array when the descriptor has no side-effects section.
         */
        public String[] getSideEffects() {
                if (xmlEntry.getSideEffects() != null) {
                        Entry.SideEffects xml = xmlEntry.getSideEffects();
                        List<SideEffectInfo> dependencies = xml.getSideEffect();
                        List<String> outList = new ArrayList<String>();
                        for (SideEffectInfo i : dependencies) {
                                outList.add(i.getEntryId());
                        }
                        return outList.toArray(new String[outList.size()]);
                }
                return new String[0];
        }

        public boolean isReconfigurable() {
                return xmlEntry.isIsReconfigurable();
        }

        public ISideEffectHandler getSideEffectHandler() {
                String id = xmlEntry.getSideEffectHandlerId();
                // A null or empty handler id means no handler, so the method returns null.
                if (id != null && id.length() > 0) {
                        return DependencyManager.getDefault().getUpdater(id);
                }
                return null;
        }
        
        public boolean isCanEnableDisabled() {
                return xmlEntry.isCanEnableDisable();
        }

        /**
         * Result types by kind: BigInteger, String, Double, an Integer index for choices and
         * ranges, RGB, FontData, a macro-expanded path, and a String array for path lists. The
         * method returns null when a choice or range label matches nothing, or when the kind has
         * no branch.
         */
        public Object getValue(String strVal) throws Exception {
                if (isIntVal()) {
                        return EntryUtils.decode(strVal);
                }
                else if (isStringVal()) {
                        return strVal;
                }
                else if (isFloatVal()) {
                        return Double.valueOf(strVal);
                }
                else if (isChoiceVal()) {
                        String [] choices = getPossibleChoices();
                        // Returns the position of the first choice equal to strVal, boxed as an
                        // Integer.
                        for (int i = 0; i < choices.length; i++) {
                                if (choices[i].compareTo(strVal) == 0) {
                                        return i;
                                }
                        }
                }
                else if (isIntRange()) {
                        BigInteger start = getIntRange().start;
                        BigInteger increment = getIntRange().increment;

                        int num = getIntRange().numElements;

                        // The i-th label is start + i * increment, formatted by the range's
                        // presentation; with start 10 and increment 5, the label for index 2 comes
                        // from 20.
                        for (int i = 0; i < num; i++) {
                                String value = EntryUtils.getIntString(start, getIntRange().presentation);

                                if (value.compareTo(strVal) == 0) {
                                        return i;
                                }
                                start = start.add(increment);
                        }
                }
                else if (isFloatRange()) {
                        double start = getFloatRange().start;
                        double increment = getFloatRange().increment;

                        int num = getFloatRange().numElements;

                        for (int i = 0; i < num; i++) {
                                // The label compared is the printed form of the running sum: "1.5"
                                // matches but "1.50" does not, and with start 0.0 and increment
                                // 0.1 index 3 prints as 0.30000000000000004.
                                if (String.valueOf(start).compareTo(strVal) == 0) {
                                        return i;
                                }
                                start += increment;
                        }
                }
                else if (isColorVal()) {
                        return StringConverter.asRGB(strVal);
                }
                else if (isFontVal()) {
                        return new FontData(strVal);
                }
                else if (isFileVal()) {
                        return InputFileSelectionBlock.substituteMacros(strVal);
                }
                else if (isPathListVal()) {
                        // The output array has one macro-expanded path per split element, in the
                        // same order.
                        String [] paths =  strVal.split(";"); //$NON-NLS-1$
                        String [] outPaths = new String [paths.length];
                        int index = 0;
                        for (String path : paths) {
                                String resolvedPath = InputFileSelectionBlock.substituteMacros(path);
                                outPaths[index++] = resolvedPath;
                        }

                        return outPaths;
                }

                return null;
        }
}
