package com.zenriro.logiweb.fleet;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.JControl;
import com.zenriro.logiweb.api.fleet.VehicleFilter;
import com.caltelix.common.styled.DomainExplorer;
import com.caltelix.common.styled.tree.StyledAbstractTree;
import com.caltelix.common.styled.tree.TreeSelectionChangedListener;
import com.caltelix.common.styled.tree.VehicleTree;
import com.caltelix.map.Resource;

import java.awt.BorderLayout;

/**
 * The company, group and vehicle tree of a module; tells its listener about the selected domain object.
 */
public class JVehicleGroupTreeControl extends JControl {

	private final String key;
	private final VehicleTree tree = new VehicleTree();
	private final DomainExplorer explorer;

	/**
	 * @param key the key of the tree's header icon
	 * @param listener told about each selection
	 */
	public JVehicleGroupTreeControl(String key, final IVehicleGroupTreeListener listener) {
		super(key);
		this.key = key;
		setLayout(new BorderLayout());
		tree.addSelectionChangedListener(new TreeSelectionChangedListener() {
			@Override
			public void selectionChanged(StyledAbstractTree source, Object[][] domain) {
				listener.showDetail(getSelectedNode());
			}
		});
		explorer = new DomainExplorer(key, tree, Resource.get()) {
			@Override
			public boolean isVisible() {
				return super.isVisible() && SwingBuilder.evaluateAuthorization("fleetMonitor");
			}
		};
		add(explorer, BorderLayout.CENTER);
	}

	/**
	 * @return the vehicle filter of the selection as the first element of an array
	 */
	public Object getVehicleFilter() {
		return new Object[] { tree.getDomainFilter(VehicleFilter.class) };
	}

	public VehicleTree getTree() {
		return tree;
	}

	/**
	 * @return the selected CompanyOut, VehicleGroupOut or VehicleOut, null if there is none
	 */
	public Object getSelectedNode() {
		Object[][] paths = tree.getDomainSelection();
		return paths != null && paths.length > 0 && paths[0].length > 1 ? paths[0][0] : null;
	}

	public void reset() {
		explorer.reset(key);
	}
}
