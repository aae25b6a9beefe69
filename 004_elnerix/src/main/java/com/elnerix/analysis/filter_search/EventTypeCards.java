/*
 * Builds and holds one filter "card" per event type inside a stack layout, so only one event
 * type's field editors are visible at a time. createCards stores the TraceDataHelper, disposes old
 * cards and builds the first type's card. show, getComposite and getValueByEventType build other
 * cards on demand through createCardByType. Each card is a scrolled grid of label, operator combo,
 * text and browse widgets wrapped in EventTypeField objects, kept in cardTable under the event
 * type string. getEventExprByType reads entered values out into an EventExpr, setValues writes
 * SymbolDefnField values back in, and every widget listener raises the shared modified flag.
 */
package com.elnerix.analysis.filter_search;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.CTRepositoryDef.CTRepository;
import com.elnerix.analysis.stubs.CTRepositoryDef.indexError;
import com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum;
import com.elnerix.analysis.stubs.EventSelectorDef.EventExpr;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum;
import com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparison;
import com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnField;
import com.elnerix.analysis.stubs.ViewGenDef.VGen;
import com.elnerix.analysis.stubs.ViewGenDef.View;
import com.elnerix.analysis.stubs.ViewGenDef.error;
import com.elnerix.analysis.tablesearch.TableSearchDialog;
import com.elnerix.analysis.utils.Util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.omg.PortableServer.POA;

/**
 * This is the EventTypeCards area of the trace table filter dialog.  There may be many
 * different fields for the EventTypeCards, so the cards are constructed lazily, one per
 * event type, when first needed.
 */

public class EventTypeCards extends Composite {
	/**
	 * Width hint for every value text field, passed to GridData.widthHint on each row.
	 */
	private static final int TEXT_WITDH = 150; 
    /**
     * Default operator list, replaced by the constructor's ops argument; it fills each operator
     * combo and is the list verifyOperator checks against.
     */
    private String[] compOps = {"==", "!=", ">=", ">", "<=", "<"};
    /**
     * Raised by every text, combo and selection listener on the cards; it is lowered only through
     * setModified(false).
     */
    private boolean modified = false;
    /**
     * Maps an event type string to its CardTableValueField (scrolled card plus field wrappers);
     * null until the first card is built and reset by createCards.
     */
    private Hashtable cardTable = null;
    /**
     * Last field wrapper matched by setValue, reused while the same field definition keeps
     * arriving; createCards clears it.
     */
    private EventTypeField curData = null;
    /**
     * Source of field definitions and event type handles; while it is null, createCardByType
     * builds nothing and getEventExprByType returns null.
     */
    private TraceDataHelper helper = null;
    /**
     * Used by the browse buttons to open search views and by setValues to turn id values into
     * display strings; may be null.
     */
    private VGen viewGen = null;
    private CTRepository ctRep;
    private Composite parentWin = null;
    /**
     * When false, createCardByType skips fields that start or end beyond offset 32 and leaves a
     * null slot in the field array.
     */
    private boolean includeDataFields = true;
	private POA rootPOA = null;
    /**
     * topControl of this stack layout is the card currently shown.
     */
    protected StackLayout layout = null;
    private FormToolkit formToolkit = null;


    /**
     * The helper field is still null when createCards runs here, so the constructor only clears
     * state; cards appear once createCards is called again with a real helper.
     */
    public EventTypeCards(Composite win, String[] types, POA rootPOA, String[] ops, boolean dataFields) {
        super(win, SWT.NONE);
        layout = new StackLayout();
        setLayout(layout);
        this.rootPOA = rootPOA;
        parentWin = win;
        compOps = ops;
        this.includeDataFields = dataFields;
        createCards(helper, types);
    }
    
    public void setToolkit(FormToolkit toolkit) {
    	formToolkit = toolkit;
    }

    /**
     * Derives the view generator from the repository; a null repository or any exception from
     * getViewGen leaves viewGen null, which makes browse clicks do nothing and keeps raw integers
     * in setValues.
     */
    public synchronized void setCTRepository(CTRepository rep) {
    	ctRep = rep;
		if (ctRep != null) {
		    try {
		        viewGen = ctRep.getViewGen();
		    } catch(Exception ex) {
		        viewGen = null;
		    }
		} else {
		    viewGen = null;
		}
    }

	/**
	 * Set the ViewGenerator for the event cards.  If
	 * there is none specified, then the browse buttons
	 * of the cards do nothing.
	 */
    public synchronized void setViewGen(VGen view) {
	    // Overrides whatever setCTRepository derived; the browse listeners read viewGen at click
	    // time, so this takes effect on cards already built.
	    viewGen = view;
    }
    
    
    /**
     * Let the filter search dialog (us) know that there was user input
     */
    public void setModified(boolean b){
        modified = b;
    }

    /**
     * See if the filter dialog has received user input
     */
    public boolean isModified(){
        return modified;
    }
    

	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Control#setEnabled(boolean)
	 */
	public synchronized void setEnabled(boolean enabled) {
	    // Only the first visible card's fields are switched, because the loop breaks after it;
	    // hidden cards keep their state. Fields left disabled are skipped by getEventExprByType.
	    super.setEnabled(enabled);
	    if (cardTable == null) {
	        return;
	    }
	    Enumeration e = cardTable.elements();
	    while (e.hasMoreElements()) {
	        CardTableValueField val = (CardTableValueField) e.nextElement();
	        if (val.panel == null) {
	            continue;
	        }
	        if (val.panel.isVisible()) {
	            if (val.fields != null && val.fields.length > 0) {
			        for (int i = 0; i < val.fields.length; i++) {
			            EventTypeField field = val.fields[i];
			            if (field != null) {
			                field.setEnabled(enabled);
			            }
			        }
	            }
	            break;
	        }
	    }
	}

    /**
     * Recreate an empty EventTypeCards.  Delete the previous data since
     * the system info may change, as well as the available event types
     */
    public synchronized void createCards(TraceDataHelper helper, String[] types) {
        // The helper is stored before clearing, because createCardByType reads the field and not
        // the parameter.
        this.helper = helper;
        // Disposes every previous card so widgets built from old system info do not remain in the
        // stack.
        removeAll();
        cardTable = null;
        curData = null;

        if (types == null || types.length < 1) {
            return;
        }

        if (helper == null) {
            return;
        }


        // Only the first type is built now; the rest are built the first time something asks for
        // them.
        createCardByType(types[0]);
    }

    /**
     * Disposes each child control; any exception ends the loop and is swallowed, so some children
     * may stay if one dispose fails.
     */
    protected void removeAll() {
        try {
            Control[] controls = getChildren();
            if (controls == null || controls.length == 0) {
                return;
            }
            for (int i = 0; i < controls.length; i++) {
                controls[i].dispose();
            }
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Take an event type and return an array of EventTypeField's
     * which represent the fields associated with the specified event type
     */
    public synchronized EventTypeField[] getValueByEventType(String type) {

        // Builds the card on first request. The result is null for an empty type, a missing helper
        // or a type whose field lookup failed, and the array may hold null slots for skipped
        // header-only fields.
        if (type == null || type.length() < 1) {
            return null;
        }

        if (cardTable == null || cardTable.get(type) == null) {
            createCardByType(type);
        }

        if (cardTable == null) {
            return null;
        }

        CardTableValueField f = (CardTableValueField) cardTable.get(type);
        if (f == null) {
            return null;
        }

        return f.fields;
    }


    /**
     * Get an EventExpr stub by event type string
     */
    public synchronized EventExpr getEventExprByType(String type) throws NumberFormatException {
        // Only enabled fields with a non-empty value and a field definition go into the
        // expression. Example: a card with three fields where one is disabled and one is blank
        // gives a one-element array. With no usable fields, one entry set through
        // fieldUnspecified(false) is sent, so EventExpr never receives an empty array. An unknown
        // type (indexError) returns null.
        EventExpr expr = null;

        if (helper == null) {
            return null;
        }

        short typeHandle = 0;
        try {
            typeHandle = helper.getEventTypeHandleByDesc(type);
        } catch (indexError ex) {
            return null;
        }

        EventTypeField cur = null;
        EventTypeField[] values = getValueByEventType(type);
        Vector eventFields = new Vector();

        if (values != null) {
	        for (int i = 0; i < values.length; i++) {
	            if (values[i] == null ||!values[i].isEnabled()) {
	                continue;
	            }
	            //should not add fields with null or empty values
	            String val = values[i].getValue();
	            if (val == null || val.equals("") || values[i].getField() == null) {
	                continue;
	            }
	            cur = values[i];
	            eventFields.add(cur);
	        }
        }
        if (eventFields.isEmpty()) {
            SymbolDefnField[] fieldArray = new SymbolDefnField[1];
            SymbolDefnField field = new SymbolDefnField();
            field.fieldUnspecified(false);
            fieldArray[0] = field;
            expr = new EventExpr(typeHandle, fieldArray);
        } else {
            SymbolDefnField[] fieldArray = new SymbolDefnField[eventFields.size()];
            for (int i = 0; i < eventFields.size(); i++) {
                EventTypeField field = (EventTypeField) eventFields.elementAt(i);
                fieldArray[i] = field.getSymbolDef();
            }
            expr = new EventExpr(typeHandle, fieldArray);
        }
        return expr;
    }


    /**
     * Set the current values, to the corresponding event fields.
     * Set both the value and the operator
     */
    public synchronized void setValues(String type, SymbolDefnField[] symFields,
                                       String[] mappedValue) {

        // Each incoming SymbolDefnField is matched against the card's fields with areEqual, and
        // every match gets the value and, for integer types, the operator. mappedValue is indexed
        // in step with symFields.
        if (type == null || symFields == null) {
            return;
        }

        if (cardTable == null) {
            return;
        }

        EventTypeField[] values = getValueByEventType(type);
        if (values == null) {
            return;
        }

        SymbolDefnComparison comp = null;
        FieldDefn field = null;

        for (int i = 0; i < symFields.length; i++) {

            SymbolDefnField symField = symFields[i];
            // only comparison fields carry a new field definition and value
            if (symField.discriminator().value() != 1) {
                comp = symField.fieldComparison();
                field = comp.aFieldDefn;
            }

            // loop through the event types, and set the appropriate value
            for (int j = 0; j < values.length; j++) {
                EventTypeField cur = values[j];
                if (cur == null) {
                    continue;
                }
                if (!areEqual(cur.getField(), field)) {
                    continue;
                }

                //set the value and the comparison operator
                if (field.fieldType == FieldTypesEnum.FT_SHORT_E
                || field.fieldType == FieldTypesEnum.FT_INT_E) {
                    // The default text is the signed decimal of intValue; the branches below may
                    // replace it.
                    String value = "" + comp.intValue;

                    // With a mapping array, a non-empty mapped string wins. Otherwise a
                    // user-defined short is narrowed, so intValue 65535 becomes "-1"; a
                    // user-defined int keeps the signed decimal; and every other group goes
                    // through Util.unsignedIntToLong. mappedValue must be at least as long as
                    // symFields here.
                    if (mappedValue != null && mappedValue.length > 0) {
                        if (mappedValue[i].length() > 0) {
                            value = mappedValue[i];
                        } else if (field.fieldDataGroup == DataGroupEnum.DG_USER_DEF_ID_E) {
                            if (field.fieldType == FieldTypesEnum.FT_SHORT_E) {
                                value = "" + (short) comp.intValue;
                            }
                        } else {
                            value = "" + Util.unsignedIntToLong(comp.intValue);
                        }
                    } else if (field.fieldDataGroup != DataGroupEnum.DG_FUNCTION_ID_E
                                && field.fieldDataGroup != DataGroupEnum.DG_COVERAGE_ID_E
                                && field.fieldDataGroup != DataGroupEnum.DG_RTOS_INT_ID_E
                                && field.fieldDataGroup != DataGroupEnum.DG_MEMORY_ID_E
                                && field.fieldDataGroup != DataGroupEnum.DG_RTOS_STRING_ID_E
                                && field.fieldDataGroup != DataGroupEnum.DG_CONTEXT_ID_E) {
                        //the value has to be specified as an integer
                        //for ALL user defined types in the cards
                        if (field.fieldDataGroup == DataGroupEnum.DG_USER_DEF_ID_E) {
                            if (field.fieldType == FieldTypesEnum.FT_SHORT_E) {
                                value = "" + (short) comp.intValue;
                            }
                        } else {
                            value = "" + Util.unsignedIntToLong(comp.intValue);
                        }
                    } else if (viewGen != null) {
                        //without a view generator the integer value is kept
                        try {
                            value = new String(viewGen.getUserString(
                                field.fieldDataGroup, comp.intValue));
                        } catch (error ex) {
                            // A failed lookup blanks the field rather than leaving the numeric id.
                            value = "";//blank
                        }
                    }
                        // The "$VAR" prefix is added after any mapping, so a value "5" becomes
                        // "$VAR5".
                        if(comp.useVarAlias){
                        value = "$VAR"+value;
                    }
                    cur.setValue(value);
                    // The operator is only written on the integer path; string fields keep
                    // whatever operator they already had.
                    cur.setOperator(comp.op);

                } else {
                    // use the actual string value from the SymbolDefn
                    if (mappedValue != null && mappedValue[i] != null && mappedValue[i].length() > 0) {
                        // String fields take a non-empty mapped value, and otherwise the raw
                        // stringValue from the comparison.
                        cur.setValue(mappedValue[i]);
                    } else {
                        cur.setValue(comp.stringValue);
                    }
                }
            }
        }
    }
    
    /**
     * Disable all of the other subfields except this one.
     */
    public synchronized void setFieldsEnabled(String type, FieldDefn field, int len){
        // When len is positive only the matching field stays enabled and the others are disabled;
        // len 0 enables them all again. Example: typing into one field of a three-field card
        // disables the other two. Cards with a single field are left alone.
        if (cardTable == null || type == null || field == null) {
            return;
        }
        EventTypeField[] values = getValueByEventType(type);
        if (values == null || values.length == 1) {
            return;
        }
        boolean b = len > 0;
        for(int i = 0; i < values.length;i++){
            if (values[i] == null) {
                continue;
            }
            if(areEqual(values[i].getField(), field)) {
                values[i].setEnabled(true);
            } else {
                values[i].setEnabled(!b);
            }
        }
    }
    

    /**
     * Take an operation string and verify that it is one of the
     * available operations
     */
    public synchronized boolean verifyOperator(String operator) {

    	// A null operator is accepted only when no operator list exists; otherwise the match must
    	// be exact, so ">=" passes with the default list and "=>" does not.
    	boolean status = false;

    	boolean emptyOps = false;
    	if (compOps == null || compOps.length < 1) {
    		emptyOps = true;
    	}

	    //
	    // if we want null operators, return true for a null operator
	    //
	    if (operator == null) {
	        return (emptyOps);
	    }

	    //
	    // if we have an array of 0 length, return false, since we will never find
	    // a match
	    //
	    if (emptyOps) {
	        return false;
	    }

	    for (int i = 0; i < compOps.length; i++) {
	        if (operator.equals(compOps[i])) {
	            return true;
	        }
	    }
    	return status;
    }


    /**
     * Once helper and type are present, an entry is always stored, even when the field lookup
     * throws indexError or returns no fields; in those cases the stored field array is null and
     * the card is empty.
     */
    private synchronized void createCardByType(String eventType) {

        if (helper == null) {
            return;
        }

        if (eventType == null || eventType.length() < 1) {
            return;
        }

        //
        // create the cardTable if necessary
        //
        if (cardTable == null) {
            cardTable = new Hashtable(100);
        }


        FieldDefn[] fields;
        EventTypeField[] values = null;

        CTRepository curView = null;
        // The scrolled wrapper expands to fill the stack, and the minimum size set at the end
        // makes scrollbars appear when the rows do not fit.
        ScrolledComposite scrolled = new ScrolledComposite(this, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);
        Composite card = new Composite(scrolled,SWT.NONE);
        GridLayout layout = new GridLayout();
        GridData cardLData = new GridData();
        card.setLayoutData(cardLData);
        card.setLayout(layout);
        if(formToolkit != null)
        	formToolkit.adapt(card);
        // Each row fills exactly four columns: label, combo and a two-column text field; label,
        // two-column text field and browse button; or label and a three-column text field.
        layout.numColumns = 4;

        try {
            fields = helper.getFieldsByEventType(eventType);

            if (fields != null && fields.length > 0) {
                values = new EventTypeField[fields.length];
                // Holds this event's handle for the browse search view; a -1 handle or any
                // exception leaves it null, and the listener then substitutes an empty array.
                short [] handleList = null;
                try {
		    	    short h = helper.getEventTypeHandleByDesc(eventType);
		    	    if(h != -1){
		    		    handleList = new short[1];
		    		    handleList[0] = h;
		    	    }
		        }catch(Exception ex){}

                for (int j = 0; j < fields.length; j++) {

                    FieldDefn field = fields[j];
                    // Example: offset 24 with maxLength 16 ends at 40, past 32, so the field is
                    // left out and its slot stays null.
                    if (!includeDataFields && (field.offset > 32 || field.offset+field.maxLength > 32)) {
                        //don't show event fields past the header
                        values[j] = null;
                        continue;
                    }
                    String title = eventType +" -- "+field.desc;
                    Text textField = null;
                    Combo box = null;
                    Button browse = null;
                    Label label = null;
                    // General and user-defined groups get an operator combo and a per-keystroke
                    // verify listener. The combo is read-only and starts with no selection.
                    if ((field.fieldDataGroup == DataGroupEnum.DG_GENERAL_E)
                        || (field.fieldDataGroup == DataGroupEnum.DG_USER_DEF_ID_E)) {
                        curView = null;
                        label = new Label(card,SWT.NONE);
	                    label.setText(field.desc);
                        box = null;
                        box = new Combo(card,SWT.BORDER | SWT.READ_ONLY);
                        box.setItems(compOps);
	                    box.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
	                    box.addSelectionListener(
	                            new SelectionListener(){
	                                public void widgetSelected(SelectionEvent evt){
						EventTypeCards.this.setModified(true);
	                                }
	                                public void widgetDefaultSelected(SelectionEvent evt){
						EventTypeCards.this.setModified(true);
					}
	                                });
                        textField = new Text(card, SWT.SINGLE | SWT.BORDER);
	                    textField.setEditable(true);
	                    GridData grdData = new GridData();
	                    grdData.horizontalSpan = 2;
	                    grdData.grabExcessHorizontalSpace = true;
	                    grdData.horizontalAlignment = GridData.FILL;
	                    grdData.widthHint = TEXT_WITDH;
	                    textField.setLayoutData(grdData);
	                    textField.addModifyListener(new ModifyListener() {
		                    public void modifyText(ModifyEvent ev) {
					EventTypeCards.this.setModified(true);
			                }
		                    });
                        // Rejects edits whose resulting text fails EventTypeField.verifyValue, or
                        // that are too long for string fields.
                        textField.addVerifyListener(new FieldVerifyListener(field, textField));
                    } else if ((field.fieldDataGroup == DataGroupEnum.DG_FUNCTION_ID_E)
                        || (field.fieldDataGroup == DataGroupEnum.DG_CONTEXT_ID_E)
                        || (field.fieldDataGroup == DataGroupEnum.DG_COVERAGE_ID_E)
                        || (field.fieldDataGroup == DataGroupEnum.DG_MEMORY_ID_E)
                        || (field.fieldDataGroup == DataGroupEnum.DG_RTOS_INT_ID_E)
                        || (field.fieldDataGroup == DataGroupEnum.DG_RTOS_STRING_ID_E)) {
                        // Id groups are handed the repository and get a browse button that opens a
                        // table search dialog filling this text field.
                        curView = ctRep;
                        label = new Label(card,SWT.NONE);
	                    label.setText(field.desc);
                        textField = new Text(card, SWT.SINGLE | SWT.BORDER);
	                    textField.setEditable(true);
	                    GridData grdData = new GridData();
	                    grdData.horizontalSpan = 2;
	                    grdData.grabExcessHorizontalSpace = true;
	                    grdData.horizontalAlignment = GridData.FILL;
	                    grdData.widthHint = TEXT_WITDH;
	                    textField.setLayoutData(grdData);
	                    textField.addModifyListener(new ModifyListener() {
		                    public void modifyText(ModifyEvent ev){
					EventTypeCards.this.setModified(true);
			                }
		                    });
                        browse = new Button(card, SWT.PUSH);
                        browse.setText(AnalysisPlugin.getUIResourceBundle().getString("common.browse.label"));
                        browse.addMouseListener(new BufferedSearchDialogListener(
			                    parentWin, textField, title, field.fieldDataGroup, handleList));
                    } else {
                        // Every other group gets a wider text field with no operator combo and no
                        // keystroke verification.
                        curView = null;
                        label = new Label(card,SWT.NONE);
	                    label.setText(field.desc);
                        textField = new Text(card, SWT.SINGLE | SWT.BORDER);
	                    textField.setEditable(true);
	                    GridData grdData = new GridData();
	                    grdData.horizontalSpan = 3;
	                    grdData.grabExcessHorizontalSpace = true;
	                    grdData.horizontalAlignment = GridData.FILL;
	                    grdData.widthHint = TEXT_WITDH;
	                    textField.setLayoutData(grdData);
	                    textField.addModifyListener(new ModifyListener() {
		                    public void modifyText(ModifyEvent ev){
					EventTypeCards.this.setModified(true);
			                }
		                    });
                    }
                    // Form styling applies only if setToolkit was called before this card was
                    // built.
                    if(formToolkit != null){
                	    if(label != null) formToolkit.adapt(label,true,true);
                	    if(box != null) formToolkit.adapt(box,true,true);
                	    if(textField != null) formToolkit.adapt(textField,true,true);
                	    if(browse != null) formToolkit.adapt(browse,true,true);
                    }
                    values[j] = new EventTypeField(field, label, textField,
                                      box, browse, field.fieldDataGroup, curView);
                }
            }
        } catch (indexError ex) {
        }
        // The content is set and measured after every row exists, so the minimum size covers all
        // rows.
        scrolled.setContent(card);
        scrolled.setMinSize(card.computeSize(SWT.DEFAULT,SWT.DEFAULT));
        cardTable.put(eventType, new CardTableValueField(scrolled, values));
    }


    /**
     * Builds the card if needed, raises it to the top of the stack and re-lays out so it is drawn;
     * an unknown type leaves the current card shown.
     */
    public void show(String eventType) {

        if (eventType == null || eventType.length() < 1) {
	        return;
        }

        if (cardTable == null || cardTable.get(eventType) == null) {
	        createCardByType(eventType);
        }

        CardTableValueField cvf = cardTable == null ? null : (CardTableValueField) cardTable.get(eventType);
        if (cvf == null) {
            return;
        }
        layout.topControl = cvf.getCard();
	    layout();
    }
    
    /**
     * Same lazy lookup as show, returning the card's scrolled wrapper without raising it.
     */
    public Composite getComposite(String eventType){
	    if (eventType == null || eventType.length() < 1) {
		    return null;
	    }

	    if (cardTable == null || cardTable.get(eventType) == null) {
		    createCardByType(eventType);
	    }

	    CardTableValueField cvf = cardTable == null ? null : (CardTableValueField) cardTable.get(eventType);
	    if (cvf == null) {
		    return null;
	    }
	    return cvf.getCard();
    }

    /**
     * Finds the wrapper for the field, reusing curData when the definition matches, then writes
     * the value, writes the operator only when op is non-null, and verifies. A
     * NumberFormatException shows an error dialog and gives false, as does a missing field.
     */
    private boolean setValue(String type, FieldDefn field, String v, String op) {
    	boolean status = true;
    	if (type == null || field == null || cardTable == null) {
    		return false;
    	}

	    if (curData == null || !areEqual(curData.getField(), field)) {
	        EventTypeField[] values = getValueByEventType(type);
	        if (values == null) {
	            return false;
	        }
	        curData = null;
	        for (int i = 0; i < values.length; i++) {
	            if (areEqual(values[i].getField(), field)) {
	                curData = values[i];
	                break;
	            }
	        }
	    }

	    if (curData != null) {
	        curData.setValue(v);
	        if (op != null) {
	            curData.setOperator(op);
	        }

	        try {
	            status = curData.verify();
	        } catch (NumberFormatException ex) {
	            MessageDialog.openError(getShell(), ex.getMessage(), 
	            	AnalysisPlugin.getMessageResourceBundle().getString("TraceFilter.error.baddata"));
	            status = false;
	        }
	    } else {
	        status = false;
	    }

	    return status;
    }

    /**
     * Compares the field definitions by content: type, data group, description, offset and
     * maxLength. The description is compared only when f1 has one, so a null f1.desc matches any
     * description.
     */
    private boolean areEqual(FieldDefn f1, FieldDefn f2) {

    	if (f1 == f2) {
    		return true;
    	}

    	if (f1 == null || f2 == null) {
    		return false;
    	}

	    if (f1.fieldType != f2.fieldType) {
	        return false;
	    }

	    if (f1.fieldDataGroup != f2.fieldDataGroup) {
	        return false;
	    }

	    if (f1.desc != null && !f1.desc.equals(f2.desc)) {
	        return false;
	    }

	    if (f1.offset != f2.offset) {
	        return false;
	    }

	    if (f1.maxLength != f2.maxLength) {
	        return false;
	    }
        return true;
    }

    /**
     * Checks each edit before SWT applies it, against the field definition captured when the row
     * was built.
     */
    class FieldVerifyListener implements VerifyListener {

        FieldDefn field;
        Text ctrl;

        public FieldVerifyListener(FieldDefn field, Text ctrl) {
            this.field = field;
            this.ctrl = ctrl;
        }

        /**
         * The check reads the text as it would stand after this edit is applied, with the
         * characters being inserted (e.text) replacing the range e.start to e.end.
         */
        public void verifyText(VerifyEvent e) {
            String oldText = ctrl.getText();
            // Example: with "12" in the field and "3" typed at start 2, end 2, the proposed text
            // is "123"; for a deletion e.text is empty.
            String proposedResult = oldText.substring(0, e.start) + e.text + oldText.substring(e.end);
            try {
                boolean result = EventTypeField.verifyValue(field, proposedResult);
                // String fields are judged by length alone, at most maxLength/8 characters, so
                // maxLength 64 allows 8; verifyValue's result is ignored for them.
                if (field.fieldType == FieldTypesEnum.FT_STRING_E) {
                    if (proposedResult.length() > (field.maxLength/8))
                        e.doit = false;
                    else
                        e.doit = true;
                } else if (!result) {
                    e.doit = false;
                }else{
                	e.doit = true;
                }

            } catch (NumberFormatException ex) {
                // After the dialog, doit keeps its default of true in SWT, so the edit still goes
                // through.
                MessageDialog.openError(
                    EventTypeCards.this.getShell(),
                    new String(ex.getMessage()),
                    AnalysisPlugin.getMessageResourceBundle().getString("TraceFilter.error.baddata"));
            }
        }
    }

    /**
     * On mouse down it builds a search view for the data group and event handles, opens a
     * TableSearchDialog and copies the chosen text into the field. It reads viewGen at click time
     * and does nothing while viewGen is null.
     */
    private class BufferedSearchDialogListener extends MouseAdapter {
        Text field;
        String title;
        Composite parent;
        DataGroupEnum dataGroup;
        short [] handleList;
        
        public BufferedSearchDialogListener(Composite parent, Text field, String title, DataGroupEnum group, short [] list) {
            this.field = field;
            this.title = title;
            this.parent = parent;
            this.dataGroup = group;
            this.handleList = list;
            // A null handle list becomes an empty array so createView always receives an array.
            if(list == null) handleList = new short[0];
        }

        public void mouseDown(MouseEvent e) {
            View view = null;
            String r;
            if (viewGen != null) {
                try {
                    view = viewGen.createView(dataGroup, handleList);
                    TableSearchDialog dialog = new TableSearchDialog(parent.getShell(),
                            title, view,rootPOA);
                    r = dialog.open();
                    // A null result leaves the text field unchanged.
                    if (r != null) {
                        field.setText(r);
                    }
                } catch (error ex) {
                    MessageDialog.openError(
                    	EventTypeCards.this.getShell(),
                    	new String(ex.msg),
                    	AnalysisPlugin.getMessageResourceBundle().getString("TraceFilter.error.baddata"));
                }
            }
        }
    }//class

    /**
     * Pairs a card's scrolled wrapper with its field wrappers; fields may be null or hold null
     * slots for skipped fields.
     */
    private class CardTableValueField {

		protected Composite panel;
        protected EventTypeField[] fields;

        CardTableValueField(Composite p, EventTypeField[] f) {
            panel = p;
            fields = f;
        }
        public Composite getCard(){
        	return panel;
        }
        CardTableValueField() {
            this(null, null);
        }
    }//class

}//class
