/*
 * Wraps a socket factory taken from a default TLS SSLContext. Each created socket passes through
 * enableTls12 before it is returned, while cipher suite queries go straight to the delegate. If
 * the constructor's SSLContext setup throws a GeneralSecurityException, the exception is swallowed
 * and delegate is left unset.
 */
package com.threatmetrix.TrustDefender.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SocketFactory that enables only TLS 1.2 on the SSL sockets it creates
 */
class TlsSocketFactory extends SSLSocketFactory {

    private static final String TAG = SdkLog.tagFor(TlsSocketFactory.class);
    private SSLSocketFactory delegate;


    public TlsSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null arguments make the context use the default key managers, trust managers and
            // SecureRandom.
            context.init(null, null, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException ignored) {
        }
    }

    @Nullable
    private static Socket enableTls12(@Nullable Socket socket) {
        // Null results and plain non-SSL sockets are returned untouched.
        if (socket != null && socket instanceof SSLSocket) {
            final SSLSocket ssl = (SSLSocket) socket;
            try {
                // If TLSv1.2 is not supported, setEnabledProtocols throws
                // IllegalArgumentException, which is ignored, so the socket keeps its default
                // protocols.
                ssl.setEnabledProtocols(new String[]{"TLSv1.2"});
            } catch (IllegalArgumentException ignored) {
            }
        }

        return socket;
    }

    @Override
    @Nullable
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s; with autoClose true, closing the
        // returned socket also closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    @Nullable
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    @Nullable
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    @Nullable
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    @Nullable
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }
}
