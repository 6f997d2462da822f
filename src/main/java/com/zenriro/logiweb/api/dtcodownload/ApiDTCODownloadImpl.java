/*
 * Exposes the ApiDTCODownload operations by running each one through the shared ApiBase's method
 * factory, looked up by the module name "ApiDTCODownload" and the Java method's own name. Every
 * call follows the same steps: look up a Method, set its arguments by position, name and type,
 * invoke it, then read property 0 of the reply and cast it to the declared return type. Methods
 * that return void invoke without reading a reply. A CallException thrown anywhere in those steps
 * is rethrown as ApiException with the same message and the original as cause. initEnvironment and
 * initMappingRegistry hand the method factory and the mapping registry identical tables of result
 * instances and filter classes, so both see the same types for this module.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Date;
import java.util.Hashtable;

/**
 * Package-private, so instances are only made by code in this package through the constructor
 * below; it supplies the ApiDTCODownload operations and, as an ApiModule, the type settings
 * registered by the two init methods.
 */
class ApiDTCODownloadImpl
        extends ApiDTCODownload
        implements ApiModule
{
    /**
     * Read once in the static initializer at class load. Boolean.getBoolean is true only when the
     * system property ServiceProfile equals "true", ignoring case, so setting the property later
     * has no effect on an already loaded class.
     */
    private static boolean doProfile;


    /**
     * Supplies the method factory that every operation asks for on each call. It is set only by
     * the constructor, and a null here would raise NullPointerException, which the catch blocks do
     * not convert because they catch only CallException.
     */
    private ApiBase  itsApi;


    /**
     * Sends filter, page and ordering as typed properties at positions 0 to 2 and returns the
     * reply cast to DCDDriverInfoOut[]. If the reply holds another type, the cast throws
     * ClassCastException, which passes through uncaught.
     */
    public DCDDriverInfoOut[] getDriverCardDataInfo(DCDInfoFilter filter, Page page, Ordering ordering) throws ApiException
    {
        // The start time is taken before the lookup, so the profiled time covers the lookup,
        // setting the arguments and the invocation. For example, a 1250 ms difference prints as
        // 1250 / 1000.0 = 1.25 s; the double divisor keeps the fraction, where an integer 1000
        // would print 1.
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "getDriverCardDataInfo");
            Object result;

            // The first argument is the parameter's position and the second its name. Each class
            // literal is the declared parameter type, passed along with the value so the factory
            // knows what type the argument is, including when the value is null.
            method.setGPProperty(0, "filter", filter, com.zenriro.logiweb.api.dtcodownload.DCDInfoFilter.class);
            method.setGPProperty(1, "page", page, com.zenriro.logiweb.api.common.Page.class);
            method.setGPProperty(2, "ordering", ordering, com.zenriro.logiweb.api.common.Ordering.class);

            // invoke returns a reply object whose property 0 carries the operation's return value.
            result = method.invoke().getPropertyValue(0);

            // This only runs after a successful invoke; when a CallException is thrown, control
            // jumps to the catch block and no timing is printed.
            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method getDriverCardDataInfo took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.dtcodownload.DCDDriverInfoOut[])result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Sends the entry id and the archive flag as boxed values under the names "DcdId" and
     * "Archive", spelled exactly as written, and returns a single FileOut.
     */
    public FileOut getDriverCardDataEntry(int dcdId, boolean archive) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "getDriverCardDataEntry");
            Object result;

            // The property setters take objects, so the primitive arguments are boxed before they
            // are passed.
            method.setIntegerProperty(0, "DcdId", new Integer(dcdId));
            method.setBooleanProperty(1, "Archive", new Boolean(archive));

            result = method.invoke().getPropertyValue(0);

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method getDriverCardDataEntry took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.common.FileOut)result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * The vehicle id array and both dates are passed as given, with no checks here; for example,
     * an empty array or a start date after the end date reaches the service unchanged.
     */
    public OrderResultOut[] orderDTCODataByDate(int[] vehicleIds, Date startDate, Date endDate) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "orderDTCODataByDate");
            Object result;

            method.setIntegerArrayProperty(0, "vehicleIDs", vehicleIds);
            method.setDateProperty(1, "startDate", startDate);
            method.setDateProperty(2, "endDate", endDate);

            result = method.invoke().getPropertyValue(0);

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method orderDTCODataByDate took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.dtcodownload.OrderResultOut[])result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Follows the same order pattern as orderDTCODataByDate, but the vehicle id array is the only
     * argument.
     */
    public OrderResultOut[] orderDTCODataNew(int[] vehicleIds) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "orderDTCODataNew");
            Object result;

            method.setIntegerArrayProperty(0, "vehicleIDs", vehicleIds);

            result = method.invoke().getPropertyValue(0);

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method orderDTCODataNew took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.dtcodownload.OrderResultOut[])result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Adds a day count, boxed as an Integer at position 1, after the vehicle id array.
     */
    public OrderResultOut[] orderDTCODataByDays(int[] vehicleIds, int days) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "orderDTCODataByDays");
            Object result;

            method.setIntegerArrayProperty(0, "vehicleIDs", vehicleIds);
            method.setIntegerProperty(1, "days", new Integer(days));

            result = method.invoke().getPropertyValue(0);

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method orderDTCODataByDays took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.dtcodownload.OrderResultOut[])result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Like orderDTCODataNew, this sends only the vehicle id array, here under the operation name
     * "orderDTCODataAll".
     */
    public OrderResultOut[] orderDTCODataAll(int[] vehicleIds) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "orderDTCODataAll");
            Object result;

            method.setIntegerArrayProperty(0, "vehicleIDs", vehicleIds);

            result = method.invoke().getPropertyValue(0);

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method orderDTCODataAll took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.dtcodownload.OrderResultOut[])result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Unlike the other order methods, this takes a single vehicle id and a slot, and it casts the
     * reply to one OrderResultOut instead of an array.
     */
    public OrderResultOut orderDCDData(int vehicleId, int slot) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "orderDCDData");
            Object result;

            method.setIntegerProperty(0, "vehicleID", new Integer(vehicleId));
            method.setIntegerProperty(1, "slot", new Integer(slot));

            result = method.invoke().getPropertyValue(0);

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method orderDCDData took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.dtcodownload.OrderResultOut)result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Orders by driver instead of by vehicle: the id array goes under the property name
     * "driverIDs".
     */
    public OrderResultOut[] orderDCDDataByDriverId(int[] driverIds) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "orderDCDDataByDriverId");
            Object result;

            method.setIntegerArrayProperty(0, "driverIDs", driverIds);

            result = method.invoke().getPropertyValue(0);

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method orderDCDDataByDriverId took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.dtcodownload.OrderResultOut[])result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Uses the same filter, page and ordering pattern as getDriverCardDataInfo, with a
     * DTCOOrderFilter, and returns DTCOOrderOut[].
     */
    public DTCOOrderOut[] getDTCOOrders(DTCOOrderFilter filter, Page page, Ordering ordering) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "getDTCOOrders");
            Object result;

            method.setGPProperty(0, "filter", filter, com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilter.class);
            method.setGPProperty(1, "page", page, com.zenriro.logiweb.api.common.Page.class);
            method.setGPProperty(2, "ordering", ordering, com.zenriro.logiweb.api.common.Ordering.class);

            result = method.invoke().getPropertyValue(0);

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method getDTCOOrders took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.dtcodownload.DTCOOrderOut[])result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Sends three arguments in this order: the dcd flag, the download id and the archive flag. It
     * returns the reply as a FileOut.
     */
    public FileOut getDTCODownloadEntry(boolean dcd, int dtcoDownloadId, boolean archive) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "getDTCODownloadEntry");
            Object result;

            method.setBooleanProperty(0, "dcd", new Boolean(dcd));
            method.setIntegerProperty(1, "dtcoDownloadId", new Integer(dtcoDownloadId));
            method.setBooleanProperty(2, "archive", new Boolean(archive));

            result = method.invoke().getPropertyValue(0);

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method getDTCODownloadEntry took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.common.FileOut)result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Uses the same filter, page and ordering pattern, with a DTCODownloadInfoFilter, and returns
     * DTCODownloadInfoOut[].
     */
    public DTCODownloadInfoOut[] getDTCODownloadInfo(DTCODownloadInfoFilter filter, Page page, Ordering ordering) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "getDTCODownloadInfo");
            Object result;

            method.setGPProperty(0, "filter", filter, com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoFilter.class);
            method.setGPProperty(1, "page", page, com.zenriro.logiweb.api.common.Page.class);
            method.setGPProperty(2, "ordering", ordering, com.zenriro.logiweb.api.common.Ordering.class);

            result = method.invoke().getPropertyValue(0);

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method getDTCODownloadInfo took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoOut[])result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Sends six arguments at positions 0 to 5 and returns nothing. The call counts as successful
     * whenever invoke completes without throwing CallException.
     */
    public void enterExternalDTCOData(int vehicleId, Date startDate, Date endDate, Date readDate, String downloadedWith, String comment) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "enterExternalDTCOData");

            method.setIntegerProperty(0, "vehicleID", new Integer(vehicleId));
            method.setDateProperty(1, "startDate", startDate);
            method.setDateProperty(2, "endDate", endDate);
            method.setDateProperty(3, "readDate", readDate);
            method.setStringProperty(4, "downloadedWith", downloadedWith);
            method.setStringProperty(5, "comment", comment);

            // The reply is not read, because this operation has no return value to extract.
            method.invoke();

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method enterExternalDTCOData took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Records driver card data for one driver, with four arguments and no return value.
     */
    public void enterExternalDCDData(int driverId, Date readDate, String downloadedWith, String comment) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "enterExternalDCDData");

            method.setIntegerProperty(0, "driverID", new Integer(driverId));
            method.setDateProperty(1, "readDate", readDate);
            method.setStringProperty(2, "downloadedWith", downloadedWith);
            method.setStringProperty(3, "comment", comment);

            method.invoke();

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method enterExternalDCDData took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Sends the entry id alone and ignores the reply.
     */
    public void deleteExternalData(int entryId) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "deleteExternalData");

            method.setIntegerProperty(0, "entryID", new Integer(entryId));

            method.invoke();

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method deleteExternalData took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Sends the order id alone and ignores the reply.
     */
    public void cancelOrder(int orderId) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "cancelOrder");

            method.setIntegerProperty(0, "orderID", new Integer(orderId));

            method.invoke();

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method cancelOrder took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Sends a single typed property, tagged with the DTCODownloadFrequencyIn class, and returns
     * nothing.
     */
    public void setDTCODownloadFrequency(DTCODownloadFrequencyIn downloadFrequency) throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "setDTCODownloadFrequency");

            method.setGPProperty(0, "downloadFrequency", downloadFrequency, com.zenriro.logiweb.api.dtcodownload.DTCODownloadFrequencyIn.class);

            method.invoke();

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method setDTCODownloadFrequency took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * Takes no arguments, so the Method is invoked straight after the lookup, and the reply is
     * cast to DTCODownloadFrequencyOut.
     */
    public DTCODownloadFrequencyOut getDTCODownloadFrequency() throws ApiException
    {
        long time = System.currentTimeMillis();

        try {
            Method method = itsApi.getMethodFactory().getMethod("ApiDTCODownload", "getDTCODownloadFrequency");
            Object result;


            result = method.invoke().getPropertyValue(0);

            if (doProfile == true) {
                System.out.println("DEBUG [profile]: method getDTCODownloadFrequency took " + (System.currentTimeMillis() - time) / 1000.0 + " s");
            }

            return (com.zenriro.logiweb.api.dtcodownload.DTCODownloadFrequencyOut)result;
        }
        catch (com.zenriro.logiweb.api_internal.main.CallException e) {
            throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
        }
    }

    /**
     * The ApiBase passed in becomes the source of the method factory for every operation of this
     * instance.
     */
    ApiDTCODownloadImpl(ApiBase itsApi)
    {
        this.itsApi = itsApi;
    }

    /**
     * Builds a fresh settings table and adds it to the factory. Its contents are the same as the
     * table initMappingRegistry gives the mapping registry.
     */
    public void initEnvironment(MethodFactory factory, SessionHandler sessionHandler) throws CallException
    {
        Hashtable settings = new Hashtable();
        initSettings(settings);
        factory.addSettings(settings);
    }

    /**
     * Gives the mapping registry the same entries as the method factory, built in a separate table
     * by another initSettings call.
     */
    public void initMappingRegistry(MappingRegistry mReg)
    {
        Hashtable settings = new Hashtable();
        initSettings(settings);
        mReg.addSettings(settings);
    }

    /**
     * Fills the table with two kinds of keys. A "class_" key followed by a type name maps to that
     * type's class, and an "instance_" key maps to a new Impl object. Only the five result types
     * get an instance entry; input and filter types get only a class entry. Each call creates new
     * Impl objects, so the factory and the registry never share instances.
     */
    private void initSettings(Hashtable settings)
    {
        settings.put("class_DTCODownloadFrequencyIn",com.zenriro.logiweb.api.dtcodownload.DTCODownloadFrequencyIn.class);
        settings.put("instance_DTCODownloadFrequencyOut",new com.zenriro.logiweb.api.dtcodownload.DTCODownloadFrequencyOutImpl());
        settings.put("class_DTCODownloadFrequencyOut",com.zenriro.logiweb.api.dtcodownload.DTCODownloadFrequencyOut.class);
        settings.put("instance_DCDDriverInfoOut",new com.zenriro.logiweb.api.dtcodownload.DCDDriverInfoOutImpl());
        settings.put("class_DCDDriverInfoOut",com.zenriro.logiweb.api.dtcodownload.DCDDriverInfoOut.class);
        settings.put("instance_DTCODownloadInfoOut",new com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoOutImpl());
        settings.put("class_DTCODownloadInfoOut",com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoOut.class);
        settings.put("instance_DTCOOrderOut",new com.zenriro.logiweb.api.dtcodownload.DTCOOrderOutImpl());
        settings.put("class_DTCOOrderOut",com.zenriro.logiweb.api.dtcodownload.DTCOOrderOut.class);
        settings.put("instance_OrderResultOut",new com.zenriro.logiweb.api.dtcodownload.OrderResultOutImpl());
        settings.put("class_OrderResultOut",com.zenriro.logiweb.api.dtcodownload.OrderResultOut.class);
        // The remaining class entries cover the filter types: first the single-criterion filters,
        // then, for each of three families, the base filter type with its AND, OR and NOT
        // variants.
        settings.put("class_DTCODownloadInfoFilterByDCD",com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoFilterByDCD.class);
        settings.put("class_DTCODownloadInfoFilterByArchived",com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoFilterByArchived.class);
        settings.put("class_DTCOOrderFilterByDCD",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterByDCD.class);
        settings.put("class_DTCOOrderFilterByAutomatic",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterByAutomatic.class);
        settings.put("class_DCDInfoFilterByArchived",com.zenriro.logiweb.api.dtcodownload.DCDInfoFilterByArchived.class);
        settings.put("class_DCDInfoFilterBySearch",com.zenriro.logiweb.api.dtcodownload.DCDInfoFilterBySearch.class);
        settings.put("class_DTCODownloadInfoFilterByVehicleId",com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoFilterByVehicleId.class);
        settings.put("class_DTCODownloadInfoFilterByDriverId",com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoFilterByDriverId.class);
        settings.put("class_DTCODownloadInfoFilterByDriverCardNumber",com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoFilterByDriverCardNumber.class);
        settings.put("class_DTCOOrderFilterByDriverId",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterByDriverId.class);
        settings.put("class_DTCOOrderFilterByVehicleId",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterByVehicleId.class);
        settings.put("class_DTCOOrderFilterByVehicleGroupId",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterByVehicleGroupId.class);
        settings.put("class_DTCOOrderFilterByCompanyId",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterByCompanyId.class);
        settings.put("class_DTCOOrderFilterByOrderId",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterByOrderId.class);
        settings.put("class_DCDInfoFilterByDriverId",com.zenriro.logiweb.api.dtcodownload.DCDInfoFilterByDriverId.class);
        settings.put("class_DTCOOrderFilterByProperty",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterByProperty.class);
        settings.put("class_DCDInfoFilterByProperty",com.zenriro.logiweb.api.dtcodownload.DCDInfoFilterByProperty.class);
        settings.put("class_DTCODownloadInfoFilterByDownloadedAt",com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoFilterByDownloadedAt.class);
        settings.put("class_DTCOOrderFilterByOrderDate",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterByOrderDate.class);
        settings.put("class_DTCOOrderFilterByStartDate",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterByStartDate.class);
        settings.put("class_DTCOOrderFilterByEndDate",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterByEndDate.class);
        settings.put("class_DCDInfoFilterByDownloadedAt",com.zenriro.logiweb.api.dtcodownload.DCDInfoFilterByDownloadedAt.class);
        // The DTCODownloadInfoFilter family is registered with its AND, OR and NOT variants, as
        // the DTCOOrderFilter and DCDInfoFilter families are below.
        settings.put("class_DTCODownloadInfoFilter",com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoFilter.class);
        settings.put("class_DTCODownloadInfoFilterAND",com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoFilterAND.class);
        settings.put("class_DTCODownloadInfoFilterOR",com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoFilterOR.class);
        settings.put("class_DTCODownloadInfoFilterNOT",com.zenriro.logiweb.api.dtcodownload.DTCODownloadInfoFilterNOT.class);
        settings.put("class_DTCOOrderFilter",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilter.class);
        settings.put("class_DTCOOrderFilterAND",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterAND.class);
        settings.put("class_DTCOOrderFilterOR",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterOR.class);
        settings.put("class_DTCOOrderFilterNOT",com.zenriro.logiweb.api.dtcodownload.DTCOOrderFilterNOT.class);
        settings.put("class_DCDInfoFilter",com.zenriro.logiweb.api.dtcodownload.DCDInfoFilter.class);
        settings.put("class_DCDInfoFilterAND",com.zenriro.logiweb.api.dtcodownload.DCDInfoFilterAND.class);
        settings.put("class_DCDInfoFilterOR",com.zenriro.logiweb.api.dtcodownload.DCDInfoFilterOR.class);
        settings.put("class_DCDInfoFilterNOT",com.zenriro.logiweb.api.dtcodownload.DCDInfoFilterNOT.class);
    }

    static
    {
        // Runs once when the class is loaded, so every instance uses the same profiling flag.
        doProfile = Boolean.getBoolean("ServiceProfile");
    }
}
