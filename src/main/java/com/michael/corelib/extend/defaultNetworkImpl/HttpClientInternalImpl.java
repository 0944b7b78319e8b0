/*
 * Makes blocking HTTP requests over HttpURLConnection and returns the response as a stream, as raw
 * bytes wrapped in an entity, or as a JSON-parsed object. requestStream does the network work, and
 * the two requestAs methods read its stream fully through readAll before converting it. An I/O
 * error, a status other than 200, or a parse failure is logged and returned as null instead of
 * being thrown.
 */
package com.michael.corelib.extend.defaultNetworkImpl;

import android.content.Context;

import com.michael.corelib.config.CoreConfig;
import com.michael.corelib.fileutils.FileUtil;
import com.michael.corelib.internet.core.HttpClientInterface;
import com.michael.corelib.internet.core.util.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.ByteArrayEntity;

/**
 * The default http client, on HttpURLConnection. The parameters go into the query string; a body
 * entity, when given, is sent as the request body. A failure gives null.
 */
public class HttpClientInternalImpl implements HttpClientInterface {

	/**
	 * Milliseconds, applied separately to connecting and to each read.
	 */
	private static final int TIMEOUT = 15000;

	private Context context;

	@Override
	public void init(Context context) {
		this.context = context;
	}

	@Override
	public boolean isReady() {
		// Readiness only means init was given a non-null context.
		return context != null;
	}

	@Override
	public <T> T requestAs(Class<T> classTypeClass, String urlString, String httpTextMethod, HttpEntity bodyEntity,
			List<NameValuePair> nameValuePairs) {
		byte[] data = readAll(requestStream(urlString, httpTextMethod, bodyEntity, nameValuePairs));
		try {
			// The bytes are decoded as UTF-8 before parsing, and a Gson failure also reaches the
			// catch and returns null.
			return data == null ? null : JsonUtils.parse(new String(data, "UTF-8"), classTypeClass);
		} catch (Exception e) {
			CoreConfig.log("bad answer from " + urlString + ": " + e);
			return null;
		}
	}

	@Override
	public <T> T requestAsEntity(Class<T> classTypeClass, String urlString, String httpTextMethod,
			HttpEntity bodyEntity, List<NameValuePair> nameValuePairs) {
		byte[] data = readAll(requestStream(urlString, httpTextMethod, bodyEntity, nameValuePairs));
		// The cast succeeds only when the requested class can hold a ByteArrayEntity; otherwise a
		// ClassCastException propagates to the caller.
		return data == null ? null : classTypeClass.cast(new ByteArrayEntity(data));
	}

	@Override
	public InputStream requestStream(String urlString, String httpTextMethod, HttpEntity bodyEntity,
			List<NameValuePair> nameValuePairs) {
		try {
			StringBuilder query = new StringBuilder();
			if (nameValuePairs != null) {
				for (NameValuePair pair : nameValuePairs) {
					// Each name and value is URL-encoded, and the first pair gets '?' while later
					// pairs get '&'. For example, the pairs (q, "a b") and (n, "2") append
					// ?q=a+b&n=2 to urlString.
					query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(pair.getName(), "UTF-8"))
							.append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
				}
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(urlString + query).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod(httpTextMethod);
			// The body has to be written before the status is read, because getResponseCode sends
			// the request and no output can be added after that.
			if (bodyEntity != null) {
				connection.setDoOutput(true);
				if (bodyEntity.getContentType() != null) {
					connection.setRequestProperty("Content-Type", bodyEntity.getContentType().getValue());
				}
				OutputStream os = connection.getOutputStream();
				bodyEntity.writeTo(os);
				os.close();
			}
			// Only 200 counts as success, so any other status, including other 2xx codes, is
			// logged and returns null.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				CoreConfig.log(urlString + " answered " + connection.getResponseCode());
				return null;
			}
			return connection.getInputStream();
		} catch (IOException e) {
			CoreConfig.log(urlString + " failed: " + e);
			return null;
		}
	}

	private static byte[] readAll(InputStream is) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// A null stream and a copy that reports failure both return null, so callers treat network
		// failures and read failures the same way.
		return is != null && FileUtil.copyStream(is, bos) ? bos.toByteArray() : null;
	}
}
