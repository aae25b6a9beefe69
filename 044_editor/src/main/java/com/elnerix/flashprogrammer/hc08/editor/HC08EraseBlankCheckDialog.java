/*
 * Adapts the shared erase/blank-check dialog for HC08 targets: it relabels the chip-erase button,
 * returns HC08-specific listener objects, and renames every sector in the sector table after its
 * position. The renaming runs after the base class builds the sector table and again after it
 * fills the dialog from an action item, each time followed by a viewer refresh.
 */
package com.elnerix.flashprogrammer.hc08.editor;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashSector;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.listeners.EraseBlankCheckListeners;
import com.elnerix.flashprogrammer.hc08.config.HC08FlashProgrammerMessages;
import com.elnerix.flashprogrammer.hc08.editor.listeners.HC08EraseBlankCheckListeners;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;

public class HC08EraseBlankCheckDialog extends EraseBlankCheckDialog {
    public HC08EraseBlankCheckDialog(Shell parent, int style, FlashPage flashPage) {
      super(parent, style, flashPage);
    }

    public HC08EraseBlankCheckDialog(Shell parent, int style) {
      super(parent, style);
    }

    public HC08EraseBlankCheckDialog(Shell parent) {
      super(parent);
    }

    /*
     * Creates sectors table and sets default sector names.
     */
    @Override
    protected void createSectorTable(Shell shell) {
      super.createSectorTable(shell);

      // Replaces the inherited chip-erase button label with the HC08 "erase all" message.
      fButtonChipErase.setText(HC08FlashProgrammerMessages.FP_Erase_Blank_Page_Checkbox_Erase_All);

      setDefaultSectorNames();
      // Sector names were changed on the model objects directly, so the viewer must refresh to
      // display them.
      fSectorTableViewer.refresh();
    }

    protected EraseBlankCheckListeners createEraseBlankCheckListeners(EraseBlankCheckDialog eraseBlank, int flag) {
          return new HC08EraseBlankCheckListeners(eraseBlank, flag);
      }

    protected EraseBlankCheckListeners createEraseBlankCheckListeners(EraseBlankCheckDialog eraseBlank, TableViewer flashTableViewer, TableViewer sectorTableViewer, int flag) {
          return new HC08EraseBlankCheckListeners(eraseBlank, flashTableViewer, sectorTableViewer, flag);
      }

    @Override
    public void populateInterface(ActionItem actionItem) {
      super.populateInterface(actionItem);

      // With chip erase selected, the flash page table is disabled.
      if (fButtonChipErase.getSelection()) {
        fFlashTableViewer.getTable().setEnabled(false);
      }

      setDefaultSectorNames();
      fSectorTableViewer.refresh();
    }

    /**
     * Names sectors by list index, overwriting earlier names: three sectors become SA0, SA1 and
     * SA2. Without viewer input, nothing changes.
     */
    public void setDefaultSectorNames() {
      Object obj = fSectorTableViewer.getInput();
      if (obj == null) {
        return;
      }

      // Unchecked cast: input that is not a List throws ClassCastException.
      List <FlashSector> sectorList = (List <FlashSector>) obj;

      if (sectorList != null) {
        for (int i = 0; i < sectorList.size(); i++) {
          FlashSector element = sectorList.get(i);
          element.setSectorName("SA" + i);
        }
      }
    }

}
