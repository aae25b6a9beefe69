package com.elnerix.importexportmemory.wizard;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.widgets.Text;

/**
 * Provides static methods that can be used to determine if a text field input
 * is a valid number
 */
class NumberVerifyer
{
    /**
     * Verify that input to UI component is a hexadecimal or decimal number.
     * 
     * @param e
     *            VerifyEvent: event passed in from calling UI component
     */
    static void verifyHexDecInput(VerifyEvent e)
    {
        // Each method builds the text as it would be after the edit, replacing e.start to e.end
        // with e.text, and accepts the edit only if the whole result matches, so a paste is
        // checked as one unit. Intermediate strings like "" and "0x" must match, or the user could
        // not type a number one key at a time. The cast means these methods only work on Text
        // widgets. This method accepts "", decimal digits like "123", or "0x" followed by hex
        // digits like "0x1F".
        Text text = (Text) e.widget;

        // Get entire input string
        StringBuffer fulltext = new StringBuffer(text.getText());

        // Insert the new characters.
        // Characters are considered "new" if they weren't part of
        // the original string before typing started, but are now.
        // Most users will type new characters one at a time, but in some
        // cases, users will paste in new strings (e.g. copy begin addr
        // from an elf file into a memory dump start address).
        fulltext.replace(e.start, e.end, e.text);

        // Check whole string for valid input
        e.doit = fulltext.toString().matches("([0-9]*|0x[0-9a-fA-F]*)"); //$NON-NLS-1$
    }

    /**
     * Verify that input to UI component is a signed hexadecimal or decimal number.
     * 
     * @param e
     *            VerifyEvent: event passed in from calling UI component
     */
    static void verifySignedHexDecInput(VerifyEvent e)
    {
        // Same as verifyHexDecInput but with an optional leading minus. "-", "-12" and "-0x" are
        // all accepted.
        Text text = (Text) e.widget;

        // Get entire input string
        StringBuffer fulltext = new StringBuffer(text.getText());

        // Insert the new characters.
        // Characters are considered "new" if they weren't part of
        // the original string before typing started, but are now.
        // Most users will type new characters one at a time, but in some
        // cases, users will paste in new strings (e.g. copy begin addr
        // from an elf file into a memory dump start address).
        fulltext.replace(e.start, e.end, e.text);

        // Check whole string for valid input
        e.doit = fulltext.toString().matches("(-)?([0-9]*|0x[0-9a-fA-F]*)"); //$NON-NLS-1$
    }

    /**
     * Verify that input to UI component is a hexadecimal number.
     * 
     * @param e
     *            VerifyEvent: event passed in from calling UI component
     */
    static void verifyHexInput(VerifyEvent e)
    {
        // Hex only. "0" is accepted as a step toward "0x", but "12" and "00" are refused. "" is
        // accepted so the field can be cleared.
        Text text = (Text) e.widget;

        // Get entire input string
        StringBuffer fulltext = new StringBuffer(text.getText());
        
        // Insert the new characters.
        // Characters are considered "new" if they weren't part of
        // the original string before typing started, but are now.
        // Most users will type new characters one at a time, but in some
        // cases, users will paste in new strings (e.g. copy begin addr
        // from an elf file into a memory dump start address).
        fulltext.replace(e.start, e.end, e.text);

        // Check whole string for valid input
        e.doit = fulltext.toString().matches("(0?|0x[0-9a-fA-F]*)"); //$NON-NLS-1$
    }

    /**
     * Verify that input to UI component is a decimal number.
     * 
     * @param e
     *            VerifyEvent: event passed in from calling UI component
     */
    static void verifyDecInput(VerifyEvent e)
    {
        // Digits only; "" is accepted so the field can be cleared.
        Text text = (Text) e.widget;

        // Get entire input string
        StringBuffer fulltext = new StringBuffer(text.getText());

        // Insert the new characters.
        // Characters are considered "new" if they weren't part of
        // the original string before typing started, but are now.
        // Most users will type new characters one at a time, but in some
        // cases, users will paste in new strings (e.g. copy begin addr
        // from an elf file into a memory dump start address).
        fulltext.replace(e.start, e.end, e.text);

        // Check whole string for valid input
        e.doit = fulltext.toString().matches("([0-9]*)"); //$NON-NLS-1$
    }
}
