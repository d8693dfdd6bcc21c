/*
 * Sends a nonce to SafetyNetHelper for attestation and keeps the string the attestation callback
 * returns. A send happens only while none is pending and only for nonces of at least 16 UTF-8
 * bytes. ResultHandler acts as a reflective InvocationHandler callback: on success it stores the
 * result, and on failure it clears nonceSent so a later setNonce sends again. The volatile fields
 * are written by setNonce and the callback and read by the getters, so reads see the latest
 * writes.
 */
package com.threatmetrix.TrustDefender.internal;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SafetyNetNonceClient implements Attestation.NonceHolder {
    private static final String TAG = SdkLog.tagFor(SafetyNetNonceClient.class);

    static String getTag() { return TAG; }

    @Nullable
    private volatile String result = null;

    private volatile boolean nonceSent = false;

    @Nullable
    private volatile String nonce = null;

    @Override
    public final void setNonce(SdkContext.ContextHolder contextHolder, String newNonce) {
        if (!nonceSent) {
            try {
                // Length is counted in UTF-8 bytes, not characters: 16 ASCII characters pass, and
                // 15 are rejected with a warning that leaves nonceSent false.
                if (newNonce.getBytes("UTF-8").length >= 16) {
                    SafetyNetHelper.sendNonce(contextHolder.context, newNonce.getBytes("UTF-8"), new ResultHandler());
                    nonceSent = true;
                    nonce = newNonce;
                    return;
                }
                SdkLog.warn(getTag(), "SafetyNet failure: Invalid nonce format");
            } catch (UnsupportedEncodingException ignored) {}
        }
    }

    @Override
    public final String getNonce() {
        return nonce;
    }

    @Override
    public final String getResult() { return result; }

    final class ResultHandler implements InvocationHandler {
        @Nullable
        @Override
        public final Object invoke(Object proxy, @Nonnull Method method, @Nullable Object[] args) throws Throwable {
            // Only onResult is handled; every other proxied method returns null.
            if ("onResult".equals(method.getName())) {
                SafetyNetHelper.SafetyNetSession session = SafetyNetHelper.session;
                if (session != null && args != null && args.length > 0) {
                    if (SafetyNetHelper.isResultOk(args[0])) {
                        // The result is pulled from the callback argument by the session's
                        // resultKey, and only a String value is stored.
                        Object obj = Reflect.parse(args[0], session.resultKey);
                        if (obj != null && obj instanceof String) {
                            result = (String) obj;
                        }
                    } else {
                        getTag();
                        // Reopens sending; the earlier nonce stays readable through getNonce.
                        nonceSent = false;
                    }
                }
            }
            return null;
        }
    }
}
