/*
 * Builds a titled panel with a check box that switches denotation mapping on or off, and an image
 * button that opens the mappings editor. The check box's settings key is built from the
 * "system.id" setting. Toggling the box enables or disables the button and forwards the new state
 * to an optional listener. The button stays hidden unless "denotation.mappings.show.dialog" is
 * true.
 */
package com.zenriro.logiweb.tools.converter.denotation;

import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.swingx.ChooseOpener;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.tools.converter.PersistentCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class DenotationMappingSettings extends JPanel {
	//
	private static final Logger logger = Logger.getLogger(DenotationMappingSettings.class);
	
	private PersistentCheckBox useMappingCheckBox;
	private JButton editMappingsButton;
	private DenotationMappingSettingsChangeListener changeListener;
	
	
	/**
	 * Creates the panel without a change listener; one can be attached later with
	 * setDenotationMappingSettingsChangeListener.
	 */
	public DenotationMappingSettings() {
		//
		this(null);
	}
	
	public DenotationMappingSettings(DenotationMappingSettingsChangeListener listener) {
		//
		super(null);
		Layouter l = new Layouter(this);
		
		this.changeListener = listener;
		
		l.setWeight(0, 0);
		l.noFill();
		
		l.setInsets(2, 2, 2, 0);
		l.add(useMappingCheckBox = new PersistentCheckBox("mapVehicleDenotation"));
		
		l.setInsets(2, 0, 2, 2);
		l.add(editMappingsButton = SwingBuilder.getImageButton(
			"editDenotationMappings",
			Resource.get() ));
		
		l.horizontalFill();
		l.setLabelWeight(1, 0);
		l.setInsets(0, 0, 0, 0);
		l.add(new JLabel(" "));
		
		setBorder(new TranslatedBorder("denotationMappings"));
		
		// Runs before the item listener is registered, so setting up the initial key and button
		// state never notifies changeListener.
		updateSystemMapping();
		updateEditButton(useMappingCheckBox.isSelected());
		
		useMappingCheckBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent evt) {
				//is the mapping set to be used?
				boolean selected = (evt.getStateChange() == ItemEvent.SELECTED);
				updateEditButton(selected);
				
				//inform listener about the change
				if(changeListener != null) {
					changeListener.denotationMappingSettingsChanged(selected);
				}
			}
		});
		
		//do not show edit mappings button by default
		editMappingsButton.setVisible(Settings.getBoolean("denotation.mappings.show.dialog", false));
		
		//edit mappings dialog opener
		final ChooseOpener editMappingsOpener = VCLShDenotationMappingConfigurator.getDenotationMappingConfigurator();
		
		//show denotation mappings dialog
		editMappingsButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				try {
					// Opens the configurator with no argument; a veto is shown to the user as an
					// error dialog instead of being thrown.
					editMappingsOpener.commandRequest(null);
					
				} catch(ControlVetoException e) {
					JControl.showErrorDialog(DenotationMappingSettings.this, logger, e);
				}
			}
		});
	}
	
	/**
	 * Only one listener is kept; a new one replaces the old, and null stops notifications.
	 */
	public void setDenotationMappingSettingsChangeListener(DenotationMappingSettingsChangeListener listener) {
		//change of the listener
		this.changeListener = listener;
	}
	
	
	/**
	 * For example, a "system.id" of "D7" gives the key "map.vehicle.denotation.D7". Without a
	 * system id the key becomes null.
	 */
	public void updateSystemMapping() {
		//dispatcher ID of the current denotation mappings
		String dispatcherID = Settings.get("system.id");
		
		//update value to system default
		useMappingCheckBox.setSettingsKey(
			dispatcherID != null ? "map.vehicle.denotation." + dispatcherID : null );
	}
	
	private void updateEditButton(boolean b) {
		//disable edit button, in case denotations are not mapped
		editMappingsButton.setEnabled(b);
	}
	
	
	public PersistentCheckBox getCheckBox() {
		//map denotations reference
		return useMappingCheckBox;
	}
	
	/**
	 * The link is one-way: only action events on the other box, which Swing fires for user clicks
	 * and not for setSelected, are copied here. The copy fires this box's item listener, which
	 * updates the button and notifies changeListener.
	 */
	public void shortenComponent(DenotationMappingSettings other) {
		//other mapping settings
		final PersistentCheckBox box = other.getCheckBox();
		
		//when other is selected, then change this too
		box.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				//set selection too
				useMappingCheckBox.setSelected(box.isSelected());
			}
		});
	}
}
