/*
 * Table column whose header value comes from a translation provider, once one is set, instead of
 * the stored header value, and is fetched again on every call.
 */
package com.zenriro.common.swing;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class TranslatedTableColumn extends TableColumn implements Translatable {
  private TranslationProvider transProvider = null;

  // constructors
  public TranslatedTableColumn () {
    super ();
  }

  public TranslatedTableColumn (int modelIndex) {
    super (modelIndex);
  }

  public TranslatedTableColumn (int modelIndex, int width) {
    super (modelIndex, width);
  }

  public TranslatedTableColumn
    (int modelIndex, int width, TableCellRenderer cellRenderer, TableCellEditor cellEditor) {
    super (modelIndex, width, cellRenderer, cellEditor);
  }

  // methods
  public void setTranslationProvider (TranslationProvider tProv) {
    this.transProvider = tProv;
  }

  public Object getHeaderValue () {
    if (transProvider == null) return super.getHeaderValue ();
    // Uses the model index rather than the view position, so dragging columns around does not swap
    // their header texts.
    return transProvider.getTranslation (getModelIndex ());
  }
}
