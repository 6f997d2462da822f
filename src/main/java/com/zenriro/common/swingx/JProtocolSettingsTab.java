package com.zenriro.common.swingx;

import com.zenriro.common.swing.DirtyListener;
import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.TRadioButton;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.StringUtilities;
import com.zenriro.logiweb.api.Api;

import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Allows the user to choose the protocol (SOAP or Jolt) used by the
 * <code>Api</code>. Only effective when the <code>api</code> is set in the
 * shared <code>CommonContext</code> and no user is logged-in.
 * 
 * <br>
 * The Jolt option is only offered when <code>api.allowJolt</code> is set;
 * otherwise the tab is hidden. A protocol button is disabled when no address
 * is configured for it.
 */
public class JProtocolSettingsTab extends JSettingsTabComponent {
	
	private static Logger logger = Logger.getLogger(JProtocolSettingsTab.class);
	
	private TRadioButton useSoap;
	private TRadioButton useJolt;
	private boolean dirty;

	/**
	 * This is static and is reassigned by every constructor, so the value read by the most recent
	 * instance applies to all instances.
	 */
	private static boolean isJoltAllowed;
	
	public JProtocolSettingsTab(){
		
		isJoltAllowed = Settings.getBoolean("api.allowJolt",false);
		
		JPanel p=new JPanel();
		Layouter l=new Layouter(p);
		l.setWeight(0,0);

		/* protocol group */
		
		l.add(useSoap=new TRadioButton("useProtocolSoap"),3);
		
		// useJolt stays null when Jolt is not allowed, so every use of it has to be guarded by
		// isJoltAllowed.
		if(isJoltAllowed){
			l.newLine();
			l.add(useJolt=new TRadioButton("useProtocolJolt"),3);
		}else{
			useJolt = null;
		}
		
		/* layout table */
		Utilities.layoutNorthWestVertical(p,this);
		
		DirtyListener dl=new DirtyListener() {
			public void onChange() {
				dirty=true;
			}
		};
		useSoap.addItemListener(dl);
		if(isJoltAllowed) useJolt.addItemListener(dl);
		
		/* add protocol type group */
		ButtonGroup group = new ButtonGroup();
		if(isJoltAllowed) group.add(useJolt);
		group.add(useSoap);
		
		setCaptionKey("protocolType");
		
		// With SOAP as the only choice there is nothing to pick, so the tab is hidden.
		setVisible(isJoltAllowed);
		
		reset();

	}//constructor

	protected void addSoapButtonListener(ItemListener listener) {
		useSoap.addItemListener(listener);
	}

	protected void removeSoapButtonListener(ItemListener listener) {
		useSoap.removeItemListener(listener);
	}

	protected boolean isSoapSelected() {
		return useSoap.isSelected();
	}

	
	public void reset() {
		
		if(isJoltAllowed){
			String protocol=Settings.get("protocol");
			
			if("jolt".equals(protocol))
				useJolt.setSelected(true);
			else
				useSoap.setSelected(true);
		}else{
			// Without Jolt, every reset forces the stored protocol back to "soap".
			Settings.set("protocol", "soap");
			useSoap.setSelected(true);
		}

		// A protocol whose address setting is empty or only whitespace cannot be selected.
		if(isEnabled()) {
			if(isJoltAllowed)
			useJolt.setEnabled(!StringUtilities.isEmptyTrim(Settings.get("address.jolt")));
			useSoap.setEnabled(!StringUtilities.isEmptyTrim(Settings.get("address.soap")));
		}
		// Cleared last because the setSelected calls above can fire the dirty listener.
		dirty=false;
	}

	public void apply() throws CallException {
		
		// Nothing is applied unless the selection changed since the last reset or apply.
		if(!dirty)
			return;
		
		String protocol="soap";
		if(isJoltAllowed){
			if(useJolt.isSelected()) {
				protocol="jolt";
			}
		}
			
		Api api=(Api)CommonContext.get("API");
		
		// A switch is only possible while an Api exists and no user is logged in. Otherwise only a
		// warning is logged, and since dirty is still cleared, the choice is not saved.
		if(api!=null&&CommonContext.get("USER")==null) {
			// store preference first
			Settings.set("protocol",protocol);
			// use the address for the selected protocol
			String address=Settings.get("address."+protocol,"");
			// set address
			if (logger.isInfoEnabled()) {
				logger.info("protocol changed to \""+protocol+"\", setting address: "+address);
			}
			api.setConnectionString(address);
		} else {
			if (logger.isEnabledFor(Level.WARN)) {
				String cause="missing api";
				if (CommonContext.get("USER")!=null) {
					cause="user \""+CommonContext.get("USER")+"\" is logged on";
				}
				logger.warn("failed to apply protocol settings ("+protocol+"): "+cause);
			}
		}
		dirty=false;
	}

}
