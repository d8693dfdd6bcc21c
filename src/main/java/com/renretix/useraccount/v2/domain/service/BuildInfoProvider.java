package com.renretix.useraccount.v2.domain.service;

/**
 * Facts about the running build that the account screens need.
 */
public interface BuildInfoProvider {

    boolean isProd();
}
