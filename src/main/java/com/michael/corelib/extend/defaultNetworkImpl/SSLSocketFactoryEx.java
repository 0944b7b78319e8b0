/*
 * Supplies one shared Apache SSLSocketFactory whose sockets come from its own TLS context instead
 * of the superclass's. getInstance builds it once with an empty key store and the
 * browser-compatible host name verifier, and both createSocket overrides then draw their sockets
 * from that context.
 */
package com.michael.corelib.extend.defaultNetworkImpl;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SSLSocketFactoryEx extends SSLSocketFactory {
	private static SSLSocketFactoryEx instance;
	
	/**
	 * Field initializers run after super(truststore) returns, so this context already exists when
	 * the constructor body initializes it.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	private SSLSocketFactoryEx(KeyStore truststore) 
			throws NoSuchAlgorithmException, KeyManagementException, 
				KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		// use the platform's default trust managers to validate server certificates
		sslContext.init(null, null, null);
	}
	
	static public synchronized SSLSocketFactoryEx getInstance(){
		if(instance == null){
			try {
				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				// Loading with a null stream yields an empty store, which is what the superclass
				// receives.
				trustStore.load(null, null);
		        instance = new SSLSocketFactoryEx(trustStore);
		        instance.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			} catch (Exception e) {
				// On failure the trace is printed and null is returned; instance stays null, so
				// the next call tries again.
				e.printStackTrace();
			} 
		}
		return instance;
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}
	
	/**
	 * A layered socket is checked against the host name, as the superclass does.
	 */
	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

}
