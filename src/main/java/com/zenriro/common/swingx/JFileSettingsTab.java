/*
 * Builds a settings panel for one file or directory path whose value lives in Settings under a key
 * formed from the given key plus ".file" or ".dir". The constructor lays out an optional "save"
 * check box above a label, a text field and a choose button, then calls reset() to load the stored
 * values. apply() writes the check box and the trimmed text back. getFile() reads the stored
 * setting, while getCurrentFile() reads the text field as it stands. The choose button opens a
 * lazily built JFileChooser whose pick replaces the field's text.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.Utilities;
import com.zenriro.common.util.Settings;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.logiweb.common.ui.fx.JCheckBox;
import com.caltelix.logiweb.common.ui.fx.JTextBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.input.KeyEvent;

import javax.swing.JFileChooser;

/**
 * Settings component to setup the file or directory
 */
public class JFileSettingsTab extends JSettingsTabComponent
{
	/**
	 * Only zero counts as FILE: every check compares against 0, so any other value acts like
	 * DIRECTORY.
	 */
	public static final int FILE		= 0;
	public static final int DIRECTORY	= 1;

	private final JCheckBox saveBox;
	private final JTextBox fileNameEdit;
	private final StyledButton chooseButton;

	private JFileChooser fileChooser;
	private StyledLabel label;
	/**
	 * For example, key "export" with FILE gives "export.file", and its enable flag is stored under
	 * "export.file.enable".
	 */
	private final String itsKey;
	private final int itsType;

	public JFileSettingsTab(String _key) {
		this(_key, FILE, true);
	}

	public JFileSettingsTab(String _key, int _type) {
		this(_key, _type, true);
	}

	public JFileSettingsTab(String _key, int _type, boolean isEnabledFlag)
	{
		this(_key, _type, isEnabledFlag, 0);
	}

	/**
	 * Construct component with constraints
	 *		<UL>
	 *			<LI><PRE>[check-box?]</PRE></LI>
	 *			<LI><PRE>[label] [text-field] [choise-button]</PRE></LI>
	 *		</UL>
	 */
	public JFileSettingsTab(String _key, int _type, boolean isEnabledFlag, int widthTF)
	{
        itsType = _type;
		itsKey = _key + (0 == itsType ? ".file" : ".dir");
		// When isEnabledFlag is false there is no check box, so every saveBox branch below is
		// skipped.
		saveBox = isEnabledFlag ? new JCheckBox( "save" ) : null;
		fileNameEdit = new JTextBox();
		chooseButton = new StyledButton( "choose" );

		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints gbcon = new GridBagConstraints();
		setLayout( gridBag );

		gbcon.anchor = GridBagConstraints.WEST;
		gbcon.gridx = 0;
		gbcon.gridy = 0;
		gbcon.weightx = 0.;
		gbcon.fill = GridBagConstraints.NONE;
		gbcon.gridwidth = 3;

		if (saveBox != null) add( saveBox, gbcon );
		gbcon.gridwidth = 1;

		// With a check box the label row moves to row 1 and is indented 25 pixels beneath it;
		// without one it sits in row 0 with no indent.
		if (saveBox != null) gbcon.gridy++;
		if (saveBox != null) gbcon.insets = new Insets( 0, 25, 0, 0 );
		add( label = new StyledLabel(0 == itsType ? "file" : "dir", StyledConstants.STANDARD_TEXT_FONT_BOLD_11), gbcon );
		gbcon.gridx++;
		gbcon.insets = new Insets( 0, 5, 0, 0 );
		// Only zero versus non-zero matters here: zero stretches the text field across spare
		// width, and any other value keeps its natural size.
		if (widthTF == 0)
		{
			gbcon.weightx = 1.;
			gbcon.fill = GridBagConstraints.HORIZONTAL;
		}
		else
		{
			gbcon.weightx = 0.;
			gbcon.fill = GridBagConstraints.NONE;
		}
		add( fileNameEdit, gbcon );
		gbcon.gridx++;
		gbcon.insets = new Insets( 0, 0, 0, 0 );
		gbcon.weightx = 0.;
		gbcon.fill = GridBagConstraints.NONE;
		add( chooseButton, gbcon );

		// Keeps the text field and choose button enabled exactly while the check box is selected.
		if (saveBox != null)
			saveBox.addChangeListener(new ChangeListener<Boolean>() {
				@Override
				public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
					boolean isFlag = saveBox.isSelected();
					fileNameEdit.setEnabled( isFlag );
					chooseButton.setEnabled( isFlag );
				}
			});
		chooseButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try
				{
					// The chooser is built on the first click and reused, so its mode and
					// customisation are applied once.
					if (fileChooser == null)
					{
						fileChooser = new JFileChooser();

						fileChooser.setMultiSelectionEnabled( false );
						fileChooser.setFileSelectionMode(0 == itsType ? JFileChooser.FILES_ONLY : JFileChooser.DIRECTORIES_ONLY);

						Utilities.initFileChooser( fileChooser );
						if (0 != itsType) Utilities.customizeFolderChooser( fileChooser );
					}

					// An empty or relative path is resolved against the working directory so the
					// chooser opens somewhere concrete.
					File tmpFile = new File(fileNameEdit.getText());

					tmpFile = new File( tmpFile.getAbsolutePath() );

					fileChooser.setCurrentDirectory( tmpFile );
					fileChooser.rescanCurrentDirectory();

					int status = fileChooser.showOpenDialog( JFileSettingsTab.this );

					if (status == JFileChooser.APPROVE_OPTION)
					{
						File f = fileChooser.getSelectedFile();

						// A selection named "." stands for the directory that holds it, so it is
						// replaced by its parent.
						if (f != null && ".".equals( f.getName() )) f = new File( f.getAbsolutePath() ).getParentFile();

						fileNameEdit.setText( f != null ? f.getAbsolutePath() : null );
					}
				}
				catch (SecurityException exc) {
					exc.printStackTrace();
				}
			}
		});

		// Fills the check box and text field from Settings before the panel is shown.
		reset();
	}



	@Override
	public void reset() {
		if (saveBox != null)
			saveBox.setSelected( Settings.getBoolean(itsKey + ".enable", false) );
		
		fileNameEdit.setText( Settings.getFileName(itsKey) );
	}



	@Override
	public void apply() {
		// Without a check box the enable flag is always stored as true, so getFile() never
		// suppresses the value.
		Settings.setBoolean(itsKey + ".enable", (saveBox == null) || saveBox.isSelected() );
		Settings.set(itsKey, fileNameEdit.getText().trim() );
	}



	/**
	 * Return the stored file if saving is enabled (or there is no save box),
	 * otherwise or if the stored value is empty return null.
	 */
	public File getFile() {
		// This reads Settings, not the text field, so edits become visible here only after
		// apply().
		if (saveBox != null && !Settings.getBoolean(itsKey + ".enable", false)) return null;

		String fname = Settings.getFileName(itsKey);

		if (fname == null || fname.length() == 0) return null;

		return new File( fname );
	}

	public void setKeyEventHandler( EventHandler<KeyEvent> eventHandler ) {
		fileNameEdit.setOnKeyTyped(eventHandler);
	}



	/**
	 * Return selected file (regardless of the save flag). If the text
	 * field is empty then return null.
	 */
	public File getCurrentFile() {
		String s = fileNameEdit.getText().trim();

		if (s.length() == 0) return null;

		return new File( s );
	}



	/**
	 * Enables or disables this component together will all its children.
	 */
	public void setEnabled(boolean b) {
		super.setEnabled( b );
		if (saveBox != null) {
        	saveBox.setEnabled( b );
            // The check box follows b alone, but the other children are enabled only when b is
            // true and the box is selected.
            b = b && saveBox.isSelected();
        }
		label.setEnabled( b );
		fileNameEdit.setEnabled( b );
		chooseButton.setEnabled( b );
	}
}
