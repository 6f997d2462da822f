/*
 * Builds and drives a data export settings dialog with a checkbox for exporting only valid
 * positions, a directory chooser, five mutually exclusive format buttons and a file name field.
 * Every choice except the file name is written straight into Settings under the dialog key plus
 * ".onlyValid" or ".format", and the same entries are read back to restore the controls. Settings
 * is therefore the state shared between the widgets and the export step. On opening, the suggested
 * name comes from fileNameCallback. On OK, exportCallback receives directory, name, flag and
 * format, and the user is told whether it succeeded.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.DirtyListener;
import com.zenriro.common.swing.JRestraintTextField;
import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.web.HelpListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.StyledCheckBox;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.fx.JRadioButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Transient;
import java.util.TooManyListenersException;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ToggleGroup;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

/**
 * Data export configuration dialog. Note that the data export is being performed in 
 * the GUI thread. So don't expect the real-time operation.
 * 
 */
public class VCLShExportDialog extends VCLShSDialog {

	/**
	 * Logging facility
	 */
	private static final Logger logger = Logger.getLogger(VCLShExportDialog.class);

	/**
	 * Returns the autoprovided file name for the concrete export operation. This method is 
	 * called when the export dialog is shown.
	 */
	private final Callable fileNameCallback;
	
	/**
	 * Cascades to the object encapsulating the concrete export operation. The export
	 * parameters (export directory, file name, only-valid-positions flag and format)
	 * are passed.
	 */
	private final Callable exportCallback;
	
	/**
	 * Distinguishes between setting the export format from/to the current settings (true),
	 * or just telling the user which format the export will use (false). 
	 */
	private final boolean isExportFormatChangeable;
	
	/**
	 * Panel holding all export widgets; its constructor wires listeners and layout, and its
	 * private helpers keep the format buttons and the file name field in step.
	 */
	class ExportConfigControl extends JControl {

		private final JWindowButtonComponent windowButtonComponent;
		private final JFileSettingsTab directoryTab;
		private final JRadioButton formatA;
		private final JRadioButton formatB;
		private final JRadioButton formatC;
		private final JRadioButton formatD;
		private final JRadioButton formatE;
		/**
		 * Editable only while formatD is selected; otherwise setFileNameEnabled fills it with
		 * "fleet" when formatE is selected, or clears it.
		 */
		private final JTextField fileNameField;
		/**
		 * Forced on and locked while formatE is selected; its state is persisted under
		 * ".onlyValid".
		 */
		private final StyledCheckBox exportOnlyValidPosition;
		
		/**
		 * Initial file name delivered thru the callback
		 */
		private String fileName = null;
		
		public ExportConfigControl() {
			
			// Buttons

			windowButtonComponent = new JWindowButtonComponent(40960);
			// The OK button is relabelled through its resource key; the cast assumes the button
			// component hands out a StyledButton.
			StyledButton sendButton = (StyledButton)windowButtonComponent.getOkButton();
			sendButton.setKey("export");
			
			// Directory tab
			
			exportOnlyValidPosition = new StyledCheckBox("exportOnlyValidPosition");
			// Persists each toggle immediately, so the stored flag follows the checkbox even if
			// the dialog is later cancelled.
			exportOnlyValidPosition.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent evt) {
					boolean selected = evt.getStateChange() == ItemEvent.SELECTED;
					Settings.setBoolean(VCLShExportDialog.this.getKey() + ".onlyValid", selected);
				} 
			});
			directoryTab = new JFileSettingsTab(VCLShExportDialog.this.getKey(), 1, false, 30);
			directoryTab.reset();
			// OK stays usable only while the tab reports a current file; each valid change is
			// applied to the tab at once rather than on OK.
			directoryTab.setKeyEventHandler(new DirtyListener() {
				public void onChange() {
					if (directoryTab.getCurrentFile() != null) {
						windowButtonComponent.getOkButton().setEnabled(true);
						directoryTab.apply();
					}
					else {
						windowButtonComponent.getOkButton().setEnabled(false);
					}
				}
			});
			
			// File type choosers
			
			formatA = new JRadioButton("dataExportFormatA");
			formatB = new JRadioButton("dataExportFormatB");
			formatC = new JRadioButton("dataExportFormatC");
			formatD = new JRadioButton("dataExportFormatD");
			formatE = new JRadioButton("dataExportFormatE");
			
			// The JavaFX toggle group makes the five buttons mutually exclusive.
			ToggleGroup buttonGroup = new ToggleGroup();
			formatA.setButtonGroup(buttonGroup);
			formatB.setButtonGroup(buttonGroup);
			formatC.setButtonGroup(buttonGroup);
			formatD.setButtonGroup(buttonGroup);
			formatE.setButtonGroup(buttonGroup);

			// Remembers the checkbox state before forcing it on, and restores it once formatE is
			// left. Example: with the box unchecked, choosing formatE checks and greys it;
			// switching to formatD unchecks and re-enables it. The remembered value starts out
			// false.
			formatE.addChangeListener(new ChangeListener<Boolean>() {
				private boolean lastOnlyValidPositionSel = false;
				
				@Override
				public void changed (ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
					boolean selected = formatE.isSelected();
					if (selected == true) {
						lastOnlyValidPositionSel = exportOnlyValidPosition.isSelected();
						exportOnlyValidPosition.setSelected(true);
						exportOnlyValidPosition.setEnabled(false);
						Settings.set(VCLShExportDialog.this.getKey() + ".format", "kml");
					}
					else {
						exportOnlyValidPosition.setSelected(lastOnlyValidPositionSel);
						exportOnlyValidPosition.setEnabled(true);
					}
					// Runs on selection and deselection alike; while formatE is selected formatD
					// is not, so the name field is disabled and shows "fleet".
					setFileNameEnabled(formatD.isSelected());
				}
			});
			
			// Each format listener stores its format only on selection; a deselection just
			// refreshes the file name field. The three listeners below follow the same pattern.
			formatA.addChangeListener(new ChangeListener<Boolean>() {
				@Override
				public void changed (ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
					boolean selected = formatA.isSelected();
					if (selected == true) 
						Settings.set(VCLShExportDialog.this.getKey() + ".format", "mg7");
					setFileNameEnabled(formatD.isSelected());
				}
			});
			
			formatB.addChangeListener(new ChangeListener<Boolean>() {
				@Override
				public void changed (ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
					boolean selected = formatB.isSelected();
					if (selected == true) 
						Settings.set(VCLShExportDialog.this.getKey() + ".format", "mg5");
					setFileNameEnabled(formatD.isSelected());
				}
			});
			
			formatC.addChangeListener(new ChangeListener<Boolean>() {
				@Override
				public void changed (ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
					boolean selected = formatC.isSelected();
					if (selected == true) 
						Settings.set(VCLShExportDialog.this.getKey() + ".format", "mg4");
					setFileNameEnabled(formatD.isSelected());
				}
			});
			
			formatD.addChangeListener(new ChangeListener<Boolean>() {
				@Override
				public void changed (ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
					boolean selected = formatD.isSelected();
					if (selected == true) 
						Settings.set(VCLShExportDialog.this.getKey() + ".format", "csv");
					setFileNameEnabled(formatD.isSelected());
				}
			});		
			
			// Restores the stored flag before resetFormat runs, so that if restoring formatE
			// triggers its listener, it remembers the stored choice rather than the initial false.
			exportOnlyValidPosition.setSelected(Settings.getBoolean(VCLShExportDialog.this.getKey() + ".onlyValid", false));
			
			// File name select
			
			fileNameField = new JRestraintTextField(90, 30);
			
			// Make sure to at every place select only one enabled file format
			
			resetFormat();
			
			// This callback retrieves the initial file name, synchronizes the "format/filename"
			// components
			try {
				// Runs on openingAction, which VCLShSDialog replays each time the reused dialog is
				// shown again, so the suggested name is fetched afresh on every opening. Without a
				// callback the name is null and the enabled field ends up empty.
				installVetoableControlListener(
						new VCLCaller(new DefaultCallable() {
							public Object call(Object parameter) throws CallException {
								setFileName((fileNameCallback != null) ? (String)fileNameCallback.call(null) : null);
								setFileNameEnabled(formatD.isSelected());
								return null;
							}
						}),
						new ControlAction("openingAction", this)
						);
	
				// Performs the export and confirms it to the user
				
				installVetoableControlListener(
						new VCLCaller(new DefaultCallable() {
							public Object call(Object parameter) throws CallException {
								// The format is read from Settings rather than from the buttons,
								// defaulting to "csv"; each selection writes Settings, so the two
								// agree.
								String format = Settings.get(VCLShExportDialog.this.getKey() + ".format", "csv");
								try {
									// The parameter is a four-element array in this order:
									// directory file, file name text (empty or "fleet" when the
									// field is disabled), only-valid flag as a Boolean, and format
									// string.
									exportCallback.call(new Object[] {
											directoryTab.getCurrentFile(),
											fileNameField.getText(),
											exportOnlyValidPosition.isSelected(), 
											format
									});
									
									// A single translated "ok" option replaces the yes/no buttons,
									// so the message box only confirms.
									String[] options = {Translator.get("ok")};
									JOptionPane.showOptionDialog(
											ExportConfigControl.this, 
											Translator.get("dataExport.confirmation"),
											Translator.get("dataExportSettingsTitle"),
											JOptionPane.YES_NO_OPTION, 
											JOptionPane.INFORMATION_MESSAGE,
											null, 
											options, 
											options[0]
									);
								}
								catch (Throwable thr) {
									// Any failure is logged and rethrown as a CallException with a
									// translated message, flagged as not internal. This includes a
									// failure while showing the confirmation.
									logger.error("error exporting", thr);
									CallException ce = new CallException(Translator.get("dataExport.error"), thr);
									ce.setInternalError(false);
									throw ce;
								}
								return null;
							}
						}),
						new ControlAction("okAction", this));
				
				// Cancel needs no work; this no-op caller just returns null for cancelAction.
				installVetoableControlListener(
						new VCLCaller(new DefaultCallable() {
							public Object call(Object parameter) {
								return null;
							}
						}),
						new ControlAction("cancelAction", this)
						);
				
				installVetoableControlListener("helpAction", new HelpListener("export"));
			}
			catch (TooManyListenersException e) {
				// If a listener cannot be installed, the remaining installs in this block are
				// skipped and construction continues with the layout.
				e.printStackTrace();
			}
			
			// Layout
			
	        Layouter l = new Layouter(this);
	        l.setInsets(new Insets(2, 2, 2, 2));
	        l.setWeight(1.0, 0.0);
	        l.noFill();
	        l.add(exportOnlyValidPosition);
	        l.newLine();
	        // The directory tab is indented slightly; the format buttons below get a left inset of
	        // 25 and 8 pixels of space beneath each.
	        l.setInsets(new Insets(2, 7, 2, 2));
	        l.add(directoryTab);
	        l.newLine();
	        l.setInsets(new Insets(0, 25, 8, 0));
	        l.add(formatA);
	        l.newLine();
	        l.add(formatB);
	        l.newLine();
	        l.add(formatC);
	        l.newLine();
	        l.add(formatD);
	        l.newLine();
	        l.add(formatE);
	        l.newLine();
	        l.setInsets(new Insets(2, 2, 2, 2));
	        // Label and file name field share a transparent panel so they sit on one row.
	        JPanel p = new TransparentPanel();
	        p.add(new StyledLabel("fileName"));
	        p.add(fileNameField);
	        l.add(p);
	        l.newLine();
	        l.bothFill();
	        l.setAnchor(20);
	        l.add(windowButtonComponent, 2);
			setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
			repaint();
		}
		
		/**
		 * Returns the last used file format from the registry and checks the
		 * appropriate button */
		private void resetFormat() {
			// Any stored value other than the four known ones, such as "kml", selects formatE;
			// with nothing stored, "csv" selects formatD. Called from the constructor only after
			// fileNameField exists, because setFileNameEnabled writes to it.
			String format = Settings.get(VCLShExportDialog.this.getKey() + ".format", "csv");
			if (format.equals("mg7"))
				formatA.setSelected(true);
			else if (format.equals("mg5"))
				formatB.setSelected(true);
			else if (format.equals("mg4"))
				formatC.setSelected(true);
			else if (format.equals("csv"))
				formatD.setSelected(true);
			else formatE.setSelected(true);
			// When the format may not be changed, all five buttons are disabled but the stored one
			// stays selected.
			formatA.setEnabled(isExportFormatChangeable);
			formatB.setEnabled(isExportFormatChangeable);
			formatC.setEnabled(isExportFormatChangeable);
			formatD.setEnabled(isExportFormatChangeable);
			formatE.setEnabled(isExportFormatChangeable);
			setFileNameEnabled(formatD.isSelected());
		}
		
		/**
		 * Sets the default file name
		 */
		private void setFileName(String fileName) {
			// Only records the name; the field shows it on the next setFileNameEnabled(true).
			this.fileName = fileName;
		}
		
		/**
		 * Enables or disables the file name field, depending on the selected
		 * export option. */
		private void setFileNameEnabled(boolean enabled) {
			// Example: enabled shows the name from the callback; disabled with formatE selected
			// shows "fleet"; disabled otherwise clears the field.
			fileNameField.setText((enabled) ? fileName : (formatE.isSelected()) ? "fleet" : null);
			fileNameField.setEnabled(enabled);
		}
		
		public void connect(Component ancestor) {
			// The button bar is connected and disconnected together with this control.
			super.connect(ancestor);
			if (windowButtonComponent != null)
				windowButtonComponent.connect(this);
		}
		
		public void deconnect(Component ancestor) {
			super.deconnect(ancestor);
			if (windowButtonComponent != null)
				windowButtonComponent.deconnect(this);
		}
		
		public @Transient Dimension getPreferredSize() {
			// Always reports 500 by 275, regardless of the content's own preferred size.
			super.getPreferredSize();
			return new Dimension(500, 275);
		}
		
	}
	
	public VCLShExportDialog(final String id, final Callable fileNameCallback, final Callable exportCallback, boolean isExportFormatChangeable) {
		// All Settings entries used above are prefixed with this key, so dialogs created with
		// different ids keep separate choices.
		super("dataExport." + id, Resource.get());
		this.fileNameCallback = fileNameCallback;
		this.exportCallback = exportCallback;
		this.isExportFormatChangeable = isExportFormatChangeable;
	}
	
	protected JControl createControl() {
		// Reached through VCLShSControl.getControl on first use, after the constructor has stored
		// the callbacks and the flag this control reads.
		JControl control = new ExportConfigControl();
		return control;
	}
}
