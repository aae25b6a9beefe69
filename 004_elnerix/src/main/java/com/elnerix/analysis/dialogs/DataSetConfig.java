/*
 * Builds an SWT panel for setting up a trace search, with groups for start position, end position,
 * direction with wrap, and a maximum-match slider, then reads and writes the search settings
 * straight from the widgets with no separate model. Each position group has three radio buttons
 * plus a numeric text field that is enabled only while the current-position radio is selected.
 * Positions are exchanged as 0 for the beginning, 268435455 for the end of the data set, or
 * otherwise the typed number, with -1 when that text is empty or not an integer. All widgets exist
 * once the constructor returns, so the setters, getters and setHelpContextIds may be called in any
 * order after that.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.AnalysisPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Implements a GUI for configuring a trace search: start and end positions, direction, wrapping and maximum number
 * of matches.
 */
public class DataSetConfig extends Composite {
  /** Labels of the selectable positions. */
  public final String[] positions =
      { AnalysisPlugin.getUIResourceBundle().getString("tracesearch.begin.label"),
          AnalysisPlugin.getUIResourceBundle().getString("tracesearch.cur.label"),
          AnalysisPlugin.getUIResourceBundle().getString("tracesearch.end.label"), };

  /** End/Start of the search is placed at the beginning of the execution trace. */
  public final int BEGINNING_POS = 0;
  /** End/Start of the search is placed at the current active trace window position. */
  public final int CURRENT_POS = 1;
  /** End/Start of the search is placed at the end of this data set. */
  public final int END_POS = 2;

  // GUI SWT Components:
  private Scale maxMatch;
  /**
   * Independent check box whose state doWrap returns and setWrap sets.
   */
  private Button wrap;
  private Button backward;
  private Button forward;
  private Group endPane;
  private Button startBeginPos;
  private Button endBeginPos;
  private Button startEndPos;
  private Button endEndPos;
  /**
   * Holds the explicit start position that getStartPosition parses when neither the beginning nor
   * the end radio is selected.
   */
  private Text startAtPos;
  private Text endAtPos;
  private Button startCurPos;
  private Button endCurPos;
  /**
   * Its group title doubles as the live label of the slider value, so maxMatch's listener rewrites
   * it on each move.
   */
  private Group matchPane;
  private Group dirPane;
  private Group startPane;

  /**
   * All child widgets are created here, so every accessor below can be used as soon as
   * construction finishes.
   */
  public DataSetConfig(Composite parent, int style) {
    super(parent, style);
    initGUI();
  }

  /**
   * Children are added in order: start group, end group, direction group, match group, and the
   * two-column grid places them start and end side by side and then one per row.
   */
  private void initGUI() {
    try {
      GridLayout thisLayout = new GridLayout();
      setLayout(thisLayout);

      // The start group fills its cell horizontally and lays its own children out in two columns.
      GridData startPaneLData = new GridData();
      startPaneLData.grabExcessHorizontalSpace = true;
      startPaneLData.horizontalAlignment = GridData.FILL;
      startPane = new Group(this, SWT.NONE);
      GridLayout startPaneLayout = new GridLayout();
      startPaneLayout.numColumns = 2;
      startPane.setLayout(startPaneLayout);
      startPane.setLayoutData(startPaneLData);
      startPane.setText(AnalysisPlugin.getUIResourceBundle().getString("tracesearch.start.pos.label"));
      {
        GridData startBeginPosLData = new GridData();
        // Spanning both columns gives the beginning radio a row to itself, while the current radio
        // and its text field share the next row.
        startBeginPosLData.horizontalSpan = 2;
        startBeginPos = new Button(startPane, SWT.RADIO | SWT.LEFT);
        startBeginPos.setLayoutData(startBeginPosLData);
        // Beginning is the default start, which matches the text field being created disabled.
        startBeginPos.setSelection(true);
      }
      {
        startCurPos = new Button(startPane, SWT.RADIO | SWT.LEFT);
        // The listener refers to startAtPos, which is assigned further down; this works because it
        // only runs on user events after initGUI has finished.
        startCurPos.addSelectionListener(new SelectionListener() {
          @Override
          public void widgetSelected(SelectionEvent ev) {
            // SWT sends selection events to the radio being turned off as well as to the one being
            // turned on, so the check keeps only the newly selected case.
            if (startCurPos.getSelection()) {
              startAtPos.setEnabled(true);
            }
          }

          @Override
          public void widgetDefaultSelected(SelectionEvent ev) {
          }
        });
      }
      {
        startAtPos = new Text(startPane, SWT.BORDER);
        // Rejects any edit that would leave the field holding something other than empty text or a
        // valid int.
        startAtPos.addVerifyListener(new VerifyListener() {
          @Override
          public void verifyText(VerifyEvent ev) {
            String initialText = startAtPos.getText();
            if (initialText == null) {
              return;
            }
            // The prospective content is rebuilt by splicing the inserted text over the replaced
            // range; for example "12" with "a" typed at start 2, end 2 gives "12a".
            String text =
                initialText.substring(0, ev.start) + ev.text
                    + initialText.substring(ev.end);
            // Empty text is accepted so the user can clear the field completely.
            if (text.length() == 0) {
              ev.doit = true;
              return;
            }
            // "12a" fails to parse and is rejected, as are a lone "-" and "2147483648", which
            // exceeds int range, so a minus sign cannot be typed as the first character.
            try {
              Integer.parseInt(text);
              ev.doit = true;
            } catch (Exception ex) {
              ev.doit = false;
            }
          }
        });
        startAtPos.setSize(70, 19);
        // Disabled at first because the start group opens with the beginning radio selected.
        startAtPos.setEnabled(false);
        {
          GridData startAtPosLData = new GridData();
          startAtPosLData.widthHint = 58;
          startAtPosLData.heightHint = 13;
          startAtPosLData.grabExcessHorizontalSpace = true;
          startAtPos.setLayoutData(startAtPosLData);
        }
      }
      {
        // Text and listener for this radio are set here, after startAtPos exists, so the listener
        // always has a field to disable.
        startBeginPos.setText(positions[BEGINNING_POS]);
        startBeginPos.addSelectionListener(new SelectionListener() {
          @Override
          public void widgetSelected(SelectionEvent ev) {
            if (startBeginPos.getSelection()) {
              startAtPos.setEnabled(false);
            }
          }

          @Override
          public void widgetDefaultSelected(SelectionEvent ev) {
          }
        });
      }
      startCurPos.setText(positions[CURRENT_POS]);
      {
        GridData startEndPosLData = new GridData();
        startEndPosLData.horizontalSpan = 2;
        startEndPos = new Button(startPane, SWT.RADIO | SWT.LEFT);
        startEndPos.setLayoutData(startEndPosLData);
        startEndPos.setText(positions[END_POS]);
        startEndPos.addSelectionListener(new SelectionListener() {
          @Override
          public void widgetSelected(SelectionEvent ev) {
            if (startEndPos.getSelection()) {
              startAtPos.setEnabled(false);
            }
          }

          @Override
          public void widgetDefaultSelected(SelectionEvent ev) {
          }
        });
      }
      {
        // The end group is laid out the same way as the start group and sits in the second column
        // of the same row.
        GridData endPaneLData = new GridData();
        endPaneLData.grabExcessHorizontalSpace = true;
        endPaneLData.horizontalAlignment = GridData.FILL;
        endPane = new Group(this, SWT.NONE);
        GridLayout endPaneLayout = new GridLayout();
        endPaneLayout.numColumns = 2;
        endPane.setLayout(endPaneLayout);
        endPane.setLayoutData(endPaneLData);
        endPane.setText(AnalysisPlugin.getUIResourceBundle().getString("tracesearch.end.pos.label"));
        {
          GridData endBeginPosLData = new GridData();
          endBeginPosLData.horizontalSpan = 2;
          endBeginPos = new Button(endPane, SWT.RADIO | SWT.LEFT);
          endBeginPos.setLayoutData(endBeginPosLData);
          endBeginPos.setText(positions[BEGINNING_POS]);
          endBeginPos.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent ev) {
              if (endBeginPos.getSelection()) {
                endAtPos.setEnabled(false);
              }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent ev) {
            }
          });
        }
        {
          endCurPos = new Button(endPane, SWT.RADIO | SWT.LEFT);
          endCurPos.setText(positions[CURRENT_POS]);
          endCurPos.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent ev) {
              if (endCurPos.getSelection()) {
                endAtPos.setEnabled(true);
              }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent ev) {
            }
          });
        }
        {
          // Same edit filter as the start field: only an empty result or one that Integer.parseInt
          // accepts goes through.
          endAtPos = new Text(endPane, SWT.BORDER);
          endAtPos.addVerifyListener(new VerifyListener() {
            @Override
            public void verifyText(VerifyEvent ev) {
              String initialText = endAtPos.getText();
              if (initialText == null) {
                return;
              }
              String text =
                  initialText.substring(0, ev.start) + ev.text
                      + initialText.substring(ev.end);
              if (text.length() == 0) {
                ev.doit = true;
                return;
              }
              try {
                Integer.parseInt(text);
                ev.doit = true;
              } catch (Exception ex) {
                ev.doit = false;
              }
            }
          });
          endAtPos.setSize(70, 19);
          {
            GridData endAtPosLData = new GridData();
            endAtPosLData.widthHint = 58;
            endAtPosLData.heightHint = 13;
            endAtPosLData.grabExcessHorizontalSpace = true;
            endAtPos.setLayoutData(endAtPosLData);
          }
          endAtPos.setEnabled(false);
        }
        {
          GridData endEndPosLData = new GridData();
          endEndPosLData.horizontalSpan = 2;
          endEndPos = new Button(endPane, SWT.RADIO | SWT.LEFT);
          endEndPos.setLayoutData(endEndPosLData);
          endEndPos.setText(positions[END_POS]);
          // End of the data set is the default end, so the end text field stays disabled at first.
          endEndPos.setSelection(true);
          endEndPos.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent ev) {
              if (endEndPos.getSelection()) {
                endAtPos.setEnabled(false);
              }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent ev) {
            }
          });
        }
      }
      {
        // Spanning both outer columns gives the direction group its own full-width row beneath the
        // two position groups.
        GridData group1LData = new GridData();
        group1LData.horizontalSpan = 2;
        group1LData.grabExcessHorizontalSpace = true;
        group1LData.horizontalAlignment = GridData.FILL;
        dirPane = new Group(this, SWT.NONE);
        GridLayout group1Layout = new GridLayout();
        // Three columns put forward, backward and wrap on a single row.
        group1Layout.numColumns = 3;
        dirPane.setLayout(group1Layout);
        dirPane.setLayoutData(group1LData);
        dirPane.setText(AnalysisPlugin.getUIResourceBundle().getString("tracesearch.dir.label"));
        {
          forward = new Button(dirPane, SWT.RADIO | SWT.LEFT);
          GridData forwardLData = new GridData();
          forwardLData.grabExcessHorizontalSpace = true;
          forward.setLayoutData(forwardLData);
          forward.setText(AnalysisPlugin.getUIResourceBundle().getString("tracesearch.dir.forward.label"));
          // Forward is the default direction, so getDirection returns 1 until the user or
          // setDirection changes it.
          forward.setSelection(true);
        }
        {
          GridData backwardLData = new GridData();
          backwardLData.grabExcessHorizontalSpace = true;
          backward = new Button(dirPane, SWT.RADIO | SWT.LEFT);
          backward.setLayoutData(backwardLData);
          backward.setText(AnalysisPlugin.getUIResourceBundle().getString("tracesearch.dir.backward.label"));
        }
        {
          GridData wrapLData = new GridData();
          wrapLData.grabExcessHorizontalSpace = true;
          // A check box is not part of the radio group, so wrapping can be combined with either
          // direction.
          wrap = new Button(dirPane, SWT.CHECK | SWT.LEFT);
          wrap.setLayoutData(wrapLData);
          wrap.setText(AnalysisPlugin.getUIResourceBundle().getString("tracesearch.dir.wrap.label"));
          wrap.setSelection(false);
        }
      }
      {
        GridData group1LData = new GridData();
        group1LData.horizontalAlignment = GridData.FILL;
        group1LData.horizontalSpan = 2;
        group1LData.grabExcessHorizontalSpace = true;
        matchPane = new Group(this, SWT.NONE);
        GridLayout group1Layout = new GridLayout();
        matchPane.setLayout(group1Layout);
        matchPane.setLayoutData(group1LData);
        {
          maxMatch = new Scale(matchPane, SWT.NONE);
          GridData maxMatchLData = new GridData();
          maxMatchLData.heightHint = 30;
          maxMatchLData.grabExcessHorizontalSpace = true;
          maxMatchLData.horizontalAlignment = GridData.FILL;
          maxMatch.setLayoutData(maxMatchLData);
          // With the Scale's default range of 0 to 100 this starts the slider at its maximum.
          maxMatch.setSelection(100);
          // The label resource is a format pattern that receives the slider value, so the group
          // title reads as the current maximum.
          String maxTitle =
              String.format(AnalysisPlugin.getUIResourceBundle().getString("tracesearch.maxmatch.label"), maxMatch.getSelection());
          matchPane.setText(maxTitle);
        }
        maxMatch.setSize(60, 30);
        // Rebuilds the title from the same pattern whenever the slider moves, keeping label and
        // value in step.
        maxMatch.addSelectionListener(new SelectionListener() {
          @Override
          public void widgetSelected(SelectionEvent ev) {
            String maxTitle =
                String.format(AnalysisPlugin.getUIResourceBundle().getString("tracesearch.maxmatch.label"), maxMatch.getSelection());
            matchPane.setText(maxTitle);
          }

          @Override
          public void widgetDefaultSelected(SelectionEvent ev) {
          }
        });
      }
      // The column count is applied when layout() runs, so setting it after the children are
      // created still puts the start and end groups side by side.
      thisLayout.numColumns = 2;
      thisLayout.marginWidth = 0;
      this.layout();
    } catch (Exception e) {
      // Any failure while building is only printed, so construction still completes and controls
      // not yet created stay null.
      e.printStackTrace();
    }
  }

  /**
   * Associates the given help context ids with this composite and its controls.
   */
  public void setHelpContextIds(String dialogCtx, String startCtx, String endCtx, String forwardCtx, String backwardCtx,
      String wrapCtx, String maxMatchesCtx) {
    // Must be called after construction, since every control passed to setHelp is created in
    // initGUI.
    IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
    whs.setHelp(this, dialogCtx);
    // All four start-group controls share one context, so help shows the same topic for any of
    // them.
    whs.setHelp(startBeginPos, startCtx);
    whs.setHelp(startEndPos, startCtx);
    whs.setHelp(startAtPos, startCtx);
    whs.setHelp(startCurPos, startCtx);

    whs.setHelp(endBeginPos, endCtx);
    whs.setHelp(endEndPos, endCtx);
    whs.setHelp(endAtPos, endCtx);
    whs.setHelp(endCurPos, endCtx);

    whs.setHelp(forward, forwardCtx);
    whs.setHelp(backward, backwardCtx);
    whs.setHelp(wrap, wrapCtx);
    whs.setHelp(maxMatch, maxMatchesCtx);
  }

  public void setStartPosition(int pos) {
    // Any value other than 0 or the end value selects the current-position radio; the number
    // itself is not written into startAtPos.
    if (pos == BEGINNING_POS) {
      startBeginPos.setSelection(true);
      // Setting a radio from code does not clear its siblings or fire selection listeners, so the
      // other two are cleared here and the text field's enabled state is left unchanged.
      startCurPos.setSelection(false);
      startEndPos.setSelection(false);
    } else if (pos == 268435455) { // end of the data set
      startEndPos.setSelection(true);
      startBeginPos.setSelection(false);
      startCurPos.setSelection(false);
    } else {
      startCurPos.setSelection(true);
      startEndPos.setSelection(false);
      startBeginPos.setSelection(false);
    }
  }

  /**
   * Returns 0 for the beginning, 268435455 for the end, or otherwise the number typed into
   * startAtPos.
   */
  public int getStartPosition() {
    if (startBeginPos.getSelection()) {
      return BEGINNING_POS;
    } else if (startEndPos.getSelection()) {
      return 268435455; // end of the data set
    } else {
      String s = startAtPos.getText();
      // Empty text gives -1, for example when current is selected but nothing has been typed.
      if (s == null || s.length() < 1) {
        return -1;
      }
      try {
        // Any text that is not an int falls through to the catch and yields -1, in the same way as
        // empty text.
        int i = Integer.valueOf(s);
        return i;
      } catch (NumberFormatException ex) {
        return -1;
      }
    }
  }

  /**
   * Mirrors setStartPosition for the end group, using the same two special values.
   */
  public void setEndPosition(int pos) {
    if (pos == BEGINNING_POS) {
      endBeginPos.setSelection(true);
      endCurPos.setSelection(false);
      endEndPos.setSelection(false);
    } else if (pos == 268435455) { // end of the data set
      endEndPos.setSelection(true);
      endBeginPos.setSelection(false);
      endCurPos.setSelection(false);
    } else {
      endCurPos.setSelection(true);
      endBeginPos.setSelection(false);
      endEndPos.setSelection(false);
    }
  }

  /**
   * Same decoding as getStartPosition, but reads the end radios and endAtPos.
   */
  public int getEndPosition() {
    if (endBeginPos.getSelection()) {
      return BEGINNING_POS;
    } else if (endEndPos.getSelection()) {
      return 268435455; // end of the data set
    } else {
      String s = endAtPos.getText();
      if (s == null || s.length() < 1) {
        return -1;
      }
      try {
        int i = Integer.valueOf(s);
        return i;
      } catch (NumberFormatException ex) {
        return -1;
      }
    }
  }

  public void setDirection(short dir) {
    // Only 1 selects forward; 0, -1 or any other value selects backward.
    if (dir == 1) {
      forward.setSelection(true);
      backward.setSelection(false);
    } else {
      backward.setSelection(true);
      forward.setSelection(false);
    }
  }

  /**
   * Encodes direction as 1 for forward and -1 for backward, the values setDirection accepts.
   */
  public short getDirection() {
    if (forward.getSelection()) {
      return 1;
    } else {
      return -1;
    }
  }

  public void setWrap(boolean b) {
    wrap.setSelection(b);
  }

  public boolean doWrap() {
    return wrap.getSelection();
  }

  /**
   * Clamps to 0..100 before setting, so 250 becomes 100 and -3 becomes 0, matching the slider's
   * default range.
   */
  public void setMaxMatches(int n) {
    int p = n;
    if (n < 0) p = 0;
    else if (n > 100) p = 100;
    maxMatch.setSelection(p);
  }

  /**
   * Returns the slider position directly, 100 unless changed by the user or setMaxMatches.
   */
  public int getMaxMatches() {
    return maxMatch.getSelection();
  }
}
