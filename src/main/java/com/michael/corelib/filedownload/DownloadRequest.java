/*
 * Holds the data for a single download: the URL with its query pairs, a download type, a local
 * path and a status.
 */
package com.michael.corelib.filedownload;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.NameValuePair;

/**
 * The meta information of request.
 */
public class DownloadRequest {
	
	public enum DOWNLOAD_TYPE {
		RAW, IMAGE,
	};
	
	/**
	 * Fields are protected, so code in this package sets them directly; only params and status
	 * have getters.
	 */
	protected String downloadUrl;
	protected List<NameValuePair> params;
	protected int urlHashCode;
	protected DOWNLOAD_TYPE type;
	protected String localPath;
	
	protected AtomicBoolean operating;
	protected int status;

	public List<NameValuePair> getParams() {
		return params;
	}

	public int getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return "DownloadRequest [mDownloadUrl=" + downloadUrl
				+ ", mUrlHashCode=" + urlHashCode + ", mType=" + type
				+ ", mStatus=" + status + ", requestIsOperating="
				+ operating + "]";
	}

}
