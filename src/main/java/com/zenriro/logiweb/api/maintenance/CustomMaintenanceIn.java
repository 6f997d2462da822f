/*
 * Request body for creating or updating a custom maintenance, held as twenty numbered, named
 * properties in the GenericParameter base. Both constructors declare every slot with its type and
 * a null value, and each setter replaces one slot by index through changeProperty, boxing int and
 * boolean values first. ApiMaintenanceImpl passes it to insertCustomMaintenance and
 * updateCustomMaintenance.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

public class CustomMaintenanceIn extends GenericParameter {

  /**
   * Every slot starts null, so a property never set stays null; once set through an int or boolean
   * setter it cannot be put back to null by this class.
   */
  public CustomMaintenanceIn() {
    super("CustomMaintenanceIn", 20);

    setStringProperty(0, "Title", null);
    setIntegerProperty(1, "Type", null);
    setBooleanProperty(2, "IsRecurrence", null);
    setBooleanProperty(3, "Done", null);
    setDateProperty(4, "RecBeginDate", null);
    setDateProperty(5, "RecEndDate", null);
    setIntegerProperty(6, "RecIntervalSeconds", null);
    setStringProperty(7, "SoonDate", null);
    setStringProperty(8, "DueDate", null);
    setStringProperty(9, "OverdueDate", null);
    setIntegerProperty(10, "RecBeginKm", null);
    setIntegerProperty(11, "RecEndKm", null);
    setIntegerProperty(12, "RecIntervalKm", null);
    setIntegerProperty(13, "SoonKm", null);
    setIntegerProperty(14, "DueKm", null);
    setIntegerProperty(15, "OverdueKm", null);
    setStringProperty(16, "DueOther", null);
    setStringProperty(17, "DoneComment", null);
    setDateProperty(18, "DoneDate", null);
    setIntegerProperty(19, "DoneKm", null);
  }

  /**
   * For subclasses: the given name replaces CustomMaintenanceIn and the total becomes 20 plus
   * extraProperties, so with 3 extra the subclass owns slots 20, 21 and 22. Its declarations
   * repeat those of the public constructor and must stay identical to them.
   */
  protected CustomMaintenanceIn(String actualClassName, int extraProperties) {
    super(actualClassName, 20 + extraProperties);

    setStringProperty(0, "Title", null);
    setIntegerProperty(1, "Type", null);
    setBooleanProperty(2, "IsRecurrence", null);
    setBooleanProperty(3, "Done", null);
    setDateProperty(4, "RecBeginDate", null);
    setDateProperty(5, "RecEndDate", null);
    setIntegerProperty(6, "RecIntervalSeconds", null);
    setStringProperty(7, "SoonDate", null);
    setStringProperty(8, "DueDate", null);
    setStringProperty(9, "OverdueDate", null);
    setIntegerProperty(10, "RecBeginKm", null);
    setIntegerProperty(11, "RecEndKm", null);
    setIntegerProperty(12, "RecIntervalKm", null);
    setIntegerProperty(13, "SoonKm", null);
    setIntegerProperty(14, "DueKm", null);
    setIntegerProperty(15, "OverdueKm", null);
    setStringProperty(16, "DueOther", null);
    setStringProperty(17, "DoneComment", null);
    setDateProperty(18, "DoneDate", null);
    setIntegerProperty(19, "DoneKm", null);
  }

  /**
   * Each setter index must equal the slot declared for that name in the constructors; a wrong
   * index would overwrite a different property.
   */
  public void setTitle(String newValue) {
    changeProperty(0, newValue);
  }

  public void setType(int newValue) {
    changeProperty(1, new Integer(newValue));
  }

  public void setIsRecurrence(boolean newValue) {
    changeProperty(2, new Boolean(newValue));
  }

  public void setDone(boolean newValue) {
    changeProperty(3, new Boolean(newValue));
  }

  public void setRecBeginDate(Date newValue) {
    changeProperty(4, newValue);
  }

  public void setRecEndDate(Date newValue) {
    changeProperty(5, newValue);
  }

  public void setRecIntervalSeconds(int newValue) {
    changeProperty(6, new Integer(newValue));
  }

  /**
   * SoonDate, DueDate and OverdueDate are string slots, unlike RecBeginDate, RecEndDate and
   * DoneDate, so their text is stored as given, with no parsing.
   */
  public void setSoonDate(String newValue) {
    changeProperty(7, newValue);
  }

  public void setDueDate(String newValue) {
    changeProperty(8, newValue);
  }

  public void setOverdueDate(String newValue) {
    changeProperty(9, newValue);
  }

  public void setRecBeginKm(int newValue) {
    changeProperty(10, new Integer(newValue));
  }

  public void setRecEndKm(int newValue) {
    changeProperty(11, new Integer(newValue));
  }

  public void setRecIntervalKm(int newValue) {
    changeProperty(12, new Integer(newValue));
  }

  public void setSoonKm(int newValue) {
    changeProperty(13, new Integer(newValue));
  }

  public void setDueKm(int newValue) {
    changeProperty(14, new Integer(newValue));
  }

  public void setOverdueKm(int newValue) {
    changeProperty(15, new Integer(newValue));
  }

  public void setDueOther(String newValue) {
    changeProperty(16, newValue);
  }

  public void setDoneComment(String newValue) {
    changeProperty(17, newValue);
  }

  public void setDoneDate(Date newValue) {
    changeProperty(18, newValue);
  }

  public void setDoneKm(int newValue) {
    changeProperty(19, new Integer(newValue));
  }
}
