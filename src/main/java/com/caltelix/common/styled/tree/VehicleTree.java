/*
 * Shows companies, their vehicle groups and their vehicles from the fleet API as a Swing tree, and
 * turns the user's selection into vehicle or message filters or into lists of vehicle ids,
 * denotations or objects. The constructor picks a root, starts a background warm-up through
 * updateCache, and then invalidates the tree. The nested model builds each node's children on
 * demand by object type through the static loaders. Those loaders read SerializableDataCache under
 * keys made from the API class name, method name and filter data, and call the API only on a miss.
 * The selection methods take the first element of a selected path as the node of interest and
 * expand everything below it.
 */
package com.caltelix.common.styled.tree;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.CompanyOut;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.ApiFleet;
import com.zenriro.logiweb.api.fleet.MessageFilter;
import com.zenriro.logiweb.api.fleet.MessageFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.VehicleFilter;
import com.zenriro.logiweb.api.fleet.VehicleFilterAND;
import com.zenriro.logiweb.api.fleet.VehicleFilterByCompanyId;
import com.zenriro.logiweb.api.fleet.VehicleFilterByVehicleGroupId;
import com.zenriro.logiweb.api.fleet.VehicleFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.VehicleGroupFilterByCompanyId;
import com.zenriro.logiweb.api.fleet.VehicleGroupOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.caltelix.utils.ExecutorThreadPool;
import com.caltelix.utils.SerializableDataCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.util.Callback;

import javax.swing.tree.TreeNode;

import org.apache.log4j.Logger;

public class VehicleTree extends StyledAbstractTree {

	private static final Logger logger = Logger.getLogger(VehicleTree.class);

    /**
     * Accepts a vehicle only if it supports every listed feature, and stops at the first
     * unsupported one; with no features it accepts every vehicle. Each object passed must be a
     * VehicleOut, or the cast throws ClassCastException.
     */
    public static class VehicleFeatureFilter implements Callback<Object, Boolean> {

        private final int[] features;

        public VehicleFeatureFilter(int... features) {
            this.features = features;
        }

        @Override
        public Boolean call(Object o) {
            VehicleOut vehicle = (VehicleOut) o;
            boolean featuresOK = true;
            for (int feature : features) {
                featuresOK = featuresOK && vehicle.isFeatureSupported(feature);
                if(!featuresOK)
                    break;
            }
            return featuresOK;
        }
    }

	/**
	 * Used by the model to log API failures while expanding; it has the same category as logger,
	 * which the static loaders use.
	 */
	private static final Logger log = Logger.getLogger(VehicleTree.class);

	private final Api api;
	private final ApiFleet fleetApi;
	private final boolean onlyOwnVehicles;
	/**
	 * Volatile because the background task started by updateCache reads it while setRoot may write
	 * it from another thread.
	 */
	private volatile Object root = null;

	public VehicleTree() {
		this(false);
	}

	public VehicleTree(Object root) {
		this(false, root);
	}

	public VehicleTree(boolean onlyOwnVehicles) {
		this(onlyOwnVehicles, null);
	}

	public VehicleTree(boolean onlyOwnVehicles, Object rootNode) {
		this.onlyOwnVehicles = onlyOwnVehicles;

		// The shared Api must already be registered under "API" in CommonContext before any tree
		// is built.
		api = (Api) CommonContext.get("API");
		fleetApi = api.getFleetApi();

		// With no explicit root, the tree is rooted at the logged-in user's own company.
		if(rootNode == null)
			root = api.getUserProfile().getCompany();
		else
			root = rootNode;

        // All three fields the background task reads are assigned above, so this call must stay
        // after them.
        updateCache();

		invalidate();
	}

	@Override
	public boolean isVisible() {
		// The tree stays hidden, even when shown by Swing, unless the user has the "fleetMonitor"
		// authorization.
		return super.isVisible() &&
				SwingBuilder.evaluateAuthorization("fleetMonitor");
	}

	/**
	 * Holds only its constructor arguments, so each expand call goes back to the cache or the API.
	 */
	public static class VehicleTreeModel extends StyledAbstractTreeModel {

		private final boolean onlyOwnVehicles;
		private final ApiFleet fleetApi;
		private final Object rootNode;

		public VehicleTreeModel(final ApiFleet fleetApi, final boolean onlyOwnVehicles, Object rootNode) {
			super("allvehicles");
			this.fleetApi = fleetApi;
			this.onlyOwnVehicles = onlyOwnVehicles;

			this.rootNode = rootNode;
		}

		/**
		 * Children depend on the node type: a null or String node, such as the top label, gets the
		 * root plus, unless onlyOwnVehicles is set, the vehicle-sharing companies; a company gets
		 * its vehicle groups; a group gets its vehicles as leaves; any other object, including a
		 * vehicle, gets no children. force switches the loaders from SerializableDataCache.get to
		 * getActual. If the API throws, the nodes gathered so far are still returned.
		 */
		public DomainTreeNode[] expand(Object o, boolean force) {
			boolean useCache = !force;

			DomainTreeNode[] expanded = null;
			if (expanded == null) {
				List<DomainTreeNode> nodes = new ArrayList<DomainTreeNode>();
				try {
					VehicleOut[] vehicles;
					if (o == null || o instanceof String) {
						nodes.add(new DomainTreeNode(rootNode, true));

						if (!onlyOwnVehicles) {
							CompanyOut[] sharingCompany = getVehicleSharingCompany(fleetApi, useCache);
							addDomainObjectsToNodes(nodes, sharingCompany, true);
						}
					} else if (o instanceof CompanyOut) {
						VehicleGroupOut[] vehicleGroup =
								getVehicleGroup(fleetApi, useCache, ((CompanyOut) o).getId());
						addDomainObjectsToNodes(nodes, vehicleGroup, true);

						// companies without vehicle groups list their vehicles directly
						if (vehicleGroup != null && vehicleGroup.length == 0) {
							vehicles = loadVehicles(
									fleetApi, useCache,
									new VehicleFilterByCompanyId(((CompanyOut) o).getId())
							);
							addDomainObjectsToNodes(nodes, vehicles, false);
						}
					} else if (o instanceof VehicleGroupOut) {
						vehicles = loadVehicles(
								fleetApi, useCache,
								new VehicleFilterByVehicleGroupId(((VehicleGroupOut) o).getId())
						);
						addDomainObjectsToNodes(nodes, vehicles, false);
					}
				} catch (ApiException e) {
					log.error("expanding of vehicle group tree node failed", e);
				}
				expanded = nodes.toArray(new DomainTreeNode[0]);
			}
			return expanded;
		}

		/**
		 * A null array, for example from a loader that did not fetch, adds no nodes.
		 */
		private void addDomainObjectsToNodes(List<DomainTreeNode> nodes, Object[] domainObjects, boolean isChildrenAllowed) {
			if (domainObjects != null) {
				for (Object o: domainObjects) {
					nodes.add(new DomainTreeNode(o, isChildrenAllowed));
				}
			}
		}
	}

	@Override
	protected StyledAbstractTreeModel createModel() {
		return new VehicleTreeModel(fleetApi, onlyOwnVehicles, root);
	}

	@Override
	protected StyledTreeCellRenderer createCellRenderer() {
		return new StyledTreeCellRenderer() {
			@Override
			protected void customize(Object o) {
				setText(convertDomainObjectToText(o));
			}
		};
	}

	public int[] getAllVehicleIds(Object[] path) {
	    return getAllVehicleIds(path, null);
	}

	/**
	 * Only path[0] is used; every VehicleOut found by expanding it, after the optional filter,
	 * contributes its id in the order expandAll returns them, duplicates kept. A null or empty
	 * path gives an empty array.
	 */
	public int[] getAllVehicleIds(Object[] path, Callback<Object, Boolean> vehicleFeatureFilter) {
		int[] result;
		ArrayList<Integer> vehicleIds = new ArrayList<Integer>();
		if (path != null && path.length > 0) {
			StyledAbstractTreeModel model = (StyledAbstractTreeModel) getModel();
			Object[] objects = model.expandAll(path[0], vehicleFeatureFilter);
			for (Object object: objects) {
				if (object instanceof VehicleOut) {
					vehicleIds.add(((VehicleOut) object).getId());
				}
			}
		}
		result = new int[vehicleIds.size()];
		int i = 0;
		for (int c = result.length; i < c; i++) {
			result[i] = vehicleIds.get(i);
		}
		return result;
	}

    /**
     * Keyed by vehicle id, so a vehicle reached twice appears once, and the later one wins. A null
     * or empty path gives an empty map.
     */
    public Map<Integer, VehicleOut> getAllVehicles(Object[] path, Callback<Object, Boolean> vehicleFeatureFilter) {
        Map<Integer, VehicleOut> vehicles = new HashMap<Integer, VehicleOut>();
        if (path != null && path.length > 0) {
            StyledAbstractTreeModel model = (StyledAbstractTreeModel) getModel();
            Object[] objects = model.expandAll(path[0], vehicleFeatureFilter);
            for (Object object: objects) {
                if (object instanceof VehicleOut) {
                    VehicleOut v = (VehicleOut) object;
                    vehicles.put(v.getId(), v);
                }
            }
        }
        return vehicles;
    }

	public String[] getAllVehicleDenotations(Object[] path) {
		return getAllVehicleDenotations(path, null);
	}

	/**
	 * Works like getAllVehicleIds, but collects denotations, which may repeat or be null.
	 */
	public String[] getAllVehicleDenotations(Object[] path, Callback<Object, Boolean> vehicleFeatureFilter) {
		String[] result;
		ArrayList<String> vehicleDenotations = new ArrayList<String>();
		if (path != null && path.length > 0) {
			StyledAbstractTreeModel model = (StyledAbstractTreeModel) getModel();
			Object[] objects = model.expandAll(path[0], vehicleFeatureFilter);
			for (Object object: objects) {
				if (object instanceof VehicleOut) {
					vehicleDenotations.add(((VehicleOut) object).getDenotation());
				}
			}
		}
		result = new String[vehicleDenotations.size()];
		int i = 0;
		for (int c = result.length; i < c; i++) {
			result[i] = vehicleDenotations.get(i);
		}
		return result;
	}

	@Override
	public String convertDomainObjectToText(Object o) {
		String text = "";
		if (o instanceof String) {
			text = Translator.get((String) o);
		} else if (o instanceof CompanyOut) {
			text = ((CompanyOut) o).getAbridgement();
		} else if (o instanceof VehicleGroupOut) {
			text = ((VehicleGroupOut) o).getAbridgement();
		} else if (o instanceof VehicleOut) {
			text = ((VehicleOut) o).getDenotation();
		}
		return text;
	}

	@Override
	protected Object createDomainFilter(Object filterClass) {
		Object filter = null;
		Object[][] paths = getDomainSelection();
		Object[] path = null;
		if (paths != null && paths.length > 0) {
			path = paths[0];
		}
		Object obj = ((path != null && path.length > 1) ? path[0] : null);
		Object[] parents = null;
		if (path != null && path.length > 1) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 1; i < path.length; i++) {
				list.add(path[i]);
			}
			parents = list.toArray();
		}
		if (filterClass.equals(VehicleFilter.class)) {
			filter = createVehicleFilter(obj, parents, (path != null && path.length > 2));
		} else if (filterClass.equals(MessageFilter.class)) {
			filter = createMessageFilter(obj, parents, (path != null && path.length > 2));
		}
		return filter;
	}

	/**
	 * A group's first parent must be a CompanyOut, or the cast fails; a selected vehicle is
	 * filtered by its id alone; other objects, such as a String label, give an unrestricted
	 * VehicleFilter.
	 */
	private static VehicleFilter createVehicleFilter(Object obj, Object[] parentNodes, boolean parentIsChild) {
		if (obj == null) {
			return createVehicleFilter((CompanyOut) null, (VehicleGroupOut) null);
		} else if (obj instanceof CompanyOut) {
			return createVehicleFilter((CompanyOut) obj, (VehicleGroupOut) null);
		} else if (obj instanceof VehicleGroupOut) {
			return createVehicleFilter(
					((parentNodes != null && parentNodes.length > 0) ?
							(CompanyOut) parentNodes[0] : null),
					(VehicleGroupOut) obj);
		} else if (obj instanceof VehicleOut) {
			return new VehicleFilterByVehicleId(((VehicleOut) obj).getId());
		}
		return new VehicleFilter();
	}

	/**
	 * A null company and null group give an unrestricted filter; only a company gives its id
	 * filter; only a group gives its group filter; both give their AND.
	 */
	private static VehicleFilter createVehicleFilter(CompanyOut company, VehicleGroupOut vehicleGroup) {
		VehicleFilter filter = ((company != null) ? new VehicleFilterByCompanyId(company.getId()) : null);
		if (vehicleGroup == null) {
		    if (filter == null) {
		        return new VehicleFilter();
		    } else {
		        return filter;
		    }
		}
		VehicleFilter gFilter = new VehicleFilterByVehicleGroupId(vehicleGroup.getId());
		return (filter == null) ? gFilter : new VehicleFilterAND(filter, gFilter);
	}

	/**
	 * A vehicle restricts messages to its id, and a group shown as a leaf gets a filter that
	 * matches nothing. Everything else, including a company or a group that has vehicles, gets an
	 * unrestricted MessageFilter.
	 */
	private MessageFilter createMessageFilter(Object obj, Object[] parentNodes, boolean parentIsChild) {
		if (obj instanceof VehicleOut) {
			return new MessageFilterByVehicleId(((VehicleOut) obj).getId());
		}
		if (isSelectedEmptyVehicleGroup(obj)) {
			return createEmptyMessageFilter();
		}
		return new MessageFilter();
	}

	// a filter on a non-existent vehicle id matches no messages
	private MessageFilterByVehicleId createEmptyMessageFilter() {
		return new MessageFilterByVehicleId(-1);
	}

	private boolean isSelectedEmptyVehicleGroup(Object obj) {
		return obj instanceof VehicleGroupOut && isSelectedLeaf();
	}

	private boolean isSelectedLeaf() {
		// Reads the tree's current selection, not the path passed to createDomainFilter, so a
		// selection must exist and its last component must be a TreeNode.
		Object last = getSelectionPath().getLastPathComponent();
		return ((TreeNode) last).isLeaf();
	}

	/**
	 * The key has the form "<API class>|getVehicleGroup|<company id>", for example
	 * "X|getVehicleGroup|42". The API is called on a cache miss, or when the cached value is an
	 * empty array and a "USER" is present in CommonContext. The result is written back, so it must
	 * be Serializable.
	 */
	public static VehicleGroupOut[] getVehicleGroup(ApiFleet fleetApi, boolean useCache, int id) throws ApiException {
	    Object vehicleGroup = null;
        String key = new StringBuilder(((Object) fleetApi).getClass().getSimpleName())
                .append("|").append("getVehicleGroup")
                .append("|").append(id).toString();
	    if(useCache) {
	        logger.debug("get object from cache, key: " + key);
	        vehicleGroup = SerializableDataCache.get(key);
	    } else {
	        logger.debug("get actual object from cache, key: " + key);
            vehicleGroup = SerializableDataCache.getActual(key);
        }

		if (vehicleGroup == null ||
            (vehicleGroup != null && vehicleGroup.getClass().isArray() && ((Object[])vehicleGroup).length < 1
                && CommonContext.get("USER") != null)) {
		    long curTime = System.currentTimeMillis();
			logger.debug("get object from BE, key: " + key);
			vehicleGroup = fleetApi.getVehicleGroup(
			    new VehicleGroupFilterByCompanyId(id));
			SerializableDataCache.set(key, (Serializable) vehicleGroup);
			logger.debug("got object from BE in " + (System.currentTimeMillis() - curTime) + " ms, key: " + key);
		}
		return (VehicleGroupOut[]) vehicleGroup;
	}

	/**
	 * Uses one key with no id, so all callers share a single entry. Unlike the group loader, an
	 * empty cached array is always fetched again, whatever the "USER" context.
	 */
	public static CompanyOut[] getVehicleSharingCompany(ApiFleet fleetApi, boolean useCache) throws ApiException {
	    Object sharingCompany = null;
	    String key = new StringBuilder(((Object) fleetApi).getClass().getSimpleName())
                .append("|").append("getVehicleSharingCompany").toString();
	    if(useCache) {
	        sharingCompany = SerializableDataCache.get(key);
	    } else {
	        sharingCompany = SerializableDataCache.getActual(key);
        }

	    if (sharingCompany == null ||
            (sharingCompany != null && sharingCompany.getClass().isArray() && ((Object[])sharingCompany).length < 1)) {
	        long curTime = System.currentTimeMillis();
			logger.debug("get object from BE, key: " + key);
	        sharingCompany = fleetApi.getVehicleSharingCompany();
	        SerializableDataCache.set(key, (Serializable) sharingCompany);
	        logger.debug("got object from BE in " + (System.currentTimeMillis() - curTime) + " ms, key: " + key);
	    } else {
	        logger.debug("get object from cache, key: " + key);
        }
	    return (CompanyOut[]) sharingCompany;
	}

	/**
	 * The key appends the filter's "Alias" value, the name of property 1 and the first int of its
	 * value, which must be a non-empty int[]. Any filter without both properties falls into the
	 * shared "...|getVehicle|noAlias" entry. A cached empty array is returned as is. Without a
	 * "USER" in CommonContext a miss is not fetched and null is returned. Fetched vehicles use a
	 * default Page and are ordered by Denotation.
	 */
	public static VehicleOut[] loadVehicles(ApiFleet fleetApi, boolean useCache, VehicleFilter filter) throws ApiException {
	    Object vehicles = null;
	    String key = new StringBuilder(((Object) fleetApi).getClass().getSimpleName()).append("|")
                .append("getVehicle").append("|").toString();
	    if(filter.getProperty("Alias") != null && filter.getProperty(1) != null) {
            key = key + filter.getProperty("Alias").get_Value() + "|"
                    + filter.getProperty(1).get_Name() + "|"
                    + ((int[])filter.getProperty(1).get_Value())[0];
        } else {
            key = key + "noAlias";
        }

		if (useCache) {
			logger.debug("get object from cache, key: " + key);
			vehicles = SerializableDataCache.get(key);
		} else {
			logger.debug("get actual object from cache, key: " + key);
			vehicles = SerializableDataCache.getActual(key);
		}

		if (vehicles == null	&& CommonContext.get("USER") != null) {
		    long curTime = System.currentTimeMillis();
			logger.debug("get object from BE, key: " + key);

			Ordering ordering = new Ordering();
            ordering.addProperty("Denotation", 0);
			vehicles = fleetApi.getVehicle(filter, new Page(), ordering);
			SerializableDataCache.set(key, (Serializable) vehicles);
	        logger.debug("got object from BE in " + (System.currentTimeMillis() - curTime) + " ms, key: " + key);
		}
		return (VehicleOut[]) vehicles;
	}

    protected Object getRoot() {
        return root;
    }

    /**
     * Only replaces the field; it does not reload or warm the cache.
     */
    protected void setRoot(Object root) {
        this.root = root;
    }

    // warms the data cache in the background by expanding the whole tree
    protected void updateCache() {
        // Runs on a pool thread with its own model, so the constructor returns before any data is
        // loaded and the tree's model is not touched. Failures inside expand are logged there, not
        // passed back to the tree.
        ExecutorThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                new VehicleTreeModel(fleetApi, onlyOwnVehicles, root).expandAll(root, true);
            }
        });
    }
}
