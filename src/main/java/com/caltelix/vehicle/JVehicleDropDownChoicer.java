/*
 * A vehicle and vehicle-group drop-down for the desktop UI, built on JDropDownChoicer. It creates
 * a multi-selection model keyed "vehicles" and wraps it in a VehicleDropDownChoicerSelectionModel,
 * which fills it with checkbox sections and holds the selection. Getters read that selection
 * directly, while setters pass the change to an FXRunnable instead of touching the selection model
 * themselves.
 */
package com.caltelix.vehicle;

import com.zenriro.logiweb.api.fleet.VehicleGroupOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.caltelix.logiweb.common.ui.fx.FXRunnable;
import com.caltelix.logiweb.common.ui.fx.JDropDownChoicer;
import com.caltelix.logiweb.common.ui.fx.MultiSelectionDropDownChoicerModel;
import com.caltelix.logiweb.common.ui.fx.MultiSelectionDropDownChoicerView;

import java.util.List;

public class JVehicleDropDownChoicer
		extends
		JDropDownChoicer<List<VehicleOut>, MultiSelectionDropDownChoicerView> {

	private static final long serialVersionUID = 1L;

	private final MultiSelectionDropDownChoicerModel<VehicleOut> dropDownChoicerModel = new MultiSelectionDropDownChoicerModel<VehicleOut>(
			"vehicles");
	/**
	 * Field initializers run in textual order, so the choicer model exists before this selection
	 * model adds its renderer and checkbox sections to it. The null company falls back to the
	 * user's root company, and the null callback accepts every vehicle.
	 */
	private final VehicleDropDownChoicerSelectionModel vehicleDropDownChoicerSelectionModel = new VehicleDropDownChoicerSelectionModel(
			dropDownChoicerModel, null, null);

	public JVehicleDropDownChoicer() {
		// By this point the model is already fully configured by the field initializers.
		setDropDownChoicerModel(dropDownChoicerModel);
	}

	public VehicleDropDownChoicerSelectionModel getVehicleDropDownChoicerSelectionModel() {
		return vehicleDropDownChoicerSelectionModel;
	}

	public boolean isAllSelected() {
		return vehicleDropDownChoicerSelectionModel.isAllSelected();
	}

	public int[] getSelectedVehicleIds() {
		return vehicleDropDownChoicerSelectionModel.getSelectedVehicleIds();
	}

	/**
	 * Takes vehicle objects, not ids, and replaces the whole vehicle selection.
	 */
	public void setSelectedVehicleIds(final VehicleOut[] selectedVehicles) {
		new FXRunnable(getClass()) {
			@Override
			public void doRun() {
				vehicleDropDownChoicerSelectionModel
						.setSelectedVehicles(selectedVehicles);
			}
		};
	}

	public int[] getSelectedVehicleGroupIds() {
		return vehicleDropDownChoicerSelectionModel
				.getSelectedVehicleGroupIds();
	}

	public void setSelectedVehicleGroupIds(
			final VehicleGroupOut[] selectedVehicleGroups) {
		new FXRunnable(getClass()) {
			@Override
			public void doRun() {
				vehicleDropDownChoicerSelectionModel
						.setSelectedVehicleGroups(selectedVehicleGroups);
			}
		};
	}

}
