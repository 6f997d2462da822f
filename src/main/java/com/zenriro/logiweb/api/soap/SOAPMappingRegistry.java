/*
 * Builds the SOAP type-mapping table for the whole API. It registers the shared types first: it
 * fills a Hashtable with "instance_" plus type-name keys, each holding a fresh implementation
 * object, and "class_" plus type-name keys, each holding the interface class, then passes the
 * table to addSettings in one call. After that it creates seventeen API modules with a null base
 * and calls initMappingRegistry on each, and each module adds its own types to this same registry.
 */
package com.zenriro.logiweb.api.soap;

import com.zenriro.logiweb.api.address.ApiAddress;
import com.zenriro.logiweb.api.autoreport.ApiAutoreport;
import com.zenriro.logiweb.api.common.CompanyKey;
import com.zenriro.logiweb.api.common.CompanyOut;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api.common.IntegerWrapper;
import com.zenriro.logiweb.api.common.MapConfigIn;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.common.StringWrapper;
import com.zenriro.logiweb.api.common.UserProfile;
import com.zenriro.logiweb.api.common.UserProperty;
import com.zenriro.logiweb.api.dtcodownload.ApiDTCODownload;
import com.zenriro.logiweb.api.event.ApiEvent;
import com.zenriro.logiweb.api.fleet.ApiFleet;
import com.zenriro.logiweb.api.geofencing.ApiGeofencing;
import com.zenriro.logiweb.api.impl.CompanyKeyImpl;
import com.zenriro.logiweb.api.impl.CompanyOutImpl;
import com.zenriro.logiweb.api.impl.FileOutImpl;
import com.zenriro.logiweb.api.impl.IntegerWrapperImpl;
import com.zenriro.logiweb.api.impl.StringWrapperImpl;
import com.zenriro.logiweb.api.impl.UserProfileImpl;
import com.zenriro.logiweb.api.impl.UserPropertyImpl;
import com.zenriro.logiweb.api.locate.ApiLocate;
import com.zenriro.logiweb.api.logbook.ApiLogBook;
import com.zenriro.logiweb.api.logbook2.ApiLogBook2;
import com.zenriro.logiweb.api.maintenance.ApiMaintenance;
import com.zenriro.logiweb.api.map.ApiMap;
import com.zenriro.logiweb.api.order.ApiOrder;
import com.zenriro.logiweb.api.route.ApiRoute;
import com.zenriro.logiweb.api.shareuser.ApiShareUser;
import com.zenriro.logiweb.api.smartcard.ApiSmartCard;
import com.zenriro.logiweb.api.vehicledata.ApiVehicleData;
import com.zenriro.logiweb.api.vehiclemasterdata.ApiVehicleMasterData;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Hashtable;

/**
 * This class is used to register XSD mapping for types used in SOAP.
 * 
 */

public class SOAPMappingRegistry extends MappingRegistry {
    /**
     * Constructor.
     */
    public SOAPMappingRegistry() {
        // The keys follow a prefix plus type-name pattern. ApiVehicleDataImpl.initSettings uses
        // the same pattern, so shared and module types reach the registry in the same form.
        Hashtable settings = new Hashtable();

        // Each of the seven shared output types gets a pair of entries: a new implementation
        // instance and the interface class under the same type name.
        settings.put("instance_UserProfile", new UserProfileImpl());
        settings.put("class_UserProfile", UserProfile.class);

        settings.put("instance_UserProperty", new UserPropertyImpl());
        settings.put("class_UserProperty", UserProperty.class);

        settings.put("instance_CompanyOut", new CompanyOutImpl());
        settings.put("class_CompanyOut", CompanyOut.class);

        settings.put("instance_CompanyKey", new CompanyKeyImpl());
        settings.put("class_CompanyKey", CompanyKey.class);

        settings.put("instance_IntegerWrapper", new IntegerWrapperImpl());
        settings.put("class_IntegerWrapper", IntegerWrapper.class);

        settings.put("instance_StringWrapper", new StringWrapperImpl());
        settings.put("class_StringWrapper", StringWrapper.class);

        settings.put("instance_FileOut", new FileOutImpl());
        settings.put("class_FileOut", FileOut.class);

        // Page, Ordering and MapConfigIn get only a class entry and no instance. Module filter
        // classes are registered the same way.
        settings.put("class_Page", Page.class);
        settings.put("class_Ordering", Ordering.class);
        settings.put("class_MapConfigIn", MapConfigIn.class);
        // All shared types go in with this one call before the module loop below, so the registry
        // already holds them when each module's initMappingRegistry runs.
        addSettings(settings);

        ((ApiModule) ApiFleet.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiOrder.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiAddress.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiEvent.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiLocate.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiShareUser.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiLogBook.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiVehicleData.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiLogBook2.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiRoute.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiMap.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiGeofencing.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiDTCODownload.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiSmartCard.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiVehicleMasterData.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiMaintenance.createInstance(null)).initMappingRegistry(this);
        ((ApiModule) ApiAutoreport.createInstance(null)).initMappingRegistry(this);
    }
}
