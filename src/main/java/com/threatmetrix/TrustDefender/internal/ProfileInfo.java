package com.threatmetrix.TrustDefender.internal;

/**
 * Represents device profile
 */
public final class ProfileInfo {

    // Device manufacturer
    public String manufacturer;
    // The consumer-visible brand with which the product/hardware will be associated
    public String brand;
    // The overall end-user visible marketing name for the product
    public String model;
    // The industrial name of the device
    public String device;
    // The name of the industrial design
    public String product;
    // The user-visible version string
    public String version;
}
