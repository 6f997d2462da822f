/*
 * Abstract contract for DTCO and DCD download work. It orders downloads for vehicle ids by date
 * range, by day count, or for new or all data, and it orders downloads for driver ids. It lists
 * orders and downloads with filter, Page and Ordering objects and fetches a download as a FileOut.
 * It also enters and deletes external data, cancels orders, and reads or sets a download
 * frequency. Every operation reports failure as ApiException. Callers get an implementation only
 * through createInstance.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api_internal.main.ApiBase;

import java.util.Date;

public abstract class ApiDTCODownload
{
	/**
	 * The listing methods take a filter to select results, a Page for the Start and Size window,
	 * and an Ordering for the sort keys.
	 */
	public abstract DCDDriverInfoOut[] getDriverCardDataInfo(DCDInfoFilter filter, Page page, Ordering ordering) throws ApiException;

	public abstract FileOut getDriverCardDataEntry(int downloadNo,boolean compress) throws ApiException;

	public abstract OrderResultOut[] orderDTCODataByDate(int[] vehicleIds, Date from, Date to) throws ApiException;

	public abstract OrderResultOut[] orderDTCODataNew(int[] vehicleIds) throws ApiException;

	public abstract OrderResultOut[] orderDTCODataByDays(int[] vehicleIds, int days) throws ApiException;

	public abstract OrderResultOut[] orderDTCODataAll(int[] vehicleIds) throws ApiException;

	public abstract OrderResultOut orderDCDData(int driverId, int days) throws ApiException;

	public abstract OrderResultOut[] orderDCDDataByDriverId(int[] driverIds) throws ApiException;

	public abstract DTCOOrderOut[] getDTCOOrders(DTCOOrderFilter filter, Page page, Ordering ordering) throws ApiException;

	public abstract FileOut getDTCODownloadEntry(boolean external, int downloadNo, boolean compress) throws ApiException;

	public abstract DTCODownloadInfoOut[] getDTCODownloadInfo(DTCODownloadInfoFilter filter, Page page, Ordering ordering)
		throws ApiException;

	public abstract void enterExternalDTCOData(int vehicleId, Date downloadDate, Date from, Date to, String fileName, String content)
		throws ApiException;

	public abstract void enterExternalDCDData(int driverId, Date downloadDate, String fileName, String content) throws ApiException;

	public abstract void deleteExternalData(int downloadNo) throws ApiException;

	public abstract void cancelOrder(int orderId) throws ApiException;

	public abstract void setDTCODownloadFrequency(DTCODownloadFrequencyIn freqIn) throws ApiException;

	public abstract DTCODownloadFrequencyOut getDTCODownloadFrequency() throws ApiException;

	/**
	 * Each call wraps the given ApiBase in a new ApiDTCODownloadImpl.
	 */
	public static ApiDTCODownload createInstance(ApiBase base)
	{
		return new ApiDTCODownloadImpl(base);
	}
}
