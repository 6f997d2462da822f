/*
 * Shows the sorted mappings of the owning JDenotationMappingControl's current DenotationMap in a
 * table and forwards selection changes to that control. The read callable fetches the map from the
 * control on each read, so the list follows whatever map updateDispatchingSystem loaded. The
 * create action clears the selection and asks the control for a blank form. The delete action
 * confirms, clears the form, removes the selected mappings from map and table, then saves the map.
 */
package com.zenriro.logiweb.tools.converter.denotation;

import com.zenriro.common.swing.ZenriroIconFactory;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.JListControl;
import com.zenriro.common.swingx.ParameterControlAction;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Translator;

import java.awt.Dimension;
import java.io.IOException;
import java.util.Arrays;
import java.util.TooManyListenersException;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Logger;

// list control for denotations

class JDenotationMappingListControl
  extends JListControl {

  private static final Logger logger = Logger.getLogger(JDenotationMappingListControl.class);

  private JDenotationMappingControl control;

  public JDenotationMappingListControl(JDenotationMappingControl ctrl) {
    super("denotationMapping");
    control = ctrl;

    // set table model to display the list
    final DenotationMappingTableModel mModel =
      new DenotationMappingTableModel((ListModel) getItemList());
    mModel.initTable(getTable());
    mModel.setOrderable(this);
    // Column 2 may hold icons: they are centred with a tooltip taken from the TIcon key, other
    // values are shown as text, and null shows as empty.
    mModel.getColumn(2)
      .setCellRenderer(
        new DefaultTableCellRenderer() {
          protected void setValue(Object value) {
            String toolTip = null;
            if (value instanceof Icon) {
              setText(null);
              setIcon((Icon) value);
              setHorizontalAlignment(CENTER);
              if (value instanceof ZenriroIconFactory.TIcon) {
                toolTip = SwingBuilder.getToolTip(((ZenriroIconFactory.TIcon) value).getKey(), true);
              }
            } else {
              setText(value == null ? "" : value.toString());
              setIcon(null);
            }
            // Set on every call, because DefaultTableCellRenderer reuses one component for all
            // cells and would otherwise keep an earlier tooltip.
            setToolTipText(toolTip);
          }
        });

    try {
      setReadCallable(new DenotationMappingListCallable());

      installVetoableControlListener("createAction", new VetoableControlListener() {
        public Object commandRequest(ControlEvent evt) throws ControlVetoException {
          // Nothing stays selected after creating, so delete is disabled.
          getAction("deleteAction").setEnabled(false);
          getTable().clearSelection();
          JDenotationMappingListControl.this.control.createNewDenotationMappingData();
          return null;
        }
      });

      installVetoableControlListener(new VCLCaller(new DefaultCallable() {
        public Object call(Object parameter) throws CallException {
          // The parameter is the selected array that selectionChanged applies to the delete
          // action.
          DenotationMappingData[] datas = (DenotationMappingData[]) parameter;
          String[] options = {Translator.get("ok"), Translator.get("cancel")};
          int result =
            JOptionPane.showOptionDialog(
              JDenotationMappingListControl.this,
              Translator.get(datas.length > 1 ? "deleteSelectedMappingsQuestion" : "deleteMappingQuestion"),
              Translator.get("delete"),
              JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE,
              null,
              options,
              options[0]);
          if (result != JOptionPane.YES_OPTION) {
            return null;
          }
          // The form is cleared before removal so it does not keep a deleted mapping; clearing can
          // first prompt to save pending edits.
          getTable().clearSelection();
          JDenotationMappingListControl.this.control.clearDenotationMappingData();
          DenotationMap map = JDenotationMappingListControl.this.control.getDenotationMap();
          for (int i = 0; i < datas.length; i++) {
            // Without a map the rows are removed from the table only.
            if (map != null) {
              map.remove(datas[i]);
            }
            mModel.removeItem(datas[i]);
          }
          if (map != null) {
            try {
              map.save();
            } catch (IOException e) {
              throw new CallException("failed to save denotation map", e);
            }
          }
          return null;
        }
      }), new ParameterControlAction("deleteAction", this));
    } catch (TooManyListenersException exc) {
      exc.printStackTrace();
    }

    installPopupActions(getId(), Resource.get());

    setRetainSelectionWhenRefresh(true);
    this.setPreferredSize(new Dimension(200, 100));
  }

  /**
   * Action parameters follow every selection event. The form is updated only for a settled
   * selection outside multiple-interval mode, and while a selection is restored only for the
   * anchor. The last argument is true in single-interval mode, which keeps unsaved edits in the
   * form.
   */
  public void selectionChanged(ListSelectionEvent evt) {
    DenotationMappingData[] selection = (DenotationMappingData[]) getSelectedItems();

    applyParameter(getAction("okAction"), selection);
    applyParameter(getAction("deleteAction"), selection);

    if (evt.getValueIsAdjusting()
      || getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
      || isRestoringSelection() && !isRestoringSelectionAnchor()) {
      return;
    }
    control.setSelectedDenotationMappings(selection, (DenotationMappingData) getAnchorSelectedItem(),
      getSelectionMode() == ListSelectionModel.SINGLE_INTERVAL_SELECTION);
  }

  class DenotationMappingListCallable
    extends DefaultCallable {

    /**
     * Returns null when the control has no map; otherwise the mappings sorted by their natural
     * ordering.
     */
    public Object call(Object obj) throws CallException {
      DenotationMap map = control.getDenotationMap();
      if (map == null) {
        return null;
      }

      DenotationMappingData[] items = map.getMappings();
      Arrays.sort(items);
      return items;
    }

  } // DenotationMappingListCallable
}
