/*
 * Pairs a downloaded URL with its local path and the request it came from.
 */
package com.michael.corelib.filedownload;

public class DownloadResponse {
	
	protected String localRawPath;
	protected String downloadUrl;
	protected DownloadRequest request;
	
	
	/**
	 * Package-private, so only code in this package creates responses.
	 */
	DownloadResponse(){
		
	}

	@Override
	public String toString() {
		return "DownloadResponse [mDownloadUrl=" + downloadUrl
				+ ", mLocalRawPath=" + localRawPath + ", mRequest=" + request
				+ "]";
	}
	

}
