package com.elnerix.analysis.preferences;

import com.elnerix.analysis.AnalysisPlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preferences for "Page setup..." of report documents.
 */
public class PageSetupPreferencesPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
  /** The root element. */
  protected Composite root;

  // Some predefined values

 
  /** Paper format selection */
  private Combo combFormat;
 
  /** Scaling selection */
  private Combo cmbScalierung;
  
  /** Margin style selection */
  private Combo cmbMargin;

  /** Our orientation button, PORTRAIT */
  private Button butPortrait;

  /** Our orientation button, LANDSCAPE */
  private Button butLandscape;

  // Our preferences (editable by the user)

  /** Margin styles. */
  public static final int MARGIN_SMALL = 0;

  public static final int MARGIN_MEDIUM = 1;

  public static final int MARGIN_HUGE = 2;

  /** Our possible paper formats. (Label, value) pairs */
  public static final String[][] paperFormatNames = { { "A3", "A3" }, { "A4", "A4" }, { "A5", "A5" } };

  /**
   * Each entry is a {label, stored value} pair. The stored values are these strings, not the
   * MARGIN_* ints, so readers of the preference must map them.
   */
  public static final String[][] marginStyleNames = { { "Small", "Small" }, { "Medium", "Medium" }, { "Large", "Large" } };

  /**
   * Orientation is stored as "Portrait" or "Landscape", while the static portrait field is a
   * boolean.
   */
  public static final String[][] orientationNames = { { "Portrait", "Portrait" }, { "Landscape", "Landscape" } };

  /** Our scaling values */
  public static final String[][] scalingNames = { { "100%", "100" }, { "90%", "90" }, { "80%", "80" }, { "70%", "70" }, { "60%", "60" }, {"50%", "50" }};

  /** The currently selected paper height */
  public static double paperHeight = 29.6;

  /** ... and width */
  public static double paperWidth = 20.6;

  /** The currently selected paper format */
  public static String format = "A4";

  /** Currently selected orientation */
  public static boolean portrait = true;

  /** Currently selected page scaling */
  public static int scaling = 100;

  /** Current margin style */
  public static int marginStyle = MARGIN_MEDIUM;

  public PageSetupPreferencesPage() {
        // GRID layout places each field editor's label and control in aligned columns.
        super(FieldEditorPreferencePage.GRID);
        setPreferenceStore(AnalysisPlugin.getInstance().getPreferenceStore());
    }

  /* (non-Javadoc)
   * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
   */
  @Override
  protected void createFieldEditors() {
    // no text data field, but a drop-down selection field
    Composite c= getFieldEditorParent();
    
    // ComboFieldEditor takes {label, value} pairs like the arrays above and writes the value under
    // the given key.
    ComboFieldEditor fe1 = new ComboFieldEditor("pref_page_setup_paper_format", 
        AnalysisPlugin.getUIResourceBundle().getString("pagesetup.paperformat.label"),
        paperFormatNames, c);
    // Uses the same plugin store as the page, so all page setup keys live together.
    fe1.setPreferenceStore(getPreferenceStore());
    addField(fe1);

    ComboFieldEditor fe2 = new ComboFieldEditor("pref_page_setup_margin_style", 
        AnalysisPlugin.getUIResourceBundle().getString("pagesetup.marginstyle.label"),
        marginStyleNames, c);
    fe2.setPreferenceStore(getPreferenceStore());
    addField(fe2);
    
    // Two columns put both orientation choices on one row. The final true wraps them in a titled
    // group.
    RadioGroupFieldEditor orientation = new RadioGroupFieldEditor(
        "pref_page_setup_orientation",    
        AnalysisPlugin.getUIResourceBundle().getString("pagesetup.orientation.label"),
        2, orientationNames, c, true);
    orientation.setPreferenceStore(getPreferenceStore());
    addField(orientation);

    // Saves the second element as a string, so choosing "80%" stores "80". The static scaling
    // field is not updated here.
    ComboFieldEditor fe4 = new ComboFieldEditor("pref_page_setup_scale",
        AnalysisPlugin.getUIResourceBundle().getString("pagesetup.scale.label"),
        scalingNames, c);
    fe4.setPreferenceStore(getPreferenceStore());
    addField(fe4);

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
   */
  public void init(IWorkbench workbench) {

  }
  
  
/* (non-Javadoc)
 * @see org.eclipse.jface.preference.PreferencePage#performOk()
 */
@Override
public boolean performOk() {
    AnalysisPlugin.getInstance().savePluginPreferences();
    return super.performOk();
}
  
  
  
}
