/*
 * Backs a multi-selection drop-down with two checkbox sections: vehicles from the fleet API,
 * ordered by denotation and filtered by an optional callback, and vehicle groups of one company.
 * The selection lives in a private SelectionModel bean, and PropertyBeanAdapter binds it to the
 * drop-down by the property names "allSelected", "selectedList" and "selectedVehicleGroups", so
 * those accessor names must stay in step. Public setters swap a list in the bean and then call
 * resetSelection on the drop-down model. API failures are logged, and the affected section gets an
 * empty or partial list.
 */
package com.caltelix.vehicle;

import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.CompanyOut;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.ApiFleet;
import com.zenriro.logiweb.api.fleet.VehicleFilter;
import com.zenriro.logiweb.api.fleet.VehicleGroupFilterByCompanyId;
import com.zenriro.logiweb.api.fleet.VehicleGroupOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.caltelix.logiweb.common.ui.fx.MultiSelectionDropDownChoicerModel;
import com.caltelix.utils.PropertyBeanAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.util.Callback;

import org.apache.log4j.Logger;

public class VehicleDropDownChoicerSelectionModel {

	private static final Logger LOG = Logger
			.getLogger(VehicleDropDownChoicerSelectionModel.class);

	private final MultiSelectionDropDownChoicerModel<VehicleOut> dropDownChoicerModel;
	private final SelectionModel selectionModel = new SelectionModel();
	private final ApiFleet apiFleet;
	private final CompanyOut rootCompany;
	private final CompanyOut companyOut;
	private Callback<VehicleOut, Boolean> validationCallBack;

	public VehicleDropDownChoicerSelectionModel(
			MultiSelectionDropDownChoicerModel<VehicleOut> dropDownChoicerModel,
			CompanyOut companyOut, Callback<VehicleOut, Boolean> validationCallBack) {
		// Construction needs an Api object registered under "API" in CommonContext beforehand.
		Api api = (Api) CommonContext.get("API");
		this.apiFleet = api.getFleetApi();
		this.rootCompany = api.getUserProfile().getCompany();
		// A null company means the root company, which also pulls in the groups of vehicle-sharing
		// companies.
		this.companyOut = companyOut != null ? companyOut : rootCompany;
		this.validationCallBack = validationCallBack;
		this.dropDownChoicerModel = dropDownChoicerModel;
		this.dropDownChoicerModel
				.setDropDownChoicerToString(new DisplaySelectionRenderer());
		// The adapter reaches the bean through the "allSelected" property, so the bean needs the
		// isAllSelected and setAllSelected pair.
		dropDownChoicerModel
		.setSelectAllProperty(new PropertyBeanAdapter<Boolean>(
				selectionModel, "allSelected"));
		dropDownChoicerModel.addCheckBoxItems(new PropertyBeanAdapter<List<VehicleOut>>(
				selectionModel, "selectedList"), new ApiVehicleCallback(),
				"allvehicles", new Callback<VehicleOut, String>() {
					@Override
					public String call(VehicleOut vehicle) {
						return vehicleToString(vehicle);

					}
				}, true);
		dropDownChoicerModel.addCheckBoxItems(
				new PropertyBeanAdapter<List<VehicleGroupOut>>(selectionModel,
						"selectedVehicleGroups"), new ApiVehicleGroupCallback(),
				"vehicleGroups", new Callback<VehicleGroupOut, String>() {

					@Override
					public String call(VehicleGroupOut vehicleGroup) {
						return vehicleGroupToString(vehicleGroup);
					}
				}, false);
	}

	private String vehicleToString(VehicleOut item) {
		return item.getDenotation();
	}

	private String vehicleGroupToString(VehicleGroupOut item) {
		return item.getDenotation();
	}

	private class ApiVehicleCallback implements
			Callback<MultiSelectionDropDownChoicerModel<VehicleOut>, List<VehicleOut>> {
		public ApiVehicleCallback() {
		}

		@Override
		public List<VehicleOut> call(
				MultiSelectionDropDownChoicerModel<VehicleOut> dropDownModel) {
			List<VehicleOut> result = new ArrayList<VehicleOut>();
			try {
				Ordering ordering = new Ordering();
				// Sorts on the same denotation that vehicleToString shows as the label.
				ordering.addProperty("Denotation", 0);
				VehicleOut[] res = apiFleet.getVehicle(new VehicleFilter(),
						new Page(), ordering);
				for (VehicleOut vehicle : res) {
					// With no callback every fetched vehicle is kept; otherwise only vehicles for
					// which the callback returns true are kept.
					if(validationCallBack == null || validationCallBack.call(vehicle)) {
						result.add(vehicle);
					}
				}
			} catch (ApiException e) {
				// getVehicle fails before anything is added, so the section gets an empty list.
				LOG.info("Unable to load vehicle list", e);
			}

			return result;
		}
	}

	private class ApiVehicleGroupCallback
			implements
				Callback<MultiSelectionDropDownChoicerModel<VehicleOut>, List<VehicleGroupOut>> {
		public ApiVehicleGroupCallback() {
		}

		@Override
		public List<VehicleGroupOut> call(
				MultiSelectionDropDownChoicerModel<VehicleOut> dropDownModel) {
			List<VehicleGroupOut> res = new ArrayList<VehicleGroupOut>();

			try {
				// Groups are appended to res as each company loads, so a failure partway through
				// returns the groups loaded before it.
				loadVehicleGroupOutInto(companyOut, res);
			} catch (ApiException e) {
				LOG.info("Unable to load vehicle group list", e);
			}

			return res;
		}

	}

	// For the root company, the groups of all vehicle sharing companies are loaded as well
	private void loadVehicleGroupOutInto(CompanyOut companyOut,
			List<VehicleGroupOut> res) throws ApiException {
		// Sharing companies are handled first, and the company's own groups are appended last. For
		// example, a root company sharing with companies A and B yields A's groups, then B's, then
		// the root's.
		if (companyOut.equals(rootCompany)) {
			CompanyOut[] sharingCompany = apiFleet.getVehicleSharingCompany();
			for (int i = 0, sharingCount = sharingCompany.length; i < sharingCount; i++) {
				loadVehicleGroupOutInto(sharingCompany[i], res);
			}
		}
		res.addAll(Arrays.asList(apiFleet
				.getVehicleGroup(new VehicleGroupFilterByCompanyId(
						companyOut.getId()))));
	}

	private class DisplaySelectionRenderer
			implements
				Callback<List<Object>, String> {
		@Override
		public String call(List<Object> value) {
			// Lists longer than three are cut to their first two items. Five items give "X, Y, ...
			// (5 vehicles)", where the word is the translation of the key "vehicles". Three or
			// fewer items are all shown, each followed by ", ", including the last.
			List<Object> items = value.size() > 3 ? value.subList(0, 2)
					: value;
			StringBuilder builder = new StringBuilder();
			for (Object item : items) {
				if (item instanceof VehicleOut) {
					builder.append(vehicleToString((VehicleOut) item));
				} else if (item instanceof VehicleGroupOut) {
					builder.append(vehicleGroupToString((VehicleGroupOut) item));
				} else {
					// Items that are neither vehicles nor groups fall back to their own toString.
					builder.append(item.toString());
				}

				builder.append(", ");
			}

			// An empty list returns an empty string and gets no count suffix.
			if (builder.length() > 0 && value.size() > 3) {
				builder.append("... (").append(value.size()).append(" ")
						.append(Translator.get("vehicles")).append(")");
			}

			return builder.toString();
		}
	}

	public boolean isAllSelected() {
		return selectionModel.isAllSelected();
	}

	public int[] getSelectedVehicleIds() {
		// Reads the bean's field directly, so the array follows the list order. An empty selection
		// gives an empty array.
		int[] selectedIds = new int[selectionModel.selectedList.size()];
		int idx = 0;
		for (VehicleOut vehicle : selectionModel.selectedList) {
			selectedIds[idx++] = vehicle.getId();
		}

		return selectedIds;
	}

	public List<VehicleOut> getSelectedVehicles() {
		return selectionModel.getSelectedList();
	}

	public void setSelectedVehicles(VehicleOut... selectedVehicles) {
		// Arrays.asList gives a fixed-size list backed by the caller's array, and the bean stores
		// that list as it is.
		setSelectedVehicles(Arrays.asList(selectedVehicles));
	}

	public void setSelectedVehicles(List<VehicleOut> selectedVehicles) {
		selectionModel.setSelectedList(selectedVehicles);
		// The bean is updated first, so resetSelection sees the new list.
		dropDownChoicerModel.resetSelection();
	}

	public int[] getSelectedVehicleGroupIds() {
		// Same mapping as getSelectedVehicleIds, but over the selected groups.
		int[] selectedIds = new int[selectionModel.selectedVehicleGroups.size()];
		int idx = 0;
		for (VehicleGroupOut group : selectionModel.selectedVehicleGroups) {
			selectedIds[idx++] = group.getId();
		}

		return selectedIds;
	}

	public List<VehicleGroupOut> getSelectedVehicleGroups() {
		return selectionModel.getSelectedVehicleGroups();
	}

	public void setSelectedVehicleGroups(
			VehicleGroupOut... selectedVehicleGroups) {
		setSelectedVehicleGroups(Arrays.asList(selectedVehicleGroups));
	}

	public void setSelectedVehicleGroups(
			List<VehicleGroupOut> selectedVehicleGroups) {
		selectionModel.setSelectedVehicleGroups(selectedVehicleGroups);
		dropDownChoicerModel.resetSelection();
	}

	/**
	 * A plain bean that the adapters read and write by property name. Its fields start as false
	 * and as empty lists, so the id getters work before anything is selected.
	 */
	private static class SelectionModel {
		private boolean allSelected = false;
		private List<VehicleOut> selectedList = new ArrayList<VehicleOut>();
		private List<VehicleGroupOut> selectedVehicleGroups = new ArrayList<VehicleGroupOut>();

		public boolean isAllSelected() {
			return allSelected;
		}

		public void setAllSelected(boolean allSelected) {
			this.allSelected = allSelected;
		}

		public List<VehicleOut> getSelectedList() {
			return selectedList;
		}

		public void setSelectedList(List<VehicleOut> selectedList) {
			this.selectedList = selectedList;
		}

		public List<VehicleGroupOut> getSelectedVehicleGroups() {
			return selectedVehicleGroups;
		}

		public void setSelectedVehicleGroups(
				List<VehicleGroupOut> selectedVehicleGroups) {
			this.selectedVehicleGroups = selectedVehicleGroups;
		}

	}

	/**
	 * Hands cleanup to the drop-down model.
	 */
	public void destroy() {
		if (dropDownChoicerModel != null) {
			dropDownChoicerModel.destroy();
		}
	}

}
