/*
 * Static helpers that format byte counts, close streams without throwing and copy one stream into
 * another.
 */
package com.michael.corelib.fileutils;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	/**
	 * Uses the largest 1024-based unit that size reaches: 1536 gives "1.50 KB" and 157286400 gives
	 * "150 MB". Values under 1024, negatives included, print as "%d B".
	 */
	public static String formatFileSize(long size){
		String shower = "";
		
		long KB = 1024;
		long MB = KB*1024;
		long GB = MB*1024;
		
		if( size >= GB ){
			shower = String.format("%.2f GB", (float)size/GB);
		}else if ( size >= MB ){
			float tSize = ((float) size) / MB;
			// From 100 up the decimals are dropped, so 150.4 MB prints as "150 MB".
			if( tSize >= 100 ){
				shower = String.format("%.0f MB", tSize);
			}else{
				shower = String.format("%.2f MB", tSize);
			}
		} else if (size >= KB) {
			float tSize = ((float) size) / KB;
			if( tSize >= 100 ){
				shower = String.format("%.0f KB", tSize);
			}else{
				shower = String.format("%.2f KB", tSize);
			}
		} else {
			shower = String.format("%d B", size);
		}
		return shower;
	}
	
	public static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException ioe) {
			// ignore
		}
	}
	
	public static boolean copyStream(InputStream in, OutputStream out){
		boolean ok = false;
		DataInputStream dis = null;
		DataOutputStream dos = null;
		try{
			dis = new DataInputStream(in);
			dos = new DataOutputStream(out);
			
			byte[] buffer = new byte[1024];
			
			int count = 0;
			// Copies until read reports end of stream. Closing both wrappers in finally also
			// closes the caller's streams, so they cannot be reused afterwards.
			while((count = dis.read(buffer, 0, buffer.length))>0){
				dos.write(buffer, 0, count);
			}
			ok = true;
		}catch(IOException ioe){
			// copy failed, report false
		}finally{
			closeQuietly(dis);
			closeQuietly(dos);
		}
		return ok;
	}
}
